// Stand-in for the MPAndroidChart library's ComponentBase (com.github.mikephil.charting.components),
// which no registry here serves: what every chart part shares — text size and typeface. Own code,
// not the library's.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {

    private float textSize = 10f;
    private Typeface typeface;

    /** Kept only: the app switches off just the parts this chart never draws. */
    public void setEnabled(boolean enabled) {
    }

    /** Size in dp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Null means the default typeface. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
