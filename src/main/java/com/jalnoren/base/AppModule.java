package com.jalnoren.base;

import android.app.Activity;
import android.content.Context;

/**
 * A module of the app, registered with App under its getModuleName().
 */
public abstract class AppModule<T> {

    protected final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    protected abstract T getModuleImpl();

    public abstract String getModuleName();

    public abstract String desc();

    /** What BasePao hands out for this module. */
    public final T getImpl() {
        return getModuleImpl();
    }

    public void onHomePageCreate() {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
