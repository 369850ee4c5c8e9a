/*
 * Builds a WeightListViewModel from the application object, a new one on each call.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;

public class WeightListViewModelModule {
    WeightListViewModel providesChangeHistoryListModel(BaseApp context) {
        return new WeightListViewModel(context);
    }
}
