/*
 * Verification-code step that runs before a monthly payment. In initAdditional it reads the order
 * ids and the isAll flag from the intent, shows the stored user name as the phone number, and
 * requests an SMS code. Once the code view reports complete input, the code is checked with the
 * server, and only a successful check sends the payment request for those orders. A payment
 * response whose data state is "1" opens SettlingOrderAct with the batch number. After each
 * successful send, a 60-second countdown disables the resend label, and one progress dialog is
 * shared by all three requests.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import api.ApiUrls;
import app.prefs.PrefStore;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.ui.VerifyCodeView;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.AppMonthPay;
import com.tordaro.shipmerchant.module.main.ui.SettlingOrderAct;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/***
 * 验证码
 *
 */
public class PointCodeAct extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Value shown on the resend label. startCountdown lowers it once a second and puts it back to
     * 60 when it reaches 1.
     */
    public int countdownSeconds = 60;
    public UserProgressDialog progressDialog;

    /**
     * Connect and read timeout in ms for the payment request, 15 s per order. It stays 0 without a
     * sourceList extra, and submitOrder then applies its 60 s floor.
     */
    public int requestTimeout = 0;
    public ArrayList<String> orderIds = new ArrayList<>();
    public boolean isAll = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_point_code;
    }

    @Override
    public CharSequence getTitleText() {
        return "输入验证码";
    }


    @OnClick(R.id.tv_time)
    public void againGetCode() {
        requestVerifyCode();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // Completing the input submits the code at once, so there is no separate submit step.
        // Incomplete input does nothing.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                verifyCode();
            }

            @Override
            public void onInputIncomplete() {

            }
        });
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Must exist before requestVerifyCode below, which shows it immediately.
        progressDialog = new UserProgressDialog(this);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("sourceList")) {
                orderIds = extras.getStringArrayList("sourceList");
                // For example, three order ids give 3 × 15 × 1000 = 45000 ms.
                requestTimeout = orderIds.size() * 15 * 1000;
            }
            if (extras.containsKey("isAll")) {
                isAll = extras.getBoolean("isAll", false);
            }
        }
        // requestVerifyCode reads the number back from this label. If the stored name is empty,
        // the send stops with a toast.
        tvPhone.setText(PrefStore.getUserName());
        requestVerifyCode();
    }

    /**
     * 提交验证码
     */
    public void verifyCode() {
        String vCode = verifyCodeView.getEditContent();
        // An empty code never reaches the network and only shows a prompt.
        if (TextUtils.isEmpty(vCode)) {
            showToast("请输入验证码");
            return;
        }
        progressDialog.show();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", vCode);
        // Uses the same type, monthPay, as the send request in requestVerifyCode.
        params.put("verificationCodeType", "monthPay");

        OkHttpUtils.post().url(ApiUrls.verifyCodeUrl)
                .params(params).build().execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
            @Override
            public void onResponse(CommonResponse<Object> currencyResponse, int id) {
                progressDialog.cancel();
                // The dialog is cancelled here, and submitOrder shows it again for the payment
                // request.
                if (currencyResponse.isSuccess()) {
                    submitOrder();
                } else {
                    showToast(currencyResponse.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only dismisses the dialog; no message is shown from this class.
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        });
    }

    /**
     * 提交支付
     *
     */
    private void submitOrder() {
        HashMap<String, String> params = new HashMap<String, String>();
        String orderIdStr = "";
        // Joins the ids with commas, then trims the trailing comma: ["a","b"] becomes "a,b," and
        // then "a,b". An empty list leaves "" and skips the trim.
        for (int i = 0; i < orderIds.size(); i++) {
            orderIdStr = orderIdStr + orderIds.get(i) + ",";
        }
        if (!TextUtils.isEmpty(orderIdStr)) {
            orderIdStr = orderIdStr.substring(0, orderIdStr.length() - 1);
        }
        progressDialog.show();
        params.put("orderIds", orderIdStr);

        // Both timeouts use requestTimeout but never less than 60000 ms. Two orders give 30000,
        // raised to 60000, and six orders give 90000, used as is.
        RequestCall requestCall = OkHttpUtils.post().url(ApiUrls.appMonthPayUrl)
                .params(CommonParams.addCommonParams(params)).build()
                .connTimeOut(requestTimeout < 60 * 1000 ? 60 * 1000 : requestTimeout);
        requestCall.readTimeOut(requestTimeout < 60 * 1000 ? 60 * 1000 : requestTimeout).execute(new UpdateCallback<CommonResponse<AppMonthPay>>(this, context) {
            @Override
            public void onResponse(CommonResponse<AppMonthPay> appMonthPayCommonResponse, int id) {
                String res = appMonthPayCommonResponse.toString();
                progressDialog.cancel();
                // Continues only when isSecretOk() is false. The same data is then read as
                // Commonbase for state and info, and as AppMonthPay for the batch number.
                if (!appMonthPayCommonResponse.isSecretOk()) {
                    Commonbase commonbase = appMonthPayCommonResponse.getData();
                    if ("1".equals(commonbase.getState())) {
                        AppMonthPay appMonthPay = appMonthPayCommonResponse.getData();
                        // SettlingOrderAct opens only if the launching intent carried an orderList
                        // extra, which is forwarded unchanged with the batch number. Without it, a
                        // successful payment leaves the user on this screen.
                        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("orderList")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("batchNo", appMonthPay.getBatchNo());
                            bundle.putSerializable("orderList", getIntent().getExtras().getSerializable("orderList"));
                            ActivityNavigator.startActivityWithBundle(context, SettlingOrderAct.class, bundle);
                        }
                    } else {
                        showToast(commonbase.getInfo());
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
     * 请求验证码
     *
     */
    public void requestVerifyCode() {
        // The number comes from the label filled in initAdditional, not from anything the user
        // typed.
        final String phone = tvPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        progressDialog.show();
        params.put("mobile", phone);
        params.put("verificationCodeType", "monthPay");

        OkHttpUtils.post().url(ApiUrls.sendVerifyCodeUrl)
                .params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
            @Override
            public void onResponse(CommonResponse<Object> getMessageCodeResultCommonResponse, int id) {
                progressDialog.cancel();
                String res = getMessageCodeResultCommonResponse.toString();
                // The label is disabled before the countdown starts, so it can't trigger another
                // send while counting. The server message is shown whether or not the send
                // succeeded.
                if (getMessageCodeResultCommonResponse.isSuccess()) {
                    tvTime.setEnabled(false);
                    tvTime.setClickable(false);
                    startCountdown();
                }
                showToast(getMessageCodeResultCommonResponse.getMessage());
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
     * 启动倒计时
     *
     */
    public void startCountdown() {
        // Each later call comes from the activity's handler one second after the previous one.
        // Starting from 60, the label shows 59, 58, down to 1. The next call sees 1, restores 60
        // and re-enables the label, about 59 seconds after the first call.
        if (countdownSeconds == 1) {
            countdownSeconds = 60;
            tvTime.setEnabled(true);
            tvTime.setClickable(true);
            tvTime.setText("重新发送");
        } else {
            countdownSeconds--;
            String text = countdownSeconds + "秒后重新发送";
            tvTime.setText(text);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }
}
