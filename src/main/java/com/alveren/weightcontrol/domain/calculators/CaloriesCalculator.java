/*
 * Estimates daily calorie intake from sex, mass, height and age, scaled by an activity coefficient
 * chosen by an index from 0 to 4.
 */
package com.alveren.weightcontrol.domain.calculators;

public class CaloriesCalculator {

    private double getPhysicalActivity(int position) {
        switch (position) {
            case 0:
                return 1.2d;
            case 1:
                return 1.375d;
            case 2:
                return 1.55d;
            case 3:
                return 1.725d;
            case 4:
                return 1.9d;
            default:
                throw new RuntimeException("Unable to get physical activity coefficient for level = " + position);
        }
    }

    /**
     * Example: a man with mass 70, height 175, age 30 and level 1 gives 700 + 1093.75 − 150 + 5 =
     * 1648.75, times 1.375 ≈ 2267.03, which the cast truncates to 2267; levels outside 0..4 throw.
     */
    public int getCalorieIntake(boolean isMan, double mass, double height, double age, int currentPhysicalActivity) {
        double coefficient = getPhysicalActivity(currentPhysicalActivity);
        double calories = ( 10d * mass ) + ( 6.25d * height ) - ( 5d * age );
        calories += isMan ? 5 : -161;
        calories *= coefficient;
        return  (int) calories;
    }
}
