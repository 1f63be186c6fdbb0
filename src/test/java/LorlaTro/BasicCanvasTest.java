package LorlaTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import LorlaTro.events.GameManager;
import LorlaTro.menus.BasicScreen;
import LorlaTro.tools.Configuration;

import com.norrolio.render.Font;
import com.norrolio.render.Render;
import com.norrolio.runtime.BasicSpriteLink;

import platforms.Android.Canvas;
import platforms.Android.LorlaTro_2;

/** Runs the real game loop on the real Android canvas; the game thread ends after each test. */
@RunWith(RobolectricTestRunner.class)
public class BasicCanvasTest {
	private ActivityController<LorlaTro_2> myActivity;
	private Canvas myView;
	private BasicCanvas myGame;

	private void startGame() throws InterruptedException {
		// BasicCanvas is a singleton: one left exiting by an earlier test in this sandbox is dropped.
		if (BasicCanvas.Canvas != null && BasicCanvas.Canvas.myExitingGame) {
			BasicCanvas.Canvas = null;
		}
		myActivity = Robolectric.buildActivity(LorlaTro_2.class).setup();
		myView = findCanvas(myActivity.get().getWindow().getDecorView());
		// The surface is reported by hand at 800 x 480.
		myView.surfaceCreated(myView.getHolder());
		myView.surfaceChanged(myView.getHolder(), 0, 800, 480);
		myGame = BasicCanvas.Canvas;
		// The start goes through the loading room to the main menu; two ticks run there: the one
		// that loads the room, then one that runs in it.
		waitFor(() -> myGame.myCurrentLevel == 2 && myGame.myLogicalIterationsInLevel >= 2);
	}

	private static Canvas findCanvas(View view) {
		Canvas canvas = view instanceof Canvas ? (Canvas) view : null;
		// Depth-first over the view tree; stops at the first Canvas and gives null when there is
		// none.
		for (int i = 0; canvas == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			canvas = findCanvas(((ViewGroup) view).getChildAt(i));
		}
		return canvas;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Ten-second limit; the main looper is idled on each pass so that posted UI work runs
		// while polling.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Waits until a thread waits for lock: the game thread does so between frames (the pause
	 * monitor) or between two handlers of a frame (the interstitial handler's synchronized update).
	 */
	private static void waitForAThreadAt(Object lock) throws InterruptedException {
		// The form ThreadInfo.getLockName gives: class name, '@', identity hash in hex.
		String name = lock.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(lock));
		waitFor(() -> Arrays.stream(ManagementFactory.getThreadMXBean().dumpAllThreads(false, false))
				.anyMatch(thread -> name.equals(thread.getLockName())));
	}

	@After
	public void stopGame() throws InterruptedException {
		// Null when startGame failed before the game was found.
		if (myGame != null) {
			myGame.onExitGame();
			waitFor(() -> myGame.myExitedGame);
			// Cleared so that the next test's startGame builds a fresh game.
			BasicCanvas.Canvas = null;
			myActivity.pause().stop().destroy();
		}
	}

	/** Taps a line of the centred menu on top, whose items are one line each; -1 is the last. */
	private void tapItem(int line) {
		BasicScreen menu = myGame.getBasicScreen();
		int fontHeight = Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID).getHeight();
		int pad = fontHeight / 2;
		int itemHeight = fontHeight + fontHeight / 2;
		int top = (AbstractCanvas.InternalHeight - menu.getHeight()) / 2;
		int y = line >= 0 ? top + pad + itemHeight * line + itemHeight / 2 : top + menu.getHeight() - pad - itemHeight / 2;
		// x 400 is the horizontal middle of the 800-wide surface.
		myView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, y, 0));
		myView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, y, 0));
	}

	@Test
	public void startLoadsTheMainMenuRoomAndUpdatesItsObjects() throws InterruptedException {
		startGame();
		// Room 2 holds controllers 17..21 and canvas 26 among its objects; a tick has updated them
		// all (none is just born). They are read while the game thread waits in a frame, after its rules.
		long types = 0;
		// Holding this lock stops the game thread at its next synchronized update, so the update
		// vector cannot change while it is walked.
		synchronized (BasicCanvas.mInterstitialEndedEventHandler) {
			waitForAThreadAt(BasicCanvas.mInterstitialEndedEventHandler);
			for (BasicSpriteLink link = GameManager.getInstance().myUpdateVector.frontLink(); link != null; link = link.next) {
				assertFalse(link.object.isJustBorn);
				// Sprite type ids have to stay below 64 to fit in the long mask.
				types |= 1L << link.object.mySpriteTypeId;
			}
		}
		long expected = (1L << 17) | (1L << 18) | (1L << 19) | (1L << 20) | (1L << 21) | (1L << 26);
		// Only these bits are compared, so other objects in the room do not fail the test.
		assertEquals(expected, types & expected);
		int time = myGame.myTotalTimeElapsed;
		// Game time still advances once the lock is let go.
		waitFor(() -> myGame.myTotalTimeElapsed > time);
	}

	@Test
	public void menuKeyOpensTheInGameMenuWhoseItemsReachTheCanvas() throws InterruptedException {
		startGame();
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		waitFor(() -> myGame.isIngameMenuVisible());
		BasicScreen inGameMenu = myGame.getBasicScreen();

		// Exit asks yes or no; No closes the question only, and so does back.
		tapItem(-1);
		// The question is a new screen shown as a user screen over the in-game menu.
		waitFor(() -> myGame.getBasicScreen() != inGameMenu && myGame.isUserScreenVisible());
		tapItem(-1);
		waitFor(() -> myGame.getBasicScreen() == inGameMenu);
		// Declining does not start exiting.
		assertFalse(myGame.myExitingGame);
		tapItem(-1);
		waitFor(() -> myGame.getBasicScreen() != inGameMenu);
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> myGame.getBasicScreen() == inGameMenu);
		assertEquals(0, GameManager.groupsArray[105].getSize());

		// Resume closes the menu at the end of the tick; the hidden soft-key menu stays.
		tapItem(0);
		waitFor(() -> !myGame.isIngameMenuVisible());
		assertFalse(myGame.isUserScreenVisible());
		assertNotNull(myGame.getBasicScreen());
	}

	@Test
	public void theMusicChosenInTheInGameMenuIsTheOneTheMainMenuRoomSets() throws InterruptedException {
		startGame();
		myView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		waitFor(() -> myGame.isIngameMenuVisible());
		// Music goes round from 100 to 0; Main menu enters room 2 again
		tapItem(1);
		waitFor(() -> Configuration.getMusicVolume() == 0);
		// Item 4 is Main menu.
		tapItem(4);
		// Waits for the room to be left first, so the next check sees room 2 entered again and not
		// the old run.
		waitFor(() -> myGame.myCurrentLevel != 2);
		waitFor(() -> myGame.myCurrentLevel == 2 && myGame.myLogicalIterationsInLevel >= 2);
		// The volume chosen in the menu outlasts the room's entry.
		assertEquals(0, Configuration.getMusicVolume());
	}

	@Test
	public void aLaunchAfterExitRunsTheGameAgain() throws InterruptedException {
		startGame();
		myGame.onExitGame();
		waitFor(() -> myGame.myExitedGame);
		myActivity.pause().stop().destroy();

		// Android keeps the process: the next launch brings a new activity and surface
		myActivity = Robolectric.buildActivity(LorlaTro_2.class).setup();
		myView = findCanvas(myActivity.get().getWindow().getDecorView());
		myView.surfaceCreated(myView.getHolder());
		myView.surfaceChanged(myView.getHolder(), 0, 800, 480);
		// The same BasicCanvas instance keeps running; its counter is read only after the new
		// surface is given.
		int frames = myGame.myLogicalIterationsInLevel;
		// More than two ticks past the count, so the loop is known to be running again.
		waitFor(() -> myGame.myLogicalIterationsInLevel > frames + 2);
	}

	@Test
	public void pauseStopsTheTicksAndResumeRestartsThem() throws InterruptedException {
		startGame();
		myActivity.pause();
		waitFor(() -> myGame.myIsPaused);
		// The frame that ran when the pause came has ended: the game thread waits to resume
		waitForAThreadAt(myGame.myPauseMonitor);
		int frames = myGame.myLogicalIterationsInLevel;
		int time = myGame.myTotalTimeElapsed;
		// 300 ms with the looper idled afterwards: any tick would have moved the counters.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(frames, myGame.myLogicalIterationsInLevel);
		assertEquals(time, myGame.myTotalTimeElapsed);
		// Losing the renderer opens the in-game menu.
		assertTrue(myGame.isIngameMenuVisible());

		// The frames come again, the room stands still under the in-game menu until it closes
		myActivity.resume();
		waitFor(() -> myGame.myLogicalIterationsInLevel > frames);
		// Ticks run again, but game time stays put while the menu is open.
		assertEquals(time, myGame.myTotalTimeElapsed);
		// Item 0 is Resume.
		tapItem(0);
		waitFor(() -> myGame.myTotalTimeElapsed > time);
	}
}
