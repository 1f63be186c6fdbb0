package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.ConstantTiledBackground;
import LorlaTro.tools.Variables;
import com.norrolio.support.MemorySupport;
import static LorlaTro.tools.Variables.__arraydataInt2D;
import static LorlaTro.tools.Variables.__arraylevelsShort;
import static LorlaTro.tools.Variables.firstSprite;
import static LorlaTro.tools.Variables.groupElementIndex;

public final class LevelInitData implements SpriteFactory{

    /**
     * Creates the objects of scene 2, then makes two passes over them. The first pass sets
     * per-object values and canvas parameters by array position. The second pass raises
     * onNewSprite for each object, so every object is fully configured before any creation handler
     * runs.
     */
    private static final void createScene2(int worldX, int worldY) {
        // The array order follows the order of the records in __arraylevelsShort[2], so the case
        // numbers below depend on that order. Adding, removing or reordering objects in that table
        // shifts which object each case touches.
        BasicSprite[] _objectsArrInAction_1 = createObjects(
                __arraylevelsShort[2], worldX, worldY);
            // firstSprite and groupElementIndex are shared globals that later calls may read. Both
            // are saved here and restored after the loop, so the caller's values survive the scene
            // build.
            BasicSprite _instancerSprite_4 = Variables.firstSprite;
            BasicSprite _cache_groupIndex_0 = Variables.groupElementIndex;
            for(int _i_0 = 0; _i_0 < _objectsArrInAction_1.length; _i_0++){
                // Both globals point at the current object for the whole case body, because code
                // run from initParams or onNewSprite may read the current sprite from them rather
                // than from an argument.
                Variables.groupElementIndex =
                    ((_objectsArrInAction_1[_i_0]));
                Variables.firstSprite =
                    Variables.groupElementIndex;
                // Only the listed positions get extra setup. Every other index falls to the empty
                // default and keeps what createObjects gave it.
                switch(_i_0){
                    case 7:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[73]);
                    
                    break;
                    case 8:
                    // 0-(-8640) evaluates to 8640, the same number levelChangedTo3 passes to
                    // createScene. The other NumProp[1] values below (14400, 17280, 11520, 5760)
                    // likewise equal the numbers passed by levels 5, 6, 4 and 2.
                    Variables.groupElementIndex.NumProp[1] = 0-(-8640);
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[74]);
                    
                    break;
                    case 9:
                    // 2880 equals the number levelChangedTo1 passes to createScene. This object
                    // sets NumProp[0] rather than NumProp[1].
                    Variables.groupElementIndex.NumProp[0] = (2880);
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[11]);
                    
                    break;
                    case 13:
                    Variables.groupElementIndex.NumProp[1] = 0-(-14400);
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[75]);
                    
                    break;
                    case 14:
                    Variables.groupElementIndex.NumProp[1] = 0-(-17280);
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[76]);
                    
                    break;
                    // Position 15 sets only NumProp[1] and calls no initParams, unlike its
                    // neighbours.
                    case 15:
                    Variables.groupElementIndex.NumProp[1] = 0-(-11520);
                    
                    break;
                    case 16:
                    Variables.groupElementIndex.NumProp[1] = 0-(-5760);
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[77]);
                    
                    break;
                    case 17:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[78]);
                    
                    break;
                    case 18:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[79]);
                    
                    break;
                    case 19:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[80]);
                    
                    break;
                    case 20:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[81]);
                    
                    break;
                    case 21:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[82]);
                    
                    break;
                    case 22:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[83]);
                    
                    break;
                    case 23:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[84]);
                    
                    break;
                    case 24:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[85]);
                    
                    break;
                    case 25:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[86]);
                    
                    break;
                    case 26:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[87]);
                    
                    break;
                    default:
                }
            }
            
            // Restore before the second pass, so that pass saves and restores the caller's values,
            // not the last object of the first pass.
            Variables.firstSprite =
                _instancerSprite_4;
            Variables.groupElementIndex =
                _cache_groupIndex_0;
            BasicSprite _cache_instancerSprite_1 = Variables.firstSprite;
            BasicSprite _cache_groupIndex_2 = Variables.groupElementIndex;
            // A case from 0 to 26 calls onNewSprite. An array longer than 27 would leave the extra
            // objects without that call, because they hit the empty default.
            for(int _i_1 = 0; _i_1 < _objectsArrInAction_1.length; _i_1++){
                Variables.groupElementIndex =
                    ((_objectsArrInAction_1[_i_1]));
                Variables.firstSprite =
                    Variables.groupElementIndex;
                switch(_i_1){
                    case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 1:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 2:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 3:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 4:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 5:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 6:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 7:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 8:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 9:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 10:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 11:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 12:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 13:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 14:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 15:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 16:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 17:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 18:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 19:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 20:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 21:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 22:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 23:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 24:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 25:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 26:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    default:
                }
            }
            
            Variables.firstSprite =
                _cache_instancerSprite_1;
            Variables.groupElementIndex =
                _cache_groupIndex_2;
            // The array is handed back to MemorySupport after both passes. The sprites it
            // referenced are not released here, only the array holding them.
            MemorySupport.release(_objectsArrInAction_1);
    }


    /**
     * Same two-pass build as createScene2, for the records in __arraylevelsShort[1]. Only
     * positions 1, 2, 3 and 6 get canvas parameters, and onNewSprite covers positions 0 to 6.
     */
    private static final void createScene1(int worldX, int worldY) {
        BasicSprite[] _objectsArrInAction_1 = createObjects(
                __arraylevelsShort[1], worldX, worldY);
            BasicSprite _instancerSprite_4 = Variables.firstSprite;
            BasicSprite _cache_groupIndex_0 = Variables.groupElementIndex;
            for(int _i_0 = 0; _i_0 < _objectsArrInAction_1.length; _i_0++){
                Variables.groupElementIndex =
                    ((_objectsArrInAction_1[_i_0]));
                Variables.firstSprite =
                    Variables.groupElementIndex;
                switch(_i_0){
                    case 1:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[44]);
                    
                    break;
                    case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[70]);
                    
                    break;
                    case 3:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[71]);
                    
                    break;
                    case 6:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[72]);
                    
                    break;
                    default:
                }
            }
            
            Variables.firstSprite =
                _instancerSprite_4;
            Variables.groupElementIndex =
                _cache_groupIndex_0;
            BasicSprite _cache_instancerSprite_1 = Variables.firstSprite;
            BasicSprite _cache_groupIndex_2 = Variables.groupElementIndex;
            for(int _i_1 = 0; _i_1 < _objectsArrInAction_1.length; _i_1++){
                Variables.groupElementIndex =
                    ((_objectsArrInAction_1[_i_1]));
                Variables.firstSprite =
                    Variables.groupElementIndex;
                switch(_i_1){
                    case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 1:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 2:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 3:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 4:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 5:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 6:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    default:
                }
            }
            
            Variables.firstSprite =
                _cache_instancerSprite_1;
            Variables.groupElementIndex =
                _cache_groupIndex_2;
            MemorySupport.release(_objectsArrInAction_1);
    }


    /**
     * Same two-pass build for the records in __arraylevelsShort[0], with canvas parameters only
     * for position 2.
     */
    private static final void createScene0(int worldX, int worldY) {
        BasicSprite[] _objectsArrInAction_1 = createObjects(
                __arraylevelsShort[0], worldX, worldY);
            BasicSprite _instancerSprite_4 = Variables.firstSprite;
            BasicSprite _cache_groupIndex_0 = Variables.groupElementIndex;
            for(int _i_0 = 0; _i_0 < _objectsArrInAction_1.length; _i_0++){
                Variables.groupElementIndex =
                    ((_objectsArrInAction_1[_i_0]));
                Variables.firstSprite =
                    Variables.groupElementIndex;
                switch(_i_0){
                    case 2:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[69]);
                    
                    break;
                    default:
                }
            }
            
            Variables.firstSprite =
                _instancerSprite_4;
            Variables.groupElementIndex =
                _cache_groupIndex_0;
            BasicSprite _cache_instancerSprite_1 = Variables.firstSprite;
            BasicSprite _cache_groupIndex_2 = Variables.groupElementIndex;
            for(int _i_1 = 0; _i_1 < _objectsArrInAction_1.length; _i_1++){
                Variables.groupElementIndex =
                    ((_objectsArrInAction_1[_i_1]));
                Variables.firstSprite =
                    Variables.groupElementIndex;
                switch(_i_1){
                    case 0:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    case 1:
                    onNewSprite(Variables.groupElementIndex);
                    break;
                    // The object at position 2 is hidden right after its creation handler runs.
                    // Calling setVisibility before onNewSprite would let the handler act on a
                    // visible sprite first. firstSprite still equals this object here because the
                    // loop just set it.
                    case 2:
                    onNewSprite(Variables.groupElementIndex);
                    Actions.setVisibility(Variables.firstSprite, false);
                    
                    break;
                    default:
                }
            }
            
            Variables.firstSprite =
                _cache_instancerSprite_1;
            Variables.groupElementIndex =
                _cache_groupIndex_2;
            MemorySupport.release(_objectsArrInAction_1);
    }


    /**
     * Every levelChangedTo method follows the same order: background, room size, colour and world
     * position are set first, then the scene objects are created, and only then does the canvas
     * leave pause. Building the scene before returnFromPause keeps frames from running against a
     * half-built level.
     */
    public static final void levelChangedTo7(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        myManager.setBackground(ConstantTiledBackground.CreateInstance(7));
        // The room size is set before createScene, so objects created there see the new room
        // rather than the previous level's room.
        Actions.setRoomSizeAction(1000, 600);
        // The colour is a packed ARGB int. -1 is 0xFFFFFFFF, opaque white.
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        // The createScene argument is a multiple of 2880 per level: 7 * 2880 = 20160. Levels 0 to
        // 6 pass 0, 2880, 5760, 8640, 11520, 14400 and 17280.
        createScene(20160L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    /**
     * Unlike level 7, this level sets no background through setBackground, so it keeps whatever
     * background object is already on the manager.
     */
    public static final void levelChangedTo6(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        Actions.setRoomSizeAction(973, 657);
        // -8355712 is 0xFF808080, an opaque grey.
        Actions.setBackgroundColor(-8355712);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(17280L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo5(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        myManager.setBackground(ConstantTiledBackground.CreateInstance(5));
        Actions.setRoomSizeAction(800, 480);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(14400L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    /**
     * Like level 6, this level sets no background object, only a colour.
     */
    public static final void levelChangedTo4(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        Actions.setRoomSizeAction(800, 480);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(11520L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo3(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        myManager.setBackground(ConstantTiledBackground.CreateInstance(3));
        Actions.setRoomSizeAction(800, 1000);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(8640L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    public static final void levelChangedTo2(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        myManager.setBackground(ConstantTiledBackground.CreateInstance(2));
        Actions.setRoomSizeAction(800, 480);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(5760L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    /**
     * This is the only level that starts with a non-zero world position, and it uses a room size
     * of 802 by 487. The world position is set before createScene with 0, 0 offsets, and the scene
     * objects are not shifted by it here.
     */
    public static final void levelChangedTo1(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        Actions.setRoomSizeAction(802, 487);
        // -16777216 is 0xFF000000, opaque black.
        Actions.setBackgroundColor(-16777216);
        Actions.setWorldPositionX(myManager, -2880);
        Actions.setWorldPositionY(myManager, -14400);
        createScene(2880L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    /**
     * Scene number 0 selects the first entry of the sequence. createScene0 reads
     * __arraylevelsShort[0].
     */
    public static final void levelChangedTo0(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        Actions.setRoomSizeAction(800, 490);
        Actions.setBackgroundColor(-16777216);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(0L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

}
