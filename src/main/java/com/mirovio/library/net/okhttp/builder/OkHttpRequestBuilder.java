/*
 * Holds the state that GetBuilder and PostFormBuilder share. Each setter returns self(), typed as
 * the concrete builder, so a chain such as get().url(u).addParams(k, v).build() keeps the subclass
 * type. The maps are LinkedHashMaps, so parameters and headers reach the request in the order they
 * were added.
 */
package com.mirovio.library.net.okhttp.builder;

import com.mirovio.library.net.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common part of the request builders: address, tag, headers, parameters and the id passed back
 * to the callback.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();
    /**
     * Passed back to every callback method; it is 0 when never set.
     */
    protected int id;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T headers(Map<String, String> headers) {
        // Replaces rather than merges: headers added earlier are dropped.
        this.headers.clear();
        if (headers != null) this.headers.putAll(headers);
        return self();
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return self();
    }

    /** Replaces the parameters; null values are left out. */
    public T params(Map<String, String> params) {
        this.params.clear();
        if (params != null) this.params.putAll(params);
        return self();
    }

    public T addParams(String key, String val) {
        // A repeated key overwrites the earlier value, so each name carries a single value.
        params.put(key, val);
        return self();
    }

    public abstract RequestCall build();
}
