/*
 * Finds the fragment's RecyclerView and empty-state TextView inside the given root view and stores
 * them on the target fragment.
 */
package com.alveren.weightcontrol.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alveren.weightcontrol.R;

public class WeightListFragment_ViewBinding implements Unbinder {
  public WeightListFragment_ViewBinding(WeightListFragment target, View source) {
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.changes = Utils.findRequiredViewAsType(source, R.id.changes, "field 'changes'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noData'", TextView.class);
  }

  /**
   * Nothing is released, so the fragment keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
