/*
 * Lists the merchant's goods sources, requested with flag "4", as a paged list built on
 * BaseListFragment. loadData posts a page request tagged with a timestamp in pageTitle. It ignores
 * replies to older requests and passes the source list to the base class's onDataLoaded. On a
 * network error it stops the refresh on refreshLayout and calls onLoadFinished. The adapter from
 * createAdapter fills each row with status, route, weight and price. Its find-ship button opens a
 * driver or ship picker depending on the monthly flag. Tapping a row opens GoodsDetailAct, and
 * both LoginEvent and UpdateGoodsEvent reload from the first page.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.annotation.SuppressLint;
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
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.goods.ui.FindShipListAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsDetailAct;
import com.tordaro.shipmerchant.module.goods.ui.SelectDriverAct;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;
import api.AppKeys;

import app.ui.list.BaseListFragment;

import org.greenrobot.eventbus.Subscribe;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class TransportFragment2 extends BaseListFragment<GoodSource> {

    public TransportFragment2() {
    }


    @Override
    public void loadData() {
        // Unlike the order list, no cursor id is sent here; paging relies only on pageNo and
        // pageSize.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "4");
        // The current time in milliseconds is both stored and sent as the client id. A reply is
        // dropped when its echoed id compares as a smaller string than this value.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post().url(ApiUrls.sourceListByMerchantUrl)
                .params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<GoodSourceData>>(this, getBaseActivity()) {
                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        if (response.isSecretOk())
                            return;
                        // A null echoed id, or any other exception in this block, falls through to
                        // onDataLoaded(null).
                        try {
                            // ignore responses to requests older than the latest one
                            if (response.getClientReqId().compareTo(pageTitle) < 0) {
                                return;
                            }
                            GoodSourceData goodSourceData = response.getData();
                            // When data is null, nothing is passed to onDataLoaded for this reply.
                            if (goodSourceData != null)
                                onDataLoaded(goodSourceData.getSourceList());
                        } catch (Exception e) {
                            onDataLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error path always calls onLoadFinished, whether or not a refresh
                        // layout exists.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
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
    public ItemAdapter createAdapter() {
        // Binds one GoodSource to an item_index_goods_source row. Each conditional view is
        // explicitly shown or hidden on every bind.
        return new ItemAdapter<GoodSource>(R.layout.item_index_goods_source) {
            @Override
            public void convert(ViewHolder helper, @SuppressLint("RecyclerView") GoodSource item, int position) {

                if (!TextUtils.isEmpty(item.getStateInfo())) {
                    // openState "0" selects the closed-status background, and any other value
                    // selects the normal one.
                    if ("0".equals(item.getOpenState()))
                        helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.icon_status_close);
                    else
                        helper.getView(R.id.tv_status).setBackgroundResource(R.mipmap.icon_status_normal);

                    if (!TextUtils.isEmpty(item.getStateInfo())) {
                        //  取stateInfo
                        helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_status, item.getStateInfo());
                    } else {
                        helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                }

                // The find-ship button is hidden for closed sources (openState "0").
                if ("0".equals(item.getOpenState())) {
                    helper.getView(R.id.tv_find_ship).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_find_ship).setVisibility(View.VISIBLE);
                }

                helper.setText(R.id.tv_public, item.getPublicState());

                // This check runs after the status setup above, so a source in this one state
                // never shows its badge, even with non-empty stateInfo.
                if ("待确认船东".equals(item.getStateInfo())) {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_start, item.getStartCity());
                helper.setText(R.id.tv_end, item.getEndCity());
                helper.setText(R.id.tv_load_time, item.getLoadingDateShort() + "装货");
                helper.setText(R.id.tv_shipType, item.getShipType());
                helper.setText(R.id.tv_ship_type, item.getShipType());

                helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
                helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());

                // The button opens SelectDriverAct for monthly sources and FindShipListAct
                // otherwise. Either way it passes only sourceId.
                helper.getView(R.id.tv_find_ship).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle bundle = new Bundle();
                        bundle.putString("sourceId", item.getSourceId());

                        if ("1".equals(item.getIsMonthly())) {
                            ActivityNavigator.startActivity(getActivity(), SelectDriverAct.class, bundle);

                        } else {
                            ActivityNavigator.startActivity(getActivity(), FindShipListAct.class, bundle);
                        }


                    }
                });

                // Monthly sources always show the full amount. Non-monthly ton-split sources
                // (isTon "1") show the remaining amount prefixed with 余. Others show the full
                // amount.
                if ("1".equals(item.getIsMonthly())) {
                    helper.setText(R.id.tv_weight, item.getAmount());
                    helper.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.tv_find_ship)).setImageResource(R.mipmap.looking_for_a_driver);

                } else {
//                   实单货源
                    helper.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                    if ("1".equals(item.getIsTon())) {
                        helper.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
                    } else {
                        helper.setText(R.id.tv_weight, item.getAmount());

                    }
                    ((ImageView) helper.getView(R.id.tv_find_ship)).setImageResource(R.mipmap.looking_for_a_ship_ic);
                }
                if ("1".equals(item.getIsTon())) {
//                    拼吨货源
                    helper.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
//                   整船货源
                    helper.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }


                // Names longer than 8 characters are cut to their first 8 followed by "...".
                String str = item.getSourceName();
                if (str.length() > 8) {
                    str = str.substring(0, 8) + "...";
                }

                helper.setText(R.id.tv_sort, str);

                helper.setText(R.id.tv_height, item.getCarType());


                // Price text rules: freightType "2" prices per ship (元/船), and any other value
                // prices per the item's unit. A monthly ton-split source with phoneContact "1"
                // shows only 电议 and no price. A non-monthly source with phoneContact "1" shows the
                // price followed by " 电议".
                if ("1".equals(item.getIsMonthly())) {
                    if (!"1".equals(item.getIsTon())) {//整船
                        if ("2".equals(item.getFreightType())) {
                            helper.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getPrice()) + "元/船");

                        } else {
                            helper.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getPrice()) + "元/" + item.getUnit());
                        }

                    } else {//拼吨

                        if ("1".equals(item.getPhoneContact())) {
                            helper.setText(R.id.tv_money, "电议");
                        } else {
                            if ("2".equals(item.getFreightType())) {
                                helper.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getPrice()) + "元/船");

                            } else {
                                helper.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getPrice()) + "元/" + item.getUnit());
                            }
                        }


                    }

                } else {

                    // With freightType "2" and phoneContact "1", this builds "<formatted price>元/船
                    // 电议".
                    String price = "";

                    if ("2".equals(item.getFreightType())) {
                        price = AmountFormatter.formatAmount(item.getPrice()) + "元/船";

                    } else {
                        price = AmountFormatter.formatAmount(item.getPrice()) + "元/" + item.getUnit();
                    }
                    if ("1".equals(item.getPhoneContact())) {

                        price = price + " 电议";
                    }

                    helper.setText(R.id.tv_money, price);

                }


                // The creator name is shown as given. A failure while formatting the creation time
                // leaves tv_time blank instead of failing the bind.
                helper.setText(R.id.tv_issue, item.getCreator());
                // If creation time formatting throws, tv_time is cleared.
                try {

                    helper.setText(R.id.tv_time, DateUtils.formatDateTime(item.getCreateTime()));
                } catch (Exception e) {
                    helper.setText(R.id.tv_time, "");
                }
                // This must come after every tv_money update above, because it appends to whatever
                // text is already there. The example above becomes "<formatted price>元/船 电议 可预付"
                // when isPreparePay is "1".
                TextView textView = helper.getView(R.id.tv_money);
                if ("1".equals(item.getIsPreparePay())) {
                    textView.setText(textView.getText().toString() + " 可预付");
                }
            }


        };
    }

    /**
     * Opens the goods detail screen for the tapped row, keyed by its sourceId.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodSource item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", item.getSourceId());
        ActivityNavigator.startActivity(getActivity(), GoodsDetailAct.class, bundle);
    }

    /**
     * After a login, runs onLoadFailed and then reloads the list from the first page on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onLoadFailed();
        refreshFirstPage();
    }

    /**
     * Any UpdateGoodsEvent posted on the EventBus reloads the list from page one on the main
     * thread, so edited sources show up without a manual refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoodsEvent(UpdateGoodsEvent event) {
        refreshFirstPage();
    }
}
