/*
 * Reads the application's manifest meta-data afresh on every lookup through
 * ApplicationInitializer.app, so init must have run first.
 */
package k.g;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The game's manifest meta-data.
 */
public final class SdkConfig {
    private static Bundle meta() {
        Application app = ApplicationInitializer.app;
        try {
            Bundle data = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (data != null) return data;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.detail("no meta-data: " + e);
        }
        // With no meta-data an empty bundle answers, giving false for booleans and null for
        // strings.
        return Bundle.EMPTY;
    }

    public static boolean getBoolean(String name) {
        return meta().getBoolean(name);
    }

    public static String getString(String name) {
        return meta().getString(name);
    }
}
