/*
 * Three directions of weight change, each tied to the integer 1, −1 or 0; getByChange scans
 * values() for a matching integer and throws RuntimeException for any other number.
 */
package com.alveren.weightcontrol.domain.model;

public enum WeightChange {
    WeightGrowing (1),
    WeightDecreases (-1),
    WeightNotChange(0);

    int change;

    WeightChange(int change) {
        this.change = change;
    }

    public static WeightChange getByChange(int change) {
        for (WeightChange weightChange: WeightChange.values()) {
            if (weightChange.change == change) {
                return weightChange;
            }
        }
        throw new RuntimeException("Can not get item by enum WeightChange by change = " + change);
    }
}
