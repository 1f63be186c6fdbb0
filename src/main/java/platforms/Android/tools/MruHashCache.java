package platforms.Android.tools;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Int-keyed cache that drops the least recently used entries that its strategy lets go, while
 * the strategy says the cache is too full.
 */
public class MruHashCache<T> {

	public interface PurgeStrategy<T> {
		boolean canPurge(int key, T value);

		void onAdd(int key, T value);

		/** The whole cache was emptied. */
		void onClear();

		void onRemove(int key, T value);

		/**
		 * Asked before every eviction step, so it has to turn false as onRemove lowers the total;
		 * until then the whole cache is walked.
		 */
		boolean thersholdReached();
	}

	// Access order: iteration starts at the least recently used entry.
	private final LinkedHashMap<Integer, T> mEntries = new LinkedHashMap<Integer, T>(16, 0.75f,
			true);
	private final PurgeStrategy<T> mStrategy;

	public MruHashCache(PurgeStrategy<T> strategy) {
		mStrategy = strategy;
	}

	public T get(int key) {
		return mEntries.get(key);
	}

	public void put(int key, T value) {
		// Replacing a key reports the old value removed before the new one is added, so the
		// strategy counts each key once.
		T old = mEntries.put(key, value);
		if (old != null) {
			mStrategy.onRemove(key, old);
		}
		mStrategy.onAdd(key, value);
		// Eviction starts at the least recently used entry and stops once the threshold clears or
		// no entry is left.
		Iterator<Map.Entry<Integer, T>> it = mEntries.entrySet().iterator();
		while (mStrategy.thersholdReached() && it.hasNext()) {
			Map.Entry<Integer, T> entry = it.next();
			// The value just put is never purged, even if it alone keeps the threshold reached,
			// and entries canPurge refuses are skipped.
			if (entry.getValue() != value && mStrategy.canPurge(entry.getKey(), entry.getValue())) {
				it.remove();
				mStrategy.onRemove(entry.getKey(), entry.getValue());
			}
		}
	}

	/** Empties the cache without onRemove, as after a lost GL context nothing is left to free. */
	public void clear() {
		mEntries.clear();
		mStrategy.onClear();
	}
}
