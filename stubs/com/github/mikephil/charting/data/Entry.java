// Stand-in for the MPAndroidChart library's Entry (com.github.mikephil.charting.data), which no
// registry here serves: one chart point with an x and a y value. Own code, not the library's.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
