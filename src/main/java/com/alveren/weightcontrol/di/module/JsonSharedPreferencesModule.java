/*
 * Supplies a name string and a JsonSharedPreferences built from a Context, that name and a Gson,
 * in that constructor order.
 */
package com.alveren.weightcontrol.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.alveren.weightcontrol.data.datasource.JsonSharedPreferences;

public class JsonSharedPreferencesModule {
    String provideName(){
        return "00003";
    }

    JsonSharedPreferences provideJsonSharedPreferences(Context context, String name, Gson gson) {
        return new JsonSharedPreferences(context,name,gson);
    }
}
