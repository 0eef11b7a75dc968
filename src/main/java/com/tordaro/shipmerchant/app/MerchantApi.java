/*
 * Static wrappers that send POST requests through OkHttpUtils and hand the parsed CommonResponse
 * to one of three callback interfaces. Most wrappers merge their own fields into CommonParams
 * first. The two login calls work differently. Each makes a fresh AES key and RSA-encrypts the
 * credentials together with that key. It then decrypts the reply's data with the same key, parses
 * a User from it, and stores the session in MMKV, PrefStore and userDatabase before calling
 * onSuccess. Identity and merchant info are written to DatabaseManager before the caller hears of
 * them. Transport errors reach the caller as onError2, onFail(null) or onError3.
 */
package com.tordaro.shipmerchant.app;

import android.content.Context;

import com.google.gson.Gson;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.encrypt.RSAManager;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.goods.entity.GoodsTypeLabelData;
import com.tordaro.shipmerchant.module.goods.entity.GoodsTypeList;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.SubscribeStatus;
import com.tordaro.shipmerchant.module.user.entity.User;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import api.ApiUrls;
import api.AppKeys;
import crypto.CryptoUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import app.prefs.PrefStore;
import app.store.DatabaseManager;

public class MerchantApi {
    /**
     * Values matched against CommonResponse status strings; in this file only ERROR is compared,
     * in loginByAuth.
     */
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String ERROR = "error";
    public static final String DENY = "deny";
    public static final String UNLOGIN = "unlogin";
    public static final String LOGINED = "logined";
    public static final String FORBID_LOGIN = "forbid_Login";
    public static final String SECRET_ERROR = "secret_error";
    public static final String WX_UNBIND_ACCT = "wx_unbind_acct";
    public static final String WX_INVALID_AUTH_CODE = "wx_invalid_auth_code";
    public static final String ILLEGAL_ARG = "illegal_arg";
    public static final String WARN = "warn";
    public static final String USER_OR_PWD_ERROR = "user_or_pwd_error";

    // 根据微信授权码获取订阅状态
    public static void getSubscribeStatus(String label, final ResultCallback<SubscribeStatus> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("wechatAuthorizationCode", label);
        // The authorization code is sent as the only field besides the common params, and the
        // reply goes to the caller unchecked.
        OkHttpUtils.post().url(ApiUrls.wechatBindLoginAccountUrl).params(CommonParams.addCommonParams(map)).build()
                .execute(new UpdateCallback<CommonResponse<SubscribeStatus>>() {
                    @Override
                    public void onResponse(CommonResponse<SubscribeStatus> res, int i) {
                        callback.onResponse2(res);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    // 账号密码登录，成功后保存用户信息
    public static void loginByAuth(Context context, final String account, final String password, final LoginCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        String secretData = "a=%1$s&b=%2$s&c=%3$s";
        // The key is made per call and is final so the response handler can decrypt with the same
        // key that went into the request.
        final String aesKey = CryptoUtils.getKey();
        try {
            // The positional slots take the account with a fixed suffix appended, then the
            // password, then the AES key.
            secretData = String.format(secretData, account + "_30103011", password, aesKey);
            RSAManager r = new RSAManager(context);
            secretData = r.encrypt(secretData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("auth", secretData);
        // An empty validateCode is always sent with this login.
        map.put("validateCode", "");
        OkHttpUtils.post().url(ApiUrls.loginUrl).params(CommonParams.addCommonParams(map)).build()
                .execute(new UpdateCallback<CommonResponse<String>>() {
                    @Override
                    public void onResponse(CommonResponse<String> res, int i) {
                        // On failure: an ERROR status opens the login screen, any other non-null
                        // reply shows its message as a toast, and a null reply shows nothing.
                        // onFail(res) follows in every one of these cases.
                        if (res == null || !res.isSecretOk()) {
                            if (res != null) {
                                if (MerchantApi.ERROR.equals(res.getStatus())) {
                                    ((MvpApp) MvpApp.getApplication()).startLoginActivity();
                                } else {
                                    ToastUtils.showToast(res.getMessage());
                                }
                            }
                            callback.onFail(res);
                            return;
                        }
                        String data = res.getData();
                        // The reply data is ciphertext under the AES key made for this call, so it
                        // is decrypted before parsing.
                        data = CryptoUtils.decrypt(data, aesKey);
                        User userInfo = new Gson().fromJson(data, User.class);
                        // Gson yields null for null or empty JSON; in that case the login screen
                        // opens and neither onSuccess nor onFail is called.
                        if (userInfo != null) {
                            CrashReport.setUserId(account);
                            // The decrypted JSON is kept whole, so later reads can rebuild the
                            // User without a request.
                            MMKV.defaultMMKV().encode(AppKeys.loginInfoMmkvKey, data);
                            // The value "0" is stored with the typed account name as its key.
                            PrefStore.storeString(account, "0");

                            PrefStore.setRoleNum(userInfo.getRoleNum());
                            PrefStore.setAesSecret(userInfo.getAesSecret());
                            PrefStore.setRole(userInfo.getRole());
                            PrefStore.setCreditExtension(userInfo.getCreditExtension());
                            PrefStore.setLoginStatus(true);
                            PrefStore.setUserName(account);

                            // The encoded password is kept so that account switching can log in again.
                            LoginBean loginBean = new LoginBean(userInfo.getUserName(), password, userInfo.getHeadUrl(), userInfo.getName(), userInfo.getRoleNum(), userInfo.getPhone(), userInfo.getRole());
                            MvpApp.userDatabase.saveLoginBean(loginBean);
                            // A LoginEvent goes to EventBus before onSuccess; loginByPassword has no
                            // such step.
                            EventBus.getDefault().post(new LoginEvent());
                            // onSuccess comes last, after all storage and the event, so the caller
                            // sees a fully saved session.
                            callback.onSuccess(userInfo);
                        } else {
                            ((MvpApp) MvpApp.getApplication()).startLoginActivity();
                        }
                    }

                    // A transport error reaches the callback as onFail(null).
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onFail(null);
                    }
                });
    }

    // 登录，成功后保存用户信息
    public static void loginByPassword(final BaseActivity blockFactory, Context context, final String account, final LoginCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Only the account and the AES key are encrypted here; no password is sent.
        String secretData = "a=%1$s&b=%2$s";
        final String aesKey = CryptoUtils.getKey();
        try {
            secretData = String.format(secretData, account, aesKey);
            RSAManager r = new RSAManager(context);
            secretData = r.encrypt(secretData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("auth", secretData);
        OkHttpUtils.post().url(ApiUrls.wechatLoginUrl).params(CommonParams.addCommonParams(map)).build()
                .execute(new UpdateCallback<CommonResponse<Object>>(blockFactory,context) {
                    @Override
                    public void onResponse(CommonResponse<Object> res, int i) {
                        // Success is judged by isSuccess here, where loginByAuth checks
                        // isSecretOk.
                        if (res == null || !res.isSuccess()) {
                            callback.onFail(res);
                            return;
                        }
                        // The data is typed Object, so toString turns it into the ciphertext
                        // string before decryption.
                        String data = res.getData().toString();
                        data = CryptoUtils.decrypt(data, aesKey);
                        User userInfo = new Gson().fromJson(data, User.class);
                        // When parsing yields null, neither onSuccess nor onFail is called.
                        if (userInfo != null) {
                            // Keys and names come from the server's userName, not from the account
                            // argument.
                            CrashReport.setUserId(userInfo.getUserName());
                            MMKV.defaultMMKV().encode(AppKeys.loginInfoMmkvKey, data);
                            PrefStore.storeString(userInfo.getUserName(), "0");

                            PrefStore.setRoleNum(userInfo.getRoleNum());
                            PrefStore.setAesSecret(userInfo.getAesSecret());
                            PrefStore.setRole(userInfo.getRole());
                            PrefStore.setCreditExtension(userInfo.getCreditExtension());
                            PrefStore.setLoginStatus(true);
                            PrefStore.setUserName(userInfo.getUserName());

                            // The LoginBean slots that loginByAuth fills with the password and
                            // head URL get the userId and merchantId here, and an empty string
                            // stands in the fourth slot.
                            LoginBean loginBean = new LoginBean(userInfo.getUserName(), userInfo.getUserId(), userInfo.getMerchantId(), "", userInfo.getRoleNum(), userInfo.getPhone(), userInfo.getRole());
                            MvpApp.userDatabase.saveLoginBean(loginBean);
                            callback.onSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onFail(null);
                    }
                });
    }

    // 获取货主身份信息
    public static void getIdentityInfo(final ResultCallback<IdentityInfo> callback) {
        // No common params are added to this request.
        OkHttpUtils.post().url(ApiUrls.identityInfoUrl).build()
                .execute(new UpdateCallback<CommonResponse<IdentityInfo>>() {
                    @Override
                    public void onResponse(CommonResponse<IdentityInfo> res, int i) {
                        res.toString();
                        // Processing continues only when the reply is a success and isSecretOk is
                        // false; every other reply returns without calling the callback.
                        if (res.isSecretOk() || !res.isSuccess()) {
                            return;
                        }
                        IdentityInfo info = res.getData();
                        if (info != null) {
                            // The current PrefStore user name is stamped on the record so the
                            // stored row belongs to the logged-in account.
                            info.setUserName(PrefStore.getUserName());
                            DatabaseManager.getInstance().saveIdentityInfo(info);
                            // The callback fires only after the record is saved, and not at all
                            // when the data is null.
                            callback.onResponse2(res);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    // 获取货主信息
    public static void getMerchantInfo(final MerchantInfoCallback callback) {
        OkHttpUtils.post().url(ApiUrls.merchantInfoUrl).params(CommonParams.createCommonParams()).build()
                .execute(new UpdateCallback<CommonResponse<MerchantInfo>>() {
                    @Override
                    public void onResponse(CommonResponse<MerchantInfo> res, int i) {
                        // A non-success reply gets no callback at all; only transport errors reach
                        // onError3.
                        if (res.isSuccess()) {
                            MerchantInfo merchantInfo = res.getData();
                            // The user name is set before any save so that all stored copies carry
                            // the current account.
                            merchantInfo.setUserName(PrefStore.getUserName());
                            DatabaseManager.getInstance().saveMerchantInfo(merchantInfo);
                            MvpApp.userDatabase.saveMerchantInfo(merchantInfo);
                            // The same object is saved to userDatabase a second time, on a new
                            // thread, while onSuccess may already be running.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    MvpApp.userDatabase.saveMerchantInfo(merchantInfo);
                                }
                            }).start();
                            callback.onSuccess(merchantInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError3();
                    }
                });
    }

    /**
     * Only the common params are posted, to the cancel-relate URL, and the raw reply is passed on.
     */
    public static void getAccountInfo(ResultCallback<Object> callback) {
        OkHttpUtils.post().url(ApiUrls.wechatCancelRelateAccountUrl).params(CommonParams.createCommonParams()).build()
                .execute(new UpdateCallback<CommonResponse<Object>>() {
                    @Override
                    public void onResponse(CommonResponse<Object> res, int i) {
                        callback.onResponse2(res);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    /**
     * The caller's map is merged with the common params and posted to the relate-account URL.
     */
    public static void updateInfo(Map<String, String> map, final ResultCallback<Object> callback) {
        OkHttpUtils.post().url(ApiUrls.wechatRelateAccountUrl).params(CommonParams.addCommonParams(map)).build()
                .execute(new UpdateCallback<CommonResponse<Object>>() {
                    @Override
                    public void onResponse(CommonResponse<Object> res, int i) {
                        callback.onResponse2(res);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    /**
     * The caller's map is merged with the common params and posted to the confirm-bind URL.
     */
    public static void submitForm(HashMap<String, String> map, final ResultCallback<Object> callback) {
        OkHttpUtils.post().url(ApiUrls.wechatConfirmBindUrl).params(CommonParams.addCommonParams(map)).build()
                .execute(new UpdateCallback<CommonResponse<Object>>() {
                    @Override
                    public void onResponse(CommonResponse<Object> res, int i) {
                        callback.onResponse2(res);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    // 获取货物类型列表
    public static void getGoodsTypeList(final ResultCallback<GoodsTypeList> callback) {
        // Pass-through: only the common params are posted, and the reply goes to the caller
        // unchecked.
        OkHttpUtils.post().url(ApiUrls.sourceTypeListUrl).params(CommonParams.createCommonParams()).build()
                .execute(new UpdateCallback<CommonResponse<GoodsTypeList>>() {
                    @Override
                    public void onResponse(CommonResponse<GoodsTypeList> response, int i) {
                        callback.onResponse2(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    // 获取货物类型标签信息
    public static void getGoodsInfo(final ResultCallback<GoodsTypeLabelData> callback) {
        // Pass-through like getGoodsTypeList, to the goods-type label info URL.
        OkHttpUtils.post().url(ApiUrls.goodsTypeLabelInfosUrl).params(CommonParams.createCommonParams()).build()
                .execute(new UpdateCallback<CommonResponse<GoodsTypeLabelData>>() {
                    @Override
                    public void onResponse(CommonResponse<GoodsTypeLabelData> res, int i) {
                        callback.onResponse2(res);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    // 删除标签
    public static void deleteLabel(String label, final ResultCallback<Object> callback) {
        HashMap<String, String> map = new HashMap<>();
        // The label argument is sent as the id of the label to remove.
        map.put("labelId", label);
        OkHttpUtils.post().url(ApiUrls.deleteGoodsTypeLabelInfoUrl).params(CommonParams.addCommonParams(map)).build()
                .execute(new UpdateCallback<CommonResponse<Object>>() {
                    @Override
                    public void onResponse(CommonResponse<Object> res, int i) {
                        callback.onResponse2(res);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    // 增加标签
    public static void addLabel(String label, final ResultCallback<Object> callback) {
        HashMap<String, String> map = new HashMap<>();
        // The label argument is sent as the text of the new label.
        map.put("labelContent", label);
        OkHttpUtils.post().url(ApiUrls.addGoodsTypeLabelInfoUrl).params(CommonParams.addCommonParams(map)).build()
                .execute(new UpdateCallback<CommonResponse<Object>>() {
                    @Override
                    public void onResponse(CommonResponse<Object> res, int i) {
                        callback.onResponse2(res);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        callback.onError2();
                    }
                });
    }

    // 回调接口
    public interface ResultCallback<T> {
        /**
         * Gets every parsed reply, whatever its status, so status checks are the caller's job in
         * the pass-through methods.
         */
        void onResponse2(CommonResponse<T> response);

        /**
         * Called only on transport or parse errors raised by the HTTP layer.
         */
        void onError2();
    }

    public interface LoginCallback {
        /**
         * Called only after the session is saved to MMKV, PrefStore and userDatabase.
         */
        void onSuccess(User data);

        /**
         * res is null when the login gets no parsed reply or fails in transport.
         */
        void onFail(CommonResponse res);
    }

    public interface MerchantInfoCallback {
        /**
         * Gets the object already saved to both databases.
         */
        void onSuccess(MerchantInfo data);

        void onError3();
    }
}
