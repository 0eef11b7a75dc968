/*
 * Shows who stands behind an order (a ship owner, a fleet captain or a ship-owner service party)
 * and lets the user call them. initAdditional reads driverId, shipId, captainName, roleNum and
 * phone from the launching intent and labels the screen by roleNum. initToolbar then posts one
 * detail request, and a successful reply fills the avatar, name, completed-order count and captain
 * name. Tapping the name asks for call permission and checks identity auth before a confirm dialog
 * dials the stored phone. roleNum must be supplied, because getTitleText and initAdditional call
 * equals on it directly.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.DriverInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.StringUtil;
import com.mirovio.library.widget.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

/**
 * Description：船队信息
 */
public class CaptainDetailAct extends BaseActivity {
    /**
     * These view fields are injected by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.cv1)
    CardView cv1;
    @BindView(R.id.tv_captain_name)
    TextView tvCaptainName;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;

    /**
     * Sent as the driverId request parameter; it stays null when the intent has no driverId extra.
     */
    public String driverId;
    public String shipId;
    /**
     * Defaults to empty so the captain label shows blank when no extra is given; a non-empty
     * server value replaces it later.
     */
    public String captainName = "";
    /**
     * "3" selects the service-party labels, "1" the ship-owner labels, and any other value the
     * fleet-captain labels.
     */
    public String roleNum;
    /**
     * Number dialed from the call dialog; when it is empty a tap on the name does nothing after
     * permission is granted.
     */
    public String phone;

    /**
     * Each click on tv_name starts a new permission request; the subscription is not stored, hence
     * the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void bindPhoneClick() {
        // 点击姓名时申请拨号权限，再弹出呼叫对话框
        RxView.clicks(findViewById(R.id.tv_name))
                .subscribe(unit -> SystemIntentUtils.requestCallPermission(getContext(), new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Continues only when every requested permission was granted.
                        if (!all) {
                            return;
                        }

                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }

                        // The dialog opens only when checkIdentityAuth returns true.
                        if (CaptainDetailAct.this.checkIdentityAuth()) {
                            CaptainDetailAct.this.showCallDialog(phone);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // On denial a toast explains why the call permission is needed.
                        showToast(SystemIntentUtils.getCallPermissionDesc(getContext()));
                    }
                }));
    }


    /**
     * The positive button builds "tel:" plus the number; for example "12345" becomes the URI
     * tel:12345. The negative button only dismisses the dialog.
     */
    public void showCallDialog(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(phone);
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("呼叫",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        // ACTION_CALL places the call straight away without showing the dialer,
                        // which is why the permission is requested before this dialog.
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_captain_detail;
    }

    /**
     * Uses the same roleNum mapping as the labels in initAdditional, so the title and the field
     * captions agree.
     */
    @Override
    public CharSequence getTitleText() {
        if (roleNum.equals("3")) {
            return ("船东服务方信息");
        } else if (roleNum.equals("1")) {
            return "船东信息";
        } else {
            return "船队长信息";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each key is copied only when present, so a missing extra leaves the field at its
        // default.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null && extras.containsKey("driverId")) {
            driverId = extras.getString("driverId");
        }
        if (extras != null && extras.containsKey("shipId")) {
            shipId = extras.getString("shipId");
        }
        if (extras != null && extras.containsKey("captainName")) {
            captainName = extras.getString("captainName");
        }
        if (extras != null && extras.containsKey("roleNum")) {
            roleNum = extras.getString("roleNum");
        }
        if (extras != null && extras.containsKey("phone")) {
            phone = extras.getString("phone");
        }
        // Shows the captain name from the intent at once; showDriverInfo may overwrite it once the
        // server replies.
        tvCaptainName.setText(captainName);
        if (roleNum.equals("3")) {
            tv_title_name.setText("船东服务方姓名");
            tv_title.setText("船东服务方");
        } else if (roleNum.equals("1")) {
            // Owners have no team, so the team row is hidden and tv_title keeps its layout text.
            llTeam.setVisibility(View.GONE);
            tv_title_name.setText("船东姓名");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The detail request is sent before the click handler is attached, so a tap may come
        // before the data arrives.
        loadDriverInfo();
        bindPhoneClick();
    }

    /**
     * *获取详情
     */
    public void loadDriverInfo() {
        // shipId is added only when non-empty, and type is always "shipowner"; driverId goes in
        // even when it is null.
        Map<String, String> params = new HashMap<>();
        params.put("driverId", driverId);
        if (!TextUtils.isEmpty(shipId)) {
            params.put("shipId", shipId);
        }
        params.put("type", "shipowner");
        OkHttpUtils.post()
                .url(ApiUrls.driverOrShipInfoDetailUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<DriverInfo>>(this) {
                    @Override
                    public void onResponse(CommonResponse<DriverInfo> response, int id) {
                        response.toString();
                        // When isSecretOk reports true, the reply is dropped without showing
                        // anything.
                        if (response.isSecretOk()) {
                            return;
                        }
                        DriverInfo data = response.getData();
                        if (data != null) {
                            String state = data.getState();//状态值1是查询成功，其他查询失败
                            // Any state other than "1" shows the server's info message instead of
                            // the details.
                            if ("1".equals(state)) {
                                showDriverInfo(data);
                            } else {
                                showToast(data.getInfo());
                            }
                        }
                    }

                    // Network errors are ignored, so the screen keeps the values taken from the
                    // intent.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public void showDriverInfo(DriverInfo data) {
        if (data != null) {
            // The same default photo serves as placeholder and error image, so a missing or broken
            // headUrl still shows an avatar.
            RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
            Glide.with(this).load(data.getHeadUrl()).apply(options).into(ivHead);

            tvName.setText(data.getName());
            // Wraps the formatted completed-order count as "已完成" + count + "单".
            tvReceipt.setText("已完成" + StringUtil.formatString(data.getCompleteTotalCount()) + "单");
            tvDriverName.setText(data.getName());
            // getCaptainName must not be null; an empty value keeps the captain name that came
            // from the intent.
            if (!data.getCaptainName().equals("")) {
                tvCaptainName.setText(data.getCaptainName());
            }
        }
    }

}
