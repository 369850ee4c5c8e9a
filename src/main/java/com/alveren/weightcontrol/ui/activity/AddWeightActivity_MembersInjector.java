/*
 * Static setters that store each dependency directly into the activity's @Inject fields; those
 * fields are package-visible so code in this package can assign them, and this abstract class is
 * not meant to be instantiated.
 */
package com.alveren.weightcontrol.ui.activity;

import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class AddWeightActivity_MembersInjector {
    public static void injectWeightActionManager(
            AddWeightActivity addWeightActivity, WeightActionManager weightActionManager
    ) {
        addWeightActivity.weightActionManager = weightActionManager;
    }

    public static void injectMassUtil(AddWeightActivity addWeightActivity, SystemsMeasuresConverter massUtil) {
        addWeightActivity.massUtil = massUtil;
    }
}
