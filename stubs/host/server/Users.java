// Server replacement: registration, passwords, WeChat binding, identity verification.
// SMS codes are kept in table "smsCodes" and printed as "[sms] <phone> <type> <code>" (the phone's
// inbox); they are random, or the system property shipmerchant.smsCode for step scripts. WeChat is
// not rebuilt: the authorization code the app sends stands for the WeChat user.
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static server.MerchantServer.fail;
import static server.MerchantServer.ok;
import static server.MerchantServer.state;

public class Users {
    static final String WRONG_CODE = "您输入验证码有误,请确认后重新提交";
    static final SecureRandom RANDOM = new SecureRandom();
    static MerchantServer server;

    static void register(MerchantServer s) {
        server = s;
        s.open("/verification/getRegistrationCodeForApp", call -> {
            Map<String, String> auth = new HashMap<>();
            MerchantServer.parseForm(Accounts.rsaDecrypt(call.param("auth")), auth);
            String phone = auth.getOrDefault("a", "");
            if (s.store.find("accounts", "phone", phone) != null) return fail("fail", "该手机号已注册");
            return sendCode(phone, "register");
        });
        s.open("/register/registration", call -> register(s, call));
        s.open("/verification/getResetLoginPasswordCode", call -> {
            if (s.store.find("accounts", "phone", call.param("mobile")) == null) return fail("fail", "该手机号未注册");
            return sendCode(call.param("mobile"), "reset");
        });
        s.open("/meruser/resetPassword", call -> {
            Map<String, Object> account = s.store.find("accounts", "phone", call.param("mobile"));
            if (account == null) return ok(state("0", "该手机号未注册"));
            if (!checkCode(call.param("mobile"), "reset", call.param("code"))) return ok(state("0", WRONG_CODE));
            setPassword(account, call.param("password"));
            return ok(state("1", "重置密码成功"));
        });
        s.on("/meruser/updatePwd", call -> {
            if (!passwordMd5(call.user).equals(call.param("password"))) return ok(state("0", "旧密码不正确"));
            setPassword(call.user, call.param("newPassword"));
            return ok(state("1", "修改密码成功"));
        });
        s.open("/verification/relateAccountCaptcha", call -> {
            if (s.store.find("accounts", "phone", call.param("mobile")) == null) return fail("fail", "该手机号未注册");
            return sendCode(call.param("mobile"), "relate");
        });
        s.open("/wechat/login", call -> wechatLogin(s, call));
        s.open("/wechat/account/relateAccount", call -> relate(s, call));
        s.on("/wechat/account/bindLoginAccount", call -> {
            String openid = call.param("wechatAuthorizationCode");
            if (openid.isEmpty()) return fail("wx_invalid_auth_code", "微信授权已失效，请重新授权");
            Map<String, Object> relation = s.store.find("wechatRelations", "openid", openid);
            if (relation != null && !relation.get("phone").equals(call.user.get("phone"))) return fail("fail", "该微信已绑定其他账号");
            relation = relate(s, openid, String.valueOf(call.user.get("phone")));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("subscribeStatus", relation.get("subscribeStatus"));
            return ok(status);
        });
        s.on("/wechat/account/cancelRelateAccount", call -> {
            if (!s.store.table("wechatRelations").removeIf(r -> r.get("phone").equals(call.user.get("phone")))) {
                return fail("fail", "未绑定微信");
            }
            Map<String, Object> answer = ok(null);
            answer.put("message", "解除绑定成功");
            return answer;
        });
        s.on("/wechat/account/confirmBindOrSubscribeRemind", call -> {
            String flag = "1".equals(call.param("confirmType")) ? "remindBind" : "remindSubscribe";
            if ("1".equals(call.param("neverRemind"))) call.user.put(flag, "0");
            call.user.put("1".equals(call.param("confirmType")) ? "lastRemindBindTime" : "lastRemindSubscribeTime", String.valueOf(System.currentTimeMillis()));
            return ok(null);
        });
        s.open("/common/wechat/official_account_qrcode_prod.jpg", call -> qrCode("shipmerchant-official-account"));
        s.on("/meruser/submitIdentityInfo", call -> submitIdentity(s, call));
        s.on("/meruser/getRealNameAuthURL", call -> {
            if ("1".equals(call.user.get("realNameState"))) return ok(state("1", "已实名"));
            Map<String, Object> link = esignFlow(s, call, "realNameState", "1", "?status=true");
            link.put("shortLink", link.remove("url"));
            return ok(link);
        });
        s.on("/meruser/getSignatureLink", call -> {
            if ("2".equals(call.user.get("signAgreementState"))) return ok(state("3", "已签约"));
            Map<String, Object> link = esignFlow(s, call, "signAgreementState", "2", "?tsignCode=0");
            link.put("singUrl", link.remove("url"));
            return ok(link);
        });
        s.open("/esign/page", call -> {
            Map<String, Object> flow = s.store.find("esignFlows", "flowId", call.param("flowId"));
            if (flow == null) return fail("fail", "签署流程不存在");
            return new MerchantServer.Raw("text/html;charset=utf-8", ("<html><body><a href=\"" + flow.get("back")
                    + "\">确认</a></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.on("/meruser/affirmRealNameState", call -> affirm(s, call));
        s.on("/meruser/affirmSignFlow", call -> affirm(s, call));
    }

    /**
     * Starts an e-sign flow (real-name check or contract) for the account: the link opens the
     * stand-in for the e-sign service's page, whose button goes back to the app's redirect URL;
     * affirming the flow then sets the account's field.
     */
    static Map<String, Object> esignFlow(MerchantServer s, MerchantServer.Call call, String field, String done, String result) {
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("flowId", UUID.randomUUID().toString().replace("-", ""));
        flow.put("phone", call.user.get("phone"));
        flow.put("field", field);
        flow.put("done", done);
        flow.put("back", call.param("redirectUrl") + result);
        s.store.table("esignFlows").add(flow);
        Map<String, Object> link = state("2", "");
        link.put("flowId", flow.get("flowId"));
        link.put("url", s.baseUrl() + "/esign/page?flowId=" + flow.get("flowId"));
        return link;
    }

    static Object affirm(MerchantServer s, MerchantServer.Call call) {
        Map<String, Object> flow = s.store.find("esignFlows", "flowId", call.param("flowId"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("flowId", call.param("flowId"));
        result.put("success", flow != null && flow.get("phone").equals(call.user.get("phone")));
        if (!(Boolean) result.get("success")) return ok(result);
        call.user.put(String.valueOf(flow.get("field")), flow.get("done"));
        result.put("code", "0");
        result.put("msg", "成功");
        return ok(result);
    }

    /** Issues a six-digit code for the phone and purpose, replacing an earlier one. */
    static Map<String, Object> sendCode(String phone, String purpose) {
        String code = System.getProperty("shipmerchant.smsCode", String.format("%06d", RANDOM.nextInt(1000000)));
        server.store.table("smsCodes").removeIf(c -> phone.equals(c.get("phone")) && purpose.equals(c.get("type")));
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("phone", phone);
        sms.put("type", purpose);
        sms.put("code", code);
        server.store.table("smsCodes").add(sms);
        System.out.println("[sms] " + phone + " " + purpose + " " + code);
        Map<String, Object> answer = ok(null);
        answer.put("message", "验证码已发送");
        return answer;
    }

    /** True when the code is the one issued to the phone for the purpose; it is then used up. */
    static boolean checkCode(String phone, String purpose, String code) {
        return server.store.table("smsCodes").removeIf(c -> phone.equals(c.get("phone")) && purpose.equals(c.get("type")) && code.equals(c.get("code")));
    }

    static Object register(MerchantServer s, MerchantServer.Call call) {
        String phone = call.param("caller");
        String password = call.param("password");
        if (s.store.find("accounts", "phone", phone) != null) return fail("fail", "该手机号已注册");
        if (phone.length() < 2 || password.length() < 2
                || !Accounts.md5(phone.substring(0, 2) + password.substring(0, 2)).equals(call.param("sign"))) {
            return fail("fail", "注册信息校验失败");
        }
        if (!checkCode(phone, "register", call.param("validateCode"))) return fail("fail", WRONG_CODE);
        int n = s.store.table("accounts").size() + 1;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("phone", phone);
        a.put("password", password);
        a.put("role", "2");
        a.put("roleNum", call.param("roleNum"));
        a.put("userName", phone);
        a.put("name", "");
        a.put("userId", String.valueOf(5000 + n));
        a.put("merchantId", String.valueOf(6000 + n));
        a.put("merchantName", "");
        a.put("authState", "0");
        a.put("realNameState", "0");
        a.put("signAgreementState", "0");
        a.put("isCreditExtension", "0");
        a.put("headUrl", "");
        a.put("companyCode", "");
        s.store.table("accounts").add(a);
        Map<String, Object> answer = ok(null);
        answer.put("message", "注册成功");
        return answer;
    }

    /** The MD5 of the account's password: kept as is after a reset or change, else from the seed's plain one. */
    static String passwordMd5(Map<String, Object> account) {
        Object md5 = account.get("passwordMd5");
        return md5 != null ? String.valueOf(md5) : Accounts.md5(String.valueOf(account.get("password")));
    }

    static void setPassword(Map<String, Object> account, String md5) {
        account.remove("password");
        account.put("passwordMd5", md5);
    }

    /** auth = RSA("a=<wechat code>&b=<aes key>"); the related account's user comes back AES-encrypted. */
    static Object wechatLogin(MerchantServer s, MerchantServer.Call call) throws Exception {
        Map<String, String> auth = new HashMap<>();
        MerchantServer.parseForm(Accounts.rsaDecrypt(call.param("auth")), auth);
        String openid = auth.getOrDefault("a", "");
        if (openid.isEmpty()) return fail("wx_invalid_auth_code", "微信授权已失效，请重新授权");
        Map<String, Object> relation = s.store.find("wechatRelations", "openid", openid);
        if (relation == null) return fail("wx_unbind_acct", "该微信未关联账号");
        Map<String, Object> user = s.store.find("accounts", "phone", relation.get("phone"));
        s.login(call, user);
        return ok(Accounts.aesEncrypt(MerchantServer.GSON.toJson(Accounts.userInfo(user)), auth.get("b")));
    }

    /** Relates the WeChat user to a phone account proved by an SMS code (mode 1) or its password (mode 2). */
    static Object relate(MerchantServer s, MerchantServer.Call call) {
        String openid = call.param("wechatAuthorizationCode");
        if (openid.isEmpty()) return fail("wx_invalid_auth_code", "微信授权已失效，请重新授权");
        String phone = call.param("mobile");
        Map<String, Object> account = s.store.find("accounts", "phone", phone);
        if (account == null) return fail("fail", "该手机号未注册");
        if ("2".equals(call.param("verificationMode"))) {
            if (!passwordMd5(account).equals(call.param("passwd"))) return fail("fail", "登录密码不正确");
        } else if (!checkCode(phone, "relate", call.param("captcha"))) {
            return fail("fail", WRONG_CODE);
        }
        relate(s, openid, phone);
        Map<String, Object> answer = ok(null);
        answer.put("message", "关联成功");
        return answer;
    }

    static Map<String, Object> relate(MerchantServer s, String openid, String phone) {
        s.store.table("wechatRelations").removeIf(r -> r.get("openid").equals(openid) || r.get("phone").equals(phone));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("openid", openid);
        r.put("phone", phone);
        r.put("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        r.put("subscribeStatus", "0");
        s.store.table("wechatRelations").add(r);
        return r;
    }

    /** The merchant info's wechatInfo for the account. */
    static Map<String, Object> wechatInfo(Map<String, Object> account) {
        Map<String, Object> relation = server.store.find("wechatRelations", "phone", account.get("phone"));
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("unionId", relation == null ? "" : relation.get("openid"));
        w.put("nickname", relation == null ? "" : relation.get("nickname"));
        w.put("bindStatus", relation == null ? "0" : "1");
        w.put("subscribeStatus", relation == null ? "0" : relation.get("subscribeStatus"));
        for (String k : new String[]{"remindBind", "remindSubscribe", "lastRemindBindTime", "lastRemindSubscribeTime"}) {
            w.put(k, account.getOrDefault(k, k.startsWith("remind") ? "0" : ""));
        }
        return w;
    }

    static MerchantServer.Raw qrCode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return new MerchantServer.Raw("image/jpeg", out.toByteArray());
    }

    /**
     * Personal (name, ID number and card photos) or company verification (also credit code and
     * licence photo): the photos must be stored uploads (Wallet's /image/submitImage); the account
     * goes to review ("3").
     */
    static Object submitIdentity(MerchantServer s, MerchantServer.Call call) {
        Map<String, Object> a = call.user;
        if (call.param("idCardNo").isEmpty() || call.param("merchantName").isEmpty()) return ok(state("0", "请填写完整的认证信息"));
        String[] images = {"idCardFontUrl", "idCardBackUrl", "idCardHandUrl", "imgRelativeUrl", "bussinessLicenseUrl", "invoiceUrl", "permitPic"};
        for (String k : images) {
            if (!call.param(k).isEmpty() && s.store.find("uploads", "path", call.param(k)) == null) return ok(state("0", "图片不存在，请重新上传"));
        }
        Map<String, Object> submission = new LinkedHashMap<>(call.params);
        submission.put("phone", a.get("phone"));
        s.store.table("identitySubmissions").add(submission);
        for (String k : new String[]{"name", "idCardNo", "merchantName", "bussinessLicense", "commissionAgentName", "commissionAgentMobile", "commissionAgentCard"}) {
            if (!call.param(k).isEmpty()) a.put(k, call.param(k));
        }
        for (String k : images) {
            if (call.param(k).isEmpty()) continue;
            String rel = k.equals("permitPic") ? "permitRelativePicUrl" : k.equals("imgRelativeUrl") ? k : k.replace("Url", "RelativeUrl");
            String abs = k.equals("imgRelativeUrl") ? "imgUrl" : k;
            a.put(rel, call.param(k));
            a.put(abs, s.baseUrl() + "/" + call.param(k));
        }
        a.put("authState", "3");
        return ok(state("1", "提交成功"));
    }
}
