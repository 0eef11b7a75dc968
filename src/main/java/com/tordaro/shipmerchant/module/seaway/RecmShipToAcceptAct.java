/*
 * Screen that invites a ship to take an order: it loads the ship's details by shipId, gathers
 * addresses, goods, quantity, freight price and dates into one AcceptOrder, and posts it. Choices
 * return three ways: onActivityResult for the address and goods screens (request codes 100 to
 * 103), EventBus subscribers for the price, spec and week dialogs, and the time picker's callback.
 * Every path writes into acceptOrder; most then call bindShipInfo to redraw the labels, while the
 * week and date paths set their label directly. onbtn_addViewClicked validates the draft, sends
 * it, and finishes with RESULT_OK on success.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.ui.ChooseAddressAct;
import com.tordaro.shipmerchant.module.goods.entity.DriverInfo;
import com.tordaro.shipmerchant.module.goods.entity.WeekEvent;
import com.tordaro.shipmerchant.module.goods.others.GuiGeEvent;
import com.tordaro.shipmerchant.module.goods.others.PricerDialog;
import com.tordaro.shipmerchant.module.goods.others.PricerEvent;
import com.tordaro.shipmerchant.module.goods.others.SpecDialog;
import com.tordaro.shipmerchant.module.goods.others.WeekDialog;
import com.tordaro.shipmerchant.module.goods.ui.GoodSortChooseAct;
import com.tordaro.shipmerchant.widget.LinesEditView;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import model.AcceptOrder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecmShipToAcceptAct extends BaseActivity {

    /**
     * Single draft shared by every picker callback; it lives as long as the activity, so reopening
     * a picker can prefill from values already chosen.
     */
    public AcceptOrder acceptOrder = new AcceptOrder();
    /**
     * Read from the intent extras "shipId" and "id"; each stays null when its extra is missing and
     * is then sent as null.
     */
    public String shipId;
    public String orderId;
    /**
     * Null until loadDriverInfo succeeds; bindShipInfo and both ship-detail click handlers check
     * it before use.
     */
    public DriverInfo driverInfo;
    /**
     * Built in initToolbar; ontv_timeClicked calls show() on it, so it must exist before the date
     * row is tapped.
     */
    public TimePickerView timePicker;//装货时间选择
    @BindView(3359)
    ImageView ivShipImage;
    @BindView(com.tordaro.shipmerchant.R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(com.tordaro.shipmerchant.R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(com.tordaro.shipmerchant.R.id.tv_ship_mis)
    TextView tvShipMis;
    @BindView(com.tordaro.shipmerchant.R.id.et_remark)
    LinesEditView etRemark;
    @BindView(com.tordaro.shipmerchant.R.id.tv_remark_flag)
    TextView tvRemarkFlag;
    @BindView(com.tordaro.shipmerchant.R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(com.tordaro.shipmerchant.R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(com.tordaro.shipmerchant.R.id.tv_name)
    TextView tvName;
    @BindView(com.tordaro.shipmerchant.R.id.tv_standard)
    TextView tvStandard;
    @BindView(com.tordaro.shipmerchant.R.id.tv_fee)
    TextView tvFee;
    @BindView(com.tordaro.shipmerchant.R.id.tv_add_time)
    TextView tvAddTime;
    @BindView(com.tordaro.shipmerchant.R.id.tv_ref_b)
    TextView tvRefB;
    @BindView(com.tordaro.shipmerchant.R.id.tv_time)
    TextView tvTime;

    @Override
    public int getLayoutId() {
        return com.tordaro.shipmerchant.R.layout.act_recmd_ship_to_accept;
    }

    @Override
    public CharSequence getTitleText() {
        return "邀请接单";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guigeEventBus(GuiGeEvent event) {
        // Receives the SpecDialog result, copies the quantity and the event's two unit values into
        // the draft, then redraws the labels.
        acceptOrder.setGoodsSize(event.getVal());
        acceptOrder.setUnit(event.getUnitFlag());
        acceptOrder.setUnitFlag(event.getUnit());
        bindShipInfo();
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent() != null && getIntent().hasExtra("shipId")) {
            shipId = getIntent().getStringExtra("shipId");
        }
        if (getIntent() != null && getIntent().hasExtra("id")) {
            orderId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Builds the date picker first, then starts the ship-detail request using shipId as read
        // by initAdditional.
        initTimePicker();
        loadDriverInfo();
    }

    private void loadDriverInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries shipId plus type "ship", and CommonParams adds the shared
        // parameters.
        map.put("shipId", shipId);
        map.put("type", "ship");
        OkHttpUtils.post().url(ApiUrls.driverOrShipInfoDetailUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<DriverInfo>>(this) {
            @Override
            public void onResponse(CommonResponse<DriverInfo> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    DriverInfo driverInfo = response.getData();
                    // When the checks pass, the response is stored, its remark prefills the
                    // message box, and the labels are redrawn; onError is empty, so a failed
                    // request leaves the ship fields blank.
                    if (driverInfo.isStateOk()) {
                        RecmShipToAcceptAct.this.driverInfo = driverInfo;
                        etRemark.setContentText(driverInfo.getRemark());
                        bindShipInfo();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so a cancelled picker leaves the draft unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) { // 选装货地址
                Address address = (Address) data.getSerializableExtra("address");
                // Addresses store both the display text and the id; the submit checks and the
                // request parameters use the id.
                acceptOrder.setLoadAddress(address.getFullAddress());
                acceptOrder.setLoadAddressId(address.getAddressId());
            } else if (requestCode == 101) {// 选卸货地址
                Address address = (Address) data.getSerializableExtra("address");
                acceptOrder.setUnloadAddress(address.getFullAddress());
                acceptOrder.setUnloadAddressId(address.getAddressId());
            } else if (requestCode == 102) {// 选货物名称
                acceptOrder.setSourceIndex(data.getStringExtra("sourceindex"));
                acceptOrder.setSourceType(data.getStringExtra("sourceType"));
                acceptOrder.setSourceDetail(data.getStringExtra("sourceDetail"));
            } else if (requestCode == 103) {// 选车型
                acceptOrder.setCarType(data.getStringExtra("carType"));
                acceptOrder.setCarTypeName(data.getStringExtra("carTypeName"));
            }
            // Redraws after any OK result, including codes not listed above.
            bindShipInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(com.tordaro.shipmerchant.R.id.btn_add)
    public void onbtn_addViewClicked() {
        // Checks run in this order, and the first failure shows a toast and stops: load id, unload
        // id, distinct ids, goods type, message length.
        if (TextUtils.isEmpty(acceptOrder.getLoadAddressId())) {
            showToast("请选择装货地");
            return;
        }
        if (TextUtils.isEmpty(acceptOrder.getUnloadAddressId())) {
            showToast("请选择卸货地");
            return;
        }
        // Compares ids, not text, so two distinct addresses with the same wording still pass.
        if (acceptOrder.getLoadAddressId().equals(acceptOrder.getUnloadAddressId())) {
            showToast("装货地与卸货地不能相同");
            return;
        }
        if (TextUtils.isEmpty(acceptOrder.getSourceType())) {
            showToast("请选择货物");
            return;
        }
        String et_remark = etRemark.getContentText().toString().trim();
        // Length is measured after trim, so 15 characters are accepted and 16 are rejected.
        if (et_remark.length() > 15) {
            showToast("留言限制15个字长度");
            return;
        }
        // orderId and the remark are copied only at submit, so toParams sees the latest message
        // text.
        acceptOrder.setOrderId(orderId);
        acceptOrder.setRemark(et_remark);

        HashMap<String, String> map = acceptOrder.toParams();
        OkHttpUtils.post().url(ApiUrls.inviteTakeOrderUrl).params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                if (!response.isSecretOk()) {
                    Commonbase commonbase = response.getData();
                    if (commonbase.isStateOk()) {
                        // On success the caller receives RESULT_OK and the screen closes; the
                        // server's info text is shown as a toast whether or not the state is OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                    showToast(commonbase.getInfo());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("邀请失败，请稍后重试");
            }
        });

    }

    @OnClick(com.tordaro.shipmerchant.R.id.rl_fee)
    public void onrl_feeViewClicked() {
        // The quantity must be set first; the dialog receives the unit flag, hide_rl_zdqrsj set to
        // "1", and the current price to prefill. Its result arrives as a PricerEvent.
        if (TextUtils.isEmpty(acceptOrder.getGoodsSize())) {
            showToast("请先填写货物数量");
            return;
        }
        PricerDialog pricerDialog = new PricerDialog();
        Bundle args = new Bundle();
        args.putString("unit", acceptOrder.getUnitFlag());
        args.putString("hide_rl_zdqrsj", "1");
        if (!TextUtils.isEmpty(acceptOrder.getPrice())) {
            args.putString("price", acceptOrder.getPrice());
        }
        pricerDialog.setArguments(args);
        pricerDialog.show(getSupportFragmentManager(), "pricerDialog");
    }

    @OnClick(com.tordaro.shipmerchant.R.id.rl_goods_name)
    public void onrl_goods_nameClicked() {
        Bundle bundle = new Bundle();
        // Prefills the goods screen only when an index was already chosen; its result returns
        // through onActivityResult with code 102.
        if (!TextUtils.isEmpty(acceptOrder.getSourceIndex())) {
            bundle.putString("sourceindex", acceptOrder.getSourceIndex());
            bundle.putString("sourceType", acceptOrder.getSourceType());
            bundle.putString("sourceDetail", acceptOrder.getSourceDetail());
        }
        ActivityNavigator.launchForResultWithBundle(this, GoodSortChooseAct.class, bundle, 102);
    }

    @OnClick(com.tordaro.shipmerchant.R.id.rl_load_address)
    public void onrl_load_addressClicked() {
        // Load (100) and unload (101) open the same address screen; only the request code decides
        // which draft field receives the result.
        ActivityNavigator.launchForResult(this, ChooseAddressAct.class,100);
    }

    @OnClick(com.tordaro.shipmerchant.R.id.rl_standard)
    public void onrl_standardClicked() {
        // Passes the existing size and unit for prefill; the choice comes back as a GuiGeEvent
        // handled by guigeEventBus.
        SpecDialog guiGeDialog = new SpecDialog();
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(acceptOrder.getGoodsSize())) {
            args.putString("size", acceptOrder.getGoodsSize());
        }
        if (!TextUtils.isEmpty(acceptOrder.getUnitFlag())) {
            args.putString("unit", acceptOrder.getUnitFlag());
        }
        guiGeDialog.setArguments(args);
        guiGeDialog.show(getSupportFragmentManager(), "guiGeDialog");
    }

    @OnClick(com.tordaro.shipmerchant.R.id.rl_unload_address)
    public void onrl_unload_addressClicked() {
        ActivityNavigator.launchForResult(this, ChooseAddressAct.class,101);
    }

    @OnClick(com.tordaro.shipmerchant.R.id.tv_add_time)
    public void ontv_add_timeClicked() {
        WeekDialog weekDialog = new WeekDialog();
        // The chosen value returns as a WeekEvent, and onWeekEvent writes it to both the draft and
        // tvAddTime.
        weekDialog.show(getSupportFragmentManager(), "weekDialog");
    }

    @OnClick(com.tordaro.shipmerchant.R.id.tv_time)
    public void ontv_timeClicked() {
        // tvTime is passed as the view, so the select callback receives it as v and writes the
        // date into it.
        timePicker.show(tvTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pricerEventBus(PricerEvent event) {
        acceptOrder.setPrice(event.getVal());// 运费

        if (TextUtils.isEmpty(event.getUnit())) {// 1:价格带单位，2:价格不带单位
            acceptOrder.setPriceType("2");
        } else {
            // With a unit, the price type becomes "1" and the unit is updated. With none, the
            // earlier unit stays in acceptOrder, and bindShipInfo keeps showing it after "元/".
            acceptOrder.setPriceType("1");
            acceptOrder.setUnit(event.getUnitFlag());// 货物单位
        }
        bindShipInfo();
    }

    @OnClick(com.tordaro.shipmerchant.R.id.iv_head)
    public void onHeadClicked() {
        // Taps are ignored until ship details load; this handler and onMoreClicked open
        // ShipDetailAct with the same shipId and MMSI, the MMSI under the key "mmis".
        if (driverInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shipId", shipId);
        bundle.putString("mmis", driverInfo.getMmsi());
        ActivityNavigator.launch(context, ShipDetailAct.class, bundle);
    }

    @OnClick(com.tordaro.shipmerchant.R.id.iv_more)
    public void onMoreClicked() {
        if (driverInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shipId", shipId);
        bundle.putString("mmis", driverInfo.getMmsi());
        ActivityNavigator.launch(context, ShipDetailAct.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekEvent(WeekEvent event) {
        String weekFrom = event.getVal();
        acceptOrder.setAddTime(weekFrom);
        tvAddTime.setText(weekFrom);
    }

    /**
     * 装货日期选择框（年月日）
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both dates are formatted as zero-padded yyyy-MM-dd strings, so string order
                // matches calendar order and the time of day is dropped; a date equal to today is
                // accepted.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String time = df.format(date);
                String now = df.format(new Date());
                if (time.compareTo(now) < 0) {// 装货日期不能在当前日期之前
                    showToast("装货日期不能在" + now + "之前");
                    return;
                }
                ((TextView) v).setText(df.format(date));
                acceptOrder.setLoadDate(time);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "") //设置空字符串以隐藏单位提示   hide label
                .isDialog(true)
                .build();
        // getDialog returns a dialog here because isDialog(true) was set; the container is
        // stretched to full width, and the window is pinned to the bottom with the picker
        // library's slide animation.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void bindShipInfo() {
        // Ship fields and the photo are drawn only once driverInfo exists; Glide shows
        // default_empty while loading and when the image fails.
        if (driverInfo != null) {
            tvShipName.setText(driverInfo.getShipName());
            tvShipType.setText(driverInfo.getShipTypeName());
            tvShipMis.setText(driverInfo.getMmsi());
            tvRefB.setText(driverInfo.getReferenceCarryBWithUnit());
            RequestOptions options = RequestOptions.errorOf(com.tordaro.shipmerchant.R.mipmap.default_empty)
                    .placeholder(com.tordaro.shipmerchant.R.mipmap.default_empty);
            Glide.with(context).load(driverInfo.getShipOnSiteUrl()).apply(options).into(ivShipImage);
        }
        tvLoadAddress.setText(acceptOrder.getLoadAddress());
        tvUnloadAddress.setText(acceptOrder.getUnloadAddress());
        tvName.setText(acceptOrder.getSourceType());
        // The quantity and fee labels change only for non-empty values, so they keep their old
        // text otherwise; quantity "20" with unit flag "1" shows "20吨".
        if (!TextUtils.isEmpty(acceptOrder.getGoodsSize())) {
            tvStandard.setText(acceptOrder.getGoodsSize() + unitName(acceptOrder.getUnitFlag()));
        }
        if (!TextUtils.isEmpty(acceptOrder.getPrice())) {
            // The fee reads price, "元/", then the stored unit; price "50" with unit "吨" gives
            // "50元/吨".
            tvFee.setText(acceptOrder.getPrice() + "元/" + acceptOrder.getUnit());
        }
        if (driverInfo != null) {
            tvRemarkFlag.setText("邀请" + driverInfo.getShipName() + "接单?");
        }
    }

    public String unitName(String unitFlag) {
        // Maps unit flags "1" to "5" to their measure words; null or the literal text "null" gives
        // "", and any other flag is returned unchanged, so "7" yields "7".
        if (unitFlag != null && !"null".equalsIgnoreCase(unitFlag)) {
            if ("1".equalsIgnoreCase(unitFlag)) {
                return "吨";
            } else if ("2".equalsIgnoreCase(unitFlag)) {
                return "米";
            } else if ("3".equalsIgnoreCase(unitFlag)) {
                return "方";
            } else if ("4".equalsIgnoreCase(unitFlag)) {
                return "柜";
            } else if ("5".equalsIgnoreCase(unitFlag)) {
                return "件";
            }
            return unitFlag;
        }
        return "";
    }

}
