/*
 * OkHttp interceptor that appends a fixed set of client fields to outgoing requests before passing
 * them down the chain. These are an interface version, the app version code, the platform, a
 * device id from AppUtil, two constant ids, and the patch version read from MMKV. GET requests
 * receive them as query parameters, and POST requests with a form body receive them as extra form
 * fields after the existing ones. Methods other than GET and POST are forwarded unchanged. OkHttp
 * requests are immutable, so each change builds a new Request that replaces the local reference.
 */
package com.tordaro.shipmerchant.common.data.network;

import com.google.gson.JsonSyntaxException;
import com.tordaro.shipmerchant.app.MvpApp;
import com.mirovio.library.utils.system.AppUtil;
import com.tencent.mmkv.MMKV;

import api.AppKeys;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 增加共同的参数
        Request request = chain.request();
        String method = request.method();
        try {
            if (method.equals("GET")) {//如果是GET请求的话，在Http Url后面拼接上common参数
                // addEncodedQueryParameter inserts the values without further percent-encoding and
                // appends them after any query parameters already in the URL; curPatchVersion
                // falls back to "000" when MMKV holds no value under AppKeys.patchVersionName.
                HttpUrl httpUrl = request.url().newBuilder()
                        .addEncodedQueryParameter("interfaceVer", "2")
                        .addEncodedQueryParameter("appver", AppUtil.getVersionCode(MvpApp.getApplication()) + "")
                        .addEncodedQueryParameter("splant", "Android")
                        .addEncodedQueryParameter("device", AppUtil.getImei(MvpApp.getApplication()))
                        .addEncodedQueryParameter("venderId", "2020")
                        .addEncodedQueryParameter("appId", "20202021")
                        .addEncodedQueryParameter("curPatchVersion", MMKV.defaultMMKV().decodeString(AppKeys.patchVersionName, "000"))
                        .build();

                // The rebuilt request keeps the original method, headers and body and changes only
                // the URL.
                request = request.newBuilder().url(httpUrl).build();
            } else if (method.equals("POST")) {//如果是post请求的话，表单请求在原有参数后面加上common参数

                RequestBody requestBody = request.body();
                HashMap<String, String> paramsMap = new HashMap<>();
                if (requestBody instanceof FormBody) {

                    // A fresh builder is filled with the original pairs first so that the common
                    // fields follow them; for example, a body a=1 becomes
                    // a=1&interfaceVer=2&appver=... with the remaining fields after it.
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyBuilder.add(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    bodyBuilder.add("interfaceVer", "2")
                            .add("appver", AppUtil.getVersionCode(MvpApp.getApplication()) + "")
                            .add("splant", "Android")
                            .add("device", AppUtil.getImei(MvpApp.getApplication()))
                            .add("venderId", "2020")
                            .add("appId", "20202021")
                            .add("curPatchVersion", MMKV.defaultMMKV().decodeString(AppKeys.patchVersionName, "000"))
                    ;

                    // post() keeps the method as POST and swaps in the extended form body.
                    request = request.newBuilder().post(bodyBuilder.build()).build();

                } else {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    String oldParamsJson = buffer.readUtf8();
                    // 新的请求体
                    RequestBody newBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), oldParamsJson);
                    request = request.newBuilder().patch(newBody).build();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


        // Every branch reaches this call, so the request continues whether or not it was
        // rewritten.
        return chain.proceed(request);
    }
}
