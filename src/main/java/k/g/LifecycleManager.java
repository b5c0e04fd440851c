package k.g;

import android.app.Activity;
import android.content.Context;

import com.sellevio.utils.SDKAgent;

/**
 * Keeps the current activity.
 */
public final class LifecycleManager {
    static Activity current;
    static boolean paused;

    public static void a(Activity activity) {
        current = activity;
    }

    public static void b(Activity activity) {
        current = activity;
        if (paused && AdConfig.homeShowInterstitial) AdManager.a("home", SDKAgent.SHOW_NONE);
        paused = false;
    }

    public static void c(Activity activity) {
        paused = true;
    }

    public static void d(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : current;
        if (activity != null) activity.finish();
    }
}
