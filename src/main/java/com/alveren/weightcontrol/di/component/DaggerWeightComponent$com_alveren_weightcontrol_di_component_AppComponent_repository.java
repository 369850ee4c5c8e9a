/*
 * Adapts the parent AppComponent's repository accessor into a javax.inject Provider, so a factory
 * that expects a Provider can read the repository on demand.
 */
package com.alveren.weightcontrol.di.component;

import com.alveren.weightcontrol.data.repository.BaseAppRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

// Supplies the repository exposed by the parent AppComponent.
class DaggerWeightComponent$com_alveren_weightcontrol_di_component_AppComponent_repository
      implements Provider<BaseAppRepository> {
    private final AppComponent appComponent;

    DaggerWeightComponent$com_alveren_weightcontrol_di_component_AppComponent_repository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseAppRepository get() {
      // Each get() asks the parent component again and caches nothing; a null result throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
