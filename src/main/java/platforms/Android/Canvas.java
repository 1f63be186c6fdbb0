/*
 * Android SurfaceView that connects the surface lifecycle, key presses and touches to the
 * GraphicsEx renderer and the BasicCanvas game logic. The game logic is created and started once,
 * on the first surfaceCreated, and touches are dropped until then. Each instance takes a new ID
 * from a static counter, so only the most recently constructed Canvas tells GraphicsEx that its
 * surface is gone. Touch events pass through a dispatcher chosen by API level, which converts
 * screen coordinates with Defines.screenToInternal before calling the logic's pointer methods.
 */
package platforms.Android;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import platforms.base.GraphicsEx;

public class Canvas extends SurfaceView implements SurfaceHolder.Callback, com.norrolio.render.Canvas {
    /**
     * Incremented on each construction and compared with mCurrentSurfaceId in surfaceDestroyed.
     */
    private static int sLastSurfaceId = 0;
    private GraphicsEx mGraphics;
    private SurfaceHolder mHolder;
    private BasicCanvas mLogic;
    private boolean mStarted;
    private TouchDispatcher mTouchDispatcher;
    private int mCurrentSurfaceId = 0;
    private boolean mIsTracking = false;
    /**
     * The declared activity orientation; surfaceChanged compares it with the reported surface
     * size.
     */
    private int mOrientation = 1;
    private Context mContext;

    public Canvas(Context context) {
        super(context);
        mContext = context;

        sLastSurfaceId++;
        mCurrentSurfaceId = sLastSurfaceId;
        createTouchDispatcher();
        init();
        setFocusableInTouchMode(true);
        requestFocus();

        try {

            // Reads the declared screen orientation of the LorlaTro_2 activity; if the lookup
            // fails mOrientation stays 1.
            PackageManager lPackageManager = context.getPackageManager();
            if (lPackageManager != null) {
                String activityName = LorlaTro_2.class.getName();
                ComponentName lComponent = new ComponentName(context, activityName);
                ActivityInfo lActivityInfo = lPackageManager.getActivityInfo(lComponent, 0);
                if (lActivityInfo != null) {
                    mOrientation = lActivityInfo.screenOrientation;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    private void createTouchDispatcher() {
        // Build.VERSION.SDK is a string, so it is parsed; API levels below ECLAIR get the
        // single-pointer dispatcher.
        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR) {
            mTouchDispatcher = new CupcakeTouchDispatcher();
        } else {
            mTouchDispatcher = new EclairTouchDispatcher();
        }
    }

    private void init() {
        mHolder = getHolder();
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);

        mGraphics = GraphicsEx.getInstance();
        // GraphicsEx starts out without a surface; surfaceCreated later calls onSurfaceCreated.
        mGraphics.onSurfaceDestroyed();
    }

    public void clearScreen() {
        mGraphics.clearScreen();
    }

    public void flushGraphics() {
        mGraphics.flushGraphics();
    }

    public GraphicsEx getBackbufferGraphics() {
        return mGraphics;
                            
    }

    public void handleGraphicsEvents() {
        mGraphics.updateGLState(getHolder());
    }

    public boolean isRendererReady() {
        return mGraphics.isGLReady();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Menu pauses the game and Back goes to the back-button handler; both return true even
        // when no handler is set, so the system does not act on them, and any other key falls
        // through to the view.
        switch (keyCode) {
            default:
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    if(BasicCanvas.Canvas != null)
                    {                       
                        BasicCanvas.Canvas.onPauseEvent();     		        
                    }                    
                }
                else if(keyCode == KeyEvent.KEYCODE_BACK)
                {
                	if(BasicCanvas.myBackButtonEventHandler != null)
                	{
                		BasicCanvas.myBackButtonEventHandler.requestBackButton();
                	}
                }
                else {
                	 return super.onKeyDown(keyCode, event);
                }
        }
        return true;
    }

    public void onPause() {
        mGraphics.onPause();
    }

    public void onResume() {
        mGraphics.onResume();
    }

    public void onSizeChanged() {
        mGraphics.DrawOffsetX = BasicCanvas.ScreenDrawingOffsetX;
        mGraphics.DrawOffsetY = BasicCanvas.ScreenDrawingOffsetY;
        mGraphics.updateSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLogic != null) {
            mTouchDispatcher.onTouchEvent(event);
        }
        return true;
    }

    public void setViewPort(int x, int y, int width, int height) {
        mGraphics.setViewPort(x, y, width, height);
    }

    /**
     * Only applies sizes that match the declared orientation: with landscape declared, 800 by 480
     * is applied and 480 by 800 is ignored; with any other value, square or portrait sizes are
     * applied.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        boolean lOrientationReady;
        if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            lOrientationReady = width > height;
        } else {
            lOrientationReady = width <= height;
        }
        if (lOrientationReady) {
            mGraphics.onResize(width, height);
            if (mLogic != null)
                mLogic.sizeChanged(width, height);
        }
    }

    public void surfaceCreated(SurfaceHolder holder) {
        mGraphics.onSurfaceCreated();

        // The logic starts only once per Canvas, even if the surface is recreated.
        if (!mStarted) {
            BasicCanvas.init(this);
            mLogic = BasicCanvas.getInstance();
            mLogic.start();
            mStarted = true;
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // An older Canvas whose surface is destroyed after a newer one was constructed leaves
        // GraphicsEx alone.
        if (sLastSurfaceId == mCurrentSurfaceId) {
            mGraphics.onSurfaceDestroyed();
        }
    }

    private abstract class TouchDispatcher {
        public abstract void onTouchEvent(MotionEvent event);
    }

    private class EclairTouchDispatcher extends TouchDispatcher {

        @Override
        public void onTouchEvent(MotionEvent event) {

            int lPointerCount = event.getPointerCount();
            // Index of the pointer that changed, taken from the action's pointer bits; getX and
            // getY take this index, while the logic receives the stable pointer ID so that a
            // finger's press and release match.
            int actionIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            int actionPointerId = event.getPointerId(actionIndex);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // This constant equals ACTION_POINTER_DOWN, so after masking, the press of any
                // additional finger lands here.
                case MotionEvent.ACTION_POINTER_1_DOWN:
                case MotionEvent.ACTION_DOWN:
                    Defines.screenToInternal((int) event.getX(actionIndex), (int) event.getY(actionIndex), 0, 0);
                    // TransformedCoords is the shared output of screenToInternal, so it is read
                    // right after each call.
                    mLogic.pointerPressed(Defines.TransformedCoords[0], Defines.TransformedCoords[1], actionPointerId);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    Defines.screenToInternal((int) event.getX(actionIndex), (int) event.getY(actionIndex), 0, 0);
                    mLogic.pointerReleased(Defines.TransformedCoords[0], Defines.TransformedCoords[1], actionPointerId);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move event carries every active pointer, so each one is reported.
                    for (int pi = 0; pi < lPointerCount; pi++) {
                        Defines.screenToInternal((int) event.getX(pi), (int) event.getY(pi), 0, 0);
                        mLogic.pointerDragged(Defines.TransformedCoords[0], Defines.TransformedCoords[1],
                                event.getPointerId(pi));
                    }
                    break;
            }
        }
    }

    private class CupcakeTouchDispatcher extends TouchDispatcher {

        @Override
        public void onTouchEvent(MotionEvent event) {
            Defines.screenToInternal((int) event.getX(), (int) event.getY(), 0, 0);
            // Compares the raw action value, and every event is reported as pointer 0.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLogic.pointerPressed(Defines.TransformedCoords[0], Defines.TransformedCoords[1], 0);
                    break;
                case MotionEvent.ACTION_UP:
                    mLogic.pointerReleased(Defines.TransformedCoords[0], Defines.TransformedCoords[1], 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mLogic.pointerDragged(Defines.TransformedCoords[0], Defines.TransformedCoords[1], 0);
                    break;
            }
        }
    }
}
