package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.ads.AdManager;
import com.norrolio.ads.IncentivisedVideoAdProvider;
import com.norrolio.ads.OfflineAdProvider;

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

/** The rewarded-video panel, the promotions and the way back from the other rooms, met in the running game from its main menu. */
@RunWith(RobolectricTestRunner.class)
public class RewardsAndPromotionsTest {
	private static final int PRECISION = 2880;
	private ActivityController<LorlaTro_2> myActivity;
	private Canvas myView;
	private BasicCanvas myGame;

	@Before
	public void startGame() {
		myActivity = Robolectric.buildActivity(LorlaTro_2.class).setup();
		ViewGroup frame = (ViewGroup) ((ViewGroup) myActivity.get().findViewById(android.R.id.content)).getChildAt(0);
		myView = (Canvas) frame.getChildAt(0);
		myView.surfaceCreated(myView.getHolder());
		myView.surfaceChanged(myView.getHolder(), 0, 800, 480);
		myGame = BasicCanvas.Canvas;
		// The main menu is built: its buttons (group 67) are there
		waitUntil(() -> myGame.myCurrentLevel == 2 && GameManager.groupsArray[67].getSize() > 0);
		nextFrame();
	}

	@After
	public void stopGame() throws InterruptedException {
		myGame.onExitGame();
		Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("GameLoop")).findFirst().get().join(10000);
		BasicCanvas.Canvas = null;
		myActivity.pause().stop().destroy();
		PromotionsService.removeCampaigns();
	}

	@Test
	public void theRewardedVideoPanelsCompletedVideoPaysItsBonus() throws Exception {
		Field ads = LorlaTro_2.class.getDeclaredField("mAdManager");
		ads.setAccessible(true);
		OfflineAdProvider provider = new OfflineAdProvider(myActivity.get());
		provider.setFill(true);
		((AdManager) ads.get(myActivity.get())).registerAdProvider((IncentivisedVideoAdProvider) provider);
		((AdManager) ads.get(myActivity.get())).cacheIncentivisedVideoAd(provider);
		waitUntil(provider::isIncentivisedVideoAdCached);
		Variables.global_intCloud[103] = PRECISION;
		tap(64, 424);
		waitUntil(() -> myGame.myCurrentLevel == 3 && GameManager.groupsArray[177].getSize() == 1);
		BasicSprite panel = GameManager.groupsArray[177].linkIterator().next();
		BasicSprite back = GameManager.groupsArray[45].linkIterator().next();
		waitUntil(() -> back.NumProp[0] == 0);
		int score = AbstractCanvas.myScore;
		tap(panel.InstProp[2].retrieveFirstSprite());
		waitUntil(() -> GameManager.groupsArray[177].getSize() == 0);
		assertEquals(score + 200 * PRECISION, AbstractCanvas.myScore);
		waitUntil(() -> back.NumProp[0] == PRECISION);
	}

	@Test
	public void aPromotionBeforeALevelOpensItsLinkAndItsEndStartsTheLevel() {
		toLevelSelectWithACampaign();
		tap(147, 110);
		waitUntil(() -> GameManager.groupsArray[216].getSize() == 1);
		// The ad gate (212) waits for the promotion's end
		assertEquals(3, myGame.myCurrentLevel);
		assertEquals(1, GameManager.groupsArray[212].getSize());
		tap(400, 200);
		waitUntil(() -> myGame.myLevelToLoad == 4);
		assertEquals("http://127.0.0.1/store?id=other", shadowOf(myActivity.get()).getNextStartedActivity().getDataString());
	}

	@Test
	public void theMainMenusCrossPromotionOpensItsCampaignsLink() {
		// Back from level select: the main menu is built again, with the campaign
		toLevelSelectWithACampaign();
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitUntil(() -> myGame.myCurrentLevel == 2 && GameManager.groupsArray[67].getSize() > 0);
		nextFrame();
		// The cross-promotion (type 11) at (410, 345), 380 by 125
		tap(600, 400);
		waitUntil(() -> shadowOf(myActivity.get()).peekNextStartedActivity() != null);
		assertTrue(shadowOf(myActivity.get()).getNextStartedActivity().getDataString().startsWith("http://127.0.0.1/store?id=other&referrer="));
	}

	@Test
	public void theBackKeyLeavesThePreviewRoomByItsBackButton() {
		// The main menu's button at (294, 330) carries room 5
		tap(310, 345);
		waitUntil(() -> myGame.myCurrentLevel == 5 && GameManager.groupsArray[45].getSize() == 1);
		nextFrame();
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitUntil(() -> myGame.myCurrentLevel == 2);
	}

	/** The promotions service has a campaign, and level select (without the rewarded-video panel) is built. */
	private void toLevelSelectWithACampaign() {
		PromotionsService.addCampaign("other-game", 1, "http://127.0.0.1/store?id=other", null);
		Variables.global_intCloud[103] = 0;
		tap(64, 424);
		waitUntil(() -> GameManager.groupsArray[139].getSize() > 0);
		// The campaign is not the one served last (an earlier game may have had it)
		PromotionsManager.resetLastCampaign();
		nextFrame();
	}

	/** Waits for the game's next frame: a room built in the last one is complete, its sprites take input. */
	private void nextFrame() {
		int time = myGame.myTotalTimeElapsed;
		waitUntil(() -> myGame.myTotalTimeElapsed != time);
	}

	private void tap(BasicSprite sprite) {
		tap((Indicators.getSpritePositionX(sprite) + Indicators.getSpriteWidth(sprite) / 2) / PRECISION,
				(Indicators.getSpritePositionY(sprite) + Indicators.getSpriteHeight(sprite) / 2) / PRECISION);
	}

	private void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		myView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		myView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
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
