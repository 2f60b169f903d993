/*
 * Holds module names; AD_AdManager is the key AppRun uses to look up the ad module.
 */
package com.jalnoren.base.constants;

public class AppModuleName {
    public static final String AD_AdManager = "AdManager";
}
