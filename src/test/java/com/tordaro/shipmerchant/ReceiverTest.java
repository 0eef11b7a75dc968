/*
 * Robolectric tests for the receiver role: each test starts a fresh server, logs phone 13800000004
 * in and keeps the ReceiveMainActivity it lands on. The helpers reach into the activity's
 * fragments: page turns the manager fragment's view pager to a tab and returns that tab's list
 * view, while orderNos and open read and tap that list's adapter rows. Signing flows go from the
 * to-sign tab through the quantities screen and end with an SMS code or with the payment password
 * keypad. The statistics fragment's period popup is clicked directly to change the counted period.
 */
package com.tordaro.shipmerchant;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.receivingorder.ui.NoteSignSuccessAct;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.SignCodeAct;
import com.tordaro.shipmerchant.module.receivingorder.ui.SignMonthCodeAct;
import com.tordaro.shipmerchant.module.receivingorder.ui.fragment.ReceiveManagerFragment;
import com.tordaro.shipmerchant.module.receivingorder.ui.fragment.StaticFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.list.BaseListFragment;
import app.ui.list.BaseTabFragment;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The receiver's main screen, signing for a delivery (role "4"; seed stubs/host/seed/receiving.json). */
@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
    /**
     * Logged in before each test and shared by all of the helpers.
     */
    Host host;
    /**
     * The helpers read fragments and views from this activity instead of from the current one.
     */
    ReceiveMainActivity main;

    @Before
    public void login() throws Exception {
        // The returned server is not kept; tests that need it later reach it through
        // Host.server().
        Host.freshServer();
        host = new Host().login("13800000004");
        // The receiver's login must land on ReceiveMainActivity, otherwise this cast fails.
        main = (ReceiveMainActivity) host.activity();
    }

    @Test
    public void mainScreenListsWaybillsByStateAndCountsThePeriod() {
        // Tab 0 lists waybills in transport, and its first row's status reads 运输中.
        assertTrue(orderNos(0).contains("YD20240510001"));
        assertEquals("运输中", ((TextView) page(0).getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // to sign until one of the signing tests signs it
        assertTrue(orderNos(1).contains("YD20240506002") || orderNos(2).contains("YD20240506002"));
        // Tab 2 holds the completed waybills from the seed.
        assertTrue(orderNos(2).containsAll(List.of("YD20240501004", "YD20240420005")));
        bottomTab(2);
        // Bottom tab 2 is the my tab with the receiver's name.
        assertEquals("赵收货", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

        StaticFragment statistics = showStatistics();
        // Counts for the default period; picking the month period changes both the label and the
        // counts.
        assertEquals("0", text(statistics, R.id.tv_sf_count));
        assertEquals("1", text(statistics, R.id.tv_ss_count));
        pickPeriod(statistics, R.id.tv_month);
        assertEquals("近1个月", text(statistics, R.id.tv_param));
        assertEquals("4", text(statistics, R.id.tv_sf_count));
        assertEquals("3", text(statistics, R.id.tv_ss_count));
    }

    @Test
    public void signingWithTheSmsCodeMovesTheWaybillToCompletedAndIsCounted() throws IOException {
        StaticFragment statistics = showStatistics();
        // Read before signing so the final check can compare it with the count plus one.
        int signedToday = Integer.parseInt(text(statistics, R.id.tv_qs_count));
        // 1000 sent and 995 received, with an extra unload photo.
        openToSign("YD20240506002", "1000", "995", true);
        host.tap("ll_sms_code");
        assertTrue(host.activity() instanceof SignCodeAct);
        host.tap("btn_code");
        host.settle(1000);
        String code = smsCode();
        // Swaps the first digit for '9', or for '0' when it already is '9', so the entry always
        // differs: "4821" becomes "9821" and "9821" becomes "0821".
        host.type("et_code", (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        host.tap("btn_update");
        host.settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code only shows a toast and keeps the code screen open.
        assertTrue(host.activity() instanceof SignCodeAct);

        host.type("et_code", code);
        host.tap("btn_update");
        host.settle(1500);
        assertTrue(host.activity() instanceof NoteSignSuccessAct);
        // With 995 received against 1000 sent the result is titled 收货异常, while the 800/800 signing
        // below gets 签收成功.
        assertEquals("收货异常", ((TextView) host.find("tv_tip_title")).getText().toString());
        host.tap("btn_coplete");
        // Completing returns to the same main activity instance the test kept at login.
        assertTrue(host.activity() == main);
        assertTrue(orderNos(2).contains("YD20240506002"));
        open(2, "YD20240506002");
        host.tap("rl_fee");
        host.settle(1000);
        // The fee screen shows the received quantity entered before.
        assertEquals("995吨", ((TextView) host.find("tv_unload_weight")).getText().toString());
        pickPeriod(statistics, R.id.tv_today);
        // The today count on the statistics fragment grows by one.
        assertEquals(signedToday + 1, Integer.parseInt(text(statistics, R.id.tv_qs_count)));
    }

    @Test
    public void signingWithThePaymentPassword() throws IOException {
        openToSign("YD20240507003", "800", "800", false);
        assertTrue(host.activity() instanceof SignMonthCodeAct);
        GridView keys = (GridView) host.find("gv_keyboard");
        // Clicks grid positions 0 to 5 with no view, which MyTest.keys maps to digits 1 to 6; no
        // 完成 key is pressed, and the next assertion shows that signing goes on without one.
        for (int key : new int[]{0, 1, 2, 3, 4, 5}) keys.performItemClick(null, key, key);
        host.settle(1500);
        assertTrue(host.activity() instanceof NoteSignSuccessAct);
        assertEquals("签收成功", ((TextView) host.find("tv_tip_title")).getText().toString());
        assertTrue(orderNos(2).contains("YD20240507003"));
    }

    /** From the to-sign list: the waybill's detail, 签收, the quantities, then confirming the receipt. */
    void openToSign(String orderNo, String sent, String received, boolean addPhoto) throws IOException {
        // The waybill is opened from tab 1, the to-sign list, of the first bottom tab.
        bottomTab(0);
        open(1, orderNo);
        // 签收 on the detail screen, then the sent and received quantities, then the receipt that
        // btn_confirm confirms.
        host.tap("btn_confirm");
        host.settle(1000);
        host.type("et_sfsl", sent);
        host.type("et_sssl", received);
        host.tap("btn_next");
        host.settle(1500);
        if (addPhoto) addUnloadPhoto();
        host.tap("btn_confirm");
        host.settle(1000);
    }

    /** Another unload certificate: the user allows the gallery and picks a photo in the picture selector. */
    void addUnloadPhoto() throws IOException {
        host.tap("tv_reupload");
        // Answers the gallery permission prompt, after which the picture selector must be open.
        host.allow();
        assertTrue(host.activity() instanceof PictureSelectorActivity);
        // A small file made on the spot stands in for the photo the selector returns.
        File photo = File.createTempFile("unload", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        host.pick(photo.getPath());
        // The label now counts two unload certificates.
        assertEquals("卸货凭证(2张)", ((TextView) host.find("mTvXhText")).getText().toString());
    }

    /** Taps the waybill in the list of the tab: its detail (TrackDetailAct). */
    void open(int tab, String orderNo) {
        ListView list = page(tab);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a fresh row view for each matching waybill and clicks it; the loop doesn't
            // stop at the first match.
            if (orderNo.equals(((Order) list.getAdapter().getItem(i)).getOrderNo())) list.getAdapter().getView(i, null, list).performClick();
        }
        host.settle(1500);
    }

    ListView page(int tab) {
        // fragments[0] is the waybill manager; setting the pager item selects the tab, and after
        // the settle the adapter's current fragment is that tab's list.
        ReceiveManagerFragment manager = (ReceiveManagerFragment) main.fragments[0];
        manager.viewPager.setCurrentItem(tab);
        host.settle(1500);
        return ((BaseListFragment<?>) ((BaseTabFragment.TabPagerAdapter) manager.viewPager.getAdapter()).getCurrentFragment()).listView;
    }

    List<String> orderNos(int tab) {
        ListView list = page(tab);
        List<String> nos = new ArrayList<>();
        // Reads the order numbers from the adapter's items, so rows that are not laid out are
        // included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) nos.add(((Order) list.getAdapter().getItem(i)).getOrderNo());
        return nos;
    }

    StaticFragment showStatistics() {
        bottomTab(1);
        // fragments[1] is the statistics fragment that bottom tab 1 shows.
        return (StaticFragment) main.fragments[1];
    }

    /** A message read from the my tab, while the unread count is answered without data: the tab stays as it was. */
    @Test
    public void readingAMessageWhileTheUnreadCountHasNoData() throws Exception {
        bottomTab(2);
        // The unread count call now answers success with no data.
        Host.server().routes.put("/info/getUnlookedCount", call -> server.MerchantServer.ok(null));
        host.tap("rl_message");
        host.settle(1500);
        // A null child id taps the row itself and opens the first message.
        host.tapItem("listView", 0, null);
        host.settle(1000);
        host.back();
        host.back();
        host.settle(1000);
        assertTrue(host.activity() instanceof ReceiveMainActivity);
        // After going back twice the main screen still shows the receiver's name, so the empty
        // count left the tab as it was.
        assertEquals("赵收货", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    void bottomTab(int tab) {
        ((ViewGroup) main.findViewById(R.id.entrance_bar)).getChildAt(tab).performClick();
        host.settle(1000);
    }

    String text(StaticFragment statistics, int id) {
        // Reads from the fragment's own view, so it works whichever bottom tab is showing.
        return ((TextView) statistics.getView().findViewById(id)).getText().toString();
    }

    void pickPeriod(StaticFragment statistics, int id) {
        // Clicks a period in the popup's content view directly; the popup does not need to be
        // showing.
        statistics.popupWindow.getContentView().findViewById(id).performClick();
        host.settle(1000);
    }

    /** The code the server sent to the receiver's phone for signing. */
    String smsCode() throws IOException {
        for (Map<String, Object> sms : Host.server().store.table("smsCodes")) {
            // A row may keep the number under "phone" or under "mobile"; getOrDefault uses
            // "mobile" only when there is no "phone" key, and the row's type must be signCode.
            if ("13800000004".equals(sms.getOrDefault("phone", sms.get("mobile"))) && "signCode".equals(sms.get("type"))) return String.valueOf(sms.get("code"));
        }
        // Reached only when no matching code was sent, so the test fails here.
        throw new IllegalStateException("no code sent");
    }
}
