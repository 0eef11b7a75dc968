package utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import api.ServerConfig;

/**
 * Addresses for pictures the server stores. The server hands out either full URLs or paths
 * relative to its own address.
 */
public class UriUtils {

    /**
     * url unchanged when it has a scheme (http:, https:, file:, content:), otherwise url taken
     * relative to the server address. Null or "" stays as it is.
     */
    public static String getFullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return ServerConfig.getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
    }

    /** A file: URI for a path to an existing local file, else {@link #getFullUrl}. */
    public static String getLocalUri(String path) {
        if (!TextUtils.isEmpty(path) && !path.contains("://") && new File(path).isFile()) {
            return Uri.fromFile(new File(path)).toString();
        }
        return getFullUrl(path);
    }

    public static String convertUrl(String url) {
        return getFullUrl(url);
    }

    public static String toUri(String url) {
        return getFullUrl(url);
    }

    public static String toBigImageUrl(String url) {
        return getFullUrl(url);
    }
}
