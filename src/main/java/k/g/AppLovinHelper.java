package k.g;

import android.app.Application;

import stub.AppLovin;

/**
 * The rewarded video of AppLovin.
 */
public final class AppLovinHelper {
    public static void a(Application application) {
        AppLovin.init(application);
    }

    static void b() {
        AppLovin.load();
    }

    static boolean c() {
        return AppLovin.isReady();
    }

    static void d(Runnable onReward) {
        AppLovin.show(onReward);
    }
}
