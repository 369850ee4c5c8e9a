/*
 * A chart Entry at (x, y) that also carries a weight change and a date string.
 */
package com.alveren.weightcontrol.domain.model

import com.github.mikephil.charting.data.Entry

class WeightEntry(x: Float,
                  y: Float,
                  val changeWeight: Float,
                  val date: String,
                  pointWeight: Float) : Entry(x, y)
