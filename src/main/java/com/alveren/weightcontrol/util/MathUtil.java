package com.alveren.weightcontrol.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class MathUtil {
    /**
     * Decimal places shown for weights.
     */
    public static final int GLOBAL_SCALE = 2;

    /**
     * Half up on the decimal digits the float prints as, so 1.005f gives 1.01.
     */
    public static float round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
