/*
 * Converts objects to and from JSON through a single Gson shared by all calls.
 */
package com.mirovio.library.utils.gson;

import com.google.gson.Gson;

/**
 * JSON conversion through one shared Gson.
 */
public class GSONUtil {
    /**
     * Gson instances are thread-safe, so one can be shared.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
