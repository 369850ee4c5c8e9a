/*
 * Sets the package-visible weightActionManager field of any BaseGetAllWeightsViewModel, including
 * subclasses, without a null check.
 */
package com.alveren.weightcontrol.ui.vm;

import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;

public abstract class BaseGetAllWeightsViewModel_MembersInjector {

  public static void injectWeightActionManager(BaseGetAllWeightsViewModel instance,
      WeightActionManager weightActionManager) {
    instance.weightActionManager = weightActionManager;
  }
}
