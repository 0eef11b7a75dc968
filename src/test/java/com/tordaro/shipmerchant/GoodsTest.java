/*
 * Robolectric tests of publishing and managing goods sources: the multi-step publish form,
 * refusals for missing fields, copying an earlier source, and editing, sharing and closing a
 * source. They also cover searching by criteria and the goods type labels. Each test logs in on a
 * fresh server, moves through the issue screens or the goods tab by tapping view ids, and checks
 * screen text, toasts and the server store's tables. Some tests swap an entry in server.routes so
 * the server answers a detail without data, then put the original route back. The static helpers
 * goods, pick, position, text and results are shared; CarrierTest also calls goods.
 */
package com.tordaro.shipmerchant;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.ui.ChooseAddressAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsDetailAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssueAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssueCommitAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssueConfirmAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsIssuePreAct;
import com.tordaro.shipmerchant.module.goods.ui.ModificationSourceActivity;
import com.tordaro.shipmerchant.module.goods.ui.SearchGoodsAct;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.order.ui.SearchGoodResultAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.Host;
import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publish a goods source, manage it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Address ids as they appear in the address picker's list; pick scans the picker's adapter for
     * them.
     */
    static final String WUHAN = "8111", SHANGHAI = "8101";
    server.MerchantServer server;

    @Before
    public void server() throws Exception {
        // A new server for every test, so store counts and swapped routes start from the seed.
        server = Host.freshServer();
    }

    /** From the publish tab through the steps and their pickers; the stored source heads the goods tab. */
    @Test
    public void publishedSourceIsListed() {
        Host host = new Host().login("13800000002");
        // Tab 2 opens GoodsIssuePreAct; btn_now then btn_next leads to the first form,
        // GoodsIssueAct.
        MainTest.tab(host, 2);
        assertTrue(host.activity() instanceof GoodsIssuePreAct);
        host.tap("btn_now");
        host.tap("btn_next");
        assertTrue(host.activity() instanceof GoodsIssueAct);
        goods(host, "1000", "35");
        host.tap("rl_car_type");
        host.tap("tv_sh");
        host.tap("tv_confirm");
        // The minimum and maximum, 500 and 3000, are typed after choosing the ship type.
        host.type("et_min", "500");
        host.type("et_max", "3000");
        host.tap("btn_next");
        assertTrue(host.activity() instanceof GoodsIssueCommitAct);
        host.settle(1000);
        host.tap("rl_xhfk");
        // The rl_xhfk picker is set to its wheel's index 2 before confirming.
        host.wheel("wheelview", 2);
        host.tap("tv_confirm");
        host.tap("btn_commit");
        assertTrue(host.activity() instanceof GoodsIssueConfirmAct);
        host.tap("btn_commit");
        host.settle(1500);
        // The new source is the last row of goodsSources, and its loadRatio shows what the form
        // sent.
        java.util.List<java.util.Map<String, Object>> sources = server.store.table("goodsSources");
        assertEquals("0.8", sources.get(sources.size() - 1).get("loadRatio"));
        // Leaves the confirmation screen; the goods tab then shows the new source first, with its
        // price to two decimals.
        host.tap("btn_coplete");
        MainTest.tab(host, 1);
        host.settle(1500);
        assertEquals("煤", text(host, "tv_sort"));
        assertEquals("1000吨", text(host, "tv_weight"));
        assertEquals("35.00元/吨", text(host, "tv_money"));
    }

    /** GoodsIssueAct refuses 下一步 while a required field is missing, naming the first one; nothing is sent. */
    @Test
    public void missingRequiredFieldIsRefused() {
        Host host = new Host().login("13800000002");
        MainTest.tab(host, 2);
        host.tap("btn_now");
        host.tap("btn_next");
        // Counted only once the form is open, so an unchanged count proves none of the refused
        // taps stored anything.
        int stored = server.store.table("goodsSources").size();
        // With every field empty, the first field named in the refusal is the starting place.
        host.tap("btn_next");
        assertEquals("请选择始发地", ShadowToast.getTextOfLatestToast());
        pick(host, "rl_load_address", WUHAN);
        pick(host, "rl_unload_address", SHANGHAI);
        host.tap("btn_next");
        assertEquals("请选择货物名称", ShadowToast.getTextOfLatestToast());
        // The price picker refuses to open until a quantity is given.
        host.tap("rl_fee");
        assertEquals("请先填写货物数量", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof GoodsIssueAct);
        assertEquals(stored, server.store.table("goodsSources").size());
    }

    /** Copy: an earlier source picked under 复制 fills the form, which then goes on to the next step. */
    @Test
    public void copyFillsTheForm() {
        Host host = new Host().login("13800000002");
        MainTest.tab(host, 2);
        host.tap("btn_now");
        host.tap("btn_next");
        // tv_right opens the list of earlier sources; 6102's row is found by id because its
        // position is not fixed.
        host.tap("tv_right");
        host.settle(1000);
        host.tapItem("listView", position(host, "6102"), null);
        host.settle(1000);
        assertEquals("煤", text(host, "tv_name"));
        assertEquals("2000吨", text(host, "tv_standard"));
        assertEquals("湖北省武汉市新洲区阳逻港大道6号", text(host, "tv_load_address"));
        host.tap("btn_next");
        assertTrue(host.activity() instanceof GoodsIssueCommitAct);
    }

    /** The seeded source opens from the goods tab, is edited, shared, then closed and leaves the tab. */
    @Test
    public void editShareAndCloseSource() {
        Host host = new Host().login("13800000002");
        MainTest.tab(host, 1);
        host.settle(1000);
        // Opens the seeded source 6101, shown as steel, 2000 tons.
        host.tapItem("listView", position(host, "6101"), null);
        host.settle(1000);
        assertEquals("钢材/2000吨", text(host, "tv_goods"));
        host.tap("tv_right");
        host.tap("tv_updata_source");
        assertTrue(host.activity() instanceof ModificationSourceActivity);
        // The quantity becomes 1500 tons and the price 40 per ton. The detail's total then reads
        // 1500 × 40 = 60000.00.
        host.tap("rl_hysl");
        host.type("et_guige", "1500");
        host.tap("tv_dun");
        host.tap("tv_confirm");
        host.tap("rl_transport_num");
        host.type("et_pricer", "40");
        host.tap("tv_unit");
        host.tap("tv_confirm");
        host.tap("btn_commit");
        host.settle(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof GoodsDetailAct);
        assertEquals("钢材/1500吨", text(host, "tv_goods"));
        assertEquals("60000.00元", text(host, "tv_dispatch"));

        // Choosing WeChat in the share dialog closes the dialog.
        host.tap("btn_share");
        host.tap("ll_wx");
        assertNull(host.topDialog());

        // Closing the source returns to MainActivity, and the goods tab no longer lists 6101, so
        // position gives -1.
        host.tap("tv_right");
        host.tap("tv_close_source");
        host.settle(1000);
        assertEquals("货源已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof MainActivity);
        assertEquals(-1, position(host, "6101"));
    }

    /** A detail the server answers without data: its rows do nothing; after a reload without data the share still works, also when the device turns. */
    @Test
    public void detailAnsweredWithoutDataKeepsItsSource() {
        Host host = new Host().login("13800000002");
        MainTest.tab(host, 1);
        host.settle(1000);
        // The real detail route is kept so it can be restored after the empty-answer part.
        MerchantServer.Route detail = server.routes.get("/goodsource/getSourceByMerchant");
        // The detail answers ok(null). Tapping a row and share must then leave the detail open
        // with no dialog.
        server.routes.put("/goodsource/getSourceByMerchant", call -> MerchantServer.ok(null));
        host.tapItem("listView", position(host, "6101"), null);
        host.settle(1000);
        host.tap("rl_start_address");
        host.tap("btn_share");
        assertTrue(host.activity() instanceof GoodsDetailAct);
        assertNull(host.topDialog());
        host.back();

        // The real route gives the detail its data. The empty answer is set again so that the
        // reload after the edit returns nothing.
        server.routes.put("/goodsource/getSourceByMerchant", detail);
        host.tapItem("listView", position(host, "6101"), null);
        host.settle(1000);
        server.routes.put("/goodsource/getSourceByMerchant", call -> MerchantServer.ok(null));
        host.tap("tv_right");
        host.tap("tv_updata_source");
        host.tap("rl_hysl");
        host.type("et_guige", "1500");
        host.tap("tv_dun");
        host.tap("tv_confirm");
        host.tap("btn_commit");
        host.settle(1000);
        assertTrue(host.activity() instanceof GoodsDetailAct);
        // The reload after the edit had no data, yet the screen still shows the 2000 tons it
        // loaded before.
        assertEquals("钢材/2000吨", text(host, "tv_goods"));
        host.tap("btn_share");
        // The share dialog open before the rotation must still be showing after it and still react
        // to a choice.
        host.rotate();
        assertTrue(host.topDialog() != null);
        host.tap("ll_wx");
        assertNull(host.topDialog());
    }

    /** A source that carriers took waits under the waybill tab's 待确认 and opens in its detail. */
    @Test
    public void sourceToConfirmIsListed() {
        // A merchant whose seeded source 6103 has carriers waiting, listed under tab 3.
        Host host = new Host().login("13800000003");
        MainTest.tab(host, 3);
        host.settle(1000);
        host.tapItem("listView", position(host, "6103"), null);
        host.settle(1000);
        assertEquals("待确认船东", text(host, "tv_tip"));
    }

    /** Search: the criteria given (goods name, publisher, loading place) narrow the merchant's sources. */
    @Test
    public void searchFindsByCriteria() {
        Host host = new Host().login("13800000002");
        // Nothing in this version opens the search screen, so it is started directly.
        host.activity().startActivity(new Intent(host.activity(), SearchGoodsAct.class));
        host.settle(500);
        host.tap("rl_source_type");
        // Sets the goods type to the tv_6 option and the publisher name. Only 6101 matches both.
        host.tap("tv_6");
        host.type("et_create_name", "张货主");
        host.tap("btn_next");
        host.settle(1000);
        assertEquals(Collections.singletonList("6101"), results(host));
        host.back();
        // The second search uses the loading place Wuhan; it must find 6102 and exclude 6101.
        host.tap("tv_right");
        pick(host, "rl_load_address", WUHAN);
        host.tap("btn_next");
        host.settle(1000);
        List<String> found = results(host);
        assertTrue(found.contains("6102") && !found.contains("6101"));
    }

    /** Tags: the goods type's common labels are added, chosen into the type text and deleted. */
    @Test
    public void goodsTypeLabelAddedChosenAndDeleted() {
        Host host = new Host().login("13800000002");
        MainTest.tab(host, 2);
        host.tap("btn_now");
        host.tap("btn_next");
        host.tap("rl_goods_name");
        host.settle(1000);
        // Taps the 集装箱 type by its text, so that type's labels show; the new label is added under
        // it.
        host.tap("集装箱");
        host.tap("ll_add_label");
        host.type("et_type", "冷藏柜");
        host.tap("positiveButton");
        host.settle(1000);
        android.view.ViewGroup labels = (android.view.ViewGroup) host.find("ll_labels");
        // Two labels after adding: the one the type already had and 冷藏柜.
        assertEquals(2, labels.getChildCount());
        labels.getChildAt(1).performClick();
        assertEquals("冷藏柜", text(host, "et_sort_type"));
        // Deleting asks first; after accepting, one label remains both on screen and in
        // goodsTypeLabels.
        labels.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        host.tap("positiveButton");
        host.settle(1000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, labels.getChildCount());
        assertEquals(1, server.store.table("goodsTypeLabels").size());
    }

    /**
     * Reads every item of the result adapter, not only the rows visible on screen.
     */
    static List<String> results(Host host) {
        List<String> ids = new ArrayList<>();
        SearchGoodResultAct result = (SearchGoodResultAct) host.activity();
        for (int i = 0; i < result.adapter.getCount(); i++) ids.add(((GoodSource) result.adapter.getItem(i)).getSourceId());
        return ids;
    }

    /** Row of the source in the list on screen, or -1. */
    /** Wuhan to Shanghai, the first goods type, the tons and a price per ton, each in its picker. */
    static void goods(Host host, String tons, String price) {
        // Each value is entered through its own picker: the two addresses, the goods name
        // (tv_title picks the first type), the tons and the price per ton.
        pick(host, "rl_load_address", WUHAN);
        pick(host, "rl_unload_address", SHANGHAI);
        host.tap("rl_goods_name");
        host.settle(1000);
        host.tap("tv_title");
        host.tap("btn_confirm");
        host.tap("rl_standard");
        host.type("et_guige", tons);
        host.tap("tv_dun");
        host.tap("tv_confirm");
        host.tap("rl_fee");
        host.type("et_pricer", price);
        host.tap("tv_unit");
        host.tap("tv_confirm");
    }

    /**
     * Scans the adapter, so it also finds sources scrolled off screen; an absent id gives -1.
     */
    static int position(Host host, String sourceId) {
        ListView list = (ListView) host.find("listView");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (sourceId.equals(((GoodSource) list.getAdapter().getItem(i)).getSourceId())) return i;
        }
        return -1;
    }

    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Opens an address picker from the row and takes the address with that id. */
    static void pick(Host host, String row, String addressId) {
        // The loop has no bound, so the id must be in the picker's list. The index where it stops
        // is the row then tapped.
        host.tap(row);
        host.settle(1000);
        ChooseAddressAct picker = (ChooseAddressAct) host.activity();
        int i = 0;
        while (!addressId.equals(((Address) picker.adapter.getItem(i)).getAddressId())) i++;
        host.tapItem("listView", i, null);
    }
}
