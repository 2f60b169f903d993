/*
 * Robolectric tests that start the home activity and check the ad module through the AdManagerPao
 * facade. They cover three things: the module is created and reports the saved switches, the
 * activity lifecycle starts, stops and tears down its banner refresh, and every facade call gives
 * a false, null or empty answer once the module map is cleared. Each test drives HomeActivity with
 * an ActivityController. Where timing matters, it moves the paused main looper forward by
 * multiples of BannerHelper.REFRESH_TIME instead of sleeping.
 */
package com.jalnoren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugin.admanager.helper.BannerHelper;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void homePageRunsTheRegisteredModule() {
        // Stores "1" under "banner" before the activity is built, and the assertion below expects
        // isBannerOpen to report this saved switch.
        SpUtil.putString("banner", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // ShadowLog keeps the entries logged under the BBLog tag, so the test can see that
        // building the activity ran the module's onCreate.
        assertTrue(ShadowLog.getLogsForTag("BBLog").stream()
                .anyMatch(log -> log.msg.equals("PluginAdManager onCreate")));
        assertTrue(AdManagerPao.isBannerOpen());
        // After setup (created, started, resumed), the app must report this home page as its
        // current activity.
        assertEquals(home, App.get().getCurAct());
    }

    @Test
    public void activityLifecycleReachesTheModule() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Adds a banner keyed by the activity's toString, then reads it as the last child of the
        // content frame, so the same TextView is followed through the whole test.
        AdManagerPao.addBanner(1, controller.get().toString(), true);
        TextView banner = (TextView) content.getChildAt(content.getChildCount() - 1);
        String first = banner.getText().toString();

        // Advancing the paused main looper by one refresh period runs the pending refresh, so the
        // text must now differ from the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerHelper.REFRESH_TIME));
        String second = banner.getText().toString();
        assertNotEquals(first, second);

        // Three whole periods pass while paused and the text must not change, so pausing has to
        // stop the refresh cycle rather than only delay it.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * BannerHelper.REFRESH_TIME));
        assertEquals(second, banner.getText().toString());

        // One period after resume must bring back the first text on the same TextView, so resuming
        // restarts the refresh on the view already shown.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerHelper.REFRESH_TIME));
        assertEquals(first, banner.getText().toString());

        // Taking the activity to destroyed must detach the banner and clear the app's current
        // activity, so neither is kept past destroy.
        controller.pause().stop().destroy();
        assertNull(banner.getParent());
        assertNull(App.get().getCurAct());
    }

    @Test
    public void withoutTheModuleCallsGiveEmptyAnswers() {
        // With the module map cleared, AdManagerPao has no implementation to call. Each call below
        // must then return false, null or an empty string without throwing, and showOpenScreen
        // must call neither callback.
        App.get().modules.clear();
        // A one-element array lets the anonymous callback set a flag the test can read, since
        // captured locals must be effectively final.
        boolean[] called = new boolean[1];
        AdManagerPao.showOpenScreen(new FrameLayout(App.get()), new IShowOpenScreenCallback() {
            @Override
            public void onShow() {
                called[0] = true;
            }

            @Override
            public void onClose() {
                called[0] = true;
            }
        });
        AdManagerPao.removeAllBanner();

        assertFalse(called[0]);
        assertFalse(AdManagerPao.isShutdownAdReady());
        assertFalse(AdManagerPao.showGameNativeAd(0, 0, 10, 10));
        assertEquals("", AdManagerPao.getDefaultSelfAdData("1"));
        assertNull(AdManagerPao.getShutdownAdView());
        assertNull(AdManagerPao.getVideoPatchPreView());
    }
}
