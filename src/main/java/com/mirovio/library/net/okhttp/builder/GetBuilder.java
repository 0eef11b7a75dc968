/*
 * Turns the shared builder state into a GET request: the parameters go onto the URL's query
 * string, and the headers and tag go onto the request.
 */
package com.mirovio.library.net.okhttp.builder;

import com.mirovio.library.net.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET request: the parameters go into the query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        // url must be a well-formed http or https address, or HttpUrl.get throws an
        // IllegalArgumentException.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values are skipped and the rest keep their insertion order, so {a=1, b=null,
            // c=2} gives ?a=1&c=2.
            if (e.getValue() != null) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // header() replaces any earlier value with the same name.
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);
        return new RequestCall(builder.build(), id);
    }
}
