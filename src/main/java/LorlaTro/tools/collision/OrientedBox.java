package LorlaTro.tools.collision;

/**
 * Box in precise units that is scaled and rotated about its pivot. The point (u, v) of the
 * unscaled box, 0 <= u <= Size.Width and 0 <= v <= Size.Height, lies at
 * Location + Pivot + rotate(Angle, (u - Pivot.X) * ScaleX, (v - Pivot.Y) * ScaleY).
 * ScaleX and ScaleY are 2880 for 100 % (negative mirrors); Angle is degrees times 2880, turning
 * from +x towards +y (clockwise on the screen, where y grows down), as the renderer does.
 */
public class OrientedBox {

	/**
	 * One unit of 100 % scale and one degree of angle both equal this value; e.g. Angle 259200 is
	 * 259200 / 2880 = 90 degrees.
	 */
	static final int ONE = 2880;

	public final Point Location = new Point();
	public final Size Size = new Size();
	public final Point Pivot = new Point();
	public int ScaleX = ONE;
	public int ScaleY = ONE;
	public int Angle;

	// Filled by computeCorners: x, y of the corners (0,0), (w,0), (w,h), (0,h), and the rotation.
	private final double[] myCorners = new double[8];
	private double myCos;
	private double mySin;
	private AlignedBox myBoundingBox;

	public int getLocationX() {
		return Location.X;
	}

	public int getLocationY() {
		return Location.Y;
	}

	public int getWidth() {
		return Size.Width;
	}

	public int getHeight() {
		return Size.Height;
	}

	public int getPivotX() {
		return Pivot.X;
	}

	public int getPivotY() {
		return Pivot.Y;
	}

	public int getScaleX() {
		return ScaleX;
	}

	public int getScaleY() {
		return ScaleY;
	}

	public int getAngle() {
		return Angle;
	}

	private void computeRotation() {
		// Angle / ONE gives degrees, so 259200 becomes 90 degrees, with cos 0 and sin 1.
		double radians = Math.toRadians(Angle / (double) ONE);
		myCos = Math.cos(radians);
		mySin = Math.sin(radians);
	}

	private void computeCorners() {
		computeRotation();
		// This is the rotation centre in world coordinates; the edge offsets below are measured
		// from it.
		double centerX = Location.X + Pivot.X;
		double centerY = Location.Y + Pivot.Y;
		// These are the edge offsets from the pivot after scaling, e.g. Width 100, Pivot.X 50 and
		// ScaleX 1440 give -25 and 25. A negative scale makes left greater than right.
		double left = -Pivot.X * (double) ScaleX / ONE;
		double right = (Size.Width - Pivot.X) * (double) ScaleX / ONE;
		double top = -Pivot.Y * (double) ScaleY / ONE;
		double bottom = (Size.Height - Pivot.Y) * (double) ScaleY / ONE;
		setCorner(0, left, top, centerX, centerY);
		setCorner(1, right, top, centerX, centerY);
		setCorner(2, right, bottom, centerX, centerY);
		setCorner(3, left, bottom, centerX, centerY);
	}

	private void setCorner(int i, double x, double y, double centerX, double centerY) {
		// This rotates the offset (x, y) by the angle and then moves it back to the pivot centre.
		myCorners[2 * i] = centerX + x * myCos - y * mySin;
		myCorners[2 * i + 1] = centerY + x * mySin + y * myCos;
	}

	/** Separating axis test; boxes that only touch do not collide. */
	public boolean collidesWith(OrientedBox other) {
		// Both boxes recompute their corners here, so field changes made since the last call take
		// effect.
		computeCorners();
		other.computeCorners();
		// For two rectangles only four axes need testing: this box's x axis and its normal, then
		// the other box's two axes.
		return !separates(other, myCos, mySin) && !separates(other, -mySin, myCos)
				&& !separates(other, other.myCos, other.mySin)
				&& !separates(other, -other.mySin, other.myCos);
	}

	private boolean separates(OrientedBox other, double axisX, double axisY) {
		double[] a = myCorners;
		double[] b = other.myCorners;
		double minA = Double.MAX_VALUE, maxA = -Double.MAX_VALUE;
		double minB = Double.MAX_VALUE, maxB = -Double.MAX_VALUE;
		for (int i = 0; i < 8; i += 2) {
			double pa = a[i] * axisX + a[i + 1] * axisY;
			double pb = b[i] * axisX + b[i + 1] * axisY;
			minA = Math.min(minA, pa);
			maxA = Math.max(maxA, pa);
			minB = Math.min(minB, pb);
			maxB = Math.max(maxB, pb);
		}
		// Using <= rather than < makes projections that only touch count as separated.
		return maxA <= minB || maxB <= minA;
	}

	/** True when the circle reaches the box, its edge included. */
	public boolean collidesWith(Circle circle) {
		computeRotation();
		// The centre is turned back into the box's unrotated frame around the pivot.
		double dx = circle.Center.X - (Location.X + Pivot.X);
		double dy = circle.Center.Y - (Location.Y + Pivot.Y);
		// This is the inverse of the rotation in setCorner, so the box becomes axis-aligned around
		// the pivot.
		double x = dx * myCos + dy * mySin;
		double y = -dx * mySin + dy * myCos;
		double x1 = -Pivot.X * (double) ScaleX / ONE;
		double x2 = (Size.Width - Pivot.X) * (double) ScaleX / ONE;
		double y1 = -Pivot.Y * (double) ScaleY / ONE;
		double y2 = (Size.Height - Pivot.Y) * (double) ScaleY / ONE;
		// This clamps into the edge range whichever way round the scale left it; a mirrored box
		// has x1 > x2.
		double nearX = Math.max(Math.min(x1, x2), Math.min(x, Math.max(x1, x2)));
		double nearY = Math.max(Math.min(y1, y2), Math.min(y, Math.max(y1, y2)));
		double distX = x - nearX;
		double distY = y - nearY;
		double radius = circle.Radius;
		// Squared distances avoid a square root. A centre inside the box gives distance 0 and so
		// always collides.
		return distX * distX + distY * distY <= radius * radius;
	}

	/** The smallest AlignedBox holding the turned box; the same object is refilled on each call. */
	public AlignedBox getBoundingAABB() {
		computeCorners();
		double minX = myCorners[0], maxX = minX;
		double minY = myCorners[1], maxY = minY;
		for (int i = 2; i < 8; i += 2) {
			minX = Math.min(minX, myCorners[i]);
			maxX = Math.max(maxX, myCorners[i]);
			minY = Math.min(minY, myCorners[i + 1]);
			maxY = Math.max(maxY, myCorners[i + 1]);
		}
		if (myBoundingBox == null) {
			myBoundingBox = new AlignedBox();
		}
		AlignedBox box = myBoundingBox;
		// Floor and ceil round outward so the integer box still covers fractional corners, e.g.
		// corners from 1.2 to 4.7 give Location 1 and Width 4.
		box.Location.assign((int) Math.floor(minX), (int) Math.floor(minY));
		box.Size.Width = (int) Math.ceil(maxX) - box.Location.X;
		box.Size.Height = (int) Math.ceil(maxY) - box.Location.Y;
		return box;
	}
}
