/*
 * Parcelable user profile whose fields are data-binding observables, so bound views follow changes
 * to sex, age and height; defaults are metric, male, 18 and 175.0.
 */
package com.alveren.weightcontrol.data.model

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableInt
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures
import kotlinx.android.parcel.Parcelize

@Parcelize
class Profile(
    var systemMeasures: SystemsMeasures  = SystemsMeasures.Metric,
    val isMan:ObservableBoolean = ObservableBoolean(true),
    val age:ObservableInt = ObservableInt(18),
    val height: ObservableDouble = ObservableDouble(175.0) ): Parcelable {

    /**
     * Copies current values into a fresh Profile's own new observables instead of sharing
     * instances, so edits to the copy don't reach this profile's observers.
     */
    fun clone() : Profile {
        val profile = Profile()
        profile.systemMeasures = this.systemMeasures
        profile.age.set(this.age.get())
        profile.height.set(this.height.get())
        profile.isMan.set(this.isMan.get())
        return profile
    }
}
