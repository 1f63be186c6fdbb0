/*
 * Handles the result of the asynchronous OkHttp request for the ads configuration. A network
 * failure, a non-2xx response, or any exception while reading or decrypting the body is reported
 * through AdController.postInitError to the controller's init listener. A readable body is
 * decrypted with AesHelper and passed, with the stored params, to
 * AdController.requestAdsOnUiThread.
 */
package ad.support.callbacks;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;

import net.welsaro.ads.AdController;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class AdConfigCallback implements Callback {

    final Activity activity;
    final AdController adController;
    final HashMap configParams;

    public AdConfigCallback(AdController adController, Activity activity, HashMap configParams) {
        this.adController = adController;
        this.activity = activity;
        this.configParams = configParams;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        // The exception message is appended only when present, so the listener sees the cause;
        // otherwise only the fixed text is sent.
        String msg = exception.getMessage();
        if (msg != null) {
            AdController.postInitError(adController, activity, AdController.getInitListener(adController),
                    "Fetching ads config failed. Exception:" + msg);
        } else {
            AdController.postInitError(adController, activity, AdController.getInitListener(adController),
                    "Fetching ads config failed.");
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // isSuccessful covers codes 200 to 299. A 404, for example, reports Error fetching ads
        // config. Unexpected code:404.
        if (!response.isSuccessful()) {
            AdController.postInitError(adController, activity, AdController.getInitListener(adController), "Error fetching ads config. Unexpected code:" + response.code());
        } else {
            // Reading the body, decrypting it or requesting ads may throw, and every such
            // exception becomes the same generic init error.
            try {
                String responseStr = response.body().string();
                if (responseStr != null) {
                    String s1 = AesHelper.decrypt(responseStr);
                    AdController.requestAdsOnUiThread(this.adController, this.activity, s1, this.configParams);
                } else {
                    AdController.postInitError(adController, activity, AdController.getInitListener(adController), "Error fetching ads config.");
                }
            } catch (Exception e) {
                AdController.postInitError(adController, activity, AdController.getInitListener(adController), "Error fetching ads config.");
            }

        }
    }
}
