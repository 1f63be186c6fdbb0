package com.norrolio.scripting;

import android.util.Log;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;

/**
 * Globals for scripts: log(text) writes text to the Android log under the tag "Lua".
 */
public class AndroidGlobalBindings {

	private final AndroidLua mLua;

	public AndroidGlobalBindings(AndroidLua lua) {
		mLua = lua;
	}

	void register() {
		mLua.register(null, "log", new OneArgFunction() {
			@Override
			public LuaValue call(LuaValue text) {
				// tojstring accepts any value, so logging nil or a table raises no error.
				Log.i("Lua", text.tojstring());
				return NONE;
			}
		});
	}
}
