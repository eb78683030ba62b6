package app.math;

import kotlin.math.MathKt;

public final class RoundingMath {
	/**
	 * Each method only forwards to Kotlin's MathKt, and the rounding rules are the ones MathKt
	 * defines.
	 */
	public static int roundToInt(final double value) {
		return MathKt.roundToInt(value);
	}

	public static long roundToLong(final double value) {
		return MathKt.roundToLong(value);
	}

	public static long roundFloatToLong(final float value) {
		return MathKt.roundToLong(value);
	}
}
