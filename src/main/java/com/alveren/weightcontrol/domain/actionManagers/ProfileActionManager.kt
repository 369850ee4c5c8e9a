/*
 * Loads and saves the profile under a key made of a fixed prefix plus CurrentUser's name, and
 * publishes each loaded profile to CurrentProfile.
 */
package com.alveren.weightcontrol.domain.actionManagers

import com.alveren.weightcontrol.data.datasource.JsonSharedPreferences
import com.alveren.weightcontrol.data.model.Profile
import com.alveren.weightcontrol.util.CurrentProfile
import com.alveren.weightcontrol.util.CurrentUser
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasures

import java.util.Locale

class ProfileActionManager(
    private val sharedPreferences: JsonSharedPreferences
) {
    /**
     * When nothing is stored, a new Profile is returned, switched to Imperial when the default
     * locale's country is US; this fallback is not saved here. Either result becomes
     * CurrentProfile.currentProfile, so every call replaces the shared profile.
     */
    fun loadProfile(): Profile =
            (sharedPreferences.loadObject("00006" + CurrentUser.getUserName() , Profile::class.java)
                ?: Profile().also {
                    if (Locale.getDefault().country == "US") {
                        it.systemMeasures = SystemsMeasures.Imperial
                    }
                }).also { _profile ->
                    CurrentProfile.currentProfile = _profile
            }
    fun saveProfile(profile: Profile?) {
        sharedPreferences.saveObject("00006" + CurrentUser.getUserName() , profile )
    }
}
