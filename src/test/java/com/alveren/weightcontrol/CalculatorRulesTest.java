/*
 * Checks the BMI, calorie-intake and unit-conversion rules against fixed numbers. Enclosed runs
 * each nested class as its own test class. Plain needs no Android runtime, while WithResources
 * extends AppTest to get the Robolectric application whose resources supply the descriptions and
 * unit names.
 */
package com.alveren.weightcontrol;

import android.content.Context;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.domain.calculators.BMICalculator;
import com.alveren.weightcontrol.domain.calculators.CaloriesCalculator;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** Rules behind the profile and the calculators: BMI, calories and unit conversion. */
@RunWith(Enclosed.class)
public class CalculatorRulesTest {
    /**
     * A fresh Profile with only its measurement system set.
     */
    private static Profile profile(SystemsMeasures system) {
        Profile profile = new Profile();
        profile.setSystemMeasures(system);
        return profile;
    }

    public static class Plain {
        @Test
        public void bmiAndNormalRangeMeetAtTheNormalBounds() {
            BMICalculator bmi = new BMICalculator();
            // 70 / (1.75 × 1.75) = 70 / 3.0625 = 22.857.
            assertEquals(22.857, bmi.calculate(70, 1.75f), 0.001);
            // 18.5 × 3.0625 = 56.656 and 25 × 3.0625 = 76.5625. Feeding these back must give
            // exactly the 18.5 and 25 bounds.
            assertEquals(56.656, bmi.getMinNormalWeight(1.75f), 0.001);
            assertEquals(76.563, bmi.getMaxNormalWeight(1.75f), 0.001);
            assertEquals(18.5, bmi.calculate(bmi.getMinNormalWeight(1.75f), 1.75f), 0.0001);
            assertEquals(25, bmi.calculate(bmi.getMaxNormalWeight(1.75f), 1.75f), 0.0001);
        }

        @Test
        public void caloriesFollowGenderAndEachActivityLevel() {
            CaloriesCalculator calories = new CaloriesCalculator();
            // Expected intake at activity levels 0 to 4 for a 70 kg, 175 cm, 30-year-old man. Each
            // level raises it, and level 5 must throw.
            int[] man = {1978, 2267, 2555, 2844, 3132};
            for (int level = 0; level < man.length; level++) {
                assertEquals(man[level], calories.getCalorieIntake(true, 70, 175, 30, level));
            }
            // With the same inputs, a woman's intake is lower at both ends of the scale.
            assertEquals(1779, calories.getCalorieIntake(false, 70, 175, 30, 0));
            assertEquals(2817, calories.getCalorieIntake(false, 70, 175, 30, 4));
            assertThrows(RuntimeException.class, () -> calories.getCalorieIntake(true, 70, 175, 30, 5));
        }

        @Test
        public void converterTurnsMassAndLengthBothWays() {
            // A null Context is enough here, because these conversions are expected not to touch
            // resources.
            SystemsMeasuresConverter converter = new SystemsMeasuresConverter(null);
            Profile metric = profile(SystemsMeasures.Metric);
            Profile imperial = profile(SystemsMeasures.Imperial);

            assertEquals(154.00015, converter.convertToMassUnit(70, SystemsMeasures.Metric, imperial).doubleValue(), 1e-9);
            // The two-argument form is expected to give exactly 154.0, where the form with an
            // explicit source system gives 154.00015, so the overloads are not interchangeable.
            assertEquals(154.0, converter.convertToMassUnit(70, imperial).doubleValue(), 1e-9);
            // Going back from 154 lb gives 69.99993, so a round trip does not return exactly 70.
            assertEquals(69.99993, converter.convertWeightToMetric(154, imperial).doubleValue(), 1e-9);
            // 175 / 2.54 = 68.897637…, expected to five decimals. Back again, 68.9 × 2.54 =
            // 175.006.
            assertEquals(68.89764, converter.convertToDistanceUnits(175, imperial).doubleValue(), 1e-9);
            assertEquals(175.006, converter.convertDistanceToMetric(68.9, imperial).doubleValue(), 1e-9);

            assertEquals(70.0, converter.convertWeightToMetric(70, metric).doubleValue(), 1e-9);
            assertEquals(175.0, converter.convertDistanceToMetric(175, metric).doubleValue(), 1e-9);
            // The profile spinner's position is the system id; unknown ids fall back to Metric.
            assertEquals(SystemsMeasures.Imperial, SystemsMeasures.getById(1));
            assertEquals(SystemsMeasures.Metric, SystemsMeasures.getById(7));
        }
    }

    public static class WithResources extends AppTest {
        @Test
        public void bmiDescriptionAtEachBandBoundary() {
            Context context = app();
            BMICalculator bmi = new BMICalculator();
            // Each boundary is paired with the value just above it. A boundary itself stays in the
            // lower band, so 18.5 is Underweight and 18.51 Normal, and anything over 40 is
            // Obesity, degree 3.
            float[] values = {16f, 16.01f, 18.5f, 18.51f, 25f, 25.01f, 30f, 30.01f, 35f, 35.01f, 40f, 40.01f};
            String[] descriptions = {"Severe underweight", "Underweight", "Underweight", "Normal", "Normal",
                    "Overweight", "Overweight", "Obesity, degree 1", "Obesity, degree 1", "Obesity, degree 2",
                    "Obesity, degree 2", "Obesity, degree 3"};
            for (int i = 0; i < values.length; i++) {
                // The message names the BMI, so a failure shows which boundary broke.
                assertEquals("BMI " + values[i], descriptions[i], bmi.getIMTDescription(context, values[i]));
            }
        }

        @Test
        public void unitNamesFollowTheProfileSystem() {
            // Unit names are resource strings, so this converter gets the application as its
            // Context.
            SystemsMeasuresConverter converter = new SystemsMeasuresConverter(app());
            assertEquals("kg", converter.getStringFromCurrentMassUnit(profile(SystemsMeasures.Metric)));
            assertEquals("cm", converter.getStringFromCurrentDistanceUnit(profile(SystemsMeasures.Metric)));
            assertEquals("lb", converter.getStringFromCurrentMassUnit(profile(SystemsMeasures.Imperial)));
            assertEquals("in", converter.getStringFromCurrentDistanceUnit(profile(SystemsMeasures.Imperial)));
        }
    }
}
