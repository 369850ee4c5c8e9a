/*
 * Shows the user's current weight objective and lets them create or delete it. On view creation it
 * subscribes to the current user's weights, and each emission keeps the newest weight, reloads the
 * stored objective and slides the objective panel up. A new objective comes back from
 * CreateObjectiveActivity through onActivityResult, where it is saved and shown. A passed or
 * failed objective is reported in a dialog and then cleared. While started, the fragment listens
 * for user changes and subscribes to the new user's weights.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Objective;
import com.alveren.weightcontrol.data.model.ObjectiveState;
import com.alveren.weightcontrol.data.model.User;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.databinding.FragmentObjectiveBinding;
import com.alveren.weightcontrol.domain.GetObjectiveUI;
import com.alveren.weightcontrol.domain.actionManagers.ObjectiveActionManager;
import com.alveren.weightcontrol.domain.actionManagers.WeightActionManager;
import com.alveren.weightcontrol.ui.activity.CreateObjectiveActivity;
import com.alveren.weightcontrol.ui.modelUI.ObjectiveUI;
import com.alveren.weightcontrol.util.AnimationsUtil;
import com.alveren.weightcontrol.util.ApplicationUtil;
import com.alveren.weightcontrol.util.CurrentProfile;
import com.alveren.weightcontrol.util.CurrentUser;
import com.alveren.weightcontrol.util.DialogUtil;
import com.alveren.weightcontrol.util.OnCurrentUserChangeListener;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import io.reactivex.disposables.Disposable;

public class ObjectiveFragment extends Fragment implements OnCurrentUserChangeListener {

    ObjectiveActionManager objectiveActionManager;

    WeightActionManager weightActionManager;

    GetObjectiveUI getObjectiveUI;

    SystemsMeasuresConverter massUtil;

    @BindView(R.id.create)
    TextView create;
    @BindView(R.id.not_objective_message)
    LinearLayout notObjectiveMessage;
    @BindView(R.id.currentObjective)
    LinearLayout currentObjective;
    @BindView(R.id.objectiveTime)
    LinearLayout objectiveTime;
    @BindView(R.id.delete)
    Button delete;

    /**
     * Holds the last element of the latest weights list. It stays null until an emission contains
     * at least one weight, and an empty list keeps the previous value.
     */
    private Weight currentWeight;
    private Disposable changeHistoryDisposable;
    private FragmentObjectiveBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_objective, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        ApplicationUtil.getBaseApplication(getActivity()).getWeightComponent().inject(this);

        create.setOnClickListener(l -> {
            // An objective needs a current weight, so with no recorded weight an info dialog is
            // shown and the create screen is not opened.
            if(currentWeight == null){
                DialogUtil.showInfoDialog(getActivity(), R.string.havent_weight_info);
                return;
            }

            startObjectiveActivity();
        });

        // The panel is animated down first, and the objective is cleared only in onAnimationEnd,
        // so storage and visibility change after the slide has finished.
        delete.setOnClickListener(l -> AnimationsUtil.moveDown(currentObjective, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clearCurrentObjective();
            }
        }));

        // Every emission, not only the first, refreshes currentWeight and redraws the objective
        // panel.
        changeHistoryDisposable = weightActionManager.getWeightsByUser(CurrentUser.INSTANCE.getUserName())
                .subscribe(weights -> {
                    if(weights.size()>0)
                        currentWeight = weights.get(weights.size()-1);
                    showCurrentObjective();
                    AnimationsUtil.moveUp(currentObjective, null);
                });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the request that startObjectiveActivity starts (request code 1) with
        // RESULT_OK are handled. A cancelled result leaves the stored objective unchanged.
        if(resultCode != Activity.RESULT_OK || requestCode != 1) return;

        // The created Objective is read as a Parcelable extra under the key "00005", the key the
        // result Intent carries it under.
        Objective objective = data.getParcelableExtra("00005");

        // The objective is saved before the completion check, so one that is already passed or
        // failed is stored and then cleared at once by checkCompletionObjective.
        objectiveActionManager.saveObjective(objective);

        ObjectiveUI objectiveUI = getObjectiveUI.getObjectiveUI(objective);
        showObjective(objectiveUI);

        AnimationsUtil.moveUp(currentObjective, null);

        checkCompletionObjective(objectiveUI);
    }

    private void showCurrentObjective(){
        // A null objective means none is stored, and the empty-state message is shown instead of
        // the panel.
        Objective objective = objectiveActionManager.loadObjective();
        if(objective!=null) showObjective(objective);
        else setObjectiveVisible(false);
    }

    private void clearCurrentObjective(){
        setObjectiveVisible(false);
        // Saving null is how the stored objective is removed.
        objectiveActionManager.saveObjective(null);
    }

    /**
     * Converts a stored Objective to its ObjectiveUI, shows it and then checks completion. An
     * objective reloaded after a weight change can therefore end in a dialog and be cleared
     * straight away.
     */
    private void showObjective(Objective objective){
        ObjectiveUI objectiveUI = getObjectiveUI.getObjectiveUI(objective);
        showObjective(objectiveUI);
        checkCompletionObjective(objectiveUI);
    }

    /**
     * Sets the three data-binding variables the layout reads: the objective, the unit converter
     * and the current profile.
     */
    private void showObjective(ObjectiveUI objectiveUI){
        setObjectiveVisible(true);
        binding.setObjective(objectiveUI);
        binding.setConverter(massUtil);
        binding.setProfile(CurrentProfile.INSTANCE.getCurrentProfile());
    }

    /**
     * The empty message and the objective views are always opposite. true shows the panel, the
     * time row and the delete button and hides the message, and false does the reverse.
     */
    private void setObjectiveVisible(boolean visible){
        notObjectiveMessage.setVisibility(visible?View.GONE:View.VISIBLE);
        currentObjective.setVisibility(visible?View.VISIBLE:View.GONE);
        objectiveTime.setVisibility(visible?View.VISIBLE:View.GONE);
        delete.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    private void startObjectiveActivity(){
        Intent intent = new Intent(getActivity(), CreateObjectiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
    }

    /**
     * Passed and failed objectives show a dialog and are then cleared. Any other state leaves the
     * objective as it is. res stays ID_NULL when no dialog is due.
     */
    private void checkCompletionObjective(ObjectiveUI objective){
        int res = ResourcesCompat.ID_NULL;
        if(objective.getState() == ObjectiveState.Passed)
            res = R.string.successfully_objective;
        else if (objective.getState() == ObjectiveState.Failed)
            res = R.string.unsuccessfully_objective;

        if(res != ResourcesCompat.ID_NULL) {
            DialogUtil.showInfoDialog(getActivity(), res);
            clearCurrentObjective();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // User changes reach onChange only between onStart and onStop.
        CurrentUser.INSTANCE.addOnCurrentUserChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CurrentUser.INSTANCE.removeOnCurrentUserChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The weights subscription is made with the view, so it lasts as long as the view.
        changeHistoryDisposable.dispose();
    }

    @Override
    public void onChange(User user) {
        // Stop listening to the previous user's weights before subscribing for the new one
        if(changeHistoryDisposable != null)
            changeHistoryDisposable.dispose();
        changeHistoryDisposable = weightActionManager.getWeightsByUser(CurrentUser.INSTANCE.getUserName())
                .subscribe(weights -> {
                    if(weights.size()>0)
                        currentWeight = weights.get(weights.size()-1);
                    showCurrentObjective();
                    AnimationsUtil.moveUp(currentObjective, null);
                });
    }
}
