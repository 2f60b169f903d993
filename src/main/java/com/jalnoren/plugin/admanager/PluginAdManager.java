/*
 * Implements the ad-manager module's IAdManager contract and is also its own implementation, since
 * getModuleImpl hands back this same object. Almost every method forwards unchanged to a static or
 * singleton collaborator: SwitchUtil answers the on/off switches, while AdManager and the helper
 * classes answer readiness and display requests. Banners are tied to an activity through the
 * string from activity.toString(). addBanner, showBanner and the pause, resume and destroy
 * callbacks all build that same string, so for one activity they pass one key. Data setup happens
 * in onHomePageCreate.
 */
package com.jalnoren.plugin.admanager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugin.admanager.helper.BannerHelper;
import com.jalnoren.plugin.admanager.helper.DomesticInterstitialHelper;
import com.jalnoren.plugin.admanager.helper.ShutdownAdHelper;
import com.jalnoren.plugin.admanager.helper.VideoPatchHelper;
import com.jalnoren.plugin.admanager.logic.banner.PreventBannerManger;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.plugin.admanager.manager.DefaultSelfAdManager;
import com.jalnoren.plugin.admanager.manager.GameNativeAdManager;
import com.jalnoren.plugin.admanager.util.SwitchUtil;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.jalnoren.utils.BBLogUtil;

/**
 * 广告管理组件
 */
public class PluginAdManager extends AppModule<IAdManager> implements IAdManager {

    /**
     * Returning this means callers that ask the module for its implementation reach the methods
     * below on this same instance, so no separate object has to be kept in step.
     */
    @Override
    protected IAdManager getModuleImpl() {
        return this;
    }

    public PluginAdManager(Context context) {
        super(context);
    }

    /**
     * Shows a banner at the fixed position 0 for whichever activity App currently records, keyed
     * by that activity's string.
     */
    @Override
    public boolean addBanner() {
        BBLogUtil.ad("PluginAdManager addBanner");
        Activity activity = App.get().curActivity;
        // With no current activity there is no key to attach a banner to, so false is returned and
        // AdManager is never called.
        if (activity == null) {
            return false;
        }
        return AdManager.getInstance().showBanner(0, activity.toString());
    }

    @Override
    public String getModuleName() {
        return AppModuleName.AD_AdManager;
    }

    @Override
    public AdShutdownBean getShutdownAdView() {
        return ShutdownAdHelper.getShutdownAdView();
    }

    @Override
    public View getVideoPatchPreView() {
        return VideoPatchHelper.getVideoPatchPreView();
    }

    /**
     * This and the other is...Open methods, along with getCollectRate, are pure pass-throughs to
     * SwitchUtil with no state of their own, so each call returns SwitchUtil's current answer.
     */
    @Override
    public boolean isAdBannerOpen() {
        return SwitchUtil.isAdBannerOpen();
    }

    @Override
    public boolean isAdCustomOpen() {
        return SwitchUtil.isAdCustomOpen();
    }

    @Override
    public boolean isAdInfixOpen() {
        return SwitchUtil.isAdInfixOpen();
    }

    @Override
    public boolean isAdMvPasterOpen() {
        return SwitchUtil.isAdMvPasterOpen();
    }

    @Override
    public boolean isAdPCBannerOpen() {
        return SwitchUtil.isAdPCBannerOpen();
    }

    @Override
    public boolean isAdRestOpen() {
        return SwitchUtil.isAdRestOpen();
    }

    @Override
    public boolean isAdShutDownOpen() {
        return SwitchUtil.isAdShutDownOpen();
    }

    @Override
    public boolean isAdStartUpOpen() {
        return SwitchUtil.isAdStartUpOpen();
    }

    @Override
    public boolean isAdUnlockOpen() {
        return SwitchUtil.isAdUnlockOpen();
    }

    @Override
    public boolean isBannerOpen() {
        return SwitchUtil.isBannerOpen();
    }

    @Override
    public boolean isCollectThirdAdMaterial() {
        return SwitchUtil.isCollectThirdAdMaterial();
    }

    /**
     * Readiness and display of the domestic interstitial both go through
     * DomesticInterstitialHelper, so this check matches what showDomesticInterstitial would use.
     */
    @Override
    public boolean isDomesticInterstitialReady() {
        return DomesticInterstitialHelper.isReady();
    }

    /**
     * This check, showGameNativeAd and removeGameNativeAd all act on the one GameNativeAdManager
     * singleton.
     */
    @Override
    public boolean isGameNativeAdLoad() {
        return GameNativeAdManager.getInstance().isLoad();
    }

    @Override
    public boolean isInfixOpen() {
        return SwitchUtil.isInfixOpen();
    }

    @Override
    public boolean isInspireOpen() {
        return SwitchUtil.isInspireOpen();
    }

    @Override
    public boolean isMediaBannerOpen() {
        return SwitchUtil.isMediaBannerOpen();
    }

    @Override
    public boolean isMediaInfixOpen() {
        return SwitchUtil.isMediaInfixOpen();
    }

    @Override
    public boolean isMediaMvReOpen() {
        return SwitchUtil.isMediaMvReOpen();
    }

    @Override
    public boolean isMediaPushOpen() {
        return SwitchUtil.isMediaPushOpen();
    }

    @Override
    public boolean isMediaShutDownOpen() {
        return SwitchUtil.isMediaShutDownOpen();
    }

    @Override
    public boolean isMediaStartUpOpen() {
        return SwitchUtil.isMediaStartUpOpen();
    }

    @Override
    public boolean isMediaWallAdOpen() {
        return SwitchUtil.isMediaWallAdOpen();
    }

    @Override
    public boolean isMediaWelcomReOnlyOne() {
        return SwitchUtil.isMediaWelcomReOnlyOne();
    }

    @Override
    public boolean isMediaWelcomReOpen() {
        return SwitchUtil.isMediaWelcomReOpen();
    }

    @Override
    public boolean isParentEntryOpen() {
        return SwitchUtil.isParentEntryOpen();
    }

    @Override
    public boolean isRestAppOpen() {
        return SwitchUtil.isRestAppOpen();
    }

    @Override
    public boolean isRestStoryOpen() {
        return SwitchUtil.isRestStoryOpen();
    }

    @Override
    public boolean isRightNet4ThirdAd() {
        return SwitchUtil.isRightNet4ThirdAd();
    }

    @Override
    public boolean isShutDownOpen() {
        return SwitchUtil.isShutDownOpen();
    }

    @Override
    public boolean isShutdownAdReady() {
        return ShutdownAdHelper.isShutdownAdReady();
    }

    @Override
    public boolean isStartUpOpen() {
        return SwitchUtil.isStartUpOpen();
    }

    @Override
    public boolean isThirdAdStartupOpen() {
        return SwitchUtil.isThirdAdStartupOpen();
    }

    @Override
    public boolean isThirdBannerOpen() {
        return SwitchUtil.isThirdBannerOpen();
    }

    /**
     * The preview view from getVideoPatchPreView comes from the same VideoPatchHelper that reports
     * readiness here.
     */
    @Override
    public boolean isVideoPatchPreReady() {
        return VideoPatchHelper.isVideoPatchPreReady();
    }

    @Override
    public String getCollectRate() {
        return SwitchUtil.getCollectRate();
    }

    /**
     * The type string goes unchanged to DefaultSelfAdManager, which onHomePageCreate initialises.
     */
    @Override
    public String getDefaultSelfAdData(String type) {
        return DefaultSelfAdManager.getInstance().getDefaultSelfAdData(type);
    }

    @Override
    public String getWelReDefaultData() {
        return DefaultSelfAdManager.getInstance().getWelReDefaultData();
    }

    /**
     * Readiness, preloading and showing of the open screen all go to the AdManager singleton, so
     * preloadOpenScreen and showOpenScreen act on the state reported here.
     */
    @Override
    public boolean isOpenScreenReady() {
        return AdManager.getInstance().isOpenScreenReady();
    }

    @Override
    public boolean isWelcomeInsertOpen() {
        return SwitchUtil.isWelcomeInsertOpen();
    }

    /**
     * BannerHelper is told to destroy this activity's entry under its string key before the base
     * class handles the destroy.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        BannerHelper.getInstance().destroy(activity.toString());
        super.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause and resume pass AdManager the same toString key that addBanner and showBanner
        // used, after the base class has handled the event.
        super.onActivityPaused(activity);
        AdManager.getInstance().pause(activity.toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        AdManager.getInstance().resume(activity.toString());
    }

    /**
     * Order: base class first, then AdManager's ad data, then the default self-ad data, then the
     * debug manager, then PreventBannerManger. The debug manager is only fetched through
     * getInstance, so any setup it does happens when that singleton is created.
     */
    @Override
    public void onHomePageCreate() {
        super.onHomePageCreate();
        BBLogUtil.d("PluginAdManager onCreate");
        AdManager.getInstance().initAdData();
        //初始化默认数据
        DefaultSelfAdManager.getInstance().init();
        //初始化广告调试
        AdManagerDebugManager.getInstance();
        PreventBannerManger.getInstance().init();
    }

    @Override
    public void preloadOpenScreen() {
        AdManager.getInstance().preloadOpenScreen();
    }

    /**
     * Clears every banner through BannerHelper, whereas removeBanner clears only the one whose key
     * equals name. That name must be the exact string the banner was added under.
     */
    @Override
    public void removeAllBanner() {
        BBLogUtil.ad("PluginAdManager removeAllBanner");
        BannerHelper.getInstance().removeAllBanner();
    }

    @Override
    public void removeBanner(String name) {
        BBLogUtil.ad("PluginAdManager removeBanner");
        BannerHelper.getInstance().removeBanner(name);
    }

    @Override
    public void removeGameNativeAd() {
        GameNativeAdManager.getInstance().remove();
    }

    @Override
    public void requestAdList(String type) {
        AdManager.getInstance().requestAdList(type);
    }

    /**
     * Takes the same request path as requestAdList, but with the fixed parent-centre type.
     */
    @Override
    public void requestParentCenterAd() {
        AdManager.getInstance().requestAdList(AdManager.TYPE_PARENT_CENTER);
    }

    /**
     * Same as addBanner() except that the caller picks the position; a missing current activity
     * still gives false.
     */
    @Override
    public boolean showBanner(int pos) {
        BBLogUtil.baAd("showBanner");
        Activity activity = App.get().curActivity;
        if (activity == null) {
            return false;
        }
        return AdManager.getInstance().showBanner(pos, activity.toString());
    }

    @Override
    public void showDomesticInterstitial(String type) {
        DomesticInterstitialHelper.show(type);
    }

    /**
     * The four values reach GameNativeAdManager.show unchanged and in the same order, and its
     * boolean is the result.
     */
    @Override
    public boolean showGameNativeAd(int gameX, int gameY, int gameW, int gameH) {
        return GameNativeAdManager.getInstance().show(gameX, gameY, gameW, gameH);
    }

    @Override
    public void showOpenScreen(ViewGroup adRoot, IShowOpenScreenCallback showOpenScreenCallback) {
        AdManager.getInstance().showOpenScreen(adRoot, showOpenScreenCallback);
    }

    @Override
    public boolean startupThirdAdJumpUrlIsFull() {
        return SwitchUtil.startupThirdAdJumpUrlIsFull();
    }

    /**
     * Here the caller supplies the key, so the banner need not belong to the current activity. The
     * two-argument calls from AdManagerPao arrive here.
     */
    @Override
    public boolean addBanner(int pos, String activityName) {

        BBLogUtil.ad("PluginAdManager addBanner");
        return AdManager.getInstance().showBanner(pos, activityName);
    }

    /**
     * Also hands isRefresh on to AdManager.showBanner.
     */
    @Override
    public boolean addBanner(int pos, String name, boolean isRefresh) {
        return AdManager.getInstance().showBanner(pos, name, isRefresh);
    }

    @Override
    public String desc() {
        return "广告管理组件";
    }
}
