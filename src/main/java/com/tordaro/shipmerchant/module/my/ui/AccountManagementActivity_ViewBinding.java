/*
 * Binds AccountManagementActivity's toolbar views, add button, pull-to-refresh layout, swipe list
 * and empty-state layout from one root view, and nulls them all on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must be set first. Any missing
 * id or wrong view type fails during binding.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.main.others.SwipeListView;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;

/**
 * ButterKnife binding for AccountManagementActivity's annotated fields.
 */
public class AccountManagementActivity_ViewBinding implements Unbinder {
    public AccountManagementActivity target;

    @UiThread
    public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
        // The decor view contains the layout set with setContentView, so each id below is searched
        // for within the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountManagementActivity_ViewBinding(AccountManagementActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field imgvRight comes from the id iv_right in this layout, so the layout must use
        // that id.
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'imgvRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mButAdd = Utils.findRequiredViewAsType(source, R.id.but_add_s, "field 'mButAdd'", Button.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The type is checked against SwipeListView, so a plain ListView with this id makes
        // binding fail.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeListView.class);
        // EmptyLayout is the error and empty-state view that the activity shows in place of the
        // list.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountManagementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means a repeated unbind is caught by the check above.
        this.target = null;
        target.toolbar = null;
        target.imgvRight = null;
        target.tvRight = null;
        target.toolbarTitle = null;
        target.mButAdd = null;
        target.refreshLayout = null;
        target.listView = null;
        target.errorLayout = null;
    }
}
