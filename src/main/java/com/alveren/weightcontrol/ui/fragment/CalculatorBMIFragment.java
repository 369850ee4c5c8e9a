/*
 * Lets the user pick a weight and a height on two sliders and shows the body mass index as a
 * number, a text description and a pointer on a coloured scale, plus the normal-weight range for
 * that height. On start it subscribes to the current user's weight records. Each emission sets up
 * the height slider from a restored value or the profile, and the weight slider from a restored
 * value, the last record, or 70. Both sliders call back into change(), which converts their values
 * to metric and computes the index. A user switch disposes the subscription and runs the same
 * setup again.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.databinding.FragmentCalculatorImtBinding;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.domain.calculators.BMICalculator;
import com.alveren.weightcontrol.ui.customView.ColorProgressView;
import com.alveren.weightcontrol.ui.customView.OnValueChangeListener;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.ui.customView.model.ColorBlock;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.ColorUtilKt;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.ListUtil;
import com.alveren.weightcontrol.util.MathUtil;
import com.alveren.weightcontrol.util.OnCurrentUserChangeListener;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives slider changes through change() and user switches through onChange(); the injected
 * fields are set in onCreateView, which runs before onStart uses them.
 */
public class CalculatorBMIFragment extends Fragment implements OnValueChangeListener, OnCurrentUserChangeListener {

    @BindView(R.id.imt)
    ColorProgressView imtView;

    @BindView(R.id.weightSelector)
    SliderValueSelectorView weightSelector;

    @BindView(R.id.heightSelector)
    SliderValueSelectorView heightSelector;

    @BindView(R.id.imt_num)
    TextView imtNum;

    @BindView(R.id.imt_description)
    TextView imtDescription;

    @BindView(R.id.normal_weight)
    TextView normalWeight;

    @Inject
    WeightActionManager weightActionManager;

    @Inject
    SystemsMeasuresConverter converter;

    /**
     * Fallback slider weight, passed to the slider unconverted, used only when the user has no
     * weight records.
     */
    private double startWeight = 70;
    /**
     * Slider values read back from saved state; when non-null they override the profile height and
     * the last recorded weight every time the selectors are set up, including after a user switch.
     */
    private Double saveWeight = null;
    private Double saveHeight = null;

    private BMICalculator bmiCalculator = new BMICalculator();
    /**
     * Replaced on each onStart and user switch, and disposed in onStop, onChange and onDestroy.
     */
    private Disposable getAllDisposable;
    /**
     * Filled once in onCreate and handed to imtView in onViewCreated, after the views are bound.
     */
    private List<ColorBlock> blocks = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours are resolved against the fragment's context, which is available here because
        // onCreate runs after the fragment is attached.
        blocks.add(new ColorBlock(ColorUtilKt.getColor(getContext(), R.color.buddha_gold), 16));
        blocks.add(new ColorBlock(ColorUtilKt.getColor(getContext(), R.color.mantis), 2.5));
        blocks.add(new ColorBlock(ColorUtilKt.getColor(getContext(), R.color.green), 6.5));
        blocks.add(new ColorBlock(ColorUtilKt.getColor(getContext(), R.color.rust), 5));
        blocks.add(new ColorBlock(ColorUtilKt.getColor(getContext(), R.color.red), 15));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Injection must come first, because the converter is handed to the binding just below and
        // onStart uses weightActionManager.
        ApplicationUtil.getBaseApplication(getActivity()).getWeightComponent().inject(this);
        FragmentCalculatorImtBinding fragmentCalculatorImtBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_calculator_imt, container, false);
        fragmentCalculatorImtBinding.setConverter(converter);
        fragmentCalculatorImtBinding.setProfile(CurrentProfile.INSTANCE.getCurrentProfile());
        // Reads the saved slider values before onStart's subscription can use them; on a first
        // creation state is null and both stay null.
        restoreState(state);
        return fragmentCalculatorImtBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @BindView fields are assigned only here, so the scale view is configured after this
        // call.
        ButterKnife.bind(this, view);
        imtView.setPointerColor(ColorUtilKt.getColor(getContext(), R.color.deep_fir));
        imtView.setBlocks(blocks);
    }

    @Override
    public void onStart() {
        super.onStart();
        CurrentUser.INSTANCE.addOnCurrentUserChangeListener(this);
        // Registering the listener and subscribing here is undone by the removal and disposal in
        // onStop.
        getAllDisposable = weightActionManager.getWeightsByUser(CurrentUser.INSTANCE.getUserName())
                .subscribe(weights -> {
                    // The height slider is set up on every emission, so each change to the records
                    // resets it to the restored or profile height.
                    settingsHeightSelector();
                    // Example: with no records the slider starts at 70; otherwise the last
                    // record's value, converted by convertToMassUnit into the profile's mass unit,
                    // is used.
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
            // Keys match onSaveInstanceState: "102" holds the height slider value and "101" the
            // weight slider value, both as shown on the sliders.
            saveHeight = savedInstanceState.getDouble("102");
            saveWeight = savedInstanceState.getDouble("101");
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the subscription from the latest onStart or user switch.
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
        outState.putDouble("102", heightSelector.getValue().doubleValue());
        super.onSaveInstanceState(outState);
    }

    /**
     * Расчитываем ИМТ и показываем диапазон нормального веса
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void change() {
        // Both slider values are converted to metric first, so the calculation does not depend on
        // the profile's display units.
        float currentWeight = converter.convertWeightToMetric(weightSelector.getValue().doubleValue(), CurrentProfile.INSTANCE.getCurrentProfile()).floatValue();
        // The metric height is divided by 100, so 175 becomes 1.75; this scaled value goes to the
        // calculator and to showNormalWeightRange.
        float currentHeight = converter.convertDistanceToMetric(heightSelector.getValue().doubleValue(), CurrentProfile.INSTANCE.getCurrentProfile()).floatValue() / 100f;
        // Rounded with MathUtil.round to 2 places; the same rounded value drives the number, the
        // pointer and the description, so all three agree.
        float imt = MathUtil.round(bmiCalculator.calculate(currentWeight, currentHeight), 2);

        imtNum.setText(Float.toString(imt));
        imtView.setValue(imt);
        imtDescription.setText(bmiCalculator.getIMTDescription(getContext(), imt));
        showNormalWeightRange(currentHeight);
    }

    /**
     * Called only while the fragment is started, because the listener is registered in onStart and
     * removed in onStop.
     */
    @Override
    public void onChange(User currentUser) {
        // Same setup as onStart, run again for the newly selected user, in place of the previous
        // user's subscription.
        getAllDisposable.dispose();
        getAllDisposable = weightActionManager.getWeightsByUser(CurrentUser.INSTANCE.getUserName())
                .subscribe(weights -> {
                    settingsHeightSelector();
                    BigDecimal startWeightValue = new BigDecimal(startWeight);
                    if (weights.size() > 0) {
                        float lastWeight = ListUtil.getLast(weights).getWeightValue();
                        Double lastWeightInCurrentUnit = converter.convertToMassUnit(lastWeight, CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
                        startWeightValue = new BigDecimal(lastWeightInCurrentUnit);
                    }
                    settingsWeightSelector(startWeightValue.doubleValue());
                });
    }

    private void settingsHeightSelector() {
        double minHeight = 20;
        // The 20 to 240 metric range is converted to the profile's distance unit and truncated to
        // whole numbers by intValue.
        heightSelector.setMinValue(converter.convertToDistanceUnits(minHeight, CurrentProfile.INSTANCE.getCurrentProfile()).intValue());
        heightSelector.setMaxValue(converter.convertToDistanceUnits(240d, CurrentProfile.INSTANCE.getCurrentProfile()).intValue());
        if (saveHeight != null) {
            heightSelector.setValue(new BigDecimal(saveHeight));
        } else {
            // Without a restored value the slider starts at the profile's stored height, converted
            // to the display unit.
            double convertedHeight = converter.convertToDistanceUnits(CurrentProfile.INSTANCE.getCurrentProfile().getHeight().get(), CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue();
            heightSelector.setValue(new BigDecimal(convertedHeight));
        }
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

    /**
     * Показываем диапазон нормального веса в соответствии с указанным рост
     */
    private void showNormalWeightRange(float height) {
        // The pattern "0.#" keeps at most one decimal and drops a trailing zero, so 56.67 prints
        // as "56.7" and 60.0 as "60".
        DecimalFormat decimalFormat = new DecimalFormat("0.#");
        // Height is the value already divided by 100 in change(); the calculator's bounds are
        // converted to the profile's mass unit before formatting.
        float minNormalWeight = converter.convertToMassUnit(bmiCalculator.getMinNormalWeight(height), CurrentProfile.INSTANCE.getCurrentProfile()).floatValue();
        float maxNormalWeight = converter.convertToMassUnit(bmiCalculator.getMaxNormalWeight(height), CurrentProfile.INSTANCE.getCurrentProfile()).floatValue();

        String massUnit = converter.getStringFromCurrentMassUnit(CurrentProfile.INSTANCE.getCurrentProfile());
        // The normal_weight string takes the minimum, the maximum and the unit as its three format
        // arguments.
        normalWeight.setText(getString(R.string.normal_weight,
                decimalFormat.format(minNormalWeight),
                decimalFormat.format(maxNormalWeight),
                massUnit));
    }

}
