/*
 * Supplies the trade-detail screen's layout and fixed title to the base activity; the toolbar and
 * additional-setup hooks only call the base behaviour.
 */
package com.tordaro.shipmerchant.module.order.ui;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;

public class TradeDetailInfoAct extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_trade_detail_info;
    }

    @Override
    public CharSequence getTitleText() {
        return "交易详情";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }
}
