/*
 * Forwards rewarded-video loading, readiness and showing to AppLovin; show takes the Runnable that
 * AdManager uses to report the reward.
 */
package k.g;

import android.app.Application;

import stub.AppLovin;

/**
 * The rewarded video of AppLovin.
 */
public final class AppLovinHelper {
    public static void init(Application application) {
        AppLovin.init(application);
    }

    static void load() {
        AppLovin.load();
    }

    static boolean isReady() {
        return AppLovin.isReady();
    }

    static void show(Runnable onReward) {
        AppLovin.show(onReward);
    }
}
