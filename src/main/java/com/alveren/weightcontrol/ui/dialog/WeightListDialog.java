/*
 * Dialog listing weights in a vertical RecyclerView; tapping one passes its Weight to the listener
 * and closes the dialog.
 */
package com.alveren.weightcontrol.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveren.weightcontrol.R;
import com.alveren.weightcontrol.data.model.Weight;
import com.alveren.weightcontrol.ui.adapter.WeightListAdapter;
import com.alveren.weightcontrol.ui.modelUI.WeightUI;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

import java.util.List;

public class WeightListDialog extends BaseAlertDialog {

    public interface OnSelectWeightListener {
        void onWeightSelect(Weight weight);
    }

    public WeightListDialog(Context context, OnSelectWeightListener selectListener, List<WeightUI> listWeight, SystemsMeasuresConverter converter) {
        super(context);

        // Looked up on the view the base class inflated, so weight_list_dialog must contain a view
        // with id weights.
        RecyclerView weightsRecyclerView = view.findViewById(R.id.weights);

        WeightListAdapter adapter = new WeightListAdapter(context, converter);
        adapter.setFullView(false);
        adapter.setItems(listWeight);
        weightsRecyclerView.setAdapter(adapter);
        weightsRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Closing comes after the callback, so the listener runs while the dialog is still
        // showing.
        adapter.setItemClickListener((weight)->{

            selectListener.onWeightSelect(weight);
            alertDialog.cancel();
        });

    }

    @Override
    int getLayout() {
        return R.layout.weight_list_dialog;
    }

    /**
     * Left empty because selection happens through item taps; an ok button, if the layout has one,
     * only closes the dialog.
     */
    @Override
    void ok() {

    }
}
