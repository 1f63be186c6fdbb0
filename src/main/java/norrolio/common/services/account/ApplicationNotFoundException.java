package norrolio.common.services.account;

/**
 * The Playscape application that keeps the account is not available.
 */
public class ApplicationNotFoundException extends Exception {

	public ApplicationNotFoundException(String message) {
		super(message);
	}
}
