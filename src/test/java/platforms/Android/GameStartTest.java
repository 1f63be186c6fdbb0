/*
 * Starts the whole game through Play's host helpers and checks what the start leaves behind. It
 * covers the rooms entered on the way to the main menu, the in-game menu opening on the menu key
 * and closing on back, and the cloud value handed to the game. Each test calls Play.end in a
 * finally block; end stops the game thread and clears BasicCanvas.Canvas, so the next start in
 * this JVM builds a new game.
 */
package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Variables;

import norrolio.common.PlayscapeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as Android does, through the runner's host part (Play). */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	private static Play start() {
		Play play = new Play();
		// Play's printed rooms and screens go into an in-memory stream that nothing reads.
		play.mOut = new PrintStream(new ByteArrayOutputStream());
		play.start();
		return play;
	}

	@Test
	public void startGoesThroughLoadingAndSplashToMainMenu() {
		Play play = start();
		try {
			assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
			// mRooms records each change of room, so the second 0 means the game left room 0 and
			// came back to it before reaching room 2.
			assertEquals(Arrays.asList(0, 1, 0, 2), play.mRooms);
		} finally {
			play.end();
		}
	}

	@Test
	public void menuKeyOpensTheInGameMenuAndBackClosesIt() {
		Play play = start();
		try {
			play.input(new String[] {"menu"});
			waitFor(play, "the in-game menu opens", () -> BasicCanvas.Canvas.isIngameMenuVisible());
			play.input(new String[] {"back"});
			waitFor(play, "the in-game menu closes", () -> !BasicCanvas.Canvas.isIngameMenuVisible());
			assertEquals(2, Play.currentRoom());
		} finally {
			play.end();
		}
	}

	@Test
	public void theCloudValuesTheGameHandsOnAreTheAccountsAnswers() throws Exception {
		Play play = start();
		try {
			assertEquals(288000f, Variables.global_intCloud[0], 0f);
			assertEquals(288000f, PlayscapeSdk.getAccountService().getCloudVariable("cloud0"), 0f);
		} finally {
			play.end();
		}
	}

	/**
	 * Advances the game in 10 ms slices until the condition holds or 10 s pass, then asserts it,
	 * so a timeout fails with the given description.
	 */
	private static void waitFor(Play play, String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			play.run(10);
		}
		assertTrue(what, condition.getAsBoolean());
	}
}
