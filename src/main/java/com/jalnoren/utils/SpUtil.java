/*
 * Stores strings in the app's private SharedPreferences file "jalnoren", fetched through App.get()
 * on each call.
 */
package com.jalnoren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * The app's saved values.
 */
public class SpUtil {

    private static SharedPreferences sp() {
        return App.get().getSharedPreferences("jalnoren", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but a read right after already returns the new
        // value from memory.
        sp().edit().putString(key, value).apply();
    }
}
