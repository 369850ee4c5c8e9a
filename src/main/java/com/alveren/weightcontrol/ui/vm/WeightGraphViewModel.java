/*
 * Turns the user's weights into chart points for a chosen time interval and publishes them through
 * LiveData. A new list from the base subscription and a new interval both recompute the points
 * from the cached list. The interval is the last week until it is set.
 */
package com.alveren.weightcontrol.ui.vm;

import androidx.lifecycle.MutableLiveData;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.WeightGraphManager;
import com.alveren.weightcontrol.domain.WeightGraphPoint;
import com.alveren.weightcontrol.domain.model.GraphPointsModel;
import com.alveren.weightcontrol.util.DateValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class WeightGraphViewModel extends BaseGetAllWeightsViewModel {

    WeightGraphManager graphManager;

    private MutableLiveData<GraphPointsModel> mutableLiveData = new MutableLiveData<>();
    private WeightGraphManager.TimeInterval interval = WeightGraphManager.TimeInterval.LastWeek;

    private List<Weight> weights = new ArrayList<>();

    public WeightGraphViewModel(BaseApp application) {
        super(application);
        // A second injection, after the base constructor, fills graphManager, which
        // postGraphPoints depends on.
        application.getWeightComponent().inject(this);
    }

    private void postGraphPoints(List<Weight> weights){
        // Copies the list into WeightGraphPoint elements for the manager, which requires Weight to
        // be a WeightGraphPoint.
        ArrayList<WeightGraphPoint> list = new ArrayList<>(weights);
        // postValue may be called from any thread; if several calls arrive before the main thread
        // runs, only the last value is delivered.
        mutableLiveData.postValue(graphManager.getGraphDataPoints(list, interval));
    }

    public DateValueFormatter getDateFormatter(GraphPointsModel pointsModel){
        // Uses the dates of the given model but the current interval's formatter setting, so a
        // model built under an earlier interval is formatted for the new one.
        return new DateValueFormatter(pointsModel.getPointDates(), interval.getIsFormatter());
    }

    public MutableLiveData<GraphPointsModel> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setInterval(WeightGraphManager.TimeInterval interval) {
        this.interval = interval;
        // Before the first update the cached list is empty, so this posts points for no weights.
        postGraphPoints(weights);
    }

    @Override
    void update(List<Weight> weights) {
        this.weights = weights;
        postGraphPoints(weights);
    }
}
