/*
 * Abstract, stateless class whose single static helper calls providesChangeHistoryListModel and
 * rejects a null result with NullPointerException. Callers supply both the module and the BaseApp
 * themselves.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class WeightListViewModelModule_ProvidesChangeHistoryListModelFactory implements Provider {
  public static WeightListViewModel proxyProvidesChangeHistoryListModel(
      WeightListViewModelModule instance, BaseApp context) {
    return Preconditions.checkNotNull(instance.providesChangeHistoryListModel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
