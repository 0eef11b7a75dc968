/*
 * Shows a paged list of trade records from the trade list endpoint, filtered by the type field and
 * optionally by a waybill code typed into the search box. loadRecords builds the request from the
 * base list's page and pageSize, stamps it with a time-based id kept in pageTitle, and passes the
 * response's records to the base list through onDataLoaded. A search from the button or the Enter
 * key sets page to 1 before loading, while login, reload and info-update events and every return
 * to visibility after the first reload the first page. Each row's icon and amount colour follow
 * type, and the amount text joins a sign, a formatted value and a unit.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.order.entity.Record;
import com.tordaro.shipmerchant.module.order.entity.RecordData;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;
import api.AppKeys;

import app.ui.list.BaseListFragment;

import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeRecodeListFragment extends BaseListFragment {
    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * type is sent with every request and also picks the row icon and colour; no code here assigns
     * it, so it stays empty unless another class sets it.
     */
    public String type = "";

    /**
     * hostActivity is static, so all instances share it; newInstance sets it and onDetach clears
     * it.
     */
    public static Activity hostActivity;
    /**
     * firstLoad lets onSupportVisible skip the refresh on the first time the fragment becomes
     * visible.
     */
    public boolean firstLoad = true;
    public boolean loading = false;

    public static TradeRecodeListFragment newInstance(Activity activity) {
        TradeRecodeListFragment fragment = new TradeRecodeListFragment();
        // Because the field is static, the latest newInstance call replaces the activity for every
        // instance.
        hostActivity = activity;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Comparing with getActivity keeps a detaching fragment from clearing a host stored by a
        // different instance.
        if (hostActivity == getActivity()) {
            hostActivity = null;
        }
        super.onDetach();
    }

    @Override
    public void loadData() {
        // Plain loads send no waybill filter; only searches pass a key.
        loadRecords("");
    }

    private void loadRecords(final String key) {
        if (!loading) {
            loading = true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("tradeType", "0");
        // A null or empty key leaves out waybillCode, so the request is unfiltered.
        if (!TextUtils.isEmpty(key))
            params.put("waybillCode", key);

        // the request time is kept so that responses to older requests are ignored
        String clientReqId = String.valueOf(System.currentTimeMillis());
        pageTitle = clientReqId;
        params.put(AppKeys.clientReqIdKey, clientReqId);
        OkHttpUtils.post()
                .url(ApiUrls.tradeListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<RecordData>>(this, getActivity()) {
                    @Override
                    public void onResponse(CommonResponse<RecordData> response, int id) {
                        response.toString();
                        // Records are applied only when isSecretOk returns false; otherwise the
                        // response changes nothing.
                        if (!response.isSecretOk())
                            try {
                                // The ids are compared as strings, which orders equal-length
                                // millisecond stamps like numbers, e.g. a reply carrying "1000"
                                // while pageTitle is "1005" returns early.
                                if (response.getClientReqId().compareTo(pageTitle) < 0) {
                                    return;
                                }
                                RecordData data = response.getData();
                                // A null data body passes nothing to the list, so the current rows
                                // stay.
                                if (data != null) {
                                    applyRecords(data.getRecords());
                                }
                            } catch (Exception e) {
                                // Any exception while reading the response, such as a null request
                                // id in compareTo, hands null to onDataLoaded.
                                applyEmptyRecords(null);
                            }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only calls onLoadFinished; no records reach the list.
                        showLoadError();
                    }
                });
    }

    private void searchRecords(String key) {
        loadRecords(key);
    }

    private void showLoadError() {
        onLoadFinished();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login event calls onLoadFailed first and then reloads the first page.
        onLoadFailed();
        refreshFirstPage();
    }

    /**
     * This overload shares the name but takes another event type; EventBus dispatches by parameter
     * type, so each handler gets only its own event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ReloadDataEvent event) {
        refreshFirstPage();
    }


    /**
     * Sets the base list's firstPage flag and returns the same value; the Enter handler ignores
     * the result.
     */
    private boolean setSearching(boolean search) {
        firstPage = search;
        return search;
    }

    private void applyRecords(Collection records) {
        onDataLoaded(records);
    }

    /**
     * The argument is passed straight through, so null reaches onDataLoaded as null.
     */
    private void applyEmptyRecords(Collection records) {
        onDataLoaded(records);
    }

    @OnClick(R.id.btn_search)
    public void onSearch() {
        String inputKey = mEtSeek.getText().toString().trim();
        // A search always restarts from the first page flag, and page is reset to 1 for every
        // search.
        firstPage = true;
        page = 1;
        if (inputKey.isEmpty()) {
            page = 1;

        }
        // The text is read and trimmed again here; an empty string loads the unfiltered list.
        searchRecords(mEtSeek.getText().toString().trim());
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also triggers afterTextChanged, which hides the icon too.
                mEtSeek.setText("");
                ivClose.setVisibility(View.GONE);
            }
        });
        mEtSeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows whenever the box holds any text, spaces included, since this
                // check does not trim.
                if (!s.toString().isEmpty()) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        mEtSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter searches, so the matching key-up does not load a
                // second time.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    setSearching(true);
                    page = 1;
                    if (mEtSeek.getText().toString().trim().isEmpty()) {
                        page = 1;
                    }
                    searchRecords(mEtSeek.getText().toString().trim());
                }

                // Returning false leaves the key to the EditText's own handling as well.
                return false;
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The first call only clears firstLoad; each later return to visibility reloads page one.
        if (!firstLoad)
            refreshFirstPage();
        firstLoad = false;
    }


    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<Record>(R.layout.item_trade) {
            @Override
            public void convert(ViewHolder viewHolder, Record data, int position) {
                LinearLayout view = viewHolder.getView(R.id.ll_order);
                // Both branches set visibility, so a reused row never keeps the previous record's
                // waybill line.
                if (TextUtils.isEmpty(data.getWayBillCode())) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_order_num, data.getWayBillCode());
                }
                viewHolder.setText(R.id.tv_no, "交易单号：" + data.getTransNo());
                viewHolder.setText(R.id.tv_time, data.getTime());
                // sign comes from getTradingFlowPN and becomes the prefix of the amount text.
                String sign = data.getTradingFlowPN();
                ImageView imgv = viewHolder.getView(R.id.iv_logo);
                // Types "3", "4" and "5" share one icon with the primary colour for the amount;
                // "2" and all other types use the orange colour with their own icons.
                if ("3".equals(type)
                        || "4".equals(type) || "5".equals(type)) {
                    // Only this branch sets the icon visible; the other branches leave its
                    // visibility unchanged.
                    imgv.setVisibility(View.VISIBLE);
                    viewHolder.setImageResource(R.id.iv_logo, R.mipmap.extract_ic);
                    TextView tvMoney = viewHolder.getView(R.id.tv_money);
                    tvMoney.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                } else {
                    if ("2".equals(type)) {
                        viewHolder.setImageResource(R.id.iv_logo, R.mipmap.recharge_ic);
                        TextView tvMoney = viewHolder.getView(R.id.tv_money);
                        tvMoney.setTextColor(getActivity().getResources().getColor(R.color.color_FF8400));

                    } else {
                        viewHolder.setImageResource(R.id.iv_logo, R.mipmap.freight_revenue_ic);
                        TextView tvMoney = viewHolder.getView(R.id.tv_money);
                        tvMoney.setTextColor(getActivity().getResources().getColor(R.color.color_FF8400));
                    }
                }
                // The name is set first and then, when a bank name exists, read back from the view
                // and extended, e.g. pcType "A" with bank name "B" shows "A(B)".
                viewHolder.setText(R.id.tv_name, data.getPcType());
                if (data.getBizBankName() != null && !data.getBizBankName().isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("(")
                            .append(data.getBizBankName())
                            .append(")");
                    viewHolder.setText(R.id.tv_name, ((TextView) viewHolder.getView(R.id.tv_name)).getText().toString() + stringBuffer.toString());
                }
                viewHolder.setText(R.id.tv_state, data.getTransStateString());
                // Shown as the sign prefix, then the formatted amount, then the unit, e.g. sign "+"
                // and unit "元" give "+" + amount + "元".
                viewHolder.setText(R.id.tv_money, sign + AmountFormatter.formatSigned(data.getMoney()) + data.getUnit());
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * An info update reloads page one, the same as a reload event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfoEvent(UpdateInfoEvent event) {
        refreshFirstPage();
    }
}
