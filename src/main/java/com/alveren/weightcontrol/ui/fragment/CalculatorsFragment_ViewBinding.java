/*
 * Connects a CalculatorsFragment to views in its inflated layout. The constructor finds the table
 * and calculators views by id, checks their types and stores them in the fragment's fields. unbind
 * clears those fields again, and it can run only once: a second call finds target already null and
 * throws IllegalStateException.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alveren.weightcontrol.R;

public class CalculatorsFragment_ViewBinding implements Unbinder {
    private CalculatorsFragment target;

    public CalculatorsFragment_ViewBinding(CalculatorsFragment target, View source) {
        this.target = target;

        target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TabLayout.class);
        target.calculators = Utils.findRequiredViewAsType(source, R.id.calculators, "field 'calculators'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalculatorsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.table = null;
        target.calculators = null;
    }
}
