/*
 * Constant names passed as adType to AdListener's onAdShow and onAdClose; EXIT tags the exit
 * dialog and GIFT the small interstitial.
 */
package com.sellevio.utils.plugin;

/**
 * The names of the ad kinds that AdListener callbacks receive.
 */
public class AdType {
    public final static String INTERSTITIAL = "interstitial";
    public final static String GIFT = "gift";
    public final static String VIDEO = "video";
    public final static String NATIVE = "native";
    public final static String BANNER = "banner";
    public final static String EXIT = "exit";
}
