/*
 * Stores a moment as epoch milliseconds and converts it to and from java.time values in the system
 * default zone, which is read anew at each call. The secondary constructors turn a LocalDate,
 * taken at the start of that day, or a LocalDateTime into milliseconds. The properties convert
 * back and format a medium-length localized date.
 */
package com.alveren.weightcontrol.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * An instant in epoch milliseconds, read in the system default time zone. Two dates are equal
 * when their milliseconds are.
 */
@Parcelize
data class Date(val epochTimeMillis: Long) : Parcelable {
    constructor(localDate: LocalDate) :
            this(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

    constructor(localDateTime: LocalDateTime) :
            this(localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

    val asLocalDateTime: LocalDateTime
        get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(epochTimeMillis), ZoneId.systemDefault())

    val asLocalDate: LocalDate
        get() = asLocalDateTime.toLocalDate()

    val mediumString: String
        get() = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(asLocalDate)
}
