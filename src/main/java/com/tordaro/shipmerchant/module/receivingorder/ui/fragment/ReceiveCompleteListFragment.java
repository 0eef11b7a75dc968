/*
 * Shows a paged list of orders that the server returns for flag 4, reloads it on login and reload
 * events, and opens a track detail screen for a tapped order. loadData posts one page request and
 * stamps it with a millisecond client request id held in pageTitle. The callback drops responses
 * that carry an older id, records the first order id of each non-empty page in orderMaxId, and
 * hands the list to onDataLoaded or calls onLoadFailed. Requests for page 2 and later send
 * orderMaxId back. createAdapter binds each Order into a row and wires a button that copies its
 * order number.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;
import api.AppKeys;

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
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.receivingorder.ui.TrackDetailAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import app.ui.list.BaseListFragment;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ReceiveCompleteListFragment extends BaseListFragment {
    /**
     * Empty until a non-empty page arrives, then overwritten by that page's first order id,
     * including page 1's. It is read only when requesting page 2 or later.
     */
    public String orderMaxId = "";
    public boolean dataLoaded = false;

    /**
     * After a login, onLoadFailed is called first and then page 1 is requested again, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        onLoadFailed();
        refreshFirstPage();
    }

    /**
     * EventBus chooses a subscriber by its event parameter type, so this overload is a separate
     * subscription from the LoginEvent handler even though both share a name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ReloadDataEvent reloadDataEvent) {

        refreshFirstPage();
    }

    /**
     * These static helpers give the anonymous callback in loadData access to the fragment.
     * showOrdersOnError does the same as showOrders and receives null from the catch block.
     */
    public static void setOrderMaxId(ReceiveCompleteListFragment fragment, String orderMaxId) {
        fragment.orderMaxId = orderMaxId;
    }

    public static void finishLoading(ReceiveCompleteListFragment fragment) {
        fragment.onLoadFailed();
    }

    public static void showOrders(ReceiveCompleteListFragment fragment, Collection collection) {
        fragment.onDataLoaded(collection);
    }

    public static void showOrdersOnError(ReceiveCompleteListFragment fragment, Collection collection) {
        fragment.onDataLoaded(collection);
    }

    @Override
    public void loadData() {
        if (!this.dataLoaded) {
            this.dataLoaded = true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "4");
        // Page 1, or any page requested before an order id has been seen, sends no anchor. For
        // example, if page 1's first row was order X, the request for page 2 sends orderMaxId=X.
        if (page > 1 && !TextUtils.isEmpty(orderMaxId)) {
            params.put("orderMaxId", orderMaxId);
        }
        // Each call overwrites pageTitle, so onResponse compares a response only against the most
        // recent request's stamp.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post().url(ApiUrls.orderListUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<OrderData>>(this,getBaseActivity()) {
            @Override
            public void onError(Call call, Exception exc, int i) {

                ReceiveCompleteListFragment.finishLoading(ReceiveCompleteListFragment.this);
            }

            @Override
            public void onResponse(CommonResponse<OrderData> commonResponse, int i) {
                commonResponse.toString();
                // The body is handled only when isSecretOk() returns false. Otherwise the response
                // is dropped without touching the list.
                if (!commonResponse.isSecretOk()) {
                    // The string compareTo matches numeric order only because both ids are
                    // millisecond counts with the same digit count. Any exception in this block,
                    // such as a null id or order list, ends in onDataLoaded(null).
                    try {
                        // responses to an older request than the latest one are ignored
                        if (commonResponse.getClientReqId().compareTo(pageTitle) < 0) {
                            return;
                        }
                        OrderData data = commonResponse.getData();
                        if (data != null) {
                            // An empty page leaves orderMaxId as it was but still passes the empty
                            // list to showOrders.
                            if (data.getOrderList().size() > 0) {
                                ReceiveCompleteListFragment.setOrderMaxId(ReceiveCompleteListFragment.this, data.getOrderList().get(0).getOrderId());
                            }
                            ReceiveCompleteListFragment.showOrders(ReceiveCompleteListFragment.this, data.getOrderList());
                        } else {
                            // A response without a data object counts as a failed load, not as an
                            // empty page.
                            ReceiveCompleteListFragment.finishLoading(ReceiveCompleteListFragment.this);
                        }
                    } catch (Exception e) {
                        ReceiveCompleteListFragment.showOrdersOnError(ReceiveCompleteListFragment.this, null);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_receive_complete_list;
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
     * Position i indexes straight into the adapter and the item is cast to Order. Only its order
     * id is passed to TrackDetailAct, under the key orderId.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Order order = (Order) this.adapter.getItem(i);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.getOrderId());
        ActivityNavigator.start(getActivity(), TrackDetailAct.class, bundle);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public ItemAdapter createAdapter() {

        // convert runs for every bound row and sets each view's visibility and text on both
        // branches, so a reused row never keeps the previous order's state.
        return new ItemAdapter<Order>(R.layout.item_receive_order) {
            @Override
            public void convert(ViewHolder viewHolder, Order order, int i) {
                if (!TextUtils.isEmpty(order.getOrderState())) {
                    viewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.tv_status, order.getOrderState());
                } else {
                    viewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
                }
                viewHolder.setText(R.id.tv_start, order.getStartCity());
                viewHolder.setText(R.id.tv_end, order.getEndCity());
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The loading date must parse as yyyy-MM-dd. getMonth() is zero-based, hence
                    // the +1 in both labels.
                    Date parse = simpleDateFormat.parse(order.getLoadingDate());
                    // A null, empty or "0" tolerance gives the plain day label. Any other value,
                    // such as "2", is appended after a plus sign as "+2天装货". Any exception, such
                    // as a missing or malformed date, blanks the label.
                    if (order.getToleranceDays() == null || "".equals(order.getToleranceDays()) || "0".equals(order.getToleranceDays())) {
                        viewHolder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", Integer.valueOf(parse.getMonth() + 1), Integer.valueOf(parse.getDate())));
                    } else {
                        viewHolder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", Integer.valueOf(parse.getMonth() + 1), Integer.valueOf(parse.getDate())) + order.getToleranceDays() + "天装货");
                    }
                } catch (Exception e2) {
                    viewHolder.setText(R.id.tv_load_time, "");
                }
                if ("1".equals(order.getIsMonthly())) {
                    viewHolder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                }
                if ("1".equals(order.getIsTon())) {
                    viewHolder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }
                viewHolder.setText(R.id.tv_amont, order.getAmount());
                String sourceType = order.getSourceType();
                // A 10-character source type shows its first 8 characters plus "...". Null values
                // and values of 8 characters or fewer pass through unchanged.
                if (sourceType != null && sourceType.length() > 8) {
                    sourceType = sourceType.substring(0, 8) + "...";
                }
                viewHolder.setText(R.id.tv_sort, sourceType);
                // Monthly orders show the formatted freight followed by 元. Other orders put the
                // yuan string resource in front of it.
                if ("1".equals(order.getIsMonthly())) {
                    viewHolder.setText(R.id.tv_money, AmountFormatter.formatAmount(order.getFreight()) + "元");
                } else {
                    viewHolder.setText(R.id.tv_money, ReceiveCompleteListFragment.this.getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(order.getFreight()));
                }
                viewHolder.setText(R.id.tv_driver, order.getDriverName());
                viewHolder.setText(R.id.tv_cardnum, order.getShipName());
                viewHolder.setText(R.id.tv_no, order.getOrderNo());
                RequestOptions error = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
                Glide.with(ReceiveCompleteListFragment.this.getActivity()).load(order.getDriverHeadUrl()).apply(error).into((CircleImageView) viewHolder.getView(R.id.iv_photo));
                // The listener is replaced on every bind and captures this row's order, so a
                // recycled row copies the order number it currently shows.
                viewHolder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        ((ClipboardManager) ReceiveCompleteListFragment.this.getBaseActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("运单号", order.getOrderNo()));
                        ReceiveCompleteListFragment.this.getBaseActivity().showToast("已复制运单号");
                    }
                });
            }
        };
    }
}
