/*
 * Butter Knife view binding for SettingPayPwdAct. The constructor finds the username and code
 * inputs, the code button, the content layout and the update button in the given root view and
 * stores them on the target. It also attaches debouncing click listeners that call clickCode and
 * clickLogin. The two clickable views are kept in this binding's own fields, so unbind can detach
 * their listeners after the target reference is dropped.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class SettingPayPwdAct_ViewBinding implements Unbinder {
    public SettingPayPwdAct target;

    public View btnCodeView;
    public View btnUpdateView;

    @UiThread
    public SettingPayPwdAct_ViewBinding(SettingPayPwdAct target) {
        // The window's decor view is the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayPwdAct_ViewBinding(final SettingPayPwdAct target, View source) {
        this.target = target;

        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        // The description string names both the field and the click method; Butter Knife puts it
        // in the exception it raises when the id is not found in the layout.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCode();
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickLogin'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        btnUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPayPwdAct target = this.target;
        // Clearing target first makes a second unbind fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etCode = null;
        target.btnCode = null;
        target.llContent = null;
        target.btnUpdate = null;

        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
    }
}
