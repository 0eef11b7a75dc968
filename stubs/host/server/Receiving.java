// Server replacement: the receiving side (role "4"): the waybills addressed to the receiver (their
// unloadPhone is the receiver's phone) by state, paged; their certificates; working out and
// signing a receipt (the app checks the SMS code or payment password first, with the routes in
// Wallet); the sign detail; statistics counted from the stored waybills' times.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.MerchantServer.fail;
import static server.MerchantServer.ok;
import static server.MerchantServer.money;
import static server.MerchantServer.now;
import static server.MerchantServer.state;

public class Receiving {

    static void register(MerchantServer s) {
        // Seed times may be given in days from the server's start: "d-1 09:00:00", "d-4".
        for (Map<String, Object> w : s.store.table("waybills")) {
            for (String k : new String[]{"loadingDate", "loadTime", "unloadTime", "signTime", "payTime"}) {
                String v = w.get(k) == null ? "" : String.valueOf(w.get(k));
                if (!v.matches("d-?\\d+( .*)?")) continue;
                String[] p = v.substring(1).split(" ", 2);
                w.put(k, LocalDate.now().plusDays(Long.parseLong(p[0])) + (p.length > 1 ? " " + p[1] : ""));
            }
        }
        // The waybill list and detail are shared with the merchant's side: a receiver's call is
        // answered here, any other goes on to the route registered before (Waybills).
        forReceiver(s, "/order/getList", call -> list(s, call, states(call.param("flag"))));
        forReceiver(s, "/order/getDetail", call -> ok(waybill(s, call)));
        s.on("/order/getReceiveOrder", call -> ok(certificates(s, waybill(s, call))));
        s.on("/order/updateMerImage", call -> {
            Map<String, Object> w = waybill(s, call);
            w.put("4".equals(call.param("type")) ? "loadImages" : "unloadImages", call.param("merImgUrl"));
            return ok(state("1", "保存成功"));
        });
        s.on("/order/preReceiveOrder", call -> ok(preReceive(waybill(s, call), call)));
        s.on("/order/receiveOrder", call -> ok(receive(waybill(s, call), call)));
        s.on("/order/getSignDetail", call -> ok(signDetail(s, waybill(s, call))));
        s.on("/order/statistics", call -> ok(statistics(s, call)));
        s.on("/order/getOrderStatisMobile", call -> list(s, call, null));
    }

    static void forReceiver(MerchantServer s, String path, MerchantServer.Route route) {
        MerchantServer.Route other = s.routes.get(path);
        s.on(path, call -> "4".equals(call.user.get("role")) ? route.handle(call)
                : other != null ? other.handle(call) : fail("error", "no such endpoint: " + path));
    }

    /** List flag "2": in transport, "3": unloaded, to sign, "4": signed or completed. */
    static List<String> states(String flag) {
        return "4".equals(flag) ? Arrays.asList("4", "5") : Arrays.asList(flag);
    }

    static List<Map<String, Object>> mine(MerchantServer s, MerchantServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s.store) {
            for (Map<String, Object> w : s.store.table("waybills")) {
                if (String.valueOf(call.user.get("phone")).equals(w.get("unloadPhone"))) rows.add(w);
            }
        }
        return rows;
    }

    static Map<String, Object> waybill(MerchantServer s, MerchantServer.Call call) {
        // A merchant signs (and sees the certificates of) its own waybills.
        if (!"4".equals(call.user.get("role"))) return Waybills.find(s, call);
        for (Map<String, Object> w : mine(s, call)) {
            if (call.param("orderId").equals(w.get("orderId"))) return w;
        }
        throw new IllegalArgumentException("运单不存在");
    }

    /**
     * Paged, the latest first by the time of the state listed (loaded, unloaded, signed); states
     * null: the statistics entry of the period ("flag") and count ("state").
     */
    static Object list(MerchantServer s, MerchantServer.Call call, List<String> states) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String field = timeField(states == null ? call.param("state") : String.valueOf(Integer.parseInt(call.param("flag")) - 1));
        for (Map<String, Object> w : mine(s, call)) {
            if (states != null ? states.contains(w.get("orderState")) : inPeriod(w.get(field), call.param("flag"))) rows.add(w);
        }
        rows.sort(Comparator.comparing((Map<String, Object> w) -> w.get(field) == null ? "" : String.valueOf(w.get(field))).reversed());
        int size = Math.max(1, parseInt(call.param("pageSize"), 10));
        int from = Math.max(0, parseInt(call.param("pageNo"), 1) - 1) * size;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        List<Map<String, Object>> page = new ArrayList<>();
        // list entries as the merchant's lists get them: the state's name (Waybills.item)
        for (Map<String, Object> w : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) page.add(Waybills.item(w));
        data.put("orderList", page);
        Map<String, Object> answer = ok(data);
        answer.put("clientReqId", call.param(api.AppKeys.clientReqIdKey));
        return answer;
    }

    static Map<String, Object> certificates(MerchantServer s, Map<String, Object> w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loadImageUrl", urls(s, w.get("loadImages")));
        m.put("loadImageUrlCopy", w.get("loadImages"));
        m.put("unloadImageUrl", urls(s, w.get("unloadImages")));
        m.put("unloadImageUrlCopy", w.get("unloadImages"));
        m.put("amount", w.get("amount"));
        m.put("loadTime", w.get("loadTime"));
        m.put("unLoadTime", w.get("unloadTime"));
        m.put("remark", w.get("remark"));
        return m;
    }

    /** Stored file paths (comma-joined) as the addresses the server shows them at. */
    static String urls(MerchantServer s, Object paths) {
        if (paths == null || String.valueOf(paths).isEmpty()) return "";
        List<String> out = new ArrayList<>();
        for (String p : String.valueOf(paths).split(",")) out.add(p.startsWith("http") ? p : s.baseUrl() + p);
        return String.join(",", out);
    }

    /**
     * Works out the freight for the quantities sent and received: price per unit on the quantity
     * sent (or the whole-ship freight for freightType "2"), less the penalty (toleratePrice per unit)
     * for the loss beyond the allowed ratio (toleratePercentage), less the prepayment.
     */
    static Map<String, Object> preReceive(Map<String, Object> w, MerchantServer.Call call) {
        if (!"3".equals(w.get("orderState"))) return state("0", "运单当前不可签收");
        BigDecimal load = new BigDecimal(call.param("loadWeight"));
        BigDecimal unload = new BigDecimal(call.param("unloadWeight"));
        if (unload.compareTo(load) > 0 || unload.signum() <= 0) return state("0", "实收数量应小于或等于实发数量");
        BigDecimal excess = load.subtract(unload).subtract(dec(w.get("toleratePercentage")).multiply(load)).max(BigDecimal.ZERO);
        BigDecimal freight = "2".equals(w.get("freightType")) ? dec(w.get("freight")) : dec(w.get("price")).multiply(load);
        BigDecimal lossFreight = excess.multiply(dec(w.get("toleratePrice")));
        BigDecimal total = freight.subtract(lossFreight);
        BigDecimal prepay = "1".equals(w.get("isPreparePay")) ? dec(w.get("preparePay")) : BigDecimal.ZERO;
        BigDecimal pay = total.subtract(prepay);
        w.put("loadWeight", plain(load));
        w.put("unloadWeight", plain(unload));
        w.put("lossAmount", plain(excess));
        w.put("freightActual", money(total));
        w.put("payAmount", money(pay));
        Map<String, Object> m = state("1", "");
        m.put("orgFreight", money(freight));
        m.put("weightLossFreight", money(lossFreight));
        m.put("totalFrieght", money(total));
        m.put("preparePay", money(prepay));
        m.put("preparePayNotTax", money(prepay));
        m.put("payFreight", money(pay));
        m.put("finalPayment", money(pay));
        m.put("price", money(dec(w.get("price"))));
        m.put("freezePremium", money(dec(w.get("freezePremium"))));
        m.put("oilCost", money(dec(w.get("oilCost"))));
        m.put("oilState", w.get("oilState"));
        m.put("dispatchActual", money(dec(w.get("signDispath"))));
        m.put("infoActual", "0.00");
        m.put("driverTax", "0.00");
        m.put("isMonthly", w.get("isMonthly"));
        m.put("sourceMode", String.valueOf(w.get("sourceModel")));
        m.put("relativeUrl", w.get("unloadImages"));
        return m;
    }

    /** Signs a waybill worked out by preReceiveOrder, once verified: it moves to "4" (signed). */
    static Map<String, Object> receive(Map<String, Object> w, MerchantServer.Call call) {
        if (!"3".equals(w.get("orderState")) || w.get("unloadWeight") == null) return state("0", "运单当前不可签收");
        // Wallet marks the session when the payment password or the sign SMS code was right.
        if (!(Boolean.TRUE.equals(call.user.remove("payPasswordChecked")) | Boolean.TRUE.equals(call.user.remove("smsChecked_signCode")))) {
            return state("0", "请先验证支付密码或短信验证码");
        }
        w.put("orderState", "4");
        w.put("signTime", now());
        w.put("serverActual", money(dec(w.get("signDispath"))));
        w.put("remark", call.param("remark"));
        w.put("receiptUrl", call.param("receiptUrl"));
        w.put("signLongitude", call.param("longitude"));
        w.put("signLatitude", call.param("latitude"));
        BigDecimal loss = dec(w.get("lossAmount"));
        int unit = String.valueOf(w.get("unit")).length() == 1 ? "12345".indexOf(String.valueOf(w.get("unit"))) : -1;
        return state("1", loss.signum() > 0 ? "签收成功，收货异常：亏吨" + plain(loss) + (unit < 0 ? "" : "吨米方柜件".charAt(unit)) : "签收成功");
    }

    static Map<String, Object> signDetail(MerchantServer s, Map<String, Object> w) {
        if (!Arrays.asList("4", "5").contains(w.get("orderState"))) return state("0", "运单尚未签收");
        Map<String, Object> m = state("1", "");
        for (String k : new String[]{"loadWeight", "unloadWeight", "lossAmount", "freightActual", "payAmount", "preparePay", "oilCost", "oilState", "isPreparePay"}) {
            m.put(k, w.get(k));
        }
        m.put("price", w.get("price"));
        m.put("freightFrozen", w.get("freezePremium"));
        m.put("loadImageUrl", urls(s, w.get("loadImages")));
        m.put("unloadImageUrl", urls(s, w.get("unloadImages")));
        return m;
    }

    /** The four counts of the period: loaded, unloaded, signed and paid waybills. */
    static Map<String, Object> statistics(MerchantServer s, MerchantServer.Call call) {
        String[] keys = {"loadCount", "unloadCount", "receiveCount", "payCount"};
        Map<String, Object> m = state("1", "");
        for (int i = 0; i < keys.length; i++) {
            int n = 0;
            for (Map<String, Object> w : mine(s, call)) {
                if (inPeriod(w.get(timeField(String.valueOf(i + 1))), call.param("flag"))) n++;
            }
            m.put(keys[i], String.valueOf(n));
        }
        return m;
    }

    static String timeField(String state) {
        switch (state) {
            case "1": return "loadTime";
            case "2": return "unloadTime";
            case "3": return "signTime";
            default: return "payTime";
        }
    }

    /** flag "1" today, "2" yesterday, "3" the last 7 days, "4" the last month. */
    static boolean inPeriod(Object time, String flag) {
        if (time == null || String.valueOf(time).isEmpty()) return false;
        LocalDate day = LocalDate.parse(String.valueOf(time).substring(0, 10));
        LocalDate today = LocalDate.now();
        switch (flag) {
            case "1": return day.equals(today);
            case "2": return day.equals(today.minusDays(1));
            case "3": return !day.isBefore(today.minusDays(6)) && !day.isAfter(today);
            default: return !day.isBefore(today.minusMonths(1)) && !day.isAfter(today);
        }
    }

    static BigDecimal dec(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    static int parseInt(String v, int dflt) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
