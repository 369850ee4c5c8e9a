/*
 * Builds a WeightGraphViewModel from the application object, giving a new one on each call.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.ui.vm.WeightGraphViewModel;

public class WeightGraphViewModelModule {
    WeightGraphViewModel providesChangeHistoryGraphViewModel(BaseApp context) {
        return new WeightGraphViewModel(context);
    }
}
