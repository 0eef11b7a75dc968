/*
 * Shows the merchant's past waybills as a paged list built on BaseListActivity. loadData posts
 * pageSize, pageIndex and flag "4" to ApiUrls.ORDER_LIST and passes the returned order list to
 * onDataLoaded. The adapter then renders each Order into an item_transport row. Tapping a row
 * opens OrderDetailAct with the order id and isHistory set to true. The search icon on the right
 * of the toolbar opens SearchOrderAct. The fields pageSize, pageIndex, adapter, context and
 * refreshLayout are inherited from the base class.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import com.mirovio.library.utils.assist.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import api.ApiUrls;

import com.tordaro.shipmerchant.common.data.network.UpdateCallback;

import okhttp3.Call;

import request.RequestHelper;

import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;

import widget.BadgeUtil;

/**
 * History waybill list. Tapping a row opens the waybill's detail, and the right
 * icon opens the order search.
 */
public class HistoryWayBillAct extends BaseListActivity<Order> {

    @Override
    public void initAdditional() {
        super.initAdditional();
        // 搜索按钮
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.mipmap.search_ic);
    }

    @Override
    public void clickRightImgView(View v) {
        super.clickRightImgView(v);
        ActivityNavigator.start(context, SearchOrderAct.class);
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_history_waybill;
    }

    @Override
    public CharSequence getTitleText() {
        return "历史运单";
    }

    @Override
    public ItemAdapter<Order> createAdapter() {
        ItemAdapter<Order> adapter = new ItemAdapter<Order>(R.layout.item_transport) {
            @Override
            public void convert(ViewHolder holder, Order entity, int position) {
                // TextUtils.isEmpty treats null and "" alike, so an order with no state hides the
                // status view instead of showing a blank label.
                if (!TextUtils.isEmpty(entity.getOrderState())) {
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_status, entity.getOrderState());
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_start, entity.getStartCity());
                holder.setText(R.id.tv_end, entity.getEndCity());
                // The pattern must match the loadingDate text parsed below; text that does not
                // match makes parse throw, which lands in the catch.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                //月结
                if ("1".equals(entity.getIsMonthly())) {
                    // The monthly flag is checked first, so an order with both isMonthly and isTon
                    // set to "1" shows only the 月结 badge.
                    holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    BadgeUtil.setBadge((TextView) holder.getView(R.id.iv_publish_type), "月结", holder, R.id.iv_publish_type, R.drawable.green_text_normal);
                } else if ("1".equals(entity.getIsTon())) {
                    holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                    BadgeUtil.setBadge((TextView) holder.getView(R.id.iv_publish_type), "批量", holder, R.id.iv_publish_type, R.drawable.org_text_normal);
                } else {
                    holder.getView(R.id.iv_publish_type).setVisibility(View.GONE);
                }
                ImageView imageView = holder.getView(R.id.iv_mark);
                // Visibility is set on every bind, so the mark depends only on this entity. A null
                // roleNum or any value other than "1", "2" or "3" hides it.
                imageView.setVisibility(View.VISIBLE);
                if (entity.getRoleNum() != null) {
                    if (entity.getRoleNum().equals("1")) {
                        //个体船东
                        imageView.setImageResource(R.mipmap.individual_ship_mark);
                    } else if (entity.getRoleNum().equals("2")) {
                        //船老大
                        imageView.setImageResource(R.mipmap.ship_captain_mark);
                    } else if (entity.getRoleNum().equals("3")) {
                        //经纪人
                        imageView.setImageResource(R.mipmap.agent_mark);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_loadAddress, entity.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, entity.getUnloadAddress());
                // A null or malformed load date throws here and is swallowed, so tv_load_time
                // is cleared while the rest of the row still renders.
                try {
                    Date loadDate = fmt.parse(entity.getLoadingDate());
                    // Date.getMonth is zero-based, hence the +1. A null, empty or "0" tolerance
                    // gives "<M>月<D>日装货"; a tolerance of "2" gives "<M>月<D>日 +2天装货".
                    if (entity.getToleranceDays() == null || "".equals(entity.getToleranceDays()) || "0".equals(entity.getToleranceDays())) {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", loadDate
                                .getMonth() + 1, loadDate.getDate()));
                    } else {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", loadDate
                                .getMonth() + 1, loadDate.getDate())
                                + entity.getToleranceDays() + "天装货");

                    }
                } catch (Exception e) {
                    holder.setText(R.id.tv_load_time, "");
                }
                holder.setText(R.id.tv_amount, entity.getAmount());
                String goodTypeStr = entity.getSourceType();
                String newStr;
                // Source types longer than 8 characters are cut to their first 8 plus "...". A
                // 10-character type shows 8 characters and "...", while an 8-character type is
                // shown whole. A null value is passed through unchanged.
                if (goodTypeStr != null && goodTypeStr.length() > 8) {
                    newStr = goodTypeStr.substring(0, 8);
                    newStr = StringUtil.concat(newStr, "...");
                    holder.setText(R.id.tv_sort, newStr);
                } else {
                    holder.setText(R.id.tv_sort, goodTypeStr);
                }
                // The same freight figure is labelled 积分 for monthly orders and 元 otherwise; only
                // the suffix changes, not the formatting.
                if ("1".equals(entity.getIsMonthly())) {
                    holder.setText(R.id.tv_money, AmountFormatter.formatAmount(entity.getFreight()) + "积分");
                } else {
                    holder.setText(R.id.tv_money, AmountFormatter.formatAmount(entity.getFreight()) + "元");
                }
                holder.setText(R.id.tv_driver, entity.getDriverName());
                holder.setText(R.id.tv_cardnum, entity.getShipName());
                holder.setText(R.id.tv_no, entity.getOrderNo());
                // my_photo is shown while the avatar loads and also when the load fails, for
                // example when the driver has no head URL.
                RequestOptions options = RequestOptions
                        .errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);

                Glide.with(HistoryWayBillAct.this.context)
                        .load(entity.getDriverHeadUrl())
                        .apply(options)
                        .into((CircleImageView) holder.getView(R.id.iv_photo));
            }
        };
        return adapter;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order order = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // OrderDetailAct, this version's waybill detail, reads the id under "orderId".
        bundle.putString("orderId", order.getOrderId());
        // Marks the detail screen as opened from history rather than from the active order list.
        bundle.putBoolean("isHistory", true);
        ActivityNavigator.startWithBundle(context, OrderDetailAct.class, bundle);
    }

    /**
     * 加载网络数据
     */
    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // pageSize and pageIndex are inherited paging state and are sent as strings, because the
        // request helper takes a String map.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageIndex));
        params.put("flag", "4");
        RequestHelper.withParams(params,
                OkHttpUtils.post().url(ApiUrls.ORDER_LIST))
                .execute(new UpdateCallback<CommonResponse<OrderData>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<OrderData> response, int id) {
                        response.toString();
                        // Only a successful response whose data and order list are both non-null
                        // reaches onDataLoaded with rows. An exception while reading the data
                        // passes null instead.
                        if (response.isSuccess()) {
                            try {
                                OrderData data = response.getData();
                                if (null != data && null != data.getOrderList()) {
                                    HistoryWayBillAct.this.onDataLoaded(data.getOrderList());
                                }
                            } catch (Exception e) {
                                HistoryWayBillAct.this.onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the refresh indicator is stopped, and the null
                        // check covers a layout with no refresh view. The list keeps whatever it
                        // already showed.
                        if (HistoryWayBillAct.this.refreshLayout != null) {
                            HistoryWayBillAct.this.refreshLayout.finishRefresh();
                        }
                    }
                });
    }
}
