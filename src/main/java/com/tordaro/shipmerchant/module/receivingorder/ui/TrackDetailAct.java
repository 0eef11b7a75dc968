/*
 * Shows one transport waybill fetched by id and lets the user act on it. initAdditional reads
 * orderId from the intent, and initToolbar posts it to the order-detail endpoint and wires the
 * call button. A successful callback stores the result in order and runs bindOrderDetail, which
 * fills the views, picks labels by order state, monthly settlement and insurance state, and builds
 * the "more" popup unless the state is "5". The click handlers then read order to open signing,
 * fee detail, tracking, map or captain pages, or to copy the waybill number. The contract and
 * protocol pages need only orderId.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.address.ui.LocationMapAct;
import com.tordaro.shipmerchant.module.goods.ui.ShipCaptainInfoAct;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.order.ui.AddOilAct;
import com.tordaro.shipmerchant.module.order.ui.PrePayDetailAct;
import com.tordaro.shipmerchant.module.order.ui.WaybillTrackAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ServerConfig;
import api.ApiUrls;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

import java.util.HashMap;

/**
 * 运输订单详情
 */

public class TrackDetailAct extends BaseActivity {

    /**
     * Sent as the detail request's id and used in the contract and protocol URLs; stays empty when
     * the intent has no "orderId" extra, and loadOrderDetail sends whatever it holds at that
     * moment.
     */
    public String orderId = "";

    /**
     * Null until the detail request succeeds. The click handlers in this class that read it return
     * while it is null; CallPermissionListener, behind the call button, still reads it directly.
     */
    public OrderDetail order;

    @BindView(R.id.iv_start)
    ImageView ivStart;

    @BindView(R.id.iv_watting)
    ImageView ivWatting;

    @BindView(R.id.iv_end)
    ImageView ivEnd;

    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;

    @BindView(R.id.iv_sosial)
    ImageView ivSosial;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.iv_call)
    ImageView ivCall;

    @BindView(R.id.tv_track_number_title)
    TextView tvTrackNumberTitle;

    @BindView(R.id.tv_track_number)
    TextView tvTrackNumber;

    @BindView(R.id.tv_ship_name)
    TextView tvShipName;

    @BindView(R.id.tv_drivername)
    TextView tvDrivername;

    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;

    @BindView(R.id.tv_process)
    TextView tvProcess;

    @BindView(R.id.iv_dangerous)
    ImageView ivDangerous;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_dispath)
    TextView tvDispath;

    @BindView(R.id.tv_prepay)
    TextView tvPrepay;

    @BindView(R.id.tv_publish_type)
    TextView tvPublishType;

    @BindView(R.id.iv_fee_more)
    ImageView ivFeeMore;

    @BindView(R.id.tv_money_label)
    TextView tvMoneyLabel;

    @BindView(R.id.tv_dispath_lable)
    TextView tvDispathLable;

    @BindView(R.id.et_load_time)
    TextView etLoadTime;

    @BindView(R.id.et_goods)
    TextView etGoods;

    @BindView(R.id.et_car_type)
    TextView etCarType;

    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;

    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;

    @BindView(R.id.rl_rule)
    RelativeLayout rlRule;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.rl_pre)
    RelativeLayout rlPre;

    @BindView(R.id.ll_top)
    RelativeLayout llTop;

    @BindView(R.id.cv1)
    CardView cv1;

    @BindView(R.id.cv2)
    CardView cv2;

    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_end_link)
    TextView tvEndLink;

    @BindView(R.id.tv_end_title)
    TextView tvEndTitle;

    @BindView(R.id.tv_start_link)
    TextView tvStartLink;

    @BindView(R.id.tv_start_title)
    TextView tvStartTitle;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.rl_ht)
    RelativeLayout rlHt;

    @BindView(R.id.tv_fwgs)
    TextView tvFwgs;

    @BindView(R.id.ll_fee)
    LinearLayout llFee;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.rl_ship_name)
    RelativeLayout rlShipName;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.tv_mon)
    TextView tvMon;

    @BindView(R.id.iv_standard_arrow)
    ImageView iv_standard_arrow;

    @BindView(R.id.tv_standard_title)
    TextView mTvStandardTitle;

    @BindView(R.id.rl_protocol)
    RelativeLayout mRlProtocol;

    @BindView(R.id.iv_mark)
    ImageView mIvMark;

    @BindView(R.id.tv_fwgs_tag)
    TextView tv_fwgsTag;

    @BindView(R.id.rl_social_fee)
    RelativeLayout rlSocialFee;

    @BindView(R.id.tv_social_fee)
    TextView tvSocialFee;

    @BindView(R.id.tv_social_fee_label)
    TextView tvSocialFeeLabel;

    /**
     * Null until initMorePopup runs, and initMorePopup never runs for state "5" orders, so
     * clickRightTextView checks it first.
     */
    public PopupWindow popupWindow;

    @Override
    public void initAdditional() {
        super.initAdditional();

        // Both the intent and its extras bundle may be absent; in either case orderId keeps its
        // empty default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("orderId")) {
                orderId = getIntent().getExtras().getString("orderId");
            }
        }
    }

    /**
     * Builds the toolbar's "more" menu, in which only the prepay and add-oil rows can appear. Each
     * call inflates a fresh layout and replaces popupWindow, so a repeated bindOrderDetail leaves
     * only the newest popup reachable.
     */
    private void initMorePopup() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_transport_pop, null);
        TextView tvDelete = (TextView) contentView.findViewById(R.id.tv_delete_source);
        LinearLayout llUpdate = (LinearLayout) contentView.findViewById(R.id.ll_update_source);
        LinearLayout llSocial = (LinearLayout) contentView.findViewById(R.id.ll_social);
        LinearLayout llPrepay = (LinearLayout) contentView.findViewById(R.id.ll_pre_pay);
        LinearLayout llAddoil = (LinearLayout) contentView.findViewById(R.id.ll_add_oil);
        tvDelete.setVisibility(View.GONE);
        llUpdate.setVisibility(View.GONE);
        llSocial.setVisibility(View.GONE);
        // The prepay row starts visible, so it stays visible when no login bean is stored; a
        // stored bean hides it unless it carries either prepay permission.
        llPrepay.setVisibility(View.VISIBLE);
        LoginBean bean = MvpApp.userDatabase.getLoginBean();
        if (bean != null) {
            if (bean.hasPrePayPermission() || bean.hasPrePayAuditPermission()) {
                llPrepay.setVisibility(View.VISIBLE);
            } else {
                llPrepay.setVisibility(View.GONE);
            }
        }
        llAddoil.setVisibility(View.VISIBLE);
        llPrepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before navigating so it is not left showing over this
                // screen on return.
                popupWindow.dismiss();

                Bundle bundle = new Bundle();
                // The prepay page gets the whole serialized order, while the add-oil page below
                // gets only its id.
                bundle.putSerializable("order", order);
                ActivityNavigator.start(context, PrePayDetailAct.class, bundle);
            }
        });

        llAddoil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                Bundle bundle = new Bundle();
                bundle.putSerializable("orderId", order.getOrderId());
                ActivityNavigator.start(context, AddOilAct.class, bundle);
            }
        });

        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The right toolbar text is made visible only here, after the popup exists, so a tap on it
        // has a popup to show.
        rightTextView.setText("更多");
        rightTextView.setVisibility(View.VISIBLE);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        // 设置PopupWindow能获得焦点
        popupWindow.setFocusable(true);
        // 透明背景，点击外部可关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With focus, a transparent background and outside touch enabled, a tap outside the popup
        // closes it.
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_track_detail;
    }

    @Override
    public CharSequence getTitleText() {
        return "运单详情";
    }

    /**
     * The detail request is started from here, after the base toolbar setup, and the call button
     * is wired at the same time.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        loadOrderDetail();
        bindCallButton();
    }

    /**
     * Taps on the call icon go to a permission request instead of dialing directly.
     */
    private void bindCallButton() {
        // 打电话
        RxView.clicks(findViewById(R.id.iv_call)).subscribe(clickEvent -> requestCallPermission(clickEvent));
    }

    /**
     * The click value is not used; the method declares Throwable so it can serve as the RxJava
     * consumer in bindCallButton.
     */
    private void requestCallPermission(Unit clickEvent) throws Throwable {
        SystemIntentUtils.requestCallPermission(getContext(), new CallPermissionListener(this));
    }

    /**
     * 显示拨打电话对话框
     *
     * @param name 要拨打的电话号码
     */
    public void showCallDialog(final String name) {
        // The name parameter holds the phone number, shown as the dialog message and dialed
        // unchanged.
        CustomDialog.Builder builder = new CustomDialog.Builder(
                this.context);
        builder.setMessage(name);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call without the system dialer's confirmation, which is
                // why CallPermissionListener requests the call permission before this dialog can
                // open.
                dialog.dismiss();
                Intent intent = new Intent();
                //隐式意图的第一步的action确定,大都写成下面这个样子
                intent.setAction(Intent.ACTION_CALL);
                //第二步需要匹配数据
                intent.setData(Uri.parse("tel:" + name));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Fills every view from order and does nothing while order is null. Several branches only ever
     * show or only ever hide a view, so a second call keeps some visibilities set by the first.
     */
    public void bindOrderDetail() {
        if (order != null) {
            // order state must be non-null here, since equals is called on it; completed orders
            // ("5") get no popup and so no "more" menu.
            if (!order.getOrderState().equals("5")) {
                initMorePopup();
            }

            // Source model "3" labels the company row as a service company; any other value, null
            // included, labels it as the carrier.
            String fwgsTag = "3".equals(order.getSourceModel()) ? "服务公司" : "承运公司";
            tv_fwgsTag.setText(fwgsTag);
            tvFwgs.setText(order.getCarrierCompnayName());

            // Only carrier type (roleNum) "2" shows the ship-name row, and goShipInfo checks the same code
            // before opening the captain page.
            if ("2".equals(order.getRoleNum())) {//企业用户是否显示船号
                rlShipName.setVisibility(View.VISIBLE);
                tvShipName.setText(order.getShipName());
            } else {
                rlShipName.setVisibility(View.GONE);
            }
            // Role "1", "2" and "3" each pick a mark image, and "3" also retitles the standard row
            // and hides its arrow; null or any other role hides the mark.
            if (order.getRoleNum() != null) {
                if (order.getRoleNum().equals("1")) {//个人
                    mIvMark.setImageResource(R.mipmap.individual_ship_mark);
                } else if (order.getRoleNum().equals("2")) {//船长
                    mIvMark.setImageResource(R.mipmap.ship_captain_mark);
                } else if (order.getRoleNum().equals("3")) {//船东
                    mIvMark.setImageResource(R.mipmap.agent_mark);
                    mTvStandardTitle.setText("船东服务方");
                    iv_standard_arrow.setVisibility(View.INVISIBLE);
                } else {
                    mIvMark.setVisibility(View.GONE);
                }
            } else {
                mIvMark.setVisibility(View.GONE);
            }

            // Monthly settlement ("1") also shows the three-party protocol row and, further down,
            // decides the amount format: monthly amounts end in "元", cash amounts start with the
            // yuan string resource.
            if ("1".equals(order.getIsMonthly())) {
                tvMon.setText("月结发货");
                mRlProtocol.setVisibility(View.VISIBLE);
            } else {
                mRlProtocol.setVisibility(View.GONE);
                tvMon.setText("现结发货");
            }

            // getIsBuyInsurance must be non-null here.
            if (order.getIsBuyInsurance().equals("1")) {
                ivSosial.setImageResource(R.mipmap.icon_social);
            } else {
                ivSosial.setImageResource(R.mipmap.icon_social_disable);
            }
            final String orderState = order.getOrderState();
            // The insurance fee is shown only for insurance states "1", "4" and "5".
            if ("1".equals(order.getInsuranceState()) || "4".equals(order.getInsuranceState()) || "5".equals(order.getInsuranceState())) {
                rlSocialFee.setVisibility(View.VISIBLE);
                Double calcuFee = 0.00;
                try {
                    // Fee is percentage times size, both parsed from strings: "0.002" and "50000"
                    // give 100.0. A null or non-numeric value throws, is caught, and leaves the
                    // fee at 0.0.
                    calcuFee = Double.valueOf(order.getInsurancePercentage()) * Double.valueOf(order.getInsuranceSize());
                } catch (Exception e) {

                }
                // Only an order still waiting to load (state "1") shows the fee as an order-time
                // figure; every other state labels it as actually paid.
                if ("1".equals(orderState)) {
                    tvSocialFeeLabel.setText("下单保险费");
                } else {
                    tvSocialFeeLabel.setText("实付保险费");
                }
                if ("1".equals(order.getIsMonthly())) {
                    tvSocialFee.setText(AmountFormatter.formatAmount(String.valueOf(calcuFee)) + "元");
                } else {
                    tvSocialFee.setText(getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(String.valueOf(calcuFee)));
                }
            } else {
                rlSocialFee.setVisibility(View.GONE);
            }

            tvTrackNumber.setText(order.getOrderNo());
            tvDrivername.setText(order.getDriverName());
            // The ship name fills both the ship-name row (for role "2") and this car-number field.
            tvCarnumber.setText(order.getShipName());


            // Only the unloaded state "3" enables the button, as "签收"; states 1, 2, 4, 5 and 6
            // disable it with their own caption and style, and any other state leaves the button
            // untouched.
            if ("1".equals(orderState)) {// 待装货
                tvProcess.setText("待装货");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("待装货");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm
                        .setBackgroundResource(R.drawable.waybill_border_btn);
            } else if ("2".equals(orderState)) {// 运输中
                tvProcess.setText("运输中");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("运输中");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm
                        .setBackgroundResource(R.drawable.waybill_border_btn);
            } else if ("3".equals(orderState)) {// 已卸货
                tvProcess.setText("已卸货");
                btnConfirm.setEnabled(true);
                btnConfirm.setClickable(true);
                btnConfirm.setText("签收");
            } else if ("4".equals(orderState)) {// 已签收
                tvProcess.setText("已签收");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("已签收");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm
                        .setBackgroundResource(R.drawable.waybill_border_btn);
            } else if ("5".equals(orderState)) {// 已完成
                tvProcess.setText("已完成");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("已完成");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm.setBackgroundResource(R.drawable.waybill_border_btn);
            } else if ("6".equals(orderState)) {// 已取消
                tvProcess.setText("已取消");
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
                btnConfirm.setText("已取消");
                btnConfirm.setTextColor(getResources().getColor(R.color.white));
                btnConfirm
                        .setBackgroundResource(R.drawable.waybill_border_btn);
            }

            // 是否危化品
            if ("1".equals(order.getDangerous())) {
                ivDangerous.setVisibility(View.VISIBLE);
            } else {
                ivDangerous.setVisibility(View.GONE);
            }

            // The driver photo loads through Glide bound to this activity, so the request follows
            // the activity's lifecycle.
            Glide.with(this).load(order.getDriverHeadUrl()).into(ivPhoto);

            String startAddr = order.getStartCity();
            // getStartCity and getEndCity must be non-null, as abbreviateAddress reads their
            // length.
            startAddr = abbreviateAddress(startAddr);
            tvStart.setText(startAddr);

            String endAddr = order.getEndCity();
            endAddr = abbreviateAddress(endAddr);
            tvEnd.setText(endAddr);

            // A null or non-numeric price throws here, as this parse is not wrapped in a try
            // block.
            if (Double.valueOf(order.getPrice()) > 0) {
                tvPrice.setText(AmountFormatter.formatAmount(order.getPrice()));
            }

            // Freight type "2" shows the whole-ship freight as "…元/船"; any other type shows unit
            // price per unit, for example price "120" and unit "吨" give "120元/吨". The monthly and
            // cash branches produce the same text.
            if ("1".equals(order.getIsMonthly())) {
                if ("2".equals(order.getFreightType())) {
                    tvPrice.setText(order.getFreight() + "元/船");
                } else {
                    tvPrice.setText(order.getPrice() + "元/" + order.getUnitName());
                }
            } else {
                if ("2".equals(order.getFreightType())) {
                    tvPrice.setText(order.getFreight() + "元/船");
                } else {
                    tvPrice.setText(order.getPrice() + "元/" + order.getUnitName());
                }
            }
            // Signed (4) and completed (5) orders show actually paid freight and service fee and
            // reveal the fee arrow, matching the states where onViewClickedFee opens its page;
            // other states show order-time freight and signDispath.
            if ("4".equals(orderState) || "5".equals(orderState)) {
                tvMoneyLabel.setText("实付运费");
                tvDispathLable.setText("实付服务费");
                if ("1".equals(order.getIsMonthly())) {
                    tvMoney.setText(AmountFormatter.formatAmount(order.getFreightActual()) + "元");
                    tvDispath.setText(AmountFormatter.formatAmount(order.getServerActual()) + "元");
                } else {
                    tvMoney.setText(getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(order.getFreightActual()));
                    tvDispath.setText(getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(order.getServerActual()));
                }
                ivFeeMore.setVisibility(View.VISIBLE);
            } else {
                tvMoneyLabel.setText("下单运费");
                tvDispathLable.setText("下单服务费");
                if ("1".equals(order.getIsMonthly())) {
                    tvMoney.setText(AmountFormatter.formatAmount(order.getFreight()) + "元");
                    tvDispath.setText(AmountFormatter.formatAmount(order.getSignDispath()) + "元");
                } else {
                    tvMoney.setText(getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(order.getFreight()));
                    tvDispath.setText(getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(order.getSignDispath()));
                }
                ivFeeMore.setVisibility(View.GONE);
            }

            if ("1".equals(order.getIsTon())) {
                tvPublishType.setText("按批量发货");
            } else {
                tvPublishType.setText("按单次发货");
            }

            // A batch order that is still waiting to load hides the contract row; every other
            // combination shows it.
            if ("1".equals(order.getIsTon()) && "1".equals(orderState)) {
                rlHt.setVisibility(View.GONE);
            } else {
                rlHt.setVisibility(View.VISIBLE);
            }

            etLoadTime.setText(order.getLoadDateText());
            etGoods.setText(order.getSourceType() + "/" + order.getAmount() + order.getUnitName());
            etCarType.setText(order.getShipType());
            tvStartAddress.setText(order.getStartLoc());
            tvEndAddress.setText(order.getEndLoc());
            tvStartLink.setText(order.getLoadContact() + "    " + order.getLoadPhone());
            tvEndLink.setText(order.getUnloadContact() + "    " + order.getUnloadPhone());


            if (!TextUtils.isEmpty(order.getToleratePrice())) {
                // 有损耗规则
                try {
                    // The loss rule hides its row when toleratePrice is empty, parses to 0, or
                    // fails to parse; otherwise the row gets its description text.
                    double rule = Double.valueOf(order.getToleratePrice());
                    if (rule == 0) {
                        // 损耗为0，不显示规则
                        rlRule.setVisibility(View.GONE);
                    } else {
                        tvRule.setText(PermilleUtils.formatLossDescription(order.toleratePercentage, order.getAmount(), order.getUnitName(), order.getToleratePrice(), orderState, order.getIsMonthly()));
                    }
                } catch (Exception e) {
                    rlRule.setVisibility(View.GONE);
                }
            } else {
                rlRule.setVisibility(View.GONE);
            }
            // The hasRule flag runs last, so it alone decides whether the rule row is finally
            // shown, whatever the loss-rule checks above set.
            if ("1".equals(order.getHasRule())) {
                rlRule.setVisibility(View.VISIBLE);
            } else {
                rlRule.setVisibility(View.GONE);
            }
            try {
                // The prepay row is shown only when isPreparePay is "1" and the amount parses
                // above 0, with the raw string displayed; a parse failure hides it, and any other
                // case leaves its visibility unchanged.
                if ("1".equals(order.getIsPreparePay()) && Double.valueOf(order.getPreparePay()) > 0) {
                    rlPre.setVisibility(View.VISIBLE);
                    tvPrepay.setText(order.getPreparePay());
                }
            } catch (Exception e) {
                rlPre.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新状态 1待装货，2运输中， 3已卸货，4已签收，5已完成,6已取消
     */
    public void loadOrderDetail() {
        // orderId is sent as it stands, so an empty id still produces a request; the common
        // parameters are added before posting.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);

        // Errors show a toast, and a failed response or empty data leaves the screen as it was. The
        // response callback is the only place order is assigned.
        OkHttpUtils.post().url(ApiUrls.orderDetailUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<OrderDetail>>(this, this.context) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("运单详情加载失败，请稍后重试");
            }

            @Override
            public void onResponse(final CommonResponse<OrderDetail> response, int id) {
                response.toString();
                // The data is taken only when isSecretOk() returns false; it then replaces order
                // even when null, which puts the click handlers back into their early-return path.
                if (!response.isSecretOk()) {
                    order = response.getData();
                    if (order != null) {
                        bindOrderDetail();
                    }
                }
            }
        });
    }


    /**
     * 省略显示
     */
    public final String abbreviateAddress(String string) {
        if (string.length() > 6) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(string.substring(0, 6));
            buffer.append("\n");
            String val = string.substring(6);
            if (val.length() > 6) {
                buffer.append(val.substring(0, 5) + "...");
            } else {
                buffer.append(val);
            }
            string = buffer.toString();
        }
        return string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handlers are attached only here, so the views stay
        // null until this runs.
        ButterKnife.bind(this);

    }

    /**
     * Opens signing only for an unloaded order (state "3") and only when checkIdentityAuth()
     * returns true, passing the whole serialized order.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if (order == null) {
            return;
        }
        String state = order.getOrderState();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        if ("3".equals(state)) {// 已卸货
            // 签收
            if (checkIdentityAuth()) {
                ActivityNavigator.start(context, NoteSignAct.class, bundle);
            }
        }
    }

    /**
     * Opens the fee detail page only for states "4" and "5", passing the pricing fields one by one
     * as strings; other states ignore the tap.
     */
    @OnClick(3763)
    public void onViewClickedFee() {
        if (order == null) {
            return;
        }
        String state = order.getOrderState();
        if ("4".equals(state) || "5".equals(state)) {
            final Bundle bundle = new Bundle();
            bundle.putString("sourceModel", order.getSourceModel());
            bundle.putString("orderId", order.getOrderId());
            bundle.putString("freightType", order.getFreightType());
            bundle.putString("price", order.getPrice());
            bundle.putString("freight", order.getFreight());
            bundle.putString("unit", order.getUnitName());
            bundle.putString("round", order.getRound());
            bundle.putString("isMonthly", order.getIsMonthly());
            ActivityNavigator.start(context, NoteSignDetailAct.class, bundle);
        }
    }

    /**
     * Passes id, number, state and ship name as strings, so the tracking page needs no order
     * object.
     */
    @OnClick(R.id.tv_follow)
    public void clickFollow() {
        if (order == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.getOrderId());
        bundle.putString("orderNo", order.getOrderNo());
        bundle.putString("orderState", order.getOrderState());
        bundle.putString("shipName", order.getShipName());
        ActivityNavigator.start(context, WaybillTrackAct.class, bundle);
    }

    /**
     * The contract URL uses orderId, not order, so this opens even before the detail response
     * arrives.
     */
    @OnClick(R.id.rl_ht)
    public void clickHt() {
        String url = ServerConfig.getBaseUrl() + "/index.html#/order/ShippersContract/" + orderId;
        ActivityNavigator.openWebPage(context, url, "电子运输合同", "");
    }

    @OnClick(R.id.rl_protocol)
    public void clickProtocol() {
        ActivityNavigator.openWebPage(context, ServerConfig.getBaseUrl() + "/index.html#/order/ThirdAgreement/" + orderId, "货物运输三方协议", "");
    }

    /**
     * The popup drops down under the tapped toolbar view with no offset; nothing happens while it
     * has not been built.
     */
    @Override
    public void clickRightTextView(View view) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Opens the map with the loading coordinates under type "1"; clickEndAddress passes unloading
     * coordinates under type "3".
     */
    @OnClick(3837)
    public void clickStartAddress() {
        if (order == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("latitude", order.getLoadLatitude());
        bundle.putString("longitude", order.getLoadLongitude());
        ActivityNavigator.start(context, LocationMapAct.class, bundle);
    }

    @OnClick(3761)
    public void clickEndAddress() {
        if (order == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        bundle.putString("latitude", order.getUnloadLatitude());
        bundle.putString("longitude", order.getUnloadLongitude());
        ActivityNavigator.start(context, LocationMapAct.class, bundle);
    }

    @OnClick(R.id.rl_ship_name)
    public void goShipInfo() {
        if (order == null) {
            return;
        }
        if (!"2".equals(order.getRoleNum())) {//企业用户是否显示船号
            return;
        }
        // The captain page gets both the driver id and the ship id as strings.
        String driverId = this.order.getDriverId();
        Bundle bundle = new Bundle();
        bundle.putString("driverId", driverId);
        bundle.putString("shipId", this.order.getShipId());
        ActivityNavigator.start(context, ShipCaptainInfoAct.class, bundle);
    }

    @OnClick(4137)
    public void copyOrderNum() {
        if (order == null) {
            return;
        }
        // The copied clip carries the waybill number as plain text under the label "运单号", and a
        // toast confirms the copy.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("运单号", order.getOrderNo()));
        showToast("已复制运单号");
    }
}
