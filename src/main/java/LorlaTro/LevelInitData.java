/*
 * Builds, configures and tears down the game's sprites. Numeric type codes become controllers,
 * canvas-only sprites or animatable sprites appended to the shared GameManager.
 * initializeSpriteVariables gives each group its starting NumProp values and pooled
 * SpriteCollection slots, and disposeOfSpriteVariables hands those collections back. onNewSprite
 * runs each group's creation actions. Scenes are decoded from short arrays by createObjects, get
 * per-index setup in one pass, then onNewSprite in a second pass. State flows through static
 * Variables fields (firstSprite, fatherSprite, groupElementIndex), which most steps save before
 * switching and restore afterwards.
 */
package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;
import LorlaTro.events.CustomEventHandler;
import LorlaTro.tools.Actions;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.SuperMath;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.support.MemorySupport;
import platforms.base.ResourceManager;
import LorlaTro.tools.ConstantTiledBackground;
import static LorlaTro.tools.Variables.groupElementIndex;
import static LorlaTro.tools.Variables.__arraydataShort;
import static LorlaTro.tools.Variables.__arraydataInt;
import static LorlaTro.tools.Variables.__arraydataInt2D;
import static LorlaTro.tools.Variables.__arraylevelsShort;
import static LorlaTro.tools.Variables.firstSprite;

/**
 * Implements SpriteFactory; the static scene and creation code reaches the three factory methods
 * only through Instance, so an object must be constructed before any of that code runs.
 */
public final class LevelInitData implements SpriteFactory {

    private static BasicCanvas myCanvas;
    /**
     * Manager that every factory method appends new sprites to; it is written only by the
     * constructor, so it holds the manager of the most recently constructed object.
     */
    private static GameManager myManager;
    /**
     * Factory used by the static code below; null until the first constructor call and replaced by
     * each later one, so the newest object serves all static callers.
     */
    public static SpriteFactory Instance = null;

    /**
     * Stores canvas and manager in static fields and publishes this object as Instance;
     * constructing a second object redirects every static caller to the new manager.
     */
    public LevelInitData(BasicCanvas canvas, GameManager manager) {
	myCanvas = canvas;
	myManager = manager;
	Instance = this;
    }

    /**
     * Writes a group's starting values into a sprite. NumProp slots get fixed-point numbers in the
     * 2880 scale, so 7200000 is 2500. InstProp slots get collections from SpriteCollection.Pool.
     * The InstProp slots filled for a group match the slots disposeOfSpriteVariables later clears
     * and recycles for that group. Only the slots named in a case are written; every other slot
     * keeps what the sprite already held. Groups without a case leave the sprite untouched.
     */
    public static final void initializeSpriteVariables(short group, BasicSprite sprite) {

	// The given sprite is made current while its group's properties are set.
	BasicSprite backup = Variables.firstSprite;
	// All writes below go through Variables.firstSprite instead of the parameter; the two are the
	// same object until the restore at the end of the method.
	Variables.firstSprite = sprite;

	// One group is handled per call, so a sprite in several groups needs one call per group. The
	// sprite's arrays must reach the highest slot its case writes (NumProp[52] for group 195), or
	// the write throws ArrayIndexOutOfBoundsException.
	switch (group) {
	case 1:
	    {
		// Group 1: NumProp[2] = 7200000 is 2500 and NumProp[3] = 403200 is 140 in the 2880 scale.
		// NumProp[4] starts at 0, so onNewSprite's group-1 branch, which schedules timed task 45
		// only when NumProp[4] equals 2880, skips it unless something sets that slot first.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 7200000;
		Variables.firstSprite.NumProp[3] = 403200;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
		// InstProp[7] is the collection that onNewSprite's group-1 branch fills with the type-5
		// child it creates; the group-1 dispose case returns it to the pool.
		Variables.firstSprite.InstProp[7] = SpriteCollection.Pool.get();
	    }
	    break;

	case 2:
	    {
		// Group 2 stores the plain values 6 and 7 in NumProp[0] and NumProp[3]; most other slots
		// in this switch hold multiples of 2880.
		Variables.firstSprite.NumProp[0] = 6;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 7;
	    }
	    break;

	case 3:
	    {
		// Group 3 writes only NumProp[19] and NumProp[20], leaving slots 0 to 18 as they were.
		Variables.firstSprite.NumProp[19] = 0;
		Variables.firstSprite.NumProp[20] = 0;
	    }
	    break;

	case 4:
	    {
		// Group 4: NumProp[0] = 2880 is one unit, [20] = 256320 is 89, [23] = 1440000 is 500, [24]
		// = 28800 is 10, [26] = 5760 is 2 and [27] = 2880000 is 1000 in the 2880 scale; slots 5,
		// 7, 11 and 12 carry no number here.
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		// Group 4 owns three pooled collections, in InstProp[6], [8] and [12]; the group-4 dispose
		// case releases these same three slots.
		Variables.firstSprite.InstProp[6] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[8] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[9] = 0;
		Variables.firstSprite.NumProp[10] = 0;
		Variables.firstSprite.InstProp[12] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[13] = 0;
		Variables.firstSprite.NumProp[14] = 0;
		Variables.firstSprite.NumProp[15] = 0;
		Variables.firstSprite.NumProp[16] = 0;
		Variables.firstSprite.NumProp[17] = 0;
		Variables.firstSprite.NumProp[18] = 0;
		Variables.firstSprite.NumProp[19] = 0;
		Variables.firstSprite.NumProp[20] = 256320;
		Variables.firstSprite.NumProp[21] = 0;
		Variables.firstSprite.NumProp[22] = 0;
		Variables.firstSprite.NumProp[23] = 1440000;
		Variables.firstSprite.NumProp[24] = 28800;
		Variables.firstSprite.NumProp[25] = 2880;
		Variables.firstSprite.NumProp[26] = 5760;
		Variables.firstSprite.NumProp[27] = 2880000;
		Variables.firstSprite.NumProp[28] = 0;
		Variables.firstSprite.NumProp[29] = 2880;
	    }
	    break;

	case 5:
	    {
		// Group 5 only zeroes NumProp[0]; onNewSprite's group-5 branch hides the sprite.
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 10:
	    {
		// Group 10 keeps one collection in InstProp[1], released by the matching dispose case, and
		// starts NumProp[2] to [4] at zero.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
	    }
	    break;

	case 11:
	    {
		// Group 11 pairs a zeroed NumProp[0] with a pooled collection in InstProp[2], the slot its
		// dispose case clears.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
	    }
	    break;

	case 12:
	    {
		// Group 12 zeroes NumProp[0] to [2] and allocates no collection, so the dispose switch has
		// no case for it.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 14:
	    {
		// Group 14 holds collections in InstProp[1] and [3]; NumProp[5] = 11520 is 4 and
		// NumProp[6] = 1296 is 0.45 in the 2880 scale.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 11520;
		Variables.firstSprite.NumProp[6] = 1296;
	    }
	    break;

	case 16:
	    {
		// Group 16: NumProp[0] and [2] are 1152000, which is 400; [4] = 14400 is 5 and [5] = 2016
		// is 0.7 in the 2880 scale.
		Variables.firstSprite.NumProp[0] = 1152000;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 1152000;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 14400;
		Variables.firstSprite.NumProp[5] = 2016;
	    }
	    break;

	case 19:
	    {
		// Group 19 has one collection in InstProp[1] and a zeroed NumProp[2].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 24:
	    {
		// Group 24 sets NumProp[1] to [5] to 2880, 2880, 5760, 8640 and 11520. onNewSprite's
		// group-24 branch compares NumProp[1] with [4], [2], [5] and [3] in that order, so with
		// these starting values the test against [4] (8640) fails and the one against [2] (2880)
		// matches first.
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 2880;
		Variables.firstSprite.NumProp[2] = 2880;
		Variables.firstSprite.NumProp[3] = 5760;
		Variables.firstSprite.NumProp[4] = 8640;
		Variables.firstSprite.NumProp[5] = 11520;
		Variables.firstSprite.NumProp[6] = 14400;
		Variables.firstSprite.NumProp[7] = 17280;
	    }
	    break;

	case 26:
	    {
		// Group 26 starts NumProp[0] at 0; onNewSprite's group-26 branch sets the volumes only
		// when that slot is 2880, so a sprite left at 0 plays sound 4 instead.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 29:
	    {
		// Group 29 starts NumProp[0] at 2880, one unit.
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 44:
	    {
		// Group 44 fills NumProp[0] to [19]. 282240 is 98, 72000 is 25, 345600 is 120, 178560 is
		// 62, 86400 is 30, 8640 is 3 and 2880000 is 1000 in the 2880 scale. No collection is
		// allocated, so the dispose switch has no case for group 44.
		Variables.firstSprite.NumProp[0] = 282240;
		Variables.firstSprite.NumProp[1] = 72000;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 345600;
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 178560;
		Variables.firstSprite.NumProp[9] = 86400;
		Variables.firstSprite.NumProp[10] = 8640;
		Variables.firstSprite.NumProp[11] = 0;
		Variables.firstSprite.NumProp[12] = 2880000;
		Variables.firstSprite.NumProp[13] = 86400;
		Variables.firstSprite.NumProp[14] = 0;
		Variables.firstSprite.NumProp[15] = 2880;
		Variables.firstSprite.NumProp[16] = 0;
		Variables.firstSprite.NumProp[17] = 0;
		Variables.firstSprite.NumProp[18] = 0;
		Variables.firstSprite.NumProp[19] = 0;
	    }
	    break;

	case 45:
	    {
		// Group 45 starts NumProp[0] at one unit.
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 47:
	    {
		// Group 47 mixes large values (2880000, 11520000 and 4320000, which are 1000, 4000 and
		// 1500) with NumProp[4] = -2880, minus one unit. InstProp[6] is its single pooled
		// collection.
		Variables.firstSprite.NumProp[0] = 2880000;
		Variables.firstSprite.NumProp[1] = 11520000;
		Variables.firstSprite.NumProp[2] = 4320000;
		Variables.firstSprite.NumProp[3] = 4320000;
		Variables.firstSprite.NumProp[4] = -2880;
		Variables.firstSprite.InstProp[6] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 0;
	    }
	    break;

	case 48:
	    {
		// Groups 48 and 49 get the same pair: 2880 in NumProp[0] and 0 in NumProp[1].
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 49:
	    {
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 52:
	    {
		// Group 52 only zeroes NumProp[0].
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 54:
	    {
		// Group 54: NumProp[1] = 432000 is 150 in the 2880 scale.
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 432000;
	    }
	    break;

	case 56:
	    {
		// Group 56 starts at slot 10; slots 0 to 9 are not written for this group.
		Variables.firstSprite.NumProp[10] = 2880;
		Variables.firstSprite.NumProp[11] = 0;
		Variables.firstSprite.NumProp[12] = 0;
		Variables.firstSprite.NumProp[13] = 2880;
	    }
	    break;

	case 58:
	    {
		// Group 58 keeps a collection in InstProp[2] between two zeroed numbers.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[3] = 0;
	    }
	    break;

	case 59:
	    {
		// Group 59 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 60:
	    {
		// Group 60: NumProp[5] = 2304 is 0.8 in the 2880 scale, and InstProp[4] holds its
		// collection.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 2304;
	    }
	    break;

	case 61:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		// NumProp[3] is read from the canvas width at the time of this call, so later canvas
		// changes do not reach it. This value and group 63's copy of a global are the only
		// starting values in this switch that are not literals.
		Variables.firstSprite.NumProp[3] = Indicators.getCanvasWidth(BasicCanvas.Canvas);
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 2880;
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 0;
		Variables.firstSprite.NumProp[10] = 0;
		Variables.firstSprite.NumProp[11] = 0;
		Variables.firstSprite.NumProp[12] = 0;
		Variables.firstSprite.NumProp[13] = 0;
		Variables.firstSprite.NumProp[14] = 0;
		Variables.firstSprite.NumProp[15] = 0;
		Variables.firstSprite.NumProp[16] = 0;
		Variables.firstSprite.NumProp[17] = 0;
		Variables.firstSprite.NumProp[18] = 0;
		// 4320000 is 1500 and 288000 is 100 in the 2880 scale; NumProp[34] = 2880 is one unit.
		Variables.firstSprite.NumProp[19] = 4320000;
		Variables.firstSprite.NumProp[20] = 288000;
		Variables.firstSprite.NumProp[21] = 288000;
		Variables.firstSprite.NumProp[22] = 0;
		// Group 61 owns five collections, in the even slots 24 to 32; the group-61 dispose case
		// releases the same five in the same order.
		Variables.firstSprite.InstProp[24] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[26] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[28] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[30] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[32] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[33] = 0;
		Variables.firstSprite.NumProp[34] = 2880;
	    }
	    break;

	case 62:
	    {
		// Group 62 owns five collections, in InstProp[5], [7], [9], [11] and [23]. onNewSprite's
		// group-4 branch adds each new group-4 sprite to InstProp[23] of every logic-visible
		// group-62 member, so that slot must already hold a collection by then.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.InstProp[5] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[7] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[9] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[11] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[12] = 0;
		Variables.firstSprite.NumProp[13] = 0;
		// NumProp[14] = 374400 is 130 and NumProp[16] = 11520 is 4; NumProp[24] to [27] count down
		// 4, 3, 2, 1 in steps of 2880.
		Variables.firstSprite.NumProp[14] = 374400;
		Variables.firstSprite.NumProp[15] = 0;
		Variables.firstSprite.NumProp[16] = 11520;
		Variables.firstSprite.NumProp[17] = 0;
		Variables.firstSprite.NumProp[18] = 0;
		Variables.firstSprite.NumProp[19] = 0;
		Variables.firstSprite.NumProp[20] = 0;
		Variables.firstSprite.NumProp[21] = 17280;
		Variables.firstSprite.InstProp[23] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[24] = 11520;
		Variables.firstSprite.NumProp[25] = 8640;
		Variables.firstSprite.NumProp[26] = 5760;
		Variables.firstSprite.NumProp[27] = 2880;
	    }
	    break;

	case 63:
	    {
		// NumProp[21] copies global_intVolatile[6] at call time; later changes to that global are
		// not reflected in the sprite.
		Variables.firstSprite.NumProp[21] = Variables.global_intVolatile[6];
		Variables.firstSprite.NumProp[22] = 2880;
		Variables.firstSprite.NumProp[23] = 0;
	    }
	    break;

	case 64:
	    {
		// Group 64: NumProp[2] = 28800000 is 10000 and NumProp[4] = 5760000 is 2000 in the 2880
		// scale.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 28800000;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 5760000;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 0;
	    }
	    break;

	case 65:
	    {
		// Group 65: 43200 is 15, 7200000 is 2500, 1036800 is 360 and 2880000 is 1000; slots 5 to
		// 14 start at zero.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 43200;
		Variables.firstSprite.NumProp[2] = 7200000;
		Variables.firstSprite.NumProp[3] = 1036800;
		Variables.firstSprite.NumProp[4] = 2880000;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 0;
		Variables.firstSprite.NumProp[10] = 0;
		Variables.firstSprite.NumProp[11] = 0;
		Variables.firstSprite.NumProp[12] = 0;
		Variables.firstSprite.NumProp[13] = 0;
		Variables.firstSprite.NumProp[14] = 0;
	    }
	    break;

	case 66:
	    {
		// Group 66 writes only NumProp[14].
		Variables.firstSprite.NumProp[14] = 0;
	    }
	    break;

	case 67:
	    {
		// Group 67 fills NumProp[13] to [42], skipping [18] and [19], with 2880 to 80640 in steps
		// of 2880, which are the counts 1 to 28. InstProp[19] sits inside that run and holds the
		// group's collection.
		Variables.firstSprite.NumProp[11] = 2880;
		Variables.firstSprite.NumProp[12] = 0;
		Variables.firstSprite.NumProp[13] = 2880;
		Variables.firstSprite.NumProp[14] = 5760;
		Variables.firstSprite.NumProp[15] = 8640;
		Variables.firstSprite.NumProp[16] = 11520;
		Variables.firstSprite.NumProp[17] = 14400;
		Variables.firstSprite.InstProp[19] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[20] = 17280;
		Variables.firstSprite.NumProp[21] = 20160;
		Variables.firstSprite.NumProp[22] = 23040;
		Variables.firstSprite.NumProp[23] = 25920;
		Variables.firstSprite.NumProp[24] = 28800;
		Variables.firstSprite.NumProp[25] = 31680;
		Variables.firstSprite.NumProp[26] = 34560;
		Variables.firstSprite.NumProp[27] = 37440;
		Variables.firstSprite.NumProp[28] = 40320;
		Variables.firstSprite.NumProp[29] = 43200;
		Variables.firstSprite.NumProp[30] = 46080;
		Variables.firstSprite.NumProp[31] = 48960;
		Variables.firstSprite.NumProp[32] = 51840;
		Variables.firstSprite.NumProp[33] = 54720;
		Variables.firstSprite.NumProp[34] = 57600;
		Variables.firstSprite.NumProp[35] = 60480;
		Variables.firstSprite.NumProp[36] = 63360;
		Variables.firstSprite.NumProp[37] = 66240;
		Variables.firstSprite.NumProp[38] = 69120;
		Variables.firstSprite.NumProp[39] = 72000;
		Variables.firstSprite.NumProp[40] = 74880;
		Variables.firstSprite.NumProp[41] = 77760;
		Variables.firstSprite.NumProp[42] = 80640;
	    }
	    break;

	case 69:
	    {
		// Group 69 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 70:
	    {
		// Group 70 zeroes NumProp[0] to [5].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
	    }
	    break;

	case 71:
	    {
		// Group 71: NumProp[1] = 34560 is 12 in the 2880 scale.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 34560;
	    }
	    break;

	case 73:
	    {
		// NumProp[3] and [4] start at 288000. onNewSprite's group-73 branch puts them through
		// scale arithmetic that cancels back to the same numbers before calling setScale.
		Variables.firstSprite.NumProp[3] = 288000;
		Variables.firstSprite.NumProp[4] = 288000;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 8640;
		Variables.firstSprite.NumProp[7] = 5760;
		Variables.firstSprite.NumProp[8] = 2880;
		// Group 73's collection lives in InstProp[10]; NumProp[6] to [8] count down 3, 2, 1.
		Variables.firstSprite.InstProp[10] = SpriteCollection.Pool.get();
	    }
	    break;

	case 76:
	    {
		// Group 76 zeroes NumProp[15] to [18] only.
		Variables.firstSprite.NumProp[15] = 0;
		Variables.firstSprite.NumProp[16] = 0;
		Variables.firstSprite.NumProp[17] = 0;
		Variables.firstSprite.NumProp[18] = 0;
	    }
	    break;

	case 77:
	    {
		// Group 77: collection in InstProp[3]; 100800 is 35, 86400 is 30 and 2880 is one unit.
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[4] = 100800;
		Variables.firstSprite.NumProp[5] = 86400;
		Variables.firstSprite.NumProp[6] = 2880;
	    }
	    break;

	case 83:
	    {
		// Group 83: 1065600 is 370, 921600 is 320, 28800 is 10 and 90432 is 31.4 in the 2880
		// scale; InstProp[8] holds its collection.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 1065600;
		Variables.firstSprite.NumProp[3] = 921600;
		Variables.firstSprite.NumProp[4] = 2880;
		Variables.firstSprite.NumProp[5] = 90432;
		Variables.firstSprite.NumProp[6] = 28800;
		Variables.firstSprite.InstProp[8] = SpriteCollection.Pool.get();
	    }
	    break;

	case 85:
	    {
		// Group 85 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 87:
	    {
		// Group 87 owns three collections, in InstProp[2], [4] and [7]; NumProp[9] = 23040 is 8.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.InstProp[7] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 23040;
	    }
	    break;

	case 88:
	    {
		// Group 88 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 89:
	    {
		// Group 89: collection in InstProp[1], NumProp[3] = 23040 is 8.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 23040;
	    }
	    break;

	case 90:
	    {
		// Groups 90 to 93 only zero between one and three leading NumProp slots; none of them
		// allocates a collection.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 91:
	    {
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 92:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 93:
	    {
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 95:
	    {
		// Group 95 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 96:
	    {
		// Group 96 zeroes NumProp[0] and [1].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 97:
	    {
		// Group 97: collection in InstProp[1]; 656640 is 228 and -322560 is -112 in the 2880
		// scale.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 656640;
		Variables.firstSprite.NumProp[3] = -322560;
	    }
	    break;

	case 99:
	    {
		// Group 99 keeps a collection in InstProp[2] after a zeroed NumProp[0].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
	    }
	    break;

	case 102:
	    {
		// Group 102 counts down 4, 3, 2, 1, 0 across NumProp[0] to [4].
		Variables.firstSprite.NumProp[0] = 11520;
		Variables.firstSprite.NumProp[1] = 8640;
		Variables.firstSprite.NumProp[2] = 5760;
		Variables.firstSprite.NumProp[3] = 2880;
		Variables.firstSprite.NumProp[4] = 0;
	    }
	    break;

	case 103:
	    {
		// Group 103 owns two collections, in InstProp[3] and [5].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[5] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[6] = 0;
	    }
	    break;

	case 105:
	    {
		// Group 105: NumProp[2] = 72000 is 25, InstProp[5] holds the collection, and NumProp[9] to
		// [11] count 1, 2, 3.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 72000;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.InstProp[5] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 2880;
		Variables.firstSprite.NumProp[10] = 5760;
		Variables.firstSprite.NumProp[11] = 8640;
	    }
	    break;

	case 108:
	    {
		// Group 108 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 109:
	    {
		// Groups 109 and 110 zero NumProp[0] and [1].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 110:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 112:
	    {
		// Group 112 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 115:
	    {
		// Group 115 starts NumProp[0] at one unit and NumProp[1] at 0.
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 119:
	    {
		// Group 119 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 120:
	    {
		// Group 120's InstProp[1] receives the type-238 child that onNewSprite's group-120 branch
		// creates; the group-120 dispose case clears it.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 122:
	    {
		// Group 122: collection in InstProp[2], NumProp[3] to [6] count 1 to 4, and NumProp[7] =
		// 696960 is 242.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[3] = 2880;
		Variables.firstSprite.NumProp[4] = 5760;
		Variables.firstSprite.NumProp[5] = 8640;
		Variables.firstSprite.NumProp[6] = 11520;
		Variables.firstSprite.NumProp[7] = 696960;
	    }
	    break;

	case 123:
	    {
		// Groups 123, 125 and 131 each only allocate the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 125:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 131:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 137:
	    {
		// Group 137 alternates 0 and 2880 across NumProp[0] to [6], except that [1] and [2] are
		// both 2880.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 2880;
		Variables.firstSprite.NumProp[2] = 2880;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 2880;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 2880;
	    }
	    break;

	case 139:
	    {
		// Group 139: NumProp[1] is one unit and InstProp[4] holds the collection.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 2880;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 0;
	    }
	    break;

	case 141:
	    {
		// Groups 141 and 142 each keep a collection in InstProp[1]; 142 also zeroes NumProp[2].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 142:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 144:
	    {
		// Group 144 only zeroes NumProp[0].
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 148:
	    {
		// Group 148 zeroes NumProp[0] to [4] and keeps its collection in InstProp[6].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.InstProp[6] = SpriteCollection.Pool.get();
	    }
	    break;

	case 149:
	    {
		// Group 149 owns two collections, in InstProp[1] and [3].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
	    }
	    break;

	case 150:
	    {
		// Group 150 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 151:
	    {
		// Group 151 zeroes NumProp[0] to [7] and allocates nothing.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 0;
	    }
	    break;

	case 152:
	    {
		// Groups 152 and 153 each keep a collection in InstProp[1]; 152 also zeroes NumProp[2].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 153:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 159:
	    {
		// Group 159 owns five collections (InstProp[2], [5], [7], [9], [11]). NumProp[12] to [15]
		// hold 3, 2, 1, 4; 417600 is 145 and 115200 is 40 in the 2880 scale.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.InstProp[5] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[7] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[9] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[11] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[12] = 8640;
		Variables.firstSprite.NumProp[13] = 5760;
		Variables.firstSprite.NumProp[14] = 2880;
		Variables.firstSprite.NumProp[15] = 11520;
		Variables.firstSprite.NumProp[16] = 417600;
		Variables.firstSprite.NumProp[17] = 115200;
	    }
	    break;

	case 160:
	    {
		// Group 160 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 163:
	    {
		// Group 163: NumProp[2] to [4] count 1, 2, 3, [5] is 0, and [6] to [10] continue 4 to 8.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 2880;
		Variables.firstSprite.NumProp[3] = 5760;
		Variables.firstSprite.NumProp[4] = 8640;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 11520;
		Variables.firstSprite.NumProp[7] = 14400;
		Variables.firstSprite.NumProp[8] = 17280;
		Variables.firstSprite.NumProp[9] = 20160;
		Variables.firstSprite.NumProp[10] = 23040;
	    }
	    break;

	case 164:
	    {
		// Group 164 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 167:
	    {
		// Group 167: collection in InstProp[2], 576000 is 200 and 14400 is 5; group 177 uses the
		// same pair in later slots.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 576000;
		Variables.firstSprite.NumProp[6] = 14400;
	    }
	    break;

	case 169:
	    {
		// Group 169 starts NumProp[0] at one unit.
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 170:
	    {
		// Group 170: NumProp[3] = 112320 is 39 in the 2880 scale.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 112320;
	    }
	    break;

	case 172:
	    {
		// Group 172 counts down 4, 3, 2, 1 across NumProp[0] to [3].
		Variables.firstSprite.NumProp[0] = 11520;
		Variables.firstSprite.NumProp[1] = 8640;
		Variables.firstSprite.NumProp[2] = 5760;
		Variables.firstSprite.NumProp[3] = 2880;
	    }
	    break;

	case 177:
	    {
		// Group 177: collection in InstProp[2], with the 576000 and 14400 pair in NumProp[7] and
		// [8].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 576000;
		Variables.firstSprite.NumProp[8] = 14400;
		Variables.firstSprite.NumProp[9] = 0;
	    }
	    break;

	case 179:
	    {
		// Group 179 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 186:
	    {
		// Group 186 keeps a collection in InstProp[1] and zeroes NumProp[2] to [6].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 0;
	    }
	    break;

	case 187:
	    {
		// Group 187 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 188:
	    {
		// Groups 188, 189, 191, 192 and 194 only zero one to three leading NumProp slots.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 189:
	    {
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 190:
	    {
		// Group 190: NumProp[1] = 18720000 is 6500 in the 2880 scale.
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 18720000;
	    }
	    break;

	case 191:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 192:
	    {
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 194:
	    {
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 195:
	    {
		// Group 195 writes only NumProp[43] to [52], so its sprites need NumProp arrays of at
		// least 53 entries.
		Variables.firstSprite.NumProp[43] = 0;
		Variables.firstSprite.NumProp[44] = 0;
		Variables.firstSprite.NumProp[45] = 0;
		Variables.firstSprite.NumProp[46] = 0;
		Variables.firstSprite.NumProp[47] = 0;
		Variables.firstSprite.NumProp[48] = 0;
		Variables.firstSprite.NumProp[49] = 0;
		Variables.firstSprite.NumProp[50] = 0;
		Variables.firstSprite.NumProp[51] = 0;
		Variables.firstSprite.NumProp[52] = 0;
	    }
	    break;

	case 198:
	    {
		// Group 198 sets NumProp[1] to one unit between two zeros.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 2880;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 206:
	    {
		// Groups 206 and 208 each only allocate the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 208:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 209:
	    {
		// Group 209 zeroes NumProp[0] and [1].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 212:
	    {
		// onNewSprite's group-212 branch writes NumProp[0] to [6] again, so these starting values
		// only matter to code that reads them before that branch runs.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 2880;
		Variables.firstSprite.NumProp[4] = 2880;
		Variables.firstSprite.NumProp[5] = 2880;
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 0;
		Variables.firstSprite.NumProp[10] = 0;
	    }
	    break;

	case 213:
	    {
		// Group 213 zeroes NumProp[0] to [2].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 215:
	    {
		// Group 215 starts NumProp[0] at one unit.
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 216:
	    {
		// Group 216 keeps a collection in InstProp[2] after a zeroed NumProp[0].
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
	    }
	    break;

	case 217:
	    {
		// Group 217 zeroes NumProp[0] to [2] and sets [3] to one unit.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 2880;
	    }
	    break;

	case 219:
	    {
		// Groups 219, 220, 221, 224, 225, 226, 228, 229, 230 and 231 each get one collection in
		// InstProp[1] and nothing else; each has a matching dispose case for that slot.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 220:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 221:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 224:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 225:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 226:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 228:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 229:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 230:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 231:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 234:
	    {
		// Group 234: collection in InstProp[2], NumProp[3] to [6] count 1 to 4.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[3] = 2880;
		Variables.firstSprite.NumProp[4] = 5760;
		Variables.firstSprite.NumProp[5] = 8640;
		Variables.firstSprite.NumProp[6] = 11520;
	    }
	    break;

	case 237:
	    {
		// Group 237 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 240:
	    {
		// Group 240 owns two collections, in InstProp[1] and [4].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
	    }
	    break;

	case 242:
	    {
		// onNewSprite's group-242 branch rewrites NumProp[0] from global_intCloud[84], so this 0
		// is only a placeholder until then.
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 252:
	    {
		// Group 252: collections in InstProp[2] and [4]; NumProp[5] = 14400 is 5.
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 14400;
	    }
	    break;

	case 253:
	    {
		// NumProp[2] = 23040 (8) becomes the scale speed and NumProp[3] = 1728000 is turned by
		// Defines.unPrecise into the delay of timed task 38 in onNewSprite's group-253 branch:
		// 1728000 / 2880 = 600.
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 23040;
		Variables.firstSprite.NumProp[3] = 1728000;
	    }
	    break;

	case 254:
	    {
		// Group 254: collections in InstProp[3] and [5]; NumProp[7] = 95040 is 33.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[5] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[6] = 0;
		Variables.firstSprite.NumProp[7] = 95040;
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 0;
		Variables.firstSprite.NumProp[10] = 0;
		Variables.firstSprite.NumProp[11] = 0;
	    }
	    break;

	case 258:
	    {
		// Group 258 zeroes NumProp[0] to [6] and allocates nothing.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 0;
	    }
	    break;

	case 261:
	    {
		// Group 261: collections in InstProp[2] and [4]; NumProp[5] = 11520 is 4.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 11520;
		Variables.firstSprite.NumProp[6] = 1354;
	    }
	    break;

	case 268:
	    {
		// Group 268 writes only NumProp[14].
		Variables.firstSprite.NumProp[14] = 0;
	    }
	    break;

	case 269:
	    {
		// Group 269 owns three collections (InstProp[4], [8], [12]). NumProp[5] starts at 0;
		// onNewSprite's group-269 branch adds 2880 to it and sets NumProp[6] to 0 only when the
		// result is exactly 2880.
		Variables.firstSprite.NumProp[0] = -2880;
		Variables.firstSprite.NumProp[1] = 2880;
		Variables.firstSprite.NumProp[2] = -2880;
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = -2880;
		Variables.firstSprite.InstProp[8] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[9] = 0;
		Variables.firstSprite.NumProp[10] = 0;
		Variables.firstSprite.InstProp[12] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[13] = -2880;
	    }
	    break;

	case 270:
	    {
		// Group 270: NumProp[0] = 57600 is 20 and NumProp[2] = 1872000 is 650.
		Variables.firstSprite.NumProp[0] = 57600;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 1872000;
	    }
	    break;

	case 272:
	    {
		// Group 272: NumProp[1] starts at 0, which onNewSprite's group-272 branch reads when
		// computing its canvas parameters; 43200 is 15 and 1872000 is 650.
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 43200;
		Variables.firstSprite.NumProp[3] = 1872000;
	    }
	    break;

	case 273:
	    {
		// Group 273 only allocates the collection in InstProp[1].
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	// Any group number without a case lands here; only the restore below runs.
	default:
	    break;

	}

	// Restoring firstSprite lets a caller that is working on another sprite keep it as the current
	// sprite after this call.
	Variables.firstSprite = backup;

    }

    /*
     * Holds per-group tear-down for sprites. Each group number selects a fixed set of InstProp slots
     * that contain SpriteCollection objects.
     */
    // Clears the instance-property slots that a sprite of the given group holds and returns
    // each collection to the pool.
    public static final void disposeOfSpriteVariables(short type, BasicSprite sprite) {
      // make sure to set the instance property reference to null!

      switch (type) {
        // Each case reads the slot, nulls it, clears the collection and recycles it, in that
        // order, so the sprite stops referring to the collection before the pool can hand it to
        // another sprite. A slot that is already null reaches clear() on null and throws
        // NullPointerException, so each sprite must be disposed at most once per initialisation.
        case 1:
          SpriteCollection instProp1 = sprite.InstProp[7];
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 4 releases the three slots its initialisation filled, InstProp[6], [8] and [12].
        case 4:
          instProp1 = sprite.InstProp[6];
          sprite.InstProp[6] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[8];
          sprite.InstProp[8] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[12];
          sprite.InstProp[12] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          break;
        // Groups 10, 11, 14 and 19 release the same InstProp slots their initialisation cases
        // filled: [1]; [2]; [1] and [3]; [1].
        case 10:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 11:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 14:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 19:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 47 releases InstProp[6], its only pooled slot.
        case 47:
          instProp1 = sprite.InstProp[6];
          sprite.InstProp[6] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 58:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 59:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 60:
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 61 releases its five collections in the even slots 24 to 32.
        case 61:
          instProp1 = sprite.InstProp[24];
          sprite.InstProp[24] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[26];
          sprite.InstProp[26] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[28];
          sprite.InstProp[28] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[30];
          sprite.InstProp[30] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[32];
          sprite.InstProp[32] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          break;
        // Group 62 releases five slots, including InstProp[23], the collection group-4 sprites
        // were added to; clearing it drops those references before the pool takes it back.
        case 62:
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[7];
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[9];
          sprite.InstProp[9] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[11];
          sprite.InstProp[11] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[23];
          sprite.InstProp[23] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 67 releases InstProp[19], the collection set inside its run of counted NumProp
        // slots.
        case 67:
          instProp1 = sprite.InstProp[19];
          sprite.InstProp[19] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 69:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Groups 73, 77 and 83 release InstProp[10], [3] and [8] respectively.
        case 73:
          instProp1 = sprite.InstProp[10];
          sprite.InstProp[10] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 77:
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 83:
          instProp1 = sprite.InstProp[8];
          sprite.InstProp[8] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 85:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 87 releases InstProp[2], [4] and [7], the three slots its initialisation filled.
        case 87:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[7];
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 88:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 89:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 95:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 97:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 99:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 103 releases InstProp[3] and [5]; group 105 below releases InstProp[5].
        case 103:
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 105:
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 108:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 112:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 119:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 120:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 122:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 123:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 125:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 131:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 139 releases InstProp[4], the only pooled slot among its mostly zeroed properties.
        case 139:
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 141:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 142:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 148:
          instProp1 = sprite.InstProp[6];
          sprite.InstProp[6] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 149:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 150:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 152:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 153:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 159 releases its five collections, InstProp[2], [5], [7], [9] and [11].
        case 159:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[7];
          sprite.InstProp[7] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[9];
          sprite.InstProp[9] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[11];
          sprite.InstProp[11] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 160:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 163:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 164:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 167:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 177:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 179:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 186:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 187:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 206:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 208:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 216:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 219:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 220:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 221:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 224:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 225:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 226:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 228:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 229:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 230:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 231:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 234:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 237:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Groups 240, 252, 254 and 261 each release two slots, matching their initialisation
        // cases.
        case 240:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 252:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 253:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 254:
          instProp1 = sprite.InstProp[3];
          sprite.InstProp[3] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[5];
          sprite.InstProp[5] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        case 261:
          instProp1 = sprite.InstProp[2];
          sprite.InstProp[2] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Group 269 releases InstProp[4], [8] and [12]; InstProp[4] is the collection
        // onNewSprite's group-269 branch clears and refills.
        case 269:
          instProp1 = sprite.InstProp[4];
          sprite.InstProp[4] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[8];
          sprite.InstProp[8] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);
          instProp1 = sprite.InstProp[12];
          sprite.InstProp[12] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
        // Last case; the switch has no default, so a group that allocates no collections, such as
        // 44, leaves the sprite unchanged.
        case 273:
          instProp1 = sprite.InstProp[1];
          sprite.InstProp[1] = null;
          disposeOfInstanceProperty(instProp1);
          SpriteCollection.Pool.recycle(instProp1);

          break;
      }
    }

    /**
     * Clears the collection before it goes back to the pool, so the next
     * SpriteCollection.Pool.get() in initializeSpriteVariables does not hand a new sprite a
     * collection that still lists the old sprite's members. The argument must not be null.
     */
    private static final void disposeOfInstanceProperty(SpriteCollection instProp) {
        instProp.clear();
    }

    // Numeric values are fixed-point, scaled by 2880 (2880 == 1).
    public static final void onNewSprite(BasicSprite sprite) {
        // Runs the creation actions of each group of the sprite that has bit 4 set in
        // GameManager.groupsFlags. The canvas and manager are read from BasicCanvas.Canvas here,
        // and these locals shadow the static fields set by the constructor.
        BasicCanvas myCanvas = BasicCanvas.Canvas;
        GameManager myManager = myCanvas.Manager;

        // firstSprite, groupElementIndex and groupElements are saved and restored at the end, so a
        // nested onNewSprite call for a child leaves the caller's current sprite in place.
        // fatherSprite is not saved here, which is why every branch that sets it saves and
        // restores it itself.
        BasicSprite firstSpriteBackupValue = Variables.firstSprite;
        BasicSprite tempElementGroup = Variables.groupElementIndex;
        BasicSpriteListBase tempElementGroupVector = Variables.groupElements;
        Variables.firstSprite = sprite;
        // Groups are visited from the last entry of myGroups to the first, so for a sprite in
        // several groups, the earlier-listed groups' actions run last and can override what
        // later-listed groups set.
        for (int i = sprite.myGroups.length - 1; i >= 0; i--) {
            short group = sprite.myGroups[i];
            // Bit 4 of the group's flags marks groups with creation actions; a group without it is
            // skipped even if it has a case below. Flags 6 (binary 110) pass, flags 3 (binary 011)
            // do not.
            if ((GameManager.groupsFlags[group] & 4) != 0) {
                switch (group) {
                    // Creates a type-5 canvas child at the screen position with depth
                    // Integer.MAX_VALUE, runs its creation actions with this sprite as father, and
                    // stores it in this sprite's InstProp[7], the collection group-1
                    // initialisation allocated.
                    case 1:
                    {
                        BasicSprite newSprite = Instance.createCanvasOnlySprite(5, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        // The nested call restores firstSprite to newSprite on return, so the
                        // lines after it still act on the child and fatherSprite still points at
                        // this sprite.
                        onNewSprite(newSprite);
                        SpriteCollection collection = Variables.fatherSprite.InstProp[7];
                        collection.addSprite(Variables.firstSprite);
                        // The two persistent globals go into customEventArgs under "h" and "s" and
                        // are also passed directly to the handler, which runs with the child as
                        // its sprite.
                        CustomEventHandler.customEventArgs.put("h", Variables.global_intPersistent[5]);
                        CustomEventHandler.customEventArgs.put("s", Variables.global_intPersistent[6]);
                        CustomEventHandler._calc_time_elapsed_since__5(Variables.firstSprite, Variables.global_intPersistent[5], Variables.global_intPersistent[6]);
                        // Child-side work ends here; firstSprite and fatherSprite return to this
                        // sprite and its previous father before this sprite's own _init__1 runs.
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        CustomEventHandler._init__1(Variables.firstSprite);
                        // NumProp[1] records the elapsed-time indicator at the moment of creation.
                        Variables.firstSprite.NumProp[1] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
                        // Group-1 initialisation leaves NumProp[4] at 0, so timed task 45 (delay
                        // 50) is added only if something set that slot to 2880 before this point.
                        if (Variables.firstSprite.NumProp[4] == 2880L) {
                            Actions.addTimedTask(45, Variables.firstSprite, 50, false);
                        }
                    }
                    break;
                    case 4:
                    {
                        // The depth 288000 is 100 in the 2880 scale; global_intVolatile[37] is
                        // then set to one unit.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 288000, false);
                        Variables.global_intVolatile[37] = 2880;
                        // x becomes minus the sprite's width and y becomes global_intVolatile[0]
                        // minus its height; a sprite 313920 wide lands at x -313920.
                        Actions.setPosition(Variables.firstSprite, (int) (0L - Indicators.getSpriteWidth(Variables.firstSprite)), (int) ((long) Variables.global_intVolatile[0] - Indicators.getSpriteHeight(Variables.firstSprite)));
                        CustomEventHandler._CreateHitboxes__4(Variables.firstSprite);
                        {
                            // Each group-62 member that GameManager.isVisibleToLogic accepts gets
                            // this sprite added to its InstProp[23] collection; members failing
                            // that test do not.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[62].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    SpriteCollection collection = Variables.groupElementIndex.InstProp[23];
                                    collection.addSprite(Variables.firstSprite);
                                }
                            }
                        }
                    }
                    break;
                    case 5:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                    }
                    break;
                    // Task 25 is chosen only when global_intVolatile[2] is nonzero, [12] is not
                    // 2880 and [73] differs from [19]; any failing test picks task 24. Both are
                    // scheduled with a delay of 1 after the sprite is hidden.
                    case 6:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        if (Variables.global_intVolatile[2] != 0L && Variables.global_intVolatile[12] != 2880L && Variables.global_intVolatile[73] != Variables.global_intVolatile[19]) {
                            Actions.addTimedTask(25, Variables.firstSprite, 1, false);
                        } else {
                            Actions.addTimedTask(24, Variables.firstSprite, 1, false);
                        }
                    }
                    break;
                    case 9:
                    {
                        // Depth -2880000 is -1000 in the 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2880000, false);
                    }
                    break;
                    case 10:
                    {
                        // The sprite is hidden and its _init__10 handler runs before
                        // global_intCloud[83] becomes 2880, so the handler still sees the previous
                        // value of that slot.
                        Actions.setVisibility(Variables.firstSprite, false);
                        CustomEventHandler._init__10(Variables.firstSprite);
                        Variables.global_intCloud[83] = 2880;
                    }
                    break;
                    case 11: //CrossPromo
                    {
                        Actions.setCrossPromotionSkin(Variables.firstSprite);
                    }
                    break;
                    case 12:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        // Timed task 40 (delay 1500) is added only when this platform check reads
                        // 2880; otherwise the sprite just stays hidden.
                        if (Indicators.isIOS() == 2880L) {
                            Actions.addTimedTask(40, Variables.firstSprite, 1500, false);
                        }
                    }
                    break;
                    case 13:
                    {
                        // Depth -28800 is -10 and x -14400 is -5 in the 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, -28800, false);
                        Actions.setPositionX(Variables.firstSprite, -14400);
                    }
                    break;
                    case 14:
                    {
                        // The sprite's drawing is removed as soon as it is created.
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                    }
                    break;
                    case 15:
                    {
                        // Centres the sprite horizontally and shifts it by 23040: 2880 * w / 5760
                        // halves w, so a 2304000 canvas and a 576000-wide sprite give 1152000 -
                        // 288000 + 23040 = 887040. The width comes from the absolute AABB size, so
                        // a mirrored sprite measures the same.
                        Actions.setPositionX(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) / 5760L + 23040L));
                        // When this platform check reads 2880, the sprite hides itself and puts a
                        // type-257 animatable in its place. groupElementIndex is also pointed at
                        // the child during its creation actions and restored afterwards.
                        if (Indicators.isAmazon() == 2880L) {
                            Actions.setVisibility(Variables.firstSprite, false);
                            BasicSprite newSprite = Instance.createAnimatableSprite(257, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[257], true);
                            BasicSprite savedFirst = Variables.firstSprite;
                            BasicSprite savedFather = Variables.fatherSprite;
                            BasicSprite savedGroupElement = Variables.groupElementIndex;
                            Variables.fatherSprite = Variables.firstSprite;
                            Variables.firstSprite = newSprite;
                            Variables.groupElementIndex = newSprite;
                            onNewSprite(newSprite);
                            // Runs after the child's creation actions, so copying the father's
                            // screen position overrides whatever position those actions set.
                            Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
                            Variables.firstSprite = savedFirst;
                            Variables.fatherSprite = savedFather;
                            Variables.groupElementIndex = savedGroupElement;
                        }
                    }
                    break;
                    case 16:
                    {
                        // Hidden first, then _start__16 runs with the sprite already invisible.
                        Actions.setVisibility(Variables.firstSprite, false);
                        CustomEventHandler._start__16(Variables.firstSprite);
                    }
                    break;
                    case 17://lives
                    {
                        AbstractCanvas.myLives = 0;
                    }
                    break;
                    case 18:
                    {
                        // _ads_lottery__18 runs only while global_intPersistent[3] is 0 and then
                        // sets it to 2880, so it runs once until something resets that slot.
                        if (Variables.global_intPersistent[3] == 0L) {
                            CustomEventHandler._ads_lottery__18(Variables.firstSprite);
                            Variables.global_intPersistent[3] = 2880;
                        }
                    }
                    break;
                    case 19:
                    {
                        // global_intCloud[45] is cleared only when global_intVolatile[79] is
                        // exactly 2880.
                        if (Variables.global_intVolatile[79] == 2880L) {
                            Variables.global_intCloud[45] = 0;
                        }
                    }
                    break;
                    case 20:
                    {
                        // A type-194 canvas is always created and initialised. A type-110 canvas
                        // follows only when global_intCloud[82] equals global_intVolatile[19]; the
                        // slot then takes global_intVolatile[20], so later group-20 sprites skip
                        // it unless those two globals are equal.
                        BasicSprite newSprite = Instance.createCanvasOnlySprite(194, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        // The nested call restores firstSprite to this sprite on return, so no
                        // save and restore is needed around it.
                        onNewSprite(newSprite);
                        if (Variables.global_intCloud[82] == Variables.global_intVolatile[19]) {
                            onNewSprite(Instance.createCanvasOnlySprite(110, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true));
                            Variables.global_intCloud[82] = Variables.global_intVolatile[20];
                        }
                    }
                    break;
                    case 21:
                    {
                        CustomEventHandler._new_init__21(Variables.firstSprite);
                    }
                    break;
                    case 23:// Set Title Text
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[2]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[3]), false);
                    }
                    break;
                    case 24:
                    {
                        // Only when global_intVolatile[57] is 2880 is NumProp[1] matched against
                        // NumProp[4], [2], [5] and [3], in that order; the first equal one wins.
                        // With group-24 starting values (NumProp[1] = 2880, [2] = 2880, [4] =
                        // 8640) the [2] arm runs and the sprite moves by 57600, 201600.
                        if (Variables.global_intVolatile[57] == 2880L) {
                            if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[4]) {
                                Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                            } else if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[2]) {
                                Actions.move(Variables.firstSprite, 57600, 201600);
                            } else if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[5]) {
                                Actions.move(Variables.firstSprite, 57600, 345600);
                            } else if ((long) Variables.firstSprite.NumProp[1] == Variables.firstSprite.NumProp[3]) {
                                Actions.move(Variables.firstSprite, -460800, 0);
                            }
                        }
                        // Timed task 12 (delay 10) is added whether or not the matching above ran.
                        Actions.addTimedTask(12, Variables.firstSprite, 10, false);
                    }
                    break;
                    case 25:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[35]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[36]), false);
                    }
                    break;
                    case 26:
                    {
                        // Sounds 0 to 3 are preloaded first. If NumProp[0] is 2880, the music and
                        // sound volumes come from global_intCloud[1] and [0] and task 15 is
                        // scheduled after 300; otherwise sound 4 plays.
                        Actions.setVisibility(Variables.firstSprite, false);
                        Actions.preloadSoundAction(0, 0);
                        Actions.preloadSoundAction(1, 0);
                        Actions.preloadSoundAction(2, 0);
                        Actions.preloadSoundAction(3, 0);
                        if (Variables.firstSprite.NumProp[0] == 2880L) {
                            // The casts bind before the division, so this is integer division of
                            // the stored value by 2880: 230400 gives 80.
                            Configuration.setMusicVolume((int) (long) Variables.global_intCloud[1] / 2880);
                            Configuration.setSoundsVolume((int) (long) Variables.global_intCloud[0] / 2880);
                            Actions.addTimedTask(15, Variables.firstSprite, 300, false);
                        } else {
                            Actions.playSoundAction(4, 26, 1, true);
                        }
                    }
                    break;
                    case 31:
                    {
                        // Texts come from strings 188 and 189 and are set even when the drawing is
                        // then removed because global_intCloud[45] equals global_intVolatile[20].
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[188]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[189]), false);
                        if (Variables.global_intCloud[45] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 33:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[31]), false);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[32]), false);
                    }
                    break;
                    case 34:
                    {
                        // Groups 34 to 38 share this same test: the drawing is removed when
                        // global_intVolatile[77] equals global_intVolatile[20].
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 35:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 36:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 37:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 38:
                    {
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 39:
                    {
                        // Groups 39 to 42 each label one value with appendPrecised and remove
                        // their drawing when global_intVolatile[89] equals global_intVolatile[20];
                        // group 43 has only the removal. The text is set before the test, so it is
                        // applied even to a sprite that is then removed.
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Segment ").appendPrecised(Variables.global_intPersistent[4]), true);
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 40:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Banners ").appendPrecised(Variables.global_intCloud[101]), true);
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 41:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Interstitial ").appendPrecised(Variables.global_intCloud[102]), true);
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 42:
                    {
                        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append("Incentivized ").appendPrecised(Variables.global_intCloud[103]), true);
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 43:
                    {
                        if (Variables.global_intVolatile[89] == Variables.global_intVolatile[20]) {
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        }
                    }
                    break;
                    case 44:
                    {
                        // global_intCloud[38] is decided only while negative: it takes
                        // global_intVolatile[19] when global_intCloud[39] is nonzero and the
                        // random sum is at most that value, otherwise global_intVolatile[20]. A
                        // later group-44 sprite leaves it alone unless the chosen value is itself
                        // negative.
                        AbstractCanvas.myLives = 0;
                        if (Variables.global_intCloud[38] < 0L) {
                            // The random sum is genRandomPrecision over 0 to 288000 plus rounded
                            // random slot 0; a zero in global_intCloud[39] short-circuits to the
                            // else arm without drawing.
                            if (Variables.global_intCloud[39] != 0L && (long) Indicators.genRandomPrecision(0, 288000L) + Indicators.getRandomSlotRounded(0) <= Variables.global_intCloud[39]) {
                                Variables.global_intCloud[38] = Variables.global_intVolatile[19];
                            } else {
                                Variables.global_intCloud[38] = Variables.global_intVolatile[20];
                            }
                        }
                        // Two type-143 animatables are made as mirror images: one at x 2044800
                        // with NumProp[2] and [4] set to 2880, the other at x 86400 with both set
                        // to -2880, both at y 515520. They get _init__137 directly, not
                        // onNewSprite, so their group creation actions do not run here.
                        BasicSprite newSprite = Instance.createAnimatableSprite(143, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[143], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        Actions.setPosition(Variables.firstSprite, 2044800, 515520);
                        Variables.firstSprite.NumProp[2] = 2880;
                        Variables.firstSprite.NumProp[4] = 2880;
                        CustomEventHandler._init__137(Variables.firstSprite);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;

                        newSprite = Instance.createAnimatableSprite(143, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[143], true);
                        savedFirst = Variables.firstSprite;
                        savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        Actions.setPosition(Variables.firstSprite, 86400, 515520);
                        Variables.firstSprite.NumProp[2] = -2880;
                        Variables.firstSprite.NumProp[4] = -2880;
                        CustomEventHandler._init__137(Variables.firstSprite);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // worldID 2880 is put into customEventArgs and also passed directly to the
                        // level-selection builder, which runs with this sprite current.
                        CustomEventHandler.customEventArgs.put("worldID", 2880L);
                        CustomEventHandler._buildLevelSelection__44(Variables.firstSprite, 2880L);
                        Variables.global_intVolatile[69] = Variables.global_intVolatile[20];
                    }
                    break;
                    case 47:
                    {
                        AbstractCanvas.myLives = 0;
                        // Two top-level paths. The first spawns either a type-186 canvas or a
                        // type-26 canvas plus controller 64, then removes this sprite's drawing.
                        // The other marks global_intVolatile[72] and then either runs the intro
                        // handler or sets up play directly.
                        if (Variables.global_intPersistent[0] != 2880L && (Variables.global_intCloud[36] != Variables.global_intVolatile[20] || Variables.global_intCloud[37] != Variables.global_intVolatile[19]) || Variables.global_intVolatile[70] != Variables.global_intVolatile[20] || Variables.global_intVolatile[72] != Variables.global_intVolatile[19]) {
                            // The threshold on global_intPersistent[0] is 11520, 14400, 17280 or
                            // 23040 above global_intCloud[35]; the lower ones open only while
                            // global_intCloud[7], [8] and [9] differ from 2880, 5760 and 8640.
                            // With all three differing and [35] at 0, a value of 11520 passes.
                            // global_intCloud[38] must also equal global_intVolatile[19].
                            if (Variables.global_intCloud[34] == Variables.global_intVolatile[20] && (Variables.global_intVolatile[65] == Variables.global_intVolatile[19] || Variables.global_intVolatile[67] == Variables.global_intVolatile[19] || Variables.global_intVolatile[66] == Variables.global_intVolatile[19]) && (Variables.global_intCloud[7] != 2880L && Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 11520L + Variables.global_intCloud[35] || Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 14400L + Variables.global_intCloud[35] || Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 17280L + Variables.global_intCloud[35] || Variables.global_intPersistent[0] >= 23040L + Variables.global_intCloud[35]) && (Variables.global_intCloud[38] == Variables.global_intVolatile[19])) {
                                BasicSprite newSprite = Instance.createCanvasOnlySprite(186, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                                onNewSprite(newSprite);
                            } else {
                                BasicSprite newSprite = Instance.createCanvasOnlySprite(26, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                                onNewSprite(newSprite);
                                BasicSprite newController = Instance.createController(64, true);
                                onNewSprite(newController);
                            }
                            // Both inner arms end here, removing this sprite's drawing after its
                            // replacement has been created.
                            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        } else {
                            // After this, the outer test's last clause (slot 72 differing from
                            // slot 19) holds for any later group-47 sprite unless slots 19 and 20
                            // are equal, sending that sprite to the first path.
                            Variables.global_intVolatile[72] = Variables.global_intVolatile[20];
                            if (Variables.global_intCloud[37] != Variables.global_intVolatile[20] && Variables.global_intCloud[45] != Variables.global_intVolatile[20] || Variables.global_intVolatile[34] != Variables.global_intVolatile[20]) {
                                if (Variables.global_intCloud[7] != 2880L && Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 11520L || Variables.global_intCloud[8] != 5760L && Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 14400L || Variables.global_intCloud[9] != 8640L && Variables.global_intPersistent[0] >= 17280L || Variables.global_intPersistent[0] >= 23040L) {
                                    // Adds 5760, two units, to global_intCloud[35], which raises
                                    // every threshold the first path compares
                                    // global_intPersistent[0] against by the same amount.
                                    Variables.global_intCloud[35] = Variables.global_intCloud[35] + 5760;
                                }
                                CustomEventHandler._show_NINJA_CHICKEN_intro__47(Variables.firstSprite);
                            } else {
                                // Direct setup: a type-26 canvas, then the globals that groups 64
                                // and 6 read, then controller 60 with its creation actions, and
                                // finally _init__47.
                                BasicSprite newSprite = Instance.createCanvasOnlySprite(26, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                                onNewSprite(newSprite);
                                // global_intVolatile[32] = 2880 makes group 64's branch skip
                                // creating its own controller 60 and remove the drawings of
                                // group-47 members instead.
                                Variables.global_intVolatile[32] = 2880;
                                Variables.global_intVolatile[1] = 576000;
                                // With slot 2 at 0, group 6's test for timed task 25 fails, so a
                                // group-6 sprite created after this schedules task 24.
                                Variables.global_intVolatile[2] = 0;
                                Variables.global_intVolatile[12] = 2880;
                                BasicSprite newController = Instance.createController(60, true);
                                onNewSprite(newController);
                                CustomEventHandler._init__47(Variables.firstSprite);

                                {
                                    // Hides every logic-visible member of groups 51, 50 and 52, in
                                    // that order.
                                    BasicSpriteLinkIterator iter = GameManager.groupsArray[51].linkIterator();
                                    while (iter.hasNext()) {
                                        BasicSprite element = iter.next();
                                        if (GameManager.isVisibleToLogic(element)) {
                                            Variables.groupElementIndex = element;
                                            Actions.setVisibility(Variables.groupElementIndex, false);
                                        }
                                    }
                                }
                                {
                                    BasicSpriteLinkIterator iter = GameManager.groupsArray[50].linkIterator();
                                    while (iter.hasNext()) {
                                        BasicSprite element = iter.next();
                                        if (GameManager.isVisibleToLogic(element)) {
                                            Variables.groupElementIndex = element;
                                            Actions.setVisibility(Variables.groupElementIndex, false);
                                        }
                                    }
                                }
                                {
                                    BasicSpriteLinkIterator iter = GameManager.groupsArray[52].linkIterator();
                                    while (iter.hasNext()) {
                                        BasicSprite element = iter.next();
                                        if (GameManager.isVisibleToLogic(element)) {
                                            Variables.groupElementIndex = element;
                                            Actions.setVisibility(Variables.groupElementIndex, false);
                                        }
                                    }
                                }
                                // Slot 34 set to 2880 feeds the second clause of this arm's test
                                // for later group-47 sprites.
                                Variables.global_intVolatile[34] = 2880;
                            }
                        }
                    }
                    break;
                    case 48:
                    {
                        // Groups 48 and 49 both set colour entry 6 of canvas part 0 from
                        // __arraydataInt[22]; group 49 also zeroes global_intVolatile[52].
                        Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                    }
                    break;
                    case 49:
                    {
                        Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        Variables.global_intVolatile[52] = 0;
                    }
                    break;
                    case 50:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        // Groups 50, 51 and 52 sit at depths 28797120, 28794240 and 28857600,
                        // which are 9999, 9998 and 10020 in the 2880 scale; 50 and 51 also start
                        // hidden.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28797120, false);
                    }
                    break;
                    case 51:
                    {
                        Actions.setVisibility(Variables.firstSprite, false);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28794240, false);
                    }
                    break;
                    case 52:
                    {
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28857600, false);
                    }
                    break;
                    case 53:
                    {
                        // Hidden, and global_intVolatile[87] and [88] reset to 0.
                        Actions.setVisibility(Variables.firstSprite, false);
                        Variables.global_intVolatile[87] = 0;
                        Variables.global_intVolatile[88] = 0;
                    }
                    break;
                    case 54:
                    {
                        // global_intVolatile[14] is set to 2880 before controller 61 is created,
                        // so group 61's branch, when it runs for that controller, zeroes
                        // global_intVolatile[1] and the controller's NumProp[3].
                        Variables.global_intVolatile[14] = 2880;
                        BasicSprite newController = Instance.createController(61, true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newController;
                        onNewSprite(newController);
                        // Written after the controller's creation actions so they cannot overwrite
                        // it; firstSprite is still the controller here because the nested call
                        // restores it on return.
                        Variables.firstSprite.NumProp[22] = 2880;
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // The type-132 canvas is created, but its return value is dropped and
                        // onNewSprite is not called for it.
                        Instance.createCanvasOnlySprite(132, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        CustomEventHandler._Act__54(Variables.firstSprite);
                    }
                    break;
                    case 55:
                    {
                        // Depth -23040 is -8. When the random sum is 0 the sprite is mirrored by
                        // passing -288000 as x scale while keeping the current y scale times 100.
                        // NumProp[10] becomes 1152 (0.4), and once global_intPersistent[0] reaches
                        // 43200 (15) animation 61 is used.
                        Actions.setPositionZ(myManager, Variables.firstSprite, -23040, false);
                        if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                            Actions.setScale(Variables.firstSprite, -288000, Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                        }
                        Variables.firstSprite.NumProp[10] = 1152;
                        if (Variables.global_intPersistent[0] >= 43200L) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 61);
                        }
                    }
                    break;
                    case 56:
                    {
                        // _move__56 runs only while global_intVolatile[12] is 0, with "on" set to
                        // 2880 in customEventArgs and passed directly.
                        if (Variables.global_intVolatile[12] == 0L) {
                            CustomEventHandler.customEventArgs.put("on", 2880L);
                            CustomEventHandler._move__56(Variables.firstSprite, 2880L);
                        }
                    }
                    break;
                    case 57:
                    {
                        // Same steps as group 55 but at depth -20160 (-7) and with NumProp[10] set
                        // before the depth.
                        Variables.firstSprite.NumProp[10] = 1152;
                        Actions.setPositionZ(myManager, Variables.firstSprite, -20160, false);
                        if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                            Actions.setScale(Variables.firstSprite, -288000, Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                        }
                        if (Variables.global_intPersistent[0] >= 43200L) {
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 61);
                        }
                    }
                    break;
                    case 58:
                    {
                        // Depth 28800 is 10 in the 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28800, false);
                    }
                    break;
                    case 59:
                    {
                        // Centred horizontally with a fixed y of 43200 (15): a 2304000 canvas and
                        // a 1244160-wide sprite give x = 1152000 - 622080 = 529920.
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), 43200);
                        {
                            // Each logic-visible group-64 member gets _in_game_input__64 with 0,
                            // also placed in customEventArgs as "on"; the sprite then moves to
                            // depth 43200000 (15000).
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[64].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler.customEventArgs.put("on", 0L);
                                    CustomEventHandler._in_game_input__64(Variables.groupElementIndex, 0L);
                                }
                            }
                        }
                        Actions.setPositionZ(myManager, Variables.firstSprite, 43200000, false);
                    }
                    break;
                    case 60:
                    {
                        CustomEventHandler._Init__60(Variables.firstSprite);
                    }
                    break;
                    case 61:
                    {
                        // A type-87 animatable is created only to measure it. After its creation
                        // actions this sprite takes the child's NumProp[9], its width minus 11520
                        // and its height minus that NumProp[9] minus 8640 into NumProp[0] to [2],
                        // then the child's drawing is removed. A child 178560 wide gives
                        // NumProp[1] = 167040.
                        BasicSprite newSprite = Instance.createAnimatableSprite(87, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[87], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        onNewSprite(newSprite);
                        Variables.fatherSprite.NumProp[0] = (int) (long) Variables.firstSprite.NumProp[9];
                        Variables.fatherSprite.NumProp[1] = (int) (Indicators.getSpriteWidth(Variables.firstSprite) - 11520L);
                        Variables.fatherSprite.NumProp[2] = (int) ((long) Indicators.getSpriteHeight(Variables.firstSprite) - Variables.firstSprite.NumProp[9] - 8640L);
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        // Group 54 sets global_intVolatile[14] to 2880 right before it creates
                        // controller 61, so that path clears global_intVolatile[1] and this
                        // sprite's NumProp[3].
                        if (Variables.global_intVolatile[14] == 2880L) {
                            Variables.global_intVolatile[1] = 0;
                            Variables.firstSprite.NumProp[3] = 0;
                        }
                        // Controller 71 is created without onNewSprite; then five pairs of globals
                        // are set to 2880 and 0.
                        Instance.createController(71, true);
                        Variables.global_intVolatile[40] = 2880;
                        Variables.global_intVolatile[39] = 0;
                        Variables.global_intVolatile[42] = 2880;
                        Variables.global_intVolatile[41] = 0;
                        Variables.global_intVolatile[44] = 2880;
                        Variables.global_intVolatile[43] = 0;
                        Variables.global_intVolatile[48] = 2880;
                        Variables.global_intVolatile[47] = 0;
                        Variables.global_intVolatile[50] = 2880;
                        Variables.global_intVolatile[49] = 0;
                    }
                    break;
                    case 64:
                    {
                        // Builds the in-game controllers in a fixed order. When
                        // global_intVolatile[32] is 0, controller 60 is created here; otherwise
                        // group 47's direct setup already made it, and group-47 members have their
                        // drawings removed instead.
                        CustomEventHandler._init_globals__64(Variables.firstSprite);
                        if (Variables.global_intVolatile[32] == 0L) {
                            BasicSprite newController = Instance.createController(60, true);
                            onNewSprite(newController);
                        } else {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[47].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                        }
                        // Controllers 115, 61 and 17 and canvases 194 and 120 get onNewSprite;
                        // controllers 62, 70 and 69 are created without it; controller 65 gets
                        // only _init__65, with this sprite as father.
                        BasicSprite newController = Instance.createController(115, true);
                        onNewSprite(newController);
                        Instance.createController(62, true);
                        onNewSprite(Instance.createCanvasOnlySprite(194, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true));
                        onNewSprite(Instance.createController(61, true));
                        newController = Instance.createController(65, true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newController;
                        CustomEventHandler._init__65(Variables.firstSprite);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        {
                            // Runs after controller 62 exists, so _init__62 sees the group-62
                            // members present at this point.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[62].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._init__62(Variables.groupElementIndex);
                                }
                            }
                        }
                        onNewSprite(Instance.createCanvasOnlySprite(120, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true));
                        // _init_lvl__64 runs after the controllers and canvases above, with this
                        // sprite current again.
                        CustomEventHandler._init_lvl__64(Variables.firstSprite);
                        Instance.createController(70, true);
                        onNewSprite(Instance.createController(17, true));
                        // Controller 69 is added when any of global_intCloud[15] to [18] is still
                        // 0.
                        if (Variables.global_intCloud[17] == 0L || Variables.global_intCloud[16] == 0L || Variables.global_intCloud[18] == 0L || Variables.global_intCloud[15] == 0L) {
                            Instance.createController(69, true);
                        }
                        // Slots 69, 72 and 78 all take global_intVolatile[20].
                        Variables.global_intVolatile[69] = Variables.global_intVolatile[20];
                        Variables.global_intVolatile[72] = Variables.global_intVolatile[20];
                        Variables.global_intVolatile[78] = Variables.global_intVolatile[20];
                    }
                    break;
                    case 67:
                    {
                        Actions.setPositionZ(myManager, Variables.firstSprite, 46080000, false);
                    }
                    break;
                    case 68:
                    {
                        if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                            Actions.setScale(Variables.firstSprite, -288000, Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                            Actions.move(Variables.firstSprite, Indicators.getSpriteWidth(Variables.firstSprite), 0);
                        }
                    }
                    break;
                    case 73:
                    {
                        // Each scale reduces to its NumProp value: 288000 * n / 2880 is 100n and
                        // 2880 * 100n / 288000 is n, so the starting 288000 goes in and comes out
                        // as 288000. The tint is then set twice, the second call passing true and
                        // 4320000.
                        Actions.setScale(Variables.firstSprite, (int) (2880L * (288000L * (int) (long) Variables.firstSprite.NumProp[3] / 2880L) / 288000L), (int) (2880L * (288000L * (int) (long) Variables.firstSprite.NumProp[4] / 2880L) / 288000L));
                        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, false, 0L);
                        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 734400, true, 4320000L);
                    }
                    break;
                    case 78:
                    case 79:
                    case 80:
                    case 81:
                    case 82:
                    {
                        // Groups 78 to 82 share one body: colour entry 6 of canvas part 0 is set
                        // from __arraydataInt[22] only when global_intVolatile[10] is 0.
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 83:
                    {
                        // An analytics page view is built from the level number and a named script
                        // runs before branching on global_intVolatile[4]. The breaks below leave
                        // the whole switch, so only the path where slot 4 equals slot 6, 55 or 58
                        // reaches the code at the end of this case.
                        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level").appendPrecised(Variables.global_intPersistent[0]).append("/Failed"));
                        Actions.executeScriptAction("ExecuteScriptAction_Level_End_PSAUX7");
                        // The sprite's current x is kept in global_intVolatile[86] before the
                        // depth changes to 288000 (100).
                        Variables.global_intVolatile[86] = Indicators.getSpritePositionX(Variables.firstSprite);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 288000, false);
                        if (Variables.global_intVolatile[4] != Variables.global_intVolatile[6] && Variables.global_intVolatile[4] != Variables.global_intVolatile[55] && Variables.global_intVolatile[4] != Variables.global_intVolatile[58]) {
                            // A match on slot 7 plays the impact sound and schedules task 13 after
                            // 500, keeping the current animation.
                            if (Variables.global_intVolatile[4] == Variables.global_intVolatile[7]) {
                                CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                                Actions.addTimedTask(13, Variables.firstSprite, 500, false);
                                break;
                            }
                            // Matches on slot 5, 45 or 46 skip to the plain sound-and-task arm
                            // further down.
                            if (Variables.global_intVolatile[4] != Variables.global_intVolatile[5] && Variables.global_intVolatile[4] != Variables.global_intVolatile[45] && Variables.global_intVolatile[4] != Variables.global_intVolatile[46]) {
                                // Matches on slot 35, 53 or 56 switch to animation 54 before the
                                // sound and task; a match on slot 36 uses animation 55.
                                if (Variables.global_intVolatile[4] != Variables.global_intVolatile[35] && Variables.global_intVolatile[4] != Variables.global_intVolatile[53] && Variables.global_intVolatile[4] != Variables.global_intVolatile[56]) {
                                    if (Variables.global_intVolatile[4] == Variables.global_intVolatile[36]) {
                                        Actions.setAnimationSequence(myManager, Variables.firstSprite, 55);
                                        CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                                        Actions.addTimedTask(13, Variables.firstSprite, 500, false);
                                    }
                                    // When slot 4 matches none of the checked markers, no timed
                                    // task is scheduled.
                                    break;
                                }
                                Actions.setAnimationSequence(myManager, Variables.firstSprite, 54);
                                CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                                Actions.addTimedTask(13, Variables.firstSprite, 500, false);
                                break;
                            }
                            CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                            Actions.addTimedTask(13, Variables.firstSprite, 500, false);
                            break;
                        }
                        // Reached only when slot 4 equals slot 6, 55 or 58: sound, a y velocity of
                        // -1440000 (-500) and y acceleration of 1728000 (600), animation 53, and
                        // _on_cactus__70 on each logic-visible group-70 member.
                        CustomEventHandler._play_impact_sound__83(Variables.firstSprite);
                        Actions.setVelocityY(Variables.firstSprite, -1440000);
                        Actions.setAccelerationY(Variables.firstSprite, 1728000);
                        Actions.setAnimationSequence(myManager, Variables.firstSprite, 53);
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[70].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._on_cactus__70(Variables.groupElementIndex);
                                }
                            }
                        }
                    }
                    break;
                    case 84:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 85:
                    {
                        // setColors receives the same table value for both colour arguments; the
                        // sprite then moves to depth 14400000 (5000).
                        Variables.firstSprite.myCanvasManager.setColors(0, Variables.__arraydataInt[22], Variables.__arraydataInt[22]);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 14400000, false);
                    }
                    break;
                    case 86:
                        // Groups 86, 161, 162, 173, 174, 227, 235 and 236 only start a run-once
                        // animation; most use sequence 7, 86 uses 5 and 227 uses 25.
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 5, true);
                        break;
                    case 87:
                        // Groups 87 to 93 only set a depth: 40, 48, 52, 49, 53, 54 and 72 in the
                        // 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 115200, false);
                        break;
                    case 88:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 138240, false);
                        break;
                    case 89:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 149760, false);
                        break;
                    case 90:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 141120, false);
                        break;
                    case 91:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 152640, false);
                        break;
                    case 92:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 155520, false);
                        break;
                    case 93:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 207360, false);
                        break;
                    case 94:
                        // Groups 94, 96, 97 and 99 sit at small negative depths: -1, -2, -4 and -5
                        // in the 2880 scale; 97 also sets NumProp[11] to one unit.
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2880, false);
                        break;
                    case 95:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 96:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -5760, false);
                        break;
                    case 97:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -11520, false);
                        Variables.firstSprite.NumProp[11] = 2880;
                        break;
                    case 99:
                        Actions.setPositionZ(myManager, Variables.firstSprite, -14400, false);
                        break;
                    case 103:
                        // Depth 28828800 is 10010 in the 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28828800, false);
                        break;
                    case 105:
                    {
                        // Centred on both axes: a 2304000 by 1382400 canvas with a 1244160 by
                        // 1100160 sprite gives x = 529920 and y = 691200 - 550080 = 141120. The
                        // group-64 input call and depth 43200000 follow, as for group 59.
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), (int) (2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[64].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler.customEventArgs.put("on", 0L);
                                    CustomEventHandler._in_game_input__64(Variables.groupElementIndex, 0L);
                                }
                            }
                        }
                        Actions.setPositionZ(myManager, Variables.firstSprite, 43200000, false);
                    }
                    break;
                    case 107:
                    {
                        // Hidden only when global_intVolatile[10] and [14] are both 0.
                        if (Variables.global_intVolatile[10] == 0L && Variables.global_intVolatile[14] == 0L) {
                            Actions.setVisibility(Variables.firstSprite, false);
                        }
                    }
                    break;
                    case 110:
                    {
                        // Lives are zeroed and the sprite hidden before
                        // _deal_with_user_that_updated_the_game__110 runs; global_intVolatile[69]
                        // is then set and each logic-visible group-194 member gets its activation
                        // update.
                        AbstractCanvas.myLives = 0;
                        Actions.setVisibility(Variables.firstSprite, false);
                        CustomEventHandler._deal_with_user_that_updated_the_game__110(Variables.firstSprite);
                        Variables.global_intVolatile[69] = Variables.global_intVolatile[19];
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[194].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._update_activation_on_game_launch__194(Variables.groupElementIndex);
                                }
                            }
                        }
                        // global_intVolatile[57] becomes 0 only when both Defines flags read 2880,
                        // otherwise 2880; group 24's branch moves sprites only when it is 2880.
                        if (Defines.isPlayscapeCompatible == 2880L && Defines.isPlayscapeInstalled == 2880L) {
                            Variables.global_intVolatile[57] = 0;
                        } else {
                            Variables.global_intVolatile[57] = 2880;
                        }
                        // global_intCloud[29] is drawn only while 0 and set to 2880 or -2880,
                        // neither of which is 0, so the draw happens once until the slot is reset.
                        if (Variables.global_intCloud[29] == 0L) {
                            if ((long) Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0) == 0L) {
                                Variables.global_intCloud[29] = 2880;
                            } else {
                                Variables.global_intCloud[29] = -2880;
                            }
                        }
                    }
                    break;
                    case 112:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 115:
                        // Group 115 only resets global_intVolatile[13] to 0.
                        Variables.global_intVolatile[13] = 0;
                        break;
                    case 116:
                        // Groups 116, 117 and 118 sit at depths 0, 1 and 2 in the 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 0, false);
                        break;
                    case 117:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 2880, false);
                        break;
                    case 118:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 5760, false);
                        break;
                    case 120:
                    {
                        // Depth 46080000 is 16000 and x 86400 is 30. Text slot 1 shows
                        // global_intPersistent[0] after Defines.unPrecise; type 238's own branch
                        // sets the same text on its child.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 46080000, false);
                        Actions.setPosition(Variables.firstSprite, 86400, 0);
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intPersistent[0])), true);
                        // A type-238 canvas child is created, runs its creation actions, is moved
                        // onto this sprite's position and stored in InstProp[1], the collection
                        // group-120 initialisation allocated.
                        BasicSprite newSprite = Instance.createCanvasOnlySprite(238, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        onNewSprite(newSprite);
                        Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
                        SpriteCollection collection = Variables.fatherSprite.InstProp[1];
                        collection.addSprite(Variables.firstSprite);
                        // Depth is read from the father after the child's creation actions ran, so
                        // the child ends one unit (2880) below the father whatever its own branch
                        // set.
                        Actions.setPositionZ(myManager, Variables.firstSprite, (int) (Indicators.getSpritePositionZ(Variables.fatherSprite) - 2880L), false);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                    }
                    break;
                    case 128:
                    {
                        // Copies NumProp[30] into NumProp[12] and fires variableChangedEvent(11)
                        // only when the value changed; groups 176 and 213 do the same from
                        // NumProp[31] and from 0.
                        BasicSprite currentVariableId = Variables.firstSprite;
                        int oldValue = Variables.firstSprite.NumProp[12];
                        int newValue = (int) (long) Variables.firstSprite.NumProp[30];
                        Variables.firstSprite.NumProp[12] = newValue;
                        if (oldValue != newValue) {
                            BasicCanvas.Canvas.variableChangedEvent(11, currentVariableId);
                        }
                    }
                    break;
                    case 138:
                        // Depth 290880 is 101; group 139 below uses 28797120 (9999), the same
                        // depth as group 50.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 290880, false);
                        break;
                    case 139:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 28797120, false);
                        break;
                    case 142:
                        // Group 142 sets both colour arguments of canvas part 0 from the same
                        // table value, unconditionally.
                        Variables.firstSprite.myCanvasManager.setColors(0, Variables.__arraydataInt[22], Variables.__arraydataInt[22]);
                        break;
                    case 144:
                        // Groups 144, 146, 148 and 149 sit at depths 73, 71, 75 and 74 in the 2880
                        // scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 210240, false);
                        break;
                    case 146:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 204480, false);
                        break;
                    case 148:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 216000, false);
                        break;
                    case 149:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 213120, false);
                        break;
                    case 150:
                    {
                        // Groups 150, 152, 153, 164 and 233 share the colour test used by groups
                        // 78 to 82: it applies only while global_intVolatile[10] is 0.
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 151:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 161280, false);
                        break;
                    case 152:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                        // Group 152 schedules task 19 after 10 whatever global_intVolatile[10]
                        // holds.
                        Actions.addTimedTask(19, Variables.firstSprite, 10, false);
                    }
                    break;
                    case 153:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 156:
                        // Groups 156, 157, 158 and 160 sit at depths 76, 77, 78 and 79 in the 2880
                        // scale; all but 158 also start run-once animation 7.
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 218880, false);
                        break;
                    case 157:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 221760, false);
                        break;
                    case 158:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 224640, false);
                        break;
                    case 160:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 227520, false);
                        break;
                    case 161:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 162:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 164:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 167:
                    {
                        // Reports a page view, moves to depth 46080000, and creates a type-127
                        // animatable only to read its width into NumProp[0] before removing its
                        // drawing; the child gets no onNewSprite call.
                        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Rating/Displaying"));
                        Actions.setPositionZ(myManager, Variables.firstSprite, 46080000, false);
                        BasicSprite newSprite = Instance.createAnimatableSprite(127, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[127], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        Variables.fatherSprite.NumProp[0] = Indicators.getSpriteWidth(Variables.firstSprite);
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                    }
                    break;
                    case 168:
                        // Position 1379520, 463680 is 479, 161 and depth -2877120 is -999 in the
                        // 2880 scale.
                        Actions.setPosition(Variables.firstSprite, 1379520, 463680);
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2877120, false);
                        break;
                    case 169:
                        // Groups 169, 170, 171 and 175 sit at depths -1000, 11, 13 and 12 in the
                        // 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, -2880000, false);
                        break;
                    case 170:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 31680, false);
                        break;
                    case 171:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        Actions.setPositionZ(myManager, Variables.firstSprite, 37440, false);
                        break;
                    case 173:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 174:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 175:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 34560, false);
                        break;
                    case 176:
                    {
                        BasicSprite currentVariableId = Variables.firstSprite;
                        int oldValue = Variables.firstSprite.NumProp[12];
                        int newValue = (int) (long) Variables.firstSprite.NumProp[31];
                        Variables.firstSprite.NumProp[12] = newValue;
                        if (oldValue != newValue) {
                            BasicCanvas.Canvas.variableChangedEvent(11, currentVariableId);
                        }
                    }
                    break;
                    case 177:
                    {
                        // Repeats group 167's width measurement without the report and depth;
                        // texts 5 and 6 then come from strings 147 and 148 when
                        // global_intCloud[103] is 2880, otherwise from 149 and 150.
                        BasicSprite newSprite = Instance.createAnimatableSprite(127, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[127], true);
                        BasicSprite savedFirst = Variables.firstSprite;
                        BasicSprite savedFather = Variables.fatherSprite;
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        Variables.fatherSprite.NumProp[0] = Indicators.getSpriteWidth(Variables.firstSprite);
                        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
                        Variables.firstSprite = savedFirst;
                        Variables.fatherSprite = savedFather;
                        if (Variables.global_intCloud[103] == 2880L) {
                            Variables.firstSprite.myCanvasManager.setText(5, MemorySupport.Strings.get().append(ResourceManager.Strings[147]), false);
                            Variables.firstSprite.myCanvasManager.setText(6, MemorySupport.Strings.get().append(ResourceManager.Strings[148]), false);
                        } else {
                            Variables.firstSprite.myCanvasManager.setText(5, MemorySupport.Strings.get().append(ResourceManager.Strings[149]), false);
                            Variables.firstSprite.myCanvasManager.setText(6, MemorySupport.Strings.get().append(ResourceManager.Strings[150]), false);
                        }
                    }
                    break;
                    case 186:
                    {
                        // Depth 576000000 is 200000 in the 2880 scale; sound 11 plays, sound 12 is
                        // preloaded, _init__186 runs, and every logic-visible group-52 member
                        // loses its drawing.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 576000000, false);
                        Variables.global_intVolatile[68] = Variables.global_intVolatile[19];
                        Actions.playSoundAction(11, 186, 1, true);
                        Actions.preloadSoundAction(12, 0);
                        CustomEventHandler._init__186(Variables.firstSprite);
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[52].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                        }
                    }
                    break;
                    case 191:
                        Actions.setVisibility(Variables.firstSprite, false);
                        break;
                    case 194:
                    {
                        // Hidden when global_intVolatile[77] equals [20];
                        // _update_visual_display__194 runs in either case.
                        if (Variables.global_intVolatile[77] == Variables.global_intVolatile[20]) {
                            Actions.setVisibility(Variables.firstSprite, false);
                        }
                        CustomEventHandler._update_visual_display__194(Variables.firstSprite);
                    }
                    break;
                    case 207:
                        // Tint is set with 432000 and false, keeping the sprite's current colour
                        // channels.
                        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 432000, false, 0L);
                        break;
                    case 209:
                    {
                        // Groups 209 and 211 copy NumProp[8] and NumProp[6], respectively, into
                        // NumProp[5].
                        Variables.firstSprite.NumProp[5] = (int) (long) Variables.firstSprite.NumProp[8];
                    }
                    break;
                    case 211:
                    {
                        Variables.firstSprite.NumProp[5] = (int) (long) Variables.firstSprite.NumProp[6];
                    }
                    break;
                    case 212:
                    {
                        // Hidden; NumProp[0] to [2] take global_intCloud[94], [93] and [92], in
                        // that reversed order. Each logic-visible group-165 member then has
                        // NumProp[11] cleared, firing variableChangedEvent(7) only when it was
                        // nonzero.
                        Actions.setVisibility(Variables.firstSprite, false);
                        Variables.firstSprite.NumProp[0] = Variables.global_intCloud[94];
                        Variables.firstSprite.NumProp[1] = Variables.global_intCloud[93];
                        Variables.firstSprite.NumProp[2] = Variables.global_intCloud[92];
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[165].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    {
                                        BasicSprite currentVariableId = Variables.groupElementIndex;
                                        int oldValue = Variables.groupElementIndex.NumProp[11];
                                        int newValue = 0;
                                        Variables.groupElementIndex.NumProp[11] = newValue;
                                        if (oldValue != newValue) {
                                            BasicCanvas.Canvas.variableChangedEvent(7, currentVariableId);
                                        }
                                    }
                                }
                            }
                        }
                        Variables.firstSprite.NumProp[3] = 2880;
                        Variables.firstSprite.NumProp[4] = 2880;
                        Variables.firstSprite.NumProp[5] = 2880;
                        // hour * 10368000 / 2880 is hour * 3600 and minute * 172800 / 2880 is
                        // minute * 60, so the sum counts seconds in whatever scale the three
                        // indicators share: 1, 2, 3 gives 3600 + 120 + 3 = 3723. The products are
                        // long and the sum is cast to int.
                        Variables.firstSprite.NumProp[6] = (int) (Indicators.getCalendarHour() * 10368000L / 2880L + Indicators.getCalendarMinute() * 172800L / 2880L + Indicators.getCalendarSecond());
                        // global_intVolatile[85] keeps the first time value recorded and is only
                        // filled while it is 0.
                        if (Variables.global_intVolatile[85] == 0L) {
                            Variables.global_intVolatile[85] = (int) (long) Variables.firstSprite.NumProp[6];
                        }
                        // NumProp[4] drops back to 0 when no interstitial is loaded, after being
                        // set to 2880 above.
                        if (Indicators.getInterstitialLoaded() == 0) {
                            Variables.firstSprite.NumProp[4] = 0;
                        }
                        CustomEventHandler._initialize__212(Variables.firstSprite);
                    }
                    break;
                    case 213:
                    {
                        BasicSprite currentVariableId = Variables.firstSprite;
                        int oldValue = Variables.firstSprite.NumProp[12];
                        int newValue = 0;
                        Variables.firstSprite.NumProp[12] = newValue;
                        if (oldValue != newValue) {
                            BasicCanvas.Canvas.variableChangedEvent(11, currentVariableId);
                        }
                    }
                    break;
                    case 215:
                        Actions.setVisibility(Variables.firstSprite, false);
                        CustomEventHandler._Init__215(Variables.firstSprite);
                        break;
                    case 216:
                    {
                        Actions.setCrossPromotionSkin(Variables.firstSprite);
                        // Centred horizontally and placed 144000 (50) above vertical centre, using
                        // the absolute AABB size. Each group-165 member's NumProp[11] is then set
                        // to global_intVolatile[20], with an event when it changes; group 212 sets
                        // the same slot to 0.
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) / 5760L), (int) (2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height) / 5760L - 144000L));
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[165].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    {
                                        BasicSprite currentVariableId = Variables.groupElementIndex;
                                        int oldValue = Variables.groupElementIndex.NumProp[11];
                                        int newValue = Variables.global_intVolatile[20];
                                        Variables.groupElementIndex.NumProp[11] = newValue;
                                        if (oldValue != newValue) {
                                            BasicCanvas.Canvas.variableChangedEvent(7, currentVariableId);
                                        }
                                    }
                                }
                            }
                        }
                        Variables.firstSprite.NumProp[5] = (int) (long) Variables.firstSprite.NumProp[7];
                    }
                    break;
                    case 222:
                        // Depth 201600 is 70 in the 2880 scale.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 201600, false);
                        break;
                    case 227:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 25, true);
                        break;
                    case 233:
                    {
                        if (Variables.global_intVolatile[10] == 0L) {
                            Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[22]);
                        }
                    }
                    break;
                    case 235:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 236:
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 238:
                        // Group 238 sets the same text that group 120 sets on its own slot 1.
                        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intPersistent[0])), true);
                        break;
                    case 240:
                        Actions.setVisibility(Variables.firstSprite, false);
                        break;
                    case 242:
                    {
                        // NumProp[0] and the animation follow global_intCloud[84]: 5760 gives 2880
                        // and sequence 27, any other value gives 0 and sequence 85.
                        if (Variables.global_intCloud[84] == 5760L) {
                            Variables.firstSprite.NumProp[0] = 2880;
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 27);
                        } else {
                            Variables.firstSprite.NumProp[0] = 0;
                            Actions.setAnimationSequence(myManager, Variables.firstSprite, 85);
                        }
                    }
                    break;
                    case 253:
                        // The scale speed on both axes is NumProp[2] (23040 after group-253
                        // initialisation), and task 38's delay is NumProp[3] through
                        // Defines.unPrecise, 600 for the starting 1728000.
                        Actions.setScaleSpeed(Variables.firstSprite, (int) (long) Variables.firstSprite.NumProp[2] + 0, (int) (long) Variables.firstSprite.NumProp[2] + 0);
                        Actions.addTimedTask(38, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
                        break;
                    case 254:
                        // x is canvas centre plus 146880 (115200 + 31680) and y is canvas centre:
                        // a 2304000 by 1382400 canvas gives 1298880, 691200.
                        Actions.setPosition(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L + 115200L + 31680L), (int) (2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L));
                        break;
                    case 257:
                        // Same horizontal formula as group 15, without that group's platform
                        // check.
                        Actions.setPositionX(Variables.firstSprite, (int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) / 5760L + 23040L));
                        break;
                    case 262:
                        // The x scale works out to 288000 times (canvas width + 115200) / sprite
                        // width: a 2304000 canvas and a 115200-wide sprite give 2880 * 2419200 /
                        // 115200 = 60480, and the later multiply and divide steps yield 6048000,
                        // which is 21 times 288000. The first division truncates.
                        Actions.setScale(Variables.firstSprite, (int) (2880L * (288000L * (int) (2880L * (Indicators.getCanvasWidth(BasicCanvas.Canvas) + 115200L) / Indicators.getSpriteWidth(Variables.firstSprite) * 288000L / 2880L) / 2880L) / 288000L), Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY * 100);
                        // Starts at x -43200 (-15) and depth -288000 (-100).
                        Actions.setPositionX(Variables.firstSprite, -43200);
                        Actions.setPositionZ(myManager, Variables.firstSprite, -288000, false);
                        break;
                    case 269:
                    {
                        {
                            // Three passes over group 269 in order: each logic-visible member's
                            // InstProp[4] is cleared, then given this sprite, then _GetID__269
                            // runs on it. Clearing every member first means the add pass starts
                            // from cleared collections.
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[269].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    SpriteCollection collection = Variables.groupElementIndex.InstProp[4];
                                    collection.clear();
                                }
                            }
                        }
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[269].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    SpriteCollection collection = Variables.groupElementIndex.InstProp[4];
                                    collection.addSprite(Variables.firstSprite);
                                }
                            }
                        }
                        {
                            BasicSpriteLinkIterator iter = GameManager.groupsArray[269].linkIterator();
                            while (iter.hasNext()) {
                                BasicSprite element = iter.next();
                                if (GameManager.isVisibleToLogic(element)) {
                                    Variables.groupElementIndex = element;
                                    CustomEventHandler._GetID__269(Variables.groupElementIndex);
                                }
                            }
                        }
                        // If NumProp[5] is 0 when this runs, as group-269 initialisation leaves
                        // it, the result is 2880, NumProp[14] copies it and the test below sets
                        // NumProp[6] to 0; any other value leads to 2880 in NumProp[6].
                        Variables.firstSprite.NumProp[5] = Variables.firstSprite.NumProp[5] + 2880;
                        Variables.firstSprite.NumProp[14] = (int) (long) Variables.firstSprite.NumProp[5];
                        Actions.setPositionZ(myManager, Variables.firstSprite, 8640, true);
                        CustomEventHandler._CreateParts__269(Variables.firstSprite);
                        Actions.setVisibility(Variables.firstSprite, false);
                        if (Variables.firstSprite.NumProp[5] == 2880L) {
                            Variables.firstSprite.NumProp[6] = 0;
                        } else {
                            Variables.firstSprite.NumProp[6] = 2880;
                        }
                    }
                    break;
                    case 271:
                        // Groups 271, 273, 274 and 275 use depths 8640, 11520, 17280 and 2880 (3,
                        // 4, 6 and 1) with true as the last argument, then start run-once
                        // animation 7.
                        Actions.setPositionZ(myManager, Variables.firstSprite, 8640, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 272:
                        // Canvas parameter 1 is half the sprite width minus half NumProp[1],
                        // parameter 2 is 0 and parameter 3 is NumProp[1]: a width of 1123200 with
                        // NumProp[1] at its starting 0 gives 561600.
                        Variables.firstSprite.myCanvasManager.setParam(0, 1, (int) (2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L - 2880L * Variables.firstSprite.NumProp[1] / 5760L), false);
                        Variables.firstSprite.myCanvasManager.setParam(0, 2, 0, false);
                        Variables.firstSprite.myCanvasManager.setParam(0, 3, (int) (long) Variables.firstSprite.NumProp[1], false);
                        break;
                    case 273:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 11520, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 274:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 17280, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    case 275:
                        Actions.setPositionZ(myManager, Variables.firstSprite, 2880, true);
                        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 7, true);
                        break;
                    default:
                        break;
                }
            }
        }

        // Restores the three fields saved at entry, so a branch that moved groupElementIndex while
        // walking a group leaves no trace for the caller.
        Variables.firstSprite = firstSpriteBackupValue;
        Variables.groupElementIndex = tempElementGroup;
        Variables.groupElements = tempElementGroupVector;
    }

  
  /**
   * Creates a controller for the id, appends it to myManager and tags it with mySpriteTypeId =
   * controllerId. Each listed id maps to a fixed __arraydataShort entry passed to
   * BasicSprite.CreateController; unlisted ids give null.
   */
  @Override
  public BasicSprite createController(int controllerId, boolean calledFromScript)
  {
   BasicSprite result=null;
   // save the current selected group element
   BasicSprite previous_groupElementIndex=Variables.groupElementIndex;
   Variables.groupElementIndex=null;  // prevent pollution with previously selected group
   // create a new controller
   switch (controllerId)
   {
	case -2:

		break;
	// Ids 1, 2 and 17 to 21 use table entries 169, 170 and 179 to 183; the others map out of id
	// order, e.g. 61 to 229 and 62 to 228.
	case 1 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[169]));
		break;
	case 2 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[170]));
		break;
	case 17 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[179]));
		break;
	case 18 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[180]));
		break;
	case 19 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[181]));
		break;
	case 20 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[182]));
		break;
	case 21 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[183]));
		break;
	case 44 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[204]));
		break;
	case 47 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[207]));
		break;
	case 54 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[213]));
		break;
	case 60 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[225]));
		break;
	case 61 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[229]));
		break;
	case 62 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[228]));
		break;
	case 64 :
		// Controller 64 uses entry 39, far from the 200s used by the neighbouring ids.
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[39]));
		break;
	case 65 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[230]));
		break;
	case 69 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[233]));
		break;
	case 70 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[232]));
		break;
	case 71 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[235]));
		break;
	case 115 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[227]));
		break;
   default:
    return result;
   }
   // The appended sprite is read back from groupElementIndex, where the result of append was
   // stored, and receives its id before the saved selection is put back.
   result=Variables.groupElementIndex;
   result.mySpriteTypeId=controllerId;
   // restore previous selected sprite
   Variables.groupElementIndex=previous_groupElementIndex;
   return result;
  }
 

    /*
     * Sprite factory that turns a numeric sprite type code into a canvas-only sprite. Each known code
     * has a fixed size, a fixed entry in the shared data tables and a fixed set of initial parameters.
     * Codes not listed in the switch are rejected.
     */
    // Builds a canvas-only sprite for the given sprite type code, appends it to the manager and,
    // when requested, applies the type's initial parameters. Returns null for unknown types.
    @Override
    public BasicSprite createCanvasOnlySprite(int type, int positionX, int positionY, int positionZ, boolean isStatic, boolean addInitActions) {
        // Each case appends a CreateOnlyCanvas sprite to myManager with the caller's position,
        // depth and static flag plus a type-specific __arraydataShort entry, fixed numbers and
        // __arraydataInt entry. When addInitActions is true, initParams gets a type-specific
        // __arraydataInt2D row.
        BasicSprite result = null;
        {
            BasicSprite auxElement = null;
            // The caller's selection is kept in auxElement and groupElementIndex is nulled, so the
            // switch starts from a clean field and the new sprite can be read back from it.
            if (Variables.groupElementIndex != null) auxElement = Variables.groupElementIndex;
            Variables.groupElementIndex = null;
            switch (type) {
                // Type 5 is the child that group 1's creation actions make; they pass
                // addInitActions as true, so row 92 is applied.
                case 5:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[219], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[21], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[92]);
                    break;
                case 6:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[5], 129600, 141120, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[2], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[2]);
                    break;
                // Type 8 uses row 69, which createScene0 also applies to its object 2.
                case 8:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[171], 334080, 46080, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[69]);
                    break;
                // Types 10 and 240 share row 44 with different __arraydataShort entries (173 and
                // 100); createScene1 applies row 44 to its object 1.
                case 10:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[173], 28800, 31680, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[44]);
                    break;
                // Rows 70, 71 and 72 of types 12, 13 and 16 are the rows createScene1 applies to
                // its objects 2, 3 and 6.
                case 12:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[174], 80640, 80640, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[19], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[70]);
                    break;
                case 13:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[175], 2361600, 576000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[71]);
                    break;
                case 16:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[178], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[19], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[72]);
                    break;
                // Row 11 is the row createScene2 applies to its object 9 together with NumProp[0]
                // = 2880.
                case 26:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[40], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[6], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[11]);
                    break;
                // Types 34 to 43 use __arraydataShort entries 194 to 203 and rows 78 to 87, the
                // same rows createScene2 applies to its objects 17 to 26.
                case 34:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[194], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[78]);
                    break;
                case 35:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[195], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[79]);
                    break;
                case 36:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[196], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[80]);
                    break;
                case 37:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[197], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[81]);
                    break;
                case 38:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[198], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[82]);
                    break;
                case 39:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[199], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[83]);
                    break;
                case 40:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[200], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[84]);
                    break;
                case 41:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[201], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[85]);
                    break;
                case 42:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[202], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[86]);
                    break;
                case 43:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[203], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[87]);
                    break;
                // Rows 89 and 90 of types 48 and 49, and row 91 of type 53, are the rows
                // createScene4 applies to its objects 3, 4 and 8.
                case 48:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[208], 1077120, 1013760, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[89]);
                    break;
                case 49:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[209], 1094400, 1028160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[90]);
                    break;
                case 53:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[212], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[20], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[91]);
                    break;
                case 78:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[77], 161280, 57600, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[32]);
                    break;
                case 79:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[119], 100800, 100800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[53]);
                    break;
                case 80:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[129], 144000, 178560, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[57]);
                    break;
                case 81:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[64], 328320, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[24]);
                    break;
                // Type 82 also copies global_intVolatile[5] into NumProp[21] under addInitActions,
                // before initParams.
                case 82:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[65], 120960, 69120, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) {
                        Variables.groupElementIndex.NumProp[21] = Variables.global_intVolatile[5];
                        Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[25]);
                    }
                    break;
                // Type 84 presets NumProp[4] to [6] to 80640, 213120 and 5760 (28, 74 and 2)
                // before its row; type 112 below uses 77760, 178560 and 8640 (27, 62 and 3).
                case 84:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[130], 198720, 97920, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) {
                        Variables.groupElementIndex.NumProp[4] = 80640;
                        Variables.groupElementIndex.NumProp[5] = 213120;
                        Variables.groupElementIndex.NumProp[6] = 5760;
                        Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[58]);
                    }
                    break;
                case 85:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[128], 302400, 241920, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[56]);
                    break;
                case 95:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[121], 57600, 1382400, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[54]);
                    break;
                case 103:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[146], 360000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[66]);
                    break;
                case 107:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[152], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[18], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[68]);
                    break;
                // Type 110 is created by group 20's creation actions with addInitActions true.
                case 110:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[224], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[23], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[95]);
                    break;
                case 112:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[133], 207360, 132480, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) {
                        Variables.groupElementIndex.NumProp[4] = 77760;
                        Variables.groupElementIndex.NumProp[5] = 178560;
                        Variables.groupElementIndex.NumProp[6] = 8640;
                        Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[59]);
                    }
                    break;
                case 119:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[106], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[50]);
                    break;
                // Group 64 creates type 120 and runs onNewSprite on it.
                case 120:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[231], 650880, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[97]);
                    break;
                case 122:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[70], 1028160, 126720, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[28]);
                    break;
                case 123:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[105], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[49]);
                    break;
                case 125:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[102], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[16], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[46]);
                    break;
                case 131:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[103], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[17], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[47]);
                    break;
                // Group 54 creates type 132 and discards the result.
                case 132:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[234], 311040, 106560, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[98]);
                    break;
                case 141:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[141], 979200, 276480, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[63]);
                    break;
                case 142:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[84], 285120, 276480, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[12], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[34]);
                    break;
                case 150:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[76], 172800, 28800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[31]);
                    break;
                case 152:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[124], 167040, 167040, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[55]);
                    break;
                case 153:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[75], 250560, 115200, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[30]);
                    break;
                case 159:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[104], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[48]);
                    break;
                case 164:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[81], 28800, 28800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[12], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[33]);
                    break;
                case 167:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[101], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[45]);
                    break;
                case 177:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[57], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[9], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[20]);
                    break;
                // Type 186 is spawned by group 47's first path.
                case 186:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[226], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[24], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[96]);
                    break;
                case 192:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[134], 2304000, 1382400, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[60]);
                    break;
                // Groups 20 and 64 create type 194.
                case 194:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[223], 864000, 288000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[13], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[94]);
                    break;
                case 201:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[54], 1255680, 1048320, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[17]);
                    break;
                case 203:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[48], 1255680, 1048320, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[13]);
                    break;
                // Types 205 and 251 are the only canvas types with nonzero fourth and fifth
                // arguments; 246 and 250 have a nonzero fifth argument only.
                case 205:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[20], 1414080, 561600, 705600, 279360, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[7]);
                    break;
                case 212:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[71], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[11], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[29]);
                    break;
                case 215:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[58], 144000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[10], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[21]);
                    break;
                case 219:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[142], 1402560, 282240, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[64]);
                    break;
                case 220:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[139], 1486080, 288000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[61]);
                    break;
                case 221:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[140], 1566720, 285120, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[62]);
                    break;
                case 224:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[99], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[43]);
                    break;
                case 225:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[98], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[8], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[42]);
                    break;
                case 226:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[97], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[15], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[41]);
                    break;
                case 228:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[96], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[40]);
                    break;
                case 229:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[95], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[14], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[39]);
                    break;
                case 230:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[94], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[14], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[38]);
                    break;
                case 231:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[93], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[37]);
                    break;
                case 233:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[148], 23040, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[67]);
                    break;
                case 237:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[92], 1244160, 1100160, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[7], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[36]);
                    break;
                // Type 238 is the child group 120 creates and keeps in its InstProp[1].
                case 238:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[222], 650880, 172800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[93]);
                    break;
                case 239:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[112], 360000, 144000, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[13], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[52]);
                    break;
                case 240:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[100], 28800, 31680, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[44]);
                    break;
                case 246:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[109], 815040, 97920, 0, 48960, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[51]);
                    break;
                case 248:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[14], 2304000, 1382400, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[4], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[4]);
                    break;
                case 250:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[17], 599040, 95040, 0, 34560, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[5]);
                    break;
                case 251:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[18], 1327680, 299520, 662400, 149760, positionX, positionY, positionZ, Variables.__arraydataInt[5], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[6]);
                    break;
                case 262:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[10], 115200, 460800, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[3], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[3]);
                    break;
                case 270:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[4], 1123200, 259200, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[1], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[1]);
                    break;
                // Type 272 is the only canvas type using __arraydataInt[0] and row 0.
                case 272:
                    Variables.groupElementIndex = myManager.append(BasicSprite.CreateOnlyCanvas(Variables.__arraydataShort[3], 1123200, 270720, 0, 0, positionX, positionY, positionZ, Variables.__arraydataInt[0], isStatic));
                    if (addInitActions) Variables.groupElementIndex.myCanvasManager.initParams(Variables.__arraydataInt2D[0]);
                    break;
                case -2:
                    break;
                // Unlisted types return null without appending anything.
                default:
                    return null;
            }
            // The new sprite is read back from groupElementIndex and tagged with its type before
            // the caller's selection is put back.
            result = Variables.groupElementIndex;
            result.mySpriteTypeId = type;
            Variables.groupElementIndex = auxElement;
        }
        return result;
    }

        /**
         * The type selects the case and is also passed as the second argument of
         * BasicSprite.CreateAnimatable, with the initial animation. groupElementIndex and
         * __arraydataShort here are the statically imported Variables fields used by qualified
         * name in the other factories. Types created with a non-null __arraydataInt argument are
         * exactly the ones that apply an initParams row.
         */
        @Override
        public BasicSprite createAnimatableSprite(int type, int positionX, int positionY, int positionZ, boolean isStatic, int initialAnimation, boolean addInitActions)
        {
            // The caller's selection is kept in RemSpr and put back after the new sprite is read
            // out of groupElementIndex.
            BasicSprite RemSpr = groupElementIndex;
            groupElementIndex = null;
            switch (type) {
                // Cases are not in numeric order; lookup is by value, so the order has no effect.
                case 255:
                    // Types 255 and 264 share the same four fixed numbers with different table
                    // entries; so do types 261 and 14.
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[12], 255, initialAnimation, 86400, 28800, 0, 14400, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 258:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[11], 258, initialAnimation, 20160, 20160, 8640, 8640, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 263:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[9], 263, initialAnimation, 610560, 316800, 282240, 305280, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 265:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[8], 265, initialAnimation, 509760, 331200, 239040, 305280, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 264:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[6], 264, initialAnimation, 86400, 28800, 0, 14400, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 261:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[7], 261, initialAnimation, 1166400, 51840, 0, 25920, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Type 257 is the replacement group 15 creates under its platform check.
                case 257:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[220], 257, initialAnimation, 509760, 331200, -57600, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 243:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[214], 243, initialAnimation, 60480, 60480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 244:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[215], 244, initialAnimation, 83520, 83520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 245:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[216], 245, initialAnimation, 123840, 123840, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 236:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[114], 236, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 235:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[113], 235, initialAnimation, 590400, 590400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 274:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[237], 274, initialAnimation, 149760, 149760, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 232:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[218], 232, initialAnimation, 259200, 218880, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 275:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[0], 275, initialAnimation, 1126080, 262080, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 273:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[1], 273, initialAnimation, 417600, 417600, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 271:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[2], 271, initialAnimation, 797760, 181440, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 269:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[135], 269, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 253:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[15], 253, initialAnimation, 293760, 109440, 221760, 80640, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 252:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[16], 252, initialAnimation, 97920, 103680, 48960, 51840, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 254:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[22], 254, initialAnimation, 1359360, 1117440, 748800, 555840, positionX, positionY, positionZ, __arraydataInt[4], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[8]);
                    }
                    break;
                case 249:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[21], 249, initialAnimation, 907200, 296640, 267840, 89280, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 242:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[108], 242, initialAnimation, 218880, 103680, 109440, 51840, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 234:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[145], 234, initialAnimation, 218880, 178560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 227:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[79], 227, initialAnimation, 149760, 135360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 223:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[110], 223, initialAnimation, 673920, 155520, 334080, 77760, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 222:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[156], 222, initialAnimation, 155520, 155520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 218:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[51], 218, initialAnimation, 334080, 115200, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[16]);
                    }
                    break;
                case 217:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[61], 217, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[8], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[22]);
                    }
                    break;
                // Type 216 presets NumProp[3] and [4] to 259200 (90); group 216's creation actions
                // copy NumProp[7], not these, into NumProp[5].
                case 216:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[33], 216, initialAnimation, 2304000, 993600, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[3] = 259200;
                        groupElementIndex.NumProp[4] = 259200;
                    }
                    break;
                case 211:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[32], 211, initialAnimation, 578880, 288000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 209:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[31], 209, initialAnimation, 2131200, 1232640, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 208:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[29], 208, initialAnimation, 144000, 144000, 69120, 69120, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 207:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[30], 207, initialAnimation, 2304000, 1382400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 206:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[19], 206, initialAnimation, 478080, 178560, 60480, 51840, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 204:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[50], 204, initialAnimation, 334080, 115200, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[15]);
                    }
                    break;
                case 202:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[49], 202, initialAnimation, 334080, 115200, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[14]);
                    }
                    break;
                case 200:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[53], 200, initialAnimation, 1002240, 11520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 199:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[56], 199, initialAnimation, 506880, 138240, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[19]);
                    }
                    break;
                case 197:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[55], 197, initialAnimation, 506880, 138240, 0, 0, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[18]);
                    }
                    break;
                case 196:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[52], 196, initialAnimation, 725760, 172800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 190:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[36], 190, initialAnimation, 950400, 506880, 244800, 385920, positionX, positionY, positionZ, __arraydataInt[5], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[10]);
                    }
                    break;
                case 191:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[34], 191, initialAnimation, 342720, 342720, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 189:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[35], 189, initialAnimation, 270720, 155520, 135360, 77760, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 188:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[37], 188, initialAnimation, 1146240, 544320, 573120, 270720, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 187:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[41], 187, initialAnimation, 2304000, 1382400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 183:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[47], 183, initialAnimation, 1255680, 1048320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 182:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[46], 182, initialAnimation, 518400, 112320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 181:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[45], 181, initialAnimation, 195840, 328320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 180:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[43], 180, initialAnimation, 77760, 69120, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 179:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[44], 179, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[7], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[12]);
                    }
                    break;
                case 175:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[149], 175, initialAnimation, 328320, 259200, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 174:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[127], 174, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 173:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[126], 173, initialAnimation, 590400, 590400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 172:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[25], 172, initialAnimation, 495360, 97920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 169:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[159], 169, initialAnimation, 172800, 1180800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 168:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[160], 168, initialAnimation, 296640, 296640, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 170:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[147], 170, initialAnimation, 276480, 262080, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 166:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[217], 166, initialAnimation, 264960, 195840, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 163:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[24], 163, initialAnimation, 1059840, 457920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 162:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[122], 162, initialAnimation, 230400, 282240, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 161:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[26], 161, initialAnimation, 360000, 360000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 160:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[123], 160, initialAnimation, 264960, 264960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 158:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[78], 158, initialAnimation, 66240, 69120, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 157:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[72], 157, initialAnimation, 187200, 216000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 156:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[118], 156, initialAnimation, 524160, 547200, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 155:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[83], 155, initialAnimation, 120960, 190080, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 154:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[137], 154, initialAnimation, 1440000, 711360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 151:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[74], 151, initialAnimation, 190080, 192960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 148:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[155], 148, initialAnimation, 385920, 184320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 149:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[80], 149, initialAnimation, 250560, 184320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 147:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[138], 147, initialAnimation, 590400, 636480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 146:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[27], 146, initialAnimation, 126720, 126720, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 145:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[136], 145, initialAnimation, 593280, 420480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Group 44 creates two type-143 sprites and mirrors them through NumProp[2] and
                // [4].
                case 143:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[221], 143, initialAnimation, 172800, 167040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 140:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[28], 140, initialAnimation, 138240, 109440, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 139:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[85], 139, initialAnimation, 285120, 276480, 0, 0, positionX, positionY, positionZ, __arraydataInt[13], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[35]);
                    }
                    break;
                case 134:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[82], 134, initialAnimation, 135360, 138240, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 130:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[67], 130, initialAnimation, 342720, 342720, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 129:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[88], 129, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 128:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[68], 128, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[26]);
                    }
                    break;
                // Groups 167 and 177 create type 127 only to read its width.
                case 127:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[66], 127, initialAnimation, 138240, 132480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 126:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[87], 126, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 124:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[89], 124, initialAnimation, 86400, 92160, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 121:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[60], 121, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Types 118, 117, 116 and 94 preset NumProp[10] to 2160 (0.75); types 98 and 97
                // use 1152 (0.4), type 96 uses 1728 (0.6) and type 99 uses 720 (0.25).
                case 118:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[166], 118, initialAnimation, 201600, 120960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                case 117:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[165], 117, initialAnimation, 460800, 207360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                case 116:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[164], 116, initialAnimation, 348480, 299520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                case 114:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[120], 114, initialAnimation, 213120, 97920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 113:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[63], 113, initialAnimation, 135360, 138240, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 111:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[86], 111, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 109:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[91], 109, initialAnimation, 172800, 167040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 108:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[107], 108, initialAnimation, 840960, 28800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 106:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[90], 106, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 105:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[42], 105, initialAnimation, 1244160, 1100160, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 104:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[62], 104, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[23]);
                    }
                    break;
                case 102:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[111], 102, initialAnimation, 184320, 120960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Types 99 and 98 also set NumProp[11] to one unit before NumProp[10].
                case 99:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[115], 99, initialAnimation, 567360, 682560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[11] = 2880;
                        groupElementIndex.NumProp[10] = 720;
                    }
                    break;
                case 98:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[116], 98, initialAnimation, 218880, 351360, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[11] = 2880;
                        groupElementIndex.NumProp[10] = 1152;
                    }
                    break;
                case 97:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[167], 97, initialAnimation, 1365120, 328320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 1152;
                    }
                    break;
                case 96:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[117], 96, initialAnimation, 1152000, 256320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 1728;
                    }
                    break;
                case 94:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[163], 94, initialAnimation, 599040, 512640, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[10] = 2160;
                    }
                    break;
                // Types 92, 91, 87, 93 and 144 preset NumProp[12] to 2880, one unit.
                case 92:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[151], 92, initialAnimation, 103680, 103680, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 91:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[150], 91, initialAnimation, 103680, 115200, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 90:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[131], 90, initialAnimation, 92160, 112320, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 89:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[153], 89, initialAnimation, 204480, 239040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 88:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[154], 88, initialAnimation, 213120, 97920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 86:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[132], 86, initialAnimation, 619200, 276480, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Type 87 is the sprite group 61 measures; that group passes addInitActions as
                // true, so NumProp[12] is 2880 when it is read.
                case 87:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[73], 87, initialAnimation, 178560, 192960, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 83:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[236], 83, initialAnimation, 313920, 322560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Types 25, 30, 31, 32 and 33 preset NumProp[1] to 8640, 14400, 17280, 11520 and
                // 5760 with rows 74, 75, 76, none and 77; createScene2 writes the same pairs to
                // its objects 8, 13, 14, 15 and 16.
                case 25:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[186], 25, initialAnimation, 253440, 253440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 8640;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[74]);
                    }
                    break;
                case 27:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[187], 27, initialAnimation, 973440, 1307520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Type 23's row 73 is the row createScene2 applies to its object 7.
                case 23:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[185], 23, initialAnimation, 858240, 846720, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[73]);
                    }
                    break;
                case 22:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[184], 22, initialAnimation, 417600, 247680, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 29:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[189], 29, initialAnimation, 172800, 167040, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 33:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[193], 33, initialAnimation, 299520, 299520, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 5760;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[77]);
                    }
                    break;
                case 32:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[192], 32, initialAnimation, 299520, 299520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 11520;
                    }
                    break;
                case 31:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[191], 31, initialAnimation, 253440, 247680, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 17280;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[76]);
                    }
                    break;
                case 30:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[190], 30, initialAnimation, 610560, 167040, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[1] = 14400;
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[75]);
                    }
                    break;
                case 58:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[168], 58, initialAnimation, 930240, 241920, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 28:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[188], 28, initialAnimation, 668160, 1091520, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 46:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[206], 46, initialAnimation, 328320, 541440, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 51:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[211], 51, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 57:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[162], 57, initialAnimation, 224640, 106560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Type 45's row 88 is the row createScene3 applies to its object 4.
                case 45:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[205], 45, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[88]);
                    }
                    break;
                case 50:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[210], 50, initialAnimation, 233280, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 9:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[172], 9, initialAnimation, 2304000, 1382400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 93:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[157], 93, initialAnimation, 483840, 489600, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                // Type 59's row 65 is the row createScene6 applies to its object 1 before running
                // _init__59 on it.
                case 59:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[143], 59, initialAnimation, 1244160, 1100160, 0, 0, positionX, positionY, positionZ, __arraydataInt[7], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[65]);
                    }
                    break;
                case -2:
                    break;
                case 4:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[144], 4, initialAnimation, 313920, 322560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 11:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[13], 11, initialAnimation, 1094400, 360000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 14:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[176], 14, initialAnimation, 1166400, 51840, 0, 25920, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 15:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[177], 15, initialAnimation, 610560, 322560, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 52:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[38], 52, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 55:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[161], 55, initialAnimation, 492480, 236160, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 144:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[158], 144, initialAnimation, 244800, 230400, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    if (addInitActions) {
                        groupElementIndex.NumProp[12] = 2880;
                    }
                    break;
                case 165:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[23], 165, initialAnimation, 201600, 201600, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[9]);
                    }
                    break;
                case 171:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[125], 171, initialAnimation, 504000, 244800, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                case 176:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[69], 176, initialAnimation, 489600, 181440, 0, 0, positionX, positionY, positionZ, __arraydataInt[1], isStatic));
                    if (addInitActions) {
                        groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[27]);
                    }
                    break;
                case 213:
                    groupElementIndex = myManager.append(BasicSprite.CreateAnimatable(__arraydataShort[59], 213, initialAnimation, 144000, 144000, 0, 0, positionX, positionY, positionZ, null, isStatic));
                    break;
                // Unlisted types return null without appending anything.
                default:
                    return null;
            }
            // The appended sprite is read back from groupElementIndex and tagged with its type
            // before the caller's selection is restored.
            BasicSprite Result = groupElementIndex;
            Result.mySpriteTypeId = type;
            groupElementIndex = RemSpr;
            return Result;
        }

    /**
     * Maps a precise scene id to its builder: Defines.unPrecise turns 20160 into 7, the value
     * levelChangedTo7 passes. Ids outside 0 to 7 do nothing.
     */
    public static final void createScene( final long sceneId, final int x_origin, final int y_origin ) {
        switch (Defines.unPrecise( sceneId )) {
            case 7 :
                createScene7( x_origin, y_origin );
                break;
            case 6 :
                createScene6( x_origin, y_origin );
                break;
            case 5 :
                createScene5( x_origin, y_origin );
                break;
            case 4 :
                createScene4( x_origin, y_origin );
                break;
            case 3 :
                createScene3( x_origin, y_origin );
                break;
            case 2 :
                createScene2( x_origin, y_origin );
                break;
            case 1 :
                createScene1( x_origin, y_origin );
                break;
            case 0 :
                createScene0( x_origin, y_origin );
                break;
        }
    }
    
    /**
     * Each scene builder makes two passes over the created objects. The first applies per-index
     * settings (none for scene 7); the second runs onNewSprite on the indices that have a case,
     * here only index 0. Both passes make each object current and restore the caller's values
     * after the loop.
     */
    private static final void createScene7( final int x_origin, final int y_origin ) {
        // createObjects reads row 7 of __arraylevelsShort and offsets positions by the origin.
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[7], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        // The second save captures the values just restored, so both passes end on the same caller
        // state.
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        // The array is handed to MemorySupport.release after both passes and not read again.
        MemorySupport.release( objs );
    }
    
    /**
     * Object 1 gets row 65 in the first pass, the row createAnimatableSprite uses for type 59, and
     * _init__59 after its onNewSprite in the second.
     */
    private static final void createScene6( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[6], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            case 1 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[65] );
                break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            // _init__59 runs after onNewSprite while firstSprite is still object 1, because the
            // nested call restores it on return.
            case 1 : onNewSprite( Variables.groupElementIndex ); CustomEventHandler._init__59( Variables.firstSprite ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    /**
     * Scene 5 has no first-pass settings and runs onNewSprite on indices 0 to 11; objects beyond
     * index 11, if the row creates any, get no creation actions.
     */
    private static final void createScene5( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[5], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            case 1 : onNewSprite( Variables.groupElementIndex ); break;
            case 2 : onNewSprite( Variables.groupElementIndex ); break;
            case 3 : onNewSprite( Variables.groupElementIndex ); break;
            case 4 : onNewSprite( Variables.groupElementIndex ); break;
            case 5 : onNewSprite( Variables.groupElementIndex ); break;
            case 6 : onNewSprite( Variables.groupElementIndex ); break;
            case 7 : onNewSprite( Variables.groupElementIndex ); break;
            case 8 : onNewSprite( Variables.groupElementIndex ); break;
            case 9 : onNewSprite( Variables.groupElementIndex ); break;
            case 10 : onNewSprite( Variables.groupElementIndex ); break;
            case 11 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    /**
     * Objects 3, 4 and 8 get rows 89, 90 and 91, the rows of canvas types 48, 49 and 53; all
     * objects from 0 to 8 then get onNewSprite.
     */
    private static final void createScene4( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[4], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            case 3 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[89] );
                break;
            case 4 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[90] );
                break;
            case 8 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[91] );
                break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            case 1 : onNewSprite( Variables.groupElementIndex ); break;
            case 2 : onNewSprite( Variables.groupElementIndex ); break;
            case 3 : onNewSprite( Variables.groupElementIndex ); break;
            case 4 : onNewSprite( Variables.groupElementIndex ); break;
            case 5 : onNewSprite( Variables.groupElementIndex ); break;
            case 6 : onNewSprite( Variables.groupElementIndex ); break;
            case 7 : onNewSprite( Variables.groupElementIndex ); break;
            case 8 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    /**
     * Object 4 gets row 88, the row of animatable type 45; onNewSprite then runs on indices 0 to
     * 5.
     */
    private static final void createScene3( final int x_origin, final int y_origin ) {
        final BasicSprite[] objs = createObjects( Variables.__arraylevelsShort[3], x_origin, y_origin );
        BasicSprite old_li = Variables.firstSprite;
        BasicSprite olc_sc = Variables.groupElementIndex;
        for (int i = 0; i < objs.length; i++) {
            Variables.groupElementIndex = objs[i];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (i) {
            case 4 :
                Variables.groupElementIndex.myCanvasManager.initParams( Variables.__arraydataInt2D[88] );
                break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        
        old_li = Variables.firstSprite;
        olc_sc = Variables.groupElementIndex;
        for (int j = 0; j < objs.length; j++) {
            Variables.groupElementIndex = objs[j];
            Variables.firstSprite = Variables.groupElementIndex;
            switch (j) {
            case 0 : onNewSprite( Variables.groupElementIndex ); break;
            case 1 : onNewSprite( Variables.groupElementIndex ); break;
            case 2 : onNewSprite( Variables.groupElementIndex ); break;
            case 3 : onNewSprite( Variables.groupElementIndex ); break;
            case 4 : onNewSprite( Variables.groupElementIndex ); break;
            case 5 : onNewSprite( Variables.groupElementIndex ); break;
            }
        }
        Variables.firstSprite = old_li;
        Variables.groupElementIndex = olc_sc;
        MemorySupport.release( objs );
    }
    
    
    /**
     * Decodes a flat short array into sprites: objs[0] is the record count, followed by records
     * starting with a tag. Each record's sprite is created through Instance and stored in record
     * order.
     */
    public static BasicSprite[] createObjects( final short[] objs, final int x_origin, final int y_origin ) {
        final BasicSprite[] ret;
        // Fewer than 3 shorts cannot hold a count and a controller record, so an empty array comes
        // back and nothing is created.
        if (objs.length < 3) {
            ret = new BasicSprite[0];
        } else {
            // The count sizes the array; it must equal the number of records, since extra records
            // overrun the array and missing ones leave nulls at the end.
            final short count = objs[0];
            ret = new BasicSprite[ count ];
            int obj_p = 1;
            int obj_i = 0;
            // Positions in the description are in pixels; 2880 converts them to precise units
            while ( obj_p < objs.length ) {
                // Tag 0 is id and flag (3 shorts); tag 2 is type, x, y, z, static flag and init
                // flag (7 shorts); tag 3 adds an initial animation before the init flag (8
                // shorts). Flags are true only when the short is 1.
                switch (objs[obj_p]) {
                    case 0 :
                        ret[obj_i++] = Instance.createController( objs[obj_p+1], objs[obj_p+2] == 1 ); obj_p += 3; break;
                    case 2 :
                        // x and y are scaled then offset by the origin, z is scaled but not
                        // offset: the record 2, 5, 10, 20, 0, 0, 1 with origin 0, 0 makes type 5
                        // at 28800, 57600, depth 0, not static, with init actions.
                        ret[obj_i++] = Instance.createCanvasOnlySprite( objs[obj_p+1], x_origin + (objs[obj_p+2] * 2880), y_origin + (objs[obj_p+3] * 2880), (objs[obj_p+4] * 2880), objs[obj_p+5] == 1, objs[obj_p+6] == 1 );
                        obj_p += 7;
                        break;
                    case 3 :
                        ret[obj_i++] = Instance.createAnimatableSprite( objs[obj_p+1], x_origin + (objs[obj_p+2] * 2880), y_origin + (objs[obj_p+3] * 2880), (objs[obj_p+4] * 2880), objs[obj_p+5] == 1, objs[obj_p+6], objs[obj_p+7] == 1 );
                        obj_p += 8;
                        break;
                    // Any other tag stops the build with a RuntimeException; sprites created by
                    // earlier records remain appended to the manager.
                    default :
                        throw new RuntimeException("Error: Invalid sprite collection definition");
                }
            }
        }
        return ret;
    }

    /** The atlases of the animatable objects of a room, in record order, for the loading room. */
    public static int[] getAtlases(final int room) {
        // Walks the same records as createObjects without creating anything and, for each tag-3
        // record, takes the image id of the first normal sub-sprite of the descriptor for its type
        // and initial animation.
        final short[] objs = __arraylevelsShort[room];
        // objs.length / 8 bounds the result: each tag-3 record takes 8 shorts after the count, so
        // n of them need at least 8n + 1 shorts; a 17-short row holds at most two, and 17 / 8 = 2.
        final int[] atlases = new int[objs.length / 8];
        int count = 0;
        // The step is 3 for tag 0, 7 for tag 2 and 8 for anything else; unlike createObjects, an
        // unknown tag does not throw here.
        for (int obj_p = 1; obj_p < objs.length; obj_p += objs[obj_p] == 0 ? 3 : objs[obj_p] == 2 ? 7 : 8) {
            if (objs[obj_p] == 3) {
                atlases[count++] = ResourceManager.getAnimationDescriptor(objs[obj_p+1], objs[obj_p+6]).NormalSubSprites[0].ImageId;
            }
        }
        // Trims the array to the records actually found.
        return java.util.Arrays.copyOf(atlases, count);
    }
    

    /**
     * Objects 8, 13, 14, 15 and 16 get NumProp[1] values 8640, 14400, 17280, 11520 and 5760 with
     * rows 74, 75, 76, none and 77, the pairs createAnimatableSprite uses for types 25, 30, 31, 32
     * and 33. Objects 17 to 26 get rows 78 to 87. All indices 0 to 26 then get onNewSprite.
     */
    private static final void createScene2(int worldX, int worldY) {
        BasicSprite[] _objectsArrInAction_1 = createObjects(
                __arraylevelsShort[2], worldX, worldY);
            BasicSprite _instancerSprite_4 = Variables.firstSprite;
            BasicSprite _cache_groupIndex_0 = Variables.groupElementIndex;
            for(int _i_0 = 0; _i_0 < _objectsArrInAction_1.length; _i_0++){
                Variables.groupElementIndex =
                    ((_objectsArrInAction_1[_i_0]));
                Variables.firstSprite =
                    Variables.groupElementIndex;
                switch(_i_0){
                    case 7:
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[73]);
                    
                    break;
                    case 8:
                    // 0-(-8640) is 8640; the other negated literals below work the same way.
                    Variables.groupElementIndex.NumProp[1] = 0-(-8640);
                    Variables.groupElementIndex.myCanvasManager.initParams(__arraydataInt2D[74]);
                    
                    break;
                    case 9:
                    // NumProp[0] = 2880 with row 11, the row of canvas type 26; a group-26 sprite
                    // holding this value takes the volume-setting arm of onNewSprite.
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
            
            Variables.firstSprite =
                _instancerSprite_4;
            Variables.groupElementIndex =
                _cache_groupIndex_0;
            // Second pass: every index from 0 to 26 gets onNewSprite, and only after all
            // first-pass settings are in place.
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
            MemorySupport.release(_objectsArrInAction_1);
    }


    /**
     * Objects 1, 2, 3 and 6 get rows 44, 70, 71 and 72, the rows of canvas types 10, 12, 13 and
     * 16; onNewSprite then runs on indices 0 to 6.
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
     * Object 2 gets row 69, the row of canvas type 8, and is hidden after its creation actions.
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
                    case 2:
                    onNewSprite(Variables.groupElementIndex);
                    // Hiding after onNewSprite overrides any visibility its creation actions set.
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
     * Level setup runs tiled background (levels 7, 5, 3 and 2 only), room size, background colour,
     * world position, the scene, then returnFromPause. createScene receives 7 * 2880 = 20160.
     */
    public static final void levelChangedTo7(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        myManager.setBackground(ConstantTiledBackground.CreateInstance(7));
        Actions.setRoomSizeAction(1000, 600);
        Actions.setBackgroundColor(-1);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(20160L, 0, 0);
        // returnFromPause runs only after every scene object has had its creation actions.
        BasicCanvas.Canvas.returnFromPause();
    }

    /**
     * Levels 6, 4, 1 and 0 set no tiled background; 17280 is 6 * 2880.
     */
    public static final void levelChangedTo6(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        Actions.setRoomSizeAction(973, 657);
        Actions.setBackgroundColor(-8355712);
        Actions.setWorldPositionX(myManager, 0);
        Actions.setWorldPositionY(myManager, 0);
        createScene(17280L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    /**
     * 14400 is 5 * 2880, selecting scene 5.
     */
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
     * 11520 is 4 * 2880, selecting scene 4.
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

    /**
     * 8640 is 3 * 2880; this is the only level whose room height exceeds its width.
     */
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

    /**
     * 5760 is 2 * 2880, selecting scene 2.
     */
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
     * World position starts at -2880 and -14400, which are -1 and -5 in the 2880 scale; this is
     * the only level with a nonzero start.
     */
    public static final void levelChangedTo1(){
        BasicCanvas cBasicCanvas = BasicCanvas.Canvas;
        GameManager myManager = cBasicCanvas.Manager;
        Actions.setRoomSizeAction(802, 487);
        Actions.setBackgroundColor(-16777216);
        Actions.setWorldPositionX(myManager, -2880);
        Actions.setWorldPositionY(myManager, -14400);
        createScene(2880L, 0, 0);
        BasicCanvas.Canvas.returnFromPause();
    }

    /**
     * Scene id 0 stays 0 after Defines.unPrecise, selecting createScene0.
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
