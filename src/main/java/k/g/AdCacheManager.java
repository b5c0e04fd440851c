/*
 * CtrlManager.load fills the ad list from each config answer, and AdManager and TaskManager take
 * ads from it in turn through nextAd or nextAds, so every shown entry advances one shared
 * rotation. Images are fetched from the back end on a worker thread and kept by name. All state is
 * static and shared by the whole process.
 */
package k.g;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The back end's ads, in order, the rotation over them, and their images once loaded.
 */
public final class AdCacheManager {
    static final List<JSONObject> ads = new ArrayList<>();
    static final Map<String, Bitmap> images = new HashMap<>();
    static int next;

    static void load(JSONObject config) {
        ads.clear();
        // A new config restarts the rotation at its first ad.
        next = 0;
        JSONArray list = config == null ? null : config.optJSONArray("ads");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject ad = list.optJSONObject(i);
            // The game's own package is left out, so it is never advertised to itself; the other
            // ads keep the config's order.
            if (!ad.optString("pkg").equals(ApplicationInitializer.app.getPackageName())) ads.add(ad);
        }
    }

    /**
     * Restarts the rotation and drops cached images; the ad list itself stays until the next
     * config.
     */
    public static void reset() {
        next = 0;
        images.clear();
    }

    /** The next ad of the rotation, or null when there is none. */
    static JSONObject nextAd() {
        // next grows by one on each call and the modulo wraps it: with three ads, calls give
        // indexes 0, 1, 2, 0, 1.
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }

    /** Up to count of the next ads, none when the entry's switch is off. */
    static <T> List<T> nextAds(String entry, int count, Function<JSONObject, T> make) {
        List<T> list = new ArrayList<>();
        // The switch is asked again before every ad, and a null entry skips it; with count 5 and
        // two ads the list holds two ads, each once.
        for (int i = 0; i < Math.min(count, ads.size()) && (entry == null || CtrlManager.getCheckCtrl(entry)); i++) {
            list.add(make.apply(nextAd()));
        }
        return list;
    }

    /** Shows the named image of the back end, loading it once. */
    static void showImage(ImageView view, String name) {
        // A cached bitmap is shown at once; otherwise the download and decode run off the main
        // thread.
        if (images.containsKey(name)) {
            view.setImageBitmap(images.get(name));
            return;
        }
        new Thread(() -> {
            try {
                byte[] data = CtrlManager.get("/" + name);
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // The cache write and the view update are posted to the main thread, where views
                // must be changed.
                CtrlManager.post(() -> {
                    images.put(name, bitmap);
                    view.setImageBitmap(bitmap);
                });
            } catch (Exception e) {
                Logger.detail("image " + name + " failed: " + e);
            }
        }).start();
    }
}
