/*
 * Runs an SMS code check before a payment. On setup it shows the stored user name as the phone
 * number and requests a code, and a 60-second countdown blocks resending in the meantime. When the
 * code view reports complete input, verifyCode checks the code with the server. For type "1",
 * submitPayment then posts the order id and amount. A successful payment posts a ReloadDataEvent
 * on EventBus and closes the screen. The request URLs, order id and amount are set in
 * initAdditional from the intent extras.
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
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class GetAndVerifyCodeAct extends BaseActivity {

    /**
     * Countdown value: startCountdown lowers it once a second and resets it to 60 when it reaches
     * 1.
     */
    public int secondsLeft = 60;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Ids that submitOrders joins into one comma-separated parameter.
     */
    public ArrayList<String> orderIds = new ArrayList<>();

    /**
     * Stays empty unless the intent's type is "1"; sendCode and verifyCode post to these.
     */
    public String sendCodeUrl = "";
    public String verifyCodeUrl = "";
    public String type = "";
    public String orderId = "";
    public String money = "";

    @Override
    public CharSequence getTitleText() {
        return "输入验证码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_point_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Values are read only when the extras contain a type key equal to "1". Any other type leaves
     * the URLs, order id and amount as empty strings.
     */
    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            type = bundle.getString("type", "");
            if("1".equals(type)){
                sendCodeUrl = ApiUrls.sendCodeUrl;
                verifyCodeUrl = ApiUrls.checkCodeUrl;
                orderId = bundle.getString("orderId", "");
                money = bundle.getString("money", "");
            }
        }
    }

    /**
     * Shows the phone from preferences, listens for a complete code and requests the first code at
     * once; a blank user name makes sendCode show a toast instead of sending.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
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
     * Rejects an empty code with a toast, then sends it with the preparePay code type. Only a
     * successful check with type "1" moves on to submitPayment; a failed check shows the server
     * message.
     */
    public void verifyCode() {
        String code = verifyCodeView.getEditContent();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("code", code);
        paramsMap.put("verificationCodeType", "preparePay");
        OkHttpUtils.post()
                .url(verifyCodeUrl)
                .params(CommonParams.addCommonParams(paramsMap))
                .build()
                .execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Object> response, int id) {
                        if (response.isSuccess()) {
                            if("1".equals(type)){
                                submitPayment();
                            }
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("验证失败，请检查网络后重试");
                    }
                });
    }

    /**
     * Reads the phone back from tvPhone rather than from preferences. On success the resend button
     * is disabled and the countdown starts; the server message is shown for success and failure
     * alike.
     */
    public void sendCode() {
        String phoneStr = tvPhone.getText().toString();
        if (!TextUtils.isEmpty(phoneStr)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("mobile", phoneStr);
            paramsMap.put("verificationCodeType", "preparePay");
            OkHttpUtils.post()
                    .url(sendCodeUrl)
                    .params(CommonParams.addCommonParams(paramsMap))
                    .build()
                    .execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
                        @Override
                        public void onResponse(CommonResponse<Object> response, int id) {
                            response.toString();
                            if (response.isSuccess()) {
                                tvTime.setEnabled(false);
                                tvTime.setClickable(false);
                                startCountdown();
                            }
                            showToast(response.getMessage());
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast("验证码发送失败，请检查网络后重试");
                        }
                    });
        } else {
            showToast("获取手机号失败");
        }
    }

    /**
     * Joins orderIds with commas and trims the last comma: ["a","b"] builds "a,b," and sends
     * "a,b", while an empty list sends an empty string.
     */
    public final void submitOrders() {
        HashMap<String, String> paramsMap = new HashMap<>();
        String temp = "";
        for (int i = 0; i < orderIds.size(); i++) {
            temp += orderIds.get(i) + ",";
        }
        if (!TextUtils.isEmpty(temp)) {
            temp = temp.substring(0, temp.length() - 1);
        }
        paramsMap.put("orderIds", temp);
        OkHttpUtils.post()
                .url(ApiUrls.monthPayUrl)
                .params(CommonParams.addCommonParams(paramsMap))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The reply is processed only when isSecretOk returns false, and a data
                        // state of "1" counts as success.
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            if ("1".equals(commonbase.getState())) {
                                showToast(commonbase.getInfo());
                                EventBus.getDefault().post(new ReloadDataEvent());
                                finish();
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
     * Posts the order id and amount from the extras. A data state of "1" shows the info, asks
     * listeners to reload through ReloadDataEvent and finishes; any other state only shows the
     * info.
     */
    public final void submitPayment() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("money", money);
        OkHttpUtils.post()
                .url(ApiUrls.preparePayUrl)
                .params(CommonParams.addCommonParams(paramsMap))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            if ("1".equals(commonbase.getState())) {
                                showToast(commonbase.getInfo());
                                EventBus.getDefault().post(new ReloadDataEvent());
                                finish();
                            } else {
                                showToast(commonbase.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("支付请求失败，请检查网络后重试");
                    }
                });
    }

    /**
     * Trace: the first call turns 60 into 59, shows it and reschedules itself every 1000 ms down
     * to 1. The next call sees 1, resets to 60 and re-enables the button with the resend label,
     * about 59 seconds after the start.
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
     * Bound to tv_time, which is disabled during the countdown, so a tap works only before a
     * successful send or after the countdown ends.
     */
    @OnClick(R.id.tv_time)
    public void againGetCode() {
        sendCode();
    }
}
