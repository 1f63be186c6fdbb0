/*
 * Runs the per-frame collision reactions between fixed pairs of sprite groups and supplies the
 * pair-matching and pooling hooks the collision runtime calls back into. `update` first advances
 * the occurrence tracker. It then runs one handler per group pair, but only when that pair's first
 * group may run logic and both groups have members, and finally empties the per-frame hitbox
 * cache. Each handler builds a pooled `CollisionPair` key for every visible sprite pairing and
 * asks the tracker for its state, and the tracker calls `isOccurring` to test the hitboxes. The
 * handlers pass sprites to the scripted actions through the shared `Variables` fields, so the
 * order in which they run matters.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.CollisionOccurrenceStrategy;
import com.norrolio.runtime.CollisionOccurringTracker;
import com.norrolio.runtime.CollisionPairPool;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.HitboxPairPool;
import com.norrolio.runtime.HitboxState;
import com.norrolio.runtime.HitboxStateEntry;
import com.norrolio.support.CollisionPairMemoryStrategy;
import com.norrolio.support.HitboxPairMemoryStrategy;
import com.norrolio.support.IPoolable;

/**
 * Handles collision events between the bounding boxes of sprite groups
 */
public final class CollisionEventHandler implements IUpdatable, CollisionOccurrenceStrategy,
    	HitboxPairMemoryStrategy, CollisionPairMemoryStrategy {

	// Shared scratch state used while iterating a sprite's bound collection
	private static BasicSpriteLinkIterator spriteIterator;
	private static SpriteCollection spriteCollection;
	/**
	 * Holds `Variables.groupElementIndex` while a loop over a sprite's `InstProp` collection
	 * overwrites it, so the value seen before the loop is put back afterwards. Every handler
	 * shares it, as they share the two scratch fields above.
	 */
	private static BasicSprite savedGroupElement;

	/**
	 * Built eagerly when the class is initialised, so the field initialisers below, including the
	 * `GameManager` and `BasicCanvas` reads, run at that moment.
	 */
	private static final CollisionEventHandler sInstance = new CollisionEventHandler();
		
	/**
	 * The two boxes are reused output buffers handed to `getHitbox`, so a hitbox test fills
	 * existing objects and builds no new ones.
	 */
	private final OrientedBox myTempBox1 = new OrientedBox();
	private final OrientedBox myTempBox2 = new OrientedBox();
	/**
	 * Reused lookup key for the hitbox cache, refilled with `set` before each lookup and then
	 * passed to `put`.
	 */
	private final HitboxPair checkPair = new HitboxPair();
	/**
	 * The one reusable key every handler fills through `getTempPair`, so each call overwrites the
	 * pair returned by the previous call.
	 */
	private final CollisionPair myTempPair = new CollisionPair();
	/**
	 * Caches hitbox-pair results for the current update. It gets this object as its
	 * `HitboxPairMemoryStrategy`, whose `duplicate` copies a `HitboxPair` into a pooled instance.
	 */
	private HitboxState myHitboxesState = new HitboxState(100, 75, this);
	/**
	 * Given this object twice: once as the `CollisionOccurrenceStrategy` whose `isOccurring` runs
	 * the actual hitbox or pixel test, and once as the `CollisionPairMemoryStrategy` that copies
	 * and recycles pairs.
	 */
	private final CollisionOccurringTracker myTracker = new CollisionOccurringTracker(this, this);
	/**
	 * Pool behind `duplicate(CollisionPair)` and `release(CollisionPair)`.
	 */
	private final CollisionPairPool myCollisionPairPool = new CollisionPairPool();
	private final HitboxPairPool myHitboxPairPool = new HitboxPairPool();
	
	/**
	 * Both values are read once, when the singleton is built. Every handler shadows them with
	 * locals read from `BasicCanvas.Canvas` on each call.
	 */
	private GameManager myManager = GameManager.getInstance();
	private BasicCanvas myCanvas = BasicCanvas.Canvas;
	
    /**
     * Runs the tracker first, so that occurrence states are current before any handler reads them.
     * Handlers run in a fixed order, and a later handler sees the `Variables` and sprite
     * properties an earlier one changed in the same frame.
     */
    @Override
    public void update(long timeElapsed) {
    	myTracker.update(timeElapsed);

    	// Each guard calls `canRunLogic` on the group whose sprites the handler walks in its outer
    	// loop. It also skips the handler when either group is empty, since a nested loop over an
    	// empty group could find no pairs.
    	GameManager gameManager = GameManager.getInstance();
    	if (gameManager.canRunLogic(72) && GameManager.groupsArray[63].getSize() > 0
    			&& GameManager.groupsArray[72].getSize() > 0) {
    		handleCollision_72_63_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(72) && GameManager.groupsArray[150].getSize() > 0
    			&& GameManager.groupsArray[72].getSize() > 0) {
    		handleCollision_72_150_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(91) && GameManager.groupsArray[77].getSize() > 0
    			&& GameManager.groupsArray[91].getSize() > 0) {
    		handleCollision_91_77_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(92) && GameManager.groupsArray[77].getSize() > 0
    			&& GameManager.groupsArray[92].getSize() > 0) {
    		handleCollision_92_77_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(112) && GameManager.groupsArray[75].getSize() > 0
    			&& GameManager.groupsArray[112].getSize() > 0) {
    		handleCollision_112_75_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(112) && GameManager.groupsArray[66].getSize() > 0
    			&& GameManager.groupsArray[112].getSize() > 0) {
    		handleCollision_112_66_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(112) && GameManager.groupsArray[95].getSize() > 0
    			&& GameManager.groupsArray[112].getSize() > 0) {
    		handleCollision_112_95_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(152) && GameManager.groupsArray[87].getSize() > 0
    			&& GameManager.groupsArray[152].getSize() > 0) {
    		handleCollision_152_87_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(164) && GameManager.groupsArray[87].getSize() > 0
    			&& GameManager.groupsArray[164].getSize() > 0) {
    		handleCollision_164_87_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(164) && GameManager.groupsArray[89].getSize() > 0
    			&& GameManager.groupsArray[164].getSize() > 0) {
    		handleCollision_164_89_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(222) && GameManager.groupsArray[112].getSize() > 0
    			&& GameManager.groupsArray[222].getSize() > 0) {
    		handleCollision_222_112_boundingbox_boundingbox();
    	}
    	if (gameManager.canRunLogic(222) && GameManager.groupsArray[72].getSize() > 0
    			&& GameManager.groupsArray[222].getSize() > 0) {
    		handleCollision_222_72_boundingbox_boundingbox();
    	}
    	// The hitbox cache is emptied after every handler has run, so a result computed in this
    	// update is never reused in the next one.
    	clearHitboxesCache();
    }

    /**
     * Always reports not frozen, and `setFrozen` ignores its argument, so this updater cannot be
     * paused through this interface.
     */
    @Override
    public boolean isFrozen() {
    	return false;
	}
    
    @Override
    public void setFrozen(boolean frozen) {
	}

	/**
	 * The opening steps of every handler in this class are the same. The handler walks every pair
	 * of sprites visible to logic, one from each group, skipping a sprite paired with itself. It
	 * also skips a pair whose two sprites are both dying while the manager is flushing destroyed
	 * events. It then gets the pair's state from the tracker, and only state 1 runs the pair's
	 * actions.
	 */
	public void handleCollision_72_63_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[72].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				// The current pair is published through the static `Variables` fields, so that the
				// scripted actions called below read the same two sprites.
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[63].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							// Resolution 0 is not 1, so `getTempPair` keeps the index -3 as given,
							// and `set` stores -1 for both hitbox ids. Because the resolution is
							// not 3 either, `isOccurring` tests this pair with the hitbox path and
							// the cache.
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							// While destroyed events are flushed, any nonzero state is remapped.
							// If neither sprite is dying, or the state is already 4, it becomes 0.
							// Otherwise it becomes 4. For example, state 1 with only the first
							// sprite dying becomes 4, so the state-1 actions do not run.
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								// The property value is narrowed through `long` to `int` before it
								// is compared with the other `global_intVolatile` slots below.
								Variables.global_intVolatile[4] = (int) (long) Variables.secondSprite.NumProp[21];
								BasicSpriteLinkIterator resetIterator = GameManager.groupsArray[4].linkIterator();
								while (resetIterator.hasNext()) {
									BasicSprite resetSprite = resetIterator.next();
									if (GameManager.isVisibleToLogic(resetSprite)) {
										Variables.groupElementIndex = resetSprite;
										Variables.groupElementIndex.NumProp[0] = 0;
									}
								}
								// This block runs only when the value just read equals one of the
								// slots at index 5, 45 or 46.
								if (Variables.global_intVolatile[4] == Variables.global_intVolatile[5]
										|| Variables.global_intVolatile[4] == Variables.global_intVolatile[45]
										|| Variables.global_intVolatile[4] == Variables.global_intVolatile[46]) {
									// The test passes when the second sprite is higher on screen,
									// meaning its Y is smaller, and the first sprite's right edge
									// is past the second's horizontal midpoint. The factor
									// 2880/5760 halves the width. For example, with the second
									// sprite at X 1000 and width 400 the midpoint is 1200, and a
									// first sprite at X 900 with width 400 has its right edge at
									// 1300, so the test passes.
									if (Indicators.getSpritePositionY(Variables.secondSprite)
											< Indicators.getSpritePositionY(Variables.firstSprite)
											&& (long) Indicators.getSpritePositionX(Variables.firstSprite)
											+ Indicators.getSpriteWidth(Variables.firstSprite)
											> Indicators.getSpritePositionX(Variables.secondSprite)
											+ 2880L * Indicators.getSpriteWidth(Variables.secondSprite) / 5760L) {
										BasicSpriteLinkIterator floorIterator = GameManager.groupsArray[4].linkIterator();
										while (floorIterator.hasNext()) {
											BasicSprite floorSprite = floorIterator.next();
											if (GameManager.isVisibleToLogic(floorSprite)) {
												Variables.groupElementIndex = floorSprite;
												// Stores the second sprite's bottom edge less 54720,
												// computed in `long` and then cast to `int`.
												Variables.groupElementIndex.NumProp[1] = (int) (Indicators.getSpritePositionY(Variables.secondSprite)
														+ Indicators.getSpriteHeight(Variables.secondSprite) - 54720L);
											}
										}
										// The three remaps are tested in sequence against the
										// value as already changed. So if slot 35 happens to equal
										// slot 46 or slot 45, a value first remapped from slot 5
										// can be remapped again.
										if (Variables.global_intVolatile[4] == Variables.global_intVolatile[5]) {
											Variables.global_intVolatile[4] = Variables.global_intVolatile[35];
										}
										if (Variables.global_intVolatile[4] == Variables.global_intVolatile[46]) {
											Variables.global_intVolatile[4] = Variables.global_intVolatile[53];
										}
										if (Variables.global_intVolatile[4] == Variables.global_intVolatile[45]) {
											Variables.global_intVolatile[4] = Variables.global_intVolatile[56];
										}
									} else {
										BasicSpriteLinkIterator positionIterator = GameManager.groupsArray[4].linkIterator();
										while (positionIterator.hasNext()) {
											BasicSprite positionSprite = positionIterator.next();
											if (GameManager.isVisibleToLogic(positionSprite)) {
												Variables.groupElementIndex = positionSprite;
												Variables.groupElementIndex.NumProp[2] = Indicators.getSpritePositionX(Variables.secondSprite);
											}
										}
									}
								}
								// This test also catches a value just remapped from slot 5 in the
								// block above, so that case writes the same floor value into
								// `NumProp[1]` a second time.
								if (Variables.global_intVolatile[4] == Variables.global_intVolatile[35]) {
									BasicSpriteLinkIterator baseIterator = GameManager.groupsArray[4].linkIterator();
									while (baseIterator.hasNext()) {
										BasicSprite baseSprite = baseIterator.next();
										if (GameManager.isVisibleToLogic(baseSprite)) {
											Variables.groupElementIndex = baseSprite;
											Variables.groupElementIndex.NumProp[1] = (int) (Indicators.getSpritePositionY(Variables.secondSprite)
													+ Indicators.getSpriteHeight(Variables.secondSprite) - 54720L);
										}
									}
								}
								if (Variables.global_intVolatile[4] == Variables.global_intVolatile[7]) {
									BasicSpriteLinkIterator sideIterator = GameManager.groupsArray[4].linkIterator();
									while (sideIterator.hasNext()) {
										BasicSprite sideSprite = sideIterator.next();
										if (GameManager.isVisibleToLogic(sideSprite)) {
											Variables.groupElementIndex = sideSprite;
											Variables.groupElementIndex.NumProp[2] = Indicators.getSpritePositionX(Variables.secondSprite);
										}
									}
								}
								// Runs for every state-1 contact, whichever branch ran above. It
								// copies the second sprite's vertical velocity to each visible
								// sprite of group 4.
								BasicSpriteLinkIterator velocityIterator = GameManager.groupsArray[4].linkIterator();
								while (velocityIterator.hasNext()) {
									BasicSprite velocitySprite = velocityIterator.next();
									if (GameManager.isVisibleToLogic(velocitySprite)) {
										Variables.groupElementIndex = velocitySprite;
										Actions.setVelocityY(Variables.groupElementIndex,
												Indicators.getSpriteVelocityY(Variables.secondSprite) + 0);
									}
								}
								// The death event comes after all the group 4 updates, so the
								// event sees the properties already written.
								CustomEventHandler._on_death__72(Variables.firstSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses the pair-walking and state logic described for the first handler.
	 */
	public void handleCollision_72_150_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[72].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[150].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								// The slot at index 4 is set from slot 36 here without any test,
								// unlike the first handler.
								Variables.global_intVolatile[4] = Variables.global_intVolatile[36];
								BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[4].linkIterator();
								while (groupIterator.hasNext()) {
									BasicSprite groupSprite = groupIterator.next();
									if (GameManager.isVisibleToLogic(groupSprite)) {
										Variables.groupElementIndex = groupSprite;
										Variables.groupElementIndex.NumProp[0] = 0;
										Variables.groupElementIndex.NumProp[2] = Indicators.getSpritePositionX(Variables.secondSprite);
										// Reads the first sprite of the second sprite's
										// `InstProp[1]` collection, using 0 for both Y and X when
										// the collection has no first sprite. Each value calls
										// `retrieveFirstSprite` again rather than storing it.
										Variables.groupElementIndex.NumProp[3] = Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite() == null ? 0
												: Indicators.getSpritePositionY(Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite());
										Variables.groupElementIndex.NumProp[4] = Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite() == null ? 0
												: Indicators.getSpritePositionX(Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite());
										Actions.setVelocityX(Variables.groupElementIndex,
												Indicators.getSpriteVelocityX(Variables.secondSprite) + 0);
									}
								}
								// As in the first handler, the death event runs after every group
								// 4 sprite has been updated.
								CustomEventHandler._on_death__72(Variables.firstSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * On a state-1 contact this handler runs three group-wide custom events in a set order, then
	 * recycles the first sprite last.
	 */
	public void handleCollision_91_77_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[91].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[77].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								// Each loop sets `Variables.groupElementIndex` to the sprite it
								// passes to the event and does not put the earlier value back
								// afterwards.
								BasicSpriteLinkIterator acornIterator = GameManager.groupsArray[26].linkIterator();
								while (acornIterator.hasNext()) {
									BasicSprite acornSprite = acornIterator.next();
									if (GameManager.isVisibleToLogic(acornSprite)) {
										Variables.groupElementIndex = acornSprite;
										CustomEventHandler._acorn__26(Variables.groupElementIndex);
									}
								}
								BasicSpriteLinkIterator pickupIterator = GameManager.groupsArray[62].linkIterator();
								while (pickupIterator.hasNext()) {
									BasicSprite pickupSprite = pickupIterator.next();
									if (GameManager.isVisibleToLogic(pickupSprite)) {
										Variables.groupElementIndex = pickupSprite;
										CustomEventHandler._on_acorn_pickup__62(Variables.groupElementIndex);
									}
								}
								BasicSpriteLinkIterator setPickupIterator = GameManager.groupsArray[61].linkIterator();
								while (setPickupIterator.hasNext()) {
									BasicSprite setPickupSprite = setPickupIterator.next();
									if (GameManager.isVisibleToLogic(setPickupSprite)) {
										Variables.groupElementIndex = setPickupSprite;
										// The same centre values are written into
										// `customEventArgs` and passed as arguments. The factor
										// 2880/5760 halves the size, so a sprite at X 100 with
										// width 40 gives 120. The `long` division truncates, so an
										// odd width drops the half.
										CustomEventHandler.customEventArgs.put("x",
												(int) (Indicators.getSpritePositionX(Variables.firstSprite)
												+ 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
										CustomEventHandler.customEventArgs.put("y",
												(int) (Indicators.getSpritePositionY(Variables.firstSprite)
												+ 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
										CustomEventHandler._set_acorn_pickup__61(Variables.groupElementIndex,
												(int) (Indicators.getSpritePositionX(Variables.firstSprite)
												+ 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L),
												(int) (Indicators.getSpritePositionY(Variables.firstSprite)
												+ 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
									}
								}
								// Called after the group loops, with the first sprite still held
								// in `Variables.firstSprite`.
								CustomEventHandler._save_for_recycling__91(Variables.firstSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses the shared pair logic. The pickup event fires only for a state-1 contact whose first
	 * sprite has `NumProp[1]` equal to 0.
	 */
	public void handleCollision_92_77_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[92].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[77].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1 && Variables.firstSprite.NumProp[1] == 0L) {
								CustomEventHandler._on_pickup__92(Variables.firstSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * On a state-1 contact this handler resets the slot at index 4 and group 4, stops groups 56
	 * and 58, and then sends `_Fall__4` to the sprites in the first sprite's `InstProp[3]`
	 * collection.
	 */
	public void handleCollision_112_75_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[112].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[75].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								Variables.global_intVolatile[4] = Variables.global_intVolatile[7];
								BasicSpriteLinkIterator resetIterator = GameManager.groupsArray[4].linkIterator();
								while (resetIterator.hasNext()) {
									BasicSprite resetSprite = resetIterator.next();
									if (GameManager.isVisibleToLogic(resetSprite)) {
										Variables.groupElementIndex = resetSprite;
										Variables.groupElementIndex.NumProp[0] = 0;
									}
								}
								// The slot at index 2 is cleared before the group 56 move events
								// run.
								Variables.global_intVolatile[2] = 0;
								BasicSpriteLinkIterator moveIterator = GameManager.groupsArray[56].linkIterator();
								while (moveIterator.hasNext()) {
									BasicSprite moveSprite = moveIterator.next();
									if (GameManager.isVisibleToLogic(moveSprite)) {
										Variables.groupElementIndex = moveSprite;
										// The value placed under "on" matches the argument passed
										// directly to `_move__56`.
										CustomEventHandler.customEventArgs.put("on", 0L);
										CustomEventHandler._move__56(Variables.groupElementIndex, 0L);
									}
								}
								BasicSpriteLinkIterator velocityIterator = GameManager.groupsArray[58].linkIterator();
								while (velocityIterator.hasNext()) {
									BasicSprite velocitySprite = velocityIterator.next();
									if (GameManager.isVisibleToLogic(velocitySprite)) {
										Variables.groupElementIndex = velocitySprite;
										Actions.setVelocityX(Variables.groupElementIndex, 0);
									}
								}
								// The value saved here is whatever the group 58 loop left in
								// `groupElementIndex`. That is its last visible sprite, or the
								// earlier value if none was visible.
								savedGroupElement = Variables.groupElementIndex;
								spriteCollection = Variables.firstSprite.InstProp[3];
								spriteIterator = spriteCollection.getSpriteIterator();
								while (spriteIterator.hasNext()) {
									Variables.groupElementIndex = spriteIterator.next();
									if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
										CustomEventHandler._Fall__4(Variables.groupElementIndex);
									}
								}
								// Restoring the value stops the loop's last sprite from leaking
								// into later handlers that read `groupElementIndex`.
								Variables.groupElementIndex = savedGroupElement;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Attaches and detaches second-group sprites against the first sprite. State 1 adds the second
	 * sprite to the first sprite's `InstProp[1]` and tags it with `NumProp[14]` equal to 2880.
	 * State 4 undoes this only for sprites carrying that tag, so a pair never attached is never
	 * detached.
	 */
	public void handleCollision_112_66_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[112].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[66].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								// A state-1 contact adds the second sprite again each time it
								// occurs. Whether a duplicate is kept depends on
								// `SpriteCollection`.
								spriteCollection = Variables.firstSprite.InstProp[1];
								spriteCollection.addSprite(Variables.secondSprite);
								Variables.secondSprite.NumProp[14] = 2880;
								// Landing runs only while the first sprite moves down and the
								// first sprite of its `InstProp[3]` has `NumProp[17]` equal to
								// 2880. An empty collection reads as 0 and skips the landing.
								// Later in this branch `NumProp[17]` is cleared to 0, and the
								// detach branch below sets it back to 2880, so a sprite lands at
								// most once per attachment.
								if (Indicators.getSpriteVelocityY(Variables.firstSprite) > 0L
										&& (Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null ? 0L
										: Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[17]) == 2880L) {
									// Places the first sprite so that its top is the second
									// sprite's Y, less its own height, plus 5760. With the second
									// at Y 10000 and the first 3000 tall, the first moves to Y
									// 12760.
									Actions.setPositionY(Variables.firstSprite,
											(int) ((long) Indicators.getSpritePositionY(Variables.secondSprite)
											- Indicators.getSpriteHeight(Variables.firstSprite) + 5760L));
									Actions.setVelocityY(Variables.firstSprite, 0);
									// Each loop over `InstProp[3]` saves and restores
									// `groupElementIndex`. The loops run in sequence: zero the
									// vertical velocity, zero the acceleration, correct the owner
									// position, then clear `NumProp[17]`.
									savedGroupElement = Variables.groupElementIndex;
									spriteCollection = Variables.firstSprite.InstProp[3];
									spriteIterator = spriteCollection.getSpriteIterator();
									while (spriteIterator.hasNext()) {
										Variables.groupElementIndex = spriteIterator.next();
										if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
											Actions.setVelocityY(Variables.groupElementIndex, 0);
										}
									}
									Variables.groupElementIndex = savedGroupElement;
									Actions.setAccelerationY(Variables.firstSprite, 0);
									savedGroupElement = Variables.groupElementIndex;
									spriteCollection = Variables.firstSprite.InstProp[3];
									spriteIterator = spriteCollection.getSpriteIterator();
									while (spriteIterator.hasNext()) {
										Variables.groupElementIndex = spriteIterator.next();
										if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
											Actions.setAccelerationY(Variables.groupElementIndex, 0);
										}
									}
									Variables.groupElementIndex = savedGroupElement;
									// Runs after the owner's own vertical velocity and
									// acceleration are zeroed, and before `NumProp[17]` is
									// cleared.
									CustomEventHandler._correct_owner_pos__112(Variables.firstSprite);
									savedGroupElement = Variables.groupElementIndex;
									spriteCollection = Variables.firstSprite.InstProp[3];
									spriteIterator = spriteCollection.getSpriteIterator();
									while (spriteIterator.hasNext()) {
										Variables.groupElementIndex = spriteIterator.next();
										if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
											Variables.groupElementIndex.NumProp[17] = 0;
										}
									}
									Variables.groupElementIndex = savedGroupElement;
									// Chooses the landing follow-up. It jumps if the `InstProp[3]`
									// head has a nonzero `NumProp[13]` and the total elapsed time
									// is within slot 8 of it. Otherwise it slides if slot 52
									// equals 2880, and otherwise it plays animation sequence 1.
									// For example, with `NumProp[13]` at 1000, an elapsed time of
									// 1150 and slot 8 at 200, the gap is 150, so the jump is
									// chosen.
									if ((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null ? 0L
											: Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[13]) != 0L
											&& SuperMath.abs(Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)
											- (Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null ? 0L
											: Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[13]))
											<= Variables.global_intVolatile[8]) {
										savedGroupElement = Variables.groupElementIndex;
										spriteCollection = Variables.firstSprite.InstProp[3];
										spriteIterator = spriteCollection.getSpriteIterator();
										while (spriteIterator.hasNext()) {
											Variables.groupElementIndex = spriteIterator.next();
											if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
												CustomEventHandler.customEventArgs.put("on", 2880L);
												CustomEventHandler._Jump__4(Variables.groupElementIndex, 2880L);
											}
										}
										Variables.groupElementIndex = savedGroupElement;
									} else if (Variables.global_intVolatile[52] == 2880L) {
										savedGroupElement = Variables.groupElementIndex;
										spriteCollection = Variables.firstSprite.InstProp[3];
										spriteIterator = spriteCollection.getSpriteIterator();
										while (spriteIterator.hasNext()) {
											Variables.groupElementIndex = spriteIterator.next();
											if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
												CustomEventHandler.customEventArgs.put("on", 2880L);
												CustomEventHandler._Slide__4(Variables.groupElementIndex, 2880L);
											}
										}
										Variables.groupElementIndex = savedGroupElement;
									} else {
										savedGroupElement = Variables.groupElementIndex;
										spriteCollection = Variables.firstSprite.InstProp[3];
										spriteIterator = spriteCollection.getSpriteIterator();
										while (spriteIterator.hasNext()) {
											Variables.groupElementIndex = spriteIterator.next();
											if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
												Actions.setAnimationSequence(myManager, Variables.groupElementIndex, 1);
											}
										}
										Variables.groupElementIndex = savedGroupElement;
									}
								}
								// The hitbox sync runs on every state-1 contact, even when the
								// landing branch is skipped.
								savedGroupElement = Variables.groupElementIndex;
								spriteCollection = Variables.firstSprite.InstProp[3];
								spriteIterator = spriteCollection.getSpriteIterator();
								while (spriteIterator.hasNext()) {
									Variables.groupElementIndex = spriteIterator.next();
									if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
										CustomEventHandler._sync_hb__4(Variables.groupElementIndex);
									}
								}
								Variables.groupElementIndex = savedGroupElement;
							}
							// A state-4 contact changes anything only if the second sprite still
							// carries the attachment tag from state 1.
							if (state == 4 && Variables.secondSprite.NumProp[14] == 2880L) {
								spriteCollection = Variables.firstSprite.InstProp[1];
								spriteCollection.remove(Variables.secondSprite);
								Variables.secondSprite.NumProp[14] = 0;
								// The product is zero when `InstProp[1]` has no valid sprites
								// left. Only then do the riders start falling again: `NumProp[17]`
								// goes back to 2880, the vertical acceleration is restored and
								// animation sequence 46 plays.
								if (Variables.firstSprite.InstProp[1].countValidSprites() * 2880 == 0L) {
									savedGroupElement = Variables.groupElementIndex;
									spriteCollection = Variables.firstSprite.InstProp[3];
									spriteIterator = spriteCollection.getSpriteIterator();
									while (spriteIterator.hasNext()) {
										Variables.groupElementIndex = spriteIterator.next();
										if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
											Variables.groupElementIndex.NumProp[17] = 2880;
											// The product is taken in `long` before dividing by
											// 2880, and the result is then cast to `int`. For
											// example, slots of 5760 and 1440 give 5760 × 1440 /
											// 2880 = 2880.
											Actions.setAccelerationY(Variables.groupElementIndex,
													(int) ((long) Variables.global_intVolatile[11]
													* Variables.global_intVolatile[30] / 2880L) + 0);
											Actions.setAnimationSequence(myManager, Variables.groupElementIndex, 46);
										}
									}
									Variables.groupElementIndex = savedGroupElement;
								}
								savedGroupElement = Variables.groupElementIndex;
								spriteCollection = Variables.firstSprite.InstProp[3];
								spriteIterator = spriteCollection.getSpriteIterator();
								while (spriteIterator.hasNext()) {
									Variables.groupElementIndex = spriteIterator.next();
									if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
										CustomEventHandler._sync_hb__4(Variables.groupElementIndex);
									}
								}
								Variables.groupElementIndex = savedGroupElement;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses the shared pair logic. On a state-1 contact it acts only if the first sprite's
	 * `InstProp[3]` head has `NumProp[17]` equal to 2880 and the first sprite's bottom edge is
	 * above the second's.
	 */
	public void handleCollision_112_95_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[112].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[95].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1 && (Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[17]) == 2880L
									&& (long) Indicators.getSpritePositionY(Variables.firstSprite)
									+ Indicators.getSpriteHeight(Variables.firstSprite)
									< (long) Indicators.getSpritePositionY(Variables.secondSprite)
									+ Indicators.getSpriteHeight(Variables.secondSprite)) {
								// Caps the first sprite's bottom at the second's bottom less
								// 144000. With the second sprite's bottom at 300000, any first
								// sprite whose bottom is past 156000 is moved so its bottom sits
								// at 156000, and then the owner position is corrected.
								if ((long) Indicators.getSpritePositionY(Variables.firstSprite)
										+ Indicators.getSpriteHeight(Variables.firstSprite)
										> Indicators.getSpritePositionY(Variables.secondSprite)
										+ Indicators.getSpriteHeight(Variables.secondSprite) - 144000L) {
									Actions.setPositionY(Variables.firstSprite,
											(int) (Indicators.getSpritePositionY(Variables.secondSprite)
											+ Indicators.getSpriteHeight(Variables.secondSprite) - 144000L
											- Indicators.getSpriteHeight(Variables.firstSprite)));
									CustomEventHandler._correct_owner_pos__112(Variables.firstSprite);
								}
								savedGroupElement = Variables.groupElementIndex;
								spriteCollection = Variables.firstSprite.InstProp[3];
								spriteIterator = spriteCollection.getSpriteIterator();
								while (spriteIterator.hasNext()) {
									Variables.groupElementIndex = spriteIterator.next();
									if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
										// The floor value is the bottom edge of the head of the
										// second sprite's `InstProp[1]`. Y and height each read as
										// 0 when that collection is empty, so the floor becomes 0.
										CustomEventHandler.customEventArgs.put("nest_floor",
												(int) ((long) (Variables.secondSprite.InstProp[1].retrieveFirstSprite()
												== null ? 0
												: Indicators.getSpritePositionY(Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite())) + (Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite() == null ? 0
												: Indicators.getSpriteHeight(Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite()))));
										CustomEventHandler._Lay_Egg__4(Variables.groupElementIndex,
												(int) ((long) (Variables.secondSprite.InstProp[1].retrieveFirstSprite()
												== null ? 0
												: Indicators.getSpritePositionY(Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite())) + (Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite() == null ? 0
												: Indicators.getSpriteHeight(Variables.secondSprite.InstProp[1]
												.retrieveFirstSprite()))));
									}
								}
								Variables.groupElementIndex = savedGroupElement;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses the shared pair logic, acting only when the first sprite's `NumProp[2]` equals 2880.
	 */
	public void handleCollision_152_87_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[152].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[87].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1 && Variables.firstSprite.NumProp[2] == 2880L) {
								// The first sprite's drawing is destroyed before its `InstProp[1]`
								// collection is walked. The landing events still read that
								// collection and the second sprite's Y afterwards.
								Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
								savedGroupElement = Variables.groupElementIndex;
								spriteCollection = Variables.firstSprite.InstProp[1];
								spriteIterator = spriteCollection.getSpriteIterator();
								while (spriteIterator.hasNext()) {
									Variables.groupElementIndex = spriteIterator.next();
									if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
										CustomEventHandler.customEventArgs.put("floor",
												Indicators.getSpritePositionY(Variables.secondSprite));
										CustomEventHandler._on_landing__87(Variables.groupElementIndex,
												Indicators.getSpritePositionY(Variables.secondSprite));
									}
								}
								Variables.groupElementIndex = savedGroupElement;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses the shared pair logic. A state-1 contact destroys the first sprite's drawing and
	 * sends the collision event to the second sprite.
	 */
	public void handleCollision_164_87_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[164].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[87].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
								// This event receives the group 87 sprite, not the sprite whose
								// drawing was just destroyed.
								CustomEventHandler._on_shuriken_collision__87(Variables.secondSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses the shared pair logic. Here the collision event goes to the group 89 sprite and the
	 * first sprite is left untouched.
	 */
	public void handleCollision_164_89_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[164].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[89].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								CustomEventHandler._on_shuriken_collision__89(Variables.secondSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reuses the shared pair logic. The same group 222 event fires for contacts with group 112 as
	 * for contacts with group 72 in the next handler.
	 */
	public void handleCollision_222_112_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[222].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[112].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								CustomEventHandler._on_collsion__222(Variables.firstSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Runs after the 222 and 112 handler, so a group 222 sprite touching both groups in one frame
	 * receives the event once for each pair.
	 */
	public void handleCollision_222_72_boundingbox_boundingbox() {
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSpriteLinkIterator firstIterator = GameManager.groupsArray[222].linkIterator();
		while (firstIterator.hasNext()) {
			BasicSprite firstCandidate = firstIterator.next();
			if (GameManager.isVisibleToLogic(firstCandidate, false)) {
				Variables.firstSprite = firstCandidate;
				BasicSpriteLinkIterator secondIterator = GameManager.groupsArray[72].linkIterator();
				while (secondIterator.hasNext()) {
					BasicSprite secondCandidate = secondIterator.next();
					if (GameManager.isVisibleToLogic(secondCandidate, false)) {
						Variables.secondSprite = secondCandidate;
						if (Variables.secondSprite != Variables.firstSprite && (!myManager.myFlushingDestroyedEventQueue
								|| !Variables.secondSprite.IsDying || !Variables.firstSprite.IsDying)) {
							CollisionPair tempPair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite,
									0, -3, true);
							int state = myTracker.getOccuringState(tempPair);
							if (myManager.myFlushingDestroyedEventQueue && state != 0) {
								if (!Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying || state == 4) {
									state = 0;
								} else {
									state = 4;
								}
							}
							if (state == 1) {
								CustomEventHandler._on_collsion__222(Variables.firstSprite);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Drops every tracked collision state that has the given sprite on either side, matching by
	 * reference.
	 */
	public void removeSprite(BasicSprite sp) {
		GenericIterator<CollisionPair> i = myTracker.eventKeys();
		while (i.hasNext()) {
			CollisionPair pair = i.next();
			// Pairs that do not involve the sprite are kept.
			if (sp != pair.first && sp != pair.second) {
				continue;
			}
			myTracker.removeState(pair);
		}
	}

	/**
	 * Tests one hitbox of each sprite. If either sprite is not visible the result is false, and
	 * nothing is read from or written to the cache.
	 */
	private boolean checkHitboxCollisionPair(PhysicalSprite someSprite, int someRuntimeHitboxId,
			int someRuntimeHitboxIndex, PhysicalSprite otherSprite, int otherRuntimeHitboxId,
			int otherRuntimeHitboxIndex, boolean withCache) {
		boolean collidesWith;
		if (someSprite.IsVisible && otherSprite.IsVisible) {
			// The cache key is the unordered pair of the two hitbox ids alone, so ids 9 and 4 hit
			// the same entry in either order.
			if (withCache) {
				checkPair.set(someRuntimeHitboxId, otherRuntimeHitboxId);
				HitboxStateEntry entry = myHitboxesState.getEntryByKey(checkPair);
				if (entry != null) {
					return entry.value;
				}
			}
			// Both boxes are written into the reused scratch boxes, so each call's boxes overwrite
			// those of the previous call.
			OrientedBox tempBox1 = someSprite.getHitbox(myTempBox1, someRuntimeHitboxId, someRuntimeHitboxIndex);
			OrientedBox tempBox2 = otherSprite.getHitbox(myTempBox2, otherRuntimeHitboxId, otherRuntimeHitboxIndex);
			collidesWith = tempBox1.collidesWith(tempBox2);
			// The same `checkPair` used for the lookup is stored, still holding the current ids.
			if (withCache) {
				myHitboxesState.put(checkPair, collidesWith);
			}
		} else {
			collidesWith = false;
		}
		return collidesWith;
	}

	/**
	 * Used by `isOccurring` when either side of the pair has resolution 3.
	 */
	private boolean checkPixelCollision(PhysicalSprite first, PhysicalSprite second) {
		return first.pixelLevelCollidesWith(second);
	}

	/**
	 * ORs the pair test over the hitboxes that the two iterators yield. With the cache on, every
	 * pairing is tested, even after a hit is found.
	 */
	private boolean checkHitboxCollision(PhysicalSprite first, int firstResolution, int firstHitboxIndex,
			PhysicalSprite second, int secondResolution, int secondHitboxIndex, boolean withCache) {
		boolean collides = false;
		PhysicalSprite.HitboxIndexIterator firstIter = first.getHitboxIterator(firstResolution, firstHitboxIndex);
		while (firstIter.hasNext()) {
			int firstIterHitboxIndex = firstIter.next();
			int firstIterHitboxId = first.getHitboxId(firstResolution, firstIterHitboxIndex);
			PhysicalSprite.HitboxIndexIterator secondIter = second.getHitboxIterator(secondResolution,
					secondHitboxIndex);
			while (secondIter.hasNext()) {
				int secondIterHitboxIndex = secondIter.next();
				int secondIterHitboxId = second.getHitboxId(secondResolution, secondIterHitboxIndex);
				boolean boxesCollides = checkHitboxCollisionPair(first, firstIterHitboxId, firstIterHitboxIndex, second,
						secondIterHitboxId, secondIterHitboxIndex, withCache);
				// Once `collides` is true it stays true. A later miss cannot clear it.
				if (!collides && !boxesCollides) {
					collides = false;
				} else {
					collides = true;
				}
				// Without the cache, only the first hitbox of the second sprite is tried against
				// each hitbox of the first.
				if (!withCache) {
					break;
				}
			}
		}
		return collides;
	}

	// Resolution 1 refers to a concrete hitbox, which is mapped to its canvas index
	private CollisionPair getTempPair(BasicSprite first, int firstResolution, int firstHitboxIndex, BasicSprite second,
			int secondResolution, int secondHitboxIndex, boolean withCache) {
		// For other resolutions, such as the 0 every handler passes, the index is used as given.
		int firstIndex = firstResolution == 1
				? CanvasManager.sHitboxToCanvasIndex.get(CanvasManager.getConcreteHitboxId(first, firstHitboxIndex))
				: firstHitboxIndex;
		int secondIndex = secondResolution == 1
				? CanvasManager.sHitboxToCanvasIndex.get(CanvasManager.getConcreteHitboxId(second, secondHitboxIndex))
				: secondHitboxIndex;
		return myTempPair.set(first, firstResolution, firstIndex, second, secondResolution, secondIndex, withCache);
	}

	/**
	 * Returns the one handler built when the class is initialised.
	 */
	public static CollisionEventHandler getInstance() {
		return sInstance;
	}

	/**
	 * Clears the tracker's stored states and the per-frame hitbox cache together.
	 */
	public void clearState() {
		myTracker.clearStates();
		clearHitboxesCache();
	}

	private void clearHitboxesCache() {
		myHitboxesState.clear();
	}

	/**
	 * Called by the tracker to test a pair. It also records the result and marks it valid on the
	 * pair itself.
	 */
	@Override
	public boolean isOccurring(CollisionPair eventKey) {
		boolean result;
		// The hitbox path is taken only when neither side uses resolution 3. If either side does,
		// the whole pair falls back to the pixel test.
		if (eventKey.firstResolution != 3 && eventKey.secondResolution != 3) {
			result = checkHitboxCollision(eventKey.first.myPhysicalSprite, eventKey.firstResolution,
					eventKey.firstHitboxIndex, eventKey.second.myPhysicalSprite, eventKey.secondResolution,
					eventKey.secondHitboxIndex, eventKey.withCache);
		} else {
			result = checkPixelCollision(eventKey.first.myPhysicalSprite, eventKey.second.myPhysicalSprite);
		}
		eventKey.doesCollide = result;
		eventKey.doesCollideValid = true;
		return result;
	}

	/**
	 * Copies the key fields of the shared pair into a pooled instance, including the cached hash.
	 * The result fields `doesCollide` and `doesCollideValid` are not copied.
	 */
	@Override
	public CollisionPair duplicate(CollisionPair source) {
		CollisionPair result = myCollisionPairPool.get();
		result.first = source.first;
		result.firstResolution = source.firstResolution;
		result.firstHitboxIndex = source.firstHitboxIndex;
		result.firstHitboxId = source.firstHitboxId;
		result.second = source.second;
		result.secondResolution = source.secondResolution;
		result.secondHitboxId = source.secondHitboxId;
		result.secondHitboxIndex = source.secondHitboxIndex;
		result.withCache = source.withCache;
		result.hash = source.hash;
		return result;
	}

	/**
	 * Returns a pair to the pool that `duplicate` draws from.
	 */
	@Override
	public void release(CollisionPair obj) {
		myCollisionPairPool.recycle(obj);
	}

	/**
	 * Copies both ids, so the copy is equal to the source and hashes the same.
	 */
	@Override
	public HitboxPair duplicate(HitboxPair source) {
		HitboxPair result = myHitboxPairPool.get();
		result.higherHitbox = source.higherHitbox;
		result.lowerHitbox = source.lowerHitbox;
		return result;
	}

	@Override
	public void release(HitboxPair obj) {
		myHitboxPairPool.recycle(obj);
	}

	/**
	 * Key for one collision between two sprites, with a resolution and hitbox for each side. It
	 * also carries the last result stored by `isOccurring`.
	 */
	public static final class CollisionPair implements IPoolable {
		private static final int NO_HITBOX_ID = -1;
		public boolean doesCollide;
		public boolean doesCollideValid;
		public BasicSprite first;
		public int firstHitboxId;
		public int firstHitboxIndex;
		public int firstResolution;
		public BasicSprite second;
		public int secondHitboxId;
		public int secondHitboxIndex;
		public int secondResolution;
		public boolean withCache;
		public int hash = 0;

		/**
		 * Only the sprite references are cleared. The other fields are overwritten by `set` or
		 * `duplicate` before reuse.
		 */
		@Override
		public void resetToNew() {
			first = null;
			second = null;
		}

		// Orders the pair by sprite UID so both orders produce the same key
		public CollisionPair set(BasicSprite first, int firstResolution, int firstHitboxIndex, BasicSprite second,
				int secondResolution, int secondHitboxIndex, boolean withCache) {
			// Setting the hash to 0 forces `hashCode` to recompute after the fields change.
			// Clearing the valid flag means no earlier collision result appears current.
			hash = 0;
			this.withCache = withCache;
			doesCollideValid = false;
			// When the UIDs are equal the else branch swaps the arguments, which gives the same
			// layout for two equal UIDs.
			if (first.myUID < second.myUID) {
				this.first = first;
				this.firstResolution = firstResolution;
				this.firstHitboxIndex = firstHitboxIndex;
				this.second = second;
				this.secondResolution = secondResolution;
				this.secondHitboxIndex = secondHitboxIndex;
				// A hitbox id is looked up only for resolution 1. Any other resolution stores -1,
				// so two such pairs differ only by sprites, resolutions and cache flag.
				if (firstResolution == 1) {
					firstHitboxId = first.myPhysicalSprite.getHitboxId(firstResolution, firstHitboxIndex);
				} else {
					firstHitboxId = -1;
				}
				if (secondResolution == 1) {
					secondHitboxId = second.myPhysicalSprite.getHitboxId(secondResolution, secondHitboxIndex);
				} else {
					secondHitboxId = -1;
				}
			} else {
				this.first = second;
				this.firstResolution = secondResolution;
				this.firstHitboxIndex = secondHitboxIndex;
				this.second = first;
				this.secondResolution = firstResolution;
				this.secondHitboxIndex = firstHitboxIndex;
				if (secondResolution == 1) {
					firstHitboxId = second.myPhysicalSprite.getHitboxId(secondResolution, secondHitboxIndex);
				} else {
					firstHitboxId = -1;
				}
				if (firstResolution == 1) {
					secondHitboxId = first.myPhysicalSprite.getHitboxId(firstResolution, firstHitboxIndex);
				} else {
					secondHitboxId = -1;
				}
			}
			return this;
		}

		/**
		 * The hash is computed lazily from sprite UIDs, hitbox ids and resolutions, which are
		 * spread across the two 16-bit halves. If the computed value is itself 0, it is recomputed
		 * on every call.
		 */
		@Override
		public int hashCode() {
			if (hash == 0) {
				hash = first.myUID;
				hash ^= second.myUID << 16;
				hash ^= firstHitboxId << 1;
				hash ^= secondHitboxId << 17;
				hash ^= firstResolution << 2;
				hash ^= secondResolution << 18;
			}
			return hash;
		}

		/**
		 * Any non-null argument is cast to `CollisionPair`, so an object of another type throws a
		 * `ClassCastException` rather than returning false.
		 */
		@Override
		public boolean equals(Object obj) {
			boolean result;
			if (obj == null) {
				result = false;
			} else if (this == obj) {
				result = true;
			} else {
				CollisionPair other = (CollisionPair) obj;
				result = equals(other);
			}
			return result;
		}

		/**
		 * Hitbox indexes are not compared, only hitbox ids, so pairs that differ only in index,
		 * including any pair whose resolution is not 1, count as equal. The cache flag is part of
		 * identity.
		 */
		public boolean equals(CollisionPair other) {
			return this == other || other != null && first == other.first && firstResolution == other.firstResolution
					&& firstHitboxId == other.firstHitboxId && second == other.second
					&& secondResolution == other.secondResolution && secondHitboxId == other.secondHitboxId
					&& withCache == other.withCache;
		}
	}

	/**
	 * Order-free key for two hitbox ids, used by the per-frame hitbox cache.
	 */
	public static final class HitboxPair implements IPoolable {
		public int higherHitbox;
		public int lowerHitbox;

		/**
		 * Sorts the ids so that both argument orders give the same key. For example, `set(9, 4)`
		 * and `set(4, 9)` both store lower 4 and higher 9.
		 */
		public HitboxPair set(int someHitbox, int otherHitbox) {
			lowerHitbox = Math.min(someHitbox, otherHitbox);
			higherHitbox = Math.max(someHitbox, otherHitbox);
			return this;
		}

		@Override
		public boolean equals(Object obj) {
			boolean result;
			if (obj == null) {
				result = false;
			} else if (this == obj) {
				result = true;
			} else {
				HitboxPair other = (HitboxPair) obj;
				result = equals(other);
			}
			return result;
		}

		public boolean equals(HitboxPair other) {
			return this == other
					|| other != null && higherHitbox == other.higherHitbox && lowerHitbox == other.lowerHitbox;
		}

		/**
		 * XOR gives the same value in either order, such as 9 ^ 4 = 13. Pairs whose XOR values
		 * collide are then separated by `equals`.
		 */
		@Override
		public int hashCode() {
			return higherHitbox ^ lowerHitbox;
		}

		/**
		 * Nothing is reset, since `set` rewrites both fields before a pooled pair is used again.
		 */
		@Override
		public void resetToNew() {
		}
	}
}
