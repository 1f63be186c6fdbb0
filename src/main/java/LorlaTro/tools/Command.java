package LorlaTro.tools;

/**
 * Soft command of a screen, as in J2ME: a label, a type (2 back, 7 exit, 8 item) and a
 * priority (lower is more important). Screens show the label; listeners tell commands apart by
 * identity, so the type and priority are not kept.
 */
public class Command {

	private final String myLabel;

	public Command(String label, int type) {
		this(label, type, 0);
	}

	public Command(String label, int type, int priority) {
		// Only the label is kept, so two commands with the same label are still told apart by
		// identity.
		myLabel = label;
	}

	public String getLabel() {
		return myLabel;
	}
}
