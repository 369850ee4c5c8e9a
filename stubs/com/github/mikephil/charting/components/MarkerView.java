// Stand-in for the MPAndroidChart library's MarkerView (com.github.mikephil.charting.components),
// which no registry here serves: a view inflated from a layout that the chart fills with
// refreshContent for the tapped entry and then draws at the entry's position. Own code, not the
// library's.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Subclasses fill their views for the entry and then call this, which measures and lays out
     * the marker at its wrapped size so getWidth and getHeight are known when it is drawn.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker with its top left corner at the entry's position (posX, posY in pixels). */
    public void draw(Canvas canvas, float posX, float posY) {
        canvas.translate(posX, posY);
        draw(canvas);
        canvas.translate(-posX, -posY);
    }
}
