/*
 * Shows one waybill to the merchant. loadOrderDetail is the entry point: on success it stores
 * orderDetail, wraps it in an OrderDisplayHelper (detailInfo), runs refreshViews to fill the
 * status, carrier, goods, fee, address and contract sections and to rebuild the "more" popup, and
 * then calls loadPayRecords with the order code. Nearly every click handler and bind method reads
 * orderDetail without a null check, so they rely on a successful load having happened. A reload is
 * triggered by onResume when needRefresh is set, by onActivityResult for the update screen, and by
 * two EventBus events. Calling the driver first goes through a runtime permission request that
 * PermissionCallback answers.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.address.ui.LocationMapAct;
import com.tordaro.shipmerchant.module.goods.ui.CaptainDetailAct;
import com.tordaro.shipmerchant.module.goods.ui.ShipInfoAct;
import com.tordaro.shipmerchant.module.main.entity.CancelOrderEvent;
import com.tordaro.shipmerchant.module.main.entity.CotractkInfo;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.my.ui.SuccessActivity;
import com.tordaro.shipmerchant.module.order.entity.PayCashRecordData;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.receivingorder.ui.NoteSignAct;
import com.tordaro.shipmerchant.module.receivingorder.ui.NoteSignDetailAct;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.suke.widget.SwitchButton;

import api.ApiUrls;
import api.ServerConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import order.display.OrderDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.PrefStore;

import com.jakewharton.rxbinding4.view.RxView;

import com.tordaro.shipmerchant.module.order.entity.OrderSignEvent;

public class OrderDetailAct extends BaseActivity {

    /**
     * Sent as the key of the detail, contract and cancel requests. initAdditional fills it from
     * the launch extras; Bundle.getString returns null when the key is absent, so it can become
     * null instead of keeping the empty default.
     */
    public String orderId = "";
    /**
     * The data of the last successful detail response, null before that; refreshViews and the
     * click handlers read it.
     */
    public OrderDetail orderDetail;
    /**
     * onRate sets it before leaving this screen, and onResume reloads once and then clears it.
     */
    public boolean needRefresh = false;// 返回后是否刷新数据
    @BindView(R.id.ll_info_more)
    LinearLayout llInfoMore;
    @BindView(R.id.sb_info_more)
    SwitchButton sbInfoMore;
    //地址
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_link)
    TextView tvStartLink;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_end_link)
    TextView tvEndLink;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_xxb)
    RelativeLayout rlXxb;
    //司机信息
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_drivername)
    TextView tvDrivername;
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_sosial)
    ImageView ivSosial;
    @BindView(R.id.iv_mark)
    ImageView mIvMark;
    //运单状态
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_track_number)
    TextView tvTrackNumber;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_dangerous)
    ImageView ivDangerous;
    @BindView(R.id.ll_constract)
    LinearLayout llConstract;
    //货物信息
    @BindView(R.id.tv_fwgs_tag)
    TextView tv_fwgsTag;
    @BindView(R.id.tv_fwgs)
    TextView tvFwgs;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.et_load_time)
    TextView etLoadTime;
    @BindView(R.id.et_car_type)
    TextView etCarType;
    @BindView(R.id.tv_publish_type)
    TextView tvPublishType;
    @BindView(R.id.et_goods)
    TextView etGoods;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    //费用明细
    @BindView(R.id.rl_plan_weight)
    RelativeLayout rlPlanWeight;
    @BindView(R.id.tv_plan_weight)
    TextView tvPlanWeight;
    @BindView(R.id.rl_load_weight)
    RelativeLayout rlLoadWeight;
    @BindView(R.id.tv_load_weight)
    TextView tvLoadWeight;
    @BindView(R.id.rl_unload_weight)
    RelativeLayout rlUnloadWeight;
    @BindView(R.id.tv_unload_weight)
    TextView tvUnLoadWeight;
    @BindView(R.id.rl_lossAmount)
    RelativeLayout rlLossAmount;
    @BindView(R.id.tv_lossAmount)
    TextView tvLossAmount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money_label)
    TextView tvMoneyLabel;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_trueDispath_label)
    TextView tvTrueDispathLabel;
    @BindView(R.id.tv_trueDispath)
    TextView tvTrueDispath;
    //交接信息
    @BindView(R.id.rl_ht)
    RelativeLayout rlHt;
    @BindView(R.id.rl_check_list)
    RelativeLayout rlCheckList;
    @BindView(R.id.tv_merFinalPayment)
    TextView tvMerFinalPayment;
    @BindView(R.id.tv_platformFreightPre)
    TextView tvPlatformFreightPre;
    @BindView(R.id.tv_preparePayTaxTotal)
    TextView tvPreparePayTaxTotal;
    @BindView(R.id.tv_will_pay_title)
    TextView tvWillPayTitle;
    @BindView(R.id.tv_realPayPremium)
    TextView tvRealPayPremium;
    @BindView(R.id.tv_total_money_label)
    TextView tvTotalMoneyLabel;
    @BindView(R.id.tv_trueTotalFreightAndDispath)
    TextView tvTrueTotalFreightAndDispath;

    @BindView(R.id.sb_record_more)
    SwitchButton sbRecordMore;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;

    @BindView(R.id.btn_rate)
    Button btnRate;

    /**
     * A new popup is built by initPopupMenu on every refreshViews; it stays null until the first
     * load succeeds, so clickRightTextView does nothing before then.
     */
    public PopupWindow popupWindow;
    // 更多菜单
    public TextView tvDeleteSource;
    public LinearLayout llUpdateSource;
    public LinearLayout llSocial;
    public LinearLayout llPrePay;
    public LinearLayout llAddOil;

    /**
     * Formats orderDetail for display; it is rebuilt on every detail response and also carries the
     * payment-record adapter.
     */
    public OrderDisplayHelper detailInfo;
    /**
     * The latest payment-record response; refreshPayRecordList uses its record count to choose
     * between the list and the empty state.
     */
    public PayCashRecordData payCashRecord;

    /**
     * Decides whether the toolbar "more" entry may appear: false with no login bean, otherwise
     * true only for roles "2", "3" or "7".
     */
    private boolean canShowMoreActions() {
        LoginBean loginBean = MvpApp.userDatabase.getLoginBean();
        if (loginBean == null) {
            return false;
        } else {
            return loginBean.getRole().equals("2") || loginBean.getRole().equals("3") || loginBean.getRole().equals("7");
        }
    }

    /**
     * Each switch controls one collapsible section: checked sets it VISIBLE and unchecked sets it
     * GONE, so the collapsed section takes no space.
     */
    private void bindSwitchListeners() {
        sbInfoMore.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llInfoMore.setVisibility(View.VISIBLE);
                } else {
                    llInfoMore.setVisibility(View.GONE);
                }
            }
        });
        sbRecordMore.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    llRecord.setVisibility(View.VISIBLE);
                } else {
                    llRecord.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Inflates the popup menu and sets each row's visibility from the order state, the insurance
     * state and the user's prepay permissions. Both states go through Integer.parseInt, so they
     * must be numeric strings; otherwise a NumberFormatException ends the call before the popup is
     * created.
     */
    private void initPopupMenu() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_transport_pop, null);
        tvDeleteSource = (TextView) contentView.findViewById(R.id.tv_delete_source);
        llUpdateSource = (LinearLayout) contentView.findViewById(R.id.ll_update_source);
        llSocial = (LinearLayout) contentView.findViewById(R.id.ll_social);
        llPrePay = (LinearLayout) contentView.findViewById(R.id.ll_pre_pay);
        llAddOil = (LinearLayout) contentView.findViewById(R.id.ll_add_oil);

        int orderState = Integer.parseInt(orderDetail.getOrderState());
        int insuranceState = Integer.parseInt(orderDetail.getInsuranceState());
        // Prepay is visible by default. It is hidden only when a login bean exists and has neither
        // the prepay nor the prepay-audit permission, so with no login bean it stays visible.
        llPrePay.setVisibility(View.VISIBLE);
        LoginBean loginBean = MvpApp.userDatabase.getLoginBean();
        if (loginBean != null) {
            if (!loginBean.hasPrePayPermission() && !loginBean.hasPrePayAuditPermission()) {
                llPrePay.setVisibility(View.GONE);
            }
        }
        // The cancel row is offered only while the order state is exactly 1.
        if (1 == orderState) {
            tvDeleteSource.setVisibility(View.VISIBLE);
        } else {
            tvDeleteSource.setVisibility(View.GONE);
        }
        // This only ever hides the update row, from state 3 upward. Below state 3 the row keeps
        // the visibility the layout gives it.
        if (3 <= orderState) {
            llUpdateSource.setVisibility(View.GONE);
        }
        tvDeleteSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String msg = "是否确定取消运单？";
                // For state "6", the handler continues only when driverCancelState is "1", and
                // then uses a prompt saying the ship owner already cancelled. Any other value
                // shows a toast and returns without a dialog.
                if ("6".equals(orderDetail.getOrderState())) {
                    if ("1".equals(orderDetail.getDriverCancelState())) {
                        msg = "运单已被船东取消，\n是否确定取消运单？";
                    } else {
                        showToast("该运单已被取消");
                        return;
                    }
                }
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(msg);
                builder.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                // The cancel request is sent only from the positive button;
                                // closing the dialog leaves the order untouched.
                                cancelOrder();
                            }
                        });
                builder.create().show();
            }
        });
        llUpdateSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderDetail.getOrderId());
                bundle.putSerializable("order", orderDetail);
                bundle.putSerializable("isSync", orderDetail.getIsSync());
                // 0x1f9 is the request code that onActivityResult checks; a RESULT_OK return from
                // the update screen triggers a detail reload.
                ActivityNavigator.startForResult(OrderDetailAct.this, UpdateTransportAct.class, bundle, 0x1f9);
            }
        });

        llPrePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orderDetail);
                ActivityNavigator.start(context, PrePayDetailAct.class, bundle);
            }
        });

        llAddOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderId", orderDetail.getOrderId());
                ActivityNavigator.start(context, AddOilAct.class, bundle);
            }
        });
        // Without an insurance id the row is hidden. With one: below state 3 it is hidden only
        // when insuranceState is 2; from state 3 up it is shown only for insuranceState 1, 4 or 5.
        // Examples: state 1 with insurance 2 is hidden, state 4 with insurance 4 is shown, and
        // state 4 with insurance 2 is hidden.
        if (!TextUtils.isEmpty(orderDetail.getInsuranceId())) {
            if ((insuranceState == 2 || orderState >= 3) && (orderState < 3 || (insuranceState != 1 && insuranceState != 4 && insuranceState != 5))) {
                llSocial.setVisibility(View.GONE);
            } else {
                llSocial.setVisibility(View.VISIBLE);
            }
        } else {
            llSocial.setVisibility(View.GONE);
        }
        //新建一个PopupWindow，宽高为自适应
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        //设置可以获得焦点
        popupWindow.setFocusable(true);
        //设置点击屏幕其它地方弹出框消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindow.setOutsideTouchable(true);

        // Opens the insurance page in the web view. The positional format fills in the base URL
        // plus a slash, the stored user name, the order state and the insurance id, in that order.
        // Unlike the other rows, this handler does not dismiss the popup first.
        llSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = String.format("%1$sindex.html#order/insurance/detail?a=%2$s&state=%3$s&insuranceId=%4$s&fromPlatform=Android",
                        ServerConfig.getBaseUrl() + "/", PrefStore.getUserName(), orderDetail.getOrderState(), orderDetail.getInsuranceId());
                ActivityNavigator.openWeb(context, url, "保险信息", "");
            }
        });

    }
    /**
     * Asks the contract endpoint for the waybill contract (classify "3") and opens the returned
     * file.
     */
    @OnClick(R.id.rl_ht)
    public void clickHt() {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("orderId", orderId);
        mapParams.put("classify", "3");
        OkHttpUtils.post().url(ApiUrls.waybillContractUrl).
                params(CommonParams.addCommonParams(mapParams)).build()
                .execute(new UpdateCallback<CommonResponse<CotractkInfo>>(this) {
                    @Override
                    public void onResponse(CommonResponse<CotractkInfo> response, int id) {
                        response.toString();
                        // The body runs only when isSecretOk() returns false. An empty
                        // contractPath means the document is still being generated, so a toast is
                        // shown instead of opening a file.
                        if (!response.isSecretOk()) {
                            CotractkInfo cotractkInfo = response.getData();
                            String contractPath = cotractkInfo.getContractPath();
                            if (TextUtils.isEmpty(contractPath)) {
                                showToast("合同生成中···");
                                return;
                            }
                            ActivityNavigator.openFile(context, contractPath);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Same request and flow as clickHt, but classify "21" fetches the goods handover list;
     * bindAddressInfo shows this row only in state 5.
     */
    @OnClick(R.id.rl_check_list)
    public void clickCheckList() {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("orderId", orderId);
        mapParams.put("classify", "21");
        OkHttpUtils.post().url(ApiUrls.waybillContractUrl).
                params(CommonParams.addCommonParams(mapParams)).build()
                .execute(new UpdateCallback<CommonResponse<CotractkInfo>>(this) {
                    @Override
                    public void onResponse(CommonResponse<CotractkInfo> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            CotractkInfo cotractkInfo = response.getData();
                            String contractPath = cotractkInfo.getContractPath();
                            if (TextUtils.isEmpty(contractPath)) {
                                showToast("货物交接清单生成中···");
                                return;
                            }
                            ActivityNavigator.openFile(context, contractPath);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Opens the web detail sheet for orderId, built from the base URL plus a slash;
     * bindAddressInfo shows this row only in state 5.
     */
    @OnClick(R.id.rl_xxb)
    public void clickXxb() {
        ActivityNavigator.openWeb(context, String.format("%1$sindex.html#/order/o-detail/%2$s",
                ServerConfig.getBaseUrl() + "/", orderId),
                "运单详细信息表", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    public CharSequence getTitleText() {
        return "运单详情";
    }

    @OnClick(R.id.tv_copy)
    public void copyOrderNum() {
        // Puts the waybill code on the system clipboard, which requires orderDetail to be loaded.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        cmb.setPrimaryClip(ClipData.newPlainText("运单号", orderDetail.getCode()));
        showToast("已复制运单号");
    }


    /**
     * Fills the carrier header. Insurance status switches between two icons, and roleNum "1", "2"
     * or "3" picks one of three badges; any other value, including null, hides the badge. This
     * method never sets a hidden badge back to VISIBLE.
     */
    public final void bindBasicInfo() {

        if (orderDetail.getIsBuyInsurance().equals("1")) {
            ivSosial.setImageResource(R.mipmap.icon_social);
        } else {
            ivSosial.setImageResource(R.mipmap.icon_social_disable);
        }
        if (orderDetail.getRoleNum() != null) {
            if (orderDetail.getRoleNum().equals("1")) {
                mIvMark.setImageResource(R.mipmap.individual_ship_mark);
            } else if (orderDetail.getRoleNum().equals("2")) {
                mIvMark.setImageResource(R.mipmap.ship_captain_mark);
            } else if (orderDetail.getRoleNum().equals("3")) {
                mIvMark.setImageResource(R.mipmap.agent_mark);
            } else {
                mIvMark.setVisibility(View.GONE);
            }
        } else {
            mIvMark.setVisibility(View.GONE);
        }
        tvDrivername.setText(orderDetail.getDriverName());
        if (TextUtils.isEmpty(orderDetail.getShipName())) {
            tvCarnumber.setVisibility(View.GONE);
        } else {
            tvCarnumber.setVisibility(View.VISIBLE);
            tvCarnumber.setText(orderDetail.getShipName());
        }
        // A city name longer than 5 characters is split over two lines. The second line keeps up
        // to 5 more characters, or 4 characters plus "..." when more than 5 remain. Examples: 10
        // characters "ABCDEFGHIJ" become "ABCDE\nFGHIJ", and 12 characters "ABCDEFGHIJKL" become
        // "ABCDE\nFGHI...".
        String text = orderDetail.getStartCity();
        if (text.length() > 5) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(text.substring(0, 5));
            buffer.append("\n");
            String remainText = text.substring(5);
            if (remainText.length() > 5) {
                buffer.append(remainText.substring(0, 4) + "...");
            } else {
                buffer.append(remainText);
            }
            text = buffer.toString();
        }
        tvStart.setText(text);
        text = orderDetail.getEndCity();
        if (text.length() > 5) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(text.substring(0, 5));
            buffer.append("\n");
            String remainText = text.substring(5);
            if (remainText.length() > 5) {
                buffer.append(remainText.substring(0, 4) + "...");
            } else {
                buffer.append(remainText);
            }
            text = buffer.toString();
        }
        tvEnd.setText(text);
        // While the driver avatar loads, and when it fails to load, the default photo is shown.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
        Glide.with(this).load(orderDetail.getDriverHeadUrl()).apply(options).into(ivPhoto);
    }

    /**
     * Fills the addresses and contacts, then decides which contract rows appear. showConstract
     * controls the wrapper llConstract and ends up true unless the contract row itself was hidden.
     */
    public final void bindAddressInfo() {
        String orderStatus = orderDetail.getOrderState();
        tvStartAddress.setText(orderDetail.getStartLoc());
        tvEndAddress.setText(orderDetail.getEndLoc());
        tvStartLink.setText(orderDetail.getLoadContact() + "    " + orderDetail.getLoadPhone());
        tvEndLink.setText(orderDetail.getUnloadContact() + "    " + orderDetail.getUnloadPhone());

        boolean isTon = "1".equals(orderDetail.getIsTon());
        boolean showConstract = false;
        // The contract row is hidden only when isTon is "1", the state is "1" and sourceModel is
        // not "3". Example: isTon "1", state "1", sourceModel "2" hides it; the same order with
        // sourceModel "3" shows it.
        if (isTon && "1".equals(orderStatus)) {
            if (!orderDetail.getSourceModel().equals("3")) {
                rlHt.setVisibility(View.GONE);
                showConstract = false;
            } else {
                rlHt.setVisibility(View.VISIBLE);
                showConstract = true;
            }
        } else {
            rlHt.setVisibility(View.VISIBLE);
            showConstract = true;
        }
        // State "5" adds the handover list and the detail-sheet rows and forces the wrapper
        // visible, even when the contract row was hidden above.
        if ("5".equals(orderStatus)) {
            rlCheckList.setVisibility(View.VISIBLE);
            rlXxb.setVisibility(View.VISIBLE);
            showConstract = true;
        } else {
            rlCheckList.setVisibility(View.GONE);
            rlXxb.setVisibility(View.GONE);
        }
        if (showConstract) {
            llConstract.setVisibility(View.VISIBLE);
        } else {
            llConstract.setVisibility(View.GONE);
        }
    }

    public final void bindRightButton() {
        String orderState = orderDetail.getOrderState();
        // The entry is only ever shown here, never hidden; cancelOrder hides it after a successful
        // cancel.
        if (canShowMoreActions() && !"5".equals(orderState)) {
            tvRight.setText("更多");
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the status text and the track number. In state "6" with driverCancelState "1", every
     * call opens the cancel confirmation again, so each reload shows it again.
     */
    public final void refreshStatus() {
        String orderState = orderDetail.getOrderState();
        tvProcess.setText(detailInfo.getStatusText());
        if (orderDetail.getOrderState().equals("6")) {
            if ("1".equals(orderDetail.getDriverCancelState())) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("运单已被船东取消，\n是否确定取消运单？");
                builder.setNegativeButton("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                cancelOrder();
                            }
                        });
                builder.create().show();
            }
        }
        tvTrackNumber.setText(orderDetail.getCode());
    }

    public final void bindRemark() {
        tvRemark.setText(orderDetail.getRemark());
    }

    public final void bindGoodsInfo() {

        tv_fwgsTag.setText(detailInfo.getCompanyType());
        tvFwgs.setText(detailInfo.order.getCarrierCompnayName());
        tvMon.setText(detailInfo.getSettlementType());
        etLoadTime.setText(detailInfo.order.getLoadDateText());
        etCarType.setText(detailInfo.order.getShipDescription());
        tvPublishType.setText(detailInfo.getShipModeText());
        etGoods.setText(detailInfo.getFlowDescription());

        // The dangerous-goods icon appears only when the flag is exactly "1".
        if ("1".equals(detailInfo.order.getDangerous())) {
            ivDangerous.setVisibility(View.VISIBLE);
        } else {
            ivDangerous.setVisibility(View.GONE);
        }
        tvRule.setText(detailInfo.getTransportSummary());
    }

    public final void refreshPayRecordList() {
        // A non-empty list shows the RecyclerView. An empty list hides it and switches the
        // EmptyLayout to its no-data state.
        if (payCashRecord.getRecords().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            errorLayout.setErrorType(EmptyLayout.STATE_HIDDEN);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorLayout.setErrorType(EmptyLayout.STATE_NO_DATA);
        }
    }

    public final void bindFeeInfo() {
        // A finished order shows the load, unload and loss rows and hides the plan row; any other
        // order shows only the plan row. All texts come from detailInfo.
        if (detailInfo.isFinished()) {
            this.rlPlanWeight.setVisibility(View.GONE);
            this.rlLoadWeight.setVisibility(View.VISIBLE);
            this.rlUnloadWeight.setVisibility(View.VISIBLE);
            this.rlLossAmount.setVisibility(View.VISIBLE);
            this.tvLoadWeight.setText(detailInfo.getRouteText());
            this.tvUnLoadWeight.setText(detailInfo.getTransInfo());
            this.tvLossAmount.setText(detailInfo.getQuantityText());
        } else {
            this.rlPlanWeight.setVisibility(View.VISIBLE);
            this.rlLoadWeight.setVisibility(View.GONE);
            this.rlUnloadWeight.setVisibility(View.GONE);
            this.rlLossAmount.setVisibility(View.GONE);
            this.tvPlanWeight.setText(detailInfo.getAmountText());
        }
        try {
            this.tvPrice.setText(detailInfo.getPcTypeText());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.tvMoneyLabel.setText(detailInfo.getFreightLabel());
        this.tvMoney.setText(detailInfo.getTotalText());
        this.tvTrueDispathLabel.setText(detailInfo.getServiceLabel());
        this.tvTrueDispath.setText(detailInfo.getDisplayPrice());
        tvRealPayPremium.setText(detailInfo.getCountText());
        tvTotalMoneyLabel.setText(detailInfo.getTotalLabel());
        tvTrueTotalFreightAndDispath.setText(detailInfo.getCashAmountText());
        tvPreparePayTaxTotal.setText(detailInfo.getPrepayText());
        tvPlatformFreightPre.setText(detailInfo.getDepositText());
        tvMerFinalPayment.setText(detailInfo.getPriceText());
        // The "to pay" title is shown only while detailInfo reports a pending state.
        if (detailInfo.isPending()) {
            tvWillPayTitle.setVisibility(View.VISIBLE);
        } else {
            tvWillPayTitle.setVisibility(View.GONE);
        }

    }


    @Override
    public void clickRightTextView(View v) {
        // Drops the popup under the toolbar text, but only once initPopupMenu has built it.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(v, 0, 0);
        }
    }

    /**
     * Posts the cancel request for orderId. A network error shows a retry toast.
     */
    public void cancelOrder() {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("orderId", orderId);
        OkHttpUtils.post().url(ApiUrls.orderCancelUrl).
                params(CommonParams.addCommonParams(mapParams)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(OrderDetailAct.this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("取消运单失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase item = response.getData();
                            // A reply counts as a success only when the data exists and its state
                            // is "1". Otherwise its info, if any, is shown and the screen stays
                            // open.
                            if (item == null || !"1".equals(item.getState())) {
                                if (item != null) {
                                    showToast(item.getInfo());
                                }
                                return;
                            }
                            // On success it broadcasts CancelOrderEvent to other screens, hides
                            // the "more" entry, opens SuccessActivity with type "3" and the
                            // server's info, and closes this screen.
                            EventBus.getDefault().post(new CancelOrderEvent());
                            tvRight.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "3");
                            bundle.putString("info", item.getInfo());
                            ActivityNavigator.start(context, SuccessActivity.class, bundle);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        bindSwitchListeners();
        loadOrderDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods. bindCallClick then subscribes to the
        // call icon's clicks.
        ButterKnife.bind(this);
        bindCallClick();
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Both the intent and its extras are checked, so a launch without extras keeps the default
        // empty orderId.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
    }

    /**
     * Posts the detail request. The payment-record request starts only from a successful response,
     * so the two load one after the other.
     */
    public void loadOrderDetail() {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("orderId", orderId);
        OkHttpUtils.post().url(ApiUrls.orderDetailUrl).
                params(CommonParams.addCommonParams(mapParams)).build()
                .execute(new UpdateCallback<CommonResponse<OrderDetail>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                        showToast("运单详情加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(CommonResponse<OrderDetail> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            orderDetail = response.getData();
                            // The helper is built before the null check, so with no data it wraps
                            // null, and refreshViews and loadPayRecords are skipped.
                            detailInfo = new OrderDisplayHelper(context, orderDetail);
                            if (orderDetail != null) {
                                refreshViews();
                                // The payment records are keyed by the waybill code from the
                                // detail, not by orderId, so they can only load after the detail
                                // arrives.
                                loadPayRecords(orderDetail.getCode());
                            }
                        }
                    }
                });
    }

    public void refreshViews() {
        // Each bind step below reads orderDetail, so without data nothing is bound.
        if (orderDetail == null)
            return;
        bindRightButton();
        refreshStatus();
        bindBasicInfo();
        bindGoodsInfo();
        bindFeeInfo();
        bindAddressInfo();
        bindRemark();
        updateRateButton();
        // initPopupMenu runs last. If its parseInt throws, every section above has already been
        // bound with the new data.
        initPopupMenu();
    }
    public final void updateRateButton() {
        // Reads the role from PrefStore, not from the login bean that canShowMoreActions uses.
        String orderStatus = orderDetail.getOrderState();
        // State "3" shows a sign button only for roles "2", "7" or "4". State "5" always shows the
        // button, and its text changes only when the merchant has already commented, that is, when
        // the flag is not "0". Other states leave the button as the layout has it.
        if ("3".equals(orderStatus)) {
            String role = PrefStore.getRole();
            if ("2".equals(role) || "7".equals(role) || "4".equals(role)) {
                btnRate.setVisibility(View.VISIBLE);
                btnRate.setText("签收");
            }
        } else if ("5".equals(orderStatus)) {
            if ("0".equals(orderDetail.getMerchantHasComment())) {
                btnRate.setVisibility(View.VISIBLE);
            } else {
                btnRate.setVisibility(View.VISIBLE);
                btnRate.setText("已评价船东");
            }
        }
    }
    @OnClick(R.id.btn_rate)
    public void onRate() {
        // State "3" opens signing only if checkIdentityAuth passes. State "5" opens the rating
        // page. needRefresh is set only when the visit can change the order (signing, or a first
        // rating), so onResume reloads after the user returns.
        String orderStatus = orderDetail.getOrderState();
        if ("3".equals(orderStatus)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("order", orderDetail);
            if (checkIdentityAuth()) {
                needRefresh = true;
                ActivityNavigator.start(context, NoteSignAct.class, bundle);
            }
        } else if ("5".equals(orderStatus)) {
            if ("0".equals(orderDetail.getMerchantHasComment())) {
                needRefresh = true;
            }
            ActivityNavigator.openWeb(context, String.format("%1$sindex.html#/order/ratingdriver/%2$s",
                    ServerConfig.getBaseUrl() + "/", orderDetail.getOrderId()),
                    "评价船东", "");
        }
    }


    @OnClick(R.id.rl_start_address)
    public void clickStartAddress() {
        // The map screen gets type "1" with the loading coordinates; clickEndAddress uses type "3"
        // with the unloading ones.
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("latitude", orderDetail.getLoadLatitude());
        bundle.putString("longitude", orderDetail.getLoadLongitude());
        ActivityNavigator.start(context, LocationMapAct.class, bundle);
    }

    @OnClick(R.id.rl_end_address)
    public void clickEndAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        bundle.putString("latitude", orderDetail.getUnloadLatitude());
        bundle.putString("longitude", orderDetail.getUnloadLongitude());
        ActivityNavigator.start(context, LocationMapAct.class, bundle);
    }

    @OnClick(R.id.tv_follow)
    public void clickFollow() {
        // Passes the order identity, both cancel states, the ship name and the mmsi to the
        // tracking screen.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getOrderId());
        bundle.putString("orderNo", orderDetail.getCode());
        bundle.putString("orderState", orderDetail.getOrderState());
        bundle.putString("driverCancelState", orderDetail.getDriverCancelState());
        bundle.putString("shipName", orderDetail.getShipName());
        bundle.putString("merCancelState", orderDetail.getMerCancelState());
        bundle.putString("mmsi", orderDetail.getMmsi());
        ActivityNavigator.start(context, WaybillTrackAct.class, bundle);
    }

    @OnClick(R.id.rl_credential)
    public void clickCredential() {
        // Opens the signed-document detail with the order id, unit name and state.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderDetail.getOrderId());
        bundle.putString("unit", orderDetail.getUnitName());
        bundle.putString("orderStatus", orderDetail.getOrderState());
        ActivityNavigator.start(context, NoteSignDetailAct.class, bundle);
    }

    /**
     * 加油金额
     */
    @OnClick(R.id.rl_oil_fee)
    public void clickOilFee() {
        // The receipts are shown only when the oil cost is a positive number; otherwise a toast
        // says no receipt was uploaded.
        if (!hasFreightAmount()) {
            showToast("暂未上传单据");
            return;
        }
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        // The comma-separated back-office list is used first. Each URL serves as both thumbnail
        // and full image.
        if (!TextUtils.isEmpty(orderDetail.getOilBillBackstage())) {
            for (String url : orderDetail.getOilBillBackstage().split(",")) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
        }
        // oilBill is used only when the back-office list produced no images, so the two lists are
        // never merged.
        if (imageInfo.size() == 0 && !TextUtils.isEmpty(orderDetail.getOilBill())) {
            for (String url : orderDetail.getOilBill().split(",")) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
        }
        // Both lists can be empty even when the oil cost is positive; this second check covers
        // that case.
        if (imageInfo.size() == 0) {
            showToast("暂未上传单据");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
        bundle.putString("type", "0");
        bundle.putString("page", "1");
        ActivityNavigator.start(context, ImagePreviewActivity.class, bundle);
    }

    public final boolean hasFreightAmount() {
        // Parses the oil cost. "120.5" gives true, while "0" or an empty value gives false. A
        // non-numeric value makes Double.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(orderDetail.getOilCost())) {
            return false;
        }
        if (Double.valueOf(orderDetail.getOilCost()) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 预付款
     */
    @OnClick(R.id.rl_pre_pay)
    public void onViewClickedPrePay() {
        Bundle bundle = new Bundle();
        // Passes both the id and the whole serialized detail to the prepay detail screen.
        bundle.putString("orderId", orderDetail.getOrderId());
        bundle.putSerializable("orderDetail", orderDetail);
        ActivityNavigator.start(context, BeforePrePayDetailActivity.class, bundle);
    }


    @OnClick(R.id.rl_photo_shipper)
    public void goDriverInfo() {
        Bundle bundle = new Bundle();
        // The captain screen gets both ids, the driver phone and roleNum, even when some are
        // empty.
        String driverId = orderDetail.getDriverId();
        String shipId = orderDetail.getShipId();
        bundle.putString("driverId", driverId);
        bundle.putString("shipId", shipId);
        bundle.putString("phone", orderDetail.getDriverPhone());
        bundle.putString("roleNum", orderDetail.getRoleNum());
        ActivityNavigator.start(context, CaptainDetailAct.class, bundle);
    }

    @OnClick(R.id.tv_carnumber)
    public void goShipInfo() {
        Bundle bundle = new Bundle();
        String driverId = orderDetail.getDriverId();
        String shipId = orderDetail.getShipId();
        // Unlike goDriverInfo, an empty id is left out of the bundle rather than passed as an
        // empty string.
        if (!TextUtils.isEmpty(shipId)) {
            bundle.putString("shipId", shipId);
        }
        if (!TextUtils.isEmpty(driverId)) {
            bundle.putString("driverId", driverId);
        }
        ActivityNavigator.start(context, ShipInfoAct.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshenSign(OrderSignEvent reloadDataEvent) {
        // A sign event rebuilds the screen through initToolbar, which reloads the detail.
        initToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a return for which onRate set the flag, then clears it so that later
        // resumes do not reload again.
        if (needRefresh) {
            loadOrderDetail();
        }
        needRefresh = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the 0x1f9 request code from the update row and RESULT_OK are needed; a cancelled
        // update returns without a reload.
        if (requestCode == 0x1f9 && resultCode == RESULT_OK) {
            loadOrderDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadEvent(ReloadDataEvent reloadDataEvent) {
        // The generic reload event follows the same path as freshenSign.
        initToolbar();
    }

    /**
     * Loads the payment records for a waybill code and binds them to the list. Success is judged
     * by isSuccess here, not by isSecretOk as in the other requests.
     */
    public void loadPayRecords(String waybillCode) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("waybillCode", waybillCode);
        OkHttpUtils.post().url(ApiUrls.orderTradeDetailUrl).
                params(CommonParams.addCommonParams(mapParams)).build()
                .execute(new UpdateCallback<CommonResponse<PayCashRecordData>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(CommonResponse<PayCashRecordData> response, int id) {
                        response.toString();
                        dismissLoading();
                        if (!response.isSuccess()) {
                            // A failed reply shows the server message and leaves the list and the
                            // empty state unchanged.
                            showToast(response.getMessage());
                        } else {
                            payCashRecord = response.getData();
                            refreshPayRecordList();
                            // An adapter is created and attached only when the current helper has
                            // none; after that, each response only replaces its data.
                            if (detailInfo.adapter == null) {
                                detailInfo.adapter = detailInfo.createRecordAdapter();
                                recyclerView.setAdapter(detailInfo.adapter);
                            }
                            detailInfo.adapter.setData(payCashRecord.getRecords());
                        }
                    }
                });
    }

    private void bindCallClick() {
        // Each tap on the call icon starts a new permission request, and a grant leads to
        // showCallDialog through PermissionCallback.
        RxView.clicks(findViewById(R.id.iv_call))
                .subscribe(click -> onCallClicked(click));
    }

    // 点击电话图标时先申请拨号权限，授权后弹出呼叫确认框
    private void onCallClicked(Unit click) throws Throwable {
        SystemIntentUtils.requestCallPermission(getContext(), new PermissionCallback(this));
    }

    /**
     * The number serves only as the dialog message; the positive button calls callPhone.
     */
    public void showCallDialog(String tel) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(tel);
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("呼叫",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callPhone();
                    }
                });
        builder.create().show();
    }

    public final void callPhone() {
        // ACTION_CALL dials at once and needs the call permission requested by onCallClicked. The
        // number is read from orderDetail again, not taken from the dialog text.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + orderDetail.getDriverPhone());
        intent.setData(data);
        startActivity(intent);
    }

}
