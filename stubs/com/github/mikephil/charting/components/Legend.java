// Stand-in for the MPAndroidChart library's Legend (com.github.mikephil.charting.components), which
// no registry here serves: when enabled, the chart draws the data set's colour and label below the
// plot. Own code, not the library's.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
