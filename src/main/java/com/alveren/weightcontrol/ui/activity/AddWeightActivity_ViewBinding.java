/*
 * Binds the activity's view fields by looking each id up in the given root view; the constructor
 * does all the work, and unbind has no state to release.
 */
package com.alveren.weightcontrol.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;

public class AddWeightActivity_ViewBinding implements Unbinder {
    /**
     * ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field when the
     * id is missing from the view tree or the view has another type, so a layout change that drops
     * or retypes one of these ids fails here rather than later.
     */
    public AddWeightActivity_ViewBinding(AddWeightActivity target, View source) {
        target.timeSettings = Utils.findRequiredViewAsType(source, R.id.timeSettings, "field 'timeSettings'", ConstraintLayout.class);
        target.calendarSettings = Utils.findRequiredViewAsType(source, R.id.calendarSettings, "field 'calendarSettings'", ConstraintLayout.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.weightSelector = Utils.findRequiredViewAsType(source, R.id.weightSelector, "field 'weightSelector'", SliderValueSelectorView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
