/*
 * Robolectric tests for how the ad module fetches, stores and falls back on its ad data. Before
 * each test, AdServer is started on a new TemporaryFolder and the AdManager implementation is
 * taken from the app's module map. The serve helper writes a JSON file into that folder so the
 * next request finds it, and deleting the file makes the server answer 404. Fetches run in the
 * background, so tests poll with await until the saved result appears. tearDown stops the server
 * so the next test can bind the same port again.
 */
package com.jalnoren.plugin.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalnoren.app.App;
import com.jalnoren.app.HomeActivity;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * The ad data, served by the ad server stand-in from a fresh data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDataTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Started fresh for every test from the data folder and stopped in tearDown.
     */
    private HttpsServer server;

    private IAdManager module;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start(data.getRoot());
        // The implementation behind the facade, used to start requests directly without building
        // an activity.
        module = (IAdManager) App.get().modules.get("AdManager").getImpl();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Waits for background work, up to ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms for at most 200 rounds; the final assertTrue checks once more, so a
        // condition still false after the last sleep fails the test instead of returning quietly.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void serve(String path, String json) throws IOException {
        // Paths follow the server's mapping: "v2/get_all_switch.json" answers GET
        // /v2/get_all_switch and "get_media_data/3.json" answers GET /get_media_data?type=3.
        // Parent folders are made first because the temporary root starts empty.
        File file = new File(data.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void homePageSavesTheServedSwitches() throws Exception {
        // The collect rate is served as the number 30 but read back as the string "30", so await
        // waits for the switches to be saved before the banner flags are checked: "banner" on,
        // "ad_banner" off, and the media banner, which is not served, off.
        serve("v2/get_all_switch.json", "{\"banner\": \"1\", \"ad_banner\": \"0\", \"collect_rate\": 30}");
        Robolectric.buildActivity(HomeActivity.class).setup();

        await(() -> AdManagerPao.getCollectRate().equals("30"));
        assertTrue(AdManagerPao.isBannerOpen());
        assertFalse(AdManagerPao.isAdBannerOpen());
        assertFalse(AdManagerPao.isMediaBannerOpen());
    }

    @Test
    public void parentCenterListIsSavedAndKeptWhenARequestFails() throws Exception {
        serve("get_media_data/3.json", "[{\"title\": \"Tips\"}]");
        module.requestParentCenterAd();
        // Waits until the served one-item list is stored under "3".
        await(() -> AdManager.getInstance().getAdList("3").length() == 1);

        // Deleting the file makes the next request get a 404. The test waits for the BBLog entry
        // reporting it, then expects the earlier list to still be stored, so a failed request must
        // not overwrite saved data.
        new File(data.getRoot(), "get_media_data/3.json").delete();
        module.requestParentCenterAd();
        await(() -> ShadowLog.getLogsForTag("BBLog").stream().anyMatch(log -> log.msg.contains("HTTP 404")));
        assertEquals("Tips", AdManager.getInstance().getAdList("3").optJSONObject(0).optString("title"));
    }

    @Test
    public void emptyListsLeaveNoAdReady() throws Exception {
        // Serves an empty list for each of these types and requests each one.
        for (String type : new String[]{"4", "5", "6", "7"}) {
            serve("get_media_data/" + type + ".json", "[]");
            module.requestAdList(type);
        }
        // Waits until all four lists read as empty before the home page is built, so the checks
        // below run against the empty lists.
        await(() -> AdManager.getInstance().getAdList("7").length() == 0
                && AdManager.getInstance().getAdList("6").length() == 0
                && AdManager.getInstance().getAdList("5").length() == 0
                && AdManager.getInstance().getAdList("4").length() == 0);
        // With these lists empty, the shutdown, video patch, game native and interstitial ads must
        // all report not ready and give null views, and showGameNativeAd must refuse.
        Robolectric.buildActivity(HomeActivity.class).setup();

        assertFalse(AdManagerPao.isShutdownAdReady());
        assertNull(AdManagerPao.getShutdownAdView());
        assertFalse(AdManagerPao.isVideoPatchPreReady());
        assertNull(AdManagerPao.getVideoPatchPreView());
        assertFalse(AdManagerPao.isGameNativeAdLoad());
        assertFalse(AdManagerPao.showGameNativeAd(0, 0, 10, 10));
        assertFalse(AdManagerPao.isDomesticInterstitialReady());
    }

    @Test
    public void defaultSelfAdData() {
        Robolectric.buildActivity(HomeActivity.class).setup();

        // No file is served here: type "1" still has built-in default data, an unknown type gives
        // an empty string, and the welcome recommend default is not empty.
        assertTrue(AdManagerPao.getDefaultSelfAdData("1").contains("Banner: Sing along"));
        assertEquals("", AdManagerPao.getDefaultSelfAdData("99"));
        assertTrue(AdManagerPao.getWelReDefaultData().contains("Welcome recommend"));
    }
}
