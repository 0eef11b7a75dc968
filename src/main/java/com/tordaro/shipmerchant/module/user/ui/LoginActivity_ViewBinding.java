/*
 * Links LoginActivity's annotated fields and handler methods to views found under a source view,
 * and undoes those links in unbind. The constructor looks up each id with Butterknife's
 * findRequired helpers, which throw if a view is missing or has the wrong type. It then fills the
 * activity's fields and attaches listeners that forward to showHidenPwd, showAptitudeAndRule,
 * showAppFiling and onwxLoginClicked. The four views that carry listeners are kept in fields so
 * unbind can detach them.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind then throws.
     */
    public LoginActivity target;

    public View pwdShowView;
    public View aptitudeRuleView;
    public View appFilingView;
    public View wxLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.tv_back_pwd = Utils.findRequiredViewAsType(source, R.id.tv_back_pwd, "field 'tv_back_pwd'", TextView.class);
        target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", ImageView.class);
        target.ll_login_code = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'll_login_code'", LinearLayout.class);
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        target.iv_login_code = Utils.findRequiredViewAsType(source, R.id.iv_login_code, "field 'iv_login_code'", ImageView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
        target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        target.cb_regist = Utils.findRequiredViewAsType(source, R.id.cb_regist, "field 'cb_regist'", CheckBox.class);

        // This view is cast to CompoundButton, so it must be a checkable widget. Each toggle
        // forwards the new checked state.
        pwdShowView = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwd'");
        ((CompoundButton) pwdShowView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.showHidenPwd(buttonView, isChecked);
            }
        });
        aptitudeRuleView = Utils.findRequiredView(source, R.id.tv_aptitude_rule, "method 'showAptitudeAndRule'");
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap opens only one page.
        aptitudeRuleView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.showAptitudeAndRule();
            }
        });
        appFilingView = Utils.findRequiredView(source, R.id.tv_app_filing, "method 'showAppFiling'");
        appFilingView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.showAppFiling();
            }
        });
        wxLoginView = Utils.findRequiredView(source, R.id.ll_wx, "method 'onwxLoginClicked'");
        // Debouncing here keeps a double tap from sending two WeChat authorisation requests.
        wxLoginView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view) {
                target.onwxLoginClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = target;
        // Reads target first so a repeated unbind fails before any field is touched.
        if (loginActivity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the bound fields leaves the activity with no references to views after
        // unbinding.
        loginActivity.etUsername = null;
        loginActivity.etPwd = null;
        loginActivity.btnLogin = null;
        loginActivity.tv_back_pwd = null;
        loginActivity.tv_regist = null;
        loginActivity.cv_head = null;
        loginActivity.ll_login_code = null;
        loginActivity.etLoginCode = null;
        loginActivity.iv_login_code = null;
        loginActivity.tvVersionName = null;
        loginActivity.mIvBack = null;
        loginActivity.tv_xieyi = null;
        loginActivity.cb_regist = null;

        ((CompoundButton) pwdShowView).setOnCheckedChangeListener(null);
        pwdShowView = null;
        aptitudeRuleView.setOnClickListener(null);
        aptitudeRuleView = null;
        appFilingView.setOnClickListener(null);
        appFilingView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
    }
}
