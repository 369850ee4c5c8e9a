/*
 * Sets the calorie fragment's two injected dependencies by assigning them directly to its
 * package-visible fields; both are read in onCreateView and onStart, so both must be set first.
 */
package com.alveren.weightcontrol.ui.fragment;

import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class CalculatorCaloriesFragment_MembersInjector {

    public static void injectWeightActionManager(CalculatorCaloriesFragment instance, WeightActionManager weightActionManager) {
        instance.weightActionManager = weightActionManager;
    }

    public static void injectConverter(CalculatorCaloriesFragment instance, SystemsMeasuresConverter converter) {
        instance.converter = converter;
    }

}
