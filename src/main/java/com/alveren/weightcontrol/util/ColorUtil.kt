/*
 * Resolves a color resource id to a color value through ContextCompat.
 */
package com.alveren.weightcontrol.util

import android.content.Context
import androidx.core.content.ContextCompat

fun getColor(context: Context, idResColor: Int): Int {
    return ContextCompat.getColor(context, idResColor)
}
