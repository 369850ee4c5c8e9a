// Stand-in for the MPAndroidChart library's XAxis (com.github.mikephil.charting.components), which
// no registry here serves: how many x labels the chart puts under the plot, their angle and their
// formatter. Own code, not the library's.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private ValueFormatter valueFormatter = new ValueFormatter();
    private float labelRotationAngle;
    private int labelCount = 6;

    /** Kept only: the chart always puts the labels at the bottom. */
    public void setPosition(XAxisPosition position) {
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Degrees, clockwise. */
    public void setLabelRotationAngle(float labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** The chart puts exactly count labels evenly from the first to the last x, as if forced. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
