/*
 * Base for models that turn themselves into JSON; toString returns that JSON's text, so every
 * subclass prints as JSON.
 */
package ad.support.callbacks;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public abstract class AdJsonModel {
	@NonNull
	abstract JSONObject toJson();

	@NonNull
	public String toString() {
		return this.toJson().toString();
	}
}
