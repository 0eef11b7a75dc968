/*
 * Shows one transport order's details, loaded from the server by the order id passed in the
 * intent, and offers the follow-up actions for that order. loadOrderDetail stores the response in
 * orderDetail and calls refreshViews, which runs the fill and update methods in a fixed order and
 * then rebuilds the "更多" popup menu. Click handlers and popup actions read that shared
 * orderDetail, so they depend on a detail having been loaded. Cancelling, adding oil fees, signing
 * and rating go to other screens or server calls. Sign and reload events, an oil-fee submission,
 * and a return from signing or rating all lead back to loadOrderDetail.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.address.ui.LocationMapAct;
import com.tordaro.shipmerchant.module.goods.ui.ShipCaptainInfoAct;
import com.tordaro.shipmerchant.module.main.entity.CancelOrderEvent;
import com.tordaro.shipmerchant.module.main.entity.CotractkInfo;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.my.ui.SuccessActivity;
import com.tordaro.shipmerchant.module.receivingorder.entity.OrderSignDetail;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.receivingorder.ui.NoteSignAct;
import com.tordaro.shipmerchant.module.receivingorder.ui.NoteSignDetailAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import f1.d_2;

import f8.PermissionConstants;

import h6.PermissionResult;
import h6.RxPermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.tordaro.shipmerchant.module.order.entity.OrderSignEvent;

import j4.AddOilDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import api.ApiUrls;

import n3.JsonCallback;

import o3.UserManager;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import r3.RequestHelper;

import t3.ActivityNav;
import t3.FeeFormatter;
import t3.NumberUtil;
import t3.PriceUnitUtil;
import t3.ToastUtil;

import com.jakewharton.rxbinding4.view.RxView;

import com.tordaro.shipmerchant.module.order.ui.PrePayDetailAct;
import com.tordaro.shipmerchant.module.order.ui.BeforePrePayDetailActivity;
import com.tordaro.shipmerchant.module.order.ui.UpdateTransportAct;
import com.tordaro.shipmerchant.module.order.ui.WaybillTrackAct;

/**
 * 运单详情
 */
public class TransportDetailAct extends BaseActivity {

    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.tv_rule)
    public TextView tvRule;
    @BindView(R.id.tv_oil_fee)
    public TextView tvOilFee;
    @BindView(R.id.iv_dangerous)
    public ImageView ivDangerous;
    @BindView(R.id.tv_mon)
    public TextView tvMon;
    @BindView(R.id.et_car_type)
    public TextView etCarType;
    @BindView(R.id.et_load_time)
    public TextView etLoadTime;
    @BindView(R.id.tv_publish_type)
    public TextView tvPublishType;
    @BindView(R.id.tv_track_number)
    public TextView tvTrackNumber;
    @BindView(R.id.et_goods)
    public TextView etGoods;
    @BindView(R.id.tv_track_number_title)
    public TextView tvTrackNumberTitle;
    @BindView(R.id.tv_ship_name)
    public TextView tvShipName;
    @BindView(R.id.iv_call)
    public ImageView ivCall;
    @BindView(R.id.tv_drivername)
    public TextView tvDrivername;
    @BindView(R.id.tv_carnumber)
    public TextView tvCarnumber;
    @BindView(R.id.iv_photo)
    public CircleImageView ivPhoto;
    @BindView(R.id.iv_start)
    public ImageView ivStart;
    @BindView(R.id.iv_end)
    public ImageView ivEnd;
    @BindView(R.id.iv_watting)
    public ImageView ivWatting;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.rl_pre)
    public RelativeLayout rlPre;
    @BindView(R.id.rl_ship_name)
    public RelativeLayout rlShipName;
    @BindView(R.id.ll_fee)
    public LinearLayout llFee;

    @BindView(R.id.iv_fee_more)
    public ImageView ivFeeMore;
    @BindView(R.id.rl_fee)
    public RelativeLayout rlFee;

    @BindView(R.id.rl_shuifee)
    public RelativeLayout rlShuifee;
    @BindView(R.id.tv_shuifee_label)
    public TextView tvShuifeeLabel;
    @BindView(R.id.tv_shuifee)
    public TextView tvShuifee;
    @BindView(R.id.tv_true_fee_label)
    public TextView tvTrueFeeLabel;
    @BindView(R.id.iv_standard_arrow)
    public ImageView iv_standard_arrow;
    @BindView(R.id.tv_true_fee)
    public TextView tvTrueFee;
    @BindView(R.id.rl_true_fee)
    public RelativeLayout rlTrueFee;
    @BindView(R.id.rl_dispatch)
    public RelativeLayout rlDispatch;
    @BindView(R.id.rl_rule)
    public RelativeLayout rlRule;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.ll_gf_single)
    public LinearLayout llGfSingle;
    @BindView(R.id.tv_money_label)
    public TextView tvMoneyLabel;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_dispath_lable)
    public TextView tvDispathLable;
    @BindView(R.id.tv_dispath)
    public TextView tvDispath;
    @BindView(R.id.tv_ft1)
    public TextView tvFt1;
    @BindView(R.id.tv_gh1)
    public TextView tvGh1;
    @BindView(R.id.ll_jzx)
    public LinearLayout llJzx;
    @BindView(R.id.tv_ft2)
    public TextView tvFt2;
    @BindView(R.id.tv_gh2)
    public TextView tvGh2;
    @BindView(R.id.ll_gf_double)
    public LinearLayout llGfDouble;

    @BindView(R.id.rl_ysht)
    public RelativeLayout rlYsht;
    @BindView(R.id.rl_ht)
    public RelativeLayout rlHt;

    @BindView(R.id.rl_xxb)
    public RelativeLayout rlXxb;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.cv1)
    public CardView cv1;
    @BindView(R.id.cv2)
    public CardView cv2;
    @BindView(R.id.tv_fwgs_tag)
    public TextView tv_fwgsTag;
    @BindView(R.id.tv_fwgs)
    public TextView tvFwgs;

    @BindView(R.id.rl_social_fee)
    public RelativeLayout rlSocialFee;
    @BindView(R.id.tv_social_fee)
    public TextView tvSocialFee;

    @BindView(R.id.tv_social_fee_label)
    public TextView tvSocialFeeLabel;

    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.iv_mark)
    public ImageView mIvMark;
    @BindView(R.id.tv_ysht)
    public TextView mTvYsht;
    @BindView(R.id.tv_ht)
    public TextView mTvHt;
    @BindView(R.id.tv_start_address)
    public TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    public TextView tvEndAddress;
    @BindView(R.id.btn_rate)
    public Button btnRate;
    @BindView(R.id.tv_start_link)
    public TextView tvStartLink;
    @BindView(R.id.tv_end_link)
    public TextView tvEndLink;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.ll_top)
    public RelativeLayout llTop;
    @BindView(R.id.ll_bottom)
    public RelativeLayout llBottom;
    @BindView(R.id.imgv_right)
    public ImageView imgvRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_start_title)
    public TextView tvStartTitle;
    @BindView(R.id.tv_end_title)
    public TextView tvEndTitle;
    @BindView(R.id.rl_protocol)
    public RelativeLayout mRlProtocol;

    @BindView(R.id.tv_chest)
    public TextView tvChest;

    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.tv_process)
    public TextView tvProcess;

    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.iv_sosial)
    public ImageView ivSosial;

    @BindView(R.id.tv_chest_number)
    public TextView tvChestNumber;
    @BindView(R.id.tv_seal_number)
    public TextView tvSealNumber;
    @BindView(R.id.tv_prepay)
    public TextView tvPrepay;
    @BindView(R.id.tv_left)
    public TextView tvLeft;
    @BindView(R.id.tv_standard_title)
    public TextView mTvStandardTitle;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    /**
     * Popup menu rows. showPopupMenu assigns them from a freshly inflated layout, so each refresh
     * replaces them.
     */
    public TextView deleteSourceText;
    public LinearLayout socialLayout;
    public TextView updateSourceText;
    public LinearLayout updateSourceLayout;
    public LinearLayout prePayLayout;
    /**
     * Popup shown from the toolbar's right text. showPopupMenu rebuilds it on every refresh, and
     * it stays null until the first successful load.
     */
    public PopupWindow popupWindow;
    /**
     * Order id from the intent, sent as the only parameter of the detail, contract, cancel and
     * oil-fee requests and appended to several web page paths.
     */
    public String orderId = "";
    /**
     * Last detail received from the server. It is null until the first response, and a response
     * without data sets it back to null.
     */
    public OrderDetail orderDetail;
    /**
     * Set by onRate before it opens the sign or rating screen, so the detail reloads once when
     * this screen resumes. onResume then clears it.
     */
    public boolean needRefreshOnResume = false;
    /**
     * Passed by the caller. When true, updateContractViews shows the detailed-information row.
     */
    public boolean isHistory = false;

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        // Both checks are needed because an activity started without extras has a null Bundle. If
        // "orderId" is absent, Bundle.getString returns null and replaces the "" default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            // isHistory changes only when the key is present, so otherwise it keeps its false
            // default.
            if (getIntent().getExtras().containsKey("isHistory")) {
                isHistory = getIntent().getBooleanExtra("isHistory", false);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_transport_detail;
    }

    @Override
    public CharSequence getTitleText() {
        return "运单详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before bindCallButton, which looks up the call icon in the inflated
        // layout.
        ButterKnife.bind(this);
        bindCallButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This method does not do the first load. It reloads only after onRate set the flag, so
        // returning from signing or rating shows the new state. The flag is cleared either way, so
        // a later resume does not reload again.
        if (needRefreshOnResume) {
            loadOrderDetail();
        }
        needRefreshOnResume = false;
    }

    @OnClick(R.id.rl_fee)
    public void onViewClickedFee() {
        // Navigates only for states 4 (signed) and 5 (completed). In any other state a tap on the
        // fee row does nothing.
        String state = orderDetail.getOrderState();
        if ("4".equals(state) || "5".equals(state)) {
            //已签收   已完成
            Bundle bundle = new Bundle();
            bundle.putString("sourceModel", orderDetail.getSourceModel());
            bundle.putString("orderId", orderDetail.getOrderId());
            bundle.putString("freightType", orderDetail.getFreightType());
            bundle.putString("price", orderDetail.getPrice());
            bundle.putString("freight", orderDetail.getFreight());
            bundle.putString("unit", orderDetail.getUnit());
            bundle.putString("isMonthly", orderDetail.getIsMonthly());
            ActivityNav.start(context, NoteSignDetailAct.class, bundle);
        }
    }

    @OnClick(R.id.rl_pre)
    public void onViewClickedPrePay() {
        // Passes the whole detail as a Serializable along with its id, so the pre-pay screen gets
        // the fields as they were at the last load.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getOrderId());
        bundle.putSerializable("orderDetail", orderDetail);
        ActivityNav.start(context, BeforePrePayDetailActivity.class, bundle);
    }

    /**
     * Called from the permission request chain in bindCallButton. When the permission is granted,
     * a confirm dialog with the carrier's phone number opens and the call is placed only after the
     * user confirms.
     */
    private void onCallPermission(PermissionResult result) throws Exception {
        if (result.granted) {
            showCallDialog(orderDetail.getDriverPhone());
        } else {
            // 不再询问和权限已拒绝
            if (!result.shouldShowRationale) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                ToastUtil.show(getResources().getString(R.string.permission_call));
            }
        }
    }

    /**
     * Builds the "更多" popup for the current detail and sets tvProcess and tvRight as it goes. It
     * must run after updateRightButton because the insurance check below reads tvRight's
     * visibility. Each call inflates a new layout and replaces popupWindow.
     */
    public final void showPopupMenu() {
        String state = orderDetail.getOrderState();
        View popLayout = LayoutInflater.from(context).inflate(R.layout.layout_transport_pop, null);
        deleteSourceText = popLayout.findViewById(R.id.tv_delete_source);
        updateSourceText = popLayout.findViewById(R.id.tv_update_source);
        updateSourceLayout = popLayout.findViewById(R.id.ll_update_source);
        socialLayout = popLayout.findViewById(R.id.ll_social);
        prePayLayout = popLayout.findViewById(R.id.ll_pre_pay);
        LinearLayout addOilLayout = popLayout.findViewById(R.id.ll_add_oil);

        // The pre-pay entry needs isPrepay "1". Even then it is hidden for completed orders (state
        // 5) and for user status "5" or "6". Those later checks only hide, so any one of them
        // wins.
        if ("1".equals(orderDetail.getIsPrepay())) {
            prePayLayout.setVisibility(View.VISIBLE);
        } else {
            prePayLayout.setVisibility(View.GONE);
        }
        if ("5".equals(orderDetail.getOrderState())) {
            prePayLayout.setVisibility(View.GONE);
        }
        String carrierUserStatus = UserManager.get(TransportDetailAct.this).getStatus();
        if ("5".equals(carrierUserStatus) || "6".equals(carrierUserStatus)) {
            prePayLayout.setVisibility(View.GONE);
        }

        // Editing the order is offered only before unloading, in states 1 (awaiting loading) and 2
        // (in transit).
        if ("1".equals(orderDetail.getOrderState()) || "2".equals(orderDetail.getOrderState())) {
            updateSourceLayout.setVisibility(View.VISIBLE);
        } else {
            updateSourceLayout.setVisibility(View.GONE);
        }
        prePayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransportDetailAct.this.popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orderDetail);
                ActivityNav.start(context, PrePayDetailAct.class, bundle);
            }
        });

        addOilLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is dismissed before the dialog opens so that the two never overlap.
                TransportDetailAct.this.popupWindow.dismiss();

                AddOilDialog addOilDialog = new AddOilDialog();
                Bundle bundle = new Bundle();
                // The dialog gets the order's freight (put under the oil-fee key) and the price
                // unit only when they are non-empty, so it must cope with either argument missing.
                String orderOilFee = orderDetail.getFreight();
                String unit = PriceUnitUtil.unitOf(orderDetail.getIsMonthly());
                if (!TextUtils.isEmpty(unit)) {
                    bundle.putString("PRICEUNIT", unit);
                }
                if (!TextUtils.isEmpty(orderOilFee)) {
                    bundle.putString("ORDEROILFEENOTAX", orderOilFee);
                }
                addOilDialog.setOnConfirmListener(new AddOilDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String totalOilFee) {
                        // The total entered in the dialog goes straight to submitOilFee, which
                        // reloads the detail on success.
                        submitOilFee(totalOilFee);

                    }
                });
                addOilDialog.setArguments(bundle);
                addOilDialog.show(getSupportFragmentManager(), "addOilDialog");
            }
        });

        // 1-待装货 2-运输中 3-已卸货 4-已签收 5-已完成 6-船东/企业已取消 7-已取消 8-等待企业结算
        if ("1".equals(state)) {
            tvProcess.setText("待装货");
            tvRight.setText("更多");
            tvRight.setVisibility(View.VISIBLE);
        } else if ("2".equals(state)) {
            tvProcess.setText("运输中");
            deleteSourceText.setVisibility(View.GONE);
            tvRight.setText("更多");
            tvRight.setVisibility(View.VISIBLE);
        } else if ("3".equals(state)) {
            tvProcess.setText("已卸货");
            deleteSourceText.setVisibility(View.GONE);
            tvRight.setText("更多");
            tvRight.setVisibility(View.VISIBLE);
        } else if ("4".equals(state)) {
            tvProcess.setText("已签收");

        } else if ("5".equals(state)) {
            tvProcess.setText("已完成");

        } else if ("6".equals(state)) {
            // A carrier-cancelled order (state 6 with driverCancelState "1") asks at once whether
            // to cancel on this side too. The dialog is built here, so it appears again on every
            // refresh while the order stays in that state.
            if ("1".equals(orderDetail.getDriverCancelState())) {
                tvProcess.setText("船东已取消");
                tvRight.setVisibility(View.VISIBLE);
                updateSourceText.setVisibility(View.GONE);
                tvRight.setText("更多");

                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("运单已被船东取消，\n是否确定取消运单？");
                builder.setNegativeButton("关闭",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                cancelOrder();

                            }
                        });
                builder.create().show();
            }
            // Checked after the carrier flag, so when both flags are "1" the label ends as
            // merchant-cancelled.
            if ("1".equals(orderDetail.getMerCancelState())) {
                tvProcess.setText("企业已取消");
            }
        } else if ("7".equals(state)) {
            tvProcess.setText("已取消");

        } else if ("8".equals(state)) {
            tvProcess.setText("等待企业结算");
            deleteSourceText.setVisibility(View.GONE);
            // equals is called on the values themselves, so isMonthly and isPrepay must be
            // non-null in state 8. The menu is offered only when both are "1".
            if(orderDetail.getIsMonthly().equals("1") && orderDetail.getIsPrepay().equals("1")) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("更多");
            } else {
                tvRight.setVisibility(View.GONE);
            }
        }
        // An insured order whose insurance state is 1, 4 or 5 gets the menu even when the state
        // branches above left tvRight hidden. In that case only the non-edit entries stay, because
        // cancel and edit are hidden.
        if (tvRight.getVisibility() == View.GONE && !TextUtils.isEmpty(orderDetail.getInsuranceId())) {
            if ("1".equals(orderDetail.getInsuranceState()) || "4".equals(orderDetail.getInsuranceState()) || "5".equals(orderDetail.getInsuranceState())) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("更多");
                deleteSourceText.setVisibility(View.GONE);
                updateSourceLayout.setVisibility(View.GONE);
            }
        }
        // The order state must be a numeric string, and so must the insurance state of an insured
        // order. An empty or missing value there throws NumberFormatException here.
        int currentStatus = Integer.parseInt(orderDetail.getOrderState());
        if (!TextUtils.isEmpty(orderDetail.getInsuranceId())) {
            int insuStatus = Integer.parseInt(orderDetail.getInsuranceState());
            // Insurance entry visibility. Before unloading (state < 3), any insurance state except
            // 2 shows it. From state 3 on, it shows only for insurance states 1, 4 or 5. For
            // example, order 2 with insurance 3 shows it, order 4 with insurance 3 hides it, and
            // order 1 with insurance 2 hides it.
            if ((insuStatus != 2 && currentStatus < 3) || (currentStatus >= 3 && (insuStatus == 1 || insuStatus == 4 || insuStatus == 5))) {
                socialLayout.setVisibility(View.VISIBLE);
            } else {
                socialLayout.setVisibility(View.GONE);
            }
        } else {
            socialLayout.setVisibility(View.GONE);
        }

        // WRAP_CONTENT sizes the popup to the inflated menu rows. Focusable lets it take the back
        // key and touches while it is open.
        popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        popupWindow.setFocusable(true);
        // A transparent background drawable is set alongside outside-touchable so that a tap
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //点击外部消失
        popupWindow.setOutsideTouchable(true);

        socialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The insurance page address is built with positional format arguments: base
                // address, the signed-in user's token, the order state and the insurance id, in
                // that order.
                String webUrl = String.format("%1$sindex.html#order/insurance/detail?a=%2$s&state=%3$s&insuranceId=%4$s",
                        "https://freight.example/", UserManager.get(TransportDetailAct.this).getToken(),
                        orderDetail.getOrderState(), orderDetail.getInsuranceId());
                ActivityNav.startWeb(context, webUrl, "保险信息", "");
            }
        });

        deleteSourceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransportDetailAct.this.popupWindow.dismiss();
                String message;
                // For a cancelled order (state 6), cancelling again is offered only when the
                // carrier did the cancelling. Otherwise the tap shows a toast and stops before any
                // dialog.
                if ("6".equals(orderDetail.getOrderState())) {
                    if (!"1".equals(orderDetail.getDriverCancelState())) {
                        showToast("该运单已被取消");
                        return;
                    }
                    message = "运单已被船东取消，\n是否确定取消运单？";
                } else {
                    message = "是否确定取消运单？";
                }

                // insu is read but not used in building the dialog.
                String insu = orderDetail.getInsuranceState();
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(message);
                builder.setNegativeButton("关闭",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                cancelOrder();
                            }
                        });
                builder.create().show();
            }
        });

        updateSourceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransportDetailAct.this.popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderDetail.getOrderId());
                bundle.putSerializable("order", orderDetail);
                bundle.putSerializable("isSync", orderDetail.getIsSync());
                // The edit screen is started for a result with request code 505 and gets the id,
                // the full detail and its isSync value.
                ActivityNav.startForResult(TransportDetailAct.this,
                        UpdateTransportAct.class, bundle, 505);
            }
        });

    }

    @Override
    public void clickRightTextView(View view) {
        // Before the first load finishes, popupWindow is null and a tap on the right text does
        // nothing.
        if (popupWindow != null) {
            // Dropped down under the tapped view with no offset.
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * 处理合同相关
     */
    public final void updateContractViews() {
        // Fills the rule, address, contact and contract rows. Several rows are set more than once
        // here, and the last assignment decides what is shown.
        String state = orderDetail.getOrderState();
        if (!TextUtils.isEmpty(orderDetail.getRuleValue())) {
            try {
                // The rule value must parse as a number. 0 shows "无", any other value is formatted
                // with the goods amount, unit, tolerance, state and isMonthly. A parse failure
                // hides the row for now.
                Double ry = Double.valueOf(orderDetail.getRuleValue());
                if (ry == 0) {
                    tvRule.setText("无");
                } else {
                    tvRule.setText(FeeFormatter.format(orderDetail.toleratePercentage,orderDetail.getGoodsAmount(), orderDetail.getUnit(), orderDetail.getRuleValue(), state,orderDetail.getIsMonthly()));
                }
            } catch (Exception e) {
                rlRule.setVisibility(View.GONE);
            }
        } else {
            rlRule.setVisibility(View.GONE);
        }
        // These two checks overwrite the visibility set above. Since the freightType check runs
        // last, the rule row ends hidden for freightType "2" and visible for everything else.
        if ("1".equals(orderDetail.getIsStandard())) {
            rlRule.setVisibility(View.VISIBLE);
        } else {
            rlRule.setVisibility(View.GONE);
        }

        if ("2".equals(orderDetail.getFreightType())) {
            rlRule.setVisibility(View.GONE);
        } else {
            rlRule.setVisibility(View.VISIBLE);
        }
        tvStartAddress.setText(orderDetail.getStartAddress());//起始地址
        tvEndAddress.setText(orderDetail.getEndAddress());//目的地址
        // Name and phone are joined with four spaces. A missing value appears as the text "null".
        tvStartLink.setText(orderDetail.getStartLinkName() + "    " + orderDetail.getStartLinkPhone());//起始联系人
        tvEndLink.setText(orderDetail.getEndLinkName() + "    " + orderDetail.getEndLinkPhone());//目的联系人

        // getSourceModel().equals requires a non-null source model. With model "3", carrier types
        // 1, 2 and 3 all get the same contract label.
        if (orderDetail.getSourceModel().equals("3")) {
            if (orderDetail.getCarrierType().equals("1")) {
                mTvHt.setText("电子运输合同");
            } else if (orderDetail.getCarrierType().equals("2")) {
                mTvHt.setText("电子运输合同");
            } else if (orderDetail.getCarrierType().equals("3")) {
                mTvHt.setText("电子运输合同");
            }
        }
        // The transport-contract row is touched only for agent carriers (type "3"): shown when the
        // source model is "3", hidden otherwise. For other carrier types it keeps its layout
        // state.
        if (orderDetail.getCarrierType() != null && orderDetail.getCarrierType().equals("3")) {
            if (orderDetail.getSourceModel().equals("3")) {
                mTvYsht.setText("电子运输合同");
                rlYsht.setVisibility(View.VISIBLE);
            } else {
                rlYsht.setVisibility(View.GONE);
            }
        }

        // The contract row is hidden only for a batch order (publishType "1") still awaiting
        // loading whose source model is not "3". Every other combination shows it.
        if ("1".equals(orderDetail.getPublishType()) && "1".equals(state)) {
            if (orderDetail.getSourceModel().equals("3")) {
                rlHt.setVisibility(View.VISIBLE);
            } else {
                rlHt.setVisibility(View.GONE);
            }
        } else {
            rlHt.setVisibility(View.VISIBLE);
        }

        // This method only ever shows this row; it never hides it.
        if (isHistory) {
            rlXxb.setVisibility(View.VISIBLE);
        }
        // Both branches hide the protocol row, so it stays hidden whatever isMonthly is.
        if ("1".equals(orderDetail.getIsMonthly())) {
            mRlProtocol.setVisibility(View.GONE);
        } else {
            mRlProtocol.setVisibility(View.GONE);
        }
    }

    /**
     * sourceModel 为 3：服务公司，否则：承运公司
     */
    public final void fillBasicInfo() {
        // Source model "3" labels the company row as a service company, any other value as a
        // carrier company.
        String idType = "3".equals(orderDetail.getSourceModel()) ? "服务公司" : "承运公司";
        tv_fwgsTag.setText(idType);
        tvFwgs.setText(orderDetail.getCompanyName());
        if ("1".equals(orderDetail.getIsMonthly())) {
            tvMon.setText("月结发货");
        } else {
            tvMon.setText("现结发货");
        }
        etLoadTime.setText(orderDetail.getLoadTime());
        etCarType.setText(orderDetail.getCarType());

        String state = orderDetail.getOrderState();
        //发货方式  1按批量发货，否则按单次发货
        if ("1".equals(orderDetail.getPublishType())) {
            //按批量发货
            tvPublishType.setText("按批量发货");
            // A batch order awaiting loading has no settled amount yet, so only the goods name is
            // shown. Otherwise name, amount and unit are joined, e.g. "sand", "300", "t" become
            // "sand/300t".
            if ("1".equals(state)) {
                etGoods.setText(orderDetail.getGoodsName());
            } else {
                etGoods.setText(orderDetail.getGoodsName() + "/" + orderDetail.getGoodsAmount() + orderDetail.getUnit());
            }
        } else {
            tvPublishType.setText("按单次发货");
            etGoods.setText(orderDetail.getGoodsName() + "/" + orderDetail.getGoodsAmount() + orderDetail.getUnit());
        }
        //危险品提示框
        if ("1".equals(orderDetail.getIsDangerous())) {//危险品
            ivDangerous.setVisibility(View.VISIBLE);
        } else {
            ivDangerous.setVisibility(View.GONE);
        }
    }

    /**
     * Fills price, freight, service fee or tax, prepayment, ship, oil, insurance and total-cost
     * rows. Several amounts go through Double.valueOf or BigDecimal and throw on empty or
     * non-numeric text. Some of these are caught below and some, such as price and oil fee, are
     * not.
     */
    public final void fillFeeInfo() {
        String unit = PriceUnitUtil.unitOf(orderDetail.getIsMonthly());
        // Double.valueOf also requires the price to be numeric. Whatever is set here is replaced
        // by the freight-type branch below, which always writes tvPrice.
        if (Double.valueOf(orderDetail.getPrice()) > 0) {
            tvPrice.setText(NumberUtil.formatNumber(orderDetail.getPrice()));
        }
        // Freight type "2" is priced per ship and shows the whole freight, e.g. "5000" + unit +
        // "/船". Other types show price per goods unit.
        if ("2".equals(orderDetail.getFreightType())) {
            tvPrice.setText(orderDetail.getFreight() + unit + "/船");
        } else {
            tvPrice.setText(orderDetail.getPrice() + unit + "/" + orderDetail.getUnit());
        }
        String state = orderDetail.getOrderState();
        String userType = UserManager.get(context).getUserType();
        // Only user type "2" shows the tax and net-fee rows, and only for taxed orders (isTax
        // "1"). For those the price text gets the tax-included suffix.
        if ("2".equals(userType)) {
            try {
                String isTX = orderDetail.getIsTax();
                if (TextUtils.equals("1", isTX)) {
                    rlShuifee.setVisibility(View.VISIBLE);
                    rlTrueFee.setVisibility(View.VISIBLE);
                    tvPrice.setText(tvPrice.getText().toString() + "(含税)");
                }
            } catch (Exception e) {
            }
        }

        //已签收  已完成  等待企业结算
        if ("4".equals(state) || "5".equals(state) || "8".equals(state)) {
            tvMoneyLabel.setText("实付运费");
            tvMoney.setText(NumberUtil.formatNumber(orderDetail.getRealFreight()) + unit);
            tvDispath.setText(NumberUtil.formatNumber(orderDetail.getRealServiceFee()) + unit);

            // With source model "3" the second fee row shows the real tax instead of the service
            // fee written just above.
            if (orderDetail.getSourceModel().equals("3")) {
                tvDispathLable.setText("实付代征税款");
                tvDispath.setText(NumberUtil.formatNumber(orderDetail.getRealTax()) + unit);
            } else {
                tvDispathLable.setText("实付服务费");
            }

            ivFeeMore.setVisibility(View.VISIBLE);

            // For user type "2" the labels become tax and carrier-received freight. A real tax of
            // 0 hides the tax row. Any unparsable amount jumps to the empty catch, leaving
            // whatever text was already set.
            if ("2".equals(userType)) {
                tvDispathLable.setText("实付代征税款");
                tvTrueFeeLabel.setText("船东实收运费");
                try {
                    //实付代征税款
                    if (Double.valueOf(orderDetail.getRealTax()) == 0) {
                        rlDispatch.setVisibility(View.GONE);
                    } else {
                        tvDispath.setText(NumberUtil.formatNumber(orderDetail.getRealTax()) + unit);
                    }
                    tvShuifee.setText(orderDetail.getRealTaxAmount() + unit);

                    //实付运费 - 税费
                    if (Double.valueOf(subtractAmounts(orderDetail.getRealFreight(), orderDetail.getRealTaxAmount())) < 0) {
                        tvTrueFee.setText("待定");
                    } else {
                        tvTrueFee.setText(subtractAmounts(orderDetail.getRealFreight(), orderDetail.getRealTaxAmount()) + unit);
                    }
                } catch (Exception e) {
                }
            }

        } else {


            tvMoneyLabel.setText("下单运费");
            // A batch order awaiting loading has no fixed freight yet, so both amounts show "待定".
            if ("1".equals(orderDetail.getPublishType()) && "1".equals(state)) {
                tvMoney.setText("待定");
                tvDispath.setText("待定");
            } else {
                tvMoney.setText(NumberUtil.formatNumber(orderDetail.getFreight()) + unit);
                tvDispath.setText(NumberUtil.formatNumber(orderDetail.getServiceFee()) + unit);
            }


                /*
                 *
                选择服务公司再显示代征税款处理，默认显示服务费
                 ***/
            if (orderDetail.getSourceModel().equals("3")) {
                tvDispathLable.setText("下单代征税款");
                tvDispath.setText(NumberUtil.formatNumber(orderDetail.getTax()) + unit);
            } else {
                tvDispathLable.setText("下单服务费");
            }

            ivFeeMore.setVisibility(View.GONE);

            if ("2".equals(userType)) {
                tvDispathLable.setText("下单代征税款");
                tvTrueFeeLabel.setText("船东应收运费");
                try {
                    // The same pending case as above. The tax, net-fee and tax-amount rows all
                    // show "待定" instead of computed values.
                    if ("1".equals(orderDetail.getPublishType()) && "1".equals(state)) {
                        tvDispath.setText("待定");
                        tvTrueFee.setText("待定");
                        tvShuifee.setText("待定");
                    } else {
                        if (Double.valueOf(orderDetail.getTax()) == 0) {
                            rlDispatch.setVisibility(View.GONE);
                        } else {
                            //下单代征税款
                            tvDispath.setText(NumberUtil.formatNumber(orderDetail.getTax()) + unit);
                        }
                        //下单运费 - 税费
                        tvTrueFee.setText(subtractAmounts(orderDetail.getFreight(), orderDetail.getTaxAmount()) + unit);
                        tvShuifee.setText(orderDetail.getTaxAmount() + unit);
                    }

                } catch (Exception e) {
                }
            }
        }
        try {
            // The row appears only when prepayment is enabled and the prepay value is above 0. It
            // shows prepayAmount, not prepay. An unparsable prepay hides the row.
            String isPrepay = orderDetail.getIsPrepay();//是否开启预付款
            if ("1".equals(isPrepay)) {
                Double prepay = Double.valueOf(orderDetail.getPrepay());
                if (prepay > 0) {
                    rlPre.setVisibility(View.VISIBLE);
                    tvPrepay.setText(orderDetail.getPrepayAmount() + "元");
                }
            }
        } catch (Exception e) {
            rlPre.setVisibility(View.GONE);
        }

        // The ship row is hidden only when shipLinkId is exactly "" and the carrier is not an
        // agent. If shipLinkId is "", getCarrierType() is dereferenced and must be non-null.
        // Otherwise it is not read.
        if ("".equals(orderDetail.getShipLinkId())
                && !orderDetail.getCarrierType().equals("3")) {
            rlShipName.setVisibility(View.GONE);
        } else {
            rlShipName.setVisibility(View.VISIBLE);
            tvShipName.setText(orderDetail.getShipName());
        }
        //代理人
        if (orderDetail.getCarrierType() != null && orderDetail.getCarrierType().equals("3")) {
            mTvStandardTitle.setText("代理人");
            iv_standard_arrow.setVisibility(View.INVISIBLE);
        }

        tvOilFee.setText(orderDetail.getOilFee() + unit);
        // With no positive oil fee the row's drawables are removed, so it no longer looks
        // tappable. clickOilFee makes the same check before it opens anything.
        if (!hasOilFee()) {
            tvOilFee.setCompoundDrawables(null, null, null, null);
        }
        // Only state 1 shows the insurance fee as ordered. Every later state labels it as paid.
        if ("1".equals(state)) {
            tvSocialFeeLabel.setText("下单保险费");
        } else {
            tvSocialFeeLabel.setText("实付保险费");
        }
        // An empty insurance fee is shown as "0.0". A null one is shown as "null".
        String s = "".equals(orderDetail.getInsuranceFee()) ? "0.0" : orderDetail.getInsuranceFee();
        tvSocialFee.setText(s + unit);
        RelativeLayout rlTotalCost = findViewById(R.id.rl_total_cost);
        ((TextView) findViewById(R.id.tv_total_cost)).setText(orderDetail.getTotalCost() + unit);
        // Total cost is always written but shown only for completed (5) and awaiting-settlement
        // (8) orders.
        if ("5".equals(orderDetail.getOrderState()) || "8".equals(orderDetail.getOrderState())) {
            rlTotalCost.setVisibility(View.VISIBLE);
        } else {
            rlTotalCost.setVisibility(View.GONE);
        }
    }

    public final void fillDriverInfo() {
        // The insured badge uses the same insurance states 1, 4 and 5 that show the popup's
        // insurance entry after unloading.
        if ("1".equals(orderDetail.getInsuranceState()) || "4".equals(orderDetail.getInsuranceState()) || "5".equals(orderDetail.getInsuranceState())) {
            ivSosial.setVisibility(View.VISIBLE);
        } else {
            ivSosial.setVisibility(View.GONE);
        }

        // Each known carrier type 1, 2 or 3 gets its own mark. Anything else, including null,
        // hides the mark, and nothing here shows it again.
        if (orderDetail.getCarrierType() != null) {
            if (orderDetail.getCarrierType().equals("1")) {
                mIvMark.setImageResource(R.mipmap.individual_ship_mark);
            } else if (orderDetail.getCarrierType().equals("2")) {
                mIvMark.setImageResource(R.mipmap.ship_captain_mark);
            } else if (orderDetail.getCarrierType().equals("3")) {
                mIvMark.setImageResource(R.mipmap.agent_mark);
            } else {
                mIvMark.setVisibility(View.GONE);
            }
        } else {
            mIvMark.setVisibility(View.GONE);
        }


        tvDrivername.setText(orderDetail.getDriverName());
        tvCarnumber.setText(orderDetail.getCarNumber());

        //起始地址
        String start = orderDetail.getStartName();
        if (start.length() > 5) {
            StringBuffer sb = new StringBuffer();
            sb.append(start.substring(0, 5));
            sb.append("\n");
            String sub = start.substring(5);
            if (sub.length() > 5) {
                sb.append(sub.substring(0, 4)).append("...");
            } else {
                sb.append(sub);
            }

            start = sb.toString();
        }
        tvStart.setText(start);
        //终点地址
        String end = orderDetail.getEndName();
        if (end.length() > 5) {
            StringBuffer sb = new StringBuffer();
            sb.append(end.substring(0, 5));
            sb.append("\n");
            String sub = end.substring(5);
            if (sub.length() > 5) {
                sb.append(sub.substring(0, 4)).append("...");
            } else {
                sb.append(sub);
            }
            end = sb.toString();
        }
        tvEnd.setText(end);
        // The driver photo is loaded into the round image view with my_photo set as fallback,
        // using the options built here.
        RequestOptions options = RequestOptions.A(R.mipmap.my_photo)
                .H0(R.mipmap.my_photo);
        d_2.G(this)
                .p(orderDetail.getDriverPhoto())
                .i(options)
                .y(ivPhoto);
    }

    @OnClick(R.id.tv_follow)
    public void clickFollow() {
        // The tracking screen gets the order's identity, state, both cancel flags and the mmsi
        // value, all as strings copied from the current detail.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getOrderId());//运单id
        bundle.putString("orderNo", orderDetail.getOrderNo());//运单号
        bundle.putString("orderState", orderDetail.getOrderState());//运单状态
        bundle.putString("driverCancelState", orderDetail.getDriverCancelState());//当前船东是否已取消
        bundle.putString("merCancelState", orderDetail.getMerCancelState());//当前企业是否已取消
        bundle.putString("mmsi", orderDetail.getMmsi());
        ActivityNav.start(context, WaybillTrackAct.class, bundle);
    }

    /**
     * 跳转到运输合同
     */
    @OnClick(R.id.rl_ysht)
    public void clickYsht() {
        // Both branches set the same label and open the same contract page for orderId. Calling
        // equals on shipLinkId requires it to be non-null.
        if (orderDetail.getShipLinkId().equals("0") || orderDetail.getShipLinkId().equals("")) {
            mTvYsht.setText("电子运输合同");
            ActivityNav.startWeb(context, "https://freight.example/index.html#/order/ShippersContract/" + orderId,
                    "电子运输合同", "");
        } else {
            mTvYsht.setText("电子运输合同");
            ActivityNav.startWeb(context, "https://freight.example/index.html#/order/ShippersContract/" + orderId,
                    "电子运输合同", "");
        }

    }

    /**
     * 跳转到电子合同
     */
    @OnClick(R.id.rl_ht)
    public void clickHt() {
        // The contract address comes from the server, so this only starts a request; the viewer
        // opens in its callback.
        loadContract();
    }

    /**
     * 运单详细信息表
     */
    @OnClick(R.id.rl_xxb)
    public void clickXxb() {
        ActivityNav.startWeb(context, "https://freight.example/index.html#/order/o-detail/" + orderId,
                "运单详细信息表", "");
    }

    /**
     * 跳转到起始地址
     */
    @OnClick(R.id.rl_start_address)
    public void clickStartAddress() {
        // Type "1" marks the loading point for the map screen. Coordinates are passed as the
        // strings the server sent.
        Bundle b = new Bundle();
        b.putString("type", "1");
        b.putString("latitude", orderDetail.getStartLatitude());
        b.putString("longitude", orderDetail.getStartLongitude());
        ActivityNav.start(context, LocationMapAct.class, b);
    }

    /**
     * 跳转到目的地址
     */
    @OnClick(R.id.rl_end_address)
    public void clickEndAddress() {

        // Same as the start address but with type "3" and the unloading coordinates.
        Bundle b = new Bundle();
        b.putString("type", "3");
        b.putString("latitude", orderDetail.getEndLatitude());
        b.putString("longitude", orderDetail.getEndLongitude());
        ActivityNav.start(context, LocationMapAct.class, b);
    }

    /**
     * 备注
     */
    public final void fillRemark() {
        tvRemark.setText(orderDetail.getRemark());
    }

    /*
     * 货币减法 A-B
     * */
    public final String subtractAmounts(String A, String B) {
        BigDecimal a = new BigDecimal(A);
        BigDecimal b = new BigDecimal(B);
        return a.subtract(b).toString();
    }

    /*
     * 货币乘法 A*B
     * */
    public static double multiply(double d1, double d2) {
        return BigDecimal.valueOf(d1).multiply(BigDecimal.valueOf(d2)).doubleValue();
    }

    /**
     * 查询电子合同
     */
    public void loadContract() {
        // The request is signed with only orderId. RequestHelper adds whatever signature fields it
        // needs before the POST.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        RequestHelper.sign(params,
                OkHttpUtils.post().url(ApiUrls.CONTRACT_URL))
                .execute(new JsonCallback<CommonResponse<CotractkInfo>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<CotractkInfo> response, int id) {
                        response.toString();
                        // The body runs only when isSuccess() reports false. A non-empty URL opens
                        // in the system viewer, and a missing payload or empty URL shows a "being
                        // generated" toast. Network errors are ignored.
                        if (!response.isSuccess()) {
                            CotractkInfo cotractkInfo = response.getData();
                            if (cotractkInfo != null) {
                                if (!TextUtils.isEmpty(cotractkInfo.getUrl())) {//如果已经生成，直接跳转
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cotractkInfo.getUrl()));
                                    startActivity(intent);
                                } else {
                                    showToast("合同生成中···");
                                    return;
                                }

                            } else {
                                showToast("合同生成中···");
                                return;
                            }
                        }
                    }
                });
    }

    /**
     * Throws on an empty or non-numeric oil fee, since Double.valueOf is not guarded here. Both
     * fillFeeInfo and clickOilFee rely on that value being numeric.
     */
    public final boolean hasOilFee() {
        Double oilFee = Double.valueOf(orderDetail.getOilFee());
        return oilFee > 0;
    }

    @OnClick(R.id.rl_oil_fee)
    public void clickOilFee() {
        if (!hasOilFee()) {
            return;
        }
        // Bill images are preferred. The plain oil images are used only when the bill list yields
        // nothing. Each comma-separated entry serves as both thumbnail and full-size address.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (!TextUtils.isEmpty(orderDetail.getOilBillImages())) {
            String[] xz = orderDetail.getOilBillImages().split(",");
            for (String s : xz) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(s);
                info.setBigImageUrl(s);
                imageInfo.add(info);
            }
        }
        if (imageInfo.size() == 0) {
            if (!TextUtils.isEmpty(orderDetail.getOilImages())) {
                String[] jy = orderDetail.getOilImages().split(",");
                for (String s : jy) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(s);
                    info.setBigImageUrl(s);
                    imageInfo.add(info);
                }
            }
        }
        // Neither list had an entry, so no preview opens and the user is told no receipts were
        // uploaded.
        if (imageInfo.size() == 0) {
            showToast("暂未上传加油单据");
            return;
        }
        Bundle b = new Bundle();
        b.putParcelableArrayList("IMAGE_INFO", imageInfo);
        // The preview opens with type "4" and page "1", passed as strings.
        b.putString("type", "4");
        b.putString("page", "1");
        ActivityNav.start(context, ImagePreviewActivity.class, b);
    }


    @OnClick(R.id.rl_protocol)
    public void clickProtocol() {

        ActivityNav.startWeb(
                context,
                "https://freight.example/index.html#/order/ThirdAgreement/" + orderId,
                "货物运输三方协议", "");
    }

    @OnClick(R.id.ll_container)
    public void goShipInfo() {
        // Only carrier type "2" opens the captain profile. Other types ignore the tap, and a null
        // carrier type throws at equals.
        if (orderDetail.getCarrierType().equals("2")) {
            String driverId = orderDetail.getDriverId();
            String shipLinkId = orderDetail.getShipLinkId();
            Bundle bundle = new Bundle();
            bundle.putString("driverId", driverId);
            bundle.putString("shipLinkId", shipLinkId);
            ActivityNav.start(context, ShipCaptainInfoAct.class, bundle);
        }
    }

    public final void bindCallButton() {
        // A tap on the call icon requests CALL_PHONE, and each result goes to onCallPermission.
        // The permission request sits inside the click stream, so it is made anew on every tap.
        RxPermissionHelper rxPermissionHelper = new RxPermissionHelper(this);

        RxView.clicks(findViewById(R.id.iv_call))
                .subscribe(unit -> rxPermissionHelper.request(PermissionConstants.CALL_PHONE)
                        .subscribe(result -> onCallPermission(result)));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshenSign(OrderSignEvent signEvent) {
        reloadData();
    }

    @Override
    public void reloadData() {
        // The base reload runs first, then the detail request, which calls refreshViews when it
        // returns.
        super.reloadData();
        loadOrderDetail();
    }

    public final void dialCarrier() {
        // ACTION_CALL dials at once without the dialer, which is why it is reached only through
        // the granted permission path and the confirm dialog.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + orderDetail.getDriverPhone());
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 重新加载数据
     */
    public void loadOrderDetail() {
        // Shared reload path for the first load, events, resume and oil-fee success. Every
        // successful refresh rebuilds all views and the popup.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        RequestHelper.sign(params,
                OkHttpUtils.post().url(ApiUrls.ORDER_DETAIL))
                .execute(new JsonCallback<CommonResponse<OrderDetail>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<OrderDetail> response, int id) {
                        response.toString();
                        // The body runs only when isSuccess() reports false. orderDetail is
                        // assigned before the null check, so an empty payload clears the previous
                        // detail without redrawing.
                        if (!response.isSuccess()) {
                            orderDetail = response.getData();
                            if (orderDetail != null) {

                                //更新页面
                                refreshViews();

                            }
                        }
                    }
                });
    }

    /**
     * 更新操作按钮
     *
     *  */
    public final void updateRightButton() {
        // Sets the right-side text for states 1, 2, 3, 6 and 8. States 4, 5 and 7 leave it as it
        // was.
        String state = orderDetail.getOrderState();
        if ("1".equals(state)) {
            tvRight.setText("更多");
            tvRight.setVisibility(View.VISIBLE);

        } else if ("2".equals(state)) {
            tvRight.setText("更多");
            tvRight.setVisibility(View.VISIBLE);

        } else if ("3".equals(state)) {
            tvRight.setText("更多");
            tvRight.setVisibility(View.VISIBLE);

        } else if ("6".equals(state)) {
            if ("1".equals(orderDetail.getDriverCancelState())) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("更多");
                // On a carrier-cancelled order this also opens the menu. Since refreshViews calls
                // this before showPopupMenu, popupWindow here is the one from the previous load,
                // or null on the first load, in which case nothing opens.
                clickRightTextView(tvRight);
            }

        } else if ("8".equals(state)) {

            // Unlike the popup builder, this branch does not set the "更多" text; it only changes
            // visibility.
            if(orderDetail.getIsMonthly().equals("1") && orderDetail.getIsPrepay().equals("1")) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新评价和签收
     */
    public final void updateSignButton() {
        String state = orderDetail.getOrderState();
        if ("3".equals(state)) {
            //已卸货
            final String userStatus = UserManager.get(this).getStatus();
            // The sign button appears after unloading only for user status "2", "7" or "4". Other
            // statuses leave it as the layout has it.
            if ("2".equals(userStatus) || "7".equals(userStatus) || "4".equals(userStatus)) {
                btnRate.setVisibility(View.VISIBLE);
                btnRate.setText("签收");
            }
        } else if ("5".equals(state)) {
            //已完成
            if ("0".equals(orderDetail.getRateState())) {
                btnRate.setVisibility(View.VISIBLE);
            } else {
                btnRate.setVisibility(View.VISIBLE);
                btnRate.setText("已评价船东");
            }
        }
    }

    @OnClick(R.id.btn_rate)
    public void onRate() {
        String state = orderDetail.getOrderState();
        if ("3".equals(state)) {

            // The sign screen gets a separate OrderSignDetail built from the fields it needs, not
            // the whole detail.
            OrderSignDetail orderSignDetail = new OrderSignDetail();
            Bundle b = new Bundle();
            orderSignDetail.setOrderId(orderDetail.getOrderId());
            orderSignDetail.setGoodsAmount(orderDetail.getGoodsAmount());
            orderSignDetail.setUnit(orderDetail.getUnit());
            orderSignDetail.setCarNumber(orderDetail.getCarNumber());
            orderSignDetail.setShipName(orderDetail.getShipName());
            orderSignDetail.setIsMonthly(orderDetail.getIsMonthly());
            orderSignDetail.setFreightType(orderDetail.getFreightType());
            orderSignDetail.setOilFee(orderDetail.getOilFee());
            orderSignDetail.setSignName(orderDetail.getSignName());
            orderSignDetail.setSignPhone(orderDetail.getSignPhone());
            orderSignDetail.setSignStartTime(orderDetail.getSignStartTime());
            orderSignDetail.setSignEndTime(orderDetail.getSignEndTime());
            b.putSerializable("order", orderSignDetail);
            // The flag is set only when the sign screen actually opens, so an unlogged user does
            // not trigger a reload on resume.
            if (isLoggedIn()) {
                needRefreshOnResume = true;
                ActivityNav.start(context, NoteSignAct.class, b);
            }
        } else if ("5".equals(state)) {

            // Only an unrated order reloads on return, so its button can switch to the rated
            // label.
            if ("0".equals(orderDetail.getRateState())) {
                needRefreshOnResume = true;
            }
            /**
             * 跳转评价页面
             */
            ActivityNav.startWeb(context, "https://freight.example/index.html#/order/ratingdriver/"
                            + orderDetail.getOrderId(),
                    "评价船东",
                    "");

        }
    }

    public void cancelOrder() {
        // Cancels by orderId. The confirm dialogs in showPopupMenu are the only callers shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        RequestHelper.sign(params,
                OkHttpUtils.post().url(ApiUrls.CANCEL_ORDER))
                .execute(new JsonCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The body runs only when isSuccess() reports false. A business code "1"
                        // means the cancel went through: listeners get CancelOrderEvent, the
                        // success screen opens with type "3" and the server message, and this
                        // screen closes. Any other code shows the message as a toast.
                        if (!response.isSuccess()) {
                            Commonbase commonbase = response.getData();
                            if (commonbase != null) {
                                if ("1".equals(commonbase.getCode())) {
                                    //取消成功，刷新列表

                                    EventBus.getDefault().post(new CancelOrderEvent());
                                    tvRight.setVisibility(View.GONE);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "3");
                                    bundle.putString("info", commonbase.getMessage());
                                    ActivityNav.start(context, SuccessActivity.class, bundle);
                                    finish();
                                } else {
                                    showToast(commonbase.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadEvent(ReloadDataEvent reloadDataEvent) {
        reloadData();
    }

    /**
     * The dialog shows only the number. Dialling happens only on the positive button, through
     * dialCarrier.
     */
    public void showCallDialog(String phoneNumber) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(phoneNumber);
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("呼叫",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        dialCarrier();
                    }
                });
        builder.create().show();
    }

    public void submitOilFee(String oilFee) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // The total from AddOilDialog is sent unchanged as the applied oil cost.
        params.put("oilApplyCost", oilFee);
        RequestHelper.sign(params, OkHttpUtils.post().url(ApiUrls.ADD_OIL_FEE))
                .execute(new JsonCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The body runs only when isSuccess() reports false. Code "1" reloads the
                        // detail so the new oil fee appears, then shows the server message. Other
                        // codes go to showError with 1 as its second argument.
                        if (!response.isSuccess()) {
                            Commonbase commonbase = response.getData();
                            if (commonbase != null) {
                                if ("1".equals(commonbase.getCode())) {
                                    loadOrderDetail();
                                    showToast(commonbase.getMessage());
                                } else {
                                    showError(commonbase.getMessage(), 1);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Order matters: updateRightButton sets tvRight before showPopupMenu reads its visibility.
     * showPopupMenu runs last and rebuilds the popup from the same detail. fillFeeInfo and
     * updateContractViews dereference several fields directly, so a missing value there stops the
     * remaining steps.
     */
    public void refreshViews() {
        if (orderDetail == null) {
            return;
        }
        updateRightButton();
        fillProcessStatus();
        fillDriverInfo();
        fillBasicInfo();
        fillFeeInfo();
        updateContractViews();
        fillRemark();
        updateSignButton();
        showPopupMenu();
    }


    public final void fillProcessStatus() {
        //1-待装货  2-运输中  3-已卸货 4-已签收 5-已完成 6-船东/企业已取消 7-已取消 8-等待企业结算
        String state = orderDetail.getOrderState();
        // Same label mapping as in showPopupMenu. In state 6 the merchant flag is checked last, so
        // it wins when both cancel flags are "1". With neither flag set, the label keeps its
        // previous text.
        if ("1".equals(state)) {
            tvProcess.setText("待装货");
        } else if ("2".equals(state)) {
            tvProcess.setText("运输中");
        } else if ("3".equals(state)) {
            tvProcess.setText("已卸货");
        } else if ("4".equals(state)) {
            tvProcess.setText("已签收");
        } else if ("5".equals(state)) {
            tvProcess.setText("已完成");
        } else if ("6".equals(state)) {
            if ("1".equals(orderDetail.getDriverCancelState())) {
                tvProcess.setText("船东已取消");
            }
            if ("1".equals(orderDetail.getMerCancelState())) {
                tvProcess.setText("企业已取消");
            }

        } else if ("7".equals(state)) {
            tvProcess.setText("已取消");

        } else if ("8".equals(state)) {
            tvProcess.setText("等待企业结算");
        }
        // The order number is written whatever the state.
        tvTrackNumber.setText(orderDetail.getOrderNo());

    }
}
