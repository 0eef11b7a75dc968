/*
 * Handles the first step of setting a payment password. The phone field is pre-filled from the
 * stored user name, a verification code is requested for that number, and the code the user types
 * is checked with the server before SettingPayPwdInputAct opens. After a successful code request
 * the code button is locked and a countdown starts; it reposts itself once a second through
 * handler and tracks progress in the time field. Both requests send verificationCodeType
 * "payPasswordSet".
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import app.prefs.PrefStore;

public class SettingPayPwdAct extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.btn_update)
    Button btnUpdate;

    @BindView(R.id.btn_code)
    TextView btnCode;

    public String phoneNumber;

    /**
     * Seconds left on the countdown. startCountdown lowers it by one per call and sets it back to
     * 60 once it reaches 1.
     */
    public int time = 60;

    @Override
    public int getLayoutId() {
        return R.layout.act_setting_pay_pwd;
    }

    @Override
    public CharSequence getTitleText() {
        return "设置支付密码";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The stored user name is what fills the mobile number field.
        etUsername.setText(PrefStore.getUserName());
    }

    @OnClick(R.id.btn_code)
    public void clickCode() {
        String mobile = etUsername.getText().toString();
        // If the field is empty, only a prompt is shown and no request is sent.
        if (!TextUtils.isEmpty(mobile)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("verificationCodeType", "payPasswordSet");
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiUrls.payPasswordCodeUrl);
            Map<String, String> params = CommonParams.addCommonParams(map);
            postFormBuilder.params(params);
            postFormBuilder.build().execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("验证码发送失败，请检查网络后重试");
                }

                @Override
                public void onResponse(CommonResponse<Object> response, int id) {
                    response.toString();
                    // Only a successful response locks the button and starts the countdown. The
                    // server's message is toasted in both cases.
                    if (response.isSuccess()) {
                        btnCode.setEnabled(false);
                        btnCode.setClickable(false);
                        startCountdown();
                    }
                    showToast(response.getMessage());
                }
            });

        } else {
            showToast("请输入手机号码");
        }
    }

    // 验证码倒计时，每秒刷新一次按钮文字
    public void startCountdown() {
        // Each call either ends the countdown or lowers time and schedules itself one second
        // later. Starting from 60, the label goes from "已发送(59s)" down to "已发送(1s)". The next call
        // sees 1, resets time to 60 and re-enables the button, so the button stays locked for
        // about 59 seconds.
        if (time == 1) {
            time = 60;
            btnCode.setEnabled(true);
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");
        } else {
            time--;
            String msg = "已发送(" + time + "s)";
            btnCode.setText(msg);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }


    @OnClick(R.id.btn_update)
    public void clickLogin() {
        String code = etCode.getText().toString();
        // An empty code stops here with a prompt, before any request is built.
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("verificationCodeType", "payPasswordSet");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiUrls.verifyCodeUrl);
        postFormBuilder.params(params);
        postFormBuilder.build().execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("验证失败，请检查网络后重试");
            }

            @Override
            public void onResponse(CommonResponse<Object> response, int id) {
                // On success the next screen opens and this one finishes. The message is toasted
                // either way, so a failed check shows the server's reason.
                if (response.isSuccess()) {
                    ActivityNavigator.startActivity(context, SettingPayPwdInputAct.class);
                    finish();

                }
                showToast(response.getMessage());

            }
        });
    }
}
