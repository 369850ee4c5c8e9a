/*
 * Shared base for view models that follow all weights of the current user. subscribe opens one
 * stream from the action manager and passes each emitted list to the subclass's update. Only one
 * subscription is held: it is replaced when subscribe is called again and disposed when the view
 * model is cleared.
 */
package com.alveren.weightcontrol.ui.vm;

import androidx.lifecycle.AndroidViewModel;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.util.CurrentUser;

import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseGetAllWeightsViewModel extends AndroidViewModel {

    WeightActionManager weightActionManager;

    private Disposable changeHistoryDisposable;

    BaseGetAllWeightsViewModel(BaseApp application) {
        super(application);
        // Fills weightActionManager from the app's weight component, which subscribe needs before
        // it can run.
        application.getWeightComponent().inject(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (changeHistoryDisposable != null) changeHistoryDisposable.dispose();
    }

    public void subscribe() {
        // Disposing the earlier stream first prevents two subscriptions from both calling update.
        if (changeHistoryDisposable != null) changeHistoryDisposable.dispose();
        changeHistoryDisposable = weightActionManager
                .getWeightsByUser(CurrentUser.INSTANCE.getUserName())
                .subscribe(this::update);
    }

    abstract void update(List<Weight> weights);
}
