/*
 * Binds MessageAct's toolbar views, view pager and sliding tab strip by resource id, and routes
 * clicks on the right-hand text view to onClickRight. The one-argument constructor searches the
 * activity's whole window decor view, and the two-argument one searches any given root. unbind
 * later clears every field it set, so a binding must exist before those views are used and can be
 * unbound once only.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.shipmerchant.R;

public class MessageAct_ViewBinding implements Unbinder {
    public MessageAct target;

    public View viewTvRight;

    @UiThread
    public MessageAct_ViewBinding(MessageAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageAct_ViewBinding(final MessageAct target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The right text view is fetched as a plain View first, so one reference both fills
        // tvRight and is kept in viewTvRight for detaching its listener in unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does
        // not call onClickRight twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickRight();
            }
        });
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAct target = this.target;
        // A second unbind throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.toolbar = null;
        target.vpMain = null;
        target.stlMain = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
