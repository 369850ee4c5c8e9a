/*
 * Fills a layout's views from a Profile and a SystemsMeasuresConverter. Each setter, and each
 * change to the observed isMan flag, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose inputs
 * changed, and writes them to the views. The isMan flag chooses the active drawable for each
 * gender button and the gender label, and the converter produces the weight and height texts.
 * Because isMan is watched through registration slot 0, toggling it refreshes the gender views
 * without a new setProfile call.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public class FragmentCalculatorCaloriesBindingImpl extends FragmentCalculatorCaloriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The map links views that have no expressions to slots 6
        // to 13, after the root (slot 0) and the five tagged bound views (slots 1 to 5).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calories_intake, 6);
        sViewsWithIds.put(R.id.your_gender, 7);
        sViewsWithIds.put(R.id.activity_description, 8);
        sViewsWithIds.put(R.id.physical_activity, 9);
        sViewsWithIds.put(R.id.age_description, 10);
        sViewsWithIds.put(R.id.ageSelector, 11);
        sViewsWithIds.put(R.id.weightSelector, 12);
        sViewsWithIds.put(R.id.heightSelector, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: profile.isMan, 0x2: profile, 0x4: converter, 0x8: everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCalculatorCaloriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 14-entry array. Slot 0 is the root,
        // slots 1 to 5 are bound views found by tag, and slots 6 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCalculatorCaloriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable registration slots; slot 0 holds the profile's isMan
        // flag.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.alveren.weightcontrol.ui.customView.SliderValueSelectorView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.alveren.weightcontrol.ui.customView.SliderValueSelectorView) bindings[13]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.alveren.weightcontrol.ui.customView.SliderValueSelectorView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used to locate each bound view, now that the references are stored.
        this.heightDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileManButton.setTag(null);
        this.profileWomanButton.setTag(null);
        this.selectGender.setTag(null);
        this.weightDescription.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces pending bits with the "everything"
                // bit 0x8, which both masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 1 are the binding-variable ids for profile and converter. Any other id is
        // ignored and reported as false.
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
            // Bit 0x2 falls inside both masks, 0xb and 0xe, so a new profile redoes the gender
            // views and both description texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setConverter(@Nullable SystemsMeasuresConverter Converter) {
        this.mConverter = Converter;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xe, so a new converter updates the weight and height texts
            // but leaves the gender views alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, profile.isMan; any other slot reports
                // no change.
                return onChangeProfileIsMan((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileIsMan(androidx.databinding.ObservableBoolean ProfileIsMan, int fieldId) {
        // Field id 0 is the whole-object change an ObservableBoolean sends when set. Returning
        // true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean profileIsMan = null;
        java.lang.String javaLangStringHeightMConverterProfile = null;
        com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter converter = mConverter;
        java.lang.String profileManIsManGetProfileWomanIsManGetProfileManIsManSelectGenderAndroidStringManSelectGenderAndroidStringWomanJavaLangString = null;
        boolean profileManIsManGet = false;
        android.graphics.drawable.Drawable profileManIsManGetDrawableProfileManButtonAndroidAttrDrawableManProfileManButtonAndroidDrawableManActive = null;
        com.alveren.weightcontrol.data.model.Profile profile = mProfile;
        boolean profileWomanIsManGet = false;
        java.lang.String javaLangStringHeightMConverterProfileHeightDescriptionAndroidStringHeight = null;
        android.graphics.drawable.Drawable profileWomanIsManGetDrawableProfileWomanButtonAndroidAttrDrawableWomanProfileWomanButtonAndroidDrawableWomanActive = null;
        java.lang.String converterValueProfileWeightDescriptionAndroidStringWeightJavaLangStringConverterValueProfile = null;
        java.lang.String converterValueProfileWeightDescriptionAndroidStringWeightConverterValueProfileJavaLangObjectmConverterValueProfile = null;

        // Mask 0xb joins isMan (0x1), profile (0x2) and everything (0x8). Example: toggling isMan
        // alone gives flags 0x1, so this block runs, while 0x1 & 0xe is 0 and the text block is
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (profile != null) {
                    // read Profile.isMan
                    profileIsMan = profile.isMan();
                }
            // Points registration slot 0 at the current profile's isMan, so after a profile swap
            // the new flag is the one watched; with no profile, profileIsMan stays null.
            updateRegistration(0, profileIsMan);


                // With no profile or no flag the value stays false, so the woman branch wins: the
                // woman_active background, the plain man background and the woman label.
                if (profileIsMan != null) {
                    // read Profile.isMan.get()
                    profileManIsManGet = profileIsMan.get();
                }
                // read !Profile.isMan.get()
                profileWomanIsManGet = !profileManIsManGet;
            if((dirtyFlags & 0xbL) != 0) {
                if(profileManIsManGet) {
                        // The branch bits 0x10 to 0x200 are ORed into the local copy only and
                        // never reach mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read Profile.isMan.get() ? @string/man : @string/woman
            profileManIsManGetProfileWomanIsManGetProfileManIsManSelectGenderAndroidStringManSelectGenderAndroidStringWomanJavaLangString = profileManIsManGet ? selectGender.getResources().getString(R.string.man) : selectGender.getResources().getString(R.string.woman);
            if((dirtyFlags & 0xbL) != 0) {
                if(profileManIsManGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read Profile.isMan.get() ? @drawable/man_active : @drawable/man
                profileManIsManGetDrawableProfileManButtonAndroidAttrDrawableManProfileManButtonAndroidDrawableManActive = profileManIsManGet ? AppCompatResources.getDrawable(profileManButton.getContext(), R.drawable.man_active) : AppCompatResources.getDrawable(profileManButton.getContext(), R.drawable.man);
            if((dirtyFlags & 0xbL) != 0) {
                if(profileWomanIsManGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !Profile.isMan.get() ? @drawable/woman_active : @drawable/woman
                profileWomanIsManGetDrawableProfileWomanButtonAndroidAttrDrawableWomanProfileWomanButtonAndroidDrawableWomanActive = profileWomanIsManGet ? AppCompatResources.getDrawable(profileWomanButton.getContext(), R.drawable.woman_active) : AppCompatResources.getDrawable(profileWomanButton.getContext(), R.drawable.woman);
        }
        // Mask 0xe joins profile (0x2), converter (0x4) and everything (0x8). The profile goes to
        // the converter even when it is null. With a null converter both strings stay null and are
        // still passed to getString as the format argument.
        if ((dirtyFlags & 0xeL) != 0) {


                if (converter != null) {
                    // read converter.getStringFromCurrentMassUnit(Profile)
                    converterValueProfileWeightDescriptionAndroidStringWeightJavaLangStringConverterValueProfile = converter.getStringFromCurrentMassUnit(profile);
                    // read converter.getStringFromCurrentDistanceUnit(Profile)
                    javaLangStringHeightMConverterProfile = converter.getStringFromCurrentDistanceUnit(profile);
                }


                // read @string/weight(converter.getStringFromCurrentMassUnit(Profile))
                converterValueProfileWeightDescriptionAndroidStringWeightConverterValueProfileJavaLangObjectmConverterValueProfile = weightDescription.getResources().getString(R.string.weight, converterValueProfileWeightDescriptionAndroidStringWeightJavaLangStringConverterValueProfile);
                // read @string/height(converter.getStringFromCurrentDistanceUnit(Profile))
                javaLangStringHeightMConverterProfileHeightDescriptionAndroidStringHeight = heightDescription.getResources().getString(R.string.height, javaLangStringHeightMConverterProfile);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The two write blocks read separate locals, so writing the texts before the gender
            // views does not change the result.
            TextViewBindingAdapter.setText(this.heightDescription, javaLangStringHeightMConverterProfileHeightDescriptionAndroidStringHeight);
            TextViewBindingAdapter.setText(this.weightDescription, converterValueProfileWeightDescriptionAndroidStringWeightConverterValueProfileJavaLangObjectmConverterValueProfile);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Each button gets one of its two drawables, so exactly one button shows its active
            // image for any isMan value.
            ViewBindingAdapter.setBackground(this.profileManButton, profileManIsManGetDrawableProfileManButtonAndroidAttrDrawableManProfileManButtonAndroidDrawableManActive);
            ViewBindingAdapter.setBackground(this.profileWomanButton, profileWomanIsManGetDrawableProfileWomanButtonAndroidAttrDrawableWomanProfileWomanButtonAndroidDrawableWomanActive);
            TextViewBindingAdapter.setText(this.selectGender, profileManIsManGetProfileWomanIsManGetProfileManIsManSelectGenderAndroidStringManSelectGenderAndroidStringWomanJavaLangString);
        }
    }
}
