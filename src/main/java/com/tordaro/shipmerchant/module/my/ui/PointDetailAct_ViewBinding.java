/*
 * Binds PointDetailAct's toolbar views and its tab strip and pager from a root view, and nulls
 * them on unbind. With the one-argument constructor, binding must happen after setContentView,
 * because the lookup searches the window's decor view. The binding does not link the tabs to the
 * pager.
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
 * Binds PointDetailAct's toolbar views and its record tabs with their pager (no click handlers).
 */
public class PointDetailAct_ViewBinding implements Unbinder {
    public PointDetailAct target;

    @UiThread
    public PointDetailAct_ViewBinding(PointDetailAct target) {
        // The decor view covers the layout set by setContentView, so all seven ids are found under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointDetailAct_ViewBinding(PointDetailAct target, View source) {
        this.target = target;
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // Here tv_left is checked as a TextView, so the layout must provide a TextView with that
        // id.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The tab strip and the pager are only looked up here. The activity has to connect them
        // before the tabs show any pages.
        target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;
        target.imgvRight = null;
        target.tvRight = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.tvLeft = null;
        target.stlMain = null;
        target.vpMain = null;
    }
}
