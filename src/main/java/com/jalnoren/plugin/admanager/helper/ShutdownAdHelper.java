/*
 * Reports whether a shutdown ad exists and wraps the first one's view, built with the application
 * context, in an AdShutdownBean.
 */
package com.jalnoren.plugin.admanager.helper;

import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.plugin.admanager.manager.AdManager;

/**
 * The shutdown ad: the first ad of the shutdown list.
 */
public class ShutdownAdHelper {

    public static boolean isShutdownAdReady() {
        return AdManager.getInstance().hasAd(AdManager.TYPE_SHUTDOWN);
    }

    public static AdShutdownBean getShutdownAdView() {
        View view = AdManager.getInstance().getFirstAdView(AdManager.TYPE_SHUTDOWN, App.get());
        // Null when the shutdown list is empty.
        return view == null ? null : new AdShutdownBean(view);
    }
}
