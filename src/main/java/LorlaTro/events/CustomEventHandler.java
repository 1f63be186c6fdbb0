package LorlaTro.events;

import java.util.HashMap;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.SubFunctions_1;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformAds;
import com.norrolio.platform.PlatformPlayscape;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import platforms.base.PromotionsManager;
import platforms.base.ResourceManager;

/**
 * The game's custom events: one static handler per event and sprite group, named
 * _<event>__<group>. "who" is the sprite the event runs on. Numeric arguments are precise
 * (2880 = 1); the callers also put each argument in customEventArgs under its name.
 */
public class CustomEventHandler {

	/** Named arguments of the custom event being called, precise values. */
	public static class CustomEventArgs {
		/**
		 * Putting a name again replaces its earlier value.
		 */
		private final HashMap<String, Long> myValues = new HashMap<String, Long>();

		public void put(String name, long value) {
			myValues.put(name, value);
		}
	}

	public static final CustomEventArgs customEventArgs = new CustomEventArgs();

	/**
	 * One whole unit in the precise values used throughout this class.
	 */
	private static final int PRECISION = 2880;
	/** A full tint channel, 255 times PRECISION */
	private static final int FULL = 734400;
	/** A scale of 100 percent */
	private static final int FULL_SCALE = 288000;
	/** Half a second, in precise milliseconds */
	private static final long FADE_TIME = 1440000L;
	/** The room where the levels are played */
	private static final int LEVEL_ROOM = 4;
	/** Group-67 type properties of the dialogs' yes and no buttons (texts by the type rule) */
	private static final int YES_BUTTON = 13;
	private static final int NO_BUTTON = 14;

	private static BasicCanvas myCanvas;
	private static GameManager myManager;

	// Made once while the canvas is built, before BasicCanvas.Canvas is set.
	public CustomEventHandler(BasicCanvas canvas, GameManager manager) {
		// Static, so a handler that runs before this constructor finds both fields null.
		myCanvas = canvas;
		myManager = manager;
	}

	/** Elapsed share t/T as a precise fraction, 0..2880. */
	private static long progress(int t, int T) {
		// A zero or negative length counts as done; t 500 of T 2000 gives 720.
		if (T <= 0 || t >= T) {
			return PRECISION;
		}
		return t <= 0 ? 0 : (long) t * PRECISION / T;
	}

	/** The fall acceleration of a level, as the platform rules set it. */
	private static int gravity() {
		// The product is taken as long: two values of 100 units each, 288000 times 288000, would
		// overflow an int.
		return (int) ((long) Variables.global_intVolatile[11] * Variables.global_intVolatile[30] / PRECISION);
	}

	private static void addScore(int points) {
		// Points are whole and the score is precise: 10 points add 28800.
		Actions.setScoreAction(AbstractCanvas.myScore + points * PRECISION);
	}

	/** The first member of group that logic sees, or null. */
	private static BasicSprite first(int group) {
		// Members hidden from logic are skipped.
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[group].linkIterator(); i.hasNext(); ) {
			BasicSprite sprite = i.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				return sprite;
			}
		}
		return null;
	}

	/** A new sprite of type at (x, y), after its groups' creation rules; canvas types have no animation. */
	private static BasicSprite create(int type, boolean canvas, int x, int y) {
		// Z is Integer.MAX_VALUE for every sprite made here.
		BasicSprite sprite = canvas
				? LevelInitData.Instance.createCanvasOnlySprite(type, x, y, Integer.MAX_VALUE, false, true)
				: LevelInitData.Instance.createAnimatableSprite(type, x, y, Integer.MAX_VALUE, false,
						ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		// The groups' creation rules run only after the sprite exists.
		LevelInitData.onNewSprite(sprite);
		return sprite;
	}

	/** A level object: one parked in the builder's pool (InstProp[pool]) if any, else a new one. */
	private static BasicSprite spawn(BasicSprite builder, int pool, int type, int x, int y) {
		BasicSprite sprite = builder.InstProp[pool].retrieveFirstSprite();
		if (sprite == null) {
			return create(type, false, x, y);
		}
		// Taken out of the pool before it is shown, so it cannot be handed out twice.
		builder.InstProp[pool].remove(sprite);
		Actions.setVisibility(sprite, true);
		Actions.setPosition(sprite, x, y);
		// Slot 12 is nonzero while the world is paused; a reused object then stays still until
		// resume.
		_move__56(sprite, Variables.global_intVolatile[12] == 0 ? PRECISION : 0);
		return sprite;
	}

	/** Parks a level object out of sight in pool (InstProp[pool]) of the level builder (group 61). */
	private static void recycle(BasicSprite sprite, int pool) {
		Actions.setVisibility(sprite, false);
		Actions.setVelocity(sprite, 0, 0);
		// Parked one canvas width left of the origin, out of view.
		Actions.setPositionX(sprite, -Indicators.getCanvasWidth(myCanvas));
		BasicSprite builder = first(61);
		if (builder != null) {
			builder.InstProp[pool].addSprite(sprite);
		} else {
			Actions.destroySpriteDrawing(myManager, sprite, true);
		}
	}

	/** A haystack (a platform) standing on y. */
	private static void haystack(BasicSprite builder, int x, int y) {
		BasicSprite haystack = spawn(builder, 24, 87, x, y);
		// Lifted by its own height so its bottom rests on y.
		Actions.move(haystack, 0, -Indicators.getSpriteHeight(haystack));
	}

	/** A shuriken on y, flying left twice as fast as the world; it kills like a blade (cause slot 36). */
	private static void shuriken(int x, int y) {
		BasicSprite shuriken = create(164, true, x, y);
		Actions.move(shuriken, 0, -Indicators.getSpriteHeight(shuriken));
		// A factor of 2 units doubles the speed that _move__56 gives it.
		shuriken.NumProp[10] = 2 * PRECISION;
		shuriken.NumProp[21] = Variables.global_intVolatile[36];
		_move__56(shuriken, Variables.global_intVolatile[12] == 0 ? PRECISION : 0);
	}

	private static void addHitbox(BasicSprite owner, SpriteCollection hitboxes, int type) {
		BasicSprite hitbox = LevelInitData.Instance.createCanvasOnlySprite(type, 0, 0, Integer.MAX_VALUE, false, true);
		hitbox.InstProp[3].addSprite(owner);
		hitboxes.addSprite(hitbox);
	}

	/** Each hitbox at its offset (NumProp[4], [5]) from its owner, moving as the owner moves. */
	private static void syncHitboxes(BasicSprite owner, SpriteCollection hitboxes) {
		for (BasicSpriteLinkIterator i = hitboxes.getSpriteIterator(); i.hasNext(); ) {
			BasicSprite hitbox = i.next();
			Actions.setPosition(hitbox, Indicators.getSpritePositionX(owner) + hitbox.NumProp[4],
					Indicators.getSpritePositionY(owner) + hitbox.NumProp[5]);
			Actions.setVelocity(hitbox, Indicators.getSpriteVelocityX(owner), Indicators.getSpriteVelocityY(owner));
			Actions.setAcceleration(hitbox, owner.myPhysicalSprite.AccelerationX, Indicators.getSpriteAccelerationY(owner));
		}
	}

	private static void showAll(SpriteCollection sprites, boolean visible) {
		for (BasicSpriteLinkIterator i = sprites.getSpriteIterator(); i.hasNext(); ) {
			Actions.setVisibility(i.next(), visible);
		}
	}

	private static void destroyAll(SpriteCollection sprites) {
		for (BasicSpriteLinkIterator i = sprites.getSpriteIterator(); i.hasNext(); ) {
			Actions.destroySpriteDrawing(myManager, i.next(), true);
		}
	}

	/** Shows the sprite and fades it in. */
	private static void fadeIn(BasicSprite sprite) {
		Actions.setVisibility(sprite, true);
		// Alpha first jumps to 0, then fades to full; without the first step a visible sprite
		// would not fade.
		Actions.setTint(sprite, sprite.TintRed, sprite.TintGreen, sprite.TintBlue, 0, false, 0);
		Actions.setTint(sprite, sprite.TintRed, sprite.TintGreen, sprite.TintBlue, FULL, true, FADE_TIME);
	}

	/** Opens a dialog (type 105, centred) of kind, a global marker the back key reads (NumProp[0]). */
	private static BasicSprite openDialog(int kind) {
		BasicSprite dialog = create(105, false, Indicators.getScreenPositionX(), Indicators.getScreenPositionY());
		dialog.NumProp[0] = kind;
		return dialog;
	}

	/**
	 * A button of type in a bottom corner of dialog, one of its parts (InstProp[5]). A group-67
	 * button knows its dialog (InstProp[19]) and takes the type property code (NumProp[12]).
	 */
	private static void addButton(BasicSprite dialog, int type, int code, boolean left) {
		addButton(dialog, dialog.InstProp[5], type, code, left);
	}

	/** The same, among the given parts of dialog. */
	private static void addButton(BasicSprite dialog, SpriteCollection parts, int type, int code, boolean left) {
		BasicSprite button = create(type, false, 0, 0);
		// Dialog x 0, width 1000, margin 20, button width 200: the left button at x 20, the right
		// one at 780.
		int margin = dialog.NumProp[2];
		int x = Indicators.getSpritePositionX(dialog) + margin;
		if (!left) {
			x += Indicators.getSpriteWidth(dialog) - Indicators.getSpriteWidth(button) - 2 * margin;
		}
		Actions.setPosition(button, x, Indicators.getSpritePositionY(dialog) + Indicators.getSpriteHeight(dialog)
				- Indicators.getSpriteHeight(button) - margin);
		// One unit above the dialog's Z.
		Actions.setPositionZ(myManager, button, Indicators.getSpritePositionZ(dialog) + PRECISION, false);
		parts.addSprite(button);
		if (button.InstProp[19] != null) {
			button.InstProp[19].addSprite(dialog);
			// Copies property 13 or 14; _Act__67 tells no from yes by comparing it with property
			// 14, so equal values would make every button a no.
			button.NumProp[12] = button.NumProp[code];
			// Event 11 is raised only after NumProp[12] is set.
			myCanvas.variableChangedEvent(11, button);
		}
	}

	/** The pause button: the world stops (event 33 on group 64) and the pause dialog opens. */
	public static void _Act__52(BasicSprite who) {
		// Slot 12 nonzero means paused; spawn, landing and the level clock all check it.
		Variables.global_intVolatile[12] = PRECISION;
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[4].linkIterator(); i.hasNext(); ) {
			BasicSprite runner = i.next();
			if (GameManager.isVisibleToLogic(runner)) {
				_on_pause__4(runner, PRECISION);
			}
		}
		// Slot 60 is the pause kind that _Act__67 matches to resume.
		BasicSprite dialog = openDialog(Variables.global_intVolatile[60]);
		addButton(dialog, 104, YES_BUTTON, true);
		addButton(dialog, 104, NO_BUTTON, false);
	}

	/** The preview room: the level builders lay out a pattern where it stands (global slot 14 set). */
	public static void _Act__54(BasicSprite who) {
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[61].linkIterator(); i.hasNext(); ) {
			BasicSprite builder = i.next();
			if (GameManager.isVisibleToLogic(builder)) {
				_next_obstacle__61(builder);
			}
		}
	}

	/** A button: one that carries a room (NumProp[1]) goes there; a dialog's button answers it. */
	public static void _Act__67(BasicSprite who) {
		if (who.NumProp[1] != 0) {
			// The room is precise: 5760 goes to room 2.
			myCanvas.setNextLevel(who.NumProp[1] / PRECISION);
			return;
		}
		BasicSprite dialog = who.InstProp[19].retrieveFirstSprite();
		if (dialog == null) {
			return;
		}
		// Tested first, because the panel's buttons are also yes and no buttons.
		if (dialog.isInGroup((short) 177)) {
			// The rewarded-video panel: yes asks for a video (its end comes as a video ad event), no closes it
			if (who.NumProp[12] == who.NumProp[NO_BUTTON]) {
				Actions.destroySpriteDrawing(myManager, dialog, true);
			} else {
				// Marked on the panel before the ad is asked for.
				dialog.NumProp[5] = Variables.global_intVolatile[19];
				Platform.getFactory().getAds().showIncentivisedVideoAd("BonusLevel");
			}
		} else if (who.NumProp[12] == who.NumProp[NO_BUTTON]) {
			// A no is handled before the dialog kind is looked at, so it never resumes or exits.
			_on_no__105(dialog);
		} else if (dialog.NumProp[0] == Variables.global_intVolatile[60]) {
			_resume__105(dialog);
		} else if (dialog.NumProp[0] == Variables.global_intVolatile[61]) {
			Actions.exitGame();
		} else {
			// Level complete: the next level; level failed: again
			myCanvas.setNextLevel(myCanvas.myCurrentLevel);
		}
	}

	/** Closes every open dialog (group 105). */
	public static void _CloseAll__17(BasicSprite who) {
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[105].linkIterator(); i.hasNext(); ) {
			BasicSprite dialog = i.next();
			if (GameManager.isVisibleToLogic(dialog)) {
				Actions.destroySpriteDrawing(myManager, dialog, true);
			}
		}
	}

	/**
	 * The runner's hitboxes, each knowing its owner (InstProp[3]) and its offset (NumProp[4], [5]):
	 * the upright body (InstProp[6]), the feet (InstProp[8]) and the sliding body (InstProp[12],
	 * hidden until the runner slides).
	 */
	public static void _CreateHitboxes__4(BasicSprite who) {
		// The sliding body is hidden only after all three exist, and all are synced to the runner
		// at once.
		addHitbox(who, who.InstProp[6], 80);
		addHitbox(who, who.InstProp[8], 112);
		addHitbox(who, who.InstProp[12], 84);
		showAll(who.InstProp[12], false);
		_sync_hb__4(who);
	}

	/** The badge's bar (type 272, InstProp[8]) with the badge's id, hidden until the badge starts. */
	public static void _CreateParts__269(BasicSprite who) {
		BasicSprite bar = create(272, true, Indicators.getSpritePositionX(who), Indicators.getSpritePositionY(who));
		bar.NumProp[0] = who.NumProp[14];
		Actions.setTint(bar, FULL, FULL, FULL, 0, false, 0);
		who.InstProp[8].addSprite(bar);
		who.NumProp[13] = PRECISION;
	}

	/** The bar of badge id fades out. */
	public static void _FadeOut__272(BasicSprite who, int id_andJustALongName) {
		if (who.NumProp[0] == id_andJustALongName) {
			Actions.setTint(who, who.TintRed, who.TintGreen, who.TintBlue, 0, true, FADE_TIME);
		}
	}

	/** The runner drops into a pit: it stops running and falls out of the screen. */
	public static void _Fall__4(BasicSprite who) {
		who.NumProp[17] = PRECISION;
		Actions.setVelocityX(who, 0);
		Actions.setAccelerationY(who, gravity());
		Actions.setAnimationSequence(myManager, who, 46);
		_sync_hb__4(who);
	}

	/** The newest badge (InstProp[4]) takes an id after this one's; onNewSprite adds the 1. */
	public static void _GetID__269(BasicSprite who) {
		BasicSprite newest = who.InstProp[4].retrieveFirstSprite();
		// Only ever raised, never lowered, and the badge itself is left alone.
		if (newest != null && newest != who && newest.NumProp[5] < who.NumProp[5]) {
			newest.NumProp[5] = who.NumProp[5];
		}
	}

	/** The hidden mark of a completed level keeps the level (NumProp[0]); the rule after it moves the player on. */
	public static void _Init__215(BasicSprite who) {
		who.NumProp[0] = Variables.global_intPersistent[0];
	}

	/** Scenery: a fence (type 96) on the ground; the fence rule adds the next piece as it scrolls. */
	public static void _Init__60(BasicSprite who) {
		BasicSprite fence = create(96, false, 0, 0);
		Actions.setPosition(fence, 0, Variables.global_intVolatile[0] - Indicators.getSpriteHeight(fence));
		who.InstProp[4].addSprite(fence);
	}

	/**
	 * A live runner on the ground (NumProp[17] 0) takes off at NumProp[23] under gravity; in the
	 * air the press is kept (NumProp[13]) and the landing rule jumps then. Off forgets the press.
	 */
	public static void _Jump__4(BasicSprite who, long on) {
		if (on == 0) {
			who.NumProp[13] = 0;
		} else if (who.NumProp[0] == PRECISION && who.NumProp[17] == 0) {
			who.NumProp[13] = 0;
			who.NumProp[17] = PRECISION;
			Actions.setVelocityY(who, -who.NumProp[23]);
			// The boost is added only while NumProp[14] is exactly one unit.
			Actions.setAccelerationY(who, gravity() + (who.NumProp[14] == PRECISION ? who.NumProp[27] : 0));
			Actions.setAnimationSequence(myManager, who, 46);
			_sync_hb__4(who);
		} else {
			who.NumProp[13] = Indicators.getTotalTimeElapsed(myCanvas);
		}
	}

	/** The runner lays an egg (type 90) into the nest; the egg rule stops it at nest_floor. */
	public static void _Lay_Egg__4(BasicSprite who, int nest_floor) {
		// Laid from the runner's centre.
		BasicSprite egg = create(90, false, Indicators.getSpritePositionX(who) + Indicators.getSpriteWidth(who) / 2,
				Indicators.getSpritePositionY(who) + Indicators.getSpriteHeight(who) / 2);
		egg.NumProp[0] = nest_floor;
		Actions.setAccelerationY(egg, gravity());
	}

	/** Badge id shows at (x, y). */
	public static void _Show__269(BasicSprite who, int id_andJustALongName, int x_someXValue, int y_someXValue) {
		if (who.NumProp[14] == id_andJustALongName) {
			Actions.setPosition(who, x_someXValue, y_someXValue);
			Actions.setVisibility(who, true);
		}
	}

	/**
	 * On: in the air the runner falls faster (gravity boost); on the ground it slides, its low
	 * body hitbox standing in for the upright one. Off stands it up again.
	 */
	public static void _Slide__4(BasicSprite who, long on) {
		// On in the air sets the boost; on the ground it slides; off clears both.
		boolean onGround = who.NumProp[0] == PRECISION && who.NumProp[17] == 0;
		boolean sliding = on != 0 && onGround;
		_set_g_boost__4(who, on != 0 && !onGround ? PRECISION : 0);
		showAll(who.InstProp[6], !sliding);
		showAll(who.InstProp[12], sliding);
		if (onGround) {
			Actions.setAnimationSequence(myManager, who, sliding ? 2 : 1);
		}
	}

	/** The badge before has gone: badge id is next (event 1 starts its parts). */
	public static void _Start__269(BasicSprite who, int id_andJustALongName) {
		if (who.NumProp[5] == id_andJustALongName) {
			who.NumProp[6] = 0;
		}
	}

	/** A badge's bar fades in. */
	public static void _Start__272(BasicSprite who) {
		Actions.setTint(who, who.TintRed, who.TintGreen, who.TintBlue, FULL, true, FADE_TIME);
	}

	/** The runner stands still. */
	public static void _Stop__4(BasicSprite who) {
		Actions.setVelocity(who, 0, 0);
		Actions.setAnimationSequence(myManager, who, 0);
		_sync_hb__4(who);
	}

	/** Shows what Playscape is: its overlay. */
	public static void _WhatsPlayScape__17(BasicSprite who) {
		PlatformPlayscape playscape = Platform.getFactory().getPlayscape();
		if (playscape != null) {
			playscape.displayPlayscapeOverlay();
		}
	}

	/** The sound of an acorn taken. */
	public static void _acorn__26(BasicSprite who) {
		Actions.playSoundAction(1, 26, 0, false);
	}

	/** The more-games button. */
	public static void _act__188(BasicSprite who) {
		PlatformPlayscape playscape = Platform.getFactory().getPlayscape();
		if (playscape != null) {
			playscape.openMoreGames();
		}
	}

	/** The missions button. */
	public static void _act__189(BasicSprite who) {
		PlatformPlayscape playscape = Platform.getFactory().getPlayscape();
		if (playscape != null) {
			playscape.openGameMissions();
		}
	}

	/** Draws once whether this player is in the ad group (cloud slot 34). */
	public static void _ads_lottery__18(BasicSprite who) {
		boolean inGroup = Indicators.genRandomPrecision(0, PRECISION) + Indicators.getRandomSlotRounded(0) == 0;
		// Slot 19 is the value written for yes and slot 20 for no, as elsewhere in this class.
		Variables.global_intCloud[34] = inGroup ? Variables.global_intVolatile[19] : Variables.global_intVolatile[20];
	}

	/** An ad was seen: its time (NumProp[6]) is the last ad time. */
	public static void _after_displayed_success__212(BasicSprite who) {
		Variables.global_intVolatile[85] = who.NumProp[6];
	}

	public static void _blink__50(BasicSprite who) {
		fadeIn(who);
	}

	public static void _blink__51(BasicSprite who) {
		fadeIn(who);
	}

	/** The rewarded video was watched: the bonus (NumProp[7]) is added to the score, and the panel goes. */
	public static void _bonus_level_set__177(BasicSprite who) {
		// Whole points only: 14400 gives 5 points, and 15000 also gives 5.
		addScore(who.NumProp[7] / PRECISION);
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	/**
	 * The first page of levels: a grid of global slot 25 by slot 26 touch areas (type 142), each
	 * holding its level tile (type 139, NumProp[0] the level), from (NumProp[0], NumProp[8]) with
	 * a pitch of NumProp[5].
	 */
	public static void _buildLevelSelection__44(BasicSprite who, long worldID) {
		// Grid counts are precise: 4 and 3 units make 12 tiles.
		int columns = Variables.global_intVolatile[25] / PRECISION;
		int count = columns * (Variables.global_intVolatile[26] / PRECISION);
		for (int i = 0; i < count; i++) {
			// Row-major: with 4 columns, tile 5 is in column 1, row 1.
			int x = who.NumProp[0] + i % columns * who.NumProp[5];
			int y = who.NumProp[8] + i / columns * who.NumProp[5];
			BasicSprite area = create(142, true, x, y);
			BasicSprite tile = create(139, false, x, y);
			area.InstProp[1].addSprite(tile);
			// Levels 1..count, precise.
			tile.NumProp[0] = (i + 1) * PRECISION;
			_checkState__139(tile);
		}
		// A player of the rewarded-video segment (cloud slot 103) is offered a video for a bonus:
		// the panel (type 177) over the levels, the back button (group 45) off while it stays
		if (Variables.global_intCloud[103] == PRECISION) {
			BasicSprite panel = create(177, true, Indicators.getScreenPositionX(), Indicators.getScreenPositionY());
			Actions.move(panel, (Indicators.getCanvasWidth(myCanvas) - Indicators.getSpriteWidth(panel)) / 2,
					(Indicators.getCanvasHeight(myCanvas) - Indicators.getSpriteHeight(panel)) / 2);
			panel.NumProp[4] = PRECISION;
			for (BasicSpriteLinkIterator i = GameManager.groupsArray[45].linkIterator(); i.hasNext(); ) {
				// Every back button is switched off, hidden or not.
				i.next().NumProp[0] = 0;
			}
			addButton(panel, panel.InstProp[2], 104, YES_BUTTON, true);
			addButton(panel, panel.InstProp[2], 104, NO_BUTTON, false);
		}
	}

	/** The click of a button. */
	public static void _button__26(BasicSprite who) {
		Actions.playSoundAction(0, 26, 0, false);
	}

	/**
	 * The seconds (NumProp[0]) since the clock showed hour h and second s of that hour; a clock
	 * time later than now was on the day before.
	 */
	public static void _calc_time_elapsed_since__5(BasicSprite who, int h, int s) {
		long now = Indicators.getCalendarHour() * 3600L + Indicators.getCalendarMinute() * 60L + Indicators.getCalendarSecond();
		long elapsed = now - (h * 3600L + s);
		who.NumProp[0] = (int) (elapsed < 0 ? elapsed + 86400L * PRECISION : elapsed);
	}

	/** A tile is open (NumProp[2]) up to the player's level (persistent slot 0); closed ones are dimmed. */
	public static void _checkState__139(BasicSprite who) {
		// Open when 1 <= level <= the player's level, both precise.
		boolean open = who.NumProp[0] >= PRECISION && who.NumProp[0] <= Variables.global_intPersistent[0];
		who.NumProp[2] = open ? Variables.global_intVolatile[19] : Variables.global_intVolatile[20];
		// Closed tiles get half alpha, 367200.
		Actions.setTint(who, FULL, FULL, FULL, open ? FULL : FULL / 2, false, 0);
	}

	/** Closes the intro and its parts (InstProp[6]); the level then starts (controller 64). */
	public static void _close__47(BasicSprite who) {
		destroyAll(who.InstProp[6]);
		Actions.destroySpriteDrawing(myManager, who, true);
		// Made only when none exists, so this and _init__186 never make two.
		if (first(64) == null) {
			LevelInitData.onNewSprite(LevelInitData.Instance.createController(64, true));
		}
	}

	/** Moves the hitbox's owner (InstProp[3]) to where the hitbox now stands. */
	public static void _correct_owner_pos__112(BasicSprite who) {
		BasicSprite owner = who.InstProp[3].retrieveFirstSprite();
		if (owner != null) {
			// The inverse of syncHitboxes: owner position is hitbox position minus the offset.
			Actions.setPosition(owner, Indicators.getSpritePositionX(who) - who.NumProp[4],
					Indicators.getSpritePositionY(who) - who.NumProp[5]);
		}
	}

	/** A player of an earlier version: the rating draw (cloud slot 29) is made again. */
	public static void _deal_with_user_that_updated_the_game__110(BasicSprite who) {
		Variables.global_intCloud[29] = 0;
	}

	public static void _deselect__139(BasicSprite who) {
		Actions.setScale(who, FULL_SCALE, FULL_SCALE);
		Actions.setAnimationSequence(myManager, who, 14);
	}

	public static void _destroy__216(BasicSprite who) {
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	/** The pop-up goes with its parts (InstProp[3], [5]). */
	public static void _destroy_all__254(BasicSprite who) {
		destroyAll(who.InstProp[3]);
		destroyAll(who.InstProp[5]);
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	/** Moves who along X from x0 by dist, t of T elapsed, slow at the start. */
	public static void _ease_in__258(BasicSprite who, int t, int x0, int T, int dist) {
		long p = progress(t, T);
		// Quadratic: at half time (p 1440) a dist of 28800 has covered 7200, a quarter.
		Actions.setPositionX(who, (int) (x0 + dist * p / PRECISION * p / PRECISION));
	}

	/** Moves who along X from x0 by dist, t of T elapsed, slow at the end. */
	public static void _ease_out__258(BasicSprite who, int t, int x0, int T, int dist) {
		long p = progress(t, T);
		// p(2-p): at half time a dist of 28800 has covered 21600, three quarters.
		Actions.setPositionX(who, (int) (x0 + dist * p / PRECISION * (2 * PRECISION - p) / PRECISION));
	}

	/** The pipe fires a shuriken from its left side. */
	public static void _fire__148(BasicSprite who) {
		// From the pipe's vertical middle; shuriken then lifts itself by its height.
		int y = Indicators.getSpritePositionY(who) + Indicators.getSpriteHeight(who) / 2;
		shuriken(Indicators.getSpritePositionX(who), y);
	}

	/** The level is over: a live runner runs off to the right, where event 26 completes the level. */
	public static void _fly_away__4(BasicSprite who) {
		// Only a live runner standing still is sent off, so a second call does nothing.
		if (who.NumProp[0] == PRECISION && Indicators.getSpriteVelocityX(who) == 0) {
			Actions.setVelocityX(who, who.NumProp[23]);
			_sync_hb__4(who);
		}
	}

	/** The Playscape indicator turns green: its start-up succeeded. */
	public static void _green__255(BasicSprite who) {
		Actions.setTint(who, 0, 734400, 0, 734400, false, 0);
	}

	/** Switches the jump and slide areas (groups 48, 49; NumProp[0]) on or off. */
	public static void _in_game_input__64(BasicSprite who, long on) {
		for (int group = 48; group <= 49; group++) {
			for (BasicSpriteLinkIterator i = GameManager.groupsArray[group].linkIterator(); i.hasNext(); ) {
				// One unit switches them on, 0 off.
				i.next().NumProp[0] = (int) on;
			}
		}
	}

	public static void _initAnimation__137(BasicSprite who) {
		fadeIn(who);
	}

	/**
	 * An arrow turns the page: the tiles moving left (NumProp[11] -1) show the next page of
	 * levels, moving right the one before, never before the first (NumProp[14], the page's offset).
	 */
	public static void _initMoveLevelObjects__44(BasicSprite who) {
		// Precise levels per page: 4 by 3 gives 34560.
		int page = (int) ((long) Variables.global_intVolatile[25] * Variables.global_intVolatile[26] / PRECISION);
		// Going back never passes 0; at 0 the step is 0 and the tiles stay as they are.
		int offset = who.NumProp[11] < 0 ? who.NumProp[14] + page : Math.max(0, who.NumProp[14] - page);
		int step = offset - who.NumProp[14];
		who.NumProp[14] = offset;
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[139].linkIterator(); i.hasNext(); ) {
			BasicSprite tile = i.next();
			// Every tile shifts by the same step: on the second 12-tile page the first tile shows
			// level 13.
			tile.NumProp[0] += step;
			_checkState__139(tile);
		}
	}

	/**
	 * The loading room keeps its clock time in persistent slots 5 (hour) and 6 (second of the
	 * hour), which the next loading room's time child (group 5) counts from.
	 */
	public static void _init__1(BasicSprite who) {
		Variables.global_intPersistent[5] = Indicators.getCalendarHour();
		// Second of the hour, 0..3599.
		Variables.global_intPersistent[6] = Indicators.getCalendarMinute() * 60 + Indicators.getCalendarSecond();
	}

	/** Marks (NumProp[2]) the first launch: cloud slot 83 is still 0 then (the caller sets it after). */
	public static void _init__10(BasicSprite who) {
		who.NumProp[2] = Variables.global_intCloud[83] == 0 ? PRECISION : 0;
	}

	/** An arrow shows when its side is enabled (the enable_right and enable_left rules). */
	public static void _init__137(BasicSprite who) {
		// Both side rules run so each arrow matches the current state.
		myCanvas.variableChangedEvent(10, who);
		myCanvas.variableChangedEvent(9, who);
	}

	/** The offer shown before the level: the level starts behind it (controller 64). */
	public static void _init__186(BasicSprite who) {
		if (first(64) == null) {
			LevelInitData.onNewSprite(LevelInitData.Instance.createController(64, true));
		}
	}

	/** The first intro: the intro's hero, over the scenery the rule put up with the world stopped. */
	public static void _init__47(BasicSprite who) {
		_show_NINJA_CHICKEN_intro__47(who);
	}

	public static void _init__59(BasicSprite who) {
		fadeIn(who);
	}

	/** The level's tally keeps the level it counts for. */
	public static void _init__62(BasicSprite who) {
		who.NumProp[0] = Variables.global_intPersistent[0];
	}

	/**
	 * The level's parameters: SubFunctions_1 fills them in for the player's level (persistent
	 * slot 0). NumProp[3] is the run speed (global slot 1), NumProp[1] the number of obstacle
	 * patterns the level builders (group 61, NumProp[16]) lay out.
	 */
	public static void _init__65(BasicSprite who) {
		BasicSprite savedFirstSprite = Variables.firstSprite;
		// The partial methods act on Variables.firstSprite; the caller's value is put back
		// afterwards, and they run in order 1 to 6.
		Variables.firstSprite = who;
		SubFunctions_1.__partialMethod1();
		SubFunctions_1.__partialMethod2();
		SubFunctions_1.__partialMethod3();
		SubFunctions_1.__partialMethod4();
		SubFunctions_1.__partialMethod5();
		SubFunctions_1.__partialMethod6();
		Variables.firstSprite = savedFirstSprite;
		// Copied only after the partial methods have filled NumProp[3].
		Variables.global_intVolatile[1] = who.NumProp[3];
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[61].linkIterator(); i.hasNext(); ) {
			// Every builder gets the level's pattern count, visible or not.
			i.next().NumProp[16] = who.NumProp[1];
		}
	}

	/** A level starts: score, running, death cause, pause and slide are cleared. */
	public static void _init_globals__64(BasicSprite who) {
		Actions.setScoreAction(0);
		Variables.global_intVolatile[2] = 0;
		Variables.global_intVolatile[4] = 0;
		Variables.global_intVolatile[12] = 0;
		Variables.global_intVolatile[52] = 0;
	}

	/** The runner (type 4) comes in from the left at its own speed, and the controls go on. */
	public static void _init_lvl__64(BasicSprite who) {
		BasicSprite runner = create(4, false, Indicators.getScreenPositionX(), Indicators.getScreenPositionY());
		Actions.setVelocityX(runner, runner.NumProp[23]);
		Actions.setAnimationSequence(myManager, runner, 1);
		_sync_hb__4(runner);
		_in_game_input__64(who, PRECISION);
	}

	/**
	 * The ad before a level: with an ad ready (NumProp[4]) and not failed (NumProp[5]) a video
	 * plays and its end starts the level; else the level starts now.
	 */
	public static void _initialize__212(BasicSprite who) {
		// With a campaign the promotion (type 216) shows first, over a backdrop (207), in its frame
		// (209), with its button (211) below; its end starts the level (its destroy rule)
		BasicSprite promotion = create(216, false, Indicators.getScreenPositionX(), Indicators.getScreenPositionY());
		// With a campaign this returns, and neither an ad nor the level start runs here.
		if (Indicators.getPromotionId(promotion) != PromotionsManager.INVALID_CAMPAIGN_ID) {
			BasicSprite backdrop = create(207, false, Indicators.getScreenPositionX(), Indicators.getScreenPositionY());
			// The backdrop sits one unit below the promotion.
			Actions.setPositionZ(myManager, backdrop, Indicators.getSpritePositionZ(promotion) - PRECISION, false);
			BasicSprite frame = create(209, false, Indicators.getScreenPositionX(), Indicators.getScreenPositionY());
			Actions.move(frame, (Indicators.getCanvasWidth(myCanvas) - Indicators.getSpriteWidth(frame)) / 2,
					(Indicators.getCanvasHeight(myCanvas) - Indicators.getSpriteHeight(frame)) / 2);
			BasicSprite button = create(211, false, Indicators.getScreenPositionX(), Indicators.getSpritePositionY(promotion)
					+ Indicators.getSpriteHeight(promotion));
			Actions.move(button, (Indicators.getCanvasWidth(myCanvas) - Indicators.getSpriteWidth(button)) / 2, 0);
			promotion.InstProp[2].addSprite(backdrop);
			promotion.InstProp[2].addSprite(frame);
			promotion.InstProp[2].addSprite(button);
			return;
		}
		Actions.destroySpriteDrawing(myManager, promotion, false);
		PlatformAds ads = Platform.getFactory().getAds();
		// A video needs the ads service and both NumProp[4] and NumProp[5] nonzero; otherwise the
		// level starts at once.
		if (ads != null && who.NumProp[4] != 0 && who.NumProp[5] != 0) {
			ads.showVideoAd("LevelStart");
		} else {
			_start_level__212(who);
		}
	}

	/** Draws the player's test segment (persistent slot 4, 1..8) and applies it. */
	public static void _initialize_segments_data__21(BasicSprite who) {
		Variables.global_intPersistent[4] = PRECISION + Indicators.genRandomPrecision(2, 8 * PRECISION);
		// Slot 4 is 1..8 units, so segment is 0..7; segment 5 (binary 101) switches on slots 101
		// and 103 only.
		int segment = Variables.global_intPersistent[4] / PRECISION - 1;
		// Each bit of the segment switches one kind of ad: banners, interstitials, rewarded videos
		Variables.global_intCloud[101] = (segment & 1) * PRECISION;
		Variables.global_intCloud[102] = (segment >> 1 & 1) * PRECISION;
		Variables.global_intCloud[103] = (segment >> 2 & 1) * PRECISION;
	}

	public static void _is_exist__105(BasicSprite who) {
		// The callers clear slot 54 before the scan and read 0 as "no dialog".
		Variables.global_intVolatile[54] = PRECISION;
	}

	/** Destroys the part whose owner id (NumProp[14]) is the given id. */
	public static void _kill__268(BasicSprite who, int id_andJustALongName) {
		if (who.NumProp[14] == id_andJustALongName) {
			Actions.destroySpriteDrawing(myManager, who, true);
		}
	}

	public static void _levelPressed__139(BasicSprite who) {
		Actions.setAnimationSequence(myManager, who, 34);
	}

	/** Sets the "mirrored" property (NumProp[1]); its change rule flips the sprite. */
	public static void _mirror__96(BasicSprite who, long on) {
		int oldValue = who.NumProp[1];
		who.NumProp[1] = (int) on;
		// Event 14 is raised only on a real change.
		if (oldValue != who.NumProp[1]) {
			myCanvas.variableChangedEvent(14, who);
		}
	}

	/** The tile's level becomes the player's level and the ad gate (type 212) starts it. */
	public static void _moveToLevel__139(BasicSprite who) {
		Variables.global_intPersistent[0] = who.NumProp[0];
		create(212, true, 0, 0);
	}

	/** World objects scroll left at the run speed (global slot 1) times their factor (NumProp[10]). */
	public static void _move__56(BasicSprite who, long on) {
		// Taken as long before scaling: a run speed of 14400 with factor 5760 gives 28800.
		long speed = (long) Variables.global_intVolatile[1] * who.NumProp[10] / PRECISION;
		Actions.setVelocityX(who, on == 0 ? 0 : (int) -speed);
	}

	/** Drifts left at global slot 24. */
	public static void _move__58(BasicSprite who, long on) {
		Actions.setVelocityX(who, on == 0 ? 0 : -Variables.global_intVolatile[24]);
	}

	public static void _move__76(BasicSprite who, long on) {
		Actions.setVelocityX(who, on == 0 ? 0 : -Variables.global_intVolatile[1]);
	}

	/** A player without a test segment gets one. */
	public static void _new_init__21(BasicSprite who) {
		if (Variables.global_intPersistent[4] == 0) {
			_initialize_segments_data__21(who);
		}
	}

	/**
	 * Places the next obstacle pattern (NumProp[15], one of 6..9 at random), with who as
	 * firstSprite, while the level has patterns left (NumProp[16]); after the last one the level
	 * controllers (group 64, NumProp[0]) are marked done. The preview room (global slot 14) has
	 * no end.
	 */
	public static void _next_obstacle__61(BasicSprite who) {
		// The preview room never ends; elsewhere every controller in group 64 is marked done.
		if (Variables.global_intVolatile[14] == 0 && who.NumProp[16] <= 0) {
			for (BasicSpriteLinkIterator i = GameManager.groupsArray[64].linkIterator(); i.hasNext(); ) {
				i.next().NumProp[0] = PRECISION;
			}
			return;
		}
		// Counted down before placing, so 3 units give three patterns, and the fourth call marks
		// the end.
		who.NumProp[16] -= PRECISION;
		who.NumProp[15] = 6 * PRECISION + Indicators.genRandomPrecision(1, 4 * PRECISION);
		BasicSprite savedFirstSprite = Variables.firstSprite;
		Variables.firstSprite = who;
		SubFunctions_1.__partialMethod7();
		Variables.firstSprite = savedFirstSprite;
	}

	/** The level clock (global slot 13) runs while the level plays; pipes whose time has come fire again. */
	public static void _onEnterFrame__115(BasicSprite who, int dt) {
		// Advances only while the world is not paused (slot 12) and the level runs (slot 2).
		if (Variables.global_intVolatile[12] != 0 || Variables.global_intVolatile[2] == 0) {
			return;
		}
		Variables.global_intVolatile[13] += dt;
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[148].linkIterator(); i.hasNext(); ) {
			BasicSprite pipe = i.next();
			// NumProp[4] arms the pipe for NumProp[3]; it fires every NumProp[2]
			if (GameManager.isVisibleToLogic(pipe) && pipe.NumProp[4] == PRECISION
					&& Variables.global_intVolatile[13] >= pipe.NumProp[3]) {
				_fire__148(pipe);
				// A NumProp[2] of 0 disarms the pipe after one shot.
				pipe.NumProp[3] = Variables.global_intVolatile[13] + pipe.NumProp[2];
				pipe.NumProp[4] = pipe.NumProp[2] > 0 ? PRECISION : 0;
			}
		}
	}

	/** An acorn: ten points, counted in NumProp[12]. */
	public static void _on_acorn_pickup__62(BasicSprite who) {
		who.NumProp[12] += PRECISION;
		addScore(10);
	}

	public static void _on_cactus__70(BasicSprite who) {
		Actions.setAnimationSequenceRunOnce(myManager, who, 5, true);
	}

	/** A bonus touched by the runner: fifty points, and it goes. */
	public static void _on_collsion__222(BasicSprite who) {
		addScore(50);
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	/**
	 * The runner's body hitbox hit something deadly: the world and the controls stop, and the
	 * runner goes with its hitboxes (its destroy rule leaves the falling body, type 83).
	 */
	public static void _on_death__72(BasicSprite who) {
		Variables.global_intVolatile[2] = 0;
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[56].linkIterator(); i.hasNext(); ) {
			_move__56(i.next(), 0);
		}
		_in_game_input__64(who, 0);
		// The dying body hitbox knows its runner through InstProp[3]; with none only the world
		// stops.
		BasicSprite runner = who.InstProp[3].retrieveFirstSprite();
		if (runner != null) {
			destroyAll(runner.InstProp[6]);
			destroyAll(runner.InstProp[8]);
			destroyAll(runner.InstProp[12]);
			Actions.destroySpriteDrawing(myManager, runner, true);
		}
	}

	/** Playscape has started (or failed to): the splash room goes on to the main menu, room 2. */
	public static void _on_done__12(BasicSprite who) {
		myCanvas.setNextLevel(2);
	}

	/** An egg in a nest: twenty points, counted in NumProp[13]. */
	public static void _on_egg_laying__62(BasicSprite who) {
		who.NumProp[13] += PRECISION;
		addScore(20);
	}

	/** Comes back in on the right. */
	public static void _on_exit_screen__58(BasicSprite who) {
		Actions.setPositionX(who, Indicators.getCanvasWidth(myCanvas));
	}

	/** A thrown haystack lands on floor and moves on with the world. */
	public static void _on_landing__87(BasicSprite who, int floor) {
		Actions.setPositionY(who, floor - Indicators.getSpriteHeight(who));
		Actions.setVelocityY(who, 0);
		Actions.setAccelerationY(who, 0);
		_move__56(who, Variables.global_intVolatile[12] == 0 ? PRECISION : 0);
	}

	/** The level is done: the next one is the player's level, and the level-complete dialog opens. */
	public static void _on_level_complete__62(BasicSprite who) {
		Variables.global_intVolatile[2] = 0;
		Variables.global_intPersistent[0] += PRECISION;
		Variables.savePersistentVariables();
		BasicSprite dialog = openDialog(Variables.global_intVolatile[62]);
		addButton(dialog, 104, YES_BUTTON, true);
		addButton(dialog, 104, NO_BUTTON, false);
	}

	/** The level-failed dialog: try again (type 213) or leave. */
	public static void _on_lvl_failed__105(BasicSprite who) {
		who.NumProp[0] = Variables.global_intVolatile[64];
		addButton(who, 213, 0, true);
		addButton(who, 104, NO_BUTTON, false);
	}

	/** Closes the dialog; declining any but the yes/no question also leaves for the main menu. */
	public static void _on_no__105(BasicSprite who) {
		// Slot 61 is the yes/no question kind, which stays in the current room.
		if (who.NumProp[0] != Variables.global_intVolatile[61]) {
			myCanvas.setNextLevel(Defines.MAIN_MENU_LEVEL);
		}
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	/** The game goes to the background: a pause request (type 6) pauses a running level. */
	public static void _on_pause__2(BasicSprite who) {
		create(6, true, 0, 0);
	}

	/** Keeps the velocity (NumProp[19], [20]) while paused and gives it back after. */
	public static void _on_pause__3(BasicSprite who, long on) {
		if (on != 0) {
			// Kept in NumProp[19] and [20]; a resume without an earlier pause restores whatever
			// they hold.
			who.NumProp[19] = Indicators.getSpriteVelocityX(who);
			who.NumProp[20] = Indicators.getSpriteVelocityY(who);
			Actions.setVelocity(who, 0, 0);
		} else {
			Actions.setVelocity(who, who.NumProp[19], who.NumProp[20]);
		}
	}

	/** Keeps the runner's vertical motion (NumProp[15], [16]) while paused and gives it back after. */
	public static void _on_pause__4(BasicSprite who, long on) {
		// Only vertical motion is kept and stopped; horizontal velocity is left as it is.
		if (on != 0) {
			who.NumProp[15] = Indicators.getSpriteVelocityY(who);
			who.NumProp[16] = Indicators.getSpriteAccelerationY(who);
			Actions.setVelocityY(who, 0);
			Actions.setAccelerationY(who, 0);
		} else {
			Actions.setVelocityY(who, who.NumProp[15]);
			Actions.setAccelerationY(who, who.NumProp[16]);
		}
		_sync_hb__4(who);
	}

	/** A coin: a point, five for a gold one (NumProp[0]); taken (NumProp[1]), it goes back to the pool. */
	public static void _on_pickup__92(BasicSprite who) {
		// _set_coin__61 clears the taken mark when the coin is reused.
		who.NumProp[1] = PRECISION;
		// Gold only when NumProp[0] is exactly one unit.
		addScore(who.NumProp[0] == PRECISION ? 5 : 1);
		Actions.playSoundAction(2, 92, 0, false);
		_save_for_recycling__92(who);
	}

	public static void _on_shuriken_collision__87(BasicSprite who) {
		Actions.setAnimationSequenceRunOnce(myManager, who, 5, true);
	}

	/** A shuriken cuts the cactus down. */
	public static void _on_shuriken_collision__89(BasicSprite who) {
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	public static void _on_touch_end__24(BasicSprite who) {
		Actions.setAnimationSequence(myManager, who, 3);
	}

	public static void _on_touch_start__24(BasicSprite who) {
		Actions.setAnimationSequence(myManager, who, 34);
	}

	/** The ad switches were set by hand: the test segment (persistent slot 4) follows them. */
	public static void _override_segments_data__21(BasicSprite who) {
		// The inverse of the bit split: 1, 0, 1 gives segment 5 and slot 4 6 units.
		int segment = Variables.global_intCloud[101] / PRECISION + 2 * (Variables.global_intCloud[102] / PRECISION)
				+ 4 * (Variables.global_intCloud[103] / PRECISION);
		Variables.global_intPersistent[4] = (segment + 1) * PRECISION;
	}

	public static void _play_impact_sound__83(BasicSprite who) {
		Actions.playSoundAction(3, 83, 0, false);
	}

	/**
	 * Moves the loading bar (NumProp[0]) to progress, 288000 being full; once full the loading
	 * room goes on to the room it loaded. roomToLoad is that room minus 1, precise.
	 */
	public static void _progressUpdate__1(BasicSprite who, int progress, int roomToLoad) {
		who.NumProp[0] = progress;
		// 288000 is 100 units, the full bar.
		if (progress >= 288000) {
			// A precise 8640 goes to room 4.
			myCanvas.setNextLevel(roomToLoad / PRECISION + 1);
		}
	}

	/** The Playscape indicator turns red: its start-up failed or timed out. */
	public static void _red__255(BasicSprite who) {
		Actions.setTint(who, 734400, 0, 0, 734400, false, 0);
	}

	/** A follower gone off the left comes back in on the right. */
	public static void _reset_position_by_head__99(BasicSprite who) {
		Actions.setPositionX(who, Indicators.getCanvasWidth(myCanvas));
	}

	/** Plays the level again. */
	public static void _restart_dlg__213(BasicSprite who) {
		myCanvas.setNextLevel(myCanvas.myCurrentLevel);
	}

	/** The pause dialog closes and the world and the runner move again (event 32 on group 64). */
	public static void _resume__105(BasicSprite who) {
		Variables.global_intVolatile[12] = 0;
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[4].linkIterator(); i.hasNext(); ) {
			BasicSprite runner = i.next();
			if (GameManager.isVisibleToLogic(runner)) {
				_on_pause__4(runner, 0);
			}
		}
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	public static void _save_for_recycle__144(BasicSprite who) {
		recycle(who, 32);
	}

	public static void _save_for_recycle__93(BasicSprite who) {
		recycle(who, 30);
	}

	public static void _save_for_recycling__91(BasicSprite who) {
		recycle(who, 26);
	}

	public static void _save_for_recycling__92(BasicSprite who) {
		recycle(who, 28);
	}

	public static void _select__139(BasicSprite who) {
		// 110 percent, 316800.
		Actions.setScale(who, FULL_SCALE * 11 / 10, FULL_SCALE * 11 / 10);
	}

	/** N acorns going up rise units per unit (NumProp[1]). */
	public static void _set_acorn_diagonal__61(BasicSprite who, int x, int y, long N, long rise) {
		for (int i = 0; i < N / PRECISION; i++) {
			// Rise is precise: a unit of 57600 and a rise of 1440 lift each acorn 28800 above the
			// one before; N of 7200 gives 2 acorns.
			spawn(who, 26, 91, x + i * who.NumProp[1], (int) (y - i * rise * who.NumProp[1] / PRECISION));
		}
	}

	/** The sparkle (type 227) of an acorn taken, centred on (x, y). */
	public static void _set_acorn_pickup__61(BasicSprite who, int x, int y) {
		BasicSprite sparkle = create(227, false, x, y);
		Actions.move(sparkle, -Indicators.getSpriteWidth(sparkle) / 2, -Indicators.getSpriteHeight(sparkle) / 2);
	}

	/** N acorns a unit (NumProp[1]) apart. */
	public static void _set_acorn_row__61(BasicSprite who, int x, int y, long N) {
		for (int i = 0; i < N / PRECISION; i++) {
			spawn(who, 26, 91, x + i * who.NumProp[1], y);
		}
	}

	/** A cactus standing on y; it kills the runner it touches. */
	public static void _set_cactus__61(BasicSprite who, int x, int y, long on_shelf, long fork_on_haystack, long fork_on_ground) {
		BasicSprite cactus = create(89, false, x, y);
		Actions.move(cactus, 0, -Indicators.getSpriteHeight(cactus));
	}

	/** A coin, gold or not (NumProp[0], its look set by the is_gold rule). */
	public static void _set_coin__61(BasicSprite who, int x, int y, long gold) {
		BasicSprite coin = spawn(who, 28, 92, x, y);
		coin.NumProp[1] = 0;
		// Event 15 runs only when gold changes; a reused coin otherwise keeps its look.
		if (coin.NumProp[0] != gold) {
			coin.NumProp[0] = (int) gold;
			myCanvas.variableChangedEvent(15, coin);
		}
	}

	/** N coins a unit (NumProp[1]) apart. */
	public static void _set_coins_row__61(BasicSprite who, int x, int y, long N, long gold) {
		for (int i = 0; i < N / PRECISION; i++) {
			_set_coin__61(who, x + i * who.NumProp[1], y, gold);
		}
	}

	/** The bar's fill (InstProp[3]) covers percent of it (288000 is all). */
	public static void _set_fill__14(BasicSprite who, long percent) {
		for (BasicSpriteLinkIterator i = who.InstProp[3].getSpriteIterator(); i.hasNext(); ) {
			// Only the width scales; the height stays at 100 percent.
			Actions.setScale(i.next(), (int) percent, FULL_SCALE);
		}
	}

	/** The bar's fill (InstProp[4]) covers percent of it (288000 is all). */
	public static void _set_fill__261(BasicSprite who, long percent) {
		for (BasicSpriteLinkIterator i = who.InstProp[4].getSpriteIterator(); i.hasNext(); ) {
			Actions.setScale(i.next(), (int) percent, FULL_SCALE);
		}
	}

	/** Gravity boost (NumProp[14]): an airborne runner falls NumProp[27] faster while it is on. */
	public static void _set_g_boost__4(BasicSprite who, long on) {
		who.NumProp[14] = (int) on;
		// Only an airborne runner takes the new fall at once; one on the ground gets it at its
		// next jump.
		if (who.NumProp[17] == PRECISION) {
			Actions.setAccelerationY(who, gravity() + (on != 0 ? who.NumProp[27] : 0));
			_sync_hb__4(who);
		}
	}

	/** N haystacks stacked on y, each NumProp[2] above the one below. */
	public static void _set_haystack_col__61(BasicSprite who, int x, int y, long N, long on_shelf) {
		for (int i = 0; i < N / PRECISION; i++) {
			// Stacked upward from y.
			haystack(who, x, y - i * who.NumProp[2]);
		}
	}

	/** N haystacks side by side on y, a unit (NumProp[1]) apart; the runner can land on them. */
	public static void _set_haystack_row__61(BasicSprite who, int x, int y, long N, long on_shelf) {
		for (int i = 0; i < N / PRECISION; i++) {
			haystack(who, x + i * who.NumProp[1], y);
		}
	}

	/** The intro's last step began now (NumProp[9]). */
	public static void _set_last_timer__47(BasicSprite who) {
		who.NumProp[9] = Indicators.getTotalTimeElapsed(myCanvas);
	}

	/** A nest standing on y, with the hitbox (type 81, group 95) in its bottom where eggs are laid. */
	public static void _set_nest__61(BasicSprite who, int x, int y) {
		BasicSprite nest = create(93, false, x, y);
		Actions.move(nest, 0, -Indicators.getSpriteHeight(nest));
		BasicSprite hitbox = create(81, true, x, y);
		Actions.move(hitbox, (Indicators.getSpriteWidth(nest) - Indicators.getSpriteWidth(hitbox)) / 2,
				-Indicators.getSpriteHeight(hitbox));
		hitbox.InstProp[1].addSprite(nest);
	}

	/** No rewarded video (failed, or skipped: type): the panel's texts say there is none. */
	public static void _set_no_video_layout__177(BasicSprite who, long type) {
		who.NumProp[3] = (int) type;
		if (who.myCanvasManager != null) {
			who.myCanvasManager.setText(5, MemorySupport.Strings.get().append(ResourceManager.Strings[149]), false);
			who.myCanvasManager.setText(6, MemorySupport.Strings.get().append(ResourceManager.Strings[150]), false);
		}
	}

	/**
	 * A pipe standing on y; it fires delay after it comes into view (event 15), then every
	 * delay_between (the level clock, _onEnterFrame__115).
	 */
	public static void _set_pipe__61(BasicSprite who, int x, int y, long delay, long times, long delay_between) {
		BasicSprite pipe = create(148, false, x, y);
		Actions.move(pipe, 0, -Indicators.getSpriteHeight(pipe));
		pipe.NumProp[1] = (int) delay;
		pipe.NumProp[2] = (int) delay_between;
	}

	/** A pit in the ground, N units (NumProp[1]) wider than two; a runner over it falls in. */
	public static void _set_pit__61(BasicSprite who, int x, long N) {
		// The pit sits 8 units above the ground line in slot 0.
		BasicSprite pit = create(122, true, x, Variables.global_intVolatile[0] - 8 * PRECISION);
		// N 2880 and a unit of 57600 give 172800; a pit sprite 86400 wide is then scaled to 200
		// percent.
		long width = (N + 2 * PRECISION) * who.NumProp[1] / PRECISION;
		Actions.setScale(pit, (int) (width * FULL_SCALE / Indicators.getSpriteWidth(pit)), FULL_SCALE);
	}

	public static void _set_pos_on_collision__83(BasicSprite who, int x, int y) {
		Actions.setPosition(who, x, y);
	}

	/** A shuriken flying at the runner along y. */
	public static void _set_shuriken__61(BasicSprite who, int x, int y) {
		shuriken(x, y);
	}

	/** The trigger (group 107) asking for the next pattern as it comes into view; x is from the pattern's start. */
	public static void _set_trigger__61(BasicSprite who, int x) {
		// x counts from the builder's NumProp[3].
		create(233, true, who.NumProp[3] + x, 0);
	}

	/**
	 * The intro (a part of who, InstProp[6]): the hero (type 147) in the middle of the
	 * screen plays its intro once; when that ends its rule marks the intro's last step.
	 */
	public static void _show_NINJA_CHICKEN_intro__47(BasicSprite who) {
		BasicSprite hero = create(147, false, Indicators.getScreenPositionX(), Indicators.getScreenPositionY());
		Actions.move(hero, (Indicators.getCanvasWidth(myCanvas) - Indicators.getSpriteWidth(hero)) / 2,
				(Indicators.getCanvasHeight(myCanvas) - Indicators.getSpriteHeight(hero)) / 2);
		Actions.setAnimationSequenceRunOnce(myManager, hero, 36, true);
		who.InstProp[6].addSprite(hero);
	}

	/** Its clock starts: the time it started (NumProp[1]). */
	public static void _start__16(BasicSprite who) {
		who.NumProp[1] = Indicators.getTotalTimeElapsed(myCanvas);
	}

	/** The ad gate has done its part: the level room. */
	public static void _start_level__212(BasicSprite who) {
		Actions.destroySpriteDrawing(myManager, who, true);
		myCanvas.setNextLevel(LEVEL_ROOM);
	}

	/** The runner's hitboxes go where it is, at their offsets, and move as it moves. */
	public static void _sync_hb__4(BasicSprite who) {
		syncHitboxes(who, who.InstProp[6]);
		syncHitboxes(who, who.InstProp[8]);
		syncHitboxes(who, who.InstProp[12]);
	}

	/** The haystack's hitboxes (InstProp[2], [4]) go with it. */
	public static void _sync_hb__87(BasicSprite who) {
		syncHitboxes(who, who.InstProp[2]);
		syncHitboxes(who, who.InstProp[4]);
	}

	/**
	 * Throws a haystack up and forward, with a landing hitbox (type 152, holding it in InstProp[1])
	 * that puts it down on the floor or on another haystack.
	 */
	public static void _throw_haystack__151(BasicSprite who) {
		int x = Indicators.getSpritePositionX(who);
		int y = Indicators.getSpritePositionY(who);
		BasicSprite haystack = create(87, false, x, y);
		BasicSprite landing = create(152, true, x, y);
		Actions.move(landing, 0, Indicators.getSpriteHeight(haystack) - Indicators.getSpriteHeight(landing));
		landing.InstProp[1].addSprite(haystack);
		// The haystack and its landing box get the same velocity and gravity, so they fly
		// together.
		Actions.setVelocity(haystack, -Variables.global_intVolatile[1], -Variables.global_intVolatile[11] / 2);
		Actions.setVelocity(landing, -Variables.global_intVolatile[1], -Variables.global_intVolatile[11] / 2);
		Actions.setAccelerationY(haystack, gravity());
		Actions.setAccelerationY(landing, gravity());
	}

	/** The banner shows while no dialog is open, and hides while one is. */
	public static void _trigger_banner__53(BasicSprite who, long on) {
		PlatformAds ads = Platform.getFactory().getAds();
		if (ads == null) {
			return;
		}
		if (on != 0) {
			ads.showBanner(0, null);
		} else {
			ads.hideBanner();
		}
	}

	/** The promotion was touched: its store page opens and it goes (its destroy rule starts the level). */
	public static void _trigger_touch__216(BasicSprite who) {
		Actions.openUrlAction(MemorySupport.Strings.get().append(Indicators.getPromotionUrl(who)));
		_destroy__216(who);
	}

	/** One more launch (cloud slot 2). */
	public static void _update_activation_on_game_launch__194(BasicSprite who) {
		Variables.global_intCloud[2] += PRECISION;
		_update_visual_display__194(who);
	}

	/** One more level completed (cloud slot 3); the player's score (cloud slot 5) goes up. */
	public static void _update_score_on_level_complete__194(BasicSprite who) {
		Variables.global_intCloud[3] += PRECISION;
		Variables.global_intCloud[5] += PRECISION;
		_update_visual_display__194(who);
	}

	/** One more level failed (cloud slot 4); the player's score (cloud slot 5) goes down. */
	public static void _update_score_on_level_failed__194(BasicSprite who) {
		Variables.global_intCloud[4] += PRECISION;
		Variables.global_intCloud[5] -= PRECISION;
		_update_visual_display__194(who);
	}

	/** The player is engaged (cloud slot 20) while the score reaches the bar (cloud slot 6). */
	public static void _update_user_state_according_to_current_score__194(BasicSprite who) {
		boolean engaged = Variables.global_intCloud[5] >= Variables.global_intCloud[6];
		Variables.global_intCloud[20] = engaged ? Variables.global_intVolatile[19] : Variables.global_intVolatile[20];
		_update_visual_display__194(who);
	}

	/** Shows the player's score and state. */
	public static void _update_visual_display__194(BasicSprite who) {
		if (who.myCanvasManager != null) {
			MutableString text = MemorySupport.Strings.get().append("Score ").appendPrecised(Variables.global_intCloud[5]);
			who.myCanvasManager.setText(0, text.append(" State ").appendPrecised(Variables.global_intCloud[20]), true);
		}
	}

	/**
	 * The yes/no question (query_type, NumProp[1]); while it is open no other one opens (slot 84).
	 * In its middle, one of its parts, the subscription checkbox (type 242, cloud slots 84, 85):
	 * the dialog's destroy rule reports the state when it differs from the one kept (NumProp[7]).
	 */
	public static void _yes_no_dlg__105(BasicSprite who, int query_type, long in_main_menu) {
		who.NumProp[0] = Variables.global_intVolatile[61];
		who.NumProp[1] = query_type;
		who.NumProp[3] = (int) in_main_menu;
		// The dialog's destroy rule clears slot 84 again
		who.NumProp[6] = PRECISION;
		// Slot 84 stays set until the dialog's destroy rule clears it.
		Variables.global_intVolatile[84] = PRECISION;
		if (in_main_menu != 0) {
			// Before the main menu's buttons (z 46080000), so that its own buttons take the taps
			Actions.setPositionZ(myManager, who, 46080000 + PRECISION, false);
		}
		addButton(who, 104, YES_BUTTON, true);
		addButton(who, 104, NO_BUTTON, false);
		// The value kept here is what the destroy rule compares against.
		who.NumProp[7] = Variables.global_intCloud[85];
		BasicSprite checkbox = create(242, false, 0, 0);
		Actions.setPosition(checkbox, Indicators.getSpritePositionX(who) + (Indicators.getSpriteWidth(who) - Indicators.getSpriteWidth(checkbox)) / 2,
				Indicators.getSpritePositionY(who) + (Indicators.getSpriteHeight(who) - Indicators.getSpriteHeight(checkbox)) / 2);
		Actions.setPositionZ(myManager, checkbox, Indicators.getSpritePositionZ(who) + PRECISION, false);
		who.InstProp[5].addSprite(checkbox);
	}

	// Timed tasks (Actions.addTimedTask), run by TimerEventHandler when they expire.

	/** Back in the main menu closes what the menu controller (group 19) opened (InstProp[1]). */
	public static void _timerTask__9(BasicSprite sprite) {
		// A sprite with no InstProp[1] has nothing to close.
		if (sprite.InstProp[1] != null) {
			destroyAll(sprite.InstProp[1]);
		}
	}

	/** The part shows once it has moved to its place. */
	public static void _timerTask__12(BasicSprite sprite) {
		Actions.setVisibility(sprite, true);
	}

	/** The fallen runner drops out of the screen (event 25 then ends the level). */
	public static void _timerTask__13(BasicSprite sprite) {
		Actions.setAccelerationY(sprite, gravity());
	}

	/** The music starts, at the volumes just restored. */
	public static void _timerTask__15(BasicSprite sprite) {
		Actions.playSoundAction(4, 26, 1, true);
	}

	/** The landing hitbox is armed once clear of the thrower. */
	public static void _timerTask__19(BasicSprite sprite) {
		sprite.NumProp[2] = PRECISION;
	}

	/** The splash of a runner lost in a pit has faded: the level-failed dialog. */
	public static void _timerTask__22(BasicSprite sprite) {
		Actions.destroySpriteDrawing(myManager, sprite, true);
		_on_lvl_failed__105(openDialog(Variables.global_intVolatile[64]));
	}

	/** Nothing to pause. */
	public static void _timerTask__24(BasicSprite sprite) {
		Actions.destroySpriteDrawing(myManager, sprite, true);
	}

	/** A running level pauses as its pause button would. */
	public static void _timerTask__25(BasicSprite sprite) {
		Actions.destroySpriteDrawing(myManager, sprite, true);
		BasicSprite button = first(52);
		if (button != null && Variables.global_intVolatile[12] == 0) {
			_Act__52(button);
		}
	}

	/** An idle button plays its wink again. */
	public static void _timerTask__28(BasicSprite sprite) {
		if (sprite.NumProp[0] == Variables.global_intVolatile[20]) {
			Actions.setAnimationSequenceRunOnce(myManager, sprite, 77, true);
		}
	}

	/** Shrunk to nothing, it goes. */
	public static void _timerTask__33(BasicSprite sprite) {
		Actions.destroySpriteDrawing(myManager, sprite, true);
	}

	/** The pop-up has grown to its size. */
	public static void _timerTask__38(BasicSprite sprite) {
		Actions.setScaleSpeed(sprite, 0, 0);
	}

	/** On iOS no Playscape start-up is awaited: the splash goes on as when it is done. */
	public static void _timerTask__40(BasicSprite sprite) {
		_on_done__12(sprite);
	}

	/** A full loading bar (NumProp[0]) goes on to the room it loaded. */
	public static void _timerTask__45(BasicSprite sprite) {
		// Only a full bar moves on.
		if (sprite.NumProp[0] >= 288000) {
			myCanvas.setNextLevel(myCanvas.myLevelToLoad);
		}
	}
}
