/*
 * Robolectric tests that drive the app's trade market, my tab, wallet, payment password and points
 * screens through a Host. Each test logs a phone number in, taps views by their id name, waits
 * with settle and then checks both the screen and the rows in the server's store. The @Before
 * method gives every test a fresh MerchantServer, and some tests swap its routes for a while to
 * make a call fail. The static helpers keys, myTab, item, tradeTypeCancelled and pickPicture hold
 * the gestures the tests repeat.
 */
package com.tordaro.shipmerchant;

import android.Manifest;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tordaro.shipmerchant.module.main.ui.ClipImageActivity;
import com.tordaro.shipmerchant.module.main.ui.GoodsTradeAct;
import com.tordaro.shipmerchant.module.main.ui.GoodsTradePublishAct;
import com.tordaro.shipmerchant.module.main.ui.GoodsTradeUpdateAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import host.Host;
import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trade market, my tab, wallet, payment password, points. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
    /**
     * Set before each test; tests read its store tables and replace entries in its routes map to
     * change how a call is answered.
     */
    MerchantServer server;

    @Before
    public void server() throws Exception {
        // Keeps the server that Host.freshServer returns, so the tests read the same store the app
        // writes to.
        server = Host.freshServer();
        // Grants the image-reading and camera permissions to the application before the test body
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Publish a goods trade with a photo, find it by search, see it in my trades, edit it, delete it. */
    @Test
    public void goodsTradePublishSearchEditDelete() throws Exception {
        Host host = new Host().login("13800000012");
        // Position 0 of the function grid opens the goods trade list; the settle gives its first
        // load time to finish.
        item(host, "gv_func", 0);
        host.settle(1500);
        assertTrue(host.activity() instanceof GoodsTradeAct);
        host.tap("tv_right");
        assertTrue(host.activity() instanceof GoodsTradePublishAct);
        host.type("et_goodspub_site", "九江港");
        host.type("et_goodspub_time", "2031-05-01");
        host.type("et_goodspub_name", "测试水泥");
        host.type("et_goodspub_sku", "P.O 42.5");
        host.type("et_goodspub_price", "420");
        // Opening and cancelling the type sheet leaves the trade as 供应, which is why the store row
        // below must have tradeType "0".
        tradeTypeCancelled(host);
        host.tap("rel_goodspub_up");
        pickPicture(host);
        // Publishing must close the form and land back on the trade list.
        host.tap("btn_goodspub_pub");
        host.settle(1000);
        assertTrue(host.activity() instanceof GoodsTradeAct);

        host.type("et_search", "测试水泥");
        host.tap("btn_trade_search");
        host.settle(1000);
        // The search for the new material name must leave exactly one row in the list.
        assertEquals(1, ((AbsListView) host.find("listView")).getCount());
        host.type("et_search", "螺纹钢");
        host.tap("btn_trade_search");
        host.settle(1000);
        // A search for another material shows its trades and hides the new one.
        assertTrue(host.show().contains("螺纹钢") && !host.show().contains("测试水泥"));
        // The test keeps this map and asserts on it again after the edit, so it relies on the
        // store changing the same record in place.
        Map<String, Object> trade = server.store.find("goodsTrades", "materialName", "测试水泥");
        // The picked picture must have been uploaded, so the stored path starts with "upload/".
        assertTrue(String.valueOf(trade.get("storagePaths")).startsWith("upload/"));
        assertEquals("0", trade.get("tradeType"));

        host.back();
        myTab(host, "rl_trade");
        // The my trades row shows the new trade with the 发布中 state.
        assertTrue(host.show().contains("测试水泥") && host.show().contains("发布中"));
        // While the record has not loaded, 编辑 waits for it
        MerchantServer.Route detail = server.routes.get("/tradeingmaterial/getTradeingMaterialDetail");
        // The detail call now gets an HTML error page, so the record can't load and the edit form
        // must stay hidden.
        server.routes.put("/tradeingmaterial/getTradeingMaterialDetail", call -> new MerchantServer.Raw("text/html", "<html>502 Bad Gateway</html>".getBytes()));
        host.tapItem("listView", 0, "ll_shiptrade");
        host.settle(1000);
        host.tap("tv_right");
        assertFalse(host.find("btn_goodspub_pub").isShown());
        host.back();
        // The original route is put back before the row is opened again, so this time the detail
        // loads.
        server.routes.put("/tradeingmaterial/getTradeingMaterialDetail", detail);
        host.tapItem("listView", 0, "ll_shiptrade");
        host.settle(1000);
        assertTrue(host.activity() instanceof GoodsTradeUpdateAct);
        host.tap("tv_right");
        tradeTypeCancelled(host);
        host.type("et_goodspub_price", "450");
        host.tap("btn_goodspub_pub");
        // positiveButton confirms the update dialog that the save opens.
        host.tap("positiveButton");
        host.settle(1000);
        // Same map as before: the new price 450 is written in, and cancelling the type sheet again
        // kept tradeType "0".
        assertEquals("450", trade.get("price"));
        assertEquals("0", trade.get("tradeType"));

        ((AbsListView) host.find("listView")).getChildAt(0).findViewById(R.id.ll_shiptrade).performLongClick();
        // The long press opens a delete confirmation; the positive button confirms it.
        host.tap("positiveButton");
        host.settle(1000);
        // After the delete the store has no record with this material name, and the list no longer
        // shows it.
        assertEquals(null, server.store.find("goodsTrades", "materialName", "测试水泥"));
        assertTrue(!host.show().contains("测试水泥"));
    }

    /** Checks 采购 in the trade type sheet, then cancels: the type and its site label stay 供应. */
    static void tradeTypeCancelled(Host host) {
        // Checking 采购 in the sheet and then cancelling must not change the type, so the site label
        // keeps its 供应 text.
        host.tap("ll_goodspub_type");
        host.tap("rb_goodspub_type2");
        host.tap("tv_cancle");
        assertEquals("供应地点", ((TextView) host.find("tv_goodspub_site")).getText().toString());
    }

    /** The my tab shows the account the server holds; its QR code renders; a cropped avatar is uploaded. */
    @Test
    public void myTabShowsAccountQrCodeAndAvatar() throws Exception {
        Host host = new Host().login("13800000002");
        myTab(host, "ll_qrcode");
        // A rendered QR code gives the image view a BitmapDrawable.
        assertTrue(((android.widget.ImageView) host.find("iv_qrcode")).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        host.tap("tv_download");
        // Saving the code to the gallery is reported by the latest toast.
        assertEquals("图片保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The QR screen shows the company name; after going back the my tab shows the person's
        // name and balance.
        assertEquals("长江货运公司", ((TextView) host.find("tv_name")).getText().toString());
        host.back();
        assertEquals("张货主", ((TextView) host.find("tv_name")).getText().toString());
        assertEquals("62000.00元", ((TextView) host.find("tv_money")).getText().toString());

        // Tapping the avatar, picking a picture and confirming the crop uploads it; the account's
        // headUrl must then point under /upload/.
        host.tap("iv_photo");
        pickPicture(host);
        assertTrue(host.activity() instanceof ClipImageActivity);
        host.tap("bt_ok");
        host.settle(1500);
        Map<String, Object> account = server.store.find("accounts", "phone", "13800000002");
        assertTrue(String.valueOf(account.get("headUrl")).contains("/upload/"));
    }

    /** A withdrawal from the second card is refused with a wrong payment password and done with the right one. */
    @Test
    public void withdrawalNeedsTheRightPaymentPassword() throws Exception {
        Host host = new Host().login("13800000012");
        myTab(host, "rl_wallet");
        assertEquals("28000.00元", ((TextView) host.find("tv_money")).getText().toString());
        host.tap("rel_bank_cards");
        host.settle(1000);
        // Row 1 of the card list is the second card; its ll_withdraw_money child starts the
        // withdrawal.
        host.tapItem("mRlMoneyDetails", 1, "ll_withdraw_money");
        host.settle(1000);
        host.type("et_money", "1000");
        host.tap("btn_update");
        // Six digits and then the 完成 key; the wrong password is refused on screen.
        keys(host, "111111D");
        assertTrue(host.show().contains("支付密码错误"));
        keys(host, "123456D");
        // Only after the right password does the card's sub-account show the new balance and a
        // -1000.00 trade record for user 1012.
        assertEquals("7000.00", server.store.find("balances", "subAccount", "6230300000001012").get("availableBalance"));
        assertTrue(server.store.table("tradeRecords").stream().anyMatch(r -> "1012".equals(r.get("userId")) && "-1000.00".equals(r.get("expenseFlow"))));
    }

    /** A new payment password is set after the SMS code, entered twice on the number pad. */
    @Test
    public void paymentPasswordIsSetAfterSmsCode() throws Exception {
        Host host = new Host().login("13800000013");
        myTab(host, "rl_wallet");
        host.tap("rl_pay");
        host.tap("rl_pay_pwd");
        host.tap("btn_code");
        host.settle(800);
        // The code is read from the smsCodes table the server filled, so the test does not need to
        // know it.
        host.type("et_code", String.valueOf(server.store.find("smsCodes", "mobile", "13800000013").get("code")));
        host.tap("btn_update");
        host.settle(800);
        // First entry of the new password, then a confirmation that differs, then one that matches
        // the first.
        keys(host, "246810");
        host.settle(500);
        keys(host, "135790");
        host.settle(1500);
        keys(host, "246810");
        host.settle(800);
        // The stored payCode must be the encoding of 246810, so the mismatched 135790 must not
        // have become the password.
        assertEquals(crypto.PasswordEncoder.encode("246810"), server.store.find("accounts", "phone", "13800000013").get("payCode"));
    }

    /** The monthly credit ("points") is shown on the my tab and in its screen. */
    @Test
    public void pointsAreShown() throws Exception {
        Host host = new Host().login("13800000012");
        myTab(host, "rl_integral");
        // The three figures agree: 164999.50 available plus 35000.50 used is 200000.00 total.
        assertEquals("200000.00", ((TextView) host.find("tv_total_point")).getText().toString());
        assertEquals("164999.50", ((TextView) host.find("tv_available_point")).getText().toString());
        assertEquals("35000.50", ((TextView) host.find("tv_used_point")).getText().toString());
    }

    /** Refused: a trade without its name, a withdrawal above the balance, a wrong SMS code, a wrong ID card. */
    @Test
    public void wrongInputIsRefused() throws Exception {
        Host host = new Host().login("13800000012");
        item(host, "gv_func", 0);
        host.settle(1500);
        host.tap("tv_right");
        host.type("et_goodspub_site", "九江港");
        host.type("et_goodspub_time", "2031-05-01");
        host.tap("btn_goodspub_pub");
        // host.show() prints toasts with a "toast: " prefix; a publish without the material name
        // is refused.
        assertTrue(host.show().contains("toast: 填写物质名称"));
        // Two backs leave the form and the trade list and return to the main screen.
        host.back();
        host.back();

        myTab(host, "rl_wallet");
        host.tap("rl_pay");
        host.tap("rl_forget_pay_pwd");
        host.type("et_idcard", "110101199001011234");
        host.tap("btn_next");
        host.settle(800);
        // An ID number that does not match the account's real-name record is refused.
        assertTrue(host.show().contains("toast: 身份证号码与实名信息不符"));
        host.back();
        host.back();

        // The card's balance is saved here so the last assertion can prove that neither refused
        // withdrawal changed it.
        Map<String, Object> bank = server.store.find("balances", "subAccount", "6230200000001012");
        Object balance = bank.get("availableBalance");
        host.tap("rel_bank_cards");
        host.settle(1000);
        // ll_withdraw_money is found directly here and clicked, so the withdrawal uses whichever
        // card's button find returns.
        host.find("ll_withdraw_money").performClick();
        host.settle(1000);
        host.type("et_money", "999999");
        host.tap("btn_update");
        keys(host, "123456D");
        // The right password is accepted, but 999999 is more than the available balance, so the
        // withdrawal is refused.
        assertTrue(host.show().contains("toast: 可用余额不足"));
        host.tap("ll_sms_code");
        host.tap("btn_code");
        host.settle(800);
        // A wrong code in the SMS verification path must be refused as well.
        host.type("et_code", "0000");
        host.tap("btn_update");
        host.settle(800);
        assertTrue(host.show().contains("toast: 验证码错误"));
        assertEquals(balance, bank.get("availableBalance"));
    }

    /** Presses the digits on a number pad (D: 完成). */
    static void keys(Host host, String digits) {
        // Maps each character to a grid position: 'D' to 11, '0' to 10 and '1' to '9' to 0 to 8;
        // for example "123456D" presses 0, 1, 2, 3, 4, 5 and then 11.
        for (char c : digits.toCharArray()) item(host, "gv_keyboard", c == 'D' ? 11 : c == '0' ? 10 : c - '1');
        host.settle(1000);
    }

    /** From the main screen: the my tab, then one of its rows. */
    static void myTab(Host host, String row) {
        // AccountTest.lastTab switches the main screen to the my tab.
        AccountTest.lastTab(host);
        // A null row only opens the tab and taps nothing else.
        if (row != null) host.tap(row);
        host.settle(1500);
    }

    static void item(Host host, String id, int position) {
        AbsListView list = (AbsListView) host.find(id);
        // The position doubles as the item id; getChildAt counts only the children that are laid
        // out, so the position must be one of the visible rows.
        list.performItemClick(list.getChildAt(position), position, position);
        host.settle(0);
    }

    /** Taps "from album" in the picture popup and answers the picker with a picture file. */
    static void pickPicture(Host host) throws Exception {
        host.tap("btn_photo");
        // The app's bundled default_ic.png is copied into the cache directory, and
        // REPLACE_EXISTING lets the helper run more than once in a test.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.copy(Paths.get("src/main/res/mipmap-xhdpi/default_ic.png"), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The copied file's path is handed to the picker that the popup opened.
        host.pick(picture.getPath());
    }
}
