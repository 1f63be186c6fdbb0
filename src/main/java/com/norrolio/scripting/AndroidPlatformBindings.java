/*
 * Adds two functions to the platform table of the shared Lua state on register, and passes its
 * Context to the script ignition through getContext.
 */
package com.norrolio.scripting;

import android.content.Context;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.ZeroArgFunction;

import platforms.Android.GameApplication;

/**
 * platform.packageName() and platform.version() ("major.minor.build") describe the installed
 * game.
 */
public class AndroidPlatformBindings {

	private final AndroidLua mLua;
	private final Context mContext;

	public AndroidPlatformBindings(AndroidLua lua, Context context) {
		mLua = lua;
		mContext = context;
	}

	Context getContext() {
		return mContext;
	}

	void register() {
		mLua.register("platform", "packageName", new ZeroArgFunction() {
			@Override
			public LuaValue call() {
				// A null context yields nil rather than an exception.
				return mContext == null ? NIL : valueOf(mContext.getPackageName());
			}
		});
		mLua.register("platform", "version", new ZeroArgFunction() {
			@Override
			public LuaValue call() {
				// Read from GameApplication's static fields on each call; for example, 2, 5 and 31
				// give "2.5.31".
				return valueOf(GameApplication.sVersionMajor + "." + GameApplication.sVersionMinor + "."
						+ GameApplication.sVersionBuild);
			}
		});
	}
}
