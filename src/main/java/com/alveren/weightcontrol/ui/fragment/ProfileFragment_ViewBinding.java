/*
 * Connects a ProfileFragment to its layout. The constructor finds the two gender buttons, the
 * spinner and both sliders by id and type, and stores them in the fragment's fields. Both buttons
 * get a click listener that calls changeGender with the clicked view, and that method tells the
 * buttons apart by view id. unbind clears the fields and removes both click listeners, and it can
 * run once only.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove the man button's click listener. view7f0901b8 does the same for
   * the woman button.
   */
  private View view7f0900e2;

  private View view7f0901b8;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.man_button, "field 'manButton' and method 'changeGender'");
    target.manButton = Utils.castView(view, R.id.man_button, "field 'manButton'", ImageButton.class);
    view7f0900e2 = view;
    // DebouncingOnClickListener passes clicks on to doClick and filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGender(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman_button, "field 'womanButton' and method 'changeGender'");
    target.womanButton = Utils.castView(view, R.id.woman_button, "field 'womanButton'", ImageButton.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGender(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.ageSelect = Utils.findRequiredViewAsType(source, R.id.ageSelect, "field 'ageSelect'", SliderValueSelectorView.class);
    target.heightSelect = Utils.findRequiredViewAsType(source, R.id.heightSelect, "field 'heightSelect'", SliderValueSelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException rather than run
    // again.
    this.target = null;

    target.manButton = null;
    target.womanButton = null;
    target.spinner = null;
    target.ageSelect = null;
    target.heightSelect = null;

    // The listeners are removed as well as the fields cleared, so the buttons no longer hold a
    // reference to the fragment through their click handlers.
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
  }
}
