/*
 * Binds SettingActivity's annotated fields to views found in a source view and attaches click
 * handlers to eight rows, then reverses both in unbind. When a view is both a field and a click
 * target, it is looked up once, cast to the field's type and given its listener. ll_login_out,
 * ll_cancel and rl_switch_account are click-only and fill no field. Every listener is a
 * DebouncingOnClickListener, so a fast repeat tap reaches the handler once. The View fields hold
 * each view that got a listener, because unbind needs them to remove it.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the binding has already been
     * cleared.
     */
    public SettingActivity target;

    public View pwdView;
    public View versionView;
    public View smsPushView;
    public View xyView;
    public View zcView;
    public View loginOutView;
    public View cancelView;
    public View switchAccountView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view, so every bound id must exist somewhere in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string is the text used in the exception if ll_pwd is missing or fails
        // the cast to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'onll_pwdClicked'");
        target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", RelativeLayout.class);
        pwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_pwdClicked();
            }
        });
        // ll_loginout is bound only as a field. It is a different id from ll_login_out, which gets
        // the logout click below.
        target.llLoginout = Utils.findRequiredViewAsType(source, R.id.ll_loginout, "field 'llLoginout'", RelativeLayout.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onll_versionClicked'");
        target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", RelativeLayout.class);
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_versionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sms_push, "field 'mRlSmsPush' and method 'onrl_sms_pushViewClicked'");
        target.mRlSmsPush = Utils.castView(view, R.id.rl_sms_push, "field 'mRlSmsPush'", RelativeLayout.class);
        smsPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_sms_pushViewClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'ontv_xyViewClicked'");
        target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
        xyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_xyViewClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tv_zc' and method 'ontv_zcViewClicked'");
        target.tv_zc = Utils.castView(view, R.id.tv_zc, "field 'tv_zc'", TextView.class);
        zcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_zcViewClicked();
            }
        });

        // Click-only binding: the view gets the logout handler, but no field of SettingActivity
        // holds it.
        view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onll_login_outClicked'");
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_login_outClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onll_cancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_cancelClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_switch_account, "method 'onrl_switch_accountViewClicked'");
        switchAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_switch_accountViewClicked();
            }
        });
    }

    @Override


    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Blocks a second call, since target is nulled right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields this binding assigned are nulled. The click-only views are released
        // through the View fields further down.
        target.llPwd = null;
        target.llLoginout = null;
        target.tvVersionName = null;
        target.llVersion = null;
        target.mRlSmsPush = null;
        target.tv_xy = null;
        target.tv_zc = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable.
        pwdView.setOnClickListener(null);
        pwdView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        smsPushView.setOnClickListener(null);
        smsPushView = null;
        xyView.setOnClickListener(null);
        xyView = null;
        zcView.setOnClickListener(null);
        zcView = null;

        loginOutView.setOnClickListener(null);
        loginOutView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        switchAccountView.setOnClickListener(null);
        switchAccountView = null;
    }
}
