/*
 * Lists the calls the ad-manager module's implementation offers. AppRun reaches that
 * implementation by casting getImpl() of the module registered under AppModuleName.AD_AdManager.
 * The switch queries carry the same names as SwitchUtil's accessors, and the readiness, view and
 * banner calls carry the names of the helpers' and AdManager's own methods.
 */
package com.jalnoren.plugins.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.interfaces.IShowOpenScreenCallback;

/**
 * The ad-manager module's calls, as AdManagerPao makes them.
 */
public interface IAdManager {
    /**
     * addBanner has three forms, with no arguments, with a position and activity name, and with a
     * refresh flag; each is a separate method every implementation must provide.
     */
    boolean addBanner();
    AdShutdownBean getShutdownAdView();
    View getVideoPatchPreView();
    boolean isAdBannerOpen();
    boolean isAdCustomOpen();
    boolean isAdInfixOpen();
    boolean isAdMvPasterOpen();
    boolean isAdPCBannerOpen();
    boolean isAdRestOpen();
    boolean isAdShutDownOpen();
    boolean isAdStartUpOpen();
    boolean isAdUnlockOpen();
    boolean isBannerOpen();
    boolean isCollectThirdAdMaterial();
    boolean isDomesticInterstitialReady();
    boolean isGameNativeAdLoad();
    boolean isInfixOpen();
    boolean isInspireOpen();
    boolean isMediaBannerOpen();
    boolean isMediaInfixOpen();
    boolean isMediaMvReOpen();
    boolean isMediaPushOpen();
    boolean isMediaShutDownOpen();
    boolean isMediaStartUpOpen();
    boolean isMediaWallAdOpen();
    boolean isMediaWelcomReOnlyOne();
    boolean isMediaWelcomReOpen();
    boolean isParentEntryOpen();
    boolean isRestAppOpen();
    boolean isRestStoryOpen();
    boolean isRightNet4ThirdAd();
    boolean isShutDownOpen();
    boolean isShutdownAdReady();
    boolean isStartUpOpen();
    boolean isThirdAdStartupOpen();
    boolean isThirdBannerOpen();
    boolean isVideoPatchPreReady();
    String getCollectRate();
    String getDefaultSelfAdData(String type);
    String getWelReDefaultData();
    boolean isOpenScreenReady();
    boolean isWelcomeInsertOpen();
    void preloadOpenScreen();
    void removeAllBanner();
    void removeBanner(String name);
    void removeGameNativeAd();
    void requestAdList(String type);
    /**
     * AppRun calls this and then waits for ad list "3", which is AdManager.TYPE_PARENT_CENTER, to
     * become non-empty.
     */
    void requestParentCenterAd();
    boolean showBanner(int pos);
    void showDomesticInterstitial(String type);
    boolean showGameNativeAd(int gameX, int gameY, int gameW, int gameH);
    /**
     * The callback reports when the ad in adRoot appears and when it closes.
     */
    void showOpenScreen(ViewGroup adRoot, IShowOpenScreenCallback showOpenScreenCallback);
    boolean startupThirdAdJumpUrlIsFull();
    boolean addBanner(int pos, String activityName);
    boolean addBanner(int pos, String name, boolean isRefresh);
}
