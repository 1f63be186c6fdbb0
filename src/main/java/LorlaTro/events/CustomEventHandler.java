package LorlaTro.events;

import java.util.HashMap;

import LorlaTro.BasicCanvas;
import LorlaTro.SubFunctions_1;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

/**
 * The game's custom events: one static handler per event and sprite group, named
 * _<event>__<group>. "who" is the sprite the event runs on. Numeric arguments are precise
 * (2880 = 1); the callers also put each argument in customEventArgs under its name.
 */
public class CustomEventHandler {

	/** Named arguments of the custom event being called, precise values. */
	public static class CustomEventArgs {
		private final HashMap<String, Long> myValues = new HashMap<String, Long>();

		public void put(String name, long value) {
			myValues.put(name, value);
		}
	}

	public static final CustomEventArgs customEventArgs = new CustomEventArgs();

	private static final int PRECISION = 2880;

	private static BasicCanvas myCanvas;
	private static GameManager myManager;

	// Made once while the canvas is built, before BasicCanvas.Canvas is set.
	public CustomEventHandler(BasicCanvas canvas, GameManager manager) {
		myCanvas = canvas;
		myManager = manager;
	}

	/** Elapsed share t/T as a precise fraction, 0..2880. */
	private static long progress(int t, int T) {
		if (T <= 0 || t >= T) {
			return PRECISION;
		}
		return t <= 0 ? 0 : (long) t * PRECISION / T;
	}

	public static void _Act__52(BasicSprite who) { }
	public static void _Act__54(BasicSprite who) { }
	public static void _Act__67(BasicSprite who) { }
	public static void _CloseAll__17(BasicSprite who) { }
	public static void _CreateHitboxes__4(BasicSprite who) { }
	public static void _CreateParts__269(BasicSprite who) { }
	public static void _FadeOut__272(BasicSprite who, int id_andJustALongName) { }
	public static void _Fall__4(BasicSprite who) { }
	public static void _GetID__269(BasicSprite who) { }
	public static void _Init__215(BasicSprite who) { }
	public static void _Init__60(BasicSprite who) { }
	public static void _Jump__4(BasicSprite who, long on) { }
	public static void _Lay_Egg__4(BasicSprite who, int nest_floor) { }
	public static void _Show__269(BasicSprite who, int id_andJustALongName, int x_someXValue, int y_someXValue) { }
	public static void _Slide__4(BasicSprite who, long on) { }
	public static void _Start__269(BasicSprite who, int id_andJustALongName) { }
	public static void _Start__272(BasicSprite who) { }
	public static void _Stop__4(BasicSprite who) { }
	public static void _WhatsPlayScape__17(BasicSprite who) { }
	public static void _acorn__26(BasicSprite who) { }
	public static void _act__188(BasicSprite who) { }
	public static void _act__189(BasicSprite who) { }
	public static void _ads_lottery__18(BasicSprite who) { }
	public static void _after_displayed_success__212(BasicSprite who) { }
	public static void _blink__50(BasicSprite who) { }
	public static void _blink__51(BasicSprite who) { }
	public static void _bonus_level_set__177(BasicSprite who) { }
	public static void _buildLevelSelection__44(BasicSprite who, long worldID) { }
	public static void _button__26(BasicSprite who) { }
	public static void _calc_time_elapsed_since__5(BasicSprite who, int h, int s) { }
	public static void _checkState__139(BasicSprite who) { }
	public static void _close__47(BasicSprite who) { }
	public static void _correct_owner_pos__112(BasicSprite who) { }
	public static void _deal_with_user_that_updated_the_game__110(BasicSprite who) { }
	public static void _deselect__139(BasicSprite who) { }

	public static void _destroy__216(BasicSprite who) {
		Actions.destroySpriteDrawing(myManager, who, true);
	}

	public static void _destroy_all__254(BasicSprite who) { }

	/** Moves who along X from x0 by dist, t of T elapsed, slow at the start. */
	public static void _ease_in__258(BasicSprite who, int t, int x0, int T, int dist) {
		long p = progress(t, T);
		Actions.setPositionX(who, (int) (x0 + dist * p / PRECISION * p / PRECISION));
	}

	/** Moves who along X from x0 by dist, t of T elapsed, slow at the end. */
	public static void _ease_out__258(BasicSprite who, int t, int x0, int T, int dist) {
		long p = progress(t, T);
		Actions.setPositionX(who, (int) (x0 + dist * p / PRECISION * (2 * PRECISION - p) / PRECISION));
	}

	public static void _fire__148(BasicSprite who) { }
	public static void _fly_away__4(BasicSprite who) { }

	/** The Playscape indicator turns green: its start-up succeeded. */
	public static void _green__255(BasicSprite who) {
		Actions.setTint(who, 0, 734400, 0, 734400, false, 0);
	}

	public static void _in_game_input__64(BasicSprite who, long on) { }
	public static void _initAnimation__137(BasicSprite who) { }
	public static void _initMoveLevelObjects__44(BasicSprite who) { }
	public static void _init__1(BasicSprite who) { }
	public static void _init__10(BasicSprite who) { }
	public static void _init__137(BasicSprite who) { }
	public static void _init__186(BasicSprite who) { }
	public static void _init__47(BasicSprite who) { }
	public static void _init__59(BasicSprite who) { }
	public static void _init__62(BasicSprite who) { }
	public static void _init__65(BasicSprite who) { }
	public static void _init_globals__64(BasicSprite who) { }
	public static void _init_lvl__64(BasicSprite who) { }
	public static void _initialize__212(BasicSprite who) { }
	public static void _initialize_segments_data__21(BasicSprite who) { }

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

	public static void _levelPressed__139(BasicSprite who) { }

	/** Sets the "mirrored" property (NumProp[1]); its change rule flips the sprite. */
	public static void _mirror__96(BasicSprite who, long on) {
		int oldValue = who.NumProp[1];
		who.NumProp[1] = (int) on;
		if (oldValue != who.NumProp[1]) {
			myCanvas.variableChangedEvent(14, who);
		}
	}

	public static void _moveToLevel__139(BasicSprite who) { }
	public static void _move__56(BasicSprite who, long on) { }
	public static void _move__58(BasicSprite who, long on) { }
	public static void _move__76(BasicSprite who, long on) { }
	public static void _new_init__21(BasicSprite who) { }

	/** Places the obstacle pattern chosen by NumProp[15], with who as firstSprite. */
	public static void _next_obstacle__61(BasicSprite who) {
		BasicSprite savedFirstSprite = Variables.firstSprite;
		Variables.firstSprite = who;
		SubFunctions_1.__partialMethod7();
		Variables.firstSprite = savedFirstSprite;
	}

	public static void _onEnterFrame__115(BasicSprite who, int dt) { }
	public static void _on_acorn_pickup__62(BasicSprite who) { }
	public static void _on_cactus__70(BasicSprite who) { }
	public static void _on_collsion__222(BasicSprite who) { }
	public static void _on_death__72(BasicSprite who) { }

	/** Playscape has started (or failed to): the splash room goes on to the main menu, room 2. */
	public static void _on_done__12(BasicSprite who) {
		myCanvas.setNextLevel(2);
	}

	public static void _on_egg_laying__62(BasicSprite who) { }
	public static void _on_exit_screen__58(BasicSprite who) { }
	public static void _on_landing__87(BasicSprite who, int floor) { }
	public static void _on_level_complete__62(BasicSprite who) { }
	public static void _on_lvl_failed__105(BasicSprite who) { }
	public static void _on_no__105(BasicSprite who) { }
	public static void _on_pause__2(BasicSprite who) { }
	public static void _on_pause__3(BasicSprite who, long on) { }
	public static void _on_pause__4(BasicSprite who, long on) { }
	public static void _on_pickup__92(BasicSprite who) { }
	public static void _on_shuriken_collision__87(BasicSprite who) { }
	public static void _on_shuriken_collision__89(BasicSprite who) { }
	public static void _on_touch_end__24(BasicSprite who) { }
	public static void _on_touch_start__24(BasicSprite who) { }
	public static void _override_segments_data__21(BasicSprite who) { }
	public static void _play_impact_sound__83(BasicSprite who) { }

	/**
	 * Moves the loading bar (NumProp[0]) to progress, 288000 being full; once full the loading
	 * room goes on to the room it loaded. roomToLoad is that room minus 1, precise.
	 */
	public static void _progressUpdate__1(BasicSprite who, int progress, int roomToLoad) {
		who.NumProp[0] = progress;
		if (progress >= 288000) {
			myCanvas.setNextLevel(roomToLoad / PRECISION + 1);
		}
	}

	/** The Playscape indicator turns red: its start-up failed or timed out. */
	public static void _red__255(BasicSprite who) {
		Actions.setTint(who, 734400, 0, 0, 734400, false, 0);
	}

	public static void _reset_position_by_head__99(BasicSprite who) { }
	public static void _restart_dlg__213(BasicSprite who) { }
	public static void _resume__105(BasicSprite who) { }
	public static void _save_for_recycle__144(BasicSprite who) { }
	public static void _save_for_recycle__93(BasicSprite who) { }
	public static void _save_for_recycling__91(BasicSprite who) { }
	public static void _save_for_recycling__92(BasicSprite who) { }
	public static void _select__139(BasicSprite who) { }
	public static void _set_acorn_diagonal__61(BasicSprite who, int x, int y, long N, long rise) { }
	public static void _set_acorn_pickup__61(BasicSprite who, int x, int y) { }
	public static void _set_acorn_row__61(BasicSprite who, int x, int y, long N) { }
	public static void _set_cactus__61(BasicSprite who, int x, int y, long on_shelf, long fork_on_haystack, long fork_on_ground) { }
	public static void _set_coin__61(BasicSprite who, int x, int y, long gold) { }
	public static void _set_coins_row__61(BasicSprite who, int x, int y, long N, long gold) { }
	public static void _set_fill__14(BasicSprite who, long percent) { }
	public static void _set_fill__261(BasicSprite who, long percent_75744) { }
	public static void _set_g_boost__4(BasicSprite who, long on) { }
	public static void _set_haystack_col__61(BasicSprite who, int x, int y, long N, long on_shelf) { }
	public static void _set_haystack_row__61(BasicSprite who, int x, int y, long N, long on_shelf) { }
	public static void _set_last_timer__47(BasicSprite who) { }
	public static void _set_nest__61(BasicSprite who, int x, int y) { }
	public static void _set_no_video_layout__177(BasicSprite who, long type) { }
	public static void _set_pipe__61(BasicSprite who, int x, int y, long delay, long times, long delay_between) { }
	public static void _set_pit__61(BasicSprite who, int x, long N) { }

	public static void _set_pos_on_collision__83(BasicSprite who, int x, int y) {
		Actions.setPosition(who, x, y);
	}

	public static void _set_shuriken__61(BasicSprite who, int x, int y) { }
	public static void _set_trigger__61(BasicSprite who, int x) { }
	public static void _show_NINJA_CHICKEN_intro__47(BasicSprite who) { }
	public static void _start__16(BasicSprite who) { }
	public static void _start_level__212(BasicSprite who) { }
	public static void _sync_hb__4(BasicSprite who) { }
	public static void _sync_hb__87(BasicSprite who) { }
	public static void _throw_haystack__151(BasicSprite who) { }
	public static void _trigger_banner__53(BasicSprite who, long on) { }
	public static void _trigger_touch__216(BasicSprite who) { }
	public static void _update_activation_on_game_launch__194(BasicSprite who) { }
	public static void _update_score_on_level_complete__194(BasicSprite who) { }
	public static void _update_score_on_level_failed__194(BasicSprite who) { }
	public static void _update_user_state_according_to_current_score__194(BasicSprite who) { }
	public static void _update_visual_display__194(BasicSprite who) { }
	public static void _yes_no_dlg__105(BasicSprite who, int query_type, long in_main_menu) { }

	// Timed tasks (Actions.addTimedTask), run by TimerEventHandler when they expire.
	public static void _timerTask__9(BasicSprite sprite) { }
	public static void _timerTask__12(BasicSprite sprite) { }
	public static void _timerTask__13(BasicSprite sprite) { }
	public static void _timerTask__15(BasicSprite sprite) { }
	public static void _timerTask__19(BasicSprite sprite) { }
	public static void _timerTask__22(BasicSprite sprite) { }
	public static void _timerTask__24(BasicSprite sprite) { }
	public static void _timerTask__25(BasicSprite sprite) { }
	public static void _timerTask__28(BasicSprite sprite) { }
	public static void _timerTask__33(BasicSprite sprite) { }
	public static void _timerTask__38(BasicSprite sprite) { }
	public static void _timerTask__40(BasicSprite sprite) { }
	public static void _timerTask__45(BasicSprite sprite) { }
}
