/*
 * Shows a paged list of orders fetched from the order-list endpoint with the fixed filter flag "2"
 * and state "4", binds each order into an item_transport row, and opens the order detail screen
 * when a row is tapped. Each list request is tagged with a timestamp held in pageTitle, and a
 * response that echoes an older tag is ignored. After a list response is processed, the insurance
 * and oil-cost totals are fetched, the oil one 500 ms later. Their sum drives the tip banner and
 * its red count, and tapping the banner opens HandleOrderEventAct with both totals. hasLoaded is
 * set by the first loadData call, so a later login event does not start a second load.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.tordaro.shipmerchant.module.main.ui.HandleOrderEventAct;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;
import api.AppKeys;

import app.store.DatabaseManager;
import app.ui.list.BaseListFragment;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:运单fragment
 */
public class TransportFragment extends BaseListFragment<Order> {

    /**
     * Re-read from the local database every time bindViews runs.
     */
    public MerchantInfo merchantInfo;
    /**
     * Banner shown only while insuranceCount plus oilCount is above zero.
     */
    public RelativeLayout tipLayout;
    /**
     * Each count callback writes its own total and adds the other's last value, so the badge is
     * right whichever response arrives first.
     */
    public int insuranceCount = 0;
    public int oilCount = 0;
    /**
     * First order id of the last non-empty page received; it is sent as orderMaxId only on pages
     * after the first, and an empty string means none is known.
     */
    public String lastOrderId = "";

    public boolean hasLoaded = false;

    @BindView(R.id.tv_red)
    TextView tvRed;

    @Override
    public void initAdditional() {
        super.initAdditional();
        firstPage = true;
        isViewCreated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_tip: {
                Bundle bundle = new Bundle();
                bundle.putBoolean(AppKeys.alertKey, true);
                bundle.putInt(AppKeys.insuranceEventTotalKey, insuranceCount);
                bundle.putInt(AppKeys.oilEventTotalKey, oilCount);
                ActivityNavigator.startActivity(getBaseActivity(), HandleOrderEventAct.class, bundle);
            }
            break;
        }
    }

    /**
     * Only the tapped order's id is passed to the detail screen, under the key "orderId".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Order order = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", order.getOrderId());
        ActivityNavigator.startActivity(getActivity(), OrderDetailAct.class, bundle);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // onLoadFailed() always runs, but a reload only happens when this tab is visible and nothing
        // has been loaded yet.
        onLoadFailed();
        if (this.getUserVisibleHint() && !hasLoaded) {
            hasLoaded = true;
            firstPage = true;
            // With page back at 1, loadData sends no orderMaxId, so the list is fetched from its
            // start.
            page = 1;
            loadData();
        }
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        tipLayout = view.findViewById(R.id.ll_tip);
        // Registering this fragment as the listener routes banner taps to onClick's ll_tip case.
        view.findViewById(R.id.ll_tip).setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport;
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<Order>(R.layout.item_transport) {
            @Override

            public void convert(ViewHolder helper, final Order item, int position) {


                // The status label is hidden for a null or empty state, so rows never show a blank
                // label.
                if (!TextUtils.isEmpty(item.getOrderState())) {
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status, item.getOrderState());
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                }
                ImageView iv_mark = helper.getView(R.id.iv_mark);
                // The mark is made visible before the role checks, so a row hidden for an earlier
                // item is shown again when the role is known.
                iv_mark.setVisibility(View.VISIBLE);
                // Roles "1", "2" and "3" each pick their own mark image; any other value or null
                // hides the mark.
                if (item.getRoleNum() != null) {
                    if (item.getRoleNum().equals("1")) {
                        iv_mark.setImageResource(R.mipmap.individual_ship_mark);
                    } else if (item.getRoleNum().equals("2")) {
                        iv_mark.setImageResource(R.mipmap.ship_captain_mark);
                    } else if (item.getRoleNum().equals("3")) {
                        iv_mark.setImageResource(R.mipmap.agent_mark);
                    } else {
                        iv_mark.setVisibility(View.GONE);
                    }
                } else {
                    iv_mark.setVisibility(View.GONE);
                }


                helper.setText(R.id.tv_start, item.getStartCity());
                helper.setText(R.id.tv_end, item.getEndCity());

                // Any parse failure or null loading date lands in the empty catch, and
                // tv_load_time is then cleared for this item.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = df.parse(item.getLoadingDate());

                    // A tolerance of "2" appends " +2天装货" after the month and day; null, empty or
                    // "0" gives the plain form. getMonth() counts from zero, hence the +1.
                    if (item.getToleranceDays() != null && !"".equals(item.getToleranceDays()) && !"0".equals(item.getToleranceDays())) {
                        helper.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +",
                                date.getMonth() + 1, date.getDate()) + item.getToleranceDays() + "天装货");
                    } else {
                        helper.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货",
                                date.getMonth() + 1, date.getDate()));
                    }
                } catch (Exception ignored) {
                    helper.setText(R.id.tv_load_time, "");
                }
                // The same isMonthly flag also decides below whether the freight gets a 元 suffix
                // or the yuan string as a prefix.
                if ("1".equals(item.getIsMonthly())) {
                    helper.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                }
                if ("1".equals(item.getIsTon())) {
                    helper.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }
                ImageView ivSosial = helper.getView(R.id.iv_sosial);
                // Value "1" shows the active insurance icon, and every other value shows the
                // disabled icon.
                if (item.getIsBuyInsurance().equals("1")) {
                    ivSosial.setImageResource(R.mipmap.icon_social);
                } else {
                    ivSosial.setImageResource(R.mipmap.icon_social_disable);
                }
                helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
                helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
                helper.setText(R.id.tv_amount, item.getAmount());
                String sourcetype = item.getSourceType();
                // Longer source types are cut to 8 characters plus "...", so a 10-character type
                // shows its first 8; null or shorter values are shown unchanged.
                if (sourcetype != null && sourcetype.length() > 8)
                    sourcetype = sourcetype.substring(0, 8) + "...";
                helper.setText(R.id.tv_sort, sourcetype);
                if ("1".equals(item.getIsMonthly())) {
                    helper.setText(R.id.tv_money, AmountFormatter.formatAmount(item.getFreight()) + "元");
                } else {
                    helper.setText(R.id.tv_money, getResources().getString(R.string.yuan) +
                            AmountFormatter.formatAmount(item.getFreight()));
                }
                helper.setText(R.id.tv_driver, item.getDriverName());
                TextView cardname = helper.getView(R.id.tv_cardnum);
                if (TextUtils.isEmpty(item.getShipName())) {
                    cardname.setVisibility(View.GONE);
                } else {
                    cardname.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_cardnum, item.getShipName());
                }
                helper.setText(R.id.tv_no, item.getOrderNo());

                // The same my_photo image serves as placeholder while loading and as fallback when
                // the driver photo fails.
                RequestOptions requestOptions = RequestOptions
                        .errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);
                Glide.with(getActivity())
                        .load(item.getDriverHeadUrl())
                        .apply(requestOptions)
                        .into((CircleImageView) helper.getView(R.id.iv_photo));


                // tv_no and tv_copy share the same copy action; each listener captures its own
                // row's item, so a tap copies that row's order number.
                helper.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                        // 将文本内容放到系统剪贴板里。
                        cmb.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        getBaseActivity().showToast("已复制运单号");
                    }
                });
                helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                        // 将文本内容放到系统剪贴板里。
                        cmb.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        getBaseActivity().showToast("已复制运单号");
                    }
                });

            }
        };
    }

    @Override
    public void loadData() {
        // Marks that a load has happened, which keeps onLoginEvent from starting another one.
        if (!hasLoaded) {
            hasLoaded = true;
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", pageSize + "");
        map.put("pageNo", page + "");
        map.put("flag", "2");
        map.put("state", "4");
        // orderMaxId is only sent past the first page and only when an earlier page gave an id.
        if (page > 1 && !TextUtils.isEmpty(lastOrderId)) {
            map.put("orderMaxId", lastOrderId);
        }
        // The send time becomes the client request id and is kept in pageTitle for comparison when
        // the response comes back.
        pageTitle = String.valueOf(System.currentTimeMillis());
        map.put(AppKeys.clientReqIdKey, pageTitle);
        PostFormBuilder requestCall = OkHttpUtils.post().url(ApiUrls.orderListUrl);
        requestCall.params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<OrderData>>(this, getBaseActivity()) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                response.toString();
                // The list is only processed when isSecretOk() is false; otherwise the code goes
                // straight to the count requests.
                if (!response.isSecretOk()) {
                    try {
                        // A response tagged earlier than the newest request returns here, which
                        // also skips the count requests below.
                        if (response.getClientReqId().compareTo(pageTitle) < 0)
                            return;
                        OrderData orderData = response.getData();
                        if (orderData != null) {
                            // Every non-empty page, later pages included, replaces lastOrderId
                            // with its first order's id.
                            if (orderData.getOrderList().size() > 0)
                                lastOrderId = orderData.getOrderList().get(0).getOrderId();
                            onDataLoaded(orderData.getOrderList());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
                // The oil-count request is posted 500 ms after the insurance request on the
                // inherited handler, so the two do not start together.
                loadInsuranceCount();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadOilCount();
                    }
                }, 500);

            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // A failed list request still ends the pull-to-refresh and the load state, so the
                // list does not stay busy.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                onLoadFinished();

            }
        });
    }


    /**
     * Only the total of the response is used; the page of up to 100 entries with an empty keyword
     * is otherwise ignored.
     */
    private void loadInsuranceCount() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        // 搜索
        map.put("keyWord", "");
        PostFormBuilder requestCall = OkHttpUtils.post().url(ApiUrls.insuranceListUrl);
        requestCall.params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<OrderData>>(this) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                insuranceCount = response.getData().getTotal();
                String count = String.valueOf(insuranceCount);
                // For example, 2 insurance and 3 oil items show the banner with "5", and two zeros
                // hide it.
                int totalCount = insuranceCount + oilCount;
                tipLayout.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
                tvRed.setText(String.valueOf(totalCount));
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                onLoadFinished();

            }
        });
    }

    /**
     * Mirrors loadInsuranceCount against the pending oil-cost list and updates the same banner and
     * count.
     */
    private void loadOilCount() {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        // 搜索
        map.put("keyWord", "");
        PostFormBuilder requestCall = OkHttpUtils.post().url(ApiUrls.toBeOilCostListUrl);
        requestCall.params(CommonParams.addCommonParams(map)).build().execute(new UpdateCallback<CommonResponse<OrderData>>(this) {
            @Override
            public void onResponse(CommonResponse<OrderData> response, int id) {
                oilCount = response.getData().getTotal();
                String oilCount1 = String.valueOf(oilCount);
                int totalCount = insuranceCount + oilCount;
                tipLayout.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
                tvRed.setText(String.valueOf(totalCount));
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                onLoadFinished();

            }
        });
    }


}
