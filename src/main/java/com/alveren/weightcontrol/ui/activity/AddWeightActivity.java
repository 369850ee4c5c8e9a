/*
 * Screen for entering a new weight entry or editing one passed in the intent under "00000". The
 * value comes from a slider in the profile's mass unit, the date and time from two dialogs that
 * call back into this activity, and the comment from a text field. OK packs these into a Weight
 * returned with RESULT_OK under "00004"; in edit mode a Delete button removes the entry through
 * WeightActionManager and closes without a result. Date, time, slider text and comment survive
 * recreation under keys "101" to "103".
 */
package com.alveren.weightcontrol.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.ui.dialog.CalendarAlertDialog;
import com.alveren.weightcontrol.ui.dialog.TimeAlertDialog;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

import javax.inject.Inject;

public class AddWeightActivity extends AppCompatActivity implements
        CalendarAlertDialog.OnSelectCalendarListener, TimeAlertDialog.OnSelectTimeListener {

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.timeSettings)
    ConstraintLayout timeSettings;

    @BindView(R.id.calendarSettings)
    ConstraintLayout calendarSettings;

    @BindView(R.id.weightSelector)
    SliderValueSelectorView weightSelector;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.comment)
    EditText comment;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.delete)
    Button delete;

    @BindView(R.id.adView)
    AdView adView;

    @BindView(R.id.dateText)
    TextView dateText;

    @Inject
    WeightActionManager weightActionManager;

    @Inject
    SystemsMeasuresConverter massUtil;

    /**
     * Zero for a new entry; loadInfoFromModel replaces it with the edited entry's id, so getChange
     * builds a Weight with that same id.
     */
    private long id = 0;

    /**
     * Built once in the static block; the short date format takes the default locale at class
     * load, and the time pattern is a fixed 24-hour hours-and-minutes form.
     */
    private static DateTimeFormatter dateFormatShort;
    private static DateTimeFormatter timeFormat;

    static {
        dateFormatShort = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                .withLocale(Locale.getDefault());
        timeFormat = DateTimeFormatter.ofPattern("HH:mm");
    }

    /**
     * Upper slider limit, converted with the current profile into the displayed unit and truncated
     * to int in onCreate.
     */
    private int maxWeight = 300;

    /**
     * Date and time are kept apart: the calendar dialog changes only selectDate, the time dialog
     * only selectTime, and getTime joins the date of one with the time of day of the other.
     */
    private LocalDate selectDate;
    private LocalDateTime selectTime;

    /**
     * The OK, Up and Delete paths also leave through here, so all of them share the bottom_down
     * exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
    }

    /**
     * Reads the slider value, the joined date and time, the comment and the current user name; the
     * id stays 0 unless an entry is being edited.
     */
    private Weight getChange() {
        float weight = weightSelector.getValueText();
        Date date = getTime();
        String comment = this.comment.getText().toString();
        return new Weight(id, weight, date, comment, CurrentUser.INSTANCE.getUserName());
    }

    @Nullable
    private Weight getWeightFromIntent() {
        Bundle arguments = getIntent().getExtras();

        if (arguments != null) {
            return arguments.getParcelable("00000");
        } else {
            return null;
        }
    }

    private Date getTime() {
        // Only the time of day of selectTime is used, so its own date part, which can lag behind
        // after a calendar pick, is dropped.
        LocalDateTime localDateTime = selectDate.atTime(selectTime.toLocalTime());

        return new Date(localDateTime);
    }

    private void initStartTime(Bundle extras) {
        // Edit mode when a Weight was passed, otherwise the current moment.
        Weight editedWeight = getWeightFromIntent();

        if (editedWeight != null) {
            loadInfoFromModel(editedWeight);
        } else {
            loadCurrentInfo();
        }

        // This runs after the model is loaded, so a weight passed under "00001" overrides the
        // edited entry's value. Without extras there is none.
        String defaultWeight = extras == null ? null : extras.getString("00001", null);

        if (defaultWeight != null) {
            weightSelector.setString(defaultWeight);
        }

        // Labels are filled here for both branches, since loadInfoFromModel and loadCurrentInfo
        // only set the fields.
        date.setText(dateFormatShort.format(selectDate));
        time.setText(timeFormat.format(selectTime));
    }

    private void loadCurrentInfo() {
        // The date comes from the same instant, so both fields agree even around midnight.
        selectTime = LocalDateTime.now();
        selectDate = selectTime.toLocalDate();
    }

    private void loadInfoFromModel(@NonNull Weight weight) {
        id = weight.getId();
        selectTime = weight.getDate().getAsLocalDateTime();
        selectDate = weight.getDate().getAsLocalDate();
        setTitle(getString(R.string.change_title));
        comment.setText(weight.getComment());
        // The stored value is converted into the profile's mass unit before being written into the
        // slider as text.
        double convertedWeight = massUtil.convertToMassUnit(weight.getWeightValue(),
                CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
        weightSelector.setString(Double.toString(convertedWeight));
        delete.setVisibility(View.VISIBLE);
        // Delete removes the entry and leaves without setResult, so the caller receives no "00004"
        // weight.
        delete.setOnClickListener(v -> {
            weightActionManager.deleteWeight(weight);
            onBackPressed();
        });
    }

    private void loadSaveState(@NonNull Bundle savedInstanceState) {
        // An edited entry keeps its id, title and Delete button; the saved values below replace
        // its fields.
        Weight weight = getWeightFromIntent();
        if (weight != null) {
            loadInfoFromModel(weight);
        }
        // Key "101" holds the joined date and time written by onSaveInstanceState; selectTime and
        // selectDate are both rebuilt from it, overriding the edited entry's values.
        Date savedDateTime = savedInstanceState.getParcelable("101");
        selectTime = savedDateTime.getAsLocalDateTime();
        this.selectDate = selectTime.toLocalDate();
        date.setText(dateFormatShort.format(selectTime));
        time.setText(timeFormat.format(selectTime));
        weightSelector.setString(savedInstanceState.getString("102", null));
        comment.setText(savedInstanceState.getString("103"));
    }

    private void settingsView() {
        calendarSettings.setOnClickListener(v -> new CalendarAlertDialog(this, this, selectDate).show());
        timeSettings.setOnClickListener(v -> new TimeAlertDialog(this, this, selectTime).show());
    }

    @Override
    public void onCalendarSelect(LocalDate date) {
        this.selectDate = date;
        this.date.setText(dateFormatShort.format(date));
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and injection must come
     * before massUtil is first used for the slider maximum and in the load methods.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weight);
        ApplicationUtil.getBaseApplication(this)
                .getWeightComponent().inject(this);
        ButterKnife.bind(this);
        weightSelector.setMaxValue(massUtil.convertToMassUnit(
                maxWeight, CurrentProfile.INSTANCE.getCurrentProfile()).intValue());

        if (savedInstanceState != null) {
            loadSaveState(savedInstanceState);
            // Keeps the keyboard hidden when the screen is recreated.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            initStartTime(getIntent().getExtras());
        }

        settingsView();
        // The Up arrow arrives in onOptionsItemSelected as android.R.id.home and is handled like
        // Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String weightDescription = massUtil.getStringFromCurrentMassUnit(
                CurrentProfile.INSTANCE.getCurrentProfile());
        description.setText(getString(R.string.weight_description, weightDescription));

        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ok_menu, menu);
        return true;
    }

    /**
     * Called by TimeAlertDialog; the full LocalDateTime is kept, but getTime later uses only its
     * time of day.
     */
    @Override
    public void onDateSelect(LocalDateTime dateTime) {
        this.selectTime = dateTime;
        this.time.setText(timeFormat.format(dateTime));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.ok:
                Weight weight = getChange();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("00004", weight);
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keys "101" to "103" match what loadSaveState reads; date and time are saved joined as
        // one Date.
        outState.putParcelable("101", getTime());
        outState.putString("102", weightSelector.toString());
        outState.putString("103", comment.getText().toString());
        super.onSaveInstanceState(outState);
    }
}
