package com.alveren.weightcontrol.domain;

import com.alveren.weightcontrol.domain.model.Date;

/**
 * Anything plotted on the weight graph; the date drives sorting and bucketing.
 */
public interface WeightGraphPoint {
    Date getDate();
    float getWeightValue();
}
