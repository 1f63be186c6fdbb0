/*
 * Runs the game's back-button response once per request: requestBackButton only sets a flag, and
 * the next update call does the work and clears it. If the in-game menu is showing, update just
 * hides it. Otherwise it walks a fixed sequence of sprite groups and calls the matching
 * CustomEventHandler routine for each sprite visible to logic. Every pass writes the current
 * sprite into the shared Variables.firstSprite before calling a handler, so handlers read their
 * subject from there. Several passes check whether any group 105 sprite exists before acting, and
 * later passes depend on what earlier ones have changed.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

import platforms.base.ResourceManager;

public class BackButtonEventHandler implements IUpdatable {

	/**
	 * Set by requestBackButton and cleared by update, so several presses between two updates
	 * collapse into a single run of the passes.
	 */
	private boolean mEventRequested;
	
	@Override
	public void update(long dt) {
		GameManager.getInstance();
		
		if (!mEventRequested) {
			return;
		}
		// Back closes the in-game menu, as its Resume does, or its exit box, as its No does; the
		// rules below do not see that press.
		if (BasicCanvas.Canvas.isIngameMenuVisible()) {
			BasicCanvas.Canvas.hideInGameMenu();
			mEventRequested = false;
			return;
		}

		//Act
		{
			BasicSpriteLinkIterator groupIterator67 = GameManager.groupsArray[67].linkIterator();
			while(groupIterator67.hasNext()) {
				BasicSprite nextSprite67 = groupIterator67.next();
				if (GameManager.isVisibleToLogic(nextSprite67, false)) {
					Variables.firstSprite = nextSprite67;

					// The nine checks below are independent, not else-if, so _Act__67 runs once
					// per match: if NumProp[12] equals both NumProp[28] and NumProp[36], it fires
					// twice for the same sprite.
					if (Variables.firstSprite.NumProp[11] == 2880L) {
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[28]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[36]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[38]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[37]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[25]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[30]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[39]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[23]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
						if ((long)Variables.firstSprite.NumProp[12] == Variables.firstSprite.NumProp[32]) {
							CustomEventHandler._Act__67(Variables.firstSprite);
						}
						
					} 
				}
			}
		}
		
		
		//close
		{
			BasicSpriteLinkIterator groupIterator47 = GameManager.groupsArray[47].linkIterator();
			while(groupIterator47.hasNext()) {
				BasicSprite nextSprite47 = groupIterator47.next();
				if (GameManager.isVisibleToLogic(nextSprite47, false)) {
					Variables.firstSprite = nextSprite47;
					CustomEventHandler._close__47(Variables.firstSprite);
				}
			}
		}
		
		
		// Schedule timed task 9
		{
			BasicSpriteLinkIterator groupIterator19 = GameManager.groupsArray[19].linkIterator();
			while(groupIterator19.hasNext()) {
				BasicSprite nextSprite19 = groupIterator19.next();
				if (GameManager.isVisibleToLogic(nextSprite19, false)) {
					Variables.firstSprite = nextSprite19;

					// Unguarded, so each back press adds one timed task 9 per visible group 19
					// sprite.
					Actions.addTimedTask(9, Variables.firstSprite, 1, false);
				}
			}
		}
		
		
		//resume / on_no 105
		{
			BasicSpriteLinkIterator groupIterator105 = GameManager.groupsArray[105].linkIterator();
			while(groupIterator105.hasNext()) {
				BasicSprite nextSprite105 = groupIterator105.next();
				if (GameManager.isVisibleToLogic(nextSprite105, false)) {
					Variables.firstSprite = nextSprite105;

					// The two tests are separate ifs, so when slot 60 holds the same value as slot
					// 61, 62 or 64, a matching sprite gets both _resume__105 and _on_no__105.
					if ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[60]) {
						CustomEventHandler._resume__105(Variables.firstSprite);
					}

					if ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[61] ||
						(long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[62] ||
						(long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[64]) 
					{
						CustomEventHandler._on_no__105(Variables.firstSprite);
					}
				}
			}
		}
		
		
		{
			BasicSpriteLinkIterator groupIterator45 = GameManager.groupsArray[45].linkIterator();
			while(groupIterator45.hasNext()) {
				BasicSprite nextSprite45 = groupIterator45.next();
				if (GameManager.isVisibleToLogic(nextSprite45, false)) {
					Variables.firstSprite = nextSprite45;

					// is_exist
					{
						// Slot 54 is zeroed and then read after _is_exist__105 has run on every
						// visible group 105 sprite; without the reset, a value left by an earlier
						// check would carry into this one.
						Variables.global_intVolatile[54] = 0;

						BasicSpriteLinkIterator groupIterator105 = GameManager.groupsArray[105].linkIterator();
						while(groupIterator105.hasNext()) {
							BasicSprite nextSprite105 = groupIterator105.next();
							if (GameManager.isVisibleToLogic(nextSprite105)) {
								Variables.groupElementIndex = nextSprite105;
								CustomEventHandler._is_exist__105(Variables.groupElementIndex);
							}
						}
					}
					
					// Changes level only when this sprite's NumProp[0] is 2880 and the check above
					// left slot 54 at zero.
					if (Variables.firstSprite.NumProp[0] == 2880L && Variables.global_intVolatile[54] == 0L) {
						BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(5760L), false, false);
					}
				}
			}
		}
		
		
		{
			BasicSpriteLinkIterator groupIterator29 = GameManager.groupsArray[29].linkIterator();
			while(groupIterator29.hasNext()) {
				BasicSprite nextSprite29 = groupIterator29.next();
				if (GameManager.isVisibleToLogic(nextSprite29, false)) {
					Variables.firstSprite = nextSprite29;

					// Only a group 29 sprite whose NumProp[0] equals slot 19 can open the yes/no
					// dialog, and then only if no group 105 sprite exists and slot 83 is zero.
					if ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[19]) {
						// is_exist
						{
							Variables.global_intVolatile[54] = 0;

							BasicSpriteLinkIterator groupIterator105 = GameManager.groupsArray[105].linkIterator();
							while(groupIterator105.hasNext()) {
								BasicSprite nextSprite105 = groupIterator105.next();
								if (GameManager.isVisibleToLogic(nextSprite105)) {
									Variables.groupElementIndex = nextSprite105;
									CustomEventHandler._is_exist__105(Variables.groupElementIndex);
								}
							}
						}
						
						if (Variables.global_intVolatile[54] == 0L && Variables.global_intVolatile[83] == 0L) {
							// Creates the new group 105 sprite at the current screen position,
							// using that group's default animation mapping.
							BasicSprite newCompNotificationsPopupComponent = LevelInitData.Instance.createAnimatableSprite(105, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[105],true);
							
							// firstSprite and fatherSprite are shared globals. They are saved so
							// the new sprite can be the subject, with the group 29 sprite as its
							// father, while onNewSprite and _yes_no_dlg__105 run. They are
							// restored afterwards so the rest of this loop still sees the group 29
							// sprite.
							BasicSprite tempWho = Variables.firstSprite;
							BasicSprite tempFather = Variables.fatherSprite;
							Variables.fatherSprite = Variables.firstSprite;
							
							Variables.firstSprite = newCompNotificationsPopupComponent;

							LevelInitData.onNewSprite(newCompNotificationsPopupComponent);
							// The same two values go into customEventArgs and are passed as direct
							// arguments, so handler code can read them either way.
							CustomEventHandler.customEventArgs.put("query_type", Variables.firstSprite.NumProp[9]);
							CustomEventHandler.customEventArgs.put("in_main_menu", 2880L);
							CustomEventHandler._yes_no_dlg__105(Variables.firstSprite, Variables.firstSprite.NumProp[9], 2880L);
							
							Variables.firstSprite = tempWho;
							Variables.fatherSprite = tempFather;

							{
								// After the dialog is opened, NumProp[0] is cleared on every
								// visible group 24 sprite.
								BasicSpriteLinkIterator groupIterator24 = GameManager.groupsArray[24].linkIterator();
								while(groupIterator24.hasNext()) {
									BasicSprite nextSprite24 = groupIterator24.next();
									if (GameManager.isVisibleToLogic(nextSprite24)) {
										Variables.groupElementIndex = nextSprite24;
										{
											Variables.groupElementIndex.NumProp[0] = 0;
										}
									}
								}
							}
						}
					}
				}
			}
		}	
		
		//Act
		{
			BasicSpriteLinkIterator groupIterator52 = GameManager.groupsArray[52].linkIterator();
			while(groupIterator52.hasNext()) {
				BasicSprite nextSprite52 = groupIterator52.next();
				if (GameManager.isVisibleToLogic(nextSprite52, false)) {
					Variables.firstSprite = nextSprite52;

					// is_exist
					{
						// The existence check runs again here instead of reusing slot 54, because
						// the group 29 pass above can have created a group 105 sprite.
						Variables.global_intVolatile[54] = 0;

						BasicSpriteLinkIterator groupIterator105 = GameManager.groupsArray[105].linkIterator();
						while(groupIterator105.hasNext()) {
							BasicSprite nextSprite105 = groupIterator105.next();
							if (GameManager.isVisibleToLogic(nextSprite105)) {
								Variables.groupElementIndex = nextSprite105;
								CustomEventHandler._is_exist__105(Variables.groupElementIndex);
							}
						}
					}
					
					// _Act__52 needs all three conditions: no group 105 sprite, slot 12 at zero
					// and slot 2 at 2880.
					if (Variables.global_intVolatile[54] == 0L && Variables.global_intVolatile[12] == 0L && Variables.global_intVolatile[2] == 2880L) {
						CustomEventHandler._Act__52(Variables.firstSprite);
					}
				}
			}
		}
		
		//restart_dlg
		{
			BasicSpriteLinkIterator groupIterator213 = GameManager.groupsArray[213].linkIterator();
			while(groupIterator213.hasNext()) {
				BasicSprite nextSprite213 = groupIterator213.next();
				if (GameManager.isVisibleToLogic(nextSprite213, false)) {
					Variables.firstSprite = nextSprite213;
					
					// _restart_dlg__213 is called for every visible group 213 sprite, with no
					// condition.
					CustomEventHandler._restart_dlg__213(Variables.firstSprite);
				}
			}
		}
		
		//Destruction
		{
			BasicSpriteLinkIterator groupIterator216 = GameManager.groupsArray[216].linkIterator();
			while(groupIterator216.hasNext()) {
				BasicSprite nextSprite216 = groupIterator216.next();
				if (GameManager.isVisibleToLogic(nextSprite216, false)) {
					Variables.firstSprite = nextSprite216;
					
					CustomEventHandler._destroy__216(Variables.firstSprite);
				}
			}
		} 
		
		
		//Destruction
		{
			BasicSpriteLinkIterator groupIterator254 = GameManager.groupsArray[254].linkIterator();
			while(groupIterator254.hasNext()) {
				BasicSprite nextSprite254 = groupIterator254.next();
				if (GameManager.isVisibleToLogic(nextSprite254, false)) {
					Variables.firstSprite = nextSprite254;
					
					// This is the last pass, so _destroy_all__254 runs after every other handler
					// in this update.
					CustomEventHandler._destroy_all__254(Variables.firstSprite);
				}
			}
		} 

		// Reached only after every pass above, and the menu branch clears the flag itself before
		// returning, so each request runs at most one branch.
		mEventRequested = false;
	}

	public void requestBackButton() {
		mEventRequested = true;
	}

	/**
	 * Freezing is ignored: isFrozen always reports false.
	 */
	@Override
	public void setFrozen(boolean newFrozen) {
	}

	@Override
	public boolean isFrozen() {
		return false;
	}
}
