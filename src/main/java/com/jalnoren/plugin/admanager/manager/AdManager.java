package com.jalnoren.plugin.admanager.manager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugin.admanager.helper.BannerHelper;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UrlUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The ad data: switches and ad lists from the server, saved with SpUtil; banners and the open screen.
 * An ad is a JSON object with a "title"; an ad list is a JSON array of them.
 */
public class AdManager {

    public static final String TYPE_BANNER = "1";
    public static final String TYPE_OPEN_SCREEN = "2";
    public static final String TYPE_PARENT_CENTER = "3";
    public static final String TYPE_SHUTDOWN = "4";
    public static final String TYPE_VIDEO_PATCH = "5";
    public static final String TYPE_GAME_NATIVE = "6";
    public static final String TYPE_INTERSTITIAL = "7";
    public static final String TYPE_WELCOME_RECOMMEND = "8";

    /** How long the open screen stays, in ms. */
    public static final long OPEN_SCREEN_TIME = 3000;

    private static final AdManager instance = new AdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private JSONObject openScreenAd;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Requests the ad switches and saves each of them under its key.
     */
    public void initAdData() {
        request(UrlUtil.getAdSwitchUrl(), body -> {
            JSONObject switches = new JSONObject(body);
            JSONArray keys = switches.names();
            for (int i = 0; keys != null && i < keys.length(); i++) {
                SpUtil.putString(keys.getString(i), switches.getString(keys.getString(i)));
            }
        });
    }

    /**
     * Requests the ad list of type and saves it.
     */
    public void requestAdList(String type) {
        request(UrlUtil.getUrl4Json() + "?type=" + type, body -> SpUtil.putString(getAdListKey(type), new JSONArray(body).toString()));
    }

    private static String getAdListKey(String type) {
        return "ad_list_" + type;
    }

    /**
     * The saved ad list of type, else the default one; empty when neither can be read.
     */
    public JSONArray getAdList(String type) {
        String saved = SpUtil.getString(getAdListKey(type), "");
        try {
            return new JSONArray(saved.isEmpty() ? DefaultSelfAdManager.getInstance().getDefaultSelfAdData(type) : saved);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public boolean hasAd(String type) {
        return getAdList(type).length() > 0;
    }

    /**
     * A view of the first ad of type, or null when the list is empty.
     */
    public View getFirstAdView(String type, Context context) {
        JSONObject ad = getAdList(type).optJSONObject(0);
        return ad == null ? null : createAdView(context, ad);
    }

    /**
     * An ad's view: its title in white on one solid colour.
     */
    public static TextView createAdView(Context context, JSONObject ad) {
        TextView view = new TextView(context);
        view.setText(ad.optString("title"));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    public boolean showBanner(int pos, String key) {
        return showBanner(pos, key, false);
    }

    public boolean showBanner(int pos, String key, boolean isRefresh) {
        return BannerHelper.getInstance().show(pos, key, isRefresh);
    }

    public void pause(String key) {
        BannerHelper.getInstance().pause(key);
    }

    public void resume(String key) {
        BannerHelper.getInstance().resume(key);
    }

    public void preloadOpenScreen() {
        openScreenAd = getAdList(TYPE_OPEN_SCREEN).optJSONObject(0);
    }

    public boolean isOpenScreenReady() {
        return openScreenAd != null;
    }

    /**
     * Shows the preloaded open screen in root for OPEN_SCREEN_TIME and uses it up; with none
     * preloaded the callback is closed at once.
     */
    public void showOpenScreen(ViewGroup root, IShowOpenScreenCallback callback) {
        if (openScreenAd == null) {
            callback.onClose();
            return;
        }
        View view = createAdView(root.getContext(), openScreenAd);
        openScreenAd = null;
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        callback.onShow();
        handler.postDelayed(() -> {
            root.removeView(view);
            callback.onClose();
        }, OPEN_SCREEN_TIME);
    }

    private interface ResponseHandler {
        void onResponse(String body) throws JSONException;
    }

    /**
     * GETs url on a background thread and hands the answer to responseHandler; a failure is logged
     * and saves nothing.
     */
    private static void request(String url, ResponseHandler responseHandler) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    responseHandler.onResponse(read(connection.getInputStream()));
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JSONException e) {
                BBLogUtil.d("AdManager request failed: " + url + " " + e);
            }
        }).start();
    }

    /** Reads in to its end as UTF-8 text and closes it. */
    static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
