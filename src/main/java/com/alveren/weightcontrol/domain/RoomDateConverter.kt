/*
 * Lets Room store a Date as its epoch-millisecond Long and rebuild a Date from that Long.
 */
package com.alveren.weightcontrol.domain

import androidx.room.TypeConverter
import com.alveren.weightcontrol.domain.model.Date

class RoomDateConverter {
    @TypeConverter
    fun fromDate(date: Date): Long = date.epochTimeMillis

    @TypeConverter
    fun toDate(epochTimeMillis: Long): Date = Date(epochTimeMillis)
}
