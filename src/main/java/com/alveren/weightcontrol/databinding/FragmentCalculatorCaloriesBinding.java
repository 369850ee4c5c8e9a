/*
 * Declares a data binding that holds the views its subclass writes to and two bindable inputs, a
 * Profile and a SystemsMeasuresConverter. A subclass implements both setters and decides when the
 * views are refreshed.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class FragmentCalculatorCaloriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView heightDescription;

  @NonNull
  public final ImageButton profileManButton;

  @NonNull
  public final ImageButton profileWomanButton;

  @NonNull
  public final TextView selectGender;

  @NonNull
  public final TextView weightDescription;

  /**
   * Bindable input; the subclass reads its isMan flag and passes the profile to the converter for
   * the weight and height labels.
   */
  @Bindable
  protected Profile mProfile;

  /**
   * Turns the profile into the weight and height strings shown in the description labels.
   */
  @Bindable
  protected SystemsMeasuresConverter mConverter;

  /**
   * Receives thirteen views but keeps only the five the subclass writes to. _localFieldCount is
   * the number of observable slots the subclass tracks, which is one in the subclass.
   */
  protected FragmentCalculatorCaloriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityDescription, TextView ageDescription,
      SliderValueSelectorView ageSelector, TextView caloriesIntake, TextView heightDescription,
      SliderValueSelectorView heightSelector, Spinner physicalActivity,
      ImageButton profileManButton, ImageButton profileWomanButton, TextView selectGender,
      TextView weightDescription, SliderValueSelectorView weightSelector, TextView yourGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightDescription = heightDescription;
    this.profileManButton = profileManButton;
    this.profileWomanButton = profileWomanButton;
    this.selectGender = selectGender;
    this.weightDescription = weightDescription;
  }

  public abstract void setProfile(@Nullable Profile profile);

  public abstract void setConverter(@Nullable SystemsMeasuresConverter converter);
}
