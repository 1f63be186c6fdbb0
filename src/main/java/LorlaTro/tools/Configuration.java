package LorlaTro.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformStorage;

/**
 * User options kept on the device across starts (sound and music volume, 0..100), and the size
 * of the screen the game last ran on.
 */
public final class Configuration {

	private static final String STORAGE_NAME = "configuration";

	private static int mySoundsVolume = 100;
	private static int myMusicVolume = 100;
	private static int myLastScreenWidth;
	private static int myLastScreenHeight;

	private Configuration() {
	}

	/**
	 * Reads the stored options; with none stored the defaults stay. The screen size is taken
	 * from the display, the long side as width since the game runs in landscape.
	 */
	public static void loadConfiguration() throws Exception {
		// The screen size is read before the storage, so it is set even when nothing is stored
		// yet.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		myLastScreenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
		myLastScreenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);

		// The record is two ints, sound then music, in the order storeConfiguration writes them;
		// changing that order misreads data already stored.
		byte[] data = getStorage().get(STORAGE_NAME);
		if (data == null) {
			return;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		// Read through the setters so that a stored value outside 0..100 is clamped.
		setSoundsVolume(in.readInt());
		setMusicVolume(in.readInt());
	}

	public static void storeConfiguration() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(mySoundsVolume);
		out.writeInt(myMusicVolume);
		out.flush();
		getStorage().set(STORAGE_NAME, bytes.toByteArray());
	}

	private static PlatformStorage getStorage() {
		return Platform.getFactory().getStorage();
	}

	public static int getSoundsVolume() {
		return mySoundsVolume;
	}

	public static void setSoundsVolume(int volume) {
		mySoundsVolume = clampVolume(volume);
	}

	public static int getMusicVolume() {
		return myMusicVolume;
	}

	public static void setMusicVolume(int volume) {
		myMusicVolume = clampVolume(volume);
	}

	private static int clampVolume(int volume) {
		return volume < 0 ? 0 : (volume > 100 ? 100 : volume);
	}

	/** In device pixels; 0 until loadConfiguration has run. */
	public static int getLastScreenWidth() {
		return myLastScreenWidth;
	}

	public static int getLastScreenHeight() {
		return myLastScreenHeight;
	}
}
