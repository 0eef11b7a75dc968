/*
 * Runs the settings screen. It shows the app and patch version, and each row leads to password
 * change, account deletion, logout, the update check, account switching, the push-message list or
 * one of two web policy pages. Logout is a chain: the confirm dialog calls logout(), which calls
 * requestLogout() to post to the logout URL. On success, onLoggedOut() runs notifyLogout(), the
 * stored login state is reset and LoginActivity opens. Leaving by back or by the toolbar's left
 * text checks the static AccountManagementActivity.sCanDelete flag; if it is set, a role-based
 * home screen is started and the flag is cleared.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AppInfoUtils;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.entity.CheckAppUpdate;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;
import com.tordaro.shipmerchant.module.user.ui.UpdatePwdActivity;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.widget.CustomDialog;
import com.tencent.mmkv.MMKV;

import api.ServerConfig;
import api.ApiUrls;
import api.AppKeys;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import app.prefs.PrefStore;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_pwd)
    RelativeLayout llPwd;

    @BindView(R.id.ll_loginout)
    RelativeLayout llLoginout;

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @BindView(R.id.ll_version)
    RelativeLayout llVersion;

    // 推送消息通知
    @BindView(R.id.rl_sms_push)
    RelativeLayout mRlSmsPush;

    @BindView(R.id.tv_xy)
    TextView tv_xy;

    @BindView(R.id.tv_zc)
    TextView tv_zc;

    /**
     * Built once in initAdditional and reused for every click on the version row.
     */
    public CheckAppUpdate updateChecker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public CharSequence getTitleText() {
        return "设置";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();

        updateChecker = new CheckAppUpdate(context, true);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // 当前补丁号
        String currentPatchVersion = MMKV.defaultMMKV().decodeString(AppKeys.patchVersionName, "000");
        String currentFullVersion = AppInfoUtils.getAppVersionName(context) + currentPatchVersion;
        // With app version "1.2" and the default patch, the label reads "V1.2 (1.2000)". The base
        // version appears twice, alone and then joined to the patch with no separator.
        tvVersionName.setText("V" + AppInfoUtils.getAppVersionName(context) + " (" + currentFullVersion + ")");
    }

    @Override
    public void onBackPressedSupport() {
        // super runs before the flag is checked. Both branches finish the activity; only the
        // flagged one also starts a home screen.
        super.onBackPressedSupport();

        // sCanDelete is static state shared with AccountManagementActivity. It is reset after the
        // redirect so that later exits just finish.
        if (AccountManagementActivity.sCanDelete) {
            navigateToHome();
            AccountManagementActivity.sCanDelete = false;
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void clickLeftTextView(View v) {
        // This follows the same exit rule as onBackPressedSupport; keep the two in step.
        super.clickLeftTextView(v);

        if (AccountManagementActivity.sCanDelete) {
            navigateToHome();
            AccountManagementActivity.sCanDelete = false;
            finish();
        } else {
            finish();
        }
    }

    public final void navigateToHome() {
        // getLoginBean() must not return null here. Role "4" goes to ReceiveMainActivity; any
        // other value, null included, goes to MainActivity.
        String userType = MvpApp.userDatabase.getLoginBean().getRole();
        // Putting the literal first means a null role does not throw and falls through to
        // MainActivity.
        if ("4".equals(userType)) {
            ActivityNavigator.startActivity(context, ReceiveMainActivity.class);
        } else {
            ActivityNavigator.startActivity(context, MainActivity.class);
        }
    }

    // 修改密码
    @OnClick(R.id.ll_pwd)
    public void onll_pwdClicked() {
        ActivityNavigator.startActivity(context, UpdatePwdActivity.class);
    }

    @OnClick(R.id.ll_cancel)
    public void onll_cancelClicked() {
        // Confirming here does not call the server. It only opens WithdrawMoneyPwdAct with
        // passwordType "4" in its extras.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("注销后此账号将不能再进行登录使用，是否确认注销？");
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(SettingActivity.this, WithdrawMoneyPwdAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("passwordType", "4");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    // 退出登录
    @OnClick(R.id.ll_login_out)
    public void onll_login_outClicked() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确定退出登录");
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Goes through the static logout helper, which calls requestLogout on this
                // activity.
                SettingActivity.logout(SettingActivity.this);
            }
        });
        builder.create().show();
    }

    public final void requestLogout() {
        // Sends only the shared parameters from CommonParams. The callback is bound to this
        // activity.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiUrls.logoutUrl);
        Map<String, String> params = CommonParams.createCommonParams();
        postFormBuilder.params(params);
        postFormBuilder.build().execute(new UpdateCallback<CommonResponse<Object>>(this) {
            @Override
            public void onBefore(Request request, int id) {
                // The loading indicator is shown only when loadingView exists.
                if (loadingView != null) loadingView.showLoading();
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error nothing is cleared, so the user stays logged in and on this
                // screen.
                showToast("退出登录失败，请检查网络后重试");
            }

            @Override
            public void onResponse(CommonResponse<Object> response, int id) {
                response.toString();
                // A response that is not a success does nothing and shows no message. On success,
                // notifyLogout runs first; then the login flag is cleared, the first-in-app value
                // is set to empty, LoginActivity starts and this screen finishes.
                if (response.isSuccess()) {
                    SettingActivity.onLoggedOut(SettingActivity.this);
                    PrefStore.setLoginStatus(false);
                    PrefStore.setFirstInAppValue("");
                    ActivityNavigator.startActivity(context, LoginActivity.class);
                    finish();
                }
            }
        });
    }

    // 版本升级
    @OnClick(R.id.ll_version)
    public void onll_versionClicked() {
        // The listener handles two outcomes: a message, which is toasted, or a denied permission,
        // which opens this app's system settings page and toasts the explanation text.
        updateChecker.checkUpdate(new CheckAppUpdate.UpdateListener() {
            @Override
            public void onVersionSelected(String message) {
                showToast(message);
            }

            @Override
            public void onPermissionDenied() {
                SystemIntentUtils.openAppDetailsSettings(context);
                showToast(SystemIntentUtils.getGalleryPermissionDesc(context));
            }
        });
    }

    @OnClick(R.id.rl_switch_account)
    public void onrl_switch_accountViewClicked() {
        ActivityNavigator.startActivity(this, AccountManagementActivity.class);
    }

    @OnClick(R.id.rl_sms_push)
    public void onrl_sms_pushViewClicked() {
        ActivityNavigator.startActivity(this, SmsPushListActivity.class);
    }

    @OnClick(R.id.tv_xy)
    public void ontv_xyViewClicked() {
        // The page address is built from ServerConfig's current base URL, so it follows whichever
        // server the app is set to.
        ActivityNavigator.openWebPage(getContext(), ServerConfig.getBaseUrl() + "/static/userprotocol.html", "《示例平台用户服务协议》", "");
    }

    @OnClick(R.id.tv_zc)
    public void ontv_zcViewClicked() {
        ActivityNavigator.openWebPage(getContext(), ServerConfig.getBaseUrl() + "/static/PrivacyPolicy.html", "《隐私政策》", "");
    }

    /**
     * logout and onLoggedOut are static wrappers that only forward to requestLogout and
     * notifyLogout on the given activity.
     */
    public static void logout(SettingActivity activity) {
        activity.requestLogout();
    }

    public static void onLoggedOut(SettingActivity activity) {
        activity.notifyLogout();
    }

    public final void notifyLogout() {
    }
}
