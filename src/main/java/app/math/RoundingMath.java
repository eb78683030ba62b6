package app.math;

public final class RoundingMath extends MathCompat {
	/**
	 * Each method only forwards to MathCompat, and the rounding rules are the ones MathCompat
	 * defines.
	 */
	public static int roundToInt(final double value) {
		return MathCompat.roundToInt(value);
	}

	public static long roundToLong(final double value) {
		return MathCompat.roundToLong(value);
	}

	public static long roundFloatToLong(final float value) {
		return MathCompat.roundFloatToLong(value);
	}
}
