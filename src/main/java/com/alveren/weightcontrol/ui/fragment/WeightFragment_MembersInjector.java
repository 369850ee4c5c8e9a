/*
 * Static helpers that each assign one dependency straight into a WeightFragment field. Because
 * they write those fields from outside the class, the fields must stay non-private and the helpers
 * must stay in the same package.
 */
package com.alveren.weightcontrol.ui.fragment;

import com.alveren.weightcontrol.domain.ObjectiveStateUseCase;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.ui.vm.WeightListViewModel;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class WeightFragment_MembersInjector {
	public static void injectMassUtil(WeightFragment instance, SystemsMeasuresConverter massUtil) {
		instance.massUtil = massUtil;
	}

	public static void injectWeightActionManager(
			WeightFragment instance, WeightActionManager weightActionManager) {
		instance.weightActionManager = weightActionManager;
	}

	public static void injectModel(WeightFragment instance, WeightListViewModel model) {
		instance.model = model;
	}

	public static void injectObjectiveStateUseCase(
			WeightFragment instance, ObjectiveStateUseCase objectiveStateUseCase) {
		instance.objectiveStateUseCase = objectiveStateUseCase;
	}
}
