/*
 * Shows an array of text lines in a box. In auto mode they scroll upward at a fixed rate and wrap
 * round; in manual mode the user pages with keys or drags with the pointer, within clamped bounds.
 * The constructor sums the wrapped height of every line, and that total drives the page count, the
 * clamping and the scrollbar thumb size. Every input path changes myImageY through scrollText,
 * which also recomputes the page, and paint draws each line offset by that position.
 */
package LorlaTro.menus;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.Command;
import LorlaTro.tools.CommandListener;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import platforms.base.ResourceManager;

/**
 * 
 * Screen to display a list of text lines in a scrollable area
 * 
 */

public class TitlesScreen extends BasicScreen implements CommandListener {

	private static final int CONST_ADVANCEMENT_RATE = 20; //pixels per second

	private static final int CONST_FILL_COLOR = 0x000000;

	/**
	 * Instance initializers run after the superclass constructor returns, so myFont here is
	 * whatever that constructor stored.
	 */
	final int CONST_LINES_GAP = myFont.getHeight() / 4;

	final int CONST_LINE_HEIGHT = myFont.getHeight();

	final int CONST_TITLES_BORDER = CONST_LINE_HEIGHT + CONST_LINES_GAP;

	public int myTopTextSpacing = CONST_TITLES_BORDER;

	public int myBottomTextSpacing = CONST_TITLES_BORDER;

	private long myAdvancementRemainder;

	private int myCurrentIndex;

	private int myImageY;

	private Command myCmdBack = new Command(ResourceManager.Strings[335], 2);

	private int mScrollRectHeight = 20;

	private final int mScrollRectWidth = 4;

	private boolean myShowScroller = false;

	int myPrevTouchY = -1;

	private String[] myStrings;

	private boolean myAutoScroll;

	private int myTextBoxWidth, myTextBoxHeight, myTextHeight;

	int myTextAlignment;

	private int[] myCursorPoints;

	private int myNumberOfPages;

	private int myCurrentPage;

	public TitlesScreen(int x, int y, int width, int height, String[] titleList, AbstractCanvas canvas, Font font,
			boolean autoScroll)
	{
		super(x, y, width, height, 7, canvas, font);

		myStrings = titleList;
		myAutoScroll = autoScroll;

		setLeftCommand(myCmdBack);
		
		myTextBoxWidth = getWidth();

		myTopTextSpacing = 0;
		myTextBoxWidth -= mScrollRectWidth;
		myTextBoxHeight = getHeight() - (myTopTextSpacing + myBottomTextSpacing);
		// Each line's wrapped height at the box width is summed, using a pooled MutableString
		// recycled right after.
		for (int i = 0; i < myStrings.length; i++)
		{
			MutableString mutableString = MemorySupport.Strings.get();
			mutableString.append(myStrings[i]);
			myTextHeight += myFont.stringHeight(mutableString, 0, myTextBoxWidth);
			MemorySupport.Strings.recycle(mutableString);
		}

		initRuntime();

		setCommandListener(this);
		setFillColor(CONST_FILL_COLOR);
		setShouldFillScreen(true);

		myTextAlignment = autoScroll ? 1 : 0;
		
		if (!autoScroll)
		{
			// Manual-mode cursor triangle, apex centred at the top: with a border of 20, triHeight
			// is 8 and triY is 6.
			int triHeight = CONST_TITLES_BORDER * 2 / 5;
			int triWidth  = triHeight;
			int triX      = getWidth() / 2;
			int triY      = (CONST_TITLES_BORDER - triHeight) / 2;
			
			myCursorPoints = new int[] { triX, triY, 
					                     triX - triWidth/2, triY + triHeight,
					                     triX + triWidth/2, triY + triHeight};
		}

		// Ceiling division: 250 pixels of text in a 100-pixel box gives 2 + 1 = 3 pages.
		myNumberOfPages = myTextHeight / myTextBoxHeight + ((myTextHeight % myTextBoxHeight) != 0 ? 1 : 0);
		myCurrentPage = 1;

		// The scrollbar thumb is proportional to the visible share of the text but never shorter
		// than two font heights; empty text gets a thumb of the full box height.
		mScrollRectHeight = Math.max(myFont.getHeight()*2,
				(myTextHeight > 0 ? myTextBoxHeight * myTextBoxHeight / myTextHeight : myTextBoxHeight));
	}

	public final boolean isEmpty()
	{
		return myStrings == null || myStrings.length == 0
				|| (myStrings.length == 1 && myStrings[0].length() == 0);
	}

	public final void initRuntime()
	{
		// initialize the runtime vars
		myImageY = myAutoScroll ? (getHeight() / 3) : myTopTextSpacing;
		myCurrentIndex = 0;
		myAdvancementRemainder = 0;

		// Scrolling by 0 only applies the clamp and sets the current page.
		scrollText(0);
	}

	public final void doLogic(long timeElapsed)
	{
		// advance the text if it should auto scroll
		if (myAutoScroll)
		{
			// clamp incase time elapsed was too long
			long totalAdvanceAmount = CONST_ADVANCEMENT_RATE * (timeElapsed > 100 ? 100 : timeElapsed)
					+ myAdvancementRemainder;
			myAdvancementRemainder = totalAdvanceAmount % 1000;
			scrollText(totalAdvanceAmount / 1000);
		}
	}

	protected final void handleKeyState(int keys)
	{
		if (!myAutoScroll)
		{
			int reverseDirection = -1;
			// Scrolling by minus one box height raises myImageY, moving back a page; mask 2 moves
			// forward one.
			if ((keys & 0x140) != 0)
			{
				scrollText(reverseDirection * myTextBoxHeight);
			}
			else if ((keys & 2) != 0)
			{
				scrollText(-reverseDirection * myTextBoxHeight);
			}
		}
	}

	protected final void handlePointerState(int x, int y, boolean released)
	{
		
		if (released)
		{
			myShowScroller = false;
			myPrevTouchY = -1;
		}
		else
		{
			myShowScroller = true;
			// The first sample only records y; after that, dragging up 10 pixels moves the text up
			// 10.
			if(myPrevTouchY == -1)
				myPrevTouchY = y;
			else
			{
				scrollText(myPrevTouchY - y);
				myPrevTouchY = y;
			}
				
		}
		
	}

	private final void scrollText(long newAdvancement)
	{

		myImageY -= newAdvancement;

		// wrap or clamp the text position
		if (myAutoScroll)
		{
			if (-myImageY + myTopTextSpacing >= myTextHeight)
				myImageY = getHeight() - CONST_TITLES_BORDER;
		}
		else
		{
			// 250 pixels of text in a 100-pixel box clamps myImageY to -150..0; text shorter than
			// the box stays at 0.
			if (myImageY > myTopTextSpacing)
			{
				myImageY = myTopTextSpacing;
			}
			else if (myTextHeight - (-myImageY) < myTextBoxHeight)
			{
				if (myTextHeight > myTextBoxHeight)
					myImageY = -(myTextHeight - myTextBoxHeight);
				else
					myImageY = 0;
			}
		}

		// update the current page
		myCurrentPage = (CONST_TITLES_BORDER - myImageY) / myTextBoxHeight + 1;
	}

	
	public final void paint(Graphics g)
	{
		if (!isVisible())
			return;
		
		super.paint(g);

		// draw the scroll bar
		if ((!myAutoScroll))
		{
			if (myImageY < myTopTextSpacing)
			{
				g.setColor(0xFF7CFC00);
			}
			
			// draw the scroller
			if(myShowScroller)
			{
				if (myTextHeight > myTextBoxHeight)
				{
					g.setColor(0xFF7CFC00);
					// The enclosing check keeps the divisor above zero; with box 100, thumb 40,
					// text 250 and myImageY -150, rectY is 60, so the thumb ends at the box
					// bottom.
					int rectY = (myTextBoxHeight - mScrollRectHeight) * -myImageY 
							/ (myTextHeight - myTextBoxHeight );
					g.fillRect(AbstractCanvas.InternalWidth - mScrollRectWidth, rectY, mScrollRectWidth, 
							mScrollRectHeight);
				}
			}
		}
		
		g.setColor(0x00000000);
		g.fillRect(0, 0, myTextBoxWidth, myTextBoxHeight);
		
		g.setColor(0x00FFFFFF);
		int y = 0;
		for (int i = 0; i < myStrings.length; i++)
		{
			String currentStr = myStrings[i];
			
			MutableString mutableString = MemorySupport.Strings.get();
			mutableString.append(currentStr);
			int strHeight = myFont.stringHeight(mutableString, 0, myTextBoxWidth);
			myFont.draw(g, mutableString, 0, myImageY + y, myTextBoxWidth, myTextBoxHeight, myTextAlignment, true, true, -1);
			MemorySupport.Strings.recycle(mutableString);
			
			// Lines are placed at their wrapped height each, matching how myTextHeight counts
			// wrapped height.
			y += strHeight;
		}
	}

	public void commandAction(Command cmd, Object src)
	{
		if (cmd == myCmdBack)
		{
			getCanvas().popScreen();
		}
	}

}
