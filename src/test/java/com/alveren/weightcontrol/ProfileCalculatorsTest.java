/*
 * Exercises the profile screen, the BMI calculator and the calorie calculator, all reached through
 * MainActivity's drawer. open picks a drawer item and returns the current screen's view.
 * calculator also selects a tab and pulls that page out of the ViewPager2's inner RecyclerView.
 * Changes go through the real views: sliders, spinners and buttons. Persistence is checked by
 * navigating away and back, switching users, or loading the profile from ProfileActionManager.
 */
package com.alveren.weightcontrol;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.customView.ColorProgressView;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.ui.customView.model.ColorBlock;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profile, BMI calculator and calorie calculator, driven from MainActivity's drawer. */
public class ProfileCalculatorsTest extends AppTest {
    @Test
    public void profileIsKeptPerUserAndImperialChangesUnits() {
        // 80 kg stored yesterday, which the history later shows as 176.0 lb.
        storeWeight("User", 80f, LocalDateTime.now().minusDays(1), "");
        MainActivity activity = startMain();
        // A second user is inserted directly; blockingGet waits for the insert on the io
        // scheduler, and settle lets the user spinner pick it up.
        repository().insertUser(new User("Anna")).subscribeOn(Schedulers.io()).blockingGet();
        settle();
        View profile = open(activity, R.id.nav_profile);
        // These are the values a new profile starts with.
        assertProfile(profile, "Man", "Metric", 18, "175.0", "Height, cm");

        profile.findViewById(R.id.woman_button).performClick();
        slider(profile, R.id.ageSelect).setValue(new BigDecimal(30));
        slider(profile, R.id.heightSelect).setValue(new BigDecimal(165));
        // Leaving the profile screen and reopening it shows the values were kept, not just held by
        // the views.
        open(activity, R.id.nav_home);
        profile = open(activity, R.id.nav_profile);
        assertProfile(profile, "Woman", "Metric", 30, "165.0", "Height, cm");

        // Anna has her own profile; User's comes back when chosen again.
        Spinner users = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.users);
        // Position 1 is Anna, who was added after "User".
        users.setSelection(1);
        settle();
        assertProfile(profile, "Man", "Metric", 18, "175.0", "Height, cm");
        users.setSelection(0);
        settle();
        assertProfile(profile, "Woman", "Metric", 30, "165.0", "Height, cm");

        ((Spinner) profile.findViewById(R.id.spinner)).setSelection(1);
        settle();
        // 165 cm shown in inches is 165 / 2.54 ≈ 64.96, displayed as 65.0.
        assertProfile(profile, "Woman", "Imperial", 30, "65.0", "Height, in");

        // Switching away stores the height in centimetres; the history shows pounds.
        View history = open(activity, R.id.nav_home);
        RecyclerView rows = history.findViewById(R.id.changes);
        // 80 kg × 2.2 = 176.0 lb.
        assertTrue(text(rows.getChildAt(0), R.id.weight).startsWith("176.0 lb"));
        Profile stored = app().getAppComponent().profileActionManager().loadProfile();
        assertEquals(SystemsMeasures.Imperial, stored.getSystemMeasures());
        // The inch value goes back as 65.0 × 2.54 = 165.1 cm, not the 165 that was entered.
        assertEquals(165.1, stored.getHeight().get(), 0.001);
    }

    @Test
    public void bmiShowsIndexPointerAndNormalRangeInBothSystems() {
        MainActivity activity = startMain();
        View bmi = calculator(activity, 0);
        // The slider's text keeps two decimals.
        assertEquals("70.00", slider(bmi, R.id.weightSelector).toString());
        assertEquals("175.00", slider(bmi, R.id.heightSelector).toString());
        assertEquals("Weight, kg", text(bmi, R.id.weightDescription));
        // 70 / 1.75² ≈ 22.86. The range 56.7 – 76.6 kg matches BMI 18.5 to 25 at 1.75 m (18.5 ×
        // 3.0625 ≈ 56.66 and 25 × 3.0625 ≈ 76.56).
        assertBmi(bmi, "22.86", "Normal", "Normal weight: 56.7 – 76.6 kg");
        assertPointerOn(bmi, R.color.green);

        ((Spinner) open(activity, R.id.nav_profile).findViewById(R.id.spinner)).setSelection(1);
        settle();
        bmi = calculator(activity, 0);
        assertEquals("Weight, lb", text(bmi, R.id.weightDescription));
        assertEquals("Height, in", text(bmi, R.id.heightDescription));
        // 154 lb is 70 kg at 2.2 lb per kg, and 68.9 in is about 175 cm. The BMI therefore stays
        // 22.86, and the range is the kilogram range times 2.2.
        slider(bmi, R.id.weightSelector).setValue(new BigDecimal(154));
        slider(bmi, R.id.heightSelector).setValue(new BigDecimal("68.9"));
        settle();
        assertBmi(bmi, "22.86", "Normal", "Normal weight: 124.7 – 168.4 lb");
        assertPointerOn(bmi, R.color.green);
    }

    @Test
    public void caloriesRecalculateOnGenderActivityAndSliders() {
        MainActivity activity = startMain();
        View calories = calculator(activity, 1);
        slider(calories, R.id.ageSelector).setValue(new BigDecimal(29));
        press(slider(calories, R.id.ageSelector), R.id.increase);
        // press raises the age from 29 to 30. The figures fit (10 × 70 + 6.25 × 175 − 5 × 30 + 5)
        // × 1.2 = 1978.5, shown as 1978, and with −161 instead of +5 for a woman, 1779.3, shown as
        // 1779.
        assertEquals("1978", text(calories, R.id.calories_intake));

        calories.findViewById(R.id.profile_woman_button).performClick();
        settle();
        assertEquals("Woman", text(calories, R.id.selectGender));
        assertEquals("1779", text(calories, R.id.calories_intake));

        ((Spinner) calories.findViewById(R.id.physical_activity)).setSelection(4);
        settle();
        // Spinner position 4 raises the intake to 2817, which fits 1482.75 × 1.9.
        assertEquals("2817", text(calories, R.id.calories_intake));
        press(slider(calories, R.id.ageSelector), R.id.increase);
        // One more year at this activity level takes 10 off, matching 5 × 1.9 = 9.5.
        assertEquals("2807", text(calories, R.id.calories_intake));
    }

    private static View open(MainActivity activity, int destination) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(destination, 0);
        settle();
        return currentScreen(activity).getView();
    }

    /** Opens Calculators, taps a tab and returns that page's view. */
    private static View calculator(MainActivity activity, int tab) {
        View screen = open(activity, R.id.nav_calculators);
        ((TabLayout) screen.findViewById(R.id.table)).getTabAt(tab).select();
        settle();
        // ViewPager2 hosts its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) ((ViewPager2) screen.findViewById(R.id.calculators)).getChildAt(0);
        // Page positions equal tab indexes. The holder is found only if the page was laid out
        // after the tab switch.
        return pages.findViewHolderForAdapterPosition(tab).itemView;
    }

    private static SliderValueSelectorView slider(View root, int id) {
        return root.findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the slider's + or - button. */
    private static void press(SliderValueSelectorView slider, int button) {
        View view = slider.findViewById(button);
        // Sends a down event and then an up event, both with zero times and coordinates, instead
        // of calling performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    private static void assertProfile(View profile, String gender, String system, int age, String height, String heightLabel) {
        assertEquals(gender, text(profile, R.id.selectGender));
        // The measure spinner's items are the strings "Metric" and "Imperial".
        assertEquals(system, ((Spinner) profile.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals(age, slider(profile, R.id.ageSelect).getValue().intValue());
        assertEquals(height, slider(profile, R.id.heightSelect).toString());
        assertEquals(heightLabel, text(profile, R.id.heightText));
    }

    private static void assertBmi(View bmi, String index, String description, String normalRange) {
        assertEquals(index, text(bmi, R.id.imt_num));
        assertEquals(description, text(bmi, R.id.imt_description));
        assertEquals(normalRange, text(bmi, R.id.normal_weight));
    }

    /** The pointer's value falls in the scale block drawn in the given colour. */
    private static void assertPointerOn(View bmi, int color) {
        ColorProgressView scale = bmi.findViewById(R.id.imt);
        double left = 0;
        for (ColorBlock block : scale.getBlocks()) {
            // Blocks lie end to end from 0, so each covers left up to left + size. The first block
            // whose right end exceeds the value holds the pointer.
            if (scale.getValue() < left + block.getSize()) {
                assertEquals(app().getColor(color), block.getColor());
                assertTrue(scale.getValue() >= left);
                return;
            }
            left += block.getSize();
        }
        // Reached when the value is at or beyond the sum of all block sizes.
        throw new AssertionError("pointer beyond the scale: " + scale.getValue());
    }
}
