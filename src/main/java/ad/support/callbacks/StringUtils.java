/*
 * Replaces every literal occurrence of target in text; a null replacement deletes the occurrences
 * instead.
 */
package ad.support.callbacks;

public final class StringUtils {

	public StringUtils() {
	}

	static String replaceAll(String text, CharSequence target,
			CharSequence replacement) {
		String result = text;
		if (replacement == null)
			result = text.replace(target, "");
		else
			result = text.replace(target, replacement);
		return result;
	}
}
