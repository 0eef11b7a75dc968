/*
 * Binds WaitLoadFragment's three @BindView fields to the views with matching ids in the given
 * root, and clears them again on unbind.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class WaitLoadFragment_ViewBinding implements Unbinder {
    public WaitLoadFragment target;

    @UiThread
    public WaitLoadFragment_ViewBinding(WaitLoadFragment target, View source) {
        this.target = target;

        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", RelativeLayout.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitLoadFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTip = null;
        target.tvAuth = null;
        target.tvRed = null;
    }
}
