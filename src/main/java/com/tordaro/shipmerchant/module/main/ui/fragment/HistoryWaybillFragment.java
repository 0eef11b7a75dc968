/*
 * Shows the merchant's orders, requested with flag "4", as a paged list built on
 * BaseListFragment's paging fields (page, pageSize, firstPage) and its adapter. loadData posts one
 * page request through OkHttpUtils, and its callback passes the returned order list to the base
 * class's onDataLoaded. Each request is tagged with a timestamp kept in pageTitle, so a late reply
 * to an earlier request can be dropped. lastOrderId carries the first order id of the last loaded
 * page into requests for later pages. Tapping a row opens OrderDetailAct with isHistory set, and a
 * LoginEvent reloads the list from page one.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;
import api.AppKeys;

import app.ui.list.BaseListFragment;

import org.greenrobot.eventbus.Subscribe;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class HistoryWaybillFragment extends BaseListFragment<Order> {
    /**
     * Holds the id of the first order in the most recently loaded non-empty page. loadData sends
     * it as orderMaxId only when asking for page 2 or later. It starts empty, so nothing is sent
     * until a page has returned orders.
     */
    public String lastOrderId = "";
    public boolean hasMore = false;


    public static HistoryWaybillFragment newInstance() {
        HistoryWaybillFragment fragment = new HistoryWaybillFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_waybill;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Opens the order detail screen for the tapped row, passing its order id and isHistory=true in
     * the bundle.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", item.getOrderId());
        bundle.putBoolean("isHistory", true);
        ActivityNavigator.startActivity(getBaseActivity(), OrderDetailAct.class, bundle);
    }

    /**
     * Delivered on the main thread from EventBus. It calls the base class's onLoadFailed and then
     * refreshFirstPage, so after a login the list is fetched again from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onLoadFailed();
        refreshFirstPage();
    }

    @Override
    public void loadData() {
        // Paging fields come from the base class. flag is always sent as "4" from this fragment.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "4");
        // The first page never sends orderMaxId. A later page omits it too when no order id has
        // been stored yet.
        if (page > 1 && !TextUtils.isEmpty(lastOrderId)) {
            params.put("orderMaxId", lastOrderId);
        }
        // The current time in milliseconds becomes this request's client id. The server echoes it
        // back in the reply, and onResponse compares it against this field to spot stale replies.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post().url(ApiUrls.orderListUrl)
                .params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<OrderData>>(this, getBaseActivity()) {
                    @Override
                    public void onResponse(CommonResponse<OrderData> response, int id) {
                        response.toString();
                        if (response.isSecretOk())
                            return;
                        // Ids are compared as strings. For timestamps with the same number of
                        // digits this matches numeric order, so a reply tagged "1000" is ignored
                        // once pageTitle has moved on to "1200". Any exception here, including a
                        // null echoed id, ends in onDataLoaded(null).
                        try {
                            // ignore responses to requests older than the latest one
                            if (response.getClientReqId().compareTo(pageTitle) < 0) {
                                return;
                            }
                            OrderData orderData = response.getData();
                            // With null data or a null list, onDataLoaded is not called at all for
                            // this reply.
                            if (orderData != null && orderData.getOrderList() != null) {
                                // An empty list leaves lastOrderId unchanged but is still passed
                                // to onDataLoaded.
                                if (orderData.getOrderList().size() > 0)
                                    lastOrderId = orderData.getOrderList().get(0).getOrderId();
                                onDataLoaded(orderData.getOrderList());
                            }
                        } catch (Exception e) {
                            onDataLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the refresh indicator is stopped, and only
                        // when the layout exists. No data is handed to the base class.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Runs after the base setup and marks the fragment as being on its first page with its
        // view created.
        firstPage = true;
        isViewCreated = true;
    }

    @Override
    public ItemAdapter<Order> createAdapter() {
        // Binds one Order to an item_transport row. Every optional view is explicitly shown or
        // hidden on each bind, so a reused row never keeps another order's state.
        return new ItemAdapter<Order>(R.layout.item_transport) {
            @Override
            public void convert(ViewHolder helper, Order item, int position) {

                // The status label is hidden when the order state is null or empty.
                if (!TextUtils.isEmpty(item.getOrderState())) {
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status, item.getOrderState());
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_start, item.getStartCity());
                helper.setText(R.id.tv_end, item.getEndCity());

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Only the exact string "1" counts as monthly. The same "1" test applies to isTon
                // below.
                if ("1".equals(item.getIsMonthly())) {
                    helper.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
//                   月结货源
                } else {
//                   实单货源
                    helper.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                }
                if ("1".equals(item.getIsTon())) {
//                    拼吨货源
                    helper.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
//                   整船货源
                    helper.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }

                //保险进度
                ImageView ivSocial = helper.getView(R.id.iv_sosial);
                // The insurance icon shows its enabled image for "1" and the disabled image for
                // any other value.
                if (item.getIsBuyInsurance().equals("1")) {
                    ivSocial.setImageResource(R.mipmap.icon_social);
                } else {
                    ivSocial.setImageResource(R.mipmap.icon_social_disable);
                }

                ImageView ivMark = helper.getView(R.id.iv_mark);
                // Reset to visible on every bind because the branches below may hide it. Only
                // roleNum "1", "2" or "3" keeps the mark shown, each with its own image.
                ivMark.setVisibility(View.VISIBLE);

                if (item.getRoleNum() != null) {
                    //1:独运船;2:船东;3:货运代理人;"
                    if (item.getRoleNum().equals("1")) {
                        ivMark.setImageResource(R.mipmap.individual_ship_mark);
                    } else if (item.getRoleNum().equals("2")) {
                        ivMark.setImageResource(R.mipmap.ship_captain_mark);
                    } else if (item.getRoleNum().equals("3")) {
                        ivMark.setImageResource(R.mipmap.agent_mark);
                    } else {
                        ivMark.setVisibility(View.GONE);
                    }
                } else {
                    ivMark.setVisibility(View.GONE);
                }

                helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
                helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                // A loading date that fails to parse as yyyy-MM-dd leaves tv_load_time empty.
                try {
                    // Date.getMonth is zero-based, hence the +1. An order whose date parses to the
                    // third month and fifth day shows "3月5日".
                    Date d = sdf.parse(item.getLoadingDate());
                    // Tolerance days are appended only when present, non-empty and not "0". With
                    // toleranceDays "2", the text becomes "3月5日 +2天装货" instead of "3月5日装货".
                    if (item.getToleranceDays() != null && !"".equals(item.getToleranceDays()) && !"0".equals(item.getToleranceDays()))
                        helper.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", d.getMonth() + 1, d.getDate()) + item.getToleranceDays() + "天装货");
                    else
                        helper.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", d.getMonth() + 1, d.getDate()));
                } catch (Exception e) {
                    helper.setText(R.id.tv_load_time, "");
                }

                helper.setText(R.id.tv_amount, item.getAmount());

                String str = item.getSourceType();
                // A source type longer than 8 characters is cut to its first 8 followed by "...".
                // A 10-character value loses its last 2 characters.
                if (str != null && str.length() > 8) {
                    str = str.substring(0, 8) + "...";
                }

                helper.setText(R.id.tv_sort, str);
                // Freight goes through AmountFormatter before the 元 suffix is added.
                helper.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getFreight()) + "元");

                helper.setText(R.id.tv_driver, item.getDriverName());
                helper.setText(R.id.tv_cardnum, item.getShipName());

                helper.setText(R.id.tv_no, item.getOrderNo());
                // The default photo is used both while loading and when the driver head URL fails
                // to load.
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
                Glide.with(getBaseActivity()).load(item.getDriverHeadUrl()).apply(options).into(
                        (CircleImageView) helper.getView(R.id.iv_photo));
                // The copy button puts this row's order number on the clipboard as plain text,
                // then shows a confirmation toast.
                helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        getBaseActivity().showToast("已复制运单号");
                    }
                });
            }

        };
    }
}
