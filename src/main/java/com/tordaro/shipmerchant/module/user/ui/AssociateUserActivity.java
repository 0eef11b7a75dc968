/*
 * Links a WeChat authorization code, passed in the intent extras, to a phone-number account and
 * then logs in. The user enters a mobile number and proves ownership with either an SMS captcha
 * (codeMode) or the login password (pwdMode). codeAction requests a captcha and starts a
 * one-second countdown on tvCode. bindAction sends the number, the mode and the proof along with
 * wechatCode. On success, loginAfterBind logs in and opens the home screen that matches the user's
 * role. Text watchers on all three inputs keep the captcha link and the bind button enabled only
 * while their inputs are filled.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.entity.User;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.RegularExpression;

import api.ApiUrls;

import crypto.PasswordEncoder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 微信授权绑定手机号账号
 */
public class AssociateUserActivity extends BaseActivity {
    public final String className = AssociateUserActivity.class.getSimpleName();
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_validate_type)
    TextView tvValidateType;
    @BindView(R.id.btn_bind)
    Button btnBind;
    public final int codeMode = 1;
    public final int pwdMode = 2;
    /**
     * Holds either codeMode or pwdMode and starts in codeMode; it decides both which input row is
     * shown and which proof fields bindAction sends.
     */
    public int validateType = codeMode;
    /**
     * Replaced by the "wxcode" extra in initAdditional; it keeps its default when the intent
     * carries no such extra.
     */
    public String wechatCode = "";
    /**
     * Seconds left in the captcha countdown. The value 60 means no countdown is running, and
     * refreshButtons relies on that to decide whether the captcha link may be enabled;
     * tickCountdown lowers it and puts it back to 60 at the end.
     */
    public int countdownSeconds = 60;

    @Override
    public int getLayoutId() {
        // Sets pan mode as a side effect, so the soft keyboard pans the window to keep the focused
        // field visible instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_associate_user;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Reads the WeChat code that both bindAction and loginAfterBind send; a missing bundle or
        // key leaves wechatCode unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("wxcode")) {
                wechatCode = bundle.getString("wxcode");
            }
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Each watcher calls refreshButtons, which reads all three bound inputs, so those fields
        // must be set before this runs.
        addInputWatchers();
    }

    @OnCheckedChanged(R.id.iv_pwd_show)
    public void showHidenPwd(CompoundButton btn, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({R.id.tv_validate_type})
    public void toggleValidateType() {
        // Switches between captcha and password proof. It shows only the matching input row,
        // relabels the link to offer the other mode, and re-checks the bind button because its
        // required input has just changed.
        if (validateType == codeMode) {
            validateType = pwdMode;
            tvValidateType.setText("使用短信验证码验证");
            llPwd.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
        } else {
            validateType = codeMode;
            tvValidateType.setText("使用登录密码验证");
            llPwd.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
        }
        refreshButtons();
    }

    @OnClick(R.id.tv_code)
    public void codeAction() {
        String username = etUsername.getText().toString().trim();
        // Stops before any request when the trimmed number fails the phone-format check.
        if (!RegularExpression.isTelephone(username)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        HashMap<String, String> params = new HashMap();
        params.put("mobile", username);

        // Posts the mobile number, plus the common parameters added by CommonParams, to the
        // captcha endpoint; UpdateCallback hands back the parsed CommonResponse.
        OkHttpUtils.post().url(ApiUrls.relateAccountCaptchaUrl)
                .params(CommonParams.addCommonParams(params))
                .build().execute(new UpdateCallback<CommonResponse<Object>>(this, context) {
            @Override
            public void onResponse(CommonResponse<Object> response, int id) {
                if (response.isSuccess()) {
                    // The link is locked only when the server accepts the request; after a refusal
                    // it stays usable and only the message is shown.
                    tvCode.setEnabled(false);
                    tvCode.setClickable(false);
                    // Starts the countdown: the first tick shows 59s at once and posts the next
                    // tick one second later.
                    tickCountdown();
                }
                // The server message is shown whether or not the request succeeded.
                showToast(response.getMessage());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取验证码失败，请检查网络");
            }
        });
    }

    @OnClick(R.id.btn_bind)
    public void bindAction() {
        String username = etUsername.getText().toString().trim();
        if (!RegularExpression.isTelephone(username)) {
            showToast("请输入正确的手机号码！");
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("wechatAuthorizationCode", wechatCode);
        params.put("mobile", username);
        // verificationMode tells the server which proof follows: "1" with the typed captcha, or
        // "2" with the password passed through PasswordEncoder. Only one of captcha and passwd is
        // sent.
        if (validateType == codeMode) {
            params.put("verificationMode", "1");
            params.put("captcha", etCode.getText().toString().trim());
        } else {
            params.put("verificationMode", "2");
            String pwd = etPwd.getText().toString().trim();
            params.put("passwd", PasswordEncoder.encode(pwd));
        }
        // Disabled before the request so that a second tap cannot send another bind. The failure
        // paths below re-enable it; on success it stays disabled while loginAfterBind runs.
        btnBind.setEnabled(false);
        showLoading();
        MerchantApi.updateInfo(params, new MerchantApi.ResultCallback<Object>() {
            @Override
            public void onResponse2(CommonResponse<Object> response) {
                // An invalid WeChat authorization code is checked before success and closes the
                // screen, rather than letting the user retry here.
                if (response.isWxInvalidAuthCode()) {
                    dismissLoading();
                    showToast(response.getMessage());
                    finish();
                } else if (response.isSuccess()) {
                    loginAfterBind();
                } else {
                    btnBind.setEnabled(true);
                    dismissLoading();
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onError2() {
                btnBind.setEnabled(true);
                dismissLoading();
                showToast("绑定失败，请检查网络");
            }
        });
    }

    /**
     * Logs in with the same wechatCode after a successful bind. Role "4" opens ReceiveMainActivity
     * and shows a success toast; any other role opens MainActivity. Both paths post a LoginEvent
     * on the default EventBus.
     */
    public final void loginAfterBind() {
        MerchantApi.loginByPassword(AssociateUserActivity.this, context, wechatCode, new MerchantApi.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                if ("4".equals(user.getRole())) {
                    ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
                    EventBus.getDefault().post(new LoginEvent());
                    showToast("登录成功");
                } else {
                    ActivityNavigator.startActivity(context, MainActivity.class);
                    EventBus.getDefault().post(new LoginEvent());
                }
            }

            @Override
            public void onFail(CommonResponse response) {
                // A null response is reported as a network problem, otherwise the server message
                // is shown; re-enabling btnBind lets the user retry the whole bind.
                showToast(response == null ? "网络异常，请稍后重试" : response.getMessage());
                btnBind.setEnabled(true);
            }
        });
    }

    /**
     * Runs once per second through handler. Each call lowers countdownSeconds by one and shows it,
     * until a call finds it at 1; that call restores 60, re-enables the link and stops posting.
     * Example: starting from 60, the label reads 59s down to 1s, and the link unlocks about 59
     * seconds after the first tick.
     */
    private void tickCountdown() {
        if (countdownSeconds == 1) {
            countdownSeconds = 60;
            tvCode.setEnabled(true);
            tvCode.setClickable(true);
            tvCode.setText("获取验证码");
        } else {
            countdownSeconds--;
            tvCode.setText("已发送(" + countdownSeconds + "s)");
            handler.postDelayed(new Runnable() {
                public void run() {
                    tickCountdown();
                }
            }, 1000);
        }
    }

    public final void addInputWatchers() {
        // This watcher and the two below it are identical: any edit to the number, captcha or
        // password re-runs refreshButtons.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        });
    }

    /**
     * Recomputes both controls from the trimmed inputs; only the input for the current mode counts
     * toward the bind button. Example: in codeMode with a number and a captcha typed, bind is
     * enabled even while the password field is empty.
     */
    public final void refreshButtons() {
        boolean isUsrnameAvailable = !etUsername.getText().toString().trim().isEmpty();
        boolean isCodeAvailable = !etCode.getText().toString().trim().isEmpty();
        boolean isPwdAvailable = !etPwd.getText().toString().trim().isEmpty();
        // Outside the countdown, any non-empty number enables the code link. Its format is checked
        // only when the link is tapped.
        tvCode.setEnabled(isUsrnameAvailable && countdownSeconds == 60);
        if (codeMode == validateType) {
            btnBind.setEnabled(isUsrnameAvailable && isCodeAvailable);
        } else {
            btnBind.setEnabled(isUsrnameAvailable && isPwdAvailable);
        }
    }

}
