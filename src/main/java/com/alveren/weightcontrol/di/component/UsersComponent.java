/*
 * Declares field-injection entry points for UsersActivity and MainActivity, each taking a
 * caller-created instance.
 */
package com.alveren.weightcontrol.di.component;

import com.alveren.weightcontrol.ui.activity.MainActivity;
import com.alveren.weightcontrol.ui.activity.UsersActivity;

public interface UsersComponent {
    void inject(UsersActivity usersActivity);

    void inject(MainActivity mainActivity);
}
