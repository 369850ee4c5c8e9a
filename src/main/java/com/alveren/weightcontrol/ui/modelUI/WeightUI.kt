/*
 * Wraps a Weight for list display, reading its comment, date and value through to it. It adds a
 * selection flag plus the direction and amount of change.
 */
package com.alveren.weightcontrol.ui.modelUI

import com.alveren.weightcontrol.data.model.Weight
import com.alveren.weightcontrol.domain.model.Date
import com.alveren.weightcontrol.domain.model.WeightChange

class WeightUI(val weight: Weight) {
    val weightComment: String
        get() = weight.comment
    val weightDate: Date
        get() = weight.date
    val weightValue: Float
        get() = weight.weightValue
    var isSelect = false
    var weightChange: WeightChange = WeightChange.WeightNotChange
        private set
    var changeWeight = 0.0
        private set

    /**
     * Only this constructor sets the change fields; the primary one leaves WeightNotChange and
     * 0.0.
     */
    constructor(weight: Weight, weightChange: WeightChange, changeWeight: Double) : this(weight) {
        this.weightChange = weightChange
        this.changeWeight = changeWeight
    }
}
