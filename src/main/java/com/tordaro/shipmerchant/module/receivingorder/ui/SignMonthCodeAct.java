/*
 * Runs the same waybill signing flow as SignCodeAct, but takes an OrderDetail extra and adds a
 * pay-password path. A custom Keyboard feeds digits into a PayEditText. Either the done key or the
 * field's input-finished callback calls verifyPayPassword, which encodes the password, checks it
 * with the server, and calls submitSign on state "1". The SMS code path (clickCode,
 * startCountdown, clickLogin) also leads to submitSign. submitSign sends the order's id and
 * waybill size, shows a UserProgressDialog around the request, and on success broadcasts
 * ReloadDataEvent and opens NoteSignSuccessAct.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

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
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.widget.board.Keyboard;
import com.tordaro.shipmerchant.widget.board.PayEditText;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import app.prefs.PrefStore;
import org.greenrobot.eventbus.EventBus;
import crypto.PasswordEncoder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Relies on inherited members handler, context, showToast and showLoading. Views, including the
 * pay field and keyboard, are injected by SignMonthCodeAct_ViewBinding.
 */
public class SignMonthCodeAct extends BaseActivity {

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
    @BindView(R.id.sign_payEditText_pay)
    PayEditText sign_payEditText_pay;
    @BindView(R.id.sign_keyboardView_pay)
    Keyboard sign_keyboardView_pay;
    /**
     * submitSign reads the order id and waybill size from this object, so the screen needs the
     * "order" extra before a sign can be submitted.
     */
    public OrderDetail order;
    /**
     * Works the same as in SignCodeAct: startCountdown shows 59 down to 1, then resets the value
     * to 60.
     */
    public int countdownSeconds = 60;
    public String longitude = "";//经度
    public String latitude = "";//纬度;
    public String receiptUrl = "";//图片地址
    public String remark = "";//备注
    public String signTag = "";
    /**
     * Created in initToolbar. verifyPayPassword and submitSign show it before their requests, and
     * their callbacks cancel it.
     */
    public UserProgressDialog progressDialog;
    /**
     * Lists twelve key labels in a three-column grid, by position: 0–8 are digits 1–9, 9 is
     * delete, 10 is digit 0 and 11 is done. The position checks in onKeyClick depend on this
     * order.
     */
    public static final String[] KEYBOARD_KEYS = {
            "1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "<<", "0", "完成"
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_month_code;
    }

    @Override
    public CharSequence getTitleText() {
        return "运单签收";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("order")) {
                // The extra is cast straight to OrderDetail, so it must have been put as a
                // Serializable of that type.
                order = (OrderDetail) extras.getSerializable("order");
            }
            if (extras.containsKey("longitude")) {
                longitude = extras.getString("longitude");
            }
            if (extras.containsKey("latitude")) {
                latitude = extras.getString("latitude");
            }
            if (extras.containsKey("receiptUrl")) {
                receiptUrl = extras.getString("receiptUrl");
            }
            if (extras.containsKey("remark")) {
                remark = extras.getString("remark");
            }
            if (extras.containsKey("tag")) {
                signTag = extras.getString("tag");
            }
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The dialog is created before the keyboard listeners are attached, because any
        // verification they start shows it.
        progressDialog = new UserProgressDialog(this);
        etUsername.setText(PrefStore.getUserName());
        setupKeyboard();
        sign_keyboardView_pay.setOnClickKeyboardListener(new Keyboard.OnKeyboardClickListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions below 11, except 9, are exactly the digit keys 0–8 and 10. For
                // example, position 10 appends "0" and position 0 appends "1".
                if (position < 11 && position != 9) {    //点击0~9按钮
                    sign_payEditText_pay.append(value);
                } else {
                    // Only delete (9) and done (11) reach this switch from the twelve-key table.
                    // Any other position falls through without action.
                    switch (position) {
                        case 9:      //删除键
                            sign_payEditText_pay.deleteLast();
                            break;
                        case 11:     //完成键
                            // Done submits whatever has been typed so far. An empty entry is
                            // stopped by verifyPayPassword with a toast.
                            String pwd = sign_payEditText_pay.getText();
                            verifyPayPassword(pwd);
                            break;
                    }
                }
            }
        });

        // The field's own callback verifies the password once input is complete, without waiting
        // for the done key.
        sign_payEditText_pay.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String inputPwd) {
                verifyPayPassword(inputPwd);
            }
        });
    }

    private void setupKeyboard() {
        sign_keyboardView_pay.setKeyboardKeys(KEYBOARD_KEYS);
    }

    /**
     * The password is sent only in encoded form, through PasswordEncoder.encode under the "code"
     * key. This map is sent without CommonParams.addCommonParams. The dialog is cancelled on both
     * error and response. State "1" continues to submitSign, and any other state clears the field
     * and shows the server's info.
     */
    public void verifyPayPassword(String payPassword) {
        if (TextUtils.isEmpty(payPassword)) {
            showToast("请输入支付密码");
        } else {
            progressDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("code", PasswordEncoder.encode(payPassword));
            OkHttpUtils.post()
                    .url(ApiUrls.checkPayCodeUrl)
                    .params(params)
                    .build()
                    .execute(
                            new UpdateCallback<CommonResponse<Commonbase>>(this) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    progressDialog.cancel();
                                }

                                @Override
                                public void onResponse(CommonResponse<Commonbase> response, int id) {
                                    progressDialog.cancel();
                                    if (!response.isSecretOk()) {
                                        Commonbase data = response.getData();
                                        if ("1".equals(data.state)) {
                                            // 验证通过，提交签收
                                            submitSign();
                                        } else {
                                            // Clearing the field lets the user retype the whole
                                            // password after a rejection.
                                            sign_payEditText_pay.clear();
                                            showToast(data.getInfo());
                                        }
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Works as in SignCodeAct: the button stays disabled and counts down only after the server
     * accepts the code request, and the server message is toasted either way.
     */
    @OnClick(R.id.btn_code)
    public void clickCode() {
        String mobile = etUsername.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);//接收手机号码
        params.put("verificationCodeType", "signCode");//验证码业务类型
        OkHttpUtils.post().url(ApiUrls.signCodeUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Object>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<Object> response, int id) {
                response.toString();
                if (response.isSuccess()) {
                    btnCode.setEnabled(false);
                    btnCode.setClickable(false);
                    startCountdown();
                }
                showToast(response.getMessage());
            }
        });
    }

    /**
     * Verifies the SMS code and, on success, schedules submitSign 200 ms later on the main thread.
     * This gives a second way to sign besides the pay password.
     */
    @OnClick(R.id.btn_update)
    public void clickLogin() {
        final String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("code", code);//验证码
        params.put("verificationCodeType", "signCode");//验证码业务类型
        OkHttpUtils.post().url(ApiUrls.verifyCodeUrl).params(params).build().execute(new UpdateCallback<CommonResponse<Object>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<Object> response, int id) {
                if (response.isSuccess()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    submitSign();
                                }
                            }, 200);
                        }
                    });
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Re-posts itself every 1000 ms through handler until countdownSeconds reaches 1, then
     * restores the code button's label and lets it be pressed again.
     */
    public void startCountdown() {
        if (countdownSeconds == 1) {
            countdownSeconds = 60;
            btnCode.setEnabled(true); // 按钮可以点击
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");
        } else {
            countdownSeconds--;
            String t = "已发送(" + countdownSeconds + "s)";
            btnCode.setText(t);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

    public String pendingPayPassword;

    /**
     * Builds the same parameters as SignCodeAct's submitSign, using the order's id and adding its
     * waybill size as "size". Both the inherited loading indicator and the progress dialog are
     * shown. On error the dialog is cancelled and the exception text is toasted.
     */
    public void submitSign() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("longitude", longitude);//位置经度
        params.put("latitude", latitude);//位置纬度
        params.put("receiptUrl", receiptUrl);//运单图片回执
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);// 签收备注
        }
        params.put("orderId", order.getOrderId());
        params.put("size", order.getWaybillSize());

        // The dialog is shown just before the request, and both callbacks cancel it, so the dialog
        // closes whether the request succeeds or fails.
        progressDialog.show();
        OkHttpUtils.post().url(ApiUrls.receiveOrderUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.cancel();
                        showToast(e.toString());
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        progressDialog.cancel();
                        response.toString();
                        // The reply is acted on only when isSecretOk() returns false.
                        if (!response.isSecretOk()) {
                            Commonbase vcode = response.getData();
                            if (vcode != null && "1".equals(vcode.state)) {
                                EventBus.getDefault().post(new ReloadDataEvent());
                                Bundle bundle = new Bundle();
                                // Chooses the tag from the server text: info containing 异常 gives
                                // "1", and any other info gives "0". Both are passed to the
                                // success screen.
                                if (vcode.getInfo().contains("异常")) {
                                    signTag = "1";
                                } else {
                                    signTag = "0";
                                }
                                bundle.putString("tag", signTag);
                                bundle.putString("info", vcode.getInfo());
                                ActivityNavigator.navigateTo(context, NoteSignSuccessAct.class, bundle);
                                // Finishing here removes this screen, so leaving the success
                                // screen does not return to the password form.
                                finish();
                            } else if (vcode != null) {
                                showToast(vcode.getInfo());
                            }
                        }
                    }
                });
    }
}
