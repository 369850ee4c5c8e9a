/*
 * Holds one time picker row, keeping its textTime TextView so TimeSelectAdapter can set the number
 * on each bind.
 */
package com.alveren.weightcontrol.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.R;

class TimeHolder extends RecyclerView.ViewHolder{

    TextView textView;

    TimeHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.textTime);
    }
}
