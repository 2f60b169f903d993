package com.jalnoren.plugin.admanager.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.admanager.logic.banner.PreventBannerManger;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.utils.BBLogUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Banners by key (an activity's toString()), each a view in the content of the activity that was
 * current when it was shown.
 */
public class BannerHelper {

    /** How often a refreshing banner moves to the next ad, in ms. */
    public static final long REFRESH_TIME = 5000;

    private static final BannerHelper helper = new BannerHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Map<String, Banner> banners = new HashMap<>();

    public static BannerHelper getInstance() {
        return helper;
    }

    private class Banner implements Runnable {
        final TextView view;
        final JSONArray ads;
        final boolean isRefresh;
        int index;

        Banner(TextView view, JSONArray ads, boolean isRefresh) {
            this.view = view;
            this.ads = ads;
            this.isRefresh = isRefresh;
        }

        /** Moves to the next ad and schedules the move after it. */
        @Override
        public void run() {
            index = (index + 1) % ads.length();
            view.setText(ads.optJSONObject(index).optString("title"));
            handler.postDelayed(this, REFRESH_TIME);
        }
    }

    /**
     * Shows a banner under key in the current activity, at the bottom for pos 0 and at the top
     * otherwise. A key that has a banner keeps it.
     */
    public boolean show(int pos, String key, boolean isRefresh) {
        if (banners.containsKey(key)) {
            return true;
        }
        Activity activity = App.get().curActivity;
        JSONArray ads = AdManager.getInstance().getAdList(AdManager.TYPE_BANNER);
        if (activity == null || ads.length() == 0 || PreventBannerManger.getInstance().isPrevent(key)) {
            BBLogUtil.baAd("BannerHelper no banner for " + key);
            return false;
        }
        TextView view = AdManager.createAdView(activity, ads.optJSONObject(0));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, pos == 0 ? Gravity.BOTTOM : Gravity.TOP));
        Banner banner = new Banner(view, ads, isRefresh);
        banners.put(key, banner);
        resume(key);
        return true;
    }

    public void pause(String key) {
        Banner banner = banners.get(key);
        if (banner != null) {
            handler.removeCallbacks(banner);
        }
    }

    public void resume(String key) {
        Banner banner = banners.get(key);
        if (banner != null && banner.isRefresh) {
            handler.removeCallbacks(banner);
            handler.postDelayed(banner, REFRESH_TIME);
        }
    }

    public void removeBanner(String key) {
        Banner banner = banners.remove(key);
        if (banner != null) {
            handler.removeCallbacks(banner);
            ((ViewGroup) banner.view.getParent()).removeView(banner.view);
        }
    }

    public void removeAllBanner() {
        for (String key : new ArrayList<>(banners.keySet())) {
            removeBanner(key);
        }
    }

    public void destroy(String key) {
        removeBanner(key);
    }
}
