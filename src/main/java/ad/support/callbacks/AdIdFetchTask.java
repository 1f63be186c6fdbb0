/*
 * Fetches the Google advertising ID info off the main thread and hands it to a callback. AsyncTask
 * runs doInBackground, which calls fetchAdIdInfo, on a worker thread. It then passes the result to
 * onPostExecute on the UI thread, which forwards it to the callback.
 */
package ad.support.callbacks;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdFetchTask extends AsyncTask
{
  final Context context;
  final AdIdFetchCallback callback;

  public AdIdFetchTask(Context paramContext, AdIdFetchCallback paramAdIdFetchCallback)
  {
    context = paramContext;
    callback = paramAdIdFetchCallback;
  }

  private AdvertisingIdClient.Info fetchAdIdInfo()
  {
    // Stays null when Play Services is unavailable, needs repair, or the lookup fails with an I/O
    // error, since all three exceptions are swallowed. The callback then receives null and must
    // handle it.
    AdvertisingIdClient.Info ai = null;
    try
    {
      ai = AdvertisingIdClient.getAdvertisingIdInfo(this.context.getApplicationContext());
    }
    catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException) {}catch (GooglePlayServicesRepairableException localGooglePlayServicesRepairableException) {}catch (IOException localIOException) {}
    return ai;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchAdIdInfo();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    paramObject = (AdvertisingIdClient.Info)paramObject;
    callback.onAdIdReady((AdvertisingIdClient.Info)paramObject);
  }
}
