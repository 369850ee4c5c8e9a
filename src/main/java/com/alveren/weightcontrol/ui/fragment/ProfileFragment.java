/*
 * Edits the current profile through gender buttons, a measurement-system spinner, and age and
 * height sliders. The layout is data-bound to the profile and the unit converter, while the
 * sliders are filled by settingsAgeSlider and settingsHeightSlider. saveSelectValue copies the
 * slider values into the profile before each save (the OK item and onStop) and before a system
 * change, and profileActionManager then saves the profile. A user change rebinds the profile and
 * refills the spinner and the sliders.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.databinding.FragmentProfileBinding;
import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.OnCurrentUserChangeListener;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.math.BigDecimal;

public class ProfileFragment extends Fragment implements OnCurrentUserChangeListener {

    ProfileActionManager profileActionManager;
    SystemsMeasuresConverter converter;

    @BindView(R.id.man_button)
    ImageButton manButton;
    @BindView(R.id.woman_button)
    ImageButton womanButton;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ageSelect)
    SliderValueSelectorView ageSelect;
    @BindView(R.id.heightSelect)
    SliderValueSelectorView heightSelect;

    private FragmentProfileBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        ApplicationUtil.getBaseApplication(getActivity()).getAppComponent().inject(this);

        binding.setProfile(CurrentProfile.INSTANCE.getCurrentProfile());
        binding.setConverter(converter);

        settingsAgeSlider();
        settingsHeightSlider();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked and the OK item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.ok_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.ok) {
            // Slider values stay in the views until saveSelectValue copies them into the profile,
            // so it has to run before saveProfile.
            saveSelectValue();
            profileActionManager.saveProfile(CurrentProfile.INSTANCE.getCurrentProfile());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The spinner is set up in onStart, so its selection is reset from the profile each time
        // the fragment starts.
        settingsSpinner();
        CurrentUser.INSTANCE.addOnCurrentUserChangeListener(this);
    }

    @Override
    public void onStop() {
        // Saving here, before super.onStop, keeps slider edits even when the user leaves without
        // pressing OK.
        saveSelectValue();
        profileActionManager.saveProfile(CurrentProfile.INSTANCE.getCurrentProfile());
        CurrentUser.INSTANCE.removeOnCurrentUserChangeListener(this);
        super.onStop();
    }

    @Override
    public void onChange(User user) {
        binding.setProfile(CurrentProfile.INSTANCE.getCurrentProfile());
        settingsSpinner();
        settingsAgeSlider();
        settingsHeightSlider();
    }

    private void saveSelectValue(){
        CurrentProfile currentProfile = CurrentProfile.INSTANCE;
        // intValue drops any fraction, but the age slider steps by ONE, so its values are whole
        // numbers anyway.
        currentProfile.getCurrentProfile().getAge().set(ageSelect.getValue().intValue());
        // The slider shows height in the profile's units, so the value is converted with
        // convertDistanceToMetric before it is stored.
        currentProfile.getCurrentProfile().getHeight().set(converter.convertDistanceToMetric(heightSelect.getValue(), currentProfile.getCurrentProfile()).doubleValue());
    }

    /**
     * Age is limited to 10..130 in steps of 1, and the slider starts at the profile's stored age.
     */
    private void settingsAgeSlider(){
        ageSelect.setValueStep(BigDecimal.ONE);
        ageSelect.setMinValue(10);
        ageSelect.setMaxValue(130);

        int age = CurrentProfile.INSTANCE.getCurrentProfile().getAge().get();
        ageSelect.setValue(new BigDecimal(age));
    }

    private void settingsHeightSlider(){
        // The slider shows one decimal (step 0.1, scale 1).
        heightSelect.setValueStep(new BigDecimal(0.1));
        heightSelect.setScale(1);

        // The bounds 20 and 240 are metric values converted to the profile's distance units and
        // then cut to ints, so in another system each bound is the whole-number part of the
        // converted value.
        heightSelect.setMinValue(converter.convertToDistanceUnits(20D, CurrentProfile.INSTANCE.getCurrentProfile()).intValue());
        heightSelect.setMaxValue(converter.convertToDistanceUnits(240D, CurrentProfile.INSTANCE.getCurrentProfile()).intValue());

        double height = CurrentProfile.INSTANCE.getCurrentProfile().getHeight().get();
        // The stored height is metric and is converted to display units before it reaches the
        // slider, the reverse of what saveSelectValue does.
        BigDecimal convertedHeight = new BigDecimal(converter.convertToDistanceUnits(height, CurrentProfile.INSTANCE.getCurrentProfile()).doubleValue());
        heightSelect.setValue(convertedHeight);
    }

    private void settingsSpinner(){
        // The system's id is used as the spinner position, and onItemSelected maps a position back
        // with getById, so ids and spinner entries must be in the same order.
        int systemsMeasuresId = CurrentProfile.INSTANCE.getCurrentProfile().getSystemMeasures().getId();
        spinner.setSelection(systemsMeasuresId);
        // Each call sets a new listener in place of the previous one.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                // Unsaved slider edits are kept, in the system they were made in, before the
                // sliders are refilled.
                saveSelectValue();
                CurrentProfile.INSTANCE.getCurrentProfile().setSystemMeasures(SystemsMeasures.getById(position));
                // notifyListeners passes the system change to the current-user listeners, and
                // invalidateAll refreshes the bound texts. settingsHeightSlider then converts the
                // bounds and the stored height into the new units.
                CurrentUser.INSTANCE.notifyListeners();
                binding.invalidateAll();
                settingsHeightSlider();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    @OnClick({R.id.man_button, R.id.woman_button})
    void changeGender(View view){
        switch (view.getId()){
            case R.id.man_button:
                CurrentProfile.INSTANCE.getCurrentProfile().isMan().set(true);
                break;
            case R.id.woman_button:
                CurrentProfile.INSTANCE.getCurrentProfile().isMan().set(false);
                break;
        }

        // notifyChange runs after either branch, so observers of isMan are told of every click.
        CurrentProfile.INSTANCE.getCurrentProfile().isMan().notifyChange();
    }

}
