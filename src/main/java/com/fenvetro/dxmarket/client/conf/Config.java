/*
 * Loads key/value settings once, when constructed, from the "conf.properties" asset and serves
 * string lookups from them, with an optional fallback supplied by the caller for each lookup.
 */
package com.fenvetro.dxmarket.client.conf;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

public class Config {

    private static final String ASSET_CONF = "conf.properties";

    private Properties properties = new Properties();

    public Config(Context context) {
        // try-with-resources closes the asset stream; any failure (missing asset, read error) is
        // only logged, so the object keeps whatever was loaded and lookups of absent keys return
        // null or the caller's default.
        try (InputStream in = context.getAssets().open(ASSET_CONF)) {
            properties.load(in);
        } catch (Exception e) {
            Log.w("DXM-UI", "Can't load " + ASSET_CONF + ", using default values ", e);
        }
    }

    /**
     * The default is used only when the key is absent; a key present with an empty value returns
     * the empty string.
     */
    public String getValue(String key, String defaultValue) {
        String v = getValue(key);
        return v != null ? v : defaultValue;
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }

}
