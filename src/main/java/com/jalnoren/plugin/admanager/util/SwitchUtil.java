/*
 * Reads the ad switches, stored as strings in SpUtil, for example by AdManager.initAdData. Each
 * call reads the preference again, so a later save takes effect on the next read.
 */
package com.jalnoren.plugin.admanager.util;

import com.jalnoren.utils.SpUtil;

/**
 * The saved ad switches. Each method reads one, under its own name in snake_case without is/Open;
 * a switch is on when its value is "1".
 */
public class SwitchUtil {

    /**
     * Only the exact string "1" counts as on. A missing key (default ""), "true", " 1" and "01"
     * all read as off.
     */
    private static boolean isOn(String key) {
        return "1".equals(SpUtil.getString(key, ""));
    }

    /**
     * "ad_banner" and "banner" (isBannerOpen) are separate keys and are read independently.
     */
    public static boolean isAdBannerOpen() {
        return isOn("ad_banner");
    }

    public static boolean isAdCustomOpen() {
        return isOn("ad_custom");
    }

    public static boolean isAdInfixOpen() {
        return isOn("ad_infix");
    }

    public static boolean isAdMvPasterOpen() {
        return isOn("ad_mv_paster");
    }

    public static boolean isAdPCBannerOpen() {
        return isOn("ad_pc_banner");
    }

    public static boolean isAdRestOpen() {
        return isOn("ad_rest");
    }

    public static boolean isAdShutDownOpen() {
        return isOn("ad_shut_down");
    }

    public static boolean isAdStartUpOpen() {
        return isOn("ad_start_up");
    }

    public static boolean isAdUnlockOpen() {
        return isOn("ad_unlock");
    }

    public static boolean isBannerOpen() {
        return isOn("banner");
    }

    public static boolean isCollectThirdAdMaterial() {
        return isOn("collect_third_ad_material");
    }

    public static boolean isInfixOpen() {
        return isOn("infix");
    }

    public static boolean isInspireOpen() {
        return isOn("inspire");
    }

    public static boolean isMediaBannerOpen() {
        return isOn("media_banner");
    }

    public static boolean isMediaInfixOpen() {
        return isOn("media_infix");
    }

    public static boolean isMediaMvReOpen() {
        return isOn("media_mv_re");
    }

    public static boolean isMediaPushOpen() {
        return isOn("media_push");
    }

    public static boolean isMediaShutDownOpen() {
        return isOn("media_shut_down");
    }

    public static boolean isMediaStartUpOpen() {
        return isOn("media_start_up");
    }

    public static boolean isMediaWallAdOpen() {
        return isOn("media_wall_ad");
    }

    /**
     * The key is spelled exactly as the method name is, "welcom" included, and must match what the
     * server sends.
     */
    public static boolean isMediaWelcomReOnlyOne() {
        return isOn("media_welcom_re_only_one");
    }

    public static boolean isMediaWelcomReOpen() {
        return isOn("media_welcom_re");
    }

    public static boolean isParentEntryOpen() {
        return isOn("parent_entry");
    }

    public static boolean isRestAppOpen() {
        return isOn("rest_app");
    }

    public static boolean isRestStoryOpen() {
        return isOn("rest_story");
    }

    public static boolean isRightNet4ThirdAd() {
        return isOn("right_net4_third_ad");
    }

    public static boolean isShutDownOpen() {
        return isOn("shut_down");
    }

    public static boolean isStartUpOpen() {
        return isOn("start_up");
    }

    public static boolean isThirdAdStartupOpen() {
        return isOn("third_ad_startup");
    }

    public static boolean isThirdBannerOpen() {
        return isOn("third_banner");
    }

    public static boolean isWelcomeInsertOpen() {
        return isOn("welcome_insert");
    }

    /**
     * Named without is/Open, but read with the same "1" rule.
     */
    public static boolean startupThirdAdJumpUrlIsFull() {
        return isOn("startup_third_ad_jump_url_is_full");
    }

    /**
     * Unlike the others, this switch is returned as raw text rather than compared with "1". It is
     * "" when never saved, which AppRun uses to tell that the switches have arrived.
     */
    public static String getCollectRate() {
        return SpUtil.getString("collect_rate", "");
    }
}
