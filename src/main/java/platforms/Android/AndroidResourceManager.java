package platforms.Android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Debug;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.norrolio.platform.GLResourceManager;
import com.norrolio.render.gl.GLTexture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import platforms.Android.tools.Texture;

/**
 * Images come from the assets as PNG; sounds from assets/sounds/<id>.wav, played through a
 * SoundPool. A missing sound file only means silence.
 */
public class AndroidResourceManager extends GLResourceManager {

	private static final int PIXEL_SOFT_LIMIT = 4 * 1024 * 1024;

	private SoundPool mSoundPool;
	/** game sound id -> pool sample id */
	private final SparseIntArray mSamples = new SparseIntArray();
	private final SparseBooleanArray mLoaded = new SparseBooleanArray();
	/** plays asked for before their sample finished loading: {sampleId, category, loop, soundId} */
	private final ArrayList<int[]> mPendingPlays = new ArrayList<int[]>();
	/** looping sounds: {soundId, category, streamId}, streamId 0 once purged */
	private final ArrayList<int[]> mLoops = new ArrayList<int[]>();
	private final float[] mVolumes = { 1f, 1f };
	private boolean mPaused;

	public AndroidResourceManager() {
		super();
		myPixelSoftLimit = PIXEL_SOFT_LIMIT;
	}

	@Override
	protected GLTexture loadFromLocation(String path) throws IOException {
		InputStream in = GameApplication.openInputStream(path);
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (bitmap == null) {
			throw new IOException("Cannot decode " + path);
		}
		myAllocatedPixels += bitmap.getWidth() * bitmap.getHeight();
		return new Texture(bitmap, path);
	}

	@Override
	public void purgeAllImages() {
		super.purgeAllImages();
		myAllocatedPixels = 0;
	}

	@Override
	protected long getNativeHeapFreeSize() {
		return Debug.getNativeHeapFreeSize();
	}

	@Override
	public void initialize() {
		if (mSoundPool == null) {
			AudioAttributes attributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build();
			mSoundPool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(attributes).build();
			mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					onSampleLoaded(pool, sampleId, status);
				}
			});
		}
	}

	@Override
	public synchronized void preloadSound(int soundId) {
		initialize();
		if (mSamples.get(soundId) != 0) {
			return;
		}
		File file = null;
		try {
			// SoundPool reads only files, so the asset is copied out first; the pool keeps its
			// own descriptor, so the copy can go at once.
			file = File.createTempFile("sound", ".wav");
			InputStream in = GameApplication.openInputStream("sounds/" + soundId + ".wav");
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
				out.close();
			}
			int sample = mSoundPool.load(file.getPath(), 1);
			if (sample != 0) {
				mSamples.put(soundId, sample);
			}
		} catch (IOException e) {
			// no such sound: it stays silent
		} finally {
			if (file != null) {
				file.delete();
			}
		}
	}

	@Override
	public synchronized void playSound(int soundId, int category, boolean loop) {
		if (loop) {
			for (int i = mLoops.size() - 1; i >= 0; i--) {
				int[] l = mLoops.get(i);
				if (l[0] == soundId) {
					return;
				}
				// one music track at a time
				if (category == 1 && l[1] == 1) {
					if (l[2] != 0) {
						mSoundPool.stop(l[2]);
					}
					mLoops.remove(i);
				}
			}
		}
		int[] looping = loop ? new int[] { soundId, category, 0 } : null;
		if (looping != null) {
			mLoops.add(looping);
		}
		start(soundId, category, looping);
	}

	private void start(int soundId, int category, int[] looping) {
		preloadSound(soundId);
		int sample = mSamples.get(soundId);
		if (sample == 0) {
			return;
		}
		if (!mLoaded.get(sample)) {
			mPendingPlays.add(new int[] { sample, category, looping != null ? 1 : 0, soundId });
			return;
		}
		if (mPaused) {
			return;
		}
		float volume = mVolumes[category == 1 ? 1 : 0];
		int stream = mSoundPool.play(sample, volume, volume, 1, looping != null ? -1 : 0, 1f);
		if (looping != null) {
			looping[2] = stream;
		}
	}

	private synchronized void onSampleLoaded(SoundPool pool, int sampleId, int status) {
		if (pool != mSoundPool) {
			return;
		}
		mLoaded.put(sampleId, status == 0);
		for (int i = mPendingPlays.size() - 1; i >= 0; i--) {
			int[] p = mPendingPlays.get(i);
			if (p[0] == sampleId) {
				mPendingPlays.remove(i);
				int[] looping = p[2] != 0 ? findLoop(p[3]) : null;
				// a loop stopped or already started meanwhile does not start
				if (status == 0 && (p[2] == 0 || (looping != null && looping[2] == 0))) {
					start(p[3], p[1], looping);
				}
			}
		}
	}

	private int[] findLoop(int soundId) {
		for (int[] l : mLoops) {
			if (l[0] == soundId) {
				return l;
			}
		}
		return null;
	}

	@Override
	public synchronized void pauseAll() {
		mPaused = true;
		if (mSoundPool != null) {
			mSoundPool.autoPause();
		}
	}

	/** Also restarts the looping sounds that a purge during the pause stopped. */
	@Override
	public synchronized void resumeAll() {
		if (!mPaused) {
			return;
		}
		mPaused = false;
		if (mSoundPool != null) {
			mSoundPool.autoResume();
		}
		for (int[] l : mLoops) {
			if (l[2] == 0) {
				start(l[0], l[1], l);
			}
		}
	}

	/**
	 * Stops every sound and frees every sample. During a pause the looping sounds are kept in
	 * mind so that resumeAll starts them again.
	 */
	@Override
	public synchronized void purgeAllSounds() {
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
		mSamples.clear();
		mLoaded.clear();
		mPendingPlays.clear();
		if (mPaused) {
			for (int[] l : mLoops) {
				l[2] = 0;
			}
		} else {
			mLoops.clear();
		}
	}

	@Override
	public synchronized void setCategoryVolume(int category, int volume) {
		float v = Math.max(0, Math.min(100, volume)) / 100f;
		mVolumes[category == 1 ? 1 : 0] = v;
		for (int[] l : mLoops) {
			if ((l[1] == 1) == (category == 1) && l[2] != 0) {
				mSoundPool.setVolume(l[2], v, v);
			}
		}
	}
}
