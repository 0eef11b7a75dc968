/*
 * Holds requests that are waiting on a token refresh in one shared queue, starts at most one
 * re-login at a time, and then either re-sends every queued request or fails them all. enqueue
 * adds the call and starts requestRefresh only when no refresh is running, so calls that arrive
 * during a refresh join the current batch. The refresh outcome clears the flag and drains the
 * queue under the same lock. Re-login reuses the stored user name and password.
 */
package com.tordaro.shipmerchant.common.data.network;

import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.user.entity.User;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import api.AppKeys;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.prefs.PrefStore;

public class TokenRefresher {
    private static TokenRefresher instance;
    /**
     * True from the start of a refresh until its callback runs, so one batch never starts a second
     * login.
     */
    private boolean refreshing = false;
    /**
     * LinkedList is not thread-safe; it is only touched while holding this instance's monitor.
     */
    private final Queue<PendingCall> pendingCalls = new LinkedList<>();

    public static synchronized TokenRefresher getInstance() {
        if (instance == null) {
            instance = new TokenRefresher();
        }
        return instance;
    }

    /**
     * 刷新token失败后，结束所有请求
     *
     * @param error 错误类
     */
    private void failAll(IOException error) {
        // Each queued call gets the same IOException through its own callback, leaving the queue
        // empty.
        while (!pendingCalls.isEmpty()) {
            pendingCalls.poll().fail(error);
        }
    }

    /**
     * 收到请求后，触发token刷新；并把请求缓存，等待token刷新成功后，重新执行
     *
     * @param call 请求
     */
    public synchronized void enqueue(PendingCall call) {
        pendingCalls.add(call);
        // Only the call that finds no refresh running starts one; the others just wait in the
        // queue.
        if (!refreshing) {
            refreshing = true;
            requestRefresh(new RefreshCallback() {

                @Override
                public void onSuccess() {
                    // The login result may arrive on another thread, so this takes the same
                    // monitor as enqueue before touching the flag or the queue.
                    synchronized (TokenRefresher.this) {
                        // The flag is cleared before draining, so a call enqueued after this point
                        // starts a fresh refresh.
                        refreshing = false;
                        executeAll();
                    }
                }

                @Override
                public void onFailure() {
                    synchronized (TokenRefresher.this) {
                        refreshing = false;
                        failAll(new IOException("Token 刷新失败"));
                    }
                }
            });
        }
    }

    /**
     * 执行队列中所有的缓存请求
     */
    private void executeAll() {
        while (!pendingCalls.isEmpty()) {
            PendingCall call = pendingCalls.poll();
            // retry is asynchronous; its result goes to the request's original callback.
            call.retry();
        }
    }

    public interface RefreshCallback {
        void onSuccess();

        void onFailure();
    }

    private void requestRefresh(final RefreshCallback callback) {
        LoginBean user = MvpApp.userDatabase.getLoginBean();
        // Logged out: there is nothing to log in again with.
        if (user == null) {
            // This runs synchronously inside enqueue, which already holds the monitor; Java locks
            // are reentrant, so onFailure can lock again.
            callback.onFailure();
            return;
        }
        MerchantApi.loginByAuth(((MvpApp) MvpApp.getApplication()).currentContext(),
                user.getUserName(), user.getPassword(), new MerchantApi.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                callback.onSuccess();
            }

            @Override
            public void onFail(CommonResponse response) {
                callback.onFailure();
            }
        });
    }

    public static class PendingCall {
        private final Call call;
        private final Callback callback;

        public PendingCall(Call call, Callback callback) {
            this.call = call;
            this.callback = callback;
        }

        public void fail(IOException error) {
            callback.onFailure(call, error);
        }

        public void retry() {
            // The token is read at retry time, not when the call was queued.
            String sessionToken = PrefStore.getFirstInAppOrEmpty();
            Request request = this.call.request().newBuilder()
                    .header(AppKeys.sessionCookieName, sessionToken)
                    .build();
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            // newBuilder keeps the shared client's settings and resources but applies 10-second
            // timeouts and turns off retry on connection failure, for this request only.
            client.newBuilder().readTimeout(10_000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10_000, TimeUnit.MILLISECONDS)
                    .connectTimeout(10_000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .build().newCall(request).enqueue(callback);
        }
    }
}
