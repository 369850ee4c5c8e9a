/*
 * Fills a layout's weight and height description labels from a Profile and a
 * SystemsMeasuresConverter. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits and, if any is set, asks the converter for mass and
 * distance strings and formats them into R.string.weight and R.string.height. No observable fields
 * are registered, so edits inside an existing Profile show only after setProfile is called again
 * or the binding is invalidated.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public class FragmentCalculatorImtBindingImpl extends FragmentCalculatorImtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map places the six views without expressions in slots 3 to 8, after the root (0),
        // weightDescription (1) and heightDescription (2).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imt_num, 3);
        sViewsWithIds.put(R.id.imt_description, 4);
        sViewsWithIds.put(R.id.normal_weight, 5);
        sViewsWithIds.put(R.id.imt, 6);
        sViewsWithIds.put(R.id.weightSelector, 7);
        sViewsWithIds.put(R.id.heightSelector, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: profile, 0x2: converter, 0x4: everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCalculatorImtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a nine-entry array from the tags and the id map in one walk of the
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCalculatorImtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable registration slots, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.alveren.weightcontrol.ui.customView.SliderValueSelectorView) bindings[8]
            , (com.alveren.weightcontrol.ui.customView.ColorProgressView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.alveren.weightcontrol.ui.customView.SliderValueSelectorView) bindings[7]
            );
        // Clears the lookup tags of the bound views, now that their references are stored.
        this.heightDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weightDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which mask 0x7 in executeBindings always
                // covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as FragmentCalculatorCaloriesBindingImpl: 3 for profile and 1
        // for converter. Unknown ids return false.
        if (3 == variableId) {
            setProfile((Profile) variable);
        }
        else if (1 == variableId) {
            setConverter((SystemsMeasuresConverter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Any of the three bits triggers the same full recompute, since executeBindings tests
            // them all with one mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setConverter(@Nullable SystemsMeasuresConverter Converter) {
        this.mConverter = Converter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter running during binding
            // leaves its bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String converterValueProfileHeightDescriptionAndroidStringHeightJavaLangObjectmConverterValueProfile = null;
        com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter converter = mConverter;
        java.lang.String converterValueProfileWeightDescriptionAndroidStringWeightJavaLangStringConverterValueProfile = null;
        java.lang.String converterValueProfileWeightDescriptionAndroidStringWeightConverterValueProfileJavaLangObjectmConverterValueProfile = null;
        java.lang.String javaLangStringHeightMConverterProfile = null;
        com.alveren.weightcontrol.data.model.Profile profile = mProfile;

        // Mask 0x7 covers profile (0x1), converter (0x2) and everything (0x4). Example:
        // setConverter alone gives 0x2, and 0x2 & 0x7 is 2, so both labels are rebuilt though the
        // profile did not change.
        if ((dirtyFlags & 0x7L) != 0) {





                // A null converter leaves both strings null, and they are still passed to
                // getString as format arguments. A null profile is handed to the converter as is.
                if (converter != null) {
                    // read converter.getStringFromCurrentMassUnit(Profile)
                    converterValueProfileWeightDescriptionAndroidStringWeightJavaLangStringConverterValueProfile = converter.getStringFromCurrentMassUnit(profile);
                    // read converter.getStringFromCurrentDistanceUnit(Profile)
                    javaLangStringHeightMConverterProfile = converter.getStringFromCurrentDistanceUnit(profile);
                }


                // read @string/weight(converter.getStringFromCurrentMassUnit(Profile))
                converterValueProfileWeightDescriptionAndroidStringWeightConverterValueProfileJavaLangObjectmConverterValueProfile = weightDescription.getResources().getString(R.string.weight, converterValueProfileWeightDescriptionAndroidStringWeightJavaLangStringConverterValueProfile);
                // read @string/height(converter.getStringFromCurrentDistanceUnit(Profile))
                converterValueProfileHeightDescriptionAndroidStringHeightJavaLangObjectmConverterValueProfile = heightDescription.getResources().getString(R.string.height, javaLangStringHeightMConverterProfile);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both labels are set on every pass, since the compute block and this write block use
            // the same mask.
            TextViewBindingAdapter.setText(this.heightDescription, converterValueProfileHeightDescriptionAndroidStringHeightJavaLangObjectmConverterValueProfile);
            TextViewBindingAdapter.setText(this.weightDescription, converterValueProfileWeightDescriptionAndroidStringWeightConverterValueProfileJavaLangObjectmConverterValueProfile);
        }
    }
}
