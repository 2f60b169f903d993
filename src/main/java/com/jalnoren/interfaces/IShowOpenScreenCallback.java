/*
 * AdManager.showOpenScreen calls these when the open screen appears and when it goes away.
 */
package com.jalnoren.interfaces;

public interface IShowOpenScreenCallback {
    void onShow();

    void onClose();
}
