/*
 * Receives the advertising ID info when an asynchronous fetch finishes.
 */
package ad.support.callbacks;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public abstract interface AdIdFetchCallback
{
  public abstract void onAdIdReady(AdvertisingIdClient.Info paramInfo);
}
