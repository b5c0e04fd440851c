/*
 * Static entry point that an app calls instead of the managers in k.g. Many methods log their own
 * name via Logger.call and each argument via Logger.detail. They then forward to CtrlManager,
 * AdManager, TaskManager, TaskRewardManager, AdCacheManager, ApplicationInitializer or
 * LifecycleManager. Configuration setters write straight into static AdConfig fields, so their
 * values are process-wide state shared by every caller. The Activity hooks stamp SessionManager's
 * time and then notify the managers in a fixed order. Overloads that take an Activity or listener
 * delegate to simpler overloads, so most calls end at one AdManager or TaskManager entry point.
 */
package com.sellevio.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.sellevio.utils.ads.AdListener;
import com.sellevio.utils.ads.data.CustomAdData;
import com.sellevio.utils.ads.listener.ExitListener;
import com.sellevio.utils.listener.TaskActiveListener;
import com.sellevio.utils.plugin.AdType;
import com.sellevio.utils.self.IconClickListener;
import com.sellevio.utils.self.NativeAdData;

import java.util.List;

import k.g.AdCacheManager;
import k.g.AdConfig;
import k.g.AdManager;
import k.g.ApplicationInitializer;
import k.g.CtrlManager;
import k.g.LifecycleManager;
import k.g.Logger;
import k.g.SessionManager;
import k.g.TaskManager;
import k.g.TaskRewardManager;

/**
 * Class SDKAgent
 */
public final class SDKAgent extends AdType {
    /**
     * 任务激活类型
     */
    public final static int TASK_ALL = 0;
    public final static int TASK_INSTALL = 1;
    public final static int TASK_FOLLOW = 2;

    /**
     * 原生显示前后
     */
    public final static int SHOW_NONE = 0;
    public final static int SHOW_BEFORE = 1;
    public final static int SHOW_AFTER = 2;

    /**
     * Loads control settings first, then asks AdManager to load video. This method needs no
     * Activity or Context argument.
     */
    public static void init() {
        CtrlManager.load();
        AdManager.loadVideo();
    }

    /**
     * onCreate中第一个调用
     *
     * @param activity
     */
    public static void onCreate(Activity activity) {
        Logger.call("onCreate");

        // Managers get the Activity in a fixed order: control state first, then tasks, then ads.
        // LifecycleManager is told last, after the three managers have handled onCreate.
        CtrlManager.onCreate(activity);
        TaskManager.onCreate(activity);
        AdManager.onCreate(activity);

        LifecycleManager.onCreate(activity);
    }

    /**
     * onResume中第一个调用
     *
     * @param activity
     */
    public static void onResume(Activity activity) {
        Logger.call("onResume");

        // Stamps the current time before any manager runs. onPause, onDestroy and exit call the
        // same setter, so the stored value is the time of the latest of these calls.
        SessionManager.get().setTime(System.currentTimeMillis());
        CtrlManager.onResume(activity);
        TaskManager.onResume(activity);
        AdManager.onResume(activity);

        LifecycleManager.onResume(activity);
    }

    public static void onPause(Activity activity) {
        Logger.call("onPause");

        SessionManager.get().setTime(System.currentTimeMillis());
        CtrlManager.onPause(activity);
        TaskManager.onPause(activity);
        AdManager.onPause(activity);

        // As in onCreate and onResume, LifecycleManager is notified after the three managers.
        LifecycleManager.onPause(activity);
    }

    /**
     * 外部程序退出时调用exit方法
     */
    public static void onDestroy(Activity activity) {
        Logger.call("onDestroy");

        // Same time stamp as onResume and onPause, but unlike the other hooks onDestroy never
        // notifies LifecycleManager; LifecycleManager is reached on teardown only through exit.
        SessionManager.get().setTime(System.currentTimeMillis());
        CtrlManager.onDestroy(activity);
        TaskManager.onDestroy(activity);
        AdManager.onDestroy(activity);
    }

    /**
     * 显示礼物互推插屏
     *
     * @param page
     */
    public static void showInterstitialGift(String page) {
        Logger.call("showInterstitialGift");
        Logger.detail("page=" + page);
        // The page key is only logged here and passed on unchanged, with no null or empty check in
        // this method.
        AdManager.showInterstitialGift(page);
    }

    /**
     * 检查是否拥有礼物插屏广告
     *
     * @param page
     * @return
     */
    public static boolean hasInterstitialGift(String page) {
        Logger.call("hasInterstitialGift");
        Logger.detail("page=" + page);

        return AdManager.hasInterstitialGift(page);
    }

    /**
     * 显示插屏
     */
    public static void showInterstitial(String page) {
        Logger.call("showInterstitial");
        Logger.detail("page=" + page);
        // Delegates with SHOW_NONE (0). The two-argument overload logs again, so one call writes
        // the showInterstitial entry and page twice, then type=0.
        showInterstitial(page, SHOW_NONE);
    }

    /**
     * 显示插屏
     */
    public static void showInterstitial(String page, int type) {
        Logger.call("showInterstitial");
        Logger.detail("page=" + page);
        Logger.detail("type=" + type);

        // The callers in this class pass SHOW_NONE here. Any int is forwarded without a range
        // check against SHOW_NONE, SHOW_BEFORE and SHOW_AFTER.
        AdManager.showInterstitial(page, type);
    }

    /**
     * 显示插屏
     *
     * @param isGap
     * @param startpos 点击间隔起始个数
     * @param page
     */
    public static void showInterstitial(boolean isGap, int startpos, String page) {
        Logger.call("showInterstitial");
        Logger.detail("isGap=" + isGap);
        Logger.detail("startpos=" + startpos);
        Logger.detail("page=" + page);

        // Same double logging as the page-only overload: the four-argument version logs isGap,
        // startpos and page again, plus type=0.
        showInterstitial(isGap, startpos, page, SHOW_NONE);
    }

    /**
     * 显示插屏
     *
     * @param isGap
     * @param startpos
     * @param page
     * @param type
     */
    public static void showInterstitial(boolean isGap, int startpos, String page, int type) {
        Logger.call("showInterstitial");
        Logger.detail("isGap=" + isGap);
        Logger.detail("startpos=" + startpos);
        Logger.detail("page=" + page);
        Logger.detail("type=" + type);

        // All four values reach AdManager untouched; no gap counting happens in this class.
        AdManager.showInterstitial(isGap, startpos, page, type);
    }

    /**
     * 检查是否拥有插屏广告
     *
     * @param page
     * @return
     */
    public static boolean hasInterstitial(String page) {
        Logger.call("hasInterstitial");
        Logger.detail("page=" + page);

        return AdManager.hasInterstitial(page);
    }

    /**
     * 显示激励视频广告
     */
    public static void showVideo() {
        Logger.call("showVideo");
        AdManager.showVideo();
    }

    /**
     * 检查是否拥有激励视频广告
     *
     * @return
     */
    public static boolean hasVideo() {
        Logger.call("hasVideo");

        // The answer is kept in a local so it can be logged before returning. The other has*
        // methods in this class return directly and do not log their result.
        boolean hasVideo = AdManager.hasVideo();
        Logger.detail("hasVideo = " + hasVideo);

        return hasVideo;
    }

    /**
     * 显示原生广告
     *
     * @param activity 调用activity
     * @param width
     * @param height
     * @param x
     * @param y
     */
    public static void showNative(Activity activity, int width, int height, int x, int y) {
        Logger.call("showNative");
        Logger.detail("width=" + width);
        Logger.detail("height=" + height);
        Logger.detail("x=" + x);
        Logger.detail("y=" + y);

        // Size and position are forwarded exactly as given, with no unit conversion or bounds
        // check in this method.
        AdManager.showNative(activity, width, height, x, y);
    }

    /**
     * 显示原生广告
     *
     * @param parentView
     */
    public static void showNative(ViewGroup parentView, int type) {
        Logger.call("showNative");
        Logger.detail("type=" + type);

        // Takes a container view instead of a size and position. Only type is logged, not
        // parentView.
        AdManager.showNative(parentView, type);
    }

    /**
     * 隐藏原生广告
     */
    public static void hideNative(Activity activity) {
        Logger.call("hideNative");
        AdManager.hideNative(activity);
    }

    /**
     * 隐藏插屏广告
     */
    public static void hideInterstitial(Activity activity) {
        Logger.call("hideInterstitial");
        AdManager.hideInterstitial(activity);
    }

    /**
     * 检查是否有原生广告
     *
     * @return
     */
    public static boolean hasNative(int type) {
        Logger.call("hasNative");
        Logger.detail("type=" + type);

        return AdManager.hasNative(type);
    }

    /**
     * 检查是否有原生广告
     *
     * @return
     */
    public static boolean hasNative() {
        Logger.call("hasNative");
        return AdManager.hasNative();
    }

    /**
     * 显示banner广告
     *
     * @param activity
     * @param gravity
     */
    public static void showBanner(Activity activity, int gravity) {
        Logger.call("showBanner");
        Logger.detail("gravity=" + gravity);

        // gravity is forwarded as a plain int. The one-argument overload below passes no gravity,
        // so that choice is left to AdManager.
        AdManager.showBanner(activity, gravity);
    }

    /**
     * 显示banner广告
     *
     * @param activity
     */
    public static void showBanner(Activity activity) {
        Logger.call("showBanner");

        AdManager.showBanner(activity);
    }

    /**
     * 隐藏banner广告
     *
     * @param activity
     */
    public static void hideBanner(Activity activity) {
        Logger.call("hideBanner");
        AdManager.hideBanner(activity);
    }

    /**
     * 显示退出提示广告
     *
     * @param activity
     * @param listener
     */
    public static void showExit(Activity activity, ExitListener listener) {
        Logger.call("showExit");

        // The listener is handed to AdManager as is, with no null check in this method.
        AdManager.showExit(activity, listener);
    }

    /**
     * 隐藏悬浮icon
     *
     * @param activity
     */
    public static void hideIcon(Activity activity) {
        Logger.call("hideIcon");

        // The floating icon is routed to TaskManager, not AdManager, like offers, more-apps, push
        // and follow tasks.
        TaskManager.hideIcon(activity);
    }

    /**
     * 显示悬浮icon
     *
     * @param width
     * @param height
     * @param x
     * @param y
     * @param listener
     */
    public static void showIcon(Activity activity, int width, int height, int x, int y, IconClickListener listener) {
        Logger.call("showIcon");
        Logger.detail("width=" + width);
        Logger.detail("height=" + height);
        Logger.detail("x=" + x);
        Logger.detail("y=" + y);

        // The five values go to TaskManager unchanged; the listener is not logged.
        TaskManager.showIcon(activity, width, height, x, y, listener);
    }

    /**
     * 判断图标是否显示出来
     *
     * @return
     */
    public static boolean hasIcon() {
        Logger.call("hasIcon");

        return TaskManager.hasIcon();
    }

    /**
     * icon点击后选择下一阶段
     */
    public static void iconClick() {
        Logger.call("iconClick");
        TaskManager.iconClick();
    }

    /**
     * 显示任务墙界面
     *
     * @param context
     */
    public static void showOffer(Context context) {
        Logger.call("showOffer");
        TaskManager.showOffer(context);
    }

    /**
     * 显示任务墙界面
     *
     * @param context
     * @param type
     */
    public static void showOffer(Context context, int type) {
        Logger.call("showOffer");
        // Unlike showNative(parentView, type), the type here is not logged. hasOffer(type) does
        // not log it either.
        TaskManager.showOffer(context, type);
    }

    /**
     * 检查是否有任务墙
     *
     * @return
     */
    public static boolean hasOffer(int type) {
        Logger.call("hasOffer");

        return TaskManager.hasOffer(type);
    }

    public static boolean hasOffer() {
        Logger.call("hasOffer");
        return TaskManager.hasOffer();
    }

    /**
     * 显示更多应用界面
     *
     * @param activity
     */
    public static void showMore(Activity activity) {
        Logger.call("showMore");
        TaskManager.showMore(activity);
    }

    /**
     * 检查是否有更多应用
     *
     * @return
     */
    public static boolean hasMore() {
        Logger.call("hasMore");

        return TaskManager.hasMore();
    }

    /**
     * 显示推送
     *
     * @param context
     */
    public static void showPush(Context context) {
        // showPush, hasFollowTask, hasFollowTaskForFeature and clickFollowTaskForFeature skip
        // Logger entirely, so they leave no entry in the call log.
        TaskManager.showPush(context);
    }

    /**
     * 检查 关注任务
     */
    public static boolean hasFollowTask() {
        return TaskManager.hasFollowTask();
    }

    /**
     * 检查 关注任务
     */
    public static boolean hasFollowTaskForFeature(String feature) {
        return TaskManager.hasFollowTaskForFeature(feature);
    }

    /**
     * 点击 关注任务
     */
    public static void clickFollowTaskForFeature(String feature, int type) {
        // feature and type are forwarded together; no check here ties type to the TASK_*
        // constants.
        TaskManager.clickFollowTaskForFeature(feature, type);
    }

    /**
     * 获取原生广告
     *
     * @return
     */
    public static NativeAdData getNativeAdData(String page) {
        Logger.call("getNativeAdData");
        Logger.detail("page=" + page);

        // The object from TaskManager is returned unchanged, with no null check in this method.
        return TaskManager.getNativeAdData(page);
    }

    /**
     * 获取自定义原生广告
     *
     * @return
     */
    public static List<NativeAdData> getSelfNativeAdData(String page, int size) {
        Logger.call("getSelfNativeAdData");
        Logger.detail("entry=" + page);
        Logger.detail("size=" + size);

        // size is logged and forwarded without a bound check here. The returned list comes
        // straight from TaskManager.
        return TaskManager.getSelfNativeAdData(page, size);
    }

    /**
     * 获取原生广告
     *
     * @return
     */
    public static NativeAdData getNativeAdData() {
        Logger.call("getNativeAdData");

        return TaskManager.getNativeAdData();
    }

    /**
     * 设置任务墙不显示金币
     */
    public static void setOfferNotShowCoins() {
        Logger.call("setOfferNotShowCoins");

        TaskManager.setOfferNotShowCoins();
    }

    /**
     * 设置金币汇率
     *
     * @param exchange
     */
    public static void setCoinCurrency(float exchange) {
        Logger.call("setCoinCurrency");
        Logger.detail("exchange=" + exchange);

        // The float rate is stored by TaskManager; getCoinCurrency below reads it back from there
        // rather than from a field in this class.
        TaskManager.setCoinCurrency(exchange);
    }

    /**
     * 获取金币的汇率
     *
     * @return
     */
    public static float getCoinCurrency() {
        Logger.call("getCoinCurrency");

        return TaskManager.getCoinCurrency();
    }

    /**
     * 是否支持推送任务
     *
     * @param enable
     */
    public static void setPushEnable(boolean enable) {
        Logger.call("setPushEnable");
        Logger.detail("enable=" + enable);

        // The push flag lives in TaskManager, not in AdConfig like most other switches.
        TaskManager.setPushEnable(enable);
    }

    /**
     * 更改金币单位
     *
     * @param currencyUnit
     */
    public static void setCoinUnit(String currencyUnit) {
        Logger.call("setCoinUnit");
        Logger.detail("currencyUnit=" + currencyUnit);
        TaskManager.setCoinUnit(currencyUnit);
    }

    /**
     * 是否延迟
     *
     * @return
     */
    public static boolean isDelay() {
        Logger.call("isDelay");
        return AdManager.isDelay();
    }

    /**
     * 退出应用
     *
     * @param context
     */
    public static void exit(Context context) {
        Logger.call("exit");

        // Stamps the session time first so the final time is recorded before the process ends.
        SessionManager.get().setTime(System.currentTimeMillis());

        // LifecycleManager must get its exit call before the kill, because no code runs after
        // killProcess.
        LifecycleManager.exit(context);

        // Kills the current process by its own pid, so code placed after a call to exit never
        // runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static int hasVideoOrTask() {
        // Returns an int rather than a boolean. The meaning of its values is set by AdManager.
        return AdManager.hasVideoOrTask();
    }

    public static void showTask(Activity activity) {
        AdManager.showTask(activity);
    }

    /**
     * 设置原生广告背景颜色
     * @param color
     */
    public static void setNativeBackgroundColor(int color) {
        // This and the AdConfig setters that follow write static fields directly. Only setLevel
        // logs anything. None validates its input, and a later call overwrites the earlier value
        // for the whole process.
        AdConfig.nativeBackgroundColor = color;
    }

    /**
     * 设置调试Facebook id
     */
    public static void setFacebookTestId(String adId) {
        AdConfig.facebookTestId = adId;
    }

    /**
     * 设置调试AdMob id
     */
    public static void setAdmobTestId(String adId) {
        AdConfig.admobTestId = adId;
    }

    /**
     * 设置关卡数
     * @param level
     */
    public static void setLevel(int level) {
        Logger.detail("current level = " + level);
        // The level is logged through Logger.detail only, without a Logger.call entry.
        AdConfig.level = level;
    }

    /**
     * 设置广告方向
     * @param screenDirection
     */
    public static void setScreenDirection(int screenDirection) {
        AdConfig.screenDirection = screenDirection;
    }

    /**
     * 设置回到首页是否展示插屏
     */
    public static void setHomeShowInterstitial(boolean homeShowInterstitial) {
        AdConfig.homeShowInterstitial = homeShowInterstitial;
    }

    /**
     * 设置Umeng统计数据的发送方式
     * @param umengAnalyticsType
     */
    public static void setUmengAnalyticsType(int umengAnalyticsType) {
        AdConfig.umengAnalyticsType = umengAnalyticsType;
    }

    /**
     * 设置Facebook分析开关
     * @param isOn
     */
    public static void setFacebookAnalytics(boolean isOn) {
        AdConfig.facebookAnalytics = isOn;
    }

    /**
     * 设置MobvistaRewardId
     * @param rewardId
     */
    public static void setMobvistaRewardId(String rewardId) {
        AdConfig.mobvistaRewardId = rewardId;
    }

    /**
     * 设置Unity zone id
     * @param adId
     */
    public static void setUntiyZoneId(String adId) {
        AdConfig.unityZoneId = adId;
    }

    /**
     * 设置广告监听
     * @param listener
     */
    public static void setAdListener(AdListener listener) {
        // The listener is registered through AdManager rather than stored in an AdConfig field.
        AdManager.setAdListener(listener);
    }

    /**
     * 获取控制开关状态
     * @return
     */
    public static boolean getCheckCtrl() {
        // The no-argument form asks CtrlManager for the general switch. The overload below asks
        // for one entry's switch.
        return CtrlManager.getCheckCtrl();
    }

    /**
     * 获取指定entry的控制开关状态
     */
    public static boolean getCheckCtrl(String entry) {
        return CtrlManager.getCheckCtrl(entry);
    }

    /**
     * 获取检查结果
     *
     * @return
     */
    public static boolean getCheckResult() {
        return CtrlManager.getCheckResult();
    }

    /**
     * 手动获取geo数据
     */
    public static void updateGeo() {
        CtrlManager.updateGeo();
    }

    /**
     * 获取给定key的返回参数
     *
     * @param key
     * @return
     */
    public static String getOnlineParam(String key) {
        Logger.call("getOnlineParam");
        Logger.detail("key=" + key);

        // Returns whatever CtrlManager holds for the key; the key is logged first.
        return CtrlManager.getOnlineParam(key);
    }

    /**
     * 获取用户的国家信息
     *
     * @return
     */
    public static String getGeo() {
        Logger.call("getGeo");

        return CtrlManager.getGeo();
    }

    /**
     * 获取地区码
     *
     * @return
     */
    public static String getAreaCode() {
        Logger.call("getAreaCode");

        return CtrlManager.getAreaCode();
    }

    /**
     * 设置是否为调试模式
     *
     * @param isDebug
     */
    public static void setDebug(boolean isDebug) {
        Logger.call("setDebug");
        Logger.detail("isDebug=" + isDebug);

        // The debug flag goes to CtrlManager, not to AdConfig.
        CtrlManager.setDebug(isDebug);
    }

    /************ 以下的接口是用于触发任务激活后的奖励操作 ***************/
    public static void exeActiveTaskReward(TaskActiveListener listener) {
        // The listener is passed to TaskRewardManager.reward as given.
        TaskRewardManager.reward(listener);
    }

    public static void exeActiveTaskReward() {
        // Same reward call, with null as the listener.
        TaskRewardManager.reward(null);
    }

    /**
     * 任务激活回调实现
     */
    public static void setTaskActivedListener(TaskActiveListener listener) {
        // Writes a static TaskManager field directly. Only one listener is kept, so a second call
        // replaces the first, and the static reference keeps the listener reachable.
        TaskManager.taskActiveListener = listener;
    }

    /**
     * 是否使用透明状态栏和导航栏
     */
    public static void setTransparentNavBar(boolean isTransparent) {
        AdManager.setTransparentNavBar(isTransparent);
    }

    public static void showInterstitialGift(Activity activity, String page) {
        showInterstitialGift(page);
    }

    /**
     * 显示礼物互推插屏
     *
     * @param page
     */
    public static void showInterstitialGift(Activity activity, String page, AdListener listener) {
        showInterstitialGift(page);
    }

    public static void showInterstitial(Activity activity, String page) {
        // Delegates with SHOW_NONE, matching showInterstitial(page).
        showInterstitial(page, SHOW_NONE);
    }

    public static void showInterstitial(Activity activity, String page, AdListener listener, int type) {
        // Delegates to the page-and-type overload, which does the logging and the AdManager call.
        showInterstitial(page, type);
    }

    public static void showInterstitial(Activity activity, boolean isGap, int startpos, String page, AdListener listener) {
        // Delegates to the three-argument gap overload, which in turn calls the four-argument one
        // with SHOW_NONE.
        showInterstitial(isGap, startpos, page);
    }

    /**
     * 显示插屏
     *
     * @param delayMill 延迟毫秒数
     */
    public static void showInterstitial(boolean isGap, int startpos, int delayMill, String page) {
        Logger.call("showInterstitial");
        Logger.detail("isGap=" + isGap);
        Logger.detail("startpos=" + startpos);
        Logger.detail("delayMill=" + delayMill);
        Logger.detail("page=" + page);

        // The delay goes to a separate AdManager overload that takes delayMill before page. This
        // path passes no SHOW_* type.
        AdManager.showInterstitial(isGap, startpos, delayMill, page);
    }

    /**
     * 显示激励视频广告
     *
     * @param activity
     * @param listener
     */
    public static void showVideo(Activity activity, AdListener listener) {
        // Delegates to showVideo(), which logs and calls AdManager.
        showVideo();
    }

    /**
     * 如果应用没有Activity，调用此方法设置
     *
     * @param noActivity
     */
    public static void setNoActivity(boolean noActivity) {
        // Stored as a static AdConfig flag, like the other setters above.
        AdConfig.noActivity = noActivity;
    }

    /**
     * 重置广告
     */
    public static void resetAd() {
        // Calls AdCacheManager.reset directly, not through AdManager, and writes no log entry.
        AdCacheManager.reset();
    }

    /**
     * 获取自定义广告数据
     *
     * @return
     */
    public static List<CustomAdData> getCustomAdData(int count) {
        // count is forwarded unchanged. The entry overload below adds an entry key for AdManager.
        return AdManager.getCustomAdData(count);
    }

    /**
     * 获取自定义广告数据
     *
     * @param entry
     * @param count
     * @return
     */
    public static List<CustomAdData> getCustomAdData(String entry, int count) {
        return AdManager.getCustomAdData(entry, count);
    }

    /**
     * 设置是否启用版本检查
     */
    public static void setVersionCheckEnable(boolean flag) {
        AdManager.setVersionCheckEnable(flag);
    }

    /**
     * 在Application的onCreate中调用
     * @param context context
     */
    public static void applicationOnCreate(Application context) {
        // Takes the Application rather than an Activity and hands it to ApplicationInitializer;
        // unlike the Activity hooks, it writes no log entry.
        ApplicationInitializer.init(context);
    }
}
