/*
 * Wires the three credit-figure text views of MyPointAct to their fields by id. unbind clears them
 * and throws if it is called a second time.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class MyPointAct_ViewBinding implements Unbinder {
    public MyPointAct target;

    @UiThread
    public MyPointAct_ViewBinding(MyPointAct target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MyPointAct_ViewBinding(MyPointAct target, View source) {
        this.target = target;
        target.tvUsedPoint = Utils.findRequiredViewAsType(source, R.id.tv_used_point, "field 'tvUsedPoint'", TextView.class);
        target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
        target.tvAvailablePoint = Utils.findRequiredViewAsType(source, R.id.tv_available_point, "field 'tvAvailablePoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPointAct target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws instead
        // of clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvUsedPoint = null;
        target.tvTotalPoint = null;
        target.tvAvailablePoint = null;
    }
}
