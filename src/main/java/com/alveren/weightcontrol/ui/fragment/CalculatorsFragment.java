/*
 * Builds a two-page calculator screen. onCreateView inflates the layout, binds the pager and tab
 * views through ButterKnife, fills the pager with a BMI page and a calories page, and links each
 * tab to its page. Each tab title is read from the labels string array at the tab's position, so
 * that array needs at least as many entries as the adapter has pages.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.adapter.CalculatorsAdapter;

import java.util.Arrays;

public class CalculatorsFragment extends Fragment{
    @BindView(R.id.calculators)
    ViewPager2 calculators;
    @BindView(R.id.table)
    TabLayout table;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculators, container, false);
        ButterKnife.bind(this, view);
        // The order of this list is the tab order: position 0 is the BMI page and position 1 is
        // the calories page, matching labels entries 0 and 1.
        CalculatorsAdapter calculatorsAdapter = new CalculatorsAdapter(getActivity(), Arrays.asList(
                new CalculatorBMIFragment(),
                new CalculatorCaloriesFragment()
        ));

        calculators.setAdapter(calculatorsAdapter);

        new TabLayoutMediator(table, calculators,
                (tab, position) -> tab.setText(getResources().obtainTypedArray(R.array.labels).getString(position))
        ).attach();

        // Swiping between pages is turned off, so the user changes pages through the tabs.
        calculators.setUserInputEnabled(false);
        return view;
    }
}
