/*
 * Resets a forgotten password using an SMS code. clickCode validates the phone and requests a code
 * with type "1", and it starts a 120-second countdown on the button only when the server reports
 * success. clickLogin validates phone, new password and code, encodes the password with
 * PasswordEncoder, and closes the screen when the returned data has state "1". startCountdown
 * reschedules itself once a second on the base class handler and keeps its progress in countdown.
 * onSendCodeResult and onResetResult take an HttpResponse and show its message, and
 * onSendCodeResult also starts the countdown on success.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import api.ApiUrls;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.HttpResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.PasswordInputFilter;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.RegularExpression;

import crypto.PasswordEncoder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    /**
     * Seconds left on the code button. It is decremented before display, so the first label is
     * 119s, and it goes back to 120 when the run ends.
     */
    public int countdown = 120;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public CharSequence getTitleText() {
        return "重置密码";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        etPwd.setFilters(new InputFilter[]{new PasswordInputFilter()});
    }

    @OnCheckedChanged({R.id.iv_pwd_show})
    public void showHidenPwd(CompoundButton button, boolean isChecked) {
        // Only one toggle is bound here, so the button id is not checked. Checked shows the
        // password and unchecked masks it.
        if (isChecked) {
            //显示密码
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //隐藏密码
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void clickLeftTextView(View v) {
        // Tapping the left toolbar text closes this screen without sending anything.
        finish();
    }

    @OnClick(R.id.btn_code)
    public void clickCode() {
        // The phone is read untrimmed, so surrounding spaces reach the format check as typed.
        String phone = etUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // 校验手机号码
        if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            Map<String, String> params = new HashMap<>();
            // Unlike RegisterActivity, the number goes in a mobile field with no RSA step, and
            // type "1" goes alongside it.
            params.put("mobile", phone);
            params.put("type", "1");
            OkHttpUtils.post().url(ApiUrls.resetPasswordCodeUrl).params(CommonParams.addCommonParams(params)).build().execute(
                    new UpdateCallback<CommonResponse<Object>>(ResetPasswordActivity.this, context) {
                        @Override
                        public void onResponse(CommonResponse<Object> response, int id) {
                            response.toString();
                            // countdown is not reset before the timer starts. This relies on
                            // startCountdown having set it back to 120 at the end of the previous
                            // run.
                            if (response.isSuccess()) {
                                btnCode.setEnabled(false);
                                btnCode.setClickable(false);
                                startCountdown();
                            }
                            showToast(response.getMessage());
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }
                    });
        } else {
            showToast("请输入手机号码");
        }
    }

    @OnClick(R.id.btn_update)
    public void clickLogin() {
        // The checks run in a fixed order and each failure returns after one toast. There is no
        // confirmation field or agreement checkbox on this screen.
        String phone = etUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // 校验手机号码
        if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        // 密码非空判断
        String password = etPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        if (!RegularExpression.isIncludeSpace(password)) {
            showToast("输入的密码不能包含空格");
            return;
        }
        if (!RegularExpression.isPassword(password)) {
            showToast("密码必须是8-20个小写字母、大写字母、数字或符号，且小写字母、大写字母、数字和符号至少包含三种");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // Unlike registration, the new password is sent only in encoded form through
        // PasswordEncoder.encode.
        params.put("password", PasswordEncoder.encode(password));
        params.put("code", code);
        OkHttpUtils.post().url(ApiUrls.resetPasswordUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(ResetPasswordActivity.this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The data is read only when isSecretOk returns false. A state of "1" then
                        // shows a success toast and finishes, and any other state shows
                        // result.getInfo().
                        if (!response.isSecretOk()) {
                            Commonbase result = response.getData();
                            if ("1".equals(result.state)) {
                                showToast("修改密码成功");
                                finish();
                            } else {
                                showToast(result.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public void startCountdown() {
        // Starting from 120, the labels run from 119s down to 1s, one per second. The next call
        // restores 120 and enables the button again.
        if (countdown == 1) {
            countdown = 120;
            btnCode.setEnabled(true);
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");
        } else {
            countdown--;
            String text = "已发送(" + countdown + "s)";
            btnCode.setText(text);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

    /**
     * On success this disables the button, shows the message, and starts the countdown. On failure
     * it only shows the message.
     */
    public void onSendCodeResult(HttpResponse httpResponse) {
        if (httpResponse.isOk()) {
            btnCode.setEnabled(false);
            btnCode.setClickable(false);
            showToast(httpResponse.getMsg());
            startCountdown();
        } else {
            showToast(httpResponse.getMsg());
        }
    }

    /**
     * Both branches show the same server message, and unlike clickLogin a success does not close
     * the screen.
     */
    public void onResetResult(HttpResponse httpResponse) {
        if (httpResponse.isOk()) {
            showToast(httpResponse.getMsg());
        } else {
            showToast(httpResponse.getMsg());
        }
    }


}
