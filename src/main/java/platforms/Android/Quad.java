package platforms.Android;

import platforms.base.IPoolable;

/**
 * One textured quad: position and size in pixels, UVs in units of 1/16384.
 */
public class Quad implements IPoolable {
	public float X, Y, Width, Height;
	public short U, V, UEnd, VEnd;

	@Override
	public void resetToNew() {
		X = Y = Width = Height = 0;
		U = V = UEnd = VEnd = 0;
	}
}
