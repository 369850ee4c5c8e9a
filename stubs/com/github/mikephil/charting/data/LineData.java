// Stand-in for the MPAndroidChart library's LineData (com.github.mikephil.charting.data), which no
// registry here serves: the data set a LineChart draws, and whether its values are written beside
// the points. Own code, not the library's.
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet dataSet;
    private boolean drawValues = true;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet.getEntries().size();
    }

    /** When true the chart writes each point's y value above it. */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValues() {
        return drawValues;
    }
}
