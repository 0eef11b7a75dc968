/*
 * OkHttp interceptor that puts the stored session cookie on each request and saves a new session
 * cookie from the response's Set-Cookie header. It then checks whether the body reports the status
 * "unlogin". Every request must carry a Callback tag, which is also used to deliver the result
 * when the body reports unlogin. In that case the original call is wrapped in a
 * TokenRefresher.PendingCall whose handlers forward failure or success to that Callback through
 * OkHttpUtils, the pending call is queued with TokenRefresher, and this chain fails with an
 * IOException. Otherwise the consumed body is rebuilt into a fresh response.
 */
package com.tordaro.shipmerchant.common.data.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.callback.Callback;

import api.AppKeys;
import app.prefs.PrefStore;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenInterceptor implements Interceptor {

    public String sessionCookie;
    public final String tag = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Requests without a Callback tag are rejected before anything is sent.
        Callback mCallback = original.tag(Callback.class);
        if (mCallback == null) {
            throw new IOException("Callback 为null");
        }
        // header() replaces any existing header of that name instead of adding a second one.
        Request request = original.newBuilder()
                .header(AppKeys.sessionCookieName, PrefStore.getFirstInAppOrEmpty())
                .tag(Callback.class, mCallback).build();
        Response response = chain.proceed(request);

        //得到session的值
        String cookieHeader = response.headers().get("Set-Cookie");
        if (!TextUtils.isEmpty(cookieHeader) && cookieHeader.contains(AppKeys.sessionCookieName)) {
            // For a header such as <name>=abc; Path=/ the stored value is <name>=abc; later parts
            // begin with a space, so only the leading name=value pair can match.
            String[] cookieParts = cookieHeader.split(";");
            for (String part : cookieParts) {
                if (part.startsWith(AppKeys.sessionCookieName)) {
                    PrefStore.setFirstInAppValue(part);
                    break;
                }
            }
        }
        // A response body can be read only once, so its content type and text are captured before
        // the body is closed or replaced.
        MediaType contentType = response.body().contentType();
        String bodyString = response.body().string();
        //      这里返回true（表示token已失效）
        if (isUnlogin(bodyString)) {
            response.close();
            final Call originalCall = chain.call();
            TokenRefresher.PendingCall pc = new TokenRefresher.PendingCall(originalCall, new okhttp3.Callback(){
                @Override
                public void onFailure(Call call, IOException e) {
                    // instanceof also rejects a missing tag, in which case the failure is not
                    // forwarded.
                    if (originalCall.request().tag(Callback.class) instanceof Callback) {
                        Callback callback = (Callback) originalCall.request().tag(Callback.class);
                        OkHttpUtils.getInstance().sendFailResultCallback(call,e, callback,0,-1);
                    }


                }

                @Override
                public void onResponse(Call call, Response r) throws IOException {
                    if (originalCall.request().tag(Callback.class) instanceof Callback) {
                        Callback callback = (Callback) originalCall.request().tag(Callback.class);
                        OkHttpUtils.getInstance().okhttp3Response(call, r,0, callback);
                    }
                }
            });
            TokenRefresher.getInstance().enqueue(pc);
            // Throwing aborts this chain, and the Callback is reached only through the queued
            // pending call's handlers.
            throw new IOException("Token 已失效，正在刷新...");

        }
        //      构造并返回新的响应
        return response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
    }

    public final boolean isUnlogin(String responseString) {
        try {
            // Non-JSON text makes fromJson throw JsonSyntaxException, which returns false; an
            // empty string parses to null and also returns false.
            RootResponse response = new Gson().fromJson(responseString, RootResponse.class);
            return response != null && response.getStatus() != null && response.getStatus().equals("unlogin");
        } catch (JsonSyntaxException e) {
            return false;
        }
    }
}
