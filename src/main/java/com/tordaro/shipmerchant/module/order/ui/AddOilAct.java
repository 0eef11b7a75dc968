/*
 * Screen for applying a prepaid value-added fee on one order. initAdditional reads the orderId
 * extra, and initToolbar posts it to the order-detail endpoint; a usable reply is stored in
 * orderDetail and drawn by showOrderDetail. The order's oil state decides whether the amount is
 * typed in, shown as a fixed applied figure, or hidden together with the button. Pressing the
 * button validates the amount and passes it to WithdrawCodeAct with the order id and a mapped
 * state.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.my.ui.WithdrawCodeAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import java.util.HashMap;

import okhttp3.Call;

public class AddOilAct extends BaseActivity {
    @BindView(3158)
    EditText etMoney;
    @BindView(3743)
    RelativeLayout rlApplyMoney;
    @BindView(4225)
    TextView tvGoodsId;
    @BindView(4223)
    TextView tvGoods;
    @BindView(4477)
    TextView tvStart;
    @BindView(4193)
    TextView tvEnd;
    @BindView(4182)
    TextView tvDriver;
    @BindView(4443)
    TextView tvShipName;
    @BindView(4400)
    TextView tvPrice;
    @BindView(4330)
    TextView tvMoney;
    @BindView(4392)
    TextView tvPrePay;
    @BindView(4393)
    TextView tvPrePayMoney;
    @BindView(2990)
    Button prePayBtn;

    /**
     * Null until the detail request succeeds; validatePrePayAmount and confirm read it directly,
     * so they assume the detail has loaded.
     */
    public OrderDetail orderDetail;
    /**
     * Set only from the orderId extra; if the extra is missing it stays null, and that null goes
     * into the request params.
     */
    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public CharSequence getTitleText() {
        return "预付增值费";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_oil;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (null != getIntent() && null != getIntent().getExtras()) {

            if (getIntent().getExtras().containsKey("orderId")) {
                orderId = getIntent().getExtras().getString("orderId");
            }
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The detail request starts here, so orderId must already hold the value read in
        // initAdditional.
        fetchOrderDetail();
    }

    private void fetchOrderDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", this.orderId);
        // Posts orderId, with the map returned by CommonParams.addCommonParams, to
        // ApiUrls.orderDetailUrl; the callback gets the body as CommonResponse<OrderDetail>.
        OkHttpUtils.post().url(ApiUrls.orderDetailUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<OrderDetail>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<OrderDetail> response, int id) {
                        response.toString();
                        // The detail is taken only when isSecretOk() returns false; a null data
                        // payload returns early and leaves the views as laid out.
                        if (!response.isSecretOk()) {
                            orderDetail = response.getData();
                            if (null == orderDetail) {
                                return;
                            }
                            showOrderDetail();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private void showOrderDetail() {
        // unit is the currency suffix picked from the monthly flag; it is appended to the price
        // and freight texts below.
        String unit = UnicodeStringUtils.getCurrencyUnit(orderDetail.getIsMonthly());
        tvGoodsId.setText(orderDetail.getCode());
        String sourceState = orderDetail.getOrderState();
        tvStart.setText(orderDetail.getStartCity());
        tvEnd.setText(orderDetail.getEndCity());
        // Order state "1" shows only the goods type; any other state adds quantity and unit, e.g.
        // type "Sand", amount "300", unit name "t" gives "Sand/300t".
        if ("1".equals(sourceState)) {
            tvGoods.setText(orderDetail.getSourceType());
        } else {
            tvGoods.setText(orderDetail.getSourceType() + "/" + orderDetail.getAmount()
                    + orderDetail.getUnitName());
        }
        tvDriver.setText(orderDetail.getDriverName());
        tvShipName.setText(orderDetail.getShipName());
        if (Double.valueOf(orderDetail.getPrice()) > 0) {
            tvPrice.setText(AmountFormatter.formatAmount(orderDetail.getPrice()));
        }
        // Freight type "2" shows freight plus unit per ship ("/船"); otherwise price plus unit per
        // the order's unit name, e.g. "45" + unit + "/t".
        if ("2".equals(orderDetail.getFreightType())) {
            tvPrice.setText(orderDetail.getFreight() + unit + "/" + "船");
        } else {
            tvPrice.setText(orderDetail.getPrice() + unit + "/" + orderDetail.getUnitName());
        }
        // Only when the tonnage flag and the order state are both "1" is the freight shown as
        // pending ("待定"); otherwise it is the formatted freight plus unit.
        if ("1".equals(orderDetail.getIsTon()) && "1".equals(sourceState)) {
            tvMoney.setText("待定");
        } else {
            tvMoney.setText(AmountFormatter.formatAmount(orderDetail.getFreight()) + unit);
        }
        tvPrePay.setText(orderDetail.getOilCost() + "元");

        // Oil states "0" and "3" show the input so an amount can be typed; "2" shows the applied
        // cost read-only; other states leave both views as in the layout.
        if ("0".equals(orderDetail.getOilState())
                || "3".equals(orderDetail.getOilState())) {
            etMoney.setVisibility(View.VISIBLE);
            tvPrePayMoney.setVisibility(View.GONE);
        } else if ("2".equals(orderDetail.getOilState())) {
            etMoney.setVisibility(View.GONE);
            tvPrePayMoney.setVisibility(View.VISIBLE);
            tvPrePayMoney.setText(orderDetail.getOilApplyCost());
        }
        // States "1" and "4" hide the submit button and the amount row, so no application can be
        // made from this screen; every other state shows them.
        if ("1".equals(orderDetail.getOilState())
                || "4".equals(orderDetail.getOilState())) {
            prePayBtn.setVisibility(View.GONE);
            rlApplyMoney.setVisibility(View.GONE);
        } else {
            prePayBtn.setVisibility(View.VISIBLE);
            rlApplyMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false and shows a toast when the amount to submit is empty. In oil state "2" that
     * amount is the stored applied cost; otherwise it is the number extracted from the input
     * field.
     */
    public final boolean validatePrePayAmount() {
        String money;
        if ("2".equals(orderDetail.getOilState())) {
            money = orderDetail.getOilApplyCost();
        } else {
            money = AmountFormatter.extractNumber(etMoney.getText().toString());
        }
        if (TextUtils.isEmpty(money)) {
            showToast("请输入预付增值费");
            return false;
        }

        return true;
    }

    @OnClick(2990)
    public void confirm() {
        if (validatePrePayAmount()) {
            Bundle bundle = new Bundle();
            bundle.putString("passwordType", "5");
            String money;
            // Same amount choice as in validatePrePayAmount, worked out again here.
            if ("2".equals(orderDetail.getOilState())) {
                money = orderDetail.getOilApplyCost();
            } else {
                money = AmountFormatter.extractNumber(etMoney.getText().toString());
            }
            bundle.putString("oilApplyCost", money);
            bundle.putString("orderId", orderDetail.getOrderId());
            // Oil state "2" is passed on as "4"; any other state is passed as "1".
            bundle.putString("oilState", orderDetail.getOilState().equals("2") ? "4" : "1");
            // The bundle carries passwordType "5", oilApplyCost, orderId and oilState to
            // WithdrawCodeAct.
            ActivityNavigator.startActivity(this, WithdrawCodeAct.class, bundle);

        }

    }
}
