/*
 * Supplies a two-page pager: position 0 builds the history list fragment and position 1 the graph
 * fragment, with tab titles read from string resources through the stored context.
 */
package com.alveren.weightcontrol.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.ui.fragment.WeightGraphFragment;
import com.alveren.weightcontrol.ui.fragment.WeightListFragment;

public class WeightPagerAdapter extends FragmentPagerAdapter {

    Context context;

    public WeightPagerAdapter(FragmentManager fm, Context context) {
        // With this behavior only the page on screen is moved to the resumed state; other created
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem and getPageTitle, which throw for any other
        // position.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new WeightListFragment();
            case 1:
                return new WeightGraphFragment();
            default:
                throw new RuntimeException("can not get fragment with id = " + position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return context.getString(R.string.history);
            case 1:
                return context.getString(R.string.graph);
            default:
                throw new RuntimeException("can not get fragment title with id = " + position);
        }
    }
}
