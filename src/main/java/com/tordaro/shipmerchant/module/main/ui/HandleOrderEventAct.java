/*
 * Shows the pending-items screen in one of two modes chosen by intent extras: a normal panel, or
 * an alert panel with separate counts for insurance and fee events. initAdditional reads the
 * extras into the three fields. initToolbar then calls refreshAlertView, which needs the bound
 * views to be in place. The normal and the alert insurance rows open the same web page, and both
 * fee rows open HandleFeeEventAct.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;

import api.AppKeys;
import api.ServerConfig;

import app.prefs.PrefStore;

public class HandleOrderEventAct extends BaseActivity {

    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_alert)
    LinearLayout llAlert;

    @BindView(R.id.rl_alert_oil_fee)
    LinearLayout llAlertOilFee;
    @BindView(R.id.tv_oil_red)
    TextView tvOilTotal;

    @BindView(R.id.rl_alert_insurance)
    LinearLayout llAlertInsurance;
    @BindView(R.id.tv_insurance_red)
    TextView tvInsuranceTotal;


    /**
     * Defaults used when the intent has no extras or lacks a key: normal mode with zero counts.
     */
    public boolean showAlert = false;
    public int insuranceCount = 0;
    public int oilFeeCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.act_handle_order_event;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(AppKeys.alertKey)) {
                showAlert = bundle.getBoolean(AppKeys.alertKey);
            }
            if (bundle.containsKey(AppKeys.insuranceEventTotalKey)) {
                insuranceCount = bundle.getInt(AppKeys.insuranceEventTotalKey);
            }
            if (bundle.containsKey(AppKeys.oilEventTotalKey)) {
                oilFeeCount = bundle.getInt(AppKeys.oilEventTotalKey);
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        refreshAlertView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the bound view fields and the click handlers declared with OnClick for this
        // activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * Example: showAlert true, insuranceCount 3 and oilFeeCount 0 show the alert panel, with the
     * insurance row reading "3" and the fee row hidden, although tvOilTotal is still set to "0".
     * With showAlert false the counts are not shown at all.
     */
    public final void refreshAlertView() {
        if (showAlert) {
            llAlert.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            if (insuranceCount == 0) {
                llAlertInsurance.setVisibility(View.GONE);
            } else {
                llAlertInsurance.setVisibility(View.VISIBLE);
            }
            if (oilFeeCount == 0) {
                llAlertOilFee.setVisibility(View.GONE);
            } else {
                llAlertOilFee.setVisibility(View.VISIBLE);
            }
            tvOilTotal.setText(String.valueOf(oilFeeCount));
            tvInsuranceTotal.setText(String.valueOf(insuranceCount));
        } else {
            llAlert.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CharSequence getTitleText() {
        return "待处理事宜";
    }


    @OnClick(R.id.rl_insurance)
    public void onrl_insuranceViewClicked() {
        openInsurancePage();
    }

    public void openInsurancePage() {
        // With base URL B and user name U this builds
        // "B/index.html#/order/insurance?a=U&insState=2". The slash is added here, so B is
        // expected to have no trailing one.
        String url = String.format("%1$sindex.html#/order/insurance?a=%2$s&insState=%3$s",
                ServerConfig.getBaseUrl() + "/", PrefStore.getUserName(),
                "2");
        ActivityNavigator.openWebPage(context, url, "待处理的保单", "");
    }

    @OnClick(R.id.rl_alert_oil_fee)
    public void onrl_alert_oil_feeViewClicked() {
        ActivityNavigator.startActivity(context, HandleFeeEventAct.class);
    }


    @OnClick(R.id.rl_alert_insurance)
    public void onrl_alert_insuranceViewClicked() {
        openInsurancePage();
    }


    @OnClick(R.id.rl_oil_fee)
    public void onrl_rl_oil_feeViewClicked() {
        ActivityNavigator.startActivity(context, HandleFeeEventAct.class);
    }
}
