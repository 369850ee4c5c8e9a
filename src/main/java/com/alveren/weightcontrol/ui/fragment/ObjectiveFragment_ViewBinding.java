/*
 * Connects an ObjectiveFragment to five views of its layout. The constructor finds each view by
 * id, checks its type and stores it in the matching fragment field. The field description passed
 * to findRequiredViewAsType is used in the error ButterKnife reports when a view is missing or has
 * another type. unbind nulls all five fields and the stored target, so the fragment no longer
 * reaches a destroyed layout through them.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alveren.weightcontrol.R;

public class ObjectiveFragment_ViewBinding implements Unbinder {
    private ObjectiveFragment target;

    public ObjectiveFragment_ViewBinding(ObjectiveFragment target, View source) {
        this.target = target;

        target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", TextView.class);
        target.notObjectiveMessage = Utils.findRequiredViewAsType(source, R.id.not_objective_message, "field 'notObjectiveMessage'", LinearLayout.class);
        target.currentObjective = Utils.findRequiredViewAsType(source, R.id.currentObjective, "field 'currentObjective'", LinearLayout.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
        target.objectiveTime = Utils.findRequiredViewAsType(source, R.id.objectiveTime, "field 'objectiveTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ObjectiveFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.create = null;
        target.notObjectiveMessage = null;
        target.currentObjective = null;
        target.delete = null;
        target.objectiveTime = null;
    }
}
