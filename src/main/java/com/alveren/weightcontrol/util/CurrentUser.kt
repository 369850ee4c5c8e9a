/*
 * Holds the process-wide current user and a list of listeners. Assigning user notifies nobody, so
 * callers must call notifyListeners afterwards.
 */
package com.alveren.weightcontrol.util

import com.alveren.weightcontrol.data.model.User

object CurrentUser {
    var user = User(0, "User")

    private val listeners: MutableList<OnCurrentUserChangeListener> = ArrayList()

    fun addOnCurrentUserChangeListener(listener: OnCurrentUserChangeListener) {
        listeners.add(listener)
    }

    fun removeOnCurrentUserChangeListener(listener: OnCurrentUserChangeListener) {
        listeners.remove(listener)
    }

    /**
     * Passes the current user to each listener, in the order they were added.
     */
    fun notifyListeners() {
        for (listener in listeners) {
            listener.onChange(user)
        }
    }

    fun getUserName(): String {
        return user.userName
    }
}
