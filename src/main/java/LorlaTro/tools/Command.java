package LorlaTro.tools;

/**
 * Soft command of a screen, as in J2ME: a label, a type (2 back, 7 exit, 8 item) and a
 * priority (lower is more important). Listeners tell commands apart by identity.
 */
public class Command {

	private final String myLabel;
	private final int myType;
	private final int myPriority;

	public Command(String label, int type) {
		this(label, type, 0);
	}

	public Command(String label, int type, int priority) {
		myLabel = label;
		myType = type;
		myPriority = priority;
	}

	public String getLabel() {
		return myLabel;
	}

	public int getCommandType() {
		return myType;
	}

	public int getPriority() {
		return myPriority;
	}
}
