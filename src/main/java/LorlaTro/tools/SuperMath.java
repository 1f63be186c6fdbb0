package LorlaTro.tools;

/**
 * Integer helpers shared by the game and the platform code. Angles are degrees times 2880.
 */
public final class SuperMath {

	private static final int FNV_OFFSET_BASIS = 0x811C9DC5;
	private static final int FNV_PRIME = 0x01000193;

	public static int abs(int value) {
		// Integer.MIN_VALUE comes back unchanged, since its negation wraps.
		return value < 0 ? -value : value;
	}

	public static long abs(long value) {
		return value < 0 ? -value : value;
	}

	public static long min(long a, long b) {
		return a < b ? a : b;
	}

	/** 32-bit FNV-1a hash of the four bytes of value, low byte first. */
	public static int FNV1a(int value) {
		return FNV1a(FNV_OFFSET_BASIS, value);
	}

	/** Continues the FNV-1a hash with the four bytes of value, low byte first. */
	public static int FNV1a(int hash, int value) {
		for (int i = 0; i < 4; i++) {
			// XOR before the multiply is the 1a order. The int product wraps mod 2^32, as 32-bit
			// FNV needs.
			hash ^= value & 0xFF;
			hash *= FNV_PRIME;
			value >>>= 8;
		}
		return hash;
	}

	/** X part of a vector of the given length at the given angle (counter-clockwise, y up). */
	public static long getVectorX(long angle, long length) {
		// angle / 2880.0 gives degrees. Example: 259200 is 90°, which gives 0 for X and length for
		// Y.
		return Math.round(length * Math.cos(Math.toRadians(angle / 2880.0)));
	}

	/** Y part of a vector of the given length at the given angle (counter-clockwise, y up). */
	public static long getVectorY(long angle, long length) {
		return Math.round(length * Math.sin(Math.toRadians(angle / 2880.0)));
	}

	/**
	 * How badly an imageW x imageH picture fits a targetW x targetH frame when stretched to it,
	 * 0 for an exact fit and larger the worse. The stretches are per mille; their difference
	 * (aspect change) weighs four times as much as each stretch's distance from 1000 (scaling).
	 */
	public static int measureStretchDistortion(int targetW, int targetH, int imageW, int imageH) {
		if (imageW <= 0 || imageH <= 0) {
			return Integer.MAX_VALUE;
		}
		// Example: a 200 x 100 frame and a 100 x 100 image give 2000 and 1000, so 4 * 1000 + 1000
		// + 0 = 5000.
		long stretchX = targetW * 1000L / imageW;
		long stretchY = targetH * 1000L / imageH;
		long distortion = 4 * abs(stretchX - stretchY) + abs(stretchX - 1000) + abs(stretchY - 1000);
		// Kept below MAX_VALUE so that a bad image always ranks worse than any real fit.
		return (int) min(distortion, Integer.MAX_VALUE - 1);
	}
}
