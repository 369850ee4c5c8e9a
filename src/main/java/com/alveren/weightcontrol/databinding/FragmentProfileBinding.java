/*
 * Declares the profile screen binding: it exposes five views as public final fields and holds the
 * Profile and SystemsMeasuresConverter variables that an implementation's setters store and its
 * binding pass reads. The constructor accepts eleven views in a fixed order but keeps only five of
 * them.
 */
package com.alveren.weightcontrol.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alveren.weightcontrol.data.model.Profile;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView heightText;
    @NonNull
    public final ImageButton manButton;
    @NonNull
    public final ScrollView profileFragment;
    @NonNull
    public final TextView selectGender;
    @NonNull
    public final ImageButton womanButton;
    // variables
    protected Profile mProfile;
    /**
     * Read together with mProfile when the bound text is computed; both start null until their
     * setters run.
     */
    protected SystemsMeasuresConverter mConverter;
    /**
     * The parameter order is fixed and must match the order in which the implementation casts its
     * bindings slots; sliders, spinner and the plain text views are received but not stored.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.alveren.weightcontrol.ui.customView.SliderValueSelectorView ageSelect,
        com.alveren.weightcontrol.ui.customView.SliderValueSelectorView heightSelect,
        TextView heightText,
        ImageButton manButton,
        ScrollView profileFragment,
        TextView selectGender,
        Spinner spinner,
        TextView textView2,
        TextView textView3,
        ImageButton womanButton,
        TextView yourGender) {
        // Passes the local observable field count on to ViewDataBinding, which sizes its listener
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.heightText = heightText;
        this.manButton = manButton;
        this.profileFragment = profileFragment;
        this.selectGender = selectGender;
        this.womanButton = womanButton;
    }
    /**
     * Implementations store the profile and mark it dirty; the value may be null.
     */
    public abstract void setProfile(@Nullable Profile profile);
    public abstract void setConverter(@Nullable SystemsMeasuresConverter converter);
}
