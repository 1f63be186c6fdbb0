/*
 * Checks that a pool whose newObject builds MutableStrings gives back the same object on the next
 * get after recycle, and that this object comes back empty (length 0) rather than still holding
 * "Level 12".
 */
package LorlaTro.tools.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.norrolio.support.MutableString;

import org.junit.Test;

public class AbstractObjectPoolTest {

	@Test
	public void recycledObjectsComeBackReset() {
		AbstractObjectPool<MutableString> pool = new AbstractObjectPool<MutableString>(4) {
			@Override
			protected MutableString newObject() {
				return new MutableString();
			}
		};
		MutableString text = pool.get();
		text.append("Level ").append(12);
		assertEquals("Level 12", text.toString());
		pool.recycle(text);
		MutableString again = pool.get();
		assertSame(text, again);
		assertEquals(0, again.length());
	}
}
