/*
 * Holds four ad timing values and writes them into a JSON object, which the inherited toString
 * turns into text.
 */
package ad.support.callbacks;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTimings extends AdJsonModel {
	public long buffTime;
	public long duration;
	public long loadTime;
	public long totalTime;

	@NonNull
	final JSONObject toJson() {
		JSONObject json = new JSONObject();

		try {
			// The duration field goes under the key durTime, not duration.
			json.put("durTime", this.duration);
			json.put("loadTime", this.loadTime);
			json.put("buffTime", this.buffTime);
			json.put("totalTime", this.totalTime);
		} catch (JSONException e) {
			e.getMessage();
			int logLevel = ErrorCodes.logLevel;
			e.getMessage();
			ErrorCodes.logError();
		}

		return json;
	}
}
