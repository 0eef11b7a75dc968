/*
 * Shows a paged, searchable list of orders with their oil cost, fetched by posting the page
 * number, page size, an optional keyword and a request tag. Typing updates the keyword. Clearing
 * the text or pressing Enter calls refresh2, and loadData hands its results to onDataLoaded from
 * the base list screen. Tapping a row opens AddOilAct for that order with request code 100, and a
 * RESULT_OK return for that code refreshes the list. Each response carries back the tag sent with
 * its request, so replies to older requests are dropped.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.OilEvent;
import com.tordaro.shipmerchant.module.main.entity.OilEventList;
import com.tordaro.shipmerchant.module.order.ui.AddOilAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;
import api.AppKeys;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class HandleFeeEventAct extends BaseListActivity<OilEvent> {

    /**
     * Filled and cleared by HandleFeeEventAct_ViewBinding.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Current search text, updated on every edit and sent as keyWord only when non-empty. The
     * empty default means the first load is unfiltered.
     */
    public String keyword = "";

    @Override
    public ItemAdapter<OilEvent> createAdapter() {
        return new ItemAdapter<OilEvent>(R.layout.item_oil_fee) {
            @Override
            public void convert(ViewHolder holder, OilEvent item, int pos) {
                holder.setText(R.id.tv_order_num, item.getOrderCode());
                holder.setText(R.id.tv_ship_name, item.getShipName());
                holder.setText(R.id.tv_ship_owner, item.getDriverName());
                // The cost is shown as its string form followed by the yuan sign, so a cost of 120
                // shows as 120元.
                holder.setText(R.id.tv_fee, item.getOilCost() + "元");
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_oil_fee_list;
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public CharSequence getTitleText() {
        return "预付增值费";
    }

    @Override
    public void initViews() {
        super.initViews();

        // Clearing the text fires afterTextChanged with an empty string, which resets keyword,
        // hides the icon and refreshes the list.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates keyword, but a non-empty value only shows the clear icon. The
                // list reloads for that value only when Enter is pressed.
                keyword = s.toString();
                if (keyword.isEmpty()) {
                    ivClose.setVisibility(View.GONE);

                    refresh2();
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
        // Enter key starts a search; an empty query restarts from the first page
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Checking for ACTION_DOWN stops one press from refreshing twice, since Enter also
                // sends an ACTION_UP event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    isRefreshing = true;
                    String str = etSearch.getText().toString();
                    if (str.trim().isEmpty()) {
                        pageIndex = 1;
                    }
                    refresh2();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // pageNo and pageSize come from the base list screen's paging state.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageIndex));

        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyWord", keyword);
        }
        // The tag is the current time in milliseconds, as a string, and each load overwrites it.
        // Example: a load tagged "5000" is followed by one tagged "6000". A late reply echoing
        // "5000" compares below "6000" and is dropped.
        pageTag = String.valueOf(System.currentTimeMillis());
        map.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post()
                .url(ApiUrls.toBeOilCostListUrl)
                .params(CommonParams.addCommonParams(map))
                .build()
                .execute(new UpdateCallback<CommonResponse<OilEventList>>(this, context) {
                    @Override
                    public void onBefore(Request request, int id) {
                        // loadingView may be null, so the spinner is shown only when the view is
                        // present.
                        if (null != loadingView) {

                            loadingView.showLoading();
                        }
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors pass null to onDataLoaded, the same path used when
                        // handling the reply throws.
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<OilEventList> response, int id) {
                        response.toString();
                        if (!response.isSecretOk())
                            try {
                                // ignore responses to requests older than the latest one
                                if (response.getClientReqId().compareTo(pageTag) < 0)
                                    return;
                                OilEventList result = response.getData();
                                // When a reply has no data, onDataLoaded is not called at all.
                                if (result != null) {
                                    onDataLoaded(result.getToBeOilCostList());
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }
                    }
                });

    }


    @Override
    public void initToolbar() {
        super.initToolbar();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code used in onItemClick. Any other result code, such as a cancel,
        // leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == 100) {
            refresh2();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OilEvent item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // AddOilAct receives only the order id, under the key "orderId".
        bundle.putString("orderId", item.getOrderId());
        ActivityNavigator.startForResult(this, AddOilAct.class, bundle, 100);
    }
}
