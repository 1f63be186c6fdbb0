package com.norrolio.scripting;

import java.io.IOException;
import java.io.InputStream;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.JsePlatform;

/**
 * One Lua state (LuaJ, Lua 5.2) shared by the script ignition and all bindings.
 */
public class AndroidLua {

	private final Globals mGlobals = JsePlatform.standardGlobals();

	/**
	 * Sets name to fn in the global table named table, made on first use; a null table sets a
	 * global.
	 */
	void register(String table, String name, LuaValue fn) {
		if (table == null) {
			mGlobals.set(name, fn);
			return;
		}
		LuaValue t = mGlobals.get(table);
		if (!t.istable()) {
			// A global of the same name that is not a table is replaced.
			t = new LuaTable();
			mGlobals.set(table, t);
		}
		t.set(name, fn);
	}

	/**
	 * Compiles a Lua source chunk and runs it, so the globals it defines become callable.
	 */
	void load(InputStream in, String chunkName) throws IOException {
		try {
			// The "@" prefix marks the chunk name as a file name in error messages. Mode "t"
			// accepts text source only.
			mGlobals.load(in, "@" + chunkName, "t", mGlobals).call();
		} finally {
			// Closed even when compiling or running the chunk fails.
			in.close();
		}
	}

	boolean call(String function) {
		LuaValue fn = mGlobals.get(function);
		if (!fn.isfunction()) {
			return false;
		}
		fn.call();
		return true;
	}

	void gc() {
		mGlobals.get("collectgarbage").call();
	}
}
