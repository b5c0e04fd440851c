/*
 * Application subclass that runs the base class setup and then, only when the config flag is true,
 * starts the ad helper; the static init repeats both steps for an Application supplied from
 * outside.
 */
package com.sellevio.utils;

import android.app.Application;

import com.sellevio.utils.plugin.AbstractApplication;

import k.g.AppLovinHelper;
import k.g.Logger;
import k.g.SdkConfig;

public class BaseApplication extends AbstractApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        initAppLovin(this);
    }

    private static void initAppLovin(Application application) {
        if(SdkConfig.getBoolean("applovin")) {
            Logger.detail("applovin init from application!!!");
            AppLovinHelper.init(application);
        }
    }

    public static void init(Application application) {
        AbstractApplication.init(application);

        initAppLovin(application);
    }
}
