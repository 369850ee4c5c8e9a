/*
 * Declares a data binding with three bindable inputs, a Profile, an ObjectiveUI and a
 * SystemsMeasuresConverter, whose setters subclasses implement. It receives sixteen views and
 * keeps eleven as public fields for subclasses to write to, among them two ProgressBars and the
 * objectiveTime LinearLayout. The remaining views, including the followObjective button, are
 * constructor parameters only.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.ui.modelUI.ObjectiveUI;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class FragmentObjectiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentWeight;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeDays;

  @NonNull
  public final TextView endWeight;

  @NonNull
  public final TextView lacksDescription;

  @NonNull
  public final LinearLayout objectiveTime;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final ProgressBar progressTime;

  @NonNull
  public final ProgressBar progressWeight;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startWeight;

  /**
   * The three bindable inputs are stored by the setters; reading them and updating the views is
   * left to subclasses.
   */
  @Bindable
  protected Profile mProfile;

  @Bindable
  protected ObjectiveUI mObjective;

  @Bindable
  protected SystemsMeasuresConverter mConverter;

  /**
   * Five of the sixteen view parameters are accepted but not assigned to fields: actualState,
   * currentState, yourLastWeight, followObjective and objectiveContainer.
   */
  protected FragmentObjectiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actualState, LinearLayout currentState, TextView yourLastWeight, TextView currentWeight,
      Button followObjective, TextView endTime, TextView endTimeDays, TextView endWeight,
      TextView lacksDescription, LinearLayout objectiveContainer, LinearLayout objectiveTime,
      TextView progressDescription, ProgressBar progressTime, ProgressBar progressWeight,
      TextView startTime, TextView startWeight) {
    // Passed to ViewDataBinding, which sizes its observable registration slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentWeight = currentWeight;
    this.endTime = endTime;
    this.endTimeDays = endTimeDays;
    this.endWeight = endWeight;
    this.lacksDescription = lacksDescription;
    this.objectiveTime = objectiveTime;
    this.progressDescription = progressDescription;
    this.progressTime = progressTime;
    this.progressWeight = progressWeight;
    this.startTime = startTime;
    this.startWeight = startWeight;
  }

  /**
   * These setters are abstract here, so setting a variable has no effect until a subclass
   * implements it.
   */
  public abstract void setProfile(@Nullable Profile profile);

  public abstract void setObjective(@Nullable ObjectiveUI objective);

  public abstract void setConverter(@Nullable SystemsMeasuresConverter converter);
}
