/*
 * Logs in as a seed merchant and opens one state's tab of the transport page through Host, against
 * seed data restarted before each test. It then checks the listed waybill numbers, the detail
 * texts, and the server store's rows after price changes, prepayments, oil payments, signing and
 * settlement. The helpers read list adapters, text views and the store. sentCode takes the SMS
 * code the server stored for a phone, so a test can type the right code after a wrong one. One
 * test drives OrderDisplayHelper directly on an OrderDetail, without any screen.
 */
package com.tordaro.shipmerchant;

import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.shipmerchant.common.ui.OilSmsPayAct;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.tordaro.shipmerchant.module.order.ui.SearchOrderResultAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Host;
import order.display.OrderDisplayHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Follow waybills, act on them: merchant 13800000002's seed waybills (stubs/host/seed/waybills.json). */
@RunWith(RobolectricTestRunner.class)
public class WaybillTest {
    @Before
    public void server() throws Exception {
        // The returned server is not kept; the helpers reach its store through Host.server().
        Host.freshServer();
    }

    /** Logs in and opens the transport tab's page of the given state. */
    static Host transport(String phone, String tab) {
        // login accepts the consent dialog if it shows, and types the seed password.
        Host host = new Host().login(phone);
        // "运单" is no id, so tap finds the shown text and clicks its nearest clickable ancestor.
        host.tap("运单");
        host.settle(1500);
        host.tap(tab);
        host.settle(1500);
        return host;
    }

    /**
     * find looks in the top dialog, then a popup, then the shown views, so of several pages only
     * the visible one's view is read.
     */
    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The waybill numbers the shown list holds. */
    static List<String> numbers(Host host) {
        List<String> nos = new ArrayList<>();
        ListView list = (ListView) host.find("listView");
        // Reads the adapter rather than child views, so rows scrolled off screen are counted too;
        // each item is cast to Order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) nos.add(((Order) list.getAdapter().getItem(i)).getOrderNo());
        return nos;
    }

    static void open(Host host, int row) {
        // A null view id taps the row itself: its own click listener if it has one, otherwise the
        // list's item click.
        host.tapItem("listView", row, null);
        host.settle(1500);
    }

    /** The SMS code the server replacement last sent to the phone (read as its owner would). */
    static String sentCode(String phone) throws Exception {
        String code = null;
        for (Map<String, Object> c : Host.server().store.table("smsCodes")) {
            // The loop keeps the last match, so the most recently stored code wins; with no row
            // for the phone the result is null.
            if (phone.equals(c.get("mobile"))) code = String.valueOf(c.get("code"));
        }
        return code;
    }

    static Map<String, Object> waybill(String orderNo) throws Exception {
        // Looks the waybill up in the store by its orderNo column, so assertions see what the
        // app's requests changed.
        return Host.server().store.find("waybills", "orderNo", orderNo);
    }

    @Test
    public void tabsListWaybillsByStateAndOpenDetailAndTracking() {
        Host host = transport("13800000002", "待装货");
        assertEquals(List.of("YD20240622002", "YD20240620001"), numbers(host));
        open(host, 0);
        // A batch waybill still to load has no amount yet.
        assertEquals("待装货", text(host, "tv_process"));
        assertEquals("待定", text(host, "tv_plan_weight"));
        assertEquals("待定", text(host, "tv_money"));
        host.back();

        host.tap("已完成");
        host.settle(1500);
        assertEquals(List.of("YD20240615006", "YD20240520005"), numbers(host));
        open(host, 1);
        assertEquals("已完成", text(host, "tv_process"));
        assertTrue(host.find("rl_load_weight").isShown());
        assertEquals("运单运费", text(host, "tv_money_label"));
        assertEquals("125000.00元", text(host, "tv_money"));

        host.tap("tv_follow");
        host.settle(1500);
        ListView timeline = (ListView) host.find("listView");
        // Row 0 is the first entry of the tracking timeline.
        assertEquals(9, timeline.getAdapter().getCount());
        assertEquals("运单完成", ((TextView) timeline.getChildAt(0).findViewById(R.id.tv_log)).getText().toString());
    }

    @Test
    public void searchFindsWaybillsByNumberAndState() {
        Host host = transport("13800000002", "待确认");
        // Opens the search form; btn_next then shows SearchOrderResultAct.
        host.tap("tv_left");
        host.type("et_order_no", "YD20240612003");
        host.tap("btn_next");
        host.settle(1500);
        assertTrue(host.activity() instanceof SearchOrderResultAct);
        assertEquals(List.of("YD20240612003"), numbers(host));
        host.back();

        // The number is cleared so the second search filters by state alone.
        host.type("et_order_no", "");
        host.tap("rl_status");
        host.tap("tv_dqr");
        // Choosing tv_dqr writes "待确认取消" into tv_status.
        assertEquals("待确认取消", text(host, "tv_status"));
        host.tap("btn_next");
        host.settle(1500);
        // Only YD20240615006 is in that state, although it also lists under the "已完成" tab.
        assertEquals(List.of("YD20240615006"), numbers(host));
    }

    @Test
    public void changingPriceIsStoredAndLogged() throws Exception {
        Host host = transport("13800000002", "运输中");
        open(host, 0);
        host.tap("tv_right");
        host.tap("ll_update_source");
        host.type("et_money", "0");
        host.tap("btn_commit");
        // Zero is rejected by a toast; the form stays open for the next amount.
        assertEquals("请输入大于0金额", ShadowToast.getTextOfLatestToast());

        host.type("et_money", "65");
        host.tap("btn_commit");
        host.settle(1500);
        assertTrue(host.activity() instanceof OrderDetailAct);
        assertEquals("65.00元/吨", text(host, "tv_price"));
        // The freight follows the new price: 65 × 1800 tons = 117000.00, and the store holds the
        // same value.
        assertEquals("117000.00元", text(host, "tv_money"));
        assertEquals("117000.00", waybill("YD20240612003").get("freight"));

        host.tap("tv_follow");
        host.settle(1500);
        host.tap("tv_log");
        host.settle(1500);
        // The log records the old price of 60.00 beside the new one.
        assertEquals("运价由60.00元/吨改为65.00元/吨", text(host, "tv_content"));
    }

    @Test
    public void prepayingFreightNeedsTheSmsCodeAndShowsInPaymentRecords() throws Exception {
        Host host = transport("13800000002", "待签收");
        open(host, 0);
        host.tap("tv_right");
        host.tap("ll_pre_pay");
        host.tap("et_money");
        host.tap("tv_confirm");
        host.settle(1500);
        // tv_before_pre_pay_total shows the 10000.00 already prepaid before this payment.
        assertEquals("10000.00元", text(host, "tv_before_pre_pay_total"));
        host.tap("btn_pre_pay");
        host.settle(1000);
        host.tap("ll_sms_code");
        host.settle(1500);

        host.type("edit_text_view", "0000");
        host.settle(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the stored prepayment unchanged.
        assertEquals("10000.00", waybill("YD20240605004").get("preparePay"));

        host.type("edit_text_view", sentCode("13800000002"));
        host.settle(2500);
        assertTrue(host.activity() instanceof OrderDetailAct);
        // A second 10000.00 brings the prepaid total to 20000.00; the final payment is the 42000
        // freight less that, 42000 − 20000 = 22000.00.
        assertEquals("20000.00元", text(host, "tv_preparePayTaxTotal"));
        assertEquals("22000.00元", text(host, "tv_merFinalPayment"));
        host.tap("sb_record_more");
        assertEquals("预付运费", text(host, "tv_pcType"));
        assertEquals("10000.00元", text(host, "tv_expenseFlow"));
    }

    @Test
    public void oilSurchargeFromPendingItemsIsPaidAfterTheSmsCode() throws Exception {
        Host host = transport("13800000002", "待装货");
        // tv_red is the pending-items count, which holds 2 here.
        assertEquals("2", text(host, "tv_red"));
        host.tap("ll_tip");
        host.tap("rl_alert_oil_fee");
        host.settle(1500);
        open(host, 0);
        assertEquals("3000.00", text(host, "tv_pre_pay_money"));
        host.tap("btn_pre_pay");
        host.settle(1000);
        host.tap("ll_sms_code");
        host.settle(1500);
        assertTrue(host.activity() instanceof OilSmsPayAct);

        host.type("edit_text_view", "0000");
        host.settle(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong code the stored oilState is still "2"; the right code below turns it to
        // "4".
        assertEquals("2", waybill("YD20240612003").get("oilState"));

        host.type("edit_text_view", sentCode("13800000002"));
        host.settle(2500);
        assertTrue(host.activity() instanceof MainActivity);
        assertEquals("4", waybill("YD20240612003").get("oilState"));
        // The stored oil cost equals the 3000.00 shown on the payment page.
        assertEquals("3000.00", waybill("YD20240612003").get("oilCost"));
    }

    @Test
    public void merchantSignsAnUnloadedWaybillWhichThenShowsAsSigned() throws Exception {
        Host host = transport("13800000002", "待签收");
        open(host, 0);
        host.tap("btn_rate");
        host.settle(1500);
        host.type("et_sfsl", "1200");
        // 1200 shipped and 1198 received: 1200 × 0.002 = 2.4 tons may be short, so the 2 missing
        // cost nothing.
        host.type("et_sssl", "1198");
        host.tap("btn_next");
        host.settle(1500);
        // The freight less the 10000 prepaid; 2 tons short is within the 0.2% allowed.
        assertEquals("0元", text(host, "tv_kq_fee"));
        // 42000 freight − 10000 prepaid = 32000.
        assertEquals("32000元", text(host, "tv_yf_money"));
        host.tap("btn_confirm");
        host.settle(1000);
        host.tap("ll_sms_code");
        // btn_code has the server send a code, so sentCode has one to return.
        host.tap("btn_code");
        host.settle(1000);
        host.type("et_code", sentCode("13800000002"));
        host.tap("btn_update");
        host.settle(1500);
        assertEquals("签收成功", text(host, "tv_tip_title"));
        host.tap("btn_coplete");
        host.settle(1500);

        assertTrue(host.activity() instanceof MainActivity);
        host.tap("运单");
        host.settle(1500);
        host.tap("已完成");
        host.settle(1500);
        // The signed waybill now lists third under "已完成".
        assertEquals(List.of("YD20240615006", "YD20240520005", "YD20240605004"), numbers(host));
        open(host, 2);
        assertEquals("已签收", text(host, "tv_process"));
        // The unloaded weight is stored as the typed string.
        assertEquals("1198", waybill("YD20240605004").get("unloadWeight"));
    }

    /** The detail's texts by state, who cancelled, batch shipping, freight type and source model. */
    @Test
    public void detailTextsFollowTheWaybillsState() {
        OrderDetail o = new OrderDetail();
        o.setUnit("1");
        o.setIsTon("0");
        o.setIsMonthly("0");
        o.setFreightType("1");
        o.setSourceModel("1");
        o.setSourceType("水泥");
        o.setAmount("1200");
        o.setPrice("35");
        o.setFreight("42000");
        o.setFreightActual("41800.00");
        o.setMerCancelState("0");
        o.setDriverCancelState("0");
        // Setters called after construction change the helper's results, so it reads o on each
        // call.
        OrderDisplayHelper detail = new OrderDisplayHelper(null, o);
        // Index state − 1 gives the text for states 1 to 8; state 6 with both cancel flags "0"
        // gives null.
        String[] texts = {"待装货", "运输中", "已卸货", "已签收", "已完成", null, "已取消", "等待企业结算"};
        for (int state = 1; state <= 8; state++) {
            o.setOrderState(String.valueOf(state));
            // States 5 to 8 count as finished.
            boolean finished = state >= 5;
            assertEquals(texts[state - 1], detail.getStatusText());
            assertEquals(finished, detail.isFinished());
            // Still to pay (the 待付 title) before completion, and while awaiting the company's settlement.
            assertEquals(!finished || state == 8, detail.isPending());
            assertEquals(finished ? "运单运费" : "下单运费", detail.getFreightLabel());
            assertEquals(finished ? "应付金额合计" : "下单金额合计", detail.getTotalLabel());
            // Finished waybills show freightActual, others the freight formatted with two
            // decimals, 42000 becoming 42000.00.
            assertEquals(finished ? "41800.00元" : "42000.00元", detail.getTotalText());
        }
        // Of both cancel flags the company's names the canceller.
        o.setOrderState("6");
        o.setDriverCancelState("1");
        assertEquals("船东已取消", detail.getStatusText());
        o.setMerCancelState("1");
        assertEquals("企业已取消", detail.getStatusText());

        // A batch waybill still to load has neither quantity nor service fee yet.
        o.setIsTon("1");
        o.setOrderState("1");
        // A batch waybill (isTon "1") in state 1 shows the cargo type alone; from state 2 the
        // amount follows, as "水泥/1200吨".
        assertEquals("水泥", detail.getFlowDescription());
        assertEquals("待定", detail.getDisplayPrice());
        o.setOrderState("2");
        assertEquals("水泥/1200吨", detail.getFlowDescription());
        assertEquals("35元/吨", detail.getPcTypeText());
        // Whole-ship freight is priced per ship; a service company's waybill shows its frozen info fee.
        o.setFreightType("2");
        // The same price of 35 now reads per ship.
        assertEquals("35元/船", detail.getPcTypeText());
        o.setSourceModel("3");
        o.setInfoFrozen("500");
        assertEquals("服务公司", detail.getCompanyType());
        // The frozen fee of 500 is formatted as 500.00元.
        assertEquals("500.00元", detail.getDisplayPrice());
    }

    @Test
    public void settlementPaysTheChosenWaybills() throws Exception {
        // A second seed merchant, who holds the two waybills awaiting settlement.
        Host host = transport("13800000003", "待结算");
        assertEquals(List.of("YD20240603012", "YD20240601011"), numbers(host));
        host.tap("iv_settle");
        host.settle(2500);
        host.tap("ll_all");
        // ll_all selects every listed waybill, so the count reads 2.
        assertEquals("2", text(host, "tv_sum_record"));
        host.tap("btn_confirm");
        host.settle(1000);
        host.tap("ll_sms_code");
        host.settle(1500);
        host.type("edit_text_view", sentCode("13800000003"));
        // The longest wait of the tests is given here for the settlement requests to answer.
        host.settle(5000);
        assertEquals("结算完成", text(host, "tv_settling_status"));
        assertEquals("2", text(host, "tv_settle_num"));
        assertEquals("5", waybill("YD20240601011").get("orderState"));
        // Both settled waybills move to orderState "5".
        assertEquals("5", waybill("YD20240603012").get("orderState"));
    }
}
