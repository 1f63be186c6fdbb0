package LorlaTro.menus;

import com.norrolio.render.Font;

/**
 * A menu item that shows "label: choice"; a click moves to the next choice, wrapping to the
 * first, and then tells the listener.
 */
public class ChoiceGroup extends MenuItem {
	private final String myLabel;
	private String[] myChoices = new String[4];
	private int myChoiceCount = 0;
	private int myIndex = 0;

	public ChoiceGroup(String label, int layout, Font font, Font inverseFont) {
		super(label, layout, font, inverseFont);
		myLabel = label != null ? label : "";
	}

	public void append(String choice) {
		if (myChoiceCount == myChoices.length) {
			String[] choices = new String[myChoiceCount * 2];
			System.arraycopy(myChoices, 0, choices, 0, myChoiceCount);
			myChoices = choices;
		}
		myChoices[myChoiceCount++] = choice;
		updateText();
	}

	/** An index outside the choices is clamped to the nearest one. */
	public void setIndex(int index) {
		// With no choices the result is 0: min(index, -1) is -1, then max gives 0.
		myIndex = Math.max(0, Math.min(index, myChoiceCount - 1));
		updateText();
	}

	public int getIndex() {
		return myIndex;
	}

	public void handleClick(int event) {
		if (myChoiceCount > 0) {
			// Example: with 3 choices, index 2 wraps to 0.
			myIndex = (myIndex + 1) % myChoiceCount;
			updateText();
		}
		// The listener is told after the text changed, so it reads the new choice.
		super.handleClick(event);
	}

	private void updateText() {
		myText.resetToNew();
		myText.append(myLabel);
		if (myChoiceCount > 0) {
			myText.append(": ").append(myChoices[myIndex]);
		}
	}
}
