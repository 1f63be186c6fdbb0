/*
 * Reports INTERNAL_ERROR for the resolver task's ad. The task's adListener must already be set,
 * because it is called without a null check.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdRequest;

final class FailureNotifier
  implements Runnable
{
  final AppResolverTask owner;

  FailureNotifier(AppResolverTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
	owner.adListener.onFailedToReceiveAd(this.owner.ad, LVDOAdRequest.LVDOErrorCode.INTERNAL_ERROR);
  }
}
