/*
 * Sets up a RecyclerView whose items snap into place, reads and highlights the snapped item, and
 * scrolls a chosen position into the snap spot. installationRecyclerView wires the layout manager,
 * snap helper, adapter and scroll listener, then hands off to toTargetPosition. toTargetPosition
 * jumps to the item and, on a later frame, corrects the offset by the snap distance. The readers
 * assume the snapped view is a TextView. setSelectColor needs the caller to pass back the
 * previously highlighted view so it can be reset.
 */
package com.alveren.weightcontrol.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.alveren.weightcontrol.R;

public class SnapRecyclerUtil {


    public int getCenterTextViewValue(SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager) {
        // The text must be a whole number: "12.5" or an empty label ends in the RuntimeException
        // below.
        String str = ((TextView) getCenterView(snapHelper, layoutManager)).getText().toString();
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            throw new RuntimeException("Cannot convert central TextView text to number");
        }
    }

    public View getCenterView(SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager) {
        // The snap helper may find no view, which is why setSelectColor checks the result for
        // null.
        return snapHelper.findSnapView(layoutManager);
    }

    public void installationRecyclerView(RecyclerView recyclerView, SnapHelper snapHelper, LinearLayoutManager layoutManager,
                                         RecyclerView.Adapter adapter, RecyclerView.OnScrollListener scrollListener, int targetPosition) {
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // Runs last, after the adapter is set, so the target position exists when the scroll is
        // requested.
        toTargetPosition(layoutManager, snapHelper, recyclerView, targetPosition);
    }

    public void setSelectColor(TextView lastCenterView, LinearSnapHelper snapHelper, RecyclerView.LayoutManager layoutManager, Context context) {
        TextView textView = (TextView) getCenterView(snapHelper, layoutManager);
        // The old highlight is reset before the new one is coloured, so if both are the same view
        // it still ends up green.
        if (lastCenterView != null) lastCenterView.setTextColor(Color.BLACK);
        int centerColor = ColorUtilKt.getColor(context, R.color.lite_green);
        if (textView != null) {
            textView.setTextColor(centerColor);
        }
    }

    public void toTargetPosition(LinearLayoutManager layoutManager, SnapHelper snapHelper, RecyclerView recyclerView, int targetPosition) {
        // This only brings the item into view, typically against an edge rather than at the snap
        // point; the posted call then measures and scrolls the remaining gap.
        layoutManager.scrollToPosition(targetPosition);
        recyclerView.post(() -> scrollToPosition(layoutManager, snapHelper, recyclerView, targetPosition));
    }

    /**
     * Waits for a layout still to come, which would undo a distance measured now. Skips when the
     * target is not laid out, or when it is already aligned with a zero distance on both axes.
     */
    private void scrollToPosition(LinearLayoutManager layoutManager, SnapHelper snapHelper, RecyclerView recyclerView, int targetPosition) {
        if (recyclerView.isLayoutRequested()) {
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removes itself first so each wait reacts to a single layout pass, not every
                    // later one.
                    recyclerView.removeOnLayoutChangeListener(this);
                    // Posting re-enters the check on the next frame, so a further pending layout
                    // makes it wait again instead of measuring too early.
                    recyclerView.post(() -> scrollToPosition(layoutManager, snapHelper, recyclerView, targetPosition));
                }
            });
            return;
        }
        View targetView = layoutManager.findViewByPosition(targetPosition);
        if (targetView != null) {
            // The array holds the x and y offsets; a target whose snap point sits 40px right of
            // the container's gives {40, 0} and scrollBy(40, 0).
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
            if (distance[0] != 0 || distance[1] != 0) {
                recyclerView.scrollBy(distance[0], distance[1]);
            }
        }
    }


}
