package LorlaTro.menus;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.support.MutableString;

/**
 * A screen on the canvas's screen stack, in internal pixels. The soft commands are labels at the
 * bottom of the screen, the left one on the left half and the right one on the right half; a
 * touch that starts and ends on a label sends its command to the CommandListener. Other touches
 * and the keys go to handlePointerState and handleKeyState.
 */
public abstract class BasicScreen {
	/** Set before subclass field initialisers run, which read it. */
	protected Font myFont;
	protected int myX;
	protected int myY;
	protected int myWidth;
	protected int myHeight;
	protected int myFillColor = 0x000000;

	private final AbstractCanvas myCanvas;
	private Command myLeftCommand;
	private Command myRightCommand;
	/**
	 * The labels are copied when a command is set; a later change of the command's label is not
	 * shown.
	 */
	private final MutableString myLeftLabel = new MutableString();
	private final MutableString myRightLabel = new MutableString();
	private CommandListener myCommandListener;
	private boolean myShouldFillScreen = false;
	private boolean myVisible = true;
	private boolean mySuppressKeys = true;
	private Command myPressedCommand;

	/** style is taken as the callers pass it (7, 6 or 0); no behaviour depends on it. */
	protected BasicScreen(int x, int y, int width, int height, int style, AbstractCanvas canvas, Font font) {
		myFont = font;
		myX = x;
		myY = y;
		myWidth = width;
		myHeight = height;
		myCanvas = canvas;
	}

	public AbstractCanvas getCanvas() {
		return myCanvas;
	}

	public int getWidth() {
		return myWidth;
	}

	public int getHeight() {
		return myHeight;
	}

	public void setX(int x) {
		myX = x;
	}

	public void setY(int y) {
		myY = y;
	}

	public void setFillColor(int color) {
		myFillColor = color;
	}

	/** The whole internal screen is filled with the fill colour before the screen paints. */
	public void setShouldFillScreen(boolean fill) {
		myShouldFillScreen = fill;
	}

	public boolean isVisible() {
		return myVisible;
	}

	/** An invisible screen is not painted and takes no touches or keys. */
	public void setVisible(boolean visible) {
		myVisible = visible;
	}

	/** While the top screen suppresses keys, the game's touch rules get no touches. */
	public boolean isSuppressKeys() {
		return mySuppressKeys;
	}

	public void setSuppressKeys(boolean suppress) {
		mySuppressKeys = suppress;
	}

	public void setLeftCommand(Command cmd) {
		myLeftCommand = cmd;
		setLabel(myLeftLabel, cmd);
	}

	public void setRightCommand(Command cmd) {
		myRightCommand = cmd;
		setLabel(myRightLabel, cmd);
	}

	private static void setLabel(MutableString label, Command cmd) {
		label.resetToNew();
		// A null command or a null label leaves an empty label.
		if (cmd != null && cmd.getLabel() != null) {
			label.append(cmd.getLabel());
		}
	}

	public void setCommandListener(CommandListener listener) {
		myCommandListener = listener;
	}

	public void doLogic(long timeElapsed) {
	}

	/** keys: GameCanvas bits pressed since the last tick (UP 2, LEFT 4, RIGHT 0x20, DOWN 0x40, FIRE 0x100). */
	protected void handleKeyState(int keys) {
	}

	protected void handlePointerState(int x, int y, boolean released) {
	}

	public void paint(Graphics g) {
		if (!myVisible) {
			return;
		}
		if (myShouldFillScreen) {
			g.setColor(myFillColor);
			// Fills the whole internal screen, not just this screen's rectangle.
			g.fillRect(0, 0, AbstractCanvas.InternalWidth, AbstractCanvas.InternalHeight);
		}
		int barHeight = getCommandBarHeight();
		// Text is centred in the bar: a 20 px font gives a 30 px bar and text 5 px below its top.
		int textY = myY + myHeight - barHeight + (barHeight - myFont.getHeight()) / 2;
		int pad = myFont.getHeight() / 2;
		int half = myWidth / 2;
		if (myLeftCommand != null) {
			myFont.draw(g, myLeftLabel, myX + pad, textY, half - pad, myFont.getHeight(), 0, false, false, -1);
		}
		if (myRightCommand != null) {
			myFont.draw(g, myRightLabel, myX + half, textY, half - pad, myFont.getHeight(), 2, false, false, -1);
		}
	}

	private int getCommandBarHeight() {
		return myFont.getHeight() * 3 / 2;
	}

	private Command getCommandAt(int x, int y) {
		// Only the bottom bar, one and a half font heights tall, inside the screen's width holds
		// commands.
		if (y < myY + myHeight - getCommandBarHeight() || y >= myY + myHeight || x < myX || x >= myX + myWidth) {
			return null;
		}
		// A touch on a half with no command gets null and is handled as an ordinary touch.
		return x < myX + myWidth / 2 ? myLeftCommand : myRightCommand;
	}

	/** Called by the canvas on the game thread for the first finger. */
	public final void pointerPressed(int x, int y) {
		if (!myVisible) {
			return;
		}
		// A press on a label owns the touch: drags are ignored and only the release decides.
		myPressedCommand = getCommandAt(x, y);
		if (myPressedCommand == null) {
			handlePointerState(x, y, false);
		}
	}

	public final void pointerDragged(int x, int y) {
		if (myVisible && myPressedCommand == null) {
			handlePointerState(x, y, false);
		}
	}

	public final void pointerReleased(int x, int y) {
		if (!myVisible) {
			return;
		}
		Command cmd = myPressedCommand;
		// Cleared first, so every release ends the touch even when no command is sent.
		myPressedCommand = null;
		if (cmd == null) {
			handlePointerState(x, y, true);
		} else if (cmd == getCommandAt(x, y) && myCommandListener != null) {
			myCommandListener.commandAction(cmd, this);
		}
	}

	public final void keysPressed(int keys) {
		if (myVisible) {
			handleKeyState(keys);
		}
	}
}
