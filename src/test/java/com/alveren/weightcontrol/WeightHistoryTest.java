/*
 * Tests the History tab and AddWeightActivity end to end: adding through the form, editing and
 * deleting a row, multi-select deletion, the five filters, comment expansion, imperial units and
 * the slider's range. A form is opened from the intent MainActivity started for a result, and
 * submit hands the form's result back through receiveResult, so started must hold the intent of
 * the form being submitted. Tests that recreate MainActivity need mainController, which only
 * startSeeded sets. Each row is read by adapter position as its weight text followed by its change
 * text.
 */
package com.alveren.weightcontrol;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.activity.AddWeightActivity;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.adapter.WeightListAdapter;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.ui.dialog.SelectFilterAlertDialog;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The History tab of the Weight screen and the add/edit form, driven as a user does. The form's
 * date format is fixed when its class loads, so the en-GB date check runs before the en-US test.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WeightHistoryTest extends AppTest {
    /**
     * Rows for 80 (three days back), 81.5 (two) and 79.2 (one), newest first; each change is
     * against the weight below it: 79.2 − 81.5 = −2.3, 81.5 − 80 = +1.5, and 0.0 for the oldest.
     */
    private static final String[] SEEDED = {"79.2 kg ( -2.3)", "81.5 kg ( +1.5)", "80.0 kg ( 0.0)"};
    /**
     * Intent of the last form started for a result; openForm sets it and submit passes it back.
     */
    private Intent started;
    /**
     * Set only by startSeeded; a test that recreates MainActivity must start through it.
     */
    private ActivityController<MainActivity> mainController;

    @Test
    public void addWeightsThroughTheForm() throws Exception {
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_data_text).getVisibility());
        AddWeightActivity form = openCreate(main);
        // With no stored weights, a new form's slider starts at 70.00.
        assertEquals("70.00", slider(form).toString());
        // A new weight has nothing to delete, so the button is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.delete).getVisibility());
        LocalDate yesterday = LocalDate.now().minusDays(1);
        form.findViewById(R.id.calendarSettings).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((CalendarView) calendar.findViewById(R.id.calendarView)).setDate(new Date(yesterday).getEpochTimeMillis());
        calendar.findViewById(R.id.ok).performClick();
        assertEquals(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(yesterday), text(form.findViewById(R.id.date)));
        String time = text(form.findViewById(R.id.time));
        // Opening the time picker and pressing OK without changing anything must leave the shown
        // time as it was.
        form.findViewById(R.id.timeSettings).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(time, text(form.findViewById(R.id.time)));
        slider(form).setString("80.0");
        ((EditText) form.findViewById(R.id.comment)).setText("start");
        submit(main, form);
        assertRows(main, "80.0 kg ( 0.0)");

        form = openCreate(main);
        // A new form starts at the last stored weight, shown as 80.0, unlike the 70.00 default.
        assertEquals("80.0", slider(form).toString());
        slider(form).setString("81.49");
        press(form, R.id.increase);
        // One increase step takes 81.49 to 81.50, so a step is 0.01.
        assertEquals("81.50", slider(form).toString());
        submit(main, form);
        form = openCreate(main);
        assertEquals("81.5", slider(form).toString());
        slider(form).setString("79.21");
        // One reduce step takes 79.21 to 79.20, stored and shown as 79.2.
        press(form, R.id.reduce);
        submit(main, form);

        assertRows(main, SEEDED);
        // 79.2 is a decrease, 81.5 an increase and 80.0 no change; arrow() reads which drawable
        // each row asked Glide for.
        assertEquals(Arrays.asList(R.drawable.decrease, R.drawable.increase, R.drawable.no_change),
                Arrays.asList(arrow(row(main, 0)), arrow(row(main, 1)), arrow(row(main, 2))));
        // A rise in weight is coloured red.
        assertEquals(main.getColor(R.color.red), ((TextView) row(main, 1).findViewById(R.id.changeWeight)).getCurrentTextColor());
        // Rows bound in the compact view show their arrows again in the full view.
        WeightListAdapter adapter = (WeightListAdapter) ((RecyclerView) main.findViewById(R.id.changes)).getAdapter();
        adapter.setFullView(false);
        adapter.notifyDataSetChanged();
        settle();
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.weightChange).getVisibility());
        adapter.setFullView(true);
        adapter.notifyDataSetChanged();
        settle();
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.weightChange).getVisibility());
        Weight first = repository().getByUser("User").blockingFirst().get(0);
        assertEquals("start", first.getComment());
        // The first stored weight keeps the comment and the day picked in the calendar.
        assertEquals(yesterday, first.getDate().getAsLocalDate());
    }

    /** The edit form also outlives a recreation (rotation). */
    @Test
    public void tapEditsARowAndDeleteRemovesIt() {
        MainActivity main = startSeeded();
        row(main, 1).performClick();
        // Tapping row 1 (81.5) starts the form for a result with that weight's intent.
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<AddWeightActivity> controller = Robolectric.buildActivity(AddWeightActivity.class, started).setup();
        AddWeightActivity form = controller.get();
        assertEquals("81.5", slider(form).toString());
        slider(form).setString("82");
        ((EditText) form.findViewById(R.id.comment)).setText("note");
        String date = text(form.findViewById(R.id.date));
        // recreate stands in for a rotation; the unsaved slider value, comment and date must
        // survive it.
        form = controller.recreate().get();
        assertEquals("Edit weight", form.getTitle().toString());
        assertEquals("82", slider(form).toString());
        assertEquals("note", text(form.findViewById(R.id.comment)));
        assertEquals(date, text(form.findViewById(R.id.date)));
        submit(main, form);
        // After 81.5 becomes 82: 79.2 − 82 = −2.8 and 82 − 80 = +2.0.
        assertRows(main, "79.2 kg ( -2.8)", "82.0 kg ( +2.0)", "80.0 kg ( 0.0)");

        row(main, 0).performClick();
        form = openForm(main);
        assertEquals(View.VISIBLE, form.findViewById(R.id.delete).getVisibility());
        // The row disappears without the form's result being handed back, and the repository ends
        // with two weights.
        form.findViewById(R.id.delete).performClick();
        assertRows(main, "82.0 kg ( +2.0)", "80.0 kg ( 0.0)");
        assertEquals(2, repository().getByUser("User").blockingFirst().size());
    }

    /** Selection mode and its OK/Cancel menu also outlive a recreation (rotation). */
    @Test
    public void longPressTicksRowsOkDeletesThemCancelKeepsThem() {
        MainActivity main = startSeeded();
        // A long press enters selection mode with that row ticked, and the create item leaves the
        // menu.
        row(main, 0).performLongClick();
        assertTrue(checkbox(main, 0).isChecked());
        assertNull(menu(main).findItem(R.id.create));
        main = mainController.recreate().get();
        // After the rotation every row still shows its checkbox, and the menu offers cancel.
        assertEquals(View.VISIBLE, checkbox(main, 1).getVisibility());
        assertNotNull(menu(main).findItem(R.id.cancel));
        row(main, 0).performClick();
        row(main, 2).performClick();
        shadowOf(main).clickMenuItem(R.id.ok);
        // OK deletes 79.2 and 80.0, leaving 81.5 alone with a change of 0.0, and selection mode
        // ends.
        assertRows(main, "81.5 kg ( 0.0)");
        assertEquals(View.GONE, checkbox(main, 0).getVisibility());

        // The delete menu item enters selection mode without a long press.
        shadowOf(main).clickMenuItem(R.id.delete);
        row(main, 0).performClick();
        assertTrue(checkbox(main, 0).isChecked());
        // Cancel leaves selection mode and deletes nothing, as the row and repository checks below
        // confirm.
        shadowOf(main).clickMenuItem(R.id.cancel);
        assertEquals(View.GONE, checkbox(main, 0).getVisibility());
        assertNotNull(menu(main).findItem(R.id.create));
        settle();
        assertRows(main, "81.5 kg ( 0.0)");
        assertEquals(1, repository().getByUser("User").blockingFirst().size());
    }

    /** The chosen filter also outlives a recreation (rotation). */
    @Test
    public void eachFilterKeepsTheMatchingRows() {
        MainActivity main = startSeeded();
        String[] labels = {"All", "With comment", "Without comment", "Weight growing", "Weight decreasing"};
        // With comment keeps only 80.0 ("start"); 79.2's comment is only spaces and counts as
        // none. Growing keeps 81.5, and decreasing keeps 79.2.
        String[][] rows = {SEEDED, {SEEDED[2]}, {SEEDED[0], SEEDED[1]}, {SEEDED[1]}, {SEEDED[0]}};
        int previous = 0;
        // The order 4, 0, 1, 2, 3 makes each dialog open on the previous choice, starting from
        // All, so the preselection is checked every time.
        for (int filter : new int[] {4, 0, 1, 2, 3}) {
            assertEquals(labels[previous], chooseFilter(main, filter));
            assertRows(main, rows[filter]);
            previous = filter;
        }
        // After the rotation, Weight growing is still applied and still preselected.
        main = mainController.recreate().get();
        assertRows(main, rows[3]);
        assertEquals(labels[3], chooseFilter(main, 0));

        // The dialog built without a preselection answers with the ticked filter too.
        int[] chosen = {-2};
        SelectFilterAlertDialog plain = new SelectFilterAlertDialog(main);
        plain.setOnFilterSelectListener(index -> chosen[0] = index);
        plain.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.filters)).getChildAt(2).performClick();
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(2, chosen[0]);
    }

    @Test
    public void arrowExpandsAndCollapsesTheComment() {
        MainActivity main = startSeeded();
        // Row 0 (79.2) has a comment of only spaces, so it gets no expand arrow.
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.openComment).getVisibility());
        View row = row(main, 2), arrow = row.findViewById(R.id.openComment), comment = row.findViewById(R.id.hiddenComment);
        assertEquals(View.GONE, comment.getVisibility());
        arrow.performClick();
        // Idling one second lets the expand animation finish before visibility and rotation are
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, comment.getVisibility());
        assertEquals("start", text(row.findViewById(R.id.comment)));
        // The arrow turns to 180 degrees when open and back to 0 when closed.
        assertEquals(180f, arrow.getRotation(), 0.1f);
        arrow.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, comment.getVisibility());
        assertEquals(0f, arrow.getRotation(), 0.1f);
    }

    /** A US user is Imperial: pounds entered on add and edit are stored in kg and shown in lb. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void imperialWeightIsStoredInKgAndShownInLb() {
        MainActivity main = startMain();
        AddWeightActivity form = openCreate(main);
        // The en-rUS qualifier makes the profile Imperial, so the form labels weight in pounds.
        assertEquals("Weight, lb", text(form.findViewById(R.id.description)));
        slider(form).setString("176.37");
        submit(main, form);
        assertRows(main, "176.37 lb ( 0.0)");
        // 176.37 / 2.2 is about 80.17, within the 0.2 allowed around 80 kg.
        assertEquals(80, repository().getByUser("User").blockingFirst().get(0).getWeightValue(), 0.2);
        // A new form converts the last stored weight back to 176.37 lb.
        assertEquals("176.37", slider(openCreate(main)).toString());

        row(main, 0).performClick();
        form = openForm(main);
        assertEquals("176.37", slider(form).toString());
        slider(form).setString("154");
        submit(main, form);
        assertRows(main, "154.0 lb ( 0.0)");
        // 154 / 2.2 = 70, so the edit is stored as 70 kg.
        assertEquals(70, repository().getByUser("User").blockingFirst().get(0).getWeightValue(), 0.01);
    }

    /** The form opened without extras adds; its slider keeps to [1, 300) kg and refuses text that is no number. */
    @Test
    public void sliderKeepsItsRange() {
        // Built without an intent, the form is in add mode.
        AddWeightActivity form = Robolectric.buildActivity(AddWeightActivity.class).setup().get();
        SliderValueSelectorView slider = slider(form);
        slider.setString("299.99");
        press(form, R.id.increase);
        // At 299.99 an increase step does not reach 300.
        assertEquals("299.99", slider.toString());
        slider.setString("1.00");
        press(form, R.id.reduce);
        // At 1.00 a reduce step does not go lower.
        assertEquals("1.00", slider.toString());
        // setString rejects "8O" with a RuntimeException whose message starts with the given text.
        assertTrue(assertThrows(RuntimeException.class, () -> slider.setString("8O")).getMessage().startsWith("8O not a number"));
    }

    private static void seed() {
        LocalDateTime now = LocalDateTime.now();
        storeWeight("User", 80f, now.minusDays(3), "start");
        storeWeight("User", 81.5f, now.minusDays(2), "");
        // A comment of two spaces counts as no comment for the filters and the expand arrow.
        storeWeight("User", 79.2f, now.minusDays(1), "  ");
    }

    private MainActivity startSeeded() {
        seed();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        // settle lets the list bind before assertRows compares it with SEEDED.
        settle();
        MainActivity main = mainController.get();
        assertRows(main, SEEDED);
        return main;
    }

    /** Menu "filter", tick a filter, OK; returns the label the dialog opened with. */
    private static String chooseFilter(MainActivity main, int filter) {
        shadowOf(main).clickMenuItem(R.id.filter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup filters = dialog.findViewById(R.id.filters);
        // The checked button's text is read before ticking, giving the filter the dialog opened
        // with.
        String preselected = text(filters.findViewById(filters.getCheckedRadioButtonId()));
        filters.getChildAt(filter).performClick();
        dialog.findViewById(R.id.ok).performClick();
        return preselected;
    }

    private AddWeightActivity openCreate(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.create);
        return openForm(main);
    }

    private AddWeightActivity openForm(MainActivity main) {
        // getNextStartedActivityForResult consumes the queued intent; it is kept in started so
        // submit can answer it.
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddWeightActivity.class, started).setup().get();
    }

    /** OK in the form, then its result handed back to the screen that started it. */
    private void submit(MainActivity main, AddWeightActivity form) {
        shadowOf(form).clickMenuItem(R.id.ok);
        // OK must finish the form; only then are its result code and data read.
        assertTrue(form.isFinishing());
        // The form's result goes back to main with the intent that started it.
        shadowOf(main).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
    }

    private static void assertRows(MainActivity main, String... expected) {
        // Waits until the rows match, then asserts again so a timeout fails with both lists shown.
        settleUntil(() -> rows(main).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), rows(main));
    }

    private static List<String> rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.changes);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View row = holder == null ? null : holder.itemView;
            // A position with no bound view holder reads as "?", so a mismatch still lists every
            // position.
            rows.add(row == null ? "?" : text(row.findViewById(R.id.weight)) + text(row.findViewById(R.id.changeWeight)));
        }
        return rows;
    }

    private static View row(MainActivity main, int position) {
        // Idling the main looper first lets pending layout bind the view holder; a position that
        // is not bound gives null and throws.
        shadowOf(getMainLooper()).idle();
        return ((RecyclerView) main.findViewById(R.id.changes)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static CheckBox checkbox(MainActivity main, int position) {
        return row(main, position).findViewById(R.id.checkbox);
    }

    /** The options menu as the action bar builds it now. */
    private static Menu menu(MainActivity main) {
        RoboMenu menu = new RoboMenu(main);
        // The activity's create and prepare callbacks run on a new RoboMenu, giving the items the
        // options menu would have now.
        main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        main.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    /** The drawable the row asked Glide to load as its change arrow. */
    private static Object arrow(View row) throws Exception {
        Object request = row.findViewById(R.id.weightChange).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Reflection reads the private "model" field of the Glide request tagged on the arrow
        // view, which holds what the row asked Glide to load.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static SliderValueSelectorView slider(AddWeightActivity form) {
        return form.findViewById(R.id.weightSelector);
    }

    /** A short touch on a +/- button: one step. */
    private static void press(AddWeightActivity form, int button) {
        View view = form.findViewById(button);
        // A down and an up with the same event time make a short touch, one step of the slider.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
