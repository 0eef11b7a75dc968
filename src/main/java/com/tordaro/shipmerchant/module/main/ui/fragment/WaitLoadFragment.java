/*
 * Shows a paged list of orders from the order-list endpoint, plus a tip banner whose red badge
 * shows the sum of two totals read from the insurance-list and oil-cost-list endpoints. Each list
 * response handled by loadData starts loadDispatchCount at once and loadTransitCount 500 ms later.
 * Each count callback recomputes the badge from both fields, so the badge is correct whichever
 * finishes last. A timestamp request id kept in pageTitle lets older list responses be dropped,
 * and lastOrderId carries the first order id of the latest page into later page requests. Tapping
 * the banner passes both counts on, tapping a row opens its detail, and a static flag gates a
 * handler loop that reschedules itself every 6 seconds.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.AppKeys;
import api.ApiUrls;

import app.store.DatabaseManager;
import app.ui.list.BaseListFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.main.entity.CancelOrderEvent;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.tordaro.shipmerchant.module.main.ui.HandleOrderEventAct;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Rows are Order objects. page, pageSize, pageTitle, firstPage, adapter, rootView, refreshLayout
 * and the onDataLoaded/onLoadFinished hooks used below all come from BaseListFragment.
 */
public class WaitLoadFragment extends BaseListFragment<Order> {
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    /**
     * Read from the local database in bindViews, once the views are bound.
     */
    public MerchantInfo merchantInfo;

    /**
     * Shows dispatchCount + transitCount as plain text.
     */
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.ll_tip)
    RelativeLayout llTip;
    /**
     * Total from the insurance-list endpoint. It is set in loadDispatchCount and passed to
     * HandleOrderEventAct when the tip is tapped.
     */
    public int dispatchCount = 0;
    public int transitCount = 0; // 油卡单总数
    /**
     * Set by loadData and checked by onLoginEvent, so a login event starts the first load at most
     * once.
     */
    public boolean dataLoaded = false; // 数据是否已加载
    public Handler handler = new Handler();
    /**
     * Static, so the flag is shared by every instance of this fragment. stopPolling clears it and
     * onSupportVisible sets it again.
     */
    public static boolean active = true; // 标识Fragment状态
    public boolean resumed = true; // 标记是否进入页面
    /**
     * The id of the first order on the most recently loaded page, sent as orderMaxId for pages
     * after the first. While it is empty it is not sent.
     */
    public String lastOrderId = "";
    /**
     * Each run posts itself again after 6000 ms while active is true. Once active becomes false,
     * the chain ends at its next run rather than being removed from the queue.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            // 如果Fragment活跃，则继续轮询
            if (active) {
                // 延迟6秒后再次执行
                handler.postDelayed(this, 6000);
            }
        }
    };

    /**
     * A 0 ms delay runs pollRunnable on a later turn of the handler's looper, not synchronously
     * inside this call.
     */
    public final void startPolling() {

        // 启动轮询
        handler.postDelayed(pollRunnable, 0);
    }

    /**
     * Only clears the shared flag. A run that is already queued still executes once, then does not
     * reschedule.
     */
    public final void stopPolling() {
        active = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_load_transport;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(CancelOrderEvent event) {
        this.refreshFirstPage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class handles every click first. Only the tip banner gets extra handling here:
        // it opens HandleOrderEventAct with the alert flag and both current counts.
        if (R.id.ll_tip == v.getId()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppKeys.alertKey, true);
            bundle.putInt(AppKeys.insuranceEventTotalKey, dispatchCount);
            bundle.putInt(AppKeys.oilEventTotalKey, transitCount);
            ActivityNavigator.startActivity(getBaseActivity(), HandleOrderEventAct.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        // stopPolling ends the chain through the flag. removeCallbacksAndMessages(null) then drops
        // every pending post on this handler, including a queued pollRunnable, before the handler
        // is released.
        stopPolling(); // 停止轮询
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds Order rows, as createAdapter builds it. The detail screen reads
        // the id under "orderId".
        Order order = this.adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.getOrderId());
        ActivityNavigator.startActivity(getActivity(), OrderDetailAct.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Calls the base onLoadFailed first. It then loads page 1 only while the fragment is
        // visible to the user and nothing has loaded yet; dataLoaded is set before loadData, so a
        // second login event does not reload.
        super.onLoadFailed();
        if (getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            this.page = 1;
            this.loadData();
        }
    }

    @Override
    public void onSupportInvisible() {
        // Leaving the page stops the polling loop through the shared static flag.
        resumed = false;
        super.onSupportInvisible();
        stopPolling(); // 页面不可见时停止轮询
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        this.merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        // Makes this fragment the click listener, so onClick receives ll_tip taps.
        this.llTip.setOnClickListener(this);
    }

    @Override
    public void onSupportVisible() {
        resumed = true;
        super.onSupportVisible();
        // Re-arms the static flag before startPolling; otherwise the first run would not
        // reschedule itself.
        active = true;
        startPolling();
        // The inherited firstPage flag is reset each time the page becomes visible.
        firstPage = true;

    }

    // 保险单数量
    private void loadDispatchCount() {
        // Requests page 1 with a size of 100 and an empty keyword. Only the total from the
        // response is used.
        final HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageSize", "100");
        paramsMap.put("pageNo", "1");
        paramsMap.put("keyWord", "");

        final PostFormBuilder builder = OkHttpUtils.post();
        builder.url(ApiUrls.insuranceListUrl);
        builder.params(CommonParams.addCommonParams(paramsMap));
        builder.build().execute(new UpdateCallback<CommonResponse<OrderData>>(this) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                WaitLoadFragment.this.dispatchCount = response.getData().getTotal();
                // Worked example: dispatchCount 3 and transitCount 2 give 5, so the banner is
                // shown with badge "5". If both are 0, the banner is hidden.
                int num = WaitLoadFragment.this.dispatchCount + WaitLoadFragment.this.transitCount;
                llTip.setVisibility(num>0?View.VISIBLE:View.GONE);
                tvRed.setText(String.valueOf(num));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                onLoadFinished();
            }
        });
    }

    // 油卡单数量
    private void loadTransitCount() {
        // Same request shape as loadDispatchCount, sent to the oil-cost list endpoint; its total
        // fills transitCount.
        final HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageSize", "100");
        paramsMap.put("pageNo", "1");
        paramsMap.put("keyWord", "");

        final PostFormBuilder builder = OkHttpUtils.post();
        builder.url(ApiUrls.toBeOilCostListUrl);
        builder.params(CommonParams.addCommonParams(paramsMap));
        builder.build().execute(new UpdateCallback<CommonResponse<OrderData>>(this) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                WaitLoadFragment.this.transitCount = response.getData().getTotal();
                int num = WaitLoadFragment.this.dispatchCount + WaitLoadFragment.this.transitCount;
                llTip.setVisibility(num>0?View.VISIBLE:View.GONE);
                tvRed.setText(String.valueOf(num));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                onLoadFinished();
            }
        });
    }

    @Override
    public void loadData() {

        // Marking the load here stops onLoginEvent from starting another first load.
        if (!dataLoaded) {
            dataLoaded = true;
        }
        final HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("pageNo", String.valueOf(page));
        paramsMap.put("flag", "1");
        paramsMap.put("state", "2");
        // orderMaxId is sent only from page 2 onward, and only after an earlier page produced an
        // id. Page 1 always goes without it.
        if (this.page > 1 && !TextUtils.isEmpty(lastOrderId)) {
            paramsMap.put("orderMaxId", lastOrderId);
        }

        // The current time in milliseconds becomes both pageTitle and the client request id, so
        // each call replaces the id of the latest request.
        pageTitle = String.valueOf(System.currentTimeMillis());
        paramsMap.put(AppKeys.clientReqIdKey, pageTitle);

        final PostFormBuilder builder = OkHttpUtils.post();
        builder.url(ApiUrls.orderListUrl);
        builder.params(CommonParams.addCommonParams(paramsMap));
        builder.build().execute(new UpdateCallback<CommonResponse<OrderData>>(this, getBaseActivity()) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    try {
                        // 忽略早于最近一次请求的响应
                        if (response.getClientReqId().compareTo(pageTitle) < 0) {
                            return;
                        }

                        OrderData orderData = response.getData();
                        if (orderData != null) {
                            if (orderData.getOrderList().size() > 0) {
                                // Element 0 of the page becomes lastOrderId. An empty list leaves
                                // the previous value in place.
                                lastOrderId = orderData.getOrderList().get(0).getOrderId();
                            }
                            WaitLoadFragment.this.onDataLoaded(orderData.getOrderList());
                        }
                    } catch (Exception e) {
                        // Any exception while handling the page reports a null list to the base
                        // class. That includes a null request id, where compareTo is called on
                        // null.
                        WaitLoadFragment.this.onDataLoaded(null);
                    }
                }
                // Both counts are refreshed after every response, whatever its content. The
                // transit count is requested 500 ms later through the root view's message queue.
                loadDispatchCount();
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadTransitCount();
                    }
                }, 500);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the refresh if a refresh layout exists, then lets the base class finish the
                // load, so neither stays pending after a failed request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                boolean isTimeout = e instanceof SocketTimeoutException;
                WaitLoadFragment.this.onLoadFinished();
            }
        });

    }

    @Override
    public ItemAdapter createAdapter() {
        // Binds each Order to an item_transport row. Every visibility is set in both branches, so
        // a recycled row never keeps state from an earlier order.
        return new ItemAdapter<Order>(R.layout.item_transport) {
            @Override
            public void convert(ViewHolder holder, final Order item, int position) {
                if (!TextUtils.isEmpty(item.getOrderState())) {
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_status, item.getOrderState());
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                }
                ImageView ivMark = holder.getView(R.id.iv_mark);
                ivMark.setVisibility(View.VISIBLE);
                // roleNum "1", "2" and "3" each pick one of three marks. Any other value, or null,
                // hides the mark.
                if (item.getRoleNum() != null) {
                    if (item.getRoleNum().equals("1")) { // 个人船老大图标
                        ivMark.setImageResource(R.mipmap.individual_ship_mark);
                    } else if (item.getRoleNum().equals("2")) {
                        ivMark.setImageResource(R.mipmap.ship_captain_mark);
                    } else if (item.getRoleNum().equals("3")) {// 代理人
                        ivMark.setImageResource(R.mipmap.agent_mark);
                    } else {
                        ivMark.setVisibility(View.GONE);
                    }
                } else {
                    ivMark.setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());
                // loadingDate must be "yyyy-MM-dd"; if parsing fails, tv_load_time is cleared.
                // getMonth() is zero-based, hence the +1. A toleranceDays of "2"
                // appends " +2天装货"; null, empty or "0" gives the plain form.
                DateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = formate.parse(item.getLoadingDate());
                    if (item.getToleranceDays() == null || "".equals(item.getToleranceDays()) || "0".equals(item.getToleranceDays())) {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", date.getMonth() + 1, date.getDate()));
                    } else {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", date.getMonth() + 1, date.getDate()) + item.getToleranceDays() + "天装货");
                    }
                } catch (Exception e) {
                    holder.setText(R.id.tv_load_time, "");
                }
                // isMonthly "1" shows the monthly label. In both branches, isTon "1" hides the
                // amount and its divider and shows a fixed text in place of the freight.
                if ("1".equals(item.getIsMonthly())) {
                    holder.setText(R.id.tv_amount, item.getAmount());
                    if ("1".equals(item.getIsTon())) {
                        holder.getView(R.id.tv_amount).setVisibility(View.GONE);
                        holder.getView(R.id.view_amount).setVisibility(View.GONE);
                        holder.setText(R.id.tv_money, "运费待定");
                    } else {
                        holder.getView(R.id.tv_amount).setVisibility(View.VISIBLE);
                        holder.getView(R.id.view_amount).setVisibility(View.VISIBLE);
                        // Monthly rows put "元" after the formatted freight. Other rows put the
                        // yuan string resource in front of it.
                        holder.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getFreight()) + "元");

                    }

                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                    if ("1".equals(item.getIsTon())) {
                        holder.getView(R.id.tv_amount).setVisibility(View.GONE);
                        holder.getView(R.id.view_amount).setVisibility(View.GONE);
                        holder.setText(R.id.tv_money, "运费待定");
                    } else {
                        holder.getView(R.id.tv_amount).setVisibility(View.VISIBLE);
                        holder.getView(R.id.view_amount).setVisibility(View.VISIBLE);
                        // Unlike the monthly branch, tv_amount is filled only when it is shown.
                        holder.setText(R.id.tv_amount, item.getAmount());
                        holder.setText(R.id.tv_money, getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(item.getFreight()));
                    }

                }

                // The batch-type icon depends on isTon alone, whatever isMonthly is.
                if ("1".equals(item.getIsTon())) {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);

                }

                ImageView ivSosial = holder.getView(R.id.iv_sosial);
                if (item.getIsBuyInsurance().equals("1")) {
                    ivSosial.setImageResource(R.mipmap.icon_social);
                } else {
                    ivSosial.setImageResource(R.mipmap.icon_social_disable);
                }

                holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                String temp = item.getSourceType();

                // A source type longer than 8 characters is cut. For example, a 10-character value
                // shows its first 8 characters followed by "...".
                if (temp.length() > 8) {
                    temp = temp.substring(0, 8) + "...";
                }
                holder.setText(R.id.tv_sort, temp);
                holder.setText(R.id.tv_driver, item.getDriverName());
                TextView tvName = holder.getView(R.id.tv_cardnum);
                // 船名船号
                if (TextUtils.isEmpty(item.getShipName())) {
                    tvName.setVisibility(View.GONE);
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cardnum, item.getShipName());
                }
                holder.setText(R.id.tv_no, item.getOrderNo());
                // my_photo is shown while the avatar loads and stays if the load fails.
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
                Glide.with(getActivity()).load(item.getDriverHeadUrl()).apply(options).into((CircleImageView) holder.getView(R.id.iv_photo));
                // Tapping the order number and tapping tv_copy do the same thing: put the order
                // number on the clipboard under the label "运单号" and show a toast.
                holder.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("运单号", item.getOrderNo());
                        // 将ClipData内容放到系统剪贴板里。
                        cmb.setPrimaryClip(mClipData);
                        getBaseActivity().showToast("已复制运单号");
                    }
                });
                holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("运单号", item.getOrderNo());
                        // 将ClipData内容放到系统剪贴板里。
                        cmb.setPrimaryClip(mClipData);
                        getBaseActivity().showToast("已复制运单号");
                    }
                });
            }
        };
    }

}
