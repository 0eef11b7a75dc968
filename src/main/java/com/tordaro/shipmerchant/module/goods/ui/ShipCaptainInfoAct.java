/*
 * Shows a ship owner's profile and vessel details fetched from the server, and lets the user call
 * the owner or open the ship's live position. Ids read from the launch Intent in initAdditional
 * are used by loadDriverInfo, and its response goes to fillDriverInfo. fillDriverInfo fills the
 * bound views and stores phoneNumber and mmsi. A tap on the name view asks for call permission
 * through PermissionCallback, which then opens showCallDialog with the stored number. The map
 * button builds a location URL from the stored mmsi, and views must be bound in onCreate before
 * fillDriverInfo writes to them.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.DriverInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.widget.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;
import api.ServerConfig;
import api.ShipDictionary;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.hjq.permissions.OnPermissionCallback;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

public class ShipCaptainInfoAct extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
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
     * Ids taken from the launch extras; an empty or null id is left out of the detail request.
     */
    public String shipId;
    public String driverId;
    /**
     * Set only by fillDriverInfo from the server response; the permission callback reads it to
     * decide whether to offer a call.
     */
    public String phoneNumber;
    /**
     * Set only by fillDriverInfo; onMap appends it to the location URL.
     */
    public String mmsi;

    /**
     * Receives the Unit that each click on the name view emits; the Unit parameter and the throws
     * clause let it serve as the Rx subscriber by method reference. It only asks for the call
     * permission, and the dialog is opened later from the callback.
     */
    private void requestPhonePermission(Unit unit) throws Throwable {
        SystemIntentUtils.requestCallPermission(this.getContext(), new PermissionCallback(this));
    }

    /**
     * Sends the permission result back to the activity it was built with, which supplies the
     * stored number and the toast.
     */
    public class PermissionCallback implements OnPermissionCallback {

        private final ShipCaptainInfoAct owner;

        public PermissionCallback(ShipCaptainInfoAct owner) {
            this.owner = owner;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
            // A partial grant is handled like no grant: nothing happens and no toast is shown.
            if (!all) {
                return;
            }
            // phoneNumber is set only after fillDriverInfo has run, so a tap before the detail
            // arrives, or a response with no mobile number, stops here.
            if (TextUtils.isEmpty(owner.phoneNumber)) {
                return;
            }
            owner.showCallDialog(owner.phoneNumber);
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean never) {
            // On denial the user gets the permission description from SystemIntentUtils as a
            // toast, and no dialog opens.
            owner.showToast(SystemIntentUtils.getCallPermissionDesc(owner.getContext()));
        }
    }

    private void bindNameClick() {
        // Looks up the name view by id and runs requestPhonePermission once for each click.
        RxView.clicks(findViewById(R.id.tv_name))
                .subscribe(this::requestPhonePermission);
    }

    /**
     * Shows the number with a dismiss button and a call button. The call button sends ACTION_CALL,
     * which dials at once instead of opening the dialer, so it depends on the call permission
     * requested earlier. For phone "12345" the data URI is "tel:12345".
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
     * so a ship length of 32 shows as "32米". The ship type code is turned into a name through
     * ShipDictionary.
     */
    public void fillDriverInfo(DriverInfo info) {
        if (info != null) {
            // The same default image is shown while the head image loads and when loading it
            // fails.
            RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                    .placeholder(R.mipmap.my_photo);
            Glide.with(this)
                    .load(info.getHeadUrl())
                    .apply(options)
                    .into(ivHead);

            tvName.setText(info.getName());
            tvCarNo.setText(info.getShipName());
            tvReceipt.setText("已完成" + info.getCompleteTotalCount() + "单");
            tvCarType.setText(ShipDictionary.shipTypeCodeToName(info.getShipType()));
            tvCarLenght.setText(info.getShipLength() + "米");
            // Stored for the name-click call flow instead of being displayed.
            phoneNumber = info.getMobile();
            tvCk.setText(info.getShipWidth() + "米");
            tvCs.setText(info.getDraft() + "米");
            tvA.setText(info.getReferenceCarryAWithUnit());
            tvB.setText(info.getReferenceCarryBWithUnit());
            tvZzdw.setText(info.getDeadWeight() + "吨");
            tvMmsi.setText(info.getMmsi());
            // Stored so onMap can build the location URL.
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
     * Posts the non-empty ids plus the parameters added by CommonParams.addCommonParams to the
     * detail endpoint; the result arrives later through UpdateCallback. It relies on
     * initAdditional having read the ids first, or neither id is sent.
     */
    public void loadDriverInfo() {
        HashMap<String, String> commonParams = new HashMap<>();
        if (!TextUtils.isEmpty(shipId)) {
            commonParams.put("shipId", shipId);
        }
        if (!TextUtils.isEmpty(driverId)) {
            commonParams.put("driverId", driverId);
        }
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
                        // A transport failure gives only a generic toast and leaves the views as
                        // they were.
                        showToast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_captain_ship_info;
    }

    @Override
    public CharSequence getTitleText() {
        return "船东信息";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each id is copied only when its key is present, so an id missing from the extras stays
        // null and loadDriverInfo skips it.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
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
        // The click is bound after the request starts; a tap still does nothing useful until the
        // response has set phoneNumber.
        bindNameClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the map click handler; until this runs those fields are
        // null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_map)
    public void onMap() {
        // For mmsi "123456789" the page opened is the base URL followed by
        // "/index.html#/ship/locate/123456789", shown under a fixed title.
        ActivityNavigator.openUri(context, ServerConfig.getBaseUrl() + "/index.html#/ship/locate/" + mmsi, "船舶当前位置", "");
    }
}
