/*
 * When the resolver task's internetAvailable flag is false, logs the offline state and reports
 * NETWORK_ERROR to the task's ad listener if one is set; otherwise it does nothing.
 */
package ad.support.callbacks;

import android.util.Log;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdUtil;

final class NetworkCheckTask implements Runnable {
	final ResolverRunnable owner;
	
	NetworkCheckTask(ResolverRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		final AppResolverTask task = owner.task;
		if (!task.internetAvailable) {
    		LVDOAdUtil.log(AppResolverTask.TAG, "network not available");
    		Log.e(AppResolverTask.TAG, "Unable to get channel info: Internet connection appears to be offline");
    		if (task.adListener != null) {
    			task.adListener.onFailedToReceiveAd(task.ad, LVDOAdRequest.LVDOErrorCode.NETWORK_ERROR);
    		}
    	}
	}
}
