/*
 * Turns raw per-finger touch input into start, move, end, drag and drop events for game sprites,
 * processed once per frame. Eight TouchEventManager instances, one per finger index, each keep a
 * five-slot ring of TouchEvent objects. pushTouchEvent fills that ring under a lock, coalescing
 * moves and splitting long jumps into a new sequence, while update pops at most one event per
 * call, converts it to logical screen and world coordinates and decides which event, if any, to
 * process. For a chosen event the manager first hit-tests sprites front to back with a cursor
 * circle or cursor sprite and runs group handlers on the first touchable sprite hit, then runs
 * scene-wide handlers that act whatever was hit. Handlers share the Variables globals
 * localIndicators, firstSprite and groupElementIndex, which this code sets before each call and
 * clears or restores afterwards; hit-testing relies on clearState having run, since it alone
 * builds the cursor sprite and circle radius.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.SubFunctions_2;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.Circle;
import LorlaTro.tools.zorder.FixedPointZCollection;

import com.norrolio.render.MovableSprite;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Holds one TouchEventManager per finger index and forwards the per-frame update, clear and freeze
 * calls to each of them in index order; the constructor publishes the newest instance for
 * getInstance.
 */
public class TouchEventHandler implements IUpdatable
{
    /**
     * Bit values kept in myCheckedFlags and myCheckedCollisionResults so that a collision test
     * against the same sprite is not repeated within one pass; checkCollision sets COLLISION_BOX
     * for the cursor-circle test and COLLISION_PIXEL for the cursor-sprite test.
     */
    private static final int COLLISION_BOX = 1;
    private static final int COLLISION_CIRCLE = 2;
    private static final int COLLISION_PIXEL = 4;

    /**
     * Keys written into Variables.localIndicators before a handler runs: the object-relative touch
     * position divided by 2880, the screen touch position passed through Defines.unPrecise, and
     * the finger index plus one.
     */
    public static final String OBJECT_TOUCH_X_LOCAL_INDICATOR = "ObjectTouchX";
    public static final String OBJECT_TOUCH_Y_LOCAL_INDICATOR = "ObjectTouchY";
    public static final String TOUCH_X_LOCAL_INDICATOR = "TouchX";
    public static final String TOUCH_Y_LOCAL_INDICATOR = "TouchY";
    public static final String FINGER_ID_LOCAL_INDICATOR = "FingerId";

	/**
	 * Mask of the low 16 bits, the part of a SPRITE_TOUCH_FLAGS entry that lists which event bits
	 * a sprite listens to.
	 */
	public static final int ALL_TOUCH_EVENTS = 0xFFFF;
    /**
     * Event type bits are distinct powers of two, so they can be combined into a flagsToTest mask
     * and into a sprite's listen mask.
     */
    public static final int TOUCH_EVENT_MOVED = 0x02;
    public static final int TOUCH_EVENT_ENDED = 0x04;
    public static final int TOUCH_EVENT_STARTED = 0x01;
    
    /**
     * DRAGGED and DROPPED are never queued by pushTouchEvent, whose branches only act on started,
     * moved and ended; handleLocalEvents produces them for the sprite captured at touch start.
     */
    public static final int TOUCH_EVENT_DRAGGED = 0x08;
    public static final int TOUCH_EVENT_DROPPED = 0x10;

    /**
     * Column indices into each row of mTouchTesterDescriptors; initPointerChecker reads the sprite
     * id, animation id, logical width and logical height columns.
     */
    private static final int TOUCH_TESTER_ANIMATION_ID = 2;
    private static final int TOUCH_TESTER_DPI = 0;
    private static final int TOUCH_TESTER_LOGICAL_HEIGHT = 4;
    private static final int TOUCH_TESTER_LOGICAL_WIDTH = 3;
    /**
     * Half of 690; initPointerChecker scores each descriptor by how far its physical width or
     * height lies from 2 * 345 = 690.
     */
    private static final int TOUCH_TESTER_RADIUS = 690 / 2;
    private static final int TOUCH_TESTER_SPRITE_ID = 1;
    private static final int TOUCH_TESTER_TARGET_SCREEN_HEIGHT = 6;
    private static final int TOUCH_TESTER_TARGET_SCREEN_WIDTH = 5;

    /**
     * Set by the constructor, so getInstance returns null until a handler is built and afterwards
     * returns the most recently built one.
     */
    private static TouchEventHandler myInstance;
    /**
     * Candidate cursor sprites, one row per size, shared by all instances; the table needs at
     * least one row because row 0 is read as the default.
     */
    private static final int[][] mTouchTesterDescriptors = Variables.__arraydataInt2D[101];
    /**
     * Per-group touch settings indexed by a sprite's first group id minus 11: the low 16 bits say
     * which event bits the sprite listens to, and the high 16 bits say, per event bit, whether
     * hit-testing is pixel-accurate.
     */
    private static int[] SPRITE_TOUCH_FLAGS = Variables.__arraydataInt[28];
    /**
     * Pooled sprite sized like the chosen descriptor and moved under the touch point for
     * pixel-level hit tests; it stays null until initPointerChecker runs.
     */
    private PhysicalSprite myCursorSprite;
    PhysicalSprite myPhysicalSpriteToTest;
    BasicSprite mySpriteToDrop;
    int mySpriteToDropUid;
    
    /**
     * Half the cursor sprite's logical height, subtracted from the world touch point so that the
     * cursor sprite is centred on it.
     */
    private int myHalfTouchHeight;
    /**
     * Circle tested against a sprite's LogicalBox for non-pixel hits; its radius is the larger
     * half-size of the cursor descriptor (0 until initPointerChecker runs), and its centre is
     * moved to the touch point before each test.
     */
    private Circle myCursorCircle = new Circle(0, 0, 0);
    private int myHalfTouchWidth;
 
    /**
     * Supplies the sprite collection walked by hit-testing and is passed to every animation change
     * made by the handlers.
     */
    private GameManager myManager;
    
    /**
     * Read on each update to learn whether the current screen suppresses keys.
     */
    private BasicCanvas myCanvas;

    /**
     * Rebuilds the cursor sprite first, then empties every finger's queue, drag target and
     * collision target.
     */
    public void clearState()
    {
        initPointerChecker();
        for (int i = 0; i < mTouchEventManagers.length; i++)
            mTouchEventManagers[i].clearState();
    }

    /**
     * Snapshots each finger's last handled event, newest queued event and started flag, so that
     * flushOnFreeze can put them back.
     */
    public final void prepareToFlushOnUnfreeze()
    {
        for (int i = 0; i < mTouchEventManagers.length; i++)
            mTouchEventManagers[i].prepareToFlushOnUnfreeze();
    }

    /**
     * Restores each finger's snapshot and asks its next update to end the active touch.
     */
    public final void flushOnFreeze()
    {
        for (int i = 0; i < mTouchEventManagers.length; i++)
            mTouchEventManagers[i].flushOnFreeze();
    }

    /**
     * Drives every finger in index order, so finger 0's handlers run before those of higher
     * fingers within the same frame.
     */
    @Override
    public final void update(long timeElapsed)
    {
        for (int i = 0; i < mTouchEventManagers.length; i++)
            mTouchEventManagers[i].update(timeElapsed);
    }

    /**
     * The handler itself never freezes: isFrozen always returns false and setFrozen ignores its
     * argument.
     */
    @Override
    public boolean isFrozen()
    {
        return false;
    }

    @Override
    public void setFrozen(boolean mode)
    {
    }

    /**
     * Looks up a sprite's touch flags by its first group id: group 11 maps to entry 0, and ids
     * below 11 or past the table's end yield 0, meaning the sprite listens to nothing.
     */
    private static final int getTouchFlags(BasicSprite bs)
    {
        int index = bs.myGroups[0] - 11;
        return (index < SPRITE_TOUCH_FLAGS.length && index >= 0)?SPRITE_TOUCH_FLAGS[index]:0;
    }

    /**
     * Scans every finger's stored drag UID, so that a sprite already captured by one finger is not
     * captured again by another; only the UIDs are compared.
     */
    private boolean isSpriteDragged(BasicSprite bs)
    {
        for (int i = 0; i < mTouchEventManagers.length; i++)
        {
            if (mTouchEventManagers[i].mySpriteToDropUid == bs.myUID)
                return true;
        }
        return false;
    }

    /**
     * Mutable event record. Ring buffer slots are allocated once and then overwritten through set
     * or by direct field writes, so anyone holding a reference to a slot sees later writes to that
     * slot.
     */
    static class TouchEvent
    {
        public int Type;
        public int X;
        public int Y;

        public void set(int x, int y, int type)
        {
            X = x;
            Y = y;
            Type = type;
        }
    }

    public static TouchEventHandler getInstance()
    {
        return myInstance;
    }

    /**
     * Returns null; this handler collects no profiling data.
     */
    public final String getProfilingStatistics()
    {
        return null;
    }

    /**
     * With two events per sequence the queue holds MAX_TOUCH_EVENTS = 4 events, and the ring
     * buffer gets one extra slot, 5 in all.
     */
    private final int MAX_TOUCH_EVENTS_PER_SEQUENCE = 2;
    private final int MAX_TOUCH_EVENTS = 2 * MAX_TOUCH_EVENTS_PER_SEQUENCE;

    /**
     * Per-finger queue and state machine: pushTouchEvent writes events under mSyncObject, update
     * reads them once per frame, and hit-testing and handler dispatch then run with this finger's
     * coordinates and drag target.
     */
    class TouchEventManager
    {
        /**
         * Guards the ring buffer, the counters and the sequence state shared by pushTouchEvent and
         * update; the handlers themselves run outside this lock.
         */
        private final Object mSyncObject = new Object();

        /**
         * True from processing a sequence's start until its end, so that a start is handled once
         * and moves and ends are handled only after a start.
         */
        private boolean mProcessedStart;
        /**
         * Set by flushOnFreeze; the next update consumes it to push a synthetic end.
         */
        private boolean mStartFlushing = false;
        /**
         * Most recent event popped from the ring; update keeps re-reading it on frames that bring
         * no new event.
         */
        private TouchEvent mLastHandledEvent;
        /**
         * Most recently written ring slot, which new input is compared with and merged into; null
         * when nothing has been queued since clearState.
         */
        private TouchEvent mPreviousTouchEvent;
        private TouchEvent mBackupLastHandledEvent = null;
        private TouchEvent mBackupPreviousTouchEvent = null;
        private boolean mBackupProcessedStart = false;
        /**
         * While true, pushTouchEvent drops all input; update sets it once keys are suppressed or a
         * flush runs, and clears it once the queue is empty.
         */
        private boolean mPauseFlushMode;
        private int myLastTouchX;
        private int myLastTouchY;
        /**
         * Sprite whose collision results myCheckedFlags and myCheckedCollisionResults currently
         * describe.
         */
        PhysicalSprite myPhysicalSpriteToTest;
        /**
         * Sprite captured for dragging at touch start, together with its UID at that moment; the
         * UID is compared later to detect that the object no longer holds the same sprite.
         */
        BasicSprite mySpriteToDrop;
        int mySpriteToDropUid;
        /**
         * Touch position in logical screen coordinates, clamped in updateTouchState; the world
         * fields hold the same point shifted by the viewport location.
         */
        private int myTouchX;
        private int myTouchY;
        private int myWorldTouchX;
        private int myWorldTouchY;
        /**
         * checkCollision reuses a result only when its bit is set in myCheckedFlags, reading the
         * hit from myCheckedCollisionResults; setSpriteForCollisionTest zeroes both.
         */
        private int myCheckedFlags = 0;
        private int myCheckedCollisionResults = 0;
        private boolean mTextBubbleProcessedStart = false;
        /**
         * Ring indices start at -1 and are pre-incremented modulo the buffer length, so the first
         * write and the first read both use slot 0.
         */
        private int mCurrentTouchEventWriteIndex = -1;
        private int mCurrentTouchEventReadIndex = -1;
        /**
         * mPendingTouchEvents counts slots written but not yet read; mPendingSequences adds one
         * for each queued start and subtracts one for each ended event that is read.
         */
        private int mPendingTouchEvents = 0;
        private int mPendingSequences = 0;
        private long mLastTouchTime = 0;
        private TouchEvent[] mTouchEventBuffer = new TouchEvent[MAX_TOUCH_EVENTS + 1];
        private TouchEvent mCurrentSequenceStartEvent = new TouchEvent();
        /**
         * Two accumulators of elapsed time while the finger moves, each paired with a sampled
         * position: slot 0 uses mEventPosition[0..1] with a period of 30, and slot 1 uses
         * mEventPosition[2..3] with a period of 16.
         */
        private long[] mEventTime = new long[2];
        private int[] mEventPosition = new int[4];
        /**
         * Zero-based finger index; handlers see it as (mFingerId + 1) * 2880 and as FingerId =
         * mFingerId + 1.
         */
        private int mFingerId;

        /**
         * All ring slots are allocated here, so pushing events later never allocates.
         */
        public TouchEventManager(int fingerId)
        {
            mFingerId = fingerId;
            for (int i = 0; i < mTouchEventBuffer.length; i++)
                mTouchEventBuffer[i] = new TouchEvent();
        }

        /**
         * Resets the queue to empty and forgets the current sequence, drag target and collision
         * target; mPauseFlushMode, mStartFlushing and the freeze snapshot are left unchanged.
         */
        public void clearState()
        {
            synchronized (mSyncObject)
            {
                mProcessedStart = false;
                mLastHandledEvent = null;
                mPreviousTouchEvent = null;
                mCurrentTouchEventWriteIndex = -1;
                mCurrentTouchEventReadIndex = -1;
                mPendingSequences = 0;
                mPendingTouchEvents = 0;
                mPreviousTouchEvent = null;
                setDraggedObject(null);
                setSpriteForCollisionTest(null);
            }
        }

        /**
         * Copies the three sequence fields; the snapshot holds references to ring slots, not
         * copies of the events.
         */
        public final void prepareToFlushOnUnfreeze()
        {
            synchronized (mSyncObject)
            {
                mBackupLastHandledEvent = mLastHandledEvent;
                mBackupPreviousTouchEvent = mPreviousTouchEvent;
                mBackupProcessedStart = mProcessedStart;
            }
        }

        /**
         * Restores the snapshot, drops the event references it held, and sets mStartFlushing so
         * that the next update pushes an end at the restored last position and enters pause mode.
         */
        public final void flushOnFreeze()
        {
            synchronized (mSyncObject)
            {
                mStartFlushing = true;
                mLastHandledEvent = mBackupLastHandledEvent;
                mPreviousTouchEvent = mBackupPreviousTouchEvent;
                mProcessedStart = mBackupProcessedStart;
                mBackupLastHandledEvent = null;
                mBackupPreviousTouchEvent = null;
            }
        }

        /**
         * Per-frame step. Under the lock it handles suppression and flushing, pops at most one
         * event and decides which event to process. Outside the lock it runs hit-test handlers and
         * then global handlers, and under the lock again it updates the sampled positions and the
         * last touch.
         */
        public final void update(long timeElapsed)
        {
            int touchEventToProcess = 0;
            synchronized (mSyncObject)
            {
                // Either the current screen suppresses keys or a flush was requested; in both
                // cases no event is processed this frame.
                if (myCanvas.getBasicScreen() != null && myCanvas.getBasicScreen().isSuppressKeys() || mStartFlushing)
                {
                    // end a pending touch while keys are suppressed or a flush was requested
                    if ((!mPauseFlushMode || mStartFlushing) &&
                        mLastHandledEvent != null)
                    {
                        // The end is only attempted on the first suppressed frame or when a flush
                        // is requested, and it goes through pushTouchEvent, so that method's
                        // filters still apply to it.
                        pushTouchEvent(mLastHandledEvent.X, mLastHandledEvent.Y, TouchEventHandler.TOUCH_EVENT_ENDED);
                    }
                    mStartFlushing = false;
                    // Pause mode makes pushTouchEvent discard input until the queue drains after
                    // suppression ends.
                    mPauseFlushMode = true;
                    return;
                }
                // Pause mode is left only once every queued event, including the synthetic end,
                // has been read.
                if (mPauseFlushMode && mPendingTouchEvents == 0)
                {
                    mPauseFlushMode = false;
                }
                // Pops one event if there is one; with none, the previous mLastHandledEvent and
                // screen coordinates stay in effect and only the world position is refreshed.
                updateTouchState();
                // Nothing has been read since clearState, so there is no sequence to process.
                if (mLastHandledEvent == null)
                    return;
                if (mLastHandledEvent.Type == TouchEventHandler.TOUCH_EVENT_STARTED)
                {
                    // A start stays as mLastHandledEvent across frames until another event is
                    // popped; the flag makes sure it is processed only once.
                    if (!mProcessedStart)
                    {
                        touchEventToProcess = TouchEventHandler.TOUCH_EVENT_STARTED;
                        mProcessedStart = true;
                        // Restarts both timers and samples from the new start position.
                        resetRepeatingEvents();
                    }
                } 
                else if (mLastHandledEvent.Type == TouchEventHandler.TOUCH_EVENT_MOVED) 
                {
                    // Time accumulates while the last event is a move, whether or not its start
                    // was processed.
                    updateRepeatingEvents(timeElapsed);
                    // A finger that has moved reports MOVED on every frame until another event
                    // arrives, not only on frames where new input is read.
                    if (mProcessedStart)
                    {
                        touchEventToProcess = TouchEventHandler.TOUCH_EVENT_MOVED;
                    }
                }
                // A separate if rather than else-if, because only the type matters here; an end
                // seen again on later frames is ignored because the flag was already cleared.
                if (mLastHandledEvent.Type == TouchEventHandler.TOUCH_EVENT_ENDED)
                {
                    if (mProcessedStart)
                    {
                        touchEventToProcess = TouchEventHandler.TOUCH_EVENT_ENDED;
                    }
                    mProcessedStart = false;
                }
                if (touchEventToProcess == 0) // nothing to handle yet
                    return;
            }
            // Handlers run outside the lock, so pushes can continue meanwhile. Sprite handlers run
            // before global ones, so a global end handler sees the state the sprite handler left,
            // such as an animation the sprite handler has just tested or changed.
            handleLocalEvents(touchEventToProcess);
            dispatchGlobalEvent(touchEventToProcess);
            synchronized (mSyncObject)
            {
                if (touchEventToProcess == TouchEventHandler.TOUCH_EVENT_MOVED)
                {
                    // After a processed move, timer 0 keeps only the remainder past 30 and records
                    // the current position; for example, 20 per frame gives 20, then 40, which
                    // becomes 10 together with a new sample.
                    if (mEventTime[0] >= 30)
                    {
                        mEventTime[0] %= 30;
                        mEventPosition[0] = myTouchX;
                        mEventPosition[1] = myTouchY;
                    }
                    // Timer 1 works the same way with a period of 16; the global move handler
                    // compares the touch against this sample.
                    if (mEventTime[1] >= 16)
                    {
                        mEventTime[1] %= 16;
                        mEventPosition[2] = myTouchX;
                        mEventPosition[3] = myTouchY;
                    }
                }
                // Keeps the position of the last processed frame; internalPushNewEvent also
                // overwrites these fields with the raw pushed coordinates.
                myLastTouchX = myTouchX;
                myLastTouchY = myTouchY;
            }
        }

        /**
         * Zeroes both timers and sets both samples to the current touch, so the first move after a
         * start is compared against the start point.
         */
        private void resetRepeatingEvents()
        {
            for (int i = 0; i < mEventTime.length; i++)
            {
                mEventTime[i] = 0;
                mEventPosition[i * 2] = myTouchX;
                mEventPosition[i * 2 + 1] = myTouchY;
            }
        }

        /**
         * Adds the frame time to both timers; they have no upper bound and are only reduced after
         * a processed move.
         */
        private void updateRepeatingEvents(long timeElapsed)
        {
            for (int i = 0; i < mEventTime.length; i++)
            {
                mEventTime[i] += timeElapsed;
            }
        }

        /**
         * Converts a popped event from internal to logical screen coordinates, clamping x to
         * 0..2304000 and y to 0..1382400.
         */
        private void updateTouchState()
        {
            TouchEvent event = popPendingEvent();
            if (event != null)
            {
                myTouchX = Math.min(2304000, Math.max(Defines.internalToLogicalX(event.X), 0));
                myTouchY = Math.min(1382400, Math.max(Defines.internalToLogicalY(event.Y), 0));
                mLastHandledEvent = event;
            }
            // The world position is recomputed every frame from the viewport, even without a new
            // event, so a stationary finger follows camera movement.
            myWorldTouchX = myTouchX + AbstractCanvas.WorldspaceViewport.Location.X;
            myWorldTouchY = myTouchY + AbstractCanvas.WorldspaceViewport.Location.Y;
        }

        /**
         * Runs handlers that react to this finger's event anywhere on screen. For each listed
         * group it visits every member visible to logic, sets Variables.firstSprite to it and
         * applies the group's rule; it then calls the SubFunctions_2 global handlers and finally
         * clears the local indicators.
         */
        private void dispatchGlobalEvent(int touchEvent)
        {
            final int __screenTouchX = myTouchX;
            final int __screenTouchY = myTouchY;
            final int __worldTouchX = myWorldTouchX;
            final int __worldTouchY = myWorldTouchY;
            // Equals 2880 only for finger index 0, which is why most rules below test __fingerId
            // == 2880.
            final int __fingerId = (mFingerId + 1) * 2880;
            // Published before any rule runs, so the handlers that are called can read the screen
            // touch position and the finger number.
            Variables.localIndicators.put(TOUCH_X_LOCAL_INDICATOR, Defines.unPrecise(myTouchX));
            Variables.localIndicators.put(TOUCH_Y_LOCAL_INDICATOR, Defines.unPrecise(myTouchY));
            Variables.localIndicators.put(FINGER_ID_LOCAL_INDICATOR, mFingerId + 1);
            
            // On an end, group 67 members still showing animation 34 are switched to sequence 3;
            // the sprite-level start handler for group 67 sets 34, so a press released anywhere
            // resets it.
            if (touchEvent == TOUCH_EVENT_ENDED) {
                BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[67].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                		Variables.firstSprite = __groupSprite1;
                		
                		if (__fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 34) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
                        }
                	}
                }
            }

            // On a start by finger 0, group 47 members take part in a two-tap test only when cloud
            // value 45 and the sprite's NumProp[7] both equal volatile value 20.
            if (touchEvent == TOUCH_EVENT_STARTED) {
                BasicSpriteLinkIterator __groupIterator2 = GameManager.groupsArray[47].linkIterator();
                while (__groupIterator2.hasNext()) {
                	BasicSprite __groupSprite2 = __groupIterator2.next();
                	if (GameManager.isVisibleToLogic(__groupSprite2, false)) {
                		Variables.firstSprite = __groupSprite2;
                		
                		if (__fingerId == 2880 && Variables.global_intCloud[45] == Variables.global_intVolatile[20] && Variables.firstSprite.NumProp[7] == Variables.global_intVolatile[20]) {
                            // NumProp[4] holds -2880 when no first tap is recorded; the first tap
                            // stores the total elapsed time there.
                            if (Variables.firstSprite.NumProp[4] == -2880L) {
                                Variables.firstSprite.NumProp[4] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
                            } else if (SuperMath.abs((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[4]) < 2592000L) {
                                CustomEventHandler._close__47(Variables.firstSprite);
                            } else {
                                // A second tap that comes too late clears the stored time instead
                                // of storing the new one, so the tap after it starts the test
                                // over.
                                Variables.firstSprite.NumProp[4] = -2880;
                            }
                        }
                	}
                }
            }
            
            // Group 24 uses the same release rule as group 67, turning animation 34 back into
            // sequence 3.
            if (touchEvent == TOUCH_EVENT_ENDED) {
                BasicSpriteLinkIterator __groupIterator3 = GameManager.groupsArray[24].linkIterator();
                while (__groupIterator3.hasNext()) {
                	BasicSprite __groupSprite3 = __groupIterator3.next();
                	if (GameManager.isVisibleToLogic(__groupSprite3, false)) {
                		Variables.firstSprite = __groupSprite3;
                		
                		if (__fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 34) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
                        }
                	}
                }
            }
            
            // Group 49 releases its slide only for the finger recorded at press time in
            // NumProp[1], which the press handler in dispatchLocalEvent sets to __fingerId; a
            // release anywhere on screen counts.
            if (touchEvent == TOUCH_EVENT_ENDED) {
				BasicSpriteLinkIterator __groupIterator4 = GameManager.groupsArray[49]
						.linkIterator();
				while (__groupIterator4.hasNext()) {
					BasicSprite __groupSprite4 = __groupIterator4.next();
					if (GameManager.isVisibleToLogic(__groupSprite4, false)) {
						Variables.firstSprite = __groupSprite4;

						if (Variables.firstSprite.NumProp[0] == 2880L
								&& __fingerId == Variables.firstSprite.NumProp[1]) {
							BasicSpriteLinkIterator __groupIterator5_1 = GameManager.groupsArray[4]
									.linkIterator();
							while (__groupIterator5_1.hasNext()) {
								BasicSprite __groupSprite5_1 = __groupIterator5_1.next();
								if (GameManager.isVisibleToLogic(__groupSprite5_1)) {
									Variables.groupElementIndex = __groupSprite5_1;

									CustomEventHandler.customEventArgs.put("on", 0L);
									CustomEventHandler._Slide__4(Variables.groupElementIndex, 0L);
								}
							}

							// Clears the flag that the group 49 press set to 2880.
							Variables.global_intVolatile[52] = 0;

							// -2880 marks that no finger holds this sprite, so a later end from
							// any finger no longer matches.
							Variables.firstSprite.NumProp[1] = -2880;
						}
					}
				}
            }
            
            // Group 48 mirrors group 49: the finger that pressed it ends the jump on group 4
            // members by passing 0.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator6 = GameManager.groupsArray[48].linkIterator();
                while (__groupIterator6.hasNext()) {
                	BasicSprite __groupSprite6 = __groupIterator6.next();
                	if (GameManager.isVisibleToLogic(__groupSprite6, false)) {
                		Variables.firstSprite = __groupSprite6;
                		
                		if (Variables.firstSprite.NumProp[0] == 2880L && __fingerId == Variables.firstSprite.NumProp[1]) {
        	                BasicSpriteLinkIterator __groupIterator3 = GameManager.groupsArray[4].linkIterator();
        					while (__groupIterator3.hasNext()) {
        						BasicSprite __groupSprite3 = __groupIterator3.next();
        	                	if (GameManager.isVisibleToLogic(__groupSprite3)) {
        	                		Variables.groupElementIndex = __groupSprite3;
        	                		
        	                    	CustomEventHandler.customEventArgs.put("on", 0L);
        	                        CustomEventHandler._Jump__4(Variables.groupElementIndex, 0L);
        	                	}
        	                }
        	                
        	                Variables.firstSprite.NumProp[1] = -2880;
                		}
                	}
                }
            }
            
            // Group 45: a release anywhere turns animation 34 back into 3; the sprite-level end
            // handler runs first and moves to the next level only while 34 is still shown.
            if (touchEvent == TOUCH_EVENT_ENDED) {
				BasicSpriteLinkIterator __groupIterator7 = GameManager.groupsArray[45]
						.linkIterator();
				while (__groupIterator7.hasNext()) {
					BasicSprite __groupSprite7 = __groupIterator7.next();
					if (GameManager.isVisibleToLogic(__groupSprite7, false)) {
						Variables.firstSprite = __groupSprite7;

						if (__fingerId == 2880
								&& Indicators.getSpriteAnimationId(Variables.firstSprite) == 34) {
							Actions.setAnimationSequence(myManager,
									Variables.firstSprite, 3);
						}
					}
				}
            }
            
            // Group 137: on release by finger 0, members that meet either of the two NumProp
            // conditions used by the press handler get sequence 3.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[137].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                    	
                    	if (__fingerId == 2880 && (Variables.firstSprite.NumProp[1] == Variables.global_intVolatile[19] && Variables.firstSprite.NumProp[2] == 2880L || Variables.firstSprite.NumProp[6] == Variables.global_intVolatile[19] && Variables.firstSprite.NumProp[2] == -2880L)) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
                        }
                	}
                }
            }
            
            // Group 44: this loop only leaves Variables.firstSprite at the last visible member and
            // changes no other state.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[44].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                	}
                }
            }
            
            // Group 139: a release by finger 0 turns animation 34 into sequence 14.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[139].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                    	
                    	if (__fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 34) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 14);
                        }
                	}
                }
            }
            
            // Group 142: if both this sprite's NumProp[2] and that of the first sprite in
            // InstProp[1] equal volatile value 19 (an empty collection counts as 0), NumProp[2] is
            // set to volatile value 20 and every visible linked sprite gets _deselect__139.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[142].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                    	
                    	if (__fingerId == 2880 && Variables.firstSprite.NumProp[2] == Variables.global_intVolatile[19] && (Variables.firstSprite.InstProp[1].retrieveFirstSprite() == null ? 0L : Variables.firstSprite.InstProp[1].retrieveFirstSprite().NumProp[2]) == Variables.global_intVolatile[19]) {
			                Variables.firstSprite.NumProp[2] = Variables.global_intVolatile[20];
			                {
			                    // The inner loop overwrites Variables.groupElementIndex, so it is
			                    // saved here and restored afterwards.
			                    BasicSprite __groupElementInstance = Variables.groupElementIndex;
			                    SpriteCollection __groupIndexCollection = Variables.firstSprite.InstProp[1];
			                    {
			                        BasicSpriteLinkIterator __groupIterator2 = __groupIndexCollection.getSpriteIterator();
			                        while (__groupIterator2.hasNext()) {
			                            Variables.groupElementIndex = __groupIterator2.next();
			                            if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			                                CustomEventHandler._deselect__139(Variables.groupElementIndex);
			                        }
			                    }
			                    Variables.groupElementIndex = __groupElementInstance;
			                }
                    	}
                	}
                }
            }
            
            // Group 52: a release anywhere turns animation 34 back into 3, after the sprite-level
            // end handler has had its chance to act on it.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[52].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                    	
                    	if (__fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 34) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
                        }
                	}
                }
            }
            
            // Group 188: a release anywhere cancels a press still showing animation 76 by
            // switching to sequence 20 and resetting NumProp[0] to volatile value 20, without the
            // act handler call that a release on the sprite would make.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[188].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                    	
                    	if (__fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 76) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 20);
                            Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[20];
                        }
                	}
                }
            }
            
            // Group 189 uses the same cancel rule as group 188.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[189].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                    	
                    	if (__fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 76) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 20);
                            Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[20];
                        }
                	}
                }
            }
            
            // The global move handler runs only when the screen position differs from the slot 1
            // sample, which is refreshed only after timer 1 reaches 16.
            if (touchEvent == TOUCH_EVENT_MOVED) {
                if (mEventPosition[2] != __screenTouchX || mEventPosition[3] != __screenTouchY) {
                    SubFunctions_2.__partialMethod8(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                }
            }

            // The global start and end handlers run for every processed event of their type,
            // whichever sprite, if any, was hit.
            if (touchEvent == TOUCH_EVENT_ENDED) {
                SubFunctions_2.__partialMethod19(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
            }
            
            if (touchEvent == TOUCH_EVENT_ENDED) {
                SubFunctions_2.__partialMethod30(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
            }

            if (touchEvent == TOUCH_EVENT_STARTED) {
                SubFunctions_2.__partialMethod32(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
            }

            if (touchEvent == TOUCH_EVENT_ENDED) {
                SubFunctions_2.__partialMethod34(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
            }
            
            // Group 254: this loop only leaves Variables.firstSprite at the last visible member.
            if (touchEvent == TOUCH_EVENT_ENDED) {
            	BasicSpriteLinkIterator __groupIterator1 = GameManager.groupsArray[254].linkIterator();
                while (__groupIterator1.hasNext()) {
                	BasicSprite __groupSprite1 = __groupIterator1.next();
                	if (GameManager.isVisibleToLogic(__groupSprite1, false)) {
                    	Variables.firstSprite = __groupSprite1;
                	}
                }
            }
            
            // Cleared so that values from this event cannot leak into handlers that run later.
            Variables.localIndicators.clear();
        }

        /**
         * Runs the group handlers of one hit or dragged sprite. Frozen sprites are skipped;
         * otherwise it publishes the touch indicators, sets Variables.firstSprite to the sprite
         * and walks its group ids from last to first, so a sprite in several groups gets each
         * group's handler.
         */
        private void dispatchLocalEvent(final BasicSprite bs, final int touchEvent)
        {
            if (bs.isFrozen())
                return;
            final int __screenTouchX = myTouchX;
            final int __screenTouchY = myTouchY;
            final int __worldTouchX = myWorldTouchX;
            final int __worldTouchY = myWorldTouchY;
            final int __fingerId = (mFingerId + 1) * 2880;
            Variables.localIndicators.put(TOUCH_X_LOCAL_INDICATOR, Defines.unPrecise(myTouchX));
            Variables.localIndicators.put(TOUCH_Y_LOCAL_INDICATOR, Defines.unPrecise(myTouchY));
            Variables.localIndicators.put(FINGER_ID_LOCAL_INDICATOR, mFingerId + 1);
            // Always true, so the group dispatch below always runs.
            boolean isAllowSpriteTouch = true;

            if (isAllowSpriteTouch)
            {
                // Set once before the loop; case 29 swaps it for one call and restores it, so the
                // remaining groups still act on this sprite.
                Variables.firstSprite = bs;
                for (int i = bs.myGroups.length - 1; i >= 0; i--)
                {
                    short __currentSpriteGroupId = bs.myGroups[i];
                    switch (__currentSpriteGroupId)
                    {
                    // Groups with SubFunctions_2 handlers receive the screen, world and encoded
                    // finger values; whether a start, an end or both are forwarded depends on the
                    // group.
                    case 253:
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod35(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod36(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 248:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod33(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 218:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod31(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 217:
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod29(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 216:
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod28(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 213:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod22(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 211:
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod21(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 209:
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod20(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 208:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod17(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod18(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 206:
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod15(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod16(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 204:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod14(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 202:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod13(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 199:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod12(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 198:
                        if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod9(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod10(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 197:
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            SubFunctions_2.__partialMethod11(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    // Groups 189 and 188 form a press-and-release button: a press by finger 0
                    // moves NumProp[0] from volatile value 20 to 19 and shows animation 76, and a
                    // release on the sprite while it holds 19 calls the act handler and restores
                    // value 20 with sequence 20.
                    case 189:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                // Touch position relative to the sprite's position; for example,
                                // world x 288000 minus sprite x 144000 gives 144000, which is
                                // published as 144000 / 2880 = 50.
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[20]) {
                                    Actions.setAnimationSequence(myManager, Variables.firstSprite, 76);
                                    Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[19];
                                }
                            }
                        }
                    	
                        if (touchEvent == TOUCH_EVENT_ENDED && __fingerId == 2880) {
                            final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                            final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                            Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                            Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                            if (Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[19]) {
                                CustomEventHandler._act__189(Variables.firstSprite);
                                Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[20];
                                Actions.setAnimationSequence(myManager, Variables.firstSprite, 20);
                            }
                        }
                        break;
                    case 188:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[20]) {
                                    Actions.setAnimationSequence(myManager, Variables.firstSprite, 76);
                                    Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[19];
                                }
                            }
                        }
                    	
                        if (touchEvent == TOUCH_EVENT_ENDED && __fingerId == 2880) {
                            final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                            final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                            Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                            Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                            if (Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[19]) {
                                CustomEventHandler._act__188(Variables.firstSprite);
                                Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[20];
                                Actions.setAnimationSequence(myManager, Variables.firstSprite, 20);
                            }
                        }
                        break;
                    // Group 142: a press by finger 0 is accepted only when the first linked sprite
                    // in InstProp[1] has NumProp[2] equal to volatile value 19, with 0 used for an
                    // empty collection.
                    case 142:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if ((Variables.firstSprite.InstProp[1].retrieveFirstSprite() == null ? 0L : Variables.firstSprite.InstProp[1].retrieveFirstSprite().NumProp[2]) == Variables.global_intVolatile[19]) {
			                        {
			                            // Each of these loops saves Variables.groupElementIndex,
			                            // overwrites it with each linked sprite for the called
			                            // handler, and restores it afterwards.
			                            BasicSprite __groupElementInstance = Variables.groupElementIndex;
			                            SpriteCollection __groupIndexCollection = Variables.firstSprite.InstProp[1];
			                            {
			                                BasicSpriteLinkIterator __groupIterator4 = __groupIndexCollection.getSpriteIterator();
			                                while (__groupIterator4.hasNext()) {
			                                    Variables.groupElementIndex = __groupIterator4.next();
			                                    if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			                                        CustomEventHandler._levelPressed__139(Variables.groupElementIndex);
			                                }
			                            }
			                            Variables.groupElementIndex = __groupElementInstance;
			                        }
			                        // Marks this sprite as pressed between the two notifications,
			                        // so _levelPressed__139 runs before the change and
			                        // _select__139 after it.
			                        Variables.firstSprite.NumProp[2] = 2880;
			                        {
			                            BasicSprite __groupElementInstance = Variables.groupElementIndex;
			                            SpriteCollection __groupIndexCollection = Variables.firstSprite.InstProp[1];
			                            {
			                                BasicSpriteLinkIterator __groupIterator5 = __groupIndexCollection.getSpriteIterator();
			                                while (__groupIterator5.hasNext()) {
			                                    Variables.groupElementIndex = __groupIterator5.next();
			                                    if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			                                        CustomEventHandler._select__139(Variables.groupElementIndex);
			                                }
			                            }
			                            Variables.groupElementIndex = __groupElementInstance;
			                        }
                                    // The press sound plays only when the press was accepted.
                                    Actions.playSoundAction(10, 138, 0, false);
                                }
                            }
                        }
                    	
                        // On release by finger 0, both this sprite and its first linked sprite
                        // must hold volatile value 19 in NumProp[2]; NumProp[2] then becomes
                        // volatile value 20 and every visible linked sprite gets
                        // _moveToLevel__139.
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.firstSprite.NumProp[2] == Variables.global_intVolatile[19] && (Variables.firstSprite.InstProp[1].retrieveFirstSprite() == null ? 0L : Variables.firstSprite.InstProp[1].retrieveFirstSprite().NumProp[2]) == Variables.global_intVolatile[19]) {
			                        Variables.firstSprite.NumProp[2] = Variables.global_intVolatile[20];
			                        {
			                            BasicSprite __groupElementInstance = Variables.groupElementIndex;
			                            SpriteCollection __groupIndexCollection = Variables.firstSprite.InstProp[1];
			                            {
			                                BasicSpriteLinkIterator __groupIterator6 = __groupIndexCollection.getSpriteIterator();
			                                while (__groupIterator6.hasNext()) {
			                                    Variables.groupElementIndex = __groupIterator6.next();
			                                    if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			                                        CustomEventHandler._moveToLevel__139(Variables.groupElementIndex);
			                                }
			                            }
			                            Variables.groupElementIndex = __groupElementInstance;
			                        }
                                }
                            }
                        }
                        break;
                    // Group 137 accepts a press or a release by finger 0 when NumProp[1] equals
                    // volatile value 19 with NumProp[2] == 2880, or when NumProp[6] equals it with
                    // NumProp[2] == -2880.
                    case 137:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if ((Variables.firstSprite.NumProp[1] == Variables.global_intVolatile[19] && Variables.firstSprite.NumProp[2] == 2880L) || (Variables.firstSprite.NumProp[6] == Variables.global_intVolatile[19] && Variables.firstSprite.NumProp[2] == -2880L)) {
                                    Actions.setAnimationSequence(myManager, Variables.firstSprite, 34);
                                    Actions.playSoundAction(10, 138, 0, false);
                                }
                            }
                        }
                    	
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if ((Variables.firstSprite.NumProp[1] == Variables.global_intVolatile[19] && Variables.firstSprite.NumProp[2] == 2880L) || (Variables.firstSprite.NumProp[6] == Variables.global_intVolatile[19] && Variables.firstSprite.NumProp[2] == -2880L)) {
                                    // NumProp[4] == 2880 selects volatile value 23 for NumProp[11]
                                    // of every visible group 44 member, and any other value
                                    // selects volatile value 22; the init handler then runs on
                                    // each member after all values are set.
                                    if (Variables.firstSprite.NumProp[4] == 2880L) {
                                        BasicSpriteLinkIterator __groupIterator7 = GameManager.groupsArray[44].linkIterator();
                                        while (__groupIterator7.hasNext()) {
                                        	BasicSprite __groupSprite7 = __groupIterator7.next();
                                        	if (GameManager.isVisibleToLogic(__groupSprite7)) {
                                                Variables.groupElementIndex = __groupSprite7;
                                                Variables.groupElementIndex.NumProp[11] = Variables.global_intVolatile[23];
                                            }
                                        }
                                    } else {
                                        BasicSpriteLinkIterator __groupIterator8 = GameManager.groupsArray[44].linkIterator();
                                        while (__groupIterator8.hasNext()) {
                                        	BasicSprite __groupSprite8 = __groupIterator8.next();
                                        	if (GameManager.isVisibleToLogic(__groupSprite8)) {
                                                Variables.groupElementIndex = __groupSprite8;
                                                Variables.groupElementIndex.NumProp[11] = Variables.global_intVolatile[22];
                                            }
                                        }
                                    }
                                    BasicSpriteLinkIterator __groupIterator9 = GameManager.groupsArray[44].linkIterator();
                                    while (__groupIterator9.hasNext()) {
                                    	BasicSprite __groupSprite9 = __groupIterator9.next();
                                    	if (GameManager.isVisibleToLogic(__groupSprite9)) {
                                            Variables.groupElementIndex = __groupSprite9;
                                            CustomEventHandler._initMoveLevelObjects__44(Variables.groupElementIndex);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // Group 109 is a horizontal slider handled only on drag events, only once
                    // timer 0 has reached 30, and only when the touch has moved since the last
                    // slot 0 sample.
                    case 109:
                        if (touchEvent == TOUCH_EVENT_DRAGGED) {
                            if (mEventTime[0] >= 30 && (mEventPosition[0] != __screenTouchX || mEventPosition[1] != __screenTouchY)) {
                                if (__fingerId == 2880) {
                                    final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                    final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                    Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                    Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                    // center the slider on the touch, clamped between NumProp[0] and NumProp[1]
                                    Actions.setPositionX(Variables.firstSprite, (int)(__worldTouchX - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
                                    // 2880L * width / 5760L is half the width, so position plus
                                    // half is the sprite's centre; the centre is pulled back to
                                    // NumProp[0] if it lies left of it and to NumProp[1] if it
                                    // lies right of it. For example, a width of 200 gives a half
                                    // of 100.
                                    if (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L < Variables.firstSprite.NumProp[0]) {
                                        Actions.setPositionX(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[0] - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
                                    }
                                    if (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L > Variables.firstSprite.NumProp[1]) {
                                        Actions.setPositionX(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[1] - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
                                    }
                                    // Animation 10 selects the sound volume, written to cloud
                                    // value 0; any other animation drives the music volume through
                                    // cloud value 1.
                                    if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 10) {
                                        // Maps the centre's share of the range to 0..288000 and
                                        // stores it; dividing by 2880 again gives 0..100 for the
                                        // volume. For example, range 0..1000 with centre 250 gives
                                        // 829440000 * 250 / 1000 / 2880 = 72000, and 72000 / 2880
                                        // = 25. This requires NumProp[1] to differ from
                                        // NumProp[0].
                                        Variables.global_intCloud[0] = (int)(829440000L * (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L - Variables.firstSprite.NumProp[0]) / ((long)Variables.firstSprite.NumProp[1] - Variables.firstSprite.NumProp[0]) / 2880L);
                                        Configuration.setSoundsVolume(Variables.global_intCloud[0] / 2880);
                                    } else {
                                        Variables.global_intCloud[1] = (int)(829440000L * (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L - Variables.firstSprite.NumProp[0]) / ((long)Variables.firstSprite.NumProp[1] - Variables.firstSprite.NumProp[0]) / 2880L);
                                        Configuration.setMusicVolume(Variables.global_intCloud[1] / 2880);
                                    }
                                }
                            }
                        }
                        break;
                    // Group 85 forwards a press and a release by finger 0 to every visible sprite
                    // in InstProp[1], but only while volatile value 82 is 0.
                    case 85:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							if (__fingerId == 2880)
							{
								final int ___ObjectTouchX = __worldTouchX
										- Indicators
												.getSpritePositionX(Variables.firstSprite);
								final int ___ObjectTouchY = __worldTouchY
										- Indicators
												.getSpritePositionY(Variables.firstSprite);
								Variables.localIndicators
										.put(OBJECT_TOUCH_X_LOCAL_INDICATOR,
												___ObjectTouchX
														/ 2880);
								Variables.localIndicators
										.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR,
												___ObjectTouchY
														/ 2880);
								if (Variables.global_intVolatile[82] == 0)
								{
									{
										BasicSprite __groupElementInstance = Variables.groupElementIndex;
										SpriteCollection __groupIndexCollection = Variables.firstSprite.InstProp[1];
										{
											BasicSpriteLinkIterator __groupIterator10 = __groupIndexCollection
													.getSpriteIterator();
											while (__groupIterator10.hasNext())
											{
												Variables.groupElementIndex = __groupIterator10
														.next();
												if (GameManager
														.isVisibleToLogic(Variables.groupElementIndex))
													CustomEventHandler._on_touch_start__24(Variables.groupElementIndex);
											}
										}
										Variables.groupElementIndex = __groupElementInstance;
									}
								}
							}
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							if (__fingerId == 2880)
							{
								final int ___ObjectTouchX = __worldTouchX
										- Indicators
												.getSpritePositionX(Variables.firstSprite);
								final int ___ObjectTouchY = __worldTouchY
										- Indicators
												.getSpritePositionY(Variables.firstSprite);
								Variables.localIndicators
										.put(OBJECT_TOUCH_X_LOCAL_INDICATOR,
												___ObjectTouchX
														/ 2880);
								Variables.localIndicators
										.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR,
												___ObjectTouchY
														/ 2880);
								if (Variables.global_intVolatile[82] == 0)
								{
									{
										BasicSprite __groupElementInstance = Variables.groupElementIndex;
										SpriteCollection __groupIndexCollection = Variables.firstSprite.InstProp[1];
										{
											BasicSpriteLinkIterator __groupIterator11 = __groupIndexCollection
													.getSpriteIterator();
											while (__groupIterator11.hasNext())
											{
												Variables.groupElementIndex = __groupIterator11
														.next();
												if (GameManager
														.isVisibleToLogic(Variables.groupElementIndex))
													CustomEventHandler._on_touch_end__24(Variables.groupElementIndex);
											}
										}
										Variables.groupElementIndex = __groupElementInstance;
									}
								}
							}
						}
                        break;
                    // Group 67: a press by finger 0 with NumProp[11] == 2880 shows animation 34
                    // and notifies every visible group 26 member.
                    case 67:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.firstSprite.NumProp[11] == 2880L) {
                                    Actions.setAnimationSequence(myManager, Variables.firstSprite, 34);
									BasicSpriteLinkIterator __groupIterator12 = GameManager.groupsArray[26].linkIterator();
									while (__groupIterator12.hasNext()) {
										BasicSprite __groupSprite12 = __groupIterator12.next();
	                                	if (GameManager.isVisibleToLogic(__groupSprite12)) {
                                            Variables.groupElementIndex = __groupSprite12;
                                            CustomEventHandler._button__26(Variables.groupElementIndex);
                                        }
									}
                                }
                            }
                        }
                    	
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                // Each of the two tests calls _Act__67 on its own, so when both
                                // hold, the handler runs twice.
                                if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 34) {
                                    CustomEventHandler._Act__67(Variables.firstSprite);
                                }
                                if (Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[41]) {
                                    CustomEventHandler._Act__67(Variables.firstSprite);
                                }
                            }
                        }
                        break;
                    // Group 52 shows animation 34 on a press only when volatile value 12 is 0 and
                    // value 2 is 2880; the release acts only if 34 is still shown, and the global
                    // end handler afterwards resets it to 3.
                    case 52:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                         		if (Variables.global_intVolatile[12] == 0 && Variables.global_intVolatile[2] == 2880L){
                         			Actions.setAnimationSequence(myManager, Variables.firstSprite, 34);
                         		}
                            }
                        }
                    	
                        if (touchEvent == TOUCH_EVENT_ENDED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
								if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 34)
								{
									CustomEventHandler._Act__52(Variables.firstSprite);
								}
                            }
                        }
                        break;
                    // Group 48 reacts to a press from any finger, not only finger 0. With
                    // NumProp[0] == 2880 it records the pressing finger in NumProp[1], then turns
                    // the slide off and the jump on for group 4 members; the global end handler
                    // releases it only for that same finger.
                    case 48:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							final int ___ObjectTouchX = __worldTouchX
									- Indicators
											.getSpritePositionX(Variables.firstSprite);
							final int ___ObjectTouchY = __worldTouchY
									- Indicators
											.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators
									.put(OBJECT_TOUCH_X_LOCAL_INDICATOR,
											___ObjectTouchX
													/ 2880);
							Variables.localIndicators
									.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR,
											___ObjectTouchY
													/ 2880);
							if (Variables.firstSprite.NumProp[0] == 2880L)
							{
								Variables.firstSprite.NumProp[1] = __fingerId;

								BasicSpriteLinkIterator __groupIterator13_1 = GameManager.groupsArray[4]
										.linkIterator();
								while (__groupIterator13_1.hasNext())
								{
									BasicSprite __groupSprite13_1 = __groupIterator13_1.next();
									if (GameManager
											.isVisibleToLogic(__groupSprite13_1))
									{
										Variables.groupElementIndex = __groupSprite13_1;

										CustomEventHandler.customEventArgs
												.put("on", 0L);
										CustomEventHandler._Slide__4(Variables.groupElementIndex, 0L);
									}
								}

								BasicSpriteLinkIterator __groupIterator13_2 = GameManager.groupsArray[4]
										.linkIterator();
								while (__groupIterator13_2.hasNext())
								{
									BasicSprite __groupSprite13_2 = __groupIterator13_2.next();
									if (GameManager
											.isVisibleToLogic(__groupSprite13_2))
									{
										Variables.groupElementIndex = __groupSprite13_2;

										CustomEventHandler.customEventArgs
												.put("on", 2880L);
										CustomEventHandler._Jump__4(Variables.groupElementIndex, 2880L);
									}
								}
							}
						}

                        break;
                    // Group 49 is the counterpart of group 48: it records the finger, raises
                    // volatile value 52, turns the slide on and turns the jump off.
                    case 49:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							final int ___ObjectTouchX = __worldTouchX
									- Indicators
											.getSpritePositionX(Variables.firstSprite);
							final int ___ObjectTouchY = __worldTouchY
									- Indicators
											.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators
									.put(OBJECT_TOUCH_X_LOCAL_INDICATOR,
											___ObjectTouchX
													/ 2880);
							Variables.localIndicators
									.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR,
											___ObjectTouchY
													/ 2880);
							if (Variables.firstSprite.NumProp[0] == 2880L)
							{
								Variables.firstSprite.NumProp[1] = __fingerId;

								Variables.global_intVolatile[52] = 2880;

								BasicSpriteLinkIterator __groupIterator14_1 = GameManager.groupsArray[4]
										.linkIterator();
								while (__groupIterator14_1.hasNext())
								{
									BasicSprite __groupSprite14_1 = __groupIterator14_1.next();
									if (GameManager
											.isVisibleToLogic(__groupSprite14_1))
									{
										Variables.groupElementIndex = __groupSprite14_1;

										CustomEventHandler.customEventArgs
												.put("on", 2880L);
										CustomEventHandler._Slide__4(Variables.groupElementIndex, 2880L);
									}
								}

								BasicSpriteLinkIterator __groupIterator14_2 = GameManager.groupsArray[4]
										.linkIterator();
								while (__groupIterator14_2.hasNext())
								{
									BasicSprite __groupSprite14_2 = __groupIterator14_2.next();
									if (GameManager
											.isVisibleToLogic(__groupSprite14_2))
									{
										Variables.groupElementIndex = __groupSprite14_2;

										CustomEventHandler.customEventArgs
												.put("on", 0L);
										CustomEventHandler._Jump__4(Variables.groupElementIndex, 0L);
									}
								}
							}
						}

                        break;
                    // Group 45: a press by finger 0 with NumProp[0] == 2880 shows animation 34,
                    // and a release on the sprite while 34 is shown requests the next level.
                    case 45:
						if (touchEvent == TOUCH_EVENT_STARTED && __fingerId == 2880)
						{
							final int ___ObjectTouchX = __worldTouchX
									- Indicators
											.getSpritePositionX(Variables.firstSprite);
							final int ___ObjectTouchY = __worldTouchY
									- Indicators
											.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators
									.put(OBJECT_TOUCH_X_LOCAL_INDICATOR,
											___ObjectTouchX
													/ 2880);
							Variables.localIndicators
									.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR,
											___ObjectTouchY
													/ 2880);
							if (Variables.firstSprite.NumProp[0] == 2880L)
							{
								Actions.setAnimationSequence(myManager,
										Variables.firstSprite, 34);
							}
						}
						if (touchEvent == TOUCH_EVENT_ENDED && __fingerId == 2880)
						{
							final int ___ObjectTouchX = __worldTouchX
									- Indicators
											.getSpritePositionX(Variables.firstSprite);
							final int ___ObjectTouchY = __worldTouchY
									- Indicators
											.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators
									.put(OBJECT_TOUCH_X_LOCAL_INDICATOR,
											___ObjectTouchX
													/ 2880);
							Variables.localIndicators
									.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR,
											___ObjectTouchY
													/ 2880);
							if (Indicators
									.getSpriteAnimationId(Variables.firstSprite) == 34)
							{
								BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(5760L), false, false);
							}
						}

                        break;
                    case 43:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod27(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 41:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod26(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 42:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod25(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 40:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod24(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    case 39:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod23(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    // Groups 38 down to 34 act on a press by finger 0 only when volatile values 77
                    // and 19 are equal, each calling its own handler on the visible members of
                    // group 194.
                    case 38:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.global_intVolatile[77] == Variables.global_intVolatile[19]) {
									BasicSpriteLinkIterator __groupIterator16 = GameManager.groupsArray[194].linkIterator();
									while (__groupIterator16.hasNext()) {
										BasicSprite __groupSprite16 = __groupIterator16.next();
	                                	if (GameManager.isVisibleToLogic(__groupSprite16)) {
                                            Variables.groupElementIndex = __groupSprite16;
                                        	CustomEventHandler._update_activation_on_game_launch__194(Variables.groupElementIndex);
                                        }
									}
                                }
                            }
                        }
                        break;
                    case 37:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.global_intVolatile[77] == Variables.global_intVolatile[19]) {
                                    // Group 37 raises cloud value 57 by 2880 before the handlers
                                    // read it, and group 36 lowers it by 2880.
                                    Variables.global_intCloud[57] = Variables.global_intCloud[57] + 2880;
									BasicSpriteLinkIterator __groupIterator23 = GameManager.groupsArray[194].linkIterator();
									while (__groupIterator23.hasNext()) {
										BasicSprite __groupSprite23 = __groupIterator23.next();
	                                	if (GameManager.isVisibleToLogic(__groupSprite23)) {
                                            Variables.groupElementIndex = __groupSprite23;
                                            CustomEventHandler._update_user_state_according_to_current_score__194(Variables.groupElementIndex);
                                        }
									}
                                }
                            }
                        }
                        break;
                    case 36:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.global_intVolatile[77] == Variables.global_intVolatile[19]) {
                                    Variables.global_intCloud[57] = Variables.global_intCloud[57] - 2880;
									BasicSpriteLinkIterator __groupIterator24 = GameManager.groupsArray[194].linkIterator();
									while (__groupIterator24.hasNext()) {
										BasicSprite __groupSprite24 = __groupIterator24.next();
	                                	if (GameManager.isVisibleToLogic(__groupSprite24)) {
                                            Variables.groupElementIndex = __groupSprite24;
                                            CustomEventHandler._update_user_state_according_to_current_score__194(Variables.groupElementIndex);
                                        }
									}
                                }
                            }
                        }
                        break;
                    case 35:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.global_intVolatile[77] == Variables.global_intVolatile[19]) {
									BasicSpriteLinkIterator __groupIterator17 = GameManager.groupsArray[194].linkIterator();
									while (__groupIterator17.hasNext()) {
										BasicSprite __groupSprite17 = __groupIterator17.next();
	                                	if (GameManager.isVisibleToLogic(__groupSprite17)) {
                                            Variables.groupElementIndex = __groupSprite17;
                                            CustomEventHandler._update_score_on_level_failed__194(Variables.groupElementIndex);
                                        }
									}
                                }
                            }
                        }
                        break;
                    case 34:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.global_intVolatile[77] == Variables.global_intVolatile[19]) {
									BasicSpriteLinkIterator __groupIterator19 = GameManager.groupsArray[194].linkIterator();
									while (__groupIterator19.hasNext()) {
										BasicSprite __groupSprite19 = __groupIterator19.next();
	                                	if (GameManager.isVisibleToLogic(__groupSprite19)) {
                                            Variables.groupElementIndex = __groupSprite19;
                                            CustomEventHandler._update_score_on_level_complete__194(Variables.groupElementIndex);
                                        }
									}
                                }
                            }
                        }
                        break;
                    // Group 29 acts on a release by finger 0 when NumProp[0] equals volatile value
                    // 19 and volatile value 84 is 0.
                    case 29:
                    	if (touchEvent == TOUCH_EVENT_ENDED) {
                            if (__fingerId == 2880) {
                                final int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
                                final int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
                                Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, ___ObjectTouchX / 2880);
                                Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, ___ObjectTouchY / 2880);
                                if (Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[19] && Variables.global_intVolatile[84] == 0) {
                                    // create the yes/no dialog sprite with the touched sprite as its father
                                    BasicSprite dialogSprite = LevelInitData.Instance.createAnimatableSprite(105, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[105], true);
                                    // Both globals are saved before the dialog is made current and
                                    // restored as soon as its handler returns.
                                    BasicSprite savedFirstSprite = Variables.firstSprite;
                                    BasicSprite savedFatherSprite = Variables.fatherSprite;
                                    Variables.fatherSprite = Variables.firstSprite;
                                    Variables.firstSprite = dialogSprite;
                                    LevelInitData.onNewSprite(dialogSprite);
                                    // The query type is read from the new dialog's NumProp[9]
                                    // after onNewSprite has run for it.
                                    CustomEventHandler.customEventArgs.put("query_type", (int)Variables.firstSprite.NumProp[9]);
                                    CustomEventHandler.customEventArgs.put("in_main_menu", 2880L);
                                    CustomEventHandler._yes_no_dlg__105(Variables.firstSprite, (int)Variables.firstSprite.NumProp[9], 2880L);
                                    Variables.firstSprite = savedFirstSprite;
                                    Variables.fatherSprite = savedFatherSprite;
									// Afterwards NumProp[0] of every visible group 24 member is
									// set to 0.
									BasicSpriteLinkIterator __groupIterator21 = GameManager.groupsArray[24].linkIterator();
									while (__groupIterator21.hasNext()) {
										BasicSprite __groupSprite21 = __groupIterator21.next();
	                                	if (GameManager.isVisibleToLogic(__groupSprite21)) {
                                            Variables.groupElementIndex = __groupSprite21;
                                            Variables.groupElementIndex.NumProp[0] = 0;
                                        }
									}
                                }
                            }
                        }
                        break;
                    case 11:
                    	if (touchEvent == TOUCH_EVENT_STARTED) {
                            SubFunctions_2.__partialMethod37(__screenTouchX, __screenTouchY, __worldTouchX, __worldTouchY, __fingerId);
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
            Variables.localIndicators.clear();
        }

        /**
         * Chooses the sprite for this finger's event: a start tests STARTED and DRAGGED, a move
         * only feeds the captured drag target, and an end first drops the drag target and then
         * tests ENDED. Hit-testing walks sprites front to back and stops at the first touchable
         * sprite the touch falls on.
         */
        private void handleLocalEvents(int touchEvent)
        {
            FixedPointZCollection sprites = myManager.mySprites;
            int flagsToTest = 0;
            if (touchEvent == TOUCH_EVENT_STARTED)
            {
                // 0x9 = STARTED | DRAGGED, so one press can both start-touch a sprite and capture
                // a drag target.
                flagsToTest = 0x9;
            } else if (touchEvent == TOUCH_EVENT_MOVED){
                if (mySpriteToDrop != null)
                {
                    // The stored UID must still match and the sprite must be alive; otherwise the
                    // target is dropped without a DROPPED event.
                    if (mySpriteToDropUid == mySpriteToDrop.myUID && !mySpriteToDrop.IsDying)
                    {
                        // Every frame of a processed move re-sends DRAGGED to the captured sprite,
                        // even when the finger stands still, because MOVED repeats each frame.
                        dispatchLocalEvent(mySpriteToDrop, TOUCH_EVENT_DRAGGED);
                    }else
                    {
                        mySpriteToDrop = null;
                    }
                }
            }else if (touchEvent == TOUCH_EVENT_ENDED){
                // The drop is dispatched before the hit test, so the dragged sprite receives
                // DROPPED even when the release lands on another sprite.
                dispatchDroppedEvent();
                // 0x4 = ENDED only.
                flagsToTest = 0x4;
            }
            
            if (flagsToTest != 0)
            {
                GenericIterator<BasicSprite> iter = sprites.frontToBackIterator();
                while (iter.hasNext())
                {
                    BasicSprite bs = iter.next();
                    PhysicalSprite ps = bs.myPhysicalSprite;
                    // Sprites that have no physical sprite, are dying, are hidden or are off
                    // screen neither receive events nor block the sprites behind them.
                    if (ps == null || bs.IsDying || !ps.IsVisible || !ps.isVisibleOnScreen()) // invisible or without graphics representation
                        continue;
                    
                    int spriteTouchFlags = getTouchFlags(bs);
                    // The high 16 bits are per-event accuracy bits; for example, a value of
                    // 0x10001 listens to STARTED (low bit 1) and tests it pixel-accurately (high
                    // bit 1).
                    int accuracyFlags = spriteTouchFlags >> 0x10;
                    
                    spriteTouchFlags &= 0xFFFF;
                    // A sprite that listens to nothing is skipped and does not block others.
                    if (spriteTouchFlags == 0)
                        continue;
                    // Events this sprite listens to that are still being sought; a bit is cleared
                    // from flagsToTest once its event has been delivered.
                    int spriteFlagToTest = spriteTouchFlags & flagsToTest;
                    // Resets the collision memo, so the STARTED and DRAGGED tests on this sprite
                    // share one box result when both use box accuracy.
                    setSpriteForCollisionTest(ps);
                    boolean isTouchHandled = false;
                    if (touchEvent == TOUCH_EVENT_STARTED)
                    {
                        
                    	// A hit marks the touch as handled even if the sprite does not listen to
                    	// STARTED, so any touchable sprite on top hides the ones behind it.
                    	if (checkCollision(accuracyFlags & TOUCH_EVENT_STARTED))
                        {
                            if ((spriteFlagToTest & TOUCH_EVENT_STARTED) != 0)
                            {
                                dispatchLocalEvent(bs, TOUCH_EVENT_STARTED);
                                flagsToTest &= ~TOUCH_EVENT_STARTED;
                            }
                            isTouchHandled = true;
                        }
                        // A sprite already captured by any finger cannot be captured again, and in
                        // that case this test does not count as a hit.
                        if (checkCollision(accuracyFlags & TOUCH_EVENT_DRAGGED) && !isSpriteDragged(bs))
                        {
                            if ((spriteFlagToTest & TOUCH_EVENT_DRAGGED) != 0)
                            {
                                flagsToTest &= ~TOUCH_EVENT_DRAGGED;
                                setDraggedObject(bs);
                            }
                            isTouchHandled = true;
                        }
                    }else if (touchEvent == TOUCH_EVENT_ENDED)
                    {
                        if (checkCollision(accuracyFlags & TOUCH_EVENT_ENDED))
                        {
                            if ((spriteFlagToTest & TOUCH_EVENT_ENDED) != 0)
                            {
                                dispatchLocalEvent(bs, TOUCH_EVENT_ENDED);
                                flagsToTest &= ~TOUCH_EVENT_ENDED;
                            }
                            isTouchHandled = true;
                        }
                    }
                    if (isTouchHandled)
                    {
                        // Ends the iteration on the collection before the loop is left early.
                        sprites.doneIterating();
                        break;
                    }
                }
            }
            // Leaves no collision target set between events.
            setSpriteForCollisionTest(null);
        }
        
        /**
         * Tests whether the touch falls on myPhysicalSpriteToTest. Accuracy 0 tests the cursor
         * circle against the sprite's LogicalBox and caches the result; any other value places the
         * cursor sprite under the touch and asks for a pixel-level test.
         */
        private boolean checkCollision(int accuracy)
        {
            boolean result = true;
            // Any non-zero accuracy bit selects the pixel-level path.
            boolean pixelLevel = (accuracy != 0);
            if (!pixelLevel)
            {
                if ((myCheckedFlags & COLLISION_BOX) != 0)
                {
                    result = ((myCheckedCollisionResults & COLLISION_BOX) != 0);
                } else
                {
                    // Static sprites are tested in screen coordinates, others in world coordinates
                    // by adding the viewport location.
                    if (myPhysicalSpriteToTest.IsStatic)
                    {
                        myCursorCircle.Center.assign(myTouchX, myTouchY);                    
                    } else
                    {
                        myCursorCircle.Center.assign(myTouchX + AbstractCanvas.WorldspaceViewport.Location.X, myTouchY + AbstractCanvas.WorldspaceViewport.Location.Y);
                    }
                    result = myPhysicalSpriteToTest.LogicalBox.collidesWith(myCursorCircle);
                    // Caches the box result for the next test on the same sprite.
                    myCheckedFlags |= COLLISION_BOX;
                    if (result)
                        myCheckedCollisionResults |= COLLISION_BOX;
                }
            } else
            {
                if ((myCheckedFlags & COLLISION_PIXEL) != 0) {
                    result = ((myCheckedCollisionResults & COLLISION_PIXEL) != 0);
                }else
                {
                    myCheckedCollisionResults |= COLLISION_PIXEL;
                    // Centres the cursor sprite on the world touch point, whether or not the
                    // sprite is static; for example, world (1000, 800) with half sizes (50, 30)
                    // places it at (950, 770).
                    myCursorSprite.setPositionPrecise(myWorldTouchX - myHalfTouchWidth, myWorldTouchY - myHalfTouchHeight);            
                    result = myPhysicalSpriteToTest.pixelLevelCollidesWith(myCursorSprite);
                    if (result)
                        myCheckedCollisionResults |= COLLISION_PIXEL;
                }
            }
            return result;
        }

        /**
         * Same lookup as the outer static getTouchFlags: first group id minus 11, with 0 outside
         * the table.
         */
        private int getTouchFlags(BasicSprite bs)
        {
            int index = bs.myGroups[0] - 11;
            return (index < SPRITE_TOUCH_FLAGS.length && index >= 0)?SPRITE_TOUCH_FLAGS[index]:0;
        }
        
        /**
         * Sends DROPPED once to the captured sprite if it is still the same live sprite, then
         * clears the capture.
         */
        private void dispatchDroppedEvent()
        {
            if (mySpriteToDrop == null || mySpriteToDrop.myUID != mySpriteToDropUid || mySpriteToDrop.IsDying)
                return;
            
            dispatchLocalEvent(mySpriteToDrop, TOUCH_EVENT_DROPPED);
            mySpriteToDrop = null;
            mySpriteToDropUid = -1;
        }
        
        /**
         * Captures a drag target and remembers its UID; passing null clears the target but keeps
         * the old UID.
         */
        private void setDraggedObject(BasicSprite bs)
        {
            mySpriteToDrop = bs;
            if (bs != null)
                mySpriteToDropUid = bs.myUID;
        }

        /**
         * Changing the target invalidates both memo masks.
         */
        private void setSpriteForCollisionTest(PhysicalSprite ps)
        {
            myPhysicalSpriteToTest = ps;
            myCheckedCollisionResults = 0;
            myCheckedFlags = 0;
        }

        /**
         * Queues one raw input event for this finger, merging it with or rewriting the newest
         * queued event, so that the ring holds short start-move-end sequences.
         */
        public void pushTouchEvent(int x, int y, int touchType)
        {
            synchronized (mSyncObject)
            {
                final long currTime = System.currentTimeMillis();
                final long l = currTime - mLastTouchTime;
                mLastTouchTime = currTime;
                // mPendingSequences counts queued starts not yet matched by an end that has been
                // read, so with two or more such sequences and an end as the newest event the
                // reader is behind, and new input is discarded.
                if ((mPendingSequences > 1 && mPreviousTouchEvent != null && mPreviousTouchEvent.Type == TOUCH_EVENT_ENDED) || mPauseFlushMode)
                {
                    // drop the touch while flushing or while more than one finished sequence is pending
                    return;
                }
                if (touchType == TOUCH_EVENT_STARTED)
                {
                    // A start is queued as a new event after nothing or after an end; after a move
                    // it is ignored.
                    if (mPreviousTouchEvent == null)
                    {
                        internalPushNewEvent(x, y, touchType);
                    } else if (mPreviousTouchEvent.Type == TOUCH_EVENT_ENDED)
                    {
                        internalPushNewEvent(x, y, touchType);
                    } else if (mPreviousTouchEvent.Type == TOUCH_EVENT_STARTED)
                    {
                        // a start without an end: overwrite it with a move to the new position
                        internalPushMergableEvent(x, y, TOUCH_EVENT_MOVED, false);
                    }
                } else
                {
                    // Moves and ends with no earlier event since clearState are ignored.
                    if (mPreviousTouchEvent != null)
                    {
                        if (touchType == TOUCH_EVENT_MOVED)
                        {
                            // Types 1 and 2, meaning the newest event is a start or a move.
                            if (mPreviousTouchEvent.Type <= TOUCH_EVENT_MOVED)
                            {
                                final int slotsRemaining = (MAX_TOUCH_EVENTS - mPendingTouchEvents);
                                // Squared dip distance against 240 squared, meaning more than 240
                                // dip; for example, deltas of 200 and 150 give 40000 + 22500 =
                                // 62500 > 57600 and split the sequence. At least two free slots
                                // are required so the end and the new start both fit.
                                if (slotsRemaining >= 2 && getDistanceFromEventInDip(x, y, mPreviousTouchEvent) > 240 * 240)
                                {
                                    // moved a big distance, so split this gesture into two touch sequences
                                    internalPushMergableEvent(mPreviousTouchEvent.X, mPreviousTouchEvent.Y, TOUCH_EVENT_ENDED, true);
                                    // just start from a new location
                                    internalPushNewEvent(x, y, TOUCH_EVENT_STARTED);
                                } else {
                                    // Consecutive moves collapse into one queued event holding the
                                    // latest position; a move after a start is queued separately
                                    // so that the start is kept.
                                    if (mPreviousTouchEvent.Type == TOUCH_EVENT_MOVED) {
                                        internalPushMergableEvent(x, y, touchType, false);
                                    } else {
                                        internalPushNewEvent(x, y, touchType);
                                    }
                                }
                            } else if (mPreviousTouchEvent.Type == TOUCH_EVENT_ENDED) {
                                // Here the newest event is an end, so the move is always queued as
                                // a new event.
                                if (mPreviousTouchEvent.Type == TOUCH_EVENT_MOVED) {
                                    internalPushMergableEvent(x, y, touchType, false);
                                } else {
                                    internalPushNewEvent(x, y, touchType);
                                }
                            }
                        } else if (touchType == TOUCH_EVENT_ENDED)
                        {
                            // Every type pushTouchEvent queues (1, 2 or 4) passes this test, so an
                            // end is always queued, even right after another end.
                            if (mPreviousTouchEvent.Type <= TOUCH_EVENT_ENDED) {
                                internalPushNewEvent(x, y, touchType);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Squared distance in dip between a raw point and an event; callers compare it with a
         * squared threshold, so no square root is needed.
         */
        private int getDistanceFromEventInDip(int x, int y, TouchEvent event)
        {
            int deltaX = Defines.toDip(SuperMath.abs(event.X - x));
            int deltaY = Defines.toDip(SuperMath.abs(event.Y - y));
            return deltaX * deltaX + deltaY * deltaY;
        }

        /**
         * Writes the next ring slot, first making room by reading away the oldest event when all
         * five slots are in use; a start also increments mPendingSequences.
         */
        private void internalPushNewEvent(int x, int y, int touchType)
        {
            myLastTouchX = x;
            myLastTouchY = y;
            if (mPendingTouchEvents == mTouchEventBuffer.length)
                popPendingEvent(); // ring is full: discard the oldest queued event to free its slot
            // For example, with length 5 the write index runs 0, 1, 2, 3, 4 and then wraps to 0.
            mCurrentTouchEventWriteIndex = (mCurrentTouchEventWriteIndex + 1) % mTouchEventBuffer.length;
            mPreviousTouchEvent = mTouchEventBuffer[mCurrentTouchEventWriteIndex];
            mPreviousTouchEvent.set(x, y, touchType);
            if (touchType == TOUCH_EVENT_STARTED) {
                mCurrentSequenceStartEvent.X = x;
                mCurrentSequenceStartEvent.Y = y;
            }
            mPendingTouchEvents++;
            if (touchType == TOUCH_EVENT_STARTED) {
                mPendingSequences++;
            }
        }

        /**
         * Rewrites the newest queued event in place while it is still unread, changing its type
         * only when forceTypeOverride is set. With an empty queue the newest slot has already been
         * read, so it is left alone and a new event is queued instead.
         */
        private void internalPushMergableEvent(int x, int y, int touchType, boolean forceTypeOverride)
        {
            if (mPendingTouchEvents > 0)
            {
                mPreviousTouchEvent.X = x;
                mPreviousTouchEvent.Y = y;
                if (forceTypeOverride) {
                    mPreviousTouchEvent.Type = touchType;
                }
                if (mPreviousTouchEvent.Type == TOUCH_EVENT_STARTED)
                {
                    mCurrentSequenceStartEvent.X = mPreviousTouchEvent.X;
                    mCurrentSequenceStartEvent.Y = mPreviousTouchEvent.Y;
                }
            } else
            {
                internalPushNewEvent(x, y, touchType);
            }            
        }
        
        /**
         * Reads the oldest unread slot, or returns null when there is none; reading an ended event
         * closes one pending sequence.
         */
        private TouchEvent popPendingEvent()
        {
            synchronized (mSyncObject)
            {
                if (mPendingTouchEvents == 0)
                    return null;
                mCurrentTouchEventReadIndex = (mCurrentTouchEventReadIndex + 1) % mTouchEventBuffer.length;
                TouchEvent event = mTouchEventBuffer[mCurrentTouchEventReadIndex];
                mPendingTouchEvents--;
                if (event.Type == TOUCH_EVENT_ENDED)
                {
                    mPendingSequences--;
                }
                return mTouchEventBuffer[mCurrentTouchEventReadIndex];
            }
        }
    }

    /**
     * Field initialisers, including the eight-element mTouchEventManagers array declared further
     * down, run before this body, so the array exists when the loop fills it.
     */
    public TouchEventHandler(BasicCanvas canvas, GameManager manager)
    {
        myManager = manager;
        myCanvas = canvas;
        myInstance = this;
        for (int i = 0; i < mTouchEventManagers.length; i++)
            mTouchEventManagers[i] = new TouchEventManager(i);
    }

    /**
     * Routes raw input to the manager for that finger; finger indexes of 8 or more are ignored.
     */
    public void pushTouchEvent(int x, int y, int touchType, int fingerIndex)
    {
        if (fingerIndex < mTouchEventManagers.length)
            mTouchEventManagers[fingerIndex].pushTouchEvent(x, y, touchType);
    }
    
    /**
     * Eight fingers are tracked, and the manager at position i is built with finger index i.
     */
    private TouchEventManager[] mTouchEventManagers = new TouchEventManager[8];
    
    /**
     * Picks the cursor descriptor whose physical size best matches 690, then replaces the pooled
     * cursor sprite and sets the half sizes and circle radius that checkCollision uses.
     */
    private void initPointerChecker()
    {
        int[] touchDesc = mTouchTesterDescriptors[0];
        // A lower score wins; ties keep the earlier row, and row 0 is the fallback.
        int currentScore = Integer.MAX_VALUE;
        final int dpi = AbstractCanvas.DPI;
        for (int i = 0; i < mTouchTesterDescriptors.length; i++)
        {
            // Computed as unPrecise(logical size) * ratio / DPI in int arithmetic, so the division
            // truncates last.
            int spritePhysWidth = Defines.unPrecise(mTouchTesterDescriptors[i][TOUCH_TESTER_LOGICAL_WIDTH]) * (int)Defines.InternalToLogicalWidthRatio / dpi;
            int spritePhysHeight = Defines.unPrecise(mTouchTesterDescriptors[i][TOUCH_TESTER_LOGICAL_HEIGHT]) * (int)Defines.InternalToLogicalHeightRatio / dpi;
            // The score is the smaller of the width gap and the height gap from 690; for example,
            // a physical size of 700 by 400 scores min(10, 290) = 10.
            int score = Math.min(SuperMath.abs(2 * TOUCH_TESTER_RADIUS - spritePhysWidth),
                                 SuperMath.abs(2 * TOUCH_TESTER_RADIUS - spritePhysHeight));
            if (score < currentScore)
            {                
                touchDesc = mTouchTesterDescriptors[i];
                currentScore = score;
            }
        }
        // Returns the previous cursor's movable and physical sprites to their pools before taking
        // new ones, so repeated clearState calls do not hold on to old cursors.
        if (myCursorSprite != null)
        {
            if (myCursorSprite.myMovableSprite != null)
            {
                MemorySupport.Game.MovableSprites.recycle(myCursorSprite.myMovableSprite);
            }
            MemorySupport.Game.PhysicalSprites.recycle(myCursorSprite);
            myCursorSprite = null;
        }
        MovableSprite movableSprite = MemorySupport.Game.MovableSprites.get();
        movableSprite.initMovableSprite(touchDesc[TOUCH_TESTER_SPRITE_ID], touchDesc[TOUCH_TESTER_ANIMATION_ID], null);
        myCursorSprite = MemorySupport.Game.PhysicalSprites.get();
        myCursorSprite.initPhysicalSprite(movableSprite, touchDesc[TOUCH_TESTER_LOGICAL_WIDTH], touchDesc[TOUCH_TESTER_LOGICAL_HEIGHT], 0, 0, null, false);
        // For example, a 100 by 60 descriptor gives halves of 50 and 30 and a circle radius of 50.
        myHalfTouchWidth = touchDesc[TOUCH_TESTER_LOGICAL_WIDTH] / 2;
        myHalfTouchHeight = touchDesc[TOUCH_TESTER_LOGICAL_HEIGHT] / 2;
        myCursorCircle.Radius = Math.max(myHalfTouchWidth, myHalfTouchHeight);
    }
}
