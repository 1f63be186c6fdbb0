package platforms.base;

import LorlaTro.tools.CollisionMap;

import com.norrolio.render.Image;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import platforms.Android.GameApplication;

/**
 * Owns the game's images and sounds, and the static content tables read from the assets:
 * strings.txt (Strings, one a line) and resources.txt (animations, sprites, backgrounds, badges).
 * The tables are filled when the class is first used, so the application must have opened its
 * assets by then (GameApplication.onCreate does it before anything reaches the game).
 */
public abstract class ResourceManager {

	public static final String IMAGES_SUBFOLDER = "images";

	/**
	 * Index is the zero-based line of strings.txt; lines are kept as read, blank ones included.
	 */
	public static String[] Strings;
	/**
	 * Indexed by sprite id; -1 for ids that have no sprite record.
	 */
	public static int[] mySpriteToDefaultAnimationMapping;

	private static SpriteDescriptor[] mySprites;
	/** [spriteId][abstract animation id] -> concrete animation id, -1 where there is none */
	private static int[][] myAnimationIds;
	/** indexed by concrete animation id */
	private static AnimationDescriptor[] myAnimations;
	private static BackgroundDescriptor[] myBackgrounds;
	/**
	 * Indexed by background id, laid out as getRoomBackground returns; null where no background
	 * record exists.
	 */
	private static int[][] myRoomBackgrounds;
	/**
	 * Keyed by badgeKey(badgeId, textIndex).
	 */
	private static HashMap<Long, String> myBadgeTexts = new HashMap<Long, String>();

	/** Collision maps by sub-sprite, each array indexed by frame * 8 + transform */
	private static HashMap<SubSpriteDescriptor, CollisionMap[]> mySpritesCollisionMaps = new HashMap<SubSpriteDescriptor, CollisionMap[]>();

	protected int myAllocatedPixels;
	protected int myPixelSoftLimit;

	static {
		// Static initialisation: a read or parse failure fails the class, and every later use then
		// throws NoClassDefFoundError.
		try {
			loadStrings("strings.txt");
			loadResources("resources.txt");
		} catch (IOException e) {
			throw new RuntimeException("ResourceManager: cannot read the content tables", e);
		}
	}

	public static class SpriteDescriptor {
		public int Id;
		public int Width;
		public int Height;
	}

	public static class SubSpriteDescriptor {
		public short ImageId;
		public int[] FrameSequence;
		public int FrameWidth;
		public int FrameHeight;
		/** [frame][u, v, uEnd, vEnd], 16384 = the whole image */
		public short[][] FramesUVMapping;
		public int RelX;
		public int RelY;
	}

	public static class AnimationDescriptor {
		public SubSpriteDescriptor[] NormalSubSprites;
		/** milliseconds a frame */
		public short Rate;
		public int Frames;
		public int AbstractId;
	}

	public static class TileSetDescriptor {
		public short ImageId;
		public int TilesCount;
		public short[][] UVMappings;
		public int TilesStartIndex;
	}

	public static class BackgroundDescriptor {
		public TileSetDescriptor[] Tiles;
		public int SubTilesPerTile;
		public int[] IndexToTileDescriptorMapping;
		public int SubTileWidth;
		public int SubTileHeight;
	}

	/** Reference-counted record of one loaded image. */
	public static class ImageDescriptor {
		public Image Texture;
		public int ReferenceCount;
		/**
		 * Milliseconds from System.currentTimeMillis, set on construction.
		 */
		public long LastUsageTime;

		public ImageDescriptor(Image texture, int refCount) {
			Texture = texture;
			ReferenceCount = refCount;
			LastUsageTime = System.currentTimeMillis();
		}
	}

	public static SpriteDescriptor getSpriteDescriptor(int spriteId) {
		// Ids beyond the largest one, or skipped in resources.txt, throw rather than return null.
		if (spriteId < 0 || spriteId >= mySprites.length || mySprites[spriteId] == null) {
			throw new IllegalArgumentException("No sprite descriptor " + spriteId);
		}
		return mySprites[spriteId];
	}

	/** The animation that plays abstract animation animationId on sprite spriteId. */
	public static AnimationDescriptor getAnimationDescriptor(int spriteId, int animationId) {
		// Two steps: sprite id to that sprite's table, then abstract id to concrete id, with -1
		// marking gaps.
		int[] ids = spriteId >= 0 && spriteId < myAnimationIds.length ? myAnimationIds[spriteId] : null;
		if (ids == null || animationId < 0 || animationId >= ids.length || ids[animationId] < 0) {
			throw new IllegalArgumentException("No animation " + animationId + " for sprite " + spriteId);
		}
		return myAnimations[ids[animationId]];
	}

	/** The animation with this concrete id, or null. */
	public static AnimationDescriptor getAnimationDescriptor(int concreteAnimationId) {
		// Unlike the two-argument form, an id out of range gives null instead of throwing.
		if (concreteAnimationId < 0 || concreteAnimationId >= myAnimations.length) {
			return null;
		}
		return myAnimations[concreteAnimationId];
	}

	public static int getAnimationsCount() {
		// Sprite records times anim records, as every sprite gets its own copy of each animation:
		// 3 sprites and 4 anims give 12.
		return myAnimations.length;
	}

	public static BackgroundDescriptor getBackgroundDescriptor(int backgroundId) {
		if (backgroundId < 0 || backgroundId >= myBackgrounds.length || myBackgrounds[backgroundId] == null) {
			throw new IllegalArgumentException("No background " + backgroundId);
		}
		return myBackgrounds[backgroundId];
	}

	/**
	 * {rows, cols, tileWidth, tileHeight, cells...}; the cells follow row by row (cell of row r,
	 * column c at 4 + r * cols + c), each a 1-based tile index or 0 for an empty cell.
	 */
	public static int[] getRoomBackground(int backgroundId) {
		// Called only for its check, so an unknown id throws before the room table is read.
		getBackgroundDescriptor(backgroundId);
		return myRoomBackgrounds[backgroundId];
	}

	/** Text textIndex (0 = name) of a badge, or "" when the content has none. */
	public static String getBadgeText(int badgeId, int textIndex) {
		String text = myBadgeTexts.get(badgeKey(badgeId, textIndex));
		return text == null ? "" : text;
	}

	private static long badgeKey(int badgeId, int textIndex) {
		// badgeId in the high 32 bits, textIndex in the low; the mask stops a negative index from
		// sign-extending over the id. Badge 3, text 1 gives 0x0000000300000001.
		return ((long) badgeId << 32) | (textIndex & 0xFFFFFFFFL);
	}

	public static CollisionMap getSpritesCollisionMap(SubSpriteDescriptor subSprite, int frame, int transform) {
		CollisionMap[] maps = mySpritesCollisionMaps.get(subSprite);
		// Keyed by identity, as SubSpriteDescriptor keeps Object's equals; null until a map was
		// put, and single slots may still be null.
		return maps == null ? null : maps[frame * 8 + transform];
	}

	public static void putSpritesCollisionMap(SubSpriteDescriptor subSprite, int frame, int transform, CollisionMap map) {
		CollisionMap[] maps = mySpritesCollisionMaps.get(subSprite);
		if (maps == null) {
			// 8 transforms per frame mapping, so transform is 0..7 and frame stays below the
			// mapping count: one frame gives 8 slots.
			maps = new CollisionMap[subSprite.FramesUVMapping.length * 8];
			mySpritesCollisionMaps.put(subSprite, maps);
		}
		maps[frame * 8 + transform] = map;
	}

	/** Drops the cached collision maps. */
	public void purgeSpritesCache() {
		// An instance method clearing static state, so it affects every ResourceManager.
		mySpritesCollisionMaps.clear();
	}

	public abstract Image getImage(short imageId, String subFolder, boolean requireNeedsRotation);

	public abstract void preloadImage(short[] imagesId, int oomPolicy, boolean increaseRefCount) throws IOException;

	public abstract void preloadImage(short imageId, int oomPolicy, boolean increaseRefCount) throws IOException;

	public abstract void releaseUnusedImages(boolean purgeAll, int nativeHeapPadding);

	public abstract void releaseImage(short imageId);

	public abstract void purgeAllImages();

	public abstract void preloadFont(short fontId);

	public abstract void preloadFonts(short[] fontIds);

	protected abstract void preloadAnimation(int concreteAnimationId);

	protected abstract long getNativeHeapFreeSize();

	/** Prepares the sound system for a new room. */
	public abstract void initialize();

	public abstract void preloadSound(int soundId);

	/** Category 0 = sounds, 1 = music. */
	public abstract void playSound(int soundId, int category, boolean loop);

	public abstract void pauseAll();

	public abstract void resumeAll();

	/** Stops and unloads every sound that is not paused. */
	public abstract void purgeAllSounds();

	/** volume 0..100 */
	public abstract void setCategoryVolume(int category, int volume);

	public void onGameEnteringPause() {
		pauseAll();
	}

	public void onGameReturningFromPause() {
		resumeAll();
	}

	private static BufferedReader open(String file) throws IOException {
		// Read as UTF-8 whatever the platform charset.
		return new BufferedReader(new InputStreamReader(GameApplication.openInputStream(file), "UTF-8"));
	}

	private static void loadStrings(String file) throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		BufferedReader in = open(file);
		try {
			String line;
			// readLine strips line ends; empty lines stay as entries, so indices keep matching
			// line numbers.
			while ((line = in.readLine()) != null) {
				lines.add(line);
			}
		} finally {
			in.close();
		}
		Strings = lines.toArray(new String[lines.size()]);
	}

	/**
	 * Records, one a line, fields split by blanks; '#' starts a comment line:
	 * anim ID FRAMES RATE_MS
	 * sprite ID WIDTH HEIGHT DEFAULT_ANIMATION IMAGE_ID U V U_END V_END
	 * background ID ROWS COLS TILE_WIDTH TILE_HEIGHT IMAGE_ID TILE_COUNT, then TILE_COUNT lines
	 * "U V U_END V_END", then ROWS lines of COLS cells
	 * badge ID TEXT_INDEX TEXT...
	 * Every sprite gets every animation: one sub-sprite, its whole frame, shown on every frame.
	 */
	private static void loadResources(String file) throws IOException {
		ArrayList<int[]> anims = new ArrayList<int[]>();
		ArrayList<int[]> sprites = new ArrayList<int[]>();
		ArrayList<int[]> backgroundHeaders = new ArrayList<int[]>();
		ArrayList<BackgroundDescriptor> backgrounds = new ArrayList<BackgroundDescriptor>();
		ArrayList<int[]> rooms = new ArrayList<int[]>();
		int maxSprite = 0, maxAnim = 0, maxBackground = 0;

		BufferedReader in = open(file);
		try {
			String line;
			while ((line = in.readLine()) != null) {
				// Trimmed first, so indented records and comments are accepted; f[0] is then never
				// empty.
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\s+");
				if (f[0].equals("anim")) {
					// Fields past the expected count are ignored, here and in every record.
					int[] a = numbers(f, 1, 3);
					anims.add(a);
					maxAnim = Math.max(maxAnim, a[0]);
				} else if (f[0].equals("sprite")) {
					int[] s = numbers(f, 1, 9);
					sprites.add(s);
					maxSprite = Math.max(maxSprite, s[0]);
				} else if (f[0].equals("background")) {
					int[] b = numbers(f, 1, 7);
					backgroundHeaders.add(b);
					// The background's UV lines and then its cell rows are read straight after its
					// header, so they must follow it in that order.
					backgrounds.add(readBackground(in, b));
					rooms.add(readRoom(in, b));
					maxBackground = Math.max(maxBackground, b[0]);
				} else if (f[0].equals("badge")) {
					int[] b = numbers(f, 1, 2);
					// At most 4 parts, so the text keeps its inner blanks; a badge with no text
					// stores an empty string, and a repeated id and index replaces the earlier
					// text.
					String[] parts = line.split("\\s+", 4);
					myBadgeTexts.put(badgeKey(b[0], b[1]), parts.length > 3 ? parts[3] : "");
				} else {
					// Any other record name fails the whole load.
					throw new IOException(file + ": unknown record " + f[0]);
				}
			}
		} finally {
			in.close();
		}

		// Sized by the largest id, so ids must be non-negative; with no sprite records there is
		// still one empty slot for id 0.
		mySprites = new SpriteDescriptor[maxSprite + 1];
		mySpriteToDefaultAnimationMapping = new int[maxSprite + 1];
		myAnimationIds = new int[maxSprite + 1][];
		// One concrete animation per sprite record and anim record.
		myAnimations = new AnimationDescriptor[sprites.size() * anims.size()];
		for (int i = 0; i <= maxSprite; i++) {
			mySpriteToDefaultAnimationMapping[i] = -1;
		}
		int concreteId = 0;
		for (int[] s : sprites) {
			SpriteDescriptor sprite = new SpriteDescriptor();
			sprite.Id = s[0];
			sprite.Width = s[1];
			sprite.Height = s[2];
			mySprites[s[0]] = sprite;
			// Stored as read, not checked against the anim records.
			mySpriteToDefaultAnimationMapping[s[0]] = s[3];

			SubSpriteDescriptor sub = new SubSpriteDescriptor();
			sub.ImageId = (short) s[4];
			sub.FrameSequence = new int[] { 0 };
			sub.FrameWidth = s[1];
			sub.FrameHeight = s[2];
			sub.FramesUVMapping = new short[][] { { (short) s[5], (short) s[6], (short) s[7], (short) s[8] } };
			SubSpriteDescriptor[] subs = new SubSpriteDescriptor[] { sub };

			// Abstract ids without an anim record stay -1, which getAnimationDescriptor rejects.
			int[] ids = new int[maxAnim + 1];
			for (int i = 0; i <= maxAnim; i++) {
				ids[i] = -1;
			}
			for (int[] a : anims) {
				AnimationDescriptor anim = new AnimationDescriptor();
				// All animations of a sprite share one sub-sprite, so the collision-map cache
				// holds a single entry per sprite.
				anim.NormalSubSprites = subs;
				anim.AbstractId = a[0];
				anim.Frames = a[1];
				anim.Rate = (short) a[2];
				// With a repeated anim id the later record wins the lookup; the earlier one is
				// reachable only by concrete id.
				ids[a[0]] = concreteId;
				myAnimations[concreteId++] = anim;
			}
			myAnimationIds[s[0]] = ids;
		}

		myBackgrounds = new BackgroundDescriptor[maxBackground + 1];
		myRoomBackgrounds = new int[maxBackground + 1][];
		// Headers, backgrounds and rooms were added together, so index i matches across all three
		// lists.
		for (int i = 0; i < backgrounds.size(); i++) {
			int id = backgroundHeaders.get(i)[0];
			myBackgrounds[id] = backgrounds.get(i);
			myRoomBackgrounds[id] = rooms.get(i);
		}
	}

	private static int[] readRoom(BufferedReader in, int[] b) throws IOException {
		int rows = b[1], cols = b[2];
		// 4 header ints, then rows × cols cells: 3 rows of 5 make 19 ints.
		int[] room = new int[4 + rows * cols];
		room[0] = rows;
		room[1] = cols;
		room[2] = b[3];
		room[3] = b[4];
		for (int r = 0; r < rows; r++) {
			// Each row line needs at least cols numbers; extra ones are ignored.
			int[] cells = readNumbers(in, cols);
			System.arraycopy(cells, 0, room, 4 + r * cols, cols);
		}
		return room;
	}

	/** One tile set holding TILE_COUNT whole tiles, one sub-tile each. */
	private static BackgroundDescriptor readBackground(BufferedReader in, int[] b) throws IOException {
		TileSetDescriptor set = new TileSetDescriptor();
		set.ImageId = (short) b[5];
		set.TilesCount = b[6];
		set.TilesStartIndex = 0;
		set.UVMappings = new short[b[6]][4];
		for (int t = 0; t < b[6]; t++) {
			int[] uv = readNumbers(in, 4);
			for (int k = 0; k < 4; k++) {
				set.UVMappings[t][k] = (short) uv[k];
			}
		}
		BackgroundDescriptor bg = new BackgroundDescriptor();
		bg.Tiles = new TileSetDescriptor[] { set };
		// One sub-tile per tile, so a sub-tile has the tile's size.
		bg.SubTilesPerTile = 1;
		// All 0: every tile index maps to the single tile set.
		bg.IndexToTileDescriptorMapping = new int[b[6]];
		bg.SubTileWidth = b[3];
		bg.SubTileHeight = b[4];
		return bg;
	}

	private static int[] readNumbers(BufferedReader in, int count) throws IOException {
		String line = in.readLine();
		if (line == null) {
			// Also reached when cell rows are missing, as they are read through here too.
			throw new IOException("resources.txt ends inside a background");
		}
		return numbers(line.trim().split("\\s+"), 0, count);
	}

	private static int[] numbers(String[] fields, int from, int count) throws IOException {
		// Too few fields throws IOException; a non-numeric field throws NumberFormatException,
		// which the static initialiser does not catch.
		if (fields.length < from + count) {
			throw new IOException("expected " + count + " numbers after field " + from + " in a line of " + fields.length + " fields");
		}
		int[] result = new int[count];
		for (int i = 0; i < count; i++) {
			result[i] = Integer.parseInt(fields[from + i]);
		}
		return result;
	}
}
