/*
 * Looks up TradesAct's toolbar widgets, its SlidingTabLayout and its ViewPager in the source view
 * and stores them in the activity's fields; unbind sets them to null again. A missing id or a
 * wrong view type makes the constructor fail at once.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.shipmerchant.R;

/**
 * Binds TradesAct's toolbar views and its tabs with their pager (no click handlers).
 */
public class TradesAct_ViewBinding implements Unbinder {
    public TradesAct target;

    @UiThread
    public TradesAct_ViewBinding(TradesAct target) {
        // Uses the window's decor view as the root of every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradesAct_ViewBinding(TradesAct target, View source) {
        this.target = target;
        // Throws with the quoted field name in its message if imgv_right is absent or is not an
        // ImageView.
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradesAct target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgvRight = null;
        target.tvRight = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.stlMain = null;
        target.vpMain = null;
    }
}
