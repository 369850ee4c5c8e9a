/*
 * Static setters that write the view model and the mass converter into the matching
 * package-visible @Inject fields of CreateObjectiveActivity.
 */
package com.alveren.weightcontrol.ui.activity;

import com.alveren.weightcontrol.ui.vm.WeightListViewModel;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class CreateObjectiveActivity_MembersInjector {
    public static void injectModel(CreateObjectiveActivity createObjectiveActivity, WeightListViewModel model) {
        createObjectiveActivity.model = model;
    }

    public static void injectMassUtil(
            CreateObjectiveActivity createObjectiveActivity,
            SystemsMeasuresConverter massUtil
    ) {
        createObjectiveActivity.massUtil = massUtil;
    }
}
