/*
 * Shows a ship's details fetched from the server, without the owner's name or photo, and opens the
 * ship's live position from the map button. Ids read from the launch Intent in initAdditional are
 * used by loadDriverInfo, which also sends type "ship". The response goes to fillDriverInfo, which
 * fills the bound views and stores phoneNumber and mmsi. onMap builds its URL from the stored
 * mmsi, so it uses the most recent detail received.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.goods.entity.DriverInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;
import api.ServerConfig;
import api.ShipDictionary;

import java.util.HashMap;

import okhttp3.Call;

public class ShipInfoAct extends BaseActivity {

    @BindView(R.id.tv_car_no)
    TextView tvCarNo;

    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_lenght)
    TextView tvCarLenght;

    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_zzdw)
    TextView tvZzdw;
    @BindView(R.id.tv_mmsi)
    TextView tvMmsi;
    @BindView(R.id.btn_map)
    Button btnMap;
    @BindView(R.id.tv_empty_date)
    TextView tvEmptyDate;
    @BindView(R.id.tv_empty_port)
    TextView tvEmptyPort;
    @BindView(R.id.tv_empty_port_address)
    TextView tvEmptyPortAddress;
    @BindView(R.id.tv_gloab_port)
    TextView tvGloabPort;
    @BindView(R.id.tv_gloab_port_address)
    TextView tvGloabPortAddress;
    @BindView(R.id.tv_zdzhyq)
    TextView tvZdzhyq;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Ids taken from the launch extras; an empty or null id is not sent.
     */
    public String shipId;
    public String driverId;
    /**
     * Set by fillDriverInfo from the response.
     */
    public String phoneNumber;
    /**
     * Set by fillDriverInfo; onMap appends it to the location URL.
     */
    public String mmsi;

    /**
     * Shows the number with a dismiss button and a call button. The call button sends ACTION_CALL,
     * which dials at once and needs the call permission. For phone "12345" the URI is "tel:12345".
     */
    public void showCallDialog(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * A null argument leaves every view and field unchanged. Numeric fields have a unit appended,
     * so a draft of 3 shows as "3米". The ship type code is mapped to a name through
     * ShipDictionary.
     */
    public void fillDriverInfo(DriverInfo info) {
        if (info != null) {
            RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                    .placeholder(R.mipmap.my_photo);

            tvCarNo.setText(info.getShipName());
            tvReceipt.setText("已完成" + info.getCompleteTotalCount() + "单");
            tvCarType.setText(ShipDictionary.shipTypeCodeToName(info.getShipType()));
            tvCarLenght.setText(info.getShipLength() + "米");
            phoneNumber = info.getMobile();
            tvCk.setText(info.getShipWidth() + "米");
            tvCs.setText(info.getDraft() + "米");
            tvA.setText(info.getReferenceCarryAWithUnit());
            tvB.setText(info.getReferenceCarryBWithUnit());
            tvZzdw.setText(info.getDeadWeight() + "吨");
            tvMmsi.setText(info.getMmsi());
            mmsi = info.getMmsi();
            tvEmptyDate.setText(info.getFreeTime());
            tvEmptyPort.setText(info.getFreePort());
            tvEmptyPortAddress.setText(info.getFreePortDetail());
            tvGloabPort.setText(info.getDestinationPort());
            tvGloabPortAddress.setText(info.getDestinationPortDetail());

            tvZdzhyq.setText(info.getMinWeight());
            tvRemark.setText(info.getFreeRemark());
        }
    }

    /**
     * Posts the non-empty ids plus the common parameters to the detail endpoint, and the reply is
     * handled asynchronously. It relies on initAdditional having read the ids first.
     */
    public void loadDriverInfo() {
        HashMap<String, String> commonParams = new HashMap<>();
        if (!TextUtils.isEmpty(shipId)) {
            commonParams.put("shipId", shipId);
        }
        if (!TextUtils.isEmpty(driverId)) {
            commonParams.put("driverId", driverId);
        }
        // Unlike the ids, this parameter is sent with every request.
        commonParams.put("type", "ship");
        PostFormBuilder builder = OkHttpUtils.post()
                .url(ApiUrls.driverOrShipInfoDetailUrl);
        builder.params(CommonParams.addCommonParams(commonParams))
                .build()
                .execute(new UpdateCallback<CommonResponse<DriverInfo>>(this) {


                    @Override
                    public void onResponse(CommonResponse<DriverInfo> response, int id) {
                        response.toString();
                        // The views are filled only when isSecretOk is false and data is present.
                        // State "1" fills them, any other state shows the server's info text as a
                        // toast, and null data does nothing.
                        if (!response.isSecretOk()) {
                            DriverInfo info = response.getData();
                            if (info != null) {
                                if ("1".equals(info.getState())) {
                                    fillDriverInfo(info);
                                } else {
                                    showToast(info.getInfo());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows a generic toast and leaves the views
                        // unchanged.
                        showToast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ship_info;
    }

    @Override
    public CharSequence getTitleText() {
        return "船舶信息";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Each id is copied only when its key is present; otherwise it stays null and is skipped
        // by the request.
        if (bundle != null) {
            if (bundle.containsKey("shipId")) {
                shipId = bundle.getString("shipId");
            }
            if (bundle.containsKey("driverId")) {
                driverId = bundle.getString("driverId");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        //获取车主车辆信息
        loadDriverInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the map click handler, which fillDriverInfo and onMap
        // depend on.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_map)
    public void onMap() {
        // For mmsi "123456789" the page opened is the base URL followed by
        // "/index.html#/ship/locate/123456789", shown under a fixed title.
        ActivityNavigator.openUri(context, ServerConfig.getBaseUrl() + "/index.html#/ship/locate/" + mmsi, "船舶当前位置", "");
    }
}
