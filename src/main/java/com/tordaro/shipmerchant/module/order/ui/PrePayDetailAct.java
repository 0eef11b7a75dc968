/*
 * Shows one order's freight details and lets the merchant choose an amount to prepay the ship
 * owner, then hands that amount to a password page. The order arrives as a serialized "order"
 * extra, which initAdditional stores and initToolbar draws into the views. Choosing an amount in
 * PrePayMoneyDialog stores it in money and posts it to the server. The server's quote is kept in
 * beforePrePay and shown by refreshTaxViews; a failed request or an empty amount clears the stored
 * quote. The confirm button passes the same amount and order id to WithdrawCodeAct, and any
 * ReloadDataEvent closes the page.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.UnitFormatter;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.my.entity.BeforePreparePay;
import com.tordaro.shipmerchant.module.my.ui.WithdrawCodeAct;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预付船东运费
 */
public class PrePayDetailAct extends BaseActivity {

    @BindView(R.id.tv_goods_id)
    TextView tvGoodsId;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.iv_dangerous)
    ImageView ivDangerous;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_dispatch)
    RelativeLayout rlDispatch;
    @BindView(R.id.rl_dispatch_line)
    View rlDispatchLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title_pre_pay)
    TextView tvTitlePrePay;
    @BindView(R.id.tv_pre_pay)
    TextView tvPrePay;
    @BindView(R.id.tv_title_pre_pay_tax)
    TextView tvTitlePrePayTax;
    @BindView(R.id.tv_pre_pay_tax)
    TextView tvPrePayTax;
    @BindView(R.id.tv_pre_pay_total)
    TextView tvPrePayTotal;
    @BindView(R.id.tv_title_before_pre_pay_tax)
    TextView tvTitleBeforePrePayTax;
    @BindView(R.id.tv_before_pre_pay_tax)
    TextView tvBeforePrePayTax;
    @BindView(R.id.tv_before_pre_pay_total)
    TextView tvBeforePrePayTotal;
    @BindView(R.id.tv_title_money)
    TextView tvTitleMoney;
    @BindView(R.id.et_money)
    TextView etMoney;
    @BindView(R.id.btn_pre_pay)
    Button btnPrePay;

    // 详情对象
    public OrderDetail orderDetail;
    /**
     * Holds the last quote the server returned with state "1". Null means there is no valid quote,
     * and refreshTaxViews then shows zero amounts.
     */
    public BeforePreparePay beforePrePay;
    /**
     * Holds the amount as last confirmed in the dialog, kept raw. Every use passes it through
     * AmountFormatter.extractNumber before checking or sending it.
     */
    public String money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the two click handlers through
        // PrePayDetailAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pre_pay_detail;
    }

    @Override
    public CharSequence getTitleText() {
        return "预付船东运费";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
		// orderDetail stays null when the intent, its extras or the "order" key is missing.
		if (getIntent() != null) {
			if (getIntent().getExtras() != null) {
                if(getIntent().getExtras().containsKey("order")){
                    orderDetail = (OrderDetail) getIntent().getExtras().getSerializable(
                            "order");
                }
			}
		}
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Reads orderDetail with no null check, so the "order" extra must already have been
        // loaded. UnitFormatter picks the currency unit from getIsMonthly().
        String money_unit = UnitFormatter.getCurrencyUnit(orderDetail
                .getIsMonthly());

        tvGoodsId.setText(orderDetail.getCode());
        String orderState = orderDetail.getOrderState();

        tvStart.setText(orderDetail.getStartCity());
        tvEnd.setText(orderDetail.getEndCity());

        // Order state "1" shows only the cargo type. Other states add the amount and unit name,
        // e.g. a type, "/", "500" and a unit name give type/500 followed by the unit name.
        if ("1".equals(orderState)) {
            tvGoods.setText(orderDetail.getSourceType());
        } else {
            tvGoods.setText(orderDetail.getSourceType() + "/" + orderDetail.getAmount() + orderDetail.getUnitName());
        }
        tvDriver.setText(orderDetail.getDriverName());
        tvShipName.setText(orderDetail.getShipName());

        // Double.valueOf throws if the price string is null or not a number, so the price must be
        // numeric here.
        if (Double.valueOf(orderDetail.getPrice()) > 0) {
            tvPrice.setText(AmountFormatter.formatAmount(orderDetail.getPrice()));
        }

        // Freight type "2" prices the whole ship: the freight, the currency unit, then "/船". Any
        // other type shows the unit price, e.g. price "120" with unit name "吨" gives 120, the
        // currency unit, then /吨. Both branches replace the text set just above.
        if ("2".equals(orderDetail.getFreightType())) {
            tvPrice.setText(orderDetail.getFreight() + money_unit + "/船");
        } else {
            tvPrice.setText(orderDetail.getPrice() + money_unit + "/" + orderDetail.getUnitName());
        }

        // The total shows "待定" only when isTon is "1" and the order state is "1". Otherwise it is
        // the formatted freight followed by the currency unit.
        if ("1".equals(orderDetail.getIsTon()) && "1".equals(orderState)) {
            tvMoney.setText("待定");
        } else {
            tvMoney.setText(AmountFormatter.formatAmount(orderDetail.getFreight()) + money_unit);
        }

        // Source model "3" relabels the four amount titles to say the freight excludes the
        // separately collected taxes. Other models keep the layout's own titles.
        if("3".equals(orderDetail.getSourceModel())){
            tvTitlePrePay.setText("已预付运费（不含代征税费）");
            tvTitlePrePayTax.setText("已预付代征税费");
            tvTitleMoney.setText("预付运费（不含代征税费）");
            tvTitleBeforePrePayTax.setText("预付代征税费");
        }

        // These three already-paid amounts are the order's strings with "元" appended, without any
        // formatting.
        tvPrePay.setText(orderDetail.getPreparePay() + "元");// 已预付运费
        tvPrePayTax.setText(orderDetail.getPreparePayTax() + "元");//已预付代征税
        tvPrePayTotal.setText(orderDetail.getPreparePayTaxTotal() + "元");//已预付运费总额

        // Draws the quote area from beforePrePay; while no quote has been received it shows zeros.
        refreshTaxViews();
    }

    /**
     * Shows the quoted tax and total from beforePrePay, or "0.00元" for both when there is no
     * quote. Called from initToolbar, after a failed quote request and after a state "1" quote
     * arrives.
     */
    public final void refreshTaxViews() {
        if(beforePrePay != null) {
            tvBeforePrePayTax.setText(beforePrePay.getPrepayTax() + "元");//预付代征税
            tvBeforePrePayTotal.setText(beforePrePay.getTotalPrepayment() + "元");//预付运费总额
        } else {
            tvBeforePrePayTax.setText("0.00" + "元");//预付代征税
            tvBeforePrePayTotal.setText("0.00" + "元");//预付运费总额
        }
    }

    @OnClick(R.id.btn_pre_pay)
    public void confirm() {

        // Only a usable amount is required here. The button proceeds even if no quote has been
        // received for that amount.
        if(!checkMoneyEntered()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The password page receives type "4", the order id and only the numeric part of money,
        // not the raw text with its unit.
        bundle.putString("passwordType", "4");
        bundle.putString("money", AmountFormatter.extractNumber(money));
        bundle.putString("orderId", orderDetail.getOrderId());
        // 跳转至支付页面
        ActivityNavigator.startActivity(this,
                WithdrawCodeAct.class, bundle);
    }

    /**
     * Any ReloadDataEvent delivered on the main thread closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadEvent(ReloadDataEvent reloadDataEvent) {
        finish();
    }

    private boolean checkMoneyEntered() {
        // An empty result after extracting the number means no usable amount was chosen. The
        // stored quote is dropped, but the tax views are not redrawn here.
        if(TextUtils.isEmpty(AmountFormatter.extractNumber(money))) {
            showToast("请选择预付船东金额");
            beforePrePay = null;
            return false;
        }
        return true;
    }

    /**
     * Asks the server for the tax and total that the chosen amount brings, posting the order id
     * and amount together with the common parameters.
     */
    private void requestPrePay() {
        if(!checkMoneyEntered()) {
            return;
        }

        HashMap<String, String> maps = new HashMap<>();
        maps.put("orderId", orderDetail.getOrderId());
        maps.put("money", AmountFormatter.extractNumber(money));
        OkHttpUtils.post()
                .url(ApiUrls.beforePreparePayUrl)
                .params(CommonParams.addCommonParams(maps))
                .build()
                .execute(new UpdateCallback<CommonResponse<BeforePreparePay>>(this, context) {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request clears the quote and resets the views to zero, so no
                        // outdated quote stays on screen.
                        beforePrePay = null;
                        refreshTaxViews();
                        showToast("获取预付税费失败，请重新选择金额");
                    }

                    @Override
                    public void onResponse(CommonResponse<BeforePreparePay> response, int i) {
                        response.toString();
                        // The data is read only when isSecretOk() returns false. A state of "1"
                        // makes it the current quote; any other state shows its info text and
                        // leaves the previous quote in place.
                        if (!response.isSecretOk()) {
                            BeforePreparePay prePay = response.getData();
                            if ("1".equals(prePay.getState())) {
                                beforePrePay = prePay;
                                refreshTaxViews();
                            } else {
                                showToast(prePay.getInfo());
                            }
                        }

                    }
                });

    }

    @OnClick(R.id.et_money)
    public void showPrePayMoneyDialog() {
        // The dialog opens prefilled with the current money. Its confirmed value is shown with "元"
        // and stored before requestPrePay runs, because the request reads the field.
        new PrePayMoneyDialog(money, new PrePayMoneyDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String money) {
                etMoney.setText(money + "元");//预付钱
                PrePayDetailAct.this.money = money;
                requestPrePay();//获取预付税费
            }
        }).show(getSupportFragmentManager(), "PrePayMoneyDialog");
    }
}
