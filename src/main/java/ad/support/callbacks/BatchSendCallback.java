/*
 * Handles the HTTP result of sending one batch of tracked events. A network failure, a non-2xx
 * status, a parse exception, or any response code other than AdEventTracker.mockResponseCode hands
 * the same events back to EventTracker.requeueEvents. A matching code instead passes them to
 * disableTracking and then calls sendPendingEvents for the stored session key.
 */
package ad.support.callbacks;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class BatchSendCallback implements Callback {
	final AdEventTracker sender;
	final List events;
	final Context context;
	final String sessionKey;
	BatchSendCallback(AdEventTracker sender, List events, Context context, String sessionKey) {
		this.sender = sender;
		this.events = events;
		this.context = context;
		this.sessionKey = sessionKey;
	}
	@Override
	public final void onFailure(Call call, IOException ioe) {
		EventTracker.getInstance().requeueEvents(this.events, this.context);
	}
	@Override
	public final void onResponse(Call call, Response response) {
		// isSuccessful is true only for HTTP status codes 200 to 299.
		if (!response.isSuccessful()) {
			Object[] logArgs = new Object[1];
			logArgs[0] = response.code();
			EventTracker.getInstance().requeueEvents(this.events, this.context);

		} else {
			try {
				int code = AdEventTracker.parseResponseCode(response);
				if(code == AdEventTracker.mockResponseCode){
					Object[] logArgs = new Object[1];
					logArgs[0] = events.size();
					EventTracker.getInstance().disableTracking(events, context);
					// Runs only after disableTracking has received this batch.
					AdEventTracker.sendPendingEvents(context, sessionKey);
				}else{
					Object[] logArgs = new Object[1];
					logArgs[0] = code;
					EventTracker.getInstance().requeueEvents(events, context);
				}
			}
			catch (Exception e) {
				// Any exception while parsing the response also requeues the batch.
				EventTracker.getInstance().requeueEvents(events, context);
			}
		}
	}
}
