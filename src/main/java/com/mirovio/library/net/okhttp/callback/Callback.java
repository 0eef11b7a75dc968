package com.mirovio.library.net.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result handler of one request. parseNetworkResponse runs on the network thread; onBefore runs on
 * the thread that calls execute; onResponse, onError, onAfter, Toast and onVersionInfoResponse run
 * on the Android main thread.
 */
public abstract class Callback<T> {

    /** Used when execute is given no callback: it reads nothing and ignores the result. */
    public static final Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Only a 2xx answer is parsed; any other goes to onError. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Message for the user when the server answers with an error status. */
    public void Toast(String error) {
    }

    /** Called (network thread) with the answer when the server reports 503 (service being upgraded). */
    public void onServiceUpgradeError(Response response) throws IOException {
    }

    /** Called before onResponse; false stops the answer from reaching onResponse. */
    public boolean onVersionInfoResponse(T data) {
        return true;
    }
}
