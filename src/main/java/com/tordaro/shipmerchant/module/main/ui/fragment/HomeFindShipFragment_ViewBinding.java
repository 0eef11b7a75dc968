/*
 * Binds the find-ship fragment's views and clicks: the constructor finds each required view in the
 * inflated root, casts it into the fragment field and, for the six clickable ones, attaches a
 * DebouncingOnClickListener that forwards to the matching handler. The clickable views are also
 * kept here so unbind can detach their listeners; unbind then nulls the fragment's view fields and
 * may run only once.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;

public class HomeFindShipFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private HomeFindShipFragment target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View addressStartView;
    private View addressEndView;
    private View filterWeightView;
    private View filterView;
    private View noShipFindView;
    private View moreShipFindView;

    @UiThread
    public HomeFindShipFragment_ViewBinding(final HomeFindShipFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_address_start, "field 'tvAddressStart' and method 'onStartAddressViewClicked'");
        target.tvAddressStart = Utils.castView(view, R.id.tv_address_start, "field 'tvAddressStart'", HddDropDownLayout.class);
        addressStartView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
        // picker or a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartAddressViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address_end, "field 'tvAddressEnd' and method 'onEndAddressViewClicked'");
        target.tvAddressEnd = Utils.castView(view, R.id.tv_address_end, "field 'tvAddressEnd'", HddDropDownLayout.class);
        addressEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndAddressViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter_weight, "field 'tvFilterWeight' and method 'onSortViewClicked'");
        target.tvFilterWeight = Utils.castView(view, R.id.tv_filter_weight, "field 'tvFilterWeight'", HddDropDownLayout.class);
        filterWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onFilterViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", HddDropDownLayout.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterViewClicked(v);
            }
        });
        // errorLayout has no click handler, so it is bound in one call and not tracked for unbind.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_no_ship_find, "field 'llNoShipFind' and method 'onNoShipFindViewClicked'");
        target.llNoShipFind = Utils.castView(view, R.id.bt_no_ship_find, "field 'llNoShipFind'", LinearLayout.class);
        noShipFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoShipFindViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_more_ship_find, "field 'llMoreShipFind' and method 'onMoreShipFindViewClicked'");
        target.llMoreShipFind = Utils.castView(view, R.id.bt_more_ship_find, "field 'llMoreShipFind'", LinearLayout.class);
        moreShipFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreShipFindViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFindShipFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddressStart = null;
        target.tvAddressEnd = null;
        target.tvFilterWeight = null;
        target.tvFilter = null;
        target.errorLayout = null;
        target.llNoShipFind = null;
        target.llMoreShipFind = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        addressStartView.setOnClickListener(null);
        addressStartView = null;
        addressEndView.setOnClickListener(null);
        addressEndView = null;
        filterWeightView.setOnClickListener(null);
        filterWeightView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        noShipFindView.setOnClickListener(null);
        noShipFindView = null;
        moreShipFindView.setOnClickListener(null);
        moreShipFindView = null;
    }
}
