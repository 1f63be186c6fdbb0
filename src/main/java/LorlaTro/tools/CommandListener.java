package LorlaTro.tools;

/**
 * Receives the soft commands of a screen; context is whoever triggered the command.
 */
public interface CommandListener {

	/**
	 * cmd is compared by identity; context may be any object or none.
	 */
	void commandAction(Command cmd, Object context);
}
