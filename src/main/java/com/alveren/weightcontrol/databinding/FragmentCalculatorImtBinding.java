/*
 * Declares a binding whose subclass fills the weight and height description labels from a Profile
 * and a SystemsMeasuresConverter. The other views are passed to the constructor but not stored.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.ui.customView.ColorProgressView;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class FragmentCalculatorImtBinding extends ViewDataBinding {
  @NonNull
  public final TextView heightDescription;

  @NonNull
  public final TextView weightDescription;

  /**
   * Bindable input passed to the converter when the weight and height texts are built.
   */
  @Bindable
  protected Profile mProfile;

  @Bindable
  protected SystemsMeasuresConverter mConverter;

  /**
   * Receives eight views and keeps only the two labels the subclass writes. _localFieldCount is
   * zero in the subclass, which watches no observables.
   */
  protected FragmentCalculatorImtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView heightDescription, SliderValueSelectorView heightSelector,
      ColorProgressView imtProgress, TextView imtDescription, TextView imtNumber,
      TextView normalWeightText, TextView weightDescription, SliderValueSelectorView weightSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightDescription = heightDescription;
    this.weightDescription = weightDescription;
  }

  public abstract void setProfile(@Nullable Profile profile);

  public abstract void setConverter(@Nullable SystemsMeasuresConverter converter);
}
