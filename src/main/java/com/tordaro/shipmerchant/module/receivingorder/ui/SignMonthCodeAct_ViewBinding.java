/*
 * Wires SignMonthCodeAct's views by id, including the pay field and the custom keyboard, and
 * routes taps on the code and submit buttons to clickCode and clickLogin through debouncing
 * listeners. The one-argument constructor searches the activity's window decor view. unbind drops
 * all seven injected views, detaches both click listeners, and throws if called a second time.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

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
import com.tordaro.shipmerchant.widget.board.Keyboard;
import com.tordaro.shipmerchant.widget.board.PayEditText;

public class SignMonthCodeAct_ViewBinding implements Unbinder {
    public SignMonthCodeAct target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    public View codeView;
    public View updateView;

    @UiThread
    public SignMonthCodeAct_ViewBinding(SignMonthCodeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignMonthCodeAct_ViewBinding(final SignMonthCodeAct target, View source) {
        this.target = target;

        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'",
                EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'",
                EditText.class);
        View view;
        // One lookup serves both the btnCode field and the clickCode listener, and the description
        // names both if the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCode();
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickLogin'");
        target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
        updateView = view;
        // The debouncing listener drops repeated taps on submit until the current click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });
        // The pay field and keyboard are only bound here. Their listeners are attached in the
        // activity's initToolbar, so this binding gives them no click handling of its own.
        target.sign_payEditText_pay = Utils.findRequiredViewAsType(source, R.id.sign_payEditText_pay, "field 'sign_payEditText_pay'", PayEditText.class);
        target.sign_keyboardView_pay = Utils.findRequiredViewAsType(source, R.id.sign_keyboardView_pay, "field 'sign_keyboardView_pay'", Keyboard.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared first, so any later unbind call fails with the
        // IllegalStateException instead of running again.
        SignMonthCodeAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etUsername = null;
        target.etCode = null;
        target.btnCode = null;
        target.llContent = null;
        target.btnUpdate = null;
        target.sign_payEditText_pay = null;
        target.sign_keyboardView_pay = null;

        // Listeners are detached before the view references are released, so the views stop
        // pointing back at the activity.
        codeView.setOnClickListener(null);
        codeView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
