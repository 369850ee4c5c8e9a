/*
 * Finds the RecyclerView with id users in the root view, checks its type and stores it in
 * UsersActivity's field. A missing view makes construction throw, and unbind clears nothing.
 */
package com.alveren.weightcontrol.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alveren.weightcontrol.R;

public class UsersActivity_ViewBinding implements Unbinder {

    public UsersActivity_ViewBinding(UsersActivity target, View source) {
        target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
