/*
 * Keeps the SDK API object and a context in shared static fields. register must run first to fill
 * both; sendAuthRequest then launches a snsapi_userinfo authorization request.
 */
package app.wechat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

public class WeChatAuth {
    public static IWXAPI api;
    public static Context appContext;

    public static void register(Context context) {
        appContext = context;
        api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);

        // 1. 带 AppID 注册
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        // 2. 再用不带 AppID 创建的实例注册一次
        final IWXAPI emptyApi = WXAPIFactory.createWXAPI(context, null);
        emptyApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    public static void sendAuthRequest() {
        if (appContext == null) {
            Log.w("WeChatAuth", "未初始化");
            return;
        }
        if (!api.isWXAppInstalled()) {
            Toast.makeText(appContext, "未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state is wx_auth_, the current epoch millis, an underscore, then a number from 0 to 999.
        req.state = "wx_auth_" + System.currentTimeMillis() + "_" + new SecureRandom().nextInt(1000);
        api.sendReq(req);
    }
}
