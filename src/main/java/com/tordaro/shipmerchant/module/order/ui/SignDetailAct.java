/*
 * Shows a summary of one order and submits a load or unload sign-in with a chosen time.
 * initAdditional reads the order and the sign label from the intent, and initToolbar fills the
 * summary views, builds the time picker and sets the sign time to now. Tapping the time opens the
 * picker, which writes the chosen value back into tvSignTime. The sign button asks for
 * confirmation, then the sign label decides which endpoint submitSign posts to. On a state "1"
 * reply it posts an OrderSignEvent on the EventBus and closes.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.order.entity.OrderSignEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SignDetailAct extends BaseActivity {

    @BindView(R.id.tv_goods_id)
    public TextView tvGoodsId;
    @BindView(R.id.tv_goods)
    public TextView tvGoods;
    @BindView(R.id.iv_dangerous)
    public ImageView ivDangerous;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.tv_driver)
    public TextView tvDriver;
    @BindView(R.id.tv_ship_name)
    public TextView tvShipName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.rl_dispatch)
    public RelativeLayout rlDispatch;
    @BindView(R.id.rl_dispatch_line)
    public View rlDispatchLine;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_sign_name)
    public TextView tvSignName;
    @BindView(R.id.tv_sign_time)
    public TextView tvSignTime;
    @BindView(R.id.btn_sign)
    public Button btnSign;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    /**
     * Remains null when the extras lack "order"; initToolbar dereferences it with no check.
     */
    public OrderDetail orderDetail;
    /**
     * Used both as the label in tvSignName and, in confirm, to choose the endpoint; only the exact
     * load or unload sign labels lead to a request.
     */
    public String signName;
    /**
     * Built in initToolbar; selectTime assumes initToolbar has already run.
     */
    public TimePickerView timePicker;

    private void initTimePicker() {
        // 时间选择器
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern as the initial time set in initToolbar, so the submitted
                // string has one format whether or not the picker was used.
                String format = "yyyy-MM-dd HH:mm";
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                String dateNow = formatter.format(date);
                String dateDefault = formatter.format(new Date());
                // v is the view passed to timePicker.show, which selectTime sets to tvSignTime.
                TextView tv = (TextView) v;
                tv.setText(formatter.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isDialog(true)
                .build();
        // Moves the dialog content to the bottom at full width and gives it a slide animation;
        // each step is skipped when the dialog or its window is null.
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
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Returning here leaves orderDetail and signName null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        if (getIntent().getExtras().containsKey("order")) {
            orderDetail = (OrderDetail) getIntent().getExtras().getSerializable("order");
            // signName is read only when the order extra is present.
            signName = getIntent().getStringExtra("signName");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        tvGoodsId.setText(orderDetail.getCode());
        String orderType = orderDetail.getOrderState();
        tvStart.setText(orderDetail.getStartCity());
        tvEnd.setText(orderDetail.getEndCity());
        // Order state "1" shows only the source type; otherwise amount and unit are appended, e.g.
        // source "coal", amount "500", unit "t" gives "coal/500t".
        if ("1".equals(orderType)) {
            tvGoods.setText(orderDetail.getSourceType());
        } else {
            tvGoods.setText(orderDetail.getSourceType() + "/" + orderDetail.getAmount() + orderDetail.getUnitName());
        }
        tvDriver.setText(orderDetail.getDriverName());
        tvShipName.setText(orderDetail.getShipName());
        // Double.valueOf throws on a null or non-numeric price. The payType block below sets
        // tvPrice in all four of its branches, so the text finally shown comes from there.
        if (Double.valueOf(orderDetail.getPrice()) > 0) {
            tvPrice.setText(AmountFormatter.formatAmount(orderDetail.getPrice()));
        }
        // payType "1" labels the price in points, anything else in yuan; freightType "2" shows the
        // total freight per ship, otherwise the unit price per unit, e.g. payType "2", freightType
        // "1", price "30", unit "t" gives "30元/t".
        if ("1".equals(orderDetail.getPayType())) {
            if ("2".equals(orderDetail.getFreightType())) {
                tvPrice.setText(orderDetail.getFreight() + "积分/船");
            } else {
                tvPrice.setText(orderDetail.getPrice() + "积分/" + orderDetail.getUnitName());
            }
        } else {
            if ("2".equals(orderDetail.getFreightType())) {
                tvPrice.setText(orderDetail.getFreight() + "元/船");
            } else {
                tvPrice.setText(orderDetail.getPrice() + "元/" + orderDetail.getUnitName());
            }
        }

        // The total is shown as pending only when isTon is "1" and the order state is "1"; every
        // other case shows the formatted freight with a points suffix or the R.string.yuan prefix.
        if ("1".equals(orderDetail.getIsTon())) {
            if ("1".equals(orderType)) {
                tvMoney.setText("待定");
            } else {
                if ("1".equals(orderDetail.getPayType())) {
                    tvMoney.setText(AmountFormatter.formatAmount(orderDetail.getFreight()) + "积分");
                } else {
                    tvMoney.setText(getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(orderDetail.getFreight()));
                }
            }
        } else {
            if ("1".equals(orderDetail.getPayType())) {
                tvMoney.setText(AmountFormatter.formatAmount(orderDetail.getFreight()) + "积分");
            } else {
                tvMoney.setText(getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(orderDetail.getFreight()));
            }
        }
        tvSignName.setText(signName);
        // The picker is built here, after the view fields are in place, because its callback
        // writes into a TextView.
        initTimePicker();
        // Prefilling with the current time means the user can sign without opening the picker.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(date);
        tvSignTime.setText(dateString);
    }

    @OnClick(R.id.tv_sign_time)
    public void selectTime() {
        timePicker.show(tvSignTime);
    }

    @OnClick(R.id.btn_sign)
    public void confirm() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("温馨提示" + "\n" + "您是否确定签到？");
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Any other signName just closes the dialog without sending a request.
                if ("装货签到".equals(signName)) {
                    submitSign(true);
                } else if ("卸货签到".equals(signName)) {
                    submitSign(false);
                }
            }
        });
        builder.create().show();
    }

    // 提交装货(isLoad 为 true)或卸货签到
    public void submitSign(final boolean isLoad) {
        Map<String, String> params = new HashMap<>();
        String signTime = tvSignTime.getText().toString();
        // The date goes under loadDate or unloadDate to match the endpoint picked by isLoad, and
        // is the text currently in tvSignTime.
        params.put("orderId", orderDetail.getOrderId());
        String url;
        if (isLoad) {
            params.put("loadDate", signTime);
            url = ApiUrls.LOAD_SIGN_URL;
        } else {
            params.put("unloadDate", signTime);
            url = ApiUrls.UNLOAD_SIGN_URL;
        }
        OkHttpUtils.post().url(url).params(params).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the screen stays open so the user can
                // retry.
                SignDetailAct.this.showToast("签到失败，请检查网络后重试");
            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // A response that is not a success shows nothing. State "1" toasts the server's
                // info, notifies subscribers through OrderSignEvent and closes the screen. Any
                // other state toasts the info and stays open.
                if (response.isSuccess()) {
                    Commonbase challengeData = response.getData();
                    if (challengeData != null
                            && "1".equalsIgnoreCase(challengeData.getState())) {
                        SignDetailAct.this.showToast(challengeData.getInfo());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new OrderSignEvent());
                        finish();
                    } else if (challengeData != null) {
                        SignDetailAct.this.showToast(challengeData.getInfo());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires tvSignTime to selectTime and
        // btnSign to confirm.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_detail;
    }

    @Override
    public CharSequence getTitleText() {
        return "企业签到";
    }
}
