// Server replacement: the main screen and home tab: banners, articles and shortcuts of the
// portal, the ships free for loading ("ship lines") and the ships recommended to the merchant, both
// worked out from the platform's ships (carrierShips, with their owners, voyages and invitations).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.MerchantServer.ok;

public class Home {
    static void register(MerchantServer s) {
        s.on("/portal/banner", call -> portal(s, call, "banners"));
        s.on("/portal/article", call -> portal(s, call, "articles"));
        s.on("/portal/shortcutcfg/find", call -> portal(s, call, "shortcuts"));
        s.on("/shipLine/getHomePageShipLineList", call -> shipLines(s, call));
        s.on("/sgmRecMerShip/getHomePageSgmRecMerShipList", call -> recommendedShips(s, call));
        // Customer service: the chat itself is a service not rebuilt here; its page stands in for it.
        // The unread count is the user's service messages not yet seen; opening the conversation sees them.
        s.on("/customerServiceSystem/unreadMsgCount", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("unreadCount", serviceMessages(s, call, false));
            return ok(data);
        });
        s.on("/customerServiceSystem/conversationUrl", call -> {
            serviceMessages(s, call, true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("conversationUrl", s.baseUrl() + "/customerService/chat");
            return ok(data);
        });
        s.open("/customerService/chat", call -> new MerchantServer.Raw("text/html;charset=utf-8",
                "<html><head><title>在线客服</title></head><body><h1>在线客服</h1></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** Counts the caller's unread customer-service messages, marking them read when asked. */
    static int serviceMessages(MerchantServer s, MerchantServer.Call call, boolean markRead) {
        int unread = 0;
        for (Map<String, Object> m : s.store.table("serviceMessages")) {
            if (!String.valueOf(call.user.get("merchantId")).equals(m.get("merchantId")) || !"0".equals(m.get("read"))) continue;
            unread++;
            if (markRead) m.put("read", "1");
        }
        return unread;
    }

    /** One page (current from 1, size) of a portal table for the asked terminal, in its sort order. */
    static Object portal(MerchantServer s, MerchantServer.Call call, String table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : s.store.table(table)) {
            if (call.param("targetTerminal").isEmpty() || call.param("targetTerminal").equals(r.get("targetTerminal"))) rows.add(absolute(s, r));
        }
        rows.sort(Comparator.comparingInt(r -> Integer.parseInt(String.valueOf(r.get("sort")))));
        int size = number(call.param("size"), 10);
        int from = (Math.max(number(call.param("current"), 1), 1) - 1) * size;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("state", "1");
        data.put("list", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        data.put("total", rows.size());
        return ok(data);
    }

    /** Stored addresses on this server ("/...") are answered in full, as the app opens them as they come. */
    static Map<String, Object> absolute(MerchantServer s, Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        for (String k : new String[]{"url", "iconUrl", "targetUrl"}) {
            if (String.valueOf(m.get(k)).startsWith("/")) m.put(k, s.baseUrl() + m.get(k));
        }
        return m;
    }

    /** Ships free for loading, filtered by loading place, carrying weight and free date, paged by pageNo/pageSize. */
    static Object shipLines(MerchantServer s, MerchantServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ship : s.store.table("carrierShips")) {
            String freeTime = str(ship.get("freeTime"));
            if (freeTime.isEmpty() || !place(call, "load", ship) || !weight(call, ship)) continue;
            if (!call.param("freeTimeStar").isEmpty() && freeTime.compareTo(call.param("freeTimeStar")) < 0) continue;
            if (!call.param("freeTimeEnd").isEmpty() && freeTime.compareTo(call.param("freeTimeEnd")) > 0) continue;
            Map<String, Object> owner = s.store.find("shipOwners", "driverId", ship.get("driverId"));
            Map<String, Object> end = port(s, ship.get("destinationPort"));
            Map<String, Object> line = new LinkedHashMap<>();
            for (String k : new String[]{"shipId", "driverId", "shipName", "shipType", "mmsi", "referenceCarryA", "referenceCarryB",
                    "deadWeight", "draft", "shipLength", "shipWidth", "freeTime", "freeDays", "freePort", "destinationPort"}) {
                line.put(k, ship.get(k));
            }
            line.put("id", ship.get("shipId"));
            line.put("freeTimeStr", freeTime);
            line.put("startPointProvince", ship.get("locationProvince"));
            line.put("startPointCity", ship.get("locationCity"));
            line.put("startPointCounty", ship.get("locationCounty"));
            line.put("endPointProvince", end == null ? "" : end.get("province"));
            line.put("endPointCity", end == null ? "" : end.get("city"));
            line.put("endPointCounty", "");
            line.put("driverName", owner == null ? "" : owner.get("name"));
            line.put("mobile", owner == null ? "" : owner.get("mobile"));
            rows.add(line);
        }
        rows.sort(Comparator.comparing(r -> str(r.get("freeTime"))));
        int size = number(call.param("pageSize"), 10);
        int from = (Math.max(number(call.param("pageNo"), 1), 1) - 1) * size;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("state", "1");
        data.put("list", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        data.put("total", rows.size());
        return ok(data);
    }

    /**
     * Ships recommended to the merchant, filtered and sorted as asked. reqSeq is where the previous
     * answer of this run ended: the next answer goes on from there, and comes back without one once
     * the run is through (the list then starts again from the top).
     */
    static Object recommendedShips(MerchantServer s, MerchantServer.Call call) {
        String merchantId = str(call.user.get("merchantId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ship : s.store.table("carrierShips")) {
            String invited = invited(s, merchantId, ship.get("shipId")) ? "1" : "0";
            String footmark = footmark(s, ship.get("shipId"));
            if (!call.param("shipType").isEmpty() && !"0".equals(call.param("shipType")) && !call.param("shipType").equals(ship.get("shipType"))) continue;
            if (!place(call, "location", ship) || !weight(call, ship)) continue;
            if (!call.param("shipFootmarkC").isEmpty() && !footmark.contains(call.param("shipFootmarkC"))) continue;
            if (!call.param("inviteState").isEmpty() && !call.param("inviteState").equals(invited)) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"shipId", "mmsi", "shipName", "shipType", "referenceCarryB", "draft", "isRoute", "adminIsRead",
                    "currentVoyageLoad", "currentVoyageUnload", "freeTime", "freeDays"}) {
                r.put(k, ship.get(k));
            }
            r.put("id", ship.get("shipId"));
            r.put("merchantId", merchantId);
            r.put("shipTypeStr", ship.get("shipTypeName"));
            r.put("shipCurrentPosition", str(ship.get("locationCity")) + str(ship.get("locationCounty")));
            r.put("startPointCity", ship.get("locationCity"));
            r.put("shipFootmark", footmark);
            r.put("inviteState", invited);
            rows.add(r);
        }
        if ("2".equals(call.param("sort"))) rows.sort(Comparator.comparingDouble(r -> -tons(r.get("referenceCarryB"))));
        if ("3".equals(call.param("sort"))) rows.sort(Comparator.comparingDouble(r -> tons(r.get("referenceCarryB"))));
        int size = number(call.param("pageSize"), 10);
        int from = call.param("reqSeq").isEmpty() ? (Math.max(number(call.param("pageNo"), 1), 1) - 1) * size : number(call.param("reqSeq"), 0);
        List<Map<String, Object>> page = new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("state", "1");
        data.put("list", page);
        data.put("total", rows.size());
        data.put("reqSeq", from + page.size() < rows.size() ? String.valueOf(from + page.size()) : "");
        Map<String, Object> answer = ok(data);
        answer.put("clientReqId", call.param(api.AppKeys.clientReqIdKey));
        return answer;
    }

    /** The place filter <prefix>Province/City/County: each level sent must match the ship's location. */
    static boolean place(MerchantServer.Call call, String prefix, Map<String, Object> ship) {
        for (String level : new String[]{"Province", "City", "County"}) {
            String want = call.param(prefix + level);
            if (!want.isEmpty() && !want.equals(str(ship.get("location" + level)))) return false;
        }
        return true;
    }

    /** referenceCarrybStar/End: the ship's carrying weight (tons) within the range, either side open. */
    static boolean weight(MerchantServer.Call call, Map<String, Object> ship) {
        double tons = tons(ship.get("referenceCarryB"));
        if (!call.param("referenceCarrybStar").isEmpty() && tons < Double.parseDouble(call.param("referenceCarrybStar"))) return false;
        return call.param("referenceCarrybEnd").isEmpty() || tons <= Double.parseDouble(call.param("referenceCarrybEnd"));
    }

    static boolean invited(MerchantServer s, String merchantId, Object shipId) {
        for (Map<String, Object> i : s.store.table("shipInvitations")) {
            if (merchantId.equals(str(i.get("merchantId"))) && str(shipId).equals(str(i.get("shipId")))) return true;
        }
        return false;
    }

    /** The ship's past voyages as "from-to" joined by "、". */
    static String footmark(MerchantServer s, Object shipId) {
        List<String> legs = new ArrayList<>();
        for (Map<String, Object> v : s.store.table("shipVoyages")) {
            if (str(shipId).equals(str(v.get("shipId")))) legs.add(str(v.get("startPoint")) + "-" + str(v.get("endPoint")));
        }
        return String.join("、", legs);
    }

    /** A port given as "<portId>_<name>". */
    static Map<String, Object> port(MerchantServer s, Object value) {
        String v = str(value);
        return v.contains("_") ? s.store.find("ports", "portId", v.substring(0, v.indexOf('_'))) : null;
    }

    static double tons(Object v) {
        try {
            return Double.parseDouble(str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int number(String v, int otherwise) {
        return v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
