/*
 * Handles phone-number registration. clickCode validates the number, RSA-encrypts it together with
 * a fixed second field into an auth parameter, and requests an SMS code. On success,
 * startCountdown reposts itself once a second through the base class handler and keeps the code
 * button disabled until it finishes. register checks phone, password, confirmation, code and the
 * agreement checkbox in that order, then posts them with a derived sign and the roleNum extra. On
 * success it calls PrefStore.clearAll2 and login, which opens one of two main screens depending on
 * the account role.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import api.ServerConfig;
import api.ApiUrls;
import api.AppKeys;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.encrypt.RSAManager;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.PasswordInputFilter;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.entity.User;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.RegularExpression;

import crypto.PasswordEncoder;

import app.prefs.PrefStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    public final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_regist)
    CheckBox cbRegist;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    /**
     * phone and password are written by clickCode and register and read later by login inside an
     * asynchronous callback. unloginFlag and roleNum come from the launching Intent and stay null
     * when those extras are absent.
     */
    public String phone, password, unloginFlag, roleNum;
    /**
     * Seconds left before the code button is enabled again. startCountdown decrements it before
     * showing it, so starting from 60 the first label reads 59s.
     */
    public int countdown = 60;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public CharSequence getTitleText() {
        return "注册";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Extras are optional and each key is read only when present, so a missing key leaves its
        // field null rather than set to the empty-string default.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("unlogin")) {
                unloginFlag = data.getString("unlogin", "");
            }
        }
        if (data != null) {
            if (data.containsKey("roleNum")) {
                roleNum = data.getString("roleNum", "");
            }
        }
        // A new random UUID string replaces AppKeys.cachedAccount every time the screen runs its
        // additional initialisation.
        AppKeys.cachedAccount = UUID.randomUUID().toString();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Only the first password field is given PasswordInputFilter here. The confirmation field
        // does not get it.
        etPwd.setFilters(new InputFilter[]{new PasswordInputFilter()});
    }

    @OnClick(R.id.btn_code)
    public void clickCode() {
        // The number is read untrimmed here, whereas register trims it before validating, so the
        // same input can pass one check and fail the other.
        phone = etUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // 校验手机号码
        if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        // 将电话号码加密
        String auth = "a=%1$s&b=%2$s";
        if (!TextUtils.isEmpty(phone)) {
            Map<String, String> params = new HashMap<>();
            try {
                // The plaintext has the query-string shape a=<phone>&b=30103011, and its bytes are
                // then encrypted by RSAManager into the value sent as auth.
                auth = String.format("a=%1$s&b=%2$s", phone, "30103011");
                RSAManager mRSAManager = new RSAManager(RegisterActivity.this);
                auth = mRSAManager.encrypt(auth.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("auth", auth);
            // CommonParams.addCommonParams adds the shared request fields to params. The callback
            // starts the countdown only on success, but it shows the server message in both cases.
            OkHttpUtils.post().url(ApiUrls.registrationCodeUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
                @Override
                public void onResponse(CommonResponse<Object> response, int id) {
                    response.toString();
                    if (response.isSuccess()) {
                        // countdown is set back to 60 before the timer starts, so a full countdown
                        // runs even if the failure path in register had left it at 1.
                        countdown = 60;
                        btnCode.setEnabled(false);
                        btnCode.setClickable(false);
                        startCountdown();
                    }
                    showToast(response.getMessage());
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast("获取验证码失败，请检查网络后重试");
                }
            });
        } else {
            showToast("请输入手机号码");
        }
    }

    public void startCountdown() {
        // 1 is the end state: the counter goes back to 60 and the button is enabled again.
        // Otherwise the counter is decremented, the button shows a label such as 已发送(59s), and the
        // next tick is scheduled, so starting from 60 the labels run from 59s down to 1s and the
        // following call resets.
        if (countdown == 1) {
            countdown = 60;
            btnCode.setEnabled(true);
            btnCode.setClickable(true);
            btnCode.setText("获取验证码");
        } else {
            countdown--;
            String text = "已发送(" + countdown + "s)";
            btnCode.setText(text);
            // Each tick posts the next one through the base class handler one second later, so the
            // chain keeps going until countdown reaches 1.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
    }

    @OnClick(R.id.btn_login)
    public void register() {
        // The checks run in a fixed order and each failure returns after one toast, so only the
        // first problem is reported.
        phone = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码格式不正确");
            return;
        }
        // 密码非空判断
        password = etPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        // The request goes on only when RegularExpression.isIncludeSpace returns true. A false
        // result shows the no-spaces message.
        if (!RegularExpression.isIncludeSpace(password)) {
            showToast("输入的密码不能包含空格");
            return;
        }
        if (!RegularExpression.isPassword(password)) {
            showToast("密码必须是8-20个小写字母、大写字母、数字或符号，且小写字母、大写字母、数字和符号至少包含三种");
            return;
        }
        if (TextUtils.isEmpty(etPwdAgain.getText().toString())) {
            showToast("请再次输入相同的密码");
            return;
        }
        // 校验两次密码是否相同
        if (!password.equals(etPwdAgain.getText().toString())) {
            showToast("请检查两次输入的密码是否一致");
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // 确认用户协议
        if (!cbRegist.isChecked()) {
            showToast("请勾选顺航物流用户协议");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("caller", phone);
        params.put("password", password);
        params.put("validateCode", code);
        // 注册标识
        params.put("sign", PasswordEncoder.encode(phone.substring(0, 2) + password.substring(0, 2)));
        // roleNum is the value passed by the launching Intent and is null when no such extra was
        // given.
        params.put("roleNum", roleNum);
        OkHttpUtils.post().url(ApiUrls.registerUrl).params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Object> response, int id) {
                        response.toString();
                        // On success the preferences are cleared through PrefStore.clearAll2
                        // before login uses the phone and password just registered.
                        if (response.isSuccess()) {
                            PrefStore.clearAll2();
                            login();
                        } else {
                            // Any failure other than this exact wrong-code message sets countdown
                            // to 1, so a running timer re-enables the button on its next tick, and
                            // the code field is cleared. For a wrong code, the timer and the typed
                            // code are kept so the user can correct the code.
                            if (!response.getMessage().equals("您输入验证码有误,请确认后重新提交")) {
                                countdown = 1;
                                etCode.setText("");
                            }
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("注册失败，请检查网络后重试");
                    }
                });
    }

    public void login() {
        // The login uses the phone field and PasswordEncoder.encode of the password field, both
        // set by register. Role "4" opens ReceiveMainActivity and any other role opens
        // MainActivity.
        MerchantApi.loginByAuth(context, phone, PasswordEncoder.encode(password), new MerchantApi.LoginCallback() {
            @Override
            public void onSuccess(User account) {
                if ("4".equals(account.getRole())) {
                    ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
                } else {
                    ActivityNavigator.startActivity(context, MainActivity.class);
                }
            }

            @Override
            public void onFail(CommonResponse errorResponse) {
                // A null errorResponse is treated as a network failure and gets a generic retry
                // message instead of a server message.
                showToast(errorResponse == null ? "网络异常，请稍后重试" : errorResponse.getMessage());
            }
        });
    }

    @OnCheckedChanged({R.id.iv_pwd_show, R.id.iv_pwd_again_show})
    public void showHidenPwd(CompoundButton button, boolean isChecked) {
        // One handler serves both eye toggles and picks the field by button id.
        // HideReturnsTransformationMethod shows the plain text and PasswordTransformationMethod
        // masks it.
        if (R.id.iv_pwd_show == button.getId()) {
            if (isChecked) {
                //显示密码
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (R.id.iv_pwd_again_show == button.getId()) {
            if (isChecked) {
                //显示密码
                etPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                etPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_xieyi)
    public void onClickXieYi() {
        // Each agreement link opens a page under ServerConfig.getBaseUrl() with its own title. The
        // four handlers differ only in the path and the title.
        ActivityNavigator.openWebPage(context, ServerConfig.getBaseUrl() + "/static/userprotocol.html", "《顺航物流用户服务协议》", "");
    }

    @OnClick(R.id.tv_xieyi2)
    public void onClickXieYi2() {
        ActivityNavigator.openWebPage(context, ServerConfig.getBaseUrl() + "/index.html#/deregulation", "《用户违规行为处理规则》", "");
    }

    @OnClick(R.id.tv_xieyi3)
    public void onClickXieYi3() {
        ActivityNavigator.openWebPage(context, ServerConfig.getBaseUrl() + "/index.html#/walletprotocol", "《电子钱包服务协议》", "");
    }

    @OnClick(R.id.tv_xieyi4)
    public void onClickXieYi4() {
        ActivityNavigator.openWebPage(context, ServerConfig.getBaseUrl() + "/static/PrivacyPolicy.html", "《个人信息保护协议》", "");
    }
}
