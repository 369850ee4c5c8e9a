/*
 * Stores the Context passed to the constructor and returns that same reference from
 * providesContext on every call.
 */
package com.alveren.weightcontrol.di.module;

import android.content.Context;

public class ContextModule {
    Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    Context providesContext() {
        return context;
    }
}
