/*
 * Central game canvas: it runs the room (level) lifecycle, the end-of-tick step after game logic,
 * pause and resume, and the built-in menus. init creates a single instance, which getInstance and
 * the static Canvas field return; its constructor registers the GameManager and the event handlers
 * as updatables. setNextLevel records a room request, afterLogicRun applies it at the end of a
 * tick through Actions.setLevelAction, and levelChanged resets managers, input and screens, runs
 * the per-room setup in LevelInitData and, in the loading room, preloads atlases behind a progress
 * bar. variableChangedEvent runs sprite property rules through the shared Variables.firstSprite.
 * Menus are screens pushed and popped on the canvas; clicks return through handleStateChange and
 * soft keys through commandAction.
 */
package LorlaTro;

import LorlaTro.events.AnimationEndedEventHandler;
import LorlaTro.events.BackButtonEventHandler;
import LorlaTro.events.CollisionEventHandler;
import LorlaTro.events.ConditionsEventHandler;
import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.FrameEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.events.InterstitialEndedEventHandler;
import LorlaTro.events.KeyPressEventHandler;
import LorlaTro.events.NotificationClickedEventHandler;
import LorlaTro.events.PlayscapeInitEventHandler;
import LorlaTro.events.PositionEventHandler;
import LorlaTro.events.ScriptIgnitionEventHandler;
import LorlaTro.events.SyncGameVersionEventHandler;
import LorlaTro.events.TimerEventHandler;
import LorlaTro.events.TouchEventHandler;
import LorlaTro.events.VideoAdEndedEventHandler;
import LorlaTro.menus.BasicMenu;
import LorlaTro.menus.BasicScreen;
import LorlaTro.menus.ChoiceGroup;
import LorlaTro.menus.Highscores;
import LorlaTro.menus.IMenuItemListener;
import LorlaTro.menus.MenuItem;
import LorlaTro.menus.TitlesScreen;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.TiledBackground;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.render.Canvas;
import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.render.Render;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntIterator;
import com.norrolio.runtime.IntVector;
import com.norrolio.runtime.TaskDescList;
import com.norrolio.scripting.ScriptIgnitionAbstract;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/** Main game canvas */
public final class BasicCanvas extends AbstractCanvas implements IMenuItemListener, CommandListener {
    /**
     * Singleton instance set by init and returned by getInstance; rule handlers and menu code also
     * read it directly. It is null until init runs.
     */
    public static BasicCanvas Canvas;

    /**
     * Both frame handlers are built in the constructor. The started one is pushed right after the
     * GameManager and the ended one last, so they sit at the two ends of the handler list.
     */
    public static FrameEventHandler FrameEndedHandler;
    public static FrameEventHandler FrameStartedHandler;
    /**
     * These handlers are created once when the class loads, so a later rebinding through init
     * keeps the same objects; the constructor pushes them into myUpdatables.
     */
    public static BackButtonEventHandler myBackButtonEventHandler = new BackButtonEventHandler();
    public static NotificationClickedEventHandler myNotificationClickedEventHandler = new NotificationClickedEventHandler();
    public static VideoAdEndedEventHandler mVideoAdEndedHandler = new VideoAdEndedEventHandler();
    public static InterstitialEndedEventHandler mInterstitialEndedEventHandler = new InterstitialEndedEventHandler();
    public static ScriptIgnitionEventHandler myScriptIgnitionEventHandler = new ScriptIgnitionEventHandler();
    public static SyncGameVersionEventHandler mySyncGameVersionEventHandler = new SyncGameVersionEventHandler();
    
    /**
     * Room index that levelChanged and afterLogicRun treat as the loading room. It is a mutable
     * static, so each comparison reads its current value.
     */
    public static int LOADING_ROOM = 0;
    /**
     * Height of the blank stripe above and below the in-game menu. -1 means it is not computed
     * yet; whichever of initIngameMenu or paintOnBuffer needs it first sets it to
     * InternalHeight/5, so a height of 800 gives 160.
     */
    public static int INGAME_STRIPE_HEIGHT = -1;
    /**
     * When either offset is nonzero, paintOnBuffer clears the whole screen before it renders the
     * scene.
     */
    public static int ScreenDrawingOffsetX = 0;
    public static int ScreenDrawingOffsetY = 0;
    public static int ScreenDrawingScaleRatioX = 2880;
    public static int ScreenDrawingScaleRatioY = 2880;
    /**
     * Lives, score and the three global arrays as they stood when the game last left the loading
     * room with cloud variables loaded; restoreGlobalContext copies them back for a level restart.
     */
    private static int myLivesBackup = 0;
    private static int myScoreBackup = 0;
    /**
     * May be null; each use below is guarded by a null check.
     */
    private final static ScriptIgnitionAbstract myScriptIgnition = Platform.getFactory().getScriptIgnition();
    /**
     * True only while levelChanged is running.
     */
    private static boolean myIsLoading = false;
    private static int[] global_intPersistentBackup = new int[7];
    private static int[] global_intCloudBackup = new int[108];
    private static int[] global_intVolatileBackup = new int[91];
    
    /**
     * Menu buttons. Each one is created by registerButtonToMainMenu and compared by identity in
     * handleStateChange to choose an action.
     */
    private MenuItem btnAbout;
    private MenuItem btnClearState;
    private MenuItem btnExitGame;
    private MenuItem btnGetMoreGames;
    private MenuItem btnHighscores;
    private MenuItem btnInstructions;
    private MenuItem btnMainMenu;
    private MenuItem btnNewGam;
    private MenuItem btnNo;
    private MenuItem btnOptions;
    private MenuItem btnRestartLevel;
    private MenuItem btnResume;
    private MenuItem btnYes;
    /**
     * Volume selectors shared by the options menu and the in-game menu. initMenusCommonComponents
     * must create them before either menu is built, or null is appended.
     */
    ChoiceGroup cgMusic;
    ChoiceGroup cgSound;

    private TitlesScreen myAboutMenu;
    private Highscores myHighscores;
    private TitlesScreen myInstructionsMenu;
    private BasicMenu myInvisibleMenu;
    private BasicMenu myMainMenu;
    private BasicMenu myMenuInGame;
    private BasicMenu myOptionsMenu;
    /**
     * A single yes/no box serves both the exit question and the reset question; setYesNoMenuText
     * refills it for each use.
     */
    private BasicMenu myYesnoMessageBox;
    /**
     * Question currently in the yes/no box. handleStateChange compares it with the exit and reset
     * strings to decide what Yes and No do, then sets it back to null.
     */
    private String myYesnoMessageBoxText;
    /**
     * Records whether a banner was showing when the in-game menu opened, so that hideInGameMenu
     * shows it again only in that case.
     */
    private boolean myShowBannerOnResume = false;
    
    /** whether we have asked platform for the back buffer */
    private boolean myIsBackBufferObtained = false;
    
    /** tasks we cannot add at the moment we receive */
    public TaskDescList myTimedTasksToAdd = new TaskDescList(50);

    /** Level we wish to load (or the room number to which we wish to switch) */
    public int myLevelToLoad = 0;
    
    /** Level we came into this room from  */
    public int myLevelWeCameFrom = 0;
    
    /** Level that is currently loaded */
    public int myCurrentLevel = -1;
    
    /** Next level that we'd like to switch to at the end of current tick */
    private int myNextLevel = -1;

    /** whether to show advertisements on next level switch */
    public boolean myShowAd = false;

    /** Width of the current room */
    public int myCurrentRoomLogicalWidth = 0;
    
    /** Height of the current room */
    public int myCurrentRoomLogicalHeight = 0;

    /** Current background color of the screen */
    public int myCurrentBackColor = 0x00FFFFFF;

    /**
     * Set when a menu should close. afterLogicRun does the actual pop and then clears the flag, so
     * the pop never happens in the middle of a click or command.
     */
    boolean myMenuEnded = false;
    private final int MENU_BACKGROUND_COLOR = 0xFF000000;

    /**
     * Decides whether initMainMenu adds the more-games button; it starts false.
     */
    private boolean myDisplayGetMoreGames = false;
    /**
     * Checked by the show-menu command together with the per-room list; levelChanged sets it back
     * on whenever the new room allows the menu.
     */
    private boolean myEnableIngameMenu = true;
    
    /** is it first time painting? */
    private boolean myFirstShow = true;
    public boolean myHighScoreRequested = false;
    /**
     * When set, the next afterLogicRun outside the loading room shows the about screen (unless the
     * room before the switch was 2) and clears the flag.
     */
    public boolean myTitlesRequested = false;
    /**
     * Set by the restart button and cleared by gameStarting.
     */
    public boolean myHasRestarted = false;
    /**
     * Soft commands. commandAction tells them apart by reference, so each must stay a single
     * instance.
     */
    private Command cmdShowIngameMenu = new Command(ResourceManager.Strings[361], 8, 1);
    private Command cmdExit = new Command(ResourceManager.Strings[362], 7, 1);
    private Command cmdSelect = new Command(ResourceManager.Strings[363], 8, 1);
    private Command cmdBack = new Command(ResourceManager.Strings[335], 2, 1);
    private Command cmdChange = new Command(ResourceManager.Strings[364], 8, 1);
    private TiledBackground myInGameMenuBackground;
    /**
     * Rooms where the in-game menu is not offered; isIngameMenuAllowed scans this list for
     * myCurrentLevel.
     */
    private int[] myRoomsWithDisableInGameMenu;
    /**
     * Atlas ids queued by addAtlasesToPreload. levelChanged drains and clears the queue in the
     * loading room.
     */
    private IntVector myAtlasesToPreload;
    
    /**
     * Both fields hold the same GameManager.getInstance() object, and the code uses them
     * interchangeably.
     */
    public GameManager Manager;
    private GameManager myManager;
    public SpriteFactory myLevelInitData;
    /**
     * Pushes the GameManager and then each event handler into myUpdatables; the push order below
     * is the order they hold in that list. CustomEventHandler is constructed here but not pushed.
     */
    private BasicCanvas(final Canvas canvas) {
        super(canvas);
        myInGameMenuBackground = null;
        myRoomsWithDisableInGameMenu = Variables.__arraydataInt[27];
        myAtlasesToPreload = new IntVector();
        Manager = GameManager.getInstance();
        myManager = Manager;
        myUpdatables.push(Manager);
        myLevelInitData = new LevelInitData(this, Manager);
        // The timer handler is obtained with the manager and this canvas before the no-argument
        // getInstance() result is pushed further down.
        TimerEventHandler.getInstance(Manager, this);
        FrameStartedHandler = new FrameEventHandler(this, Manager, true);
        myUpdatables.push(FrameStartedHandler);
        myUpdatables.push(myScriptIgnitionEventHandler);
        myUpdatables.push(AnimationEndedEventHandler.Instance);
        myUpdatables.push(new TouchEventHandler(this, myManager));
        myUpdatables.push(new KeyPressEventHandler(this, myManager));
        myUpdatables.push(ConditionsEventHandler.getInstance());
        myUpdatables.push(CollisionEventHandler.getInstance());
        myUpdatables.push(PositionEventHandler.Instance);
        myUpdatables.push(TimerEventHandler.getInstance());
        myUpdatables.push(new PlayscapeInitEventHandler(this, Manager));
        new CustomEventHandler(this, Manager);
        myUpdatables.push(myBackButtonEventHandler);
        myUpdatables.push(myNotificationClickedEventHandler);
        myUpdatables.push(mVideoAdEndedHandler);
        myUpdatables.push(mInterstitialEndedEventHandler);
        myUpdatables.push(mySyncGameVersionEventHandler);
        FrameEndedHandler = new FrameEventHandler(this, Manager, false);
        myUpdatables.push(FrameEndedHandler);
    }
        
    /** 
     * Retrieves the instance of BasicCanvas that is running
     * @return instance of BasicCanvas
     */
    public static final BasicCanvas getInstance() {
        return Canvas;
    }
    
    /**
     * Initialize canvas, associating it with the given container object. The object instance can be later
     * retrieved by getInstance() call.
     * @param myCanvas canvas to associate with the Canvas class
     */
    public static void init(Canvas myCanvas) {
        // The first call builds the singleton. Later calls keep all game state and only point it
        // at the new platform canvas.
        if (Canvas == null) {
            Canvas = new BasicCanvas(myCanvas);
        } else {
            Canvas.setCanvas(myCanvas);
        }
    }

    /**
     * Called by levelChanged on entering room 2. It zeroes score and lives, clears the restart
     * flag and assigns every volatile global slot from 0 to 90 its starting value, so each new
     * game overwrites those entries.
     */
    public final void gameStarting() {
        Actions.setScoreAction(0);
        myLives = 0;
        myHasRestarted = false;
        Variables.global_intVolatile[0] = 1149120;
        Variables.global_intVolatile[1] = 1036800;
        Variables.global_intVolatile[2] = 0;
        Variables.global_intVolatile[3] = 0;
        Variables.global_intVolatile[4] = 0;
        Variables.global_intVolatile[5] = 20160;
        Variables.global_intVolatile[6] = 2880;
        Variables.global_intVolatile[7] = 5760;
        Variables.global_intVolatile[8] = 3456000;
        Variables.global_intVolatile[9] = 0;
        Variables.global_intVolatile[10] = 0;
        Variables.global_intVolatile[11] = 1728000;
        Variables.global_intVolatile[12] = 0;
        Variables.global_intVolatile[13] = 0;
        Variables.global_intVolatile[14] = 0;
        // Slots 15 to 18 start at 2880, 5760, 8640 and 11520; varHandler_property_type_102__102
        // compares a sprite property against these four.
        Variables.global_intVolatile[15] = 2880;
        Variables.global_intVolatile[16] = 5760;
        Variables.global_intVolatile[17] = 8640;
        Variables.global_intVolatile[18] = 11520;
        // Slot 19 starts at 2880, and the enable_left and enable_right handlers compare against
        // it.
        Variables.global_intVolatile[19] = 2880;
        Variables.global_intVolatile[20] = 0;
        Variables.global_intVolatile[21] = 0;
        Variables.global_intVolatile[22] = 2880;
        Variables.global_intVolatile[23] = -2880;
        Variables.global_intVolatile[24] = 100800;
        Variables.global_intVolatile[25] = 14400;
        Variables.global_intVolatile[26] = 5760;
        Variables.global_intVolatile[27] = 0;
        Variables.global_intVolatile[28] = 0;
        Variables.global_intVolatile[29] = 0;
        Variables.global_intVolatile[30] = 2880;
        Variables.global_intVolatile[31] = 0;
        Variables.global_intVolatile[32] = 0;
        Variables.global_intVolatile[33] = 0;
        Variables.global_intVolatile[34] = 0;
        Variables.global_intVolatile[35] = 8640;
        Variables.global_intVolatile[36] = 11520;
        Variables.global_intVolatile[37] = 0;
        Variables.global_intVolatile[38] = 0;
        Variables.global_intVolatile[39] = 0;
        Variables.global_intVolatile[40] = 2880;
        Variables.global_intVolatile[41] = 0;
        Variables.global_intVolatile[42] = 2880;
        Variables.global_intVolatile[43] = 0;
        Variables.global_intVolatile[44] = 2880;
        Variables.global_intVolatile[45] = 14400;
        Variables.global_intVolatile[46] = 17280;
        Variables.global_intVolatile[47] = 0;
        Variables.global_intVolatile[48] = 2880;
        Variables.global_intVolatile[49] = 0;
        Variables.global_intVolatile[50] = 2880;
        Variables.global_intVolatile[51] = 0;
        Variables.global_intVolatile[52] = 0;
        Variables.global_intVolatile[53] = 23040;
        Variables.global_intVolatile[54] = 0;
        Variables.global_intVolatile[55] = 25920;
        Variables.global_intVolatile[56] = 28800;
        Variables.global_intVolatile[57] = 0;
        Variables.global_intVolatile[58] = 31680;
        Variables.global_intVolatile[59] = 74880;
        Variables.global_intVolatile[60] = 2880;
        Variables.global_intVolatile[61] = 5760;
        Variables.global_intVolatile[62] = 8640;
        Variables.global_intVolatile[63] = 0;
        Variables.global_intVolatile[64] = 11520;
        Variables.global_intVolatile[65] = 0;
        Variables.global_intVolatile[66] = 0;
        Variables.global_intVolatile[67] = 0;
        Variables.global_intVolatile[68] = 0;
        Variables.global_intVolatile[69] = 2880;
        Variables.global_intVolatile[70] = 0;
        Variables.global_intVolatile[71] = 187200000;
        Variables.global_intVolatile[72] = 0;
        Variables.global_intVolatile[73] = 0;
        Variables.global_intVolatile[74] = 2880;
        Variables.global_intVolatile[75] = 5760;
        Variables.global_intVolatile[76] = 8640;
        Variables.global_intVolatile[77] = 0;
        Variables.global_intVolatile[78] = 0;
        Variables.global_intVolatile[79] = 0;
        Variables.global_intVolatile[80] = 0;
        Variables.global_intVolatile[81] = 0;
        Variables.global_intVolatile[82] = 0;
        Variables.global_intVolatile[83] = 0;
        Variables.global_intVolatile[84] = 0;
        Variables.global_intVolatile[85] = 0;
        Variables.global_intVolatile[86] = 0;
        Variables.global_intVolatile[87] = 0;
        Variables.global_intVolatile[88] = 0;
        Variables.global_intVolatile[89] = 0;
        Variables.global_intVolatile[90] = 0;
    }


    /**
     * A hide notice from the platform is handled as entering pause.
     */
    protected final void hideNotify() {
        gameEnteringPause();
    }

    /**
     * The first show after creation is skipped, so the resume path runs only for a show that
     * follows an earlier hide.
     */
    protected final void showNotify() {
        if (!myFirstShow) {
            gameReturningFromPause();
        } else {
            myFirstShow = false;
        }
    }

    /**
     * The script runtime pauses before myPauseMonitor is taken. Everything else runs under that
     * lock, and resource pausing and sound purging also run under myExitMonitor.
     */
    public final void gameEnteringPause() {
        if (myScriptIgnition != null) {
            myScriptIgnition.onPause();
        }
        synchronized(myPauseMonitor) {
            Platform.getFactory().getResourceManager().onGameEnteringPause();
            
            onEnterMenuEvent();
     
            myIsPaused = true;

            synchronized(myExitMonitor) {
                Platform.getFactory().getResourceManager().pauseAll();
                Platform.getFactory().getResourceManager().purgeAllSounds();
            }

            //clear keys presses
            clearKeyPresses();
        }
    };
    
    /**
     * Mirrors gameEnteringPause under the same lock: it resumes the script runtime and resources,
     * then clears the paused flag, marks visibility as gained and wakes every thread waiting on
     * myPauseMonitor.
     */
    public final void gameReturningFromPause() {
        synchronized(myPauseMonitor) {
            if (myScriptIgnition != null) {
                myScriptIgnition.onResume();
            }
            Platform.getFactory().getResourceManager().onGameReturningFromPause();
            
            returnFromPause();
            
            synchronized(myExitMonitor) {
                Platform.getFactory().getResourceManager().resumeAll();
            }

            //clear keys presses
            clearKeyPresses();

            myIsPaused = false;
            myIsGainVisibility = true;

            myPauseMonitor.notifyAll();
        }
    }
    
    /**
     * Does nothing once the game has exited. If the menu is not allowed in this room or is already
     * visible, the pause goes to game logic through DispatchPauseEvent instead of opening the menu
     * a second time.
     */
    public final void onEnterMenuEvent() {
        if (!myExitedGame) {
            if (isIngameMenuAllowed() && !isIngameMenuVisible()) {
                showInGameMenu();
            } else {
                GameManager.getInstance().DispatchPauseEvent = true;
            }
        }
    }

    /**
     * Goes through commandAction so that the same room checks and banner handling apply as for the
     * soft key.
     */
    public final void showInGameMenu() {
        commandAction(cmdShowIngameMenu, null);
    }

    public final void hideInGameMenu() {
        if (getBasicScreen() == myYesnoMessageBox) {
            // The exit box closes as its No does, back to the in-game menu
            handleStateChange(btnNo, 256);
            return;
        }
        // The screens are popped later by afterLogicRun. Sounds resume now, and the banner comes
        // back now only if it was showing when the menu opened.
        myMenuEnded = true;
        Platform.getFactory().getResourceManager().resumeAll();
        if(myShowBannerOnResume){
        	Platform.getFactory().getAds().reshowBanner(null);
        }
    }
    
    /**
     * Runs the rule handler for one changed sprite property. Each variable id from 1 to 17 is
     * tested once, and only when the sprite is in the matching group, so at most one handler runs
     * per call; ids outside that range do nothing. The handlers read the sprite through the shared
     * Variables.firstSprite, so it and the group iteration references are saved first and restored
     * at the end.
     */
    public final void variableChangedEvent(int variable, BasicSprite spriteObject) {
        // saving original references
        BasicSprite tempFirstSpriteVariable = Variables.firstSprite;
        BasicSprite tempElementGroup = Variables.groupElementIndex;
        BasicSpriteListBase tempElementGroupVector = Variables.groupElements;
        // overwriting original references
        Variables.firstSprite = spriteObject;

        // Example: variable 17 on a sprite in group 4 runs the gravity-boost rule, while the same
        // variable on a sprite outside group 4 does nothing.
        if ((variable == 17) && (spriteObject.isInGroup((short)4))) {
            varHandler_property_is_gravity_boost_4__4();
        }
        if ((variable == 16) && (spriteObject.isInGroup((short)4))) {
            varHandler_property_is_visible_4__4();
        }
        if ((variable == 15) && (spriteObject.isInGroup((short)92))) {
            varHandler_property_is_gold_92__92();
        }
        if ((variable == 14) && (spriteObject.isInGroup((short)96))) {
            varHandler_property_mirrored_96__96();
        }
        if ((variable == 13) && (spriteObject.isInGroup((short)102))) {
            varHandler_property_type_102__102();
        }
        if ((variable == 12) && (spriteObject.isInGroup((short)103))) {
            varHandler_property_completed_103__103();
        }
        if ((variable == 11) && (spriteObject.isInGroup((short)104))) {
            varHandler_property_type_67__104();
        }
        if ((variable == 10) && (spriteObject.isInGroup((short)137))) {
            varHandler_property_enable_right_137__137();
        }
        if ((variable == 9) && (spriteObject.isInGroup((short)137))) {
            varHandler_property_enable_left_137__137();
        }
        if ((variable == 8) && (spriteObject.isInGroup((short)163))) {
            varHandler_property_type_163__163();
        }
        if ((variable == 7) && (spriteObject.isInGroup((short)165))) {
            varHandler_property_active_67__165();
        }
        if ((variable == 6) && (spriteObject.isInGroup((short)169))) {
            varHandler_property_skin_169__169();
        }
        if ((variable == 5) && (spriteObject.isInGroup((short)170))) {
            varHandler_property_right_170__170();
        }
        if ((variable == 4) && (spriteObject.isInGroup((short)234))) {
            varHandler_property_type_234__234();
        }
        if ((variable == 3) && (spriteObject.isInGroup((short)252))) {
            varHandler_property_is_checked_252__252();
        }
        if ((variable == 2) && (spriteObject.isInGroup((short)10))) {
            varHandler_property_status_10__10();
        }
        if ((variable == 1) && (spriteObject.isInGroup((short)269))) {
            varHandler_property_BadgeId_269__269();
        }


        // restoring original references
        Variables.firstSprite = tempFirstSpriteVariable;
        Variables.groupElementIndex = tempElementGroup;
        Variables.groupElements = tempElementGroupVector;
    }
            
    /** property changed rule handler #1 */
    private final void varHandler_property_is_gravity_boost_4__4() {
        // Acts only when NumProp[17] is 2880. It adds NumProp[27] to the vertical acceleration
        // when NumProp[14] is 2880 and subtracts it otherwise, so an acceleration of 5760 with
        // NumProp[27] of 2880 becomes 8640 or 2880. Only the adding branch resyncs through
        // _sync_hb__4.
        if ((Variables.firstSprite.NumProp[17] == 2880)) {
            if ((Variables.firstSprite.NumProp[14] == 2880)) {
                Actions.setAccelerationY(Variables.firstSprite, (int)((int) Indicators.getSpriteAccelerationY(Variables.firstSprite) + Variables.firstSprite.NumProp[27]));
                CustomEventHandler._sync_hb__4(Variables.firstSprite);
            } else {
                Actions.setAccelerationY(Variables.firstSprite, (int)((int) Indicators.getSpriteAccelerationY(Variables.firstSprite) + 0 - Variables.firstSprite.NumProp[27]));
            }
        }
    }

    /** property changed rule handler #2 */
    private final void varHandler_property_is_visible_4__4() {
        // NumProp[29] of 0 hides the sprite and the members of its linked collections
        // InstProp[12], [6] and [8]; any other value shows them. Linked members that are not
        // visible to logic are skipped.
        if ((Variables.firstSprite.NumProp[29] == 0)) {
            Actions.setVisibility(Variables.firstSprite, false);
            // Each loop moves Variables.groupElementIndex through a collection and restores it
            // afterwards, so the caller's iteration state survives.
            BasicSprite savedGroupElement = Variables.groupElementIndex;
            SpriteCollection collection;
            BasicSpriteLinkIterator iterator;
            collection = Variables.firstSprite.InstProp[12];
            iterator = collection.getSpriteIterator();
            while (iterator.hasNext()) {
                Variables.groupElementIndex = iterator.next();
                if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    Actions.setVisibility(Variables.groupElementIndex, false);
            }
            Variables.groupElementIndex = savedGroupElement;
            savedGroupElement = Variables.groupElementIndex;
            
            iterator = Variables.firstSprite.InstProp[6].getSpriteIterator();
            while (iterator.hasNext()) {
                Variables.groupElementIndex = iterator.next();
                if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    Actions.setVisibility(Variables.groupElementIndex, false);
            }
            Variables.groupElementIndex = savedGroupElement;
            savedGroupElement = Variables.groupElementIndex;
            
            iterator = Variables.firstSprite.InstProp[8].getSpriteIterator();
            while (iterator.hasNext()) {
                Variables.groupElementIndex = iterator.next();
                if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    Actions.setVisibility(Variables.groupElementIndex, false);
            }
            Variables.groupElementIndex = savedGroupElement;
        } else {
            Actions.setVisibility(Variables.firstSprite, true);
            BasicSprite savedGroupElement = Variables.groupElementIndex;
            SpriteCollection collection;
            BasicSpriteLinkIterator iterator;
            collection = Variables.firstSprite.InstProp[12];
            iterator = collection.getSpriteIterator();
            while (iterator.hasNext()) {
                Variables.groupElementIndex = iterator.next();
                if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    Actions.setVisibility(Variables.groupElementIndex, true);
            }
            Variables.groupElementIndex = savedGroupElement;
            savedGroupElement = Variables.groupElementIndex;
            
            iterator = Variables.firstSprite.InstProp[6].getSpriteIterator();
            while (iterator.hasNext()) {
                Variables.groupElementIndex = iterator.next();
                if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    Actions.setVisibility(Variables.groupElementIndex, true);
            }
            Variables.groupElementIndex = savedGroupElement;
            savedGroupElement = Variables.groupElementIndex;
            
            iterator = Variables.firstSprite.InstProp[8].getSpriteIterator();
            while (iterator.hasNext()) {
                Variables.groupElementIndex = iterator.next();
                if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    Actions.setVisibility(Variables.groupElementIndex, true);
            }
            Variables.groupElementIndex = savedGroupElement;
        }
    }

    /** property changed rule handler #3 */
    private final void varHandler_property_is_gold_92__92() {
        // 2880 selects sequence 11; any other value selects sequence 8.
        if ((Variables.firstSprite.NumProp[0] == 2880)) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 11);
        } else {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 8);
        }
    }

    /** property changed rule handler #4 */
    private final void varHandler_property_mirrored_96__96() {
        // Runs only when NumProp[1] is 2880; any other value leaves the sprite unchanged.
        if ((Variables.firstSprite.NumProp[1] == 2880)) {
            // The long arithmetic reduces to the negated X scale times 100. With ScaleX 1,
            // 1*100*-288000/2880 is -10000, and *2880/288000 then gives -100. The Y scale passes
            // through multiplied by 100.
            Actions.setScale(Variables.firstSprite, (int)(Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100*-288000L/2880L*2880L/288000L), Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY*100);
            // After flipping, the sprite is shifted right by its own width.
            Actions.move(Variables.firstSprite, Indicators.getSpriteWidth(Variables.firstSprite), 0);
        }
    }

    /** property changed rule handler #5 */
    private final void varHandler_property_type_102__102() {
        // Compares against volatile slots 15 to 18, which game start sets to 2880, 5760, 8640 and
        // 11520; for example NumProp[4] of 5760 selects sequence 12. The checks are independent,
        // so if slots hold equal values the last match wins.
        if ((Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[15])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 26);
        }
        if ((Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[16])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 12);
        }
        if ((Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[17])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 62);
        }
        if ((Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[18])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 9);
        }
    }

    /** property changed rule handler #6 */
    private final void varHandler_property_completed_103__103() {
        // Acts only when NumProp[0] is 2880 and NumProp[6] is 0. Text slot 3 gets the whole-number
        // form of NumProp[1], slot 2 gets a fixed string, the sprites linked in InstProp[5] are
        // hidden and the sprite itself is shown.
        if (((Variables.firstSprite.NumProp[0] == 2880) && (Variables.firstSprite.NumProp[6] == 0))) {
            Variables.firstSprite.myCanvasManager.setText(3, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.firstSprite.NumProp[1])), true);
            Variables.firstSprite.myCanvasManager.setText(2, MemorySupport.Strings.get().append(ResourceManager.Strings[8]), false);
            // hide the linked sprites
            BasicSprite savedGroupElement = Variables.groupElementIndex;
            SpriteCollection collection = Variables.firstSprite.InstProp[5];
            BasicSpriteLinkIterator iterator = collection.getSpriteIterator();
            while (iterator.hasNext()) {
                Variables.groupElementIndex = iterator.next();
                if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    Actions.setVisibility(Variables.groupElementIndex, false);
            }
            Variables.groupElementIndex = savedGroupElement;
            // show: self
            Actions.setVisibility(Variables.firstSprite, true);
        }
    }

    /** property changed rule handler #7 */
    private final void varHandler_property_type_67__104() {
        // Picks the text pair for slots 0 and 1 by which property NumProp[12] equals. Every check
        // runs, so when two compared properties hold the same value the later texts overwrite the
        // earlier ones; with no match the texts stay as they were.
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[13])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[13]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[14]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[14])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[15]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[16]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[15]) || (Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[23])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[17]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[18]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[16])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[19]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[20]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[17])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[11]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[12]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[22])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[21]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[22]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[24])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[23]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[24]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[35]) || (Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[41])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[25]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[26]), false);
        }
        if ((Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[34])) {
            Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[27]), false);
            Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[28]), false);
        }
    }

    /** property changed rule handler #8 */
    private final void varHandler_property_enable_right_137__137() {
        // Acts only when NumProp[2] is 2880. If NumProp[1] equals volatile slot 19 the animation
        // restarts on sequence 3 and the sprite is shown; otherwise the sprite is hidden.
        if ((Variables.firstSprite.NumProp[2] == 2880)) {
            if ((Variables.firstSprite.NumProp[1] == Variables.global_intVolatile[19])) {
                CustomEventHandler._initAnimation__137(Variables.firstSprite);
                Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
                Actions.setVisibility(Variables.firstSprite, true);
            } else {
                Actions.setVisibility(Variables.firstSprite, false);
            }
        }
    }

    /** property changed rule handler #9 */
    private final void varHandler_property_enable_left_137__137() {
        // Same rule as the right-hand handler, but for NumProp[2] of -2880 and with NumProp[6]
        // compared to volatile slot 19.
        if ((Variables.firstSprite.NumProp[2] == -2880)) {
            if ((Variables.firstSprite.NumProp[6] == Variables.global_intVolatile[19])) {
                CustomEventHandler._initAnimation__137(Variables.firstSprite);
                Actions.setAnimationSequence(myManager, Variables.firstSprite, 3);
                Actions.setVisibility(Variables.firstSprite, true);
            } else {
                Actions.setVisibility(Variables.firstSprite, false);
            }
        }
    }

    /** property changed rule handler #10 */
    private final void varHandler_property_type_163__163() {
        // Chooses the sequence by which property NumProp[5] equals. The checks are independent, so
        // equal compared values let several of them run in order.
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[4])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 18);
        }
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[2])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 69);
        }
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[3])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 70);
        }
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[6])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 26);
        }
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[7])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 71);
        }
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[8])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 72);
            // A sprite of type 166 is created at the screen position, then placed at the parent's
            // position plus 285*2880 and 132*2880, so a parent at X 100000 puts it at X 920800.
            // The new sprite joins the parent's InstProp[1] collection.
            BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(
                    166, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
                    Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[166], true);
            // firstSprite, fatherSprite and groupElementIndex point at the new sprite and its
            // parent for the placement and are put back afterwards, so the remaining checks still
            // test the original sprite.
            BasicSprite savedFirstSprite = Variables.firstSprite;
            BasicSprite savedFatherSprite = Variables.fatherSprite;
            BasicSprite savedGroupElement = Variables.groupElementIndex;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = newSprite;
            Variables.groupElementIndex = newSprite;
            Actions.setPosition(Variables.firstSprite,
                    (int)(Indicators.getSpritePositionX(Variables.fatherSprite) + 285*2880),
                    (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 132*2880));
            SpriteCollection collection = Variables.fatherSprite.InstProp[1];
            collection.addSprite(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite;
            Variables.fatherSprite = savedFatherSprite;
            Variables.groupElementIndex = savedGroupElement;
        }
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[9])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 48);
            // Same as above for sprite type 232, offset by 25*2880 and 152*2880.
            BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(
                    232, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
                    Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[232], true);
            BasicSprite savedFirstSprite = Variables.firstSprite;
            BasicSprite savedFatherSprite = Variables.fatherSprite;
            BasicSprite savedGroupElement = Variables.groupElementIndex;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = newSprite;
            Variables.groupElementIndex = newSprite;
            Actions.setPosition(Variables.firstSprite,
                    (int)(Indicators.getSpritePositionX(Variables.fatherSprite) + 25*2880),
                    (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 152*2880));
            SpriteCollection collection = Variables.fatherSprite.InstProp[1];
            collection.addSprite(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite;
            Variables.fatherSprite = savedFatherSprite;
            Variables.groupElementIndex = savedGroupElement;
        }
        if ((Variables.firstSprite.NumProp[5] == Variables.firstSprite.NumProp[10])) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 73);
        }
    }

    /** property changed rule handler #11 */
    private final void varHandler_property_active_67__165() {
        // Keeps the current red, green and blue tint. It passes 734400 when NumProp[11] is 2880
        // and 432000 for any other value.
        if ((Variables.firstSprite.NumProp[11] == 2880)) {
            Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed,Variables.firstSprite.TintGreen,Variables.firstSprite.TintBlue,734400,false,0);
        } else {
            Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed,Variables.firstSprite.TintGreen,Variables.firstSprite.TintBlue,432000,false,0);
        }
    }

    /** property changed rule handler #12 */
    private final void varHandler_property_skin_169__169() {
        // 0 gives sequence 74 and 2880 gives sequence 7; any other value keeps the current
        // sequence.
        if ((Variables.firstSprite.NumProp[0] == 0)) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 74);
        }
        if ((Variables.firstSprite.NumProp[0] == 2880)) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 7);
        }
    }

    /** property changed rule handler #13 */
    private final void varHandler_property_right_170__170() {
        // Only a value of 2880 changes the sequence.
        if ((Variables.firstSprite.NumProp[2] == 2880)) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 75);
        }
    }

    /** property changed rule handler #14 */
    private final void varHandler_property_type_234__234() {
        // Plays a sequence once, chosen by which property NumProp[0] equals. The checks are
        // independent, as in the other type handlers.
        if ((Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[4])) {
            Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 26, true);
        }
        if ((Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[6])) {
            Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 62, true);
        }
        if ((Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[5])) {
            Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 84, true);
        }
        if ((Variables.firstSprite.NumProp[0] == Variables.firstSprite.NumProp[3])) {
            Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 9, true);
        }
    }

    /** property changed rule handler #15 */
    private final void varHandler_property_is_checked_252__252() {
        // 2880 and 0 each set the sequence and two cloud slots; for example 0 gives sequence 86,
        // slot 84 set to 2880 and slot 85 set to 633600. Any other value changes nothing.
        if ((Variables.firstSprite.NumProp[0] == 2880)) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 29);
            Variables.global_intCloud[84] = 5760;
            Variables.global_intCloud[85] = 316800;
        }
        if ((Variables.firstSprite.NumProp[0] == 0)) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 86);
            Variables.global_intCloud[84] = 2880;
            Variables.global_intCloud[85] = 633600;
        }
    }

    /** property changed rule handler #16 */
    private final void varHandler_property_status_10__10() {
        // NumProp[3] of 31680 asks for the room after the current one. setNextLevel ignores the
        // request if another switch is already pending, unless the requested room is 2.
        if ((Variables.firstSprite.NumProp[3] == 31680)) {
            Canvas.setNextLevel(Canvas.myCurrentLevel+1,false,false);
        }
    }

    /** property changed rule handler #17 */
    private final void varHandler_property_BadgeId_269__269() {
        // Sets both texts on each logic-visible sprite linked in InstProp[12]; slot 0 takes the
        // badge text for the whole-number form of NumProp[0].
        BasicSprite savedGroupElement = Variables.groupElementIndex;
        SpriteCollection collection;
        BasicSpriteLinkIterator iterator;
        collection = Variables.firstSprite.InstProp[12];
        iterator = collection.getSpriteIterator();
        while (iterator.hasNext()) {
            Variables.groupElementIndex = iterator.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Variables.groupElementIndex.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[322]), false);
                // set badge text according to ID
                Variables.groupElementIndex.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.getBadgeText(Defines.unPrecise(Variables.firstSprite.NumProp[0]), 0)), true);
            }
        }
        Variables.groupElementIndex = savedGroupElement;
        // This is set after the loop whether or not any linked sprite was updated.
        Variables.firstSprite.NumProp[13] = 2880;
    }

    /**
     * Draws one loading frame. Each logic-visible sprite of group 1 gets _progressUpdate__1 with
     * the progress and a room value, then the manager updates once and the buffer is painted and
     * flushed. levelChanged passes progress values from 0 to 288000.
     */
    public final void performProgressBarStep(final int progress) {
        // The room value is (myLevelToLoad - 1) * 2880, floored at 0: loading room 4 gives 8640,
        // and room 0 gives 0.
        int roomToLoad = ((myLevelToLoad - 2 + 1) < 0) ? 0 : ((int)(myLevelToLoad - 2 + 1)*2880);
        int progressValue = progress;
        BasicSprite savedFirstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[1].linkIterator();
        while (groupIterator.hasNext()) {
            BasicSprite groupSprite = groupIterator.next();
            if (GameManager.isVisibleToLogic(groupSprite,false)) {
                // Use as "this" code snippet
                Variables.firstSprite = groupSprite;
                // execute event handler
                CustomEventHandler._progressUpdate__1(Variables.firstSprite, progressValue, roomToLoad);
            }
        }
        Variables.firstSprite = savedFirstSprite;
        // The update runs before painting so that changes made by the handlers appear in this
        // frame.
        Manager.update(0);
        this.paintOnBuffer(myBackBuffer);
        myCanvas.flushGraphics();
    }

    /**
     * Resets the runtime for a new room. Managers, timers, input and pending tasks are cleared
     * before the per-room setup runs. The menus are rebuilt after clearScreens has emptied the
     * screen stack, and atlas preloading follows the loading room's own setup.
     */
    public final void levelChanged(final int level, final int prevLevel) {
                
        if (myScriptIgnition != null) {
            myScriptIgnition.gc();
        }
        
        // The back buffer is requested only once, on the first room change, and is also published
        // as Defines.TargetGraphics.
        if (!myIsBackBufferObtained) {
            myIsBackBufferObtained = true;
            myBackBuffer = Render.getFactory().getGraphics();
            Defines.TargetGraphics = myBackBuffer;
        }
        
        myIsLoading = true;
        
        Platform.getFactory().getResourceManager().purgeAllSounds();
        Platform.getFactory().getResourceManager().initialize();
        myTotalTimeElapsed = 0;
        Manager.clearFrozenTime();
        Manager.clearDestoryedEventQueue();
        Manager.removeAll();
        Manager.clearFreezeState();
        TimerEventHandler.getInstance().clearTasksStack();    

        // Images and the sprite cache are purged only when the loading room is entered for a room
        // other than the one just left, so reloading the same room keeps them.
        if (level == LOADING_ROOM && myLevelToLoad != myLevelWeCameFrom) {
            Platform.getFactory().getResourceManager().purgeAllImages();
            Platform.getFactory().getResourceManager().purgeSpritesCache();
        }
        
        CanvasManager.resetCanvasItemIdCount();
        
        CollisionEventHandler.getInstance().clearState();
        if (KeyPressEventHandler.getInstance() != null) {
            KeyPressEventHandler.getInstance().clearState();
        }
        if (TouchEventHandler.getInstance() != null) {
            TouchEventHandler.getInstance().clearState();
        }
           
        // Stop the world movement
        Manager.setWorldVelocityX(0);
        Manager.setWorldVelocityY(0);
        // reset the world to move according to a relative sprite
        Manager.setRelativeSprite(null, false);
        // reset the keyboard states
        Defines.KeyMask = 0;
        Defines.UpcomingKeyMask = 0;

        // clear the timed tasks we've received so far as they are referring to stuff we don't know anything now
        myTimedTasksToAdd.clear();

        clearScreens();
        
        myCanvas.clearScreen();
        // let the garbage collector run        
        System.gc();
        // Sleeps 80 ms after the collection request; an interrupt is ignored.
        try {
            Thread.sleep(80);
        } catch (InterruptedException e1) {
        }

        // clear local references to screens which are already cleared
        cleanupMainMenuScreens();

        // reinitialize ingame menu and support keys after clearing screens
        if (isIngameMenuAllowed()) {
            // When the room allows the menu, the hidden full-screen menu is pushed as the base
            // screen so that its two soft commands can open the in-game menu.
            enableIngameMenu(true);
            initInvisibleMenu();
            initIngameMenu();
            pushScreen(myInvisibleMenu);
        }
    

        // when starting the game: reset points etc
        if (level == 2) {
            // Room 2 starts a new game: score, lives and volatile globals are reset before that
            // room's own setup runs.
            gameStarting();
        }

        // Rooms 0 to 7 have setup routines. Any other number pops the top screen and requests room
        // 2.
        if (level == 7) {
            LevelInitData.levelChangedTo7();
        } else
        if (level == 6) {
            LevelInitData.levelChangedTo6();
        } else
        if (level == 5) {
            LevelInitData.levelChangedTo5();
        } else
        if (level == 4) {
            LevelInitData.levelChangedTo4();
        } else
        if (level == 3) {
            LevelInitData.levelChangedTo3();
        } else
        if (level == 2) {
            LevelInitData.levelChangedTo2();
        } else
        if (level == 1) {
            LevelInitData.levelChangedTo1();
        } else
        if (level == 0) {
            LevelInitData.levelChangedTo0();
        } else 
        {
            popScreen();
            setNextLevel(2, true, false);
        }

        // preload images if we are preloading
        if (level == LOADING_ROOM) {
            // make sure the last frame is painted before we start loading images etc
            this.paintOnBuffer(myBackBuffer);
            
            // The previous frame is flushed before the blocking preload starts.
            myCanvas.flushGraphics();

            // draw 0%
            performProgressBarStep(0);

            // Atlases load only when the target differs from the room just left. Progress is
            // 288000*loaded/total, so with 4 atlases the steps are 72000, 144000, 216000 and
            // 288000. A failed preload is skipped but still counts as a step.
            if (myLevelToLoad != myLevelWeCameFrom) {
                addAtlasesToPreload(LevelInitData.getAtlases(myLevelToLoad));
                int totalAtlasesToPreload = myAtlasesToPreload.getSize();
                int currentAtlas          = 0;
                IntIterator iterator = myAtlasesToPreload.iterator();
                while (iterator.hasNext()) {
                    short atlasId = (short) iterator.next();
                    try {
                        Platform.getFactory().getResourceManager().preloadImage(atlasId,1,false);
                    } catch (Exception e) {
                    }
                    currentAtlas++;

                    // graphical progressbar visualization update
                    performProgressBarStep((int)(288000*currentAtlas/totalAtlasesToPreload));
                }

                // empty the stack
                myAtlasesToPreload.clear();
            }

            // draw 100%
            performProgressBarStep(288000);
        } else
            // report level view
            if (level >= 2) {
                // Reports the page view as /room/ plus the room number minus 2, so room 5 reports
                // /room/3; rooms 0 and 1 are not reported.
                Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/room/").append((int)(level-2)));
            }

        System.gc();
        try {
            Thread.sleep(80);
        } catch (InterruptedException e1) {
        }
        
        myIsLoading = false;
        
        // The timing base and the per-room iteration count restart once loading has finished.
        myLastUpdateTime = System.currentTimeMillis();
        myLogicalIterationsInLevel = 0;
    }

    /**
     * Runs at the end of each logic tick in this order: world position, queued destructions and
     * removals, any pending room switch, deferred timer tasks, the titles screen, then the
     * deferred menu close.
     */
    protected final void afterLogicRun() {
        
        // Update the camera (world) position according to the movement triggers
        myManager.updateWorldPosition();
        // remember the level we had before flushing the queues
        int currentLevel = myCurrentLevel;
        // currentLevel was captured before the switch below. The titles check uses it, while the
        // loading-room test reads myCurrentLevel afresh.
        Manager.flushDestroyedEventQueue();
        Manager.flushRemovalQueue();
        getUnprecisedScore();
        
        // check whether we wish to change the room
        if (myNextLevel != -1) {            
            // The pending request is cleared before switching, so setNextLevel accepts any request
            // made during the switch, and the next tick applies it.
            int temp = myNextLevel;
            myNextLevel = -1;
            // when leaving the loading room, back up the context or load the cloud variables
            if (Canvas.myCurrentLevel == LOADING_ROOM) {
                // If cloud variables are already loaded, the current globals become the restart
                // backup and are saved; otherwise the cloud variables are loaded and no backup is
                // taken.
                if (Variables.CloudVariabledLoaded) {
                    // back up context variables
                    backupGlobalContext();
                    sendPushwooshCustomTags();
                } else {
                    Variables.loadCloudVariables();
                }
            }
            Actions.setLevelAction(temp);
        }
        
        // if any timed tasks we've saved
        for (GenericIterator<TimerEventHandler.TaskDesc> i = myTimedTasksToAdd.iterator(); i.hasNext(); ) {
            // Tasks that were queued because they could not be added at the time go to the timer
            // now. The queue is then emptied, and levelChanged empties it as well.
            TimerEventHandler.TaskDesc task = i.next();
            TimerEventHandler.getInstance().addTask(task);
        }
        myTimedTasksToAdd.clear();
   
        // The about screen is built on first use. It is not shown after room 2, but the request is
        // still cleared.
        if (myTitlesRequested && myCurrentLevel != LOADING_ROOM) {
            if (currentLevel != 2) {
                if (myAboutMenu == null) {
                    initAboutScreen();
                }
                pushScreen(myAboutMenu);
            }
            myTitlesRequested = false;
        }
        
        // Check if the user returned to the game from a menu.
        if (myMenuEnded) {
            // Closing a menu pops the top screen, and also the in-game menu if it is next
            // underneath, then clears the screen and waits 10 ms.
            Platform.getFactory().getResourceManager().onGameReturningFromPause();
            
            // pop current screen
            popScreen();
            if (getBasicScreen() == myMenuInGame) {
                popScreen();
            }
            myCanvas.clearScreen();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e1) {
            }            
            myMenuEnded = false;
        }
    }

    /**
     * Renders the scene, then, when the in-game menu or the yes/no box is on top, makes sure the
     * stripe height is set. The drawing colour is read before that step and restored after it.
     */
    public final void paintOnBuffer(final Graphics g) {
        // clear the screen between iterations if user moves the scene
        if ((ScreenDrawingOffsetX != 0) || (ScreenDrawingOffsetY != 0)) {
            myCanvas.clearScreen();
        }
        // paint the actual scene
        Manager.renderScene(g, myCurrentBackColor);

        BasicScreen currentScreen = getBasicScreen();
        BasicScreen toPaintScreen = null;
        
        if (currentScreen == myMenuInGame) {
            toPaintScreen = myMenuInGame;
        } else
            if (currentScreen == myYesnoMessageBox) {
                toPaintScreen = myYesnoMessageBox;
            }
            
        if (toPaintScreen != null) {
            int color = myBackBuffer.getColor();
            if (INGAME_STRIPE_HEIGHT < 0) {
                INGAME_STRIPE_HEIGHT = InternalHeight/5;                
            }
            myBackBuffer.setColor(color);
        }            
    }

    /**
     * Copies lives, score and the three global arrays into the backups, each time using the live
     * array's length, then saves the persistent variables.
     */
    private final static void backupGlobalContext() {
        myLivesBackup = myLives;
        myScoreBackup = myScore;
        System.arraycopy(Variables.global_intPersistent, 0, global_intPersistentBackup, 0, Variables.global_intPersistent.length);
        System.arraycopy(Variables.global_intCloud, 0, global_intCloudBackup, 0, Variables.global_intCloud.length);
        System.arraycopy(Variables.global_intVolatile, 0, global_intVolatileBackup, 0, Variables.global_intVolatile.length);
        Variables.savePersistentVariables();
    }
    
    /**
     * Reverse of the backup, without saving; the restart button calls it after requesting the
     * current room.
     */
    private final static void restoreGlobalContext() {
        myLives = myLivesBackup;
        setScore(myScoreBackup);
        System.arraycopy(global_intPersistentBackup, 0, Variables.global_intPersistent, 0, Variables.global_intPersistent.length);
        System.arraycopy(global_intCloudBackup, 0, Variables.global_intCloud, 0, Variables.global_intCloud.length);
        System.arraycopy(global_intVolatileBackup, 0, Variables.global_intVolatile, 0, Variables.global_intVolatile.length);
    }
    
    /**
     * Stores a room request for afterLogicRun. The first request of a tick wins, except that room
     * 2 always replaces a pending one: with 4 pending, a request for 5 is dropped but a request
     * for 2 takes over. showAd follows the accepted request.
     */
    public final void setNextLevel(final int nextLevel, final boolean supportMenus, final boolean showAd) {        
        if (myNextLevel == -1 || 2 == nextLevel) {
            myNextLevel = nextLevel;
            myShowAd = showAd;
        }
    }
    
    public final void setNextLevel(final int nextLevel) {
        setNextLevel(nextLevel, false, false);
    }
    
    /**
     * The options, about and instructions screens are built before the main menu, which reads them
     * to decide its buttons.
     */
    private final void initMainMenuScreens() {
        initAboutScreen();
        initInstructionsScreen();
        initHighscoresScreen();
        initOptionMenu();
        initMainMenu();
    }

    /**
     * Drops the references to screens that the room change has just cleared; the main, in-game and
     * invisible menus keep theirs.
     */
    private final void cleanupMainMenuScreens() {
        myAboutMenu = null;
        myInstructionsMenu = null;
        myHighscores = null;
        myOptionsMenu = null;
        myYesnoMessageBox = null;
    }

    private final void initHighscoresScreen() {
        myHighscores = new Highscores(0, 0, getInstance().InternalWidth, getInstance().InternalHeight,
                getInstance(), Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
    }

    private final void initAboutScreen() {
        String[] defaultAboutText = { "Love is in the air", "", "Help cupid hit the hearts", " and bring the two lovers ", "together", "", "Created by studio.example" };
        String[] aboutText;
        
        // The screen's text is a single empty line.
        aboutText = new String[] { "" };
         
        myAboutMenu = new TitlesScreen(0, 0, getInstance().InternalWidth, getInstance().InternalHeight, 
        		aboutText, 
        		Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID),
        			true);
    }

     private final void initInstructionsScreen() {
         String[] defaultInstructionsText = { "No instructions, the game is easy..." };
         String[] instructionsText;

         instructionsText = new String[] { "" };
         
         myInstructionsMenu = new TitlesScreen(0, 0, getInstance().InternalWidth, getInstance().InternalHeight, 
        		 instructionsText, 
        		 Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID),
        			 false);
    }

    /**
     * Builds the box on first use at 80% of screen width, or empties it; then adds the question,
     * Yes and No, and centres it. With a width of 480 the box is 384 wide and sits at X 48 if
     * getWidth reports that width.
     */
    private final void setYesNoMenuText(final String name) {
        if (myYesnoMessageBox == null) {
            myYesnoMessageBox = new BasicMenu(0, 0, getInstance().InternalWidth*8/10,
                    getInstance().InternalHeight, 2, 1, 7,
                    Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
        } else {
            myYesnoMessageBox.clearItems();
        }

    	boolean flipFonts = false;
    	MenuItem questionLabel = new MenuItem(name, 2, flipFonts, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
    	myYesnoMessageBox.appendItem(questionLabel);
    	btnYes = registerButtonToMainMenu(myYesnoMessageBox, ResourceManager.Strings[352], 2, true);
        btnYes.setUseFontInversing(false);
        btnNo = registerButtonToMainMenu(myYesnoMessageBox, ResourceManager.Strings[353], 2, true);
        btnNo.setUseFontInversing(false);
        
        myYesnoMessageBox.enableBackground();
        myYesnoMessageBox.setY((AbstractCanvas.InternalHeight - myYesnoMessageBox.getHeight())/2);
        myYesnoMessageBox.setX((AbstractCanvas.InternalWidth - myYesnoMessageBox.getWidth())/2);
        myYesnoMessageBoxText = name;
    }

    /**
     * Reads the shared selectors and the clear-state button, so initMenusCommonComponents must
     * have run first.
     */
    private final void initOptionMenu() {
        myOptionsMenu = new BasicMenu(0, 0, getInstance().InternalWidth,
                getInstance().InternalHeight, 2, 1, 6,
                Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
        
        myOptionsMenu.appendItem(cgMusic);
        myOptionsMenu.appendItem(cgSound);
        myOptionsMenu.appendItem(btnClearState);
        myOptionsMenu.setLeftCommand(cmdBack);
        myOptionsMenu.setCommandListener(this);
    }

    /**
     * New Game is always added; every other button appears only when its screen has content or its
     * feature is on. The about and instructions checks dereference those screens, so they must
     * already exist.
     */
    private final void initMainMenu() {
        myMainMenu = new BasicMenu(0, 0, getInstance().InternalWidth, getInstance().InternalHeight,
                2, 1, 6, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));

        myMainMenu.setLeftCommand(cmdExit);
        btnNewGam = registerButtonToMainMenu(myMainMenu, ResourceManager.Strings[343], 2, true);
                       
                
        if (myOptionsMenu.getItemCount() > 0) {
        	btnOptions = registerButtonToMainMenu(myMainMenu, ResourceManager.Strings[344], 2, true);
        }
        if (Defines.showHighScores) {
            btnHighscores = registerButtonToMainMenu(myMainMenu, ResourceManager.Strings[337], 2, true);
        }
        if (!myAboutMenu.isEmpty())
        	btnAbout = registerButtonToMainMenu(myMainMenu, ResourceManager.Strings[345], 2, true);
        if (!myInstructionsMenu.isEmpty())
        	btnInstructions = registerButtonToMainMenu(myMainMenu, ResourceManager.Strings[346], 2, true);
        
        if (myDisplayGetMoreGames)
        	btnGetMoreGames = registerButtonToMainMenu(myMainMenu, ResourceManager.Strings[347], 2, true);
        
        myMainMenu.setCommandListener(this);
    }

    /** Creates in-game menu */
    private final void initIngameMenu() {
        // An existing menu is only invalidated; its buttons and layout are built once.
        if (myMenuInGame != null) {
            myMenuInGame.invalidate();
        } else {
            // leave a stripe above and below the menu
            if (Canvas.INGAME_STRIPE_HEIGHT < 0) {
                Canvas.INGAME_STRIPE_HEIGHT = AbstractCanvas.InternalHeight/5;                
            }            
            // The initial frame is inset by an eighth of the width on each side and by the stripe
            // above and below, so 480 by 800 gives 360 by 480 at (60, 160). It is re-centred below
            // from the size the menu reports.
            myMenuInGame = new BasicMenu(getInstance().InternalWidth/8, INGAME_STRIPE_HEIGHT,
                    getInstance().InternalWidth - getInstance().InternalWidth/4,
                    getInstance().InternalHeight - INGAME_STRIPE_HEIGHT*2, 2, 1, 7, this,
                    Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
            
            // Buttons in this menu get no inverse font.
            boolean flipFonts = false;
            btnResume = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[348], 2, flipFonts);
            myMenuInGame.appendItem(cgMusic);
            myMenuInGame.appendItem(cgSound);
            btnRestartLevel = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[349], 2, flipFonts);
            btnMainMenu = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[350], 2, flipFonts);
            btnExitGame = registerButtonToMainMenu(myMenuInGame, ResourceManager.Strings[362], 2, flipFonts);
        
            myMenuInGame.enableBackground();
            myMenuInGame.setY((AbstractCanvas.InternalHeight - myMenuInGame.getHeight())/2);
            myMenuInGame.setX((AbstractCanvas.InternalWidth - myMenuInGame.getWidth())/2);
            
            myMenuInGame.setCommandListener(this);
        }
    }

    /**
     * Built once: a hidden full-screen menu whose left and right commands both open the in-game
     * menu, and which passes keys through to the game.
     */
    private final void initInvisibleMenu() {
        if (myInvisibleMenu == null) {
        	myInvisibleMenu = new BasicMenu(0, 0, getInstance().InternalWidth, getInstance().InternalHeight,
                    3, 2, 0, Canvas, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID));
            myInvisibleMenu.setLeftCommand(cmdShowIngameMenu);
            myInvisibleMenu.setRightCommand(cmdShowIngameMenu);
            myInvisibleMenu.setVisible(false);
            myInvisibleMenu.setSuppressKeys(false);
            myInvisibleMenu.setCommandListener(this);
        }
    }
    
    /**
     * isInverse decides whether the item's second font is the inverse menu font or null. The item
     * reports its clicks to this canvas through handleStateChange.
     */
    private MenuItem registerButtonToMainMenu(BasicMenu menu, String name, int layout, boolean isInverse) {
    	MenuItem newItem;
    	if (!isInverse) {
    		newItem = new MenuItem(name, layout, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), null);
    	} else {
    		newItem = new MenuItem(name, 
	    								layout, 
	    								Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), 
	    								Render.getFactory().getFontManager().getFont(Font.MENU_INVERSE_FONT_ID));
    	}
    	newItem.setButtonListener(this);
    	menu.appendItem(newItem);
    	
    	return newItem;
    }
    
    
    /**
     * Must run before the options or in-game menu is built. Each selector offers 0 to 100 in steps
     * of 25, and integer division picks the entry from the stored volume: 60 selects index 2,
     * shown as 50.
     */
    protected final void initMenusCommonComponents() {
        cgMusic = new ChoiceGroup(ResourceManager.Strings[351], 2, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), null);
        cgMusic.append("0");
        cgMusic.append("25");
        cgMusic.append("50");
        cgMusic.append("75");
        cgMusic.append("100");
        cgMusic.setIndex(Configuration.getMusicVolume() / 25);
        cgMusic.setButtonListener(this);

        cgSound = new ChoiceGroup(ResourceManager.Strings[354], 2, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), null);
        cgSound.append("0");
        cgSound.append("25");
        cgSound.append("50");
        cgSound.append("75");
        cgSound.append("100");
        cgSound.setIndex(Configuration.getSoundsVolume() / 25);
        cgSound.setButtonListener(this);

        btnClearState = new MenuItem(ResourceManager.Strings[375], 2, Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID), 
        		Render.getFactory().getFontManager().getFont(Font.MENU_INVERSE_FONT_ID));
        btnClearState.setButtonListener(this);
    }
    
    /**
     * Handles clicks from every menu. While the yes/no text is set, its branches take precedence:
     * for the exit question Yes ends the game and both answers pop the box, and for the reset
     * question Yes resets persistent variables and requests room 2. Buttons act only on event 256,
     * which commandAction sends for a select; the selectors and the exit and clear-state buttons
     * act on any event.
     */
    public void handleStateChange(MenuItem item, int event) {
    	if (ResourceManager.Strings[341].equals(myYesnoMessageBoxText)) {
    		// exit game
        	if (item == btnYes) {
        		Actions.exitGame();
        		popScreen();
			} else if (item == btnNo) {
				popScreen();
			}
        	myYesnoMessageBoxText = null;
    	} else if (ResourceManager.Strings[375].equals(myYesnoMessageBoxText)) {
    		// reset persistent state
        	if (item == btnNo) {
				popScreen();
			} else if (item == btnYes) {
	            // Yes does not pop the box; the room switch runs levelChanged, which clears the
	            // screens and drops the box reference.
	            Variables.resetPersistentVariables();
	            Canvas.setNextLevel(2, true, false);
			}
        	myYesnoMessageBoxText = null;
    	} else 
    	if (item == btnNewGam && event == 256) {
        	// New Game requests room 3.
        	setNextLevel(3, true, false);
    	} else if (item == btnOptions && event == 256) {
    		cgMusic.setUseFontInversing(true);
            cgSound.setUseFontInversing(true);
    		pushScreen(myOptionsMenu);                	
    	} else if (item == btnAbout && event == 256) {                	   
    		myAboutMenu.initRuntime();
            pushScreen(myAboutMenu);
    	} else if (item == btnInstructions && event == 256) {                	 
    		myInstructionsMenu.initRuntime();
            pushScreen(myInstructionsMenu);
    	} else if (item == btnHighscores && event == 256) {
    		pushScreen(myHighscores);
    	} else if (item == btnGetMoreGames && event == 256) {        
    		// nothing to do
    	} else if (item == btnResume && event == 256) {                	     
            hideInGameMenu();
    	} else if (item == btnMainMenu && event == 256) {
    		Platform.getFactory().getResourceManager().onGameReturningFromPause();
            setNextLevel(2, true, false);
        } else if (item == btnRestartLevel && event == 256) {
            // Restart requests the current room again and copies back the lives, score and globals
            // that were backed up when the loading room was last left.
            myHasRestarted = true;
            Platform.getFactory().getResourceManager().onGameReturningFromPause();
            setNextLevel(myCurrentLevel, true, false);
            restoreGlobalContext();               		
        } else if (item == cgSound) {
        	// Selector index 3 stores volume 75, and cloud slot 0 then holds 75 times
        	// Defines.PRECISION. A failure to store the configuration is ignored.
        	Configuration.setSoundsVolume(cgSound.getIndex()*25);
        	// The rooms take the volumes from cloud slots 0 (sound) and 1 (music)
        	Variables.global_intCloud[0] = Configuration.getSoundsVolume() * Defines.PRECISION;
        	Variables.savePersistentVariables();
        	Platform.getFactory().getResourceManager().setCategoryVolume(0, Configuration.getSoundsVolume());
        	try {
        		Configuration.storeConfiguration();
        	} catch(Exception e) {
        		// do nothing
        	}
    	} else if (item == cgMusic) {
            // Same as the sound selector, but with cloud slot 1 and volume category 1.
            Configuration.setMusicVolume(cgMusic.getIndex()*25);
            Variables.global_intCloud[1] = Configuration.getMusicVolume() * Defines.PRECISION;
            Variables.savePersistentVariables();
            Platform.getFactory().getResourceManager().setCategoryVolume(1, Configuration.getMusicVolume());
            try {
                Configuration.storeConfiguration();
            } catch(Exception e) {
            	// do nothing
            }
        } else if (item == btnExitGame) {	
    		// The exit and clear-state buttons open the shared yes/no box with their own question,
    		// which later steers the Yes and No handling above.
    		setYesNoMenuText(ResourceManager.Strings[341]);
    		pushScreen(myYesnoMessageBox);                	
    	} else if (item == btnClearState) {	
    		setYesNoMenuText(ResourceManager.Strings[375]);
    		pushScreen(myYesnoMessageBox);                	
    	} 
    }
    
    /**
     * Soft command dispatch; commands are matched by reference.
     */
    public final void commandAction(final Command cmd, final Object context) {
        if (cmd == cmdExit) {
            setYesNoMenuText(ResourceManager.Strings[341]);
            pushScreen(myYesnoMessageBox);
        } else
        if (cmd == cmdSelect || cmd == cmdChange) {
            // Select and Change require the top screen to be a BasicMenu and click its hovered
            // item with event 256. If no item is hovered, nothing happens.
            final BasicMenu m = (BasicMenu) getBasicScreen();
            MenuItem item = m.getHoveredItem();
            if (item != null) {
                item.handleClick(256);
            }
        } else 
        if (cmd == cmdBack) {
            // Back only marks the menu for closing by afterLogicRun and stores the configuration,
            // ignoring any failure.
            myMenuEnded = true;
            try {
                Configuration.storeConfiguration();
            } catch(Exception e) {
            }
        } else
        if (cmd == cmdShowIngameMenu) {
            // Opens the in-game menu only when the room allows it and the menu is enabled. It
            // remembers the banner state, hides the banner, signals pause to resources and resyncs
            // both selectors from the stored volumes before pushing the menu.
            if (isIngameMenuAllowed() && myEnableIngameMenu) {
                myShowBannerOnResume =  Platform.getFactory().getAds().isBannerShown();
            	Platform.getFactory().getAds().hideBanner();
            	Platform.getFactory().getResourceManager().onGameEnteringPause();
            	
                // update selection of music and sounds if we re-enter the menu
                if (cgSound != null) {
                    cgSound.setIndex(Configuration.getSoundsVolume() / 25);
                }
                if (cgMusic != null) {
                    cgMusic.setIndex(Configuration.getMusicVolume() / 25);
                }
                pushScreen(myMenuInGame);
            }
        }
    }
    
    /**
     * Whether the ingame menu is allowed in the current room
     * @return true if the current room does not disable the ingame menu
     */
    private final boolean isIngameMenuAllowed() {
        // Linear scan of the room list; an empty list allows the menu in every room.
        for (int i = 0; i < myRoomsWithDisableInGameMenu.length; i++) {
            if (myRoomsWithDisableInGameMenu[i] == myCurrentLevel) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checked when the menu command arrives; levelChanged turns it back on whenever the new room
     * allows the menu.
     */
    public void enableIngameMenu(boolean enable) {
        myEnableIngameMenu = enable;
    }

    public boolean isUserScreenVisible() {
        // True when a screen other than the invisible, in-game or main menu is on top, such as the
        // yes/no box or the options screen; false when there is no screen.
        BasicScreen currentScreen = getBasicScreen();
        return (currentScreen != myInvisibleMenu) &&
               (currentScreen != myMenuInGame) &&
               (currentScreen != myMainMenu) &&
               (currentScreen != null);
    }
    
    /** The in-game menu is on top, or under its exit box (the yes/no box opens only from it). */
    public boolean isIngameMenuVisible() {
        BasicScreen screen = getBasicScreen();
        return myMenuInGame != null && screen != null && (screen == myMenuInGame || screen == myYesnoMessageBox);
    }

    public boolean isDefaultMainMenuVisible() {
        return false;
    }
    
    public void triggerExitCommand() {
        // Both triggers send the matching soft command through commandAction, with this canvas as
        // context.
        commandAction(cmdExit, this);
    }

    public void triggerBackCommand() {
        commandAction(cmdBack, this);
    }

    public void addAtlasesToPreload(int[] atlases) {
        // Appends in order and keeps duplicates; levelChanged loads the queue in the loading room
        // and then clears it.
        for (int i = 0; i < atlases.length; i++) {
            myAtlasesToPreload.push(atlases[i]);
        }
    }

    public void onExitGame() {
        // Only sets the exiting flag.
        myExitingGame = true;
    }
}
