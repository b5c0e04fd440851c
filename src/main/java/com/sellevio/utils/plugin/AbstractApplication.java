/*
 * Hands the application to ApplicationInitializer when the process starts. A game with its own
 * Application class can call init directly.
 */
package com.sellevio.utils.plugin;

import android.app.Application;

import k.g.ApplicationInitializer;

public abstract class AbstractApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    public static void init(Application application) {
        ApplicationInitializer.init(application);
    }
}
