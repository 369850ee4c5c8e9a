/*
 * Estimates daily calorie intake from weight, height and age sliders, a gender choice and a
 * physical-activity spinner. It works on a profile obtained by calling clone() on the current
 * profile. That profile holds the height, age and gender shown in the layout, and saved state and
 * the gender buttons write into it. On start it subscribes to the current user's weight records.
 * Each emission sets up height and age from that profile, and weight from a restored value, the
 * last record, or 70. Any slider, spinner or gender change calls change(), which converts to
 * metric and shows CaloriesCalculator's result.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.databinding.FragmentCalculatorCaloriesBinding;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.domain.calculators.CaloriesCalculator;
import com.alveren.weightcontrol.ui.customView.OnValueChangeListener;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.ListUtil;
import com.alveren.weightcontrol.util.OnCurrentUserChangeListener;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import javax.inject.Inject;

public class CalculatorCaloriesFragment extends Fragment implements OnValueChangeListener, OnCurrentUserChangeListener {

    @Inject
    WeightActionManager weightActionManager;

    @Inject
    SystemsMeasuresConverter converter;

    @BindView(R.id.weightSelector)
    SliderValueSelectorView weightSelector;

    @BindView(R.id.heightSelector)
    SliderValueSelectorView heightSelector;

    @BindView(R.id.ageSelector)
    SliderValueSelectorView ageSelector;

    @BindView(R.id.physical_activity)
    Spinner physicalActivity;

    @BindView(R.id.calories_intake)
    TextView caloriesIntake;

    private FragmentCalculatorCaloriesBinding binding;

    /**
     * Backs the form; on a user switch it is replaced by a fresh clone and rebound, which discards
     * gender, height and age edits made for the previous user.
     */
    private Profile userProfile;
    private double startWeight = 70;
    /**
     * Restored weight slider value; when set, it overrides the recorded weight each time the
     * selectors are set up.
     */
    private Double saveWeight = null;

    private CaloriesCalculator caloriesCalculator = new CaloriesCalculator();

    private Disposable getAllDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The clone is taken before restoreState, so the restored height, age and gender are
        // written into this profile object.
        userProfile = CurrentProfile.INSTANCE.getCurrentProfile().clone();
        restoreState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calculator_calories, container, false);
        // The binding is inflated before injection, but setConverter runs after inject, so the
        // layout still receives the injected converter.
        ApplicationUtil.getBaseApplication(getActivity()).getWeightComponent().inject(this);
        binding.setConverter(converter);
        binding.setProfile(userProfile);
        // Views are bound here, so the spinner listener below can be attached right away.
        ButterKnife.bind(this, binding.getRoot());
        physicalActivity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every spinner selection recalculates with the current slider values.
                change();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        CurrentUser.INSTANCE.addOnCurrentUserChangeListener(this);
        // Registering the listener and subscribing here is undone by the removal and disposal in
        // onStop.
        getAllDisposable = weightActionManager.getWeightsByUser(CurrentUser.INSTANCE.getUserName())
                .subscribe(weights -> {
                    // Height and age come from userProfile, not from the records, but both are
                    // reset on every emission.
                    settingsHeightSelector();
                    settingsAgeSelector();
                    // Example: with no records the slider starts at 70; otherwise it uses the last
                    // record's value, converted by convertToMassUnit into the profile's mass unit.
                    BigDecimal startWeightValue = new BigDecimal(startWeight);
                    if (weights.size() > 0) {
                        float lastWeight = ListUtil.getLast(weights).getWeightValue();
                        Double lastWeightInCurrentUnit = converter.convertToMassUnit(lastWeight, CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
                        startWeightValue = new BigDecimal(lastWeightInCurrentUnit);
                    }
                    settingsWeightSelector(startWeightValue.doubleValue());
                });
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Height "102" was saved in metric and goes into userProfile, where
            // settingsHeightSelector converts it back for display; age "103" and gender "104" also
            // go into the profile.
            saveWeight = savedInstanceState.getDouble("101");
            userProfile.getHeight().set(savedInstanceState.getDouble("102"));
            userProfile.getAge().set(savedInstanceState.getInt("103"));
            userProfile.isMan().set(savedInstanceState.getBoolean("104"));
        }
    }

    @Override
    public void onDestroy() {
        getAllDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        CurrentUser.INSTANCE.removeOnCurrentUserChangeListener(this);
        // onStart subscribes again.
        getAllDisposable.dispose();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putDouble("101", weightSelector.getValue().doubleValue());
        // Height is converted to metric before saving, unlike weight, because restoreState writes
        // it into the profile, whose height settingsHeightSelector passes through
        // convertToDistanceUnits.
        outState.putDouble("102", converter.convertDistanceToMetric(heightSelector.getValue().doubleValue(), CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue());
        outState.putInt("103", ageSelector.getValue().intValue());
        outState.putBoolean("104", userProfile.isMan().get());
        super.onSaveInstanceState(outState);
    }

    /**
     * Bound to both gender buttons; an id other than these two leaves the profile unchanged but
     * still recalculates.
     */
    @OnClick({R.id.profile_man_button, R.id.profile_woman_button})
    void changeGender(View view) {
        switch (view.getId()) {
            case R.id.profile_man_button:
                userProfile.isMan().set(true);
                break;
            case R.id.profile_woman_button:
                userProfile.isMan().set(false);
                break;
        }
        // Runs the pending binding expressions now, so the layout shows the new gender before the
        // recalculation.
        binding.executePendingBindings();
        change();
    }

    /**
     * Подсчитываем количество калорий
     */
    @Override
    public void change() {
        float currentWeight = converter.convertWeightToMetric(weightSelector.getValue().doubleValue(), CurrentProfile.INSTANCE.getCurrentProfile()).floatValue();
        // Height is passed in metric with no further scaling.
        float currentHeight = converter.convertDistanceToMetric(heightSelector.getValue().doubleValue(), CurrentProfile.INSTANCE.getCurrentProfile()).floatValue();
        int currentAge = ageSelector.getValue().intValue();
        boolean isMan = userProfile.isMan().get();
        // The spinner position is passed directly as the activity level, so the order of the
        // spinner items must match what CaloriesCalculator expects; it is -1 when nothing is
        // selected.
        int levelActivity = physicalActivity.getSelectedItemPosition();
        int calories = caloriesCalculator.getCalorieIntake(isMan, currentWeight, currentHeight, currentAge, levelActivity);
        caloriesIntake.setText(String.valueOf(calories));
    }


    @Override
    public void onChange(User currentUser) {
        // A fresh clone for the new user is rebound, so the layout and the selector setup below
        // read that user's profile values.
        userProfile = CurrentProfile.INSTANCE.getCurrentProfile().clone();
        binding.setProfile(userProfile);
        // The previous user's subscription stops before the new user's starts.
        getAllDisposable.dispose();
        getAllDisposable = weightActionManager.getWeightsByUser(CurrentUser.INSTANCE.getUserName())
                .subscribe(weights -> {
                    settingsHeightSelector();
                    settingsAgeSelector();
                    BigDecimal startWeightValue = new BigDecimal(startWeight);
                    if (weights.size() > 0) {
                        float lastWeight = ListUtil.getLast(weights).getWeightValue();
                        Double lastWeightInCurrentUnit = converter.convertToMassUnit(lastWeight, CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
                        startWeightValue = new BigDecimal(lastWeightInCurrentUnit);
                    }
                    settingsWeightSelector(startWeightValue.doubleValue());
                });
    }

    private void settingsAgeSelector() {
        ageSelector.setValueStep(BigDecimal.ONE);
        // Whole years from 10 to 130 in steps of 1, starting at the profile's age.
        ageSelector.setMinValue(10);
        ageSelector.setMaxValue(130);
        ageSelector.setValue(new BigDecimal(userProfile.getAge().get()));
        ageSelector.setValueChangeListener(this);
    }

    private void settingsHeightSelector() {
        double minHeight = 20;
        heightSelector.setMinValue(converter.convertToDistanceUnits(minHeight, CurrentProfile.INSTANCE.getCurrentProfile()).intValue());
        heightSelector.setMaxValue(converter.convertToDistanceUnits(240d, CurrentProfile.INSTANCE.getCurrentProfile()).intValue());
        // Starts from userProfile's height, which holds the restored metric value when there was
        // saved state.
        double convertedHeight = converter.convertToDistanceUnits(userProfile.getHeight().get(), CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
        heightSelector.setValue(new BigDecimal(convertedHeight));
        heightSelector.setValueStep(new BigDecimal(0.1));
        heightSelector.setValueChangeListener(this);
    }


    /**
     * Uses the restored weight if there is one, else the given start value, then registers this
     * fragment for changes.
     */
    private void settingsWeightSelector(double startWeightValue) {
        if (saveWeight != null) {
            weightSelector.setValue(new BigDecimal(saveWeight));
        } else weightSelector.setValue(new BigDecimal(startWeightValue));
        weightSelector.setValueChangeListener(this);
    }

}
