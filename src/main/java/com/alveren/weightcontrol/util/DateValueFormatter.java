/*
 * Supplies chart axis labels by using each axis value as an index into a list of date strings.
 */
package com.alveren.weightcontrol.util;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class DateValueFormatter extends ValueFormatter {

    private List<String> dates;

    private boolean needed;

    public DateValueFormatter(List<String> dates, boolean needed) {
        this.dates = dates;
        this.needed = needed;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value >= dates.size() || value < 0 || !needed) {
            return "";
        } else {
            // The cast truncates toward zero, so an axis value of 2.7 shows dates.get(2).
            return dates.get((int) value);
        }
    }
}
