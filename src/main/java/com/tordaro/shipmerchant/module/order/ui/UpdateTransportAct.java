/*
 * Lets the user change an order's price, quantity and unloading address, then posts the change to
 * the freight-update endpoint. initAdditional reads the order id and the serialized order from the
 * launching intent. initToolbar then uses that order to pre-fill the fields and choose the unit
 * labels, so it depends on initAdditional having run first. Picking an address goes through
 * ChooseAddressAct and comes back in onActivityResult, which stores it for the next submit.
 * submitModify validates the inputs, builds the form map, and either posts at once or first asks
 * for confirmation when the new quantity differs from an insured quantity.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DecimalInputWatcher;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.ui.ChooseAddressAct;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import api.ApiUrls;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

public class UpdateTransportAct extends BaseActivity {

    public static final String TAG = UpdateTransportAct.class.getSimpleName();

    @BindView(R.id.tv_load_flag)
    TextView tvLoadFlag;

    @BindView(R.id.iv_address_arrow)
    ImageView ivAddressArrow;
    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.rl_load_address)
    RelativeLayout rlLoadAddress;
    @BindView(R.id.tv_hysl_flag)
    TextView tvHyslFlag;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rl_transport_num)
    RelativeLayout rl_transport_num;
    @BindView(R.id.tv_transport_num)
    TextView tv_transport_num;
    @BindView(R.id.et_transport_num)
    EditText et_transport_num;
    @BindView(R.id.tv_transport_unit)
    TextView tv_transport_unit;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_goods_unit)
    TextView tvGoodsUnit;
    /**
     * Sent as the orderId form field; it is null unless the intent carried an orderId extra.
     */
    public String orderId;
    /**
     * Read from the "order" extra; initToolbar and submitModify dereference it without a null
     * check, so the screen needs that extra.
     */
    public OrderDetail orderDetail;
    /**
     * Null until an address is picked; submitModify then sends newUnloadId as "0".
     */
    public Address unloadAddress;
    public String insuredNum = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_update_transport;
    }

    @Override
    public CharSequence getTitleText() {
        return "信息变更";
    }

    /**
     * Request code shared by the address picker launch and the check in onActivityResult; the two
     * must match for a picked address to be applied.
     */
    private static final int ADDRESS_REQUEST = 100;

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Both inputs get their DecimalInputWatcher before any text is set below, so the
        // pre-filled values also pass through the watchers.
        etMoney.addTextChangedListener(new DecimalInputWatcher(etMoney));
        et_transport_num.addTextChangedListener(new DecimalInputWatcher(et_transport_num));
        String orderState = orderDetail.getOrderState();
        String goodsName = orderDetail.getSourceType();
        // Names longer than 10 characters are cut to their first 10 plus "...", so a 14-character
        // name shows 10 characters and an ellipsis.
        if (goodsName.length() > 10) {
            goodsName = goodsName.substring(0, 10) + "...";
        }
        // For a per-ton order still in state "1", the quantity row is hidden and only the name is
        // shown; submitModify skips quantity validation under the same condition. Otherwise the
        // row shows name, waybill size and unit name, for example name/50 followed by the unit.
        if ("1".equals(orderDetail.getIsTon()) && "1".equals(orderState)) {
            if (TextUtils.equals("1", orderDetail.getIsTon())) {
                rl_transport_num.setVisibility(View.GONE);
            }
            tvGoodsInfo.setText(goodsName + "/" + orderDetail.getPrice());
            tv_transport_num.setText(goodsName);
        } else {
            tvGoodsInfo.setText(goodsName + "/" + orderDetail.getPrice());
            tv_transport_num.setText(goodsName + "/" + orderDetail.getWaybillSize() + orderDetail.getUnitName());
        }

        // Freight type "2" labels the price per ship (元/船); any other type labels it per unit
        // name. The monthly and non-monthly branches choose the same labels.
        if ("1".equals(orderDetail.getIsMonthly())) {
            if ("2".equals(orderDetail.getFreightType())) {
                tvGoodsUnit.setText("元/船");
                tv_transport_unit.setText(orderDetail.getUnitName());
            } else {
                tvGoodsUnit.setText("元/" + orderDetail.getUnitName());
                tv_transport_unit.setText(orderDetail.getUnitName());
            }
        } else {
            if ("2".equals(orderDetail.getFreightType())) {
                tvGoodsUnit.setText("元/船");
                tv_transport_unit.setText(orderDetail.getUnitName());
            } else {
                tvGoodsUnit.setText("元/" + orderDetail.getUnitName());
                tv_transport_unit.setText(orderDetail.getUnitName());
            }
        }

        // Appends the unit label to the name/price text, so "name/120" plus "元/船" gives
        // "name/120元/船".
        tvGoodsInfo.setText(tvGoodsInfo.getText().toString() + tvGoodsUnit.getText().toString());
        insuredNum = orderDetail.getAmount();
        // The edit fields start from the current price and waybill size, so submitting without
        // edits resends those values.
        etMoney.setText(orderDetail.getPrice());
        et_transport_num.setText(orderDetail.getWaybillSize());
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
        if (bundle != null && bundle.containsKey("order")) {
            orderDetail = (OrderDetail) bundle.getSerializable("order");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address picker is applied; a cancelled pick keeps any
        // earlier selection.
        if (resultCode == RESULT_OK && requestCode == ADDRESS_REQUEST) {
            unloadAddress = (Address) data.getSerializableExtra("address");
            tvLoadAddress.setText(unloadAddress.getFullAddress());
            tvLoadAddress.setTextSize(13);
        }
    }

    @OnClick(R.id.btn_commit)
    public void onbtn_commitViewClicked() {
        submitModify();
    }

    @OnClick(R.id.rl_load_address)
    public void onrl_load_addressViewClicked() {
        ActivityNavigator.startForResult(UpdateTransportAct.this, ChooseAddressAct.class, ADDRESS_REQUEST);
    }

    public void submitModify() {
        HashMap<String, String> paramsModify = new HashMap<>();
        // Each check returns right after its toast, so the first failure shows one message and
        // nothing is posted.
        String amountStr = etMoney.getText().toString().trim();
        String sizeStr = et_transport_num.getText().toString().trim();
        //修改金额 - 正小数,且不可为空，不可为0, 需容许0.XX的格式,最多两位小数,且不可为空，不可为0

        if (TextUtils.isEmpty(amountStr)) {
            showToast("请输入修改金额");
            return;
        }

        if (amountStr.startsWith("-") || amountStr.startsWith(".")) {
            showToast("请输入正确的修改金额");
            return;
        }
        // Only these three literal zero spellings are caught here; "0.5" passes.
        if ("0".equals(amountStr) || "0.0".equals(amountStr) || "0.00".equals(amountStr)) {
            showToast("请输入大于0金额");
            return;
        }
        // Decimals are counted after the first dot. For "3.456", dotIndex is 1 and the length is
        // 5, so 5 - 1 - 1 = 3 decimals and the input is rejected.
        if (amountStr.contains(".")) {
            int dotIndex = amountStr.indexOf(".");
            int digitNum = amountStr.length() - dotIndex - 1;
            if (digitNum > 2) {
                showToast("修改金额最多两位小数");
                return;
            }
        }
        // Whole numbers are sent with two decimals: "12" goes out as "12.00", while "12.5" is sent
        // unchanged.
        if (!amountStr.contains(".")) {
            amountStr += ".00";
        }
        paramsModify.put("freightOrPrice", amountStr);
        String orderState = orderDetail.getOrderState();

        // Quantity is validated and sent unless the order is per ton and in state "1", which
        // matches the hidden quantity row.
        if (!"1".equals(orderDetail.getIsTon()) || !"1".equals(orderState)) {
            //修改数量 - 正小数,且不可为空, 不可为0
            if (TextUtils.isEmpty(sizeStr)) {
                showToast("请输入修改数量");
                return;
            }

            if (sizeStr.startsWith("-") || sizeStr.startsWith(".")) {
                showToast("请输入正确的数量");
                return;
            }
            // Zero written as "0", "0.0" or "0.000" parses to 0 and is rejected below.
            double size = Double.valueOf(sizeStr);
            if (size == 0) {
                showToast("请输入大于0数量");
                return;
            }
            paramsModify.put("size", sizeStr);
        }
        // With no picked address the server receives "0" as newUnloadId.
        paramsModify.put("newUnloadId", unloadAddress == null ? "0" : unloadAddress.getAddressId());
        paramsModify.put("orderId", orderId);
        // 已投保且变更后数量与保单数量不一致时，需确认后再提交
        if (!amountEquals(sizeStr, orderDetail.getInsuranceGoodSize()) &&
                Arrays.asList("1", "4", "5", "6", "7").contains(orderDetail.getInsuranceState())
                && !amountEquals(sizeStr, orderDetail.getAmount())) {
            // The dialog appears only when the entered quantity differs from both the insured
            // goods size and the order amount, and the insurance state is 1, 4, 5, 6 or 7.
            // amountEquals treats unparsable values as different, so an empty quantity also counts
            // as different.
            String contextUpdate = "该运单已购买保险，变更后数量为" + sizeStr + orderDetail.getUnitName() + "与保单数量" + orderDetail.getInsuranceGoodSize() +
                    orderDetail.getUnitName() + "不一致，保险金额以保单申报货物价值为准，请确认!";
            AlertDialog alertDialog = new AlertDialog.Builder(UpdateTransportAct.this)
                    .setTitle("提示")
                    .setMessage(contextUpdate)
                    .setPositiveButton("确定", (dialog, which) -> postUpdateAfterConfirm(paramsModify, dialog, which))
                    .setNegativeButton("取消", (dialog, which) -> onCancelClicked(dialog, which))
                    .create();
            // show() must come before getButton, because an AlertDialog creates its buttons only
            // when first shown; before that getButton returns null.
            alertDialog.show();
            int color = Color.parseColor("#00A3FF");
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
            color = Color.parseColor("#FF004F");
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);

        } else {
            postUpdate(paramsModify);
        }

    }

    /**
     * On state "1" it shows the server message, returns RESULT_OK to the caller and closes. Any
     * other state shows the message and stays open. Errors show a toast and leave the screen open.
     */
    public final void postUpdate(HashMap<String, String> paramsModify) {
        String url = ApiUrls.updateFreightUrl;
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        builder.params(CommonParams.addCommonParams(paramsModify))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(UpdateTransportAct.this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase base = response.getData();
                            if (base != null
                                    && "1".equalsIgnoreCase(base.getState())) {
                                showToast(base.getInfo());
                                setResult(RESULT_OK);
                                finish();
                            } else if (base != null) {
                                showToast(base.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Adapter for the dialog's positive-button listener; the dialog and button index are ignored,
     * and the map built in submitModify is posted.
     */
    public final void postUpdateAfterConfirm(HashMap<String, String> paramsModify, DialogInterface dialog, int which) {
        postUpdate(paramsModify);
    }

    /**
     * Cancel relies on the dialog's default dismissal, so nothing is posted and the form keeps its
     * input.
     */
    public static void onCancelClicked(DialogInterface dialog, int which) {
    }


    /**
     * Compares numerically with BigDecimal.compareTo, which ignores scale, so "10" and "10.00" are
     * equal. A null, empty or non-numeric argument makes the constructor throw; the exception is
     * swallowed and the result is false.
     */
    public final boolean amountEquals(String amountStr, String amount) {
        boolean isSameAmount = false;
        try {
            BigDecimal discount = new BigDecimal(amountStr);
            BigDecimal discountThition = new BigDecimal(amount);
            isSameAmount = discount.compareTo(discountThition) == 0 ? true : false;
        } catch (Exception e1) {
        }
        return isSameAmount;
    }
}
