package LorlaTro.events;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.zorder.FixedPointZCollection;

import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.GenericIterator;

@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

	private GameManager myManager;

	@Before
	public void setUp() {
		// The canvas builds the manager and the handlers its remove reaches; no surface is needed
		// until the loop starts
		if (BasicCanvas.getInstance() == null) {
			BasicCanvas.init(null);
		}
		myManager = GameManager.getInstance();
		myManager.removeAll();
	}

	@After
	public void tearDown() {
		myManager.removeAll();
	}

	private BasicSprite append(int z) {
		return myManager.append(BasicSprite.CreateOnlyCanvas(new short[] {0}, 2880, 2880, 0, 0, 0, 0, z, null, false));
	}

	private static BasicSprite[] drawOrder(FixedPointZCollection sprites) {
		// The array grows by one per sprite; the scenes here hold only a few.
		BasicSprite[] seen = new BasicSprite[0];
		for (GenericIterator<BasicSprite> i = sprites.backToFrontIterator(); i.hasNext();) {
			BasicSprite[] more = new BasicSprite[seen.length + 1];
			System.arraycopy(seen, 0, more, 0, seen.length);
			more[seen.length] = i.next();
			seen = more;
		}
		return seen;
	}

	@Test
	public void setPositionZReordersTheSceneAndMovesPopUpsOverIt() {
		BasicSprite a = append(2880);
		BasicSprite b = append(2 * 2880);
		BasicSprite c = append(3 * 2880);
		assertArrayEquals(new BasicSprite[] {a, b, c}, drawOrder(myManager.mySprites));

		// z 0 is below a's PRECISION, so c is drawn first.
		Actions.setPositionZ(myManager, c, 0, false);
		assertArrayEquals(new BasicSprite[] {c, a, b}, drawOrder(myManager.mySprites));

		// A pop-up is drawn after every normal sprite whatever its z, and comes back when it stops being one
		Actions.setPositionZ(myManager, c, 0, true);
		assertArrayEquals(new BasicSprite[] {a, b}, drawOrder(myManager.mySprites));
		assertArrayEquals(new BasicSprite[] {c}, drawOrder(myManager.myOverlaySprites));
		// 5 * 2880 is above b's 2 * 2880, so c is drawn last.
		Actions.setPositionZ(myManager, c, 5 * 2880, false);
		assertArrayEquals(new BasicSprite[] {a, b, c}, drawOrder(myManager.mySprites));
		assertEquals(0, drawOrder(myManager.myOverlaySprites).length);

		myManager.remove(a);
		assertArrayEquals(new BasicSprite[] {b, c}, drawOrder(myManager.mySprites));
	}

	@Test
	public void aSpriteBornThisFrameIsHiddenFromDefaultLogicUntilTheNextUpdate() {
		BasicSprite sprite = append(2880);
		// A sprite appended in this frame is not visible to logic until the manager's next update.
		assertFalse(GameManager.isVisibleToLogic(sprite));
		// the pause event and the other calls that turn the filter off reach it at once
		assertTrue(GameManager.isVisibleToLogic(sprite, false));

		myManager.update(0);
		assertTrue(GameManager.isVisibleToLogic(sprite));
	}

	@Test
	public void aGroupListedTwiceIsReportedWhenTheSpriteLeaves() {
		// Group 15 keeps a member list (CONST_FLAG_TARGET) and nothing else
		short group = 15;
		// CONST_FLAG_HAS_CREATE is masked out so that only the member-list flag remains to
		// compare.
		assertEquals(GameManager.CONST_FLAG_TARGET, GameManager.groupsFlags[group] & ~GameManager.CONST_FLAG_HAS_CREATE);
		BasicSprite sprite = myManager.append(BasicSprite.CreateController(new short[] {group, group}));
		try {
			myManager.remove(sprite);
			fail("a group reached twice must be reported");
		} catch (RuntimeException e) {
			assertEquals("Diamond inheritance detected in group: 15", e.getMessage());
		}
		// The sprite ends detached even though remove threw.
		assertFalse(sprite.IsAttached);
		// The group's list still holds the first node; take it out so that other tests find it empty
		for (BasicSpriteLink link = GameManager.groupsArray[group].frontLink(); link != null; link = link.next) {
			if (link.object == sprite) {
				GameManager.groupsArray[group].unlink(link);
			}
		}
	}
}
