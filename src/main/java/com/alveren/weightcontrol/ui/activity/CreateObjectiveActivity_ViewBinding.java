/*
 * Binds the objective-creation screen's views to its activity. The constructor looks up each view
 * by id in the given root view, checks it against the expected type and stores it in the matching
 * target field, so the fields can be used once construction returns. unbind does nothing, so the
 * fields keep their views afterward.
 */
package com.alveren.weightcontrol.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.customView.SliderValueSelectorView;

public class CreateObjectiveActivity_ViewBinding implements Unbinder {

    public CreateObjectiveActivity_ViewBinding(CreateObjectiveActivity target, View source) {
        // Every lookup is required: a missing id or a view of another type makes the call throw,
        // and the exception message uses the quoted field description.
        target.selectStartValue = Utils.findRequiredViewAsType(source, R.id.select_start_value, "field 'selectStartValue'", TextView.class);
        target.startValueLayout = Utils.findRequiredViewAsType(source, R.id.start_value_layout, "field 'startValueLayout'", ConstraintLayout.class);
        target.dateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'dateStart'", TextView.class);
        target.dateStartLayout = Utils.findRequiredViewAsType(source, R.id.date_start_layout, "field 'dateStartLayout'", ConstraintLayout.class);
        target.weightSelector = Utils.findRequiredViewAsType(source, R.id.weightSelector, "field 'weightSelector'", SliderValueSelectorView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
        target.endDateLayout = Utils.findRequiredViewAsType(source, R.id.end_date_layout, "field 'endDateLayout'", ConstraintLayout.class);
        target.isShowEndDate = Utils.findRequiredViewAsType(source, R.id.is_show_end_date, "field 'isShowEndDate'", CheckBox.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
