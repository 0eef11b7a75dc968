/*
 * Connects OrderStatusDialog to its inflated layout. The constructor finds seven required
 * TextViews by id, stores each in the matching dialog field, and sets a click listener that calls
 * the dialog's handler for that row. The raw views are also kept here so unbind, reached from the
 * dialog's onDestroyView, can null the dialog's fields and detach every listener. The target field
 * also serves as a one-shot guard against unbinding twice.
 */
package com.tordaro.shipmerchant.module.order.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class OrderStatusDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    public OrderStatusDialog target;

    /**
     * Each viewX field holds the same View as the matching dialog field, kept here so unbind can
     * still remove its listener after the dialog's field is nulled.
     */
    public View viewAll;
    public View viewDzh;
    public View viewYsz;
    public View viewDqs;
    public View viewLsyd;
    public View viewDqr;
    public View viewDjs;

    @UiThread
    public OrderStatusDialog_ViewBinding(OrderStatusDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'ontv_allViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewAll = view;
        // DebouncingOnClickListener drops a tap that arrives right after another, then forwards to
        // the dialog's handler for this row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ontv_allViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dzh, "field 'tvDzh' and method 'ontv_dzhViewClicked'");
        target.tvDzh = Utils.castView(view, R.id.tv_dzh, "field 'tvDzh'", TextView.class);
        viewDzh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ontv_dzhViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysz, "field 'tvYsz' and method 'ontv_yszViewClicked'");
        target.tvYsz = Utils.castView(view, R.id.tv_ysz, "field 'tvYsz'", TextView.class);
        viewYsz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ontv_yszViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dqs, "field 'tvDqs' and method 'ontv_dqsViewClicked'");
        target.tvDqs = Utils.castView(view, R.id.tv_dqs, "field 'tvDqs'", TextView.class);
        viewDqs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ontv_dqsViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lsyd, "field 'tvLsyd' and method 'ontv_lsydViewClicked'");
        target.tvLsyd = Utils.castView(view, R.id.tv_lsyd, "field 'tvLsyd'", TextView.class);
        viewLsyd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ontv_lsydViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dqr, "field 'tvDqr' and method 'ontv_dqrViewClicked'");
        target.tvDqr = Utils.castView(view, R.id.tv_dqr, "field 'tvDqr'", TextView.class);
        viewDqr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ontv_dqrViewClicked();
            }
        });
        // This row's dialog field is named tv_djs, not tvDjs, so the description string uses that
        // name.
        view = Utils.findRequiredView(source, R.id.tv_djs, "field 'tv_djs' and method 'ontv_djsViewClicked'");
        target.tv_djs = Utils.castView(view, R.id.tv_djs, "field 'tv_djs'", TextView.class);
        viewDjs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ontv_djsViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderStatusDialog target = this.target;
        // The target is captured and nulled before any cleanup, so a repeated unbind fails here
        // instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAll = null;
        target.tvDzh = null;
        target.tvYsz = null;
        target.tvDqs = null;
        target.tvLsyd = null;
        target.tvDqr = null;
        target.tv_djs = null;

        // Removes the anonymous listeners, which hold the dialog reference captured in the
        // constructor.
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewDzh.setOnClickListener(null);
        viewDzh = null;
        viewYsz.setOnClickListener(null);
        viewYsz = null;
        viewDqs.setOnClickListener(null);
        viewDqs = null;
        viewLsyd.setOnClickListener(null);
        viewLsyd = null;
        viewDqr.setOnClickListener(null);
        viewDqr = null;
        viewDjs.setOnClickListener(null);
        viewDjs = null;
    }
}
