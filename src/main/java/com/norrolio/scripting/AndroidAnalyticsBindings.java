/*
 * Installs the analytics table's function in the shared AndroidLua state when register is called.
 */
package com.norrolio.scripting;

import com.norrolio.platform.Platform;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.OneArgFunction;

/**
 * analytics.reportPageView(path) reports a page view through the platform analytics.
 */
public class AndroidAnalyticsBindings {

	private final AndroidLua mLua;

	public AndroidAnalyticsBindings(AndroidLua lua) {
		mLua = lua;
	}

	void register() {
		mLua.register("analytics", "reportPageView", new OneArgFunction() {
			@Override
			public LuaValue call(LuaValue path) {
				// checkjstring raises a Lua error for an argument that is neither a string nor a
				// number, before anything is reported.
				Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(path.checkjstring());
				return NONE;
			}
		});
	}
}
