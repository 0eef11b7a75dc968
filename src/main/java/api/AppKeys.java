package api;

/**
 * Key names shared across the app: request parameters, MMKV entries, bundle extras and the
 * session cookie.
 */
public class AppKeys {
    /** Request parameter echoed back by the server as CommonResponse.clientReqId. */
    public static final String clientReqIdKey = "clientReqId";
    /** Name of the server's session cookie; also the header the app sends it in and its MMKV key. */
    public static final String sessionCookieName = "SESSION";
    /** MMKV entry holding the decrypted login answer (User JSON). */
    public static final String loginInfoMmkvKey = "loginInfo";
    /** MMKV entry of the hot-fix patch version: written when a patch is accepted ... */
    public static final String patchVersionKey = "curPatchVersion";
    /** ... and read (same entry) to send as the curPatchVersion request parameter. */
    public static final String patchVersionName = "curPatchVersion";
    /** MMKV entry of the unread message count. */
    public static final String infoCountKey = "infoCount";
    /** Bundle extras of the order-event screen. */
    public static final String alertKey = "alert";
    public static final String insuranceEventTotalKey = "insuranceEventTotal";
    public static final String oilEventTotalKey = "oilEventTotal";
    /** Random id set when the login or register screen opens. */
    public static String cachedAccount;
}
