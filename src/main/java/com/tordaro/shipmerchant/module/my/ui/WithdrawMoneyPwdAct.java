/*
 * Verifies an SMS code sent to the stored user's mobile and, once the server accepts it, performs
 * one of four actions chosen by the passwordType extra: a withdrawal, a batch settlement of
 * orders, a sign-receipt for one order, or account deactivation. initAdditional copies intent
 * extras into fields and initToolbar fills the mobile field and creates the progress dialog, which
 * the submit methods then show. clickCode asks the server to send a code and starts a one-second
 * countdown on the code button. clickLogin checks the typed code on the server and, on success,
 * calls the submit method that matches passwordType; type "4" goes through verifyLogoutCode and
 * logout instead. Successful submits post events on EventBus, such as ReloadDataEvent or a fixed
 * string, and then finish or open a result screen.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.receivingorder.entity.SignCodeSerializableHasMap;
import com.tordaro.shipmerchant.module.receivingorder.ui.NoteSignSuccessAct;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.net.okhttp.request.RequestCall;

import api.ApiUrls;
import app.prefs.PrefStore;
import app.store.DatabaseManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WithdrawMoneyPwdAct extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    /**
     * Seconds shown on the code button; startCountdown decrements it once per second and puts it
     * back to 60 when it reaches 1.
     */
    public int countdown = 60;
    public UserProgressDialog progressDialog;
    public String money; //提现金额
    public String userNote = ""; //用户留言
    public String BankCode = ""; //银行卡
    /**
     * Types "3" (sign-receipt) and "4" (deactivation) are also handled; without the extra it stays
     * "", so no branch in clickCode, clickLogin or getTitleText matches.
     */
    public String passwordType = ""; //用type进行区分从哪跳转的（1.提现，2.支付运费）
    public MerchantInfo merchantInfo = null;
    public int status = 0;
    /**
     * Order ids that submitSelectedOrders joins into one comma-separated value; the list size also
     * sets timeout.
     */
    public ArrayList<String> sourceList = new ArrayList<>();
    public boolean isAll = false;
    /**
     * Milliseconds, 15 s per order in sourceList; submitSelectedOrders only uses it when it is
     * above 60000.
     */
    public int timeout = 0;
    public SignCodeSerializableHasMap signCodeData;
    /**
     * Form fields for the single sign-receipt request, replaced by the map inside signCodeData
     * when the "data" extra is present; other methods declare local maps with the same name that
     * shadow it.
     */
    public HashMap<String, String> params = new HashMap<>();
    public String tradeId;
    /**
     * Passed to NoteSignSuccessAct: "1" when the server's info text contains the abnormal-receipt
     * word, otherwise "0".
     */
    public String resultTag = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_setting_pay_pwd;
    }

    @Override
    public CharSequence getTitleText() {
        // Title depends on passwordType, so the extra must already be read when this is called; an
        // unknown or empty type gets the generic title.
        if (passwordType.equals("1")) {
            return "提现验证";
        } else if (passwordType.equals("2")) {
            return "运单结算";
        } else if (passwordType.equals("3")) {
            return "运单签收";
        } else if (passwordType.equals("4")) {
            return "注销";
        }
        return "安全效验";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Merchant record loaded from the local database.
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();

        Bundle bundle = getIntent().getExtras();
        // Each extra is optional; when a key is absent the field keeps its initial value.
        if (bundle != null) {
            if (bundle.containsKey("money")) {
                money = bundle.getString("money");
            }
            if (bundle.containsKey("userNote")) {
                userNote = bundle.getString("userNote");
            }
            if (bundle.containsKey("BankCode")) {
                BankCode = bundle.getString("BankCode");
            }
            if (bundle.containsKey("passwordType")) {
                passwordType = bundle.getString("passwordType");
            }
            if (bundle.containsKey("sourceList")) {
                sourceList = bundle.getStringArrayList("sourceList");
                // Example: 6 ids give 15 * 1000 * 6 = 90000 ms.
                timeout = 15 * 1000 * sourceList.size();
            }
            if (bundle.containsKey("isAll")) {
                isAll = bundle.getBoolean("isAll", false);

            }
            if (bundle.containsKey("data")) { //单个签收使用
                signCodeData = (SignCodeSerializableHasMap) bundle.getSerializable("data");
                // The wrapper's map becomes the exact set of fields, plus common params, that
                // submitSignReceipt posts.
                params = signCodeData.params;
            }
            if (bundle.containsKey("tag")) {
                resultTag = bundle.getString("tag");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (passwordType.equals("4")) {
            // Only deactivation relabels the submit button.
            btnUpdate.setText("确定注销");
        }

        // The mobile number that clickCode sends is read from this field, so it is prefilled with
        // the stored user name.
        etUsername.setText(PrefStore.getUserName());
        // The submit methods call show() on this dialog, so it has to exist before any of them
        // runs.
        progressDialog = new UserProgressDialog(this);
    }

    /**
     * 提交验证码的网络访问(运单结算)
     */
    private void submitSelectedOrders() {
        final HashMap<String, String> params = new HashMap<>();

        String orderId = "";
        // Builds "a,b," from ["a","b"]; the trailing comma is cut next, giving "a,b". An empty
        // list leaves "", and the substring is skipped.
        for (int i = 0; i < sourceList.size(); i++) {
            orderId += sourceList.get(i) + ",";
        }
        if (!TextUtils.isEmpty(orderId))
            orderId = orderId.substring(0, orderId.length() - 1);
        progressDialog.show();

        params.put("orderIds", orderId);
        // The server receives isAll as "1" or "0".
        params.put("isAll", isAll ? "1" : "0");
        // Both timeouts are at least 60000 ms: 3 orders (45000) use 60000, while 10 orders use
        // 150000.
        RequestCall requestCall = OkHttpUtils.post().url(ApiUrls.monthPayUrl).params(CommonParams
                .addCommonParams(params)).build();
        // 设置超时时间
        requestCall.connTimeOut(timeout > 60000 ? timeout : 60000).readTimeOut(timeout < 60000
                ? 60000 : timeout).execute(new UpdateCallback<CommonResponse<Commonbase>>(this,
                context) {
            @Override
            public void onResponse(CommonResponse<Commonbase> stringCommonResponse, int id) {
                stringCommonResponse.toString();
                progressDialog.cancel();
                // The body is handled only when isSecretOk() is false; otherwise nothing more
                // happens beyond the dialog already being closed.
                if (!stringCommonResponse.isSecretOk()) {
                    Commonbase commonbase = stringCommonResponse.getData();
                    if (commonbase == null) {
                        return;
                    }
                    // State "1" means success: toast the info, ask listeners to reload, close this
                    // screen, then post the success string.
                    if ("1".equals(commonbase.getState())) { // 成功操作后
                        showToast(commonbase.getInfo());
                        // 刷新数据
                        EventBus.getDefault().post(new ReloadDataEvent());//重新获取主界面数据

                        finish();
                        // 验证码
                        EventBus.getDefault().post("验证码提现成功");
                    } else {
                        showToast(commonbase.getInfo());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                // On a network error only the dialog is closed; no message is shown.
                if (progressDialog != null) // 请求失败，关闭dialog
                    progressDialog.cancel();
            }
        });
    }

    /**
     * 取消注册
     */
    public final void logout() {
        // Posts only the common parameters, with no extra fields, to the deactivation endpoint.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiUrls.updateIsAbleUrl);
        PostFormBuilder requestCall = postFormBuilder.params(CommonParams.createCommonParams());
        requestCall.build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this,
                context) {

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                Commonbase commonbase = response.getData();
                if (!response.isSecretOk()) {
                    // On success, local cleanup runs and the login flag is cleared before
                    // LoginActivity opens and this screen finishes.
                    if ("1".equals(commonbase.state)) {
                        // 显示成功消息再退出
                        onLogoutCleanup();
                        PrefStore.setLoginStatus(false);
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                        finish();
                        showToast("注销成功");
                    } else {
                        showToast(commonbase.getInfo());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

        });
    }

    /**
     * 提交签收验证码
     */
    public void submitSignReceipt() {
        // Sends the params field built in initAdditional, so the "data" extra must have been
        // supplied for this request to carry order data.
        progressDialog.show();

        PostFormBuilder builder = OkHttpUtils.post().url
                (ApiUrls.receiveOrderUrl);
        RequestCall request = builder.params(CommonParams.addCommonParams(params)).build
                ();
        request.execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {

            @Override
            public void onResponse(CommonResponse<Commonbase> stringCommonResponse, int id) {
                stringCommonResponse.toString();
                progressDialog.cancel();
                if (!stringCommonResponse.isSecretOk()) {
                    Commonbase commonbase = stringCommonResponse.getData();

                    // A missing body ends silently; a body whose state is not "1" shows the
                    // server's info.
                    if (commonbase == null || !"1".equals(commonbase.state)) {
                        if (commonbase != null) {
                            showToast(commonbase.getInfo());
                        }
                    } else {
                        EventBus.getDefault().post(new ReloadDataEvent());
                        Bundle bundle = new Bundle();
                        String info = commonbase.getInfo();
                        // Chooses resultTag from the server's info text; when it contains the
                        // abnormal word the tag is "1", otherwise "0".
                        if (info.contains("异常")
                                ) {
                            // 收货异常
                            resultTag = "1";
                        } else {
                            resultTag = "0";
                        }

                        bundle.putString("tag", resultTag);
                        bundle.putString("info", commonbase.getInfo());
                        ActivityNavigator.startActivity(context, NoteSignSuccessAct.class, bundle);
                        finish();
                        // Posted after finish(), so listeners elsewhere still receive it.
                        EventBus.getDefault().post("验证码提现成功");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                if (progressDialog != null) // 请求失败，关闭dialog
                    progressDialog.cancel();
            }
        });
    }

    /**
     * 提交验证码的网络访问(提现)
     */
    public void submitWithdraw() {
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        // Amount, note and bank card come from the intent extras; absent ones are sent as null or
        // "".
        params.put("money", money);
        params.put("userNote", userNote);
        params.put("bankCode", BankCode);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiUrls.putForwardUrl);

        PostFormBuilder okHttpBuilder = postFormBuilder.params(CommonParams.addCommonParams
                (params));
        okHttpBuilder.build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this,
                context) {
            @Override
            public void onResponse(CommonResponse<Commonbase> commonbaseCommonResponse, int id) {
                progressDialog.cancel();
                // Unlike the other submits, this checks isSuccess() on the envelope and shows its
                // message when it fails.
                if (commonbaseCommonResponse.isSuccess()) {
                    Commonbase c = commonbaseCommonResponse.getData();
                    if (c != null) {
                        if ("1".equals(c.getState())) {
                            // For type "1" the screen stays open and SuccessActivity opens with
                            // type "4"; any other type toasts and finishes.
                            if (getPasswordType(WithdrawMoneyPwdAct.this).equals("1")) {
                                EventBus.getDefault().post("验证码提现成功");
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "4");
                                ActivityNavigator.startActivity(context, SuccessActivity.class, bundle);
                            } else {
                                showToast(c.getInfo());
                                finish();
                            }
                        } else {
                            showToast(c.getInfo());
                        }
                    }
                } else {
                    showToast(commonbaseCommonResponse.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }


        });
    }
    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Re-posts itself every 1000 ms through handler; starting from 60, the button shows 59
        // down to 1 and is then re-enabled, about 59 seconds in all.
        if (countdown == 1) {
            countdown = 60;
            btnCode.setEnabled(true);
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");

        } else {
            countdown--;
            String txt = "已发送(" + countdown + "s)";
            btnCode.setText(txt);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

    @OnClick(R.id.btn_code)
    public void clickCode() {
        // Types 1 to 3 share one send URL and differ by verificationCodeType; type "4" uses its
        // own URL and sends no type.
        String sendUrl = ApiUrls.sendCodeUrl;
        final HashMap<String, String> params = new HashMap<>();

        if (passwordType.equals("1")) {
            params.put("verificationCodeType", "withdrawal");
        } else if (passwordType.equals("2")) {
            params.put("verificationCodeType", "monthPay");
        } else if (passwordType.equals("3")) {
            params.put("verificationCodeType", "signCode");
        } else if (passwordType.equals("4")) {
            sendUrl = ApiUrls.updateIsAbleCodeUrl;
        }
        params.put("mobile", etUsername.getText().toString());

        PostFormBuilder okHttpUtils = OkHttpUtils.post().url(sendUrl);
        com.mirovio.library.net.okhttp.request.RequestCall requestCall = okHttpUtils.params(CommonParams
                .addCommonParams(params)).build();

        requestCall.execute(new UpdateCallback<CommonResponse<Object>>(this, context) {

            @Override
            public void onResponse(CommonResponse<Object> objectCommonResponse, int id) {
                objectCommonResponse.toString();
                // The button is disabled and the countdown started only when sending succeeds; the
                // server message is shown either way.
                if (objectCommonResponse.isSuccess()) {
                    btnCode.setEnabled(false);
                    btnCode.setClickable(false);
                    startCountdown();
                }
                showToast(objectCommonResponse.getMessage());
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * 校验验证码后按类型提交
     */
    @OnClick(R.id.btn_update)
    public void clickLogin() {

        String code = etCode.getText().toString();
        // An empty code is refused locally, before any request.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (passwordType.equals("1")) {
            params.put("verificationCodeType", "withdrawal");
        } else if (passwordType.equals("2")) {
            params.put("verificationCodeType", "monthPay");
        } else if (passwordType.equals("3")) {
            params.put("verificationCodeType", "signCode");
        } else if (passwordType.equals("4")) {
            // Deactivation checks its code on a separate endpoint, so the shared verification
            // below is skipped.
            verifyLogoutCode(code);
            return;
        }
        params.put("code", code);

        // When the server accepts the code, the action matching passwordType runs as a second
        // request; for an unknown type nothing follows.
        PostFormBuilder okHttpUtils = OkHttpUtils.post().url(ApiUrls.verifyCodeUrl);
        okHttpUtils.params(CommonParams.addCommonParams(params)).build().execute
                (new UpdateCallback<CommonResponse<Object>>(this,
                        context) {
                    @Override
                    public void onResponse(CommonResponse<Object> objectCommonResponse, int id) {
                        if (objectCommonResponse.isSuccess()) {
                            if (getPasswordType(WithdrawMoneyPwdAct.this).equals("1")) {
                                // 提现
                                submitWithdraw();
                            } else if (getPasswordType(WithdrawMoneyPwdAct.this).equals
                                    ("2")) {
                                // 月结
                                submitSelectedOrders();
                            } else if (getPasswordType(WithdrawMoneyPwdAct.this).equals("3")) {
                                // 签收
                                submitSignReceipt();
                            }
                        } else {
                            showToast(objectCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Static helpers that just forward to the given activity's field or method.
     */
    public static String getPasswordType(WithdrawMoneyPwdAct withdrawMoneyPwdAct) {
        return withdrawMoneyPwdAct.passwordType;
    }

    public static void forwardSubmitOrders(WithdrawMoneyPwdAct withdrawMoneyPwdAct) {
        withdrawMoneyPwdAct.submitSelectedOrders();
    }

    public static void cleanupOnLogout(WithdrawMoneyPwdAct withdrawMoneyPwdAct) {
        withdrawMoneyPwdAct.onLogoutCleanup();
    }


    public static void requestLogout(WithdrawMoneyPwdAct withdrawMoneyPwdAct) {
        withdrawMoneyPwdAct.logout();
    }


    public static UserProgressDialog getProgressDialog(WithdrawMoneyPwdAct
                                                                withdrawMoneyPwdAct) {
        return withdrawMoneyPwdAct.progressDialog;
    }

    /*清理logout需要清理的数据*/
    private void onLogoutCleanup() {
    }

    /**
     * Checks the code on the deactivation check URL; only on success does logout() send the actual
     * deactivation request.
     */
    public final void verifyLogoutCode(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        PostFormBuilder okHttpUtils = OkHttpUtils.post().url(ApiUrls.checkUpdateIsAbleCodeUrl);
        okHttpUtils.params(CommonParams.addCommonParams(params)).build().execute
                (new UpdateCallback<CommonResponse<Object>>(this,
                        context) {
                    @Override
                    public void onResponse(CommonResponse<Object> objectCommonResponse, int id) {
                        if (objectCommonResponse.isSuccess()) {
                            // 注销
                            logout();
                        } else {
                            showToast(objectCommonResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
}
