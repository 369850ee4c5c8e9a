/*
 * Wires up the calorie fragment's views. It assigns each @BindView field from the given root by id
 * with a type check, and attaches click listeners to the male and female buttons that call
 * changeGender with the clicked view. ButterKnife's findRequiredView and findRequiredViewAsType
 * fail when an id is missing, and the quoted text names the field or method in that error. The two
 * buttons are kept in fields of this object.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;

public class CalculatorCaloriesFragment_ViewBinding implements Unbinder {
    private View profileManButton;
    private View profileWomanButton;

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public CalculatorCaloriesFragment_ViewBinding(final CalculatorCaloriesFragment target, View source) {

        target.weightSelector = Utils.findRequiredViewAsType(source, R.id.weightSelector, "field 'weightSelector'", SliderValueSelectorView.class);
        target.heightSelector = Utils.findRequiredViewAsType(source, R.id.heightSelector, "field 'heightSelector'", SliderValueSelectorView.class);
        target.ageSelector = Utils.findRequiredViewAsType(source, R.id.ageSelector, "field 'ageSelector'", SliderValueSelectorView.class);
        target.physicalActivity = Utils.findRequiredViewAsType(source, R.id.physical_activity, "field 'physicalActivity'", Spinner.class);
        target.caloriesIntake = Utils.findRequiredViewAsType(source, R.id.calories_intake, "field 'caloriesIntake'", TextView.class);
        profileManButton = Utils.findRequiredView(source, R.id.profile_man_button, "method 'changeGender'");
        // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before passing a
        // click to doClick.
        profileManButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets changeGender tell the two buttons apart by id.
                target.changeGender(clicked);
            }
        });
        profileWomanButton = Utils.findRequiredView(source, R.id.profile_woman_button, "method 'changeGender'");
        profileWomanButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.changeGender(clicked);
            }
        });

    }

    @Override
    public void unbind() {
    }

}
