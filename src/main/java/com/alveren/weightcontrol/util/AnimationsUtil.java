package com.alveren.weightcontrol.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public abstract class AnimationsUtil {

    private static final long DURATION = 300;

    /**
     * isExpanded is the state before the toggle: an expanded arrow turns back, a closed one turns
     * over.
     */
    public static void toggleArrow(ImageView arrow, boolean isExpanded) {
        arrow.animate().setDuration(DURATION).rotation(isExpanded ? 0 : 180);
    }

    /**
     * Shows the view and grows it from zero to its measured height.
     */
    public static void expand(View view) {
        View parent = (View) view.getParent();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, targetHeight, () -> setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shrinks the view to zero height and then hides it.
     */
    public static void collapse(View view) {
        animateHeight(view, view.getHeight(), 0, () -> {
            view.setVisibility(View.GONE);
            setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    /**
     * Slides the view up from below its parent into its place.
     */
    public static void moveUp(View view, @Nullable Animator.AnimatorListener listener) {
        view.setTranslationY(getDistance(view));
        view.animate().translationY(0).setDuration(DURATION).setListener(listener);
    }

    /**
     * Slides the view down out of its parent; listener is told when the slide ends.
     */
    public static void moveDown(View view, @Nullable Animator.AnimatorListener listener) {
        view.animate().translationY(getDistance(view)).setDuration(DURATION).setListener(listener);
    }

    private static int getDistance(View view) {
        View parent = (View) view.getParent();
        return parent != null ? parent.getHeight() : view.getHeight();
    }

    /**
     * Animates the view's height from one value to another and runs atEnd when done.
     */
    private static void animateHeight(View view, int from, int to, Runnable atEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> setHeight(view, (int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                atEnd.run();
            }
        });
        animator.setDuration(DURATION);
        animator.start();
    }

    private static void setHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
