package com.jalnoren.plugin.admanager.logic.banner;

import com.jalnoren.utils.SpUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The pages that get no banner: the activity class names of the saved switch prevent_banner,
 * comma-separated.
 */
public class PreventBannerManger {

    private static final PreventBannerManger instance = new PreventBannerManger();

    private final Set<String> preventPages = new HashSet<>();

    public static PreventBannerManger getInstance() {
        return instance;
    }

    public void init() {
        preventPages.clear();
        preventPages.addAll(Arrays.asList(SpUtil.getString("prevent_banner", "").split(",")));
    }

    /**
     * Whether the page of key, an activity's toString(), is prevented.
     */
    public boolean isPrevent(String key) {
        return preventPages.contains(key.split("@")[0]);
    }
}
