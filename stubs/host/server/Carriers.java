// Server replacement: carriers, ships, recommended ships and invitations.
// Tables (seed stubs/host/seed/carriers.json): "carrierShips" (ships with their owner driverId,
// position and capacity), "shipOwners" (owners, fleet captains "2", owner service parties "3"),
// "waybillReceives" (owners' offers for a goods source: state "0" to confirm, "1" confirmed, which
// adds a waybill to load),
// "linkDrivers" (owners linked to a merchant), "sourceAppoints" (owners assigned to a monthly
// source: state "1" assigned, "2" accepted, "3" cancelled), "shipVoyages" (past voyages) and
// "shipInvitations" (what inviteTakeOrder recorded). Goods sources are the records of
// "goodsSources" (see Goods); the ones seeded here as "carrierSources" join them at start.
// Recommendations are computed on each request from the ships, the source and the invitations.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Goods.mine;
import static server.Goods.number;
import static server.MerchantServer.ok;
import static server.MerchantServer.now;
import static server.MerchantServer.state;

public class Carriers {
    static void register(MerchantServer s) {
        s.store.table("goodsSources").addAll(s.store.table("carrierSources"));

        s.on("/waybillreceive/getList", call -> {
            Map<String, Object> g = source(s, call);
            List<Map<String, Object>> drivers = new ArrayList<>();
            int confirmed = 0;
            for (Map<String, Object> o : rows(s, "waybillReceives", "sourceId", g.get("sourceId"))) {
                if ("1".equals(o.get("state"))) confirmed++;
                if (!"0".equals(o.get("state"))) continue;
                Map<String, Object> ship = ship(s, o.get("shipId"));
                Map<String, Object> owner = owner(s, o.get("driverId"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("waybillReceiveId", o.get("waybillReceiveId"));
                d.put("driverId", o.get("driverId"));
                d.put("distributeDriverId", "0");
                d.put("shipId", o.get("shipId"));
                d.put("shipName", ship.get("shipName"));
                d.put("carNo", ship.get("shipName"));
                d.put("name", owner.get("name"));
                d.put("phone", owner.get("mobile"));
                d.put("image_url", owner.get("headUrl"));
                d.put("roleNum", owner.get("roleNum"));
                d.put("captainName", owner.get("captainName"));
                drivers.add(d);
            }
            Map<String, Object> data = state("1", "");
            data.put("total", drivers.size());
            data.put("receiveCount", confirmed);
            data.put("drivers", drivers);
            return echo(call, data);
        });
        // Confirms the checked offers, each becoming a waybill to load (see Waybills); the source
        // leaves "carriers to confirm" once none is left.
        s.on("/waybillreceive/updateWaybillReceive", call -> {
            Map<String, Object> g = source(s, call);
            List<String> ids = Arrays.asList(call.param("waybillReceiveIds").split(","));
            int done = 0;
            for (Map<String, Object> o : rows(s, "waybillReceives", "sourceId", g.get("sourceId"))) {
                if (ids.contains(String.valueOf(o.get("waybillReceiveId"))) && "0".equals(o.get("state"))) {
                    o.put("state", "1");
                    o.put("confirmTime", now());
                    Map<String, Object> w = waybill(s, call, g, o);
                    Waybills.add(s, "waybills", w);
                    Waybills.log(s, w, "2");
                    done++;
                }
            }
            if (done == 0) return ok(state("0", "请先选择船东"));
            if (pending(s, g) == 0 && "2".equals(g.get("sourceState"))) g.put("sourceState", "1");
            return ok(state("1", "已确认" + done + "位船东"));
        });
        s.on("/ship/getDriverOrShipInfoDetail", call -> ok(info(s, call)));

        s.on("/goodsource/getLinkDriverList", call -> {
            List<Map<String, Object>> ships = new ArrayList<>();
            for (Map<String, Object> l : mine(s, call, "linkDrivers")) {
                Map<String, Object> ship = shipRow(s, l.get("shipId"));
                String key = call.param("keyWord");
                if (key.isEmpty() || String.valueOf(ship.get("shipName")).contains(key)
                        || String.valueOf(ship.get("driverName")).contains(key)) ships.add(ship);
            }
            return echo(call, shipData(page(call, ships), ships.size()));
        });
        s.on("/goodsource/deleletLinkDriver", call -> {
            boolean removed;
            synchronized (s.store) {
                removed = s.store.table("linkDrivers").removeIf(l -> call.param("driverId").equals(l.get("driverId"))
                        && String.valueOf(call.user.get("merchantId")).equals(l.get("merchantId")));
            }
            return ok(removed ? state("1", "删除成功") : state("0", "该船东未关联"));
        });
        // Assigns a linked owner to a monthly source; assigning one already assigned asks first.
        s.on("/goodsource/choseDriver", call -> {
            Map<String, Object> g = source(s, call);
            Map<String, Object> link = null;
            for (Map<String, Object> l : mine(s, call, "linkDrivers")) {
                if (call.param("driverId").equals(l.get("driverId"))) link = l;
            }
            if (link == null) return ok(state("0", "请先选择船东"));
            for (Map<String, Object> a : rows(s, "sourceAppoints", "sourceId", g.get("sourceId"))) {
                if (link.get("driverId").equals(a.get("driverId")) && "1".equals(a.get("state")) && !"1".equals(call.param("isResume"))) {
                    Map<String, Object> ask = state("1", "该船东已指派此货源，确定再次指派吗？");
                    ask.put("isResume", "1");
                    return ok(ask);
                }
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", String.valueOf(Goods.nextId(s, "sourceAppoints", "id")));
            a.put("sourceId", g.get("sourceId"));
            a.put("driverId", link.get("driverId"));
            a.put("shipId", link.get("shipId"));
            a.put("state", "1");
            a.put("createTime", now());
            s.store.table("sourceAppoints").add(a);
            Map<String, Object> done = state("1", "指派成功");
            done.put("isResume", "0");
            return ok(done);
        });
        s.on("/goodsource/getSourceAppointRecord", call -> {
            Map<String, Object> g = source(s, call);
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> a : rows(s, "sourceAppoints", "sourceId", g.get("sourceId"))) {
                Map<String, Object> r = appointRow(s, a);
                String key = call.param("keyWord");
                if (key.isEmpty() || String.valueOf(r.get("shipName")).contains(key) || String.valueOf(r.get("receiveName")).contains(key)
                        || String.valueOf(r.get("captainName")).contains(key)) records.add(r);
            }
            String field = call.param("stateSort").isEmpty() ? "createTime" : "state";
            String order = call.param("stateSort").isEmpty() ? call.param("timeSort") : call.param("stateSort");
            Comparator<Map<String, Object>> by = Comparator.comparing(r -> String.valueOf(r.get(field)));
            records.sort("2".equals(order) ? by.reversed() : by);
            Map<String, Object> data = state("1", "");
            data.put("total", records.size());
            data.put("sourceAppointRecord", page(call, records));
            return echo(call, data);
        });
        s.on("/goodsource/cancelChoseDriver", call -> {
            Map<String, Object> a = s.store.find("sourceAppoints", "id", call.param("receiveId"));
            Map<String, Object> g = a == null ? null : s.store.find("goodsSources", "sourceId", a.get("sourceId"));
            if (g == null || !String.valueOf(call.user.get("merchantId")).equals(g.get("merchantId")) || !"1".equals(a.get("state"))) {
                return ok(state("0", "该指派不能取消"));
            }
            a.put("state", "3");
            return ok(state("1", "已取消派单"));
        });

        s.on("/ship/getShipListByOneClick", call -> {
            List<Map<String, Object>> ships = matched(s, List.of(source(s, call)));
            return ok(shipData(page(call, ships), ships.size()));
        });
        s.on("/ship/getShipListAfterPush", call -> {
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> g : mine(s, call, "goodsSources")) {
                if (!"0".equals(g.get("sourceState"))) open.add(g);
            }
            List<Map<String, Object>> ships = matched(s, open);
            return ok(shipData(ships, ships.size()));
        });

        s.on("/sgmRecMerGoodsShip/getSgmRecMerGoodsShipList", call -> recommended(s, call, source(s, call, "merSourceId")));
        s.on("/sgmRecMerShip/getSgmRecMerShipList", call -> recommended(s, call, null));
        // id: a recommendation, "S<sourceId>_<shipId>" for a source or the shipId for the merchant;
        // RecmShipToAcceptAct sends it as orderId with the goods offered.
        s.on("/sgmSeekShipApply/inviteTakeOrder", call -> {
            String id = call.param("id").isEmpty() ? call.param("orderId") : call.param("id");
            String sourceId = id.startsWith("S") && id.contains("_") ? id.substring(1, id.indexOf('_')) : null;
            Map<String, Object> ship = s.store.find("carrierShips", "shipId", id.substring(id.indexOf('_') + 1));
            if (ship == null || sourceId != null && !owns(s, call, sourceId)) return ok(state("0", "推荐船舶不存在"));
            Map<String, Object> inv = new LinkedHashMap<>();
            inv.putAll(call.params);
            inv.put("id", id);
            inv.put("shipId", ship.get("shipId"));
            inv.put("merchantId", call.user.get("merchantId"));
            if (sourceId != null) inv.put("sourceId", sourceId);
            inv.put("inviteTime", now());
            s.store.table("shipInvitations").add(inv);
            return ok(state("1", "已邀请" + ship.get("shipName") + "接单"));
        });
        s.on("/ship/getShipFootmarkList", call -> {
            List<Map<String, Object>> list = new ArrayList<>(rows(s, "shipVoyages", "shipId", call.param("shipId")));
            list.sort(Comparator.comparing((Map<String, Object> v) -> String.valueOf(v.get("loadTime"))).reversed());
            Map<String, Object> data = state("1", "");
            data.put("total", list.size());
            data.put("list", page(call, list));
            return ok(data);
        });
    }

    /** The waybill of a confirmed offer, under OrderDetail's names as Waybills keeps them. */
    static Map<String, Object> waybill(MerchantServer s, MerchantServer.Call call, Map<String, Object> g, Map<String, Object> o) {
        Map<String, Object> ship = ship(s, o.get("shipId"));
        Map<String, Object> owner = owner(s, o.get("driverId"));
        Map<String, Object> load = s.store.find("addresses", "addressId", g.get("loadId"));
        Map<String, Object> unload = s.store.find("addresses", "addressId", g.get("unloadId"));
        Map<String, Object> w = new LinkedHashMap<>();
        for (String k : new String[]{"sourceId", "sourceType", "unit", "freightType", "isTon", "isMonthly", "isPreparePay", "price",
                "freight", "toleranceDays", "sourceModel", "hasRule", "remark", "merchantId"}) {
            w.put(k, g.get(k));
        }
        int id = Goods.nextId(s, "waybills", "orderId");
        w.put("orderId", String.valueOf(id));
        w.put("orderNo", "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        w.put("code", w.get("orderNo"));
        w.put("orderState", "1");
        w.put("merchantName", call.user.get("merchantName"));
        w.put("creator", call.user.get("userId"));
        w.put("amount", g.get("size"));
        w.put("waybillSize", g.get("size"));
        w.put("loadingDate", g.get("loadDate"));
        w.put("dangerous", g.get("isDanger"));
        w.put("shipId", ship.get("shipId"));
        w.put("shipName", ship.get("shipName"));
        w.put("shipType", ship.get("shipTypeName"));
        w.put("mmsi", ship.get("mmsi"));
        w.put("driverId", owner.get("driverId"));
        w.put("driverName", owner.get("name"));
        w.put("driverPhone", owner.get("mobile"));
        w.put("driverHeadUrl", owner.get("headUrl"));
        w.put("roleNum", owner.get("roleNum"));
        w.put("startCity", load == null ? "" : "" + load.get("province") + load.get("city"));
        w.put("endCity", unload == null ? "" : "" + unload.get("province") + unload.get("city"));
        w.put("startLoc", load == null ? "" : load.get("name"));
        w.put("endLoc", unload == null ? "" : unload.get("name"));
        w.put("loadLatitude", load == null ? "" : String.valueOf(load.get("latitude")));
        w.put("loadLongitude", load == null ? "" : String.valueOf(load.get("longitude")));
        w.put("unloadLatitude", unload == null ? "" : String.valueOf(unload.get("latitude")));
        w.put("unloadLongitude", unload == null ? "" : String.valueOf(unload.get("longitude")));
        w.put("loadContact", load == null ? "" : load.get("contact"));
        w.put("loadPhone", load == null ? "" : load.get("phone"));
        w.put("unloadContact", unload == null ? "" : unload.get("contact"));
        w.put("unloadPhone", unload == null ? "" : unload.get("phone"));
        w.put("unloadAddressId", g.get("unloadId"));
        w.put("createTime", now());
        return w;
    }

    /** Recommended ships (ShipSourceList): for a source, or for the merchant; filtered and sorted as sent. */
    static Object recommended(MerchantServer s, MerchantServer.Call call, Map<String, Object> g) {
        Map<String, Object> load = g == null ? null : s.store.find("addresses", "addressId", g.get("loadId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ship : s.store.table("carrierShips")) {
            Map<String, Object> r = new LinkedHashMap<>();
            String id = g == null ? String.valueOf(ship.get("shipId")) : "S" + g.get("sourceId") + "_" + ship.get("shipId");
            for (String k : new String[]{"shipId", "shipName", "mmsi", "shipType", "referenceCarryB", "draft", "isRoute",
                    "currentVoyageLoad", "currentVoyageUnload", "adminIsRead", "freeTime", "freeDays"}) {
                r.put(k, ship.get(k));
            }
            r.put("id", id);
            r.put("merchantId", call.user.get("merchantId"));
            r.put("sgmSourceId", g == null ? "" : g.get("sourceId"));
            r.put("shipTypeStr", ship.get("shipTypeName"));
            r.put("shipCurrentPosition", "" + ship.get("locationProvince") + ship.get("locationCity") + ship.get("locationCounty"));
            r.put("shipFootmark", footmark(s, ship));
            Map<String, Object> inv = s.store.find("shipInvitations", "id", id);
            r.put("inviteState", (g == null ? Home.invited(s, String.valueOf(call.user.get("merchantId")), ship.get("shipId")) : inv != null) ? "1" : "0");
            r.put("inviteTime", inv == null ? "" : inv.get("inviteTime"));
            double km = load == null ? -1 : distance(number(load.get("latitude")), number(load.get("longitude")),
                    number(ship.get("lat")), number(ship.get("lon")));
            r.put("distance", km < 0 ? "" : Math.round(km) + "km");
            r.put("km", km);
            r.put("matchDegree", String.valueOf(g == null ? ("0".equals(ship.get("isRoute")) ? 50 : 0) : match(g, ship)));
            if (filtered(s, call, ship, r)) list.add(r);
        }
        String sort = call.param("sort");
        Comparator<Map<String, Object>> by = "1".equals(sort) ? Comparator.comparingDouble(r -> (double) r.get("km"))
                : "2".equals(sort) || "3".equals(sort) ? Comparator.comparingDouble(r -> number(r.get("referenceCarryB")))
                : Comparator.comparingDouble(r -> -number(r.get("matchDegree")));
        list.sort("2".equals(sort) ? by.reversed() : by);
        list.forEach(r -> r.remove("km"));
        Map<String, Object> data = state("1", "");
        data.put("total", list.size());
        data.put("reqSeq", call.param("reqSeq").isEmpty() ? String.valueOf(System.currentTimeMillis()) : call.param("reqSeq"));
        data.put("list", page(call, list));
        return ok(data);
    }

    /** The ShipFilter criteria that were sent; each one given must hold. */
    static boolean filtered(MerchantServer s, MerchantServer.Call call, Map<String, Object> ship, Map<String, Object> r) {
        String county = call.param("locationCounty");
        String footC = call.param("shipFootmarkC");
        boolean footmark = footC.isEmpty();
        for (Map<String, Object> v : rows(s, "shipVoyages", "shipId", ship.get("shipId"))) {
            footmark |= footC.equals(v.get("startPoint")) || footC.equals(v.get("endPoint"));
        }
        return (call.param("shipType").isEmpty() || "0".equals(call.param("shipType")) || call.param("shipType").equals(ship.get("shipType")))
                && (call.param("locationCity").isEmpty() || call.param("locationCity").equals(ship.get("locationCity")))
                && (county.isEmpty() || "全部".equals(county) || county.equals(ship.get("locationCounty")))
                && footmark
                && (call.param("referenceCarrybStar").isEmpty() || number(ship.get("referenceCarryB")) >= number(call.param("referenceCarrybStar")))
                && (call.param("referenceCarrybEnd").isEmpty() || number(ship.get("referenceCarryB")) <= number(call.param("referenceCarrybEnd")))
                && (call.param("inviteState").isEmpty() || call.param("inviteState").equals(r.get("inviteState")));
    }

    /** How well a ship fits a source: type, tonnage range and being free, out of 100. */
    static int match(Map<String, Object> g, Map<String, Object> ship) {
        List<String> types = Arrays.asList(String.valueOf(g.get("shipType")).split(","));
        double dead = number(ship.get("deadWeight"));
        return (types.contains("0") || types.contains(String.valueOf(ship.get("shipType"))) ? 40 : 0)
                + (dead >= number(g.get("deadWeightStart")) && (number(g.get("deadWeightEnd")) == 0 || dead <= number(g.get("deadWeightEnd"))) ? 40 : 0)
                + ("0".equals(ship.get("isRoute")) ? 20 : 0);
    }

    /** Ships that fully fit one of the sources (FindShipListAct), as Ship rows. */
    static List<Map<String, Object>> matched(MerchantServer s, List<Map<String, Object>> sources) {
        List<Map<String, Object>> ships = new ArrayList<>();
        for (Map<String, Object> ship : s.store.table("carrierShips")) {
            for (Map<String, Object> g : sources) {
                if (match(g, ship) == 100) {
                    ships.add(shipRow(s, ship.get("shipId")));
                    break;
                }
            }
        }
        return ships;
    }

    /** A ship with its owner (Ship). */
    static Map<String, Object> shipRow(MerchantServer s, Object shipId) {
        Map<String, Object> ship = ship(s, shipId);
        Map<String, Object> owner = owner(s, ship.get("driverId"));
        Map<String, Object> r = new LinkedHashMap<>(ship);
        r.put("driverName", owner.get("name"));
        r.put("driverRoleNum", owner.get("roleNum"));
        r.put("captainName", owner.get("captainName"));
        r.put("mobile", owner.get("mobile"));
        r.put("driMobile", owner.get("mobile"));
        return r;
    }

    /** An assignment of a monthly source (SourceAppointRecord). */
    static Map<String, Object> appointRow(MerchantServer s, Map<String, Object> a) {
        Map<String, Object> ship = ship(s, a.get("shipId"));
        Map<String, Object> owner = owner(s, a.get("driverId"));
        String st = String.valueOf(a.get("state"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", a.get("id"));
        r.put("state", st);
        r.put("stateStr", "1".equals(st) ? "派单中" : "2".equals(st) ? "已接单" : "3".equals(st) ? "已取消" : "已拒绝");
        r.put("createTime", a.get("createTime"));
        r.put("shipName", ship.get("shipName"));
        r.put("mmsi", ship.get("mmsi"));
        r.put("shipType", ship.get("shipType"));
        r.put("shipTypeStr", ship.get("shipTypeName"));
        r.put("roleNum", owner.get("roleNum"));
        r.put("roleNumStr", "1".equals(owner.get("roleNum")) ? "船东" : "2".equals(owner.get("roleNum")) ? "船队长" : "船东服务方");
        r.put("captainName", owner.get("captainName"));
        r.put("receiveName", owner.get("name"));
        r.put("receiveMobile", owner.get("mobile"));
        return r;
    }

    /** DriverInfo: the ship asked for (or the owner's ship) with its owner; state "0" when neither exists. */
    static Map<String, Object> info(MerchantServer s, MerchantServer.Call call) {
        Map<String, Object> ship = call.param("shipId").isEmpty() ? null : s.store.find("carrierShips", "shipId", call.param("shipId"));
        if (ship == null && !call.param("driverId").isEmpty()) ship = s.store.find("carrierShips", "driverId", call.param("driverId"));
        if (ship == null) return state("0", "未找到船舶信息");
        Map<String, Object> owner = owner(s, call.param("driverId").isEmpty() ? ship.get("driverId") : call.param("driverId"));
        Map<String, Object> r = new LinkedHashMap<>(ship);
        r.put("freePort", String.valueOf(ship.get("freePort")).replaceAll("^\\d+_", ""));
        r.put("destinationPort", String.valueOf(ship.get("destinationPort")).replaceAll("^\\d+_", ""));
        r.put("name", owner.get("name"));
        r.put("mobile", owner.get("mobile"));
        r.put("headUrl", owner.get("headUrl"));
        r.put("captainName", owner.get("captainName"));
        r.put("completeTotalCount", owner.get("completeTotalCount"));
        r.putAll(state("1", ""));
        return r;
    }

    static Map<String, Object> shipData(List<Map<String, Object>> ships, int total) {
        Map<String, Object> data = state("1", "");
        data.put("total", total);
        data.put("shipList", ships);
        return data;
    }

    /** The last three voyages, newest first: "武汉市-上海市,上海市-南京市". */
    static String footmark(MerchantServer s, Map<String, Object> ship) {
        List<Map<String, Object>> list = new ArrayList<>(rows(s, "shipVoyages", "shipId", ship.get("shipId")));
        list.sort(Comparator.comparing((Map<String, Object> v) -> String.valueOf(v.get("loadTime"))).reversed());
        List<String> legs = new ArrayList<>();
        for (Map<String, Object> v : list.subList(0, Math.min(3, list.size()))) legs.add(v.get("startPoint") + "-" + v.get("endPoint"));
        return String.join(",", legs);
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static int pending(MerchantServer s, Map<String, Object> g) {
        int n = 0;
        for (Map<String, Object> o : rows(s, "waybillReceives", "sourceId", g.get("sourceId"))) if ("0".equals(o.get("state"))) n++;
        return n;
    }

    static Map<String, Object> source(MerchantServer s, MerchantServer.Call call) {
        return source(s, call, "sourceId");
    }

    /** The caller's own goods source named by the parameter; anything else is refused. */
    static Map<String, Object> source(MerchantServer s, MerchantServer.Call call, String param) {
        Map<String, Object> g = s.store.find("goodsSources", "sourceId", call.param(param));
        if (g == null || !owns(s, call, call.param(param))) throw new IllegalArgumentException("货源不存在");
        return g;
    }

    static boolean owns(MerchantServer s, MerchantServer.Call call, String sourceId) {
        Map<String, Object> g = s.store.find("goodsSources", "sourceId", sourceId);
        return g != null && String.valueOf(call.user.get("merchantId")).equals(String.valueOf(g.get("merchantId")));
    }

    static Map<String, Object> ship(MerchantServer s, Object shipId) {
        Map<String, Object> ship = s.store.find("carrierShips", "shipId", shipId);
        return ship == null ? new LinkedHashMap<>() : ship;
    }

    static Map<String, Object> owner(MerchantServer s, Object driverId) {
        Map<String, Object> o = s.store.find("shipOwners", "driverId", driverId);
        return o == null ? new LinkedHashMap<>() : o;
    }

    static List<Map<String, Object>> rows(MerchantServer s, String table, String field, Object value) {
        List<Map<String, Object>> r = new ArrayList<>();
        synchronized (s.store) {
            for (Map<String, Object> row : s.store.table(table)) {
                if (String.valueOf(value).equals(String.valueOf(row.get(field)))) r.add(row);
            }
        }
        return r;
    }

    /** One page (pageNo from 1, pageSize 10 unless sent). */
    static <T> List<T> page(MerchantServer.Call call, List<T> all) {
        int size = call.param("pageSize").isEmpty() ? 10 : Math.max(1, (int) number(call.param("pageSize")));
        int pageNo = call.param("pageNo").isEmpty() ? 1 : Math.max(1, (int) number(call.param("pageNo")));
        return new ArrayList<>(all.subList(Math.min(all.size(), (pageNo - 1) * size), Math.min(all.size(), pageNo * size)));
    }

    static Map<String, Object> echo(MerchantServer.Call call, Object data) {
        Map<String, Object> answer = ok(data);
        answer.put("clientReqId", call.param("clientReqId"));
        return answer;
    }
}
