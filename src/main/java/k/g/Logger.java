/*
 * Both methods write debug-level lines under one tag while CtrlManager's debug flag is on; detail
 * lines are indented beneath calls.
 */
package k.g;

import android.util.Log;

/**
 * Logs the SDK's calls, only in debug mode.
 */
public final class Logger {
    static final String TAG = "SellevioSDK";

    public static void call(String method) {
        if (CtrlManager.debug) Log.d(TAG, method);
    }

    public static void detail(String detail) {
        if (CtrlManager.debug) Log.d(TAG, "    " + detail);
    }
}
