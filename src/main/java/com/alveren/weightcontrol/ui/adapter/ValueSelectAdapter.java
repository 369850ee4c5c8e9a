/*
 * Lists the whole numbers from minValue up to, but not including, maxValue for a value picker,
 * each shown in a ValueHolder as plain text.
 */
package com.alveren.weightcontrol.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.R;

public class ValueSelectAdapter extends RecyclerView.Adapter<ValueHolder>{

    private int maxValue;
    private int minValue;


    public ValueSelectAdapter(int maxValue, int minValue) {
         this.maxValue = maxValue;
         this.minValue = minValue;
    }

    @Override
    public int getItemCount() {
        // With minValue 30 and maxValue 200 there are 170 rows, showing 30 to 199.
        return maxValue - minValue;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ValueHolder holder, int position) {

        holder.selectWeight.setText(Integer.toString(position + minValue));
    }

    @Override
    public ValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_select_item, parent, false);
        return new ValueHolder(view);
    }

    /**
     * Neither setter notifies the RecyclerView; the rows and the count change only once the
     * adapter is refreshed.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }
}
