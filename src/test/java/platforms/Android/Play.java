package platforms.Android;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.menus.BasicMenu;
import LorlaTro.menus.BasicScreen;
import LorlaTro.tools.Defines;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does, on Robolectric, and runs it to the main menu room; then plays
 * the inputs of the file -Dplay.inputs names (README, "Start") and prints what the player sees.
 * Run: mvn -B -q test -Dtest=Play [-Dplay.inputs=examples/menu.txt]
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private static final long SETTLE_MS = 300; // the game's time to react to an input

	PrintStream mOut = System.out;
	/**
	 * A room is added only when it differs from the last one listed, so a room entered again after
	 * another shows up twice.
	 */
	final List<Integer> mRooms = new ArrayList<Integer>(); // in the order they were entered
	private ActivityController<LorlaTro_2> mController;
	private Canvas mCanvas;

	@Test
	public void play() throws IOException {
		start();
		String inputs = System.getProperty("play.inputs", "");
		// Without the property there are no inputs, so the test only starts the game and ends it.
		List<String> lines = inputs.isEmpty() ? List.<String>of() : Files.readAllLines(Paths.get(inputs));
		for (String line : lines) {
			line = line.trim();
			if (!line.isEmpty()) {
				mOut.println("> " + line);
				// Every word after the verb must be an integer, or parsing throws
				// NumberFormatException.
				input(line.split("\\s+"));
				printScreen();
			}
		}
		end();
	}

	/** Starts the application and the activity, gives the canvas its surface and waits for room 2. */
	void start() {
		// setup() takes the activity through create, start and resume.
		mController = Robolectric.buildActivity(LorlaTro_2.class).setup();
		mCanvas = findCanvas(mController.get().getWindow().getDecorView());
		// Robolectric makes no surface, so the canvas's surface callbacks are called by hand.
		showSurface();
		// If the main menu is not reached within 20 s, start still returns and prints whatever is
		// on screen.
		long deadline = System.currentTimeMillis() + 20000;
		while (!mRooms.contains(Defines.MAIN_MENU_LEVEL) && System.currentTimeMillis() < deadline) {
			run(10);
		}
		run(SETTLE_MS);
		printScreen();
	}

	/**
	 * Ends the activity, and the game thread as the end of the process would; a later start in
	 * this JVM then makes a new game.
	 */
	void end() {
		if (BasicCanvas.Canvas != null) {
			BasicCanvas.Canvas.onExitGame();
		}
		mController.pause().stop().destroy();
		long deadline = System.currentTimeMillis() + 10000;
		// All GameLoop threads share one 10 s deadline; run keeps the main looper working while
		// they end.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			while (thread.getName().equals("GameLoop") && thread.isAlive()
					&& System.currentTimeMillis() < deadline) {
				run(10);
			}
		}
		// Cleared so currentRoom answers -1 until a new game sets it.
		BasicCanvas.Canvas = null;
	}

	void input(String[] words) {
		String verb = words[0];
		// n[0] stays unused so n[i] matches words[i]: "tap 100 200" gives n[1] = 100, n[2] = 200.
		int[] n = new int[words.length];
		for (int i = 1; i < words.length; i++) {
			n[i] = Integer.parseInt(words[i]);
		}
		if (verb.equals("tap")) {
			touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
			run(50);
			touch(MotionEvent.ACTION_UP, n[1], n[2]);
		} else if (verb.equals("drag")) {
			touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
			for (int step = 1; step <= 10; step++) {
				run(20);
				// Ten even steps with integer division: from (0, 0) to (100, 50), step 3 is at
				// (30, 15).
				touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * step / 10,
						n[2] + (n[4] - n[2]) * step / 10);
			}
			touch(MotionEvent.ACTION_UP, n[3], n[4]);
		} else if (verb.equals("back") || verb.equals("menu")) {
			int code = verb.equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU;
			mCanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			mCanvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		} else if (verb.equals("background")) {
			// As Android does: the activity pauses, its window hides (the surface goes), it stops.
			mController.pause();
			// This order matches Android's: pause, then the surface goes, then stop.
			mCanvas.surfaceDestroyed(mCanvas.getHolder());
			mController.stop();
		} else if (verb.equals("foreground")) {
			mController.restart().resume();
			// Coming back to the foreground gives the canvas a new surface, as on a device.
			showSurface();
		} else if (verb.equals("wait")) {
			run(n[1]);
			// A wait returns early, so it adds no SETTLE_MS.
			return;
		} else {
			throw new IllegalArgumentException("Unknown input: " + verb);
		}
		run(SETTLE_MS);
	}

	private void showSurface() {
		mCanvas.surfaceCreated(mCanvas.getHolder());
		// Format 0, 800 x 480 pixels.
		mCanvas.surfaceChanged(mCanvas.getHolder(), 0, 800, 480);
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		mCanvas.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Lets the game run ms (real time) while the main looper works; notes each room entered. */
	void run(long ms) {
		long deadline = System.currentTimeMillis() + ms;
		// do-while, so even run(0) idles the looper and checks the room once.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			int room = currentRoom();
			// -1 (no game) is never listed; get() returns an Integer, and != against the int room
			// unboxes it, so the comparison is by value.
			if (room >= 0 && (mRooms.isEmpty() || mRooms.get(mRooms.size() - 1) != room)) {
				mRooms.add(room);
				mOut.println("room " + room + roomName(room));
			}
			// Polls every 2 ms.
			LockSupport.parkNanos(2000000);
		} while (System.currentTimeMillis() < deadline);
	}

	static int currentRoom() {
		return BasicCanvas.Canvas != null ? BasicCanvas.Canvas.myCurrentLevel : -1;
	}

	private static String roomName(int room) {
		return room == BasicCanvas.LOADING_ROOM ? " (loading)" : room == 1 ? " (splash)"
				: room == Defines.MAIN_MENU_LEVEL ? " (main menu)" : "";
	}

	/** The room, the screen on top with its items (> marks the hovered one), score and lives. */
	void printScreen() {
		BasicCanvas game = BasicCanvas.Canvas;
		mOut.println("  room " + currentRoom() + roomName(currentRoom()) + ", score "
				+ AbstractCanvas.getUnprecisedScore() + ", lives " + Defines.unPrecise(AbstractCanvas.myLives));
		BasicScreen screen = game.getBasicScreen();
		StringBuilder text = new StringBuilder("  screen: ");
		if (screen == null || !screen.isVisible()) {
			text.append("none");
		} else {
			text.append(game.isIngameMenuVisible() ? "in-game menu" : screen.getClass().getSimpleName());
			if (screen instanceof BasicMenu menu) {
				for (int i = 0; i < menu.getItemCount(); i++) {
					// The hovered item is found by identity.
					text.append(menu.getItem(i) == menu.getHoveredItem() ? " | >" : " | ");
					text.append(menu.getItem(i).getText());
				}
			}
		}
		mOut.println(text);
	}

	private static Canvas findCanvas(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Canvas canvas = findCanvas(((ViewGroup) view).getChildAt(i));
				if (canvas != null) {
					return canvas;
				}
			}
		}
		// Children are searched first, depth-first, and the first Canvas found wins; null if there
		// is none.
		return view instanceof Canvas ? (Canvas) view : null;
	}
}
