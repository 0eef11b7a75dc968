// Stand-in for the WeChat app (a sign-in service: not rebuilt). The host installs it on the device
// with the signature that the served SDK checks for, so that the app's own requests are sent; the
// step `wechat <code>` is the user confirming the pending sign-in in WeChat: WeChat answers it with
// that code (the code stands for the WeChat user) through the app's callback activity.
package host;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

public class WeChat {
    static final String PACKAGE = "com.tencent.mm";

    /** Installs WeChat on the device: its package, signed with the certificate the served SDK accepts (read from the SDK). */
    static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        try (InputStream in = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class")) {
            Matcher cert = Pattern.compile("3082[0-9a-f]{600,}").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            if (!cert.find()) throw new IllegalStateException("no WeChat certificate in the SDK");
            info.signatures = new Signature[]{new Signature(cert.group())};
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static boolean isFor(Intent intent) {
        return intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    /** The user confirms the sign-in request in WeChat: WeChat sends the app its answer with the code. */
    static void signIn(Intent request, String code) {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + request.getStringExtra("_mmessage_appPackage");
        args.bundle = answer;
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.send(weChat, args);
    }
}
