package com.norrolio.scripting;

import LorlaTro.BasicCanvas;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.ZeroArgFunction;

/**
 * engine.currentLevel() gives the current room (-1 before the game runs);
 * engine.setNextLevel(room) asks the game to change room, as the game's own rules do.
 */
public class AndroidGameEngineBindings {

	private final AndroidLua mLua;

	public AndroidGameEngineBindings(AndroidLua lua) {
		mLua = lua;
	}

	void register() {
		mLua.register("engine", "currentLevel", new ZeroArgFunction() {
			@Override
			public LuaValue call() {
				BasicCanvas canvas = BasicCanvas.getInstance();
				return valueOf(canvas == null ? -1 : canvas.myCurrentLevel);
			}
		});
		mLua.register("engine", "setNextLevel", new OneArgFunction() {
			@Override
			public LuaValue call(LuaValue room) {
				BasicCanvas canvas = BasicCanvas.getInstance();
				if (canvas != null) {
					// checkint raises a Lua error for a non-numeric room. Without a canvas the
					// call does nothing.
					canvas.setNextLevel(room.checkint());
				}
				return NONE;
			}
		});
	}
}
