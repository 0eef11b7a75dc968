/*
 * Binds AddressManagerAct's search box, clear icon, and add button from a root view, and clears
 * them again on unbind. The add button's debounced click, which drops rapid repeat taps, calls
 * add(). unbind can run only once per binding.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class AddressManagerAct_ViewBinding implements Unbinder {
    public AddressManagerAct target;

    public View addButton;

    @UiThread
    public AddressManagerAct_ViewBinding(AddressManagerAct target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManagerAct_ViewBinding(final AddressManagerAct target, View findRequiredView) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(findRequiredView, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ivClose = Utils.findRequiredViewAsType(findRequiredView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // findRequiredView throws if the id is missing, naming the bound method in the message.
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
        AddressManagerAct target = this.target;
        // The first unbind nulls target, so a second call finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.etSearch = null;
        target.ivClose = null;


        // Removing the listener drops the click callback's reference to the target activity.
        addButton.setOnClickListener(null);
        addButton = null;

    }
}
