package LorlaTro.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's state kept on the device (persistent and cloud slots, sound and music volume) goes
 * through the platform storage, which the application start opened on its private files.
 */
@RunWith(RobolectricTestRunner.class)
public class VariablesTest {

	@Test
	public void storedValuesComeBackWhenTheGameStartsAgainUntilReset() throws Exception {
		// 4 * 2880 differs from the default 2880 that the reset brings back.
		Variables.global_intPersistent[0] = 4 * 2880;
		Variables.global_intPersistent[6] = -7;
		Variables.global_intCloud[107] = 12345;
		// Volatile values are not stored, so after init this one reads 0.
		Variables.global_intVolatile[0] = 9;
		Variables.savePersistentVariables();
		Configuration.setSoundsVolume(25);
		Configuration.setMusicVolume(75);
		Configuration.storeConfiguration();

		// A new start: the values in memory are gone, the start loads them again.
		Variables.global_intPersistent[6] = 0;
		Variables.global_intCloud[107] = 0;
		Configuration.setSoundsVolume(100);
		Configuration.setMusicVolume(100);
		Variables.init();
		Configuration.loadConfiguration();

		assertEquals(4 * 2880, Variables.global_intPersistent[0]);
		assertEquals(-7, Variables.global_intPersistent[6]);
		assertEquals(12345, Variables.global_intCloud[107]);
		assertEquals(0, Variables.global_intVolatile[0]);
		assertEquals(25, Configuration.getSoundsVolume());
		assertEquals(75, Configuration.getMusicVolume());

		// After a reset a start gives the defaults again
		Variables.resetPersistentVariables();
		// Set after the reset, so the 0 below shows that init loads the reset value rather than
		// keeping what is in memory.
		Variables.global_intPersistent[6] = 7;
		Variables.init();
		assertEquals(2880, Variables.global_intPersistent[0]);
		assertEquals(0, Variables.global_intPersistent[6]);
	}
}
