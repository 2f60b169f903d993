/*
 * Shows the first interstitial ad as a full-size view over the current activity's content.
 */
package com.jalnoren.plugin.admanager.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.utils.BBLogUtil;

/**
 * The interstitial: the first ad of the interstitial list over the whole current activity, until
 * it is tapped.
 */
public class DomesticInterstitialHelper {

    /**
     * True when the saved interstitial list, or the default one if none is saved, has at least one
     * entry.
     */
    public static boolean isReady() {
        return AdManager.getInstance().hasAd(AdManager.TYPE_INTERSTITIAL);
    }

    public static void show(String type) {
        // type is used only in this log line.
        BBLogUtil.ad("DomesticInterstitialHelper show " + type);
        Activity activity = App.get().curActivity;
        if (activity == null) {
            return;
        }
        // Null when the interstitial list is empty, in which case nothing is added.
        View view = AdManager.getInstance().getFirstAdView(AdManager.TYPE_INTERSTITIAL, activity);
        if (view == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The overlay has no timer; only a tap removes it.
        view.setOnClickListener(v -> content.removeView(v));
    }
}
