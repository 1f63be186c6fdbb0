package platforms.Android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersistenceStorageTest {

	@Test
	public void storedBytesComeBackUntilRemoved() throws Exception {
		PersistenceStorage.setContext(RuntimeEnvironment.getApplication());
		assertFalse(PersistenceStorage.isExists("slot"));
		assertNull(PersistenceStorage.get("slot"));

		PersistenceStorage.set("slot", new byte[] {1, 2, 3});
		PersistenceStorage.set("slot", new byte[] {4, 5});
		assertTrue(PersistenceStorage.isExists("slot"));
		assertArrayEquals(new byte[] {4, 5}, PersistenceStorage.get("slot"));

		PersistenceStorage.remove("slot");
		assertFalse(PersistenceStorage.isExists("slot"));
	}
}
