/*
 * Computes body mass index as mass over height squared, maps an index to a localized category
 * through fixed thresholds, and inverts the formula at indexes 25 and 18.5 to give the normal
 * weight range for a height.
 */
package com.alveren.weightcontrol.domain.calculators;

import android.content.Context;

import com.alveren.weightcontrol.R;

public class BMICalculator {

    /**
     * Example: mass 70 and height 1.75 give 70 / 3.0625 ≈ 22.86; a height of zero gives infinity
     * or NaN from float division.
     */
    public float calculate(float mass, float height) {
        return mass / (height * height);
    }

    /**
     * Upper bounds are inclusive, so exactly 18.5 maps to weight_loss and exactly 25 to
     * weight_normal; the obesity string gets degree 1, 2 or 3 as its format argument.
     */
    public String getIMTDescription(Context context, float imt) {
        if (imt <= 16) {
            return context.getString(R.string.severe_weight_loss);
        } else if (imt <= 18.5) {
            return context.getString(R.string.weight_loss);
        } else if (imt <= 25) {
            return context.getString(R.string.weight_normal);
        } else if (imt <= 30) {
            return context.getString(R.string.overweight);
        } else if (imt <= 35) {
            return context.getString(R.string.degree_obesity, 1);
        } else if (imt <= 40) {
            return context.getString(R.string.degree_obesity, 2);
        } else {
            return context.getString(R.string.degree_obesity, 3);
        }
    }

    public float getMaxNormalWeight(float height) {
        return height * height * 25f;
    }

    public float getMinNormalWeight(float height) {
        return height * height * 18.5f;
    }

}
