/*
 * Shows one ship owner's profile and ship details, lets the user call them, and opens a page that
 * locates the ship by its MMSI. initAdditional reads driverId, shipId and the optional head, name
 * and phone overrides from the intent extras. initToolbar requests the details for those ids and
 * asks for the call permission, so the extras must already be read by then. fillDriverInfo fills
 * the bound views, preferring the passed-in avatar, name and phone over the server's values. It
 * also stores callNumber and mmsi, which the call dialog and the map button then use.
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

import com.hjq.permissions.OnPermissionCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.goods.entity.DriverInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.StringUtil;
import com.mirovio.library.widget.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;
import api.ServerConfig;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 船东信息
 */
public class ConfirmDriverInfoAct extends BaseActivity {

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

    /**
     * Number used by both call paths. It stays null until fillDriverInfo runs, so calling before
     * the details arrive does nothing.
     */
    public String callNumber;
    public String driverId;//用于请求详情
    public String shipId;
    /**
     * An empty string means no override was passed, and fillDriverInfo then uses the server's
     * value. Starting at "" lets equals be called without a null check.
     */
    public String driverName = "";
    public String headImageUrl = "";
    public String phoneNumber = "";
    /**
     * Set from the server's data; onMap builds the location URL from it.
     */
    public String mmsi;
    /**
     * 校验打电话权限
     */
    private void checkCallPermission() {
        // If the permission result arrives before the details response, callNumber is still empty
        // and no dialog appears.
        SystemIntentUtils.requestCallPermission(getContext(), new OnPermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                //必要权限被拒绝
                showToast(SystemIntentUtils.getCallPermissionDesc(getContext()));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // A partial grant is handled like no grant: nothing happens and no toast is shown.
                if (!all) {
                    return;
                }
                if (TextUtils.isEmpty(callNumber)) return;
                if (checkIdentityAuth()) {
                    showCallDialog(callNumber);
                }
            }
        });
    }

    /**
     * 显示打电话对话框
     *
     * @param phoneNumber
     */
    public void showCallDialog(final String phoneNumber) {
        // Shows the number as the message. Cancel only closes the dialog; the positive button
        // places the call.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(phoneNumber);
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("呼叫",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // Android requires the CALL_PHONE permission for it.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }


    public void fillDriverInfo(DriverInfo data) {
        if(data == null) return;
        // Each empty override falls back to the server's value: head "" uses data.getHeadUrl(),
        // while any other passed head is used as is.
        String headUrl = headImageUrl.equals("") ? data.getHeadUrl() : headImageUrl;
        String name = driverName.equals("") ? data.getName() : driverName;
        RequestOptions options = RequestOptions
                .errorOf(R.mipmap.my_photo)
                .placeholder(R.mipmap.my_photo);

        Glide.with(this)
                .load(headUrl)
                .apply(options)
                .into(ivHead);
        tvName.setText(name);
        tvCarNo.setText(data.getShipName());
        tvReceipt.setText("已完成" + StringUtil.formatString(data.getCompleteTotalCount()) + "单");
        tvCarType.setText(data.getShipTypeName());
        tvCarLenght.setText(StringUtil.formatString(data.getShipLength()) + "米");
        // A passed-in phone number takes priority over the server's mobile number for calls.
        if (!phoneNumber.equals("")) {
            callNumber = phoneNumber;
        } else {
            callNumber = data.getMobile();
        }

        tvCk.setText(StringUtil.formatString(data.getShipWidth()) +"米");
        tvCs.setText(StringUtil.formatString(data.getDraft())+"米");
        tvA.setText(data.getReferenceCarryAWithUnit());
        tvB.setText(data.getReferenceCarryBWithUnit());
        tvZzdw.setText(StringUtil.formatString(data.getDeadWeight())+"吨" );
        tvMmsi.setText(data.getMmsi());
        mmsi = data.getMmsi();
        // A null or empty MMSI disables the map button. Nothing in this screen enables it again.
        if (TextUtils.isEmpty(mmsi)) {
            btnMap.setEnabled(false);
        }

    }


    public void loadDriverInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Only non-empty ids are sent, so a caller that passes just driverId sends only that key.
        if (!TextUtils.isEmpty(driverId)) params.put("driverId", driverId);
        if (!TextUtils.isEmpty(shipId)) params.put("shipId", shipId);
        OkHttpUtils.post()
                .url(ApiUrls.driverOrShipInfoDetailUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<DriverInfo>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows a retry toast, and the views stay empty.
                        showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(CommonResponse<DriverInfo> response, int id) {
                        response.toString();
                        if (response.isSecretOk()) {
                            return;
                        }
                        DriverInfo data = response.getData();
                        if (data == null) {
                            return;
                        }
                        // State "1" fills the views. Any other state shows the server's message
                        // and leaves the views unfilled.
                        if ("1".equals(data.getState())) {
                            fillDriverInfo(data);
                        } else {
                            showToast(data.getInfo());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_driver_detail;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Starts the details request and the permission request one after the other. They run
        // independently, so either can finish first.
        loadDriverInfo();

        checkCallPermission();
    }

    @Override
    public CharSequence getTitleText() {
        return "船东信息";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Every key is optional. A missing key keeps the field's default: "" for the overrides and
        // null for the ids.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("driverId"))
                driverId = bundle.getString("driverId");
            if (bundle.containsKey("shipId"))
                shipId = bundle.getString("shipId");
            if (bundle.containsKey("head"))
                headImageUrl = bundle.getString("head");
            if (bundle.containsKey("name"))
                driverName = bundle.getString("name");
            if (bundle.containsKey("phone")) {
                phoneNumber = bundle.getString("phone");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and click handlers to the views. The fields stay null
        // until this runs, so fillDriverInfo depends on it having run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_name)
    public void callPhone() {
        SystemIntentUtils.requestCallPermission(getContext(), new OnPermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                //必要权限被拒绝
                ToastUtils.show(SystemIntentUtils.getCallPermissionDesc(getContext()));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                if (checkIdentityAuth()) {
                    if (TextUtils.isEmpty(callNumber)) return;
                    showCallDialog(callNumber);
                }
            }
        });
    }

    @OnClick(R.id.btn_map)
    public void onMap() {
        // With mmsi "123", the URL is the base URL followed by "/index.html#/ship/locate/123". It
        // is opened through ActivityNavigator.startWebActivity with a fixed title.
        String url = ServerConfig.getBaseUrl() + "/index.html#/ship/locate/" + mmsi;
        ActivityNavigator.startWebActivity(context, url, "船舶当前位置", "");
    }
}
