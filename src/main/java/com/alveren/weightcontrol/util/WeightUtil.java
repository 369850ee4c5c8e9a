/*
 * Formats weights and weight changes for display and picks a colour for a change. Values arrive in
 * metric and, in the converter overloads, are converted to the current profile's unit via
 * CurrentProfile before rounding to MathUtil.GLOBAL_SCALE. The overload without a converter rounds
 * and formats the value as given. Changes appear in parentheses with a plus sign only for gains; a
 * null change gives empty text and grey.
 */
package com.alveren.weightcontrol.util;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class WeightUtil {
    public static String getChangeWeightStr(SystemsMeasuresConverter systemsMeasuresConverter, Double change) {
        if (change == null) return "";
        double changeWeight = getUnitWeight(systemsMeasuresConverter, change);
        changeWeight = MathUtil.round(changeWeight, MathUtil.GLOBAL_SCALE);

        // Zero and losses get no added sign; a loss keeps its own minus, so -0.5 becomes "(
        // -0.5)".
        if (changeWeight > 0)
            return "( +" + changeWeight + ")";
        else
            return "( " + changeWeight + ")";
    }

    public static String getChangeWeightStr(Double change) {
        if (change == null) return "";
        change = MathUtil.round(change, MathUtil.GLOBAL_SCALE);

        if (change > 0)
            return "( +" + change + ")";
        else
            return "( " + change + ")";
    }

    public static @ColorRes
    int getColorChangeWeight(Double change) {
        if (change != null) {
            // A gain is red; a loss or exactly zero is dark green.
            if (change > 0) {
                return R.color.red;
            } else return R.color.darkGreen;
        }
        return R.color.grey;
    }

    /**
     * Treats change as metric and converts it to the profile's unit at 5 places; the caller then
     * rounds to the global scale.
     */
    private static double getUnitWeight(SystemsMeasuresConverter systemsMeasuresConverter, Double change) {
        return systemsMeasuresConverter
                .convertToMassUnit(change, SystemsMeasures.Metric, CurrentProfile.INSTANCE.getCurrentProfile())
                .doubleValue();
    }

    /**
     * Builds "<weight><sep><unit><sep>", always with a trailing separator. metricWeight is
     * metric and is rounded here because this converter overload keeps 5 places.
     */
    public static String getWeightStr(SystemsMeasuresConverter systemsMeasuresConverter, @NonNull String separator, float metricWeight) {
        return MathUtil.round(systemsMeasuresConverter
                        .convertToMassUnit(metricWeight, SystemsMeasures.Metric, CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue()
                , MathUtil.GLOBAL_SCALE) + separator + systemsMeasuresConverter.getStringFromCurrentMassUnit(CurrentProfile.INSTANCE.getCurrentProfile()) + separator;
    }

}
