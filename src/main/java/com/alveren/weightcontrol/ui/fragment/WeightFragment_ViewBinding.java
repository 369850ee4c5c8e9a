/*
 * Looks up the pager and the tab layout by id in the inflated view and stores them in
 * WeightFragment's fields. findRequiredViewAsType fails when a view is missing or has another
 * type, and unbind releases nothing.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alveren.weightcontrol.R;

public class WeightFragment_ViewBinding implements Unbinder {
	public WeightFragment_ViewBinding(WeightFragment target, View source) {
		target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", ViewPager.class);
		target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TabLayout.class);
	}

	@Override
	public void unbind() {
	}
}
