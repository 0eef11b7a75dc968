/*
 * Read-only screen listing an order's prepaid freight, prepaid tax and their total. initAdditional
 * takes the serialized OrderDetail and the orderId from the launching intent. initToolbar then
 * fills the five text views from that detail, so the detail extra must be present for the screen
 * to render.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;

public class BeforePrePayDetailActivity extends BaseActivity {
    public String orderId;

    @BindView(4503)
    TextView tvTitlePrePay;
    @BindView(4392)
    TextView tvPrePay;
    @BindView(4504)
    TextView tvTitlePrePayTax;
    @BindView(4395)
    TextView tvPrePayTax;
    @BindView(4396)
    TextView tvPrePayTotal;

    public OrderDetail orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.act_before_pre_pay_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public CharSequence getTitleText() {
        return "预付信息";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Source model "3" relabels the rows to split freight without collected taxes from the
        // prepaid collected tax; other models keep the layout's titles.
        if (orderDetail.getSourceModel().equals("3")) {
            tvTitlePrePay.setText("预付运费（不含代征税费）");
            tvTitlePrePayTax.setText("预付代征税费");
        }
        // Values are shown as received, with a "元" suffix and no number formatting.
        tvPrePay.setText(orderDetail.getPreparePay() + "元");
        tvPrePayTax.setText(orderDetail.getPreparePayTax() + "元");
        tvPrePayTotal.setText(orderDetail.getPreparePayTaxTotal() + "元");

    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (null != getIntent() && null != getIntent().getExtras()) {
            if (getIntent().getExtras().containsKey("orderDetail")) {
                orderDetail = (OrderDetail) getIntent().getExtras().getSerializable("orderDetail");
            }
        }
        orderId = getIntent().getExtras().getString("orderId");

    }
}
