/*
 * Shows the bids accepted for one goods source, lets the user tick some of them, and submits the
 * ticked waybill receive ids. loadData reads sourceId from the intent extras and posts it with a
 * millisecond request id kept in pageTag. The drivers list that comes back goes to onDataLoaded.
 * Each row's checkbox posts a ConfirmDriverEvent on the EventBus rather than changing state
 * itself, and onConfirmDriverEvent keeps driverIds and driverRemarks in step. btnConfirm sends the
 * joined ids, and on state "1" it broadcasts UpdateGoodsEvent and finishes. Tapping a row opens
 * one of three detail screens, chosen by roleNum and the row's ship id.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.goods.entity.AcceptDriver;
import com.tordaro.shipmerchant.module.goods.entity.AcceptDriverData;
import com.tordaro.shipmerchant.module.goods.entity.ConfirmDriverEvent;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认船东
 */
public class ConfirmDriverAct extends BaseListActivity<AcceptDriver> {

    /**
     * Goods source id from the "sourceId" intent extra. It is set in loadData and sent with both
     * the list request and the confirm request.
     */
    public String sourceId;
    /**
     * Waybill receive ids of the ticked rows, in tick order and without duplicates. driverRemarks
     * holds one entry at the same index for each id, so the two lists must always be changed
     * together.
     */
    public List<String> driverIds = new ArrayList<>();
    public List<String> driverRemarks = new ArrayList<>();
    public int selectedCount;

    @Override
    public ItemAdapter createAdapter() {
        // Each row shows the avatar, name, an optional card number and the phone, plus a checkbox
        // whose state comes only from driverIds.
        return new ItemAdapter<AcceptDriver>(R.layout.item_confirm_driver) {
            @Override
            public void convert(ViewHolder holder, final AcceptDriver driver, int position) {
                // The same default avatar is used as the placeholder while loading and as the
                // image when the URL fails.
                RequestOptions options = RequestOptions
                        .errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);

                Glide.with(ConfirmDriverAct.this.context)
                        .load(driver.getImageUrl())
                        .apply(options)
                        .into((CircleImageView) holder.getView(R.id.civ_head)
                        );

                holder.setText(R.id.tv_name, driver.getName());
                TextView tvCardNum = holder.getView(R.id.tv_cardnum);
                // A null or empty card number hides its view, so a recycled row can't keep an old
                // value on screen.
                if (TextUtils.isEmpty(driver.getCarNo())) {
                    tvCardNum.setVisibility(View.GONE);
                } else {
                    tvCardNum.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cardnum, driver.getCarNo());
                }
                holder.setText(R.id.tv_phone, driver.getPhone());
                CheckBox cb = holder.getView(R.id.cb_choose);
                // Rows are recycled, so the old listener is removed first. Otherwise setChecked on
                // a reused row would fire the previous row's listener and post an event for the
                // wrong driver.
                cb.setOnCheckedChangeListener(null);
                // Deriving the tick from driverIds keeps it right across scrolling: if id "12" is
                // in driverIds, any row bound to that driver is drawn ticked.
                cb.setChecked(driverIds.contains(driver.getWaybillReceiveId()));
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The selection lists are changed only in onConfirmDriverEvent. The event
                        // carries the new check state, the waybill receive id and the ship id.
                        EventBus.getDefault().post(new ConfirmDriverEvent(isChecked,driver.getWaybillReceiveId(),driver.getShipId()));
                    }
                });
            }
        };
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        // An empty selection stops here with a toast, and no request is sent.
        if (driverIds == null || (driverIds != null && driverIds.size() == 0)) {
            showToast("请先选择船东");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        String driverId = "";
        // The ids are joined with commas and the trailing comma is cut off: ["7","9"] gives "7,9,"
        // and then "7,9".
        for (int i = 0; i < driverIds.size(); i++) {
            driverId += driverIds.get(i) + ",";
        }
        if (!TextUtils.isEmpty(driverId)) {
            driverId = driverId.substring(0, driverId.length() - 1);
        }
        params.put("waybillReceiveIds",driverId);
        OkHttpUtils
                .post()
                .url(ApiUrls.updateWaybillReceiveUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (response.isSecretOk()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        if (commonbase == null) {
                            return;
                        }
                        // State "1" means success: UpdateGoodsEvent tells other screens to
                        // refresh, the server's message is shown, and this screen closes. Any
                        // other state only shows the message and keeps the selection, so the user
                        // can try again.
                        if ("1".equals(commonbase.state)) {
                            EventBus.getDefault().post(new UpdateGoodsEvent());
                            showToast(commonbase.getInfo());
                            finish();
                        } else {
                            showToast(commonbase.getInfo());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_confirm_driver_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    public CharSequence getTitleText() {
        return "确认船东";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }



    @Override
    public void loadData() {
        // The extra is optional. Without it sourceId keeps its previous value, which is null on
        // the first load, and that value is still put into the params.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("sourceId")) {
            sourceId = getIntent().getExtras().getString("sourceId");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        // The current time in milliseconds becomes the request id. It is stored in pageTag and
        // sent with the request, so that responses to older requests can be recognised.
        String tag = String.valueOf(System.currentTimeMillis());
        pageTag = tag;
        params.put(AppKeys.clientReqIdKey, tag);
        OkHttpUtils
                .post()
                .url(ApiUrls.waybillReceiveListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<AcceptDriverData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<AcceptDriverData> response, int id) {
                        response.toString();
                        if (response.isSecretOk()) {
                            return;
                        }
                        try {
                            // The ids are compared as strings. A response whose echoed id sorts
                            // before the latest pageTag came from an older request and is dropped;
                            // for ids of equal length, "1000" sorts before "2000" just as the
                            // numbers do.
                            if (response.getClientReqId().compareTo(pageTag) < 0) {
                                return;
                            }
                            AcceptDriverData acceptDriverData = response.getData();
                            // A null data object leaves the current list unchanged.
                            if (acceptDriverData != null) {
                                onDataLoaded(acceptDriverData.getDrivers());
                            }
                        } catch (Exception e) {
                            // If reading the response throws anything, including compareTo on a
                            // null echoed id, onDataLoaded receives null.
                            onDataLoaded(null);
                        }
                    }
                });
    }
    /**
     * Handles the row events on the main thread. Checking adds the id once and records the ship
     * id, or "0" when the ship id is null or empty. Unchecking removes the id and the remark
     * stored at the same index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmDriverEvent(ConfirmDriverEvent event) {
        if (event.isChecked()) {
            if (!driverIds.contains(event.getWaybillReceiveId())) {
                driverIds.add(event.getWaybillReceiveId());
                if (event.getShipId() == null || "".equals(event.getShipId())) {
                    driverRemarks.add("0");
                }else{
                    driverRemarks.add(event.getShipId());
                }
            }
            return;
        }

        if (driverIds.contains(event.getWaybillReceiveId())) {
            // The index is taken before the id is removed, because driverRemarks can only be
            // matched by position. driverIds.remove(String) removes by value, while
            // driverRemarks.remove(int) removes by index, which keeps the two lists aligned.
            int position = driverIds.indexOf(event.getWaybillReceiveId());
            driverIds.remove(event.getWaybillReceiveId());
            driverRemarks.remove(position);
        }

    }
    /**
     * roleNum "1" with a real ship id (not null, empty or "0") opens ShipCaptainInfoAct. roleNum
     * "1" without one opens ConfirmDriverInfoAct. Any other roleNum opens CaptainDetailAct with
     * the captain's name, the ids, the phone and the role.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        AcceptDriver driver = adapter.getItem(position);
        String driverId = driver.getDriverId();
        String shipId = driver.getShipId();
        String distributeDriverId = driver.getDistributeDriverId();
        String headImageUrl = driver.getImageUrl();
        String name = driver.getName();
        String phone = driver.getPhone();
        String roleNum = driver.getRoleNum();
        Bundle bundle = new Bundle();
        if(roleNum.equals("1")){
            if(shipId!=null&&!"".equals(shipId)&&!"0".equals(shipId)){
                bundle.putString("shipId", shipId);
                bundle.putString("driverId", driverId);
                ActivityNavigator.startActivity(context, ShipCaptainInfoAct.class, bundle);
            }else{
                // distributeDriverId "0" passes only the row's own driverId. Any other value
                // passes that id together with the avatar, name and phone, which
                // ConfirmDriverInfoAct shows instead of the server's values. A null
                // distributeDriverId starts the screen with an empty bundle.
                if(distributeDriverId!=null){
                    if(distributeDriverId.equals("0")){
                        bundle.putString("driverId", driverId);
                    }else{
                        bundle.putString("driverId", distributeDriverId);
                        bundle.putString("head", headImageUrl);
                        bundle.putString("name", name);
                        bundle.putString("phone", phone);
                    }
                }
                ActivityNavigator.startActivity(context, ConfirmDriverInfoAct.class, bundle);
            }
        }else{
            bundle.putString("captainName",  driver.getCaptainName());
            bundle.putString("driverId",  driverId);
            bundle.putString("shipId",  shipId);
            bundle.putString("phone",  phone);
            bundle.putString("roleNum",  driver.getRoleNum());
            ActivityNavigator.startActivity(context, CaptainDetailAct.class, bundle);
        }

    }
}
