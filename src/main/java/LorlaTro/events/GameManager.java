/*
 * Keeps the single registry of live game sprites and drives each frame. It holds the update list,
 * the animation list, two z-ordered render collections, per-group membership lists and a UID
 * lookup map, and each sprite stores the node linking it into these in slots of its
 * GameManagerLinks array. append enters a sprite into these structures and remove takes it out of
 * each one and recycles its memory; addToRemoveQueue and addToDestroyedEventQueue defer that work
 * until flushRemovalQueue and flushDestroyedEventQueue run. update dispatches a pending pause
 * event, applies any pending freeze or thaw, clears the just-born flag, then updates and animates
 * the sprites, while renderScene paints the background, then normal sprites, then overlay sprites.
 * Group event code passes the current sprites through the shared Variables fields, saving and
 * restoring them around each nested dispatch.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.TiledBackground;
import LorlaTro.tools.Variables;
import LorlaTro.tools.zorder.FixedPointZCollection;

import com.norrolio.platform.Platform;
import com.norrolio.render.Graphics;
import com.norrolio.runtime.BasicSpriteIntCowList;
import com.norrolio.runtime.BasicSpriteIntMap;
import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteList;
import com.norrolio.runtime.BasicSpriteVector;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntBasicSpriteMap;
import com.norrolio.support.BasicSpriteMemoryStrategy;
import com.norrolio.support.Deleters;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Manages all the active objects in the game world
 */
public final class GameManager implements IUpdatable, GameLogicFilter
{
	/**
	 * Bit flags stored per group in groupsFlags. Each is a distinct power of two, so several can
	 * be tested with one mask; a group whose word is 17 (1 | 16) both contains properties and has
	 * collision events.
	 */
	public static final int
		CONST_FLAG_CONTAINS_PROPERTIES = 1,
		CONST_FLAG_TARGET = 1 << 1,
		CONST_FLAG_HAS_CREATE = 1 << 2,
		CONST_FLAG_HAS_DESTROY = 1 << 3,
		CONST_FLAG_HAS_COLLISION = 1 << 4,
		CONST_FLAG_HAS_CONDITION = 1 << 5,
		CONST_FLAG_HAS_POSITION = 1 << 6,
		CONST_FLAG_HAS_DISTANCE = 1 << 7;

	/**
	 * Values of FreezeState. FREEZE_FREEZING and FREEZE_THAWING are requests only:
	 * handleFreezeTransition acts on them during the next update and then sets the state back to
	 * FREEZE_NONE.
	 */
	public static final int FREEZE_NONE = 1;
	public static final int FREEZE_FREEZING = 2;
	public static final int FREEZE_THAWING = 4;

	/**
	 * Slots in each sprite's GameManagerLinks array that hold the node linking it into the update
	 * list, the normal or overlay z collection, or the animation list. remove reads these slots to
	 * unlink the sprite, so they must stay in step with the lists. SPRITE_NUM_LINKS is larger than
	 * any index this class uses.
	 */
	public static final int
		SPRITE_UPDATE_LINK_INDEX = 0,
		SPRITE_ZORDER_LINK_INDEX = 1,
		SPRITE_OVERLAY_ZORDER_LINK_INDEX = 2,
		SPRITE_ANIMATION_LINK_INDEX = 3,
		SPRITE_NUM_LINKS = 5;

	/* Group lists are filled in the constructor */
	public static BasicSpriteIntCowList[] groupsArray = new BasicSpriteIntCowList[276];
	/**
	 * Flag word for each group id. The same id indexes groupsArray, so both tables must cover
	 * every group id a sprite can carry in myGroups.
	 */
	public static final int[] groupsFlags = Variables.__arraydataInt[29];

	/**
	 * Told the id of a removed sprite's current animation, but only when that id is at least
	 * 31659; see remove.
	 */
	public static interface OnTheFlyAnimationDisposedListener
	{
		void onOnTheFlyAnimationDisposed(int animationId);
	}

	/**
	 * Creates the instance on first use. That first call runs the constructor, which builds every
	 * group list and calls removeAll. There is no locking, so the first call must not race with
	 * another thread.
	 */
	public static GameManager getInstance()
	{
		if(_instance == null)
		{
			_instance = new GameManager();
		}
		return _instance;
	}

	/**
	 * A null filter is ignored.
	 * */
	public void setLogicFilter(GameLogicFilter filter)
	{
		// A null argument leaves the current filter in place. Use restoreDefaultLogicFilter to go
		// back to the filter that lets everything run.
		if (filter != null)
		{
			mLogicFilter = filter;
		}
	}
	
	public void restoreDefaultLogicFilter()
	{
		// The default filter answers true for every sprite and group, so updateAll and animateAll
		// then skip only frozen sprites.
		mLogicFilter = defaultLogicFilter;
	}

	/**
	 * Resets the clip to the whole internal screen before painting, so a clip left over from
	 * earlier drawing cannot cut off part of the scene.
	 */
	public void renderScene(Graphics g, int backColor)
	{
		// Set initial clip.
		g.setClip(0, 0, AbstractCanvas.InternalWidth, AbstractCanvas.InternalHeight);

		renderSceneFully(g, backColor);
	}

	public void renderSceneFully(Graphics g, int backColor)
	{
		//If the background is transparent or null fill the background with the given color
		if((myBackground == null) || myBackground.hasEmptyTiles())
		{
			// The fill covers the whole screen. It runs when there is no background, or when the
			// background reports empty tiles, so that nothing from the previous frame shows
			// through those gaps.
			g.setColor(backColor);
			g.fillRect(0,0, AbstractCanvas.InternalWidth, AbstractCanvas.InternalHeight);
		}
		if(myBackground!=null)
		{
			// The tiled layer is painted after the fill and before any sprite, so sprites always
			// appear over the background.
			myBackground.getTiledLayer().paint(g);
		}

		// Overlay sprites are painted after all normal sprites, so they cover them whatever their
		// z values are.
		renderSpriteQueue(g, mySprites);
		renderSpriteQueue(g, myOverlaySprites);

		// Flushes drawing the graphics object may still be holding, so the whole frame is complete
		// when this returns.
		g.flushPendingGraphics();
	}

	/**
	 * Walks the collection from back to front so that sprites nearer the front are painted last
	 * and end up on top. Every sprite in these collections has a physical sprite, because append
	 * only adds sprites that have one.
	 */
	private static final void renderSpriteQueue(Graphics g, FixedPointZCollection spriteQueue)
	{
		GenericIterator<BasicSprite> iter = spriteQueue.backToFrontIterator();
		while (iter.hasNext())
		{
			BasicSprite sp = iter.next();
			PhysicalSprite ps = sp.myPhysicalSprite;
			ps.paint(g);
		}
	}

	/*sorts a sprite in the current element list given its zposition as key*/
	public void replaceSpriteInSortedList(BasicSprite sprite, boolean overlay)
	{
		// myIsOverlay records which collection holds the sprite now, and overlay says where it
		// must go. If both are the same, change re-sorts the sprite in place after a z change;
		// otherwise it is removed from one collection and added to the other.
		if (sprite.myPhysicalSprite.myIsOverlay)
		{
			if (overlay)
			{
				myOverlaySprites.change(sprite);
			}
			else
			{
				myOverlaySprites.remove(sprite);
				mySprites.add(sprite);
			}
		}
		else
		{
			if (overlay)
			{
				mySprites.remove(sprite);
				myOverlaySprites.add(sprite);
			}
			else
			{
				mySprites.change(sprite);
			}
		}

		// Updated only after the move, because the branches above must read the old placement.
		sprite.myPhysicalSprite.myIsOverlay = overlay;
	}

	private final void addSpriteToSortedList(FixedPointZCollection list, BasicSprite sprite)
	{
		list.add(sprite);
	}

	public void setAnimation(BasicSprite sprite, int sequence, boolean runOnce, boolean interruptable)
	{
		boolean animatableBefore, animatableAfter = true;

		// Leaves the animation untouched while the current one may not be interrupted; animation
		// membership is then unchanged too.
		if (!sprite.myPhysicalSprite.myMovableSprite.IsInterruptible())
		{
			return;
		}

		// The sprite counts as animated if its sequence has more than one frame or it is playing a
		// run-once sequence. This state decides whether it sits in myAnimVector, which animateAll
		// walks each frame.
		animatableBefore = (sprite.myPhysicalSprite.myMovableSprite.getAnimationLength() > 1) || sprite.myPhysicalSprite.myMovableSprite.isRunningOnce();

		if (runOnce)
		{
			sprite.myPhysicalSprite.myMovableSprite.setAnimationRunOnce(sequence, interruptable);
			// A run-once sequence must keep being advanced until it ends, so it always counts as
			// animated, even with a single frame.
			animatableAfter = true;
		}
		else
		{
			sprite.myPhysicalSprite.myMovableSprite.setAnimation(sequence);
			animatableAfter = (sprite.myPhysicalSprite.myMovableSprite.getAnimationLength() > 1);
		}

		// Only a change of state matters. Switching from a 4-frame loop to a 1-frame sequence
		// drops the sprite from myAnimVector; switching from a still to a run-once sequence adds
		// it. When both states are equal the membership is left alone, so the sprite is never
		// linked twice.
		if (animatableBefore && !animatableAfter)
		{
			BasicSpriteLink link = sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX];
			// The slot is cleared before unlinking, so animateAll and remove will not try to
			// unlink this node again.
			sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = null;

			if (link != null)
			{
				myAnimVector.unlink(link);
			}
		}
		else if (!animatableBefore && animatableAfter)
		{
			// The new link is stored so a later setAnimation, animateAll or remove can drop the
			// sprite from the list.
			sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = myAnimVector.pushBack(sprite);
		}
	}

	/**
	 * Shorthand that also hides sprites appended since the start of the current update.
	 */
	public static boolean isVisibleToLogic(BasicSprite sp)
	{
		return isVisibleToLogic(sp, true);
	}

	/**
	 * A null sprite gives false rather than throwing. Because of the dying exception, destroy
	 * events run during the flush can still act on other sprites queued in the same flush.
	 */
	public static boolean isVisibleToLogic(BasicSprite sp, boolean ignoreJustBorn)
	{
		// A sprite is visible to logic only when attached and not frozen. While dying it is
		// visible only during the destroy flush, and while just born only when ignoreJustBorn is
		// clear.
		return	(sp != null) && (sp.IsAttached) && ((!sp.IsDying)||getInstance().myFlushingDestroyedEventQueue) &&  (!ignoreJustBorn||!sp.isJustBorn) && !sp.isFrozen();
	}

	/**
	 * Adds a sprite to the game instances queues
	 */
	public BasicSprite append(BasicSprite sprite)
	{
		// The node returned by pushBack is kept in the sprite so remove can hand it straight to
		// unlink.
		sprite.GameManagerLinks[SPRITE_UPDATE_LINK_INDEX] = myUpdateVector.pushBack(sprite);
		// Marks the sprite as attached, which isVisibleToLogic requires; remove clears it again.
		sprite.IsAttached = true;
		
		if (sprite.myPhysicalSprite != null)
		{
			// Only sprites with a physical sprite are drawn. Every new sprite starts in the normal
			// collection, never in the overlay one, whatever its myIsOverlay field holds.
			addSpriteToSortedList(mySprites, sprite);

			// Add to animation vector if necessary
			if ((sprite.myPhysicalSprite.myMovableSprite != null) && (sprite.myPhysicalSprite.myMovableSprite.getAnimationLength() > 1))
			{
				// Mirrors the rule in setAnimation for the state after the change: only sequences
				// with more than one frame need advancing.
				sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = myAnimVector.pushBack(sprite);
			}
		}

		boolean positionRegistered = false;

		// Groups are visited from last to first, the same order remove and
		// flushDestroyedEventQueue use.
		for (int i = sprite.myGroups.length-1; i >= 0; i--)
		{
			short group = sprite.myGroups[i];

			// Only groups flagged as targets keep a membership list; the event code iterates these
			// lists, and remove unlinks from them.
			if ((groupsFlags[group] & CONST_FLAG_TARGET) != 0)
			{
				groupsArray[group].pushBack(sprite);
			}

			if (((groupsFlags[group] & CONST_FLAG_CONTAINS_PROPERTIES) != 0))
			{
				// Groups flagged with properties get their per-sprite variables set up here;
				// remove disposes of them for the same flag.
				LevelInitData.initializeSpriteVariables(group, sprite);
			}

			// A sprite is registered with the position handler once, even when several of its
			// groups have position events.
			if (!positionRegistered && (groupsFlags[group] & CONST_FLAG_HAS_POSITION) != 0)
			{
				PositionEventHandler.Instance.onNewSprite(sprite);
				positionRegistered = true;
			}
		}

		// Set after all registration. update clears it at the start of the next frame, so logic
		// that ignores just-born sprites first sees this sprite on the following update.
		sprite.isJustBorn = true;

		return sprite;
	}

	// Freezes the sprites queued for freezing, or unfreezes all sprites in myUpdateVector
	public void freezeAll(boolean freeze)
	{
		// The background follows the same freeze state as the sprites.
		if(myBackground!= null)
		{
			myBackground.setFrozen(freeze);
		}
		GenericIterator<BasicSprite> iter;
		// Freezing acts only on the sprites left in mInstancesToFreeze, while thawing walks every
		// sprite in the update list.
		if (freeze)
		{
			iter = mInstancesToFreeze.keys();
		}
		else
		{
			iter = myUpdateVector.iterator();
		}
		while (iter.hasNext())
		{
			BasicSprite sp = iter.next();
			if (sp != null)
			{
				sp.setFrozen(freeze);
			}
		}
		// Emptying the map and setting the flag again makes the next excludeFromFreeze refill the
		// map from the update list before removing its sprite.
		mInstancesToFreeze.clear();
		mFirstTimeExcludeInThisIteration = true;
	}
	public void removeAll()
	{
		if(myBackground!= null)
		{
			// The background is disposed and released before the reference is dropped, so it
			// cannot be painted or updated after that.
			myBackground.dispose();
			MemorySupport.release(myBackground);
			myBackground = null;
		}
		//Clear ids map
		mySpritesUidsToBasicSprite.clear();
		
		// Each remove call unlinks the front sprite from myUpdateVector, so the size drops by one
		// on each pass and the loop ends when the list is empty.
		while(myUpdateVector.getSize() > 0)
		{
			remove(myUpdateVector.front());
		}
		// remove has already unlinked every animated sprite it knew about; clearing drops any
		// remaining entries. The removal queue is cleared too, because its sprites have just been
		// removed and recycled and flushRemovalQueue must not remove them a second time.
		myAnimVector.clear();
		mySpritesToRemoveQueue.clear();
	}

	/** Adds a sprite to remove queue */
	public void addToRemoveQueue(BasicSprite sprite)
	{
		// The isOnRemovalList flag keeps a sprite from being queued twice, so flushRemovalQueue
		// does not remove and recycle it twice.
		if(!sprite.isOnRemovalList)
		{
			sprite.isOnRemovalList = true;
			mySpritesToRemoveQueue.push(sprite);
		}
	}

	/** Adds a sprite to removal event queue */
	public void addToDestroyedEventQueue(BasicSprite sprite)
	{
		// The isOnRemovalEventList flag keeps a sprite from being queued twice, so its destroy
		// events run once per flush.
		if(!sprite.isOnRemovalEventList)
		{
			sprite.isOnRemovalEventList = true;
			mySpritesToRemoveWithEvent.push(sprite);
		}
	}

	/** Remove all sprites in remove queue from active elements queue*/
	public void flushRemovalQueue()
	{
		// Sprites are removed in the order they were queued. The queue is cleared only after the
		// loop, so it is not changed while being iterated.
		GenericIterator<BasicSprite> iter = mySpritesToRemoveQueue.iterator();
		while(iter.hasNext())
		{
			BasicSprite sp = iter.next();
			remove(sp);
		}
		mySpritesToRemoveQueue.clear();
	}

	/** Fires the destroyed event for each sprite in the queue*/
	public void flushDestroyedEventQueue()
	{
		// Set first so that isVisibleToLogic treats dying sprites as visible while their destroy
		// events run.
		myFlushingDestroyedEventQueue = true;
		
		{
			GenericIterator<BasicSprite> iter=mySpritesToRemoveWithEvent.iterator();
			while (iter.hasNext()) 
			{
				// Every queued sprite is marked dying before any event runs, so an event run for
				// one sprite already finds the others marked as dying.
				iter.next().IsDying=true;
			}
		}
		/*cache firstSprite and restore it once all queued sprites are handled*/
		BasicSprite tempFirstSpriteVariable = Variables.firstSprite;
		{
			GenericIterator<BasicSprite> queueIter = mySpritesToRemoveWithEvent.iterator();
			for(; queueIter.hasNext();)
			{
				final BasicSprite sp = queueIter.next();
				sp.IsDying=true;
				short group;
				
				/*collision handling of destroyed sprites*/
				for( int j = sp.myGroups.length-1; j >= 0; j--)
				{
					// firstSprite is set again on each pass because the handlers below may
					// overwrite it.
					Variables.firstSprite = sp;
					group = sp.myGroups[j];
					// Only group 66 has a collision step for destroyed sprites here; every other
					// group falls through to the empty default.
					switch(group)
					{
					case 66:
						{
							{
								{
									CollisionEventHandler.getInstance().handleCollision_112_66_boundingbox_boundingbox();
								}
							}
						}
						break;
					default:;
					}
				}
				
				/* Run the destroy events of each group of the sprite */
				for( int j = sp.myGroups.length-1; j >= 0; j--)
				{
					// firstSprite is again reset for every group, since a previous group's destroy
					// code may have changed it.
					Variables.firstSprite = sp;
					group = sp.myGroups[j];

				// Destroy code runs only for groups flagged with CONST_FLAG_HAS_DESTROY; a flagged
				// group with no case below does nothing.
				if( (groupsFlags[group] & (CONST_FLAG_HAS_DESTROY)) != 0)
					switch(group)
					{
						// Group 1: destroys the drawing of every logic-visible sprite in group 5.
						// groupElementIndex is left pointing at the last visible sprite, since
						// this branch does not restore it.
						case 1:
						{
							{
								{
									
									/* Destroy each visible instance of group 5*/
									{
										// Iterates the group's membership list, which append fills
										// only for groups flagged as targets.
										BasicSpriteLinkIterator iter = groupsArray[5].linkIterator();
										
										for(;iter.hasNext();)
										{
											final BasicSprite sprite = iter.next();
											
											if(isVisibleToLogic(sprite))
											{
												Variables.groupElementIndex = sprite;
												if(
													true
												)
												{
													Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
												}
												
											}
										}
									}
								}
							}
						}
						break;

						// Group 4: clears volatile global 37, then, when the dying sprite's
						// NumProp[19] is zero, creates a type 83 sprite at the screen position and
						// places it next to the dying sprite, and finally destroys the drawings in
						// three of the dying sprite's collections.
						case 4:
						{
							{
								{
									
									Variables.global_intVolatile[37] = 0;
								}
							}
							{
								if((Variables.firstSprite.NumProp[19]==0))
								{
									{
										// The new sprite gets the default animation listed for
										// type 83 in the resource mapping.
										BasicSprite posObj = LevelInitData.Instance.createAnimatableSprite(83,Indicators.getScreenPositionX(),Indicators.getScreenPositionY(),Integer.MAX_VALUE,false,ResourceManager.mySpriteToDefaultAnimationMapping[83],true);
										// The three shared context fields are saved so they can be
										// restored after the new sprite's creation events, which
										// run with the new sprite as firstSprite and the dying
										// sprite as fatherSprite.
										BasicSprite temp1 = Variables.firstSprite;
										BasicSprite temp2 = Variables.fatherSprite;
										BasicSprite temp3 = Variables.groupElementIndex;
										{
											
											Variables.fatherSprite = Variables.firstSprite;
											Variables.firstSprite = posObj;
											Variables.groupElementIndex = posObj;
											
											// Runs the new sprite's creation logic before it is
											// placed, so the placement below overrides any
											// position set there.
											LevelInitData.onNewSprite(posObj);
											
											
											// Placement takes the first nonzero property:
											// NumProp[2] gives x with the father's y; otherwise
											// NumProp[1] gives y with x at the father's right edge
											// minus 37440; otherwise the father's right edge and y
											// are used. With x 100000 and width 50000, the second
											// branch gives x 112560.
											if(Variables.fatherSprite.NumProp[2]!=0) {
												// Each branch puts the same x and y into
												// customEventArgs and also passes them directly to
												// the handler.
												CustomEventHandler.customEventArgs.put("x", (int) (long) Variables.fatherSprite.NumProp[2]);
												
											
												CustomEventHandler.customEventArgs.put("y", Indicators.getSpritePositionY(Variables.fatherSprite));
												
	                                            
												CustomEventHandler._set_pos_on_collision__83( Variables.firstSprite, (int) (long) Variables.fatherSprite.NumProp[2], Indicators.getSpritePositionY(Variables.fatherSprite));
	                                          
											}else if(Variables.fatherSprite.NumProp[1]!=0) {
												CustomEventHandler.customEventArgs.put("x", (int) (Indicators.getSpritePositionX(Variables.fatherSprite) + Indicators.getSpriteWidth(Variables.fatherSprite) - 37440L));
												
											

												CustomEventHandler.customEventArgs.put("y", (int) (long) Variables.fatherSprite.NumProp[1]);
												
	                                            
												CustomEventHandler._set_pos_on_collision__83( Variables.firstSprite, (int) (Indicators.getSpritePositionX(Variables.fatherSprite) + Indicators.getSpriteWidth(Variables.fatherSprite) - 37440L), (int) (long) Variables.fatherSprite.NumProp[1]);
	                                            
											}else{
												CustomEventHandler.customEventArgs.put("x", (int) ((long) Indicators.getSpritePositionX(Variables.fatherSprite) + Indicators.getSpriteWidth(Variables.fatherSprite)));
												
											

												CustomEventHandler.customEventArgs.put("y", Indicators.getSpritePositionY(Variables.fatherSprite));
												
	                                            
												CustomEventHandler._set_pos_on_collision__83( Variables.firstSprite, (int) ((long) Indicators.getSpritePositionX(Variables.fatherSprite) + Indicators.getSpriteWidth(Variables.fatherSprite)), Indicators.getSpritePositionY(Variables.fatherSprite));
	                                            
											}

											// When volatile globals 4 and 36 are equal, the new
											// sprite copies the father's x velocity and is moved
											// to NumProp[4] - 146880, NumProp[3] - 92160,
											// overriding the placement above.
											if((Variables.global_intVolatile[4]==Variables.global_intVolatile[36]))
                                            {
												Actions.setVelocityX(Variables.firstSprite, (int) (Indicators.getSpriteVelocityX(Variables.fatherSprite) + 0));
												Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[4] - 146880L), (int) (Variables.fatherSprite.NumProp[3] - 92160L));
                                            
                                            }

										}
										// Restores the caller's context so the rest of this
										// destroy code runs for the dying sprite again.
										Variables.firstSprite = temp1;
										Variables.fatherSprite = temp2;
										Variables.groupElementIndex = temp3;
									}
								}
							}
							{
								
								{
									BasicSprite temp = Variables.groupElementIndex;
									{
										// InstProp[6] holds a SpriteCollection; each of its
										// logic-visible members has its drawing destroyed.
										SpriteCollection collection =Variables.firstSprite.InstProp[6];
										{
											
											{
												BasicSpriteLinkIterator iter = collection.getSpriteIterator();
												
												for(;iter.hasNext();)
												{
													final BasicSprite sprite = iter.next();
													
													Variables.groupElementIndex = sprite;
													// Only logic-visible members are touched: detached,
													// frozen or just-born members are skipped.
													if(isVisibleToLogic(Variables.groupElementIndex))
													{
														Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
													}
												}
											}
										}
									}
									// Restores groupElementIndex, which the loop overwrote with
									// each member in turn.
									Variables.groupElementIndex = temp;
								}
								{
									
									BasicSprite temp = Variables.groupElementIndex;
									{
										
										// The same pass repeated for the collection in
										// InstProp[12].
										SpriteCollection collection =Variables.firstSprite.InstProp[12];
										{
											
											{
												BasicSpriteLinkIterator iter = collection.getSpriteIterator();
												
												for(;iter.hasNext();)
												{
													final BasicSprite sprite = iter.next();
													
													Variables.groupElementIndex = sprite;
													if(isVisibleToLogic(Variables.groupElementIndex))
													{
														Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
													}
												}
											}
										}
									}
									Variables.groupElementIndex = temp;
								}
								{
									
									BasicSprite temp = Variables.groupElementIndex;
									{
										
										// And again for the collection in InstProp[8].
										SpriteCollection collection =Variables.firstSprite.InstProp[8];
										{
											
											{
												BasicSpriteLinkIterator iter = collection.getSpriteIterator();
												
												for(;iter.hasNext();)
												{
													final BasicSprite sprite = iter.next();
													
													Variables.groupElementIndex = sprite;
													if(isVisibleToLogic(Variables.groupElementIndex))
													{
														Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
													}
												}
											}
										}
									}
									Variables.groupElementIndex = temp;
								}
							}
						}
						break;

						// Group 14: destroys the drawings of the visible members of the collection
						// in InstProp[1].
						case 14:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 59: destroys the drawings of the visible members in InstProp[1],
						// then sends an input event with the value 2880 to every visible sprite of
						// group 64.
						case 59:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
									{
										
										{
											BasicSpriteLinkIterator iter = groupsArray[64].linkIterator();
											
											for(;iter.hasNext();)
											{
												final BasicSprite sprite = iter.next();
												
												if(isVisibleToLogic(sprite))
												{
													Variables.groupElementIndex = sprite;
													if(
														true
													)
	        										{
														// The value goes into customEventArgs under the key
														// "on" and is also passed directly to the handler.
														CustomEventHandler.customEventArgs.put("on", 2880L);
														CustomEventHandler._in_game_input__64(Variables.groupElementIndex, 2880L);
	        											
	        										}
    										
												}
											}
										}
									}
								}
							}
						}
						break;

						// Group 64: only clears volatile global 88.
						case 64:
						{
							{
								{
									
									Variables.global_intVolatile[88] = 0;
								}
							}
						}
						break;

						// Group 87: destroys the visible members of two collections, InstProp[2]
						// and then InstProp[4].
						case 87:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[2];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
									{
										
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[4];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 88: destroys the visible members of the collection in InstProp[1].
						case 88:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 89: the same single-collection pass over InstProp[1].
						case 89:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 103: destroys the visible members of InstProp[3] and then
						// InstProp[5].
						case 103:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[3];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
									{
										
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[5];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 105: destroys the visible members of InstProp[5], may update cloud
						// globals and report a page view, then sends input 2880 to every visible
						// sprite of group 64.
						case 105:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[5];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
									{
										// The cloud block runs only when NumProp[0] equals
										// volatile global 61 and NumProp[6] is 2880.
										if((((long) Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[61]) && (Variables.firstSprite.NumProp[6] == 2880L)))
										{
											{
												Variables.global_intVolatile[84] = 0;
											}
											{
												// When cloud global 90 is zero and 84 is 2880, this
												// sets globals 88, 89, 86 (day of month) and 90, and
												// reports a page view whose path ends with cloud
												// global 85. Because 90 is set to 2880, this branch
												// is not taken again until 90 goes back to zero.
												if(((Variables.global_intCloud[90] == 0) && (Variables.global_intCloud[84] == 2880L)))
												{
													{
														Variables.global_intCloud[88] = 2880;
													}
													{
														Variables.global_intCloud[89] = 20160;
													}
													{
														Variables.global_intCloud[86] = (int) (Indicators.getCalendarDayOfMonth());
													}
													{
														Variables.global_intCloud[90] = 2880;
													}
													{
														
														Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("SubscriptionService/State:").appendPrecised(Variables.global_intCloud[85]));
													}
												}
												else
												{
													{
														// Otherwise a page view is reported only when
														// NumProp[7] differs from cloud global 85, and cloud
														// global 88 is cleared when 84 is 5760.
														if(((long) Variables.firstSprite.NumProp[7] != Variables.global_intCloud[85]))
														{
															{
																
																Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("SubscriptionService/State:").appendPrecised(Variables.global_intCloud[85]));
															}
														}
													}
													{
														if((Variables.global_intCloud[84] == 5760L))
														{
															{
																Variables.global_intCloud[88] = 0;
															}
														}
													}
												}
											}
										}
									}
									{
										
										{
											BasicSpriteLinkIterator iter = groupsArray[64].linkIterator();
											
											for(;iter.hasNext();)
											{
												final BasicSprite sprite = iter.next();
												
												if(isVisibleToLogic(sprite))
												{
													Variables.groupElementIndex = sprite;
													if(
														true
													)
	        										{
														CustomEventHandler.customEventArgs.put("on", 2880L);
														CustomEventHandler._in_game_input__64(Variables.groupElementIndex, 2880L);
	        											
	        										}
    										
												}
											}
										}
									}
								}
							}
						}
						break;

						// Group 108: destroys the visible members of InstProp[1].
						case 108:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 119: the same pass over InstProp[1].
						case 119:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 120: the same pass over InstProp[1].
						case 120:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 122: the pass runs over InstProp[2] instead.
						case 122:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[2];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 123: the pass over InstProp[1].
						case 123:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 125: the pass over InstProp[1].
						case 125:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 131: the pass over InstProp[1].
						case 131:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 141: the pass over InstProp[1].
						case 141:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 159: the pass over InstProp[2].
						case 159:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[2];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 160: unlike the other collection cases, this sets the visible
						// members of InstProp[1] visible instead of destroying them.
						case 160:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.setVisibility(Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 163: destroys the visible members of InstProp[1].
						case 163:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 164: the pass over InstProp[1].
						case 164:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 167: the pass over InstProp[2].
						case 167:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[2];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 177: destroys the visible members of InstProp[2], then, when
						// NumProp[4] is 2880, calls Actions.freezeAll(false) and copies volatile
						// global 19 into NumProp[0] of every visible group 45 sprite.
						case 177:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[2];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
							{
								if((Variables.firstSprite.NumProp[4] == 2880L))
								{
									{
										
										{
											// Runs before the group 45 loop, so the loop sees
											// visibility as it stands after this call.
											Actions.freezeAll(false);
										}
										{
											
											{
												BasicSpriteLinkIterator iter = groupsArray[45].linkIterator();
												
												for(;iter.hasNext();)
												{
													final BasicSprite sprite = iter.next();
													
													if(isVisibleToLogic(sprite))
													{
														Variables.groupElementIndex = sprite;
														if(
															true
														)
		        										{
		        											
		        											Variables.groupElementIndex.NumProp[0] = Variables.global_intVolatile[19];
		        										}
	        										
													}
												}
											}
										}
									}
								}
							}
						}
						break;

						case 179:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 187: destroys the drawing of every logic-visible sprite in group
						// 191.
						case 187:
						{
							{
								{
									
									{
										BasicSpriteLinkIterator iter = groupsArray[191].linkIterator();
										
										for(;iter.hasNext();)
										{
											final BasicSprite sprite = iter.next();
											
											if(isVisibleToLogic(sprite))
											{
												Variables.groupElementIndex = sprite;
												if(
													true
												)
												{
													Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
												}
												
											}
										}
									}
								}
							}
						}
						break;

						// Group 216: copies volatile global 19 into NumProp[11] of every visible
						// group 165 sprite, then raises the start level event on every visible
						// group 212 sprite.
						case 216:
						{
							{
								{
									
									{
										
										{
											BasicSpriteLinkIterator iter = groupsArray[165].linkIterator();
											
											for(;iter.hasNext();)
											{
												final BasicSprite sprite = iter.next();
												
												if(isVisibleToLogic(sprite))
												{
													Variables.groupElementIndex = sprite;
													if(
														true
													)
	        										{
			       										{
		        											BasicSprite instance = Variables.groupElementIndex;
		        											{
		        												int oldValue = Variables.groupElementIndex.NumProp[11];
		        												{
		        													int newValue = Variables.global_intVolatile[19];
		        													{
		        														Variables.groupElementIndex.NumProp[11] = newValue;
		        														// The old value is compared so an unchanged property
		        														// fires no change event; writing 5 over 5 is silent,
		        														// while writing 6 over 5 fires event 7 for that
		        														// sprite.
		        														if(oldValue != newValue)
		        														{
		        															BasicCanvas.Canvas.variableChangedEvent(7, instance);
		        														}
		        													}
		        												}
		        											}
		        										}
	        										}
        										
												}
											}
										}
									}
									{
										
										{
											BasicSpriteLinkIterator iter = groupsArray[212].linkIterator();
											
											for(;iter.hasNext();)
											{
												final BasicSprite sprite = iter.next();
												
												if(isVisibleToLogic(sprite))
												{
													Variables.groupElementIndex = sprite;
													if(
														true
													)
	        										{
	        											CustomEventHandler._start_level__212( Variables.groupElementIndex );
	        										}
        										
												}
											}
										}
									}
								}
							}
						}
						break;

						// Group 219: destroys the visible members of InstProp[1].
						case 219:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 220: the pass over InstProp[1].
						case 220:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 221: the pass over InstProp[1].
						case 221:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 224: the pass over InstProp[1].
						case 224:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 225: the pass over InstProp[1].
						case 225:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 226: the pass over InstProp[1].
						case 226:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 228: the pass over InstProp[1].
						case 228:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 229: the pass over InstProp[1].
						case 229:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 230: the pass over InstProp[1].
						case 230:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 231: the pass over InstProp[1].
						case 231:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 234: the pass over InstProp[2].
						case 234:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[2];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 237: the pass over InstProp[1].
						case 237:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[1];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 240: the pass over InstProp[4].
						case 240:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[4];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 252: the pass over InstProp[4].
						case 252:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[4];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 261: the pass over InstProp[2].
						case 261:
						{
							{
								{
									
									{
										BasicSprite temp = Variables.groupElementIndex;
										{
											SpriteCollection collection =Variables.firstSprite.InstProp[2];
											{
												
												{
													BasicSpriteLinkIterator iter = collection.getSpriteIterator();
													
													for(;iter.hasNext();)
													{
														final BasicSprite sprite = iter.next();
														
														Variables.groupElementIndex = sprite;
														if(isVisibleToLogic(Variables.groupElementIndex))
														{
															Actions.destroySpriteDrawing(GameManager.getInstance(), Variables.groupElementIndex, true);
														}
													}
												}
											}
										}
										Variables.groupElementIndex = temp;
									}
								}
							}
						}
						break;

						// Group 269: raises the start event on every visible sprite of group 269,
						// the dying sprite's own group, with a value taken from the dying sprite.
						case 269:
						{
							{
								{
									
									{
										BasicSpriteLinkIterator iter = groupsArray[269].linkIterator();
										
										for(;iter.hasNext();)
										{
											final BasicSprite sprite = iter.next();
											
											if(isVisibleToLogic(sprite))
											{
												Variables.groupElementIndex = sprite;
												if(
													true
												)
        										{
        											
        											// The value comes from firstSprite, the dying
        											// sprite, while groupElementIndex walks the group; a
        											// NumProp[5] of 5760 passes 8640.
        											CustomEventHandler.customEventArgs.put("id_andJustALongName",(int) (Variables.firstSprite.NumProp[5] + 2880L));
        											CustomEventHandler._Start__269( Variables.groupElementIndex , (int) (Variables.firstSprite.NumProp[5] + 2880L));
        										}
    										
											}
										}
									}
								}
							}
						}
						break;

						default:;
					}
				}
			}
		}
		
		// Restores the caller's firstSprite, which every pass above overwrote.
		Variables.firstSprite = tempFirstSpriteVariable;
		
		// Clear the queue to avoid sprites being destroyed twice when the queue is flushed again
		mySpritesToRemoveWithEvent.clear();

		// Cleared last, so dying sprites count as hidden from logic again once all destroy code
		// has run.
		myFlushingDestroyedEventQueue = false;
	}

	public void clearDestoryedEventQueue()
	{
		// Drops the queued sprites without running their destroy events.
		mySpritesToRemoveWithEvent.clear();
	}

	public void setOnTheFlyAnimationDisposedListener(OnTheFlyAnimationDisposedListener listener)
	{
		// A null listener is allowed; remove checks for it before calling.
		mOnTheFlyAnimationDisposedListener = listener;
	}

	/**
	 * Remove a sprite from the scene
	 */
	public void remove(BasicSprite sprite)
	{
		// Throws before any state changes, so a null call leaves every list as it was.
		if (sprite == null)
		{
			throw new IllegalArgumentException("element does not exist in sprite vector");
		}
		
		//Remove the ID that was set in the intmap
		mySpritesUidsToBasicSprite.remove(sprite.myUID);

		// First delete all support structures
		// Remove from animation vector if necessary
		BasicSpriteLink link = sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX];
		// The slot is cleared whether or not the unlink below runs.
		sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = null;
		
		if ((sprite.myPhysicalSprite != null) && (sprite.myPhysicalSprite.myMovableSprite != null) && (link != null))
		{
			myAnimVector.unlink(link);
		}

		if(sprite.myPhysicalSprite!= null)
		{
			if ((sprite.myPhysicalSprite.myMovableSprite != null) && (mOnTheFlyAnimationDisposedListener != null))
			{
				int currentAnimation = sprite.myPhysicalSprite.myMovableSprite.getCurrentAnimation();
				// Animation ids from 31659 up are reported to the listener before the physical
				// sprite is disposed, while the current animation can still be read.
				if (currentAnimation >= 31659)
				{
					mOnTheFlyAnimationDisposedListener.onOnTheFlyAnimationDisposed(currentAnimation);
				}
			}
			// Disposed before its parts are returned to the pools below.
			sprite.myPhysicalSprite.dispose();
		}
		
		if ((sprite.myPhysicalSprite != null))
		{
			if(sprite.myPhysicalSprite.myMovableSprite != null)
			{
				// The movable sprite is recycled before the physical sprite that holds it, and
				// both go back to their pools.
				MemorySupport.Game.MovableSprites.recycle(sprite.myPhysicalSprite.myMovableSprite);
			}
			MemorySupport.Game.PhysicalSprites.recycle(sprite.myPhysicalSprite);
		}
		
		if ((sprite.myCanvasManager != null))
		{
			MemorySupport.Game.CanvasManagers.recycle(sprite.myCanvasManager);
		}
		// Then remove from sorted sprites list
		mySprites.remove(sprite);
		myOverlaySprites.remove(sprite);

		// Diposing of a sprite double-check that the sprite isn't the stored relativeSprite
		if(myRelativeSprite == sprite)
		{
			// Stops camera tracking, so the screen position code never reads a recycled sprite.
			setRelativeSprite(null, false);
		}

		// Remove from updatable elements vector
		link = sprite.GameManagerLinks[SPRITE_UPDATE_LINK_INDEX];
		sprite.GameManagerLinks[SPRITE_UPDATE_LINK_INDEX] = null;
		// Uses the node stored by append to take the sprite out of the update list.
		myUpdateVector.unlink(link);
		// From here on isVisibleToLogic reports false for this sprite.
		sprite.IsAttached = false;

		// Remove sprite from timers
		TimerEventHandler.getInstance().removeSpriteTasks(sprite);

		// Collision removal is done once per sprite, even when several of its groups have
		// collision events, matching position registration in append.
		boolean collisionRegistered = false;
		short[] groups = sprite.myGroups;

		if (groups != null)
		{
			// Remove sprites from groups
			for (int i = groups.length-1; i >= 0; i--)
			{
				short group = groups[i];

				if ((groupsFlags[group] & CONST_FLAG_TARGET) != 0)
				{
					link = sprite.getGroupLink(group);
					if (	link == null )
					{
						// A target group with no stored link means the sprite was never linked
						// into that group's list; the message names the sprite's first group.
						throw new RuntimeException("Diamond inheritance detected in group: " + sprite.myGroups[0]);
					}
					// Unlinks the sprite from a group list that append filled for the same target
					// flag.
					groupsArray[group].unlink(link);
				}

				// Dispose the group variables
				if (((groupsFlags[group] & CONST_FLAG_CONTAINS_PROPERTIES) != 0))
				{
					// Disposes of the variables that append set up for groups flagged with
					// properties.
					LevelInitData.disposeOfSpriteVariables(group, sprite);
				}

				// Remove Collision Events
				if (!collisionRegistered && (groupsFlags[group] & CONST_FLAG_HAS_COLLISION) != 0)
				{
					CollisionEventHandler.getInstance().removeSprite(sprite);
					collisionRegistered = true;
				}

				// Remove Condition Events
				if ((groupsFlags[group] & CONST_FLAG_HAS_CONDITION) != 0)
				{
					// Unlike collision removal, the condition handler is told once for each
					// flagged group.
					ConditionsEventHandler.getInstance().onSpriteDestroy(sprite);
				}
			}
		}

		// Done before recycling, like the freeze map removal below, so these structures stop
		// referring to the sprite before it returns to the pool.
		sprite.removeFromSpriteCollections();

		// Remove sprite from the freeze map
		mInstancesToFreeze.remove(sprite);

		// Finally recycle instance
		MemorySupport.Game.BasicSprites.recycle(sprite);
	}

	/**
	 * Advances the animations of all animated sprites and drops
	 * those whose animation has ended
	 */
	public void animateAll(long timeElapsed)
	{
		// Sprites in this list have a movable sprite, since append and setAnimation add only
		// those.
		GenericIterator<BasicSprite> iter = myAnimVector.iterator();
		while(iter.hasNext())
		{
			BasicSprite sp = iter.next();
			// Frozen or filtered-out sprites keep their current frame and stay in the list.
			if (!sp.isFrozen() && canRunLogic(sp))
			{
				// A false result from animate ends the animation. The sprite is removed through
				// the iterator, which allows removal during the walk, and its slot is cleared so
				// setAnimation and remove do not unlink it again.
				if (!sp.myPhysicalSprite.myMovableSprite.animate(timeElapsed))
				{
					sp.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = null;
					iter.remove();
				}
			}
		}
	}

	public static int getUpdatedScreenPositionX()
	{
		int newWorldPositionX = 0;
		// Without a tracked sprite the view stays where it is.
		if(myRelativeSprite==null)
		{
			newWorldPositionX = AbstractCanvas.WorldspaceViewport.Location.X;
		}else{
			BasicCanvas canvas = BasicCanvas.Canvas;
			PhysicalSprite ps = myRelativeSprite.myPhysicalSprite;
			int spriteLeft = ps.getLogicalX();
			int spriteRight = ps.getLogicalX() + ps.getLogicalWidth();

			// The tracking window lies TrackedInstancePositionX into the viewport and is
			// TrackedInstancePositionWidth wide. The view moves only as far as needed to bring the
			// sprite's outside edge back into the window.
			int trackLeft = AbstractCanvas.WorldspaceViewport.Location.X + TrackedInstancePositionX;
			int trackRight = AbstractCanvas.WorldspaceViewport.Location.X + TrackedInstancePositionX + TrackedInstancePositionWidth;

			newWorldPositionX = AbstractCanvas.WorldspaceViewport.Location.X;
			// With the viewport at 1000, window X 200 and width 500, the window spans 1200 to
			// 1700. A sprite whose left is 1100 gives 900; a sprite spanning 1300 to 1900 gives
			// 1900 - 200 - 500 = 1200.
			if(spriteLeft < trackLeft)
			{
				newWorldPositionX = spriteLeft - TrackedInstancePositionX;
			}else if(spriteRight > trackRight)
			{
				newWorldPositionX = spriteRight - TrackedInstancePositionX - TrackedInstancePositionWidth;
			}
			// Unless tracking is infinite, the view is clamped to the range 0 to room width minus
			// 2304000, but only when the room is at least 2304000 wide. In a room 3000000 wide,
			// 800000 becomes 696000.
			if(!TrackInfinite)
			{
				if(canvas.myCurrentRoomLogicalWidth >= 2304000)
				{
					if(newWorldPositionX + 2304000 > canvas.myCurrentRoomLogicalWidth)
					{
						newWorldPositionX = canvas.myCurrentRoomLogicalWidth - 2304000;
					}
					// The lower bound is checked last, so it wins if both bounds were crossed.
					if(newWorldPositionX < 0)
					{
						newWorldPositionX = 0;
					}
				}
			}
		}
		return newWorldPositionX;
	}

	public static int getUpdatedScreenPositionY()
	{
		int newWorldPositionY = 0;
		if(myRelativeSprite==null)
		{
			newWorldPositionY = AbstractCanvas.WorldspaceViewport.Location.Y;
		}else{
			BasicCanvas canvas = BasicCanvas.Canvas;
			PhysicalSprite ps = myRelativeSprite.myPhysicalSprite;
			int spriteTop = ps.getLogicalY();
			int spriteBottom = ps.getLogicalY() + ps.getLogicalHeight();

			int trackTop = AbstractCanvas.WorldspaceViewport.Location.Y + TrackedInstancePositionY;
			int trackBottom = AbstractCanvas.WorldspaceViewport.Location.Y + TrackedInstancePositionY + TrackedInstancePositionHeight;

			newWorldPositionY = AbstractCanvas.WorldspaceViewport.Location.Y;

			// The same window rule as for x; with the viewport at 1000, window Y 100 and height
			// 300, a sprite bottom at 1600 gives 1600 - 100 - 300 = 1200.
			if(spriteTop < trackTop)
			{
				newWorldPositionY = spriteTop - TrackedInstancePositionY;
			}else if(spriteBottom > trackBottom)
			{
				newWorldPositionY = spriteBottom - TrackedInstancePositionY - TrackedInstancePositionHeight;
			}
			// Clamped to the range 0 to room height minus 1382400 when the room is at least that
			// high; in a room 2000000 high the largest view y is 617600.
			if(!TrackInfinite)
			{
				if(canvas.myCurrentRoomLogicalHeight >= 1382400)
				{
					if(newWorldPositionY + 1382400 > canvas.myCurrentRoomLogicalHeight)
					{
						newWorldPositionY = canvas.myCurrentRoomLogicalHeight - 1382400;
					}
					if(newWorldPositionY < 0)
					{
						newWorldPositionY = 0;
					}
				}
			}
		}
		return newWorldPositionY;
	}

	public void updateWorldPosition()
	{
		if(myRelativeSprite!=null)
		{
			// Only recompute the view when the relative sprite has moved
			// since the last update.
			if( (myLastUpdatedRelativeSpriteX != myRelativeSprite.myPhysicalSprite.getLogicalX())
					|| (myLastUpdatedRelativeSpriteY != myRelativeSprite.myPhysicalSprite.getLogicalY()))
			{
				// The position is stored before recomputing, so the next call does nothing until
				// the sprite moves again.
				myLastUpdatedRelativeSpriteX = myRelativeSprite.myPhysicalSprite.getLogicalX();
				myLastUpdatedRelativeSpriteY = myRelativeSprite.myPhysicalSprite.getLogicalY();

				int newWorldPositionX = getUpdatedScreenPositionX();
				int newWorldPositionY = getUpdatedScreenPositionY();

				// The view is moved, and every other sprite resynced, only when the computed
				// position differs from the current one.
				if(AbstractCanvas.WorldspaceViewport.Location.X != newWorldPositionX || AbstractCanvas.WorldspaceViewport.Location.Y != newWorldPositionY)
					setWorldPosition(newWorldPositionX,newWorldPositionY);
				// Resync the relative sprite with the world position
				myRelativeSprite.myPhysicalSprite.movePrecise((0),(0));
			}
		}else{
			// Without a tracked sprite the world velocity is reset to zero on every call.
			setWorldVelocityX(0);
			setWorldVelocityY(0);
		}
	}

	public void updateAll(long timeElapsed)
	{
		// The background updates before the sprites and, like them, is skipped while frozen.
		if(myBackground!=null && !myBackground.isFrozen())
			myBackground.update(timeElapsed);

		// Sprites are visited in update-list order, which is the order they were appended.
		for (BasicSpriteLink current = myUpdateVector.frontLink(); current != null; current = current.next)
		{
			BasicSprite sp = current.object;
			if ((sp != null) && !sp.isFrozen() && canRunLogic(sp))
			{
				sp.update(timeElapsed);
			}
		}
	}

	private void syncObjectsWithWorld()
	{
		if (myBackground!= null)
		{
			// A zero move resyncs the object with the current viewport, as is done for the tracked
			// sprite in updateWorldPosition.
			myBackground.movePrecise(0,0);
		}

		BasicSpriteLink currentLink = myUpdateVector.frontLink();
		for (; currentLink != null; currentLink = currentLink.next)
		{
			BasicSprite sp = currentLink.object;
			// The tracked sprite is skipped here. Every other sprite is resynced, whether or not a
			// sprite is tracked.
			if (sp != null && sp != myRelativeSprite && sp.myPhysicalSprite != null)
			{
				PhysicalSprite ps = sp.myPhysicalSprite;
				ps.movePrecise((0),(0));
			}
		}
	}

	public void setWorldPosition(int x, int y)
	{
		// Both private setters always return false, so both calls are always made. They run
		// without resync so syncObjectsWithWorld runs once below instead of once per axis; it runs
		// even when neither coordinate changed.
		if (!setWorldPositionX(x, false) && setWorldPositionY(y, false))
		{
		}

		syncObjectsWithWorld();
	}
	
	public void setWorldPositionX(int x)
	{
		// This public form resyncs every sprite right away when x changes.
		setWorldPositionX(x, true);
	}

	public void setWorldPositionY(int y)
	{
		setWorldPositionY(y, true);
	}

	private boolean setWorldPositionX(int x, boolean resync)
	{
		// An equal coordinate changes nothing and resyncs nothing.
		if (AbstractCanvas.WorldspaceViewport.Location.X != x)
		{
			AbstractCanvas.WorldspaceViewport.Location.X = x;
			// Counts one per changed axis, so moving both x and y adds 2; code that kept an
			// earlier value can tell the view has moved.
			WorldStateNumber++;
			if (resync)
			{
				syncObjectsWithWorld();
			}
		}

		return false;
	}

	private boolean setWorldPositionY(int y,boolean resync)
	{
		if (AbstractCanvas.WorldspaceViewport.Location.Y != y)
		{
			AbstractCanvas.WorldspaceViewport.Location.Y = y;
			WorldStateNumber++;
			if (resync)
			{
				syncObjectsWithWorld();
			}
		}

		return false;
	}

	public final void excludeFromFreeze(BasicSprite sprite)
	{
		// On the first call after a freeze the map is filled with every sprite, and each call then
		// removes one. With 10 sprites and 2 excluded, the next freeze acts on 8.
		if (mFirstTimeExcludeInThisIteration)
		{
			populateInstancesToFreezeWithAllInstances();
			mFirstTimeExcludeInThisIteration = false;
		}

		mInstancesToFreeze.remove(sprite);
	}

	@Override
	public void update(long timeElapsed)
	{
		// Dispatching a pause event if it was requested
		if (Platform.getFactory().getOverlayManager().isDisplayingOverlay())
		{
			// A pending pause request is dropped, not delayed, while an overlay is shown.
			DispatchPauseEvent = false;
		}
		if (DispatchPauseEvent)
		{
			DispatchPauseEvent = false;
			// firstSprite is saved because the pause event for each sprite runs with that sprite
			// as firstSprite.
			BasicSprite tempFirstSpriteVariable = Variables.firstSprite;
			BasicSpriteLinkIterator iter = groupsArray[2].linkIterator();
			for(;iter.hasNext();)
			{
				final BasicSprite sprite = iter.next();

				// Passing false lets sprites appended since the last update also receive the pause
				// event.
				if(isVisibleToLogic(sprite, false))
				{
					Variables.firstSprite = sprite;
					CustomEventHandler._on_pause__2(Variables.firstSprite);
				}
			}
			Variables.firstSprite = tempFirstSpriteVariable;
		}

		// Freeze changes apply before this frame's updates, so sprites frozen now already skip
		// updateAll and animateAll.
		handleFreezeTransition();

		for (BasicSpriteLink current = myUpdateVector.frontLink(); current != null; current = current.next)
		{
			BasicSprite sp = current.object;

			// Clearing isJustBorn before updateAll lets sprites appended during the previous frame
			// take part in logic from this frame on.
			if(sp.isJustBorn)
			{
				sp.isJustBorn = false;
			}
		}

		// Logic updates run before animation, so animation advances after this frame's changes of
		// sequence.
		updateAll(timeElapsed);
		animateAll(timeElapsed);
	}

	@Override
	public boolean isFrozen()
	{
		// The manager itself never reports being frozen; only its sprites and background freeze.
		return false;
	}

	@Override
	public void setFrozen(boolean frozen)
	{
		// The game manager itself is never frozen.
	}

	public boolean isCurrentlyFrozen()
	{
		// True after a freeze request has been applied, until a thaw sets the count back to zero.
		return mNestedFreezeCount > 0;
	}

	private void handleFreezeTransition()
	{
		// Only the first of several nested freezes saves the canvas time and prepares touch
		// flushing; each later freeze still adds to the count, flushes touches and pauses timers.
		if(FreezeState == FREEZE_FREEZING)
		{
			freezeAll(true);

			if (mNestedFreezeCount == 0)
			{
				mFrozenTime = BasicCanvas.Canvas.myTotalTimeElapsed;
				TouchEventHandler.getInstance().prepareToFlushOnUnfreeze();
			}

			mNestedFreezeCount++;

			TouchEventHandler.getInstance().flushOnFreeze();
			TimerEventHandler.getInstance().pauseTimers();
			FreezeState = FREEZE_NONE;
		}
		else if( FreezeState == FREEZE_THAWING)
		{
			// One thaw ends all nested freezes at once, since the count is set back to zero below.
			freezeAll(false);

			TimerEventHandler.getInstance().resumeTimers();
			// The canvas time goes back to the value saved at the first freeze, so time spent
			// frozen is not counted: frozen at 5000 and thawed 3000 later, the time reads 5000
			// again. After clearFrozenTime it is set back to 0.
			BasicCanvas.Canvas.myTotalTimeElapsed = mFrozenTime;
			mNestedFreezeCount = 0;
			FreezeState = FREEZE_NONE;
		}
	}

	public void clearFrozenTime()
	{
		// The next thaw will then set the canvas time to 0.
		mFrozenTime = 0;
	}

	public void clearFreezeState()
	{
		if (getInstance().FreezeState != FREEZE_THAWING)
		{
			getInstance().FreezeState = FREEZE_THAWING;
		}

		// Applies the thaw right away instead of waiting for the next update.
		handleFreezeTransition();
	}

	public void setBackground(TiledBackground tiledBackground)
	{
		if(myBackground!=null)
		{
			myBackground.dispose();
		}
		// Release is called even when there was no old background.
		MemorySupport.release(myBackground);

		myBackground = tiledBackground;
	}
	
	public TiledBackground getBackground()
	{
		return myBackground;
	}

	public void setWorldVelocityX(int velocity)
	{
		myWorldVelocityX = velocity;
	}

	public void setWorldVelocityY(int velocity)
	{
		myWorldVelocityY = velocity;
	}
	
	public int getWorldVelocityX()
	{
		return myWorldVelocityX;
	}

	public int getWorldVelocityY()
	{
		return myWorldVelocityY;
	}

	/**
	 * Set an active sprite as relative Sprite, it will maintain in view
	 * set null to have no relative sprite
	 */
	public void setRelativeSprite(BasicSprite sprite,boolean trackInfinite)
	{
		myRelativeSprite = sprite;
		TrackInfinite = trackInfinite;
		// Setting the last seen position to Integer.MAX_VALUE makes the next updateWorldPosition
		// recompute the view, unless the sprite really sits at that coordinate.
		myLastUpdatedRelativeSpriteX = Integer.MAX_VALUE;
		myLastUpdatedRelativeSpriteY = Integer.MAX_VALUE;
	}

	/**
	 * Fills the freeze map with every sprite in the update list
	 */
	private void populateInstancesToFreezeWithAllInstances()
	{
		for (BasicSpriteLink current = myUpdateVector.frontLink(); current != null; current = current.next)
		{
			// Only the keys are read in this class, so the value 0 carries no meaning.
			mInstancesToFreeze.put(current.object, 0);
		}
	}

	//Looks the sprite up in the id map, falling back to a linear search
	public BasicSprite findSprite(int spriteId)
	{
		// The map is filled only here, on a miss, and emptied by remove and removeAll. A miss
		// falls back to a scan of the update list and caches any hit; an unknown id gives null.
		BasicSprite foundSprite = mySpritesUidsToBasicSprite.get(spriteId);
		if(foundSprite == null)
		{
			BasicSpriteLinkIterator iter = myUpdateVector.linkIterator();
			while(iter.hasNext())
			{
				BasicSprite sprite = iter.next();
				if(sprite.myUID == spriteId)
				{
					//Register the sprite in the intmap faster searching
					mySpritesUidsToBasicSprite.put(spriteId, sprite);
					return sprite;
				}
			}
		}
		return foundSprite;
	}

	@Override
	public boolean canRunLogic(BasicSprite sprite)
	{
		// Both overloads simply pass the question to the current filter.
		return mLogicFilter.canRunLogic(sprite);
	}

	@Override
	public boolean canRunLogic(int groupId)
	{
		return mLogicFilter.canRunLogic(groupId);
	}

	// Static variables and constants
	private static GameManager _instance = null;
	/**
	 * Raised by one for each changed viewport coordinate and never reset in this class.
	 */
	public static int WorldStateNumber= 0;
	/**
	 * The tracking window, as offsets and sizes inside the viewport, in the same logical units as
	 * sprite positions.
	 */
	public static int TrackedInstancePositionX = 0, TrackedInstancePositionY = 0, TrackedInstancePositionWidth = 0, TrackedInstancePositionHeight = 0;
	/**
	 * Static so the static screen position methods can read it; cleared by remove when that sprite
	 * goes.
	 */
	public static BasicSprite myRelativeSprite = null;
	/**
	 * True skips the room-bounds clamp in the screen position methods.
	 */
	public static boolean TrackInfinite = true;
	private static final Deleters.DeleteDeleter<BasicSprite> SPRITE_DELETER = new Deleters.DeleteDeleter<BasicSprite>();
	/**
	 * Used until setLogicFilter installs another filter, and again after
	 * restoreDefaultLogicFilter.
	 */
	private static final GameLogicFilter defaultLogicFilter =
		new GameLogicFilter()
		{
			@Override
			public boolean canRunLogic(BasicSprite sprite)
			{
				return true;
			}

			@Override
			public boolean canRunLogic(int groupId)
			{
				return true;
			}
		};

	/**
	 * Canvas time saved at the first of nested freezes and restored on thaw.
	 */
	private int mFrozenTime;
	private OnTheFlyAnimationDisposedListener mOnTheFlyAnimationDisposedListener;
	/**
	 * Last seen tracked sprite position; updateWorldPosition compares against it to skip work
	 * while the sprite stands still.
	 */
	private int myLastUpdatedRelativeSpriteX;
	private int myLastUpdatedRelativeSpriteY;

	/**
	 * Never null, since setLogicFilter ignores null.
	 */
	private GameLogicFilter mLogicFilter = defaultLogicFilter;
	/**
	 * Pending freeze transition: FREEZE_NONE, FREEZE_FREEZING or FREEZE_THAWING.
	 */
	public int FreezeState = FREEZE_NONE;
	/**
	 * When set, the pause event is dispatched on the next update unless an overlay is displayed.
	 */
	public boolean DispatchPauseEvent = false;
	//Counter of how many times freeze has been called without being unfrozen
	private int mNestedFreezeCount = 0;
	/**
	 * True when the next excludeFromFreeze must first fill the map; freezeAll sets it again.
	 */
	private boolean mFirstTimeExcludeInThisIteration = true;
	/**
	 * Sprites to freeze on the next freeze. It is filled with every sprite on the first call
	 * to «excludeFromFreeze» after a freeze, excluded sprites are removed from it, and it is
	 * cleared by freezeAll.
	 */
	private BasicSpriteIntMap mInstancesToFreeze = new BasicSpriteIntMap(new BasicSpriteMemoryStrategy()
	{

		// release does nothing and duplicate returns the same object, so the map neither frees nor
		// copies the sprites it holds.
		@Override
		public void release(BasicSprite obj)
		{
			// The map is not owner of the objects
		}

		@Override
		public BasicSprite duplicate(BasicSprite source)
		{
			// The map is not owner of the objects
			return source;
		}
	});

	/** True while the destroyed event queue is being flushed */
	public boolean myFlushingDestroyedEventQueue = false;
	/**
	 * Each collection uses its own link slot, so replaceSpriteInSortedList can move a sprite
	 * between them.
	 */
	public FixedPointZCollection mySprites = new FixedPointZCollection(SPRITE_ZORDER_LINK_INDEX);
	public FixedPointZCollection myOverlaySprites = new FixedPointZCollection(SPRITE_OVERLAY_ZORDER_LINK_INDEX);
	/**
	 * Holds only sprites whose animation needs advancing; see append, setAnimation and animateAll.
	 */
	private BasicSpriteList myAnimVector = new BasicSpriteList(100);
	/**
	 * Cache from UID to sprite, filled lazily by findSprite.
	 */
	private IntBasicSpriteMap mySpritesUidsToBasicSprite = new IntBasicSpriteMap(MemorySupport.IntMemory);
	/**
	 * Every attached sprite, in append order; updateAll, freezing and the screen resync walk it.
	 */
	public BasicSpriteList myUpdateVector = new BasicSpriteList(100);
	/**
	 * Sprites waiting for flushRemovalQueue.
	 */
	private BasicSpriteVector mySpritesToRemoveQueue = new BasicSpriteVector(128);
	/**
	 * Sprites waiting for their destroy events in flushDestroyedEventQueue.
	 */
	private BasicSpriteVector mySpritesToRemoveWithEvent = new BasicSpriteVector(128);
	/**
	 * Only set and read here; updateWorldPosition resets both to zero when nothing is tracked.
	 */
	private int myWorldVelocityX = 0;
	private int myWorldVelocityY = 0;
	/** The tiled background, or null */
	private TiledBackground myBackground = null;
	private GameManager myManager = this;

	/**
	 * Runs once, through getInstance; it creates a list for every group id before removeAll, so no
	 * group list is missing when sprites are appended.
	 */
	private GameManager()
	{
		for(int i = 0; i < groupsArray.length; i++)
		{
			groupsArray[i] = new BasicSpriteIntCowList(10, i);
		}
		removeAll();
	}
}
