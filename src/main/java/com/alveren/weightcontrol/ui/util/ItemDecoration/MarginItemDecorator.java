/*
 * A RecyclerView divider decoration that takes the theme's list divider drawable and draws it
 * under each visible child, indented from the left by a fixed margin. The constructor loads the
 * drawable once, and each onDraw pass reuses it for every child.
 */
package com.alveren.weightcontrol.ui.util.ItemDecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDecorator extends DividerItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int marginLeft;

    public MarginItemDecorator(Context context, int orientation, int marginLeft) {
        super(context, orientation);

        // Reads android:listDivider from the current theme; recycle follows getDrawable because
        // the TypedArray must be returned once read.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        this.marginLeft = marginLeft;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The margin indents only the left end; for example, padding 16 and margin 72 start each
        // line at x=88, while the right end stops at the right padding.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // Each line starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
