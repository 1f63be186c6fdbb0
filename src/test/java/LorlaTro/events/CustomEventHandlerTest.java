package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.management.ManagementFactory;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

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

/**
 * The game rules as the game runs them: each test starts the game as Android does (the activity,
 * its 800x480 surface and the game thread), in the main menu, and ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomEventHandlerTest {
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
		myView.surfaceCreated(myView.getHolder());
		myView.surfaceChanged(myView.getHolder(), 0, 800, 480);
		myGame = BasicCanvas.Canvas;
		myFrameTime = -1;
		waitUntil(() -> myGame.myCurrentLevel == 2);
		inGameThread(() -> { });
	}

	@After
	public void stopGame() throws InterruptedException {
		myGame.onExitGame();
		gameThread().join(10000);
		BasicCanvas.Canvas = null;
		myActivity.pause().stop().destroy();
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
		assertEquals(score[0] + PRECISION, AbstractCanvas.myScore);
		// The coin went back to the builder's pool
		assertTrue(builder().InstProp[28].retrieveFirstSprite() != null);
	}

	@Test
	public void aRunnerLostInAPitGetsTheLevelFailedDialogFromATimedTask() {
		enterEmptyLevel();
		inGameThread(() -> CustomEventHandler._set_pit__61(builder(), Indicators.getSpritePositionX(myRunner), 0));
		waitUntil(() -> dialog() != null);
		// The frame that made the dialog has ended
		inGameThread(() -> { });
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
		assertEquals(PRECISION, Variables.global_intVolatile[12]);
		back();
		waitUntil(() -> dialog() == null);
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
		LockSupport.parkNanos(300000000L);
		assertEquals(y, Indicators.getSpritePositionY(myRunner));
		assertEquals(time, myGame.myTotalTimeElapsed);
		// Back resumes: the jump goes on and lands
		key(KeyEvent.KEYCODE_BACK);
		waitUntil(() -> myRunner.NumProp[17] == 0);
		inGameThread(() -> { });
		assertEquals(floor, Indicators.getSpritePositionY(myRunner));
		assertEquals(0, GameManager.groupsArray[105].getSize());
	}

	@Test
	public void aShurikenDeathEndsInTheLevelFailedDialog() {
		enterEmptyLevel();
		// What the runner's hitbox meeting a shuriken does
		inGameThread(() -> {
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
		inGameThread(() -> { });
		assertEquals(2, myGame.myCurrentLevel);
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
		waitUntil(() -> Variables.global_intVolatile[2] == PRECISION);
		inGameThread(() -> {
			myRunner = GameManager.groupsArray[4].linkIterator().next();
			for (BasicSpriteLinkIterator i = GameManager.groupsArray[56].linkIterator(); i.hasNext(); ) {
				Actions.destroySpriteDrawing(GameManager.getInstance(), i.next(), true);
			}
		});
		return Variables.global_intVolatile[0] - Indicators.getSpriteHeight(myRunner);
	}

	private static BasicSprite builder() {
		return GameManager.groupsArray[61].linkIterator().next();
	}

	private static BasicSprite dialog() {
		return GameManager.groupsArray[105].getSize() == 0 ? null : GameManager.groupsArray[105].linkIterator().next();
	}

	private static Thread gameThread() {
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
		waitUntil(() -> myGame.myTotalTimeElapsed != myFrameTime);
		synchronized (lock) {
			waitUntil(() -> lockName.equals(ManagementFactory.getThreadMXBean().getThreadInfo(game).getLockName()));
			myFrameTime = myGame.myTotalTimeElapsed;
			action.run();
		}
	}

	private void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		myView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		myView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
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
			shadowOf(Looper.getMainLooper()).idle();
			LockSupport.parkNanos(10000000);
		}
	}
}
