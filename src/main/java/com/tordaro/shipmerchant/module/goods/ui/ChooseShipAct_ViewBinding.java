/*
 * Connects ChooseShipAct's annotated fields and click handlers to its layout in Butter Knife
 * style. The constructor looks up each required view, stores it on the activity or in this object,
 * and installs debouncing click listeners that forward to add, back, clickDispatchDate,
 * clickDispatchState and clickSearch. unbind reverses these steps, clearing the activity's view
 * fields and detaching every listener. It may run only once after construction.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class ChooseShipAct_ViewBinding implements Unbinder {
    public ChooseShipAct target;

    /**
     * These are kept so unbind can detach their listeners.
     */
    public View addView;
    public View backView;
    public View dispatchDateView;
    public View dispatchStateView;
    public View searchView;

    @UiThread
    public ChooseShipAct_ViewBinding(ChooseShipAct target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseShipAct_ViewBinding(final ChooseShipAct target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or of the wrong type; the quoted name only labels
        // the error message.
        target.ivDateArrow = Utils.findRequiredViewAsType(source, R.id.date_arrow, "field 'ivDateArrow'", ImageView.class);
        target.ivStateArrow = Utils.findRequiredViewAsType(source, R.id.state_arrow, "field 'ivStateArrow'", ImageView.class);
        target.tvDispatchDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_date_title, "field 'tvDispatchDateTitle'", TextView.class);
        target.tvDispatchStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_state_title, "field 'tvDispatchStateTitle'", TextView.class);
        target.tvSearchKeyWord = Utils.findRequiredViewAsType(source, R.id.tv_search_keyWord, "field 'tvSearchKeyWord'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
        addView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps starts add
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.add();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_left, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_dispatch_date, "method 'clickDispatchDate'");
        dispatchDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickDispatchDate();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_dispatch_state, "method 'clickDispatchState'");
        dispatchStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickDispatchState();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickSearch'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseShipAct target = this.target;
        // A second unbind throws, because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDateArrow = null;
        target.ivStateArrow = null;
        target.tvDispatchDateTitle = null;
        target.tvDispatchStateTitle = null;
        target.tvSearchKeyWord = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        addView.setOnClickListener(null);
        addView = null;

        backView.setOnClickListener(null);
        backView = null;

        dispatchDateView.setOnClickListener(null);
        dispatchDateView = null;

        dispatchStateView.setOnClickListener(null);
        dispatchStateView = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
