// Server replacement: the merchant's waybills. A waybill is a record of table "waybills"
// under OrderDetail's field names (orderState "1" to load, "2" in transport, "3" unloaded, "4"
// signed, "5" completed, "6" cancelled, "8" awaiting the company's settlement), owned by merchantId;
// "waybillLogs" hold its state timeline (type "1" to "8"), "waybillModLogs" its changes,
// "waybillPayments" its payments (by wayBillCode), "complaints" the complaints filed. Lists, detail
// and amounts are worked out from the stored record each time they are asked for.
package server;

import java.math.BigDecimal;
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

/**
 * Registers the merchant's waybill routes on the MerchantServer. Handlers reach a waybill through
 * mine, owned or find, which keep only the caller's merchantId rows, newest orderId first, and
 * find throws when none matches. Table reads copy the list under a lock on the store, but the copy
 * holds the same row maps, so cancel, sign-in, prepay, oil, update and settle change the stored
 * waybill in place and append rows to the log, payment, trade or settlement tables. Detail and
 * list entries are rebuilt per request with defaults and derived amounts. settle's batchNo ties
 * its records to getWaybillSettleRecord.
 */
public class Waybills {
    static final String[] STATES = {"", "待装货", "运输中", "已卸货", "已签收", "已完成", "已取消", "已取消", "等待企业结算"};
    /** Fields the screens read without a null check, with the value an unset one stands for. */
    static final String[][] DEFAULTS = {{"isBuyInsurance", "0"}, {"insuranceState", "0"}, {"isMonthly", "0"}, {"isTon", "0"},
            {"freightType", "1"}, {"sourceModel", "1"}, {"merCancelState", "0"}, {"driverCancelState", "0"}, {"sourceType", ""},
            {"oilState", "0"}, {"oilCost", "0"}, {"isPay", "1"}, {"merchantHasComment", "0"}, {"preparePay", "0"},
            {"preparePayTax", "0"}, {"preparePayTaxTotal", "0"}, {"platformFreightPre", "0"}, {"signDispath", "0"},
            {"realPayPremium", "0"}, {"bizBankId", ""}, {"sourceDetail", ""}, {"isSync", "0"}, {"dangerous", "0"}};

    static void register(MerchantServer s) {
        s.on("/order/getList", call -> page(call, list(s, call), "orderList", true));
        s.on("/order/getDetail", call -> {
            Map<String, Object> d = detail(find(s, call));
            // the carrier's role is the stored owner's (CaptainDetailAct shows it)
            d.put("roleNum", Carriers.owner(s, d.get("driverId")).getOrDefault("roleNum", d.get("roleNum")));
            return ok(d);
        });
        s.on("/order/getLogs", call -> {
            Map<String, Object> data = state("1", "");
            List<Map<String, Object>> logs = rows(s, "waybillLogs", find(s, call));
            data.put("logs", logs);
            data.put("total", logs.size());
            return echo(call, ok(data));
        });
        s.on("/waybillmodificationlog/list", call -> echo(call, ok(rows(s, "waybillModLogs", find(s, call)))));
        s.on("/trade/getOrderTradeDetail", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            boolean own = mine(s, call).stream().anyMatch(w -> call.param("waybillCode").equals(w.get("orderNo")));
            for (Map<String, Object> p : copy(s, "waybillPayments")) {
                if (own && call.param("waybillCode").equals(p.get("wayBillCode"))) records.add(p);
            }
            records.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("time"))).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", records);
            data.put("total", records.size());
            return ok(data);
        });
        s.on("/ordercontract/waybillCotractk", call -> {
            Map<String, Object> w = find(s, call);
            // The contract exists once the carrier is confirmed; the handover list once the goods are delivered.
            boolean made = "21".equals(call.param("classify")) ? "5".equals(w.get("orderState")) : !"6".equals(w.get("orderState"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("contractPath", made ? s.baseUrl() + "/ordercontract/" + w.get("orderNo") + "-" + call.param("classify") + ".pdf" : "");
            return ok(data);
        });
        s.on("/order/cancel", call -> {
            Map<String, Object> w = find(s, call);
            boolean ownerCancelled = "6".equals(w.get("orderState")) && "1".equals(w.get("driverCancelState")) && !"1".equals(w.get("merCancelState"));
            if (!"1".equals(w.get("orderState")) && !ownerCancelled) return ok(state("0", "运单当前不可取消"));
            w.put("orderState", "6");
            w.put("merCancelState", "1");
            modLog(s, w, "企业取消运单", "运单" + w.get("orderNo") + "已取消");
            return ok(state("1", "运单已取消"));
        });
        s.on("/order/updateFreight", call -> update(s, call, find(s, call)));
        // Signing in the loading (state "1" to "2") and the unloading ("2" to "3") at the time chosen.
        s.on("/order/signInLoading", call -> signIn(s, find(s, call), "1", "loadTime", call.param("loadDate"), "4"));
        s.on("/order/signInUnloading", call -> signIn(s, find(s, call), "2", "unloadTime", call.param("unloadDate"), "5"));
        s.on("/order/beforePreparePay", call -> ok(prepayQuote(find(s, call), call.param("money"))));
        s.on("/order/preparePay", call -> {
            Map<String, Object> w = find(s, call);
            Map<String, Object> quote = prepayQuote(w, call.param("money"));
            if (!"1".equals(quote.get("state"))) return ok(quote);
            if (!pay(s, call, w, "预付运费", String.valueOf(quote.get("totalPrepayment")))) return ok(state("0", "业务银行" + w.get("bizBankName") + "可用余额不足"));
            w.put("isPreparePay", "1");
            w.put("preparePay", money(dec(w.get("preparePay")).add(dec(quote.get("money")))));
            w.put("preparePayTax", money(dec(w.get("preparePayTax")).add(dec(quote.get("prepayTax")))));
            w.put("preparePayTaxTotal", money(dec(w.get("preparePayTaxTotal")).add(dec(quote.get("totalPrepayment")))));
            return ok(state("1", "预付成功"));
        });
        s.on("/order/addOil", call -> {
            Map<String, Object> w = find(s, call);
            BigDecimal cost = dec(call.param("oilApplyCost"));
            if (cost.signum() <= 0) return ok(state("0", "请输入预付增值费"));
            if (Integer.parseInt(String.valueOf(w.get("orderState"))) > 3) return ok(state("0", "运单当前不可预付增值费"));
            if (cost.compareTo(dec(w.get("freight"))) > 0) return ok(state("0", "预付增值费不能超过运费"));
            if (!pay(s, call, w, "预付增值费", money(cost))) return ok(state("0", "业务银行" + w.get("bizBankName") + "可用余额不足"));
            w.put("oilCost", money(cost));
            w.put("oilApplyCost", money(cost));
            w.put("oilState", "4".equals(call.param("oilState")) ? "4" : "1");
            return ok(state("1", "预付增值费成功"));
        });
        s.on("/order/getToBeOilCostList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : mine(s, call)) {
                if (!"2".equals(w.get("oilState")) || !matches(w, call.param("keyWord"), "orderNo", "shipName", "driverName")) continue;
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("orderId", w.get("orderId"));
                e.put("orderCode", w.get("orderNo"));
                e.put("shipName", w.get("shipName"));
                e.put("driverName", w.get("driverName"));
                e.put("merMame", w.get("merchantName"));
                e.put("oilApplyCost", w.get("oilApplyCost"));
                e.put("oilCost", w.get("oilApplyCost"));
                e.put("oilState", w.get("oilState"));
                e.put("waybillState", w.get("orderState"));
                rows.add(e);
            }
            return page(call, rows, "toBeOilCostList", false);
        });
        s.on("/order/getInsuranceList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : mine(s, call)) {
                if ("1".equals(w.get("isBuyInsurance")) && "2".equals(w.get("insuranceState"))
                        && matches(w, call.param("keyWord"), "orderNo", "shipName", "driverName")) rows.add(w);
            }
            return page(call, rows, "orderList", true);
        });
        s.on("/order/waybillPayCheck", call -> {
            List<Map<String, Object>> checked = new ArrayList<>();
            for (String id : call.param("orderIds").split(",")) {
                Map<String, Object> w = owned(s, call, id);
                if (w == null) continue;
                String error = payError(s, w);
                w.put("isPay", error.isEmpty() ? "1" : "0");
                w.put("waybillPayErrorMessage", error);
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("waybillId", w.get("orderId"));
                vo.put("waybillCode", w.get("orderNo"));
                vo.put("isPay", w.get("isPay"));
                vo.put("errorMsg", error);
                checked.add(vo);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isAll", 1);
            data.put("waybillPayErrorMessageVOs", checked);
            return ok(data);
        });
        s.on("/order/appMonthPay", call -> settle(s, call));
        s.on("/order/getWaybillSettleRecord", call -> {
            Map<String, Object> data = state("1", "");
            List<Map<String, Object>> vos = new ArrayList<>();
            int done = 0;
            for (String id : call.param("orderIds").split(",")) {
                for (Map<String, Object> r : copy(s, "settleRecords")) {
                    if (id.equals(r.get("waybillId")) && call.param("batchNo").equals(r.get("batchNo"))) {
                        vos.add(r);
                        if ("2".equals(r.get("state"))) done++;
                    }
                }
            }
            data.put("sum", vos.size());
            data.put("settlements", done);
            data.put("completes", done);
            data.put("abnormal", vos.size() - done);
            data.put("waybillSettleRecordVOs", vos);
            return echo(call, ok(data));
        });
        s.on("/pubcomplaininfo/savePubComplainInfo", call -> {
            if (call.param("complainType").isEmpty()) return ok(state("0", "请选择投诉类型"));
            if (call.param("description").trim().isEmpty()) return ok(state("0", "请输入投诉内容"));
            Map<String, Object> c = new LinkedHashMap<>();
            for (String k : new String[]{"parentId", "busType", "complainType", "description", "storagePaths"}) c.put(k, call.param(k));
            c.put("userId", call.user.get("userId"));
            c.put("createTime", now());
            add(s, "complaints", c);
            return ok(state("1", "投诉已提交"));
        });
        s.on("/meruser/getUserList", call -> {
            Map<String, Object> data = state("1", "");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> a : copy(s, "accounts")) {
                if (!String.valueOf(call.user.get("merchantId")).equals(a.get("merchantId"))) continue;
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("userId", a.get("userId"));
                u.put("name", a.get("name"));
                users.add(u);
            }
            data.put("userList", users);
            data.put("total", users.size());
            return ok(data);
        });
        if (!s.routes.containsKey("/order/findAllRunningSimpleWaybillInfo")) {
            s.on("/order/findAllRunningSimpleWaybillInfo", call -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> w : sorted(copy(s, "waybills"))) {
                    if (!"2".equals(w.get("orderState"))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("goodsName", w.get("sourceType"));
                    m.put("stateDesc", STATES[2]);
                    m.put("loadingPlace", w.get("startCity"));
                    m.put("landingPlace", w.get("endCity"));
                    m.put("quantity", w.get("waybillSize"));
                    m.put("unit", unitName(w));
                    m.put("shipName", w.get("shipName"));
                    m.put("loadingTime", w.get("loadTime"));
                    m.put("landingTime", w.get("unloadTime"));
                    rows.add(m);
                }
                return page(call, rows, "datas", false);
            });
        }
    }

    static List<Map<String, Object>> mine(MerchantServer s, MerchantServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : sorted(copy(s, "waybills"))) {
            if (String.valueOf(call.user.get("merchantId")).equals(w.get("merchantId"))) rows.add(w);
        }
        return rows;
    }

    static List<Map<String, Object>> copy(MerchantServer s, String table) {
        synchronized (s.store) {
            return new ArrayList<>(s.store.table(table));
        }
    }

    static void add(MerchantServer s, String table, Map<String, Object> row) {
        synchronized (s.store) {
            s.store.table(table).add(row);
        }
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> w) -> Long.parseLong(String.valueOf(w.get("orderId")))).reversed());
        return rows;
    }

    static Map<String, Object> owned(MerchantServer s, MerchantServer.Call call, String orderId) {
        for (Map<String, Object> w : mine(s, call)) {
            if (orderId.equals(w.get("orderId"))) return w;
        }
        return null;
    }

    static Map<String, Object> find(MerchantServer s, MerchantServer.Call call) {
        Map<String, Object> w = owned(s, call, call.param("orderId"));
        if (w == null) throw new IllegalArgumentException("运单不存在");
        return w;
    }

    /** The list flags of the tabs and the search's status: the states each stands for ("0" or none: all). */
    static List<String> states(String flag) {
        switch (flag) {
            case "1": case "2": case "3": return Arrays.asList(flag);
            case "4": return Arrays.asList("4", "5", "6", "7");
            case "5": return Arrays.asList("6");
            case "6": case "7": return Arrays.asList("8");
            default: return null;
        }
    }

    /** The waybills of the flag that match the search's fields, sorted as asked (newest first by default). */
    static List<Map<String, Object>> list(MerchantServer s, MerchantServer.Call call) {
        String flag = call.param("flag");
        List<String> states = states(flag);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : mine(s, call)) {
            if (states != null && !states.contains(w.get("orderState"))) continue;
            if ("5".equals(flag) && (!"1".equals(w.get("driverCancelState")) || "1".equals(w.get("merCancelState")))) continue;
            if (!param(call, "loadId").isEmpty() && !param(call, "loadId").equals(w.get("loadAddressId"))) continue;
            if (!param(call, "unloadId").isEmpty() && !param(call, "unloadId").equals(w.get("unloadAddressId"))) continue;
            if (!param(call, "creator").isEmpty() && !param(call, "creator").equals(w.get("creator"))) continue;
            if (!matches(w, param(call, "code"), "orderNo") || !matches(w, param(call, "driverString"), "driverName")) continue;
            if (!within(w.get("loadingDate"), param(call, "loadingTimeStr"), param(call, "loadingTimeEnd"))) continue;
            if (!within(w.get("payTime"), param(call, "payTimeStart"), param(call, "payTimeEnd"))) continue;
            rows.add(w);
        }
        if (!param(call, "sortSubject").isEmpty()) {
            String field = "1".equals(param(call, "sortSubject")) ? "loadingDate" : "payTime";
            Comparator<Map<String, Object>> by = Comparator.comparing(w -> String.valueOf(w.getOrDefault(field, "")));
            rows.sort("1".equals(param(call, "sortType")) ? by.reversed() : by);
        }
        return rows;
    }

    /** A search field; the search screen sends an unset one as "null". */
    static String param(MerchantServer.Call call, String name) {
        String v = call.param(name);
        return "null".equals(v) ? "" : v.trim();
    }

    static boolean matches(Map<String, Object> w, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String f : fields) {
            if (String.valueOf(w.get(f)).contains(keyword)) return true;
        }
        return false;
    }

    static boolean within(Object value, String from, String to) {
        String day = value == null ? "" : String.valueOf(value);
        day = day.length() > 10 ? day.substring(0, 10) : day;
        if (!from.isEmpty() && (day.isEmpty() || day.compareTo(from) < 0)) return false;
        return to.isEmpty() || (!day.isEmpty() && day.compareTo(to) <= 0);
    }

    /** One page (pageNo, pageSize) of the rows under the list's name with their total; waybills as list items. */
    static Object page(MerchantServer.Call call, List<Map<String, Object>> rows, String name, boolean waybills) {
        int size = Math.max(1, number(call.param("pageSize"), 10));
        int from = Math.max(0, number(call.param("pageNo"), 1) - 1) * size;
        // Later pages name the first waybill of the page before them (orderMaxId): they go on one page
        // after it, so that waybills added at the top meanwhile do not shift them.
        for (int i = 0; i < rows.size(); i++) {
            if (call.param("orderMaxId").equals(rows.get(i).get("orderId"))) from = i + size;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            out.add(waybills ? item(w) : w);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put(name, out);
        return echo(call, ok(data));
    }

    /** Answers carry back the request's clientReqId, by which the lists drop stale answers. */
    static Map<String, Object> echo(MerchantServer.Call call, Map<String, Object> answer) {
        answer.put("clientReqId", call.param(api.AppKeys.clientReqIdKey));
        return answer;
    }

    /** The waybill with its defaults and the amounts worked out from its price, quantity and payments. */
    static Map<String, Object> detail(Map<String, Object> w) {
        Map<String, Object> d = new LinkedHashMap<>(w);
        for (String[] kv : DEFAULTS) d.putIfAbsent(kv[0], kv[1]);
        d.putIfAbsent("code", w.get("orderNo"));
        BigDecimal total = dec(d.get("freight")).add(dec(d.get("signDispath")));
        d.put("totalOrderAmount", money(total));
        BigDecimal due = "5".equals(d.get("orderState")) ? BigDecimal.ZERO
                : (d.get("trueTotalFreightAndDispath") != null ? dec(d.get("trueTotalFreightAndDispath")) : total)
                .subtract(dec(d.get("preparePayTaxTotal"))).subtract(dec(d.get("oilCost")));
        d.put("merFinalPayment", money(due.max(BigDecimal.ZERO)));
        d.put("toPayAmount", money(due.max(BigDecimal.ZERO)));
        return d;
    }

    /** A list entry: the detail with its state's name and its load and unload places. */
    static Map<String, Object> item(Map<String, Object> w) {
        Map<String, Object> d = detail(w);
        String state = String.valueOf(w.get("orderState"));
        d.put("orderState", "6".equals(state) && "1".equals(w.get("driverCancelState")) && !"1".equals(w.get("merCancelState"))
                ? "船东已取消" : "6".equals(state) ? "企业已取消" : STATES[Integer.parseInt(state)]);
        d.put("loadAddress", w.get("startLoc"));
        d.put("unloadAddress", w.get("endLoc"));
        return d;
    }

    static String unitName(Map<String, Object> w) {
        String[] units = {"", "吨", "米", "方", "柜", "件"};
        int u = number(String.valueOf(w.get("unit")), 1);
        return u > 0 && u < units.length ? units[u] : "";
    }

    /** Rows of the table for the waybill, newest first. */
    static List<Map<String, Object>> rows(MerchantServer s, String table, Map<String, Object> w) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : copy(s, table)) {
            if (String.valueOf(w.get("orderId")).equals(r.get("orderId"))) rows.add(r);
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("createTime")))
                .thenComparing(r -> String.valueOf(r.get("type"))).reversed());
        return rows;
    }

    static void modLog(MerchantServer s, Map<String, Object> w, String op, String content) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("orderId", w.get("orderId"));
        log.put("opDesc", op);
        log.put("content", content);
        log.put("createTime", now());
        add(s, "waybillModLogs", log);
    }

    /** The user's balance at the waybill's business bank (table "balances" of the wallet), if it holds one. */
    static Map<String, Object> balance(MerchantServer s, MerchantServer.Call call, Map<String, Object> w) {
        for (Map<String, Object> b : copy(s, "balances")) {
            if (String.valueOf(call.user.get("userId")).equals(b.get("userId")) && String.valueOf(w.get("bizBankId")).equals(b.get("bankId"))) return b;
        }
        return null;
    }

    /** Records the payment with the waybill; paid from that balance (refused when short) it goes into the user's trade records too. */
    static boolean pay(MerchantServer s, MerchantServer.Call call, Map<String, Object> w, String kind, String amount) {
        Map<String, Object> b = balance(s, call, w);
        if (b != null && dec(b.get("availableBalance")).compareTo(dec(amount)) < 0) return false;
        Map<String, Object> p = payment(s, w, kind, amount);
        if (b == null) return true;
        b.put("availableBalance", money(dec(b.get("availableBalance")).subtract(dec(amount))));
        Map<String, Object> r = new LinkedHashMap<>(p);
        r.put("userId", call.user.get("userId"));
        r.put("recordId", p.get("transNo"));
        r.put("type", "10");
        r.put("money", amount);
        r.put("expenseFlow", "-" + amount);
        r.put("tradeFlowCode", "0");
        r.put("tradingFlowPN", "-");
        add(s, "tradeRecords", r);
        return true;
    }

    static Map<String, Object> payment(MerchantServer s, Map<String, Object> w, String kind, String amount) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("wayBillCode", w.get("orderNo"));
        p.put("pcType", kind);
        p.put("expenseFlow", amount);
        p.put("tradeFlowCode", "1");
        p.put("transNo", "T" + System.currentTimeMillis());
        p.put("bizBankName", w.get("bizBankName"));
        p.put("transState", "1");
        p.put("transStateString", "交易成功");
        p.put("time", now());
        p.put("receiptFileName", "");
        p.put("type", "1");
        p.put("unit", "元");
        add(s, "waybillPayments", p);
        return p;
    }

    /**
     * Changes the price (or the whole-ship freight for freightType "2"), the quantity and the unload
     * address (one of the user's addresses) of a waybill not yet unloaded; the freight follows.
     */
    static Object update(MerchantServer s, MerchantServer.Call call, Map<String, Object> w) {
        if (Integer.parseInt(String.valueOf(w.get("orderState"))) > 2) return ok(state("0", "运单当前不可变更"));
        BigDecimal amount = dec(call.param("freightOrPrice"));
        if (amount.signum() <= 0) return ok(state("0", "请输入大于0金额"));
        List<String> changes = new ArrayList<>();
        boolean ship = "2".equals(w.get("freightType"));
        String priceField = ship ? "freight" : "price";
        if (amount.compareTo(dec(w.get(priceField))) != 0) {
            String unit = ship ? "元" : "元/" + unitName(w);
            changes.add((ship ? "运费由" : "运价由") + money(dec(w.get(priceField))) + unit + "改为" + money(amount) + unit);
            w.put(priceField, money(amount));
        }
        if (!call.param("size").isEmpty()) {
            BigDecimal size = dec(call.param("size"));
            if (size.signum() <= 0) return ok(state("0", "请输入大于0数量"));
            if (size.compareTo(dec(w.get("waybillSize"))) != 0) {
                changes.add("数量由" + w.get("waybillSize") + "改为" + size.stripTrailingZeros().toPlainString() + unitName(w));
                w.put("waybillSize", size.stripTrailingZeros().toPlainString());
            }
        }
        if (!ship) w.put("freight", money(dec(w.get("price")).multiply(dec(w.get("waybillSize")))));
        String unloadId = call.param("newUnloadId");
        if (!unloadId.isEmpty() && !"0".equals(unloadId)) {
            Map<String, Object> a = s.store.find("addresses", "addressId", unloadId);
            if (a == null || !String.valueOf(call.user.get("userId")).equals(String.valueOf(a.get("userId")))) return ok(state("0", "卸货地址不存在"));
            changes.add("卸货地址由" + w.get("endLoc") + "改为" + a.get("name"));
            w.put("endLoc", a.get("name"));
            w.put("newUnloadAddress", a.get("address"));
            w.put("unloadAddressId", unloadId);
            w.put("unloadContact", a.get("contact"));
            w.put("unloadPhone", a.get("phone"));
            w.put("unloadLatitude", String.valueOf(a.get("latitude")));
            w.put("unloadLongitude", String.valueOf(a.get("longitude")));
            w.put("isChangeUnload", "1");
        }
        if (changes.isEmpty()) return ok(state("0", "运单信息未变更"));
        modLog(s, w, "企业变更运单", String.join("；", changes));
        return ok(state("1", "运单信息已变更"));
    }

    static Object signIn(MerchantServer s, Map<String, Object> w, String from, String field, String time, String logType) {
        if (!from.equals(w.get("orderState"))) return ok(state("0", "运单当前不可签到"));
        if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) return ok(state("0", "请选择签到时间"));
        w.put(field, time + ":00");
        w.put("orderState", String.valueOf(Integer.parseInt(from) + 1));
        log(s, w, logType).put("createTime", time + ":00");
        return ok(state("1", "签到成功"));
    }

    /** Prepaying freight: the amount asked, the tax collected on it (3% for a service company's waybill), their sum. */
    static Map<String, Object> prepayQuote(Map<String, Object> w, String moneyText) {
        BigDecimal amount = dec(moneyText.replace(",", ""));
        if (amount.signum() <= 0) return state("0", "请选择预付船东金额");
        if (Integer.parseInt(String.valueOf(w.get("orderState"))) > 3) return state("0", "运单当前不可预付");
        if (dec(w.get("preparePay")).add(amount).compareTo(dec(w.get("freight"))) > 0) return state("0", "预付金额不能超过运费");
        BigDecimal tax = "3".equals(w.get("sourceModel")) ? amount.multiply(new BigDecimal("0.03")) : BigDecimal.ZERO;
        Map<String, Object> quote = state("1", "");
        quote.put("money", money(amount));
        quote.put("prepayTax", money(tax));
        quote.put("totalPrepayment", money(amount.add(tax)));
        return quote;
    }

    /** Why a waybill awaiting settlement can't be paid now ("" when it can). */
    static String payError(MerchantServer s, Map<String, Object> w) {
        if (!"8".equals(w.get("orderState"))) return "运单不在待结算状态";
        if (String.valueOf(w.get("bizBankId")).isEmpty()) return "运单未关联业务银行";
        return "";
    }

    /** Settles the chosen waybills in one batch: each payable one is paid and completed, the others fail with their reason. */
    static Object settle(MerchantServer s, MerchantServer.Call call) {
        if (call.param("orderIds").isEmpty()) return ok(state("0", "请先选择结算的运单"));
        String batch = "B" + System.currentTimeMillis();
        for (String id : call.param("orderIds").split(",")) {
            Map<String, Object> w = owned(s, call, id);
            if (w == null) continue;
            String error = payError(s, w);
            if (error.isEmpty() && !pay(s, call, w, "结算运费", String.valueOf(detail(w).get("toPayAmount")))) error = "业务银行" + w.get("bizBankName") + "可用余额不足";
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("batchNo", batch);
            r.put("waybillId", id);
            r.put("state", error.isEmpty() ? "2" : "3");
            r.put("errorMsg", error);
            if (error.isEmpty()) {
                w.put("orderState", "5");
                w.put("payTime", now());
                w.put("isPay", "1");
                log(s, w, "7");
                log(s, w, "8");
            }
            add(s, "settleRecords", r);
        }
        Map<String, Object> data = state("1", "结算已提交");
        data.put("batchNo", batch);
        return ok(data);
    }

    static Map<String, Object> log(MerchantServer s, Map<String, Object> w, String type) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("orderId", w.get("orderId"));
        log.put("type", type);
        log.put("createTime", now());
        log.put("driverName", w.get("driverName"));
        log.put("mobile", w.get("driverPhone"));
        log.put("merchantName", w.get("merchantName"));
        log.put("loadAddress", w.get("startLoc"));
        log.put("unloadAddress", w.get("endLoc"));
        add(s, "waybillLogs", log);
        return log;
    }

    static BigDecimal dec(Object v) {
        try {
            return new BigDecimal(String.valueOf(v).trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static int number(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
