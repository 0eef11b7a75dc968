/*
 * Robolectric tests of how a merchant picks carriers. They cover confirming the owners who offered
 * on a source, assigning searched owners to a monthly source, filtering recommended ships and
 * inviting one, searching linked owners, and the units an invitation stores. Each test logs in
 * through a new Host and moves between screens by tapping views named by their id strings. It then
 * checks the screen, the latest toast and the rows the app left in the server's store. The static
 * helpers are also used from other test classes; tab and searchOwners give the host time to settle
 * after their taps.
 */
package com.tordaro.shipmerchant;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tordaro.shipmerchant.module.goods.ui.ChooseShipAct;
import com.tordaro.shipmerchant.module.goods.ui.ConfirmDriverAct;
import com.tordaro.shipmerchant.module.goods.ui.SelectDriverAct;
import com.tordaro.shipmerchant.module.goods.ui.ShipCaptainInfoAct;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.ui.LookDriverAct;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.seaway.InviteShipToAcceptAct;
import com.tordaro.shipmerchant.module.seaway.RecmShipToAcceptAct;
import com.tordaro.shipmerchant.module.seaway.RecmdShipListAct;
import com.tordaro.shipmerchant.module.seaway.ShipDetailAct;
import com.tordaro.shipmerchant.widget.LinesEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import host.Host;
import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose carriers, recommended ships and invitations; the merchant 13800000007 owns the seeded sources. */
@RunWith(RobolectricTestRunner.class)
public class CarrierTest {
    /**
     * The current test's server; its store is read after the app's calls to check what was sent.
     */
    MerchantServer server;

    @Before
    public void server() throws Exception {
        // Replaced before every test, so a change one test makes to the store or to a route never
        // reaches the next.
        server = Host.freshServer();
    }

    /**
     * Clicks the bottom bar's child at a 0-based index; the tests use 1 for the goods tab and 3
     * for the transport tab. The 1500 settle lets the tab's list load before it is read.
     */
    static void tab(Host host, int i) {
        ((ViewGroup) host.find("entrance_bar")).getChildAt(i).performClick();
        host.settle(1500);
    }

    static ListView list(Host host) {
        return (ListView) host.find("listView");
    }

    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The goods tab's row of a source. */
    static int row(Host host, String sourceId) {
        // Casts every item to GoodSource, so it only works on a list that holds sources. A missing
        // id fails the test at once instead of returning -1 as GoodsTest.position does.
        ListView list = list(host);
        for (int i = 0; i < list.getCount(); i++) {
            if (sourceId.equals(((GoodSource) list.getItemAtPosition(i)).getSourceId())) return i;
        }
        throw new AssertionError("no source " + sourceId);
    }

    /** The transport tab's sources to confirm; the offers are looked at, refused unchosen, then confirmed. */
    @Test
    public void confirmsTheCarriersThatOffered() {
        // The seeded sources this test relies on belong to this merchant.
        Host host = new Host().login("13800000007");
        tab(host, 3);
        // The waiting state is checked here and checked again after confirming, when it must be
        // gone.
        assertTrue(host.show().contains("待确认船东"));
        // Tapping the row's status view, not the row, opens the offers for the first source; the
        // seed gives it three.
        host.tapItem("listView", 0, "tv_status");
        host.settle(1500);
        assertTrue(host.activity() instanceof ConfirmDriverAct);
        assertEquals(3, list(host).getCount());

        // A null child id taps the row itself, which opens the captain's detail; back returns to
        // the offers.
        host.tapItem("listView", 0, null);
        host.settle(1500);
        assertTrue(host.activity() instanceof ShipCaptainInfoAct);
        assertEquals("陈船长", text(host, "tv_name"));
        host.back();

        // With no box ticked, confirming only shows a toast and leaves the screen open.
        host.tap("btn_confirm");
        assertEquals("请先选择船东", ShadowToast.getTextOfLatestToast());
        // Ticks all three offers, so the toast reports three.
        for (int i = 0; i < 3; i++) host.tapItem("listView", i, "cb_choose");
        host.tap("btn_confirm");
        host.settle(2000);
        assertEquals("已确认3位船东", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof MainActivity);
        assertFalse(host.show().contains("待确认船东"));
        // After confirming, the source 7101, its receive record 9103 and its waybill all read "1".
        // The waybill also carries the chosen ship's name.
        assertEquals("1", server.store.find("goodsSources", "sourceId", "7101").get("sourceState"));
        assertEquals("1", server.store.find("waybillReceives", "waybillReceiveId", "9103").get("state"));
        Map<String, Object> waybill = server.store.find("waybills", "sourceId", "7101");
        assertEquals("1", waybill.get("orderState"));
        assertEquals("长江壹号", waybill.get("shipName"));
    }

    /** A monthly source gets an owner searched by ship name; the owner can be called; assigning again asks first. */
    @Test
    public void assignsASearchedOwnerToAMonthlySource() {
        // The call button starts ACTION_CALL, which needs CALL_PHONE. The permission is granted to
        // the application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host host = new Host().login("13800000007");
        tab(host, 1);
        // Finds source 7102 by id rather than by a fixed row, because the tab's order comes from
        // the server.
        host.tapItem("listView", row(host, "7102"), "btn_choose_ship");
        host.settle(1500);
        assertTrue(host.activity() instanceof ChooseShipAct);
        // The owners already on the source; each assignment below must add exactly one.
        int assigned = list(host).getCount();
        host.tap("btn_add");
        host.settle(1500);
        // The search term narrows the select list to two owners.
        searchOwners(host, "江海");
        assertTrue(host.activity() instanceof SelectDriverAct);
        assertEquals(2, list(host).getCount());

        // The call icon asks first; the intent after accepting is the last one recorded in
        // host.external.
        host.tapItem("listView", 1, "img_call");
        host.tap("positiveButton");
        Intent dial = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000005", dial.getDataString());

        host.tapItem("listView", 1, "cb_choose");
        host.tap("btn_confirm");
        host.settle(1500);
        assertTrue(host.activity() instanceof ChooseShipAct);
        assertEquals(assigned + 1, list(host).getCount());

        // Without a search the list is unfiltered, and its row 4 is an owner already assigned to
        // this source. Confirming therefore shows the question in the dialog, and accepting
        // assigns the owner a second time, giving assigned + 2 rows.
        host.tap("btn_add");
        host.settle(1500);
        host.tapItem("listView", 4, "cb_choose");
        host.tap("btn_confirm");
        host.settle(1500);
        assertEquals("该船东已指派此货源，确定再次指派吗？", text(host, "message"));
        host.tap("positiveButton");
        host.settle(1500);
        assertEquals(assigned + 2, list(host).getCount());
    }

    /** A source's recommended ships narrowed by tonnage, one invited, and its detail tabs. */
    @Test
    public void filtersRecommendedShipsAndInvitesOne() {
        Host host = new Host().login("13800000007");
        tab(host, 1);
        host.tapItem("listView", row(host, "7101"), "btn_find_ship");
        host.settle(1500);
        assertTrue(host.activity() instanceof RecmdShipListAct);
        // Five ships before filtering; the tonnage range 2000 to 6000 leaves two.
        assertEquals(5, list(host).getCount());

        host.tap("tv_filter");
        host.type("et_ref_b_start", "2000");
        host.type("et_ref_b_end", "6000");
        host.tap("btn_confirm");
        host.settle(1500);
        assertEquals(2, list(host).getCount());

        // In this list the iv_call view opens the invite screen. After the invitation is sent, the
        // same view reads "已邀请".
        host.tapItem("listView", 0, "iv_call");
        host.settle(1500);
        assertTrue(host.activity() instanceof InviteShipToAcceptAct);
        ((LinesEditView) host.find("et_remark")).setContentText("明天可装");
        host.tap("btn_add");
        host.settle(1500);
        assertTrue(host.activity() instanceof RecmdShipListAct);
        assertEquals("已邀请", ((TextView) list(host).getChildAt(0).findViewById(R.id.iv_call)).getText().toString());
        // The stored invitation is looked up by this id, and it must carry the remark typed above.
        Map<String, Object> invitation = server.store.find("shipInvitations", "id", "S7101_501");
        assertEquals("明天可装", invitation.get("remark"));

        host.tapItem("listView", 0, "ll_head");
        host.settle(1500);
        assertTrue(host.activity() instanceof ShipDetailAct);
        assertEquals("长江壹号", text(host, "tv_car_no"));
        ((ViewPager) host.find("base_viewPager")).setCurrentItem(2);
        host.settle(1500);
        assertEquals(3, list(host).getCount());
    }

    /** The owners linked to a credit-extended merchant, narrowed by the search (its button in the toolbar). */
    @Test
    public void linkedOwnersAreSearched() {
        // AccountTest.myTab gives a host for this merchant on which rl_driver opens the linked
        // owners.
        Host host = AccountTest.myTab("13800000003");
        host.tap("rl_driver");
        host.settle(1500);
        assertTrue(host.activity() instanceof LookDriverAct);
        assertEquals(3, list(host).getCount());
        searchOwners(host, "江海");
        assertTrue(host.activity() instanceof LookDriverAct);
        assertEquals(1, list(host).getCount());
    }

    /** An invitation from the home's recommended ships shows and sends the quantity's and the price's units. */
    @Test
    public void invitationKeepsItsUnits() {
        // A different merchant, whose home shows the 邀请接单 entry that opens RecmShipToAcceptAct.
        Host host = new Host().login("13800000002");
        host.tapText("邀请接单");
        host.settle(1500);
        assertTrue(host.activity() instanceof RecmShipToAcceptAct);
        // Fills the route, the first goods type, 900 tons and 33 per ton; both units then show as
        // tons.
        GoodsTest.goods(host, "900", "33");
        assertEquals("900吨", text(host, "tv_standard"));
        assertEquals("33元/吨", text(host, "tv_fee"));
        host.tap("btn_add");
        host.settle(1500);
        // Row 0 of the table is read as the invitation this test just sent.
        Map<String, Object> invitation = server.store.table("shipInvitations").get(0);
        assertEquals("吨", invitation.get("unit"));
        assertEquals("1", invitation.get("unitFlag"));
    }

    /** Searches the owners by name through the toolbar's search. */
    static void searchOwners(Host host, String name) {
        // tv_right is the toolbar button that shows the search field; the result loads during the
        // settle.
        host.tap("tv_right");
        host.type("et_search", name);
        host.tap("btn_search");
        host.settle(1500);
    }
}
