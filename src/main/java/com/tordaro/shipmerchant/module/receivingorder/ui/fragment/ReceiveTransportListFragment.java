/*
 * Shows a paged list of orders from the order-list endpoint requested with flag "2", binds each
 * order into a row, and opens a tracking screen when a row is tapped. loadData reads the inherited
 * page and pageSize, records a millisecond request id in the shared pageTitle field, and forwards
 * the reply to onDataLoaded or onLoadFailed. maxOrderId holds the first order id of the latest
 * non-empty page for later page requests. Reload and login events send the list back to the first
 * page, and the adapter's convert fills each row, including a copy button for the order number.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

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
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.receivingorder.ui.TrackDetailAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Apart from flag "2" and its layout id, this fragment builds its requests and rows the same way
 * as the sign list.
 */
public class ReceiveTransportListFragment extends BaseListFragment<Order> {
    /**
     * Starts empty and is overwritten by the first order id of each non-empty page, so it reflects
     * the last page loaded, not only the first.
     */
    public String maxOrderId = "";
    /**
     * 是否已进行第一次获取数据
     */
    public boolean hasLoaded = false;

    /**
     * Two same-named subscribers are kept apart by EventBus through their parameter types, and
     * both run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ReloadDataEvent event) {
        refreshFirstPage();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login change ends the loading state through onLoadFailed() before reloading. A ReloadDataEvent
        // only refreshes.
        onLoadFailed();
        refreshFirstPage();
    }


    @Override
    public void loadData() {
        // Only flips to true on the first call; nothing in this class sets it back.
        if (!hasLoaded) {
            hasLoaded = true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "2");
        // Page 1 never sends orderMaxId. For example, after page 1 returns first id X, the request
        // for page 2 adds orderMaxId=X.
        if (page >1&&!TextUtils.isEmpty(maxOrderId)) {
            params.put("orderMaxId", maxOrderId);
        }
        // the timestamp lets stale responses be dropped
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils
                .post()
                .url(ApiUrls.orderListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<OrderData>>(this, getBaseActivity()) {

                    @Override
                    public void onResponse(CommonResponse<OrderData> responseT, int id) {
                        if (responseT.isSecretOk()) {
                            return;
                        }
                        try {
                            // Request ids are equal-length millisecond strings, so a lexicographic
                            // compare matches numeric order. For example, a reply stamped "…1000"
                            // arriving after a request stamped "…1200" compares lower and is
                            // skipped. A missing clientReqId throws and falls into the catch
                            // below.
                            if (responseT.getClientReqId().compareTo(pageTitle) < 0) {
                                return;
                            }
                            OrderData data = responseT.getData();
                            // When data is null, onDataLoaded(null) ends the loading state.
                            if (data != null) {
                                // An empty page keeps the previous maxOrderId but is still passed
                                // on to onDataLoaded.
                                if (data.getOrderList().size() > 0) {
                                    maxOrderId = data.getOrderList().get(0).getOrderId();
                                }
                                onDataLoaded(data.getOrderList());
                            } else {
                                onDataLoaded(null);
                            }
                        } catch (Exception e) {
                            // Exceptions from the comparison or from a null order list end the
                            // load as empty, so the list does not stay in its loading state.
                            onDataLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures reported by the HTTP layer end the load through
                        // onLoadFailed without touching maxOrderId.
                        onLoadFailed();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_transport_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the order id is handed to TrackDetailAct, under the key "orderId".
        Order item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", item.getOrderId());
        ActivityNavigator.open(getActivity(), TrackDetailAct.class, bundle);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }

    @Override
    public ItemAdapter<Order> createAdapter() {
        return new ItemAdapter<Order>(R.layout.item_receive_order) {
            @Override
            public void convert(ViewHolder holder, final Order order, int position) {
                // Visibility is set in both branches so that a reused row does not keep the status
                // of a previous order.
                if (!TextUtils.isEmpty(order.getOrderState())) {
                    holder.setText(R.id.tv_status, order.getOrderState());
                    holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_status).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_start, order.getStartCity());
                holder.setText(R.id.tv_end, order.getEndCity());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // A loading date that does not parse as yyyy-MM-dd clears tv_load_time.
                    Date date = format.parse(order.getLoadingDate());
                    // A null, empty or "0" tolerance shows only the month and day, with getMonth()
                    // raised by 1 because it counts from 0.
                    if (order.getToleranceDays() == null || "".equals(order.getToleranceDays())||"0".equals(order.getToleranceDays())) {
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", date.getMonth() + 1, date.getDate()));
                    } else {
                        // Any other tolerance is appended, so a tolerance of "3" gives "M月D日
                        // +3天装货".
                        holder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", date.getMonth() + 1, date.getDate()) + order.getToleranceDays() + "天装货");
                    }
                } catch (Exception ignored) {
                    holder.setText(R.id.tv_load_time, "");
                }
                if ("1".equals(order.getIsMonthly())) {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                }
                if ("1".equals(order.getIsTon())) {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_amont, order.getAmount());
                String sourceType = order.getSourceType();
                // Longer source types keep their first 8 characters plus "...". A 12-character
                // value shows 8 characters and an ellipsis, while 8 or fewer are shown as is.
                if (sourceType != null && sourceType.length() > 8) {
                    sourceType = sourceType.substring(0, 8) + "...";
                }
                holder.setText(R.id.tv_sort, sourceType);
                // Monthly orders show the freight followed by "元". All others show the
                // R.string.yuan text before the formatted freight.
                if ("1".equals(order.getIsMonthly())) {
                    holder.setText(R.id.tv_money, AmountFormatter.formatAmount(order.getFreight()) + "元");
                } else {
                    holder.setText(R.id.tv_money, getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(order.getFreight()));
                }
                holder.setText(R.id.tv_driver, order.getDriverName());
                holder.setText(R.id.tv_cardnum, order.getShipName());
                holder.setText(R.id.tv_no, order.getOrderNo());
                // One image is used both while the driver photo loads and when it fails.
                RequestOptions options = RequestOptions
                        .errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);
                Glide.with(getActivity())
                        .load(order.getDriverHeadUrl())
                        .apply(options)
                        .into((CircleImageView) holder.getView(R.id.iv_photo));
                // The listener is replaced on every bind and captures this row's order, so the
                // copied number always matches the visible one.
                holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("运单号", order.getOrderNo());
                        cmb.setPrimaryClip(mClipData);
                        getBaseActivity().showToast("已复制运单号");
                    }
                });
            }
        };
    }
}
