/*
 * Shows a paged, searchable list of trade records with five filter buttons. Changing the filter,
 * pressing enter in the search box and tapping the search button all follow the same steps: reset
 * pageIndex to 1, mark the list as refreshing, swap in a fresh adapter, then call requestRecords
 * with the trimmed search text. requestRecords posts the filter, page and waybill code along with
 * a timestamp tag stored in pageTag. Its callback drops any response whose echoed tag sorts below
 * the latest pageTag. createAdapter binds each Record to a row with copy and receipt actions.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.ui.Retryable;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.order.entity.Record;
import com.tordaro.shipmerchant.module.order.entity.RecordData;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 交易记录
 */
public class TradeRecordAct2 extends BaseListActivity<Record> {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_charge)
    TextView btnCharge;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_withdraw)
    TextView btnWithdraw;

    /**
     * Filter codes sent as the "type" form field. typeAll (0) makes requestRecords leave the field
     * out, so the server gets no type filter.
     */
    public final int typeAll = 0;
    public final int typePay = 10;
    public final int typeCancel = 9;
    public final int typeCharge = 8;
    public final int typeWithdraw = 7;

    public int filterType = typeAll; // 类型 0 全部  8  充值  9  取消  10  支付  7体现
    /**
     * Set to true by the first requestRecords call and never cleared in this class.
     */
    public boolean hasRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_record;
    }


    @Override
    public CharSequence getTitleText() {
        return "交易记录";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        bindListeners();
        // The all button starts styled as selected and the withdraw button is reset to unselected.
        // Passing typeWithdraw as the old value is what makes the call do any work, since equal
        // values return early.
        updateFilterButtons(typeWithdraw, typeAll);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // When a refresh is in progress, the old rows are dropped by swapping in a new adapter
        // before page pageIndex is requested.
        if (isRefreshing) {
            refreshAdapter();
        }
        requestRecords(mEtSeek.getText().toString().trim());
    }

    public final void bindListeners() {
        // Clear button
        ivClose.setOnClickListener(v -> {
            mEtSeek.setText("");
            ivClose.setVisibility(View.GONE);
        });

        // Search input
        mEtSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text, and spaces count as
                // text here.
                if (!s.toString().isEmpty()) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });

        // Search on enter key
        mEtSeek.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent key) {
                // Only the key-down half of an enter press triggers search, so one press sends one
                // request. Returning false lets the event continue to other handlers.
                if (keyCode ==  KeyEvent. KEYCODE_ENTER && key.getAction() ==  KeyEvent.ACTION_DOWN) {
                    search();
                }
                return false ;
            }
        });
    }

    @OnClick(R.id.btn_all)
    public void onbtn_allViewClicked() {
        switchFilter(() -> filterType = typeAll);
    }


    @OnClick(R.id.btn_cancel)
    public void onbtn_cancelViewClicked() {
        switchFilter(() -> filterType = typeCancel);
    }


    @OnClick(R.id.btn_charge)
    public void onbtn_chargeViewClicked() {
        switchFilter(() -> filterType = typeCharge);
    }


    @OnClick(R.id.btn_pay)
    public void onbtn_payViewClicked() {
        switchFilter(() -> filterType = typePay);
    }


    @OnClick(R.id.btn_withdraw)
    public void onbtn_withdrawViewClicked() {
        switchFilter(() -> filterType = typeWithdraw);
    }


    @OnClick(R.id.btn_search)
    public void search() {
        isRefreshing = true;
        refreshAdapter();
        pageIndex = 1;
        requestRecords(mEtSeek.getText().toString().trim());
    }

    public final void setSelectedStyle(TextView button) {
        button.setBackground(getResources().getDrawable(R.drawable.blue_btn_normal));
        button.setTextColor(getResources().getColor(R.color.white));
    }

    public final void setUnselectedStyle(TextView button) {
        button.setBackground(getResources().getDrawable(R.drawable.btn_white3));
        button.setTextColor(getResources().getColor(R.color.color_666666));
    }

    public final void switchFilter(Retryable retryable) {
        // The old value is captured before onRetry assigns the new filter, so updateFilterButtons
        // can restyle the previously selected button. Example: going from typeAll to typePay
        // unselects btnAll and selects btnPay. Tapping the active filter again skips the restyling
        // but still reloads page 1.
        int old = filterType;
        retryable.onRetry();

        updateFilterButtons(old, filterType);
        refreshAdapter();
        isRefreshing = true;
        pageIndex = 1;
        requestRecords(mEtSeek.getText().toString().trim());
    }

    /**
     * Detaching the old adapter and creating a new one discards all loaded rows, so the next
     * onDataLoaded starts from an empty list.
     */
    public final void refreshAdapter() {
        listView.setAdapter(null);
        adapter = createAdapter();
        listView.setAdapter(adapter);
    }


    public final void updateFilterButtons(int old, int now) {
        if (old == now) {
            return;
        }

        // Any code not matched by a case, typeAll included, maps to btnAll in both switches.
        switch (old) {
            default: {
                setUnselectedStyle(btnAll);
                break;
            }
            case typePay: {
                setUnselectedStyle(btnPay);
                break;
            }
            case typeCancel: {
                setUnselectedStyle(btnCancel);
                break;
            }
            case typeCharge: {
                setUnselectedStyle(btnCharge);
                break;
            }
            case typeWithdraw: {
                setUnselectedStyle(btnWithdraw);
                break;
            }
        }

        switch (now) {
            default: {
                setSelectedStyle(btnAll);
                break;
            }
            case typePay: {
                setSelectedStyle(btnPay);
                break;
            }
            case typeCancel: {
                setSelectedStyle(btnCancel);
                break;
            }
            case typeCharge: {
                setSelectedStyle(btnCharge);
                break;
            }

            case typeWithdraw: {
                setSelectedStyle(btnWithdraw);
                break;
            }
        }
    }


    private void requestRecords(String s) {
        if (!hasRequested) {
            hasRequested = true;
        }
        String url = ApiUrls.tradeListUrl;
        Map<String, String> params = new HashMap<>();

        // Example: filter typeCharge, page 2 and search "A1" send type=8, pageNo=2, pageSize,
        // waybillCode=A1 and the request id. typeAll with an empty search sends only the paging
        // fields and the id, plus whatever addCommonParams adds.
        if (filterType != 0) {
            params.put("type", String.valueOf(filterType));
        }
        params.put("pageNo", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(s)) {
            params.put("waybillCode", s);
        }
        // Each request overwrites pageTag, so it holds the newest request's tag. For millisecond
        // strings of equal length, the string comparison in onResponse matches numeric order.
        pageTag = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTag);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        Map<String, String> paramsMap = CommonParams.addCommonParams(params);
        postFormBuilder.params(paramsMap).build().execute(new UpdateCallback<CommonResponse<RecordData>>(this, context) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only passes its id to checkEmptyState; pageIndex and the
                // adapter are left as they were.
                checkEmptyState(id);
            }

            @Override
            public void onResponse(CommonResponse<RecordData> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    try {
                        // Ignore responses to requests older than the latest one
                        if (response.getClientReqId().compareTo(pageTag) < 0) {
                            return;
                        }
                        RecordData data = response.getData();
                        // A response with no data object leaves the list untouched, because
                        // onDataLoaded is not called.
                        if (data != null) {
                            onDataLoaded(data.getRecords());
                        }
                    } catch (Exception e) {
                        // Any exception while reading the response, such as a missing request id
                        // making compareTo fail, is reported to onDataLoaded as null instead of
                        // escaping the callback.
                        onDataLoaded(null);
                    }
                }
            }
        });
    }


    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public ItemAdapter<Record> createAdapter() {
        return new ItemAdapter<Record>(R.layout.item_transaction_record) {
            @Override
            public void convert(ViewHolder holder, final Record record, int position) {
                holder.setText(R.id.tv_pcType, record.getPcType());

                TextView tvMoney = holder.getView(R.id.tv_expenseFlow);

                tvMoney.setText(record.getExpenseFlow() + "元");
                // Rows whose trade flow code is exactly "1" get color_FF8400 amount text. Every
                // other code gets color_333333.
                if (record.getTradeFlowCode().equals("1")) {
                    tvMoney.setTextColor(getResources().getColor(R.color.color_FF8400));
                } else {
                    tvMoney.setTextColor(getResources().getColor(R.color.color_333333));
                }

                holder.setText(R.id.tv_order_num, record.getWayBillCode());
                holder.setText(R.id.tv_transNo, record.getTransNo());
                holder.setText(R.id.tv_bizBankName, record.getBizBankName());
                TextView tv_transState = holder.getView(R.id.tv_transState);
                tv_transState.setText(record.getTransStateString());
                holder.setText(R.id.tv_time, record.getTime());
                LinearLayout ll_show_bill = holder.getView(R.id.ll_show_bill);
                if (TextUtils.isEmpty(record.getReceiptFileName())) {
                    ll_show_bill.setVisibility(View.GONE);
                } else {
                    ll_show_bill.setVisibility(View.VISIBLE);
                    // The receipt row is shown and wired only when the record has a non-empty
                    // receipt file name. That name is passed to ActivityNavigator.openBill.
                    ll_show_bill.setOnClickListener(v -> ActivityNavigator.openBill(TradeRecordAct2.this, record.getReceiptFileName()));
                }
                TextView textCopy = holder.getView(R.id.tv_copy);
                if (TextUtils.isEmpty(record.getWayBillCode())) {
                    textCopy.setVisibility(View.GONE);
                } else {
                    textCopy.setVisibility(View.VISIBLE);
                }
                // The listener is attached even when the copy text is gone. The clipboard entry is
                // labelled 运单号 and holds the row's waybill code.
                textCopy.setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("运单号", record.getWayBillCode()));
                    showToast("已复制运单号");
                });

                int id;

                // Trans states "0" and "2" share the color_FF8400 highlight, and every other state
                // falls back to color_999999.
                if (record.getTransState().equals("0")) {
                    id = R.color.color_FF8400;
                } else if (record.getTransState().equals("2")) {
                    id = R.color.color_FF8400;
                } else {
                    id = R.color.color_999999;
                }
                tv_transState.setTextColor(getResources().getColor(id));
            }
        };
    }

}
