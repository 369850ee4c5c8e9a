/*
 * Screen for setting a weight goal from the user's recorded weights. A WeightListViewModel
 * delivers the weight list; on each delivery the activity stores it, rebuilds the start-weight and
 * end-date dialogs, wires the click listeners, then either takes the list's first weight as the
 * start or restores saved state. On OK it builds an Objective whose target comes from the slider,
 * converted with SystemsMeasures.Metric, and returns it under "00005" with RESULT_OK; with no
 * weights it shows a toast and stays open. Checkbox, end date, start weight and slider text
 * survive recreation under keys "101" to "104".
 */
package com.alveren.weightcontrol.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.ui.dialog.CalendarAlertDialog;
import com.alveren.weightcontrol.ui.dialog.WeightListDialog;
import com.alveren.weightcontrol.ui.modelUI.WeightUI;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.ListUtil;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CreateObjectiveActivity extends AppCompatActivity implements
        CalendarAlertDialog.OnSelectCalendarListener, WeightListDialog.OnSelectWeightListener {

    @BindView(R.id.start_value_layout)
    ConstraintLayout startValueLayout;

    @BindView(R.id.date_start_layout)
    ConstraintLayout dateStartLayout;

    @BindView(R.id.end_date_layout)
    ConstraintLayout endDateLayout;

    @BindView(R.id.select_start_value)
    TextView selectStartValue;

    @BindView(R.id.date_start)
    TextView dateStart;

    @BindView(R.id.is_show_end_date)
    CheckBox isShowEndDate;

    @BindView(R.id.end_date)
    TextView endDate;

    @BindView(R.id.weightSelector)
    SliderValueSelectorView weightSelector;

    @BindView(R.id.adView)
    AdView adView;

    @Inject
    WeightListViewModel model;

    @Inject
    SystemsMeasuresConverter massUtil;

    /**
     * Both dialogs are null until the first list arrives; their click listeners are set in the
     * same callback, so they can't be opened earlier.
     */
    private WeightListDialog weightListDialog;

    private CalendarAlertDialog calendarAlertDialog;

    private static DateTimeFormatter dateFormatShort;

    /**
     * Latest list from the view model; its first element serves both as the default start weight
     * and as the current weight.
     */
    private List<WeightUI> weights;

    private Weight startWeight;

    /**
     * Null until a date is picked in the calendar dialog or restored from "102".
     */
    private Date endDateTime;

    /**
     * Default target, converted into the profile's unit and truncated to int before it seeds the
     * slider.
     */
    private int startObjectiveWeight = 70;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
    }

    static {
        dateFormatShort = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                .withLocale(Locale.getDefault());
    }

    /**
     * Returns null for an empty list, which the OK handler turns into a toast. The current weight
     * is the first list element and the current time is today's date.
     */
    private Objective getObjective() {
        Objective objective = new Objective();

        if (weights.size() > 0) {
            objective.setCurrentWeight(ListUtil.getFirst(weights).getWeightValue());
            if (startWeight != null) {
                objective.setStartWeight(startWeight.getWeightValue());
            }
            objective.setStartTime(startWeight.getDate());
            objective.setCurrentTime(new Date(LocalDate.now()));
            // The slider shows the profile's unit, so the target is converted with the profile's
            // system and SystemsMeasures.Metric before being stored as a float.
            objective.setObjectiveWeight(massUtil.convertToMassUnit(weightSelector.getValueText(),
                    CurrentProfile.INSTANCE.getCurrentProfile().getSystemMeasures(),
                    SystemsMeasures.Metric)
                    .floatValue());

            // The final time needs a picked date and the checkbox ticked.
            if (isShowEndDate.isChecked() && endDateTime != null) {
                objective.setHaveFinalTime(true);
                objective.setFinalTime(endDateTime);
            }

            return objective;
        }

        return null;
    }


    /**
     * Restores end date, start weight and target in that order; settingsView has already run, so
     * restoring the checkbox also toggles the end-date row.
     */
    private void loadSaveState(@NonNull Bundle savedInstanceState) {
        showEndDate(savedInstanceState);
        showStartWeight(savedInstanceState);
        showEndWeight(savedInstanceState);
    }

    /**
     * With an empty list it does nothing, leaving startWeight as it was.
     */
    @SuppressLint("SetTextI18n")
    private void settingsStartData() {
        if (weights.size() > 0) {
            List<Weight> weightList = weights.stream()
                    .map(WeightUI::getWeight)
                    .collect(Collectors.toList());

            startWeight = ListUtil.getFirst(weightList);
            double weight = massUtil.convertToMassUnit(startWeight.getWeightValue(),
                    CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
            selectStartValue.setText(Double.toString(weight));
            LocalDate date = startWeight.getDate().getAsLocalDate();
            dateStart.setText(dateFormatShort.format(date));
        }
    }

    private void settingsView() {
        startValueLayout.setOnClickListener(v -> weightListDialog.show());

        endDateLayout.setOnClickListener(v -> calendarAlertDialog.show());

        isShowEndDate.setOnCheckedChangeListener(((buttonView, isChecked) ->
                endDateLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE)));
    }

    private void showEndDate(@NonNull Bundle savedInstanceState) {
        // getBoolean returns false when "101" is absent; "102" is only written when an end date
        // existed, so a missing key leaves endDateTime unchanged.
        boolean savedShowEndDate = savedInstanceState.getBoolean("101");
        Date savedEndDate = savedInstanceState.getParcelable("102");
        // The checked-change listener from settingsView fires here when the state changes and
        // shows or hides endDateLayout to match.
        isShowEndDate.setChecked(savedShowEndDate);
        if (savedEndDate != null) {
            this.endDateTime = savedEndDate;
        }
        if (endDateTime != null) {
            endDate.setText(dateFormatShort.format(endDateTime.getAsLocalDate()));
        }
    }

    private void showEndWeight(@NonNull Bundle savedInstanceState) {
        weightSelector.setString(savedInstanceState.getString("104"));
    }

    private void showStartWeight(@NonNull Bundle savedInstanceState) {
        Weight savedStartWeight = savedInstanceState.getParcelable("103");
        this.startWeight = savedStartWeight;
        // No start weight is saved when there were no weights yet; the latest one is then taken
        // as on a first start.
        if (savedStartWeight != null) {
            // Shown as a picked weight is, in the profile's unit.
            onWeightSelect(savedStartWeight);
        } else {
            settingsStartData();
        }
    }

    /**
     * Sets only the end date; the dialog was given the start of today as its minimum in onCreate.
     */
    @Override
    public void onCalendarSelect(LocalDate localDate) {
        endDateTime = new Date(localDate);
        endDate.setText(dateFormatShort.format(localDate));
    }

    /**
     * Injection and binding precede the slider setup that uses massUtil. The observer is
     * registered before subscribe and captures savedInstanceState, so every delivery, not only the
     * first, rebuilds the dialogs and reapplies either the default start weight or the saved
     * state.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_objective);
        ApplicationUtil.getBaseApplication(this)
                       .getWeightComponent()
                       .inject(this);
        ButterKnife.bind(this);

        weightSelector.setValue(BigDecimal.valueOf(massUtil.convertToMassUnit(startObjectiveWeight,
                CurrentProfile.INSTANCE.getCurrentProfile()).intValue()));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        model.getMutableLiveData().observe(this, weights -> {
            this.weights = weights;
            weightListDialog = new WeightListDialog(this, this, weights, massUtil);
            calendarAlertDialog = new CalendarAlertDialog(this, this);
            calendarAlertDialog.setMinimumCalendarDate(new Date(LocalDate.now()).getEpochTimeMillis());
            settingsView();
            if (savedInstanceState == null) {
                settingsStartData();
            } else {
                loadSaveState(savedInstanceState);
            }
        });
        model.subscribe();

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
     * Up behaves like Back; OK returns the Objective or, when getObjective gives null, keeps the
     * screen open with a toast.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.ok:
                Objective objective = getObjective();
                if (objective != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("00005", objective);
                    setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.havent_weight_info),
                            Toast.LENGTH_LONG)
                            .show();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mirrors loadSaveState; a null startWeight is stored as null, and showStartWeight then falls
     * back to the list's first weight.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("101", isShowEndDate.isChecked());

        if (endDateTime != null) {
            outState.putParcelable("102", endDateTime);
        }

        outState.putParcelable("103", startWeight);

        outState.putString("104", weightSelector.toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Called by WeightListDialog and by showStartWeight; records the chosen entry and shows its
     * date and its value converted into the profile's unit.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onWeightSelect(Weight selectWeight) {
        this.startWeight = selectWeight;
        LocalDateTime date = selectWeight.getDate().getAsLocalDateTime();
        dateStart.setText(dateFormatShort.format(date));

        double weight = massUtil.convertToMassUnit(selectWeight.getWeightValue(),
                CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
        selectStartValue.setText(Double.toString(weight));
    }
}
