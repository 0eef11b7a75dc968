/*
 * POSTs a token and a jid as a form to the given URL on a new OkHttpClient, asynchronously, and
 * reports the outcome through DownloadCallback. The JSON body is parsed with GSONUtil into
 * UserHeadEntity: code "0" hands data to onSuccess, while any other code or a non-2xx HTTP status
 * calls onFailure2. OkHttp runs these callbacks on a background thread, so the caller must post
 * any UI work to the main thread.
 */
package com.tordaro.shipmerchant.common.utils;

import com.mirovio.library.utils.gson.GSONUtil;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadImageUtils {

    /**
     * 抓取用户头像
     */
    public static void fetchUserHead(String url, String token, String jid, final DownloadCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        builder.add("jid", jid);
        FormBody body = builder.build();
        Request request = new Request.Builder().url(url).post(body).build();

        // A fresh client per call shares no connection pool with other requests.
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call paramCall, IOException paramIOException) {
                // onFailure2 fires only when the Call reference is non-null, and the IOException
                // itself is not passed on.
                if (paramCall != null) {
                    callback.onFailure2();
                }
            }

            @Override
            public void onResponse(Call paramCall, Response paramResponse) throws IOException {
                if (paramResponse.isSuccessful()) {
                    // string() reads and closes the body. A JSON object without a code leaves it
                    // null, which fails the "0" check and goes to onFailure2.
                    UserHeadEntity entity = GSONUtil.fromJson(paramResponse.body().string(), UserHeadEntity.class);
                    if ("0".equals(entity.getCode())) {
                        callback.onSuccess(entity.getData());
                    } else {
                        callback.onFailure2();
                    }
                } else {
                    // Only this branch closes the response explicitly, since the success branch
                    // already consumed the body through string().
                    paramResponse.close();
                    callback.onFailure2();
                }
            }
        });
    }


    /**
     * 返回实体
     */
    public class UserHeadEntity implements Serializable {
        public String code;
        public String message;
        /**
         * The value handed to DownloadCallback.onSuccess on a successful response.
         */
        public String data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * 数据回调
     */
    public static abstract class DownloadCallback {

        /**
         * 请求成功，子类实现此方法就可以拿到请求返回数据，可以在这方法中做更新
         */
        public abstract void onSuccess(String user_head);

        /**
         * 请求失败
         */
        public abstract void onFailure2();
    }
}
