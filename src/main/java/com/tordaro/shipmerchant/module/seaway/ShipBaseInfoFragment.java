/*
 * Shows one ship's basic details, given by the shipId argument, and opens its on-site photo full
 * screen. On setup it reads shipId from the arguments and posts a detail request with type "ship"
 * and the common parameters. A response whose data has state "1" fills the bound views and keeps
 * the data in driverInfo. Any other state shows the data's info text as a toast. The image click
 * handler reads the stored driverInfo, so it has an effect only after a successful load.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiUrls;
import api.ShipDictionary;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseFragment;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.goods.entity.DriverInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import utils.UriUtils;

/*
 * 船舶	基本信息
 * */
public class ShipBaseInfoFragment extends BaseFragment {
    @BindView(R.id.iv_ship_image)
    ImageView ivShipImage;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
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

    @BindView(R.id.tv_mmsi)
    TextView tvMmsi;

    @BindView(R.id.tv_driving_tower)
    TextView tvDrivingTower;

    /**
     * Set by the load callback after a state "1" response; previewImage depends on it.
     */
    public DriverInfo driverInfo;

    /**
     * Stays null when the fragment has no arguments, and the request then omits the key.
     */
    public String shipId;


    @Override
    public int getLayoutId() {
        return R.layout.layout_ship_info;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // shipId is read before loadShipInfo runs, so the first request already carries it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shipId = bundle.getString("shipId");
        }
        loadShipInfo();
    }

    @Override
    public void initViews(View rootView) {

    }

    /**
     * Builds a one-item preview list. The thumbnail uses the raw URL and the large image uses the
     * UriUtils.toUri form. The extras "type" and "page" are passed as strings.
     */
    @OnClick(R.id.iv_ship_image)
    public void previewImage() {
        // Nothing to preview until the ship info has been loaded
        if (driverInfo == null || TextUtils.isEmpty(driverInfo.getShipOnSiteUrl())) {
            return;
        }
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();

        ImageInfo info = new ImageInfo();

        info.setThumbnailUrl(driverInfo.getShipOnSiteUrl());

        info.setBigImageUrl(UriUtils.toUri(driverInfo.getShipOnSiteUrl()));

        imageInfo.add(info);

        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);

        bundle.putString("type", "0");

        bundle.putString("page", "1");

        ActivityNavigator.startActivity(getBaseActivity(), ImagePreviewActivity.class, bundle);
    }

    /**
     * Builds the request parameters: shipId only when it is non-empty, plus type "ship", with
     * CommonParams adding the shared fields. The callback is bound to this fragment.
     */
    public final void loadShipInfo() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(shipId)) {
            map.put("shipId", shipId);
        }
        map.put("type", "ship");
        OkHttpUtils
                .post().url(ApiUrls.driverOrShipInfoDetailUrl)
                .params(CommonParams.addCommonParams(map))
                .build()
                .execute(new UpdateCallback<CommonResponse<DriverInfo>>(this) {
                    @Override
                    public void onResponse(CommonResponse<DriverInfo> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            DriverInfo driverInfo = response.getData();
                            // A null data payload leaves the screen unchanged and shows no toast.
                            if (driverInfo != null) {
                                // The state is compared as the string "1". Any other value,
                                // including null, takes the toast branch.
                                if ("1".equals(driverInfo.getState())) {
                                    showInfo(ShipBaseInfoFragment.this, driverInfo);
                                    setDriverInfo(ShipBaseInfoFragment.this, driverInfo);
                                } else {
                                    getBaseActivity().showToast(driverInfo.getInfo());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }


                });
    }

    /**
     * These static helpers let the anonymous callback reach private rendering and the field
     * through an explicit fragment reference.
     */
    public static void setDriverInfo(ShipBaseInfoFragment shipBaseInfoFragment, DriverInfo driverInfo) {
        shipBaseInfoFragment.driverInfo = driverInfo;
    }

    public static void showInfo(ShipBaseInfoFragment shipBaseInfoFragment, DriverInfo driverInfo) {
        shipBaseInfoFragment.renderDriverInfo(driverInfo);
    }

    private void renderDriverInfo(DriverInfo driverInfo) {
        if (driverInfo == null) return;
        // The same default image serves as both placeholder and error image, so an empty or failed
        // URL still shows it.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.default_empty).placeholder(R.mipmap.default_empty);
        Glide.with(getBaseActivity()).applyDefaultRequestOptions(options).load(driverInfo.getShipOnSiteUrl()).into(ivShipImage);
        // Numbers get a unit suffix by string concatenation. For example, a count of 12 shows
        // "12单", and a length of 98 shows "98米".
        tvOrderAmount.setText(driverInfo.getCompleteTotalCount() + "单");
        tvCarNo.setText(driverInfo.getShipName());
        tvMmsi.setText(driverInfo.getMmsi());
        tvDrivingTower.setText(driverInfo.getDrivingTower());
        // The ship type code is turned into a display name by ShipDictionary rather than shown
        // raw.
        tvCarType.setText(ShipDictionary.shipTypeCodeToName(driverInfo.getShipType()));
        tvCarLenght.setText(driverInfo.getShipLength() + "米");
        tvCk.setText(driverInfo.getShipWidth() + "米");
        tvCs.setText(driverInfo.getDraft() + "米");
        tvA.setText(driverInfo.getReferenceCarryAWithUnit());
        tvB.setText(driverInfo.getReferenceCarryBWithUnit());

    }
}
