/*
 * Binds an ObjectiveUI, a Profile and a SystemsMeasuresConverter to the views of the objective
 * screen. Each setter stores its variable, sets its bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, builds label-plus-value
 * strings, a visibility and two progress percentages, and writes them to the views. Weights pass
 * through converter.convertToMassUnit with the profile, while dates, days left and percentages
 * come from the objective alone. The constructor resolves 17 view slots, clears their tags and
 * calls invalidateAll, so the first pass recomputes everything.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.domain.model.Date;
import com.alveren.weightcontrol.ui.modelUI.ObjectiveUI;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

@SuppressWarnings("unchecked")
public class FragmentObjectiveBindingImpl extends FragmentObjectiveBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are only referenced by id and
     * have no expression; slots 12 to 16 follow the expression-bound slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currentObjective, 12);
        sViewsWithIds.put(R.id.currentObjectiveText, 13);
        sViewsWithIds.put(R.id.not_objective_message, 14);
        sViewsWithIds.put(R.id.create, 15);
        sViewsWithIds.put(R.id.delete, 16);
    }
    /**
     * Root ConstraintLayout from slot 0, held only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 17 entries (slots 0 to 16), using
     * sViewsWithIds for the id-only views; the private constructor then casts each slot.
     */
    public FragmentObjectiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentObjectiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable values are watched, which is why onFieldChange always
        // returns false; the casts must follow the parent constructor's parameter order, so slot
        // numbers and view types have to stay in step with the layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing tags after mapping removes the markers used to locate the bound views, leaving
        // each view's tag free for other use.
        this.currentWeight.setTag(null);
        this.endTime.setTag(null);
        this.endTimeDays.setTag(null);
        this.endWeight.setTag(null);
        this.lacksDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.objectiveTime.setTag(null);
        this.progressDescription.setTag(null);
        this.progressTime.setTag(null);
        this.progressWeight.setTag(null);
        this.startTime.setTag(null);
        this.startWeight.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Forces a full first bind, so views show values even before any setter is called.
        invalidateAll();
    }

    /**
     * Sets only 0x8, the flag not tied to any variable; it falls inside both the 0xf and 0xa masks
     * in executeBindings (0x8 & 0xa = 0x8), so weights and dates are both recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including the initial -1 before the first pass
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 3, 2 and 1 select profile, objective and converter; any other id returns false
     * and changes nothing, while a value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setProfile((Profile) variable);
        } else if (2 == variableId) {
            setObjective((ObjectiveUI) variable);
        } else if (1 == variableId) {
            setConverter((SystemsMeasuresConverter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 lies in 0xf but not in 0xa, so a new profile refreshes only the converted weight
     * texts, not the dates or progress bars.
     */
    @Override
    public void setProfile(@Nullable Profile Profile) {
        this.mProfile = Profile;
        // The lock pairs with the snapshot-and-clear in executeBindings, so a flag set from
        // another thread is not lost between read and reset.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies in both 0xf and 0xa, so a new objective refreshes every bound view.
     */
    @Override
    public void setObjective(@Nullable ObjectiveUI Objective) {
        this.mObjective = Objective;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x4, like the profile bit, affects only the weight texts because only convertToMassUnit
     * uses the converter.
     */
    @Override
    public void setConverter(@Nullable SystemsMeasuresConverter Converter) {
        this.mConverter = Converter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no field change ever marks
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every value into locals first and writes views only afterwards, each group guarded
     * by the dirty mask its inputs belong to.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means setters called during this pass set fresh
        // bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Profile profile = mProfile;
        int objectiveProgressTimePercent = 0;
        ObjectiveUI objective = mObjective;
        float objectiveObjectiveWeightFloat = 0f;
        float objectiveStartWeightFloat = 0f;
        java.lang.String objectiveStartTimeConverted = null;
        java.lang.String objectiveLacksDescription = null;
        int objectiveProgressWeightPercent = 0;
        float objectiveCurrentWeightFloat = 0f;
        java.lang.String objectiveStartTimeText = null;
        Date objectiveStartTime = null;
        java.lang.String objectiveEndTimeText = null;
        float objectiveLacksFloat = 0f;
        java.lang.String objectiveFinalTimeConverted = null;
        int objectiveObjectiveTimeVisibilityViewVISIBLEViewGONE = 0;
        float objectiveProgressFloat = 0f;
        java.lang.String objectiveEndTimeDaysText = null;
        int objectiveDaysLeft = 0;
        SystemsMeasuresConverter converter = mConverter;
        boolean objectiveHaveFinalTime = false;
        java.lang.String objectiveProgressDescription = null;
        Date objectiveFinalTime = null;
        java.lang.String objectiveCurrentWeightText = null;
        java.lang.String objectiveEndWeightText = null;
        java.lang.String objectiveStartWeightText = null;
        java.lang.String objectiveLacksText = null;
        java.lang.String objectiveProgressText = null;

        // 0xf covers profile, objective, converter and the full-invalidate bit, so any setter or
        // invalidateAll enters this block.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa is objective (0x2) or invalidate (0x8); dates, days left, visibility and
            // percentages depend on nothing else.
            if((dirtyFlags & 0xaL) != 0) {

                // With a null objective the defaults stay: 0 percents, 0 days left, null dates and
                // haveFinalTime false, which later hides objectiveTime.
                if (objective != null) {
                    // read objective.progressTimePercent
                    objectiveProgressTimePercent = objective.getProgressTimePercent();
                    // read objective.startTime
                    objectiveStartTime = objective.getStartTime();
                    // read objective.haveFinalTime
                    objectiveHaveFinalTime = objective.getHaveFinalTime();
                    // read objective.progressWeightPercent
                    objectiveProgressWeightPercent = objective.getProgressWeightPercent();
                    // read objective.daysLeft
                    objectiveDaysLeft = objective.getDaysLeft();
                    // read objective.finalTime
                    objectiveFinalTime = objective.getFinalTime();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= objectiveHaveFinalTime ? 0x20L : 0x10L;
                }

                    // read objective.startTime != null
                    boolean objectiveStartTimeNotNull = (objectiveStartTime) != (null);
                    // read objective.finalTime != null
                    boolean objectiveFinalTimeNotNull = (objectiveFinalTime) != (null);

                    // read objective.startTime != null ? objective.startTime.mediumString : null
                    objectiveStartTimeConverted = ((objectiveStartTimeNotNull) ? (objectiveStartTime.getMediumString()) : (null));
                    // read objective.haveFinalTime ? View.VISIBLE : View.GONE
                    objectiveObjectiveTimeVisibilityViewVISIBLEViewGONE = ((objectiveHaveFinalTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (endTimeDays.getResources().getString(R.string.end_date_days)) + (" ")
                    java.lang.String endTimeDaysLabel = (endTimeDays.getResources().getString(R.string.end_date_days)) + (" ");
                    // read ((endTimeDays.getResources().getString(R.string.end_date_days)) + (" ")) + (objective.daysLeft)
                    objectiveEndTimeDaysText = ((endTimeDaysLabel) + (objectiveDaysLeft));
                    // read objective.finalTime != null ? objective.finalTime.mediumString : null
                    objectiveFinalTimeConverted = ((objectiveFinalTimeNotNull) ? (objectiveFinalTime.getMediumString()) : (null));
                    // read (startTime.getResources().getString(R.string.date_start)) + (" ")
                    java.lang.String startTimeLabel = (startTime.getResources().getString(R.string.date_start)) + (" ");
                    // read ((startTime.getResources().getString(R.string.date_start)) + (" ")) + (objective.startTime != null ? objective.startTime.mediumString : null)
                    objectiveStartTimeText = ((startTimeLabel) + (objectiveStartTimeConverted));
                    // read (endTime.getResources().getString(R.string.end_date_text)) + (" ")
                    java.lang.String endTimeLabel = (endTime.getResources().getString(R.string.end_date_text)) + (" ");
                    // read ((endTime.getResources().getString(R.string.end_date_text)) + (" ")) + (objective.finalTime != null ? objective.finalTime.mediumString : null)
                    objectiveEndTimeText = ((endTimeLabel) + (objectiveFinalTimeConverted));
            }

                // This read runs on any of the 0xf bits, not only on an objective change, because
                // the converted texts must also be rebuilt when profile or converter changes; a
                // null objective leaves zero weights and null descriptions.
                if (objective != null) {
                    // read objective.objectiveWeight
                    objectiveObjectiveWeightFloat = objective.getObjectiveWeight();
                    // read objective.startWeight
                    objectiveStartWeightFloat = objective.getStartWeight();
                    // read objective.lacksDescription
                    objectiveLacksDescription = objective.getLacksDescription();
                    // read objective.currentWeight
                    objectiveCurrentWeightFloat = objective.getCurrentWeight();
                    // read objective.lacks
                    objectiveLacksFloat = objective.getLacks();
                    // read objective.progress
                    objectiveProgressFloat = objective.getProgress();
                    // read objective.progressDescription
                    objectiveProgressDescription = objective.getProgressDescription();
                }

                    // Declared as Object to hold whatever convertToMassUnit returns; if converter
                    // is null they stay null, and the string concatenation below then appends the
                    // text "null" after each label.
                    java.lang.Object objectiveWeightConverted = null;
                    java.lang.Object startWeightConverted = null;
                    java.lang.Object currentWeightConverted = null;
                    java.lang.Object lacksConverted = null;
                    java.lang.Object progressConverted = null;
                // All five values use the same profile, which may itself be null; the converter
                // decides how a null profile is handled.
                if (converter != null) {
                    // read converter.convertToMassUnit(objective.objectiveWeight, profile)
                    objectiveWeightConverted = converter.convertToMassUnit(objectiveObjectiveWeightFloat, profile);
                    // read converter.convertToMassUnit(objective.startWeight, profile)
                    startWeightConverted = converter.convertToMassUnit(objectiveStartWeightFloat, profile);
                    // read converter.convertToMassUnit(objective.currentWeight, profile)
                    currentWeightConverted = converter.convertToMassUnit(objectiveCurrentWeightFloat, profile);
                    // read converter.convertToMassUnit(objective.lacks, profile)
                    lacksConverted = converter.convertToMassUnit(objectiveLacksFloat, profile);
                    // read converter.convertToMassUnit(objective.progress, profile)
                    progressConverted = converter.convertToMassUnit(objectiveProgressFloat, profile);
                }
                    // read (objective.lacksDescription) + (" ")
                    objectiveLacksDescription = (objectiveLacksDescription) + (" ");
                    // read (objective.lacksDescription) + (" ") + (converter.convertToMassUnit(objective.lacks, profile))
                    objectiveLacksText = ((objectiveLacksDescription) + (lacksConverted));
                    // read (objective.progressDescription) + (" ")
                    objectiveProgressDescription = (objectiveProgressDescription) + (" ");
                    // read (objective.progressDescription) + (" ") + (converter.convertToMassUnit(objective.progress, profile))
                    objectiveProgressText = ((objectiveProgressDescription) + (progressConverted));
                    // read (endWeight.getResources().getString(R.string.end_weight)) + (" ")
                    java.lang.String endWeightLabel = (endWeight.getResources().getString(R.string.end_weight)) + (" ");
                    // read ((endWeight.getResources().getString(R.string.end_weight)) + (" ")) + (converter.convertToMassUnit(objective.objectiveWeight, profile))
                    objectiveEndWeightText = ((endWeightLabel) + (objectiveWeightConverted));
                    // read (startWeight.getResources().getString(R.string.start_weight)) + (" ")
                    java.lang.String startWeightLabel = (startWeight.getResources().getString(R.string.start_weight)) + (" ");
                    // read ((startWeight.getResources().getString(R.string.start_weight)) + (" ")) + (converter.convertToMassUnit(objective.startWeight, profile))
                    objectiveStartWeightText = ((startWeightLabel) + (startWeightConverted));
                    // read (currentWeight.getResources().getString(R.string.current_weight)) + (" ")
                    java.lang.String currentWeightLabel = (currentWeight.getResources().getString(R.string.current_weight)) + (" ");
                    // read ((currentWeight.getResources().getString(R.string.current_weight)) + (" ")) + (converter.convertToMassUnit(objective.currentWeight, profile))
                    objectiveCurrentWeightText = ((currentWeightLabel) + (currentWeightConverted));
        }
        // Writes the five weight-related texts whenever any variable or the invalidate bit is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentWeight, objectiveCurrentWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endWeight, objectiveEndWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lacksDescription, objectiveLacksText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressDescription, objectiveProgressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startWeight, objectiveStartWeightText);
        }
        // Date, days-left, visibility and progress views change only on an objective change or
        // full invalidate, so a profile or converter change leaves them as they are.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, objectiveEndTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeDays, objectiveEndTimeDaysText);
            // VISIBLE only when haveFinalTime is true; for example, a null objective gives
            // haveFinalTime false and so View.GONE.
            this.objectiveTime.setVisibility(objectiveObjectiveTimeVisibilityViewVISIBLEViewGONE);
            // The percentages come straight from the objective; how they fill the bar depends on
            // each ProgressBar's max, which is not set here.
            this.progressTime.setProgress(objectiveProgressTimePercent);
            this.progressWeight.setProgress(objectiveProgressWeightPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, objectiveStartTimeText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): objective
        flag 2 (0x4L): converter
        flag 3 (0x8L): null
        flag 4 (0x10L): objective.haveFinalTime ? View.VISIBLE : View.GONE
        flag 5 (0x20L): objective.haveFinalTime ? View.VISIBLE : View.GONE
    flag mapping end*/
}
