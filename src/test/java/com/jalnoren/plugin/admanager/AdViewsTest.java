/*
 * Robolectric tests for the views the ad module adds through AdManagerPao. Each test starts from a
 * fresh HomeActivity whose content frame begins empty, then counts that frame's children and reads
 * the layout params of the last one. Banners, the game native ad and the interstitial are added to
 * and removed from activity content. The open screen instead goes into a frame the caller gives
 * and reports through IShowOpenScreenCallback. Timed steps run by advancing the paused main
 * looper.
 */
package com.jalnoren.plugin.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.app.HomeActivity;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The ad views, built from the default ad lists on the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    /**
     * Built and resumed before every test, so it is the app's current activity until a test builds
     * another.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The tests read the most recently added ad view as the last child of the content frame.
     */
    private static FrameLayout.LayoutParams lastChildParams(Activity activity) {
        ViewGroup content = content(activity);
        return (FrameLayout.LayoutParams) content.getChildAt(content.getChildCount() - 1).getLayoutParams();
    }

    @Test
    public void bannersAreShownOncePerKeyAtTheirPosition() {
        // A second addBanner for the same activity must not add another view: one banner per
        // activity, placed at the bottom.
        AdManagerPao.addBanner(home);
        AdManagerPao.addBanner(home);
        assertEquals(1, content(home).getChildCount());
        assertEquals(Gravity.BOTTOM, lastChildParams(home).gravity);

        // Building another activity makes it current, so addBanner(1), given no activity, goes
        // there and is placed at the top, while the home banner stays.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        AdManagerPao.addBanner(1);
        assertEquals(1, content(second).getChildCount());
        assertEquals(Gravity.TOP, lastChildParams(second).gravity);

        // Removal is per activity: the home banner goes and the second activity's stays, while
        // removeAllBanner clears both.
        AdManagerPao.removeBanner(home);
        assertEquals(0, content(home).getChildCount());
        assertEquals(1, content(second).getChildCount());
        AdManagerPao.addBanner(home);
        AdManagerPao.removeAllBanner();
        assertEquals(0, content(home).getChildCount() + content(second).getChildCount());
    }

    @Test
    public void noBannerWithoutActivityOrOnAPreventedPage() {
        // The saved prevent list holds comma-separated class names; both the plain Activity and
        // HomeActivity are on it, so neither may get a banner.
        SpUtil.putString("prevent_banner", "android.app.Activity," + HomeActivity.class.getName());
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdManagerPao.addBanner(home);
        AdManagerPao.addBanner(other);
        assertEquals(0, content(home).getChildCount() + content(other).getChildCount());

        // With no current activity, the implementation's no-argument addBanner has nowhere to
        // place a view and must return false.
        App.get().curActivity = null;
        assertFalse(((IAdManager) App.get().modules.get("AdManager").getImpl()).addBanner());
    }

    @Test
    public void openScreenIsShownOnceThenClosed() {
        StringBuilder events = new StringBuilder();
        IShowOpenScreenCallback callback = new IShowOpenScreenCallback() {
            @Override
            public void onShow() {
                events.append("show ");
            }

            @Override
            public void onClose() {
                events.append("close ");
            }
        };
        FrameLayout root = new FrameLayout(home);
        // Not ready before preload and ready after it; showing uses up the preloaded ad, so it
        // reads not ready again.
        assertFalse(AdManagerPao.isOpenScreenReady());
        AdManagerPao.preloadOpenScreen();
        assertTrue(AdManagerPao.isOpenScreenReady());

        // Showing puts the open screen text view into root and calls onShow once.
        AdManagerPao.showOpenScreen(root, callback);
        assertEquals("Open screen: Welcome", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("show ", events.toString());
        assertFalse(AdManagerPao.isOpenScreenReady());

        // After OPEN_SCREEN_TIME passes on the main looper, the view is taken out of root and
        // onClose runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager.OPEN_SCREEN_TIME));
        assertEquals(0, root.getChildCount());
        assertEquals("show close ", events.toString());

        // A second show with nothing preloaded adds no view and calls onClose at once without
        // onShow.
        AdManagerPao.showOpenScreen(root, callback);
        assertEquals("show close close ", events.toString());
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void shutdownAndVideoPatchViewsComeFromTheirLists() {
        // The default lists make both ready. The shutdown ad is a wrapper whose getView gives the
        // text view, while the video patch view is returned directly.
        assertTrue(AdManagerPao.isShutdownAdReady());
        assertEquals("Shutdown: See you soon", ((TextView) AdManagerPao.getShutdownAdView().getView()).getText().toString());
        assertTrue(AdManagerPao.isVideoPatchPreReady());
        assertEquals("Video patch: Coming up", ((TextView) AdManagerPao.getVideoPatchPreView()).getText().toString());
    }

    @Test
    public void gameNativeAdIsPlacedMovedAndRemoved() {
        assertTrue(AdManagerPao.isGameNativeAdLoad());
        // A second show with new bounds must move and resize the single existing view instead of
        // adding another. Its params take margins and size from the arguments, e.g. (30, 40, 200,
        // 50) gives leftMargin 30, topMargin 40, width 200, height 50.
        assertTrue(AdManagerPao.showGameNativeAd(10, 20, 300, 100));
        assertTrue(AdManagerPao.showGameNativeAd(30, 40, 200, 50));
        assertEquals(1, content(home).getChildCount());
        FrameLayout.LayoutParams params = lastChildParams(home);
        assertEquals(30, params.leftMargin);
        assertEquals(40, params.topMargin);
        assertEquals(200, params.width);
        assertEquals(50, params.height);

        AdManagerPao.removeGameNativeAd();
        assertEquals(0, content(home).getChildCount());
    }

    @Test
    public void interstitialCoversTheActivityUntilTapped() {
        assertTrue(AdManagerPao.isDomesticInterstitialReady());
        // The interstitial must fill the whole content frame, and a click on it must remove it.
        AdManagerPao.showDomesticInterstitial("home");
        View view = content(home).getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);

        view.performClick();
        assertNull(view.getParent());
    }
}
