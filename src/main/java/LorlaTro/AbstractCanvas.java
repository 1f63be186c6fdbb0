package LorlaTro;

import java.util.Stack;

import LorlaTro.events.BackButtonEventHandler;
import LorlaTro.events.KeyPressEventHandler;
import LorlaTro.events.TouchEventHandler;
import LorlaTro.menus.BasicScreen;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.AlignedBox;

import com.norrolio.platform.Platform;
import com.norrolio.render.Canvas;
import com.norrolio.render.Graphics;

/**
 * The game loop and the screen stack. One game thread, started by start(), runs every tick:
 * the updatables in the order they were pushed, the top screen's logic, afterLogicRun, then the
 * scene and the visible screens are painted and flushed. Input arrives on the UI thread and is
 * queued for the game thread; the renderer's readiness drives hideNotify/showNotify.
 */
public abstract class AbstractCanvas implements Runnable {
    /** Internal screen size in pixels, set by sizeChanged. */
    public static int InternalWidth = 0;
    public static int InternalHeight = 0;
    /** Screen density; the activity may set the device's before the surface is created. */
    public static int DPI = Defines.DIP;
    /** The camera rectangle in logical units: 800 x 480 scaled by PRECISION. */
    public static final AlignedBox WorldspaceViewport = new AlignedBox();
    static {
        WorldspaceViewport.Size.Width = 800 * Defines.PRECISION;
        WorldspaceViewport.Size.Height = 480 * Defines.PRECISION;
    }

    public static int myScore = 0;
    public static int myLives = 0;

    /**
     * Target length of a tick in ms; a tick that runs longer is followed by a 1 ms sleep, never a
     * 0 ms one.
     */
    private static final int FRAME_TIME = 16;
    /** Longest step passed to the updatables, so a stall does not become one huge jump. */
    private static final int MAX_FRAME_TIME = 100;
    /**
     * Bound in ms on each wait while paused or hidden; the wait for the surface size polls at half
     * of it, 25 ms.
     */
    private static final int IDLE_WAIT = 50;
    private static final int POINTER_PRESSED = 0;
    private static final int POINTER_DRAGGED = 1;
    private static final int POINTER_RELEASED = 2;
    /**
     * The queue holds at most 64 pointer events, three ints each, so 192 ints.
     */
    private static final int MAX_POINTER_EVENTS = 64;

    protected volatile Canvas myCanvas;
    protected Graphics myBackBuffer;
    /** Updated each tick in push order. */
    protected final Stack<IUpdatable> myUpdatables = new Stack<IUpdatable>();
    protected final Object myPauseMonitor = new Object();
    protected final Object myExitMonitor = new Object();
    protected volatile boolean myIsPaused = false;
    /**
     * Consumed at the start of the next tick, which then restarts the frame clock.
     */
    protected volatile boolean myIsGainVisibility = false;
    protected volatile boolean myExitingGame = false;
    protected volatile boolean myExitedGame = false;

    /** Game time in ms since the room was entered. */
    public int myTotalTimeElapsed = 0;
    protected long myLastUpdateTime = 0;
    protected int myLogicalIterationsInLevel = 0;

    private Thread myThread;
    private volatile boolean myMenuEventRequested = false;
    /**
     * Starts with room for four screens and doubles when full.
     */
    private BasicScreen[] myScreens = new BasicScreen[4];
    private int myScreenCount = 0;
    /** The screen that got the current press; drags and the release go only to it. */
    private BasicScreen myPointerScreen;
    /**
     * Keys held at the previous tick; a key counts as pressed only on the tick its bit first
     * appears.
     */
    private int myLastKeyMask = 0;
    // {type, x, y} per event, filled on the UI thread
    private final int[] myPointerEvents = new int[MAX_POINTER_EVENTS * 3];
    private int myPointerEventCount = 0;

    protected AbstractCanvas(Canvas canvas) {
        myCanvas = canvas;
    }

    /** Attaches the surface of a recreated view. */
    protected final void setCanvas(Canvas canvas) {
        myCanvas = canvas;
    }

    protected abstract void hideNotify();

    /** Called each time the renderer becomes ready, the first time included. */
    protected abstract void showNotify();

    /** Builds what the menus share; runs on the game thread before the first room. */
    protected abstract void initMenusCommonComponents();

    protected abstract void afterLogicRun();

    /** Paints the scene; the screens are painted over it afterwards. */
    public abstract void paintOnBuffer(Graphics g);

    /** The MENU key, delivered on the game thread. */
    public abstract void onEnterMenuEvent();

    public abstract void setNextLevel(int nextLevel);

    /** While the in-game menu is open the room does not advance. */
    public abstract boolean isIngameMenuVisible();

    /**
     * Starts the game thread, or a new one when the game was exited and the activity is launched
     * again in the same process.
     */
    public final synchronized void start() {
        // A loop that has ended (myExitedGame) is replaced, so calling start twice on a running
        // game starts nothing.
        if (myThread == null || myExitedGame) {
            myExitingGame = false;
            myExitedGame = false;
            myThread = new Thread(this, "GameLoop");
            myThread.start();
        }
    }

    public final void run() {
        // Nothing is built before the surface size is known.
        while (InternalWidth <= 0 && !myExitingGame) {
            // Polls every 25 ms; an exit request also ends this wait, and then no room is built.
            sleep(IDLE_WAIT / 2);
        }
        if (!myExitingGame) {
            initMenusCommonComponents();
            // Room 1, the splash, comes first (through the loading room); it goes on to room 2.
            setNextLevel(1);
            myLastUpdateTime = System.currentTimeMillis();
        }
        boolean rendererReady = false;
        while (!myExitingGame) {
            // Read once per iteration, because setCanvas may swap the surface from the UI thread
            // mid-loop.
            Canvas canvas = myCanvas;
            canvas.handleGraphicsEvents();
            // Only a change is acted on, so each readiness switch calls showNotify or hideNotify
            // exactly once.
            if (canvas.isRendererReady() != rendererReady) {
                rendererReady = !rendererReady;
                if (rendererReady) {
                    showNotify();
                } else {
                    hideNotify();
                }
            }
            if (!rendererReady || myIsPaused) {
                // Resuming is seen by polling the renderer, so the wait is bounded.
                synchronized (myPauseMonitor) {
                    try {
                        myPauseMonitor.wait(IDLE_WAIT);
                    } catch (InterruptedException e) {
                    }
                }
                continue;
            }
            long frameStart = System.currentTimeMillis();
            tick();
            // A 10 ms tick sleeps 6 ms; a 20 ms tick gives a negative value and sleeps 1 ms.
            long left = FRAME_TIME - (System.currentTimeMillis() - frameStart);
            sleep(left > 0 ? left : 1);
        }
        // Set before the notify so a thread woken on myExitMonitor already sees the loop as ended.
        myExitedGame = true;
        synchronized (myExitMonitor) {
            myExitMonitor.notifyAll();
        }
    }

    private void tick() {
        long now = System.currentTimeMillis();
        // The time spent hidden is dropped instead of passed on as one step.
        if (myIsGainVisibility) {
            myIsGainVisibility = false;
            myLastUpdateTime = now;
        }
        long elapsed = now - myLastUpdateTime;
        // A clock that goes backwards gives a step of 0; a 2 s stall gives a step of 100 ms.
        if (elapsed < 0) {
            elapsed = 0;
        } else if (elapsed > MAX_FRAME_TIME) {
            elapsed = MAX_FRAME_TIME;
        }
        myLastUpdateTime = now;

        if (myMenuEventRequested) {
            myMenuEventRequested = false;
            onEnterMenuEvent();
        }
        dispatchInput();
        // Read after the MENU key and input are handled, so a menu opened in this tick already
        // holds the room.
        boolean held = isIngameMenuVisible();
        if (!held) {
            myTotalTimeElapsed += (int) elapsed;
        }

        // Under the in-game menu only input is handled: touches are flushed, keys reach the menu
        // and back closes it.
        for (int i = 0; i < myUpdatables.size(); i++) {
            // size() is read on every pass, so an updatable pushed during update is updated in the
            // same tick.
            IUpdatable updatable = myUpdatables.get(i);
            if (!updatable.isFrozen() && (!held || updatable instanceof TouchEventHandler
                    || updatable instanceof KeyPressEventHandler || updatable instanceof BackButtonEventHandler)) {
                updatable.update(elapsed);
            }
        }
        BasicScreen screen = getBasicScreen();
        if (screen != null) {
            screen.doLogic(elapsed);
        }
        afterLogicRun();

        // The back buffer is obtained by the first room change, which runs in afterLogicRun.
        Graphics g = myBackBuffer;
        if (g != null) {
            paintOnBuffer(g);
            for (int i = 0; i < myScreenCount; i++) {
                myScreens[i].paint(g);
            }
            g.flushPendingGraphics();
            myCanvas.flushGraphics();
        }
        // Counted on every tick, including ticks under the in-game menu and ticks with no back
        // buffer.
        myLogicalIterationsInLevel++;
    }

    /** Hands the queued pointer events and the newly pressed keys to the top screen. */
    private void dispatchInput() {
        while (true) {
            int type, x, y;
            synchronized (myPointerEvents) {
                if (myPointerEventCount == 0) {
                    break;
                }
                // Oldest first: the head is taken and the rest shifted down while the lock is
                // held.
                type = myPointerEvents[0];
                x = myPointerEvents[1];
                y = myPointerEvents[2];
                myPointerEventCount--;
                System.arraycopy(myPointerEvents, 3, myPointerEvents, 0, myPointerEventCount * 3);
            }
            // Looked up per event, because handling one event may push or pop screens.
            BasicScreen screen = getBasicScreen();
            if (type == POINTER_PRESSED) {
                myPointerScreen = screen;
                if (screen != null) {
                    screen.pointerPressed(x, y);
                }
            } else if (screen != null && screen == myPointerScreen) {
                if (type == POINTER_DRAGGED) {
                    screen.pointerDragged(x, y);
                } else {
                    myPointerScreen = null;
                    screen.pointerReleased(x, y);
                }
            }
        }
        int keys = Defines.KeyMask;
        // Only newly set bits: last 0b0101 and now 0b0110 give 0b0010.
        int pressed = keys & ~myLastKeyMask;
        myLastKeyMask = keys;
        BasicScreen screen = getBasicScreen();
        if (pressed != 0 && screen != null) {
            screen.keysPressed(pressed);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }

    /** UI thread: the surface got a size that fits the orientation. */
    public void sizeChanged(int width, int height) {
        InternalWidth = width;
        InternalHeight = height;
        Defines.updateLogicalToInternalRatios();
    }

    /** Coordinates are internal pixels; only the first finger reaches the screens. */
    public void pointerPressed(int x, int y, int pointerId) {
        pointerEvent(POINTER_PRESSED, x, y, pointerId, TouchEventHandler.TOUCH_EVENT_STARTED);
    }

    public void pointerReleased(int x, int y, int pointerId) {
        pointerEvent(POINTER_RELEASED, x, y, pointerId, TouchEventHandler.TOUCH_EVENT_ENDED);
    }

    public void pointerDragged(int x, int y, int pointerId) {
        pointerEvent(POINTER_DRAGGED, x, y, pointerId, TouchEventHandler.TOUCH_EVENT_MOVED);
    }

    private void pointerEvent(int type, int x, int y, int pointerId, int touchType) {
        // Finger 0 alone is queued for the screens; every finger goes on to TouchEventHandler
        // below.
        if (pointerId == 0) {
            synchronized (myPointerEvents) {
                // A full queue drops a new move; a press or release replaces the newest event.
                if (myPointerEventCount == MAX_POINTER_EVENTS && type != POINTER_DRAGGED) {
                    myPointerEventCount--;
                }
                if (myPointerEventCount < MAX_POINTER_EVENTS) {
                    int at = myPointerEventCount * 3;
                    myPointerEvents[at] = type;
                    myPointerEvents[at + 1] = x;
                    myPointerEvents[at + 2] = y;
                    myPointerEventCount++;
                }
            }
        }
        // The game's touch rules have their own per-finger queues; they skip touches while the
        // top screen suppresses keys.
        TouchEventHandler touches = TouchEventHandler.getInstance();
        if (touches != null) {
            touches.pushTouchEvent(x, y, touchType, pointerId);
        }
    }

    /** UI thread: the MENU key; handled at the start of the next tick. */
    public void onPauseEvent() {
        myMenuEventRequested = true;
    }

    /** The room is ready to run: the time spent building it is not game time. */
    public void returnFromPause() {
        myLastUpdateTime = System.currentTimeMillis();
    }

    protected void clearKeyPresses() {
        Defines.KeyMask = 0;
        Defines.UpcomingKeyMask = 0;
        // All three are cleared together so the next tick sees no press left over from the old
        // state.
        myLastKeyMask = 0;
    }

    /** Screens live on the game thread. A null screen is ignored. */
    public void pushScreen(BasicScreen screen) {
        if (screen == null) {
            return;
        }
        if (myScreenCount == myScreens.length) {
            // Doubling: 4, 8, 16 slots.
            BasicScreen[] screens = new BasicScreen[myScreenCount * 2];
            System.arraycopy(myScreens, 0, screens, 0, myScreenCount);
            myScreens = screens;
        }
        myScreens[myScreenCount++] = screen;
    }

    public void popScreen() {
        if (myScreenCount > 0) {
            // The slot is cleared so the popped screen is no longer referenced from here.
            myScreens[--myScreenCount] = null;
        }
    }

    public void clearScreens() {
        while (myScreenCount > 0) {
            myScreens[--myScreenCount] = null;
        }
        // A drag or release after this finds no press owner and is dropped.
        myPointerScreen = null;
    }

    /** The top screen, or null. */
    public BasicScreen getBasicScreen() {
        return myScreenCount > 0 ? myScreens[myScreenCount - 1] : null;
    }

    /** The score is precise (2880 per point). */
    public static void setScore(int score) {
        myScore = score;
    }

    public static int getUnprecisedScore() {
        return Defines.unPrecise(myScore);
    }

    /** Sends the cloud values as tags, one per slot, in whole units: {"cloud0":100,...}. */
    protected void sendPushwooshCustomTags() {
        int[] cloud = Variables.global_intCloud;
        StringBuilder tags = new StringBuilder("{");
        for (int i = 0; i < cloud.length; i++) {
            if (i > 0) {
                tags.append(',');
            }
            // Two slots give {"cloud0":a,"cloud1":b}; an empty array gives {}.
            tags.append("\"cloud").append(i).append("\":").append(Defines.unPrecise(cloud[i]));
        }
        tags.append('}');
        Platform.getFactory().getPlayscape().sendPushwooshCustomTags(tags.toString());
    }
}
