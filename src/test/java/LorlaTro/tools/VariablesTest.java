package LorlaTro.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VariablesTest {

	@Test
	public void persistentSlotsSurviveARestartUntilReset() {
		// The application has run Variables.init() on an empty device: the defaults
		assertEquals(2880, Variables.global_intPersistent[0]);
		Variables.global_intPersistent[0] = 3 * 2880;
		Variables.global_intPersistent[6] = -5;
		Variables.savePersistentVariables();
		Variables.global_intPersistent[6] = 7;
		Variables.global_intVolatile[0] = 9;

		// A restart takes the defaults, then what the device kept
		Variables.init();
		assertEquals(3 * 2880, Variables.global_intPersistent[0]);
		assertEquals(-5, Variables.global_intPersistent[6]);
		assertEquals(0, Variables.global_intVolatile[0]);

		Variables.resetPersistentVariables();
		Variables.global_intPersistent[6] = 7;
		Variables.init();
		assertEquals(2880, Variables.global_intPersistent[0]);
		assertEquals(0, Variables.global_intPersistent[6]);
	}
}
