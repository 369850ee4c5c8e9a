/*
 * Holds one value picker row, keeping its select_weight TextView so ValueSelectAdapter can write
 * the number on each bind.
 */
package com.alveren.weightcontrol.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.R;

class ValueHolder extends RecyclerView.ViewHolder{

    TextView selectWeight;

    ValueHolder(View itemView) {
        super(itemView);
        selectWeight = itemView.findViewById(R.id.select_weight);
    }
}
