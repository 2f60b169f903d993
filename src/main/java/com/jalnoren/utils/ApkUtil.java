/*
 * Reads boolean build flags from the application's manifest meta-data through PackageManager.
 */
package com.jalnoren.utils;

import android.content.pm.PackageManager;

import com.jalnoren.app.App;

/**
 * The build's flags, from the manifest's meta-data.
 */
public class ApkUtil {

    public static boolean isLY() {
        return getFlag("IS_LY");
    }

    public static boolean isInternationalApp() {
        return getFlag("IS_INTERNATIONAL_APP");
    }

    private static boolean getFlag(String name) {
        try {
            // A flag missing from the meta-data reads as false through Bundle.getBoolean.
            return App.get().getPackageManager().getApplicationInfo(App.get().getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getBoolean(name);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the flag reads as false.
            return false;
        }
    }
}
