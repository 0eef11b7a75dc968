/*
 * An activity that lists goods sources matching a search filter passed in by the caller, one page
 * at a time. initAdditional replaces the default filter with the "event" extra, and loadData posts
 * that filter with the inherited pageSize and pageIndex to the merchant source-list endpoint.
 * Results go to the base class through onDataLoaded, and the adapter built in createAdapter draws
 * each GoodSource row. pageTag is set before each request and checked in the callback, so only the
 * latest request's response is shown. Tapping a row opens the detail screen; tapping a row's
 * find-ship button opens a ship-choosing screen.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import api.ApiUrls;
import api.AppKeys;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DateUtils;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.goods.entity.SearchGoodsEvent;
import com.tordaro.shipmerchant.module.goods.ui.ChooseShipAct;
import com.tordaro.shipmerchant.module.goods.ui.FindShipListAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsDetailAct;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceData;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

public class SearchGoodResultAct extends BaseListActivity<GoodSource> {

    /**
     * Starts as an empty filter so loadData works without an extra; if the "event" extra exists
     * but holds null, this becomes null and loadData sends only paging and common params.
     */
    public SearchGoodsEvent searchEvent = new SearchGoodsEvent();

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle bundle = getIntent().getExtras();
        // Runs after the base setup in super.initAdditional, so the filter is in place before this
        // activity's own loadData reads it.
        if (bundle != null && bundle.containsKey("event")) {
            searchEvent = (SearchGoodsEvent) bundle.getSerializable("event");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_history_waybill;
    }

    @Override
    public CharSequence getTitleText() {
        return "搜索结果";
    }

    @Override
    public ItemAdapter createAdapter() {
        // Rows are recycled, so each branch below sets visibility, colour and icon both ways;
        // setting a view in only one branch would leave a stale value from an earlier item.
        ItemAdapter adapter = new ItemAdapter<GoodSource>(R.layout.item_index_goods_source) {
            @Override
            public void convert(ViewHolder holder, final GoodSource item, int position) {
                // The status badge shows only when stateInfo is non-empty; its background is the
                // closed icon when openState is "0" and the normal icon otherwise.
                if (!TextUtils.isEmpty(item.getStateInfo())) {
                    if ("0".equals(item.getOpenState())) {
                        holder.getView(R.id.tv_status)
                                .setBackgroundResource(R.mipmap.icon_status_close);
                    } else {
                        holder.getView(R.id.tv_status)
                                .setBackgroundResource(R.mipmap.icon_status_normal);
                    }
                    if (!TextUtils.isEmpty(item.getStateInfo())) {
                        holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_status, item.getStateInfo());
                    } else {
                        holder.getView(R.id.tv_status).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                }
                // The same "0" openState that picks the closed badge also hides the find-ship
                // button, so closed sources offer no ship search from the list.
                if ("0".equals(item.getOpenState())) {
                    holder.getView(R.id.tv_find_ship).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_find_ship).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_public, item.getPublicState());
                // This exact state text hides the badge even though the block above just made it
                // visible, so this check must stay after that block.
                if ("待确认船东".equals(item.getStateInfo())) {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());
                holder.setText(R.id.tv_load_time, item.getLoadingDateShort() + "装货");
                holder.setText(R.id.tv_shipType, item.getShipType());
                holder.setText(R.id.tv_ship_type, item.getShipType());
                holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                // The listener is replaced on every bind so it captures the current item; a
                // monthly source ("1") goes to ChooseShipAct, any other to FindShipListAct, and
                // both get the sourceId.
                holder.getView(R.id.tv_find_ship)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("sourceId", item.getSourceId());
                                if ("1".equals(item.getIsMonthly())) {
                                    ActivityNavigator.navigate(SearchGoodResultAct.this,
                                            ChooseShipAct.class, bundle);
                                } else {
                                    ActivityNavigator.navigate(SearchGoodResultAct.this,
                                            FindShipListAct.class, bundle);
                                }

                            }
                        });
                // Monthly sources show the plain amount in grey, the monthly badge and the driver
                // icon on the find-ship button; the other branch shows the ship icon instead.
                if ("1".equals(item.getIsMonthly())) {
                    holder.setText(R.id.tv_weight, item.getAmount());
                    ((TextView) holder.getView(R.id.tv_weight))
                            .setTextColor(getResources().getColor(R.color.color_414141));
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                    ((ImageView) holder.getView(R.id.tv_find_ship))
                            .setImageResource(R.mipmap.looking_for_a_driver);
                } else {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                    // For an isTon "1" source the weight shows the remaining amount with a prefix
                    // in orange; for example, surplus "30" is shown as "余30".
                    if ("1".equals(item.getIsTon())) {
                        holder.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
                        ((TextView) holder.getView(R.id.tv_weight))
                                .setTextColor(getResources().getColor(R.color.color_FF8400));
                    } else {
                        holder.setText(R.id.tv_weight, item.getAmount());
                        ((TextView) holder.getView(R.id.tv_weight))
                                .setTextColor(getResources().getColor(R.color.color_414141));
                    }
                    ((ImageView) holder.getView(R.id.tv_find_ship))
                            .setImageResource(R.mipmap.looking_for_a_ship_ic);
                }
                // The batch badge depends only on isTon and is set for monthly and non-monthly
                // rows alike.
                if ("1".equals(item.getIsTon())) {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }
                String _sourceName = item.getSourceName();
                // Names longer than 8 characters are cut; a 10-character name shows its first 8
                // characters followed by "...".
                if (_sourceName.length() > 8) {
                    _sourceName = _sourceName.substring(0, 8) + "...";
                }
                holder.setText(R.id.tv_sort, _sourceName);
                holder.setText(R.id.tv_height, item.getCarType());
                String _price = "";
                // freightType "2" prices per ship; any other value prices per the item's unit, so
                // a formatted price of "350" with unit "吨" gives "350元/吨".
                if ("2".equals(item.getFreightType())) {
                    _price = AmountFormatter.formatAmount(item.getPrice())
                            + "元/船";
                } else {
                    _price = AmountFormatter.formatAmount(item.getPrice())
                            + "元/" + item.getUnit();
                }
                // The phone-contact note is appended to the price string before it is written to
                // tv_money.
                if ("1".equals(item.getPhoneContact())) {
                    _price += " 电议";
                }
                holder.setText(R.id.tv_money, _price);
                holder.setText(R.id.tv_issue, item.getCreator());
                // If the date cannot be formatted, tv_time is cleared.
                try {
                    holder.setText(R.id.tv_time,
                            DateUtils.formatDate(item.getCreateTime()));
                } catch (Exception e) {
                    holder.setText(R.id.tv_time, "");
                }
                // The prepay note is added by reading tv_money back after it was set, so it always
                // lands after the price and any phone-contact note.
                TextView priceTxt = (TextView) (holder.getView(R.id.tv_money));
                if ("1".equals(item.getIsPreparePay())) {
                    priceTxt.setText(priceTxt.getText().toString()
                            + " 可预付");
                }
            }
        };
        return adapter;
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void loadData() {
        // pageSize and pageIndex come from the base list class, so the page requested is whatever
        // page that class is on when it calls loadData.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageIndex));
        // Only non-empty filter fields are sent, so an unset field is left out of the request
        // rather than sent as an empty value.
        if (searchEvent != null) {
            if (!TextUtils.isEmpty(searchEvent.getLoadId())) {
                params.put("loadId", searchEvent.getLoadId());
            }
            if (!TextUtils.isEmpty(searchEvent.getUnloadId())) {
                params.put("unloadId", searchEvent.getUnloadId());
            }
            if (!TextUtils.isEmpty(searchEvent.getShipType())) {
                params.put("shipType", searchEvent.getShipType());
            }
            if (!TextUtils.isEmpty(searchEvent.getSourceType())) {
                params.put("sourceType", searchEvent.getSourceType());
            }
            if (!TextUtils.isEmpty(searchEvent.getLoadDateStart())) {
                params.put("loadDateStart", searchEvent.getLoadDateStart());
            }
            if (!TextUtils.isEmpty(searchEvent.getLoadDateEnd())) {
                params.put("loadDateEnd", searchEvent.getLoadDateEnd());
            }
            if (!TextUtils.isEmpty(searchEvent.getCreateTimeStart())) {
                params.put("createTimeStart", searchEvent.getCreateTimeStart());
            }
            if (!TextUtils.isEmpty(searchEvent.getCreateTimeEnd())) {
                params.put("createTimeEnd", searchEvent.getCreateTimeEnd());
            }
            if (!TextUtils.isEmpty(searchEvent.getCreateName())) {
                params.put("createName", searchEvent.getCreateName());
            }
            // flag is sent as an empty string whenever a filter object exists.
            params.put("flag", "");
        }
        // A new millisecond timestamp tags each request; the server echoes it as clientReqId, and
        // the callback compares it with the latest pageTag.
        pageTag = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTag);
        PostFormBuilder formBuilder = OkHttpUtils.post()
                .url(ApiUrls.sourceListByMerchantUrl);
        // CommonParams.addCommonParams adds the shared request fields to this map before the form
        // is built and sent.
        formBuilder.params(CommonParams.addCommonParams(params)).build().execute(
                new UpdateCallback<CommonResponse<GoodSourceData>>(this, context) {

                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        // The list is only updated inside this branch, which runs when
                        // isSecretOk() returns false.
                        if (!response.isSecretOk()) {
                            try {
                                String resClientReqId = response.getClientReqId();
                                // Both ids are decimal millisecond strings of equal length, so
                                // string order matches time order: a response tagged "5000" is
                                // dropped while pageTag is "9000".
                                if (resClientReqId.compareTo(pageTag) < 0) { // 忽略早于当前请求的响应
                                    return;
                                }
                                // If data is null, onDataLoaded is not called and the list keeps
                                // its current content.
                                GoodSourceData data = response.getData();
                                if (data != null) {
                                    onDataLoaded(data.getSourceList());
                                }
                            } catch (Exception e) {
                                // Any exception here, including a null clientReqId failing
                                // compareTo, is reported to the base class as a null result.
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        boolean _isTimeout = false;
                        if (e instanceof SocketTimeoutException) {
                            _isTimeout = true;
                        }
                        // Every request error, timeout or not, is handled the same way, by passing
                        // 0 to the base class's checkEmptyState.
                        checkEmptyState(0);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the tapped row, passing only its sourceId under the same key
        // the find-ship button uses.
        GoodSource item = adapter.getItem(position);
        Bundle bundle2 = new Bundle();
        bundle2.putString("sourceId", item.getSourceId());
        ActivityNavigator.navigate(this, GoodsDetailAct.class, bundle2);
    }
}
