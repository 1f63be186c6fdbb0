/*
 * Delivers a failed-ad callback to the resolver task's listener when one is set. The exact message
 * "Invalid API Key" maps to INVALID_REQUEST, and any other message maps to INTERNAL_ERROR.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdRequest;

final class ErrorNotifier
  implements Runnable
{
  final AppResolverTask owner;
  private final String message;
  
  ErrorNotifier(AppResolverTask owner, String message)
  {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public final void run()
  {
    if (owner.adListener != null)
    {
    	// The comparison is exact and case-sensitive, and message must be non-null because equals
    	// is called on it.
    	if(message.equals("Invalid API Key")){
    		owner.adListener.onFailedToReceiveAd(this.owner.ad, LVDOAdRequest.LVDOErrorCode.INVALID_REQUEST);
    	} else {
		owner.adListener.onFailedToReceiveAd(this.owner.ad, LVDOAdRequest.LVDOErrorCode.INTERNAL_ERROR);}
    }
  }
}
