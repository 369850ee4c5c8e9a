/*
 * Returns the running Application as BaseApp. It fails fast with a RuntimeException when the
 * application object is any other type, and the Activity overload delegates to the Application
 * one.
 */
package com.alveren.weightcontrol.util;

import android.app.Activity;
import android.app.Application;

import com.alveren.weightcontrol.BaseApp;

public abstract class ApplicationUtil {
    public static BaseApp getBaseApplication(Activity activity) {
        return getBaseApplication(activity.getApplication());
    }

    public static BaseApp getBaseApplication(Application application) {
        if (!(application instanceof BaseApp)) {
            throw new RuntimeException("Unable to cast Application to BaseApp");
        }
        return (BaseApp) application;
    }
}
