// Server replacement: goods sources: publish, list, edit, cancel, search.
// A goods source is a record of table "goodsSources": the fields the app sent when publishing
// (GoodsIssueCommitAct's params) plus sourceId, sourceCode, merchantId, creator, createTime and
// sourceState ("1" open, "2" carriers to confirm, "0" closed). Lists, detail and copy are built
// from it and from the load/unload records of table "addresses" (the user's, see Settings) each time
// they are asked for.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.MerchantServer.fail;
import static server.MerchantServer.ok;
import static server.MerchantServer.now;
import static server.MerchantServer.state;

public class Goods {
    static final String[] UNITS = {"", "吨", "米", "方", "柜", "件"};

    static void register(MerchantServer s) {
        s.on("/sourceType/getSourceTypeList", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", s.store.table("sourceTypes").size());
            data.put("list", s.store.table("sourceTypes"));
            return ok(data);
        });
        s.on("/goodsource/getGoodsTypeLabelInfos", call -> {
            List<Map<String, Object>> labels = mine(s, call, "goodsTypeLabels");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", labels.size());
            data.put("labelList", labels);
            return ok(data);
        });
        s.on("/goodsource/addGoodsTypeLabelInfo", call -> {
            if (call.param("labelContent").trim().isEmpty()) return fail("fail", "请输入常用标签");
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("id", String.valueOf(nextId(s, "goodsTypeLabels", "id")));
            label.put("labelContent", call.param("labelContent").trim());
            label.put("merchantId", call.user.get("merchantId"));
            label.put("creator", call.user.get("name"));
            label.put("createTime", now());
            s.store.table("goodsTypeLabels").add(label);
            return answer("添加成功");
        });
        s.on("/goodsource/deleteGoodsTypeLabelInfo", call -> {
            boolean removed = s.store.table("goodsTypeLabels").removeIf(l -> call.param("labelId").equals(l.get("id"))
                    && String.valueOf(call.user.get("merchantId")).equals(l.get("merchantId")));
            return removed ? answer("删除成功") : fail("fail", "标签不存在");
        });
        s.on("/meruser/getMerchantCarrierAndServiceInfo", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("merchantCarrierInfo", companies(s, call, "1"));
            data.put("merchantServiceInfo", companies(s, call, "2"));
            return ok(data);
        });
        s.on("/goodsource/verifySourceFreight", call -> {
            double freight = number(call.param("freight"));
            Map<String, Object> data = new LinkedHashMap<>();
            // A per-ship freight above the merchant's usual ceiling asks before going on.
            boolean usual = freight > 0 && freight <= 1000000;
            data.put("state", usual ? "1" : "0");
            data.put("info", usual ? "" : "运费" + call.param("freight") + "元超出常规范围，是否继续发布？");
            return ok(data);
        });
        s.on("/goodsource/merGoodSource", call -> publish(s, call));
        s.on("/goodsource/getSourceListByMerchant", call -> list(s, call, false));
        s.on("/goodsource/getSourceListForDriverSure", call -> list(s, call, true));
        s.on("/goodsource/getSourceByMerchant", call -> ok(detail(s, source(s, call))));
        s.on("/goodsource/getGoodSourceCopy", call -> ok(copy(s, source(s, call))));
        s.on("/goodsource/updateMerGoodSource", call -> update(s, call));
        s.on("/goodsource/changeCloseState", call -> {
            Map<String, Object> g = source(s, call);
            boolean close = "1".equals(call.param("isClose"));
            g.put("sourceState", close ? "0" : "1");
            return ok(state("1", close ? "货源已关闭" : "货源已打开"));
        });
        s.on("/goodsource/deleteGoodSource", call -> {
            Map<String, Object> g = source(s, call);
            s.store.table("goodsSources").remove(g);
            return ok(state("1", "货源已删除"));
        });
    }

    static Object publish(MerchantServer s, MerchantServer.Call call) {
        Map<String, Object> load = address(s, call, call.param("loadId"));
        Map<String, Object> unload = address(s, call, call.param("unloadId"));
        String refused = load == null ? "请选择始发地" : unload == null ? "请选择目的地"
                : call.param("sourceType").isEmpty() ? "请选择货物名称"
                : number(call.param("size")) <= 0 ? "请先填写货物数量"
                : number(call.param("price")) <= 0 ? "请选择运价"
                : call.param("shipName").isEmpty() && call.param("shipTypeString").isEmpty() ? "请选择船舶类型"
                : call.param("loadDate").isEmpty() ? "请选择装货日期"
                : number(call.param("deadWeightStart")) <= 0 || number(call.param("deadWeightStart")) > number(call.param("deadWeightEnd")) ? "请填写合理的所需船舶吨位范围"
                : null;
        if (refused != null) return ok(state("0", refused));
        Map<String, Object> g = new LinkedHashMap<>(call.params);
        int id = nextId(s, "goodsSources", "sourceId");
        g.put("sourceId", String.valueOf(id));
        g.put("sourceCode", "HY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        g.put("merchantId", call.user.get("merchantId"));
        g.put("creator", call.user.get("name"));
        g.put("createTime", now());
        g.put("sourceState", "1");
        g.put("surplusSize", call.param("size"));
        s.store.table("goodsSources").add(g);
        Map<String, Object> data = state("1", "发布成功");
        data.put("sourceId", g.get("sourceId"));
        return ok(data);
    }

    static Object update(MerchantServer s, MerchantServer.Call call) {
        Map<String, Object> g = source(s, call);
        if ("0".equals(g.get("sourceState"))) return ok(state("0", "货源已关闭，不能修改"));
        if (number(call.param("size")) <= 0) return ok(state("0", "货物数量应大于0"));
        if (number(call.param("price")) <= 0) return ok(state("0", "运价不能为0"));
        // For a batch source the edited quantity is what remains; the published total grows with it.
        if ("1".equals(g.get("isTon"))) {
            double shipped = number(g.get("size")) - number(g.get("surplusSize"));
            g.put("size", plain(shipped + number(call.param("size"))));
            g.put("surplusSize", call.param("size"));
        } else {
            g.put("size", call.param("size"));
            g.put("surplusSize", call.param("size"));
        }
        for (String k : new String[]{"unit", "price", "freightType", "phoneContact", "carrierId", "isPush"}) {
            if (call.params.containsKey(k)) g.put(k, call.param(k));
        }
        g.put("freight", "2".equals(g.get("freightType")) ? g.get("price")
                : plain(number(g.get("size")) * number(g.get("price"))));
        return ok(state("1", "修改成功"));
    }

    /** The merchant's sources, newest first, filtered by what the list screens send, one page. */
    static Object list(MerchantServer s, MerchantServer.Call call, boolean toConfirm) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : mine(s, call, "goodsSources")) {
            String state = String.valueOf(g.get("sourceState"));
            // flag "5" (goods tab, carriers to confirm) leaves closed sources out.
            if ("5".equals(call.param("flag")) && "0".equals(state)) continue;
            if (toConfirm && !"2".equals(state)) continue;
            if (!call.param("isMonthly").isEmpty() && !call.param("isMonthly").equals(g.get("isMonthly"))) continue;
            if (!matches(call, g)) continue;
            found.add(0, g);
        }
        int size = Math.max(1, (int) number(call.param("pageSize").isEmpty() ? "10" : call.param("pageSize")));
        int page = Math.max(1, (int) number(call.param("pageNo").isEmpty() ? "1" : call.param("pageNo")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) items.add(item(s, found.get(i)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", found.size());
        data.put("sourceList", items);
        Map<String, Object> answer = ok(data);
        answer.put("clientReqId", call.param("clientReqId"));
        return answer;
    }

    /** SearchGoodResultAct's criteria; each one given must hold. */
    static boolean matches(MerchantServer.Call call, Map<String, Object> g) {
        String created = String.valueOf(g.get("createTime"));
        if (created.length() > 10) created = created.substring(0, 10);
        String loadDate = String.valueOf(g.get("loadDate"));
        return (call.param("loadId").isEmpty() || call.param("loadId").equals(g.get("loadId")))
                && (call.param("unloadId").isEmpty() || call.param("unloadId").equals(g.get("unloadId")))
                && (call.param("shipType").isEmpty() || "0".equals(call.param("shipType"))
                    || Arrays.asList(String.valueOf(g.get("shipType")).split(",")).contains(call.param("shipType")))
                && (call.param("sourceType").isEmpty() || call.param("sourceType").equals(g.get("sourceType")))
                && (call.param("loadDateStart").isEmpty() || loadDate.compareTo(call.param("loadDateStart")) >= 0)
                && (call.param("loadDateEnd").isEmpty() || loadDate.compareTo(call.param("loadDateEnd")) <= 0)
                && (call.param("createTimeStart").isEmpty() || created.compareTo(call.param("createTimeStart")) >= 0)
                && (call.param("createTimeEnd").isEmpty() || created.compareTo(call.param("createTimeEnd")) <= 0)
                && (call.param("createName").isEmpty() || String.valueOf(g.get("creator")).contains(call.param("createName")));
    }

    /** A list row (GoodSource). */
    static Map<String, Object> item(MerchantServer s, Map<String, Object> g) {
        Map<String, Object> load = s.store.find("addresses", "addressId", g.get("loadId"));
        Map<String, Object> unload = s.store.find("addresses", "addressId", g.get("unloadId"));
        String unit = unitName(g.get("unit"));
        String state = String.valueOf(g.get("sourceState"));
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"sourceId", "sourceCode", "isTon", "isMonthly", "isPush", "isPreparePay", "phoneContact",
                "freight", "freightType", "price", "remark", "toleranceDays", "deadWeightStart", "deadWeightEnd", "creator",
                "createTime", "loadDraft", "unloadDraft", "sourceDetail", "size", "tolerate", "toleratePrice", "toleratePercentage", "round"}) {
            r.put(k, g.get(k));
        }
        r.put("sourceName", g.get("sourceType"));
        r.put("unit", unit);
        r.put("amount", g.get("size") + unit);
        r.put("surplusAmout", g.get("surplusSize") + unit);
        r.put("shipType", shipText(g));
        r.put("carType", shipText(g));
        r.put("loadingDate", g.get("loadDate"));
        r.put("dangerous", g.get("isDanger"));
        r.put("startCity", load == null ? "" : load.get("city"));
        r.put("startCounty", load == null ? "" : load.get("county"));
        r.put("endCity", unload == null ? "" : unload.get("city"));
        r.put("endCounty", unload == null ? "" : unload.get("county"));
        r.put("loadAddress", full(load));
        r.put("unloadAddress", full(unload));
        r.put("loadContact", load == null ? "" : load.get("contact"));
        r.put("loadPhone", load == null ? "" : load.get("phone"));
        r.put("unloadContact", unload == null ? "" : unload.get("contact"));
        r.put("unloadPhone", unload == null ? "" : unload.get("phone"));
        r.put("publicState", "1".equals(g.get("isPublic")) ? "公开" : "非公开");
        r.put("openState", "0".equals(state) ? "0" : "1");
        r.put("closeState", "0".equals(state) ? "1" : "0");
        r.put("isClose", "0".equals(state) ? "1" : "0");
        r.put("stateInfo", "0".equals(state) ? "已关闭" : "2".equals(state) ? "待确认船东" : "等待船东接货");
        return r;
    }

    /** GoodsDetailAct's record (GoodSourceDetail). */
    static Map<String, Object> detail(MerchantServer s, Map<String, Object> g) {
        Map<String, Object> load = s.store.find("addresses", "addressId", g.get("loadId"));
        Map<String, Object> unload = s.store.find("addresses", "addressId", g.get("unloadId"));
        Map<String, Object> r = item(s, g);
        for (String k : new String[]{"carrierId", "sourceModel", "hasRule", "hasServer", "isPublic", "surplusSize", "sourceState"}) {
            r.put(k, g.get(k));
        }
        r.put("unit", g.get("unit"));
        Map<String, Object> company = s.store.find("carrierCompanies", "carrierId", g.get("carrierId"));
        r.put("carrierCompnayName", company == null ? "" : company.get("carrierCompnayName"));
        r.put("startLoc", full(load));
        r.put("endLoc", full(unload));
        r.put("loadCy", load == null ? "" : load.get("city"));
        r.put("unloadCy", unload == null ? "" : unload.get("city"));
        r.put("loadAddressShort", load == null ? "" : load.get("name"));
        r.put("unloadAddressShort", unload == null ? "" : unload.get("name"));
        r.put("loadLatitude", load == null ? "" : String.valueOf(load.get("latitude")));
        r.put("loadLongitude", load == null ? "" : String.valueOf(load.get("longitude")));
        r.put("unloadLatitude", unload == null ? "" : String.valueOf(unload.get("latitude")));
        r.put("unloadLongitude", unload == null ? "" : String.valueOf(unload.get("longitude")));
        r.put("autoUpdate", g.get("isAutoUpdateGood"));
        r.put("state", "1");
        return r;
    }

    /** What ChooseCopyGoodsListAct hands back to GoodsIssueAct (GoodSourceCopy). */
    static Map<String, Object> copy(MerchantServer s, Map<String, Object> g) {
        Map<String, Object> r = new LinkedHashMap<>(g);
        Map<String, Object> load = s.store.find("addresses", "addressId", g.get("loadId"));
        Map<String, Object> unload = s.store.find("addresses", "addressId", g.get("unloadId"));
        r.put("id", g.get("sourceId"));
        r.put("loadContact", load == null ? "" : load.get("contact"));
        r.put("loadPhone", load == null ? "" : load.get("phone"));
        r.put("loadDetail", full(load));
        r.put("unloadContact", unload == null ? "" : unload.get("contact"));
        r.put("unloadPhone", unload == null ? "" : unload.get("phone"));
        r.put("unloadDetail", full(unload));
        r.put("shipTypeC", g.get("shipName"));
        r.put("state", "1");
        return r;
    }

    static List<Map<String, Object>> companies(MerchantServer s, MerchantServer.Call call, String type) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> c : mine(s, call, "carrierCompanies")) {
            if (type.equals(String.valueOf(c.get("type")))) r.add(c);
        }
        return r;
    }

    /** The caller's own source named by sourceId; anything else is refused. */
    static Map<String, Object> source(MerchantServer s, MerchantServer.Call call) {
        Map<String, Object> g = s.store.find("goodsSources", "sourceId", call.param("sourceId"));
        if (g == null || !String.valueOf(call.user.get("merchantId")).equals(String.valueOf(g.get("merchantId")))) {
            throw new IllegalArgumentException("货源不存在");
        }
        return g;
    }

    static Map<String, Object> address(MerchantServer s, MerchantServer.Call call, String id) {
        Map<String, Object> a = s.store.find("addresses", "addressId", id);
        return a != null && String.valueOf(call.user.get("userId")).equals(String.valueOf(a.get("userId"))) ? a : null;
    }

    static List<Map<String, Object>> mine(MerchantServer s, MerchantServer.Call call, String table) {
        List<Map<String, Object>> r = new ArrayList<>();
        synchronized (s.store) {
            for (Map<String, Object> row : s.store.table(table)) {
                if (String.valueOf(call.user.get("merchantId")).equals(String.valueOf(row.get("merchantId")))) r.add(row);
            }
        }
        return r;
    }

    static int nextId(MerchantServer s, String table, String field) {
        int max = 0;
        for (Map<String, Object> row : s.store.table(table)) max = Math.max(max, (int) number(row.get(field)));
        return max + 1;
    }

    static String shipText(Map<String, Object> g) {
        String names = String.valueOf(g.getOrDefault("shipName", ""));
        String other = String.valueOf(g.getOrDefault("shipTypeString", ""));
        return names.isEmpty() ? other : other.isEmpty() ? names : names + "," + other;
    }

    static String full(Map<String, Object> a) {
        if (a == null) return "";
        // As Address.getFullAddress: the detail may already start with the region names.
        String detail = String.valueOf(a.get("address")), region = "";
        for (String k : new String[]{"province", "city", "county"}) {
            String part = a.get(k) == null ? "" : String.valueOf(a.get(k));
            if (!part.isEmpty() && detail.startsWith(part)) detail = detail.substring(part.length());
            region += part;
        }
        return region + detail;
    }

    static String unitName(Object code) {
        int i = (int) number(code);
        return i >= 1 && i < UNITS.length ? UNITS[i] : "";
    }

    static Map<String, Object> answer(String message) {
        Map<String, Object> r = ok(null);
        r.put("message", message);
        return r;
    }

    static double number(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String plain(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }
}
