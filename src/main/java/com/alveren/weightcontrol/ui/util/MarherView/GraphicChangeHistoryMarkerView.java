/*
 * A chart marker that shows the touched value with the current profile's mass unit and, for
 * WeightEntry points, also the date and the weight change coloured through WeightUtil.
 * refreshContent fills the three TextViews before the marker is measured and drawn. draw then
 * shifts the marker by an amount proportional to the touch position, so it sits to the right of
 * the point near the left screen edge and ends on the point at the right edge, with the same rule
 * applied vertically.
 */
package com.alveren.weightcontrol.ui.util.MarherView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.domain.model.WeightEntry;
import com.alveren.weightcontrol.util.ColorUtilKt;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.WeightUtil;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public class GraphicChangeHistoryMarkerView extends MarkerView {

    private TextView weight;
    private TextView changeWeight;
    private TextView date;
    private int uiScreenWidth;
    private int uiScreenHeight;
    private SystemsMeasuresConverter massUtil;

    public GraphicChangeHistoryMarkerView(Context context, int layoutResource, SystemsMeasuresConverter massUtil) {
        super(context, layoutResource);
        // The screen size is read once, and draw scales posX and posY against it rather than
        // against the chart's own size.
        uiScreenWidth = getResources().getDisplayMetrics().widthPixels;
        uiScreenHeight = getResources().getDisplayMetrics().heightPixels;
        this.weight = findViewById(R.id.weight);
        this.changeWeight = findViewById(R.id.change_weight);
        this.date = findViewById(R.id.date);
        this.massUtil = massUtil;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        int markerWidth = getWidth();
        // With a screen 1000 wide and a marker 200 wide, a touch at x=250 gives 250 - 0.25*200 =
        // 200, so the marker starts 50 px left of the point; at x=1000 it ends exactly on the
        // point.
        float diffOffsetX = posX - (posX/uiScreenWidth)*markerWidth;

        int markerHeight = getHeight();
        float diffOffsetY = posY - (posY/uiScreenHeight)*markerHeight;

        canvas.translate(diffOffsetX, diffOffsetY);
        // This calls the View drawing method; the reverse translate afterwards leaves the chart's
        // canvas as it was.
        draw(canvas);
        canvas.translate(-diffOffsetX, -diffOffsetY);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof WeightEntry) {
            WeightEntry weightEntry = (WeightEntry) e;
            double changeWeightValue = weightEntry.getChangeWeight();
            int color = ColorUtilKt.getColor(getContext(), WeightUtil.getColorChangeWeight(changeWeightValue));
            date.setText(weightEntry.getDate());
            changeWeight.setText(WeightUtil.getChangeWeightStr(changeWeightValue));
            changeWeight.setTextColor(color);
        }

        // This part runs for every entry type, so the weight text is updated even when the date
        // and change fields keep their previous text.
        String massUnit = massUtil.getStringFromCurrentMassUnit(CurrentProfile
                .INSTANCE.getCurrentProfile());
        weight.setText(e.getY() + " " + massUnit + " ");

        // The superclass measures and lays out the marker, so it must run after all text is set.
        super.refreshContent(e, highlight);
    }
}
