package api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Code and display-name pairs of the filter pickers (ship type, sort orders, invite state, yes/no)
 * and the labelled ranges of the home page (carrying weight, free date). Pickers show the names;
 * filters keep and send the codes. An unknown name gives a null code and an unknown code an empty
 * name.
 */
public class ShipDictionary {
    /** 船舶类型: the server's ship type codes; "不限" (any) is 0. */
    private static final Map<String, String> SHIP_TYPES = map(
            "0", "不限", "1", "普通货船", "2", "集装箱船", "3", "滚装船", "4", "载驳货船", "5", "散货船",
            "6", "兼用船", "8", "自卸船", "9", "多用途船", "10", "干货船", "12", "密封罐船", "13", "自卸砂船",
            "14", "集散两用船", "15", "运散水泥船", "7", "其他");
    /** 船舶排序 (param sort): distance is only offered when the current location is known. */
    private static final Map<String, String> SHIP_ORDERS = map(
            "0", "综合排序", "1", "距离最近", "2", "载重从大到小", "3", "载重从小到大");
    /** 是否已邀请该船 (param inviteState). */
    private static final Map<String, String> INVITE_STATES = map("1", "已邀请", "0", "未邀请");
    /** 货源排序 (param appSort). */
    private static final Map<String, String> SOURCE_ORDERS = map(
            "1", "最新发布", "2", "装货日期最近", "3", "运价从高到低");
    private static final Map<String, String> YES_NO = map("1", "是", "0", "否");
    private static final String ANY = "不限";
    /** 载重 ranges in tons: label, start, end (empty = open). */
    private static final String[][] WEIGHT_RANGES = {
            {ANY, "", ""}, {"1000吨以下", "", "1000"}, {"1000-3000吨", "1000", "3000"},
            {"3000-5000吨", "3000", "5000"}, {"5000-10000吨", "5000", "10000"}, {"10000吨以上", "10000", ""}};
    /** 吉船日期 ranges: label and number of days from today (-1 = any). */
    private static final Object[][] TIME_RANGES = {
            {ANY, -1}, {"今天", 0}, {"3天内", 3}, {"7天内", 7}, {"15天内", 15}, {"30天内", 30}};

    private static Map<String, String> map(String... codeNamePairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < codeNamePairs.length; i += 2) {
            m.put(codeNamePairs[i], codeNamePairs[i + 1]);
        }
        return m;
    }

    private static String codeToName(Map<String, String> m, String code) {
        String name = code == null ? null : m.get(code);
        return name == null ? "" : name;
    }

    private static String nameToCode(Map<String, String> m, String name) {
        for (Map.Entry<String, String> e : m.entrySet()) {
            if (e.getValue().equals(name)) return e.getKey();
        }
        return null;
    }

    private static List<String> names(Map<String, String> m, boolean withAny) {
        List<String> list = new ArrayList<>();
        if (withAny) list.add(ANY);
        list.addAll(m.values());
        return list;
    }

    public static String shipTypeCodeToName(String code) {
        return codeToName(SHIP_TYPES, code);
    }

    public static String shipTypeNameToCode(String name) {
        return nameToCode(SHIP_TYPES, name);
    }

    public static List<String> shipTypeOptions() {
        return names(SHIP_TYPES, false);
    }

    public static String nearbyOrderCodeToName(String code) {
        return codeToName(SHIP_ORDERS, code);
    }

    public static String nearbyOrderNameToCode(String name) {
        return nameToCode(SHIP_ORDERS, name);
    }

    /** Sort orders when the distance to the ship is known. */
    public static List<String> nearbyOrderOptions() {
        return names(SHIP_ORDERS, false);
    }

    /** Sort orders without the distance one. */
    public static List<String> matchOrderOptions() {
        List<String> list = names(SHIP_ORDERS, false);
        list.remove(SHIP_ORDERS.get("1"));
        return list;
    }

    /** A null code (no filter) shows as "不限", which maps back to a null code. */
    public static String inviteCodeToName(String code) {
        return code == null ? ANY : codeToName(INVITE_STATES, code);
    }

    public static String inviteNameToCode(String name) {
        return nameToCode(INVITE_STATES, name);
    }

    public static List<String> inviteOptions() {
        return names(INVITE_STATES, true);
    }

    public static String sortCodeToName(String code) {
        return codeToName(SOURCE_ORDERS, code);
    }

    public static String sortNameToCode(String name) {
        return nameToCode(SOURCE_ORDERS, name);
    }

    public static List<String> publishSortOptions() {
        return names(SOURCE_ORDERS, false);
    }

    public static String yesNoCodeToName(String code) {
        return code == null ? ANY : codeToName(YES_NO, code);
    }

    public static String yesNoNameToCode(String name) {
        return nameToCode(YES_NO, name);
    }

    public static List<String> yesNoOptions() {
        return names(YES_NO, true);
    }

    public static List<String> weightRangeLabels() {
        List<String> list = new ArrayList<>();
        for (String[] r : WEIGHT_RANGES) list.add(r[0]);
        return list;
    }

    /** [start, end] tons of a weight label; empty strings for an open side or an unknown label. */
    public static List<String> weightRangeOptions(String label) {
        for (String[] r : WEIGHT_RANGES) {
            if (r[0].equals(label)) return Arrays.asList(r[1], r[2]);
        }
        return Arrays.asList("", "");
    }

    /** The label of a weight range; "" when neither side is set. */
    public static String describeWeightRange(String start, String end) {
        String s = start == null ? "" : start;
        String e = end == null ? "" : end;
        if (s.isEmpty() && e.isEmpty()) return "";
        for (String[] r : WEIGHT_RANGES) {
            if (r[1].equals(s) && r[2].equals(e)) return r[0];
        }
        if (s.isEmpty()) return e + "吨以下";
        if (e.isEmpty()) return s + "吨以上";
        return s + "-" + e + "吨";
    }

    public static List<String> timeRangeLabels() {
        List<String> list = new ArrayList<>();
        for (Object[] r : TIME_RANGES) list.add((String) r[0]);
        return list;
    }

    /** [start, end] dates (yyyy-MM-dd) of a free-date label, from today; empty strings for "不限". */
    public static List<String> dateRangeOptions(String label) {
        for (Object[] r : TIME_RANGES) {
            int days = (Integer) r[1];
            if (r[0].equals(label) && days >= 0) return Arrays.asList(dayFromToday(0), dayFromToday(days));
        }
        return Arrays.asList("", "");
    }

    /** The label of a free-date range; "" when neither side is set. */
    public static String describeTimeRange(String start, String end) {
        String s = start == null ? "" : start;
        String e = end == null ? "" : end;
        if (s.isEmpty() && e.isEmpty()) return "";
        for (Object[] r : TIME_RANGES) {
            int days = (Integer) r[1];
            if (days >= 0 && s.equals(dayFromToday(0)) && e.equals(dayFromToday(days))) return (String) r[0];
        }
        return s + "至" + e;
    }

    private static String dayFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }
}
