/*
 * Paints a filled page with one centred line, a label and the score, above the base class's
 * soft-command bar, and acts as its own command listener.
 */
package LorlaTro.menus;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.support.MutableString;

import platforms.base.ResourceManager;

/**
 * Full screen that shows the score in whole points; its Back command pops it.
 */
public class Highscores extends BasicScreen implements CommandListener {
	/**
	 * Field initialisers run before the constructor body, so setLeftCommand already gets this
	 * command; commandAction matches it by identity.
	 */
	private final Command myCmdBack = new Command(ResourceManager.Strings[335], 2);
	private final MutableString myLine = new MutableString();

	public Highscores(int x, int y, int width, int height, AbstractCanvas canvas, Font font) {
		super(x, y, width, height, 7, canvas, font);
		setLeftCommand(myCmdBack);
		setCommandListener(this);
		setShouldFillScreen(true);
	}

	public void paint(Graphics g) {
		if (!isVisible()) {
			return;
		}
		super.paint(g);
		// The line is rebuilt on each paint, so the shown score follows setScore at once.
		myLine.resetToNew();
		myLine.append(ResourceManager.Strings[337]).append(": ").append(AbstractCanvas.getUnprecisedScore());
		int lineHeight = myFont.getHeight();
		myFont.draw(g, myLine, myX, myY + (myHeight - lineHeight) / 2, myWidth, lineHeight, 1, false, false, -1);
	}

	public void commandAction(Command cmd, Object context) {
		// Any other command is ignored.
		if (cmd == myCmdBack) {
			getCanvas().popScreen();
		}
	}
}
