package com.jalnoren.plugin.admanager.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnoren.app.App;

/**
 * The game's native ad: the first ad of the game-native list, at a place and size in the current
 * activity.
 */
public class GameNativeAdManager {

    private static final GameNativeAdManager instance = new GameNativeAdManager();

    private View adView;

    public static GameNativeAdManager getInstance() {
        return instance;
    }

    public boolean isLoad() {
        return AdManager.getInstance().hasAd(AdManager.TYPE_GAME_NATIVE);
    }

    /**
     * Shows the ad at x, y with size w x h, in place of one already shown.
     */
    public boolean show(int x, int y, int w, int h) {
        Activity activity = App.get().curActivity;
        if (activity == null) {
            return false;
        }
        View view = AdManager.getInstance().getFirstAdView(AdManager.TYPE_GAME_NATIVE, activity);
        if (view == null) {
            return false;
        }
        remove();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, params);
        adView = view;
        return true;
    }

    public void remove() {
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
    }
}
