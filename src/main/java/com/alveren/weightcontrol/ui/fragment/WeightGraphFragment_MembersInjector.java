/*
 * Static helpers that each assign one dependency straight into a WeightGraphFragment field.
 * Because they write those fields from outside the class, the fields must stay non-private and the
 * helpers must stay in the same package.
 */
package com.alveren.weightcontrol.ui.fragment;

import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.ui.vm.WeightGraphViewModel;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class WeightGraphFragment_MembersInjector {
	public static void injectMassUtil(
			WeightGraphFragment instance, SystemsMeasuresConverter massUtil) {
		instance.massUtil = massUtil;
	}

	public static void injectModel(WeightGraphFragment instance, WeightGraphViewModel model) {
		instance.model = model;
	}

	public static void injectObjectiveActionManager(
			WeightGraphFragment instance, ObjectiveActionManager objectiveActionManager) {
		instance.objectiveActionManager = objectiveActionManager;
	}
}
