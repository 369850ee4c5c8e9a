// Stand-in for the MPAndroidChart library's YAxis (com.github.mikephil.charting.components), which
// no registry here serves: the value range of the chart (taken from the data unless set) and its
// limit lines. Own code, not the library's.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends ComponentBase {

    private float dataMinimum;
    private float dataMaximum;
    private boolean customMinimum;
    private boolean customMaximum;
    private float minimum;
    private float maximum;
    private final List<LimitLine> limitLines = new ArrayList<>();

    /** Called by the chart whenever it gets new data. */
    public void calculate(float dataMinimum, float dataMaximum) {
        this.dataMinimum = dataMinimum;
        this.dataMaximum = dataMaximum;
    }

    public float getAxisMinimum() {
        return customMinimum ? minimum : dataMinimum;
    }

    public float getAxisMaximum() {
        return customMaximum ? maximum : dataMaximum;
    }

    /** Fixes the bottom of the axis until resetAxisMinimum. */
    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
        customMinimum = true;
    }

    /** Fixes the top of the axis until resetAxisMaximum. */
    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
        customMaximum = true;
    }

    public void resetAxisMinimum() {
        customMinimum = false;
    }

    public void resetAxisMaximum() {
        customMaximum = false;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
