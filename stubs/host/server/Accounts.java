// Server replacement: accounts, login (RSA-encrypted auth, AES-encrypted answer), logout, the
// merchant and identity info the app asks for after login, and crash reports.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static server.MerchantServer.fail;
import static server.MerchantServer.ok;

public class Accounts {
    /** The app's id, appended to the account inside the login auth field. */
    static final String APP_SUFFIX = "_30103011";

    static void register(MerchantServer s) {
        s.open("/appLogin/login", call -> login(s, call));
        s.on("/appuserlogin/logout", call -> {
            s.logout(call);
            return ok(null);
        });
        s.on("/merchantinfo/getMerchantInfoVO", call -> ok(merchantInfo(call.user)));
        s.on("/meruser/getIdentityInfo", call -> ok(identityInfo(call.user)));
        s.open("/bugly/upload", call -> ok(null));
        s.open("/crashreport/saveCrashReport", call -> {
            s.store.table("crashReports").add(new LinkedHashMap<>(call.params));
            Map<String, Object> bean = new HashMap<>();
            bean.put("state", "1");
            return ok(bean);
        });
    }

    /** auth = RSA("a=<account>_<appId>&b=<md5 password>&c=<aes key>"); the user comes back AES-encrypted. */
    static Object login(MerchantServer s, MerchantServer.Call call) throws Exception {
        Map<String, String> auth = new HashMap<>();
        MerchantServer.parseForm(rsaDecrypt(call.param("auth")), auth);
        String account = auth.getOrDefault("a", "");
        if (account.endsWith(APP_SUFFIX)) account = account.substring(0, account.length() - APP_SUFFIX.length());
        Map<String, Object> user = s.store.find("accounts", "phone", account);
        if (user == null || !Users.passwordMd5(user).equals(auth.get("b"))) {
            return fail("fail", "账号或密码错误");
        }
        s.login(call, user);
        Map<String, Object> answer = ok(aesEncrypt(MerchantServer.GSON.toJson(userInfo(user)), auth.get("c")));
        answer.put("secret", "1");
        return answer;
    }

    static Map<String, Object> userInfo(Map<String, Object> a) {
        Map<String, Object> u = new LinkedHashMap<>();
        for (String k : new String[]{"userName", "userId", "merchantId", "phone", "name", "role", "roleNum", "authState", "headUrl", "isCreditExtension"}) {
            u.put(k, a.get(k));
        }
        u.put("loginAccount", a.get("phone"));
        u.put("creditExtension", a.get("isCreditExtension"));
        u.put("aesSecret", md5(a.get("userId") + "secret").substring(0, 16));
        return u;
    }

    static Map<String, Object> merchantInfo(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"userName", "name", "authState", "realNameState", "signAgreementState", "isCreditExtension", "roleNum", "headUrl", "companyCode",
                "intermediateModelState", "isCarrierCompany", "isPushControl"}) {
            m.put(k, a.get(k));
        }
        m.put("merchant", a.get("merchantName"));
        m.put("imageUrl", a.get("headUrl"));
        m.put("state", "1");
        m.put("wechatInfo", Users.wechatInfo(a));
        return m;
    }

    static Map<String, Object> identityInfo(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"name", "merchantName", "authState", "realNameState", "signAgreementState", "userName", "idCardNo",
                "idCardFontUrl", "idCardFontRelativeUrl", "idCardBackUrl", "idCardBackRelativeUrl", "idCardHandUrl", "idCardHandRelativeUrl",
                "imgUrl", "imgRelativeUrl", "bussinessLicense", "bussinessLicenseUrl", "bussinessLicenseRelativeUrl", "invoiceUrl",
                "invoiceRelativeUrl", "permitPic", "permitRelativePicUrl", "commissionAgentName", "commissionAgentMobile", "commissionAgentCard"}) {
            m.put(k, a.get(k));
        }
        m.put("state", "1");
        return m;
    }

    static String rsaDecrypt(String base64) throws Exception {
        String pem = Files.readString(Paths.get("stubs/host/server-key.txt")).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = Base64.getMimeDecoder().decode(base64);
        int block = ((RSAKey) key).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += block) out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        return out.toString(StandardCharsets.UTF_8);
    }

    static String aesEncrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
