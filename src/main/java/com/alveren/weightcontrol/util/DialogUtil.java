/*
 * Shows a message dialog from a string resource id, with a single OK button whose null listener
 * just dismisses it.
 */
package com.alveren.weightcontrol.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.alveren.weightcontrol.R;

public abstract class DialogUtil {
    public static void showInfoDialog(Activity activity, int msg) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
