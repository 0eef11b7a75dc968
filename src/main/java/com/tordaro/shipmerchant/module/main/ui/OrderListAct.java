/*
 * Shows the platform's running waybills as a paged list. loadData posts the page size and page
 * number with a fresh timestamp tag. The callback drops any response whose echoed tag sorts before
 * the latest tag, then passes the waybill list to onDataLoaded. The adapter's convert fills each
 * row from a MarqueeOrderEntity.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.AdapterView;

import api.ApiUrls;
import api.AppKeys;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DateUtils;
import com.tordaro.shipmerchant.module.main.entity.MarqueeOrderEntity;
import com.tordaro.shipmerchant.module.main.entity.MarqueeOrderList;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OrderListAct extends BaseListActivity<MarqueeOrderEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.act_orderlist;
    }

    @Override
    public CharSequence getTitleText() {
        return "平台交易运单";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The search icon is set on the right image view, but the view stays hidden, so no search
        // control appears.
        rightImageView.setVisibility(View.GONE);
        rightImageView.setImageResource(R.mipmap.search_ic);
    }

    @Override
    public ItemAdapter<MarqueeOrderEntity> createAdapter() {
        return new ItemAdapter<MarqueeOrderEntity>(R.layout.item_orderlist) {
            @Override
            public void convert(ViewHolder holder, MarqueeOrderEntity item,
                                int position) {
                holder.setText(R.id.tv_orderlist_name, item.getGoodsName());
                holder.setText(R.id.tv_orderlist_state, item.getStateDesc());
                holder.setText(R.id.tv_orderlist_from, item.getLoadingPlace());
                holder.setText(R.id.tv_orderlist_to, item.getLandingPlace());
                holder.setText(R.id.tv_orderlist_num, item.getQuantity());
                holder.setText(R.id.tv_orderlist_unit, item.getUnit());
                holder.setText(R.id.tv_orderlist_ship, item.getShipName());
                // The loading time is the only field reformatted, using DateUtils.formatDate. All
                // other fields are set as returned.
                holder.setText(R.id.tv_orderlist_date, DateUtils.formatDate(item.getLoadingTime()));
            }

        };
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageIndex));
        // pageTag is replaced on every load and sent as the client request id, which the server
        // echoes back. The ids are compared as strings. Millisecond timestamps of equal length
        // sort the same way as numbers, so "1000000000200" loses to a newer "1000000000500".
        pageTag = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, String.valueOf(pageTag));
        OkHttpUtils.post().
                url(ApiUrls.findAllRunningWaybillUrl).
                params(CommonParams.addCommonParams(params)).
                build().execute(new UpdateCallback<CommonResponse<MarqueeOrderList>>(this) {
            @Override
            public void onResponse(CommonResponse<MarqueeOrderList> response, int id) {
                response.toString();
                // The body is processed only when isSecretOk() returns false.
                if (!response.isSecretOk()) {
                    try {
                        // 丢弃早于当前请求标记的旧响应
                        if (response.getClientReqId().compareTo(
                                pageTag) < 0)
                            return;
                        MarqueeOrderList data = response.getData();
                        // If the data or its list is null, onDataLoaded is not called at all. This
                        // differs from the exception and error paths, which report null.
                        if (data != null && data.getDatas() != null) {
                            onDataLoaded(data.getDatas());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure also reports null, which ends the load the same way as a
                // failed parse.
                onDataLoaded(null);
            }
        });
    }

}
