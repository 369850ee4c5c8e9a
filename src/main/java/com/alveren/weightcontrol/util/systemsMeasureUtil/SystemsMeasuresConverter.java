/*
 * Converts lengths and masses between SystemsMeasures systems and gives the display name of a
 * profile's unit. Every conversion multiplies by the source factor divided by the target factor
 * and rounds to 5 places. The profile overloads fix the direction: metric into the profile's
 * system, or back to metric. Only convertToMassUnit(value, profile) rounds a second time, to
 * MathUtil.GLOBAL_SCALE.
 */
package com.alveren.weightcontrol.util.systemsMeasureUtil;

import android.content.Context;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.util.MathUtil;

public class SystemsMeasuresConverter {
    /**
     * Used only to resolve the unit name strings.
     */
    private Context context;


    public SystemsMeasuresConverter(Context context) {
        this.context = context;
    }

    private Number convertTo(Number value, Number unitFactor) {
        return MathUtil.round(value.doubleValue() * unitFactor.doubleValue(), 5);
    }

    public Number convertDistanceToMetric(Number value, Profile profile) {
        SystemsMeasures from = profile.getSystemMeasures();
        SystemsMeasures to = SystemsMeasures.Metric;
        return convertToDistanceUnits(value, from, to);
    }

    public Number convertToDistanceUnits(Number value, Profile profile) {
        SystemsMeasures from = SystemsMeasures.Metric;
        SystemsMeasures to = profile.getSystemMeasures();
        return convertToDistanceUnits(value, from, to);
    }

    public Number convertToDistanceUnits(Number value, SystemsMeasures from, SystemsMeasures to) {
        // Imperial to Metric gives 2.54 / 1 = 2.54, so 10 converts to 25.4; Metric to Imperial
        // divides by 2.54 instead.
        double unitFactor = from.getLengthFactor() / to.getLengthFactor();
        return convertTo(value, unitFactor);
    }

    public Number convertToMassUnit(Number value, Profile profile) {
        SystemsMeasures from = SystemsMeasures.Metric;
        SystemsMeasures to = profile.getSystemMeasures();
        return MathUtil.round(convertToMassUnit(value, from, to).doubleValue(), MathUtil.GLOBAL_SCALE);
    }

    public Number convertToMassUnit(Number value, SystemsMeasures from, Profile profile) {

        SystemsMeasures to = profile.getSystemMeasures();
        return convertToMassUnit(value, from, to);
    }

    public Number convertToMassUnit(Number value, SystemsMeasures from, SystemsMeasures to) {
        // Metric to Imperial gives 1 / 0.454545, so 70 becomes about 154.000154, stored as
        // 154.00015 after rounding to 5 places.
        double unitFactor = from.getMassFactor() / to.getMassFactor();
        return convertTo(value, unitFactor);
    }

    public Number convertWeightToMetric(Number value, Profile profile) {
        SystemsMeasures from = profile.getSystemMeasures();
        SystemsMeasures to = SystemsMeasures.Metric;
        return convertToMassUnit(value, from, to);
    }

    public String getStringFromCurrentDistanceUnit(Profile profile) {
        switch (profile.getSystemMeasures()) {
            case Metric:
                return context.getString(R.string.meters_distance_unit);

            case Imperial:
                return context.getString(R.string.feet_distance_unit);

            default:
                throw new RuntimeException("Cannot find Mass Unit");
        }
    }

    public String getStringFromCurrentMassUnit(Profile profile) {
        switch (profile.getSystemMeasures()) {
            case Metric:
                return context.getString(R.string.kilogramsMassUnit);

            case Imperial:
                return context.getString(R.string.poundsMassUnit);

            default:
                throw new RuntimeException("Cannot find Mass Unit");
        }
    }

}
