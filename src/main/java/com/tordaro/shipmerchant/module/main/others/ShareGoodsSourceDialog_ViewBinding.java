/*
 * Connects the goods dialog's layout to its fields and click methods. WeChat, Moments and cancel
 * get debounced listeners that call the matching dialog methods. The QQ and QZone layouts are only
 * looked up, so that hideUnsupportedButtons can hide them. unbind clears the fields and removes
 * the three listeners, and a second call throws.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class ShareGoodsSourceDialog_ViewBinding implements Unbinder {
    public ShareGoodsSourceDialog target;

    public View view2960;
    public View view3492;
    /**
     * Only three clickable views are kept, because QQ and QZone have no click handler here.
     */
    public View view3543;

    @UiThread
    public ShareGoodsSourceDialog_ViewBinding(final ShareGoodsSourceDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onll_wxViewClicked'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        view3543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_wxViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onll_pyqViewClicked'");
        target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
        view3492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_pyqViewClicked();
            }
        });
        // findRequiredViewAsType finds and casts in one step. It still throws if the id is absent,
        // so the shared layout must keep these views.
        target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        target.llQzone = Utils.findRequiredViewAsType(source, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onbtn_cancelViewClicked'");
        view2960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_cancelViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareGoodsSourceDialog target = this.target;
        // target is cleared before anything else, so a repeat call throws here instead of touching
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWx = null;
        target.llPyq = null;
        // The QQ and QZone fields are cleared too, even though they never had a listener.
        target.llQq = null;
        target.llQzone = null;

        view3543.setOnClickListener(null);
        view3543 = null;
        view3492.setOnClickListener(null);
        view3492 = null;
        view2960.setOnClickListener(null);
        view2960 = null;
    }
}
