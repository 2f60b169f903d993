/*
 * Holds the single Application instance in a static field, registers the ad-manager module in an
 * insertion-ordered map keyed by module name, and forwards resume, pause and destroy events to
 * every registered module in that order. It also tracks the most recently resumed activity, which
 * ad helpers read to place their views. App.get() and the module map are only usable after
 * onCreate has run.
 */
package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.admanager.PluginAdManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app: registers its modules by name and keeps the last resumed activity.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; get() returns null before that.
     */
    private static App app;

    public static boolean writeSDCard;

    /**
     * True when the manifest marks the app debuggable; AdManagerDebugManager uses it to turn the
     * ad log on.
     */
    public boolean debug;

    /**
     * The last resumed activity, or null after it is destroyed; pausing does not clear it.
     */
    public Activity curActivity;

    /** The registered modules, by their getModuleName(). */
    public final Map<String, AppModule<?>> modules = new LinkedHashMap<>();

    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Registered before the lifecycle callbacks, so the module is in the map for the first
        // resume.
        registerModule(new PluginAdManager(this));
        registerActivityLifecycleCallbacks(this);
    }

    private void registerModule(AppModule<?> module) {
        // A second module with the same name replaces the first but keeps the first one's place in
        // iteration order.
        modules.put(module.getModuleName(), module);
    }

    public Activity getCurAct() {
        return curActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set before the modules are told, so a module reading curActivity during its
        // onActivityResumed sees this activity.
        curActivity = activity;
        for (AppModule<?> module : modules.values()) {
            module.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (AppModule<?> module : modules.values()) {
            module.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one; destroying an older
        // activity leaves the newer one in place.
        if (curActivity == activity) {
            curActivity = null;
        }
        for (AppModule<?> module : modules.values()) {
            module.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
