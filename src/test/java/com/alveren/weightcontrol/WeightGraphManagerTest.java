/*
 * Unit-tests WeightGraphManager.getGraphDataPoints without any activity. Weights dated against a
 * fixed day are turned into points for each TimeInterval, and the y values, x positions, changes
 * and date labels are compared with figures worked out by hand. The unit comes from the shared
 * CurrentProfile, so the imperial test sets it, and the @After method restores a new Profile for
 * the other tests. TimeInterval.getById is checked as the mapping from spinner position to
 * interval.
 */
package com.alveren.weightcontrol;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.WeightGraphManager;
import com.alveren.weightcontrol.domain.WeightGraphManager.TimeInterval;
import com.alveren.weightcontrol.domain.WeightGraphPoint;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.domain.model.GraphPointsModel;
import com.alveren.weightcontrol.domain.model.WeightEntry;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The graph's rules: which weights each interval shows, how it groups and averages them, in which unit. */
public class WeightGraphManagerTest {
    /**
     * A fixed day rather than today, so every window and bucket falls on the same dates on every
     * run; the expected windows count back from this newest weight.
     */
    private static final LocalDate NEWEST = LocalDate.of(2024, 6, 30);
    private final WeightGraphManager manager = new WeightGraphManager(new SystemsMeasuresConverter(null));

    @After
    public void metricAgain() {
        // A new Profile replaces the imperial one, so that setting does not carry over through the
        // shared singleton into later tests.
        CurrentProfile.INSTANCE.setCurrentProfile(new Profile());
    }

    @Test
    public void eachIntervalGroupsTheWeightsInItsWindowIntoAveragedPoints() {
        // Newest first, as the history lists them; day 1 holds two weights.
        List<Weight> weights = List.of(weight(0, 0, 79), weight(1, 20, 83), weight(1, 8, 81), weight(3, 8, 80),
                weight(7, 8, 81), weight(20, 8, 82), weight(45, 8, 84), weight(100, 8, 85), weight(300, 8, 90),
                weight(1000, 8, 100));

        // A week: one point a day from six days back (day 7 is out), the two on day 1 averaged.
        GraphPointsModel week = points(weights, TimeInterval.LastWeek);
        // Traced: day 3 gives 80; day 1 averages 81 and 83 to 82; day 0 gives 79. Day 7 is outside
        // the window, and points run oldest first.
        assertYs(week, 80, 82, 79);
        List<? extends Entry> entries = week.getPoints();
        // x is the point's index (0, 1, 2), not its day offset (3, 1, 0).
        assertArrayEquals(new float[]{0, 1, 2}, new float[]{entries.get(0).getX(), entries.get(1).getX(),
                entries.get(2).getX()}, 0f);
        for (int i = 0; i < 3; i++) {
            WeightEntry entry = (WeightEntry) entries.get(i);
            // Each change is measured against the previous point: 0 for the first, 82 − 80 = 2,
            // then 79 − 82 = −3.
            assertEquals(new float[]{0, 2, -3}[i], entry.getChangeWeight(), 1e-4f);
            // Labels are medium-style dates in the default locale for days 3, 1 and 0 before
            // NEWEST.
            String day = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())
                    .format(NEWEST.minusDays(new int[]{3, 1, 0}[i]));
            assertEquals(day, entry.getDate());
            assertEquals(day, week.getPointDates().get(i));
        }

        // Traced: days 20 (82), 7 (81), 3 (80), 1 (82 averaged) and 0 (79), one point per day; day
        // 45 is outside the window.
        assertYs(points(weights, TimeInterval.LastMonth), 82, 81, 80, 82, 79);
        // Two months: a point opens at its first weight and takes in the next day too.
        assertYs(points(weights, TimeInterval.LastTwoMonth), 84, 82, 81, 80, 81);
        // A year: sixty-day points; five years: 180-day points over all weights.
        assertYs(points(weights, TimeInterval.LastYear), 90, 84.5f, 81);
        // Traced: day 1000 gives 100, the bucket from day 300 holds only 90, and the bucket from
        // day 100 averages eight weights, 655 / 8 = 81.875.
        assertYs(points(weights, TimeInterval.LastFiveYear), 100, 90, 81.875f);
    }

    @Test
    public void imperialProfileGetsPointsAndChangesInPounds() {
        Profile imperial = new Profile();
        imperial.setSystemMeasures(SystemsMeasures.Imperial);
        CurrentProfile.INSTANCE.setCurrentProfile(imperial);

        // This input is oldest first, unlike the first test, and the points still come out oldest
        // first.
        GraphPointsModel model = points(List.of(weight(1, 8, 80), weight(0, 8, 81)), TimeInterval.LastWeek);

        // 80 and 81 kg times a factor close to 2.2 give these pound values, and the change of 2.2
        // is in pounds too.
        assertYs(model, 176.0002f, 178.2002f);
        assertEquals(2.2f, ((WeightEntry) model.getPoints().get(1)).getChangeWeight(), 1e-3f);
    }

    @Test
    public void noWeightsGiveNoPoints() {
        GraphPointsModel model = points(List.of(), TimeInterval.LastMonth);
        // An empty input gives empty points and dates rather than an error.
        assertTrue(model.getPoints().isEmpty());
        assertTrue(model.getPointDates().isEmpty());
    }

    @Test
    public void spinnerPositionsMapToIntervalsInOrder() {
        assertArrayEquals(new TimeInterval[]{TimeInterval.LastWeek, TimeInterval.LastMonth,
                        TimeInterval.LastTwoMonth, TimeInterval.LastYear, TimeInterval.LastFiveYear},
                new TimeInterval[]{TimeInterval.getById(0), TimeInterval.getById(1), TimeInterval.getById(2),
                        TimeInterval.getById(3), TimeInterval.getById(4)});
        // An id past the last interval falls back to LastWeek.
        assertEquals(TimeInterval.LastWeek, TimeInterval.getById(5));
    }

    private GraphPointsModel points(List<Weight> weights, TimeInterval interval) {
        // The weights are copied into a List<WeightGraphPoint> because that is the parameter type;
        // this compiles only because Weight is a WeightGraphPoint.
        return manager.getGraphDataPoints(new ArrayList<WeightGraphPoint>(weights), interval);
    }

    private static Weight weight(int daysBeforeNewest, int hour, float kg) {
        // Each weight is for "User" with an empty comment, at the given hour of the day that lies
        // daysBeforeNewest before NEWEST; the hour lets one day hold two weights.
        return new Weight(0, kg, new Date(NEWEST.minusDays(daysBeforeNewest).atTime(hour, 0)), "", "User");
    }

    private static void assertYs(GraphPointsModel model, float... expected) {
        float[] ys = new float[model.getPoints().size()];
        for (int i = 0; i < ys.length; i++) ys[i] = model.getPoints().get(i).getY();
        // A tolerance of 1e-3 absorbs float error in averages such as 81.875 and in converted
        // pounds.
        assertArrayEquals(expected, ys, 1e-3f);
    }
}
