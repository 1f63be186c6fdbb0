package norrolio.common.services.account;

/**
 * The player's Playscape account: badges, coins per currency, and cloud variables.
 */
public interface IAccountService {

	public interface SpendCoinsCallback {

		void onSpendFailed(String currencyName, String itemId, int reason);

		void onSpendCompleted(String currencyName, String itemId);
	}

	void unlockBadge(String badgeId) throws ApplicationNotFoundException;

	boolean isBadgeUnlocked(String badgeId) throws ApplicationNotFoundException;

	/**
	 * A badge is enabled when the game's predefined badges name it.
	 */
	boolean isBadgeEnabled(String badgeId);

	/**
	 * Exactly one of the callback's methods is called.
	 */
	void spendCoins(String currencyName, String itemId, int amount, SpendCoinsCallback callback);

	void earnCoins(String currencyName, int amount);

	int queryCoinBalance(String currencyName);

	/**
	 * @return the stored value, or NaN when the variable was never set
	 */
	float getCloudVariable(String name) throws ApplicationNotFoundException;

	void setCloudVariable(String name, float value) throws ApplicationNotFoundException;
}
