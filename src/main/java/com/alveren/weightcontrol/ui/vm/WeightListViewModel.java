/*
 * Builds list rows for the user's weights. The entries are sorted by date, each is paired with its
 * change from the previous entry, and the rows are reversed, filtered and posted to LiveData. The
 * last raw list is cached, so a filter change rebuilds the rows without a new query.
 */
package com.alveren.weightcontrol.ui.vm;

import androidx.lifecycle.MutableLiveData;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.WeightFilter;
import com.alveren.weightcontrol.domain.WeightUseCase;
import com.alveren.weightcontrol.domain.model.WeightChange;
import com.alveren.weightcontrol.ui.modelUI.WeightUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeightListViewModel extends BaseGetAllWeightsViewModel {

    private MutableLiveData<List<WeightUI>> mutableLiveData = new MutableLiveData<>();
    private WeightFilter weightFilter = WeightFilter.ShowAll;

    private List<Weight> weights = new ArrayList<>();

    public WeightListViewModel(BaseApp application) {
        super(application);
    }

    private List<WeightUI> convertChangeHistoryModelToUI(List<Weight> changeHistory){

        // Sorts the same list object that update caches in weights; the differences below rely on
        // this date order.
        WeightUseCase.sortByDate(changeHistory);

        List<WeightUI> list = new ArrayList<>();
        if (changeHistory.size() > 0) {
            // The first entry has no predecessor, so it uses the WeightUI constructor without
            // change data.
            list.add(new WeightUI(changeHistory.get(0)));
            for (int i = 1; i < changeHistory.size(); i++) {

                Weight currentChange = changeHistory.get(i);
                Weight prevChange = changeHistory.get(i - 1);
                // Double.compare supplies the sign that picks the change kind; for example, 80.5
                // after 81.0 gives a negative comparison and a changeWeight of -0.5.
                WeightChange change = WeightChange
                        .getByChange(Double.compare(currentChange.getWeightValue(), prevChange.getWeightValue()));
                double changeWeight = currentChange.getWeightValue() - prevChange.getWeightValue();

                list.add(new WeightUI(changeHistory.get(i), change, changeWeight));
            }
        }
        // Reversing after the differences are computed keeps each row's change measured against
        // the entry before it in date order.
        Collections.reverse(list);

        // Filtering comes last, so hidden entries still act as predecessors, and a shown row's
        // change may be measured against a row the filter removed.
        return weightFilter.filter(list);
    }

    public MutableLiveData<List<WeightUI>> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setWeightFilter(WeightFilter weightFilter) {
        // Setting the filter that is already active does nothing, which avoids a rebuild and a
        // repeated post.
        if (weightFilter != this.weightFilter) {
            this.weightFilter = weightFilter;
            // Rebuilds from the cached list; before the first update this posts an empty list.
            update(weights);
        }
    }

    @Override
    void update(List<Weight> weights) {
        this.weights = weights;
        mutableLiveData.postValue(convertChangeHistoryModelToUI(weights));
    }
}
