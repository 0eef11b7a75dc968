/*
 * Runs account flows against the real screens under Robolectric: Host drives the UI by view id
 * (tap, type, settle, back), and MerchantServer answers the app's requests and keeps their effects
 * in a store the assertions read. The @Before method creates a new server for each test, so
 * accounts, SMS codes and WeChat relations never carry over from one test to the next. Helpers
 * reach the login screen, log in and open the last tab, or fetch the SMS code the server recorded.
 * Each test walks one flow and then checks the current activity, the latest toast and the stored
 * records.
 */
package com.tordaro.shipmerchant;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tordaro.shipmerchant.common.utils.CaptchaManager;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.my.ui.SettingActivity;
import com.tordaro.shipmerchant.module.my.ui.SuccessActivity;
import com.tordaro.shipmerchant.module.user.person.AddUserIDcardActivity;
import com.tordaro.shipmerchant.module.user.ui.AssociateUserActivity;
import com.tordaro.shipmerchant.module.user.ui.AuditActivity;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;
import com.tordaro.shipmerchant.module.user.ui.MyEsignActivity;
import com.tordaro.shipmerchant.module.user.ui.RegisterActivity;
import com.tordaro.shipmerchant.module.user.ui.ResetPasswordActivity;
import com.tordaro.shipmerchant.module.user.ui.SubscribeHDDActivity;
import com.tordaro.shipmerchant.module.user.ui.UpdatePwdActivity;
import com.tordaro.shipmerchant.module.user.ui.WechatStatusAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import crypto.PasswordEncoder;
import host.Host;
import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register, reset and change the password, WeChat binding, identity verification. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Replaced before every test. Tests read server.store to see what the app's requests changed.
     */
    MerchantServer server;

    @Before
    public void server() throws Exception {
        server = Host.freshServer();
    }

    /** From the start to the login screen (consent accepted). */
    static Host loginScreen() {
        // Launches the app and accepts the consent dialog (tv_sure); the settle gives the launch
        // time to reach the login screen.
        Host host = new Host().launch();
        host.tap("tv_sure");
        host.settle(3500);
        return host;
    }

    /** Logs in and opens the My tab (the last one). */
    static Host myTab(String phone) {
        // Uses Host.login for the sign-in, so tests that start here skip the login screen.
        return lastTab(new Host().login(phone));
    }

    static Host lastTab(Host host) {
        // The My tab is found by position as the last child of the tab bar, and clicked directly
        // with performClick.
        ViewGroup bar = (ViewGroup) host.find("entrance_bar");
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        host.settle(1000);
        return host;
    }

    /** Asks for the SMS code with the given button and types the code the server sent. */
    String smsCode(Host host, String button, String phone) {
        host.type("et_username", phone);
        host.tap(button);
        host.settle(1000);
        // The code is read from the server's smsCodes record for that phone, not from the UI. If
        // no code was issued, the method returns "", so typing it makes the check fail instead of
        // throwing.
        Map<String, Object> sms = server.store.find("smsCodes", "phone", phone);
        return sms == null ? "" : String.valueOf(sms.get("code"));
    }

    Map<String, Object> account(String phone) {
        return server.store.find("accounts", "phone", phone);
    }

    /**
     * Reads the shown text of a TextView found by id.
     */
    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Personal registration from the login screen logs the new account in. */
    @Test
    public void registerThenLogIn() {
        // Personal registration. The later checks read roleNum and authState straight from the
        // stored account.
        Host host = loginScreen();
        host.tap("tv_regist");
        host.tap("btn_person");
        host.tap("btn_next");
        host.type("et_code", smsCode(host, "btn_code", "13911110001"));
        host.type("et_pwd", "Regist123");
        host.type("et_pwd_again", "Regist123");
        host.tap("cb_regist");
        host.tap("btn_login");
        host.settle(2500);
        assertTrue(host.activity() instanceof MainActivity);
        assertEquals("2", account("13911110001").get("roleNum"));
        assertEquals("0", account("13911110001").get("authState"));
    }

    /** Whitespace is filtered from the password and a weak one refused; a wrong code and a taken phone are refused. */
    @Test
    public void registerRefusesWrongCodeAndTakenPhone() {
        Host host = loginScreen();
        host.tap("tv_regist");
        host.tap("btn_merchant");
        host.tap("btn_next");
        String code = smsCode(host, "btn_code", "13911110002");
        // The typed space is filtered out (checked on the next line). The refusal that follows
        // comes from the client, since a toast is checked before any server call.
        host.type("et_pwd", "abc 12345");
        assertEquals("abc12345", text(host, "et_pwd"));
        host.tap("btn_login");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码必须是8-20个"));
        // Picks a code certain to differ from the one issued: "111111" if the server sent
        // "000000", otherwise "000000".
        host.type("et_code", code.equals("000000") ? "111111" : "000000");
        host.type("et_pwd", "Regist123");
        host.type("et_pwd_again", "Regist123");
        host.tap("cb_regist");
        host.tap("btn_login");
        host.settle(1500);
        assertEquals("您输入验证码有误,请确认后重新提交", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof RegisterActivity);
        // Nothing is stored for the phone after a wrong code.
        assertNull(account("13911110002"));

        // Asking a code for a phone the fresh server already holds is refused with a toast.
        smsCode(host, "btn_code", "13800000002");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    /** A forgotten password reset by SMS code, then logging in with the new one. */
    @Test
    public void resetPasswordThenLogInWithIt() {
        Host host = loginScreen();
        host.tap("tv_back_pwd");
        assertTrue(host.activity() instanceof ResetPasswordActivity);
        host.type("et_code", smsCode(host, "btn_code", "13800000031"));
        host.type("et_pwd", "Reset5678");
        host.tap("btn_update");
        host.settle(1500);
        assertTrue(host.activity() instanceof LoginActivity);
        // The gateway answers an error page: the login says so, and asks for the picture's code on the next try
        MerchantServer.Route login = server.openRoutes.get("/appLogin/login");
        // The route now answers with HTML instead of the expected body, and the app reports it as
        // a network error.
        server.openRoutes.put("/appLogin/login", call -> new MerchantServer.Raw("text/html", "<html>502 Bad Gateway</html>".getBytes()));
        host.type("et_username", "13800000031");
        host.type("et_pwd", "Reset5678");
        host.tap("cb_regist");
        host.tap("btn_login");
        host.settle(2000);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        server.openRoutes.put("/appLogin/login", login);
        host.type("et_pwd", "Reset5678");
        // After the failed attempt the login asks for the picture code; the expected value is read
        // from CaptchaManager.
        host.type("et_login_code", CaptchaManager.getInstance().getCaptchaCode());
        host.tap("btn_login");
        host.settle(2000);
        assertTrue(host.activity() instanceof MainActivity);
    }

    /** Changing the password from the settings; a wrong old one is refused. */
    @Test
    public void changePasswordChecksTheOldOne() {
        Host host = myTab("13800000032");
        host.tap("rl_setting");
        host.tap("ll_pwd");
        assertTrue(host.activity() instanceof UpdatePwdActivity);
        host.type("et_old_pwd", "Wrong1234");
        host.type("et_new_pwd", "Change5678");
        host.type("et_confirm_pwd", "Change5678");
        host.tap("btn_update");
        host.settle(1500);
        assertEquals("旧密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof UpdatePwdActivity);
        host.type("et_old_pwd", "Pass1234");
        host.tap("btn_update");
        host.settle(1500);
        assertTrue(host.activity() instanceof SettingActivity);
        // The stored hash must equal PasswordEncoder's output for the new password, which shows
        // the change reached the server.
        assertEquals(PasswordEncoder.encode("Change5678"), account("13800000032").get("passwordMd5"));
    }

    /** WeChat (its stand-in) answers the sign-in with a code; the code's user is related by password, signs straight in later, then is released. */
    @Test
    public void wechatRelateSubscribeAndCancel() {
        Host host = loginScreen();
        host.tap("cb_regist");
        host.tap("ll_wx");
        // Answers the WeChat sign-in with this openid; with no relation stored yet, the app opens
        // the association screen.
        host.wechat("wx-user-0033");
        assertTrue(host.activity() instanceof AssociateUserActivity);
        host.type("et_username", "13800000033");
        host.tap("tv_validate_type");
        host.type("et_pwd", "Pass1234");
        host.tap("btn_bind");
        host.settle(2500);
        assertTrue(host.activity() instanceof MainActivity);
        // The relation links the openid to the phone that was confirmed by password.
        assertEquals("13800000033", server.store.find("wechatRelations", "openid", "wx-user-0033").get("phone"));

        lastTab(host).tap("rl_setting");
        host.tap("ll_login_out");
        host.tap("positiveButton");
        host.settle(1500);
        host.tap("ll_wx");
        host.tap("positiveButton"); // the agreement dialog: accepting it sends the request
        // The same openid now has a stored relation, so it goes straight to the main screen.
        host.wechat("wx-user-0033");
        assertTrue(host.activity() instanceof MainActivity);

        lastTab(host).tap("rl_wechat_account");
        assertTrue(host.activity() instanceof WechatStatusAct);
        assertEquals("微信用户0033", text(host, "tv_wechat_bind"));
        host.tap("rl_wechat_fwh");
        assertTrue(host.activity() instanceof SubscribeHDDActivity);
        host.tap("btn_add");
        // Grants the permission the save asks for; the toast then confirms the picture was saved.
        host.allow();
        host.settle(2000);
        assertEquals("文件已下载到图库", ShadowToast.getTextOfLatestToast());
        host.back();

        host.tap("rl_wechat_account");
        // Confirms releasing the binding; afterwards the screen shows it unbound and the store has
        // no relation for the phone.
        host.tap("positiveButton");
        host.settle(2000);
        assertEquals("未绑定", text(host, "tv_wechat_bind"));
        assertNull(server.store.find("wechatRelations", "phone", "13800000033"));
    }

    /** Personal verification from the My tab: ID rules, three photos picked and uploaded, then review. */
    @Test
    public void identityVerificationGoesToReview() throws Exception {
        Host host = myTab("13800000034");
        host.tap("tv_tag");
        assertTrue(host.activity() instanceof AddUserIDcardActivity);
        host.type("et_nc", "小郑");
        host.type("et_name", "郑认证");
        // Only the last character differs between this refused number and the accepted one two
        // lines below.
        host.type("et_idcard", "110105194912310021");
        host.tap("btn_next");
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        host.type("et_idcard", "11010519491231002X");
        host.tap("btn_next");
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("idcard", ".jpg");
        // One small temp file with a .jpg name serves as the photo for all three slots.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        for (String slot : new String[]{"ll_zm", "ll_fm", "ll_sc"}) {
            host.tap(slot);
            // The permission prompt appears only on the first slot; the later slots reuse the
            // grant.
            if (slot.equals("ll_zm")) host.allow();
            assertEquals("PictureSelectorActivity", host.activity().getClass().getSimpleName());
            host.pick(photo.getPath());
        }
        host.tap("btn_next");
        host.settle(2000);
        assertTrue(host.activity() instanceof SuccessActivity);
        Map<String, Object> a = account("13800000034");
        assertEquals("3", a.get("authState"));
        assertEquals("11010519491231002X", a.get("idCardNo"));
        // The hand-held photo's stored path must match a record of an actual upload.
        assertTrue(server.store.find("uploads", "path", a.get("idCardHandRelativeUrl")) != null);

        host.tap("btn_coplete");
        lastTab(host);
        host.tap("tv_tag");
        assertTrue(host.activity() instanceof AuditActivity);
    }

    /** E-sign: a verified merchant confirms its real name on the e-sign page, then signs the contract the app opens next. */
    @Test
    public void esignPageConfirmsRealNameAndSignsTheContract() {
        Host host = myTab("13800000035");
        assertEquals("未实名", text(host, "tv_tag"));
        host.tap("tv_tag");
        host.settle(1500);
        // show() must contain the e-sign page address, with its flowId, on the server's base URL.
        assertTrue(host.show().contains("\"" + server.baseUrl() + "/esign/page?flowId="));
        // Following the real-name return link marks the account as verified.
        host.link(MyEsignActivity.REAL_BACK_URL + "?status=true");
        assertEquals("1", account("13800000035").get("realNameState"));
        // Following the signing return link records the signed agreement; going back then shows
        // the member tag.
        host.link(MyEsignActivity.SIGN_BACK_URL + "?tsignCode=0");
        assertEquals("2", account("13800000035").get("signAgreementState"));
        host.back();
        host.settle(1500);
        assertEquals("会员", text(host, "tv_tag"));
    }
}
