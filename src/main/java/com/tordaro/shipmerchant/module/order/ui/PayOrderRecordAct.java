/*
 * Shows the payment records of one waybill. The order passed in the intent drives a summary header
 * through OrderDisplayHelper, and one POST request fetches the records that the base list activity
 * displays through the adapter below. fillSummary and loadData both depend on initAdditional
 * having read the order; without an "order" extra both return early and the screen stays empty.
 * Refresh and load-more are switched off, so the fetch started in initViews is the only one, and a
 * response whose request id sorts before the current pageTag is ignored.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.order.entity.PayCashRecord;
import com.tordaro.shipmerchant.module.order.entity.PayCashRecordData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;
import api.AppKeys;

import order.display.OrderDisplayHelper;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;

public class PayOrderRecordAct extends BaseListActivity<PayCashRecord> {
    @BindView(R.id.tv_trueTotalFreightAndDispath)
    TextView tvTrueTotalFreightAndDispath;
    @BindView(R.id.tv_preparePayTaxTotal)
    TextView tvPreparePayTaxTotal;
    @BindView(R.id.tv_merFinalPayment)
    TextView tvMerFinalPayment;
    @BindView(R.id.tv_platformFreightPre)
    TextView tvPlatformFreightPre;
    @BindView(R.id.tv_will_pay_title)
    TextView tvWillPayTitle;

    /**
     * Payload of the last successful response; only its records list is passed on to the base
     * list.
     */
    public PayCashRecordData recordData;
    public OrderDetail orderDetail;
    /**
     * Formats the order's amounts and pending state for the header. It stays null when no order
     * was passed, and that null makes fillSummary skip.
     */
    public OrderDisplayHelper payInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_order_record;
    }

    @Override
    public CharSequence getTitleText() {
        return "运单支付记录";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Both the intent and its extras may be missing; the order is read only when the "order"
        // key is present, and it must be a serialized OrderDetail or the cast throws.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("order")) {
                orderDetail = (OrderDetail) getIntent().getExtras().getSerializable("order");
                payInfo = new OrderDisplayHelper(this, orderDetail);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        listView.setBackgroundColor(getResources().getColor(R.color.white));
        // With both pull-to-refresh and load-more disabled, the list holds exactly what the single
        // loadData call returns, with no paging.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setEnableLoadMore(false);

        fillSummary();
        // 加载数据
        loadData();
    }

    /**
     * Fills the four header amounts from the helper's preformatted text and shows the pending
     * title only while the helper reports the order as pending.
     */
    private void fillSummary() {
        if (payInfo == null) {
            return;
        }
        tvTrueTotalFreightAndDispath.setText(payInfo.getCashAmountText());
        tvPreparePayTaxTotal.setText(payInfo.getPrepayText());
        tvPlatformFreightPre.setText(payInfo.getDepositText());
        tvMerFinalPayment.setText(payInfo.getPriceText());
        if (payInfo.isPending()) {
            tvWillPayTitle.setVisibility(View.VISIBLE);
        } else {
            tvWillPayTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public ItemAdapter<PayCashRecord> createAdapter() {
        return new ItemAdapter<PayCashRecord>(R.layout.item_order_pay_record) {
            @Override
            public void convert(ViewHolder holder, PayCashRecord record, int position) {
                holder.setText(R.id.tv_pcType, record.getPcType());
                TextView tvExpenseFlow = holder.getView(R.id.tv_expenseFlow);
                tvExpenseFlow.setText(record.getExpenseFlow() + "元");
                // Both branches set the colour because list rows are reused. A row that showed a
                // trade-flow code of "1" in orange would otherwise keep orange when rebound to a
                // record with another code.
                if (record.getTradeFlowCode().equals("1")) {
                    tvExpenseFlow.setTextColor(getResources().getColor(R.color.color_FF8400));
                } else {
                    tvExpenseFlow.setTextColor(getResources().getColor(R.color.color_333333));
                }
                holder.setText(R.id.tv_transNo, record.getTransNo());
                holder.setText(R.id.tv_bizBankName, record.getBizBankName());
                TextView tvTransState = holder.getView(R.id.tv_transState);
                tvTransState.setText(record.getTransStateString());
                holder.setText(R.id.tv_time, record.getTime());
                LinearLayout llShowBill = holder.getView(R.id.ll_show_bill);
                // The visibility is set in both branches for the same reuse reason. The click
                // listener is replaced on every bind where a receipt exists, so a reused row opens
                // the current record's receipt, not an earlier one.
                if (TextUtils.isEmpty(record.getReceiptFileName())) {
                    llShowBill.setVisibility(View.GONE);
                } else {
                    llShowBill.setVisibility(View.VISIBLE);
                    llShowBill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.open(PayOrderRecordAct.this, record.getReceiptFileName());
                        }
                    });

                }
                // The state colour defaults to grey 999999, and only states "0" and "2" switch it
                // to orange.
                int bgres = R.color.color_999999;
                if (record.getTransState().equals("0")) {
                    bgres = R.color.color_FF8400;
                } else if (record.getTransState().equals("2")) {
                    bgres = R.color.color_FF8400;
                }
                tvTransState.setTextColor(getResources().getColor(bgres));
            }
        };
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void loadData() {
        if (orderDetail == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("waybillCode", orderDetail.getCode());
        // The current time becomes the request id and is sent with the request. For example, with
        // pageTag "250", a late response echoing "100" gives a negative compareTo and is dropped.
        // Because the comparison is between strings, it matches numeric order only while both ids
        // have the same number of digits.
        pageTag = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post().url(ApiUrls.orderTradeDetailUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<PayCashRecordData>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<PayCashRecordData> response, int id) {
                        response.toString();
                        // Loading is finished before the staleness check, so the indicator stops
                        // even when this response is then discarded.
                        finishLoading();
                        // drop responses older than the latest request
                        if (response.getClientReqId().compareTo(pageTag) < 0) {
                            return;
                        }
                        // On failure the server's message is shown and the list is left as it was;
                        // recordData is only replaced on success.
                        if (response.isSuccess()) {
                            recordData = response.getData();
                            onDataLoaded(recordData.getRecords());
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finishLoading();
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding runs after super.onCreate and fills the five @BindView fields through
        // PayOrderRecordAct_ViewBinding. The Unbinder it returns is not kept.
        ButterKnife.bind(this);
    }
}
