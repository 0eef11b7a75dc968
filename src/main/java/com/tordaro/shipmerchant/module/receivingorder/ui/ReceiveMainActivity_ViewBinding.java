/*
 * Finds ReceiveMainActivity's bottom bar and main frame container by id and stores them in its
 * fields. unbind sets both fields to null, and a second unbind throws. The one-argument
 * constructor searches the window's decor view.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.bottombar.BottomBar;

public class ReceiveMainActivity_ViewBinding implements Unbinder {
    public ReceiveMainActivity target;

    @UiThread
    public ReceiveMainActivity_ViewBinding(ReceiveMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveMainActivity_ViewBinding(ReceiveMainActivity target, View source) {
        this.target = target;

        // Throws if entrance_bar is missing or is not a BottomBar. The quoted field name appears
        // in that error.
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.entrance_bar, "field 'mBottomBar'", BottomBar.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomBar = null;
        target.mFrameLayout = null;
    }
}
