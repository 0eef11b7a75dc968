/*
 * Drives a payment-code screen that shows a six-digit input over a custom keypad, checks the
 * entered code with the server and then runs one of five follow-up requests chosen by the
 * passwordType extra. initAdditional copies the intent extras into fields, and initToolbar uses
 * passwordType to set the title and to wire the keypad and the SMS-code link. Both the keypad's
 * last key and the confirm button call submitVerifyCode. Only after the server accepts the code
 * does it dispatch to the withdraw, settlement, sign-off, prepay or oil-apply request; the prepay
 * request chains into a second call. Results reach other screens through EventBus posts and
 * bundles passed to the next activity.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiUrls;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.ui.GetAndVerifyCodeAct;
import com.tordaro.shipmerchant.common.ui.OilSmsPayAct;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.AppMonthPay;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.main.ui.SettlingOrderAct;
import com.tordaro.shipmerchant.module.my.entity.BeforePreparePay;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.receivingorder.entity.SignCodeSerializableHasMap;
import com.tordaro.shipmerchant.module.receivingorder.ui.NoteSignSuccessAct;
import com.tordaro.shipmerchant.module.receivingorder.ui.SignCodeAct;
import com.tordaro.shipmerchant.widget.board.Keyboard;
import com.tordaro.shipmerchant.widget.board.PayEditText;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import crypto.PasswordEncoder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields are filled from intent extras in initAdditional and then shared by the click handlers and
 * by every network callback, so their values must be settled before the code is submitted.
 */
public class WithdrawCodeAct extends BaseActivity {

    @BindView(R.id.sign_payEditText_pay)
    PayEditText sign_payEditText_pay;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_sms_code)
    LinearLayout mLlSmsCode;
    @BindView(R.id.sign_keyboardView_pay)
    Keyboard sign_keyboardView_pay;


    public String money;
    public String userNote;
    /**
     * Fields that start as empty strings are sent as "" when the extra is absent rather than as
     * null.
     */
    public String bankCode = "";
    public String passwordType;
    public String orderId = "";
    public String oilApplyCost = "";
    public String oilState = "";
    /**
     * Starts as an empty list so the settlement loop has something to iterate; the "sourceList"
     * extra replaces it and also sets timeoutMillis.
     */
    public ArrayList<String> sourceList = new ArrayList<>();
    public boolean isAll = false;
    /**
     * Stays 0 unless sourceList arrives, in which case it is 15000 per order, for example 4 orders
     * give 60000.
     */
    public int timeoutMillis = 0;
    /**
     * The keypad lays these twelve labels out by index, so "<<" sits at position 9, "0" at 10 and
     * the finish key at 11; the listener in initToolbar depends on these exact positions.
     */
    public static final String[] KEYBOARD_KEYS = {"1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "<<", "0", "完成"};
    public UserProgressDialog progressDialog;
    public SignCodeSerializableHasMap signCodeData;
    /**
     * Form fields for the sign-off request; replaced by signCodeData.params when a "data" extra is
     * present and otherwise left as an empty map.
     */
    public HashMap<String, String> params = new HashMap<>();
    /**
     * Overwritten in submitSignNote with "1" or "0" before it is passed to the result screen.
     */
    public String tag = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw_code;
    }

    @Override
    public CharSequence getTitleText() {
        // Picks the window title from passwordType: "1" to "5" each get their own text, "4" and
        // "5" share one, and any other value gets the generic text.
        String title = "";
        if (passwordType.equals("1")) {
            title = "提现验证";
        } else if (passwordType.equals("2")) {
            title = "运单结算";
        } else if (passwordType.equals("3")) {
            title = "运单签收";
        } else if (passwordType.equals("4")) {
            title = "预支付";
        }else if (passwordType.equals("5")) {
            title = "预支付";
        } else {
            title = "安全效验";
        }
        return title;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each field is set only when its key is present, so missing keys keep the defaults
        // declared above.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("money")) {
                money = extra.getString("money");
            }

            if (extra.containsKey("userNote")) {
                userNote = extra.getString("userNote");
            }

            if (extra.containsKey("BankCode")) {
                bankCode = extra.getString("BankCode");
            }

            if (extra.containsKey("passwordType")) {
                passwordType = extra.getString("passwordType");
            }

            if (extra.containsKey("orderId")) {
                orderId = extra.getString("orderId");
            }

            if (extra.containsKey("sourceList")) {
                sourceList = extra.getStringArrayList("sourceList");
                // The settlement timeout grows with the number of orders, for example 5 orders
                // give 75000 ms, which later replaces the 60000 ms default.
                timeoutMillis = sourceList.size() * 15000;
            }

            if (extra.containsKey("isAll")) {
                isAll = extra.getBoolean("isAll", false);
            }

            if (extra.containsKey("data")) {
                signCodeData = (SignCodeSerializableHasMap) extra.getSerializable("data");
                // params now refers to the map carried by the deserialized extra, and
                // submitSignNote posts that map as its form body.
                params = signCodeData.params;
            }

            if (extra.containsKey("tag")) {
                tag = extra.getString("tag");
            }

            if (extra.containsKey("oilApplyCost")) {
                oilApplyCost = extra.getString("oilApplyCost");
            }

            if (extra.containsKey("oilState")) {
                oilState = extra.getString("oilState");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Sets the heading shown in the layout; unlike getTitleText, an unknown passwordType
        // leaves the heading unchanged.
        if (passwordType.equals("1")) {
            mTvTitle.setText("短信验证码提现");
        } else if (passwordType.equals("2")) {
            mTvTitle.setText("短信验证码结算");
        } else if (passwordType.equals("3")) {
            mTvTitle.setText("短信验证码签收");
        } else if (passwordType.equals("4")) {
            mTvTitle.setText("短信验证码预支付");
        } else if (passwordType.equals("5")) {
            mTvTitle.setText("短信验证码预支付");
        }

        // The dialog must exist before any submit method runs, because all of them show or cancel
        // it.
        progressDialog = new UserProgressDialog(this);
        initKeyboard();

        // The SMS-code link hands the same request over to an SMS-based screen for the current
        // passwordType, passing the extras that screen needs, and closes this one.
        mLlSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle = new Bundle();
                if (passwordType.equals("1")) {
                    mBundle.putString("passwordType", "1");
                    mBundle.putString("money", money);
                    mBundle.putString("userNote", userNote);
                    mBundle.putString("BankCode", bankCode);
                    ActivityNavigator.startActivityWithBundle(WithdrawCodeAct.this, WithdrawMoneyPwdAct.class, mBundle);
                    finish();
                } else if (passwordType.equals("2")) {
                    // The settlement screen receives isAll as the string "1" or "0", not as a
                    // boolean.
                    mBundle.putString("isAll", isAll ? "1" : "0");
                    if (sourceList != null) {
                        mBundle.putStringArrayList("sourceList", sourceList);
                    }
                    // orderList is read directly from the original intent and passed through
                    // without being stored in a field.
                    mBundle.putSerializable("orderList", getIntent().getExtras().getSerializable("orderList"));
                    ActivityNavigator.startActivityWithBundle(WithdrawCodeAct.this, PointCodeAct.class, mBundle);
                    finish();
                } else if (passwordType.equals("3")) {
                    mBundle.putString("orderId", params.get("orderId"));
                    mBundle.putString("longitude", params.get("longitude"));
                    mBundle.putString("latitude", params.get("latitude"));
                    ActivityNavigator.startActivityWithBundle(WithdrawCodeAct.this, SignCodeAct.class, mBundle);
                    finish();
                } else if (passwordType.equals("4")) {
                    mBundle.putString("type","1");
                    mBundle.putString("money", money);
                    mBundle.putString("orderId", orderId);
                    ActivityNavigator.startActivityWithBundle(WithdrawCodeAct.this, GetAndVerifyCodeAct.class, mBundle);
                    finish();
                } else if (passwordType.equals("5")) {
                    mBundle.putString("oilApplyCost", oilApplyCost);
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("oilState", oilState);
                    ActivityNavigator.startActivityWithBundle(WithdrawCodeAct.this, OilSmsPayAct.class, mBundle);
                    finish();
                } else {
                    mBundle.putString("money", money);
                    mBundle.putString("userNote", userNote);
                    mBundle.putString("BankCode", bankCode);
                    mBundle.putString("passwordType", passwordType);
                    mBundle.putString("tag", tag);
                    if (sourceList != null) {
                        mBundle.putStringArrayList("sourceList", sourceList);
                    }
                    if (signCodeData != null) {
                        mBundle.putSerializable("data", signCodeData);
                    }
                    ActivityNavigator.startActivityWithBundle(context, WithdrawCodeAct.class, mBundle);
                }
            }
        });

        // 键位 9 为删除，11 为完成，其余为输入
        sign_keyboardView_pay.setOnClickKeyboardListener(new Keyboard.OnKeyboardClickListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0 to 8 and 10 append their digit; the listener does nothing for any
                // position above 11.
                if (position < 11 && position != 9) {
                    sign_payEditText_pay.add(value);
                } else if (position == 9) {
                    sign_payEditText_pay.remove();
                } else if (position == 11) {
                    // The finish key submits whatever has been typed so far, including a partial
                    // code; only an empty code is rejected, in submitVerifyCode.
                    String code = sign_payEditText_pay.getText();
                    submitVerifyCode(code);
                }
            }
        });
    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        // Must run before any key is pressed, since the listener maps positions to this array's
        // order.
        sign_keyboardView_pay.setKeyboardKeys(KEYBOARD_KEYS);
    }

    /**
     * 验证密码
     */
    @OnClick(R.id.btn_confirm)
    public void confirmAction() {
        // Does the same thing as the keypad's finish key, so both paths share one validation and
        // request.
        String code = sign_payEditText_pay.getText();
        submitVerifyCode(code);
    }

    /**
     * 提交运单结算
     */
    private void requestSettlingOrder() {
        // Builds a comma-separated id list, for example ["a","b"] gives "a,b," and then "a,b"
        // after the trailing comma is trimmed.
        HashMap<String, String> map = new HashMap<String, String>();
        String info = "";
        for (int i = 0; i < sourceList.size(); i++) {
            info += sourceList.get(i) + ",";
        }
        // With an empty sourceList the string stays empty and is not trimmed, so substring is
        // never called with a negative end index.
        if (!TextUtils.isEmpty(info)) {
            info = info.substring(0, info.length() - 1);
        }
        progressDialog.show();
        map.put("orderIds", info);
        // Both timeouts default to 60000 ms and are raised only when the per-order total reaches
        // that value; 3 orders (45000 ms) keep the defaults, while 6 orders (90000 ms) raise both.
        int connTimeOut = 60000;
        int readTimeOut = 60000;
        if (timeoutMillis >= connTimeOut) {
            connTimeOut = timeoutMillis;
        }
        if (timeoutMillis >= readTimeOut) {
            readTimeOut = timeoutMillis;
        }
        OkHttpUtils.post().url(ApiUrls.appMonthPayUrl).params(CommonParams.addCommonParams(map)).build().connTimeOut(connTimeOut).readTimeOut(readTimeOut).execute(new UpdateCallback<CommonResponse<AppMonthPay>>(this, context) {
            @Override
            public void onResponse(CommonResponse<AppMonthPay> response, int id) {
                response.toString();
                progressDialog.cancel();
                // The body is handled only when isSecretOk() returns false; otherwise the callback
                // does nothing more.
                if (!response.isSecretOk()) {
                    final Commonbase data = response.getData();
                    String msg = "";
                    // On success the response body is read as AppMonthPay so that its batch number
                    // can be forwarded.
                    if ("1".equals(data.getState())) {
                        AppMonthPay mAppMonthPay = response.getData();

                        // The results screen opens only when the launching intent carried
                        // "orderList"; otherwise a successful settlement shows nothing and the
                        // activity stays open.
                        if (getIntent() != null
                                && getIntent().getExtras() != null
                                && getIntent().getExtras().containsKey("orderList")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("batchNo", mAppMonthPay.getBatchNo());
                            bundle.putSerializable("orderList", getIntent().getExtras().getSerializable("orderList"));
                            ActivityNavigator.startActivityWithBundle(context, SettlingOrderAct.class, bundle);
                        }
                    } else {
                        msg = data.getInfo();
                        showToast(msg);
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * 提交验证码
     *
     * @param code
     */
    public void submitVerifyCode(final String code) {
        // An empty code returns before the dialog is shown, so no cancel is needed on this path.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入支付密码");
            return;
        }
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();

        // The code is passed through PasswordEncoder.encode and only the encoded value is sent.
        map.put("code", PasswordEncoder.encode(code));
        OkHttpUtils.post().url(ApiUrls.checkPayCodeUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                progressDialog.cancel();
                if (!response.isSecretOk()) {
                    final Commonbase data = response.getData();
                    String msg = "";
                    // A state of "1" means the code was accepted; only then does passwordType
                    // choose the follow-up request, and values outside "1" to "5" have none.
                    if ("1".equals(data.state)) {
                        if (passwordType.equals("1")) {
                            // The dialog has just been cancelled here, so submitWithdraw and
                            // submitSignNote show it again, while requestSettlingOrder shows it
                            // itself and the prepay and oil calls run without it.
                            submitWithdraw();
                        } else if (passwordType.equals("2")) {
                            requestSettlingOrder();
                        } else if (passwordType.equals("3")) {
                            submitSignNote();
                        } else if (passwordType.equals("4")) {
                            requestPrepay();
                        }else if (passwordType.equals("5")) {
                            submitOilApply();
                        }
                    } else {
                        // On rejection the typed digits are cleared so that the next attempt
                        // starts empty.
                        msg = data.getInfo();
                        //清空输入的密码
                        sign_payEditText_pay.clear();
                        showToast(msg);
                    }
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
     * 预支付申请
     */
    public final void requestPrepay() {
        // The first of two prepay steps: it asks the server for the prepay details, and on success
        // submitPrepay sends the actual request using the returned tax value.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("money", money);
        OkHttpUtils.post().url(ApiUrls.beforePreparePayUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<BeforePreparePay>>(this, context) {
            @Override
            public void onResponse(CommonResponse<BeforePreparePay> response, int id) {
                response.toString();
                progressDialog.cancel();
                if (!response.isSecretOk()) {
                    final Commonbase data = response.getData();
                    String msg = "";
                    if ("1".equals(data.getState())) {
                        BeforePreparePay mInfo = response.getData();
                        // Chains into the second step with the server-provided BeforePreparePay
                        // object; a failure here stops the flow with a toast.
                        submitPrepay(mInfo);
                    } else {
                        msg = data.getInfo();
                        showToast(msg);
                    }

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
     * 提交预支付申请
     */
    public final void submitPrepay(BeforePreparePay mInfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("money", money);
        // prepayTax comes from the first step's response, so submitPrepay must be called with that
        // result rather than on its own.
        map.put("prepayTax", mInfo.getPrepayTax());
        OkHttpUtils.post().url(ApiUrls.preparePayUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                progressDialog.cancel();
                if (!response.isSecretOk()) {
                    final Commonbase data = response.getData();
                    String msg = "";
                    if ("1".equals(data.getState())) {
                        msg = data.getInfo();
                        showToast(msg);
                        // Other screens listening for ReloadDataEvent are told to refresh before
                        // this activity closes.
                        EventBus.getDefault().post(new ReloadDataEvent());
                        WithdrawCodeAct.this.finish();
                    } else {
                        msg = data.getInfo();
                        showToast(msg);
                    }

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
     * 提交提现申请
     */
    public void submitWithdraw() {
        // Shows the dialog again because submitVerifyCode cancelled it before calling this method.
        progressDialog.show();
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("money", money);
        map.put("userNote", userNote);
        map.put("bankCode", bankCode);

        OkHttpUtils.post().url(ApiUrls.putForwardUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
            @Override
            public void onResponse(CommonResponse<Commonbase> body, int id) {
                progressDialog.dismiss();
                // Unlike the other callbacks, this one checks isSuccess() and null-checks the
                // data, and it shows the response message when the call is not successful.
                if (body.isSuccess()) {
                    final Commonbase data = body.getData();
                    String msg = "";
                    if (data != null) {
                        if ("1".equals(data.getState())) {
                            // The posted string matches the one checked in onTitleEvent, so this
                            // activity finishes through the event rather than by a direct finish()
                            // call.
                            EventBus.getDefault().post("验证码提现成功");
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "4");
                            ActivityNavigator.startActivityWithBundle(context, SuccessActivity.class, bundle);
                        } else {
                            msg = data.getInfo();
                            showToast(msg);
                        }
                    }
                } else {
                    showToast(body.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 提交签收运单
     */
    public void submitSignNote() {
        progressDialog.show();
        // The whole params map from the sign-code extra is posted as is, so orderId and the
        // coordinates are expected to be inside it already.
        OkHttpUtils.post().url(ApiUrls.receiveOrderUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                progressDialog.cancel();
                if (!response.isSecretOk()) {
                    String message = "";
                    final Commonbase data = response.getData();
                    if (data != null && "1".equals(data.state)) {
                        EventBus.getDefault().post(new ReloadDataEvent());
                        Bundle bundle = new Bundle();
                        // The result screen's tag is derived from the server text: any info
                        // containing "异常" gives "1", any other gives "0", overriding a tag
                        // received in the extras.
                        if(data.getInfo().contains("异常")){
                            tag = "1";
                        }else{
                            tag = "0";
                        }
                        bundle.putString("tag", tag);
                        bundle.putString("info", data.getInfo());
                        ActivityNavigator.startActivityWithBundle(context, NoteSignSuccessAct.class, bundle);
                        finish();
                    } else if (data != null) {
                        message = data.getInfo();
                        showToast(message);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
            }
        });
    }

    /**
     * 提交加油申请
     */
    private void submitOilApply() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("oilApplyCost", oilApplyCost);
        map.put("oilState", oilState);
        // This callback is built without the context argument and the dialog is never shown or
        // cancelled; errors are ignored.
        OkHttpUtils.post().url(ApiUrls.addOilUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    String msg = "";
                    final Commonbase data = response.getData();
                    if ("1".equals(data.getState())) {
                        showToast(data.getInfo());
                        // On success it returns to MainActivity and finishes this screen, rather
                        // than opening a result page.
                        ActivityNavigator.startActivity(context, MainActivity.class);
                        finish();
                    } else {
                        msg = data.getInfo();
                        showToast(msg);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * Runs on the main thread for any String posted on the bus, so finish() here is safe from the
     * UI side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(String event) {
        // Only the exact string posted by submitWithdraw closes the screen; any other string is
        // ignored.
        if (event.equals("验证码提现成功")) {
            finish();
        }
    }
}
