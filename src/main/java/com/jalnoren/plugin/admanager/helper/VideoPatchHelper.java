package com.jalnoren.plugin.admanager.helper;

import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.plugin.admanager.manager.AdManager;

/**
 * The video-patch ad shown before a video: the first ad of the video-patch list.
 */
public class VideoPatchHelper {

    public static boolean isVideoPatchPreReady() {
        return AdManager.getInstance().hasAd(AdManager.TYPE_VIDEO_PATCH);
    }

    public static View getVideoPatchPreView() {
        return AdManager.getInstance().getFirstAdView(AdManager.TYPE_VIDEO_PATCH, App.get());
    }
}
