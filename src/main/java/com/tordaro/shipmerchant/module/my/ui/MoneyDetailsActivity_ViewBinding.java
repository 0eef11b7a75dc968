/*
 * Wires four views of MoneyDetailsActivity to its fields by id, using findRequiredViewAsType,
 * which fails with the quoted field name when a view is missing or of the wrong type. unbind
 * clears those fields and may run only once.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyDetailsActivity_ViewBinding implements Unbinder {
    public MoneyDetailsActivity target;

    @UiThread
    public MoneyDetailsActivity_ViewBinding(MoneyDetailsActivity target) {
        // The one-argument form searches the window's decor view, which holds the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MoneyDetailsActivity_ViewBinding(MoneyDetailsActivity target, View source) {
        this.target = target;
        target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
        target.mTvErrerHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrerHint'", TextView.class);
        target.tv_myleft = Utils.findRequiredViewAsType(source, R.id.tv_myleft, "field 'tv_myleft'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyDetailsActivity target = this.target;
        // A second unbind throws, because the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRlError = null;
        target.mTvErrerHint = null;
        target.tv_myleft = null;
        target.mRefreshLayout = null;
    }
}
