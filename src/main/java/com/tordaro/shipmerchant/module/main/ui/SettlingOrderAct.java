/*
 * Drives a screen that polls the server for the settlement state of a batch of waybill orders
 * until none is waiting. The order list and batch number come from the launching intent. loadData
 * resets states on the first page and starts the loop. refreshSettleStatus schedules
 * requestSettleCheck every 3 seconds for orders still in state "1". Each response is merged into
 * orderList, the counts are recomputed and the list is redrawn. Once no order is waiting, the
 * spinner stops and the screen switches to a completed or exception state. The back key, the
 * toolbar's left text and the status button all choose what to do from waitingCount and
 * exceptionCount.
 */
package com.tordaro.shipmerchant.module.main.ui;

import androidx.core.content.ContextCompat;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.StringUtils;
import com.tordaro.shipmerchant.module.goods.others.StringListDialog;
import com.tordaro.shipmerchant.module.main.entity.CheckSettleRecord;
import com.tordaro.shipmerchant.module.main.entity.CheckSettleRecordVO;
import com.tordaro.shipmerchant.module.main.entity.SettleOrder;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;
import api.AppKeys;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 结算中
 */
public class SettlingOrderAct extends BaseListActivity<SettleOrder> {

    @BindView(R.id.toolbar_loading)
    public ImageView toolBarLoading;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.tv_settling_status)
    public TextView statusView;
    @BindView(R.id.tv_total)
    public TextView tvTotalView;
    @BindView(R.id.tv_waiting_num)
    public TextView tvWaitingNumView;
    @BindView(R.id.tv_exception_num)
    public TextView tvExceptionNumView;
    @BindView(R.id.tv_settle_num)
    public TextView tvSettleNumView;
    @BindView(R.id.ll_exception_num)
    public LinearLayout llExceptionNum;

    /**
     * Sent with every settlement check alongside the order ids; stays null when the intent carries
     * no batchNo.
     */
    private String batchNo;
    private final int pageSize2 = 3;
    /**
     * Derived as twice pageSize2, so it holds 6.
     */
    private final int pageLimit = pageSize2 * 2;
    /**
     * Shared by the adapter and the polling loop; polling changes each order in place rather than
     * building a new list, so onDataLoaded(orderList) redraws the same objects.
     */
    private ArrayList<SettleOrder> orderList = new ArrayList<>();
    /**
     * Rebuilt by countOrderStatus on every poll; each entry is one line for the exception list
     * dialog.
     */
    private ArrayList<String> exceptionList = new ArrayList<>();
    /**
     * Starts as the size of the incoming list and is then recomputed from states "1", "2" and "3";
     * these three counts decide the back, left-text and status-button behaviour.
     */
    private Integer waitingCount = 0;
    private Integer settledCount = 0;
    private Integer exceptionCount = 0;

    @Override
    public CharSequence getTitleText() {
        return "结算中";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_settling_order;
    }

    @Override
    public void loadData() {
        // On the first page every order is forced back to waiting (state "1") with its payment
        // error cleared, so the next refresh asks the server about every order again.
        if (pageIndex == 1) {
            for (SettleOrder order : orderList) {
                order.setStateVO("1");
                order.setWaybillPayErrorMessage(null);
            }
        }

        refreshSettleStatus();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Shows the incoming orders before any server reply, with the spinner running, since the
        // first check is only sent after a 3-second delay.
        onDataLoaded(orderList);

        toolBarLoading.setVisibility(View.VISIBLE);
        startLoadingAnimation();

        // Both totals show waitingCount, which initAdditional sets to the list size, because
        // before any reply every order counts as waiting.
        tvTotalView.setText(String.valueOf(waitingCount));
        tvWaitingNumView.setText(String.valueOf(waitingCount));
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("orderList")) {
                // If the extras exist but lack this key, orderList stays the empty list created at
                // construction, so waitingCount becomes 0.
                orderList = (ArrayList<SettleOrder>) getIntent().getExtras().getSerializable("orderList");
            }
            if (getIntent().getExtras().containsKey("batchNo")) {
                batchNo = getIntent().getExtras().getString("batchNo");
            }
            waitingCount = orderList.size();
        }
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @OnClick(R.id.tv_settling_status)
    public void clickSettleStatus() {
        // While orders are still waiting, the button only shows a toast, unlike the back key,
        // which offers to leave.
        if (waitingCount > 0) {
            showToast("结算中，请耐心等待");
        } else if (exceptionCount > 0) {
            showSettleResultDialog();
        } else {
            ActivityNavigator.goBack(context);
        }

    }

    /**
     * 查询当前运单的结算状态
     */
    private void requestSettleCheck(String orderIds) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderIds", orderIds);
        params.put("batchNo", batchNo);

        // Each request gets a new millisecond tag; pageTag always holds the tag of the newest
        // request, so its response can be told apart from older ones.
        pageTag = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTag);

        OkHttpUtils.post().url(ApiUrls.waybillSettleRecordUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<CheckSettleRecord>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<CheckSettleRecord> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            try {
                                // A response whose request id sorts before the current pageTag is
                                // treated as stale and dropped. String comparison matches numeric
                                // order only while both are digit strings of the same length.
                                if (response.getClientReqId().compareTo(pageTag) < 0) return;
                                CheckSettleRecord record = response.getData();
                                if (null != record) {
                                    // Record state "1" means the check succeeded; any other state
                                    // shows the server's info text in a dialog whose only button
                                    // leaves the screen, so polling stops there.
                                    if (record.getState().equals("1")) {
                                        ArrayList<CheckSettleRecordVO> list = record.getWaybillSettleRecordVOs();
                                        applyCheckRecords(list);
                                        countOrderStatus();
                                        isRefreshing = true;
                                        onDataLoaded(orderList);

                                        // Polling goes on from here and after a failed request. An exception in this
                                        // block, such as a null record list, calls
                                        // onDataLoaded(null), and no further check is scheduled.
                                        refreshSettleStatus();
                                    } else {
                                        showMessageDialog(record.getInfo());
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in the block lands here, including a non-numeric
                                // order state hit in countOrderStatus; the list is then given
                                // null.
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request does not end polling: it schedules another check 3
                        // seconds later with the same waiting orders.
                        refreshSettleStatus();
                    }
                });
    }

    private void refreshSettleStatus() {
        // Only orders in state "1" with a non-empty orderId are polled. For example, waiting ids A
        // and B give "A,B," and the trailing comma is cut to "A,B".
        String recordIds = "";
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).getStateVO().equals("1") && !TextUtils.isEmpty(orderList.get(i).getOrderId()))
                recordIds += orderList.get(i).getOrderId() + ",";
        }
        if (!TextUtils.isEmpty(recordIds)) {
            final String finalRecordIds = recordIds.substring(0, recordIds.length() - 1);
            // The 3000 ms delay sets the polling interval; each reply or error schedules the next
            // check, so only one check is pending per cycle.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestSettleCheck(finalRecordIds);
                }
            }, 3000);
        } else {
            // With no waiting ids left, polling ends: the spinner stops, any pull-to-refresh is
            // finished, and the status reflects whether any order ended in state "3".
            stopLoadingAnimation();
            toolBarLoading.setVisibility(View.GONE);
            if (null != refreshLayout) refreshLayout.finishRefresh();

            if (exceptionCount > 0) {
                statusView.setText("结算异常");
                toolbarTitle.setText("结算异常");
                statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_orange));

                // The exception list dialog opens half a second after the status turns orange.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showExceptionListDialog();
                    }
                }, 500);
            } else {
                statusView.setText("结算完成");
                toolbarTitle.setText("结算完成");
                statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_btn_normal));
            }
        }
    }

    /**
     * 用后台返回的最新的状态覆盖本地的
     */
    private void applyCheckRecords(ArrayList<CheckSettleRecordVO> list) {
        // For each server record, finds the first local order whose orderId equals the record's
        // waybillId and copies its state and error message. Records with no matching order are
        // ignored, and orders without a record keep their old state.
        for (CheckSettleRecordVO item1 : list) {
            for (SettleOrder item2 : orderList) {
                if (item1.getWaybillId().equals(item2.getOrderId())) {
                    item2.setStateVO(item1.getState());
                    item2.setErrorMsg(item1.getErrorMsg());
                    break;
                }
            }
        }
    }

    private void countOrderStatus() {
        exceptionList.clear();
        // All counts and the exception lines are rebuilt from scratch on each poll, so repeated
        // calls never double count. States other than 1, 2 or 3 are counted nowhere.
        waitingCount = settledCount = exceptionCount = 0;
        for (SettleOrder item : orderList) {
            switch (Integer.valueOf(item.getStateVO())) {
                case 1:
                    waitingCount++;
                    break;
                case 2:
                    settledCount++;
                    break;
                case 3:
                    exceptionCount++;
                    // Each exception line is the waybill number label and number, then a comma,
                    // then the server's error message.
                    String order = "运单号：" + item.getOrderNo();
                    exceptionList.add(order + "," + item.getErrorMsg());
                    break;
            }
        }

        tvWaitingNumView.setText(String.valueOf(waitingCount));
        tvSettleNumView.setText(String.valueOf(settledCount));
        // The exception row is only ever made visible here; a later poll with zero exceptions
        // leaves it as it is.
        if (exceptionCount > 0) {
            tvExceptionNumView.setText(String.valueOf(exceptionCount));
            llExceptionNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: waiting orders open the leave dialog, exceptions open the
        // result summary, otherwise the screen closes at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (waitingCount > 0) {
                showLeaveDialog();
            } else if (exceptionCount > 0) {
                showSettleResultDialog();
            } else {
                ActivityNavigator.goBack(context);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<SettleOrder>(R.layout.item_settling_view) {
            @Override
            public void convert(final ViewHolder holder, final SettleOrder order, int pos) {
                TextView settleTitleView = holder.getView(R.id.tv_settle_title);
                // State "1" is labelled pending, "2" settled and "3" exception, each in its own
                // colour; the state string must parse as an integer.
                switch (Integer.valueOf(order.getStateVO())) {
                    case 1:
                        settleTitleView.setText("待结算");
                        settleTitleView.setTextColor(0xff787878);
                        break;
                    case 2:
                        settleTitleView.setText("已结算");
                        settleTitleView.setTextColor(0xff63b673);
                        break;
                    case 3:
                        settleTitleView.setText("结算异常");
                        settleTitleView.setTextColor(0xfff77931);
                        break;
                }
                holder.setText(R.id.tv_order_num, order.getOrderNo());
                // City names are shortened with a limit of 3 and addresses with a limit of 6
                // through StringUtils.truncate.
                holder.setText(R.id.tv_start_city, StringUtils.truncate(order.getStartCity(), 3));
                holder.setText(R.id.tv_start_address, StringUtils.truncate(order.getLoadAddress(), 6));
                holder.setText(R.id.tv_end_city, StringUtils.truncate(order.getEndCity(), 3));
                holder.setText(R.id.tv_end_address, StringUtils.truncate(order.getUnloadAddress(), 6));
                TextView shipView = holder.getView(R.id.tv_ship_name);
                shipView.setText(order.getShipName());

                // The default profile image is shown while the payee's photo loads and if loading
                // fails.
                RequestOptions options = RequestOptions
                        .errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);
                Glide.with(context).load(order.getDriverHeadUrl()).apply(options).into((CircleImageView) holder.getView(R.id.iv_payee));
                ((TextView) holder.getView(R.id.tv_payee_name)).setText(order.getDriverName());
                ((TextView) holder.getView(R.id.tv_bank_name)).setText(order.getBizBankName());
                ((TextView) holder.getView(R.id.tv_money)).setText(order.getToPayAmount() + "元");

                LinearLayoutCompat llWarning = holder.getView(R.id.ll_warning);
                // The warning row with the server's error message is shown only for exception
                // orders and hidden otherwise.
                if (order.getStateVO().equals("3")) {
                    llWarning.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_warning, order.getErrorMsg());
                } else {
                    llWarning.setVisibility(View.GONE);
                }

                // Tapping the order number and tapping the copy button do the same thing: put the
                // order number on the clipboard as plain text.
                holder.getView(R.id.tv_order_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("运单号", order.getOrderNo());
                        cm.setPrimaryClip(mClipData);
                        showToast("已复制运单号");
                    }
                });
                holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("运单号", order.getOrderNo());
                        cm.setPrimaryClip(mClipData);
                        showToast("已复制运单号");
                    }
                });
                holder.getView(R.id.tv_warning).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView v = (TextView) view;
                        // Tapping the warning toggles it between two lines and unlimited lines, so
                        // long error messages can be expanded and collapsed.
                        if (v.getMaxLines() == 2) v.setMaxLines(Integer.MAX_VALUE);
                        else
                            v.setMaxLines(2);
                    }
                });
            }
        };
    }

    /**
     * Has a single button, which closes the dialog and leaves the screen; it is used when a check
     * returns a record state other than "1".
     */
    private void showMessageDialog(String message) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityNavigator.goBack(context);
            }
        });
        CustomDialog payDialog = builder.create();
        payDialog.show();
    }

    private void showSettleResultDialog() {
        // Builds the summary from orderList.size(), settledCount and exceptionCount, for example 5
        // orders with 3 settled and 2 in exception.
        String msg = "结算异常：共结算" + orderList.size() + "笔，结算成功" + settledCount + "笔，结算异常" + exceptionCount + "笔，请确认!";
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        // The positive button is labelled cancel and only closes the dialog; the negative button
        // confirms and leaves the screen.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityNavigator.goBack(context);
            }
        });
        CustomDialog payDialog = builder.create();
        payDialog.show();
    }

    private void showLeaveDialog() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("温馨提示");
        // Warns that settlement of the remaining waiting orders goes on after leaving; the
        // negative button leaves, the positive one stays.
        builder.setMessage("离开此页面，系统仍继续对当前页面中剩余待结算运单进行结算操作，仍继续离开？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("离开", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityNavigator.goBack(context);
            }
        });
        CustomDialog payDialog = builder.create();
        payDialog.show();
    }

    private void showExceptionListDialog() {
        Bundle args = new Bundle();
        // The exception lines go to the dialog through its arguments Bundle, together with a title
        // and a red text colour.
        args.putStringArrayList("dataList", exceptionList);
        args.putString("titleText", "温馨提示");
        args.putString("textColor", "#FD0606");

        StringListDialog dialog = new StringListDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "dialogFragment");
    }

    private void startLoadingAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_loading);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the loading rotation at constant speed instead of easing in
        // and out.
        anim.setInterpolator(lin);
        toolBarLoading.startAnimation(anim);
    }

    private void stopLoadingAnimation() {
        toolBarLoading.clearAnimation();
    }

    @Override
    public void clickLeftTextView(View v) {
        // Uses the same three-way choice as the back key, so the toolbar's left text and the
        // hardware back button behave alike.
        if (waitingCount > 0) {
            showLeaveDialog();
        } else if (exceptionCount > 0) {
            showSettleResultDialog();
        } else {
            ActivityNavigator.goBack(context);
        }
    }
}
