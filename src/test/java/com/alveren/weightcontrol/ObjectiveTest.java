/*
 * Drives the objective screens end to end under Robolectric. MainActivity's drawer opens the
 * objective screen, and its create button starts CreateObjectiveActivity for a result. Robolectric
 * does not launch the next activity, so each test builds it from the recorded intent and hands its
 * result back with receiveResult. Weights are stored through storeWeight and objectives through
 * ObjectiveActionManager before or between steps. The tests then check the shown texts, which
 * views are visible, and what the manager loads afterwards.
 */
package com.alveren.weightcontrol;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.activity.AddWeightActivity;
import com.alveren.weightcontrol.ui.activity.CreateObjectiveActivity;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ObjectiveTest extends AppTest {
    /**
     * Formats dates in the default locale, so the expected field texts match the locale the test
     * runs in.
     */
    private static final DateTimeFormatter SHORT =
            DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault());

    @Test
    public void createObjectiveFromWeights() {
        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        openObjectiveScreen(main);
        main.findViewById(R.id.create).performClick();
        // With no weights stored, create only shows an alert with the havent_weight_info text and
        // does not open the form.
        assertEquals(app().getString(R.string.havent_weight_info), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Left for another app and back: weights entered afterwards still count.
        controller.pause().stop().restart().resume();

        // Two weights nine days apart, the older one heavier.
        LocalDateTime first = LocalDateTime.now().minusDays(10), latest = LocalDateTime.now().minusDays(1);
        weigh(80f, first);
        weigh(75f, latest);
        settle();
        main.findViewById(R.id.create).performClick();
        // The intent MainActivity asked to start is replayed by hand to build the form activity.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        CreateObjectiveActivity create = Robolectric.buildActivity(CreateObjectiveActivity.class, started).setup().get();
        // The start value arrives after an asynchronous load, so the test waits until the field
        // fills. By default it is the latest weight, 75, with that weight's date.
        settleUntil(() -> text(create, R.id.select_start_value).length() > 0);
        assertEquals("75.0", text(create, R.id.select_start_value));
        assertEquals(SHORT.format(latest), text(create, R.id.date_start));

        create.findViewById(R.id.start_value_layout).performClick();
        // Picking the 80 row from the weight list switches both the start value and the start date
        // to that earlier weight.
        clickRow(ShadowDialog.getLatestDialog(), "80");
        assertEquals("80.0", text(create, R.id.select_start_value));
        assertEquals(SHORT.format(first), text(create, R.id.date_start));

        ((SliderValueSelectorView) create.findViewById(R.id.weightSelector)).setValue(new BigDecimal(70));
        // Ticking the end-date box reveals the end-date row, and tapping that row opens a calendar
        // dialog.
        create.findViewById(R.id.is_show_end_date).performClick();
        assertEquals(View.VISIBLE, create.findViewById(R.id.end_date_layout).getVisibility());
        create.findViewById(R.id.end_date_layout).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        LocalDate end = LocalDate.now().plusDays(30);
        ((CalendarView) calendar.findViewById(R.id.calendarView)).setDate(new Date(end).getEpochTimeMillis());
        calendar.findViewById(R.id.ok).performClick();
        assertEquals(SHORT.format(end), text(create, R.id.end_date));
        // The OK menu item sets the form's result, and passing that result to MainActivity is what
        // returning from the form would do.
        shadowOf(create).clickMenuItem(R.id.ok);
        shadowOf(main).receiveResult(started, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        settle();
        // The stored objective keeps the chosen start weight of 80, not the latest weight.
        assertEquals(80f, objectives().loadObjective().getStartWeight(), 0.001);

        assertEquals("Start weight: 80.0", text(main, R.id.startWeight));
        assertEquals("Current weight: 75.0", text(main, R.id.currentWeight));
        assertEquals("Target weight: 70.0", text(main, R.id.endWeight));
        // 80 − 75 = 5 lost and 75 − 70 = 5 left, so the weight bar stands at 50.
        assertEquals("Lost: 5.0", text(main, R.id.progressDescription));
        assertEquals("Left to lose: 5.0", text(main, R.id.lacksDescription));
        assertEquals(50, ((ProgressBar) main.findViewById(R.id.progressWeight)).getProgress());
        // The end date was set 30 days from today.
        assertEquals("Days left: 30", text(main, R.id.endTimeDays));
        assertEquals(View.VISIBLE, main.findViewById(R.id.currentObjective).getVisibility());
    }

    /**
     * The form outlives recreations: restored from a state saved before any weight, it starts from the latest
     * weight; the start weight stays in the profile's lb. An end date unticked again sets none.
     */
    @Test
    public void createFormAfterRecreation() {
        // Imperial units are set on the current profile before any activity starts.
        CurrentProfile.INSTANCE.getCurrentProfile().setSystemMeasures(SystemsMeasures.Imperial);
        ActivityController<CreateObjectiveActivity> empty = Robolectric.buildActivity(CreateObjectiveActivity.class).setup();
        settle();
        Bundle state = new Bundle();
        // The state is saved before any weight exists, so the restored form has no start value of
        // its own.
        empty.saveInstanceState(state);
        weigh(80f, LocalDateTime.now().minusDays(1));
        // Restored after the weight was stored, the form picks up the latest weight and shows 80
        // kg as 176.0 lb (80 × 2.2).
        ActivityController<CreateObjectiveActivity> controller = Robolectric.buildActivity(CreateObjectiveActivity.class).setup(state);
        settleUntil(() -> text(controller.get(), R.id.select_start_value).length() > 0);
        assertEquals("176.0", text(controller.get(), R.id.select_start_value));
        // recreate() destroys the activity and rebuilds it from saved state, and the start value
        // must survive that.
        CreateObjectiveActivity create = controller.recreate().get();
        settle();
        assertEquals("176.0", text(create, R.id.select_start_value));

        create.findViewById(R.id.is_show_end_date).performClick();
        create.findViewById(R.id.end_date_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The second tap unticks the box after a date has already been confirmed.
        create.findViewById(R.id.is_show_end_date).performClick();
        shadowOf(create).clickMenuItem(R.id.ok);
        // The form returns the objective as a parcelable extra under this key.
        Objective objective = shadowOf(create).getResultIntent().getParcelableExtra("00005");
        // The objective is stored in kilograms: 80, not the 176.0 the form showed.
        assertEquals(80f, objective.getStartWeight(), 0.001);
        // Unticking after picking a date leaves the objective with no end date.
        assertEquals(false, objective.isHaveFinalTime());
    }

    @Test
    public void deleteAndPassObjective() {
        weigh(80f, LocalDateTime.now().minusDays(10));
        weigh(75f, LocalDateTime.now().minusDays(1));
        // Saved straight to storage without an end date, before MainActivity starts.
        saveObjective(objective(null));
        MainActivity main = startMain();
        openObjectiveScreen(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.currentObjective).getVisibility());
        main.findViewById(R.id.delete).performClick();
        // Advances the main looper's clock by one second so that delayed work posted by the delete
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, main.findViewById(R.id.currentObjective).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_objective_message).getVisibility());
        // Deleting the objective also removes it from storage.
        assertNull(objectives().loadObjective());

        // A new weight at the target, entered on the Weight screen, passes the objective.
        saveObjective(objective(null));
        openScreen(main, R.id.nav_home);
        shadowOf(main).clickMenuItem(R.id.create);
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        AddWeightActivity add = Robolectric.buildActivity(AddWeightActivity.class, started).setup().get();
        settle();
        ((SliderValueSelectorView) add.findViewById(R.id.weightSelector)).setValue(new BigDecimal(69));
        shadowOf(add).clickMenuItem(R.id.ok);
        shadowOf(main).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        openObjectiveScreen(main);
        // Opening the objective screen shows the successfully_objective alert and no current
        // objective.
        assertEquals(app().getString(R.string.successfully_objective), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(View.GONE, main.findViewById(R.id.currentObjective).getVisibility());
        // A passed objective is removed from storage, just like a deleted one.
        assertNull(objectives().loadObjective());
    }

    @Test
    public void objectivePastItsEndDateFailsAtNextStart() {
        weigh(75f, LocalDateTime.now().minusDays(1));
        // The end date was yesterday and the objective is saved before the app starts.
        saveObjective(objective(LocalDate.now().minusDays(1)));
        MainActivity main = startMain();
        openObjectiveScreen(main);
        // The unsuccessfully_objective alert appears, and the failed objective is dropped from the
        // screen and from storage.
        assertEquals(app().getString(R.string.unsuccessfully_objective), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(View.VISIBLE, main.findViewById(R.id.not_objective_message).getVisibility());
        assertNull(objectives().loadObjective());
    }

    /** Losing from 80 to 70, now at 75, begun 20 days ago; end is null for an objective without an end date. */
    private static Objective objective(LocalDate end) {
        // Its current time is two days ago, and its start is twenty days ago.
        Objective objective = new Objective();
        objective.setStartWeight(80f);
        objective.setCurrentWeight(75f);
        objective.setObjectiveWeight(70f);
        objective.setStartTime(new Date(LocalDate.now().minusDays(20)));
        objective.setCurrentTime(new Date(LocalDate.now().minusDays(2)));
        if (end != null) {
            objective.setHaveFinalTime(true);
            objective.setFinalTime(new Date(end));
        }
        return objective;
    }

    private static void weigh(float kg, LocalDateTime when) {
        // Stores the weight for the user "User" with an empty comment.
        storeWeight("User", kg, when, "");
    }

    private static ObjectiveActionManager objectives() {
        // A fresh manager over the app's own JSON shared preferences, so it sees what the
        // activities saved.
        return new ObjectiveActionManager(app().getAppComponent().jsonSharedPreferences());
    }

    private static void saveObjective(Objective objective) {
        objectives().saveObjective(objective);
    }

    private static void openObjectiveScreen(MainActivity main) {
        openScreen(main, R.id.nav_objective);
    }

    private static void openScreen(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        settle();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of the dialog's weight list whose weight starts with the given text. */
    private static void clickRow(Dialog dialog, String weight) {
        // Rows exist only once the list is laid out, so the list is measured and laid out at a
        // fixed 480 by 800 before its children are read.
        RecyclerView list = dialog.findViewById(R.id.weights);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A prefix match, so "80" also finds a row that shows 80.0 or a unit after the number.
            if (((TextView) row.findViewById(R.id.weight)).getText().toString().startsWith(weight)) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no laid-out row matches, including rows that fall outside the
        // 800-pixel height.
        throw new AssertionError("no row with weight " + weight);
    }
}
