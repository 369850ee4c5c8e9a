/*
 * Assigns the graph manager to WeightGraphViewModel's package-visible field, with no null check.
 */
package com.alveren.weightcontrol.ui.vm;

import com.alveren.weightcontrol.domain.WeightGraphManager;

public abstract class WeightGraphViewModel_MembersInjector {

  public static void injectGraphManager(WeightGraphViewModel instance, WeightGraphManager graphManager) {
    instance.graphManager = graphManager;
  }
}
