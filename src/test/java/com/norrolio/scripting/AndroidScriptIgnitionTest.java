package com.norrolio.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrolio.platform.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game runs script functions by name through the factory's ignition. The game ships no script
 * (there is no assets/scripts, and tests read only the packaged assets), so the function run here
 * is the global log that the factory's bindings put into the same Lua state.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidScriptIgnitionTest {

	@Test
	public void aFunctionOfTheLuaStateRunsByName() {
		ScriptIgnitionAbstract scripts = Platform.getFactory().getScriptIgnition();

		// True when the named function exists in the Lua state.
		assertTrue(scripts.executeFunction("log"));
		// Exactly one line under the "Lua" tag.
		assertEquals(1, ShadowLog.getLogsForTag("Lua").size());
		// log(nil), as it is called without arguments
		assertEquals("nil", ShadowLog.getLogsForTag("Lua").get(0).msg);

		// An unknown name returns false and runs nothing, so no new log line appears.
		assertFalse(scripts.executeFunction("ExecuteScriptAction_Level_End_PSAUX7"));
		assertEquals(1, ShadowLog.getLogsForTag("Lua").size());
	}
}
