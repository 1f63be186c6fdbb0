package LorlaTro.events;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

@RunWith(RobolectricTestRunner.class)
public class TimerEventHandlerTest {

	@Test
	public void taskRunsOnceAfterItsDelay() {
		// The canvas builds the timer and the level data; its game thread is not started here.
		if (BasicCanvas.Canvas == null) {
			BasicCanvas.init(null);
		}
		GameManager manager = GameManager.getInstance();
		TimerEventHandler timer = TimerEventHandler.getInstance();
		// The timer is a single shared instance; tasks left by other tests would fire here.
		timer.clearTasksStack();
		BasicSprite sprite = LevelInitData.Instance.createController(2, false);
		sprite.isJustBorn = false; // as the next frame makes it
		try {
			// A firing task hands its sprite to the rule through Variables.firstSprite.
			Variables.firstSprite = null;
			timer.addTask(9, 100, sprite);
			// 60 ms of the 100 ms delay have passed.
			timer.update(60);
			assertNull(Variables.firstSprite);
			// 60 + 40 reaches the 100 ms delay, and the task fires.
			timer.update(40);
			assertSame(sprite, Variables.firstSprite);

			Variables.firstSprite = null;
			// A task that has fired does not fire again.
			timer.update(1000);
			assertNull(Variables.firstSprite);
		} finally {
			// The controller is in the shared manager and must go even if an assert fails.
			manager.removeAll();
		}
	}
}
