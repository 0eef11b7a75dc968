/*
 * Holds the one OkHttpClient that all requests share and turns OkHttp's asynchronous results into
 * callback calls on the Android main thread. RequestCall.execute builds the Call and passes itself
 * here. execute enqueues that Call, okhttp3Response checks and parses the answer on OkHttp's
 * thread, and the send methods post onError or onResponse, then onAfter, through one main-looper
 * Handler. A custom client is used only if initClient runs before the first getInstance call,
 * because getInstance otherwise creates a default one.
 */
package com.mirovio.library.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.mirovio.library.net.okhttp.builder.GetBuilder;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.net.okhttp.callback.Callback;
import com.mirovio.library.net.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Entry point of the HTTP helper over OkHttp: post()/get() start a request builder, build() gives
 * a RequestCall, execute(callback) runs it asynchronously and hands the results to the callback on
 * the Android main thread.
 */
public class OkHttpUtils {
    /**
     * Default connect, read and write timeout of ten seconds, used when no client is supplied.
     */
    public static final long DEFAULT_MILLISECONDS = 10_000L;
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so it can be created on any thread and still runs everything it
     * posts on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            // A null client is replaced by a default client with the ten-second timeouts.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        }
        this.okHttpClient = okHttpClient;
    }

    /** Sets the client used by every later request (call once, at application start). */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        // Replaces any earlier instance; RequestCall.buildCall reads the client through
        // getInstance, so calls built after this use the new client.
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(okHttpClient);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        // Creates a default instance lazily; the second null check inside the lock stops two
        // threads from both creating one.
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * requestCall.getCall() must already be built, as RequestCall.execute does by calling
     * buildCall first, or enqueue is called on null.
     */
    public void execute(final RequestCall requestCall, final Callback callback) {
        final int id = requestCall.getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No answer arrived (network error, timeout or cancel), so the code is -1 and no
                // Toast is shown.
                sendFailResultCallback(call, e, callback, id, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                okhttp3Response(call, response, id, callback);
            }
        });
    }

    /** Checks and parses an answer (on the calling thread) and delivers it on the main thread. */
    public void okhttp3Response(Call call, Response response, int id, Callback callback) {
        try {
            // A call cancelled after its answer arrived is still reported as a failure and is not
            // parsed.
            if (call.isCanceled()) {
                sendFailResultCallback(call, new IOException("Canceled!"), callback, id, -1);
                return;
            }
            // A rejected answer becomes a failure that carries its HTTP status, so a 404 gives
            // code 404 and therefore the Toast. A 503 first reaches onServiceUpgradeError on this
            // thread and then also goes through the failure path.
            if (!callback.validateReponse(response, id)) {
                if (response.code() == 503) {
                    callback.onServiceUpgradeError(response);
                }
                sendFailResultCallback(call, new IOException("request failed, response code is: " + response.code()),
                        callback, id, response.code());
                return;
            }
            // Parsing happens here, off the main thread; any exception it throws falls to the
            // catch and is reported with code -1.
            Object o = callback.parseNetworkResponse(response, id);
            sendSuccessResultCallback(o, callback, id);
        } catch (Exception e) {
            sendFailResultCallback(call, e, callback, id, -1);
        } finally {
            // The body is closed on every path and after parsing, so parseNetworkResponse must
            // read everything it needs before it returns.
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    /**
     * Delivers a failure on the main thread. code is the HTTP status, or -1 when no answer came;
     * for an HTTP status the callback's Toast is also given a message.
     */
    public void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id, final int code) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only failures that carry an HTTP status show the fixed server-error message; -1
                // failures go straight to onError.
                if (code != -1) {
                    callback.Toast("服务器异常!请稍后再试");
                }
                callback.onError(call, e, id);
                // onAfter runs after onError here, just as it does after the success path.
                callback.onAfter(id);
            }
        });
    }

    /**
     * Callback is used raw, so the parsed Object reaches onResponse without a type check.
     */
    @SuppressWarnings("unchecked")
    public void sendSuccessResultCallback(final Object object, final Callback callback, final int id) {
        if (callback == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A false from onVersionInfoResponse drops the result, but onAfter still runs.
                if (callback.onVersionInfoResponse(object)) {
                    callback.onResponse(object, id);
                }
                callback.onAfter(id);
            }
        });
    }
}
