package com.alveren.weightcontrol.ui.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the item whose centre is nearest the centre of the horizontal RecyclerView, so the chosen
 * value sits in the middle of the list.
 */
public class CenterSnapHelper extends LinearSnapHelper {

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int center = getParentCenter(layoutManager);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(getChildCenter(child) - center);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        return new int[]{getChildCenter(targetView) - getParentCenter(layoutManager), 0};
    }

    private int getParentCenter(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.getPaddingLeft()
                + (layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight()) / 2;
    }

    /**
     * Uses the item's own bounds, not the decorated ones, so the wide offsets OffsetItemDecoration
     * puts before the first and after the last item do not move their centres.
     */
    private int getChildCenter(View child) {
        return (child.getLeft() + child.getRight()) / 2;
    }
}
