/*
 * Lists the screens and view models whose fields are filled from the weight feature's object
 * graph. DaggerWeightComponent implements each method by setting the fields of the passed instance
 * and returning nothing. Callers create the instance themselves and must call inject before
 * reading those fields.
 */
package com.alveren.weightcontrol.di.component;

import com.alveren.weightcontrol.ui.activity.AddWeightActivity;
import com.alveren.weightcontrol.ui.activity.CreateObjectiveActivity;
import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.fragment.CalculatorBMIFragment;
import com.alveren.weightcontrol.ui.fragment.CalculatorCaloriesFragment;
import com.alveren.weightcontrol.ui.fragment.ObjectiveFragment;
import com.alveren.weightcontrol.ui.fragment.WeightFragment;
import com.alveren.weightcontrol.ui.fragment.WeightGraphFragment;
import com.alveren.weightcontrol.ui.fragment.WeightListFragment;
import com.alveren.weightcontrol.ui.vm.BaseGetAllWeightsViewModel;
import com.alveren.weightcontrol.ui.vm.WeightGraphViewModel;

public interface WeightComponent {
    void inject(MainActivity mainActivity);

    void inject(CalculatorBMIFragment fragment);

    void inject(CalculatorCaloriesFragment fragment);

    void inject(ObjectiveFragment fragment);

    void inject(WeightFragment fragment);

    void inject(CreateObjectiveActivity createObjectiveActivity);

    void inject(AddWeightActivity addWeightActivity);

    void inject(WeightListFragment weightListFragment);

    void inject(WeightGraphFragment weightGraphFragment);

    /**
     * Java picks the overload by static type, so a WeightGraphViewModel passed as this type gets
     * only the weight action manager.
     */
    void inject(BaseGetAllWeightsViewModel baseGetAllWeightsViewModel);

    /**
     * Fills both the weight action manager and the graph manager.
     */
    void inject(WeightGraphViewModel weightGraphViewModel);
}
