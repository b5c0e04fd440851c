/*
 * Stores the application for the SDK's other classes, which read its package name, meta-data and
 * preferences through it. Registers lifecycle callbacks that forward create, resume, pause and
 * destroy to SDKAgent only while AdConfig.noActivity is set. The flag is read at each event, so it
 * can be set after init.
 */
package k.g;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sellevio.utils.SDKAgent;

/**
 * Keeps the application and, for a game with no activity of its own, makes the lifecycle calls.
 */
public final class ApplicationInitializer {
    static Application app;

    public static void init(Application application) {
        // A repeated call with the same application returns early, so its callbacks are never
        // registered twice.
        if (app == application) return;
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                if (AdConfig.noActivity) SDKAgent.onCreate(activity);
            }

            public void onActivityResumed(Activity activity) {
                if (AdConfig.noActivity) SDKAgent.onResume(activity);
            }

            public void onActivityPaused(Activity activity) {
                if (AdConfig.noActivity) SDKAgent.onPause(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                if (AdConfig.noActivity) SDKAgent.onDestroy(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }
}
