// Server replacement: receipt rules, addresses and the platform address book, the region table,
// messages and their read state, SMS push settings, feedback, the version check and its package,
// account cancellation and the static web pages.
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import static server.MerchantServer.fail;
import static server.MerchantServer.ok;
import static server.MerchantServer.map;
import static server.MerchantServer.state;

public class Settings {
    static final AtomicLong IDS = new AtomicLong(9000);
    static final String[] ROUNDS = {"不抹零", "角分抹零", "一元抹零", "十元抹零"};

    static void register(MerchantServer s) {
        // Receipt rules of the merchant
        s.on("/receiptrule/getList", call -> list(call, newestFirst(mine(s, "receiptRules", call)), "rules"));
        s.on("/receiptrule/merMerchantReceiptRule", call -> saveRule(s, call));
        s.on("/receiptrule/deleteMerchantReceiptRule", call -> delete(s, call, "receiptRules", "ruleId"));
        // Addresses of the user and the platform address book
        s.on("/address/getList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : mine(s, "addresses", call)) {
                if (call.param("name").isEmpty() || String.valueOf(a.get("name")).contains(call.param("name"))) rows.add(a);
            }
            return list(call, newestFirst(rows), "addressList");
        });
        s.on("/address/merMerchantAddress", call -> saveAddress(s, call));
        s.on("/address/deleteMerchantAddress", call -> delete(s, call, "addresses", "addressId"));
        s.on("/systemaddressbook/search", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> a : s.store.table("addressBook")) {
                if (a.get("province").equals(call.param("province")) && a.get("city").equals(call.param("city"))
                        && (String.valueOf(a.get("shortAddress")) + a.get("detailAddress")).contains(call.param("keyword"))) records.add(a);
            }
            return ok(map("records", records));
        });
        s.open("/area/loadCashArae", call -> {
            Map<String, Object> table = s.store.table("areaVersions").get(0);
            boolean newer = !String.valueOf(table.get("version")).equals(call.param("reqVersion"));
            Map<String, Object> area = map("reqVersion", call.param("reqVersion"));
            area.put("nowVersion", newer ? table.get("version") : "");
            area.put("nowData", newer ? s.store.table("areaRegions") : null);
            return ok(state("1", "", "areaCash", area));
        });
        // Messages and their read state
        s.on("/info/getUnlookedCount", call -> {
            int count = 0;
            for (Map<String, Object> m : mine(s, "messages", call)) if ("0".equals(m.get("isLooked"))) count++;
            return ok(state("1", "", "count", String.valueOf(count)));
        });
        s.on("/info/getInfoList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : mine(s, "messages", call)) {
                if (call.param("type").isEmpty() || call.param("type").equals(m.get("type"))) rows.add(m);
            }
            rows.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            return list(call, rows, "infoList");
        });
        s.on("/info/updateLookedAll", call -> {
            for (Map<String, Object> m : mine(s, "messages", call)) m.put("isLooked", call.param("isLooked"));
            return ok(state("1", "已全部设为已读"));
        });
        s.on("/info/updateLookedById", call -> {
            int n = 0;
            for (Map<String, Object> m : byIds(s, call)) {
                m.put("isLooked", call.param("isLooked"));
                n++;
            }
            return ok(n > 0 ? state("1", "操作成功") : state("0", "消息不存在"));
        });
        s.on("/info/deleteByIds", call -> {
            List<Map<String, Object>> gone = byIds(s, call);
            s.store.table("messages").removeAll(gone);
            return ok(gone.isEmpty() ? state("0", "消息不存在") : state("1", "删除成功"));
        });
        // SMS push settings: every template, switched on unless the user switched it off
        s.on("/usersmsconf/getUserSmsConf", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : s.store.table("smsTemplates")) {
                Map<String, Object> row = new LinkedHashMap<>(t);
                Map<String, Object> conf = smsConf(s, call, String.valueOf(t.get("templateCode")));
                row.put("isSend", conf == null ? 1 : conf.get("isSend"));
                rows.add(row);
            }
            return ok(rows);
        });
        s.on("/usersmsconf/saveUserSmsConf", call -> {
            String code = call.param("parentTemplateCode");
            if (s.store.find("smsTemplates", "templateCode", code) == null) return ok(state("0", "没有该短信模板"));
            Map<String, Object> conf = smsConf(s, call, code);
            if (conf == null) {
                conf = map("userId", call.user.get("userId"));
                conf.put("templateCode", code);
                s.store.table("smsConf").add(conf);
            }
            conf.put("isSend", "1".equals(call.param("isSend")) ? 1 : 0);
            return ok(state("1", "修改成功"));
        });
        // Feedback (sent without the common params; the caller names the account)
        s.open("/phone/uploadFeedBack", call -> {
            if (call.param("info").trim().isEmpty()) return ok(state("0", "请输入问题或建议"));
            Map<String, Object> f = map("caller", call.param("caller"));
            f.put("info", call.param("info"));
            f.put("createTime", now());
            s.store.table("feedback").add(f);
            return ok(state("1", "提交成功，感谢您的反馈"));
        });
        // Version check: the newest stored version against the app's own (appver); the app compares
        // the versions itself, so toBeUpdate (the flag other answers may carry) stays unset
        s.open("/appVersion/checkVersion", call -> {
            Map<String, Object> latest = latestVersion(s);
            Map<String, Object> answer = ok(state("1", ""));
            Map<String, Object> info = map("version", latest.get("version"));
            info.put("updateContent", latest.get("updateContent"));
            info.put("requiredUpdate", latest.get("requiredUpdate"));
            boolean newer = Integer.parseInt(String.valueOf(latest.get("version"))) > Integer.parseInt(call.param("appver").isEmpty() ? "0" : call.param("appver"));
            info.put("info", newer ? "发现新版本V" + latest.get("versionName") : "当前已是最新版本");
            info.put("url", s.baseUrl() + "/appVersion/download?version=" + latest.get("version"));
            answer.put("versionInfo", info);
            return answer;
        });
        s.open("/appVersion/download", call -> {
            Map<String, Object> v = s.store.find("appVersions", "version", call.param("version"));
            if (v == null) return fail("fail", "没有该版本");
            return new MerchantServer.Raw("application/vnd.android.package-archive", String.valueOf(v.get("package")).getBytes(StandardCharsets.UTF_8));
        });
        // Account cancellation: a code sent to the account's phone (Users' SMS codes), checked, then the account closed
        s.on("/verification/getUpdateIsAbleCode", call -> Users.sendCode(String.valueOf(call.user.get("phone")), "updateIsAble"));
        s.on("/verification/checkUpdateIsAbleCode", call -> {
            if (!Users.checkCode(String.valueOf(call.user.get("phone")), "updateIsAble", call.param("code"))) return fail("fail", "验证码错误");
            s.store.table("cancelVerified").add(map("phone", call.user.get("phone")));
            return message(ok(null), "验证成功");
        });
        s.on("/meruser/updateIsAble", call -> {
            if (s.store.find("cancelVerified", "phone", call.user.get("phone")) == null) return ok(state("0", "请先验证手机号"));
            s.store.table("cancelVerified").remove(s.store.find("cancelVerified", "phone", call.user.get("phone")));
            s.store.table("accounts").remove(call.user);
            s.logout(call);
            return ok(state("1", "账号已注销"));
        });
        // Static pages the app links (agreements, privacy, permissions, the web app's index)
        for (Map<String, Object> p : s.store.table("staticPages")) {
            s.open(String.valueOf(p.get("path")), call -> new MerchantServer.Raw("text/html;charset=utf-8",
                    ("<html><head><title>" + p.get("title") + "</title></head><body><h1>" + p.get("title") + "</h1><p>" + p.get("body") + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        }
    }

    static Object saveRule(MerchantServer s, MerchantServer.Call call) {
        if (call.param("ruleName").trim().isEmpty()) return ok(state("0", "请填写规则名称"));
        if (call.param("price").isEmpty()) return ok(state("0", "请填写亏吨扣罚"));
        int round = Arrays.asList("0", "1", "2", "3").indexOf(call.param("round"));
        if (round < 0) return ok(state("0", "抹零方式不正确"));
        Map<String, Object> rule = owned(s, call, "receiptRules", "ruleId");
        if (rule == null) return ok(state("0", "规则不存在"));
        rule.put("ruleName", call.param("ruleName").trim());
        rule.put("toleratePercentage", call.params.containsKey("toleratePercentage") ? call.param("toleratePercentage") : "0");
        rule.put("weightTolerate", call.params.containsKey("tolerate") ? call.param("tolerate") : "0");
        rule.put("sourcePrice", call.param("price"));
        rule.put("round", call.param("round"));
        rule.put("reset", ROUNDS[round]);
        return ok(state("1", "保存成功"));
    }

    static Object saveAddress(MerchantServer s, MerchantServer.Call call) {
        for (String k : new String[]{"address", "contact", "tel", "province", "city"}) {
            if (call.param(k).trim().isEmpty()) return ok(state("0", "地址信息不完整"));
        }
        Map<String, Object> a = owned(s, call, "addresses", "addressId");
        if (a == null) return ok(state("0", "地址不存在"));
        a.put("name", call.param("address"));
        a.put("address", call.param("detailAddress"));
        a.put("contact", call.param("contact"));
        a.put("phone", call.param("tel"));
        for (String k : new String[]{"province", "city", "county", "positionType"}) a.put(k, call.param(k));
        a.put("longitude", Double.valueOf(call.param("longitude").isEmpty() ? "0" : call.param("longitude")));
        a.put("latitude", Double.valueOf(call.param("latitude").isEmpty() ? "0" : call.param("latitude")));
        return ok(state("1", "保存成功"));
    }

    /** The user's record named by the id parameter, or a new one (stored) when none is sent; null for another's. */
    static Map<String, Object> owned(MerchantServer s, MerchantServer.Call call, String table, String idField) {
        if (call.param(idField).isEmpty()) {
            Map<String, Object> row = map(idField, String.valueOf(IDS.incrementAndGet()));
            row.put("userId", call.user.get("userId"));
            s.store.table(table).add(row);
            return row;
        }
        Map<String, Object> row = s.store.find(table, idField, call.param(idField));
        return row != null && row.get("userId").equals(call.user.get("userId")) ? row : null;
    }

    static Object delete(MerchantServer s, MerchantServer.Call call, String table, String idField) {
        Map<String, Object> row = s.store.find(table, idField, call.param(idField));
        if (row == null || !row.get("userId").equals(call.user.get("userId"))) return ok(state("0", "记录不存在"));
        s.store.table(table).remove(row);
        return ok(state("1", "删除成功"));
    }

    static List<Map<String, Object>> mine(MerchantServer s, String table, MerchantServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : s.store.table(table)) {
            if (String.valueOf(call.user.get("userId")).equals(String.valueOf(row.get("userId")))) rows.add(row);
        }
        return rows;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        java.util.Collections.reverse(rows);
        return rows;
    }

    static List<Map<String, Object>> byIds(MerchantServer s, MerchantServer.Call call) {
        List<String> ids = Arrays.asList(call.param("infoIds").split(","));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : mine(s, "messages", call)) if (ids.contains(String.valueOf(m.get("infoId")))) rows.add(m);
        return rows;
    }

    /** One page (pageNo from 1) of the rows, with the request's clientReqId echoed as the lists expect. */
    static Object list(MerchantServer.Call call, List<Map<String, Object>> rows, String field) {
        int size = call.param("pageSize").isEmpty() ? 10 : Integer.parseInt(call.param("pageSize"));
        int from = (Math.max(call.param("pageNo").isEmpty() ? 1 : Integer.parseInt(call.param("pageNo")), 1) - 1) * size;
        Map<String, Object> data = state("1", "", field, new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        data.put("total", rows.size());
        Map<String, Object> answer = ok(data);
        answer.put("clientReqId", call.param("clientReqId"));
        return answer;
    }

    static Map<String, Object> smsConf(MerchantServer s, MerchantServer.Call call, String code) {
        for (Map<String, Object> c : mine(s, "smsConf", call)) if (code.equals(c.get("templateCode"))) return c;
        return null;
    }

    static Map<String, Object> message(Map<String, Object> answer, String message) {
        answer.put("message", message);
        return answer;
    }

    static Map<String, Object> latestVersion(MerchantServer s) {
        Map<String, Object> latest = null;
        for (Map<String, Object> v : s.store.table("appVersions")) {
            if (latest == null || Integer.parseInt(String.valueOf(v.get("version"))) > Integer.parseInt(String.valueOf(latest.get("version")))) latest = v;
        }
        return latest;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
