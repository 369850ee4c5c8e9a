/*
 * Static setters that assign each dependency directly to the matching package-visible field of
 * MainActivity. Each setter only stores the reference it is given. onCreate relies on these fields
 * already being set when it calls updateStateByDate, getAllUsers and loadProfile.
 */
package com.alveren.weightcontrol.ui.activity;

import com.alveren.weightcontrol.domain.ObjectiveStateUseCase;
import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.domain.actionManagers.UserActionManager;

public abstract class MainActivity_MembersInjector {

    public static void injectObjectiveStateUseCase(MainActivity instance, ObjectiveStateUseCase objectiveStateUseCase) {
        instance.objectiveStateUseCase = objectiveStateUseCase;
    }

    public static void injectProfileActionManager(MainActivity instance, ProfileActionManager profileActionManager) {
        instance.profileActionManager = profileActionManager;
    }

    public static void injectUserActionManager(MainActivity instance, UserActionManager userActionManager) {
        instance.userActionManager = userActionManager;
    }
}
