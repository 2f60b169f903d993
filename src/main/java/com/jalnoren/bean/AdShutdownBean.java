/*
 * Wraps the shutdown ad's view as ShutdownAdHelper builds it, or holds null if given null.
 */
package com.jalnoren.bean;

import android.view.View;

/**
 * The shutdown ad: its view.
 */
public class AdShutdownBean {

    private final View view;

    public AdShutdownBean(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
