package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.management.ManagementFactory;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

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

/** Pop-ups and indicators the rules open, as the running game (started in the main menu) shows them. */
@RunWith(RobolectricTestRunner.class)
public class PopUpsAndHintsTest {
	private static final int PRECISION = 2880;
	private ActivityController<LorlaTro_2> myActivity;
	private Canvas myView;
	private BasicCanvas myGame;
	private int myFrameTime;

	@Before
	public void startGame() {
		myActivity = Robolectric.buildActivity(LorlaTro_2.class).setup();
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
	public void theSplashRoomsIndicatorTakesThePlayscapeStartUpColour() {
		int[] tint = new int[2];
		inGameThread(() -> {
			LevelInitData.createScene(PRECISION, 0, 0);
			BasicSprite indicator = GameManager.groupsArray[255].linkIterator().next();
			// A frame later, as the Playscape handler sees the splash room: the start-up on this
			// machine has succeeded, green
			GameManager.groupsArray[12].linkIterator().next().isJustBorn = false;
			new PlayscapeInitEventHandler(myGame, GameManager.getInstance()).update(0);
			tint[0] = indicator.TintRed;
			tint[1] = indicator.TintGreen;
		});
		assertEquals(0, tint[0]);
		assertEquals(255 * PRECISION, tint[1]);
	}

	@Test
	public void theExitQuestionHoldsTheSubscriptionCheckbox() {
		back();
		waitUntil(() -> GameManager.groupsArray[242].getSize() != 0);
		inGameThread(() -> { });
		BasicSprite checkbox = GameManager.groupsArray[242].linkIterator().next();
		assertEquals(0, Variables.global_intCloud[84]);
		tap(Indicators.getSpriteAABBX(checkbox) / PRECISION + 10, Indicators.getSpriteAABBY(checkbox) / PRECISION + 10);
		waitUntil(() -> Variables.global_intCloud[84] == 2 * PRECISION);
		assertEquals(PRECISION, checkbox.NumProp[0]);
		// No: the dialog goes, and its parts with it
		back();
		waitUntil(() -> GameManager.groupsArray[105].getSize() == 0);
		inGameThread(() -> { });
		assertEquals(0, GameManager.groupsArray[242].getSize());
	}

	private static Thread gameThread() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("GameLoop")).findFirst().get();
	}

	/** Runs action in the game thread, after the rules of a frame later than the last one used. */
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
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static void waitUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			LockSupport.parkNanos(10000000);
		}
	}
}
