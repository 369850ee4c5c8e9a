/*
 * Stores the given UserActionManager directly in UsersActivity's package-visible field and does
 * nothing else.
 */
package com.alveren.weightcontrol.ui.activity;

import com.alveren.weightcontrol.domain.actionManagers.UserActionManager;

public abstract class UsersActivity_MembersInjector {

    public static void injectUserActionManager(UsersActivity instance, UserActionManager userActionManager) {
        instance.userActionManager = userActionManager;
    }
}
