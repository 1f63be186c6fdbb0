package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.SubFunctions_1;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.ads.AdManager;
import com.norrolio.ads.IncentivisedVideoAdProvider;
import com.norrolio.ads.OfflineAdProvider;
import com.norrolio.runtime.BasicSpriteLinkIterator;

import norrolio.common.PromotionsService;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import platforms.Android.Canvas;
import platforms.Android.LorlaTro_2;
import platforms.base.PromotionsManager;

/**
 * The game rules as the game runs them: each test starts the game as Android does (the activity,
 * its 800x480 surface and the game thread), in the main menu, and ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomEventHandlerTest {
	/**
	 * Precise units per pixel; scores, positions and property values are in these units.
	 */
	private static final int PRECISION = 2880;
	private ActivityController<LorlaTro_2> myActivity;
	private Canvas myView;
	private BasicCanvas myGame;
	private BasicSprite myRunner;
	/** The game time of the last frame a test acted in */
	private int myFrameTime;

	@Before
	public void startGame() {
		myActivity = Robolectric.buildActivity(LorlaTro_2.class).setup();
		// The activity's content is a frame holding the canvas first
		ViewGroup frame = (ViewGroup) ((ViewGroup) myActivity.get().findViewById(android.R.id.content)).getChildAt(0);
		myView = (Canvas) frame.getChildAt(0);
		// The surface callbacks are called by hand, and 800x480 is the screen size the tap
		// coordinates assume.
		myView.surfaceCreated(myView.getHolder());
		myView.surfaceChanged(myView.getHolder(), 0, 800, 480);
		myGame = BasicCanvas.Canvas;
		// -1 matches no frame time, so the first inGameThread takes any frame.
		myFrameTime = -1;
		// Room 2 is the main menu; the empty action lets the frame that built it end.
		waitUntil(() -> myGame.myCurrentLevel == 2);
		inGameThread(() -> { });
	}

	@After
	public void stopGame() throws InterruptedException {
		myGame.onExitGame();
		// The thread is joined before the static canvas is cleared, so a frame still running never
		// reads null.
		gameThread().join(10000);
		BasicCanvas.Canvas = null;
		myActivity.pause().stop().destroy();
		// Campaigns are static and would reach the next test's menus.
		PromotionsService.removeCampaigns();
	}

	@Test
	public void aMainMenuButtonLeadsToTheRoomItCarries() {
		// The round button at (220, 370) carries room 4
		tap(270, 420);
		waitUntil(() -> myGame.myCurrentLevel != 2);
		assertEquals(4, myGame.myLevelToLoad);
	}

	@Test
	public void aTapOnTheJumpAreaMakesTheRunnerJumpAndLand() {
		int floor = enterEmptyLevel();
		tap(100, 300);
		// Rising 100 px shows the jump has begun before the test waits for property 17 to return
		// to 0.
		waitUntil(() -> Indicators.getSpritePositionY(myRunner) < floor - 100 * PRECISION);
		waitUntil(() -> myRunner.NumProp[17] == 0);
		inGameThread(() -> { });
		assertEquals(floor, Indicators.getSpritePositionY(myRunner));
	}

	@Test
	public void aCoinTheRunnerTouchesScores() {
		enterEmptyLevel();
		int[] score = new int[1];
		inGameThread(() -> {
			score[0] = AbstractCanvas.myScore;
			CustomEventHandler._set_coin__61(builder(), Indicators.getSpritePositionX(myRunner) + 40 * PRECISION,
					Indicators.getSpritePositionY(myRunner) + 40 * PRECISION, 0);
		});
		waitUntil(() -> AbstractCanvas.myScore != score[0]);
		// The pickup scores before it parks the coin: its frame has ended
		inGameThread(() -> { });
		// One coin is worth one point, PRECISION in precise units.
		assertEquals(score[0] + PRECISION, AbstractCanvas.myScore);
		// The coin went back to the builder's pool
		assertTrue(builder().InstProp[28].retrieveFirstSprite() != null);
	}

	@Test
	public void anObstaclePatternsCoinRowsStandAVerticalStepUp() {
		enterEmptyLevel();
		int[] rowY = {-1, -1};
		inGameThread(() -> {
			BasicSprite builder = builder();
			// Pattern 7 lays a coin row 11 and 13 horizontal steps on, a horizontal step unlike
			// the vertical one
			builder.NumProp[15] = 7 * PRECISION;
			builder.NumProp[1] = 10 * PRECISION;
			builder.NumProp[2] = 30 * PRECISION;
			// The pattern starts 400 px ahead of the runner, with 10 px horizontal and 30 px
			// vertical steps.
			builder.NumProp[3] = Indicators.getSpritePositionX(myRunner) + 400 * PRECISION;
			Variables.firstSprite = builder;
			SubFunctions_1.__partialMethod7();
			for (BasicSpriteLinkIterator i = GameManager.groupsArray[92].linkIterator(); i.hasNext(); ) {
				BasicSprite coin = i.next();
				// A coin 110 px past the start is step 11, one 130 px past it is step 13.
				int step = (Indicators.getSpritePositionX(coin) - builder.NumProp[3]) / builder.NumProp[1];
				if (step == 11 || step == 13) {
					// 11 / 13 is 0 and 13 / 13 is 1, so each row fills its own slot.
					rowY[step / 13] = Indicators.getSpritePositionY(coin);
				}
			}
		});
		// Both rows lie one vertical step (30 px) above global slot 0, the same base the floor is
		// measured from.
		int expected = Variables.global_intVolatile[0] - 30 * PRECISION;
		assertEquals(expected, rowY[0]);
		assertEquals(expected, rowY[1]);
	}

	@Test
	public void aRunnerLostInAPitGetsTheLevelFailedDialogFromATimedTask() {
		enterEmptyLevel();
		inGameThread(() -> CustomEventHandler._set_pit__61(builder(), Indicators.getSpritePositionX(myRunner), 0));
		waitUntil(() -> dialog() != null);
		// The frame that made the dialog has ended
		inGameThread(() -> { });
		// A pit loss and a shuriken death both open the dialog whose property 0 equals global slot
		// 64.
		assertEquals(Variables.global_intVolatile[64], dialog().NumProp[0]);
		assertEquals(1, GameManager.groupsArray[213].getSize());
	}

	@Test
	public void theBackKeyOpensADialogAndClosesIt() {
		// In the main menu: the question whether to leave the game
		back();
		waitUntil(() -> dialog() != null);
		inGameThread(() -> { });
		assertEquals(Variables.global_intVolatile[61], dialog().NumProp[0]);
		back();
		waitUntil(() -> dialog() == null);
		assertEquals(2, myGame.myCurrentLevel);
		// In a level: the pause, which stops the world (global slot 12) until back resumes it
		enterEmptyLevel();
		back();
		waitUntil(() -> dialog() != null);
		inGameThread(() -> { });
		assertEquals(Variables.global_intVolatile[60], dialog().NumProp[0]);
		// Global slot 12 is PRECISION while the pause dialog is up.
		assertEquals(PRECISION, Variables.global_intVolatile[12]);
		back();
		waitUntil(() -> dialog() == null);
		// The frame that closed the dialog has ended
		inGameThread(() -> { });
		assertEquals(0, Variables.global_intVolatile[12]);
	}

	@Test
	public void theRoomStandsStillUnderTheInGameMenuAndGoesOnFromThereOnResume() {
		int floor = enterEmptyLevel();
		tap(100, 300);
		waitUntil(() -> Indicators.getSpritePositionY(myRunner) < floor - 50 * PRECISION);
		key(KeyEvent.KEYCODE_MENU);
		waitUntil(() -> myGame.isIngameMenuVisible());
		int y = Indicators.getSpritePositionY(myRunner);
		int time = myGame.myTotalTimeElapsed;
		// 300 ms is many frames; neither the position nor the game time may change in it.
		LockSupport.parkNanos(300000000L);
		assertEquals(y, Indicators.getSpritePositionY(myRunner));
		assertEquals(time, myGame.myTotalTimeElapsed);
		// Back resumes: the jump goes on and lands
		key(KeyEvent.KEYCODE_BACK);
		waitUntil(() -> myRunner.NumProp[17] == 0);
		inGameThread(() -> { });
		assertEquals(floor, Indicators.getSpritePositionY(myRunner));
		// Group 105 holds the dialog, so resuming leaves no dialog behind.
		assertEquals(0, GameManager.groupsArray[105].getSize());
	}

	@Test
	public void aShurikenDeathEndsInTheLevelFailedDialog() {
		enterEmptyLevel();
		// What the runner's hitbox meeting a shuriken does
		inGameThread(() -> {
			// Slot 4 is set to slot 36 before the death, and the assert checks that the death
			// leaves it at that value.
			Variables.global_intVolatile[4] = Variables.global_intVolatile[36];
			CustomEventHandler._on_death__72(GameManager.groupsArray[72].linkIterator().next());
		});
		waitUntil(() -> dialog() != null);
		inGameThread(() -> { });
		assertEquals(Variables.global_intVolatile[36], Variables.global_intVolatile[4]);
		assertEquals(Variables.global_intVolatile[64], dialog().NumProp[0]);
	}

	@Test
	public void theMainMenuExitDialogTakesTheTapsOnItsButtons() {
		back();
		waitUntil(() -> dialog() != null);
		inGameThread(() -> { });
		// No, at the right of the dialog, lies where a main menu button is too
		tap(506, 374);
		waitUntil(() -> dialog() == null);
		inGameThread(() -> { });
		// Two more frames pass, so a tap that had reached the menu button below would have changed
		// the room.
		inGameThread(() -> { });
		assertEquals(2, myGame.myCurrentLevel);
	}

	@Test
	public void theRewardedVideoPanelsCompletedVideoPaysItsBonus() throws Exception {
		// The ad manager is a private field of the activity, read by reflection.
		Field ads = LorlaTro_2.class.getDeclaredField("mAdManager");
		ads.setAccessible(true);
		OfflineAdProvider provider = new OfflineAdProvider(myActivity.get());
		provider.setFill(true);
		((AdManager) ads.get(myActivity.get())).registerAdProvider((IncentivisedVideoAdProvider) provider);
		((AdManager) ads.get(myActivity.get())).cacheIncentivisedVideoAd(provider);
		waitUntil(provider::isIncentivisedVideoAdCached);
		// With slot 103 at PRECISION, level select shows the rewarded-video panel;
		// toLevelSelectWithACampaign sets it to 0 to leave the panel out.
		Variables.global_intCloud[103] = PRECISION;
		tap(64, 424);
		waitUntil(() -> myGame.myCurrentLevel == 3 && GameManager.groupsArray[177].getSize() == 1);
		// The panel's buttons are added after it, in the frame that built it: that frame has ended
		inGameThread(() -> { });
		BasicSprite panel = GameManager.groupsArray[177].linkIterator().next();
		BasicSprite back = GameManager.groupsArray[45].linkIterator().next();
		// The back button's property 0 is 0 while the panel is open and returns to PRECISION after
		// the video.
		waitUntil(() -> back.NumProp[0] == 0);
		int score = AbstractCanvas.myScore;
		tap(panel.InstProp[2].retrieveFirstSprite());
		waitUntil(() -> GameManager.groupsArray[177].getSize() == 0);
		// The bonus is 200 points.
		assertEquals(score + 200 * PRECISION, AbstractCanvas.myScore);
		waitUntil(() -> back.NumProp[0] == PRECISION);
	}

	@Test
	public void aPromotionBeforeALevelOpensItsLinkAndItsEndStartsTheLevel() {
		toLevelSelectWithACampaign();
		tap(147, 110);
		waitUntil(() -> GameManager.groupsArray[216].getSize() == 1);
		// Its parts are made after it, in the same frame: that frame has ended
		inGameThread(() -> { });
		// The ad gate (212) waits for the promotion's end
		assertEquals(3, myGame.myCurrentLevel);
		assertEquals(1, GameManager.groupsArray[212].getSize());
		tap(400, 200);
		waitUntil(() -> myGame.myLevelToLoad == 4);
		// The promotion opens the campaign's link as it was registered.
		assertEquals("http://127.0.0.1/store?id=other", shadowOf(myActivity.get()).getNextStartedActivity().getDataString());
	}

	@Test
	public void theMainMenusCrossPromotionOpensItsCampaignsLink() {
		// Back from level select: the main menu is built again, with the campaign
		toLevelSelectWithACampaign();
		back();
		waitUntil(() -> myGame.myCurrentLevel == 2 && GameManager.groupsArray[67].getSize() > 0);
		inGameThread(() -> { });
		// The cross-promotion (type 11) at (410, 345), 380 by 125
		tap(600, 400);
		waitUntil(() -> shadowOf(myActivity.get()).peekNextStartedActivity() != null);
		// The cross-promotion adds a referrer to the campaign's link.
		assertTrue(shadowOf(myActivity.get()).getNextStartedActivity().getDataString().startsWith("http://127.0.0.1/store?id=other&referrer="));
	}

	@Test
	public void theBackKeyLeavesThePreviewRoomByItsBackButton() {
		// The main menu's button at (294, 330) carries room 5
		tap(310, 345);
		waitUntil(() -> myGame.myCurrentLevel == 5 && GameManager.groupsArray[45].getSize() == 1);
		inGameThread(() -> { });
		back();
		waitUntil(() -> myGame.myCurrentLevel == 2);
	}

	@Test
	public void theSplashRoomsIndicatorTakesThePlayscapeStartUpColour() {
		int[] tint = new int[2];
		inGameThread(() -> {
			LevelInitData.createScene(PRECISION, 0, 0);
			BasicSprite indicator = GameManager.groupsArray[255].linkIterator().next();
			// A frame later, as the Playscape handler sees the splash room: the start-up on this
			// machine has succeeded, green
			indicator.isJustBorn = false;
			// The update runs with 0 ms elapsed, so the tint comes from the handler's rule and not
			// from a fade.
			new PlayscapeInitEventHandler(myGame, GameManager.getInstance()).update(0);
			tint[0] = indicator.TintRed;
			tint[1] = indicator.TintGreen;
		});
		assertEquals(0, tint[0]);
		// Full green is 255 * PRECISION = 734400.
		assertEquals(255 * PRECISION, tint[1]);
	}

	@Test
	public void theExitQuestionHoldsTheSubscriptionCheckbox() {
		back();
		waitUntil(() -> GameManager.groupsArray[242].getSize() != 0);
		inGameThread(() -> { });
		BasicSprite checkbox = GameManager.groupsArray[242].linkIterator().next();
		assertEquals(0, Variables.global_intCloud[84]);
		tap(checkbox);
		// Slot 84 goes from 0 to 2 * PRECISION when the checkbox is ticked.
		waitUntil(() -> Variables.global_intCloud[84] == 2 * PRECISION);
		// The touch rule sets the slot before the checkbox's state: its frame has ended
		inGameThread(() -> { });
		assertEquals(PRECISION, checkbox.NumProp[0]);
		// No: the dialog goes, and its parts with it
		back();
		waitUntil(() -> GameManager.groupsArray[105].getSize() == 0);
		inGameThread(() -> { });
		assertEquals(0, GameManager.groupsArray[242].getSize());
	}

	@Test
	public void theTimeChildCountsSecondsFromTheClockTimeTheLoadingRoomKept() {
		int[] elapsed = new int[2];
		inGameThread(() -> {
			BasicSprite child = LevelInitData.Instance.createCanvasOnlySprite(5, 0, 0, Integer.MAX_VALUE, false, true);
			int hour = Variables.global_intPersistent[5];
			int second = Variables.global_intPersistent[6];
			CustomEventHandler._calc_time_elapsed_since__5(child, hour, second);
			elapsed[0] = child.NumProp[0];
			// An hour later on the clock was on the day before
			CustomEventHandler._calc_time_elapsed_since__5(child, (hour + PRECISION) % (24 * PRECISION), second);
			elapsed[1] = child.NumProp[0];
			Actions.destroySpriteDrawing(GameManager.getInstance(), child, true);
		});
		// The main menu was loaded a moment ago
		assertTrue(elapsed[0] >= 0 && elapsed[0] <= 60 * PRECISION);
		// (23 * 3600 + 60) * 2880 = 238636800, well inside int range.
		assertTrue(elapsed[1] >= 23 * 3600 * PRECISION && elapsed[1] <= (23 * 3600 + 60) * PRECISION);
	}

	/** Enters room as the game does, through the loading room. */
	private void enter(int room) {
		inGameThread(() -> myGame.setNextLevel(room));
		waitUntil(() -> myGame.myCurrentLevel == room);
		// The frame that built the room has ended
		inGameThread(() -> { });
	}

	/** A level whose runner has come in, with nothing else in it; gives the floor the runner stands on. */
	private int enterEmptyLevel() {
		enter(4);
		// Global slot 2 reaching PRECISION marks the runner's arrival.
		waitUntil(() -> Variables.global_intVolatile[2] == PRECISION);
		inGameThread(() -> {
			myRunner = GameManager.groupsArray[4].linkIterator().next();
			// Group 56 is emptied so no other sprite of the level meets the runner.
			for (BasicSpriteLinkIterator i = GameManager.groupsArray[56].linkIterator(); i.hasNext(); ) {
				Actions.destroySpriteDrawing(GameManager.getInstance(), i.next(), true);
			}
		});
		// The runner's top when it stands on the floor at global slot 0.
		return Variables.global_intVolatile[0] - Indicators.getSpriteHeight(myRunner);
	}

	/** The promotions service has a campaign, and level select (without the rewarded-video panel) is built. */
	private void toLevelSelectWithACampaign() {
		PromotionsService.addCampaign("other-game", 1, "http://127.0.0.1/store?id=other", null);
		Variables.global_intCloud[103] = 0;
		tap(64, 424);
		// Level select is built once group 139 has members.
		waitUntil(() -> GameManager.groupsArray[139].getSize() > 0);
		// The campaign is not the one served last (an earlier game may have had it)
		PromotionsManager.resetLastCampaign();
		inGameThread(() -> { });
	}

	private static BasicSprite builder() {
		return GameManager.groupsArray[61].linkIterator().next();
	}

	private static BasicSprite dialog() {
		return GameManager.groupsArray[105].getSize() == 0 ? null : GameManager.groupsArray[105].linkIterator().next();
	}

	private static Thread gameThread() {
		// get() throws if no thread named GameLoop is running.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("GameLoop")).findFirst().get();
	}

	/**
	 * Runs action in a frame of the game thread after the last one used, after the frame's rules:
	 * the thread waits for this lock in the interstitial handler's synchronized update.
	 */
	private void inGameThread(Runnable action) {
		Object lock = BasicCanvas.mInterstitialEndedEventHandler;
		String lockName = lock.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(lock));
		long game = gameThread().getId();
		// A new frame time means the last action's frame has ended.
		waitUntil(() -> myGame.myTotalTimeElapsed != myFrameTime);
		synchronized (lock) {
			// ThreadInfo names a lock as class@hex identity hash; a match means the game thread is
			// blocked on this lock and waits there until the action is done.
			waitUntil(() -> lockName.equals(ManagementFactory.getThreadMXBean().getThreadInfo(game).getLockName()));
			myFrameTime = myGame.myTotalTimeElapsed;
			action.run();
		}
	}

	private void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		myView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Up 50 ms after down at the same point is a tap, not a drag.
		myView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void tap(BasicSprite sprite) {
		// The centre of the sprite's box, converted from precise units to pixels.
		tap((Indicators.getSpritePositionX(sprite) + Indicators.getSpriteWidth(sprite) / 2) / PRECISION,
				(Indicators.getSpritePositionY(sprite) + Indicators.getSpriteHeight(sprite) / 2) / PRECISION);
	}

	private void back() {
		key(KeyEvent.KEYCODE_BACK);
	}

	private void key(int code) {
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** Polls condition for up to 10 s while the main looper works. */
	private static void waitUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// The main looper runs posted work (activity starts, ad callbacks) while the game
			// thread goes on; 10 ms between polls.
			shadowOf(Looper.getMainLooper()).idle();
			LockSupport.parkNanos(10000000);
		}
	}
}
