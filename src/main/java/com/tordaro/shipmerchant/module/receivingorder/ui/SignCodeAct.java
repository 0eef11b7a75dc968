/*
 * Lets a user sign for a waybill after confirming an SMS verification code. initAdditional reads
 * the order id, coordinates, receipt image URL and remark from the launching intent's extras, and
 * initToolbar pre-fills the phone field from PrefStore. clickCode requests a code and then runs a
 * one-second countdown on the code button. clickLogin checks the entered code and, on success,
 * schedules submitSign 200 ms later. submitSign posts the signing data; when the server returns
 * state "1", it broadcasts a ReloadDataEvent, opens NoteSignSuccessAct with a tag and the server's
 * info text, and finishes this screen.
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
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import app.prefs.PrefStore;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Uses handler, context, showToast and showLoading without declaring them, so they come from
 * BaseActivity or its parents. Views are injected by the generated SignCodeAct_ViewBinding.
 */
public class SignCodeAct extends BaseActivity {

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
     * Stays null when the launching intent has no "orderId" extra, and is sent as-is in
     * submitSign.
     */
    public String orderId;
    /**
     * Holds the seconds left before another code may be requested. startCountdown decrements it
     * before displaying it, so the first label shows 59. It goes back to 60 once it reaches 1.
     */
    public int countdownSeconds = 60;
    public String longitude = "";//经度
    public String latitude = "";//纬度;
    public String receiptUrl = "";//图片地址
    public String remark = "";//备注
    /**
     * Starts from the "tag" extra, but submitSign overwrites it from the server's reply before
     * passing it on.
     */
    public String signTag = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_code;
    }

    @Override
    public CharSequence getTitleText() {
        return "运单签收";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each key is read only when present, so a missing extra leaves the field's initial "" (or
        // null for orderId). A key that is present with a null value replaces the default with
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("orderId")) {
                orderId = extras.getString("orderId");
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
        // The phone field starts with the stored user name, so the user can request a code without
        // typing a number.
        etUsername.setText(PrefStore.getUserName());
    }

    /**
     * Bound to the code button through the view binding. Nothing is sent when the phone field is
     * empty. The request carries the "signCode" type after CommonParams.addCommonParams adds its
     * entries. The server message is toasted whether or not the request succeeded.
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
                    // Disabling the button and making it unclickable blocks a second request until
                    // startCountdown re-enables it at the end of the countdown.
                    btnCode.setEnabled(false);
                    btnCode.setClickable(false);
                    startCountdown();
                }
                showToast(response.getMessage());
            }
        });
    }

    /**
     * Bound to the submit button. It verifies the typed code against the same "signCode" type used
     * when requesting it. Only a successful check leads to submitSign; otherwise the server
     * message is toasted.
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
        OkHttpUtils.post().url(ApiUrls.verifyCodeUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Object>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<Object> response, int id) {
                if (response.isSuccess()) {
                    // Hopping onto the UI thread makes the delayed post and the later submitSign
                    // run on the main thread, whichever thread delivers this callback.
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
     * Re-posts itself through handler every 1000 ms. Trace: the first call turns 60 into 59 and
     * shows "59s", and later calls show 58 down to 1. The call after the one that showed "1s"
     * finds 1, resets to 60 and restores the button, so the button stays locked for about 59
     * seconds.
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

    public String pendingSignCode;

    /**
     * Shows the inherited loading indicator, then posts location, receipt URL, optional remark and
     * order id to the receive-order endpoint. The remark is only added when it is non-empty, so a
     * blank remark is left out of the request.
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
        params.put("orderId", orderId);
        OkHttpUtils.post().url(ApiUrls.receiveOrderUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The reply is only acted on when isSecretOk() returns false.
                        if (!response.isSecretOk()) {
                            Commonbase vcode = response.getData();
                            if (vcode != null && "1".equals(vcode.state)) {
                                // The reload event is posted before navigating, so subscribers can
                                // refresh their order data while the success screen opens.
                                EventBus.getDefault().post(new ReloadDataEvent());
                                Bundle bundle = new Bundle();
                                // Chooses the tag from the server text: info containing 异常 gives
                                // "1", and any other info gives "0". Both the tag and the text go
                                // to the success screen.
                                if (vcode.getInfo().contains("异常")) {
                                    signTag = "1";
                                } else {
                                    signTag = "0";
                                }
                                bundle.putString("tag", signTag);
                                bundle.putString("info", vcode.getInfo());
                                ActivityNavigator.navigateTo(context, NoteSignSuccessAct.class, bundle);
                                // Finishing here removes this screen, so leaving the success
                                // screen does not return to the code form.
                                finish();
                            } else if (vcode != null) {
                                // A reply with data but a state other than "1" only shows the
                                // server's info text, and the user stays on this screen.
                                showToast(vcode.getInfo());
                            }
                        }
                    }
                });
    }
}
