/*
 * Wires SignCodeAct's views by id and routes taps on the code and submit buttons to clickCode and
 * clickLogin. The one-argument constructor searches the activity's window decor view. unbind drops
 * every injected view, detaches both click listeners, and may run only once per binding.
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

public class SignCodeAct_ViewBinding implements Unbinder {
    public SignCodeAct target;

    /**
     * The two clickable views are kept so unbind can detach their listeners later.
     */
    public View codeView;
    public View updateView;

    @UiThread
    public SignCodeAct_ViewBinding(SignCodeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignCodeAct_ViewBinding(final SignCodeAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has the wrong
        // type. The quoted text names the field in that error.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'",
                EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'",
                EditText.class);
        View view;
        // One lookup serves both the field and the click listener, and the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        codeView = view;
        // ButterKnife's debouncing listener drops repeated taps that arrive before the current
        // click has been handled, which limits duplicate code requests.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and then cleared, so a second unbind call reaches the
        // IllegalStateException instead of nulling fields twice.
        SignCodeAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etUsername = null;
        target.etCode = null;
        target.btnCode = null;
        target.llContent = null;
        target.btnUpdate = null;

        // Listeners are removed before the views are released, so the views no longer hold
        // references to the activity's handlers.
        codeView.setOnClickListener(null);
        codeView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
