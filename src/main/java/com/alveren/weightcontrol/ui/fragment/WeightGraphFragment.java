/*
 * Draws the weight history as a line chart, shows the objective weight as a dashed limit line, and
 * lets a spinner pick the time interval. onCreateView binds views, injects dependencies and posts
 * the chart and spinner setup. onStart observes the graph view model and resubscribes it, and each
 * emitted GraphPointsModel goes to showGraphics. When there is more than one point, drawGraphics
 * sets the data and then showLimitLine fits the left axis around the objective loaded from
 * ObjectiveActionManager. User changes and spinner selections both go back through the model to
 * that same observer.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.domain.WeightGraphManager.TimeInterval;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.model.GraphPointsModel;
import com.alveren.weightcontrol.ui.util.MarherView.GraphicChangeHistoryMarkerView;
import com.alveren.weightcontrol.ui.vm.WeightGraphViewModel;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.ColorUtilKt;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.OnCurrentUserChangeListener;
import com.alveren.weightcontrol.util.WeightUtil;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeightGraphFragment extends Fragment implements OnCurrentUserChangeListener {
	
	@Inject
	SystemsMeasuresConverter massUtil;
	
	@Inject
	WeightGraphViewModel model;
	
	@Inject
	ObjectiveActionManager objectiveActionManager;
	
	@BindView(R.id.chart)
	LineChart graph;
	
	@BindView(R.id.spinner)
	Spinner spinner;
	
	/**
	 * setData recalculates the axes before showLimitLine reads them. Resetting the minimum and
	 * maximum drops any bound fixed earlier by showLimitLine.
	 */
	private void drawGraphics(GraphPointsModel graphPointsModel, List<Entry> entryList) {
		// The formatter is taken from the model for this points set, so X labels are rebuilt on
		// every draw.
		graph.getXAxis().setValueFormatter(model.getDateFormatter(graphPointsModel));
		LineDataSet lineDataSet = getLineDataSet(entryList);
		graph.setData(getLineData(lineDataSet));
		graph.getAxisLeft().resetAxisMinimum();
		graph.getAxisLeft().resetAxisMaximum();
		showLimitLine();
	}
	
	/**
	 * The line sits at the objective converted to the profile's mass unit, while the label text is
	 * built by WeightUtil from the raw objective weight; dashes are 30 long with 8 gaps and no
	 * phase offset.
	 */
	private LimitLine getLimitLine(Objective objective) {
		String label = getString(R.string.objective) + " " + WeightUtil.getWeightStr(massUtil,
				" ", objective.getObjectiveWeight());
		LimitLine limitLine;
		
		float y = getObjectiveWeight(objective);
		
		limitLine = new LimitLine(y, label);
		limitLine.setLineWidth(2f);
		limitLine.enableDashedLine(30f, 8f, 0f);

		limitLine.setLineColor(ColorUtilKt.getColor(getContext(), R.color.lite_green));
		limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
		limitLine.setTextSize(10f);
		limitLine.setTypeface(Typeface.DEFAULT);
		
		return limitLine;
	}
	
	/**
	 * Values are not printed next to points; the marker view set in settingsLineChart shows them
	 * when a point is highlighted.
	 */
	private LineData getLineData(LineDataSet lineDataSet) {
		LineData lineData = new LineData(lineDataSet);
		lineData.setDrawValues(false);
		return lineData;
	}
	
	/**
	 * The empty label goes unseen because the legend is disabled in settingsLineChart;
	 * CUBIC_BEZIER smooths the line between points.
	 */
	private LineDataSet getLineDataSet(List<Entry> entryList) {
		LineDataSet lineDataSet = new LineDataSet(entryList, "");
		lineDataSet.setColor(ColorUtilKt.getColor(getContext(), R.color.darkGreen));
		lineDataSet.setCircleColor(ColorUtilKt.getColor(getContext(), R.color.darkGreen));
		lineDataSet.setCircleRadius(3f);
		lineDataSet.setColor(ColorUtilKt.getColor(getContext(), R.color.darkGreen));
		lineDataSet.setLineWidth(2);
		lineDataSet.setHighLightColor(ColorUtilKt.getColor(getContext(), R.color.green));
		lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		return lineDataSet;
	}
	
	/**
	 * Shared by the limit-line position and the axis fitting in showLimitLine, so both use the
	 * same converted value.
	 */
	private float getObjectiveWeight(Objective objective) {
		return massUtil.convertToMassUnit(objective.getObjectiveWeight(), CurrentProfile.INSTANCE.getCurrentProfile()).floatValue();
	}
	
	/**
	 * Only resubscribes; the observer attached in onStart receives the new user's points.
	 */
	@Override
	public void onChange(User user) {
		model.subscribe();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// setHasOptionsMenu in onCreateView is what makes this callback run.
		inflater.inflate(R.menu.weight_action_create_menu, menu);
	}
	

	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
											@Nullable ViewGroup container, @Nullable Bundle
													 savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_weight_graph, container, false);
		ButterKnife.bind(this, view);
		setHasOptionsMenu(true);
		// Injection runs here, not in onCreate, and still comes before the posted setup and before
		// onStart, which both need the injected fields.
		ApplicationUtil.getBaseApplication(getActivity()).getWeightComponent().inject(this);
		// post queues the setup on the view's message queue, so it runs after this method has
		// returned the view.
		graph.post(this::settingsLineChart);
		spinner.post(this::settingsSpinner);
		return view;
	}
	
	private void settingsLineChart() {
		// Scaling and dragging are off, so the chart always shows the whole selected interval; the
		// right axis, legend and description are hidden, leaving the left axis as the one the
		// objective line is fitted to.
		graph.getXAxis().setLabelRotationAngle(45f);
		graph.setScaleEnabled(false);
		graph.setNoDataTextColor(ColorUtilKt.getColor(getContext(), R.color.darkGreen));
		graph.setDragEnabled(false);
		Legend legend = graph.getLegend();
		legend.setEnabled(false);
		
		YAxis yAxis = graph.getAxisRight();
		yAxis.setEnabled(false);
		
		Description description = graph.getDescription();
		description.setEnabled(false);
		
		XAxis xAxis = graph.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextSize(10f);
		GraphicChangeHistoryMarkerView markerView = new GraphicChangeHistoryMarkerView(getActivity(), R.layout
				.graphic_weight_marher, massUtil);
		graph.setMarker(markerView);
		// Extra offsets are 10 on the left and 25 on the right, with none on the top or bottom.
		graph.setExtraOffsets(10, 0, 25, 0);
		graph.setNoDataText(getString(R.string.no_data_graph));
	}
	
	private void settingsSpinner() {
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long
					id) {
				// The spinner position is mapped through TimeInterval.getById, so the spinner
				// entries must follow the order of the interval ids.
				model.setInterval(TimeInterval.getById(position));
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			
			}
		});
	}
	
	/**
	 * A copy of the points is used, and the label count is forced to the point count so each point
	 * gets one X label, e.g. 5 points give 5 labels.
	 */
	private void showGraphics(GraphPointsModel graphPointsModel) {
		List<Entry> entryList = new ArrayList<>(graphPointsModel.getPoints());
		graph.getXAxis().setLabelCount(entryList.size(), true);
		
		// One point is treated like no data: the chart is cleared and shows the no-data text set
		// in settingsLineChart, and invalidate redraws it in both cases.
		if (entryList.size() > 1) {
			drawGraphics(graphPointsModel, entryList);
		} else {
			graph.clear();
		}
		
		graph.invalidate();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		CurrentUser.INSTANCE.addOnCurrentUserChangeListener(this);
		// The observer is tied to the view lifecycle, so it detaches when the view is destroyed;
		// it is attached before subscribe so it is already in place when the model publishes.
		model.getMutableLiveData().observe(getViewLifecycleOwner(), this::showGraphics);
		model.subscribe();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Removing the listener here means user changes while stopped are not seen; the subscribe
		// call in onStart picks up the current user again.
		CurrentUser.INSTANCE.removeOnCurrentUserChangeListener(this);
	}
	
	/**
	 * Old limit lines are removed first so repeated draws do not stack them. The axis is only
	 * widened: if the auto range is 70 to 80 and the objective is 65, the minimum becomes 64 and
	 * the maximum stays 80; with an objective of 85 the maximum becomes 85 and the minimum stays
	 * 70. With no objective the auto range is kept.
	 */
	private void showLimitLine() {
		graph.getAxisLeft().removeAllLimitLines();
		Objective objective = objectiveActionManager.loadObjective();
		if (objective != null) {
			graph.getAxisLeft().addLimitLine(getLimitLine(objective));
			float objectiveWeight = getObjectiveWeight(objective);
			if (objectiveWeight > graph.getAxisLeft().getAxisMaximum()) {
				graph.getAxisLeft().setAxisMaximum(objectiveWeight);
			}
			if (graph.getAxisLeft().getAxisMinimum() > objectiveWeight - 1) {
				graph.getAxisLeft().setAxisMinimum(objectiveWeight - 1);
			}
		}
	}
}
