/*
 * Callback that receives the User who has just become the current user.
 */
package com.alveren.weightcontrol.util;

import com.alveren.weightcontrol.data.model.User;

public interface OnCurrentUserChangeListener {
    void onChange(User newCurrentUser);
}
