/*
 * Declares the app-wide object graph: accessors for the app, context, JSON preferences store,
 * repository, profile action manager and unit converter, plus a method that fills a
 * ProfileFragment's fields.
 */
package com.alveren.weightcontrol.di.component;

import android.content.Context;

import com.alveren.weightcontrol.BaseApp;
import com.alveren.weightcontrol.data.datasource.JsonSharedPreferences;
import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.domain.actionManagers.ProfileActionManager;
import com.alveren.weightcontrol.ui.fragment.ProfileFragment;
import com.alveren.weightcontrol.util.systemsMeasureUtil.SystemsMeasuresConverter;

public interface AppComponent {

    BaseApp application();
    Context context();
    JsonSharedPreferences jsonSharedPreferences();
    BaseAppRepository repository();
    ProfileActionManager profileActionManager();
    SystemsMeasuresConverter systemsMeasuresConverter();
    /**
     * Fills fields of a fragment the caller already created, so it returns nothing.
     */
    void inject(ProfileFragment fragment);

}
