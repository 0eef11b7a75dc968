/*
 * Wires the trade record screen's views into its TradeRecordAct2 fields and connects the five
 * filter buttons and the search button to the screen's handlers. The two-argument constructor does
 * all the lookups against a source view and fails at once if any id is absent or has the wrong
 * type. unbind then releases everything. Each clickable view is kept in a field of its own so
 * unbind can detach its listener, which is why a binding can be unbound only once and only after
 * construction succeeded.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

/**
 * Binds TradeRecordAct2's search box and type filter buttons; each filter button and the search
 * button call their handler.
 */
public class TradeRecordAct2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * released.
     */
    public TradeRecordAct2 target;

    /**
     * These references exist only so unbind can remove the click listeners; btnSearchView has no
     * matching field on the target.
     */
    public View btnAllView;
    public View btnPayView;
    public View btnChargeView;
    public View btnCancelView;
    public View btnWithdrawView;
    public View btnSearchView;

    @UiThread
    public TradeRecordAct2_ViewBinding(TradeRecordAct2 target) {
        // For an activity the whole window's decor view is the source, so any view in its content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeRecordAct2_ViewBinding(final TradeRecordAct2 target, View source) {
        this.target = target;
        View view;
        // Throws with the quoted description when the id is missing or the view is not an
        // ImageView.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
        // Looked up as a plain View first because the same view is both cast into the field and
        // given the click listener below.
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onbtn_allViewClicked'");
        target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
        btnAllView = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // clears it; DebouncingOnClickListener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_allViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onbtn_payViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_payViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onbtn_chargeViewClicked'");
        target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", TextView.class);
        btnChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_chargeViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onbtn_cancelViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_cancelViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onbtn_withdrawViewClicked'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
        btnWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_withdrawViewClicked();
            }
        });
        // The search button is bound for its click only; no target field receives it.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'search'");
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeRecordAct2 target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivClose = null;
        target.mEtSeek = null;
        target.btnAll = null;
        target.btnPay = null;
        target.btnCharge = null;
        target.btnCancel = null;
        target.btnWithdraw = null;
        // Removing each listener breaks the link from the view back to the activity held by the
        // anonymous listener.
        btnAllView.setOnClickListener(null);
        btnAllView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        btnChargeView.setOnClickListener(null);
        btnChargeView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
    }
}
