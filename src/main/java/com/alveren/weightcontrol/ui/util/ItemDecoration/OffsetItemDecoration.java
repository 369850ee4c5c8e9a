/*
 * Insets the first and last items of a RecyclerView so that each can sit centred: the first gets a
 * left inset and the last a right inset of half the parent width minus half the item width. The
 * last width seen for each is cached, so a changed width triggers another offset pass.
 */
package com.alveren.weightcontrol.ui.util.ItemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OffsetItemDecoration extends RecyclerView.ItemDecoration {

    private int firstViewWidth = -1;
    private int lastViewWidth = -1;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildLayoutPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();

        if (position == 0) {
            if (view.getWidth() != firstViewWidth) {
                // The inset uses the width known now, which may change once the item is measured;
                // posting invalidateItemDecorations reruns the offsets after this layout, and the
                // reruns stop once the width matches the cache.
                parent.post(parent::invalidateItemDecorations);
            }
            firstViewWidth = view.getWidth();
            // For example, a parent 1080 wide and an item 200 wide give 540 - 100 = 440.
            outRect.left = parent.getWidth() / 2 - view.getWidth() / 2;
        } else if (position == lm.getItemCount() - 1) {
            if (view.getWidth() != lastViewWidth) {
                parent.post(parent::invalidateItemDecorations);
            }
            lastViewWidth = view.getWidth();
            outRect.right = parent.getWidth() / 2 - view.getWidth() / 2;
        }
    }
}
