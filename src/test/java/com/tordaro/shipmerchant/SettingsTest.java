/*
 * Robolectric tests for the screens reached from the My tab: receipt rules, addresses, messages,
 * account switching, feedback, version updates and the privacy page. Each test starts from a fresh
 * MerchantServer and, through AccountTest.myTab, a host logged in on the My tab, then checks its
 * store tables after each action. List rows are found by their rendered text with rows, which asks
 * texts to join every TextView of a row with '|' separators. wheels collects the visible
 * WheelViews of a dialog in layout order so a test can set the picker's columns. The update test
 * builds its own server from an extra seed and then wraps one of the server's routes to make the
 * download fail.
 */
package com.tordaro.shipmerchant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.contrarywind.view.WheelView;
import com.mirovio.library.widget.UpdateAppDialog;
import com.tordaro.shipmerchant.module.address.ui.AddAddressAct;
import com.tordaro.shipmerchant.module.address.ui.AddAddressMapAct;
import com.tordaro.shipmerchant.module.address.ui.AddressManagerAct;
import com.tordaro.shipmerchant.module.html.ui.WebViewPageActivity;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.my.ui.AccountManagementActivity;
import com.tordaro.shipmerchant.module.my.ui.AddCardIssueAct;
import com.tordaro.shipmerchant.module.my.ui.CardIssueManagerAct;
import com.tordaro.shipmerchant.module.my.ui.ChooseCardIssueAct;
import com.tordaro.shipmerchant.module.my.ui.FeedBackAct;
import com.tordaro.shipmerchant.module.my.ui.MessageDetailAct;
import com.tordaro.shipmerchant.service.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Host;
import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipt rules, addresses, messages, settings and web pages, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Replaced by aNewerVersionIsOfferedAndDownloaded when that test builds its own server.
     */
    MerchantServer server;

    @Before
    public void server() throws Exception {
        // Every test starts from a new server built from the default seed.
        server = Host.freshServer();
    }

    @Test
    public void receiptRuleAddedEditedDeletedAndChosen() {
        // AccountTest.myTab returns a host already logged in on the My tab.
        Host host = AccountTest.myTab("13800000002");
        host.tap("rl_data_manager");
        host.tap("rl_card_issue");
        host.settle(1000);
        assertTrue(host.activity() instanceof CardIssueManagerAct);
        // The seeded rule is already in the list.
        assertTrue(host.show().contains("标准收单规则"));

        host.tap("btn_add");
        host.tap("tv_right");
        // Saving without a name is refused and shows a message on screen.
        assertTrue(host.show().contains("请填写规则名称"));
        host.type("et_name", "散货规则");
        host.tap("et_kdlrr");
        ((WheelView) host.find("wheelview")).setCurrentItem(4);
        host.tap("tv_confirm");
        host.type("et_kqkf", "50");
        host.tap("tv_right");
        host.settle(1500);
        assertTrue(host.activity() instanceof CardIssueManagerAct);
        Map<String, Object> rule = server.store.find("receiptRules", "ruleName", "散货规则");
        assertEquals("0.002", rule.get("toleratePercentage"));
        // The row index is reused to open the new rule for editing.
        int row = rows(host, "散货规则");

        host.tapItem("listView", row, null);
        assertTrue(host.activity() instanceof AddCardIssueAct);
        host.type("et_kqkf", "65");
        host.tap("tv_right");
        host.settle(1500);
        // The rule map kept above now shows the edited sourcePrice.
        assertEquals("65", rule.get("sourcePrice"));
        // texts() joins a row's labels with '|', so the label and the value 65 match as
        // "亏吨扣罚：|65|".
        assertTrue(rows(host, "亏吨扣罚：|65|") >= 0);

        // Choosing: a goods source's rule screen takes a saved rule from the list in pick mode
        Bundle extras = new Bundle();
        extras.putString("unit", "1");
        extras.putString("isMonthly", "0");
        // Started with the unit and isMonthly extras a goods source screen would pass, and with a
        // result request code.
        host.activity().startActivityForResult(new Intent(host.activity(), ChooseCardIssueAct.class).putExtras(extras), 600);
        host.settle(500);
        host.tap("rl_rule");
        host.settle(1000);
        // In pick mode, choosing the rule returns to the choose screen with that rule's values
        // filled in.
        host.tapItem("listView", rows(host, "散货规则"), null);
        assertTrue(host.activity() instanceof ChooseCardIssueAct);
        assertEquals("65", ((TextView) host.find("et_kqkf")).getText().toString());
        assertEquals("2.0‰", ((TextView) host.find("et_kdlrr")).getText().toString());
        host.tap("btn_save");
        // Saving finishes the choose screen and returns to the rule manager.
        assertTrue(host.activity() instanceof CardIssueManagerAct);

        host.tap("tv_right");
        // tv_right shows each row's iv_status control; tapping it on the rule's row and confirming
        // deletes the rule.
        host.tapItem("listView", rows(host, "散货规则"), "iv_status");
        host.tap("positiveButton");
        host.settle(1000);
        assertNull(server.store.find("receiptRules", "ruleName", "散货规则"));
        assertEquals(-1, rows(host, "散货规则"));
    }

    @Test
    public void addressAddedWithTheRegionPickerAndDeleted() {
        Host host = AccountTest.myTab("13800000002");
        host.tap("rl_data_manager");
        host.tap("rl_address");
        // Sets the device location before the address screen loads.
        host.geo(31.3582, 121.5936);
        host.settle(1000);
        // The seeded address is listed.
        assertTrue(host.show().contains("外高桥港区"));
        host.tap("btn_add");
        host.tap("btn_save");
        // Saving the empty form is refused.
        assertTrue(host.show().contains("请输入联系人名称"));
        host.tap("et_name_tag");
        // Allows the location permission that tapping the site field asks for; the map screen
        // opens at the current city.
        host.allow();
        host.settle(1500);
        assertTrue(host.activity() instanceof AddAddressMapAct);
        assertEquals("上海市", ((TextView) host.find("tv_current_city")).getText().toString());

        // The region picker: province Jiangsu, city Nanjing; the platform address book is searched there
        host.tap("tv_current_city");
        Dialog picker = host.topDialog();
        List<WheelView> wheels = new ArrayList<>();
        // Collects the picker's visible wheels in layout order: the first is the province and the
        // second the city.
        wheels(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setCurrentItem(1);
        wheels.get(1).setCurrentItem(0);
        // The dialog's submit button is found by its tag.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        host.settle(1000);
        // Searching in the chosen city fills the site field.
        assertEquals("南京港龙潭港区", ((TextView) host.find("et_site")).getText().toString());
        host.tap("btn_sure");
        AMapLocationClient.setFix(null);
        assertTrue(host.activity() instanceof AddAddressAct);
        // The province, city and district are written into one field with '/' between them.
        assertEquals("江苏省/南京市/鼓楼区", ((TextView) host.find("et_address_province_city_town")).getText().toString());
        host.type("et_linkman", "周主管");
        host.type("et_mobile", "13912345678");
        host.tap("btn_save");
        host.settle(1500);
        assertTrue(host.activity() instanceof AddressManagerAct);
        Map<String, Object> saved = null;
        // Keeps the last stored address with this contact; if none is found saved stays null and
        // the next line throws.
        for (Map<String, Object> a : server.store.table("addresses")) if ("周主管".equals(a.get("contact"))) saved = a;
        // The address belongs to user 1002, the logged-in account.
        assertEquals("1002", saved.get("userId"));
        assertEquals("鼓楼区", saved.get("county"));
        assertTrue(rows(host, "周主管   13912345678") >= 0);

        host.tap("tv_right");
        host.tapItem("listView", rows(host, "周主管"), "iv_status");
        host.tap("positiveButton");
        host.settle(1000);
        // After the delete, the store no longer holds the saved map.
        assertFalse(server.store.table("addresses").contains(saved));
        assertEquals(-1, rows(host, "周主管"));
    }

    @Test
    public void readingAMessageMarksItReadAndLowersTheUnreadCount() {
        Host host = AccountTest.myTab("13800000002");
        int unread = 0;
        // Counts user 1002's messages with isLooked "0"; the badge must show the same number.
        for (Map<String, Object> m : server.store.table("messages")) if ("1002".equals(m.get("userId")) && "0".equals(m.get("isLooked"))) unread++;
        assertEquals(String.valueOf(unread), ((TextView) host.find("tv_red")).getText().toString());
        host.tap("rl_message");
        host.settle(1500);
        // The unread row shows its 未读 tag before the title.
        assertTrue(rows(host, "[未读]|船舶已装货") >= 0);

        host.tapItem("listView", rows(host, "船舶已装货"), null);
        assertTrue(host.activity() instanceof MessageDetailAct);
        assertEquals("长江壹号已在外高桥港区完成装货。", ((TextView) host.find("tv_content")).getText().toString());
        host.settle(1000);
        // Opening the message marks record 8202 as read in the store once the settle lets its call
        // finish.
        assertEquals("1", server.store.find("messages", "infoId", "8202").get("isLooked"));
        host.back();
        host.settle(1000);
        assertTrue(rows(host, "[已读]|船舶已装货") >= 0);
        host.back();
        host.settle(1000);
        // Back on the My tab the badge is one lower.
        assertEquals(String.valueOf(unread - 1), ((TextView) host.find("tv_red")).getText().toString());
    }

    @Test
    public void switchingToAnotherSavedAccount() {
        Host host = AccountTest.myTab("13800000002");
        host.tap("rl_setting");
        host.tap("rl_switch_account");
        assertTrue(host.activity() instanceof AccountManagementActivity);
        assertTrue(rows(host, "13800000002") >= 0);
        host.tap("but_add_s");
        host.type("et_username", "13800000003");
        host.type("et_pwd", "Pass1234");
        // Ticks the checkbox only when it is not already ticked, because a tap toggles it.
        if (!((CheckBox) host.find("cb_regist")).isChecked()) host.tap("cb_regist");
        host.tap("btn_login");
        host.settle(2000);
        assertTrue(host.activity() instanceof AccountManagementActivity);
        // Adding the account logs it in and stores its user name.
        assertEquals("13800000003", PrefStore.getUserName());

        // Tapping the first account's row switches back to it and opens the main screen.
        host.tapItem("listView", rows(host, "13800000002"), "ll_driver");
        host.settle(2000);
        // host.show() is the failure message, so a failed check prints the screen.
        assertTrue(host.show(), host.activity() instanceof MainActivity);
        assertEquals("13800000002", PrefStore.getUserName());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        Host host = AccountTest.myTab("13800000007");
        host.tap("rl_help");
        host.tap("btn_confirm");
        // An empty feedback is refused with a message on screen.
        assertTrue(host.show().contains("请输入问题或建议"));
        host.type("id_et_input", "希望增加夜间客服");
        host.tap("btn_confirm");
        host.settle(1000);
        assertFalse(host.activity() instanceof FeedBackAct);
        // The sent feedback is stored with the phone number as its caller.
        assertEquals("13800000007", server.store.find("feedback", "info", "希望增加夜间客服").get("caller"));
    }

    /** A run that starts with version 2 published (an extra seed): 检查更新 offers it; its update downloads the package for the installer. */
    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        java.nio.file.Path seed = java.nio.file.Files.createTempDirectory("seed");
        java.nio.file.Files.writeString(seed.resolve("versions.json"), "{\"appVersions\": [{\"version\": \"2\", \"versionName\": \"1.1\","
                + " \"updateContent\": \"新增收单规则选择&修复已知问题\", \"requiredUpdate\": false, \"package\": \"hddmer 1.1 package\"}]}");
        // The property is set only while freshServer runs and cleared in finally, so later servers
        // use the default seed.
        System.setProperty("shipmerchant.seed", seed.toString());
        try {
            server = Host.freshServer();
        } finally {
            System.clearProperty("shipmerchant.seed");
        }
        Host host = AccountTest.myTab("13800000003");
        host.tap("rl_setting");
        host.tap("ll_version");
        host.settle(1000);
        assertTrue(host.topDialog() instanceof UpdateAppDialog);
        // The title adds "V" and the versionName, and each '&' in updateContent starts a new line.
        assertEquals("发现新版本V1.1\n新增收单规则选择\n修复已知问题", ((TextView) host.find("update_content")).getText().toString());
        host.tap("update_button");
        host.settle(2000);
        // The installer intent is a VIEW of the cached file, named hddmer_ and then the version,
        // through the app's file provider.
        assertTrue(host.show().contains("started: android.intent.action.VIEW content://com.tordaro.shipmerchant.fileprovider/cache/hddmer_2.apk application/vnd.android.package-archive"));
        // The downloaded file holds the seed's package text.
        assertEquals("hddmer 1.1 package", java.nio.file.Files.readString(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "hddmer_2.apk").toPath()));

        // A package address that is no URL: the download ends and says that it failed
        MerchantServer.Route check = server.openRoutes.get("/appVersion/checkVersion");
        // Wraps the original handler and changes only the url in its answer.
        server.openRoutes.put("/appVersion/checkVersion", call -> {
            Map<String, Object> answer = (Map<String, Object>) check.handle(call);
            ((Map<String, Object>) answer.get("versionInfo")).put("url", "no address");
            return answer;
        });
        host.tap("ll_version");
        host.settle(1000);
        host.tap("update_button");
        host.settle(2000);
        org.robolectric.shadows.ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class));
        // After the failed download no progress notification remains, and the failure notification
        // carries the title.
        assertNull(notifications.getNotification(UpdateService.DOWNLOAD_PROGRESS));
        assertEquals("更新包下载失败", notifications.getNotification(UpdateService.DOWNLOAD_FAILED).extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    /** With the default seed the app is up to date; the privacy page opens on the server. */
    @Test
    public void upToDateAndPrivacyPage() throws Exception {
        Host host = AccountTest.myTab("13800000002");
        host.tap("rl_setting");
        host.tap("ll_version");
        host.settle(1000);
        // With no newer version in the default seed, checking shows a toast.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        host.tap("tv_zc");
        assertTrue(host.activity() instanceof WebViewPageActivity);
        assertEquals("《隐私政策》", ((TextView) host.find("toolbar_title")).getText().toString());
        String url = shadowOf((WebView) host.find("wv")).getLastLoadedUrl();
        // The web view loads the page from the test server's base URL.
        assertEquals(server.baseUrl() + "/static/PrivacyPolicy.html", url);
        // Fetching the same URL must return the privacy page's HTML.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<title>隐私政策</title>"));
        }
    }

    static void wheels(View v, List<WheelView> into) {
        // Only visible wheels are taken, so wheels the dialog hides don't shift the indexes;
        // children are visited depth first in layout order.
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) into.add((WheelView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), into);
    }

    /** The position of the list row showing the text, or -1. */
    static int rows(Host host, String text) {
        ListView list = (ListView) host.find("listView");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row afresh, so rows that are not laid
            // out are checked too; the first match wins.
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        return -1;
    }

    static String texts(View v) {
        // A TextView gives its own text; a group joins its children's texts, each followed by '|',
        // and any other view gives an empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        return s.toString();
    }
}
