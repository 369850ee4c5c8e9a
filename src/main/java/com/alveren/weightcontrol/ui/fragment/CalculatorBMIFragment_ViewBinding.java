/*
 * Finds each view the fragment declares with @BindView in the given root by id, checks its type
 * and assigns it to the matching field. ButterKnife's Utils.findRequiredViewAsType fails when an
 * id is missing or the view has a different type, and the quoted field name identifies the field
 * in that error. All the work happens in the constructor; unbind does nothing.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.customView.ColorProgressView;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;

public class CalculatorBMIFragment_ViewBinding implements Unbinder {

    public CalculatorBMIFragment_ViewBinding(CalculatorBMIFragment instance, View view) {
        instance.imtView = Utils.findRequiredViewAsType(view, R.id.imt, "field 'imtView'", ColorProgressView.class);
        instance.weightSelector = Utils.findRequiredViewAsType(view, R.id.weightSelector, "field 'weightSelector'", SliderValueSelectorView.class);
        instance.heightSelector = Utils.findRequiredViewAsType(view, R.id.heightSelector, "field 'heightSelector'", SliderValueSelectorView.class);
        instance.imtNum = Utils.findRequiredViewAsType(view, R.id.imt_num, "field 'imtNum'", TextView.class);
        instance.imtDescription = Utils.findRequiredViewAsType(view, R.id.imt_description, "field 'imtDescription'", TextView.class);
        instance.normalWeight = Utils.findRequiredViewAsType(view, R.id.normal_weight, "field 'normalWeight'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
