/*
 * Supplies a Gson with default settings, created anew on each call.
 */
package com.alveren.weightcontrol.di.module;

import com.google.gson.Gson;

public class GsonModule {

    Gson provideGson() {
        return new Gson();
    }

}
