/*
 * Binds FoundShipFragment's toolbar views and its three filter bars. The constructor looks up each
 * required view, stores the toolbar views into the fragment's fields, and routes each bar's taps
 * through a debouncing listener to the matching fragment click method. unbind reverses this by
 * nulling those fields and detaching the listeners, and may be called only once.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class FoundShipFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public FoundShipFragment target;

    /**
     * Kept so unbind can remove the click listeners from these views.
     */
    public View llAddressView;
    public View llWeightView;
    public View llDateView;

    @UiThread
    public FoundShipFragment_ViewBinding(final FoundShipFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of the wrong type; the quoted text names the field in
        // that error.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onll_addressViewClicked'");
        llAddressView = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_addressViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onll_weightViewClicked'");
        llWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_weightViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "method 'onll_dateViewClicked'");
        llDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_dateViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoundShipFragment target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;

        // Removing the listeners keeps the views from holding the fragment through the anonymous
        // listeners.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llWeightView.setOnClickListener(null);
        llWeightView = null;
        llDateView.setOnClickListener(null);
        llDateView = null;
    }
}
