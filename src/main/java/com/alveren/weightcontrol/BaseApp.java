/*
 * Builds the app's Dagger components once, in onCreate, and hands them out through getters that
 * return null until then. The AppComponent gets the application both as its ContextModule argument
 * and as its AppModule argument. The users and weight components are each built on that one
 * AppComponent, so anything they take from it comes from the same graph.
 */
package com.alveren.weightcontrol;

import android.app.Application;

import com.alveren.weightcontrol.di.component.AppComponent;
import com.alveren.weightcontrol.di.component.DaggerAppComponent;
import com.alveren.weightcontrol.di.component.DaggerUsersComponent;
import com.alveren.weightcontrol.di.component.DaggerWeightComponent;
import com.alveren.weightcontrol.di.component.UsersComponent;
import com.alveren.weightcontrol.di.component.WeightComponent;
import com.alveren.weightcontrol.di.module.AppModule;
import com.alveren.weightcontrol.di.module.ContextModule;

/**
 * The application: builds the AppComponent once and the users and weight components on top of it.
 */
public class BaseApp extends Application {
    private AppComponent appComponent;
    private UsersComponent usersComponent;
    private WeightComponent weightComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .appModule(new AppModule(this))
                .build();
        // The AppComponent must already exist here, because both dependent builders are given it.
        usersComponent = DaggerUsersComponent.builder()
                .appComponent(appComponent)
                .build();
        weightComponent = DaggerWeightComponent.builder()
                .appComponent(appComponent)
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public UsersComponent getUsersComponent() {
        return usersComponent;
    }

    public WeightComponent getWeightComponent() {
        return weightComponent;
    }
}
