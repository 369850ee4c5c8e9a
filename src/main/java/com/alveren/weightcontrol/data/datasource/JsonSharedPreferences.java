package com.alveren.weightcontrol.data.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON strings in the SharedPreferences file of the given name.
 */
public class JsonSharedPreferences {
    private SharedPreferences preferences;
    private Gson gson;

    public JsonSharedPreferences(Context context, String name, Gson gson) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public <T> T loadObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * A null object removes key.
     */
    public void saveObject(String key, Object object) {
        if (object == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(object)).apply();
        }
    }
}
