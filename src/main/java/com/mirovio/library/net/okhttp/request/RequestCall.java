/*
 * Wraps one built Request and its id and turns it into an OkHttp Call when run. buildCall tags the
 * request with the callback, derives a client with any per-call timeouts from the shared one, and
 * stores the Call that cancel and OkHttpUtils.execute then use. execute(callback) runs buildCall,
 * calls onBefore and then hands off to OkHttpUtils.
 */
package com.mirovio.library.net.okhttp.request;

import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, ready to run. Timeouts set here apply to this call only (milliseconds; 0 keeps
 * the client's).
 */
public class RequestCall {
    private final Request request;
    private final int id;
    /**
     * The timeouts default to 0, which leaves the shared client's values in place.
     */
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** The request carries the callback as its Callback.class tag (read by interceptors). */
    public Call buildCall(Callback callback) {
        Request tagged = request.newBuilder().tag(Callback.class, callback).build();
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // A derived client is built only when a timeout was set, and the shared client is not
        // changed. For example, readTimeOut(30000) alone gives a 30 s read timeout while connect
        // and write keep the client's values.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        // Each buildCall replaces the stored Call, so cancel reaches only the latest one.
        call = client.newCall(tagged);
        return call;
    }

    /** Runs the request asynchronously; the callback's results arrive on the main thread. */
    public void execute(Callback callback) {
        if (callback == null) {
            callback = Callback.CALLBACK_DEFAULT;
        }
        buildCall(callback);
        // onBefore runs on the caller's thread, before the request is enqueued.
        callback.onBefore(request, id);
        OkHttpUtils.getInstance().execute(this, callback);
    }

    /** Runs the request on the calling thread. */
    public Response execute() throws IOException {
        // Blocks the calling thread. The caller owns the Response and must close it, and on
        // Android this must not run on the main thread.
        buildCall(Callback.CALLBACK_DEFAULT);
        return call.execute();
    }

    public void cancel() {
        // Before any execute there is no Call, so cancelling then does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    public Call getCall() {
        return call;
    }

    public Request getRequest() {
        return request;
    }

    public int getId() {
        return id;
    }
}
