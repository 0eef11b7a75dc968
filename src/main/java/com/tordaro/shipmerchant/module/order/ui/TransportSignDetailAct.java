/*
 * Shows the detail screen for a signed-for transport order, using the act_transport_sign_detail
 * layout and holding the OrderDetail passed in by the launching Intent.
 */
package com.tordaro.shipmerchant.module.order.ui;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;

public class TransportSignDetailAct extends BaseActivity {

    public OrderDetail orderDetail;


    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing "data" key leaves orderDetail null, and a value of another Serializable
            // type throws ClassCastException.
            orderDetail = (OrderDetail) getIntent().getExtras().getSerializable("data");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_transport_sign_detail;
    }


    @Override
    public CharSequence getTitleText() {
        return "已签收运单详情";
    }
}
