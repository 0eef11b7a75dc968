package com.tordaro.shipmerchant;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.module.order.ui.SearchOrderResultAct;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.Host;
import server.MerchantServer;

import static com.tordaro.shipmerchant.WaybillTest.numbers;
import static com.tordaro.shipmerchant.WaybillTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The list base's paging (the in-transport waybills, 10 a page) and a date picker's choice filtering the waybill search. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    MerchantServer server;

    @Before
    public void server() throws Exception {
        server = Host.freshServer();
    }

    /** The merchant's waybills in transport as the server holds them, newest first. */
    List<String> inTransport(String merchantId) {
        List<Map<String, Object>> rows = new ArrayList<>(server.store.table("waybills"));
        rows.removeIf(w -> !merchantId.equals(w.get("merchantId")) || !"2".equals(w.get("orderState")));
        rows.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("orderId")), Long.parseLong((String) a.get("orderId"))));
        List<String> nos = new ArrayList<>();
        for (Map<String, Object> w : rows) nos.add((String) w.get("orderNo"));
        return nos;
    }

    /** A finger drag of dy pixels on the view, from down to up. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = 300;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y + Math.signum(dy) * 40, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 50L * i, actions[i], 100, at[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Scrolls the list to its end (or top) and pulls the refresh layout up (or down). */
    static void pull(Host host, boolean up) {
        ListView list = (ListView) host.find("listView");
        list.setSelection(up ? list.getCount() - 1 : 0);
        host.settle(0);
        for (int i = 0; up && i < 20 && list.canScrollVertically(1); i++) list.scrollListBy(list.getHeight() / 2);
        drag(host.find("refreshLayout"), up ? -500 : 500);
        host.settle(1500);
    }

    @Test
    public void pagesLoadOnOpenAndLoadMoreRefreshStartsAgainAndEmptyOrFailedShowsTheEmptyLayout() {
        List<String> all = inTransport("2007");
        assertEquals(13, all.size());
        Host host = WaybillTest.transport("13800000007", "运输中");
        assertEquals(all.subList(0, 10), numbers(host));

        pull(host, true);
        assertEquals(all, numbers(host));

        // The carrier unloads the newest one: a refresh shows the first page anew
        server.store.find("waybills", "orderNo", all.get(0)).put("orderState", "3");
        pull(host, false);
        assertEquals(inTransport("2007").subList(0, 10), numbers(host));
        assertFalse(numbers(host).contains(all.get(0)));

        for (String no : all) server.store.find("waybills", "orderNo", no).put("orderState", "3");
        pull(host, false);
        EmptyLayout empty = (EmptyLayout) host.find("error_layout");
        assertEquals(0, numbers(host).size());
        assertTrue(empty.isShown());
        assertEquals(EmptyLayout.STATE_NO_DATA, empty.getErrorState());
        assertEquals("暂无数据", text(host, "tv_error_layout"));

        // The gateway answers an error page instead of the list: tapping to reload shows the failure
        server.routes.put("/order/getList", call -> new MerchantServer.Raw("text/html", "<html>502 Bad Gateway</html>".getBytes()));
        host.tap("error_layout");
        host.settle(1500);
        assertEquals(EmptyLayout.STATE_ERROR, empty.getErrorState());
        assertEquals("数据加载失败，点击重新加载", text(host, "tv_error_layout"));
    }

    /** Turns the picker's visible wheels to the date, as a finger would, and confirms. */
    static void pickDate(Host host, int... ymd) {
        Dialog picker = host.topDialog();
        List<WheelView> wheels = new ArrayList<>();
        SettingsTest.wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < 3; i++) {
            WheelView wheel = wheels.get(i);
            float row = wheel.getHeight() / 9f;
            drag(wheel, (wheel.getCurrentItem() - wheel.getAdapter().indexOf(ymd[i])) * row);
            assertEquals(ymd[i], wheel.getAdapter().getItem(wheel.getCurrentItem()));
        }
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        host.settle(0);
    }

    @Test
    public void loadingDatesPickedOnTheWheelsFilterTheWaybillSearch() {
        Host host = WaybillTest.transport("13800000002", "待装货");
        host.tap("tv_left");
        host.tap("tv_load_time_end");
        pickDate(host, 2024, 6, 20);
        assertEquals("2024-06-20", text(host, "tv_load_time_end"));
        // A start after the end is refused and the field stays empty
        host.tap("tv_load_time_start");
        pickDate(host, 2024, 7, 1);
        assertEquals("装货日期的开始日期应小于或等于结束日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(host, "tv_load_time_start"));
        host.tap("tv_load_time_start");
        pickDate(host, 2024, 6, 10);
        assertEquals("2024-06-10", text(host, "tv_load_time_start"));

        host.tap("btn_next");
        host.settle(1500);
        assertTrue(host.activity() instanceof SearchOrderResultAct);
        assertEquals(List.of("YD20240615006", "YD20240612003", "YD20240620001"), numbers(host));
    }
}
