/*
 * Looks up the chart and the spinner by id in the inflated view and stores them in
 * WeightGraphFragment's fields. findRequiredViewAsType fails when a view is missing or has another
 * type, and unbind releases nothing.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alveren.weightcontrol.R;

public class WeightGraphFragment_ViewBinding implements Unbinder {
	public WeightGraphFragment_ViewBinding(WeightGraphFragment target, View source) {
		target.graph = Utils.findRequiredViewAsType(source, R.id.chart, "field 'graph'", LineChart.class);
		target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
	}

	@Override
	public void unbind() {
	}
}
