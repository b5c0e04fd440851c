/*
 * A worker thread fetches the config and geo answers from the server named in the meta-data, then
 * posts both to the main thread. There the config is published and handed to AdCacheManager. The
 * switch, online-param and geo getters only read the last published objects, returning false or
 * null until then. onCreate asks once per process, and onResume asks again while the last answer
 * failed.
 */
package k.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The back end's switches, online params and geo. Before an answer every switch is off.
 */
public final class CtrlManager {
    static JSONObject config, geo;
    static boolean asked, failed, debug;

    public static void load() {
        // asked is set at once, so a second onCreate does not start another request while this one
        // runs.
        asked = true;
        new Thread(() -> {
            JSONObject answer = read("/config?pkg=" + ApplicationInitializer.app.getPackageName()), where = read("/geo");
            post(() -> {
                config = answer;
                // A failed config leaves config null, so every switch stays off and the next
                // resume retries; geo is kept separately and may be null on its own.
                failed = answer == null;
                geo = where;
                AdCacheManager.load(answer);
            });
        }).start();
    }

    public static void onCreate(Activity activity) {
        if (!asked) load();
    }

    public static void onResume(Activity activity) {
        if (failed) load();
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static boolean getCheckCtrl() {
        return config != null && config.optBoolean("ctrl");
    }

    public static boolean getCheckCtrl(String entry) {
        JSONObject entries = config == null ? null : config.optJSONObject("entries");
        // An entry listed in entries wins over the global ctrl flag: with ctrl true and entries
        // {"home": false}, home is off and every other entry is on.
        return entries != null && entries.has(entry) ? entries.optBoolean(entry) : getCheckCtrl();
    }

    public static boolean getCheckResult() {
        return config != null;
    }

    public static void updateGeo() {
        new Thread(() -> {
            JSONObject where = read("/geo");
            post(() -> geo = where);
        }).start();
    }

    public static String getOnlineParam(String key) {
        JSONObject params = config == null ? null : config.optJSONObject("params");
        // The null fallback makes a missing key return null rather than an empty string.
        return params == null ? null : params.optString(key, null);
    }

    public static String getGeo() {
        return geo == null ? null : geo.optString("geo", null);
    }

    public static String getAreaCode() {
        return geo == null ? null : geo.optString("area", null);
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /** The bytes of a path of the back end. */
    static byte[] get(String path) throws IOException {
        // The server base comes from the sellevio_server meta-data and path is appended as is, so
        // paths start with a slash.
        try (InputStream in = new URL(SdkConfig.getString("sellevio_server") + path).openStream()) {
            return in.readAllBytes();
        }
    }

    private static JSONObject read(String path) {
        try {
            // Any failure, from the network to non-JSON text, is logged and turned into null.
            return new JSONObject(new String(get(path), "UTF-8"));
        } catch (Exception e) {
            Logger.detail("load " + path + " failed: " + e);
            return null;
        }
    }

    static void post(Runnable task) {
        // Worker threads use this to change shared state and views only on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
