/*
 * Repository-backed operations on weight entries: deleting a batch in the background, and a static
 * in-place date sort that the graph code relies on for ascending order.
 */
package com.alveren.weightcontrol.domain;

import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.ui.modelUI.WeightUI;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class WeightUseCase {
    BaseAppRepository repository;

    public WeightUseCase(BaseAppRepository repository){
        this.repository = repository;
    }

    public void deleteChanges(List<? extends WeightUI> weightForDeleted){
        if (weightForDeleted != null){
            // Unwraps each display item to the underlying weight record that the repository
            // deletes.
            List forDeleted = weightForDeleted.stream().map(weightUI -> weightUI.getWeight()).collect(Collectors.toList());
            // Runs the delete on the io scheduler and returns without waiting; a null list does
            // nothing.
            Completable.fromAction(() -> repository.delete(forDeleted))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public static void sortByDate(List<? extends WeightGraphPoint> weights) {
        // Sorts in place, ascending by epoch milliseconds; one date object compared with itself
        // short-circuits to 0.
        Collections.sort(weights, (weight, otherWeight) -> {
            if (weight.getDate() == otherWeight.getDate()){
                return 0;
            }

            return Long.compare(weight.getDate().getEpochTimeMillis(), otherWeight.getDate().getEpochTimeMillis());
        });
    }

}
