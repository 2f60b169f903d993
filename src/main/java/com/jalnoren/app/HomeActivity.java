package com.jalnoren.app;

import android.app.Activity;
import android.os.Bundle;

import com.jalnoren.base.AppModule;

/**
 * The home page: has every registered module run onHomePageCreate.
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (AppModule<?> module : App.get().modules.values()) {
            module.onHomePageCreate();
        }
    }
}
