/*
 * Binds the views of a WaybillTrackAct from a root view into its fields and routes clicks on the
 * copy button to its copyOrderNum method. unbind later nulls those fields and detaches the
 * listener. Binding must happen after the activity's layout is in place, and unbind may run only
 * once per binding.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class WaybillTrackAct_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already cleared.
     */
    public WaybillTrackAct target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View copyView;

    @UiThread
    public WaybillTrackAct_ViewBinding(WaybillTrackAct target) {
        // Searches the activity's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillTrackAct_ViewBinding(final WaybillTrackAct target, View source) {
        this.target = target;

        // findRequiredView raises an error that names the quoted description if the id is absent;
        // the AsType variants also cast the view to the given class.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTimeline = Utils.findRequiredViewAsType(source, R.id.tv_timeline, "field 'tvTimeline'", TextView.class);
        target.tvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'tvTrack'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivWatting = Utils.findRequiredViewAsType(source, R.id.iv_watting, "field 'ivWatting'", ImageView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tvTrackNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_number_title, "field 'tvTrackNumberTitle'", TextView.class);
        target.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
        target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
        copyView = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNum'");
        // DebouncingOnClickListener ignores a click that follows another in quick succession, so
        // one double tap does not run copyOrderNum twice.
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyOrderNum();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillTrackAct target = this.target;
        // A second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above catches any repeat call.
        this.target = null;

        target.viewBg = null;
        target.tvBack = null;
        target.tvTimeline = null;
        target.tvTrack = null;
        target.rlTitle = null;
        target.ivWatting = null;
        target.tvProcess = null;
        target.tvTrackNumberTitle = null;
        target.tvTrackNumber = null;
        target.tvShipName = null;
        target.cv1 = null;
        target.contentLayout = null;
        target.mIvMore = null;
        target.tvLog = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which holds
        // target.
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
