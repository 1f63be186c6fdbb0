/*
 * Collects video-ad end events, which may arrive on another thread, and applies them during the
 * game update through the visible sprites of group 177 (incentivised ads) or group 212
 * (non-incentivised ads). enqueueEvent stores events and update drains them. Each event's type and
 * state pick one branch, which sets Variables.firstSprite to each logic-visible sprite in turn and
 * calls the matching CustomEventHandler routines. An event is released once at least one visible
 * sprite took it; otherwise it is requeued for a later update.
 */
package LorlaTro.events;

import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.VideoAdEndedEventQueue;
import com.norrolio.support.MemorySupport;

public class VideoAdEndedEventHandler implements IUpdatable
{
	/**
	 * Immutable pair of ad type (INCENTIVISED or NON_INCENTIVISED) and outcome (a STATE_
	 * constant); update uses the pair to pick a branch.
	 */
	public static class VideoAdEndedEvent
	{
		public final static int INCENTIVISED 		= 0;
		public final static int NON_INCENTIVISED 	= 1;
		
		public final static int STATE_COMPLETED 	= 0;
		public final static int STATE_SKIPPED 		= 1;
		public final static int STATE_FAILED 		= 2;
		
		private int mvideoType;
		private int mState;
		
		public VideoAdEndedEvent(int videoType, int state)
		{
			this.mvideoType = videoType;
			this.mState 	= state;
		}
		
		public int getType()
		{
			return mvideoType;
		}
		
		public int getState()
		{
			return mState;
		}
	}
	
	/**
	 * The queue is sized to one entry and is only written by enqueueEvent and drained by update;
	 * both lock the handler, as ads end on another thread.
	 */
	private VideoAdEndedEventQueue mVideoAdEventsQueue = new VideoAdEndedEventQueue(1);
	
	public synchronized void enqueueEvent(VideoAdEndedEvent event)
	{
		mVideoAdEventsQueue.pushBack(event);
	}
	
	public synchronized void update(long timeElapsed)
	{
		GameManager myManager = GameManager.getInstance();

		// The size is read once, so an event pushed back in this call waits for the next update:
		// with one pending event and no visible sprite in its group, the loop runs once and the
		// event stays queued.
		int size = mVideoAdEventsQueue.getSize();
		for (int i = 0; i < size; i++)
		{
			boolean handledEvent = false;
			
			VideoAdEndedEvent result = mVideoAdEventsQueue.popFront();
			
			// actionPerformed is set for any visible sprite, even one failing the NumProp[5] check
			// below, so the event counts as handled as soon as such a sprite exists.
			if (result.getState() == VideoAdEndedEvent.STATE_COMPLETED && result.getType() == VideoAdEndedEvent.INCENTIVISED)
			{
				boolean actionPerformed = false;
				
				BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[177].linkIterator();
				while (spriteIterator.hasNext())
				{
					BasicSprite sprite = spriteIterator.next();
					
					if(GameManager.isVisibleToLogic(sprite, false))
					{
						Variables.firstSprite = sprite;                     
						actionPerformed = true;
						// The reward runs only when NumProp[5], widened to long, equals
						// global_intVolatile[19]; it is then set to global_intVolatile[20], so a
						// repeat event no longer matches unless the two globals are equal.
						if( (long)(Variables.firstSprite.NumProp[5]) == Variables.global_intVolatile[19])
						{
							Variables.firstSprite.NumProp[5] = Variables.global_intVolatile[20] ; 
							CustomEventHandler._bonus_level_set__177( Variables.firstSprite );
							// Variables.groupElementIndex is a shared global reused as the loop
							// cursor below, so its prior value is saved here and restored
							// afterwards.
							BasicSprite previousGroupElement = Variables.groupElementIndex ;
							
							SpriteCollection spriteCollection = Variables.firstSprite.InstProp[2];
							
							BasicSpriteLinkIterator colSpriteIterator = spriteCollection.getSpriteIterator();
							
							while(colSpriteIterator.hasNext())
							{
								Variables.groupElementIndex = colSpriteIterator.next();
							
								if( GameManager.isVisibleToLogic( Variables.groupElementIndex ) )
								{
									Actions.destroySpriteDrawing( myManager , Variables.groupElementIndex ,true) ;  
								}
							}
							
							Variables.groupElementIndex  = previousGroupElement ;
						}
					}
				}
				
				if(actionPerformed)
					handledEvent = true;
			}
            
            // Failed and skipped reward ads share this path and differ only in the value, 0 or
            // 2880, put under "type" and passed to _set_no_video_layout__177; NumProp[5] is set
            // without the check used for completed ads.
            if (result.getState() == VideoAdEndedEvent.STATE_FAILED && result.getType() == VideoAdEndedEvent.INCENTIVISED)
			{
            	boolean actionPerformed = false;
            	
				BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[177].linkIterator();
				while (spriteIterator.hasNext())
				{
					BasicSprite sprite = spriteIterator.next();
					
					if(GameManager.isVisibleToLogic(sprite, false))
					{
						Variables.firstSprite  = sprite ;                     
    					actionPerformed = true;
						Variables.firstSprite.NumProp[5] = Variables.global_intVolatile[20] ; 
	                    
						CustomEventHandler.customEventArgs.put("type", 0L);
						CustomEventHandler._set_no_video_layout__177( Variables.firstSprite,0L );
					}
				}
				
				if(actionPerformed)
					handledEvent = true;
			}
			
			if (result.getState() == VideoAdEndedEvent.STATE_SKIPPED && result.getType() == VideoAdEndedEvent.INCENTIVISED)
			{
				boolean actionPerformed = false;
				
				BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[177].linkIterator();
				while (spriteIterator.hasNext())
				{
					BasicSprite sprite = spriteIterator.next();
					
					if(GameManager.isVisibleToLogic(sprite, false))
					{
						Variables.firstSprite  = sprite ;                     
    					actionPerformed = true;
						Variables.firstSprite.NumProp[5] = Variables.global_intVolatile[20] ;
						
						CustomEventHandler.customEventArgs.put("type", 2880L);
						CustomEventHandler._set_no_video_layout__177( Variables.firstSprite,2880L );
					}
				}
				
				if(actionPerformed)
					handledEvent = true;
			}
			
			// For a completed ad, _after_displayed_success__212 runs before _start_level__212. A
			// skipped ad leaves out the first call, and a failed ad clears NumProp[5] as well and
			// calls _initialize__212 instead.
			if (result.getState() == VideoAdEndedEvent.STATE_COMPLETED && result.getType() == VideoAdEndedEvent.NON_INCENTIVISED)
			{
				boolean actionPerformed = false;
				
				BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[212].linkIterator();
				while (spriteIterator.hasNext())
				{
					BasicSprite sprite = spriteIterator.next();
					
					if(GameManager.isVisibleToLogic(sprite, false))
					{
						Variables.firstSprite  = sprite ;                     
						actionPerformed = true;
			            Variables.firstSprite.NumProp[9] = 0 ; 
			            CustomEventHandler._after_displayed_success__212( Variables.firstSprite );
			            	                             
			            CustomEventHandler._start_level__212( Variables.firstSprite );
					}
				}
				
				if(actionPerformed)
					handledEvent = true;
			}
			
			if (result.getState() == VideoAdEndedEvent.STATE_SKIPPED && result.getType() == VideoAdEndedEvent.NON_INCENTIVISED)
			{
				boolean actionPerformed = false;
				BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[212].linkIterator();
				while (spriteIterator.hasNext())
				{
					BasicSprite sprite = spriteIterator.next();
					
					if(GameManager.isVisibleToLogic(sprite, false))
					{
						Variables.firstSprite  = sprite ;                     
						actionPerformed = true;
			            Variables.firstSprite.NumProp[9] = 0 ; 
			            CustomEventHandler._start_level__212( Variables.firstSprite );
					}
				}
				
				if(actionPerformed)
					handledEvent = true;
			}
			
			if (result.getState() == VideoAdEndedEvent.STATE_FAILED && result.getType() == VideoAdEndedEvent.NON_INCENTIVISED)
			{
				boolean actionPerformed = false;
				BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[212].linkIterator();
				while (spriteIterator.hasNext())
				{
					BasicSprite sprite = spriteIterator.next();
					
					if(GameManager.isVisibleToLogic(sprite, false))
					{
						Variables.firstSprite  = sprite ;                     
						actionPerformed = true;
			            Variables.firstSprite.NumProp[5] = 0 ; 
			            Variables.firstSprite.NumProp[9] = 0 ; 
			            CustomEventHandler._initialize__212( Variables.firstSprite );
					}
				}
				
				if(actionPerformed)
					handledEvent = true;
			}
			
			// An event that matched no branch, or found no visible sprite, is queued again rather
			// than dropped; a handled one goes to MemorySupport.release.
			if (!handledEvent)
				mVideoAdEventsQueue.pushBack(result);
			else
				MemorySupport.release(result);
		}
	}

	/**
	 * Always reports not frozen, and setFrozen ignores its argument, so events keep being drained
	 * whatever pause state is requested.
	 */
	public boolean isFrozen()
	{
		return false;
	}

	public void setFrozen(boolean paused) 
	{
		
	}
}
