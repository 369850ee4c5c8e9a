/*
 * Parcelable record of a weight goal: start, current and target weights, three dates, a flag for
 * whether finalTime applies, and a state defaulting to InProgress.
 */
package com.alveren.weightcontrol.data.model

import android.os.Parcelable
import com.alveren.weightcontrol.domain.model.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
open class Objective(
    private val id:Long = 0,
    var isHaveFinalTime:Boolean = false,
    var objectiveWeight : Float = 0f,
    var currentWeight:Float = 0f,
    var startWeight : Float = 0f,
    var finalTime: Date = Date(0L),
    var startTime: Date = Date(0L),
    var currentTime:Date = Date(0L),
    var state: ObjectiveState = ObjectiveState.InProgress
):Parcelable
