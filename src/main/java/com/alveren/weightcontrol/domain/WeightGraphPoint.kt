/*
 * Pairs a Date with a Float weight value for one graph point.
 */
package com.alveren.weightcontrol.domain

import com.alveren.weightcontrol.domain.model.Date

interface WeightGraphPoint {
    val date: Date
    val weightValue: Float
}
