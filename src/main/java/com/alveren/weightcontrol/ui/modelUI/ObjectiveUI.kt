/*
 * Wraps an Objective for display. Weights, dates and the final-time flag are read straight through
 * to it, and setting state or current time writes back into it. The remaining fields hold display
 * values that callers fill in; they start at zero, empty or -1.
 */
package com.alveren.weightcontrol.ui.modelUI

import com.alveren.weightcontrol.data.model.Objective
import com.alveren.weightcontrol.data.model.ObjectiveState
import com.alveren.weightcontrol.domain.model.Date

class ObjectiveUI(private val objective: Objective) {
    val currentWeight: Float
        get() = objective.currentWeight
    val finalTime: Date?
        get() = objective.finalTime
    val haveFinalTime: Boolean
        get() = objective.isHaveFinalTime
    val objectiveWeight: Float
        get() = objective.objectiveWeight
    val startTime: Date
        get() = objective.startTime
    val startWeight: Float
        get() = objective.startWeight
    /**
     * Writes go to the wrapped Objective itself.
     */
    var state: ObjectiveState
        get() = objective.state
        set(state) {
            objective.state = state
        }
    var daysLeft = 0
    var lacks = 0f
    var progress = 0f

    var progressDescription = ""
    var lacksDescription = ""

    var progressWeightPercent = -1
    var progressTimePercent = -1

    fun getCurrentTime(): Date {
        return objective.currentTime
    }

    fun setCurrentTime(date: Date) {
        objective.currentTime = date
    }
}
