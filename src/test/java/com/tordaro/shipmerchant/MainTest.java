/*
 * Robolectric tests of logging in and out, the main screen's bottom tabs per role, and the home
 * tab's server-loaded sections. Each test logs in a phone number through a new Host on a freshly
 * seeded server. It then checks MainActivity's fragments, the login flag in PrefStore and the home
 * fragment's fields. The @Before method keeps no field, because these tests only read the app's
 * side.
 */
package com.tordaro.shipmerchant;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.module.goods.ui.ConfirmDriverInfoAct;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.main.ui.fragment.HomePageFragment;
import com.tordaro.shipmerchant.module.main.ui.fragment.IndexFragment;
import com.tordaro.shipmerchant.module.main.ui.fragment.MyFragment;
import com.tordaro.shipmerchant.module.main.ui.fragment.TransportManagerFragment;
import com.tordaro.shipmerchant.module.my.ui.SettingActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefStore;
import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Log in/out, main screen, home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void server() throws Exception {
        Host.freshServer();
    }

    /**
     * The tab count is the number of children in the bottom bar.
     */
    static int tabs(Host host) {
        return ((ViewGroup) host.find("entrance_bar")).getChildCount();
    }

    /**
     * Settles 500, shorter than CarrierTest.tab, because most checks here need no list loaded.
     */
    static void tab(Host host, int i) {
        ((ViewGroup) host.find("entrance_bar")).getChildAt(i).performClick();
        host.settle(500);
    }

    /** A merchant lands on the main screen with five tabs, each opening its fragment. */
    @Test
    public void merchantLogsInToFiveTabs() {
        Host host = new Host().login("13800000002");
        MainActivity main = (MainActivity) host.activity();
        assertEquals(5, tabs(host));
        assertTrue(PrefStore.isLoggedIn());
        // Slot 2 is null and is never visited: the publish tab opens GoodsIssuePreAct instead of a
        // fragment. The visiting order ends on the home tab, index 0.
        Class<?>[] slots = {HomePageFragment.class, IndexFragment.class, null, TransportManagerFragment.class, MyFragment.class};
        for (int i : new int[]{1, 3, 4, 0}) {
            tab(host, i);
            assertTrue(slots[i].isInstance(main.fragments[i]));
            assertFalse(((Fragment) main.fragments[i]).isHidden());
            assertEquals(i, ((com.tordaro.shipmerchant.widget.bottombar.BottomBar) host.find("entrance_bar")).getCurrentItem());
        }
        // Back on the main screen opens a dialog; its negative button keeps the app on
        // MainActivity.
        host.back();
        assertNotNull(host.topDialog());
        host.tap("negativeButton");
        assertTrue(host.activity() instanceof MainActivity);
    }

    /** Roles outside 2/3/7 get four tabs; role 4 opens the receiver's screen. */
    @Test
    public void otherRolesGetTheirScreens() {
        // Only the number ending in 5 gets four tabs. The login flag is cleared between logins so
        // each phone is logged in anew.
        for (String phone : new String[]{"13800000003", "13800000007", "13800000005"}) {
            assertEquals(phone.endsWith("5") ? 4 : 5, tabs(new Host().login(phone)));
            PrefStore.setLoginStatus(false);
        }
        assertTrue(new Host().login("13800000004").activity() instanceof ReceiveMainActivity);
    }

    /** Wrong password shows the server's message and stays; empty fields are refused. */
    @Test
    public void wrongOrMissingInputStaysOnLogin() {
        // tv_sure is tapped on the launch screen, and the 3500 settle lets the login screen
        // appear.
        Host host = new Host().launch();
        host.tap("tv_sure");
        host.settle(3500);
        host.type("et_username", "");
        host.tap("btn_login");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        host.type("et_username", "13800000002");
        host.tap("btn_login");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        host.type("et_pwd", "Wrong999");
        host.tap("btn_login");
        host.tap("positiveButton"); // the agreement dialog: accepting it ticks the box and logs in
        host.settle(1500);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof LoginActivity);
        // After the failed login the password field is emptied and the login flag stays false.
        assertEquals("", ((EditText) host.find("et_pwd")).getText().toString());
        assertFalse(PrefStore.isLoggedIn());
    }

    /** Logging out from the settings returns to login and clears the login state. */
    @Test
    public void logoutFromSettings() {
        Host host = new Host().login("13800000002");
        tab(host, 4);
        host.tap("rl_setting");
        assertTrue(host.activity() instanceof SettingActivity);
        host.tap("ll_login_out");
        host.tap("positiveButton");
        host.settle(1500);
        assertTrue(host.activity() instanceof LoginActivity);
        assertFalse(PrefStore.isLoggedIn());
    }

    /** The home tab loads its sections from the server; the weight filter narrows the ship list. */
    @Test
    public void homeLoadsAndWeightFilterNarrows() {
        Host host = new Host().login("13800000002");
        // fragments[0] is the home fragment; its fields are read directly after the load.
        HomePageFragment home = (HomePageFragment) ((MainActivity) host.activity()).fragments[0];
        host.settle(1000);
        assertEquals("运价指数", home.funcItems.get(2).getShortCutName());
        assertNotNull(((android.widget.TextView) host.find("tv_title")).getText());
        assertFalse("--".equals(home.marqueeOrders.get(0).shipName));
        assertEquals(5, home.adapter.getCount());
        assertEquals(5, home.shipFragment.recmdShipFragment.adapter.getCount());

        // Wheel index 3 gives a weight start of "3000", which cuts the home list from 5 rows to 2.
        host.tap("rl_weight_type");
        ((WheelView) host.find("wheelview")).setCurrentItem(3);
        host.tap("tv_confirm");
        host.settle(1000);
        assertEquals("3000", home.weightStart);
        assertEquals(2, home.adapter.getCount());

        ((app.ui.list.BaseListFragment<?>) home).listView.getChildAt(1).performClick();
        host.settle(1000);
        assertTrue(host.activity() instanceof ConfirmDriverInfoAct);
    }

    /** Customer service: the home badge counts unread service messages until the chat page is opened. */
    @Test
    public void serviceBadgeCountsUnreadUntilTheChatOpens() {
        Host host = new Host().login("13800000002");
        HomePageFragment home = (HomePageFragment) ((MainActivity) host.activity()).fragments[0];
        host.settle(1000);
        // One unread service message gives the badge "1". After the chat page opens, a fresh
        // unread request hides the badge.
        assertEquals("1", ((android.widget.TextView) host.find("unread_service")).getText().toString());
        host.tap("imgv_service");
        host.settle(1000);
        assertEquals("在线客服", ((android.widget.TextView) host.find("toolbar_title")).getText().toString());
        host.back();
        home.serviceHelper.requestUnreadCount();
        host.settle(1000);
        assertEquals(android.view.View.GONE, home.getView().findViewById(R.id.unread_service).getVisibility());
    }
}
