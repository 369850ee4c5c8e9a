/*
 * Holds the application object given at construction and hands back that same reference from
 * provideContext.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.BaseApp;

public class AppModule {
    BaseApp app;

    public AppModule(BaseApp app) {
        this.app = app;
    }

    BaseApp provideContext() {
        return app;
    }
}
