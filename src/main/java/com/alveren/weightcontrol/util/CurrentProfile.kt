/*
 * Holds one process-wide mutable Profile, starting from a default-constructed one.
 */
package com.alveren.weightcontrol.util

import com.alveren.weightcontrol.data.model.Profile

object CurrentProfile {
    var currentProfile = Profile()
}
