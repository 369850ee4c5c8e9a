// Stand-in for the MPAndroidChart library's ValueFormatter (com.github.mikephil.charting.formatter),
// which no registry here serves: turns an axis or point value into its label. Subclasses override
// getFormattedValue. Own code, not the library's.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class ValueFormatter {

    /** By default one decimal, for example 80.25 gives "80.3" (in the default locale). */
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
