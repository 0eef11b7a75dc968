/*
 * Shows one page of goods sources as a tappable list and reloads it when search, update or login
 * events arrive. loadData posts the page request with flag "5" and a fresh client request id; the
 * callback drops replies to older requests and hands the source list to the base list fragment.
 * createAdapter's convert fills each row from one GoodSource, choosing status colour, role mark,
 * weight text and price text from its string flags. pageTitle, page, pageSize, adapter and
 * refreshLayout are base-class state shared between the request, the callback and the event
 * handlers.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DateUtils;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.goods.entity.SearchGoodsEvent;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.goods.ui.ConfirmDriverAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsDetailAct;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceData;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import api.ApiUrls;
import api.AppKeys;
import app.ui.list.BaseListFragment;
import org.greenrobot.eventbus.Subscribe;
import app.store.DatabaseManager;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class TransportFragment3 extends BaseListFragment<GoodSource> {
    /**
     * Set by every loadData call and never cleared in this class, so after any load onLoginEvent
     * no longer triggers a reload.
     */
    public boolean hasLoaded = false;
    public MerchantInfo merchantInfo;
    /**
     * Holds the last search event received; it is assigned here and not read elsewhere in this
     * class.
     */
    public SearchGoodsEvent searchEvent;

    @Override
    public void loadData() {
        if (!hasLoaded) {
            hasLoaded = true;
        }
        // Sends the base class's page and pageSize with a fixed flag of "5"; CommonParams adds the
        // shared request fields before the post.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "5");
        pageTitle = String.valueOf(System.currentTimeMillis());
        // The current time in milliseconds goes into pageTitle and also out as the client request
        // id, so a reply can be matched to the newest request. The callback compares these ids as
        // strings, which follows time order only while both have the same number of digits.
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post()
                .url(ApiUrls.sourceListForDriverSureUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<GoodSourceData>>(this, getContext()) {
                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        // The body is read only when isSecretOk() returns false; in any other case
                        // the reply is ignored and onDataLoaded is not called.
                        if (!response.isSecretOk()) {
                            try {
                                // 丢弃早于最近一次请求的响应
                                if (response.getClientReqId().compareTo(pageTitle) < 0)
                                    return;
                                // A null data block also skips onDataLoaded, so the list gets no
                                // update for that reply.
                                GoodSourceData data = response.getData();
                                if (data != null) {
                                    List<GoodSource> goodSourceList = data.getSourceList();
                                    onDataLoaded(goodSourceList);
                                }

                            } catch (Exception e) {
                                // Any exception while reading the reply ends up here, including a
                                // NullPointerException from a null clientReqId in the compareTo
                                // above, and the base class receives null instead of a list.
                                onDataLoaded(null);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // refreshLayout may not be bound yet, so the pull-to-refresh indicator is
                        // stopped only when it exists; onLoadFinished then runs in either case.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                        if (e instanceof SocketTimeoutException) {
                        }
                        onLoadFinished();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row's item from the adapter by list position and opens the detail screen with
        // only its sourceId.
        GoodSource goodSource = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", goodSource.getSourceId());
        ActivityNavigator.navigate(getActivity(), GoodsDetailAct.class, bundle);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // onLoadFailed runs on every login event. A new first page is requested only when the
        // fragment is visible to the user and no load has run yet; page is reset to 1 before the
        // call.
        onLoadFailed();
        if (getUserVisibleHint()) {
            if (!hasLoaded) {
                hasLoaded = true;
                page = 1;
                loadData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchGoodsEvent(SearchGoodsEvent event) {
        // The event is stored before refreshFirstPage runs, so any code reached from that refresh
        // sees the new search.
        searchEvent = event;
        refreshFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoodsEvent(UpdateGoodsEvent event) {
        refreshFirstPage();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // Reads the merchant info from the local database each time the views are bound.
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        view.findViewById(R.id.ll_tip).setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible it resets the base class flags firstPage and
        // isDataLoaded.
        firstPage = true;
        this.isDataLoaded = true;
    }

    @Override
    public ItemAdapter createAdapter() {
        ItemAdapter<GoodSource> adapter = new ItemAdapter<GoodSource>(R.layout.item_goods_source) {
            @Override
            public void convert(final ViewHolder holder, final GoodSource item, int position) {
                // The status label shows only for a non-empty stateInfo. Its background is grey
                // when state is "0" and orange for any other state, null included.
                if (!TextUtils.isEmpty(item.getStateInfo())) {
                    if ("0".equals(item.getState())) {
                        holder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#999999"));
                    } else {
                        holder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#fd8806"));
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
                ImageView imageView = holder.getView(R.id.iv_mark);
                imageView.setVisibility(View.VISIBLE);
                if (item.getRoleNum() != null) {
                    if (item.getRoleNum().equals("1")) {
                        //个体船东
                        imageView.setImageResource(R.mipmap.individual_ship_mark);
                    } else if (item.getRoleNum().equals("2")) {
                        //船长
                        imageView.setImageResource(R.mipmap.ship_captain_mark);
                    } else if (item.getRoleNum().equals("3")) {
                        //代理
                        imageView.setImageResource(R.mipmap.agent_mark);
                    } else {
                        //其它
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
                // Only an exact match on this stateInfo label makes the status open
                // ConfirmDriverAct for the item's sourceId. Every other row clears the listener
                // and clickability, so a holder that is reused after showing such a row does not
                // keep its click action.
                if ("待确认船东".equals(item.getStateInfo())) {
                    holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("sourceId", item.getSourceId());
                            ActivityNavigator.navigate(getActivity(), ConfirmDriverAct.class, bundle);
                        }
                    });
                } else {
                    holder.getView(R.id.tv_status).setOnClickListener(null);
                    holder.getView(R.id.tv_status).setClickable(false);
                }

                // Monthly items show the full amount in the dark colour together with the monthly
                // tag. Otherwise isTon "1" shows "余" plus the surplus amount in orange, and any
                // other value shows the full amount in the dark colour.
                if ("1".equals(item.getIsMonthly())) {
                    holder.setText(R.id.tv_weight, item.getAmount());
                    ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color_414141));
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                } else {
                    if ("1".equals(item.getIsTon())) {
                        holder.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
                        ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color_FF8400));
                    } else {
                        holder.setText(R.id.tv_weight, item.getAmount());
                        ((TextView) holder.getView(R.id.tv_weight)).setTextColor(getResources().getColor(R.color.color_414141));
                    }
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                }
                // The batch icon depends only on isTon, so a monthly item with isTon "1" shows
                // both the monthly tag and the batch icon.
                if ("1".equals(item.getIsTon()))
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                else
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                holder.setText(R.id.tv_public, item.getPublicState());
                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                holder.setText(R.id.tv_load_time, item.getLoadingDateWithTolerance() + "装货");
                holder.setText(R.id.tv_shipType, item.getShipType());
                holder.setText(R.id.tv_ship_type, item.getShipType());
                String sourceName = item.getSourceName();
                // Names longer than 8 characters keep their first 8 and get "..." added; a
                // 10-character name becomes 11 characters, while an 8-character name stays as it
                // is.
                if (sourceName.length() > 8) {
                    sourceName = sourceName.substring(0, 8) + "...";
                }
                holder.setText(R.id.tv_sort, sourceName);
                String money;
                // freightType "2" prices per ship; any other value uses the item's unit. For
                // example, freightType "1" with unit "吨", phoneContact "1" and isPreparePay "1"
                // gives the formatted price followed by "元/吨 电议 可预付".
                if ("2".equals(item.getFreightType())) {
                    money = AmountFormatter.formatAmount(item.getPrice()) + "元/船";
                } else {
                    money = AmountFormatter.formatAmount(item.getPrice()) + "元/" + item.getUnit();
                }
                if ("1".equals(item.getPhoneContact())) {
                    money += " 电议";
                }
                if ("1".equals(item.getIsPreparePay()))
                    money += " 可预付";
                holder.setText(R.id.tv_money, money);
                holder.setText(R.id.tv_issue, item.getCreator());
                // If formatting the create time throws, tv_time is cleared.
                try {
                    holder.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));
                } catch (Exception ignored) {
                    holder.setText(R.id.tv_time, "");
                }
            }
        };
        return adapter;
    }


}
