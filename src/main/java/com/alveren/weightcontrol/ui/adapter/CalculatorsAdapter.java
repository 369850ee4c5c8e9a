/*
 * Feeds a ViewPager2 from a list of ready-made fragments, one page per element, in list order.
 */
package com.alveren.weightcontrol.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * One page per given fragment, in the order of the list.
 */
public class CalculatorsAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public CalculatorsAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        // The list is kept by reference, not copied, so its size at each getItemCount call sets
        // the page count.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
