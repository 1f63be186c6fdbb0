package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.TaskDescList;

/**
 * Holds the timed tasks of sprites. Each update counts them down; an expired task runs the rule of
 * its task id once on its sprite and is dropped.
 */
public final class TimerEventHandler implements IUpdatable {

	public static class TaskDesc {
		final int myTaskId;
		final BasicSprite mySprite;
		long myRemainingTime;
		/** Set once the task has run or its sprite has gone; the task is dropped after the pass. */
		boolean myIsDone = false;

		TaskDesc(int taskId, long delayMs, BasicSprite sprite) {
			myTaskId = taskId;
			myRemainingTime = delayMs;
			mySprite = sprite;
		}
	}

	private static TimerEventHandler myInstance = null;

	private final GameManager myManager;
	private final BasicCanvas myCanvas;
	private final TaskDescList myTasks = new TaskDescList(50);
	private boolean myIsDispatching = false;
	private boolean myIsPaused = false;

	private TimerEventHandler(GameManager manager, BasicCanvas canvas) {
		myManager = manager;
		myCanvas = canvas;
	}

	/**
	 * Only the first call builds the handler; later calls return it and ignore their arguments.
	 */
	public static TimerEventHandler getInstance(GameManager manager, BasicCanvas canvas) {
		if (myInstance == null) {
			myInstance = new TimerEventHandler(manager, canvas);
		}
		return myInstance;
	}

	public static TimerEventHandler getInstance() {
		return myInstance;
	}

	/**
	 * Schedules task taskId on sprite after delayMs. While the tasks are being run, the new task
	 * waits in the canvas's myTimedTasksToAdd, which afterLogicRun flushes into addTask.
	 */
	public void addTask(int taskId, long delayMs, BasicSprite sprite) {
		TaskDesc task = new TaskDesc(taskId, delayMs, sprite);
		// Pushing into myTasks now would let the running pass reach the new task in this same
		// tick.
		if (myIsDispatching) {
			myCanvas.myTimedTasksToAdd.push(task);
		} else {
			addTask(task);
		}
	}

	public void addTask(TaskDesc task) {
		myTasks.push(task);
	}

	public void clearTasksStack() {
		myTasks.clear();
	}

	/**
	 * Drops the tasks of a sprite that leaves the game, including those still waiting in the
	 * canvas. During a pass the tasks are only marked, so the pass keeps its indexes.
	 */
	public void removeSpriteTasks(BasicSprite sprite) {
		for (GenericIterator<TaskDesc> i = myTasks.iterator(); i.hasNext(); ) {
			TaskDesc task = i.next();
			if (task.mySprite == sprite) {
				if (myIsDispatching) {
					task.myIsDone = true;
				} else {
					i.remove();
				}
			}
		}
		for (GenericIterator<TaskDesc> i = myCanvas.myTimedTasksToAdd.iterator(); i.hasNext(); ) {
			if (i.next().mySprite == sprite) {
				i.remove();
			}
		}
	}

	/**
	 * Only stops the countdown; tasks can still be added and removed while paused.
	 */
	public void pauseTimers() {
		myIsPaused = true;
	}

	public void resumeTimers() {
		myIsPaused = false;
	}

	@Override
	public void update(long timeElapsed) {
		// While paused no time is taken off, so the delays resume where they stopped.
		if (myIsPaused) {
			return;
		}
		myIsDispatching = true;
		// The size is read on each step, so a rule that clears the tasks ends the pass.
		for (int i = 0; i < myTasks.getSize(); i++) {
			TaskDesc task = myTasks.get(i);
			// A frozen sprite's tasks wait; an expired task waits until its sprite may run logic.
			if (task.myIsDone || task.mySprite.isFrozen()) {
				continue;
			}
			// Example: a 1000 ms task on 16 ms ticks has 8 left after 62 ticks and runs on the
			// 63rd, at -8.
			task.myRemainingTime -= timeElapsed;
			if (task.myRemainingTime <= 0 && GameManager.isVisibleToLogic(task.mySprite) && myManager.canRunLogic(task.mySprite)) {
				task.myIsDone = true;
				// Set before the rule runs, so the rule sees this task's sprite as the first
				// sprite.
				Variables.firstSprite = task.mySprite;
				runTask(task.myTaskId, task.mySprite);
			}
		}
		myIsDispatching = false;
		// Done tasks leave only after the pass, so indexes stayed put while rules ran.
		for (GenericIterator<TaskDesc> i = myTasks.iterator(); i.hasNext(); ) {
			if (i.next().myIsDone) {
				i.remove();
			}
		}
	}

	private static void runTask(int taskId, BasicSprite sprite) {
		// Each timer rule id needs a case here; any other id throws.
		switch (taskId) {
		case 9: CustomEventHandler._timerTask__9(sprite); break;
		case 12: CustomEventHandler._timerTask__12(sprite); break;
		case 13: CustomEventHandler._timerTask__13(sprite); break;
		case 15: CustomEventHandler._timerTask__15(sprite); break;
		case 19: CustomEventHandler._timerTask__19(sprite); break;
		case 22: CustomEventHandler._timerTask__22(sprite); break;
		case 24: CustomEventHandler._timerTask__24(sprite); break;
		case 25: CustomEventHandler._timerTask__25(sprite); break;
		case 28: CustomEventHandler._timerTask__28(sprite); break;
		case 33: CustomEventHandler._timerTask__33(sprite); break;
		case 38: CustomEventHandler._timerTask__38(sprite); break;
		case 40: CustomEventHandler._timerTask__40(sprite); break;
		case 45: CustomEventHandler._timerTask__45(sprite); break;
		default:
			throw new RuntimeException("Unknown timer task: " + taskId);
		}
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
		// Freezing goes through pauseTimers and resumeTimers.
	}
}
