/*
 * Confirms an oil-cost payment with an SMS code. After setup it sends a code to the user name
 * shown as the phone number, and a 60-second countdown holds off resending. Complete input in the
 * code view triggers verifyCode, which checks the code under the payOilCost type. On success it
 * calls submitOilPay with the order id, cost and state from the intent extras. A successful
 * payment opens MainActivity and finishes this screen.
 */
package com.tordaro.shipmerchant.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiUrls;

import app.prefs.PrefStore;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

public class OilSmsPayAct extends BaseActivity {

    /**
     * Countdown value: startCountdown lowers it once a second and resets it to 60 at 1.
     */
    public int secondsLeft = 60;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Each field keeps its empty default when its extra is absent, and submitOilPay sends them as
     * they are.
     */
    public String orderId = "";
    public String oilApplyCost = "";
    public String oilState = "";

    @Override
    public CharSequence getTitleText() {
        return "输入验证码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_oil_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each key is checked on its own, so any subset of the three extras may be supplied.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId", "");
            }
            if (bundle.containsKey("oilApplyCost")) {
                oilApplyCost = bundle.getString("oilApplyCost", "");
            }
            if (bundle.containsKey("oilState")) {
                oilState = bundle.getString("oilState", "");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Shows the phone from preferences, listens for a complete code and requests the first
        // code straight away.
        String phone = PrefStore.getUserName();
        tvPhone.setText(phone);
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                verifyCode();
            }

            @Override
            public void onInputIncomplete() {

            }
        });
        sendCode();
    }

    /**
     * Stops empty input with a toast before any request is made. Only a successful server check
     * leads to submitOilPay; any other reply shows the server message.
     */
    public void verifyCode() {
        String code = verifyCodeView.getEditContent();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("verificationCodeType", "payOilCost");
        paramsMap.put("code", code);
        OkHttpUtils.post()
                .url(ApiUrls.checkCodeUrl)
                .params(CommonParams.addCommonParams(paramsMap))
                .build()
                .execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Object> response, int id) {
                        if (response.isSuccess()) {
                            submitOilPay();
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Unlike GetAndVerifyCodeAct.sendCode, the reply is handled only when isSecretOk is false. In
     * that case a success disables resend and starts the countdown, and the message is shown
     * either way.
     */
    public void sendCode() {
        String phoneStr = tvPhone.getText().toString();
        if (!TextUtils.isEmpty(phoneStr)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("mobile", phoneStr);
            paramsMap.put("verificationCodeType", "payOilCost");
            OkHttpUtils.post()
                    .url(ApiUrls.sendCodeUrl)
                    .params(CommonParams.addCommonParams(paramsMap))
                    .build()
                    .execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
                        @Override
                        public void onResponse(CommonResponse<Object> response, int id) {
                            response.toString();
                            if (!response.isSecretOk()) {
                                if (response.isSuccess()) {
                                    tvTime.setEnabled(false);
                                    tvTime.setClickable(false);
                                    startCountdown();
                                }
                                showToast(response.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("网络异常，请稍后重试");
                        }
                    });
        } else {
            showToast("获取手机号失败");
        }
    }

    /**
     * Same schedule as GetAndVerifyCodeAct: 59 visible seconds, then a reset to 60 with resend
     * enabled. Each step reposts itself on the activity handler with a 1000 ms delay.
     */
    public void startCountdown() {
        if (secondsLeft == 1) {
            secondsLeft = 60;
            tvTime.setEnabled(true);
            tvTime.setClickable(true);
            tvTime.setText("重新发送");
        } else {
            secondsLeft -= 1;
            tvTime.setText(secondsLeft + "秒后重新发送");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

    /**
     * Reachable by tap only while tv_time is enabled, which is before a successful send or after
     * the countdown ends.
     */
    @OnClick(R.id.tv_time)
    public void againGetCode() {
        sendCode();
    }

    /**
     * Sends the order id, cost and state. A data state of "1" shows the info, opens MainActivity
     * and finishes this screen; other states only show the info.
     */
    public final void submitOilPay() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("oilApplyCost", oilApplyCost);
        paramsMap.put("oilState", oilState);
        OkHttpUtils.post()
                .url(ApiUrls.addOilUrl)
                .params(CommonParams.addCommonParams(paramsMap))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            if ("1".equals(commonbase.getState())) {
                                showToast(commonbase.getInfo());
                                ActivityNavigator.startActivity(OilSmsPayAct.this.context, MainActivity.class);
                                finish();
                            } else {
                                showToast(commonbase.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，请稍后重试");
                    }
                });
    }

}
