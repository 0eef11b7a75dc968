// Server replacement: my tab, profile, wallet, bank cards, payment password, points, trades.
// Goods and ship trades are stored with their photos, searched, edited, stopped and deleted; uploaded
// files are kept and served back; balances per settlement bank, withdrawals (after the payment
// password or an SMS code), trade records, the bank card, the payment password and the monthly credit
// ("points") are computed from the stored records.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

import static server.MerchantServer.fail;
import static server.MerchantServer.ok;
import static server.MerchantServer.map;
import static server.MerchantServer.money;
import static server.MerchantServer.now;
import static server.MerchantServer.state;

/**
 * Serves the merchant app's upload, avatar, goods and ship trade, wallet, payment-password and
 * SMS-code routes, keeping every record in the server's store tables and computing balances and
 * monthly credit from them. register adds these routes and, when a merchant-info route is already
 * registered, wraps it to add the payment-password state and a QR code address. Trades are saved
 * through saveTrade, which creates a row or updates one of the caller's own, while page and
 * matches show the market only published ("20") rows. Setting the payment password and withdrawing
 * each need a check flag set earlier in the session (a right payment password, ID card or SMS
 * code, whichever that route accepts), and the route removes every flag it accepts as it reads
 * them, so one check serves one call.
 */
public class Wallet {
    static final AtomicLong IDS = new AtomicLong(70000);
    static final String[] GOODS_TYPES = {"供应", "采购"};
    static final String[] UNITS = {"", "元/吨", "元/件", "元/方"};
    static final String[] SHIP_TRADE_TYPES = {"求租", "求购", "出租", "出售"};
    static final String SHIP_TRADE_TYPE = "pub_tradeing_freighter.trade_type.";
    /** Trade states: "20" published (shown in the market), "30" stopped. */
    static final Map<String, String> STATES = Map.of("20", "发布中", "30", "已停止");

    static void register(MerchantServer s) {
        // Uploads and the avatar
        s.open("/image/submitImage", call -> upload(s, call));
        s.on("/meruser/uploadLogoUrl", call -> {
            if (call.param("logoUrl").isEmpty()) return ok(state("0", "请上传头像"));
            call.user.put("headUrl", s.baseUrl() + "/" + call.param("logoUrl"));
            return ok(state("1", "头像已更新"));
        });
        // The merchant info also tells whether a payment password is set, and the company QR code.
        MerchantServer.Route info = s.routes.get("/merchantinfo/getMerchantInfoVO");
        if (info != null) {
            s.on("/merchantinfo/getMerchantInfoVO", call -> {
                Object answer = info.handle(call);
                Object data = answer instanceof Map ? ((Map<?, ?>) answer).get("data") : null;
                if (data instanceof Map) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) data;
                    m.put("payCodeState", call.user.get("payCode") == null ? "0" : "1");
                    m.put("qrCode", s.baseUrl() + "/merchant/" + call.user.get("merchantId"));
                }
                return answer;
            });
        }
        // Goods trades (物资交易) and ship trades (船舶买卖)
        s.on("/tradeingmaterial/findTradeingMaterialPage", call -> page(s, call, "goodsTrades"));
        s.on("/tradeingmaterial/savePushTradeingMaterial", call -> saveGoods(s, call));
        s.on("/tradeingmaterial/getTradeingMaterialDetail", call -> ok(detail(s, s.store.find("goodsTrades", "id", call.param("id")))));
        s.on("/tradeingmaterial/stop", call -> stop(s, call, "goodsTrades"));
        s.on("/tradeingmaterial/del.cf", call -> delete(s, call, "goodsTrades"));
        s.on("/tradeingfreighter/findTradeingFreighterPage", call -> page(s, call, "shipTrades"));
        s.on("/tradeingfreighter/savePushTradeingFreighter", call -> saveShip(s, call));
        s.on("/tradeingfreighter/getTradeingFreighterDetail", call -> ok(detail(s, s.store.find("shipTrades", "id", call.param("id")))));
        s.on("/tradeingfreighter/stop", call -> stop(s, call, "shipTrades"));
        s.on("/tradeingfreighter/del.cf", call -> delete(s, call, "shipTrades"));
        // Wallet: balances per settlement bank, deposit account, bank card, withdrawal, records
        s.on("/merchantinfo/getUserAllBalance", call -> ok(balances(s, call)));
        s.on("/merchantinfo/getDepositedInfo", call -> {
            Map<String, Object> acc = s.store.find("depositAccounts", "bankCode", call.param("bankCode"));
            if (acc == null) return fail("fail", "无此结算银行");
            Map<String, Object> m = new LinkedHashMap<>(acc);
            m.put("remarkFormat", "充值" + call.user.get("merchantId"));
            return ok(m);
        });
        s.on("/meruser/getBankCards", call -> {
            Map<String, Object> card = s.store.find("bankCards", "userId", call.user.get("userId"));
            return ok(card == null ? state("1", "未绑定银行卡") : card);
        });
        s.on("/wallet/putForward", call -> withdraw(s, call));
        s.on("/trade/getList", call -> records(s, call));
        // Payment password and SMS codes
        s.on("/meruser/checkPayCode", call -> {
            if (call.user.get("payCode") == null) return ok(state("0", "请先设置支付密码"));
            if (!call.param("code").equals(call.user.get("payCode"))) return ok(state("0", "支付密码错误"));
            call.user.put("payPasswordChecked", true);
            return ok(state("1", "验证通过"));
        });
        s.on("/meruser/setPayCode", call -> {
            boolean allowed = Boolean.TRUE.equals(call.user.remove("payPasswordChecked"))
                    | Boolean.TRUE.equals(call.user.remove("idCardChecked"))
                    | Boolean.TRUE.equals(call.user.remove("smsChecked_payPasswordSet"));
            if (!allowed) return ok(state("0", "请先验证身份"));
            if (call.param("code").isEmpty()) return ok(state("0", "请输入支付密码"));
            call.user.put("payCode", call.param("code"));
            return ok(state("1", "支付密码设置成功"));
        });
        s.on("/meruser/checkIdCard", call -> {
            Map<String, Object> w = s.store.find("wallets", "userId", call.user.get("userId"));
            if (w == null || !call.param("idCard").equalsIgnoreCase(String.valueOf(w.get("idCard")))) return ok(state("0", "身份证号码与实名信息不符"));
            call.user.put("idCardChecked", true);
            return ok(state("1", "身份验证通过"));
        });
        s.open("/verification/getVerificationCode", call -> sendCode(s, call));
        s.open("/verification/verifyCode", call -> verifyCode(s, call));
        // Monthly credit ("points"): the limit less what the point records charged
        s.on("/merchantinfo/getMonthlyBalance", call -> {
            Map<String, Object> w = s.store.find("wallets", "userId", call.user.get("userId"));
            Map<String, Object> m = state("1", "");
            BigDecimal limit = dec(w == null ? null : w.get("creditLimit"));
            BigDecimal used = BigDecimal.ZERO;
            for (Map<String, Object> r : mine(s, "pointRecords", call)) used = used.add(dec(r.get("money")));
            m.put("creditLimit", money(limit));
            m.put("usedCredit", money(used));
            m.put("availableBalance", money(limit.subtract(used)));
            return ok(m);
        });
    }

    // ----- uploads -----

    static Object upload(MerchantServer s, MerchantServer.Call call) {
        Object[] file = call.files.get("image");
        if (file == null) return fail("fail", "请选择图片");
        String name = String.valueOf(file[0]);
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + name.substring(Math.max(0, name.lastIndexOf('.')));
        byte[] bytes = (byte[]) file[1];
        String type = path.endsWith(".png") ? "image/png" : "image/jpeg";
        synchronized (s) {
            s.openRoutes.put("/" + path, c -> new MerchantServer.Raw(type, bytes));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("path", path);
        row.put("name", name);
        row.put("size", bytes.length);
        s.store.table("uploads").add(row);
        Map<String, Object> m = state("1", "上传成功");
        m.put("imgUrl", s.baseUrl() + "/" + path);
        m.put("imgFileUrl", path);
        return ok(m);
    }

    // ----- trades -----

    /** The caller's own trade with the "id" sent, or null. */
    static Map<String, Object> ownTrade(MerchantServer s, MerchantServer.Call call, String table) {
        Map<String, Object> t = s.store.find(table, "id", call.param("id"));
        return t != null && String.valueOf(call.user.get("userId")).equals(t.get("creatorId")) ? t : null;
    }

    /** queryType "1": the caller's own trades in every state; "2": the market, published ones only. */
    static Object page(MerchantServer s, MerchantServer.Call call, String table) {
        boolean mine = "1".equals(call.param("queryType"));
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s.store) {
            for (Map<String, Object> t : s.store.table(table)) {
                if (mine ? String.valueOf(call.user.get("userId")).equals(t.get("creatorId")) : "20".equals(t.get("stateAlias"))) {
                    if (matches(t, call)) rows.add(t);
                }
            }
        }
        rows.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        int size = Math.max(1, parseInt(call.param("pageSize"), 10));
        int pageNo = Math.max(1, parseInt(call.param("pageNo"), 1));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> t : rows.subList(Math.min((pageNo - 1) * size, rows.size()), Math.min(pageNo * size, rows.size()))) items.add(view(s, t));
        Map<String, Object> pageDate = new LinkedHashMap<>();
        pageDate.put("items", items);
        pageDate.put("page", String.valueOf(pageNo));
        pageDate.put("pageSize", String.valueOf(size));
        pageDate.put("total", String.valueOf(rows.size()));
        pageDate.put("maxPage", String.valueOf((rows.size() + size - 1) / size));
        Map<String, Object> answer = ok(map("pageDate", pageDate));
        answer.put("clientReqId", call.param(api.AppKeys.clientReqIdKey));
        return answer;
    }

    /** The market's search: material name; ship trade type, ship type, tonnage and price ranges. */
    static boolean matches(Map<String, Object> t, MerchantServer.Call call) {
        if (!call.param("materialName").isEmpty() && !String.valueOf(t.get("materialName")).contains(call.param("materialName"))) return false;
        if (!call.param("tradeType").isEmpty() && !call.param("tradeType").equals(t.get("tradeType"))) return false;
        String type = call.param("freighterType");
        if (!type.isEmpty() && !"0".equals(type) && !type.equals(t.get("freighterType"))) return false;
        return inRange(t.get("dwcA"), call.param("dwcAStar"), call.param("dwcAEnd"))
                && inRange(t.get("quotedPrice"), call.param("quotedPriceStar"), call.param("quotedPriceEnd"));
    }

    static boolean inRange(Object value, String from, String to) {
        if (from.isEmpty() && to.isEmpty()) return true;
        if (value == null || String.valueOf(value).isEmpty()) return false;
        BigDecimal v = new BigDecimal(String.valueOf(value));
        return (from.isEmpty() || v.compareTo(new BigDecimal(from)) >= 0) && (to.isEmpty() || v.compareTo(new BigDecimal(to)) < 0);
    }

    /** A list row: the stored fields with their display values and photo addresses. */
    static Map<String, Object> view(MerchantServer s, Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>(t);
        m.put("stateVal", STATES.get(t.get("stateAlias")));
        List<Object> photos = new ArrayList<>();
        String paths = String.valueOf(t.getOrDefault("storagePaths", ""));
        for (String p : paths.isEmpty() ? new String[0] : paths.split(",")) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("storagePath", p);
            photo.put("storagePathUrl", s.baseUrl() + "/" + p);
            photo.put("displayName", p.substring(p.lastIndexOf('/') + 1));
            photos.add(photo);
        }
        m.put("pubAttachmentsVOs", photos);
        if (t.containsKey("materialName")) {
            m.put("tradeTypeVal", GOODS_TYPES[parseInt(String.valueOf(t.get("tradeType")), 0)]);
            m.put("unitVal", UNITS[parseInt(String.valueOf(t.get("unit")).replace("material_price_unit.", ""), 1)]);
        } else {
            String code = String.valueOf(t.get("tradeType"));
            m.put("tradeTypeVal", SHIP_TRADE_TYPES[parseInt(code.replace(SHIP_TRADE_TYPE, ""), 0)]);
            m.put("freighterTypeVal", api.ShipDictionary.shipTypeCodeToName(String.valueOf(t.get("freighterType"))));
            m.put("unit", "万元");
        }
        return m;
    }

    /** The detail adds the publisher (contact, phone, avatar, verification) and the price as entered. */
    static Map<String, Object> detail(MerchantServer s, Map<String, Object> t) {
        if (t == null) return null;
        Map<String, Object> m = view(s, t);
        Map<String, Object> creator = s.store.find("accounts", "userId", t.get("creatorId"));
        m.put("creatorImgUrl", creator == null ? "" : creator.get("headUrl"));
        m.put("telephone", creator == null ? "" : creator.get("phone"));
        m.put("contacts", t.getOrDefault("creator", creator == null ? "" : creator.get("name")));
        m.put("isQualified", creator != null && "1".equals(creator.get("realNameState")) ? "1" : "0");
        if (t.containsKey("materialName")) {
            m.put("originalPrice", t.get("price"));
            m.put("originalUnit", m.get("unitVal"));
        } else {
            m.put("originalPrice", t.get("quotedPrice"));
            String built = String.valueOf(t.getOrDefault("buildedDate", ""));
            m.put("buildedDate", built.length() >= 4 ? built.substring(0, 4) : built);
            m.put("shipAgeRequireVal", t.get("shipAgeRequire"));
        }
        return m;
    }

    /**
     * Stores a new trade, or updates the caller's own one ("id"), with the fields sent (an optional
     * one not sent is cleared); null when a required field is missing or the trade is not the caller's.
     */
    static Map<String, Object> saveTrade(MerchantServer s, MerchantServer.Call call, String table, String[] required, String... optional) {
        for (String f : required) if (call.param(f).isEmpty()) return null;
        Map<String, Object> t;
        if (call.param("id").isEmpty()) {
            t = new LinkedHashMap<>();
            t.put("id", String.valueOf(IDS.incrementAndGet()));
            t.put("creatorId", call.user.get("userId"));
            t.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
            s.store.table(table).add(t);
        } else {
            t = ownTrade(s, call, table);
            if (t == null) return null;
        }
        for (String f : required) t.put(f, call.param(f));
        for (String f : optional) {
            if (call.params.containsKey(f)) t.put(f, call.param(f));
            else t.remove(f);
        }
        t.putIfAbsent("storagePaths", "");
        t.putIfAbsent("remark", "");
        t.put("stateAlias", "1".equals(call.param("isPlush")) ? "20" : "30");
        t.put("lastUpdateTime", now());
        return t;
    }

    static Object saveGoods(MerchantServer s, MerchantServer.Call call) {
        boolean update = !call.param("id").isEmpty();
        if (saveTrade(s, call, "goodsTrades", new String[]{"materialName", "locale", "termOfValidity", "description", "price", "creator", "tradeType", "unit"},
                "remark", "storagePaths") == null) {
            return ok(state("0", "信息不完整或不存在"));
        }
        return ok(state("1", update ? "修改成功" : "发布成功"));
    }

    /** A trade wanted (求租, 求购) states a ship age; one offered (出租, 出售) its building date. */
    static Object saveShip(MerchantServer s, MerchantServer.Call call) {
        boolean update = !call.param("id").isEmpty();
        Map<String, Object> t = saveTrade(s, call, "shipTrades", new String[]{"description", "freighterType", "dwcA", "termOfValidity", "tradeType"},
                "quotedPrice", "dwcB", "freighterLength", "freighterWidth", "freighterDepth", "engineModel", "power", "remark",
                "shipAgeRequire", "buildedDate", "storagePaths");
        if (t == null) return ok(state("0", "信息不完整或不存在"));
        t.putIfAbsent("creator", call.user.get("name"));
        return ok(state("1", update ? "修改成功" : "发布成功"));
    }

    static Object stop(MerchantServer s, MerchantServer.Call call, String table) {
        Map<String, Object> t = ownTrade(s, call, table);
        if (t == null) return ok(state("0", "信息不存在"));
        t.put("stateAlias", "30");
        return ok(state("1", "已停止发布"));
    }

    static Object delete(MerchantServer s, MerchantServer.Call call, String table) {
        Map<String, Object> t = ownTrade(s, call, table);
        if (t == null) return ok(state("0", "信息不存在"));
        synchronized (s.store) {
            s.store.table(table).remove(t);
        }
        return ok(state("1", "删除成功"));
    }

    // ----- wallet -----

    static List<Map<String, Object>> mine(MerchantServer s, String table, MerchantServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (s.store) {
            for (Map<String, Object> r : s.store.table(table)) if (String.valueOf(call.user.get("userId")).equals(r.get("userId"))) rows.add(r);
        }
        return rows;
    }

    static Map<String, Object> balances(MerchantServer s, MerchantServer.Call call) {
        BigDecimal available = BigDecimal.ZERO, frozen = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> b : mine(s, "balances", call)) {
            Map<String, Object> m = new LinkedHashMap<>(b);
            BigDecimal a = dec(b.get("availableBalance")), f = dec(b.get("frozendBalance"));
            m.put("availableBalance", money(a));
            m.put("frozendBalance", money(f));
            m.put("accountBalance", money(a.add(f)));
            m.put("success", true);
            list.add(m);
            available = available.add(a);
            frozen = frozen.add(f);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allSuccess", true);
        m.put("userCode", call.user.get("merchantId"));
        m.put("userName", call.user.get("merchantName"));
        m.put("totalAvailableBalance", money(available));
        m.put("totalFrozend", money(frozen));
        m.put("totalBalance", money(available.add(frozen)));
        m.put("userBalances", list);
        return m;
    }

    /** Needs the payment password or a withdrawal SMS code checked just before, a bank card and enough balance. */
    static Object withdraw(MerchantServer s, MerchantServer.Call call) {
        boolean checked = Boolean.TRUE.equals(call.user.remove("payPasswordChecked")) | Boolean.TRUE.equals(call.user.remove("smsChecked_withdrawal"));
        if (!checked) return ok(state("0", "请先验证支付密码或短信验证码"));
        Map<String, Object> card = s.store.find("bankCards", "userId", call.user.get("userId"));
        if (card == null) return ok(state("0", "请绑定提现银行卡"));
        Map<String, Object> bank = null;
        for (Map<String, Object> b : mine(s, "balances", call)) if (call.param("bankCode").equals(b.get("bankCode"))) bank = b;
        if (bank == null) return ok(state("0", "无此结算银行"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("money"));
        } catch (NumberFormatException e) {
            return ok(state("0", "请输入正确的提现金额"));
        }
        if (amount.signum() <= 0) return ok(state("0", "提现金额应大于0"));
        synchronized (s.store) {
            BigDecimal available = dec(bank.get("availableBalance"));
            if (amount.compareTo(available) > 0) return ok(state("0", "可用余额不足"));
            // The withdrawal is settled here at once: the available balance drops and a record
            // with transState "1" reports the money as paid to the card, with no bank reached.
            bank.put("availableBalance", money(available.subtract(amount)));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", call.user.get("userId"));
            r.put("recordId", String.valueOf(IDS.incrementAndGet()));
            r.put("type", "7");
            r.put("pcType", "提现");
            r.put("money", money(amount));
            r.put("expenseFlow", "-" + money(amount));
            r.put("tradeFlowCode", "0");
            r.put("tradingFlowPN", "-");
            r.put("unit", "元");
            r.put("wayBillCode", "");
            r.put("transNo", "TX" + r.get("recordId"));
            r.put("bizBankName", bank.get("bankName"));
            r.put("transState", "1");
            r.put("transStateString", "提现成功，到账" + card.get("bank") + "(" + String.valueOf(card.get("cardNo")).substring(String.valueOf(card.get("cardNo")).length() - 4) + ")");
            r.put("time", now());
            r.put("userNote", call.param("userNote"));
            s.store.table("tradeRecords").add(r);
        }
        return ok(state("1", "提现申请已提交"));
    }

    /**
     * Newest first; type filter (7 withdraw, 8 recharge, 9 cancel, 10 pay) and waybill search. With
     * tradeType "0" the monthly credit ("points") records: type 3 all, 5 freight, 4 insurance.
     */
    static Object records(MerchantServer s, MerchantServer.Call call) {
        boolean points = "0".equals(call.param("tradeType"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : mine(s, points ? "pointRecords" : "tradeRecords", call)) {
            if (!call.param("type").isEmpty() && !(points && "3".equals(call.param("type"))) && !call.param("type").equals(r.get("type"))) continue;
            if (!call.param("waybillCode").isEmpty() && !String.valueOf(r.get("wayBillCode")).contains(call.param("waybillCode"))) continue;
            rows.add(r);
        }
        rows.sort((a, b) -> String.valueOf(b.get("time")).compareTo(String.valueOf(a.get("time"))));
        int size = Math.max(1, parseInt(call.param("pageSize"), 10));
        int pageNo = Math.max(1, parseInt(call.param("pageNo"), 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", new ArrayList<>(rows.subList(Math.min((pageNo - 1) * size, rows.size()), Math.min(pageNo * size, rows.size()))));
        data.put("total", rows.size());
        Map<String, Object> answer = ok(data);
        answer.put("clientReqId", call.param(api.AppKeys.clientReqIdKey));
        return answer;
    }

    // ----- SMS codes -----

    /** A 4-digit code (the length the app's code boxes take) for the phone and purpose, kept in "smsCodes". */
    static Object sendCode(MerchantServer s, MerchantServer.Call call) {
        if (call.param("mobile").isEmpty()) return fail("fail", "请输入手机号码");
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("mobile", call.param("mobile"));
        sms.put("type", call.param("verificationCodeType"));
        // No text message goes out. The code is the shipmerchant.smsCode system property when set,
        // or else a random number from 1000 to 9999, and it is only stored for verifyCode and
        // printed to the console two lines down.
        sms.put("code", System.getProperty("shipmerchant.smsCode", String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000))));
        s.store.table("smsCodes").add(sms);
        System.out.println("[sms] " + sms.get("mobile") + " " + sms.get("type") + " " + sms.get("code"));
        Map<String, Object> answer = ok(null);
        answer.put("message", "验证码已发送");
        return answer;
    }

    /** The last code sent for the purpose to the given phone (or the session's); a right code is used up. */
    static Object verifyCode(MerchantServer s, MerchantServer.Call call) {
        String mobile = !call.param("mobile").isEmpty() ? call.param("mobile") : call.user == null ? "" : String.valueOf(call.user.get("phone"));
        synchronized (s.store) {
            List<Map<String, Object>> codes = s.store.table("smsCodes");
            for (int i = codes.size() - 1; i >= 0; i--) {
                Map<String, Object> c = codes.get(i);
                if (mobile.equals(c.get("mobile")) && call.param("verificationCodeType").equals(c.get("type"))) {
                    if (!call.param("code").equals(c.get("code"))) break;
                    codes.remove(i);
                    if (call.user != null) call.user.put("smsChecked_" + c.get("type"), true);
                    Map<String, Object> answer = ok(null);
                    answer.put("message", "验证成功");
                    return answer;
                }
            }
        }
        return fail("fail", "验证码错误");
    }

    // ----- helpers -----

    static int parseInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static BigDecimal dec(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }
}
