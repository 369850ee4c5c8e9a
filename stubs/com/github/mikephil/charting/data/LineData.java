// Stand-in for the MPAndroidChart library's LineData (com.github.mikephil.charting.data), which no
// registry here serves: the data set a LineChart draws. Own code, not the library's.
package com.github.mikephil.charting.data;

public class LineData {

    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }

    public int getEntryCount() {
        return dataSet.getEntries().size();
    }

    /** Kept only: the chart never writes the values beside the points. */
    public void setDrawValues(boolean drawValues) {
    }
}
