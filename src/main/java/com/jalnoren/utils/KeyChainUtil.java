package com.jalnoren.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Values kept on external storage, in the properties file jalnoren/keychain.properties.
 */
public class KeyChainUtil {

    private static final KeyChainUtil instance = new KeyChainUtil();

    public static KeyChainUtil get() {
        return instance;
    }

    /**
     * The value saved under key, "" when the file or the key is absent.
     */
    public String getKeyChain(String key) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(
                new File(Environment.getExternalStorageDirectory(), "jalnoren/keychain.properties"))) {
            properties.load(in);
        } catch (IOException e) {
            return "";
        }
        return properties.getProperty(key, "");
    }
}
