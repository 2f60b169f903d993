/*
 * Robolectric test that starts an HTTPS ad server serving stubs/adserver/data, builds
 * HomeActivity, and prints the state of the ad data. Requests run on background threads, so the
 * test polls with AdDataTest.await until the switches and the parent-centre list are saved before
 * reading them. It then shows a banner and checks that the open-screen, shutdown and game-native
 * ads are ready.
 */
package com.jalnoren.app;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugin.admanager.AdDataTest;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import adserver.AdServer;

/**
 * The app's start (README): App and HomeActivity against the ad server stand-in serving
 * stubs/adserver/data, printing what the home page did.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // The server must be up before the activity is built, because requests can start as soon
        // as the app starts.
        HttpsServer server = AdServer.start(new File("stubs/adserver/data"));
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            System.out.println("Home page started: " + home + ", module " + App.get().modules.keySet());
            // collect_rate reads "" until a switch response containing it is saved, so this waits
            // for the switch request to finish.
            AdDataTest.await(() -> !AdManagerPao.getCollectRate().isEmpty());
            System.out.println("Switches saved: banner " + AdManagerPao.isBannerOpen() + ", media banner "
                    + AdManagerPao.isMediaBannerOpen() + ", start up " + AdManagerPao.isStartUpOpen()
                    + ", shut down " + AdManagerPao.isShutDownOpen() + ", collect rate " + AdManagerPao.getCollectRate());
            ((IAdManager) App.get().modules.get(AppModuleName.AD_AdManager).getImpl()).requestParentCenterAd();
            // List "3" is AdManager.TYPE_PARENT_CENTER. getAdList falls back to the default ads,
            // so a non-empty default list would end this wait at once.
            AdDataTest.await(() -> AdManager.getInstance().getAdList("3").length() > 0);
            System.out.println("Parent centre list saved: " + AdManager.getInstance().getAdList("3"));
            System.out.println("Welcome recommend default: " + AdManagerPao.getWelReDefaultData());
            AdManagerPao.addBanner(home);
            ViewGroup content = home.findViewById(android.R.id.content);
            // HomeActivity sets no layout, so the banner is the only child of content and can be
            // reached at index 0.
            System.out.println("Banner shown: " + ((TextView) content.getChildAt(0)).getText());
            System.out.println("Open screen ready after preload: " + preloaded() + ", shutdown ad ready: "
                    + AdManagerPao.isShutdownAdReady() + ", game native ad loaded: " + AdManagerPao.isGameNativeAdLoad());
        } finally {
            // Stops the server even when a step throws; a delay of 0 stops it without waiting.
            server.stop(0);
        }
    }

    /**
     * Preloading caches the first entry of the open-screen list, so the result reflects the saved
     * or default list at this moment.
     */
    private static boolean preloaded() {
        AdManagerPao.preloadOpenScreen();
        return AdManagerPao.isOpenScreenReady();
    }
}
