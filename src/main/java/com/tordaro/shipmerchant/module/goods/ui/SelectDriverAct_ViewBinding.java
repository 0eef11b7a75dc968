/*
 * Connects SelectDriverAct's views to its field and click methods through Butter Knife. The
 * constructor looks up the confirm button and the back and search views, assigns btnConfirm, and
 * routes their clicks to btnConfirm(), back() and clickSearch(). The looked-up views are kept in
 * fields so that unbind can detach their listeners and release the activity.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class SelectDriverAct_ViewBinding implements Unbinder {
    public SelectDriverAct target;

    public View view2967;

    public View view4289;

    public View view4426;

    @UiThread
    public SelectDriverAct_ViewBinding(SelectDriverAct target) {
        // The window's decor view is used as the root, so lookups can reach any view in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDriverAct_ViewBinding(final SelectDriverAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2967 = view;
        // DebouncingOnClickListener drops taps that arrive too close together, so a quick double
        // tap does not send two confirm requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'back'");
        view4289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickSearch'");
        view4426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDriverAct target = this.target;
        // A second unbind throws here, because the target field is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;

        view2967.setOnClickListener(null);
        view2967 = null;
        view4289.setOnClickListener(null);
        view4289 = null;
        view4426.setOnClickListener(null);
        view4426 = null;
    }
}
