/*
 * Binds a Profile and a SystemsMeasuresConverter to the profile screen: gender text, the man/woman
 * button backgrounds and the height text. Setters mark bits in mDirtyFlags; in addition, the
 * profile's isMan ObservableBoolean is registered as local field 0, so its changes also mark a bit
 * through onFieldChange. executeBindings snapshots and clears the flags, computes the gender views
 * from isMan when 0xb is dirty and the height text from converter and profile when 0xe is dirty,
 * then writes only those groups.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views occupy slots 5 to 10, after the expression-bound views in slots 0 to 4.
        sViewsWithIds.put(R.id.your_gender, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.ageSelect, 9);
        sViewsWithIds.put(R.id.heightSelect, 10);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 11 slots (0 to 10) from the root view before the private constructor casts
     * them.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the isMan observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (com.alveren.weightcontrol.ui.customView.SliderValueSelectorView) bindings[9]
                , (com.alveren.weightcontrol.ui.customView.SliderValueSelectorView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Spinner) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Only the five views bound by expressions had tags to clear.
        this.heightText.setTag(null);
        this.manButton.setTag(null);
        this.profileFragment.setTag(null);
        this.selectGender.setTag(null);
        this.womanButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which is inside both 0xb and 0xe, so both gender and height values are
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Accepts ids 3 and 1 only; any other id returns false with no state change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setProfile((Profile) variable);
        } else if (1 == variableId) {
            setConverter((SystemsMeasuresConverter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in both 0xb and 0xe: a new profile re-reads isMan (re-registering its listener)
     * and rebuilds the height text.
     */
    @Override
    public void setProfile(@Nullable Profile Profile) {
        this.mProfile = Profile;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in 0xe, so a new converter rebuilds the height text but leaves the gender
     * views untouched.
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
     * Field 0 is the isMan observable; any other local id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileIsMan((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole observable changed; bit 0x1 lies only in 0xb, so just the
     * gender views are redone, and returning true makes ViewDataBinding schedule that rebind.
     */
    private boolean onChangeProfileIsMan(androidx.databinding.ObservableBoolean ProfileIsMan, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Profile profile = mProfile;
        java.lang.String profileIsManGenderText = null;
        androidx.databinding.ObservableBoolean profileIsMan = null;
        com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter converter = mConverter;
        android.graphics.drawable.Drawable profileIsManManButtonDrawable = null;
        android.graphics.drawable.Drawable profileIsManWomanButtonDrawable = null;
        java.lang.String converterDistanceText = null;
        java.lang.String profileHeightText = null;
        boolean profileIsManGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is isMan changed, profile changed or invalidate.
            if ((dirtyFlags & 0xbL) != 0) {

                if (profile != null) {
                    // read profile.isMan
                    profileIsMan = profile.isMan();
                }
                // Runs even when profileIsMan is null, so a profile without an observable, or a
                // null profile, drops the listener on any earlier observable instead of keeping
                // it.
                updateRegistration(0, profileIsMan);


                // A null profile or observable leaves false, which shows the woman text, the plain
                // man drawable and the active woman drawable.
                if (profileIsMan != null) {
                    // read profile.isMan.get()
                    profileIsManGet = profileIsMan.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(profileIsManGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(!profileIsManGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read profile.isMan.get() ? @string/man : @string/woman
                profileIsManGenderText = selectGender.getResources().getString(profileIsManGet ? R.string.man : R.string.woman);
                // read profile.isMan.get() ? @drawable/man_active : @drawable/man
                profileIsManManButtonDrawable = AppCompatResources.getDrawable(manButton.getContext(), profileIsManGet ? R.drawable.man_active : R.drawable.man);
                // read !profile.isMan.get() ? @drawable/woman_active : @drawable/woman
                profileIsManWomanButtonDrawable = AppCompatResources.getDrawable(womanButton.getContext(), !profileIsManGet ? R.drawable.woman_active : R.drawable.woman);
            }
        }
        // 0xe is profile, converter or invalidate, the inputs the height text depends on.
        if ((dirtyFlags & 0xeL) != 0) {

                // With a null converter the argument stays null and is passed unchanged into the
                // height format string.
                if (converter != null) {
                    // read converter.getStringFromCurrentDistanceUnit(profile)
                    converterDistanceText = converter.getStringFromCurrentDistanceUnit(profile);
                }

                // read @string/height formatted with converter.getStringFromCurrentDistanceUnit(profile)
                profileHeightText = heightText.getResources().getString(R.string.height, converterDistanceText);
        }
        // The gender views are written only when 0xb bits were dirty, keeping a converter change
        // from resetting them.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.manButton, profileIsManManButtonDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectGender, profileIsManGenderText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.womanButton, profileIsManWomanButtonDrawable);
        }
        // Height text is written only on profile, converter or full invalidate, not when isMan
        // alone changes.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightText, profileHeightText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile.isMan
        flag 1 (0x2L): profile
        flag 2 (0x4L): converter
        flag 3 (0x8L): null
        flag 4 (0x10L): profile.isMan.get() ? @drawable/man_active : @drawable/man
        flag 5 (0x20L): profile.isMan.get() ? @drawable/man_active : @drawable/man
        flag 6 (0x40L): !profile.isMan.get() ? @drawable/woman_active : @drawable/woman
        flag 7 (0x80L): !profile.isMan.get() ? @drawable/woman_active : @drawable/woman
        flag 8 (0x100L): profile.isMan.get() ? @string/man : @string/woman
        flag 9 (0x200L): profile.isMan.get() ? @string/man : @string/woman
    flag mapping end*/
}
