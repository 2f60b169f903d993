package com.jalnoren.plugin.admanager;

import com.jalnoren.app.App;
import com.jalnoren.utils.BBLogUtil;

/**
 * Ad debugging: in a debug app, turns on the ad log.
 */
public class AdManagerDebugManager {

    private static AdManagerDebugManager instance;

    public static AdManagerDebugManager getInstance() {
        if (instance == null) {
            instance = new AdManagerDebugManager();
        }
        return instance;
    }

    private AdManagerDebugManager() {
        BBLogUtil.setAdLogOpen(App.get().debug);
    }
}
