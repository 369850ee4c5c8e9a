/*
 * Callback without arguments that reports a value has changed.
 */
package com.alveren.weightcontrol.ui.customView;

public interface OnValueChangeListener {
    void change();
}
