/*
 * Collects notification events handed in through addToQueue and walks them on each update. Both
 * sides lock the same queue, so pushes from elsewhere and the walk do not interleave.
 */
package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

import com.norrolio.runtime.NotificationQueue;
import com.norrolio.support.MemorySupport;

public class NotificationClickedEventHandler implements IUpdatable {
	
	NotificationQueue mNotificationsQueue = new NotificationQueue(1);
	
	@Override
	public void update(long dt) {
		GameManager.getInstance();
	
		synchronized(mNotificationsQueue) {
		// The size is read before the loop, so events pushed back during the walk are not visited
		// again in the same pass, and the queue keeps its order.
		int size = mNotificationsQueue.getSize();
		
		for (int i = 0; i < size; i++) {
			boolean eventHandled = false;
			
			Notification event = mNotificationsQueue.popFront();
			
			if (!eventHandled) {
				mNotificationsQueue.pushBack(event);
			} else {
				MemorySupport.release(event);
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
	
	public static class Notification {
		private String mNotificationId;
		
		public Notification(String notificationId) {
			// The id is held as a copy made by MemorySupport.copyConst, and release frees that
			// copy.
			mNotificationId = MemorySupport.copyConst(notificationId);
		}
		
		public String getNotificationId() {
			return mNotificationId;
		}
		
		public void release() {
			// The null check and reset make a second release a no-op.
			if (mNotificationId != null) {
				MemorySupport.release(mNotificationId);
				mNotificationId = null;
			}
		}
		
	}	
	

	public void addToQueue(Notification e) {
		synchronized(mNotificationsQueue) {
			mNotificationsQueue.pushBack(e);
		}
	}
}
