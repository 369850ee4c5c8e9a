package com.alveren.weightcontrol.domain

import com.alveren.weightcontrol.domain.model.Date

/**
 * Stores Date as epoch milliseconds; toDate(fromDate(d)) rebuilds it from the same millis.
 */
class RoomDateConverter {
    fun fromDate(date: Date): Long = date.epochTimeMillis

    fun toDate(l: Long): Date = Date(l)
}
