/*
 * Runs per-frame sprite logic for one of two phases, chosen by the started flag given to the
 * constructor: one instance handles frame start and another handles frame end. The start phase
 * drives the ball's easing through CustomEventHandler when canRunLogic allows group 258. The end
 * phase, gated on group 15, pins group 257 sprites to a group 15 sprite's position. Both write the
 * current sprite into the shared Variables fields before doing any work.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

public class FrameEventHandler implements IUpdatable {
	private GameManager myManager;
	private BasicCanvas myCanvas;
	/**
	 * Fixed at construction; it decides whether update dispatches the start or the end phase.
	 */
	private boolean myStarted;

	public FrameEventHandler(BasicCanvas canvas, GameManager manager, boolean started) {
		this.myManager = manager;
		this.myCanvas = canvas;
		this.myStarted = started;
	}

	@Override
	public void update(long dt) {
		if (myStarted) {
			dispatchFrameStarted();
		} else {
			dispatchFrameEnded();
		}
	}

	private void dispatchFrameStarted() {
		if (GameManager.getInstance().canRunLogic(258)) {
			
			// Ball: Easing player
			ball_frameStarted();

		}
	}

	private void dispatchFrameEnded() {
		if (GameManager.getInstance().canRunLogic(15)) {
			
			playscape_logo_frameEnded();

		}
	}


	/*
	 * PLAYSCAPE_LOGO: moves every sprite of group 257 to the logo's position
	 */
	private void playscape_logo_frameEnded() {
		BasicSpriteLinkIterator groupIterator15 = GameManager.groupsArray[15].linkIterator();
		while(groupIterator15.hasNext()) {
			BasicSprite nextSprite15 = groupIterator15.next();
			if (GameManager.isVisibleToLogic(nextSprite15, false)) {
				Variables.firstSprite = nextSprite15;

				BasicSpriteLinkIterator groupIterator257 = GameManager.groupsArray[257].linkIterator();
				while(groupIterator257.hasNext()) {
					BasicSprite nextSprite257 = groupIterator257.next();
					if (GameManager.isVisibleToLogic(nextSprite257)) {
						Variables.groupElementIndex = nextSprite257;
						
						// set_position
						{
							// The loops are nested, so with several visible group 15 sprites, each
							// group 257 sprite ends at the position of the last one visited.
							Actions.setPosition(Variables.groupElementIndex, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite));
						}				
					}
				}
			}
		}
	}

	
	/*
	 * BALL: Easing player
	 */
	private void ball_frameStarted() {
		BasicSpriteLinkIterator groupIterator258 = GameManager.groupsArray[258].linkIterator();
		while(groupIterator258.hasNext()) {
			BasicSprite nextSprite258 = groupIterator258.next();
			if (GameManager.isVisibleToLogic(nextSprite258, false)) {
				Variables.firstSprite = nextSprite258;

				// Ease-out takes precedence: ease-in is considered only when NumProp[0] is not
				// 2880 and NumProp[1] is 2880.
				if (Variables.firstSprite.NumProp[0] == 2880L) {
					
					// Time since
					{
						// t is the total elapsed time minus the start time in NumProp[2], cast to
						// int: with elapsed 5000 and NumProp[2] 3200, t is 1800. The same values
						// also go straight to the ease call below.
						CustomEventHandler.customEventArgs.put("t", (int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]));
					}
					
					{
						CustomEventHandler.customEventArgs.put("x0", Variables.firstSprite.NumProp[5]);
					}
					
					{
						CustomEventHandler.customEventArgs.put("T", Variables.firstSprite.NumProp[3]);
					}
					
					{
						CustomEventHandler.customEventArgs.put("dist", Variables.firstSprite.NumProp[4]);
					}
					
					// ease_out
					{
						CustomEventHandler._ease_out__258(Variables.firstSprite, (int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]), Variables.firstSprite.NumProp[5], Variables.firstSprite.NumProp[3], Variables.firstSprite.NumProp[4]);
					}
				} else {
					// Same argument setup as the ease-out branch; only the handler called differs.
					if (Variables.firstSprite.NumProp[1] == 2880L) {
						
						// Time since
						{
							CustomEventHandler.customEventArgs.put("t", (int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]));
						}
						
						{
							CustomEventHandler.customEventArgs.put("x0", Variables.firstSprite.NumProp[5]);
						}
						
						{
							CustomEventHandler.customEventArgs.put("T", Variables.firstSprite.NumProp[3]);
						}
						
						{
							CustomEventHandler.customEventArgs.put("dist", Variables.firstSprite.NumProp[4]);
						}
						
						// ease_in
						{
							CustomEventHandler._ease_in__258(Variables.firstSprite, (int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]), Variables.firstSprite.NumProp[5], Variables.firstSprite.NumProp[3], Variables.firstSprite.NumProp[4]);
						}
					}
				}
			}
		}
	}
	
	@Override
	public void setFrozen(boolean newFrozen) {
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	public String getProfilingStatistics() {
		return null;
	}

}
