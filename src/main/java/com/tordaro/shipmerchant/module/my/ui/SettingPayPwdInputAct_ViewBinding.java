/*
 * Butter Knife view binding for SettingPayPwdInputAct. It finds the cancel text view, the
 * PayEditText, the keypad and the title view in the root view and assigns them to the target's
 * fields. Cancel clicks go through a debouncing listener to onViewClicked. The cancel view is also
 * held here, so unbind can remove its listener after the target reference is cleared.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.board.Keyboard;
import com.tordaro.shipmerchant.widget.board.PayEditText;

public class SettingPayPwdInputAct_ViewBinding implements Unbinder {
    public SettingPayPwdInputAct target;

    public View tvCancelView;

    @UiThread
    public SettingPayPwdInputAct_ViewBinding(SettingPayPwdInputAct target) {
        // The decor view lets the lookup cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPayPwdInputAct_ViewBinding(final SettingPayPwdInputAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.PayEditText_pay = Utils.findRequiredViewAsType(source, R.id.payEditText_pay, "field 'PayEditText_pay'", PayEditText.class);
        target.keyboardView_pay = Utils.findRequiredViewAsType(source, R.id.keyboardView_pay, "field 'keyboardView_pay'", Keyboard.class);
        target.tv_input_title = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tv_input_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPayPwdInputAct target = this.target;
        // target is nulled first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.PayEditText_pay = null;
        target.keyboardView_pay = null;
        target.tv_input_title = null;

        // Detaching the listener drops the anonymous class's hold on the activity through its
        // captured target.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
