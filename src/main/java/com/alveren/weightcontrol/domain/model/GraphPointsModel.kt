/*
 * Holds graph chart entries alongside a list of date strings.
 */
package com.alveren.weightcontrol.domain.model

import com.github.mikephil.charting.data.Entry

class GraphPointsModel(
    val points: List<Entry>,
    val pointDates: List<String>
)
