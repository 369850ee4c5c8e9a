/*
 * Passes weight operations through to the repository. Insert, update and delete each run as a
 * Completable on the io scheduler, and the per-user list is queried on io and delivered on the
 * main thread.
 */
package com.alveren.weightcontrol.domain.actionManagers

import com.alveren.weightcontrol.data.model.Weight
import com.alveren.weightcontrol.data.repository.BaseAppRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WeightActionManager (internal val repository: BaseAppRepository) {

    /**
     * Returns before the insert runs, so the caller is not told whether it succeeded.
     */
    fun insertWeight(weight: Weight) {
        Completable.fromAction{
            repository.insert(weight)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Each call builds a new stream; the subscriber receives lists on the main thread and must
     * dispose of its subscription.
     */
    fun getWeightsByUser(userName: String): Observable<List<Weight>> = repository.getByUser(userName)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun updateWeight(weight: Weight) {
        Completable.fromAction{
            repository.update(weight)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    fun deleteWeight(weight: Weight) {
        Completable.fromAction{
            repository.delete(weight)
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
