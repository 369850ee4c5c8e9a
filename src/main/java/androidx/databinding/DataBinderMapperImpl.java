/*
 * Maps the app's four data-binding layouts between resource id, root-view tag and binding class.
 * getDataBinder turns the id into a layout name through getLayoutName, requires the root view to
 * carry the tag "layout/<name>_0", and only then builds the matching binding. getLayoutId goes the
 * other way, from such a tag to the id. getLayoutName, the tag cases in getLayoutId and the
 * branches in getDataBinder list the same four layouts and must be changed together.
 */
package androidx.databinding;

import android.view.View;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.databinding.FragmentCalculatorCaloriesBindingImpl;
import com.alveren.weightcontrol.databinding.FragmentCalculatorImtBindingImpl;
import com.alveren.weightcontrol.databinding.FragmentObjectiveBindingImpl;
import com.alveren.weightcontrol.databinding.FragmentProfileBindingImpl;

/**
 * The mapper DataBindingUtil creates in its static initializer, as the data-binding compiler
 * would have generated it for the app: it turns the four data-binding layouts into their
 * bindings, checking the root tag the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A null name means the id is not one of the four layouts, and the caller gets null
        // instead of an exception.
        String name = getLayoutName(layoutId);
        if (name == null) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For R.layout.fragment_profile the tag must equal "layout/fragment_profile_0". A root
        // inflated from any other layout fails here, before a binding is built.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_objective) {
            return new FragmentObjectiveBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_profile) {
            return new FragmentProfileBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_calculator_imt) {
            return new FragmentCalculatorImtBindingImpl(component, view);
        } else {
            // Only fragment_calculator_calories reaches this branch, because getLayoutName has
            // already returned null for every id other than the four.
            return new FragmentCalculatorCaloriesBindingImpl(component, view);
        }
    }

    /**
     * None of the app's data-binding layouts has a merge root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A missing tag gives 0, the same answer as an unknown one.
        if (tag == null) {
            return 0;
        }
        // String cases match by equals, so the tag must match exactly, "_0" suffix included.
        switch (tag) {
            case "layout/fragment_objective_0":
                return R.layout.fragment_objective;
            case "layout/fragment_profile_0":
                return R.layout.fragment_profile;
            case "layout/fragment_calculator_imt_0":
                return R.layout.fragment_calculator_imt;
            case "layout/fragment_calculator_calories_0":
                return R.layout.fragment_calculator_calories;
            default:
                return 0;
        }
    }

    /**
     * The variable ids the bindings' setVariable and notifyPropertyChanged use.
     */
    @Override
    public String convertBrIdToString(int id) {
        // Id 0 is the catch-all "_all" name. Ids outside 0 to 3 give null.
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "converter";
            case 2:
                return "objective";
            case 3:
                return "profile";
            default:
                return null;
        }
    }

    private static String getLayoutName(int layoutId) {
        if (layoutId == R.layout.fragment_objective) {
            return "fragment_objective";
        } else if (layoutId == R.layout.fragment_profile) {
            return "fragment_profile";
        } else if (layoutId == R.layout.fragment_calculator_imt) {
            return "fragment_calculator_imt";
        } else if (layoutId == R.layout.fragment_calculator_calories) {
            return "fragment_calculator_calories";
        }
        return null;
    }
}
