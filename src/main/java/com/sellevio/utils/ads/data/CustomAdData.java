/*
 * Reuses NativeAdData's field parsing unchanged, so it differs only in type, as getCustomAdData's
 * result.
 */
package com.sellevio.utils.ads.data;

import com.sellevio.utils.self.NativeAdData;

import org.json.JSONObject;

/**
 * A back-end ad for an entry that the game draws itself.
 */
public class CustomAdData extends NativeAdData {
    public CustomAdData(JSONObject ad) {
        super(ad);
    }
}
