/*
 * Shows one waybill's sign detail fetched from the server. initAdditional reads the order id and
 * unit from the intent, and initToolbar then starts the request. A reply with state "1" fills the
 * labels and the two certificate images through setText and showFirstImage. Weights and loss carry
 * the unit as their suffix, and money fields carry "元".
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.receivingorder.entity.SignDetailData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Sign detail of a signed or finished waybill ("orderId" extra): loaded and unloaded weight, loss,
 * price, payable, locked and paid freight, prepayment, oil cost and the first load and unload
 * certificate images, as the server's sign detail returns them. "unit" is a unit code or name.
 */
public class NoteSignDetailAct extends BaseActivity {

    /**
     * Taken from the "orderId" extra; stays null when the intent has no extras.
     */
    public String orderId;
    /**
     * Empty unless a "unit" extra is given; it is the suffix of every weight and part of the price
     * suffix.
     */
    public String unit = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_note_sign_detail;
    }

    @Override
    public CharSequence getTitleText() {
        return "签收详情";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // loadSignDetail sends whatever value is here, so it must be set before initToolbar
            // runs.
            orderId = extras.getString("orderId");
            if (extras.containsKey("unit")) {
                // Codes "1" to "5" become unit names and any other value is kept as given; see
                // unitName.
                unit = unitName(extras.getString("unit"));
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        loadSignDetail();
    }

    public void loadSignDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        OkHttpUtils.post().url(ApiUrls.signDetailUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<SignDetailData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<SignDetailData> response, int id) {
                        SignDetailData data = response.getData();
                        // Same rule as the other screens: an encrypted (secret) reply is not read.
                        if (response.isSecretOk() || data == null) {
                            return;
                        }
                        // Any state other than "1" shows the server's info text and leaves the
                        // labels unchanged.
                        if (!"1".equals(data.getState())) {
                            showToast(data.getInfo());
                            return;
                        }
                        showDetail(data);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public void showDetail(SignDetailData data) {
        setText(R.id.tv_load_weight, data.getLoadWeight(), unit);
        setText(R.id.tv_unload_weight, data.getUnloadWeight(), unit);
        setText(R.id.tv_lossAmount, data.getLossAmount(), unit);
        // With unit "吨" and price "50" the label reads "50元/吨"; without a unit it reads "50元".
        setText(R.id.tv_price, data.price, TextUtils.isEmpty(unit) ? "元" : "元/" + unit);
        setText(R.id.org_freight, data.getFreightActual(), "元");
        setText(R.id.freezePremium, data.getFreightFrozen(), "元");
        setText(R.id.payFreight, data.getPayAmount(), "元");
        setText(R.id.tv_prepay, data.getPreparePay(), "元");
        setText(R.id.tv_did_add_oil_fee, data.getOilCost(), "元");
        showFirstImage(R.id.iv_zh, data.getLoadImageUrl());
        showFirstImage(R.id.iv_zm, data.getUnloadImageUrl());
    }

    /**
     * A missing value shows as "--" without the suffix.
     */
    public void setText(int viewId, String value, String suffix) {
        TextView textView = findViewById(viewId);
        // For example, value "12.5" with suffix "吨" shows "12.5吨".
        textView.setText(TextUtils.isEmpty(value) ? "--" : value + suffix);
    }

    /**
     * Image fields hold comma-joined addresses; the first one is shown.
     */
    public void showFirstImage(int viewId, String urls) {
        // With no address the view keeps whatever its layout already shows.
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        ImageView imageView = findViewById(viewId);
        // For "a.jpg,b.jpg" only "a.jpg" is loaded; Glide loads it into the view asynchronously.
        Glide.with(this).load(urls.split(",")[0]).into(imageView);
    }

    public static String unitName(String unitCode) {
        // Both null and the literal text "null", in any letter case, mean no unit and give "".
        if (unitCode == null || "null".equalsIgnoreCase(unitCode)) {
            return "";
        }
        switch (unitCode) {
            case "1": return "吨";
            case "2": return "米";
            case "3": return "方";
            case "4": return "柜";
            case "5": return "件";
            default: return unitCode;
        }
    }
}
