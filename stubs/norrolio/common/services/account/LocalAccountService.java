/*
 * Stand-in for the Playscape account host service (the player's account on the Playscape
 * servers). Coins per currency, unlocked badges and cloud variables are kept on this machine in
 * app-private preferences. A badge is enabled when the game's predefined badges asset, a JSON
 * array of badge ids, names it; without that asset no badge is enabled.
 */
package norrolio.common.services.account;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import norrolio.common.utils.FilePref;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Call open first: it reads the enabled badge ids, treating a missing asset as an empty list, and
 * only then sets the store. Before that, badge and cloud calls throw ApplicationNotFoundException
 * and coin calls throw IllegalStateException. Values sit under the keys "badge.", "cloud." and
 * "coins." plus a name. A spend fails with reason 2 for a negative amount and with reason 1 when
 * it exceeds the balance. A cloud variable that was never set reads NaN.
 */
public class LocalAccountService implements IAccountService {

	private static final int REASON_NOT_ENOUGH_COINS = 1;
	private static final int REASON_INVALID_AMOUNT = 2;

	private volatile FilePref mStore;
	private final Set<String> mEnabledBadges = new HashSet<String>();
	private String mDefaultCurrency;

	/**
	 * Opens the account; until then the account calls fail.
	 */
	public synchronized void open(Context context, String badgesAssetFile, String defaultCurrency)
			throws IOException, JSONException {
		mDefaultCurrency = defaultCurrency;
		mEnabledBadges.clear();
		if (badgesAssetFile != null) {
			JSONArray badges;
			try {
				badges = new JSONArray(readAll(context.getAssets().open(badgesAssetFile)));
			} catch (FileNotFoundException e) {
				badges = new JSONArray();
			}
			for (int i = 0; i < badges.length(); i++) {
				mEnabledBadges.add(badges.getString(i));
			}
		}
		mStore = new FilePref(context, "norrolio.common.services.account.LocalAccountService");
	}

	@Override
	public void unlockBadge(String badgeId) throws ApplicationNotFoundException {
		store().edit().putBoolean("badge." + badgeId, true).commit();
	}

	@Override
	public boolean isBadgeUnlocked(String badgeId) throws ApplicationNotFoundException {
		return store().getBoolean("badge." + badgeId, false);
	}

	@Override
	public synchronized boolean isBadgeEnabled(String badgeId) {
		return mEnabledBadges.contains(badgeId);
	}

	@Override
	public synchronized void spendCoins(String currencyName, String itemId, int amount, SpendCoinsCallback callback) {
		String key = coinsKey(currencyName);
		int balance = openStore().getInt(key, 0);
		if (amount < 0) {
			callback.onSpendFailed(currencyName, itemId, REASON_INVALID_AMOUNT);
		} else if (balance < amount) {
			callback.onSpendFailed(currencyName, itemId, REASON_NOT_ENOUGH_COINS);
		} else {
			openStore().edit().putInt(key, balance - amount).commit();
			callback.onSpendCompleted(currencyName, itemId);
		}
	}

	/**
	 * Amounts below 1 earn nothing.
	 */
	@Override
	public synchronized void earnCoins(String currencyName, int amount) {
		if (amount > 0) {
			String key = coinsKey(currencyName);
			openStore().edit().putInt(key, openStore().getInt(key, 0) + amount).commit();
		}
	}

	@Override
	public synchronized int queryCoinBalance(String currencyName) {
		return openStore().getInt(coinsKey(currencyName), 0);
	}

	@Override
	public float getCloudVariable(String name) throws ApplicationNotFoundException {
		return store().getFloat("cloud." + name, Float.NaN);
	}

	@Override
	public void setCloudVariable(String name, float value) throws ApplicationNotFoundException {
		store().edit().putFloat("cloud." + name, value).commit();
	}

	/**
	 * A missing currency name means the game's default currency.
	 */
	private String coinsKey(String currencyName) {
		if (currencyName == null || currencyName.length() == 0) {
			currencyName = mDefaultCurrency;
		}
		return "coins." + currencyName;
	}

	private FilePref store() throws ApplicationNotFoundException {
		FilePref store = mStore;
		if (store == null) {
			throw new ApplicationNotFoundException("The Playscape account is not open yet");
		}
		return store;
	}

	private FilePref openStore() {
		FilePref store = mStore;
		if (store == null) {
			throw new IllegalStateException("The Playscape account is not open yet");
		}
		return store;
	}

	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
