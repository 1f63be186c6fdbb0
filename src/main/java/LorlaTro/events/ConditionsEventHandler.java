/*
 * Runs per-sprite condition events once per update. Each update first advances a
 * ConditionOccurringTracker, then walks events 33 down to 1. For every sprite of an event's group
 * that passes GameManager.isVisibleToLogic(sprite, false), it asks the tracker for the state of
 * the (sprite, event id) key and runs the matching onEvent…Started or onEvent…Occurring handler.
 * The tracker gets this handler twice: as its key-memory strategy (duplicate and release through a
 * key pool) and as its occurrence strategy (isOccurring, which routes an id to one checkEvent
 * method). Checks and handlers share state only through the static Variables slots, each sprite's
 * NumProp and InstProp arrays and Variables.global_intVolatile, swapping Variables.firstSprite to
 * the sprite in hand and putting the old value back before returning.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.ConditionEventKeyPool;
import com.norrolio.runtime.ConditionOccurrenceStrategy;
import com.norrolio.runtime.ConditionOccurringTracker;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.ConditionEventKeyMemoryStrategy;
import com.norrolio.support.IPoolable;

import platforms.base.ResourceManager;

/**
 * The single instance lives in sInstance and the constructor is private, so getInstance is the
 * only way to reach it. It is an IUpdatable, so update can be driven through that interface, and
 * it also implements the two strategy interfaces that its own tracker is built with.
 */
public final class ConditionsEventHandler implements IUpdatable, ConditionEventKeyMemoryStrategy, ConditionOccurrenceStrategy {
    
    /**
     * Created during class initialisation. The field initialisers below call
     * GameManager.getInstance() and BasicCanvas.getInstance() at that moment, so the handler keeps
     * whatever those return at first use of this class.
     */
    private static final ConditionsEventHandler sInstance = new ConditionsEventHandler();
    
    /**
     * The one reusable key that getEventKey overwrites on every call. A key obtained from
     * getEventKey is valid only until the next call; code that must hold a key longer should keep
     * a copy made by duplicate.
     */
    private final ConditionEventKey myTempKey = new ConditionEventKey();
    
    // Used to avoid allocating and releasing the internally used keys.
    private final ConditionEventKeyPool myKeyPool = new ConditionEventKeyPool(500);
    /**
     * Built with this handler as both strategies. Java runs field initialisers in textual order,
     * so myTempKey and myKeyPool are already assigned when the tracker receives this, while
     * myManager and myCanvas, declared below, are not yet.
     */
    private ConditionOccurringTracker myTracker = new ConditionOccurringTracker(this, this);
    /**
     * Captured once at construction. The handlers pass it to Actions.setAnimationSequence and
     * Actions.destroySpriteDrawing rather than calling GameManager.getInstance() again.
     */
    private GameManager myManager = GameManager.getInstance();
    private BasicCanvas myCanvas = BasicCanvas.getInstance();
    
    
    /**
     * Returns the eagerly created instance; nothing here recreates or resets it, so tracker state
     * lives as long as the class.
     */
    public static ConditionsEventHandler getInstance()
    {
        return ConditionsEventHandler.sInstance;
    }
    
    private ConditionsEventHandler()
    {}
    
    /**
     * Fills the shared myTempKey with the sprite and id and returns it, so a lookup allocates
     * nothing. Because set() reads sprite.myUID to build the hash, passing a null sprite throws a
     * NullPointerException here.
     */
    private ConditionEventKey getEventKey(BasicSprite sprite, int eventID)
    {
        return myTempKey.set(sprite, eventID);
    }
    
    @Override
    public void update(long timeElapsedMillis)
    {
        // The tracker is updated before any process method runs, so every getOccuringState lookup
        // made below in this call comes after that update.
        myTracker.update(timeElapsedMillis);
        
        // Events run from 33 down to 1, and the order matters where events touch the same target.
        // Events 10, 9, 8 and 7 all call _trigger_banner__53 on group 53, so if several start in
        // one call, the lowest id's value is passed last. Events 3 and 2 both write NumProp[1] of
        // group-2 sprites, with 3 first, and 19 runs before 18 on group 115.
        processEvent33();
        processEvent32();
        processEvent31();
        processEvent30();
        processEvent29();
        processEvent28();
        processEvent27();
        processEvent26();
        processEvent25();
        processEvent24();
        processEvent23();
        processEvent22();
        processEvent21();
        processEvent20();
        processEvent19();
        processEvent18();
        processEvent17();
        processEvent16();
        processEvent15();
        processEvent14();
        processEvent13();
        processEvent12();
        processEvent11();
        processEvent10();
        processEvent9();
        processEvent8();
        processEvent7();
        processEvent6();
        processEvent5();
        processEvent4();
        processEvent3();
        processEvent2();
        processEvent1();
    }

    /**
     * Always reports not frozen, and setFrozen ignores its argument, so the frozen flag of
     * IUpdatable has no effect on this handler.
     */
    @Override
    public boolean isFrozen()
    {
        return false;
    }
    
    @Override
    public void setFrozen(boolean frozen)
    {
        //no-op
    }
    
    /**
     * Removes the event trackers for the specified sprite.
     * Should be called when a sprite is destroyed.
     * @param sprite
     */
    public void onSpriteDestroy(BasicSprite sprite)
    {
        // Walks every key the tracker holds and removes each one whose sprite is this exact
        // object; the test is a reference comparison, not equals. Keys for other sprites stay, and
        // a sprite with no keys leaves the tracker unchanged.
        GenericIterator<ConditionEventKey> keysIter = myTracker.eventKeys();
        while(keysIter.hasNext())
        {
            ConditionEventKey key = keysIter.next();
            if (key.sprite == sprite)
            {
                myTracker.removeState(key);
            }
        }
    }
    
    @Override
    public boolean isOccurring(ConditionEventKey eventKey)
    {
        boolean isOccuring;
        
        // Occurrence strategy for myTracker: the key's event id picks one checkEvent method, which
        // tests the key's sprite. Example: a key with id 24 evaluates checkEvent24, true when that
        // sprite's right edge is left of zero.
        switch(eventKey.eventId)
        {
            case 1:
                isOccuring = checkEvent1(eventKey.sprite);
                break;
            case 2:
                isOccuring = checkEvent2(eventKey.sprite);
                break;
            case 3:
                isOccuring = checkEvent3(eventKey.sprite);
                break;
            case 4:
                isOccuring = checkEvent4(eventKey.sprite);
                break;
            case 5:
                isOccuring = checkEvent5(eventKey.sprite);
                break;
            case 6:
                isOccuring = checkEvent6(eventKey.sprite);
                break;
            case 7:
                isOccuring = checkEvent7(eventKey.sprite);
                break;
            case 8:
                isOccuring = checkEvent8(eventKey.sprite);
                break;
            case 9:
                isOccuring = checkEvent9(eventKey.sprite);
                break;
            case 10:
                isOccuring = checkEvent10(eventKey.sprite);
                break;
            case 11:
                isOccuring = checkEvent11(eventKey.sprite);
                break;
            case 12:
                isOccuring = checkEvent12(eventKey.sprite);
                break;
            case 13:
                isOccuring = checkEvent13(eventKey.sprite);
                break;
            case 14:
                isOccuring = checkEvent14(eventKey.sprite);
                break;
            case 15:
                isOccuring = checkEvent15(eventKey.sprite);
                break;
            case 16:
                isOccuring = checkEvent16(eventKey.sprite);
                break;
            case 17:
                isOccuring = checkEvent17(eventKey.sprite);
                break;
            case 18:
                isOccuring = checkEvent18(eventKey.sprite);
                break;
            case 19:
                isOccuring = checkEvent19(eventKey.sprite);
                break;
            case 20:
                isOccuring = checkEvent20(eventKey.sprite);
                break;
            case 21:
                isOccuring = checkEvent21(eventKey.sprite);
                break;
            case 22:
                isOccuring = checkEvent22(eventKey.sprite);
                break;
            case 23:
                isOccuring = checkEvent23(eventKey.sprite);
                break;
            case 24:
                isOccuring = checkEvent24(eventKey.sprite);
                break;
            case 25:
                isOccuring = checkEvent25(eventKey.sprite);
                break;
            case 26:
                isOccuring = checkEvent26(eventKey.sprite);
                break;
            case 27:
                isOccuring = checkEvent27(eventKey.sprite);
                break;
            case 28:
                isOccuring = checkEvent28(eventKey.sprite);
                break;
            case 29:
                isOccuring = checkEvent29(eventKey.sprite);
                break;
            case 30:
                isOccuring = checkEvent30(eventKey.sprite);
                break;
            case 31:
                isOccuring = checkEvent31(eventKey.sprite);
                break;
            case 32:
                isOccuring = checkEvent32(eventKey.sprite);
                break;
            case 33:
                isOccuring = checkEvent33(eventKey.sprite);
                break;
            // Ids outside 1 to 33 throw. Within this class, getEventKey is called only from the
            // processEvent methods, with literal ids 1 to 33.
            default:
            throw new RuntimeException("unknown event id");
        }
        
        return isOccuring;
    }
    
    /**
     * Takes an object from myKeyPool and overwrites its sprite, id and hash through set(). The
     * result equals the source key and has the same hashCode, but it is not myTempKey, so later
     * getEventKey calls leave it alone.
     */
    @Override
    public ConditionEventKey duplicate(ConditionEventKey eventKey)
    {
        return myKeyPool.get().set(eventKey.sprite, eventKey.eventId);
    }
    
    /**
     * Hands the key back to myKeyPool. Code that released a key should not keep using it, because
     * the pool may hand it out again from duplicate.
     */
    @Override
    public void release(ConditionEventKey eventKey)
    {
        myKeyPool.recycle(eventKey);
    }
    
    /**
     * Every check follows the same pattern: swap Variables.firstSprite to the tested sprite,
     * evaluate, restore the previous value and return. This one reads only global_intVolatile[12],
     * true at 2880. All group-64 sprites therefore get the same answer in one evaluation, yet each
     * sprite still has its own key and its own start.
     */
    private boolean checkEvent33(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events33Check = Variables.global_intVolatile[12] ==  2880 ;
        Variables.firstSprite = temp_firstSprite;
        return events33Check;
    }
    
    /**
     * Mirror of checkEvent33 on the same slot, true at 0. A value that is neither 0 nor 2880
     * satisfies neither check, so neither onEvent32Started nor onEvent33Started runs while it
     * lasts.
     */
    private boolean checkEvent32(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events32Check = Variables.global_intVolatile[12] ==  0 ;
        Variables.firstSprite = temp_firstSprite;
        return events32Check;
    }
    
    /**
     * True while group 107 is empty: a size of 0 gives 0 * 2880 = 0, while a size of 2 gives 5760
     * and fails. Like checkEvent33, it ignores the tested sprite, so it holds alike for every
     * sprite of group 64.
     */
    private boolean checkEvent31(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events31Check = GameManager.groupsArray[107].getSize() * 2880 == 0;
        Variables.firstSprite = temp_firstSprite;
        return events31Check;
    }
    
    /**
     * Counts the valid sprites in the tested sprite's InstProp[1] collection and is true when the
     * count times 2880 is above zero; a count of 1 gives 2880 > 0. checkEvent29 tests the same
     * product against zero, so for one sprite these two checks never hold together.
     */
    private boolean checkEvent30(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events30Check = Variables.firstSprite.InstProp[1].countValidSprites() * 2880  >  0L ;
        Variables.firstSprite = temp_firstSprite;
        return events30Check;
    }
    
    /**
     * True when the tested sprite's InstProp[1] holds no valid sprites (0 * 2880 == 0). Its start
     * shows groups 120 and 238 again, undoing what event 30 hid.
     */
    private boolean checkEvent29(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events29Check = Variables.firstSprite.InstProp[1].countValidSprites() * 2880  ==  0L ;
        Variables.firstSprite = temp_firstSprite;
        return events29Check;
    }
    
    /**
     * All four parts must hold: NumProp[0] and NumProp[17] both equal 2880, vertical velocity is
     * positive, and the bottom edge of the first sprite in InstProp[8] is below
     * global_intVolatile[0] minus 20160. Example: floor 100000, linked sprite at Y 70000 with
     * height 15000 gives 85000 > 79840, so it holds. With InstProp[8] empty, both terms fall back
     * to 0, and the test holds only while the floor is under 20160.
     */
    private boolean checkEvent28(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events28Check = (Variables.firstSprite.NumProp[0] ==  2880 && Variables.firstSprite.NumProp[17] ==  2880) && (Indicators.getSpriteVelocityY(Variables.firstSprite) >  0 && ((long)((Variables.firstSprite.InstProp[8].retrieveFirstSprite() == null) ? 0 : Indicators.getSpritePositionY(Variables.firstSprite.InstProp[8].retrieveFirstSprite()))  + (long)((Variables.firstSprite.InstProp[8].retrieveFirstSprite() == null) ? 0 : Indicators.getSpriteHeight(Variables.firstSprite.InstProp[8].retrieveFirstSprite())))  >  ((long)Variables.global_intVolatile[0]  - 20160L ));
        Variables.firstSprite = temp_firstSprite;
        return events28Check;
    }
    
    /**
     * True when global_intVolatile[12] is 0 and the sprite's X has passed NumProp[20]. The start
     * handler snaps X back to NumProp[20] and then raises NumProp[20], so X no longer exceeds it
     * and the event can start again later.
     */
    private boolean checkEvent27(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events27Check = Variables.global_intVolatile[12] ==  0 && (long)Indicators.getSpritePositionX(Variables.firstSprite)  >  (long)Variables.firstSprite.NumProp[20] ;
        Variables.firstSprite = temp_firstSprite;
        return events27Check;
    }
    
    /**
     * True once X is more than 288000 past the canvas width; with a width of 100000, X must exceed
     * 388000. The values are widened to long before adding, so the sum cannot overflow int.
     */
    private boolean checkEvent26(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events26Check = Indicators.getSpritePositionX(Variables.firstSprite)  >  ((long)Indicators.getCanvasWidth(BasicCanvas.Canvas))  + 288000L ;
        Variables.firstSprite = temp_firstSprite;
        return events26Check;
    }
    
    /**
     * True when the sprite has dropped more than 144000 below the canvas height, or its right edge
     * (X + width) is more than 144000 left of zero. Either way out is enough to start event 25.
     */
    private boolean checkEvent25(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events25Check = (Indicators.getSpritePositionY(Variables.firstSprite)  >  ((long)Indicators.getCanvasHeight(BasicCanvas.Canvas))  + 144000L) || ((long)Indicators.getSpritePositionX(Variables.firstSprite)  + (long)Indicators.getSpriteWidth(Variables.firstSprite)  < -144000L);
        Variables.firstSprite = temp_firstSprite;
        return events25Check;
    }
    
    /**
     * True once the right edge, X + width, is left of zero, i.e. the whole sprite is beyond the
     * left side. Example: X -5000 with width 4000 gives -1000 < 0.
     */
    private boolean checkEvent24(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events24Check = (long)Indicators.getSpritePositionX(Variables.firstSprite)  + (long)Indicators.getSpriteWidth(Variables.firstSprite)  < 0L ;
        Variables.firstSprite = temp_firstSprite;
        return events24Check;
    }
    
    /**
     * The bottom edge (Y + height) is compared against the sprite's own NumProp[0]. The start
     * handler lifts the sprite 20160 above that line, which ends the condition.
     */
    private boolean checkEvent23(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events23Check = false;
        if ((long)Indicators.getSpritePositionY(Variables.firstSprite)  + (long)Indicators.getSpriteHeight(Variables.firstSprite)  >=  Variables.firstSprite.NumProp[0])
        events23Check = true;
        Variables.firstSprite = temp_firstSprite;
        return events23Check;
    }
    
    /**
     * Two variants, both requiring NumProp[0] == 0. With NumProp[1] == 0, the right edge must be
     * under canvas width + 2880. With NumProp[1] == 2880, the limit is 24883200 * width / 5760 /
     * 2880 + 2880, which for width 1000 is 24883200000 / 5760 = 4320000, then / 2880 = 1500, then
     * + 2880 = 4380. The first multiply is done in long, so the product cannot overflow.
     */
    private boolean checkEvent22(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events22Check = ((((long)Indicators.getSpritePositionX(Variables.firstSprite)  + (long)Indicators.getSpriteWidth(Variables.firstSprite))  < (((long)Indicators.getCanvasWidth(BasicCanvas.Canvas))  + 2880L) && Variables.firstSprite.NumProp[0] ==  0 && Variables.firstSprite.NumProp[1] ==  0) || ((((long)Indicators.getSpritePositionX(Variables.firstSprite)  + (long)Indicators.getSpriteWidth(Variables.firstSprite))  < (24883200L * (long)Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L / 2880L + 2880L) && Variables.firstSprite.NumProp[0] ==  0 && Variables.firstSprite.NumProp[1] ==  2880)));
        Variables.firstSprite = temp_firstSprite;
        return events22Check;
    }
    
    /**
     * True while the sprite's X is left of the canvas width and global_intVolatile[14] is 0. It
     * shares group 107 with checkEvent20, so one sprite can meet both at once.
     */
    private boolean checkEvent21(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events21Check = (Indicators.getSpritePositionX(Variables.firstSprite)  < Indicators.getCanvasWidth(BasicCanvas.Canvas)) && Variables.global_intVolatile[14] ==  0;
        Variables.firstSprite = temp_firstSprite;
        return events21Check;
    }
    
    /**
     * True once X is negative. Its start handler destroys the sprite's drawing, so in practice it
     * starts once per sprite.
     */
    private boolean checkEvent20(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events20Check = Indicators.getSpritePositionX(Variables.firstSprite)  <  0 ;
        Variables.firstSprite = temp_firstSprite;
        return events20Check;
    }
    
    /**
     * True when NumProp[0] is a multiple of 5760 and NumProp[1] differs from the total elapsed
     * time. The start handlers set NumProp[1] to that time, so the condition stays false until the
     * time moves on. They also add 2880 to NumProp[0], which switches the sprite between this
     * check and checkEvent18.
     */
    private boolean checkEvent19(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events19Check = (Variables.firstSprite.NumProp[0] % 5760L) == 0 && (long)Variables.firstSprite.NumProp[1]  != (long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
        Variables.firstSprite = temp_firstSprite;
        return events19Check;
    }
    
    /**
     * Complement of checkEvent19 on NumProp[0]: true when NumProp[0] is not a multiple of 5760,
     * with the same elapsed-time test. Example: 2880 % 5760 = 2880, so this check holds and
     * checkEvent19 does not.
     */
    private boolean checkEvent18(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events18Check = (Variables.firstSprite.NumProp[0] % 5760L) != 0 && (long)Variables.firstSprite.NumProp[1]  != (long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
        Variables.firstSprite = temp_firstSprite;
        return events18Check;
    }
    
    /**
     * NumProp[2] picks the direction. At 2880 it tests X < NumProp[0]; at -2880 it tests X >
     * NumProp[0] + width. Any other value never holds. The start handler snaps X onto the boundary
     * it crossed, where neither strict comparison is true.
     */
    private boolean checkEvent17(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events17Check = false;
        if (((Variables.firstSprite.NumProp[2] ==  2880 && (long)Indicators.getSpritePositionX(Variables.firstSprite)  <  (long)Variables.firstSprite.NumProp[0] ) || (Variables.firstSprite.NumProp[2] ==  -2880 && Indicators.getSpritePositionX(Variables.firstSprite)  >  ((long)Variables.firstSprite.NumProp[0])  + Indicators.getSpriteWidth(Variables.firstSprite))))
        events17Check = true;
        Variables.firstSprite = temp_firstSprite;
        return events17Check;
    }
    
    /**
     * Width * 8640 / 2880 is three canvas widths, computed in long (1000 gives 3000). The sprite
     * must pass that X before its drawing is destroyed.
     */
    private boolean checkEvent16(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events16Check = Indicators.getSpritePositionX(Variables.firstSprite)  >  Indicators.getCanvasWidth(BasicCanvas.Canvas) * 8640L / 2880L ;
        Variables.firstSprite = temp_firstSprite;
        return events16Check;
    }
    
    /**
     * True when the right edge is left of the canvas width, i.e. the whole sprite is within the
     * right bound. Example: X 900, width 50, canvas 1000 gives 950 < 1000.
     */
    private boolean checkEvent15(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events15Check = (long)Indicators.getSpritePositionX(Variables.firstSprite)  + (long)Indicators.getSpriteWidth(Variables.firstSprite)  < Indicators.getCanvasWidth(BasicCanvas.Canvas);
        Variables.firstSprite = temp_firstSprite;
        return events15Check;
    }
    
    /**
     * Same right-edge test as checkEvent15, but only while NumProp[3] equals 2880. The start
     * handler's writes to NumProp[2], NumProp[5] and NumProp[6] leave NumProp[3] unchanged.
     */
    private boolean checkEvent14(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events14Check = Variables.firstSprite.NumProp[3] ==  2880 && (long)Indicators.getSpritePositionX(Variables.firstSprite)  + (long)Indicators.getSpriteWidth(Variables.firstSprite)  < Indicators.getCanvasWidth(BasicCanvas.Canvas);
        Variables.firstSprite = temp_firstSprite;
        return events14Check;
    }
    
    private boolean checkEvent13(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // The bottom edge (Y + height) is compared with the shared value in global_intVolatile[0],
        // so it reaches or passes that line when Y 94000 and height 6000 meet a value of 100000.
        boolean events13Check = false;
        if ((long)Indicators.getSpritePositionY(Variables.firstSprite)  + (long)Indicators.getSpriteHeight(Variables.firstSprite)  >= Variables.global_intVolatile[0])
        events13Check = true;
        Variables.firstSprite = temp_firstSprite;
        return events13Check;
    }
    
    /**
     * ScaleX is multiplied by 100 before the comparison, so with ScaleX 2880 the product is
     * exactly 288000 and holds, as long as X scale speed is positive. The start handler then pins
     * scale to 288000 and stops scaling.
     */
    private boolean checkEvent12(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events12Check = Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX * 100 >= 288000L && Variables.firstSprite.myPhysicalSprite.XScaleSpeed >  0L ;
        Variables.firstSprite = temp_firstSprite;
        return events12Check;
    }
    
    /**
     * Holds when ScaleX is negative while its speed is still negative. ScaleX 0 gives 0 < 0,
     * false, so the handler's reset to 0 ends the condition.
     */
    private boolean checkEvent11(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events11Check = Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX * 100 <  0L  && Variables.firstSprite.myPhysicalSprite.XScaleSpeed <  0L ;
        Variables.firstSprite = temp_firstSprite;
        return events11Check;
    }
    
    /**
     * Tests whether group 170 has members; it ignores the tested sprite. Event 9 is its zero
     * counterpart, and both act on group 53 through _trigger_banner__53.
     */
    private boolean checkEvent10(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events10Check = GameManager.groupsArray[170].getSize() * 2880  >  0 ;
        Variables.firstSprite = temp_firstSprite;
        return events10Check;
    }
    
    /**
     * True while group 170 is empty (0 * 2880 == 0). It starts _trigger_banner__53 with 2880,
     * while event 10 passes 0.
     */
    private boolean checkEvent9(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events9Check = GameManager.groupsArray[170].getSize() * 2880  ==  0 ;
        Variables.firstSprite = temp_firstSprite;
        return events9Check;
    }
    
    /**
     * Tests whether group 105 has members, a count of 1 giving 2880 > 0. Its start passes 0 to
     * _trigger_banner__53, matching event 10.
     */
    private boolean checkEvent8(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events8Check = GameManager.groupsArray[105].getSize() * 2880  >  0 ;
        Variables.firstSprite = temp_firstSprite;
        return events8Check;
    }
    
    /**
     * True while group 105 is empty. It runs last among events 10 to 7, so if it starts in the
     * same update as event 10, 2880 is the last value _trigger_banner__53 receives.
     */
    private boolean checkEvent7(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events7Check = GameManager.groupsArray[105].getSize() * 2880  ==  0 ;
        Variables.firstSprite = temp_firstSprite;
        return events7Check;
    }
    
    /**
     * TintAlpha is compared in long against 734400. Once it starts, the handler spawns and links
     * one sprite 208, and will do so again only after the condition ends and restarts.
     */
    private boolean checkEvent6(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events6Check = Variables.firstSprite.TintAlpha >= 734400L;
        Variables.firstSprite = temp_firstSprite;
        return events6Check;
    }
    
    /**
     * Reads the first sprite of InstProp[3]. It must be growing in X scale (XScaleSpeed > 0), and
     * its ScaleX times 100 must reach the tested sprite's NumProp[4]. If the collection is empty,
     * the speed falls back to 0, and 0 > 0 fails, so the event cannot start. Example: ScaleX 1500
     * gives 150000, which meets a NumProp[4] of 150000.
     */
    private boolean checkEvent5(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events5Check = ((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[3].retrieveFirstSprite().myPhysicalSprite.XScaleSpeed) >  0L  && (long)((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[3].retrieveFirstSprite().myPhysicalSprite.LogicalBox.ScaleX * 100) >= Variables.firstSprite.NumProp[4];
        Variables.firstSprite = temp_firstSprite;
        return events5Check;
    }
    
    /**
     * Same shape as checkEvent5, but the linked sprite comes from InstProp[4] and the limit from
     * NumProp[0]. An empty InstProp[4] again makes the speed test fail.
     */
    private boolean checkEvent4(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events4Check = ((Variables.firstSprite.InstProp[4].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[4].retrieveFirstSprite().myPhysicalSprite.XScaleSpeed) >  0L  && (long)((Variables.firstSprite.InstProp[4].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[4].retrieveFirstSprite().myPhysicalSprite.LogicalBox.ScaleX * 100) >= Variables.firstSprite.NumProp[0];
        Variables.firstSprite = temp_firstSprite;
        return events4Check;
    }
    
    private boolean checkEvent3(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // The group index is read from the tested sprite's NumProp[0], so it must be a valid index
        // into GameManager.groupsArray; otherwise the array access throws. True while that group
        // is empty.
        boolean events3Check = false;
        if (GameManager.groupsArray[Variables.firstSprite.NumProp[0]].getSize() * 2880  ==  0 )
        events3Check = true;
        Variables.firstSprite = temp_firstSprite;
        return events3Check;
    }
    
    private boolean checkEvent2(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // Uses the same NumProp[0] group index as checkEvent3 and is true while that group has
        // members. As the two are exclusive, at most one of the occurring handlers writes
        // NumProp[1] for a sprite in one update.
        boolean events2Check = false;
        if (GameManager.groupsArray[Variables.firstSprite.NumProp[0]].getSize() * 2880  >  0 )
        events2Check = true;
        Variables.firstSprite = temp_firstSprite;
        return events2Check;
    }
    
    private boolean checkEvent1(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        boolean events1Check = (Variables.firstSprite.NumProp[13] == 2880) && Variables.firstSprite.NumProp[6]  ==  0 ;
        Variables.firstSprite = temp_firstSprite;
        return events1Check;
    }
    
    /**
     * Called when event 33 starts for a group-64 sprite. It visits groups 58, 56, 3 and 76 in that
     * order, and for each member that passes isVisibleToLogic, points Variables.groupElementIndex
     * at it and calls that group's handler. The _move handlers get 0 and _on_pause__3 gets 2880;
     * onEvent32Started makes the same calls with the values swapped. Variables.groupElementIndex
     * is not restored and stays at the last member visited.
     */
    private void onEvent33Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSpriteLinkIterator action1iterator = GameManager.groupsArray[58].linkIterator();
        while (action1iterator.hasNext())
        {
            temp_groupElementIndex = action1iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                // The same value is put under "on" in the shared customEventArgs map and also
                // passed as the argument, so the handler can read it either way.
                CustomEventHandler.customEventArgs.put("on", 0L);
                CustomEventHandler._move__58(Variables.groupElementIndex, 0L);
            }
        }
        BasicSpriteLinkIterator action2iterator = GameManager.groupsArray[56].linkIterator();
        while (action2iterator.hasNext())
        {
            temp_groupElementIndex = action2iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler.customEventArgs.put("on", 0L);
                CustomEventHandler._move__56(Variables.groupElementIndex, 0L);
            }
        }
        BasicSpriteLinkIterator action3iterator = GameManager.groupsArray[3].linkIterator();
        while (action3iterator.hasNext())
        {
            temp_groupElementIndex = action3iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler.customEventArgs.put("on", 2880L);
                CustomEventHandler._on_pause__3(Variables.groupElementIndex, 2880L);
            }
        }
        BasicSpriteLinkIterator action4iterator = GameManager.groupsArray[76].linkIterator();
        while (action4iterator.hasNext())
        {
            temp_groupElementIndex = action4iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler.customEventArgs.put("on", 0L);
                CustomEventHandler._move__76(Variables.groupElementIndex, 0L);
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Mirror of onEvent33Started for global_intVolatile[12] == 0: the _move handlers of groups 58,
     * 56 and 76 get 2880 and _on_pause__3 gets 0, visited in the same group order.
     */
    private void onEvent32Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSpriteLinkIterator action5iterator = GameManager.groupsArray[58].linkIterator();
        while (action5iterator.hasNext())
        {
            temp_groupElementIndex = action5iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler.customEventArgs.put("on", 2880L);
                CustomEventHandler._move__58(Variables.groupElementIndex, 2880L);
            }
        }
        BasicSpriteLinkIterator action6iterator = GameManager.groupsArray[56].linkIterator();
        while (action6iterator.hasNext())
        {
            temp_groupElementIndex = action6iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler.customEventArgs.put("on", 2880L);
                CustomEventHandler._move__56(Variables.groupElementIndex, 2880L);
            }
        }
        BasicSpriteLinkIterator action7iterator = GameManager.groupsArray[3].linkIterator();
        while (action7iterator.hasNext())
        {
            temp_groupElementIndex = action7iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler.customEventArgs.put("on", 0L);
                CustomEventHandler._on_pause__3(Variables.groupElementIndex, 0L);
            }
        }
        BasicSpriteLinkIterator action8iterator = GameManager.groupsArray[76].linkIterator();
        while (action8iterator.hasNext())
        {
            temp_groupElementIndex = action8iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler.customEventArgs.put("on", 2880L);
                CustomEventHandler._move__76(Variables.groupElementIndex, 2880L);
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs only when the tracker reports state 2, so the pass where event 31 first starts does
     * nothing. After that, while group 107 stays empty, it repeats on every update for each
     * group-64 sprite whose NumProp[0] equals 2880.
     */
    private void onEvent31Occurring(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        if (Variables.firstSprite.NumProp[0] == 2880)
        {
            BasicSpriteLinkIterator action9iterator = GameManager.groupsArray[4].linkIterator();
            while (action9iterator.hasNext())
            {
                temp_groupElementIndex = action9iterator.next();
                if (GameManager.isVisibleToLogic(temp_groupElementIndex))
                {
                    Variables.groupElementIndex = temp_groupElementIndex;
                    // Calls _fly_away__4 on every group-4 member that passes the one-argument
                    // isVisibleToLogic, once per qualifying group-64 sprite. Two such sprites mean
                    // two calls per member in one update.
                    CustomEventHandler._fly_away__4(Variables.groupElementIndex);
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * When the sprite's InstProp[1] gains valid sprites, every member of groups 120 and 238 that
     * passes the one-argument isVisibleToLogic is set invisible. onEvent29Started later makes them
     * visible again.
     */
    private void onEvent30Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSpriteLinkIterator action10iterator = GameManager.groupsArray[120].linkIterator();
        while (action10iterator.hasNext())
        {
            temp_groupElementIndex = action10iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                Actions.setVisibility(Variables.groupElementIndex, false);
            }
        }
        BasicSpriteLinkIterator action11iterator = GameManager.groupsArray[238].linkIterator();
        while (action11iterator.hasNext())
        {
            temp_groupElementIndex = action11iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                Actions.setVisibility(Variables.groupElementIndex, false);
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Counterpart of onEvent30Started: once InstProp[1] has no valid sprites, members of groups
     * 120 and 238 are made visible again, in the same group order.
     */
    private void onEvent29Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSpriteLinkIterator action12iterator = GameManager.groupsArray[120].linkIterator();
        while (action12iterator.hasNext())
        {
            temp_groupElementIndex = action12iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                Actions.setVisibility(Variables.groupElementIndex, true);
            }
        }
        BasicSpriteLinkIterator action13iterator = GameManager.groupsArray[238].linkIterator();
        while (action13iterator.hasNext())
        {
            temp_groupElementIndex = action13iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                Actions.setVisibility(Variables.groupElementIndex, true);
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Landing step for a group-4 sprite. It snaps the sprite onto the floor, clears the latch that
     * keeps the condition true, then picks stop, jump or halt.
     */
    private void onEvent28Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // Puts the bottom edge exactly on global_intVolatile[0]: with 100000 and a height of 6000,
        // Y becomes 94000. The difference is worked in long and then cast to int.
        Actions.setPositionY(Variables.firstSprite, (int)((long)Variables.global_intVolatile[0]  - Indicators.getSpriteHeight(Variables.firstSprite)));
        // Clearing NumProp[17] makes checkEvent28 false from here on, because it requires
        // NumProp[17] == 2880. The event can start again only after that slot is set back.
        Variables.firstSprite.NumProp[17] = (int)(0);
        // With NumProp[9] at 2880, only acceleration is zeroed and every visible group-4 sprite
        // gets _Stop__4, so velocity is left alone. The two other branches act only on this
        // sprite.
        if (Variables.firstSprite.NumProp[9] == 2880)
        {
            Actions.setAcceleration(Variables.firstSprite, 0, 0);
            BasicSpriteLinkIterator action14iterator = GameManager.groupsArray[4].linkIterator();
            while (action14iterator.hasNext())
            {
                BasicSprite temp_groupElementIndex = action14iterator.next();
                if (GameManager.isVisibleToLogic(temp_groupElementIndex))
                {
                    Variables.groupElementIndex = temp_groupElementIndex;
                    CustomEventHandler._Stop__4(Variables.groupElementIndex);
                }
            }
        }
        else if ((Variables.firstSprite.NumProp[13] !=  0 && SuperMath.abs((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)  - (long)Variables.firstSprite.NumProp[13])  <= Variables.global_intVolatile[8]))
        {
            // Reached when NumProp[9] is not 2880, NumProp[13] is non-zero, and it lies within
            // global_intVolatile[8] of the total elapsed time on either side, because
            // SuperMath.abs is applied. Example: time 5000, NumProp[13] 4900, window 150 gives a
            // gap of 100, so _Jump__4 runs with 2880. A NumProp[13] of 0 always skips this branch.
            CustomEventHandler.customEventArgs.put("on", 2880L);
            CustomEventHandler._Jump__4(Variables.firstSprite, 2880L);
        }
        else
        {
            // Fallback: vertical velocity and acceleration are zeroed. global_intVolatile[52] then
            // chooses _Slide__4 at 2880, or animation sequence 1 for any other value.
            Actions.setVelocityY(Variables.firstSprite, 0);
            Actions.setAcceleration(Variables.firstSprite, 0, 0);
            if (Variables.global_intVolatile[52] == 2880)
            {
                CustomEventHandler.customEventArgs.put("on", 2880L);
                CustomEventHandler._Slide__4(Variables.firstSprite, 2880L);
            }
            else
            {
                Actions.setAnimationSequence(myManager, Variables.firstSprite, 1);
            }
        }
        // Runs after whichever branch was taken, so _sync_hb__4 sees the snapped Y and any motion
        // changes made above.
        CustomEventHandler._sync_hb__4(Variables.firstSprite);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when a group-4 sprite passes its NumProp[20] mark while global_intVolatile[12] is 0. It
     * resets the sprite to the mark, notifies groups 61 and 52, and moves the mark forward.
     */
    private void onEvent27Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // X is snapped to the current mark, and horizontal velocity cleared, before _sync_hb__4.
        // The sync therefore uses the snapped position, not the one that crossed the mark.
        Actions.setPositionX(Variables.firstSprite, (int)((long)Variables.firstSprite.NumProp[20]));
        Actions.setVelocityX(Variables.firstSprite, 0);
        CustomEventHandler._sync_hb__4(Variables.firstSprite);
        BasicSpriteLinkIterator action15iterator = GameManager.groupsArray[61].linkIterator();
        while (action15iterator.hasNext())
        {
            temp_groupElementIndex = action15iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler._next_obstacle__61(Variables.groupElementIndex);
            }
        }
        // Only after the snap is the mark moved, to width * 5760 / 2880, which is exactly twice
        // the canvas width (1000 gives 2000). Doing this earlier would snap the sprite to the new
        // mark instead.
        Variables.firstSprite.NumProp[20] = (int)((Indicators.getCanvasWidth(BasicCanvas.Canvas) * 5760L / 2880L));
        BasicSpriteLinkIterator action16iterator = GameManager.groupsArray[52].linkIterator();
        while (action16iterator.hasNext())
        {
            temp_groupElementIndex = action16iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                Variables.groupElementIndex.NumProp[0] = 2880;
            }
        }
        // global_intVolatile[2] is set to 2880 whether or not groups 61 and 52 had any visible
        // members.
        Variables.global_intVolatile[2] = 2880;
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when a group-4 sprite is more than 288000 past the canvas width. Existing group-215
     * drawings are destroyed before a new one is created, and group 62 is notified last.
     */
    private void onEvent26Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSpriteLinkIterator action17iterator = GameManager.groupsArray[215].linkIterator();
        while (action17iterator.hasNext())
        {
            temp_groupElementIndex = action17iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
            }
        }
        // The new sprite of group 215 is created at the current screen position, with
        // Integer.MAX_VALUE as the fourth argument, and passed to onNewSprite before
        // _on_level_complete__62 runs.
        BasicSprite tempSpriteNew6 = LevelInitData.Instance.createCanvasOnlySprite(215, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
        LevelInitData.onNewSprite(tempSpriteNew6);
        BasicSpriteLinkIterator action18iterator = GameManager.groupsArray[62].linkIterator();
        while (action18iterator.hasNext())
        {
            temp_groupElementIndex = action18iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler._on_level_complete__62(Variables.groupElementIndex);
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when a group-83 sprite leaves through the bottom or far left. The outcome depends on
     * two pairs of global slots, checked in order.
     */
    private void onEvent25Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // If global_intVolatile[4] equals [7], sprite 171 is spawned. Otherwise, if [78] equals
        // [20], sprite 105 is spawned and handed to _on_lvl_failed__105. If neither pair matches,
        // nothing happens.
        if (Variables.global_intVolatile[4] == Variables.global_intVolatile[7])
        {
            BasicSprite tempSpriteNew7 = LevelInitData.Instance.createAnimatableSprite(171, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[171], true);
            // fatherSprite is pointed at the sprite that left and firstSprite at the new one while
            // onNewSprite and positioning run; both are then put back.
            BasicSprite temp_firstSprite1 = Variables.firstSprite;
            BasicSprite temp_fatherSprite29 = Variables.fatherSprite;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = tempSpriteNew7;
            LevelInitData.onNewSprite(tempSpriteNew7);
            // X centres the new sprite on the father and then moves it 43200 left; Y sits its
            // bottom on the canvas height. Example: father X 10000 and width 4000, new width 2000
            // gives 10000 + 2000 - 1000 - 43200 = -32200. Integer division truncates, so an odd
            // width of 4001 halves to 2000.
            Actions.setPosition(Variables.firstSprite, (int)((Indicators.getSpritePositionX(Variables.fatherSprite) + 2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L) - (2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L) - 43200L), (int)(((long)Indicators.getCanvasHeight(BasicCanvas.Canvas)) - Indicators.getSpriteHeight(Variables.firstSprite)));
            Variables.firstSprite = temp_firstSprite1;
            Variables.fatherSprite = temp_fatherSprite29;
        }
        else if (Variables.global_intVolatile[78] == Variables.global_intVolatile[20])
        {
            // Failure path: sprite 105 is created the same way as sprite 171, but it is not
            // positioned here. Right after onNewSprite it is passed to _on_lvl_failed__105.
            BasicSprite tempSpriteNew8 = LevelInitData.Instance.createAnimatableSprite(105, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[105], true);
            BasicSprite temp_firstSprite2 = Variables.firstSprite;
            BasicSprite temp_fatherSprite30 = Variables.fatherSprite;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = tempSpriteNew8;
            LevelInitData.onNewSprite(tempSpriteNew8);
            CustomEventHandler._on_lvl_failed__105(Variables.firstSprite);
            Variables.firstSprite = temp_firstSprite2;
            Variables.fatherSprite = temp_fatherSprite30;
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs once per start when a group-58 sprite is entirely left of zero, passing that sprite to
     * _on_exit_screen__58.
     */
    private void onEvent24Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        CustomEventHandler._on_exit_screen__58(Variables.firstSprite);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when a group-90 sprite's bottom edge reaches its NumProp[0] line. When the latch
     * allows, it notifies group 62, lifts the sprite clear of the line and stops its vertical
     * motion.
     */
    private void onEvent23Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // NumProp[1] acts as a latch. It is set to 2880 at the end of this block, so later starts
        // for the same sprite do nothing until something else clears it.
        if (Variables.firstSprite.NumProp[1] == 0)
        {
            BasicSpriteLinkIterator action19iterator = GameManager.groupsArray[62].linkIterator();
            while (action19iterator.hasNext())
            {
                temp_groupElementIndex = action19iterator.next();
                if (GameManager.isVisibleToLogic(temp_groupElementIndex))
                {
                    Variables.groupElementIndex = temp_groupElementIndex;
                    CustomEventHandler._on_egg_laying__62(Variables.groupElementIndex);
                }
            }
            // Lifts the bottom edge 20160 above NumProp[0]. Example: NumProp[0] 50000 and height
            // 3000 give Y 26840, a bottom of 29840, which ends the condition.
            Actions.setPositionY(Variables.firstSprite, (int)((long)Variables.firstSprite.NumProp[0]  - Indicators.getSpriteHeight(Variables.firstSprite)  - 20160L));
            Actions.setVelocityY(Variables.firstSprite, 0);
            // The acceleration comes from SuperMath.getVectorX and getVectorY of (0, 0), with the
            // Y component negated before use.
            Actions.setAcceleration(Variables.firstSprite, (int)(SuperMath.getVectorX(0L, 0L)), -(int)(SuperMath.getVectorY(0L, 0L)));
            Variables.firstSprite.NumProp[1] = 2880;
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when a group-96 sprite meets either right-edge limit of checkEvent22. It spawns one
     * sprite 96 beside the triggering sprite; the side depends on the triggering sprite's
     * NumProp[1].
     */
    private void onEvent22Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSprite tempSpriteNew9 = LevelInitData.Instance.createAnimatableSprite(96, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[96], true);
        BasicSprite temp_firstSprite3 = Variables.firstSprite;
        BasicSprite temp_fatherSprite36 = Variables.fatherSprite;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = tempSpriteNew9;
        LevelInitData.onNewSprite(tempSpriteNew9);
        // fatherSprite is the triggering sprite here. Its NumProp[1] of 0 means the new sprite is
        // mirrored and placed to the right; otherwise it is placed to the left, unmirrored.
        if (Variables.fatherSprite.NumProp[1] == 0)
        {
            CustomEventHandler.customEventArgs.put("on", 2880L);
            CustomEventHandler._mirror__96(Variables.firstSprite, 2880L);
            // 5760 * width / 2880 is twice the father's width. Example: father X 10000, width 4000
            // gives 10000 + 8000 - 2880 = 15120, at the father's Y.
            Actions.setPosition(Variables.firstSprite, (int)((Indicators.getSpritePositionX(Variables.fatherSprite) + 5760L * Indicators.getSpriteWidth(Variables.fatherSprite) / 2880L) - 2880L), Indicators.getSpritePositionY(Variables.fatherSprite));
        }
        else
        {
            // Places the new sprite 2880 left of the father's X; with X 10000 that is 7120, at the
            // father's Y.
            Actions.setPosition(Variables.firstSprite, (int)((Indicators.getSpritePositionX(Variables.fatherSprite) - 2880L)), Indicators.getSpritePositionY(Variables.fatherSprite));
        }
        Variables.firstSprite = temp_firstSprite3;
        Variables.fatherSprite = temp_fatherSprite36;
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * When a group-107 sprite starts meeting checkEvent21, every visible group-61 sprite gets
     * _next_obstacle__61, the same call event 27 makes.
     */
    private void onEvent21Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSpriteLinkIterator action20iterator = GameManager.groupsArray[61].linkIterator();
        while (action20iterator.hasNext())
        {
            temp_groupElementIndex = action20iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler._next_obstacle__61(Variables.groupElementIndex);
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Destroys the drawing of a group-107 sprite once its X goes negative, with true as the third
     * argument as in the other destroy calls here.
     */
    private void onEvent20Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * One step of a per-sprite counter. It calls _onEnterFrame__115 with dt, the time since the
     * last step, adds 2880 to NumProp[0], stores the current time in NumProp[1] and wraps
     * NumProp[0] at 288000.
     */
    private void onEvent19Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // dt is the absolute gap between the total elapsed time and NumProp[1], cast to int. It is
        // worked out twice, once for the map and once for the argument; nothing changes in
        // between, so both match.
        CustomEventHandler.customEventArgs.put("dt", (int)(SuperMath.abs((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)  - (long)Variables.firstSprite.NumProp[1])));
        CustomEventHandler._onEnterFrame__115(Variables.firstSprite, (int)(SuperMath.abs((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)  - (long)Variables.firstSprite.NumProp[1])));
        // Because 288000 is 50 * 5760, the wrap only ever happens on this even path. Trace: 285120
        // is not a multiple of 5760, so event 18 raises it to 288000. Then this handler makes
        // 290880, and the modulo brings it back to 2880, which event 18 handles next.
        Variables.firstSprite.NumProp[0] = Variables.firstSprite.NumProp[0] + 2880;
        Variables.firstSprite.NumProp[1] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
        Variables.firstSprite.NumProp[0] = (int)(Variables.firstSprite.NumProp[0] % 288000L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Same step as onEvent19Started, minus the wrap. Starting from 2880, it raises NumProp[0] to
     * 5760, which satisfies checkEvent19 and so hands the next step to event 19.
     */
    private void onEvent18Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        CustomEventHandler.customEventArgs.put("dt", (int)(SuperMath.abs((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)  - (long)Variables.firstSprite.NumProp[1])));
        CustomEventHandler._onEnterFrame__115(Variables.firstSprite, (int)(SuperMath.abs((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)  - (long)Variables.firstSprite.NumProp[1])));
        Variables.firstSprite.NumProp[0] = Variables.firstSprite.NumProp[0] + 2880;
        Variables.firstSprite.NumProp[1] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Stops horizontal motion and places the sprite exactly on the boundary it crossed. Neither
     * strict comparison in checkEvent17 then holds, so the event can start again on the next
     * crossing.
     */
    private void onEvent17Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        Actions.setVelocityX(Variables.firstSprite, 0);
        Actions.setAccelerationX(Variables.firstSprite, 0);
        // At -2880, the boundary is NumProp[0] + width; for any other value it is NumProp[0].
        // Example: NumProp[0] 5000 and width 400 give X 5400 on the -2880 side.
        if (Variables.firstSprite.NumProp[2] == -2880)
        {
            Actions.setPositionX(Variables.firstSprite, (int)((long)Variables.firstSprite.NumProp[0]  + Indicators.getSpriteWidth(Variables.firstSprite)));
        }
        else
        {
            Actions.setPositionX(Variables.firstSprite, (int)((long)Variables.firstSprite.NumProp[0] ));
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Destroys the drawing of a group-147 sprite once its X passes three canvas widths.
     */
    private void onEvent16Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when a group-148 sprite's right edge is inside the canvas width. NumProp[1] of 0 fires
     * _fire__148 and may schedule a value; any other NumProp[1] only schedules.
     */
    private void onEvent15Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // On the firing path, NumProp[0] becomes -2880. NumProp[3] and NumProp[4] are set only if
        // NumProp[2] is positive, so a NumProp[2] of 0 fires once and leaves them untouched.
        if (Variables.firstSprite.NumProp[1] == 0)
        {
            CustomEventHandler._fire__148(Variables.firstSprite);
            Variables.firstSprite.NumProp[0] = -2880;
            if (Variables.firstSprite.NumProp[2] > 0)
            {
                // NumProp[3] becomes global_intVolatile[13] plus NumProp[2], summed in long and
                // cast to int: 10000 + 300 gives 10300. NumProp[4] then becomes 2880.
                Variables.firstSprite.NumProp[3] = (int)((long)Variables.global_intVolatile[13]  + (long)Variables.firstSprite.NumProp[2]);
                Variables.firstSprite.NumProp[4] = 2880;
            }
        }
        else
        {
            // Non-firing path: NumProp[1] itself is the offset, so global_intVolatile[13] 10000
            // and NumProp[1] 500 give NumProp[3] 10500.
            Variables.firstSprite.NumProp[3] = (int)((long)Variables.global_intVolatile[13]  + (long)Variables.firstSprite.NumProp[1]);
            Variables.firstSprite.NumProp[4] = 2880;
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Same layout as onEvent15Started, using other slots. NumProp[1] of 0 calls
     * _throw_haystack__151 and sets NumProp[2] to -2880; NumProp[0] is the offset on that path and
     * NumProp[1] on the other. Results go to NumProp[5] and NumProp[6].
     */
    private void onEvent14Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // Offsets add to global_intVolatile[13] in long: 10000 with NumProp[0] 250 gives
        // NumProp[5] 10250. A NumProp[0] of 0 or below leaves NumProp[5] and NumProp[6] unchanged.
        if (Variables.firstSprite.NumProp[1] == 0)
        {
            CustomEventHandler._throw_haystack__151(Variables.firstSprite);
            Variables.firstSprite.NumProp[2] = -2880;
            if (Variables.firstSprite.NumProp[0] > 0)
            {
                Variables.firstSprite.NumProp[5] = (int)((long)Variables.global_intVolatile[13]  + (long)Variables.firstSprite.NumProp[0]);
                Variables.firstSprite.NumProp[6] = 2880;
            }
        }
        else
        {
            Variables.firstSprite.NumProp[5] = (int)((long)Variables.global_intVolatile[13]  + (long)Variables.firstSprite.NumProp[1]);
            Variables.firstSprite.NumProp[6] = 2880;
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when a group-152 sprite reaches the global_intVolatile[0] line. Its drawing is
     * destroyed, then every visible sprite in its InstProp[1] gets _on_landing__87 with that line
     * as "floor".
     */
    private void onEvent13Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        // The destroy call comes before the loop, and the loop then reads InstProp[1] from the
        // same sprite object.
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        // Variables.groupElementIndex is saved here and restored after the loop, so the caller's
        // value survives the per-member overwrites.
        BasicSprite temp_groupElementIndex1 = Variables.groupElementIndex;
        SpriteCollection action21sprites = Variables.firstSprite.InstProp[1];
        BasicSpriteLinkIterator action21iterator = action21sprites.getSpriteIterator();
        while (action21iterator.hasNext())
        {
            temp_groupElementIndex = action21iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                // The floor value is cast to int and both stored as "floor" and passed, matching
                // the "on" pattern used elsewhere.
                CustomEventHandler.customEventArgs.put("floor", (int)(Variables.global_intVolatile[0]));
                CustomEventHandler._on_landing__87(Variables.groupElementIndex, (int)(Variables.global_intVolatile[0]));
            }
        }
        Variables.groupElementIndex = temp_groupElementIndex1;
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Clamps a group-190 sprite that has grown to the limit: scale speed is zeroed, scale is set
     * on both axes, and scale acceleration is zeroed.
     */
    private void onEvent12Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        // 288000 is the same figure checkEvent12 compares ScaleX * 100 against, so the clamp uses
        // the check's own threshold.
        Actions.setScale(Variables.firstSprite, (int)(288000), (int)(288000));
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Resets a group-190 sprite whose X scale has gone negative: scale, speed and acceleration all
     * become 0, and a timed task is then queued for it.
     */
    private void onEvent11Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        Actions.setScale(Variables.firstSprite, (int)(0), (int)(0));
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        // Queues a timed task with arguments 33, the sprite, 100 and false, after the scale has
        // already been reset.
        Actions.addTimedTask(33, Variables.firstSprite, 100, false);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Group 170 has members, so each group-53 sprite gets _trigger_banner__53 with 0.
     */
    private void onEvent10Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        CustomEventHandler.customEventArgs.put("on", 0L);
        CustomEventHandler._trigger_banner__53(Variables.firstSprite, 0L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Group 170 is empty, so each group-53 sprite gets _trigger_banner__53 with 2880.
     */
    private void onEvent9Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        CustomEventHandler.customEventArgs.put("on", 2880L);
        CustomEventHandler._trigger_banner__53(Variables.firstSprite, 2880L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Group 105 has members: _trigger_banner__53 with 0, as in event 10.
     */
    private void onEvent8Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        CustomEventHandler.customEventArgs.put("on", 0L);
        CustomEventHandler._trigger_banner__53(Variables.firstSprite, 0L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Group 105 is empty: _trigger_banner__53 with 2880, as in event 9.
     */
    private void onEvent7Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        CustomEventHandler.customEventArgs.put("on", 2880L);
        CustomEventHandler._trigger_banner__53(Variables.firstSprite, 2880L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Once a group-216 sprite's TintAlpha reaches 734400, it spawns sprite 208 and links the two
     * both ways: the new sprite goes into the father's InstProp[2], and the father into the new
     * sprite's InstProp[1].
     */
    private void onEvent6Started(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSprite tempSpriteNew199 = LevelInitData.Instance.createAnimatableSprite(208, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[208], true);
        BasicSprite temp_firstSprite31 = Variables.firstSprite;
        BasicSprite temp_fatherSprite42 = Variables.fatherSprite;
        BasicSprite temp_groupElementIndex2 = Variables.groupElementIndex;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = tempSpriteNew199;
        Variables.groupElementIndex = tempSpriteNew199;
        // X is the father's AABB X plus the absolute AABB width, which lands the new sprite at the
        // father's right edge even if that width is negative. Y is the father's AABB Y. Example:
        // AABB X 2000, width -600 gives X 2600.
        Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.getSpriteAABBX(Variables.fatherSprite)  + SuperMath.abs(Variables.fatherSprite.myPhysicalSprite.getAABB().Size.Width)), Indicators.getSpriteAABBY(Variables.fatherSprite));
        SpriteCollection action22sprites = Variables.fatherSprite.InstProp[2];
        // Both directions are added, so each sprite can reach the other through its own InstProp
        // slot. fatherSprite, firstSprite and groupElementIndex are all restored afterwards.
        action22sprites.addSprite(Variables.firstSprite);
        action22sprites = Variables.firstSprite.InstProp[1];
        action22sprites.addSprite(Variables.fatherSprite);
        Variables.firstSprite = temp_firstSprite31;
        Variables.fatherSprite = temp_fatherSprite42;
        Variables.groupElementIndex = temp_groupElementIndex2;
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs when the first linked sprite in InstProp[3] has scaled up to NumProp[4]. It stops X
     * scaling on every visible linked sprite and on itself, keeping Y speed, then calls
     * _set_fill__14 with 288000.
     */
    private void onEvent5Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSprite temp_groupElementIndex2 = Variables.groupElementIndex;
        SpriteCollection action23sprites = Variables.firstSprite.InstProp[3];
        BasicSpriteLinkIterator action23iterator = action23sprites.getSpriteIterator();
        while (action23iterator.hasNext())
        {
            temp_groupElementIndex = action23iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                // Only the X scale speed is zeroed; the current Y scale speed is read and written
                // back, so vertical scaling goes on.
                Actions.setScaleSpeed(Variables.groupElementIndex, 0, Variables.groupElementIndex.myPhysicalSprite.YScaleSpeed);
            }
        }
        Variables.groupElementIndex = temp_groupElementIndex2;
        // The group-14 sprite's own X scaling is stopped after its linked sprites, again keeping
        // its Y speed.
        Actions.setScaleSpeed(Variables.firstSprite, 0, Variables.firstSprite.myPhysicalSprite.YScaleSpeed);
        CustomEventHandler.customEventArgs.put("percent", 288000L);
        CustomEventHandler._set_fill__14(Variables.firstSprite, 288000L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Same steps as onEvent5Started, applied to InstProp[4] and to group 261, after the first
     * linked sprite reaches NumProp[0].
     */
    private void onEvent4Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSprite temp_groupElementIndex2 = Variables.groupElementIndex;
        SpriteCollection action24sprites = Variables.firstSprite.InstProp[4];
        BasicSpriteLinkIterator action24iterator = action24sprites.getSpriteIterator();
        while (action24iterator.hasNext())
        {
            temp_groupElementIndex = action24iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                Actions.setScaleSpeed(Variables.groupElementIndex, 0, Variables.groupElementIndex.myPhysicalSprite.YScaleSpeed);
            }
        }
        Variables.groupElementIndex = temp_groupElementIndex2;
        Actions.setScaleSpeed(Variables.firstSprite, 0, Variables.firstSprite.myPhysicalSprite.YScaleSpeed);
        // Sets the fill to 0, while event 5 sets 288000 through a different handler.
        CustomEventHandler.customEventArgs.put("percent", 0L);
        CustomEventHandler._set_fill__261(Variables.firstSprite, 0L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs on every update while the group named by NumProp[0] is empty, from the second pass on,
     * and sets NumProp[1] to 0.
     */
    private void onEvent3Occurring(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        Variables.firstSprite.NumProp[1] = (int)(0L);
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Runs on every update while that group has members, from the second pass on, and sets
     * NumProp[1] to 2880. NumProp[1] therefore follows the group's emptiness, one pass behind a
     * change.
     */
    private void onEvent2Occurring(BasicSprite TempSprite)
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        Variables.firstSprite.NumProp[1] = 2880;
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * When a group-269 sprite has NumProp[13] at 2880 and NumProp[6] at 0, every visible sprite in
     * its InstProp[8] gets _Start__272. Variables.groupElementIndex is restored afterwards.
     */
    private void onEvent1Started(BasicSprite TempSprite)
    {
        BasicSprite temp_groupElementIndex;
        BasicSprite temp_firstSprite = Variables.firstSprite;
        Variables.firstSprite = TempSprite;
        BasicSprite temp_groupElementIndex2 = Variables.groupElementIndex;
        SpriteCollection action25sprites = Variables.firstSprite.InstProp[8];
        BasicSpriteLinkIterator action25iterator = action25sprites.getSpriteIterator();
        while (action25iterator.hasNext())
        {
            temp_groupElementIndex = action25iterator.next();
            if (GameManager.isVisibleToLogic(temp_groupElementIndex))
            {
                Variables.groupElementIndex = temp_groupElementIndex;
                CustomEventHandler._Start__272(Variables.groupElementIndex);
            }
        }
        Variables.groupElementIndex = temp_groupElementIndex2;
        Variables.firstSprite = temp_firstSprite;
    }
    
    // Tracker states: 1 = condition just started, 2 = condition still occurring.
    private void processEvent33()
    {
        // Each processEvent method saves Variables.firstSprite, visits one group and restores it
        // at the end. Handlers also restore it, so after each handler call firstSprite is still
        // the sprite being visited. This one covers group 64 and acts only on state 1.
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[64].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            // This two-argument visibility test gates the event sprites; the handlers' group loops
            // use the one-argument form.
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                // The returned key is the shared myTempKey, so it is used only for the lookup on
                // the next line and not kept.
                ConditionEventKey key = getEventKey(Variables.firstSprite, 33);
                int flag = myTracker.getOccuringState(key);
                // States other than 1 fall through without action. For this event that includes
                // state 2, so it acts once per start.
                switch (flag)
                {
                    case 1:
                        onEvent33Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Same scan of group 64 for event 32, run right after event 33 in each update.
     */
    private void processEvent32()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[64].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 32);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent32Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Group 64 again, but only state 2 is handled here, so onEvent31Occurring repeats while event
     * 31 holds.
     */
    private void processEvent31()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[64].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 31);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    // With no case for 1, the pass on which event 31 starts runs nothing.
                    case 2:
                        onEvent31Occurring(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 69 for event 30 starts.
     */
    private void processEvent30()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[69].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 30);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent30Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 69 for event 29 starts, right after event 30.
     */
    private void processEvent29()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[69].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 29);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent29Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 4 for event 28 starts.
     */
    private void processEvent28()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[4].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 28);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent28Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 4 for event 27, after event 28's landing step on the same group.
     */
    private void processEvent27()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[4].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 27);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent27Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 4 for event 26 starts.
     */
    private void processEvent26()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[4].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 26);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent26Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 83 for event 25 starts.
     */
    private void processEvent25()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[83].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 25);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent25Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 58 for event 24 starts.
     */
    private void processEvent24()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[58].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 24);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent24Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 90 for event 23 starts.
     */
    private void processEvent23()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[90].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 23);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent23Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 96 for event 22 starts.
     */
    private void processEvent22()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[96].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 22);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent22Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 107 for event 21 starts.
     */
    private void processEvent21()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[107].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 21);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent21Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 107 for event 20, after event 21 on the same group.
     */
    private void processEvent20()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[107].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 20);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent20Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 115 for event 19, before event 18 on the same group.
     */
    private void processEvent19()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[115].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 19);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent19Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 115 for event 18 starts.
     */
    private void processEvent18()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[115].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 18);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent18Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 137 for event 17 starts.
     */
    private void processEvent17()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[137].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 17);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent17Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 147 for event 16 starts.
     */
    private void processEvent16()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[147].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 16);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent16Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 148 for event 15 starts.
     */
    private void processEvent15()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[148].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 15);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent15Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 151 for event 14 starts.
     */
    private void processEvent14()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[151].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 14);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent14Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 152 for event 13 starts.
     */
    private void processEvent13()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[152].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 13);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent13Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 190 for event 12 starts.
     */
    private void processEvent12()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[190].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 12);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent12Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 190 for event 11, after event 12.
     */
    private void processEvent11()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[190].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 11);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent11Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Group 53 is scanned four times in a row, for events 10, 9, 8 and 7.
     */
    private void processEvent10()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[53].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 10);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent10Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    private void processEvent9()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[53].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 9);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent9Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    private void processEvent8()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[53].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 8);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent8Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    private void processEvent7()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[53].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 7);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent7Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 216 for event 6 starts.
     */
    private void processEvent6()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[216].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 6);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent6Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 14 for event 5 starts.
     */
    private void processEvent5()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[14].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 5);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent5Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 261 for event 4 starts.
     */
    private void processEvent4()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[261].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 4);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent4Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 2 and acts only on state 2.
     */
    private void processEvent3()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[2].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 3);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 2:
                        onEvent3Occurring(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 2 for event 2, again only on state 2, after event 3.
     */
    private void processEvent2()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[2].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 2);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 2:
                        onEvent2Occurring(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Scans group 269 for event 1 starts; it is the last event handled in each update.
     */
    private void processEvent1()
    {
        BasicSprite temp_firstSprite = Variables.firstSprite;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[269].linkIterator();
        while (iterator.hasNext())
        {
            BasicSprite sprite = iterator.next();
            if (GameManager.isVisibleToLogic(sprite, false))
            {
                Variables.firstSprite = sprite;
                ConditionEventKey key = getEventKey(Variables.firstSprite, 1);
                int flag = myTracker.getOccuringState(key);
                switch (flag)
                {
                    case 1:
                        onEvent1Started(Variables.firstSprite);
                        break;
                }
            }
        }
        Variables.firstSprite = temp_firstSprite;
    }
    
    /**
     * Poolable pair of a sprite and an event id, used as the tracker's key. Two keys are equal
     * when they hold the same sprite object and the same id; the hash is worked out once in set().
     */
    public static class ConditionEventKey implements IPoolable {
        
        public int eventId;
        /**
         * Cached by set() and returned unchanged by hashCode. resetToNew does not clear it, so a
         * pooled key gets a fresh value only when set() is called again.
         */
        private int hash;
        public BasicSprite sprite;
        
        /**
         * Overwrites all three fields and returns this, so calls can be chained, as duplicate and
         * getEventKey do.
         */
        public ConditionEventKey set(BasicSprite sprite, int eventId)
        {
            this.sprite = sprite;
            this.eventId = eventId;
            // The id is shifted 20 bits left and OR-ed with the sprite's myUID. Example: myUID 5
            // and id 3 give 3145728 | 5 = 3145733. If myUID uses bit 20 or higher, distinct keys
            // can share a hash, but equals still tells them apart.
            hash = sprite.myUID | (eventId << 20);
            
            return this;
        }

        /**
         * Null gives false and the same reference gives true; any other object is cast and handed
         * to the typed overload.
         */
        @Override
        public boolean equals(Object obj)
        {
            boolean result;
            if (obj == null)
            {
                result = false;
            }
            else if (this == obj)
            {
                result = true;
            }
            else
            {
                ConditionEventKey other = (ConditionEventKey) obj;
                result = equals(other);
            }
            return result;
        }
        
        /**
         * The sprite is compared by reference and the id by value; the cached hash plays no part.
         */
        public boolean equals(ConditionEventKey other)
        {
            return this == other || (other != null && sprite == other.sprite && eventId == other.eventId);
        }
        
        /**
         * Returns the value cached by set(), so a key that was never set reports 0.
         */
        @Override
        public int hashCode()
        {
            return hash;
        }

        /**
         * Clears only the sprite reference; eventId and hash keep their old values until the next
         * set().
         */
        @Override
        public void resetToNew()
        {
            sprite = null;
        }
    }
    
}
