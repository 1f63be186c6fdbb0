package LorlaTro.tools;

import static org.junit.Assert.assertEquals;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;

import com.norrolio.render.Graphics;
import com.norrolio.render.Render;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefinesTest {

	/**
	 * Statics saved so tearDown can restore them for the tests that run after this one in the same
	 * process.
	 */
	private final int myWidth = AbstractCanvas.InternalWidth;
	private final int myHeight = AbstractCanvas.InternalHeight;
	private final Graphics myTarget = Defines.TargetGraphics;

	@After
	public void tearDown() {
		AbstractCanvas.InternalWidth = myWidth;
		AbstractCanvas.InternalHeight = myHeight;
		// Ratios are recomputed only when a width had been set before this test.
		if (myWidth > 0) {
			Defines.updateLogicalToInternalRatios();
		}
		Defines.TargetGraphics = myTarget;
	}

	@Test
	public void touchOnAnotherScreenSizeMapsToTheLogicalSpace() {
		// The game's one canvas; one made by an earlier test is kept
		if (BasicCanvas.getInstance() == null) {
			BasicCanvas.init(null);
		}
		// As the first room change does
		Defines.TargetGraphics = Render.getFactory().getGraphics();
		// A 1280 x 800 surface, against the 800 x 480 logical space
		BasicCanvas.getInstance().sizeChanged(1280, 800);

		// The touch path of platforms.Android.Canvas, then TouchEventHandler's mapping
		Defines.screenToInternal(1280, 800, 0, 0);
		// With zero offsets the internal coordinates equal the screen ones.
		assertEquals(1280, Defines.TransformedCoords[0]);
		assertEquals(800, Defines.TransformedCoords[1]);
		// 1280 x 800 internal maps onto 800 x 480 logical, a scale of 0.625 across and 0.6 down,
		// in PRECISION units.
		assertEquals(800 * Defines.PRECISION, Defines.internalToLogicalX(Defines.TransformedCoords[0]));
		assertEquals(480 * Defines.PRECISION, Defines.internalToLogicalY(Defines.TransformedCoords[1]));

		Defines.screenToInternal(320, 100, 0, 0);
		// 320 * 0.625 = 200 and 100 * 0.6 = 60.
		assertEquals(200 * Defines.PRECISION, Defines.internalToLogicalX(Defines.TransformedCoords[0]));
		assertEquals(60 * Defines.PRECISION, Defines.internalToLogicalY(Defines.TransformedCoords[1]));
		// and back, as backgrounds are placed
		assertEquals(320, Defines.logicalToInternalX(200 * Defines.PRECISION, false));
		assertEquals(100, Defines.logicalToInternalY(60 * Defines.PRECISION, false));
	}
}
