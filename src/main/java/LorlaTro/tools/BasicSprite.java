package LorlaTro.tools;

import java.util.ArrayList;

import LorlaTro.events.GameManager;
import LorlaTro.events.PositionEventHandler;

import com.norrolio.render.MovableSprite;
import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.support.IPoolable;
import com.norrolio.support.MemorySupport;

import platforms.base.PromotionsManager;

/**
 * One live game object: an animatable (a PhysicalSprite with a MovableSprite, and a CanvasManager
 * when a canvas descriptor is given), a canvas-only sprite (a PhysicalSprite drawn by its
 * CanvasManager) or a controller (logic only, no PhysicalSprite). Sizes, positions and tints are
 * precise values (times Defines.PRECISION).
 */
public class BasicSprite implements IPoolable {

	private static final int NUM_PROPERTIES = 53;
	private static final int NUM_INSTANCE_PROPERTIES = 33;
	/** 255 * PRECISION, a full tint channel */
	private static final int FULL_CHANNEL = 734400;

	public int myUID = Defines.INVALID_SPRITE_NUMBER;
	public int mySpriteTypeId;
	public short[] myGroups;

	public int[] NumProp = new int[NUM_PROPERTIES];
	public SpriteCollection[] InstProp = new SpriteCollection[NUM_INSTANCE_PROPERTIES];

	public PhysicalSprite myPhysicalSprite;
	public CanvasManager myCanvasManager;
	public PositionEventHandler.PositionEventHandlerContext PositionContext;

	public BasicSpriteLink[] GameManagerLinks = new BasicSpriteLink[GameManager.SPRITE_NUM_LINKS];

	public boolean IsAttached;
	public boolean IsDying;
	public boolean isJustBorn;
	public boolean isOnRemovalList;
	public boolean isOnRemovalEventList;

	public int TintRed = FULL_CHANNEL;
	public int TintGreen = FULL_CHANNEL;
	public int TintBlue = FULL_CHANNEL;
	public int TintAlpha = FULL_CHANNEL;
	/** The tint packed as 0xAARRGGBB, kept in step with the four channels */
	public int A8R8G8B8 = 0xFFFFFFFF;

	/** The cross-promotion campaign shown on this sprite */
	public int myPromotionId = PromotionsManager.INVALID_CAMPAIGN_ID;

	private boolean myIsFrozen;

	// Group list links, myGroupLinks[i] for myGroups[i]
	private BasicSpriteLink[] myGroupLinks = new BasicSpriteLink[8];
	// Collections (other sprites' InstProp) that hold this sprite
	private final ArrayList<SpriteCollection> myCollections = new ArrayList<SpriteCollection>();

	// Tint fade: from the start channels to the target ones over a duration in precise ms
	private final int[] myTintStart = new int[4];
	private final int[] myTintTarget = new int[4];
	private final int[] myTintNow = new int[4];
	private long myTintDuration;
	private long myTintElapsed;

	public static BasicSprite CreateAnimatable(short[] groups, int typeId, int initialAnimation, int width, int height,
			int pivotX, int pivotY, int x, int y, int z, int[] canvasDescriptor, boolean isStatic) {
		BasicSprite sprite = create(groups, canvasDescriptor);
		MovableSprite movable = MemorySupport.Game.MovableSprites.get();
		movable.initMovableSprite(typeId, initialAnimation, sprite);
		sprite.initBody(movable, width, height, pivotX, pivotY, x, y, z, isStatic);
		// Only animatables get a type id; canvas-only sprites and controllers keep the 0 set by
		// resetToNew.
		sprite.mySpriteTypeId = typeId;
		return sprite;
	}

	public static BasicSprite CreateOnlyCanvas(short[] groups, int width, int height, int pivotX, int pivotY, int x,
			int y, int z, int[] canvasDescriptor, boolean isStatic) {
		BasicSprite sprite = create(groups, canvasDescriptor);
		sprite.initBody(null, width, height, pivotX, pivotY, x, y, z, isStatic);
		return sprite;
	}

	public static BasicSprite CreateController(short[] groups) {
		return create(groups, null);
	}

	private static BasicSprite create(short[] groups, int[] canvasDescriptor) {
		BasicSprite sprite = MemorySupport.Game.BasicSprites.get();
		// When the counter lands on INVALID_SPRITE_NUMBER it is bumped once more, so a live sprite
		// never carries the invalid id. This holds even after the int counter wraps round and ids
		// repeat.
		if (++Defines.SpriteCounter == Defines.INVALID_SPRITE_NUMBER) {
			++Defines.SpriteCounter;
		}
		sprite.myUID = Defines.SpriteCounter;
		sprite.myGroups = groups;
		// The link array only grows: a pooled sprite keeps a longer one, and the slots past
		// groups.length stay null from resetToNew.
		if (sprite.myGroupLinks.length < groups.length) {
			sprite.myGroupLinks = new BasicSpriteLink[groups.length];
		}
		if (canvasDescriptor != null) {
			sprite.myCanvasManager = MemorySupport.Game.CanvasManagers.get();
			sprite.myCanvasManager.init(canvasDescriptor);
		}
		return sprite;
	}

	private void initBody(MovableSprite movable, int width, int height, int pivotX, int pivotY, int x, int y, int z,
			boolean isStatic) {
		myPhysicalSprite = MemorySupport.Game.PhysicalSprites.get();
		myPhysicalSprite.initPhysicalSprite(movable, width, height, pivotX, pivotY, this, isStatic);
		myPhysicalSprite.PositionZ = z;
		myPhysicalSprite.setPositionPrecise(x, y);
	}

	public boolean isInGroup(short group) {
		for (int i = 0; i < myGroups.length; i++) {
			if (myGroups[i] == group) {
				return true;
			}
		}
		return false;
	}

	/** The node of this sprite in the member list of group, null when there is none. */
	public BasicSpriteLink getGroupLink(short group) {
		for (int i = 0; i < myGroups.length; i++) {
			if (myGroups[i] == group) {
				return myGroupLinks[i];
			}
		}
		return null;
	}

	/** Kept at the first occurrence of group, so a group listed twice leaves a null link behind. */
	public void setGroupLink(short group, BasicSpriteLink link) {
		for (int i = 0; i < myGroups.length; i++) {
			if (myGroups[i] == group) {
				myGroupLinks[i] = link;
				return;
			}
		}
	}

	public boolean isFrozen() {
		return myIsFrozen;
	}

	public void setFrozen(boolean frozen) {
		myIsFrozen = frozen;
	}

	/**
	 * Sets the tint channels (0..734400) at once, or fades to them over duration precise
	 * milliseconds when duration is positive.
	 */
	public void setTint(int red, int green, int blue, int alpha, long duration) {
		// The target is stored in both branches so that a fade can finish exactly on it.
		myTintTarget[0] = red;
		myTintTarget[1] = green;
		myTintTarget[2] = blue;
		myTintTarget[3] = alpha;
		if (duration > 0) {
			// A fade starts from the channels as they are now, so a fade that replaces another
			// carries on from where the first one stopped.
			myTintStart[0] = TintRed;
			myTintStart[1] = TintGreen;
			myTintStart[2] = TintBlue;
			myTintStart[3] = TintAlpha;
			myTintDuration = duration;
			myTintElapsed = 0;
		} else {
			myTintDuration = 0;
			applyTint(myTintTarget);
		}
	}

	private void applyTint(int[] channels) {
		TintRed = channels[0];
		TintGreen = channels[1];
		TintBlue = channels[2];
		TintAlpha = channels[3];
		A8R8G8B8 = (toByte(TintAlpha) << 24) | (toByte(TintRed) << 16) | (toByte(TintGreen) << 8) | toByte(TintBlue);
	}

	/**
	 * The value is clamped to 0..255 so that a channel outside 0..734400 cannot spill into the
	 * neighbouring bytes of A8R8G8B8.
	 */
	private static int toByte(int channel) {
		int value = Defines.unPrecise(channel);
		return value < 0 ? 0 : (value > 255 ? 255 : value);
	}

	/** Moves, scales and fades the sprite by timeElapsed milliseconds. */
	public void update(long timeElapsed) {
		if (myPhysicalSprite != null) {
			myPhysicalSprite.update(timeElapsed);
		}
		if (myTintDuration > 0) {
			// Scaled to precise ms to match myTintDuration. A 500 ms fade is 1440000; after 250
			// ms, elapsed is 720000, so red fading from 0 to 734400 is 367200.
			myTintElapsed += timeElapsed * Defines.PRECISION;
			// The last step snaps to the target, so no rounding remainder is left.
			if (myTintElapsed >= myTintDuration) {
				myTintDuration = 0;
				applyTint(myTintTarget);
			} else {
				for (int i = 0; i < 4; i++) {
					// The long product keeps the multiplication from overflowing, since 734400
					// times a few thousand precise ms is already past the int range.
					myTintNow[i] = myTintStart[i]
							+ (int) ((long) (myTintTarget[i] - myTintStart[i]) * myTintElapsed / myTintDuration);
				}
				applyTint(myTintNow);
			}
		}
	}

	void addedToCollection(SpriteCollection collection) {
		myCollections.add(collection);
	}

	void removedFromCollection(SpriteCollection collection) {
		myCollections.remove(collection);
	}

	/** Takes this sprite out of every SpriteCollection that holds it. */
	public void removeFromSpriteCollections() {
		for (int i = 0; i < myCollections.size(); i++) {
			myCollections.get(i).unlink(this);
		}
		myCollections.clear();
	}

	/**
	 * The parts (physical sprite, canvas, instance collections) are given back to their pools by
	 * GameManager.remove before the sprite itself; the position context is kept for reuse.
	 */
	@Override
	public void resetToNew() {
		myUID = Defines.INVALID_SPRITE_NUMBER;
		mySpriteTypeId = 0;
		myGroups = null;
		for (int i = 0; i < myGroupLinks.length; i++) {
			myGroupLinks[i] = null;
		}
		for (int i = 0; i < NumProp.length; i++) {
			NumProp[i] = 0;
		}
		for (int i = 0; i < InstProp.length; i++) {
			InstProp[i] = null;
		}
		for (int i = 0; i < GameManagerLinks.length; i++) {
			GameManagerLinks[i] = null;
		}
		myPhysicalSprite = null;
		myCanvasManager = null;
		IsAttached = false;
		IsDying = false;
		isJustBorn = false;
		isOnRemovalList = false;
		isOnRemovalEventList = false;
		myIsFrozen = false;
		myPromotionId = PromotionsManager.INVALID_CAMPAIGN_ID;
		// The sprite leaves the holding collections before it goes back to the pool, so no
		// InstProp keeps a reused sprite.
		removeFromSpriteCollections();
		myTintDuration = 0;
		// Duration 0 cancels any fade, and the full channels repack A8R8G8B8 to 0xFFFFFFFF, so a
		// reused sprite starts untinted.
		myTintTarget[0] = myTintTarget[1] = myTintTarget[2] = myTintTarget[3] = FULL_CHANNEL;
		applyTint(myTintTarget);
	}
}
