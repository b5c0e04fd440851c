/*
 * Every ad surface takes the next ad of AdCacheManager's rotation and binds its title,
 * description, images and install button into a layout. Interstitials, gifts and the exit prompt
 * appear as dialogs; native and banner views become children of a content view. Each show and
 * close goes through tell to the game's AdListener. The last dialog, native view and banner are
 * kept in fields so the hide methods can remove them. Rewarded video goes to AppLovinHelper.
 */
package k.g;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevio.utils.R;
import com.sellevio.utils.SDKAgent;
import com.sellevio.utils.ads.AdListener;
import com.sellevio.utils.ads.data.CustomAdData;
import com.sellevio.utils.ads.listener.ExitListener;
import com.sellevio.utils.plugin.AdType;
import com.sellevio.utils.self.NativeAdData;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ads on screen, each one of the back end's ads bound into its layout.
 */
public final class AdManager {
    static AdListener listener;
    static boolean translucent, versionCheck, versionShown, delay;
    static Dialog dialog;
    static View nativeView, banner;
    static final Map<String, Integer> counts = new HashMap<>();

    public static void loadVideo() {
        // Only when the manifest meta-data flag applovin is true; showVideo calls this again after
        // each show to ready the next video.
        if (SdkConfig.getBoolean("applovin")) AppLovinHelper.load();
    }

    public static void onCreate(Activity activity) {
    }

    /** On resume, offers a newer version of the app once. */
    public static void onResume(Activity activity) {
        // Nothing happens until a config has arrived, the game has enabled the check and no offer
        // was made yet in this process.
        JSONObject version = CtrlManager.config == null ? null : CtrlManager.config.optJSONObject("version");
        if (!versionCheck || versionShown || version == null) return;
        try {
            // A code no higher than the installed versionCode means the app is current; missing
            // package info also ends the check.
            if (version.optInt("code") <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) return;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Set before the dialog shows, so a later resume never offers it twice; the download
        // button treats the version object as an ad and opens its link.
        versionShown = true;
        new AlertDialog.Builder(activity).setMessage(version.optString("tip"))
                .setPositiveButton(R.string.sellevio_download, (d, which) -> new NativeAdData(version).onClick(activity))
                .setNegativeButton(R.string.sellevio_cancel, null).show();
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static boolean hasInterstitial(String page) {
        // getCheckCtrl is false while config is null, so the config read after it is only reached
        // once an answer exists; hasNative then ensures nextAd returns an ad for the dialog.
        return CtrlManager.getCheckCtrl(page) && AdConfig.level >= CtrlManager.config.optInt("level") && hasNative();
    }

    public static void showInterstitial(String page, int type) {
        if (hasInterstitial(page)) show(AdConfig.screenDirection == Configuration.ORIENTATION_LANDSCAPE ? R.layout.sellevio_interstitial_l : R.layout.sellevio_interstitial_p, AdType.INTERSTITIAL);
    }

    /** With isGap, shows on the page's call startpos and then on every gap-th call. */
    public static void showInterstitial(boolean isGap, int startpos, String page, int type) {
        if (!isGap) {
            showInterstitial(page, type);
            return;
        }
        // counts keeps one call count per page for the process; gap is 1 without a config or a gap
        // key.
        int count = counts.merge(page, 1, Integer::sum), gap = CtrlManager.config == null ? 1 : CtrlManager.config.optInt("gap", 1);
        // Example: startpos 2 and gap 3 show on calls 2, 5 and 8; call 1 is below startpos and
        // shows nothing.
        if (count >= startpos && (count - startpos) % gap == 0) showInterstitial(page, type);
    }

    public static void showInterstitial(boolean isGap, int startpos, int delayMill, String page) {
        // isDelay reports true from the request until the posted task runs; with overlapping
        // requests, the first to run clears it.
        delay = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            delay = false;
            showInterstitial(isGap, startpos, page, SDKAgent.SHOW_NONE);
        }, delayMill);
    }

    public static boolean isDelay() {
        return delay;
    }

    public static void hideInterstitial(Activity activity) {
        // Only the latest dialog from show is kept, so an earlier one that is still open is not
        // dismissed here.
        if (dialog != null) dialog.dismiss();
    }

    public static boolean hasInterstitialGift(String page) {
        return hasInterstitial(page);
    }

    public static void showInterstitialGift(String page) {
        if (hasInterstitial(page)) show(R.layout.sellevio_interstitial_small, AdType.GIFT);
    }

    public static boolean hasVideo() {
        return AppLovinHelper.isReady();
    }

    public static void showVideo() {
        if (!hasVideo()) return;
        // Show and close are both reported around AppLovinHelper.show; the reward reaches the
        // listener only through the callback passed to it.
        tell(AdType.VIDEO, true);
        AppLovinHelper.show(() -> {
            if (listener != null) listener.onRewarded();
        });
        tell(AdType.VIDEO, false);
        loadVideo();
    }

    public static int hasVideoOrTask() {
        // Returns 1 when a video is ready, else 2 when an open offer task exists, else 0.
        return hasVideo() ? 1 : TaskManager.hasOffer() ? 2 : 0;
    }

    public static void showTask(Activity activity) {
        if (hasVideo()) showVideo();
        else TaskManager.showOffer(activity);
    }

    public static void showNative(Activity activity, int width, int height, int x, int y) {
        showNative(activity.findViewById(android.R.id.content), at(width, height, x, y));
    }

    static FrameLayout.LayoutParams at(int width, int height, int x, int y) {
        // Margins place the view inside a FrameLayout, so x and y are pixel offsets from the
        // parent's top left.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        return params;
    }

    public static void showNative(ViewGroup parentView, int type) {
        showNative(parentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void showNative(ViewGroup parent, ViewGroup.LayoutParams params) {
        // place returns null when there is no ad, leaving nativeView null so hideNative does
        // nothing; a background color of 0 keeps the layout's own.
        nativeView = place(parent, R.layout.sellevio_native, AdType.NATIVE, params);
        if (nativeView != null && AdConfig.nativeBackgroundColor != 0) nativeView.setBackgroundColor(AdConfig.nativeBackgroundColor);
    }

    public static void hideNative(Activity activity) {
        remove(nativeView, AdType.NATIVE);
    }

    public static boolean hasNative(int type) {
        return hasNative();
    }

    public static boolean hasNative() {
        // Every ad surface depends on this list, which stays empty until a config answer brings
        // ads other than the game's own.
        return !AdCacheManager.ads.isEmpty();
    }

    public static void showBanner(Activity activity, int gravity) {
        banner = place(activity.findViewById(android.R.id.content), R.layout.sellevio_banner, AdType.BANNER,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public static void showBanner(Activity activity) {
        showBanner(activity, Gravity.BOTTOM);
    }

    public static void hideBanner(Activity activity) {
        remove(banner, AdType.BANNER);
    }

    public static void showExit(Activity activity, ExitListener exitListener) {
        Dialog exit = dialog(activity, R.layout.sellevio_exit_1, AdType.EXIT);
        ((TextView) exit.findViewById(R.id.sellevio_exitContentTextView)).setText(R.string.sellevio_exit_tip_text);
        // With no ad, bind leaves the ad parts unfilled and the dialog still offers yes and no;
        // the ad's close button only dismisses.
        bind(exit.getWindow().getDecorView(), AdCacheManager.nextAd(), AdType.EXIT, exit::dismiss);
        // exitListener is called without a null check, so callers must pass one; dismissing
        // reports the close through the dismiss listener.
        exit.findViewById(R.id.sellevio_yesBtn).setOnClickListener(v -> {
            exit.dismiss();
            exitListener.onExit();
        });
        exit.findViewById(R.id.sellevio_noBtn).setOnClickListener(v -> {
            exit.dismiss();
            exitListener.onCancel();
        });
        exit.show();
    }

    public static void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public static void setTransparentNavBar(boolean isTransparent) {
        translucent = isTransparent;
    }

    public static List<CustomAdData> getCustomAdData(int count) {
        return AdCacheManager.nextAds(null, count, CustomAdData::new);
    }

    public static List<CustomAdData> getCustomAdData(String entry, int count) {
        return AdCacheManager.nextAds(entry, count, CustomAdData::new);
    }

    public static void setVersionCheckEnable(boolean flag) {
        versionCheck = flag;
    }

    private static void show(int layout, String type) {
        // Uses the activity LifecycleManager last saw created or resumed; without one, nothing is
        // shown.
        Activity activity = LifecycleManager.current;
        if (activity == null) return;
        dialog = dialog(activity, layout, type);
        // The bind result is ignored because callers check hasInterstitial first, which needs a
        // non-empty ad list.
        bind(dialog.getWindow().getDecorView(), AdCacheManager.nextAd(), type, dialog::dismiss);
        dialog.show();
    }

    private static Dialog dialog(Activity activity, int layout, String type) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        if (translucent) dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Each dialog reports its close on dismissal, whether by the close button, the exit
        // buttons or hideInterstitial.
        dialog.setOnDismissListener(d -> tell(type, false));
        return dialog;
    }

    private static View place(ViewGroup parent, int layout, String type, ViewGroup.LayoutParams params) {
        // Inflating without attaching lets the view take its layout params from addView below.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The close button removes this same view, so close and hide share one path and one
        // onAdClose.
        if (!bind(view, AdCacheManager.nextAd(), type, () -> remove(view, type))) return null;
        parent.addView(view, params);
        return view;
    }

    /** Binds the ad into the view; false when there is none. */
    private static boolean bind(View view, JSONObject ad, String type, Runnable close) {
        if (ad == null) return false;
        NativeAdData data = new NativeAdData(ad);
        // ids and values pair up by index: an image view loads its value as a back-end image name,
        // a text view shows it, and a part missing from the layout is skipped.
        int[] ids = {R.id.sellevio_adTitleTextView, R.id.sellevio_adDescTextView, R.id.sellevio_adIconImageView, R.id.sellevio_adImageView};
        String[] values = {data.title, data.desc, data.icon, data.image};
        for (int i = 0; i < ids.length; i++) {
            View part = view.findViewById(ids[i]);
            if (part instanceof ImageView) AdCacheManager.showImage((ImageView) part, values[i]);
            else if (part != null) ((TextView) part).setText(values[i]);
        }
        // The install button has no null check, so every layout bound here must contain it; the
        // close button is optional.
        view.findViewById(R.id.sellevio_installBtn).setOnClickListener(v -> data.onClick(view.getContext()));
        View closeButton = view.findViewById(R.id.sellevio_closeBtn);
        if (closeButton != null) closeButton.setOnClickListener(v -> close.run());
        tell(type, true);
        return true;
    }

    private static void remove(View view, String type) {
        // A view that was never added or is already removed gives no second onAdClose.
        if (view == null || view.getParent() == null) return;
        ((ViewGroup) view.getParent()).removeView(view);
        tell(type, false);
    }

    private static void tell(String type, boolean show) {
        if (listener == null) return;
        if (show) listener.onAdShow(type);
        else listener.onAdClose(type);
    }
}
