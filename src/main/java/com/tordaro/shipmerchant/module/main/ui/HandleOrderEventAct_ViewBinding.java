/*
 * Connects HandleOrderEventAct to its layout. The constructor looks up each required view by id,
 * stores the typed ones in the activity's fields, and attaches debouncing click listeners that
 * call the matching handler. The four clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once: it clears the activity's view fields and these
 * references, and a second call throws.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class HandleOrderEventAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public HandleOrderEventAct target;

    public View insuranceView;

    public View oilFeeView;

    public View alertInsuranceView;

    public View alertOilFeeView;

    @UiThread
    public HandleOrderEventAct_ViewBinding(HandleOrderEventAct target) {
        // Uses the window's decor view as the search root, so the ids must already be in the
        // activity's content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandleOrderEventAct_ViewBinding(final HandleOrderEventAct target, View source) {
        this.target = target;

        View view;
        target.llNormal = Utils
                .findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        target.llAlert = Utils.findRequiredViewAsType(source, R.id.ll_alert, "field 'llAlert'",
                LinearLayout.class);
        // This view is both the llAlertOilFee field and a click target, so it is looked up once,
        // then cast and given its listener.
        view = Utils
                .findRequiredView(source, R.id.rl_alert_oil_fee, "field 'llAlertOilFee' and method 'onrl_alert_oil_feeViewClicked'");
        target.llAlertOilFee = Utils.castView(view, R.id.rl_alert_oil_fee, "field 'llAlertOilFee'",
                LinearLayout.class);
        alertOilFeeView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // pending on the main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_alert_oil_feeViewClicked();
            }
        });
        target.tvOilTotal = Utils.findRequiredViewAsType(source, R.id.tv_oil_red, "field 'tvOilTotal'",
                TextView.class);
        view = Utils
                .findRequiredView(source, R.id.rl_alert_insurance, "field 'llAlertInsurance' and method 'onrl_alert_insuranceViewClicked'");
        target.llAlertInsurance = Utils.castView(view, R.id.rl_alert_insurance,
                "field 'llAlertInsurance'", LinearLayout.class);
        alertInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_alert_insuranceViewClicked();
            }
        });
        target.tvInsuranceTotal = Utils.findRequiredViewAsType(source, R.id.tv_insurance_red,
                "field 'tvInsuranceTotal'", TextView.class);
        // rl_insurance and rl_oil_fee are click targets only; the activity has no field for them,
        // so only insuranceView and oilFeeView hold them.
        view = Utils.findRequiredView(source, R.id.rl_insurance, "method 'onrl_insuranceViewClicked'");
        insuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_insuranceViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_oil_fee, "method 'onrl_rl_oil_feeViewClicked'");
        oilFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_rl_oil_feeViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HandleOrderEventAct target = this.target;
        // Copying target into a local before nulling the field lets the rest of the method still
        // clear the activity's fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNormal = null;
        target.llAlert = null;
        target.llAlertOilFee = null;
        target.tvOilTotal = null;
        target.llAlertInsurance = null;
        target.tvInsuranceTotal = null;

        alertOilFeeView.setOnClickListener(null);
        alertOilFeeView = null;
        alertInsuranceView.setOnClickListener(null);
        alertInsuranceView = null;
        insuranceView.setOnClickListener(null);
        insuranceView = null;
        oilFeeView.setOnClickListener(null);
        oilFeeView = null;
    }
}
