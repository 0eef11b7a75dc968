/*
 * Shows one ship's details and sends it an invitation to take an order. initAdditional reads the
 * ship id and record id from the launching intent. initToolbar then starts loadShipInfo, whose
 * response fills driverInfo and the views through showShipInfo. The commit button posts the record
 * id with the trimmed remark, and on success returns RESULT_OK and closes. The head and more rows
 * open ShipDetailAct, but only after driverInfo has been loaded.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.goods.entity.DriverInfo;
import com.tordaro.shipmerchant.widget.LinesEditView;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import model.AcceptOrder;

import java.util.HashMap;

import okhttp3.Call;

public class InviteShipToAcceptAct extends BaseActivity {
    /**
     * Ship id from the "shipId" intent extra. It is the lookup key in loadShipInfo and is passed
     * on to ShipDetailAct. It stays null when the extra is absent.
     */
    public String shipId;
    /**
     * Record id from the "id" intent extra. It becomes the id of the AcceptOrder posted on commit.
     */
    public String recordId;
    /**
     * Set only by a successful ship lookup. While it is null, the head and more taps return early.
     */
    public DriverInfo driverInfo;
    @BindView(R.id.et_remark)
    LinesEditView etRemark;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.tv_ship_mis)
    TextView tvShipMis;
    @BindView(R.id.tv_ship_length)
    TextView tvShipLength;
    @BindView(R.id.tv_ship_width)
    TextView tvShipWidth;
    @BindView(R.id.tv_drapt)
    TextView tvDrapt;
    @BindView(R.id.tv_driving_tower)
    TextView tvDrivingTower;
    @BindView(R.id.tv_ref_a)
    TextView tvRefA;
    @BindView(R.id.tv_ref_b)
    TextView tvRefB;
    @BindView(R.id.iv_ship_image)
    ImageView ivShipImage;
    @BindView(R.id.tv_remark_flag)
    TextView tvRemarkFlag;

    @Override
    public int getLayoutId() {
        return R.layout.act_invite_ship_to_accept;
    }

    @Override
    public CharSequence getTitleText() {
        return "邀请接单";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each extra is read only when its key is present, so a missing key leaves its field null.
        if (getIntent() != null && getIntent().hasExtra("shipId")) {
            shipId = getIntent().getStringExtra("shipId");
        }
        if (getIntent() != null && getIntent().hasExtra("id")) {
            recordId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The ship lookup starts from toolbar setup, and the request uses whatever shipId holds at
        // this point.
        loadShipInfo();
    }

    /**
     * 通过船id加载船只详情
     */
    private void loadShipInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("shipId", shipId);
        params.put("type", "ship"); // ship 查询船时
        // CommonParams merges the shared parameters into the map before posting. The typed
        // callback parses the body into CommonResponse<DriverInfo>.
        OkHttpUtils.post()
                .url(ApiUrls.driverOrShipInfoDetailUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<DriverInfo>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<DriverInfo> response, int id) {
                        response.toString();
                        // The ship is stored and shown only when this check passes and isStateOk
                        // holds. Otherwise the views keep their layout text and driverInfo stays
                        // null.
                        if (!response.isSecretOk()) {
                            // The local variable shadows the field of the same name, so the
                            // assignment below has to go through InviteShipToAcceptAct.this.
                            DriverInfo driverInfo = response.getData();
                            if (driverInfo.isStateOk()) {
                                InviteShipToAcceptAct.this.driverInfo = driverInfo;
                                InviteShipToAcceptAct.this.showShipInfo();
                            }
                        }
                    }
                });
    }


    /**
     * 填充展示船的信息
     */
    private void showShipInfo() {
        // Every value is read from driverInfo, so this must run only after that field is set;
        // loadShipInfo calls it right after the assignment.
        tvShipName.setText(driverInfo.getShipName());
        tvShipType.setText(driverInfo.getShipTypeName());
        tvShipMis.setText(driverInfo.getMmsi());
        tvShipLength.setText(driverInfo.getShipLength());
        tvShipWidth.setText(driverInfo.getShipWidth());
        tvDrapt.setText(driverInfo.getDraft());
        tvDrivingTower.setText(driverInfo.getDrivingTower());
        tvShipWidth.setText(driverInfo.getShipWidth());
        // The reference carry values are read as public fields rather than through getters.
        tvRefA.setText(driverInfo.referenceCarryA);
        tvRefB.setText(driverInfo.referenceCarryB);
        // The same default image is used while loading and when loading fails, so a missing or
        // broken URL still shows a picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_empty)
                .error(R.mipmap.default_empty);
        Glide.with(context)
                .load(driverInfo.getShipOnSiteUrl())
                .apply(options)
                .into(ivShipImage);
        etRemark.setContentText(driverInfo.getRemark());
        tvRemarkFlag.setText("邀请"+driverInfo.getShipName()+"接单?");
    }

    @OnClick(R.id.btn_add)
    public void onCommitClicked() {
        // The remark is trimmed before the length check, so surrounding spaces do not count.
        // Fifteen characters pass; sixteen show a toast and return before any request is made.
        AcceptOrder acceptOrder = new AcceptOrder();
        acceptOrder.setId(recordId);
        acceptOrder.setRemark(etRemark.getContentText().toString().trim());
        if(acceptOrder.getRemark().length()>15){
            showToast("留言限制15个字长度");
            return;
        }
        HashMap<String, String> params = acceptOrder.toMap();
        OkHttpUtils.post()
                .url(ApiUrls.inviteTakeOrderUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("邀请失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        // Any response that passes this check shows the server's info text as a
                        // toast. On success the activity also sets RESULT_OK and finishes just
                        // before that toast.
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            if (commonbase.isStateOk()) {
                                setResult(RESULT_OK);
                                InviteShipToAcceptAct.this.finish();
                            }
                            showToast(commonbase.getInfo());
                        }
                    }
                });
    }

    @OnClick(R.id.ll_head)
    public void onHeadClicked() {
        // The head and more rows both open ShipDetailAct with the ship id, and with the MMSI under
        // the key "mmis". This check keeps a tap made before the lookup completes from
        // dereferencing a null driverInfo.
        if (driverInfo == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("shipId", shipId);
        extras.putString("mmis", driverInfo.getMmsi());
        ActivityNavigator.navigateTo(context, ShipDetailAct.class, extras);
    }

    @OnClick(R.id.ll_more)
    public void onMoreClicked() {
        if (driverInfo == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("shipId", shipId);
        extras.putString("mmis", driverInfo.getMmsi());
        ActivityNavigator.navigateTo(context, ShipDetailAct.class, extras);
    }
}
