/*
 * Binds ChooseAddressAct's search box and add button from a root view. The add button's debounced
 * click, which drops rapid repeat taps, calls add(). unbind clears the field and the click
 * listener and may be called only once.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class ChooseAddressAct_ViewBinding implements Unbinder {
    public ChooseAddressAct target;

    public View addButton;

    @UiThread
    public ChooseAddressAct_ViewBinding(ChooseAddressAct target) {
        // The decor view is the root, so the ids resolve anywhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAddressAct_ViewBinding(final ChooseAddressAct target, View findRequiredView) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(findRequiredView, R.id.et_search, "field 'etSearch'", EditText.class);
        View add = Utils.findRequiredView(findRequiredView, R.id.btn_add, "method 'add'");
        addButton = add;
        add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.add();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAddressAct target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etSearch = null;


        addButton.setOnClickListener(null);
        addButton = null;

    }
}
