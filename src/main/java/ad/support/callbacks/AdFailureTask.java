/*
 * Runnable that reports LVDOErrorCode.INTERNAL_ERROR for the resolver's ad through the resolver's
 * ad listener.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdRequest;

final class AdFailureTask implements Runnable {

	final AppResolverTask appResolver;

	AdFailureTask(AppResolverTask appresolvertask) {
		this.appResolver = appresolvertask;
	}

	@Override
	public final void run() {
		appResolver.adListener.onFailedToReceiveAd(appResolver.ad,
				LVDOAdRequest.LVDOErrorCode.INTERNAL_ERROR);
	}
}
