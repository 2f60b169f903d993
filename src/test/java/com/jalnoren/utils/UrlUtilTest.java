/*
 * Robolectric tests of the URLs UrlUtil builds. The manager host changes with App's debug flag and
 * with the IS_LY and IS_INTERNATIONAL_APP entries of the application metadata, and the log URLs
 * each add their own path. The resource URL comes from a built-in default, SpUtil or a properties
 * file on external storage, depending on App.writeSDCard. getHttpsUrl rewrites http only for the
 * app's own hosts. tearDown clears the static App.writeSDCard so one test's setting does not carry
 * into the next.
 */
package com.jalnoren.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;

import com.jalnoren.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilTest {

    @After
    public void tearDown() {
        App.writeSDCard = false;
    }

    @Test
    public void managerHostFollowsDebugAndLY() {
        assertEquals("https://app-zh.toddlerapp.example/v2/get_all_switch", UrlUtil.getAdSwitchUrl());
        assertEquals("https://app-zh.toddlerapp.example/get_media_data", UrlUtil.getUrl4Json());
        // The flag is changed after an earlier call and the new host is expected at once, so the
        // host must be worked out on each call, not cached.
        App.get().debug = true;
        assertEquals("https://app-zh.beta.toddler-app.example/", UrlUtil.getURL4JalnorenManager());
        // Edits the package info Robolectric returns, so UrlUtil sees these metadata flags on its
        // next read; with both flags set, the JSON URL changes host and path.
        Bundle metaData = shadowOf(App.get().getPackageManager())
                .getInternalMutablePackageInfo(App.get().getPackageName()).applicationInfo.metaData;
        metaData.putBoolean("IS_LY", true);
        metaData.putBoolean("IS_INTERNATIONAL_APP", true);
        assertEquals("https://app-zh.beta.playhub.example/v4/get_int_recommend", UrlUtil.getUrl4Json());
        // With debug off, the IS_LY host is kept but without the beta label.
        App.get().debug = false;
        assertEquals("https://app-zh.playhub.example/", UrlUtil.getURL4JalnorenManager());
    }

    @Test
    public void logUrlsNameTheirOwnLog() {
        assertEquals("https://app-zh.toddlerapp.example/V4/SuperApp/getSubpackageLog", UrlUtil.getSubpackageLogUrl());
        assertEquals("https://app-zh.toddlerapp.example/V4/SuperApp/getSuperAppLog", UrlUtil.getSuperAppLogUrl());
        assertEquals("https://app-zh.toddlerapp.example/V4/SuperApp/pushSubpackageLog", UrlUtil.getPushSubpackageLogUrl());
        assertEquals("https://app-zh.toddlerapp.example/V4/SuperApp/pushSuperAppLog", UrlUtil.getSuperAppPushLogUrl());
    }

    @Test
    public void resourceUrlIsReadWhereWriteSDCardSays() throws IOException {
        // Without writeSDCard, the value saved under resource_url in SpUtil wins over the default.
        // With writeSDCard, only keychain.properties counts, so the SpUtil value is ignored and
        // the default returns until that file exists.
        assertEquals("https://apic.toddlerapp.example/", UrlUtil.getUrl4ResourceUrl());
        SpUtil.putString("resource_url", "https://sp.example/");
        assertEquals("https://sp.example/", UrlUtil.getUrl4ResourceUrl());

        App.writeSDCard = true;
        assertEquals("https://apic.toddlerapp.example/", UrlUtil.getUrl4ResourceUrl());
        // A Java properties file under external storage at jalnoren/keychain.properties, read for
        // the key resource_url.
        File keyChain = new File(Environment.getExternalStorageDirectory(), "jalnoren/keychain.properties");
        keyChain.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(keyChain)) {
            writer.write("resource_url=https://keychain.example/\n");
        }
        assertEquals("https://keychain.example/", UrlUtil.getUrl4ResourceUrl());

        // Debug mode overrides both the file and the SpUtil value with the beta host.
        App.get().debug = true;
        assertEquals("https://pic.beta.toddler-app.example/", UrlUtil.getUrl4ResourceUrl());
    }

    @Test
    public void httpsUrlUpgradesOnlyOwnPlainHttp() {
        assertEquals("https://a.toddlerapp.example/x", UrlUtil.getHttpsUrl("http://a.toddlerapp.example/x"));
        assertEquals("https://a.playhub.example/", UrlUtil.getHttpsUrl("http://a.playhub.example/"));
        assertEquals("http://other.example/", UrlUtil.getHttpsUrl("http://other.example/"));
        assertEquals("HTTP://a.toddler-app.example/", UrlUtil.getHttpsUrl("HTTP://a.toddler-app.example/"));
        assertNull(UrlUtil.getHttpsUrl(null));
    }

    @Test
    public void getUrlGivesNullWithoutDecoder() {
        // Expects null for any key when the test app has no decoder.
        assertNull(UrlUtil.getUrl("key", "sk"));
    }
}
