/*
 * Runs the phone-and-password login screen, with a WeChat login path and an image captcha drawn on
 * the device. A PrefStore value keyed by phone decides whether the captcha row is shown and
 * checked; it is read while typing, on resume and on submit, and resetLoginState writes it after a
 * failed login. clickLogin validates the input, asks for consent through a LoginDialogBinder
 * dialog while cb_regist is unchecked, then calls MerchantApi and routes by user role. WeChat
 * results arrive as a WX_CODE BaseEvent. The relogin extra turns success into finishing this
 * screen instead of opening a main one.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AppInfoUtils;
import com.tordaro.shipmerchant.common.utils.CaptchaManager;
import com.tordaro.shipmerchant.common.utils.PasswordInputFilter;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.my.ui.AccountManagementActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.entity.CheckAppUpdate;
import com.tordaro.shipmerchant.module.user.entity.User;
import com.tordaro.shipmerchant.module.user.person.PreRegisterAct;
import com.mirovio.library.utils.QMUIViewHelper;
import com.mirovio.library.utils.assist.RegularExpression;
import com.mirovio.library.utils.system.AppUtil;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ServerConfig;
import api.ApiUrls;
import api.AppKeys;
import app.prefs.PrefStore;
import crypto.PasswordEncoder;
import app.wechat.WeChatAuth;

public class LoginActivity extends BaseActivity {

    public final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.tv_back_pwd)
    TextView tv_back_pwd;

    @BindView(R.id.tv_regist)
    TextView tv_regist;

    @BindView(R.id.cv_head)
    ImageView cv_head;

    @BindView(R.id.ll_login_code)
    LinearLayout ll_login_code;

    @BindView(R.id.et_login_code)
    EditText etLoginCode;

    @BindView(R.id.iv_login_code)
    ImageView iv_login_code;

    /**
     * Only the picture is kept here; clickLogin compares the typed text against
     * CaptchaManager.getCaptchaCode(), not against this bitmap.
     */
    public Bitmap captchaBitmap;

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @BindView(R.id.mIvBack)
    ImageView mIvBack;

    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    /**
     * Both are re-read from the fields before use and are trimmed. phone is also the key for the
     * captcha flag.
     */
    public String phone;
    public String password;

    @BindView(R.id.cb_regist)
    CheckBox cb_regist;

    /**
     * Created in initAdditional and used in initToolbar, so initAdditional has to run first.
     */
    public CheckAppUpdate appUpdateChecker;

    /**
     * These are passed to LoginDialogBinder as the dialog type. ConfirmClickListener tests for the
     * literal 2, so dialogTypeWeChat has to stay 2.
     */
    public final int dialogTypeRegister = 1;
    public final int dialogTypeWeChat = 2;
    public String authToken;
    public String authCode;

    /**
     * When true, the back arrow stays visible, no CLOSE event is posted, and a successful login
     * calls finish() instead of opening a main screen.
     */
    public boolean relogin = false;

    @Override
    public int getLayoutId() {
        // Pan mode shifts the window so the focused input stays above the keyboard instead of the
        // layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_login;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Without the extra, relogin keeps its false default.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("relogin")) {
            relogin = getIntent().getExtras().getBoolean("relogin", false);
        }
        // Each creation of this screen writes a new random UUID to AppKeys.cachedAccount,
        // replacing any earlier value.
        AppKeys.cachedAccount = UUID.randomUUID().toString();

        // The captcha is made up front even while its row is hidden, so an image is ready as soon
        // as the row appears.
        captchaBitmap = CaptchaManager.getInstance().generateCaptcha();
        appUpdateChecker = new CheckAppUpdate(context);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // The version code and the stored patch name are joined as text. For example, code 12 with
        // no patch stored gives "12000", shown as "V<name> (12000)".
        String version = AppUtil.getVersionCode(MvpApp.getApplication()) + MMKV.defaultMMKV().decodeString(AppKeys.patchVersionName, "000");
        tvVersionName.setText("V" + AppInfoUtils.getAppVersionName(context) + " (" + version + ")");

        // Outside relogin, a CLOSE event carrying 1 is broadcast and the back arrow is hidden.
        if (!relogin) {
            EventBus.getDefault().post(new BaseEvent(EventType.CLOSE, 1));
            mIvBack.setVisibility(View.GONE);
        }

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Widens the small checkbox's touch area by 100 on each side so it is easier to tap.
        QMUIViewHelper.expendTouchArea(cb_regist, 100);

        // These views go to the onClick dispatcher below. The annotated views are wired by
        // LoginActivity_ViewBinding instead.
        tv_back_pwd.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        iv_login_code.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
        // Prefills the last saved user name and puts the cursor at its end.
        if (!TextUtils.isEmpty(PrefStore.getUserName())) {
            etUsername.setText(PrefStore.getUserName());
            etUsername.setSelection(etUsername.getText().toString().length());
        }

        // 显示验证码
        iv_login_code.setImageBitmap(captchaBitmap);

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = etUsername.getText().toString().trim();
                // An emptied field leaves the captcha row as it was; only non-empty text
                // re-evaluates the flag.
                if (!TextUtils.isEmpty(s)) {
                    captchaRequired = PrefStore.isFlagSet(phone);
                    if (captchaRequired) {
                        ll_login_code.setVisibility(View.VISIBLE);
                    } else {
                        ll_login_code.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Restricts which characters can be typed into the password field.
        etPwd.setFilters(new InputFilter[]{new PasswordInputFilter()});

        // Denied permission sends the user to this app's system settings page with a toast. A
        // chosen version needs no action here.
        this.appUpdateChecker.checkUpdate(new CheckAppUpdate.UpdateListener() {
            @Override
            public void onPermissionDenied() {
                SystemIntentUtils.openAppDetailsSettings(context);
                ToastUtils.showToast(getResources().getString(R.string.permission_read_write));
            }

            @Override
            public void onVersionSelected(String version) {
            }
        });
    }

    /**
     * Cached copy of the flag for the current phone. clickLogin re-reads it just before checking
     * the captcha, so a stale value never decides the check.
     */
    public boolean captchaRequired = false;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not matched here get only the base class handling.
        if (R.id.btn_login == v.getId()) {
            clickLogin();
        } else if (R.id.tv_back_pwd == v.getId()) {
            ActivityNavigator.startActivity(this, ResetPasswordActivity.class);
        } else if (R.id.tv_regist == v.getId()) {
            ActivityNavigator.startActivity(this, PreRegisterAct.class);
        } else if (R.id.iv_login_code == v.getId()) {
            refreshCaptcha();
        } else if (R.id.tv_xieyi == v.getId()) {
            ActivityNavigator.openWebPage(context, ApiUrls.privacyPolicyUrl, "《个人信息保护协议》", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on return to the screen so the captcha row matches the flag for whatever phone
        // is in the field. An empty field leaves the row unchanged.
        phone = etUsername.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            captchaRequired = PrefStore.isFlagSet(phone);
            if (captchaRequired) {
                ll_login_code.setVisibility(View.VISIBLE);
            } else {
                ll_login_code.setVisibility(View.GONE);
            }
        }
    }

    public void refreshCaptcha() {
        captchaBitmap = CaptchaManager.getInstance().generateCaptcha();
        iv_login_code.setImageBitmap(captchaBitmap);
    }

    /**
     * Called after a failed login. A new image stops the old code from being reused. The phone is
     * stored as key with "1", the row is shown immediately, and both the password and the code are
     * cleared so the user types them again.
     */
    public final void resetLoginState() {
        refreshCaptcha();
        PrefStore.storeString(phone, "1");
        ll_login_code.setVisibility(View.VISIBLE);
        etPwd.setText("");
        etLoginCode.setText("");
    }

    /**
     * Static entry point used by the login callback to reach the instance method.
     */
    public static void resetLoginStateOf(LoginActivity activity) {
        activity.resetLoginState();
    }

    /**
     * Starts c as the only activity of a new task; FLAG_ACTIVITY_CLEAR_TASK removes everything
     * that was on the old stack.
     */
    public static void startActivityNewTask(Context context, Class<?> c) {
        Intent intent = new Intent();
        intent.setClass(context, c);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Static accessors for captchaRequired, reading and writing the field on the given instance.
     */
    public static boolean getCaptchaRequired(LoginActivity activity) {
        return activity.captchaRequired;
    }

    public static void setCaptchaRequired(LoginActivity activity, boolean value) {
        activity.captchaRequired = value;
    }

    /**
     * value is the dialog type stored in LoginDialogBinder. The dp_300 dimension is truncated to
     * whole pixels for the width.
     */
    public final void showLoginDialog(int value) {
        CustomDialog.show(new LoginDialogBinder(this, R.layout.custom_dialogx_layout_private_profile, value))
                .setWidth((int)  getResources().getDimension(R.dimen.dp_300))
                .setMaskColor(getResources().getColor(R.color.dialog_mask));
    }

    /**
     * Checks run in a fixed order: empty phone, phone format, empty password, captcha, consent.
     * The first failure shows a toast and returns. An unchecked consent box opens the dialog
     * instead, and its confirm button calls this method again through RetryLoginTask.
     */
    public void clickLogin() {

        phone = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        } else if (!RegularExpression.isTelephone(phone)) {
            showToast("手机号码格式不正确");
            return;
        }

        password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        String code = CaptchaManager.getInstance().getCaptchaCode();
        String loginCode = etLoginCode.getText().toString().trim();
        this.captchaRequired = PrefStore.isFlagSet(phone);
        // The captcha is checked only when the flag is set for this phone, and case is ignored, so
        // "aB3d" matches a code of "AB3D".
        if (this.captchaRequired && !code.equalsIgnoreCase(loginCode)) {
            showToast("请输入正确的图形验证码");
            etLoginCode.setText("");
            return;
        }

        if (!this.cb_regist.isChecked()) {
            showLoginDialog(dialogTypeRegister);
            return;
        }

        // The trimmed password is run through PasswordEncoder and never sent as typed.
        MerchantApi.loginByAuth(
                context,
                phone,
                PasswordEncoder.encode(password),
                new MerchantApi.LoginCallback() {
                    @Override
                    public void onSuccess(User userInfo) {
                        dismissLoading();
                        // On this path, only role "4" posts LoginEvent. In relogin mode both
                        // branches set AccountManagementActivity.sCanDelete and then finish.
                        if ("4".equals(userInfo.getRole())) {
                            // 收货人
                            EventBus.getDefault().post(new LoginEvent());
                            if (!relogin) {
                                ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
                                showToast("登录成功");
                            } else {
                                AccountManagementActivity.sCanDelete = true;
                                finish();
                            }
                        } else {
                            if (!relogin) {
                                ActivityNavigator.startActivity(context, MainActivity.class);
                            } else {
                                AccountManagementActivity.sCanDelete = true;
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFail(CommonResponse response) {
                        // Every failure, wrong credentials or no response, switches the captcha on
                        // for this phone through resetLoginState. A null response means no server
                        // reply and gives the generic network message.
                        dismissLoading();
                        LoginActivity.resetLoginStateOf(LoginActivity.this);
                        showToast(response == null ? "网络异常，请稍后重试" : response.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveWeinXinEvent(final BaseEvent event) {
        // event.data holds the code returned by WeChat authorisation. Other event types are
        // ignored.
        if (event.type == EventType.WX_CODE) {
            MerchantApi.loginByPassword(this, context, event.data, new MerchantApi.LoginCallback() {
                @Override
                public void onSuccess(User userInfo) {
                    // Routes by role like the password path, but LoginEvent is posted in both
                    // branches and sCanDelete is left untouched.
                    if ("4".equals(userInfo.getRole())) {
                        if (!relogin) {
                            ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
                            showToast("登录成功");
                        } else {
                            finish();
                        }
                        EventBus.getDefault().post(new LoginEvent());
                    } else {
                        if (!relogin) {
                            ActivityNavigator.startActivity(context, MainActivity.class);
                        } else {
                            finish();
                        }
                        EventBus.getDefault().post(new LoginEvent());
                    }
                }

                @Override
                public void onFail(CommonResponse response) {
                    // Status "wx_unbind_acct" opens AssociateUserActivity with the same code under
                    // "wxcode". Any other failure only shows a toast, and the captcha state is not
                    // changed.
                    if (response != null && response.getStatus().equals("wx_unbind_acct")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wxcode", event.data);
                        ActivityNavigator.startActivityWithBundle(context, AssociateUserActivity.class, bundle);
                    } else {
                        showToast(response == null ? "网络异常，请稍后重试" : response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 微信登录
     */
    @OnClick(R.id.ll_wx)
    public void onwxLoginClicked() {
        // With consent already ticked, authorisation starts at once. Otherwise the dialog opens
        // with the WeChat type, and its confirm button starts authorisation instead.
        if (this.cb_regist.isChecked()) {
            WeChatAuth.sendAuthRequest();
        } else {
            showLoginDialog(dialogTypeWeChat);
        }
    }

    /**
     * 备案信息
     */
    @OnClick(R.id.tv_app_filing)
    public void showAppFiling() {
        ActivityNavigator.openWebPage(context, "https://beian.miit.gov.cn",
                getString(R.string.app_name),
                "");
    }

    /**
     * 资质与规则
     */
    @OnClick(R.id.tv_aptitude_rule)
    public void showAptitudeAndRule() {
        // The path is appended to the configured server base URL, so the page follows whichever
        // server is active.
        ActivityNavigator.openWebPage(context, ServerConfig.getBaseUrl() + "/index.html#/qualificationAndRule/5",
                "资质与规则",
                "");
    }

    /**
     * 密码显示或隐藏
     */
    @OnCheckedChanged(R.id.iv_pwd_show)
    public void showHidenPwd(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password as plain text; unchecked masks it again.
        if (isChecked) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
