/*
 * Tracks the activity that ad dialogs are shown on, and whether a pause came before the latest
 * resume.
 */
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

    public static void onCreate(Activity activity) {
        current = activity;
    }

    public static void onResume(Activity activity) {
        current = activity;
        // The home interstitial shows only on a resume that follows a pause: create then resume
        // shows nothing, then pause and resume show it.
        if (paused && AdConfig.homeShowInterstitial) AdManager.showInterstitial("home", SDKAgent.SHOW_NONE);
        paused = false;
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void exit(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : current;
        if (activity != null) activity.finish();
    }
}
