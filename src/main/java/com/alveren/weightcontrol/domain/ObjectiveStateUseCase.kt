/*
 * Keeps the stored objective's state in step with new dates and weights. Each update loads the
 * objective, sets the new value on it, asks getObjectiveUI for derived figures, marks it Failed or
 * Passed when they cross a limit, and saves it back. When no objective is stored, nothing is
 * loaded, changed or saved.
 */
package com.alveren.weightcontrol.domain

import com.alveren.weightcontrol.data.model.Objective
import com.alveren.weightcontrol.data.model.ObjectiveState
import com.alveren.weightcontrol.data.model.Weight
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager
import com.alveren.weightcontrol.domain.model.Date

class ObjectiveStateUseCase(
    private val objectiveActionManager: ObjectiveActionManager,
    private val getObjectiveUI: GetObjectiveUI
) {
    private fun getCurrentObjective(): Objective? = objectiveActionManager.loadObjective()
    /**
     * The date is stored even when the state stays the same. A daysLeft of -1 marks the objective
     * Failed, while 0 leaves its state as it was.
     */
    fun updateStateByDate(date: Date) {
        getCurrentObjective()?.apply {
            this.currentTime = date

            val isFailed: Boolean = getObjectiveUI.getObjectiveUI(this).daysLeft < 0

            if(isFailed) this.state = ObjectiveState.Failed

        }?.let(objectiveActionManager::saveObjective)
    }
    /**
     * A lacks of 0 already counts as Passed, so reaching the target exactly passes the objective.
     */
    fun updateStateByWeight(weight: Weight) {
        getCurrentObjective()?.apply {
            this.currentWeight = weight.weightValue

            val isPassed: Boolean = getObjectiveUI.getObjectiveUI(this).lacks <= 0

            if(isPassed) this.state = ObjectiveState.Passed

        }?.let(objectiveActionManager::saveObjective)
    }
}
