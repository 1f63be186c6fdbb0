package LorlaTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.OrientedBox;

@RunWith(RobolectricTestRunner.class)
public class LevelInitDataTest {

	/**
	 * Precise units per pixel, so a place of 442 px is 442 * 2880 = 1272960 units.
	 */
	private static final int P = 2880;

	private GameManager myManager;

	@Before
	public void setUp() {
		// The canvas builds the manager and the factory; no surface is needed until the loop starts
		if (BasicCanvas.getInstance() == null) {
			BasicCanvas.init(null);
		}
		myManager = GameManager.getInstance();
		// The manager is one shared instance, so each test starts from an empty scene and leaves
		// one behind.
		myManager.removeAll();
	}

	@After
	public void tearDown() {
		myManager.removeAll();
	}

	/** The box of a sprite's canvas item at its place, as the canvas parameters set it. */
	private static OrientedBox item(BasicSprite sprite, int index) {
		// A fresh box is filled for each call, so two calls in one assert never share a result.
		return sprite.myPhysicalSprite.getHitbox(new OrientedBox(), 0, index);
	}

	@Test
	public void roomRecordsBecomeSpritesOfTheirTableRows() {
		// Room 0: controllers 1 and 2, then canvas 8 at (342, 400) px; the origin is in precise units
		BasicSprite[] sprites = LevelInitData.createObjects(Variables.__arraylevelsShort[0], 100 * P, 10 * P);
		assertEquals(3, sprites.length);

		BasicSprite controller = sprites[0];
		assertNull(controller.myPhysicalSprite);
		assertEquals(1, controller.mySpriteTypeId);
		assertSame(Variables.__arraydataShort[169], controller.myGroups);
		// Group 1 keeps a member list and starts its properties
		assertNotNull(controller.getGroupLink((short) 1));
		assertEquals(7200000, controller.NumProp[2]);
		assertNotNull(controller.InstProp[7]);

		BasicSprite canvas = sprites[2];
		assertEquals(8, canvas.mySpriteTypeId);
		assertArrayEquals(new short[] {8}, canvas.myGroups);
		// The record's 342 px plus the origin's 100 px gives 442 px; 400 plus 10 gives 410 px.
		assertEquals(442 * P, canvas.myPhysicalSprite.LogicalBox.Location.X);
		assertEquals(410 * P, canvas.myPhysicalSprite.LogicalBox.Location.Y);
		// 334080 is 116 px, and 46080 below is 16 px.
		assertEquals(334080, canvas.myPhysicalSprite.LogicalBox.Size.Width);
		// Its init parameters make every item cover the sprite's box
		assertEquals(442 * P, item(canvas, 6).Location.X);
		assertEquals(334080, item(canvas, 6).Size.Width);
		assertEquals(46080, item(canvas, 6).Size.Height);

		// Type 103 writes two texts: its parameters lay items 2 and 3 one above the other
		BasicSprite texts = LevelInitData.Instance.createCanvasOnlySprite(103, 0, 0, 0, true, true);
		assertArrayEquals(new short[] {103}, texts.myGroups);
		assertEquals(144000, texts.myPhysicalSprite.LogicalBox.Size.Height);
		assertEquals(0, item(texts, 2).Location.Y);
		// 72000 is 25 px; the two items of 25 px fill the sprite's 144000 (50 px) height.
		assertEquals(72000, item(texts, 2).Size.Height);
		assertEquals(72000, item(texts, 3).Location.Y);
		assertEquals(72000, item(texts, 3).Size.Height);
		// Without the init actions the items keep the plain descriptor
		BasicSprite plain = LevelInitData.Instance.createCanvasOnlySprite(103, 0, 0, 0, true, false);
		assertEquals(0, item(plain, 3).Size.Height);
	}

	@Test
	public void aRecordOfUnknownKindIsRefused() {
		// Kinds are 0 controller, 2 canvas and 3 animatable
		try {
			// The first value is the kind; 1 is none of the kinds the reader accepts.
			LevelInitData.createObjects(new short[] {1, 1, 8, 0, 0, 0, 0, 1}, 0, 0);
			fail("kind 1 must be refused");
		} catch (RuntimeException e) {
			assertEquals("Error: Invalid sprite collection definition", e.getMessage());
		}
		// A refused record leaves nothing in the update vector.
		assertEquals(0, myManager.myUpdateVector.getSize());
	}
}
