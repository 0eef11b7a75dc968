/*
 * Static getters and setters over the process-wide default MMKV instance, each pairing a fixed key
 * with a typed value. When a key is missing, reads fall back to a default, in most cases an empty
 * string, so most getters do not return null. The generic methods take any key and use the same
 * store, so they can read or overwrite any value that the typed setters wrote.
 */
package app.prefs;

import android.text.TextUtils;

import api.AppKeys;

import com.tencent.mmkv.MMKV;

/**
 * 基于MMKV的键值配置存储
 */
public class PrefStore {
    // 系统相关信息
    public static final String LOGIN_STATUS_KEY = "PREF_KEY_LOGIN_STATUS";              // 登录状态
    public static final String GUIDE_VERSION_KEY = "PREF_KEY_GUIDE_VERSION";            // 引导页版本

    // 个人信息
    public static final String USER_NAME_KEY = "PREF_KEY_USER_NAME";                   // 用户名
    public static final String RSA_KEY="PREF_RSA_KEY";                                  // rsa秘钥
    public static final String AES_SECRET_KEY = "PREF_AESSCRET_KEY";                    // aes秘钥
    public static final String ROLE_KEY="PREF_ROLE_KEY";                               // 用戶角色
    public static final String CREDIT_EXTENSION_KEY = "PREF_CREDIT_EXTENSION_KEY";
    public static final String PUSH_ACCOUNT_KEY = "PREF_KEY_PUSH_ACCOUNT";             // 推送账号
    public static final String ROLE_NUM_KEY="PREF_ROLE_NUM";                           // 用戶角色type
    /**
     * Stored data is found only by this exact string, so changing it leaves values already written
     * under the old key unreachable.
     */
    public static final String FIRST_IN_APP_KEY = "FITST_IN_APP";

    public static void setPushAccount(String account) {
        MMKV.defaultMMKV().encode(PUSH_ACCOUNT_KEY, account);
    }

    public static void setRole(String role) {
        MMKV.defaultMMKV().encode(ROLE_KEY, role);
    }

    public static void setRoleNum(String role) {
        MMKV.defaultMMKV().encode(ROLE_NUM_KEY, role);
    }

    public static void setRsaKey(String key) {
        MMKV.defaultMMKV().encode(RSA_KEY,key);
    }

    /**
     * Writes under AppKeys.sessionCookieName rather than FIRST_IN_APP_KEY, and
     * getFirstInAppOrEmpty reads that same key back.
     */
    public static void setFirstInAppValue(String sessionCookie) {
        MMKV.defaultMMKV().encode(AppKeys.sessionCookieName, sessionCookie);
    }

    /**
     * The error keys are inline literals with no constant, so the matching getters must use
     * identical strings.
     */
    public static void setErrorTime(String time) {
        MMKV.defaultMMKV().encode("报错时间", time);
    }

    public static void setUserName(String userName) {
        MMKV.defaultMMKV().encode(USER_NAME_KEY, userName);
    }

    public static void setErrorVersion(String version) {
        MMKV.defaultMMKV().encode("报错版本", version);
    }

    /**
     * Removes every key in the default instance, including login status, role and the stored keys,
     * not only those named in this class.
     */
    public static void clearAll2() {
        MMKV.defaultMMKV().clearAll();
    }

    public static String getValue(String key) {
        // Returns an empty string when the key is absent.
        return MMKV.defaultMMKV().decodeString(key,"");
    }

    public static String getAesSecret() {
        return MMKV.defaultMMKV().decodeString(AES_SECRET_KEY,"");
    }

    public static String getErrorMessage() {
        return MMKV.defaultMMKV().decodeString("错误信息","");
    }

    public static String getGuideVersion() {
        // Defaults to null, unlike most getters here, so callers can tell a guide version that was
        // never stored from an empty one.
        return MMKV.defaultMMKV().decodeString(GUIDE_VERSION_KEY, null);
    }

    public static String getCreditExtension() {
        // A missing value reads as "0".
        return MMKV.defaultMMKV().decodeString(CREDIT_EXTENSION_KEY,"0");
    }

    public static String getFirstInApp() {
        return MMKV.defaultMMKV().decodeString(FIRST_IN_APP_KEY, "");
    }

    public static boolean isFlagSet(String key) {
        // Only the exact string "1" counts as set; a missing key yields "" and therefore false.
        String ret = MMKV.defaultMMKV().decodeString(key, "");
        if(TextUtils.equals("1",ret)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isLoggedIn() {
        // Written as a boolean by setLoginStatus, and reads false until it is first written.
        return MMKV.defaultMMKV().decodeBool(LOGIN_STATUS_KEY,false);
    }

    public static String getPushAccount() {
        return MMKV.defaultMMKV().decodeString(PUSH_ACCOUNT_KEY, "");
    }

    public static String getRole() {
        return MMKV.defaultMMKV().decodeString(ROLE_KEY, "");
    }

    public static String getRoleNum() {
        return MMKV.defaultMMKV().decodeString(ROLE_NUM_KEY, "");
    }

    public static String getRsaKey() {
        return MMKV.defaultMMKV().decodeString(RSA_KEY,"");
    }

    public static String getFirstInAppOrEmpty() {
        // Uses the SharedPreferences-style getString and reads the key written by
        // setFirstInAppValue.
        return MMKV.defaultMMKV().getString(AppKeys.sessionCookieName, "");
    }

    public static String getErrorTime() {
        return MMKV.defaultMMKV().decodeString("报错时间", "");
    }

    public static String getUserName() {
        return MMKV.defaultMMKV().decodeString(USER_NAME_KEY,"");
    }

    public static String getErrorVersion() {
        return MMKV.defaultMMKV().decodeString("报错版本","");
    }

    /**
     * Deletes one key, so later reads return that getter's default.
     */
    public static void remove2(String key) {
        MMKV.defaultMMKV().remove(key);
    }

    /**
     * Performs the same write as storeString, and both accept any key, including the constants
     * above.
     */
    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key,value);
    }

    public static void setAesSecret(String key) {
        MMKV.defaultMMKV().encode(AES_SECRET_KEY,key);
    }

    public static void setErrorMessage(String error) {
        MMKV.defaultMMKV().encode("错误信息",error);
    }

    public static void setGuideVersion(String version) {
        MMKV.defaultMMKV().encode(GUIDE_VERSION_KEY, version);
    }

    public static void setCreditExtension(String creditExtension) {
        MMKV.defaultMMKV().encode(CREDIT_EXTENSION_KEY,creditExtension);
    }

    public static void setFirstInApp(String isFirstInApp) {
        MMKV.defaultMMKV().encode(FIRST_IN_APP_KEY, isFirstInApp);
    }

    public static void storeString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static void setLoginStatus(boolean isLoggedIn) {
        MMKV.defaultMMKV().encode(LOGIN_STATUS_KEY, isLoggedIn);
    }
}
