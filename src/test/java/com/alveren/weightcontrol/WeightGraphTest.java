/*
 * Drives MainActivity's graph tab on stored data. A weight and an objective are saved, then the
 * tab is selected. The LineChart is checked through its data set, its left-axis limit lines, and
 * the texts it writes onto a Robolectric canvas. Weights added while the tab is showing must reach
 * the chart, a tap must draw the marker for a point, and changing the interval spinner must
 * regroup the points or fall back to the no-data text. drawnTexts redraws the chart on each call,
 * so it reflects the chart as it is at that moment.
 */
package com.alveren.weightcontrol;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeightGraphTest extends AppTest {
    /**
     * The chart's empty text, looked for among the drawn texts whenever getData() is null.
     */
    private static final String NO_DATA = "Not enough data to draw the graph";

    @Test
    public void graphTabDrawsPointsObjectiveLineAndMarker() {
        LocalDate today = LocalDate.now();
        store(80f, today.minusDays(3));
        Objective objective = new Objective();
        objective.setStartWeight(82f);
        objective.setObjectiveWeight(75f);
        // The objective is saved through ObjectiveActionManager on the app's jsonSharedPreferences
        // before startMain, so it is already stored when the screen loads.
        new ObjectiveActionManager(app().getAppComponent().jsonSharedPreferences()).saveObjective(objective);

        MainActivity activity = startMain();
        ((TabLayout) activity.findViewById(R.id.table)).getTabAt(1).select();
        settle();
        LineChart chart = activity.findViewById(R.id.chart);
        // One weight is not enough for a line.
        assertNull(chart.getData());
        assertTrue(drawnTexts(chart).contains(NO_DATA));

        store(81f, today.minusDays(2));
        store(79f, today.minusDays(1));
        // The two new weights reach the chart without selecting the tab again; the wait ends once
        // the data set holds all three.
        settleUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 3);
        assertEquals(List.of(80f, 81f, 79f), ys(chart));
        List<String> texts = drawnTexts(chart);
        // Each point's day, formatted medium-style in the UK locale, must be among the drawn
        // texts; texts.toString() serves as the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of(label(today.minusDays(3)),
                label(today.minusDays(2)), label(today.minusDays(1)))));

        // The objective: one dashed line at 75, labelled with it, inside the y axis.
        List<LimitLine> lines = chart.getAxisLeft().getLimitLines();
        assertEquals(1, lines.size());
        assertEquals(75f, lines.get(0).getLimit(), 0f);
        assertNotNull(lines.get(0).getDash());
        // The drawn label ends with a space, and the match is exact.
        assertTrue(texts.contains("Objective 75.0 kg "));
        // Every weight is above 75, yet the axis still reaches down to it so the objective line
        // stays inside the chart.
        assertTrue(chart.getAxisLeft().getAxisMinimum() <= 75f);

        // Tapping the middle point shows its weight, change and date.
        tap(chart, chart.getWidth() / 2f, chart.getHeight() / 2f);
        texts = drawnTexts(chart);
        assertTrue(texts.toString(), texts.containsAll(List.of("81.0 kg ", "( +1.0)", label(today.minusDays(2)))));

        // Two months: two-day buckets, so the first two days make one averaged point.
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Position 2 is LastTwoMonth: 80 and 81 from days 3 and 2 share a bucket and average 80.5,
        // and 79 stands alone.
        spinner.setSelection(2);
        settleUntil(() -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        assertEquals(List.of(80.5f, 79f), ys(chart));
        // A year: one sixty-day bucket, a single point, so no line.
        spinner.setSelection(3);
        // The wait ends when the chart has no data, since one point cannot draw a line.
        settleUntil(() -> chart.getData() == null);
        assertTrue(drawnTexts(chart).contains(NO_DATA));
    }

    private static void store(float kg, LocalDate day) {
        storeWeight("User", kg, day.atTime(9, 0), "");
    }

    private static String label(LocalDate date) {
        // The locale is fixed to UK here, whereas WeightGraphManagerTest formats with the default
        // locale.
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.UK).format(date);
    }

    private static List<Float> ys(LineChart chart) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : chart.getData().getDataSet().getEntries()) ys.add(e.getY());
        return ys;
    }

    private static void tap(LineChart chart, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot, 50 ms apart, make one short tap; settle then runs
        // whatever the tap posted.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The texts the chart writes when drawn, as a user would read them on screen. */
    private static List<String> drawnTexts(LineChart chart) {
        // The chart is drawn onto a new bitmap canvas of its own size; ShadowCanvas records every
        // drawText call, and the strings are read back in the order they were drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }
}
