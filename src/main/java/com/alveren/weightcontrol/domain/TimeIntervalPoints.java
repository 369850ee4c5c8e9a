/*
 * Groups the weights recorded in one chart interval with the date that opened it; the list is held
 * by reference, so callers append to it through getWeights.
 */
package com.alveren.weightcontrol.domain;

import java.time.LocalDate;
import java.util.List;

public class TimeIntervalPoints {
    private List<Float> weights;
    private LocalDate date;

    public TimeIntervalPoints(List<Float> weights, LocalDate date){
        this.weights = weights;
        this.date = date;
    }

    public LocalDate getDate(){
        return date;
    }

    public float getPointWeight(){
        float totalWeight = 0;
        for (Float weight: weights) totalWeight += weight;

        // Returns the arithmetic mean, e.g. 70 and 71 give 70.5.
        return totalWeight / weights.size();
    }

    public List<Float> getWeights() {
        return weights;
    }


}
