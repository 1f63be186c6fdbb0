package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

/**
 * Maps each sprite group number to the starting values of that group's numeric and instance
 * properties. Implements SpriteFactory, and building one also fills the shared static fields
 * below.
 */
public final class LevelInitData implements SpriteFactory {

    /**
     * These are static but set by the constructor, so each new instance overwrites the canvas and
     * manager used by every caller.
     */
    private static BasicCanvas myCanvas;
    private static GameManager myManager;
    /**
     * Holds the most recently built instance. It stays null until the constructor has run at least
     * once.
     */
    public static SpriteFactory Instance = null;

    public LevelInitData(BasicCanvas canvas, GameManager manager) {
	myCanvas = canvas;
	myManager = manager;
	// The static Instance is published last, after the canvas and manager are stored.
	Instance = this;
    }

    /**
     * Fills the group-specific properties of a sprite. Only the listed slots are written; any slot
     * a case skips keeps whatever the sprite already held. A group with no case, such as 0, 6 or
     * 7, hits the default branch and leaves the sprite unchanged. The sprite's NumProp and
     * InstProp arrays must be long enough for the highest index its group writes, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static final void initializeSpriteVariables(short group, BasicSprite sprite) {

	// The given sprite is made current while its group's properties are set.
	BasicSprite backup = Variables.firstSprite;
	// The cases write through Variables.firstSprite, not through the parameter, so this assignment
	// must come before the switch. The previous value is held in backup so the caller's current
	// sprite can be put back afterwards.
	Variables.firstSprite = sprite;

	// Within one group, the numeric and instance slots take separate indices. For example, group 1
	// fills NumProp 0 to 5 and InstProp 7, and never touches index 6 of either array.
	switch (group) {
	case 1:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 7200000;
		Variables.firstSprite.NumProp[3] = 403200;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 0;
		// Each pool slot gets its own Pool.get() call, made in slot order.
		Variables.firstSprite.InstProp[7] = SpriteCollection.Pool.get();
	    }
	    break;

	case 2:
	    {
		Variables.firstSprite.NumProp[0] = 6;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 7;
	    }
	    break;

	case 3:
	    {
		// Group 3 starts at index 19 and writes only NumProp 19 and 20. Lower slots are left as
		// they were.
		Variables.firstSprite.NumProp[19] = 0;
		Variables.firstSprite.NumProp[20] = 0;
	    }
	    break;

	case 4:
	    {
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
		// Group 4 makes three separate Pool.get() calls, for InstProp 6, 8 and 12.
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
		// The nonzero values in this group are fixed literals. For example, NumProp 25 and 29 both
		// start at 2880, and NumProp 26 is twice that, 5760.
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
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 10:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[4] = 0;
	    }
	    break;

	case 11:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
	    }
	    break;

	case 12:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 14:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite.NumProp[5] = 11520;
		Variables.firstSprite.NumProp[6] = 1296;
	    }
	    break;

	case 16:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 24:
	    {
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
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 29:
	    {
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 44:
	    {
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
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 47:
	    {
		Variables.firstSprite.NumProp[0] = 2880000;
		Variables.firstSprite.NumProp[1] = 11520000;
		Variables.firstSprite.NumProp[2] = 4320000;
		Variables.firstSprite.NumProp[3] = 4320000;
		// A negative starting value is allowed here. Code reading NumProp[4] must not assume it is
		// non-negative.
		Variables.firstSprite.NumProp[4] = -2880;
		Variables.firstSprite.InstProp[6] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[7] = 0;
		Variables.firstSprite.NumProp[8] = 0;
		Variables.firstSprite.NumProp[9] = 0;
	    }
	    break;

	case 48:
	    {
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
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 54:
	    {
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 432000;
	    }
	    break;

	case 56:
	    {
		// Group 56 writes only NumProp 10 to 13, so its lower slots keep their earlier contents.
		Variables.firstSprite.NumProp[10] = 2880;
		Variables.firstSprite.NumProp[11] = 0;
		Variables.firstSprite.NumProp[12] = 0;
		Variables.firstSprite.NumProp[13] = 2880;
	    }
	    break;

	case 58:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[3] = 0;
	    }
	    break;

	case 59:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 60:
	    {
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
		// This is the canvas width at the moment the sprite is initialised. Later changes to the
		// canvas size do not update this slot.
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
		Variables.firstSprite.NumProp[19] = 4320000;
		Variables.firstSprite.NumProp[20] = 288000;
		Variables.firstSprite.NumProp[21] = 288000;
		Variables.firstSprite.NumProp[22] = 0;
		// Group 61 takes five pool values, in even InstProp slots from 24 to 32. This is the most
		// pool calls made by any single group.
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
		// Reads global slot 6 once, when the sprite is set up. Changing the global later has no
		// effect on this property.
		Variables.firstSprite.NumProp[21] = Variables.global_intVolatile[6];
		Variables.firstSprite.NumProp[22] = 2880;
		Variables.firstSprite.NumProp[23] = 0;
	    }
	    break;

	case 64:
	    {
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
		Variables.firstSprite.NumProp[14] = 0;
	    }
	    break;

	case 67:
	    {
		// From NumProp 13 on, the values rise by 2880 per index (13→2880, 14→5760, up to
		// 42→80640). InstProp 19 interrupts the run, and NumProp 20 carries on at 17280 as if that
		// slot had been part of the sequence.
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 70:
	    {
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
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 34560;
	    }
	    break;

	case 73:
	    {
		Variables.firstSprite.NumProp[3] = 288000;
		Variables.firstSprite.NumProp[4] = 288000;
		Variables.firstSprite.NumProp[5] = 0;
		Variables.firstSprite.NumProp[6] = 8640;
		Variables.firstSprite.NumProp[7] = 5760;
		Variables.firstSprite.NumProp[8] = 2880;
		Variables.firstSprite.InstProp[10] = SpriteCollection.Pool.get();
	    }
	    break;

	case 76:
	    {
		Variables.firstSprite.NumProp[15] = 0;
		Variables.firstSprite.NumProp[16] = 0;
		Variables.firstSprite.NumProp[17] = 0;
		Variables.firstSprite.NumProp[18] = 0;
	    }
	    break;

	case 77:
	    {
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[4] = 100800;
		Variables.firstSprite.NumProp[5] = 86400;
		Variables.firstSprite.NumProp[6] = 2880;
	    }
	    break;

	case 83:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 87:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 89:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 23040;
	    }
	    break;

	case 90:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 96:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 97:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 656640;
		// A negative starting value is allowed here as well.
		Variables.firstSprite.NumProp[3] = -322560;
	    }
	    break;

	case 99:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
	    }
	    break;

	case 102:
	    {
		Variables.firstSprite.NumProp[0] = 11520;
		Variables.firstSprite.NumProp[1] = 8640;
		Variables.firstSprite.NumProp[2] = 5760;
		Variables.firstSprite.NumProp[3] = 2880;
		Variables.firstSprite.NumProp[4] = 0;
	    }
	    break;

	case 103:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[5] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[6] = 0;
	    }
	    break;

	case 105:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 109:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 115:
	    {
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 119:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 120:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 122:
	    {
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
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 148:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[3] = SpriteCollection.Pool.get();
	    }
	    break;

	case 150:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 151:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 163:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 167:
	    {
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
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 170:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 112320;
	    }
	    break;

	case 172:
	    {
		Variables.firstSprite.NumProp[0] = 11520;
		Variables.firstSprite.NumProp[1] = 8640;
		Variables.firstSprite.NumProp[2] = 5760;
		Variables.firstSprite.NumProp[3] = 2880;
	    }
	    break;

	case 177:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 186:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 188:
	    {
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
		// Group 195 writes only NumProp 43 to 52, so its property array needs at least 53 entries.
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
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 2880;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 206:
	    {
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
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
	    }
	    break;

	case 212:
	    {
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
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
	    }
	    break;

	case 215:
	    {
		Variables.firstSprite.NumProp[0] = 2880;
	    }
	    break;

	case 216:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
	    }
	    break;

	case 217:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.NumProp[3] = 2880;
	    }
	    break;

	case 219:
	    {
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
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	case 240:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 0;
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
	    }
	    break;

	case 242:
	    {
		Variables.firstSprite.NumProp[0] = 0;
	    }
	    break;

	case 252:
	    {
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 14400;
	    }
	    break;

	case 253:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[2] = 23040;
		Variables.firstSprite.NumProp[3] = 1728000;
	    }
	    break;

	case 254:
	    {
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
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.InstProp[2] = SpriteCollection.Pool.get();
		Variables.firstSprite.InstProp[4] = SpriteCollection.Pool.get();
		Variables.firstSprite.NumProp[5] = 11520;
		// This value is not a multiple of 2880, unlike the similar slot in group 14, which is set
		// to 1296.
		Variables.firstSprite.NumProp[6] = 1354;
	    }
	    break;

	case 268:
	    {
		Variables.firstSprite.NumProp[14] = 0;
	    }
	    break;

	case 269:
	    {
		// Several slots in this group start negative, at -2880. Code reading them must handle
		// values below zero.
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
		Variables.firstSprite.NumProp[0] = 57600;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 1872000;
	    }
	    break;

	case 272:
	    {
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite.NumProp[1] = 0;
		Variables.firstSprite.NumProp[2] = 43200;
		Variables.firstSprite.NumProp[3] = 1872000;
	    }
	    break;

	case 273:
	    {
		Variables.firstSprite.InstProp[1] = SpriteCollection.Pool.get();
	    }
	    break;

	// Unlisted groups have no per-group properties. The sprite is left as it was, and firstSprite
	// is still restored below.
	default:
	    break;

	}

	// Puts back the sprite that was current before the call. Leaving this sprite in place would
	// make later code read or write the wrong sprite's properties.
	Variables.firstSprite = backup;

    }

}
