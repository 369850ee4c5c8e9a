/*
 * Exposes only a static helper that calls the module's view model method and throws
 * NullPointerException if it returns null; the class is abstract and holds no providers or
 * instance state.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.ui.vm.WeightGraphViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class WeightGraphViewModelModule_ProvidesChangeHistoryGraphViewModelFactory implements Provider {
  public static WeightGraphViewModel proxyProvidesChangeHistoryGraphViewModel(
      WeightGraphViewModelModule instance, BaseApp context) {
    return Preconditions.checkNotNull(instance.providesChangeHistoryGraphViewModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
