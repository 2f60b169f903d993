package com.jalnoren.plugin.admanager.manager;

import com.jalnoren.app.App;
import com.jalnoren.utils.BBLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The app's own default ads, from assets/default_self_ad.json: a JSON object of type to ad list.
 */
public class DefaultSelfAdManager {

    private static final DefaultSelfAdManager instance = new DefaultSelfAdManager();

    private JSONObject data = new JSONObject();

    public static DefaultSelfAdManager getInstance() {
        return instance;
    }

    public void init() {
        try {
            data = new JSONObject(AdManager.read(App.get().getAssets().open("default_self_ad.json")));
        } catch (IOException | JSONException e) {
            BBLogUtil.d("DefaultSelfAdManager init failed: " + e);
        }
    }

    /**
     * The default ad list of type as JSON text, "" when there is none.
     */
    public String getDefaultSelfAdData(String type) {
        return data.optString(type, "");
    }

    public String getWelReDefaultData() {
        return getDefaultSelfAdData(AdManager.TYPE_WELCOME_RECOMMEND);
    }
}
