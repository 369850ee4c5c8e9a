// Stand-in for the MPAndroidChart library's LineChart (com.github.mikephil.charting.charts), which
// no registry here serves. A plain View: it draws one data set as a smooth line with a circle on
// each point, scaled to the view, with left y labels, bottom x labels (the forced count, from the
// x axis' ValueFormatter) and the left axis' limit lines labelled below their right end; without
// data it writes the no-data text. A tap highlights the nearest entry, fills the marker through
// refreshContent and draws it there. It draws no legend, right axis or value labels, and never
// scales or drags. Own code, not the library's.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends View {

    private static final int Y_LABELS = 5;
    private static final int TEXT_COLOR = Color.DKGRAY;
    private static final int GRID_COLOR = Color.LTGRAY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ValueFormatter numberFormatter = new ValueFormatter();

    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private String noDataText = "No chart data available";
    private int noDataTextColor = Color.BLACK;
    private float extraLeft, extraTop, extraRight, extraBottom;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** The plotting area and the ranges it shows, worked out by layoutFrame. */
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Sets the data, works out both axes' ranges from it at once and drops any highlight. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        if (hasData()) {
            LineDataSet set = data.getDataSet();
            axisLeft.calculate(set.getYMin(), set.getYMax());
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Removes the data, so the no-data text shows. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public void setNoDataTextColor(int noDataTextColor) {
        this.noDataTextColor = noDataTextColor;
        invalidate();
    }

    /** Extra room in dp around the plot, on top of the room the labels need. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** Kept only: this chart never zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Kept only: this chart never drags. */
    public void setDragEnabled(boolean enabled) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /**
     * Highlights the entry nearest to the touch along x (the nearer in y on a tie), fills the
     * marker for it and redraws.
     */
    private void highlightNearest(float touchX, float touchY) {
        if (!hasData() || !layoutFrame()) return;
        Entry nearest = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (Entry e : data.getDataSet().getEntries()) {
            float dx = Math.abs(px(e.getX()) - touchX);
            float dy = Math.abs(py(e.getY()) - touchY);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                nearest = e;
                bestDx = dx;
                bestDy = dy;
            }
        }
        highlighted = nearest;
        if (marker != null) marker.refreshContent(nearest, new Highlight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            drawNoData(canvas);
            return;
        }
        if (!layoutFrame()) return;
        drawYAxes(canvas);
        drawXAxis(canvas);
        drawLimitLines(canvas);
        drawDataSet(canvas);
        drawHighlight(canvas);
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void textPaint(float textSizeDp, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(textSizeDp));
        paint.setColor(color);
    }

    private void strokePaint(float widthDp, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(widthDp));
        paint.setColor(color);
    }

    private float textHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * Works out the ranges (x from the data, y from the left axis) and the plotting area left
     * after the labels and extra offsets; false if no room is left.
     */
    private boolean layoutFrame() {
        LineDataSet set = data.getDataSet();
        xMin = set.getXMin();
        xMax = set.getXMax();
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        yMin = axisLeft.getAxisMinimum();
        yMax = axisLeft.getAxisMaximum();
        if (yMin >= yMax) {
            yMin -= 1f;
            yMax += 1f;
        }

        textPaint(axisLeft.getTextSize(), TEXT_COLOR);
        float yLabelWidth = 0;
        for (int i = 0; i < Y_LABELS; i++) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(yLabel(i)));
        }
        float yLabelHalfHeight = textHeight() / 2;
        yLabelWidth += dp(6);

        float xLabelHeight = 0;
        textPaint(xAxis.getTextSize(), TEXT_COLOR);
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float h = textHeight();
        for (float v : xLabelValues()) {
            float w = paint.measureText(xAxis.getValueFormatter().getFormattedValue(v));
            xLabelHeight = Math.max(xLabelHeight,
                    (float) (w * Math.abs(Math.sin(angle)) + h * Math.abs(Math.cos(angle))));
        }
        xLabelHeight += dp(4);

        float left = getPaddingLeft() + dp(extraLeft) + yLabelWidth;
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float top = getPaddingTop() + dp(extraTop) + yLabelHalfHeight;
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom)
                - Math.max(yLabelHalfHeight, xLabelHeight);
        content.set(left, top, right, bottom);
        return content.width() > 0 && content.height() > 0;
    }

    private float yLabelValue(int i) {
        return yMin + (yMax - yMin) * i / (Y_LABELS - 1);
    }

    private String yLabel(int i) {
        return numberFormatter.getFormattedValue(yLabelValue(i));
    }

    /** The x values that get a label: exactly labelCount, evenly from the data's first to last x. */
    private float[] xLabelValues() {
        LineDataSet set = data.getDataSet();
        float first = set.getXMin();
        float last = set.getXMax();
        int count = xAxis.getLabelCount();
        float[] values = new float[Math.max(0, count)];
        for (int i = 0; i < values.length; i++) {
            values[i] = count == 1 ? first : first + (last - first) * i / (count - 1);
        }
        return values;
    }

    private void drawNoData(Canvas canvas) {
        textPaint(12f, noDataTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2,
                paint);
    }

    /** Grid lines and left labels at Y_LABELS even steps. */
    private void drawYAxes(Canvas canvas) {
        strokePaint(0.5f, GRID_COLOR);
        for (int i = 0; i < Y_LABELS; i++) {
            float y = py(yLabelValue(i));
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        strokePaint(1f, TEXT_COLOR);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        textPaint(axisLeft.getTextSize(), TEXT_COLOR);
        paint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < Y_LABELS; i++) {
            canvas.drawText(yLabel(i), content.left - dp(4),
                    py(yLabelValue(i)) - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    /** The axis line and the labels, each centred under its x and turned by the angle. */
    private void drawXAxis(Canvas canvas) {
        float axisY = content.bottom;
        strokePaint(1f, TEXT_COLOR);
        canvas.drawLine(content.left, axisY, content.right, axisY, paint);

        textPaint(xAxis.getTextSize(), TEXT_COLOR);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float angle = xAxis.getLabelRotationAngle();
        double radians = Math.toRadians(angle);
        for (float v : xLabelValues()) {
            String text = xAxis.getValueFormatter().getFormattedValue(v);
            float w = paint.measureText(text);
            float h = fm.descent - fm.ascent;
            float rotatedHeight = (float) (w * Math.abs(Math.sin(radians)) + h * Math.abs(Math.cos(radians)));
            float x = px(v);
            float centreY = axisY + dp(4) + rotatedHeight / 2;
            canvas.save();
            canvas.rotate(angle, x, centreY);
            canvas.drawText(text, x, centreY - (fm.ascent + fm.descent) / 2, paint);
            canvas.restore();
        }
    }

    /** The left axis' limit lines inside the shown range, each labelled below its right end. */
    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (line.getLimit() < yMin || line.getLimit() > yMax) continue;
            float y = py(line.getLimit());
            strokePaint(line.getLineWidth(), line.getLineColor());
            float[] dash = line.getDash();
            paint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])},
                    dp(line.getDashPhase())));
            path.reset();
            path.moveTo(content.left, y);
            path.lineTo(content.right, y);
            canvas.drawPath(path, paint);

            textPaint(line.getTextSize(), TEXT_COLOR);
            paint.setTypeface(line.getTypeface());
            paint.setTextAlign(Paint.Align.RIGHT);
            float baseline = y + dp(line.getLineWidth()) + dp(2) - paint.getFontMetrics().ascent;
            canvas.drawText(line.getLabel(), content.right - dp(4), baseline, paint);
        }
    }

    private void drawDataSet(Canvas canvas) {
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        path.reset();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                // Level tangents at every point: the curve passes through each point without
                // overshooting it.
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            }
            prevX = x;
            prevY = y;
        }
        strokePaint(set.getLineWidth(), set.getColor());
        canvas.drawPath(path, paint);

        textPaint(9f, set.getCircleColor());
        float radius = dp(set.getCircleRadius());
        for (Entry e : entries) {
            canvas.drawCircle(px(e.getX()), py(e.getY()), radius, paint);
        }
    }

    /** Cross lines through the highlighted entry, then the marker at it. */
    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        float x = px(highlighted.getX());
        float y = py(highlighted.getY());
        strokePaint(1f, data.getDataSet().getHighLightColor());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        if (marker != null) marker.draw(canvas, x, y);
    }
}
