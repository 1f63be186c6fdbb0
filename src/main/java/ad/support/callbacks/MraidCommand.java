/*
 * Base for MRAID commands: it holds the parameter map and the target view and gives subclasses
 * typed readers over the string parameters. Subclasses do their work in execute.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public abstract class MraidCommand {

	protected Map<String, String> params;
	protected LVDOMraidView mraidView;

	MraidCommand(Map<String, String> map, LVDOMraidView lvdomraidview) {
		this.params = map;
		this.mraidView = lvdomraidview;
	}

	protected final String getString(String s) {
		return this.params.get(s);
	}

	/**
	 * Case-sensitive: "TRUE" or a missing key gives false.
	 */
	protected final boolean getBoolean(String s) {
		return "true".equals(this.params.get(s));
	}

	/**
	 * Returns -1 for a missing key or text that is not a base-10 int: "12" gives 12, "abc" gives
	 * -1, so a real -1 looks the same as a failure.
	 */
	protected final int getInt(String s) {
		String value = params.get(s);
		int i = -1;
		if (value == null)
			return i;
		try {
			i = Integer.parseInt(value, 10);
		} catch (NumberFormatException numberformatexception) {
		}
		return i;
	}

	public abstract void execute();
}
