/*
 * Lets the game handle an icon click itself instead of opening the ad's link.
 */
package com.sellevio.utils.self;

public interface IconClickListener {
    void onIconClick(NativeAdData ad);
}
