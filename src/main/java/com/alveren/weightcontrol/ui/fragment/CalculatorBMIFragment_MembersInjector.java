/*
 * Sets the fragment's two injected dependencies by assigning them directly to its package-visible
 * fields, one static method per field; both must be set before the fragment uses them in
 * onCreateView and onStart.
 */
package com.alveren.weightcontrol.ui.fragment;

import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class CalculatorBMIFragment_MembersInjector {

    public static void injectWeightActionManager(CalculatorBMIFragment instance, WeightActionManager weightActionManager) {
        instance.weightActionManager = weightActionManager;
    }

    public static void injectConverter(CalculatorBMIFragment instance, SystemsMeasuresConverter converter) {
        instance.converter = converter;
    }

}
