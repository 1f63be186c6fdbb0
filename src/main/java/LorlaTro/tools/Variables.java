package LorlaTro.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import LorlaTro.events.GameManager;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformPlayscape;
import com.norrolio.platform.PlatformStorage;
import com.norrolio.render.Font;
import com.norrolio.runtime.BasicSpriteListBase;
import com.norrolio.runtime.StringIntMap;

/**
 * The globals of the game rules: the context slots the handlers rebind, the state slots (precise
 * values; the persistent and cloud ones are kept on the device), and the data tables the sprite
 * factories, scene builders, GameManager and TouchEventHandler read. The tables are built when
 * the class loads, so they are there before GameManager and TouchEventHandler copy rows.
 */
public final class Variables {

	public static BasicSprite firstSprite;
	public static BasicSprite secondSprite;
	public static BasicSprite fatherSprite;
	public static BasicSprite groupElementIndex;
	public static BasicSpriteListBase groupElements;

	/**
	 * These lengths are fixed. load reads at most this many values, and slots beyond the stored
	 * count keep their defaults.
	 */
	public static final int[] global_intVolatile = new int[91];
	public static final int[] global_intCloud = new int[108];
	public static final int[] global_intPersistent = new int[7];

	/** Touch values (TouchX, TouchY, FingerId, ...) handed to the scripts while a handler runs */
	public static final StringIntMap localIndicators = new StringIntMap();

	/**
	 * Stays false from init until loadCloudVariables runs.
	 */
	public static boolean CloudVariabledLoaded;

	/**
	 * Rows 0..21, 23, 24: canvas descriptors (CanvasManager items back to back); 22: a colour
	 * {0xAARRGGBB}; 25, 26: unused; 27: rooms without the in-game menu; 28: touch flags of sprite
	 * type t at t - 11 (TouchEventHandler); 29: flags of each group (GameManager.groupsFlags).
	 */
	public static final int[][] __arraydataInt;
	/**
	 * Rows 0..98: canvas init parameters of one sprite type, rows of {item, param, value}
	 * (CanvasManager.initParams); 99: unused; 100: promotion banner placeholders {width, height};
	 * 101: touch testers {dpi, sprite, animation, width, height, screen width, screen height}.
	 */
	public static final int[][][] __arraydataInt2D;
	/** Row k: the group list of the sprite type built from row k, its own group first */
	public static final short[][] __arraydataShort;
	/** Room n: {object count, records...}, read by LevelInitData.createObjects */
	public static final short[][] __arraylevelsShort;

	/**
	 * These names are the storage keys; renaming them loses the values already kept.
	 */
	private static final String PERSISTENT_NAME = "persistent_variables";
	private static final String CLOUD_NAME = "cloud_variables";
	/**
	 * Cloud slot i is handed on under the key "cloud" + i, from cloud0 to cloud107.
	 */
	private static final String CLOUD_KEY_PREFIX = "cloud";

	/** Sprite type built from __arraydataShort row k (the factory cases of LevelInitData) */
	private static final short[] ROW_TYPES = {
		275, 273, 271, 272, 270, 6, 264, 261, 265, 263, 262, 258, 255, 11, 248, 253,
		252, 250, 251, 206, 205, 249, 254, 165, 163, 172, 161, 146, 140, 208, 207, 209,
		211, 216, 191, 189, 190, 188, 52, 64, 26, 187, 105, 180, 179, 181, 182, 183,
		203, 202, 204, 218, 196, 200, 201, 197, 199, 177, 215, 213, 121, 217, 104, 113,
		81, 82, 127, 130, 128, 176, 122, 212, 157, 87, 151, 153, 150, 78, 158, 227,
		149, 164, 134, 155, 142, 139, 111, 126, 129, 124, 106, 109, 237, 231, 230, 229,
		228, 226, 225, 224, 240, 167, 125, 131, 159, 123, 119, 108, 242, 246, 223, 102,
		239, 235, 236, 99, 98, 96, 156, 79, 114, 95, 162, 160, 152, 171, 173, 174,
		85, 80, 84, 90, 86, 112, 192, 269, 145, 154, 147, 220, 221, 141, 219, 59,
		4, 234, 103, 170, 233, 175, 91, 92, 107, 89, 88, 148, 222, 93, 144, 169,
		168, 55, 57, 94, 116, 117, 118, 97, 58, 1, 2, 8, 9, 10, 12, 13,
		14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 25, 27, 28, 29, 30, 31,
		32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47,
		48, 49, 50, 51, 53, 54, 243, 244, 245, 166, 232, 5, 257, 143, 238, 194,
		110, 60, 186, 115, 62, 61, 65, 120, 70, 69, 132, 71, 83, 274
	};

	/** {type, parent groups...}: types that take part in the rules of other groups too */
	private static final short[][] PARENT_GROUPS = {
		{ 104, 67 },
		{ 165, 67 },
		// buttons of the main menu, NumProp[1] the room they lead to
		{ 25, 67 },
		{ 30, 67 },
		{ 31, 67 },
		{ 32, 67 },
		{ 33, 67 },
		// the level selection's arrows
		{ 143, 137 },
		// the runner's hitboxes: upright body, sliding body, feet
		{ 80, 72, 77 },
		{ 84, 72, 77 },
		{ 112, 77 },
		// level objects, scrolling with the world (56): haystack (a platform), cactus (deadly),
		// acorn, coin, egg, nest and its floor, fence, pipe, shuriken (deadly), pit, pattern trigger
		{ 87, 56, 66 },
		{ 89, 56, 63, 70 },
		{ 91, 56 },
		{ 92, 56 },
		{ 90, 56 },
		{ 93, 56 },
		{ 81, 56, 95 },
		{ 96, 56 },
		{ 148, 56 },
		{ 164, 56, 63 },
		{ 122, 56, 75 },
		{ 233, 56, 107 },
		// clouds of the preview room
		{ 55, 56 },
		{ 57, 56 }
	};

	/** {flag, groups...}: a group gets the flag when the rules have that kind of code for it */
	private static final int[][] GROUP_FLAGS = {
		// groups with a case in LevelInitData.initializeSpriteVariables
		{ GameManager.CONST_FLAG_CONTAINS_PROPERTIES,
			1, 2, 3, 4, 5, 10, 11, 12, 14, 16, 19, 24, 26, 29, 44, 45, 47, 48, 49, 52,
			54, 56, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 69, 70, 71, 73, 76, 77, 83, 85,
			87, 88, 89, 90, 91, 92, 93, 95, 96, 97, 99, 102, 103, 105, 108, 109, 110, 112, 115, 119,
			120, 122, 123, 125, 131, 137, 139, 141, 142, 144, 148, 149, 150, 151, 152, 153, 159, 160, 163, 164,
			167, 169, 170, 172, 177, 179, 186, 187, 188, 189, 190, 191, 192, 194, 195, 198, 206, 208, 209, 212,
			213, 215, 216, 217, 219, 220, 221, 224, 225, 226, 228, 229, 230, 231, 234, 237, 240, 242, 252, 253,
			254, 258, 261, 268, 269, 270, 272, 273 },
		// groups whose member list (GameManager.groupsArray) the rules walk
		{ GameManager.CONST_FLAG_TARGET,
			1, 2, 3, 4, 5, 12, 14, 15, 17, 19, 21, 24, 26, 29, 44, 45, 47, 48, 49, 50,
			51, 52, 53, 56, 58, 61, 62, 63, 64, 66, 67, 69, 70, 72, 75, 76, 77, 83, 87, 89,
			90, 91, 92, 95, 96, 97, 99, 105, 107, 112, 115, 120, 137, 139, 142, 144, 147, 148, 150, 151,
			152, 153, 164, 165, 170, 177, 188, 189, 190, 191, 194, 198, 208, 212, 213, 215, 216, 217, 222, 238,
			242, 252, 254, 255, 257, 258, 261, 268, 269, 272 },
		// groups with a case in LevelInitData.onNewSprite
		{ GameManager.CONST_FLAG_HAS_CREATE,
			1, 4, 5, 6, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25,
			26, 31, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 47, 48, 49, 50, 51, 52,
			53, 54, 55, 56, 57, 58, 59, 60, 61, 64, 67, 68, 73, 78, 79, 80, 81, 82, 83, 84,
			85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97, 99, 103, 105, 107, 110, 112, 115,
			116, 117, 118, 120, 128, 138, 139, 142, 144, 146, 148, 149, 150, 151, 152, 153, 156, 157, 158, 160,
			161, 162, 164, 167, 168, 169, 170, 171, 173, 174, 175, 176, 177, 186, 191, 194, 207, 209, 211, 212,
			213, 215, 216, 222, 227, 233, 235, 236, 238, 240, 242, 253, 254, 257, 262, 269, 271, 272, 273, 274,
			275 },
		// groups with a case in the destroy switch of GameManager.flushDestroyedEventQueue
		{ GameManager.CONST_FLAG_HAS_DESTROY,
			1, 4, 14, 59, 64, 87, 88, 89, 103, 105, 108, 119, 120, 122, 123, 125, 131, 141, 159, 160,
			163, 164, 167, 177, 179, 187, 216, 219, 220, 221, 224, 225, 226, 228, 229, 230, 231, 234, 237, 240,
			252, 261, 269 },
		// groups in a collision pair of CollisionEventHandler
		{ GameManager.CONST_FLAG_HAS_COLLISION,
			63, 66, 72, 75, 77, 87, 89, 91, 92, 95, 112, 150, 152, 164, 222 },
		// groups that ConditionsEventHandler walks
		{ GameManager.CONST_FLAG_HAS_CONDITION,
			2, 3, 4, 14, 52, 53, 56, 58, 61, 62, 64, 69, 76, 83, 90, 96, 105, 107, 115, 120,
			137, 147, 148, 151, 152, 170, 190, 215, 216, 238, 261, 269 },
		// groups that PositionEventHandler walks
		{ GameManager.CONST_FLAG_HAS_POSITION,
			4, 56, 87, 91, 92, 97, 99, 139, 142, 144, 153, 164 }
	};

	/** {group, touch events}: the events the group's cases in TouchEventHandler handle */
	private static final int[] GROUP_TOUCH_EVENTS = {
		11, 0x1, 29, 0x4, 34, 0x1, 35, 0x1, 36, 0x1, 37, 0x1, 38, 0x1, 39, 0x1,
		40, 0x1, 41, 0x1, 42, 0x1, 43, 0x1, 45, 0x5, 48, 0x1, 49, 0x1, 52, 0x5,
		67, 0x5, 85, 0x5, 109, 0x8, 137, 0x5, 142, 0x5, 188, 0x5, 189, 0x5, 197, 0x4,
		198, 0x5, 199, 0x4, 202, 0x4, 204, 0x4, 206, 0x5, 208, 0x5, 209, 0x1, 211, 0x1,
		213, 0x4, 216, 0x1, 217, 0x1, 218, 0x4, 248, 0x4, 253, 0x5
	};

	/** {width, height} of the sprite type of canvas parameter row k, precise units */
	private static final int[] CANVAS_BOXES = {
		1123200, 270720, 1123200, 259200, 129600, 141120, 115200, 460800, 2304000, 1382400, 599040, 95040,
		1327680, 299520, 1414080, 561600, 1359360, 1117440, 201600, 201600, 950400, 506880, 144000, 144000,
		489600, 181440, 1255680, 1048320, 334080, 115200, 334080, 115200, 334080, 115200, 1255680, 1048320,
		506880, 138240, 506880, 138240, 1244160, 1100160, 144000, 144000, 489600, 181440, 489600, 181440,
		328320, 172800, 120960, 69120, 489600, 181440, 489600, 181440, 1028160, 126720, 144000, 144000,
		250560, 115200, 172800, 28800, 161280, 57600, 28800, 28800, 285120, 276480, 285120, 276480,
		1244160, 1100160, 1244160, 1100160, 1244160, 1100160, 1244160, 1100160, 1244160, 1100160, 1244160, 1100160,
		1244160, 1100160, 1244160, 1100160, 28800, 31680, 1244160, 1100160, 1244160, 1100160, 1244160, 1100160,
		1244160, 1100160, 1244160, 1100160, 1244160, 1100160, 815040, 97920, 360000, 144000, 100800, 100800,
		57600, 1382400, 167040, 167040, 302400, 241920, 144000, 178560, 198720, 97920, 207360, 132480,
		2304000, 1382400, 1486080, 288000, 1566720, 285120, 979200, 276480, 1402560, 282240, 1244160, 1100160,
		360000, 144000, 23040, 172800, 144000, 144000, 334080, 46080, 80640, 80640, 2361600, 576000,
		144000, 144000, 858240, 846720, 253440, 253440, 610560, 167040, 253440, 247680, 299520, 299520,
		144000, 144000, 144000, 144000, 144000, 144000, 144000, 144000, 144000, 144000, 144000, 144000,
		144000, 144000, 144000, 144000, 144000, 144000, 144000, 144000, 489600, 181440, 1077120, 1013760,
		1094400, 1028160, 144000, 144000, 144000, 144000, 650880, 172800, 864000, 288000, 144000, 144000,
		144000, 144000, 650880, 172800, 311040, 106560
	};

	/**
	 * The number of items per canvas. The shared descriptor and each parameter table hold this
	 * many.
	 */
	private static final int CANVAS_ITEMS = 7;

	/** The length of GameManager.groupsArray (not read here: GameManager loads after this class) */
	private static final int GROUP_COUNT = 276;

	/** {parameter row, item, item}: types whose rules write two texts, laid out one above the other */
	private static final int[][] TWO_TEXT_ROWS = {
		{ 73, 0, 1 }, { 74, 0, 1 }, { 76, 0, 1 }, { 77, 0, 1 }, { 23, 0, 1 }, { 9, 0, 1 },
		{ 66, 2, 3 }, { 20, 5, 6 }
	};

	/** Parameter rows of the types whose rules colour item 0 or size it as a bar: a rectangle */
	private static final int[] RECTANGLE_ROWS = { 0, 25, 30, 31, 33, 34, 54, 55, 56, 58, 59, 67, 89, 90 };

	/**
	 * Records: controller {0, id, from script}; canvas {2, type, x, y, z, static, init actions};
	 * animatable {3, type, x, y, z, static, animation, init actions}; positions in whole pixels.
	 */
	private static final short[][] LEVELS = {
		// room 0
		{ 3,
			0, 1, 0, // 0: controller 1
			0, 2, 0, // 1: controller 2
			2, 8, 342, 400, 0, 0, 1 // 2: canvas 8
		},
		// room 1
		{ 8,
			3, 9, 0, 0, 0, 0, 0, 1, // 0: animatable 9
			2, 10, 0, 0, 0, 0, 1, // 1: canvas 10
			2, 12, 0, 0, 0, 0, 1, // 2: canvas 12
			2, 13, 0, 140, 0, 0, 1, // 3: canvas 13
			3, 14, 198, 400, 0, 0, 0, 1, // 4: animatable 14
			3, 15, 294, 184, 0, 0, 0, 1, // 5: animatable 15
			2, 16, 0, 0, 0, 0, 1, // 6: canvas 16
			3, 255, 612, 400, 0, 0, 0, 1 // 7: animatable 255, the Playscape start-up indicator
		},
		// room 2
		{ 27,
			0, 17, 0, // 0: controller 17
			0, 18, 0, // 1: controller 18
			0, 19, 0, // 2: controller 19
			0, 20, 0, // 3: controller 20
			0, 21, 0, // 4: controller 21
			3, 22, 10, 10, 0, 0, 0, 1, // 5: animatable 22
			3, 11, 410, 345, 0, 0, 0, 1, // 6: animatable 11
			3, 23, 251, 10, 0, 0, 0, 1, // 7: animatable 23
			3, 25, 20, 380, 0, 0, 0, 1, // 8: animatable 25
			2, 26, 0, 0, 0, 0, 1, // 9: canvas 26
			3, 27, 10, 13, 0, 0, 0, 1, // 10: animatable 27
			3, 28, 558, 50, 0, 0, 0, 1, // 11: animatable 28
			3, 29, 730, 10, 0, 0, 0, 1, // 12: animatable 29
			3, 30, 294, 330, 0, 0, 0, 1, // 13: animatable 30
			3, 31, 120, 380, 0, 0, 0, 1, // 14: animatable 31
			3, 32, 220, 370, 0, 0, 0, 1, // 15: animatable 32
			3, 33, 330, 370, 0, 0, 0, 1, // 16: animatable 33
			2, 34, 140, 430, 0, 0, 1, // 17: canvas 34
			2, 35, 192, 430, 0, 0, 1, // 18: canvas 35
			2, 36, 244, 430, 0, 0, 1, // 19: canvas 36
			2, 37, 296, 430, 0, 0, 1, // 20: canvas 37
			2, 38, 348, 430, 0, 0, 1, // 21: canvas 38
			2, 39, 400, 430, 0, 0, 1, // 22: canvas 39
			2, 40, 452, 430, 0, 0, 1, // 23: canvas 40
			2, 41, 504, 430, 0, 0, 1, // 24: canvas 41
			2, 42, 556, 430, 0, 0, 1, // 25: canvas 42
			2, 43, 608, 430, 0, 0, 1 // 26: canvas 43
		},
		// room 3
		{ 6,
			0, 71, 0, // 0: controller 71
			0, 71, 0, // 1: controller 71
			0, 71, 0, // 2: controller 71
			0, 44, 0, // 3: controller 44
			3, 45, 20, 20, 0, 1, 0, 1, // 4: animatable 45
			0, 71, 0 // 5: controller 71
		},
		// room 4 (the back key opens the pause dialog of the pause button, 52)
		{ 9,
			0, 71, 0, // 0: controller 71
			3, 46, 343, 146, 0, 0, 0, 1, // 1: animatable 46
			0, 47, 0, // 2: controller 47
			2, 48, 0, 100, 0, 0, 1, // 3: canvas 48, the jump area (left)
			2, 49, 400, 100, 0, 0, 1, // 4: canvas 49, the slide area (right)
			3, 50, 360, 200, 0, 0, 0, 1, // 5: animatable 50
			3, 51, 360, 200, 0, 0, 0, 1, // 6: animatable 51
			3, 52, 740, 10, 0, 0, 0, 1, // 7: animatable 52
			2, 53, 0, 0, 0, 0, 1 // 8: canvas 53
		},
		// room 5 (rooms 5 to 7 hold the objects their scene builders count: 12, 2 and 1)
		{ 12,
			0, 54, 0, // 0: controller 54
			3, 55, 40, 60, 0, 0, 0, 1, // 1: animatable 55
			3, 57, 300, 100, 0, 0, 0, 1, // 2: animatable 57
			3, 58, 240, 380, 0, 0, 0, 1, // 3: animatable 58
			3, 55, 520, 40, 0, 0, 0, 1, // 4: animatable 55
			3, 57, 650, 140, 0, 0, 0, 1, // 5: animatable 57
			3, 55, 200, 200, 0, 0, 0, 1, // 6: animatable 55
			3, 57, 80, 250, 0, 0, 0, 1, // 7: animatable 57
			3, 55, 560, 230, 0, 0, 0, 1, // 8: animatable 55
			3, 57, 420, 30, 0, 0, 0, 1, // 9: animatable 57
			3, 55, 20, 330, 0, 0, 0, 1, // 10: animatable 55
			3, 45, 20, 20, 0, 1, 0, 1 // 11: animatable 45, the back button (its rule takes the back key)
		},
		// room 6
		{ 2,
			3, 45, 20, 20, 0, 1, 0, 1, // 0: animatable 45, the back button
			3, 59, 270, 15, 0, 0, 0, 1 // 1: animatable 59
		},
		// room 7
		{ 1,
			3, 45, 20, 20, 0, 1, 0, 1 // 0: animatable 45, the back button
		}
	};

	static {
		// Row k belongs to ROW_TYPES[k], so reordering ROW_TYPES moves the rows the factories
		// read.
		__arraydataShort = new short[ROW_TYPES.length][];
		for (int k = 0; k < ROW_TYPES.length; k++) {
			// A type without parent groups has only its own group.
			__arraydataShort[k] = new short[] { ROW_TYPES[k] };
			for (int i = 0; i < PARENT_GROUPS.length; i++) {
				if (PARENT_GROUPS[i][0] == ROW_TYPES[k]) {
					// The PARENT_GROUPS row is used as is, not copied. Its first element is the
					// type, which keeps the own group first. There is no break, so a later entry
					// for the same type wins.
					__arraydataShort[k] = PARENT_GROUPS[i];
				}
			}
		}

		__arraydataInt = new int[30][];
		// One array serves rows 0..24, so a change to one of those rows shows in all of them.
		int[] items = new int[CANVAS_ITEMS * CanvasManager.PARAM_COUNT];
		for (int i = 0; i < CANVAS_ITEMS; i++) {
			int p = i * CanvasManager.PARAM_COUNT;
			items[p + CanvasManager.PARAM_KIND] = CanvasManager.KIND_TEXT;
			items[p + CanvasManager.PARAM_FONT] = Font.MENU_FONT_ID;
			// -1 has every bit set, which is 0xFFFFFFFF.
			items[p + CanvasManager.PARAM_COLOR] = -1;
			items[p + CanvasManager.PARAM_ALIGN] = 1;
		}
		// Row 22 is replaced right after; rows 23 and 24 keep the descriptor.
		for (int k = 0; k < 25; k++) {
			__arraydataInt[k] = items;
		}
		__arraydataInt[22] = new int[] { 0xFF404040 };
		__arraydataInt[25] = new int[0];
		__arraydataInt[26] = new int[0];
		__arraydataInt[27] = new int[0];
		// Reads __arraydataShort, so it must stay after that table is built.
		__arraydataInt[28] = buildTouchFlags();
		// Indexes by group number, so every group in GROUP_FLAGS must be below GROUP_COUNT or
		// class loading fails.
		__arraydataInt[29] = buildGroupFlags();

		__arraydataInt2D = new int[102][][];
		// The 198 numbers give rows 0..98. Rows 99 to 101 are set below and would replace any
		// longer run.
		for (int k = 0; k < CANVAS_BOXES.length / 2; k++) {
			__arraydataInt2D[k] = buildCanvasParams(k);
		}
		__arraydataInt2D[99] = new int[0][];
		__arraydataInt2D[100] = new int[][] {
			// the cross-promotion sprites (types 11 and 216)
			{ 1094400, 360000 },
			{ 2304000, 993600 }
		};
		__arraydataInt2D[101] = new int[][] {
			{ 160, 52, 0, 57600, 57600, 800, 480 }
		};

		// The table is shared, not copied.
		__arraylevelsShort = LEVELS;
		// The slots hold their defaults from class load, before init() runs.
		setDefaults();
	}

	private Variables() {
	}

	private static int[] buildGroupFlags() {
		int[] flags = new int[GROUP_COUNT];
		for (int i = 0; i < GROUP_FLAGS.length; i++) {
			for (int j = 1; j < GROUP_FLAGS[i].length; j++) {
				// The flags are combined with OR, so a group in several lists gets each list's
				// flag.
				flags[GROUP_FLAGS[i][j]] |= GROUP_FLAGS[i][0];
			}
		}
		return flags;
	}

	/** A type takes the touch events of all its groups. */
	private static int[] buildTouchFlags() {
		int maxType = 0;
		for (int k = 0; k < ROW_TYPES.length; k++) {
			maxType = Math.max(maxType, ROW_TYPES[k]);
		}
		// The index is type - 11, so types below 11 have no entry. The largest type, 275, makes
		// 265 entries. Types not built from any row read 0.
		int[] flags = new int[maxType - 11 + 1];
		for (int k = 0; k < __arraydataShort.length; k++) {
			short[] groups = __arraydataShort[k];
			// groups[0] is the type. A type below 11 would give a negative index.
			if (groups[0] < 11) {
				continue;
			}
			// g starts at 0, so the type's own group counts too.
			for (int g = 0; g < groups.length; g++) {
				for (int i = 0; i < GROUP_TOUCH_EVENTS.length; i += 2) {
					if (GROUP_TOUCH_EVENTS[i] == groups[g]) {
						// Example: type 25 has parent group 67, which is listed with 0x5, so entry
						// 14 gets 0x5.
						flags[groups[0] - 11] |= GROUP_TOUCH_EVENTS[i + 1];
					}
				}
			}
		}
		return flags;
	}

	/**
	 * Every item covers the sprite's box; two texts share it one above the other, and item 0
	 * becomes a rectangle where the rules colour it.
	 */
	private static int[][] buildCanvasParams(int row) {
		int width = CANVAS_BOXES[row * 2];
		int height = CANVAS_BOXES[row * 2 + 1];
		// There is room for two rows per item plus four. A row may match at most one TWO_TEXT_ROWS
		// entry (three rows) and one RECTANGLE_ROWS entry (one row).
		int[][] params = new int[CANVAS_ITEMS * 2 + 4][];
		int n = 0;
		for (int i = 0; i < CANVAS_ITEMS; i++) {
			params[n++] = new int[] { i, CanvasManager.PARAM_WIDTH, width };
			params[n++] = new int[] { i, CanvasManager.PARAM_HEIGHT, height };
		}
		for (int i = 0; i < TWO_TEXT_ROWS.length; i++) {
			if (TWO_TEXT_ROWS[i][0] == row) {
				// These follow the full-box rows of the same items. An odd height gives the lower
				// item the extra unit: height 5 splits into 2 above and 3 from y 2.
				params[n++] = new int[] { TWO_TEXT_ROWS[i][1], CanvasManager.PARAM_HEIGHT, height / 2 };
				params[n++] = new int[] { TWO_TEXT_ROWS[i][2], CanvasManager.PARAM_Y, height / 2 };
				params[n++] = new int[] { TWO_TEXT_ROWS[i][2], CanvasManager.PARAM_HEIGHT, height - height / 2 };
			}
		}
		for (int i = 0; i < RECTANGLE_ROWS.length; i++) {
			if (RECTANGLE_ROWS[i] == row) {
				params[n++] = new int[] { 0, CanvasManager.PARAM_KIND, CanvasManager.KIND_RECTANGLE };
			}
		}
		// The table is trimmed so it holds only the rows filled.
		int[][] result = new int[n][];
		System.arraycopy(params, 0, result, 0, n);
		return result;
	}

	private static void setDefaults() {
		// Runs at class load and again in init(), so every volatile and cloud slot starts from
		// zero.
		for (int i = 0; i < global_intVolatile.length; i++) {
			global_intVolatile[i] = 0;
		}
		for (int i = 0; i < global_intCloud.length; i++) {
			global_intCloud[i] = 0;
		}
		// sound and music volume 100
		global_intCloud[0] = 288000;
		global_intCloud[1] = 288000;
		// negative until its one-time draw
		global_intCloud[38] = -2880;
		resetPersistentSlots();
	}

	private static void resetPersistentSlots() {
		for (int i = 0; i < global_intPersistent.length; i++) {
			global_intPersistent[i] = 0;
		}
		// the player's level, counted from 1
		global_intPersistent[0] = 2880;
	}

	/**
	 * Called once at application start, after the platform factory has its context: the slots
	 * take their defaults, then the persistent and cloud values kept on the device.
	 */
	public static void init() {
		// Defaults go first, so slots that the stored data does not reach keep them.
		setDefaults();
		load(PERSISTENT_NAME, global_intPersistent);
		load(CLOUD_NAME, global_intCloud);
		// Cloud values count as loaded only after loadCloudVariables.
		CloudVariabledLoaded = false;
	}

	/** Keeps the persistent and cloud values on the device and hands the cloud ones on. */
	public static void savePersistentVariables() {
		store(PERSISTENT_NAME, global_intPersistent);
		store(CLOUD_NAME, global_intCloud);
		// Storing comes first, so the device copy is written even without a Playscape part.
		publishCloudVariables();
	}

	public static void resetPersistentVariables() {
		// Only the persistent slots are reset; the cloud values stay.
		resetPersistentSlots();
		store(PERSISTENT_NAME, global_intPersistent);
	}

	/**
	 * The last known cloud values came from the device in init(); they are handed to the Playscape
	 * part, which keeps the host's copy, and count as loaded.
	 */
	public static void loadCloudVariables() {
		publishCloudVariables();
		CloudVariabledLoaded = true;
	}

	private static void publishCloudVariables() {
		PlatformPlayscape playscape = Platform.getFactory().getPlayscape();
		// Without a Playscape part nothing is handed on, yet loadCloudVariables still marks the
		// values loaded.
		if (playscape == null) {
			return;
		}
		StringIntMap values = new StringIntMap();
		for (int i = 0; i < global_intCloud.length; i++) {
			values.put(CLOUD_KEY_PREFIX + i, global_intCloud[i]);
		}
		playscape.updateCloudVariables(values);
	}

	/** Stored as {count, values...}; a missing or damaged entry leaves the slots as they are. */
	private static void load(String name, int[] slots) {
		byte[] data = getStorage().get(name);
		if (data == null) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			// The count is clamped to the slot array. A negative count reads nothing, and extra
			// stored values are ignored.
			int count = Math.min(in.readInt(), slots.length);
			for (int i = 0; i < count; i++) {
				slots[i] = in.readInt();
			}
		} catch (IOException e) {
		}
	}

	private static void store(String name, int[] slots) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			// The length goes first, because load reads it as the count.
			out.writeInt(slots.length);
			for (int i = 0; i < slots.length; i++) {
				out.writeInt(slots[i]);
			}
			out.flush();
			getStorage().set(name, bytes.toByteArray());
		} catch (Exception e) {
			// the values stay in memory; the next save tries again
		}
	}

	private static PlatformStorage getStorage() {
		// Needs the platform factory set up; init() runs only after the factory has its context.
		return Platform.getFactory().getStorage();
	}
}
