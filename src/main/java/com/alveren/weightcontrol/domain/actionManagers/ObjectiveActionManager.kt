/*
 * Reads and writes the objective through JsonSharedPreferences under a key made of a fixed prefix
 * plus CurrentUser's name. Each user therefore has a separate entry, and changing CurrentUser
 * changes which entry is used.
 */
package com.alveren.weightcontrol.domain.actionManagers

import com.alveren.weightcontrol.data.datasource.JsonSharedPreferences
import com.alveren.weightcontrol.data.model.Objective
import com.alveren.weightcontrol.util.CurrentUser

class ObjectiveActionManager(
    private val sharedPreferences: JsonSharedPreferences
) {
    fun loadObjective(): Objective? = sharedPreferences.loadObject("00002" + CurrentUser.getUserName() , Objective::class.java)

    /**
     * UserActionManager passes null here for a deleted user.
     */
    fun saveObjective(objective: Objective?) {
        sharedPreferences.saveObject("00002" + CurrentUser.getUserName() , objective )
    }
}
