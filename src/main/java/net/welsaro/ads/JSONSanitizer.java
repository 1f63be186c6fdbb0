package net.welsaro.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONSanitizer {
	
	/**
	 * A missing or non-numeric key always throws; p_failValue is never used as a fallback here.
	 */
	public static double getDouble(JSONObject p_json, String p_key, String p_failValue) throws InvalidValue {
		Double value;
		try {
			value = p_json.getDouble(p_key);
		} catch (JSONException e) {
			throw new InvalidValue();
		}

		// Only a non-negative value passes; a negative value throws, because validate is given no
		// fail value.
		@SuppressWarnings("UnnecessaryLocalVariable")
		boolean valid = true	&
				value >= 0;

		// p_failValue is passed as the type text for validate, not as the fallback.
		return (double) validate(valid, value, null, p_key, p_failValue);
	}

	/**
	 * Pulls an integer out of a JSONObject,
	 * makes sure it "passes" certain checks.
	 * If it is missing or "fails" a check, returns failValue instead.
	 *
	 * @param p_key - the key associated with the integer inside the JSONObject
	 * @param p_failValue - the value to return if the extracted integer is missing or fails make-sure checks
	 * @param p_checksBits - a bit-flag describing which make-sure checks need to made,
	 *                     bit 1 requires the integer to be zero or greater
	 * @param p_json - the JSONObject which has the integer we want to make-sure.
	 * @return the integer (and it's passes all the checks in p_checksBits), or the fail value if not.
	 */
	public static int getInt(JSONObject p_json, String p_key, int p_checksBits, final Integer p_failValue) throws InvalidValue {
		return getIntWithFallback(p_json, p_key, p_checksBits, p_failValue, "");
	}
	
	/**
	 * A missing key returns p_failValue unchecked only if the fallback itself passes the checks;
	 * with a null p_failValue, a missing key throws.
	 */
	private static int getIntWithFallback(JSONObject p_json, String p_key, int p_checksBits, final Integer p_failValue, String debugValue) throws InvalidValue {
		Integer value;
		try {
			value = p_json.getInt(p_key);
		} catch (JSONException e) {
			if (p_failValue != null) {
				value = p_failValue;
			} else {
				throw new InvalidValue();
			}
		}

		// bit 1: the value must not be negative
		boolean valid = true
				& ((p_checksBits & 1) == 0 || value >= 0);

		// A value that fails the checks is replaced by p_failValue, or throws InvalidValue when
		// p_failValue is null.
		return (int) validate(valid, value, p_failValue, p_key, debugValue);
	}

	/**
	 * Pulls a long out of a JSONObject.
	 * If it is missing, returns failValue instead.
	 *
	 * @param p_key - the key associated with the long inside the JSONObject
	 * @param p_failValue - the value to return if the long is missing
	 * @param p_json - the JSONObject which has the long we want to make-sure.
	 * @return the long, or the fail value if it is missing.
	 */
	public static long getLong(JSONObject p_json, String p_key, final Long p_failValue, String debugValue) throws InvalidValue {
		Long value;
		try {
			value = p_json.getLong(p_key);
		} catch (JSONException e) {
			if (p_failValue != null) {
				value = p_failValue;
			} else {
				throw new InvalidValue();
			}
		}

		// No checks apply to longs, so validate only ever returns the parsed value or the
		// fallback.
		boolean valid = true;

		return (long) validate(valid, value, p_failValue, p_key, debugValue);
	}

	/**
	 * Returns value when valid; otherwise returns failValue, or throws when failValue is null. The
	 * msgVals arrays are built but never read.
	 */
	static Object validate(boolean valid, Object value, Object failValue, String field, String type) throws InvalidValue {
		if (!valid) {
			if (failValue != null) {
				value = failValue;
				Object[] msgVals = new Object[]{type, field, failValue};
			} else {
				Object[] msgVals = new Object[]{type, field};
				throw new InvalidValue();
			}
		}
		return value;
	}
	
	public static String getString(JSONObject p_json, String p_key, String p_failValue) throws InvalidValue {
		// optString gives an empty string for a missing key, so a missing key, an empty string and
		// the literal text "null" all count as invalid.
		String value = p_json.optString(p_key);
		boolean isValid = true
				& !value.equals("null")
				& !value.isEmpty();
		
		// With a null p_failValue, an invalid string throws InvalidValue instead of returning
		// null.
		return (String) validate(isValid, value, p_failValue, p_key, "");
	}

	/**
	 * Extends Throwable rather than Exception, so a catch on Exception will not stop it.
	 */
	public static class InvalidValue extends Throwable {

		public InvalidValue()
		{
			super();
		}

	}
	
}
