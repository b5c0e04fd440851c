/*
 * Static settings read across the SDK, such as the interstitial orientation, the level compared
 * with the config's, the native background and whether ApplicationInitializer makes the lifecycle
 * calls.
 */
package k.g;

/**
 * The settings that SDKAgent writes.
 */
public final class AdConfig {
    public static int nativeBackgroundColor;
    public static String facebookTestId;
    public static String admobTestId;
    public static int level;
    public static int screenDirection;
    public static boolean homeShowInterstitial;
    public static int umengAnalyticsType;
    public static boolean facebookAnalytics;
    public static String mobvistaRewardId;
    public static String unityZoneId;
    public static boolean noActivity;
}
