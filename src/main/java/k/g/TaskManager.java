/*
 * Tasks come from the config's tasks array, and their progress is stored per task id so it
 * survives restarts. The offer list or a follow click moves a task forward, onResume activates
 * installed ones, and TaskRewardManager pays active ones. The icon, more-apps list and self ads
 * draw from AdCacheManager's rotation. Coins shown and paid are the task's coins times the game's
 * currency.
 */
package k.g;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellevio.utils.R;
import com.sellevio.utils.SDKAgent;
import com.sellevio.utils.listener.TaskActiveListener;
import com.sellevio.utils.self.IconClickListener;
import com.sellevio.utils.self.NativeAdData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The offer wall and its tasks, the icon, more apps, push and self ads. A task's state is kept in
 * SharedPreferences: clicked, then active, then rewarded.
 */
public final class TaskManager {
    /**
     * State 0, the default, means untouched; tasks below ACTIVE count as open offers.
     */
    static final int CLICKED = 1, ACTIVE = 2, REWARDED = 3;
    public static TaskActiveListener taskActiveListener;
    /**
     * Multiplier on every task's coins, 1 by default; unit follows the amount in the offer list.
     */
    static float currency = 1;
    static String unit = "";
    static boolean hideCoins, push = true;
    static ImageView icon;
    static JSONObject iconAd;

    public static void onCreate(Activity activity) {
    }

    /** A clicked install task whose package is now installed becomes active. */
    public static void onResume(Activity activity) {
        // Only open install tasks in CLICKED are checked; finding their package makes them ACTIVE,
        // so the next reward pays them.
        for (JSONObject task : tasks(SDKAgent.TASK_INSTALL, true)) {
            if (state(task) != CLICKED) continue;
            try {
                activity.getPackageManager().getPackageInfo(task.optString("pkg"), 0);
                state(task, ACTIVE);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.detail(task.optString("pkg") + " is not installed");
            }
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        hideIcon(activity);
    }

    public static void showOffer(Context context) {
        showOffer(context, SDKAgent.TASK_ALL);
    }

    public static void showOffer(Context context, int type) {
        list(context, R.string.sellevio_offer_tip_title, tasks(type, true),
                task -> (task.optString("title") + (hideCoins ? "" : "  +" + coins(task) + " " + unit)).trim(), task -> {
                    new NativeAdData(task).onClick(context);
                    // Follow tasks become active on the click itself; others wait as CLICKED until
                    // onResume finds their package.
                    state(task, task.optInt("type") == SDKAgent.TASK_FOLLOW ? ACTIVE : CLICKED);
                });
    }

    public static boolean hasOffer(int type) {
        return !tasks(type, true).isEmpty();
    }

    public static boolean hasOffer() {
        return hasOffer(SDKAgent.TASK_ALL);
    }

    public static void setCoinCurrency(float exchange) {
        currency = exchange;
    }

    public static float getCoinCurrency() {
        return currency;
    }

    public static void setCoinUnit(String currencyUnit) {
        unit = currencyUnit;
    }

    public static void setOfferNotShowCoins() {
        hideCoins = true;
    }

    public static void showIcon(Activity activity, int width, int height, int x, int y, IconClickListener listener) {
        // Any previous icon is removed first, so at most one icon exists.
        hideIcon(activity);
        iconAd = AdCacheManager.nextAd();
        if (iconAd == null) return;
        icon = new ImageView(activity);
        // The click reads iconAd when it happens, so after iconClick rotates it, the click goes to
        // the new ad.
        icon.setOnClickListener(v -> {
            NativeAdData ad = new NativeAdData(iconAd);
            if (listener != null) listener.onIconClick(ad);
            else ad.onClick(activity);
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(icon, AdManager.at(width, height, x, y));
        // The image loads asynchronously, so the view stays empty until the download finishes.
        AdCacheManager.showImage(icon, iconAd.optString("icon"));
    }

    public static void iconClick() {
        if (icon == null) return;
        // Rotates the existing icon to the next ad without recreating the view.
        iconAd = AdCacheManager.nextAd();
        AdCacheManager.showImage(icon, iconAd.optString("icon"));
    }

    public static boolean hasIcon() {
        return icon != null;
    }

    public static void hideIcon(Activity activity) {
        if (icon != null && icon.getParent() != null) ((ViewGroup) icon.getParent()).removeView(icon);
        icon = null;
    }

    public static void showMore(Activity activity) {
        // Lists every cached ad in order without moving the rotation.
        list(activity, R.string.sellevio_more_app, AdCacheManager.ads, ad -> ad.optString("title"), ad -> new NativeAdData(ad).onClick(activity));
    }

    public static boolean hasMore() {
        return AdManager.hasNative();
    }

    public static void setPushEnable(boolean enable) {
        push = enable;
    }

    /** Posts a notification of the first open task; tapping it opens the task's link. */
    public static void showPush(Context context) {
        List<JSONObject> open = tasks(SDKAgent.TASK_ALL, true);
        // Nothing is posted when the game turned push off or no task is open.
        if (!push || open.isEmpty()) return;
        JSONObject task = open.get(0);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel must exist before notify on Android 8 and later; creating an existing id
        // again leaves it as it was.
        manager.createNotificationChannel(new NotificationChannel("sellevio", "sellevio", NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(task.optString("link"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed id 1 makes each push replace the previous one.
        manager.notify(1, new Notification.Builder(context, "sellevio").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(task.optString("title")).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)).build());
    }

    public static boolean hasFollowTask() {
        return hasOffer(SDKAgent.TASK_FOLLOW);
    }

    public static boolean hasFollowTaskForFeature(String feature) {
        return follow(feature) != null;
    }

    public static void clickFollowTaskForFeature(String feature, int type) {
        JSONObject task = follow(feature);
        if (task == null) return;
        // Uses the application context, which works because NativeAdData.onClick adds
        // FLAG_ACTIVITY_NEW_TASK.
        new NativeAdData(task).onClick(ApplicationInitializer.app);
        state(task, ACTIVE);
    }

    public static NativeAdData getNativeAdData(String page) {
        return first(getSelfNativeAdData(page, 1));
    }

    public static NativeAdData getNativeAdData() {
        return first(AdCacheManager.nextAds(null, 1, NativeAdData::new));
    }

    public static List<NativeAdData> getSelfNativeAdData(String page, int size) {
        return AdCacheManager.nextAds(page, size, NativeAdData::new);
    }

    private static NativeAdData first(List<NativeAdData> ads) {
        return ads.isEmpty() ? null : ads.get(0);
    }

    private static JSONObject follow(String feature) {
        for (JSONObject task : tasks(SDKAgent.TASK_FOLLOW, true)) {
            // The first open follow task with that feature is used; active or rewarded ones are
            // skipped.
            if (feature.equals(task.optString("feature"))) return task;
        }
        return null;
    }

    private static <T> void list(Context context, int title, List<T> entries, Function<T, String> label, Consumer<T> click) {
        String[] items = new String[entries.size()];
        // Labels keep the entries' order, so the tapped index maps straight back to its entry.
        for (int i = 0; i < items.length; i++) items[i] = label.apply(entries.get(i));
        new AlertDialog.Builder(context).setTitle(title).setItems(items, (d, which) -> click.accept(entries.get(which))).show();
    }

    /** The back end's tasks of that type (TASK_ALL: any); with open, only those not yet active. */
    static List<JSONObject> tasks(int type, boolean open) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = CtrlManager.config == null ? null : CtrlManager.config.optJSONArray("tasks");
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject task = all.optJSONObject(i);
            // TASK_ALL takes every type; open keeps states 0 and CLICKED, while closed also passes
            // active and rewarded ones.
            if ((type == SDKAgent.TASK_ALL || task.optInt("type") == type) && (!open || state(task) < ACTIVE)) list.add(task);
        }
        return list;
    }

    static int coins(JSONObject task) {
        // The product is truncated toward zero: 5 coins at currency 0.3 give 1.
        return (int) (task.optInt("coins") * currency);
    }

    private static SharedPreferences prefs() {
        return ApplicationInitializer.app.getSharedPreferences("sellevio_tasks", Context.MODE_PRIVATE);
    }

    static int state(JSONObject task) {
        // The task's id keys its state in the sellevio_tasks preferences; an unknown id reads 0.
        return prefs().getInt(task.optString("id"), 0);
    }

    static void state(JSONObject task, int state) {
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        prefs().edit().putInt(task.optString("id"), state).apply();
    }
}
