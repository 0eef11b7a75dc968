/*
 * Connects a CarTypeDialog to its inflated layout. The constructor finds each required view by id,
 * stores it into the dialog's TextView field and installs a debounced click listener that calls
 * the matching dialog handler. It also keeps its own reference to every clicked view so that
 * unbind can later remove the listeners and drop both sets of references. The dialog's
 * onDestroyView calls unbind through the Unbinder returned by ButterKnife.bind in its
 * onCreateView.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class CarTypeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public CarTypeDialog target;

    /**
     * Each of these view fields keeps a clicked view so unbind can detach its listener after the
     * dialog's own fields are nulled.
     */
    public View viewGc;

    public View viewPb;

    public View viewJzx;

    public View viewGl;

    public View viewLc;

    public View viewXbx;

    public View viewClose;

    public View viewCg;

    public View viewXs;

    public View viewZx;

    public View viewQt;

    /**
     * Must run on the UI thread, since it looks up views and sets listeners on them.
     */
    @UiThread
    public CarTypeDialog_ViewBinding(final CarTypeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, using this description to name
        // the field and method in the error. castView does the same if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_pb, "field 'tvPb' and method 'ontv_pbClick'");
        target.tvPb = Utils.castView(view, R.id.tv_pb, "field 'tvPb'", TextView.class);
        viewPb = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a fast double tap cannot call selectTab twice and toggle the choice back
        // off.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_pbClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gl, "field 'tvGl' and method 'ontv_glClick'");
        target.tvGl = Utils.castView(view, R.id.tv_gl, "field 'tvGl'", TextView.class);
        viewGl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_glClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lc, "field 'tvLc' and method 'ontv_lcClick'");
        target.tvLc = Utils.castView(view, R.id.tv_lc, "field 'tvLc'", TextView.class);
        viewLc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_lcClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jzx, "field 'tvJzx' and method 'ontv_jzxClick'");
        target.tvJzx = Utils.castView(view, R.id.tv_jzx, "field 'tvJzx'", TextView.class);
        viewJzx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_jzxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gc, "field 'tvGc' and method 'ontv_gcClick'");
        target.tvGc = Utils.castView(view, R.id.tv_gc, "field 'tvGc'", TextView.class);
        viewGc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_gcClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xs, "field 'tvXs' and method 'ontv_xsClick'");
        target.tvXs = Utils.castView(view, R.id.tv_xs, "field 'tvXs'", TextView.class);
        viewXs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_xsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'ontv_zxClick'");
        target.tvZx = Utils.castView(view, R.id.tv_zx, "field 'tvZx'", TextView.class);
        viewZx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_zxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cg, "field 'tvCg' and method 'ontv_cgClick'");
        target.tvCg = Utils.castView(view, R.id.tv_cg, "field 'tvCg'", TextView.class);
        viewCg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_cgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qt, "field 'tvQt' and method 'ontv_qtClick'");
        target.tvQt = Utils.castView(view, R.id.tv_qt, "field 'tvQt'", TextView.class);
        viewQt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_qtClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xbx, "field 'tvXbx' and method 'ontv_xbxClick'");
        target.tvXbx = Utils.castView(view, R.id.tv_xbx, "field 'tvXbx'", TextView.class);
        viewXbx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_xbxClick();
            }
        });
        // tv_close has no field in the dialog, so only the view reference and its listener are
        // kept. A missing view still throws here.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'ontv_closeClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_closeClick();
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        CarTypeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields stops it from holding views after its view hierarchy is
        // destroyed.
        target.tvPb = null;
        target.tvGl = null;
        target.tvLc = null;
        target.tvJzx = null;
        target.tvGc = null;
        target.tvXs = null;
        target.tvZx = null;
        target.tvCg = null;
        target.tvQt = null;
        target.tvXbx = null;

        // Removing each listener breaks the link from the view back to the dialog, which the
        // anonymous listener holds through the captured target.
        viewPb.setOnClickListener(null);
        viewPb = null;
        viewGl.setOnClickListener(null);
        viewGl = null;
        viewLc.setOnClickListener(null);
        viewLc = null;
        viewJzx.setOnClickListener(null);
        viewJzx = null;
        viewGc.setOnClickListener(null);
        viewGc = null;
        viewXs.setOnClickListener(null);
        viewXs = null;
        viewZx.setOnClickListener(null);
        viewZx = null;
        viewCg.setOnClickListener(null);
        viewCg = null;
        viewQt.setOnClickListener(null);
        viewQt = null;
        viewXbx.setOnClickListener(null);
        viewXbx = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
