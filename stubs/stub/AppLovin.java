package stub;

import android.app.Application;

/**
 * Stand-in for the AppLovin ad network, which is not rebuilt here: it keeps the application it is
 * initialised with, has a rewarded video ready once one is loaded after that, and plays it at once,
 * drawing nothing, reporting the reward.
 */
public final class AppLovin {
    public static Application application;
    public static boolean ready;

    public static void init(Application app) {
        application = app;
    }

    public static void load() {
        ready = application != null;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Runnable onReward) {
        if (!ready) return;
        ready = false;
        onReward.run();
    }
}
