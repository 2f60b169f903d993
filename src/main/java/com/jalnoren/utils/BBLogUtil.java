package com.jalnoren.utils;

import android.util.Log;

/**
 * The app's log. The ad log (ad, baAd) is off until AdManagerDebugManager turns it on.
 */
public class BBLogUtil {

    private static final String TAG = "BBLog";

    private static boolean adLogOpen;

    public static void setAdLogOpen(boolean open) {
        adLogOpen = open;
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void ad(String msg) {
        if (adLogOpen) {
            Log.d("Ad", msg);
        }
    }

    public static void baAd(String msg) {
        if (adLogOpen) {
            Log.d("BaAd", msg);
        }
    }
}
