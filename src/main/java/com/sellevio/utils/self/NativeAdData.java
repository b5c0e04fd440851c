/*
 * Copies an ad's string fields out of its JSON, reading missing keys as empty strings, and opens
 * the ad's link on click.
 */
package com.sellevio.utils.self;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

/**
 * One ad of the back end, as its config gives it.
 */
public class NativeAdData {
    public final String pkg, title, desc, icon, image, link;

    public NativeAdData(JSONObject ad) {
        pkg = ad.optString("pkg");
        title = ad.optString("title");
        desc = ad.optString("desc");
        icon = ad.optString("icon");
        image = ad.optString("image");
        link = ad.optString("link");
    }

    public void onClick(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the link open from an application context too, as
        // clickFollowTaskForFeature does.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
