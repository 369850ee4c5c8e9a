/*
 * Turns a held press into repeated clicks on the main thread. ACTION_DOWN records the view, clicks
 * once and schedules the repeat runnable. Each run re-posts itself and clicks again while
 * touchedView is set, and up or cancel removes the pending run and clears the view. With intervals
 * 400 and 100, clicks fall at 0, 400, 500 and 600 ms, and so on.
 */
package com.alveren.weightcontrol.util;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that clicks once on press and, while the view is held, clicks again after
 * initialInterval and then every normalInterval milliseconds until release.
 */
public class RepeatListener implements View.OnTouchListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private View touchedView;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (touchedView != null) {
                handler.postDelayed(this, normalInterval);
                clickListener.onClick(touchedView);
            }
        }
    };

    public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing any pending run first stops a second ACTION_DOWN from starting a second
                // chain beside the first.
                handler.removeCallbacks(repeat);
                touchedView = view;
                view.setPressed(true);
                handler.postDelayed(repeat, initialInterval);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                view.setPressed(false);
                touchedView = null;
                return true;
        }
        // Other actions, such as moves, are not consumed and do not stop the repeat.
        return false;
    }
}
