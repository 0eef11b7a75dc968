/*
 * Connects a ShipTradeAct to its layout. The constructor looks up the radio group and four
 * clickable views in the source view tree, stores the group in the activity's rg_shiptrade field
 * and wires each clickable view to a matching handler on the activity. The four views are kept in
 * fields so unbind can detach their listeners and release them. unbind also clears the activity
 * field and can run only once.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class ShipTradeAct_ViewBinding implements Unbinder {
    public ShipTradeAct target;
    public View typeView;
    public View weightView;
    public View priceView;
    public View searchView;

    @UiThread
    public ShipTradeAct_ViewBinding(ShipTradeAct target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set before this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipTradeAct_ViewBinding(final ShipTradeAct target, View source) {
        this.target = target;

        // The description string is used only in the error raised when the id is absent or the
        // view has another class.
        target.rg_shiptrade = Utils.findRequiredViewAsType(source, R.id.rg_shiptrade, "field 'rg_shiptrade'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_shiptrade_type, "method 'onll_shiptrade_typeViewClicked'");
        typeView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_shiptrade_typeViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shiptrade_weight, "method 'onll_shiptrade_weightViewClicked'");
        weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_shiptrade_weightViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shiptrade_price, "method 'onll_shiptrade_priceViewClicked'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_shiptrade_priceViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shiptrade_search, "method 'onll_shiptrade_searchViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other three handlers, this one is called without the clicked view.
                target.onll_shiptrade_searchViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShipTradeAct target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_shiptrade = null;

        typeView.setOnClickListener(null);
        typeView = null;
        weightView.setOnClickListener(null);
        weightView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
