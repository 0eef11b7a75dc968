/*
 * Shows a paged list of orders from the order list endpoint and a tip badge that sums two event
 * counts fetched from two other list endpoints. loadData pages the same way as SettleFragment, but
 * with flag 3, a millisecond request ID in pageTitle and lastOrderId sent as orderMaxId. After a
 * response that is not dropped as stale, it calls loadWaitingCount at once and loadPendingCount
 * 500 ms later. Each counter writes its own field and redraws the badge from the sum, so the badge
 * is right whichever request finishes last. Tapping the badge passes both counts to
 * HandleOrderEventAct, and tapping a row opens the order detail.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.ApiUrls;
import api.AppKeys;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.tordaro.shipmerchant.module.main.ui.HandleOrderEventAct;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.ui.list.BaseListFragment;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.store.DatabaseManager;

public class SignFragment extends BaseListFragment<Order> {

    /**
     * Assigned by SignFragment_ViewBinding. llTip is the tip container, visible only while the
     * summed count is above zero, and tvRed shows that sum.
     */
    @BindView(R.id.ll_tip)
    RelativeLayout llTip;
    @BindView(R.id.tv_red)
    TextView tvRed;
    /**
     * Read from the local database in bindViews.
     */
    public MerchantInfo merchantInfo;
    /**
     * Totals from the insurance list and the oil-cost list; each keeps its last value until its
     * own request succeeds again, and the badge always shows the sum of both current values.
     */
    public int waitingCount = 0;
    public int pendingCount = 0;
    /**
     * First order ID of the most recently loaded non-empty page, sent as orderMaxId on pages after
     * the first; it stays empty until such a page arrives.
     */
    public String lastOrderId = "";
    /**
     * Set by the first loadData call and read by onLoginEvent, so the login-triggered reload runs
     * only if no load has started yet.
     */
    public boolean hasRequested = false;

    public SignFragment() {
    }

    @Override
    public void loadData() {
        if (!hasRequested) {
            hasRequested = true;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        // Sends flag 3 where SettleFragment sends 6 to the same URL; the rest of the form is built
        // the same way.
        params.put("flag", "3");
        // Example: page 1 starts with order ID A, so page 2 sends orderMaxId=A; every non-empty
        // page moves the anchor to its own first ID.
        if (page > 1 && !TextUtils.isEmpty(lastOrderId)) {
            // 设置最大ID为加载订单时第一个订单
            params.put("orderMaxId", lastOrderId);
        }
        // Every call overwrites pageTitle with the current millisecond time, so only responses to
        // the newest request pass the check below.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.orderListUrl);
        builder.params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<OrderData>>(this, getBaseActivity()) {
                    @Override
                    public void onResponse(CommonResponse<OrderData> jo, int id) {
                        jo.toString();
                        if (!jo.isSecretOk()) {
                            try {
                                // 丢弃早于本次请求的响应
                                String clientReqId = jo.getClientReqId();
                                // Equal-length millisecond stamps compare like numbers, so an
                                // echoed 1000 against a current 2000 is dropped. This return
                                // leaves onResponse entirely, which also skips the count refresh
                                // below.
                                if (clientReqId.compareTo(pageTitle) < 0) {
                                    return;
                                }
                                OrderData data = jo.getData();
                                // When data is null, onDataLoaded is not called, but the counts
                                // below are still refreshed.
                                if (data != null) {
                                    if (data.getOrderList().size() > 0) {
                                        lastOrderId = ((Order) data.getOrderList().get(0)).getOrderId();
                                    }
                                    onDataLoaded(data.getOrderList());
                                }
                            } catch (Exception e) {
                                // Any exception above, such as a null client request ID or order
                                // list, is reported as onDataLoaded(null), and execution still
                                // goes on to the count refresh.
                                onDataLoaded(null);
                            }

                            // The waiting count is requested at once and the pending count 500 ms
                            // later, posted on rootView so that it runs on the UI thread.
                            loadWaitingCount();
                            rootView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadPendingCount();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed page load ends the refresh on refreshLayout if that layout
                        // exists, then calls onLoadFinished; the counts are not refreshed.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        onLoadFinished();
                    }
                });
    }

    /**
     * Only the total is used: the request asks for page 1 with 100 rows and an empty keyword, and
     * the count is read from getTotal, not from the rows.
     */
    public final void loadWaitingCount() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", "100");
        params.put("pageNo", "1");
        params.put("keyWord", "");

        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.insuranceListUrl);
        builder.params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<OrderData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<OrderData> jo, int id) {
                        // jo.getData() must not be null here. Example: a waiting total of 2 with
                        // the pending total still 0 shows the tip with "2"; if the pending request
                        // then returns 3, the badge becomes "5". A sum of 0 hides the tip.
                        waitingCount = jo.getData().getTotal();
                        String tip = String.valueOf(waitingCount);
                        int total = waitingCount + pendingCount;
                        llTip.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                        tvRed.setText(String.valueOf(total));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed count request leaves waitingCount at its previous value and
                        // runs the same refresh and load-finished steps as a failed page load.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        onLoadFinished();
                    }
                });
    }

    /**
     * Same request shape as loadWaitingCount, sent to the oil-cost list endpoint; it writes
     * pendingCount and redraws the badge from the same sum, so the two requests may finish in
     * either order.
     */
    public final void loadPendingCount() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", "100");
        params.put("pageNo", "1");
        params.put("keyWord", "");
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.toBeOilCostListUrl);
        builder.params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<OrderData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<OrderData> jo, int id) {
                        pendingCount = jo.getData().getTotal();
                        String tip = String.valueOf(pendingCount);
                        int total = waitingCount + pendingCount;
                        llTip.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                        tvRed.setText(String.valueOf(total));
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
    public int getLayoutId() {
        // This layout must contain ll_tip and tv_red, because SignFragment_ViewBinding looks them
        // up as required views.
        return R.layout.fragment_transport;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks reach this method because bindViews sets this fragment as llTip's listener. After
        // the base handling, only ll_tip opens HandleOrderEventAct, with the alert flag set and
        // both counts as they stood after their last successful responses.
        int id = v.getId();
        if (R.id.ll_tip == id) {
            Bundle data = new Bundle();
            data.putBoolean(AppKeys.alertKey, true);
            data.putInt(AppKeys.insuranceEventTotalKey, waitingCount);
            data.putInt(AppKeys.oilEventTotalKey, pendingCount);
            ActivityNavigator.startActivityWithBundle(getBaseActivity(), HandleOrderEventAct.class, data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the row at the clicked position from the adapter and passes only its order ID,
        // under the key "orderId", to the order detail screen.
        Order order = adapter.getItem(position);
        Bundle data = new Bundle();
        data.putString("orderId", order.getOrderId());
        ActivityNavigator.startActivityWithBundle(getBaseActivity(), OrderDetailAct.class, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Runs on the main thread. The current load is first closed as failed. Then, only if the
        // fragment is visible and no load has started yet, paging restarts at page 1 and loadData
        // runs.
        onLoadFailed();
        if (getUserVisibleHint() && !hasRequested) {
            hasRequested = true;
            page = 1;
            loadData();
        }
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // Runs after super.bindViews: it loads the stored merchant info and makes this fragment
        // the tip's click listener.
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        llTip.setOnClickListener(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // These base-class fields are assigned after super.initAdditional returns, so they end up
        // true whatever that call set.
        firstPage = true;
        isViewCreated = true;
    }


    @Override
    public ItemAdapter createAdapter() {
        // Rows use item_transport. Each branch that hides a view has a matching branch that shows
        // or resets it, so a reused row view does not carry the previous order's state.
        return new ItemAdapter<Order>(R.layout.item_transport) {
            @Override
            public void convert(ViewHolder holder, final Order item, int position) {

                TextView tvStatus = holder.getView(R.id.tv_status);
                ImageView imageView = holder.getView(R.id.iv_mark);
                // The mark is made visible first because a reused view may have been hidden by a
                // previous row. Roles "1", "2" and "3" choose their marks, and null or any other
                // value hides the image.
                imageView.setVisibility(View.VISIBLE);
                if (item.getRoleNum() != null) {
                    if (item.getRoleNum().equals("1")) {
                        imageView.setImageResource(R.mipmap.individual_ship_mark);
                    } else if (item.getRoleNum().equals("2")) {
                        imageView.setImageResource(R.mipmap.ship_captain_mark);
                    } else if (item.getRoleNum().equals("3")) {
                        imageView.setImageResource(R.mipmap.agent_mark);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }


                // A null or empty state hides tv_status; any other state makes it visible again
                // and shows the text.
                if (!TextUtils.isEmpty(item.getOrderState())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_status, item.getOrderState());
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_start, item.getStartCity());
                holder.setText(R.id.tv_end, item.getEndCity());
                // The loading date must be "yyyy-MM-dd". getMonth is zero-based, hence + 1 (0
                // gives 1月). A null or unparsable date clears tv_load_time.
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date ts = ft.parse(item.getLoadingDate());
                    // Example: month 3 and day 5 with a tolerance of "2" shows "3月5日 +2天装货"; a
                    // tolerance that is null, "" or "0" shows "3月5日装货".
                    if (item.getToleranceDays() != null && !"".equals(item.getToleranceDays()) && !"0".equals(item.getToleranceDays())){
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", ((ts.getMonth()) + 1), ts.getDate()) + item.getToleranceDays() + "天装货");
                    }else{
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", ((ts.getMonth()) + 1), ts.getDate()));
                    }

                } catch (Exception e) {
                    holder.setText(R.id.tv_load_time, "");
                }

                // An isMonthly of "1" shows the monthly tag here and also changes the money format
                // below.
                if ("1".equals(item.getIsMonthly())) {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                }
                if ("1".equals(item.getIsTon())) {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }
                ImageView iv_sosial = holder.getView(R.id.iv_sosial);
                // Any value other than "1" shows the disabled icon; getIsBuyInsurance must not
                // return null, because equals is called on it.
                if (item.getIsBuyInsurance().equals("1")){
                    iv_sosial.setImageResource(R.mipmap.icon_social);
                }else{
                    iv_sosial.setImageResource(R.mipmap.icon_social_disable);
                }

                holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                holder.setText(R.id.tv_amount, item.getAmount());
                String sourceType = item.getSourceType();
                // Types longer than 8 characters are cut to 8 plus "...". Example: 10 characters
                // become 11.
                if (sourceType != null && sourceType.length() > 8){
                    sourceType = sourceType.substring(0,8) + "...";
                }
                holder.setText(R.id.tv_sort, sourceType);
                // Both branches format the freight with AmountFormatter.formatAmount. Monthly
                // orders put the unit character after the amount, and all other orders put the
                // R.string.yuan text before it.
                if ("1".equals(item.getIsMonthly())) {
                    holder.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getFreight()) + "元");
                } else {
                    holder.setText(R.id.tv_money, SignFragment.this.getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(item.getFreight()));
                }
                holder.setText(R.id.tv_driver, item.getDriverName());
                TextView tvNum = holder.getView(R.id.tv_cardnum);
                // An empty ship name hides tv_cardnum; a non-empty one shows the view again and
                // sets its text.
                if (TextUtils.isEmpty(item.getShipName())) {
                    tvNum.setVisibility(View.GONE);
                } else {
                    tvNum.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cardnum, item.getShipName());
                }

                holder.setText(R.id.tv_no, item.getOrderNo());


                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);

                // Glide loads the driver avatar into the round image, using my_photo both while it
                // loads and when the load fails.
                Glide.with(SignFragment.this.getActivity())
                        .load(item.getDriverHeadUrl())
                        .apply(options)
                        .into((CircleImageView) holder.getView(R.id.iv_photo));

                holder.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the order number of the item captured when the row was bound to
                        // the system clipboard as labelled plain text, then confirms with a toast.
                        ClipboardManager clip = (ClipboardManager) SignFragment.this.getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        SignFragment.this.getBaseActivity().showToast("已复制运单号");
                    }
                });

                // tv_copy repeats the same copy action, so tapping either view copies the row's
                // order number.
                holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clip = (ClipboardManager) SignFragment.this.getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        SignFragment.this.getBaseActivity().showToast("已复制运单号");
                    }
                });
            }
        };
    }
}
