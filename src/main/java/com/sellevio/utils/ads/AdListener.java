/*
 * Receives ad show, close and reward callbacks; every method does nothing by default.
 */
package com.sellevio.utils.ads;

public abstract class AdListener {
    public void onAdShow(String adType) {
    }

    public void onAdClose(String adType) {
    }

    public void onRewarded() {
    }
}
