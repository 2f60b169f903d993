/*
 * Gives the rest of the app static entry points into the ad-manager component without holding a
 * reference to it. Every call looks the component up by the name in NAME through
 * BasePao.getPlugin, casts the result to IAdManager and forwards the call. When the lookup yields
 * null, booleans come back false, strings come back empty, views and beans come back null, and
 * actions are skipped, so callers keep working when the component is absent. Banner methods
 * identify an activity by its toString() string, the same key PluginAdManager builds. When no
 * activity is given, they take the current one from App.
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugins.interfaces.IAdManager;

/**
 * 广告管理接口类
 */
public class AdManagerPao extends BasePao {
    /**
     * The only name used for plugin lookups; getPluginName returns it, so changing it redirects
     * every call in this class at once.
     */
    private static final String NAME = "AdManager";

    public static void addBanner(int pos) {
        Activity activity = App.get().getCurAct();
        // Without a current activity, nothing is requested.
        if (activity == null) {
            return;
        }
        addBanner(pos, activity.toString());
    }

    /**
     * Core banner call: the position is passed through as given, and name is the key that
     * removeBanner must later be given. It lands in PluginAdManager.addBanner(int, String), which
     * forwards both values to AdManager.showBanner, but the boolean result is dropped here.
     */
    public static void addBanner(int pos, String name) {
        // The cast assumes the plugin registered under this name implements IAdManager, and a
        // plugin of another type would throw ClassCastException. A null lookup passes the cast and
        // is caught by the check below.
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager != null) {
            adManager.addBanner(pos, name);
        }
    }

    /**
     * Three-argument form that also forwards isRefresh. The name is not checked, so a null or
     * empty name is passed on as it is.
     */
    public static void addBanner(int pos, String name, boolean isRefresh) {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager != null) {
            adManager.addBanner(pos, name, isRefresh);
        }
    }

    /**
     * A null activity is ignored. Otherwise its toString() string is used, which matches the key
     * that addBanner(Activity) uses for the same activity.
     */
    public static void removeBanner(Activity act) {
        if (act == null) {
            return;
        }
        removeBanner(act.toString());
    }

    /**
     * Removes only the banner keyed by actAddress; removeAllBanner clears all of them.
     */
    public static void removeBanner(String actAddress) {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager != null) {
            adManager.removeBanner(actAddress);
        }
    }

    /**
     * Adds a banner at position 0 keyed by the activity's string, the counterpart of
     * removeBanner(Activity).
     */
    public static void addBanner(Activity act) {
        if (act == null) {
            return;
        }
        addBanner(0, act.toString());
    }

    /**
     * The caller supplies the key directly, and the position here is always 0.
     */
    public static void addBanner(String actAddress) {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager != null) {
            adManager.addBanner(0, actAddress);
        }
    }

    /**
     * Removes the banner of the activity that App reports from getCurAct(), and does nothing if
     * none is current. A banner added for an activity that is no longer current has to be removed
     * by its own key.
     */
    public static void removeBanner() {


        Activity act = App.get().getCurAct();
        if (act == null) {
            return;
        }
        removeBanner(act.toString());
    }

    public static void removeAllBanner() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager != null) {
            adManager.removeAllBanner();
        }
    }

    /**
     * The short-circuit && returns false without calling anything when the component is missing.
     * Otherwise the four values go on in order as the implementation's parameters of the same
     * names.
     */
    public static boolean showGameNativeAd(int gameX, int gameY, int gameW, int gameH) {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager != null && adManager.showGameNativeAd(gameX, gameY, gameW, gameH);
    }

    public static void removeGameNativeAd() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return;
        }
        adManager.removeGameNativeAd();
    }

    /**
     * A missing component reads as false, so callers treat its absence as nothing loaded.
     */
    public static boolean isGameNativeAdLoad() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager != null && adManager.isGameNativeAdLoad();
    }

    private static String mExitName = "";

    /**
     * Gives false when the component is missing, and in that case preloadOpenScreen does nothing
     * either.
     */
    public static boolean isOpenScreenReady() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager != null && adManager.isOpenScreenReady();
    }

    public static void preloadOpenScreen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager != null) {
            adManager.preloadOpenScreen();
        }
    }

    /**
     * When the component is missing, the listener is never passed on, so no callback will arrive.
     * A caller must not wait on one in that case.
     */
    public static void showOpenScreen(ViewGroup parent, IShowOpenScreenCallback listener) {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager != null) {
            adManager.showOpenScreen(parent, listener);
        }
    }

    public static boolean startupThirdAdJumpUrlIsFull() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager != null && adManager.startupThirdAdJumpUrlIsFull();
    }

    /**
     * Returns null, not an empty bean, when the component is missing, so callers must null-check
     * the result.
     */
    public static AdShutdownBean getShutdownAdView() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return null;
        }
        return adManager.getShutdownAdView();
    }

    public static boolean isShutdownAdReady() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager != null && adManager.isShutdownAdReady();
    }

    /**
     * Returns null when the component is missing, so the view must be null-checked before use.
     */
    public static View getVideoPatchPreView() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return null;
        }
        return adManager.getVideoPatchPreView();
    }

    public static boolean isVideoPatchPreReady() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager != null && adManager.isVideoPatchPreReady();
    }

    /**
     * The string queries return an empty string, never null, when the component is missing. When
     * the component is present, the implementation's value is returned unchanged.
     */
    public static String getCollectRate() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager == null ? "" : adManager.getCollectRate();
    }

    public static String getDefaultSelfAdData(String pos) {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager == null ? "" : adManager.getDefaultSelfAdData(pos);
    }

    public static String getWelReDefaultData() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        return adManager == null ? "" : adManager.getWelReDefaultData();
    }

    /**
     * In this and every is...Open query below, a missing component reads as false, the same as a
     * switch that is turned off. Callers cannot tell the two apart.
     */
    public static boolean isRestStoryOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isRestStoryOpen();
    }

    public static boolean isAdPCBannerOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdPCBannerOpen();
    }

    public static boolean isRestAppOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isRestAppOpen();
    }

    /**
     * Takes the current activity from App's curActivity field rather than from getCurAct(), then
     * ends in addBanner(int, String) with the requested position.
     */
    public static void showBanner(int pos) {
        Activity activity = App.get().curActivity;
        if (activity == null) {
            return;
        }
        addBanner(pos, activity.toString());
    }

    public static boolean isAdMvPasterOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdMvPasterOpen();
    }

    public static boolean isWelcomeInsertOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isWelcomeInsertOpen();
    }

    public static boolean isMediaMvReOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaMvReOpen();
    }

    public static boolean isMediaPushOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaPushOpen();
    }

    public static boolean isAdShutDownOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdShutDownOpen();
    }

    public static boolean isShutDownOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isShutDownOpen();
    }

    public static boolean isBannerOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isBannerOpen();
    }

    public static boolean isInfixOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isInfixOpen();
    }

    public static boolean isAdInfixOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdInfixOpen();
    }

    public static boolean isMediaInfixOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaInfixOpen();
    }

    public static boolean isAdCustomOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdCustomOpen();
    }

    public static boolean isAdRestOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdRestOpen();
    }

    public static boolean isAdStartUpOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdStartUpOpen();
    }

    public static boolean isAdBannerOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdBannerOpen();
    }

    public static boolean isCollectThirdAdMaterial() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isCollectThirdAdMaterial();
    }

    public static boolean isInspireOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isInspireOpen();
    }

    public static boolean isThirdAdStartupOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isThirdAdStartupOpen();
    }

    public static boolean isRightNet4ThirdAd() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isRightNet4ThirdAd();
    }

    public static boolean isThirdBannerOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isThirdBannerOpen();
    }

    public static boolean isMediaShutDownOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaShutDownOpen();
    }

    public static boolean isMediaStartUpOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaStartUpOpen();
    }

    public static boolean isMediaBannerOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaBannerOpen();
    }

    public static boolean isMediaWallAdOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaWallAdOpen();
    }

    public static boolean isMediaWelcomReOnlyOne() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaWelcomReOnlyOne();
    }

    public static boolean isMediaWelcomReOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isMediaWelcomReOpen();
    }

    public static boolean isParentEntryOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isParentEntryOpen();
    }

    public static boolean isStartUpOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isStartUpOpen();
    }

    public static boolean isAdUnlockOpen() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isAdUnlockOpen();
    }

    /**
     * Readiness check to pair with showDomesticInterstitial; both return early when the component
     * is missing.
     */
    public static boolean isDomesticInterstitialReady() {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return false;
        }
        return adManager.isDomesticInterstitialReady();
    }

    /**
     * adFrom reaches PluginAdManager.showDomesticInterstitial as its type argument, which passes
     * it on to DomesticInterstitialHelper.show.
     */
    public static void showDomesticInterstitial(String adFrom) {
        IAdManager adManager = (IAdManager) (getPlugin(getPluginName()));
        if (adManager == null) {
            return;
        }
        adManager.showDomesticInterstitial(adFrom);
    }

    /**
     * Single source of the lookup name for every method above.
     */
    private static String getPluginName() {
        return NAME;
    }
}
