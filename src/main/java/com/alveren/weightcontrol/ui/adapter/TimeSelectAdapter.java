/*
 * Feeds a RecyclerView a repeating run of zero-padded numbers for picking a time: the list claims
 * Integer.MAX_VALUE rows, and each position is folded into a cycle of maxValue values spaced
 * stepValue apart.
 */
package com.alveren.weightcontrol.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.R;

import java.util.Locale;

public class TimeSelectAdapter extends RecyclerView.Adapter<TimeHolder>{

    private int maxValue;
    private int stepValue;
    private int numCount;

    public TimeSelectAdapter(int maxValue, int stepValue, int numCount) {
         this.maxValue = maxValue;
         this.stepValue = stepValue;
         this.numCount = numCount;
    }

    // Practically endless list; values wrap around via the modulo in onBindViewHolder.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(TimeHolder holder, int position) {

        // % and * share precedence, so this is (position % maxValue) * stepValue; with maxValue
        // 12, stepValue 5 and numCount 2, position 13 gives 5, shown as "05". maxValue must not be
        // zero.
        int number = position % maxValue * stepValue;
        holder.textView.setText(String.format(Locale.getDefault(),"%0" + numCount + "d", number));
    }

    @Override
    public TimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_select_item, parent, false);
        return new TimeHolder(view);
    }
}
