/*
 * Binds the activity's views by resource id into its public fields when it is created, failing if
 * a required view is absent or of the wrong type. It routes clicks on tv_settling_status to
 * clickSettleStatus through a debouncing listener. unbind nulls every bound field and removes that
 * listener.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class SettlingOrderAct_ViewBinding implements Unbinder {
    public SettlingOrderAct target;

    /**
     * Kept so unbind can detach the click listener after the activity's fields are cleared.
     */
    public View settleStatusView;

    @UiThread
    public SettlingOrderAct_ViewBinding(SettlingOrderAct target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlingOrderAct_ViewBinding(final SettlingOrderAct target, View source) {
        this.target = target;

        target.toolBarLoading = Utils.findRequiredViewAsType(source, R.id.toolbar_loading, "field 'toolBarLoading'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        View view = Utils.findRequiredView(source, R.id.tv_settling_status, "field 'statusView' and method 'clickSettleStatus'");
        target.statusView = Utils.castView(view, R.id.tv_settling_status, "field 'statusView'", TextView.class);
        settleStatusView = view;
        // Repeated rapid taps are filtered before clickSettleStatus runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSettleStatus();
            }
        });
        target.tvTotalView = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalView'", TextView.class);
        target.tvWaitingNumView = Utils.findRequiredViewAsType(source, R.id.tv_waiting_num, "field 'tvWaitingNumView'", TextView.class);
        target.tvExceptionNumView = Utils.findRequiredViewAsType(source, R.id.tv_exception_num, "field 'tvExceptionNumView'", TextView.class);
        target.tvSettleNumView = Utils.findRequiredViewAsType(source, R.id.tv_settle_num, "field 'tvSettleNumView'", TextView.class);
        target.llExceptionNum = Utils.findRequiredViewAsType(source, R.id.ll_exception_num, "field 'llExceptionNum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlingOrderAct target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarLoading = null;
        target.toolbarTitle = null;
        target.listView = null;
        target.statusView = null;
        target.tvTotalView = null;
        target.tvWaitingNumView = null;
        target.tvExceptionNumView = null;
        target.tvSettleNumView = null;
        target.llExceptionNum = null;

        settleStatusView.setOnClickListener(null);
        settleStatusView = null;
    }
}
