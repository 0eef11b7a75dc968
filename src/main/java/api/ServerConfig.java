package api;

import android.content.Context;

import com.tordaro.shipmerchant.app.MvpApp;

import java.io.InputStream;
import java.util.Properties;

/**
 * Where the platform server is. The address comes from the system property shipmerchant.server
 * when set, otherwise from base.url in the app asset server.properties, which also holds the
 * other settings that ship with the app (rsa.public.key).
 */
public class ServerConfig {
    public static final String SERVER_PROPERTY = "shipmerchant.server";
    public static final String SETTINGS_ASSET = "server.properties";

    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = getSetting(MvpApp.getApplication(), "base.url");
        }
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalStateException("No server address: set -D" + SERVER_PROPERTY + " or base.url in " + SETTINGS_ASSET);
        }
        url = url.trim();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** A setting from server.properties, or null when the asset or the key is missing. */
    public static String getSetting(Context context, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(SETTINGS_ASSET)) {
            properties.load(in);
        } catch (Exception e) {
            return null;
        }
        return properties.getProperty(key);
    }
}
