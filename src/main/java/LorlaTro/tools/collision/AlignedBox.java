package LorlaTro.tools.collision;

/**
 * Unrotated box in precise units; Location is its top-left corner.
 */
public class AlignedBox {

	/**
	 * Location is the top-left corner; getRight and getBottom add Size to it, e.g. X 10 and Width
	 * 5 give a right edge of 15.
	 */
	public final Point Location = new Point();
	public final Size Size = new Size();

	private OrientedBox myOB;

	public int getRight() {
		return Location.X + Size.Width;
	}

	public int getBottom() {
		return Location.Y + Size.Height;
	}

	/** This box as an unscaled, unrotated OrientedBox; the same object is refilled on each call. */
	public OrientedBox getOB() {
		if (myOB == null) {
			myOB = new OrientedBox();
		}
		myOB.Location.assign(Location.X, Location.Y);
		myOB.Size.Width = Size.Width;
		myOB.Size.Height = Size.Height;
		// A zero pivot, scale ONE and angle 0 turn the OrientedBox formula into Location + (u, v),
		// which is exactly this box.
		myOB.Pivot.assign(0, 0);
		myOB.ScaleX = OrientedBox.ONE;
		myOB.ScaleY = OrientedBox.ONE;
		myOB.Angle = 0;
		return myOB;
	}
}
