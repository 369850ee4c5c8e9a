/*
 * Static helpers that store the fragment's dependencies directly in its fields: the list view
 * model, the mass-unit converter, the weight use case and the action manager. Each method assigns
 * one field with no check, so a null argument leaves that field null.
 */
package com.alveren.weightcontrol.ui.fragment;

import com.alveren.weightcontrol.domain.WeightUseCase;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

/**
 * Abstract and holding only static methods, so it is never instantiated.
 */
public abstract class WeightListFragment_MembersInjector {

  public static void injectModel(WeightListFragment instance,
      WeightListViewModel model) {
    instance.model = model;
  }

  public static void injectMassUtil(WeightListFragment instance,
      SystemsMeasuresConverter massUtil) {
    instance.massUtil = massUtil;
  }

  public static void injectWeightUseCase(WeightListFragment instance,
      WeightUseCase weightUseCase) {
    instance.weightUseCase = weightUseCase;
  }

  public static void injectWeightActionManager(WeightListFragment instance,
      WeightActionManager weightActionManager) {
    instance.weightActionManager = weightActionManager;
  }
}
