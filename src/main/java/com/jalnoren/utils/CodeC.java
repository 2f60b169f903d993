/*
 * Stand-in for the app's URL decoder, which is not part of this module: it decodes nothing.
 * decode always throws, so UrlUtil.getUrl returns null.
 */
package com.jalnoren.utils;

public class CodeC {

    public static String sk;

    public static String decode(String text) {
        throw new UnsupportedOperationException("CodeC stand-in: no decoder");
    }
}
