package com.alveren.weightcontrol.ui.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Tracks the onTouch event, so that onItemSelected only reacts when it is called after onTouch.
 */

public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener,
        View.OnTouchListener{

    boolean userSelect = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        userSelect = true;
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (userSelect) {
            userSelect = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
