/*
 * Shows one goods source, looked up by the sourceId taken from the launching intent, and lets the
 * merchant share, modify, close or reopen, or delete it. loadDetail posts the id, stores the
 * returned GoodSourceDetail, and showDetail fills the bound views, records sourceStatus and
 * rebuilds the popup menu from it. initPopupMenu derives closeFlag from that status, so
 * closeSource uses whatever the last loaded detail set. A close or delete whose result state is
 * "1" posts an UpdateGoodsEvent and finishes the screen. Any UpdateGoodsEvent delivered here
 * triggers loadDetail again.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiUrls;
import app.prefs.PrefStore;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.UnitFormatter;
import com.tordaro.shipmerchant.module.address.ui.LocationMapAct;
import com.tordaro.shipmerchant.module.goods.entity.GoodSourceDetail;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.main.others.ShareGoodsSourceDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 货源详情
 */
public class GoodsDetailAct extends BaseActivity {

    /**
     * Its visibility is decided in showDetail from the source status.
     */
    @BindView(R.id.btn_share)
    Button shareBtn;

    @OnClick(R.id.btn_share)
    public void onClickShare() {
        // sourceDetail stays null until loadDetail gets a response that carries data.
        if (sourceDetail == null) {
            return;
        }
        // The dialog receives the source id, two summary strings and the merchant URL under these
        // keys.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sourceId", this.sourceDetail.getSourceId());
        map.put("address", buildAddressSummary());
        map.put("detail", buildDetailSummary());
        map.put("merchantUrl", this.sourceDetail.getMerchantUrl());
        ShareGoodsSourceDialog dialog = new ShareGoodsSourceDialog(map);
        dialog.show(getSupportFragmentManager(), "ShareGoodsSourceDialog");
    }

    /**
     * Builds "city·short address - city·short address", each end shortened by
     * UnitFormatter.ellipsize with a limit of 13. It reads sourceDetail without a check, so
     * callers must ensure it is loaded, as onClickShare does.
     */
    public final String buildAddressSummary() {
        String start = this.sourceDetail.getLoadCy() + "·" + this.sourceDetail.getLoadaddressShort();
        String end = this.sourceDetail.getUnloadCy() + "·" + this.sourceDetail.getUnloadaddressShort();

        start = UnitFormatter.ellipsize(start, 13);
        end = UnitFormatter.ellipsize(end, 13);
        return start + " - " + end;
    }

    /**
     * Joins with "|": the name (limit 10), the quantity, the loading date text, and the remark
     * (limit 15) only when non-empty. For example, a batch source named X with 20 remaining in
     * unit 吨 gives "X|剩余20吨|<date>" plus "|<remark>" if present.
     */
    public final String buildDetailSummary() {
        String detail = UnitFormatter.ellipsize(this.sourceDetail.getSourceName(), 10);
        if ("1".equals(this.sourceDetail.getIsTon())) {
            detail = detail + "|剩余" + this.sourceDetail.getSurplusSize() + this.sourceDetail.getUnitName();
        } else {
            detail = detail + "|" + this.sourceDetail.getSize() + this.sourceDetail.getUnitName();
        }
        detail = detail + "|" + this.sourceDetail.getLoadingDateText();
        if (!TextUtils.isEmpty(sourceDetail.getRemark())) {
            detail = detail + "|" + UnitFormatter.ellipsize(this.sourceDetail.getRemark(), 15);
        }
        return detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_good_detail;
    }

    @Override
    public CharSequence getTitleText() {
        return "货源详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and hooks up the @OnClick methods, so the views are null
        // before this call.
        ButterKnife.bind(this);

    }

    @BindView(R.id.tv_car_type_tag)//车型标题
            TextView tvCarTypeTag;
    @BindView(R.id.tv_fwgs_tag)//公司类型
            TextView tv_fwgsTag;
    @BindView(R.id.tv_fwgs)//公司名称
            TextView tvFwgs;
    @BindView(R.id.tv_mon)//货款类型
            TextView tvMon;
    @BindView(R.id.tv_goods_id)//货源编号
            TextView tvGoodsId;
    @BindView(R.id.iv_dangerous)//是否危险货物
            ImageView ivDangerous;
    @BindView(R.id.iv_flag)
            ImageView ivFlag;
    @BindView(R.id.tv_start)//起始地
            TextView tvStart;
    @BindView(R.id.tv_end)//目的地
            TextView tvEnd;
    @BindView(R.id.tv_tip)//状态信息
            TextView tvTip;
    @BindView(R.id.ll_address)//起始地，目的地视图
            LinearLayout llAddress;

    @BindView(R.id.ll_driver_confirm)//确认司机
            RelativeLayout llDriverConfirm;
    @BindView(R.id.ll_content)//正文
            LinearLayout llContent;
    @BindView(R.id.ll_status)//状态
            LinearLayout llStatus;
    @BindView(R.id.tv_publish_type)//发布方式
            TextView tvPublishType;
    @BindView(R.id.tv_goods)//货物名称
            TextView tvGoods;
    @BindView(R.id.tv_dispatch)//发货总价
            TextView tvDispatch;
    @BindView(R.id.tv_dispatch_tag)//总价标题
            TextView tvdispatch_tag;
    @BindView(R.id.tv_fee)//运费
            TextView tvFee;
    @BindView(R.id.tv_load_time)//装货时间
            TextView tvLoadTime;
    @BindView(R.id.tv_car_type)//车型
            TextView tvCarType;

    @BindView(R.id.tv_load_draft)//装货吃水
            TextView tvLoadDraft;
    @BindView(R.id.tv_unload_draft)//卸货吃水
            TextView tvUnloadDraft;

    @BindView(R.id.tv_start_address)//起始地详细地址
            TextView tvStartAddress;
    @BindView(R.id.tv_end_address)//目的地详细地址
            TextView tvEndAddress;
    @BindView(R.id.tv_start_link)//起始地联系人
            TextView tvStartLink;
    @BindView(R.id.tv_end_link)//目的地联系人
            TextView tvEndLink;
    @BindView(R.id.tv_remark)//备注
            TextView tvRemark;
    @BindView(R.id.rl_rule)//规则
            RelativeLayout rlRule;
    @BindView(R.id.tv_rule)//规则
            TextView tvRule;
    @BindView(R.id.tv_start_title)//起始地地址名
            TextView tvStartTitle;
    @BindView(R.id.tv_end_title)//目的地地址名
            TextView tvEndTitle;

    /**
     * Sent as the parameter of every request; it stays null if the intent carries no such extra.
     */
    public String sourceId;//货源id

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Either the intent or its extras may be absent, and then sourceId keeps its previous
        // value.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("sourceId")) {
                sourceId = getIntent().getExtras().getString("sourceId");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The request posts whatever sourceId holds at this moment, so it must already have been
        // read from the intent.
        loadDetail();
    }

    @BindView(R.id.rl_start_address)//装货地址布局
            RelativeLayout rlStartAddress;
    @BindView(R.id.rl_end_address)//卸货地址布局
            RelativeLayout rlEndAddress;
    @BindView(R.id.rl_dispatch)//发货信息布局
            RelativeLayout rlDispatch;

    @BindView(R.id.view_directory)
            ImageView viewDirectory;
    @BindView(R.id.rl_remark)//备注布局
            LinearLayout rlRemark;

    @BindView(R.id.iv_start)//起始地图标
            ImageView ivStart;
    @BindView(R.id.iv_end)//目的地图标
            ImageView ivEnd;

    @BindView(R.id.iv_arrow)
            ImageView ivArrow;
    @BindView(R.id.iv_arrow1)
            ImageView ivArrow1;
    @BindView(R.id.iv_arrow2)
            ImageView ivArrow2;

    /**
     * These three views and popupWindow are created anew by initPopupMenu on each showDetail.
     */
    public TextView tvDeleteSource;//删除货源
    public TextView tvCloseSource;//关闭货源
    public TextView tvUpdateSource;//修改货源
    public PopupWindow popupWindow;

    /**
     * Builds the "更多" popup from the current sourceStatus and role, and must run after showDetail
     * has set sourceStatus.
     */
    private void initPopupMenu() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_port_pop, null);
        tvDeleteSource = (TextView) contentView.findViewById(R.id.tv_delete_source);
        tvCloseSource = (TextView) contentView.findViewById(R.id.tv_close_source);
        tvUpdateSource = (TextView) contentView.findViewById(R.id.tv_updata_source);
        //如果货源已关闭，隐藏关闭货源按钮
        if ("0".equals(sourceStatus)) {
            tvCloseSource.setVisibility(View.GONE);
        }

        // Maps status to the flag closeSource sends: "0" gives "0" and "1" or "2" gives "1". For
        // any other status closeFlag keeps its earlier value, which is null on the first load.
        if ("0".equals(sourceStatus)) {
            tvCloseSource.setText("打开货源");
            closeFlag = "0";
        } else if ("1".equals(sourceStatus)) {
            tvCloseSource.setText("关闭货源");
            closeFlag = "1";
        } else if ("2".equals(sourceStatus)) {
            tvCloseSource.setText("关闭货源");
            closeFlag = "1";
        }
        // Roles "5" and "6" from PrefStore do not get the modify entry; every other role does.
        String role = PrefStore.getRole();
        if ("5".equals(role) || "6".equals(role)) {
            tvUpdateSource.setVisibility(View.GONE);
        } else {
            tvUpdateSource.setVisibility(View.VISIBLE);
        }

        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        popupWindow.setFocusable(true);
        // Giving the window a background together with focusable and outside-touchable lets a tap
        // outside or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        popupWindow.setOutsideTouchable(true);

        tvUpdateSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailAct.this, ModificationSourceActivity.class);
                // Passes the remaining quantity for batch sources (isTon "1") and the
                // single-shipment size otherwise, the same rule used in buildDetailSummary.
                if ("1".equals(sourceDetail.isTon)){
                    intent.putExtra("number", sourceDetail.getSurplusSize());
                }else {
                    intent.putExtra("number", sourceDetail.getSize());
                }
                intent.putExtra("unit", sourceDetail.getUnitName());
                intent.putExtra("price", sourceDetail.getPrice());
                intent.putExtra("freightType", sourceDetail.getFreightType());
                intent.putExtra("sourceId", sourceDetail.getSourceId());
                intent.putExtra("isMonthly", sourceDetail.getIsMonthly());
                intent.putExtra("isTon", sourceDetail.getIsTon());
                intent.putExtra("phoneContact", sourceDetail.getPhoneContact());
                intent.putExtra("sourceModel", sourceDetail.getSourceModel());
                intent.putExtra("carrierId", sourceDetail.getCarrierId());
                intent.putExtra("isPush", sourceDetail.getIsPush());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        tvDeleteSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first so the confirmation dialog is not shown over it.
                popupWindow.dismiss();
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定删除该货源！");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The delete request is sent only after the positive button; the negative
                        // button just closes the dialog.
                        deleteSource();
                    }
                });
                builder.create().show();
            }
        });

        tvCloseSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSource();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 弹出按钮菜单
     */
    @Override
    public void clickRightTextView(View view) {
        // popupWindow is null until the first showDetail, so tapping "更多" before data arrives does
        // nothing.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    //打开或关闭货源
    public void closeSource() {
        // isClose carries closeFlag, so an open source (status "1" or "2") sends "1" and a closed
        // one sends "0".
        Map<String, String> map = new HashMap<String, String>();
        map.put("sourceId", sourceId);
        map.put("isClose", closeFlag);
        OkHttpUtils
                .post()
                .url(ApiUrls.changeCloseStateUrl)
                .params(CommonParams.addCommonParams(map))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        String jsonStr;
                        jsonStr = response.toString();
                        // When isSecretOk is true the handler returns with no toast, event or
                        // finish.
                        if (response.isSecretOk()) {
                            return;
                        } else {
                            Commonbase result = response.getData();
                            if (result != null) {
                                showToast(result.getInfo());
                            }
                            // Only state "1" counts as success. Then an UpdateGoodsEvent is posted
                            // with EventBus.getDefault().post and the screen finishes; any other
                            // state only shows the info text.
                            if (result != null && "1".equals(result.getState())) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateGoodsEvent());
                                finish();
                            }
                        }
                    }

                    // Failures are ignored here, so the screen and the popup stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    //删除货源
    public void deleteSource() {
        // Follows the same flow as closeSource: toast the info text, and on state "1" post the
        // event and finish.
        Map<String, String> map = new HashMap<String, String>();
        map.put("sourceId", sourceId);
        OkHttpUtils
                .post()
                .url(ApiUrls.deleteGoodSourceUrl)
                .params(CommonParams.addCommonParams(map))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        String jsonStr;
                        jsonStr = response.toString();
                        if (response.isSecretOk()) {
                            return;
                        } else {
                            Commonbase result = response.getData();
                            if (result != null) {
                                showToast(result.getInfo());
                            }
                            if (result != null && "1".equals(result.getState())) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateGoodsEvent());
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 进入确认船东页面
     */
    @OnClick(R.id.ll_driver_confirm)
    public void clickConfim() {
        Bundle b = new Bundle();
        // Needs only sourceId, so it works even before the detail has loaded.
        b.putString("sourceId", sourceId);
        ActivityNavigator.startActivity(context, ConfirmDriverAct.class, b);
    }

    //查看装货地图
    @OnClick(R.id.rl_start_address)
    public void clickStartAddress() {
        if (sourceDetail == null) {
            return;
        }
        Bundle b = new Bundle();
        // Type "1" is sent for the loading point and "3" for the unloading point; the coordinates
        // are passed on as strings from the detail.
        b.putString("type", "1");
        b.putString("latitude", sourceDetail.getLoadLatitude());
        b.putString("longitude", sourceDetail.getLoadLongitude());
        ActivityNavigator.startActivity(context, LocationMapAct.class, b);
    }

    //查看卸货地图
    @OnClick(R.id.rl_end_address)
    public void clickEndAddress() {
        if (sourceDetail == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("type", "3");
        b.putString("latitude", sourceDetail.getUnloadLatitude());
        b.putString("longitude", sourceDetail.getUnloadLongitude());
        ActivityNavigator.startActivity(context, LocationMapAct.class, b);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoodsEvent(UpdateGoodsEvent event) {
        // Runs on the main thread and reloads, which re-runs showDetail and rebuilds the popup for
        // the new status.
        loadDetail();
    }

    /**
     * Copied from the detail in showDetail: "0" is shown as closed, "1" as waiting for a
     * shipowner, and "2" as awaiting shipowner confirmation.
     */
    public String sourceStatus;//货源状态
    /**
     * Set from the source code each time showDetail runs.
     */
    public String goodsSourceNo;
    /**
     * Derived in initPopupMenu from sourceStatus and sent as isClose.
     */
    public String closeFlag;//是否关闭
    /**
     * Null until a response carries data. A later response without data leaves it as it was.
     */
    public GoodSourceDetail sourceDetail = null;

    public void loadDetail() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sourceId", sourceId);
        OkHttpUtils
                .post()
                .url(ApiUrls.sourceByMerchantUrl)
                .params(CommonParams.addCommonParams(map))
                .build()
                .execute(new UpdateCallback<CommonResponse<GoodSourceDetail>>(this) {
                    @Override
                    public void onResponse(CommonResponse<GoodSourceDetail> response, int id) {
                        String jsonStr;
                        jsonStr = response.toString();
                        // Nothing is done when isSecretOk is true, so the previous detail stays on
                        // screen.
                        if (response.isSecretOk()) {

                        } else {
                            // A reload started by this screen's own close or delete can answer
                            // after it is gone, when its views are unbound.
                            if (response.getData() != null && !isFinishing()) {
                                sourceDetail = response.getData();
                                showDetail();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Fills every view from sourceDetail and then rebuilds the popup. It does nothing while
     * sourceDetail is null.
     */
    public void showDetail() {
        if (sourceDetail != null) {
            //公司类型，标题
            String roleType = "承运公司";
            if ("3".equals(sourceDetail.getSourceModel())) {
                roleType = "服务公司";
            }
            tv_fwgsTag.setText(roleType);
            //公司名称
            tvFwgs.setText(sourceDetail.getCarrierCompnayName());
            //结货方式
            if ("1".equals(sourceDetail.getIsMonthly())) {
                tvMon.setText("月结发货");
            } else {
                tvMon.setText("现结发货");
            }
            //货源编号
            tvGoodsId.setText(sourceDetail.getSourceCode());
            sourceStatus = sourceDetail.getSourceState();
            // rightTextView is the base screen's toolbar text, shown as "更多" here. Tapping it
            // calls clickRightTextView, which drops down the popup.
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText("更多");
            if ("0".equals(sourceStatus)) {
                llStatus.setVisibility(View.VISIBLE);
                llDriverConfirm.setVisibility(View.GONE);
                tvTip.setText("已关闭");

            } else if ("1".equals(sourceStatus)) {
                llStatus.setVisibility(View.VISIBLE);
                llDriverConfirm.setVisibility(View.GONE);

                tvTip.setText("等待船东接货");
                shareBtn.setVisibility(View.VISIBLE);
            } else if ("2".equals(sourceStatus)) {
                // Only status "2" shows the shipowner-confirmation row in place of the status row.
                llDriverConfirm.setVisibility(View.VISIBLE);
                llStatus.setVisibility(View.GONE);

                tvTip.setText("待确认船东");
                shareBtn.setVisibility(View.VISIBLE);
            }
            //已关闭状态不显示分享
            if ("0".equals(sourceStatus)) {
                shareBtn.setVisibility(View.GONE);
            } else {
                shareBtn.setVisibility(View.VISIBLE);
            }
            //是否危险货物
            if ("1".equals(sourceDetail.getDangerous())) {
                ivDangerous.setVisibility(View.VISIBLE);
            } else {
                ivDangerous.setVisibility(View.GONE);
            }
            tvStart.setText(sourceDetail.getStartCity());
            tvEnd.setText(sourceDetail.getEndCity());
            // Batch sources (isTon "1") show the remaining quantity and hide the shipment total.
            // Single-shipment sources show the size and the formatted freight total.
            if ("1".equals(sourceDetail.getIsTon())) {
                tvPublishType.setText("按批量发货");
                tvGoods.setText(sourceDetail.getSourceName() + "/剩余" + sourceDetail.getSurplusSize() + sourceDetail.getUnitName());
                //吨数类的不显示发货小计
                rlDispatch.setVisibility(View.GONE);
            } else {
                tvPublishType.setText("按单次发货");
                tvGoods.setText(sourceDetail.getSourceName() + "/" + sourceDetail.getSize() + sourceDetail.getUnitName());
                rlDispatch.setVisibility(View.VISIBLE);
                //总价
                if ("1".equals(sourceDetail.getIsMonthly())) {//月结
                    tvDispatch.setText(AmountFormatter.formatAmount(sourceDetail.getFreight()) + "元");
                } else {//现结
                    tvDispatch.setText(AmountFormatter.formatAmount(sourceDetail.getFreight()) + "元");
                }
            }
            String fee;
            //运费
            if ("2".equals(sourceDetail.getFreightType())) {//按船计算运费
                fee = AmountFormatter.formatAmount(sourceDetail.getPrice()) + "元/船";
            } else {
                fee = AmountFormatter.formatAmount(sourceDetail.getPrice()) + "元/" + sourceDetail.getUnitName();
            }
            //是否可接受电议
            if ("1".equals(sourceDetail.getPhoneContact())) {
                fee += ",  可接受电议";
            }
            tvFee.setText(fee);
            //装货时间
            tvLoadTime.setText(sourceDetail.getLoadingDateText());
            //车辆情况
            tvCarType.setText(sourceDetail.getLoadCapacityText());
            tvStartAddress.setText(sourceDetail.getStartLoc());
            tvEndAddress.setText(sourceDetail.getEndLoc());
            tvStartLink.setText(sourceDetail.getLoadContact() + "    " + sourceDetail.getLoadPhone());
            tvEndLink.setText(sourceDetail.getUnloadContact() + "    " + sourceDetail.getUnloadPhone());
            tvRemark.setText(sourceDetail.getRemark());
            tvLoadDraft.setText("吃水深度：" + sourceDetail.getLoadDraftText());
            tvUnloadDraft.setText("吃水深度：" + sourceDetail.getUnloadDraftText());
            // The rule text is built from the tolerance percentage, the remaining quantity, the
            // unit, the tolerance price, a fixed "0" and the monthly flag.
            tvRule.setText(PermilleUtils.formatLossDescription(sourceDetail.toleratePercentage, sourceDetail.getSurplusSize(), sourceDetail.getUnitName(), sourceDetail.getToleratePrice(), "0", sourceDetail.getIsMonthly()));
            if ("1".equals(sourceDetail.getHasRule())) {
                rlRule.setVisibility(View.VISIBLE);
            } else {
                rlRule.setVisibility(View.GONE);
            }
            //可预付
            if ("1".equals(sourceDetail.getIsPreparePay())) {
                tvFee.setText(tvFee.getText().toString() + " 可预付");
            }
            //是否含税
            try {
                if (TextUtils.equals("1", sourceDetail.getHasServer())) {
                    tvFee.setText(tvFee.getText().toString() + "(含税)");
                }
            } catch (Exception ex) {
            }
            goodsSourceNo = sourceDetail.getSourceCode();
            // This repeats the hasRule check from above with the same result.
            int rlRuleVsibility = "1".equals(sourceDetail.getHasRule()) ? View.VISIBLE : View.GONE;
            // 如果有配置详细说明，则显示否则不显示
            rlRule.setVisibility(rlRuleVsibility);

            // Runs last so the menu's close text and closeFlag follow the status loaded just now.
            initPopupMenu();

        }
    }

}
