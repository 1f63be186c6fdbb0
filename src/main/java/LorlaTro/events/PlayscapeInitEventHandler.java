/*
 * Polls the platform's Playscape initialisation status on every update and turns it into sprite
 * events. Not-started and ongoing do nothing. Success fills the group 14 indicators and turns
 * group 255 green. Failure and timeout both turn group 255 red. Each outcome then calls
 * _on_done__12 for each visible group 12 sprite. The handler keeps no record of having dispatched,
 * so a final status fires its events again on every update for as long as the platform reports it.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;

public class PlayscapeInitEventHandler implements IUpdatable {
	/**
	 * These must match the codes getPlayscapeInitStatus returns, because the switch in update maps
	 * each one to an outcome.
	 */
	public static final int INIT_PROGRESS_NO_INIT = 0;
	public static final int INIT_PROGRESS_ONGOING = 1;
	public static final int INIT_PROGRESS_SUCCESS = 2;
	public static final int INIT_PROGRESS_FAILED = 3;
	public static final int INIT_PROGRESS_TIMEOUT = 4;
	
	private GameManager myManager;
	private BasicCanvas myCanvas;

	public PlayscapeInitEventHandler(BasicCanvas canvas, GameManager manager) {
		this.myManager = manager;
		this.myCanvas = canvas;
	}

	@Override
	public void update(long dt) {
		int initProgress = Platform.getFactory().getPlayscape().getPlayscapeInitStatus();
		
		switch (initProgress) {
		case INIT_PROGRESS_NO_INIT:
		case INIT_PROGRESS_ONGOING:
			break;
		case INIT_PROGRESS_SUCCESS:
			dispatchSuccessEvent();
			break;
		case INIT_PROGRESS_FAILED:
			dispatchFailedEvent();
			break;
		case INIT_PROGRESS_TIMEOUT:
			dispatchTimeoutEvent();
			break;
		default:
			// Any other status code throws, so a new code from the platform stops update until it
			// is added here.
			throw new RuntimeException("Unknown playscape init status: " + initProgress);
		}
	}
	
	private final void dispatchSuccessEvent() {				
		sync_master_initSuccess();
	}	

	private final void dispatchFailedEvent() {		
		sync_master_initFailure();
	}	

	private final void dispatchTimeoutEvent() {
		sync_master_initTimeout();		
	}

	private void sync_master_initTimeout() {
		BasicSpriteLinkIterator groupIterator12 = GameManager.groupsArray[12].linkIterator();
		while(groupIterator12.hasNext()) {
			BasicSprite nextSprite12 = groupIterator12.next();
			if (GameManager.isVisibleToLogic(nextSprite12, false)) {
				Variables.firstSprite = nextSprite12;
				
				{
					// The red indicator is set before _on_done__12 runs, so that handler sees the
					// finished indicator state. The failure path repeats the same order.
					BasicSpriteLinkIterator groupIterator255 = GameManager.groupsArray[255].linkIterator();
					while(groupIterator255.hasNext()) {
						BasicSprite nextSprite255 = groupIterator255.next();
						if (GameManager.isVisibleToLogic(nextSprite255)) {	
							Variables.groupElementIndex = nextSprite255;
							
							// The group 255 loop is nested in the group 12 loop, so with two
							// visible group 12 sprites, every group 255 sprite is turned red
							// twice.
							CustomEventHandler._red__255(Variables.groupElementIndex);
						}
					}
				}
				
				// On Done
				CustomEventHandler._on_done__12(Variables.firstSprite);
			}
		}
	}

	private void sync_master_initFailure() {
		BasicSpriteLinkIterator groupIterator12 = GameManager.groupsArray[12].linkIterator();
		while(groupIterator12.hasNext()) {
			BasicSprite nextSprite12 = groupIterator12.next();
			if (GameManager.isVisibleToLogic(nextSprite12, false)) {
				Variables.firstSprite = nextSprite12;

				{
					BasicSpriteLinkIterator groupIterator255 = GameManager.groupsArray[255].linkIterator();
					while(groupIterator255.hasNext()) {
						BasicSprite nextSprite255 = groupIterator255.next();
						if (GameManager.isVisibleToLogic(nextSprite255)) {
							Variables.groupElementIndex = nextSprite255;

							CustomEventHandler._red__255(Variables.groupElementIndex);
						}
					}
				}
				
				// On Done
				CustomEventHandler._on_done__12(Variables.firstSprite);
			}
		}		
	}

	private void sync_master_initSuccess() {
		BasicSpriteLinkIterator groupIterator12 = GameManager.groupsArray[12].linkIterator();
		while(groupIterator12.hasNext()) {
			BasicSprite nextSprite12 = groupIterator12.next();
			if (GameManager.isVisibleToLogic(nextSprite12, false)) {
				Variables.firstSprite = nextSprite12;

				{
					BasicSpriteLinkIterator groupIterator14 = GameManager.groupsArray[14].linkIterator();
					while(groupIterator14.hasNext()) {
						BasicSprite nextSprite14 = groupIterator14.next();
						if (GameManager.isVisibleToLogic(nextSprite14)) {	
							Variables.groupElementIndex = nextSprite14;
							
							// The percent value is stored in customEventArgs and also passed
							// directly to _set_fill__14.
							CustomEventHandler.customEventArgs.put("percent", 288000L);
							CustomEventHandler._set_fill__14(Variables.groupElementIndex, 288000L);
						}
					}
				}					
				
				{
					BasicSpriteLinkIterator groupIterator255 = GameManager.groupsArray[255].linkIterator();
					while(groupIterator255.hasNext()) {
						BasicSprite nextSprite255 = groupIterator255.next();
						if (GameManager.isVisibleToLogic(nextSprite255)) {
							Variables.groupElementIndex = nextSprite255;	
							
							// The green indicator and the fill are both set before _on_done__12,
							// matching the order of the failure and timeout paths.
							CustomEventHandler._green__255(Variables.groupElementIndex);
						}
					}
				}
				
				// On Done
				CustomEventHandler._on_done__12(Variables.firstSprite);					
			}
		}		
	}

	/**
	 * Freezing is ignored, so the status is polled even when other updatables are frozen.
	 */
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
