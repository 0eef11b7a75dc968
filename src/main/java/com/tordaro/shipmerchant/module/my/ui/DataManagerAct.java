/*
 * Data-management menu screen that opens the address manager or the card-issue manager when the
 * matching row is tapped. The pricer row stays bound but is hidden when the toolbar is set up.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.address.ui.AddressManagerAct;

/**
 * 资料管理
 */
public class DataManagerAct extends BaseActivity {
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_card_issue)
    RelativeLayout rlCardIssue;
    @BindView(R.id.rl_pricer)
    RelativeLayout rlPricer;

    @Override
    public int getLayoutId() {
        return R.layout.act_data_manager;
    }

    @Override
    public CharSequence getTitleText() {
        return "资料管理";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // rlPricer must already be bound when initToolbar runs, or this call throws a
        // NullPointerException.
        rlPricer.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_address)
    public void onrl_addressViewClicked() {
        // Uses the context field inherited from BaseActivity to start the address management
        // screen.
        ActivityNavigator.start(context, AddressManagerAct.class);
    }

    @OnClick(R.id.rl_card_issue)
    public void onrl_card_issueViewClicked() {
        ActivityNavigator.start(context, CardIssueManagerAct.class);
    }
}
