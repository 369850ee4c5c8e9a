// Stand-in for the MPAndroidChart library's Highlight (com.github.mikephil.charting.highlight),
// which no registry here serves: the x and y of the entry a tap selected. Own code, not the
// library's.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;

    public Highlight(float x, float y) {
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
