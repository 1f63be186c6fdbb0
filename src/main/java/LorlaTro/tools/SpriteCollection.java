package LorlaTro.tools;

import LorlaTro.tools.java.AbstractObjectPool;

import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteList;
import com.norrolio.support.IPoolable;

/**
 * Unordered set of sprites held in an instance property (BasicSprite.InstProp). Each member knows
 * the collections that hold it, so a removed sprite leaves all of them.
 */
public class SpriteCollection implements IPoolable {

	/**
	 * One pool serves all collections. resetToNew empties a collection before it is reused.
	 */
	public static final AbstractObjectPool<SpriteCollection> Pool = new AbstractObjectPool<SpriteCollection>() {
		@Override
		protected SpriteCollection newObject() {
			return new SpriteCollection();
		}
	};

	private final BasicSpriteList mySprites = new BasicSpriteList(8);

	/** A sprite already in the collection is not added again. */
	public void addSprite(BasicSprite sprite) {
		// The search is linear, so adding costs the size of the set.
		if (find(sprite) == null) {
			mySprites.pushBack(sprite);
			sprite.addedToCollection(this);
		}
	}

	public void remove(BasicSprite sprite) {
		// The sprite is told only when it was a member.
		if (unlink(sprite)) {
			sprite.removedFromCollection(this);
		}
	}

	public void clear() {
		// Every member is told before the list empties. Empty links are skipped.
		for (BasicSpriteLink link = mySprites.frontLink(); link != null; link = link.next) {
			if (link.object != null) {
				link.object.removedFromCollection(this);
			}
		}
		mySprites.clear();
	}

	/** Drops sprite from the set without touching its list of collections. */
	boolean unlink(BasicSprite sprite) {
		BasicSpriteLink link = find(sprite);
		if (link == null) {
			return false;
		}
		mySprites.unlink(link);
		return true;
	}

	private BasicSpriteLink find(BasicSprite sprite) {
		for (BasicSpriteLink link = mySprites.frontLink(); link != null; link = link.next) {
			if (link.object == sprite) {
				return link;
			}
		}
		return null;
	}

	public BasicSpriteLinkIterator getSpriteIterator() {
		return mySprites.linkIterator();
	}

	/** The first sprite added that is still in the set, or null when it is empty. */
	public BasicSprite retrieveFirstSprite() {
		return mySprites.front();
	}

	/** Members that are attached to the game and not dying. */
	public int countValidSprites() {
		int count = 0;
		for (BasicSpriteLink link = mySprites.frontLink(); link != null; link = link.next) {
			BasicSprite sprite = link.object;
			if (sprite != null && sprite.IsAttached && !sprite.IsDying) {
				count++;
			}
		}
		return count;
	}

	@Override
	public void resetToNew() {
		clear();
	}
}
