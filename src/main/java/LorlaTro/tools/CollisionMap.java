package LorlaTro.tools;

/**
 * Opacity mask of one sprite frame: a pixel is solid when its alpha is not 0. The mask is built
 * already turned by the sprite transform (0..7, numbered as J2ME sprite transforms; see
 * CanvasManager.transformShape).
 */
public class CollisionMap {

	private final boolean[] mySolid;
	private final int myWidth;
	private final int myHeight;

	/** pixels holds width x height ARGB values row by row. */
	public CollisionMap(int[] pixels, int width, int height, int transform) {
		boolean onSide = CanvasManager.isOnSide(transform);
		myWidth = onSide ? height : width;
		myHeight = onSide ? width : height;
		// width * height equals myWidth * myHeight whether or not the frame is turned.
		mySolid = new boolean[width * height];
		int[] point = new int[5];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if ((pixels[y * width + x] >>> 24) != 0) {
					// The pixel is the 1 x 1 rectangle at (x, y), in half pixels as transformShape takes them
					point[1] = x * 2;
					point[2] = y * 2;
					point[3] = 2;
					point[4] = 2;
					CanvasManager.transformShape(point, transform, width, height, null);
					// The turned 2 x 2 rectangle lands on even coordinates, so halving gives the
					// whole pixel.
					mySolid[(point[2] / 2) * myWidth + point[1] / 2] = true;
				}
			}
		}
	}

	/** True when a solid pixel of this map meets one of other placed with its corner at (dx, dy). */
	public boolean collidesWith(CollisionMap other, int dx, int dy) {
		// Only the overlap of the two maps is scanned; with no overlap the loops are empty and the
		// result is false.
		int left = Math.max(0, dx);
		int top = Math.max(0, dy);
		int right = Math.min(myWidth, dx + other.myWidth);
		int bottom = Math.min(myHeight, dy + other.myHeight);
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				if (mySolid[y * myWidth + x] && other.mySolid[(y - dy) * other.myWidth + (x - dx)]) {
					return true;
				}
			}
		}
		return false;
	}
}
