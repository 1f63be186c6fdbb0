package com.norrolio.scripting;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

/**
 * Runs the Lua scripts shipped as assets under scripts/ (every *.lua, in name order; none is
 * required). They are loaded on first use, after the bindings are in the Lua state. A script may
 * define the globals onPause and onResume, and any function the game runs by name.
 */
public class AndroidScriptIgnition extends ScriptIgnitionAbstract {

	private static final String SCRIPTS_FOLDER = "scripts";

	private final AndroidLua mLua;
	private Context mContext;
	private boolean mLoaded;
	private int mScriptCount;

	public AndroidScriptIgnition(AndroidLua lua) {
		mLua = lua;
	}

	public synchronized void setGameEngingBindings(AndroidGameEngineBindings bindings) {
		// Bindings may also be registered after loading; they go into the same Lua state either
		// way.
		bindings.register();
	}

	public synchronized void setGlobalBindings(AndroidGlobalBindings bindings) {
		bindings.register();
	}

	public synchronized void setAnalyticsBindings(AndroidAnalyticsBindings bindings) {
		bindings.register();
	}

	public synchronized void setPlatformBindings(AndroidPlatformBindings bindings) {
		bindings.register();
		// Kept for ensureLoaded. Scripts are read only once a context is known, so setting it late
		// still loads them.
		mContext = bindings.getContext();
	}

	@Override
	public synchronized void onPause() {
		ensureLoaded();
		mLua.call("onPause");
	}

	@Override
	public synchronized void onResume() {
		ensureLoaded();
		mLua.call("onResume");
	}

	@Override
	public synchronized void gc() {
		ensureLoaded();
		if (mScriptCount > 0) {
			mLua.gc();
		}
	}

	@Override
	public synchronized boolean executeFunction(String name) {
		ensureLoaded();
		return mLua.call(name);
	}

	private void ensureLoaded() {
		// Without a context (the factory's context was never set) there are no assets to read.
		if (mLoaded || mContext == null) {
			return;
		}
		// Set before loading, so a failing script is not retried and the scripts loaded before it
		// stay loaded.
		mLoaded = true;
		AssetManager assets = mContext.getAssets();
		try {
			String[] names = assets.list(SCRIPTS_FOLDER);
			if (names == null) {
				return;
			}
			// Sorted so the load order is fixed; a later script can redefine an earlier one's
			// globals.
			Arrays.sort(names);
			for (String name : names) {
				if (name.endsWith(".lua")) {
					mLua.load(assets.open(SCRIPTS_FOLDER + "/" + name), SCRIPTS_FOLDER + "/" + name);
					mScriptCount++;
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read the scripts", e);
		}
	}
}
