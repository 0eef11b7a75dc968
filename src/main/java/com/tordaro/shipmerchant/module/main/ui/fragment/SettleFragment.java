/*
 * Shows a paged list of settlement orders fetched by POST from the order list endpoint, and opens
 * the detail or settlement screens on taps. loadData builds each page request from the paging
 * fields inherited from BaseListFragment. It stamps the request with a millisecond ID kept in
 * pageTitle and passes the order list of a current response to onDataLoaded. lastOrderId links the
 * pages: the first order ID of the latest loaded page is sent as orderMaxId on later pages. A
 * login event reloads from page 1 when the fragment is visible, and createAdapter renders each
 * SettleOrder row.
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
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import api.ApiUrls;
import api.AppKeys;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.StringUtils;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.SettleOrder;
import com.tordaro.shipmerchant.module.main.entity.SettleOrderData;
import com.tordaro.shipmerchant.module.main.ui.WaitingSettlementAct;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import app.ui.list.BaseListFragment;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettleFragment extends BaseListFragment<SettleOrder> {
    /**
     * Within this class it is only ever set to true, by onLoginEvent, which checks it so that its
     * reload runs only while the flag is still false.
     */
    public boolean orderLoadedFlag = false;
    public final int ordersPerPage = 6;
    public final int pageLimit = 3;
    /**
     * First order ID of the most recently loaded non-empty page; while it is empty, no orderMaxId
     * is sent even for later pages.
     */
    public String lastOrderId = "";

    public SettleFragment() {
    }


    @Override
    public void loadData() {
        // Page size and page number come from the base list fields; the flag is fixed at 6 here,
        // while SignFragment sends 3 to the same URL.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "6");
        // Example: page 1 returns a first order with ID A, so the page 2 request carries
        // orderMaxId=A; page 3 then carries the first ID of page 2, because every non-empty page
        // overwrites lastOrderId.
        if (page > 1 && !TextUtils.isEmpty(lastOrderId)) {
            // 设置最大ID为加载订单时第一个订单
            params.put("orderMaxId", lastOrderId);
        }
        // Each call overwrites pageTitle with the current time in milliseconds and sends it as the
        // client request ID, so the newest request owns the value that all later responses are
        // compared against.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.orderListUrl);
        // CommonParams.addCommonParams merges the shared parameters into this map before the form
        // is built; the result comes back through UpdateCallback, which is given this fragment and
        // its activity.
        builder.params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<SettleOrderData>>(this, getBaseActivity()) {
                    @Override
                    public void onResponse(CommonResponse<SettleOrderData> jo, int id) {
                        jo.toString();
                        if (!jo.isSecretOk()) {
                            try {
                                // 丢弃早于本次请求的响应
                                String clientReqId = jo.getClientReqId();
                                // String comparison of the echoed ID with the latest pageTitle:
                                // millisecond stamps of equal length order like numbers, so a
                                // response stamped 1000 that arrives after a request stamped 2000
                                // compares negative and is dropped without touching the list.
                                if (clientReqId.compareTo(pageTitle) < 0) {
                                    return;
                                }
                                // When data is null, onDataLoaded is not called at all, so the
                                // list stays as it was.
                                SettleOrderData data = jo.getData();
                                if (data != null) {
                                    // An empty page leaves lastOrderId unchanged, so the next page
                                    // still anchors to the last page that had orders.
                                    if (data.getOrderList().size() > 0) {
                                        lastOrderId = ((SettleOrder) data.getOrderList().get(0)).getOrderId();
                                    }
                                    onDataLoaded(data.getOrderList());
                                }
                            } catch (Exception e) {
                                // Any exception in the block above, such as a null client request
                                // ID or a null order list, is reported as onDataLoaded(null).
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parsing failures go to the base class's failure handling
                        // instead of onDataLoaded.
                        onLoadFailed();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_settle, because SettleFragment_ViewBinding looks it up as a
        // required view.
        return R.layout.fragment_settle_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick(R.id.iv_settle)
    public void settleOrders() {
        // Called by SettleFragment_ViewBinding from a debounced click on iv_settle; it opens the
        // waiting-settlement screen without extras.
        ActivityNavigator.startActivity(getActivity(), WaitingSettlementAct.class);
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
        // fragment is visible to the user and orderLoadedFlag is still false, paging restarts at
        // page 1 and loadData runs.
        onLoadFailed();
        if (getUserVisibleHint() && !orderLoadedFlag) {
            orderLoadedFlag = true;
            page = 1;
            loadData();
        }
    }
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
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
        // Views that are changed conditionally are set on both branches, so a reused row view does
        // not keep the previous item's visibility or icon.
        return new ItemAdapter<SettleOrder>(R.layout.item_settle_view){
            @Override
            public void convert(ViewHolder holder, final SettleOrder item, int position) {
                // 运单号
                holder.setText(R.id.tv_order_num,item.getOrderNo());
                // 起始城市
                holder.setText(R.id.tv_start_city, StringUtils.truncate(item.getStartCity(),3));
                // Load and unload addresses go through StringUtils.truncate with a limit of 6,
                // twice the limit used for the city names.
                holder.setText(R.id.tv_start_address, StringUtils.truncate(item.getLoadAddress(),6));
                // 结束城市
                holder.setText(R.id.tv_end_city, StringUtils.truncate(item.getEndCity(),3));
                holder.setText(R.id.tv_end_address, StringUtils.truncate(item.getUnloadAddress(),6));
                // 起始日期
                holder.setText(R.id.tv_start_date,item.getLoadTime());
                // 结束日期
                holder.setText(R.id.tv_end_date,item.getUnloadTime());
                // 判断集装箱
                LinearLayoutCompat linearLayoutCompat = holder.getView(R.id.ll_jzx);
                TextView tv_goods_type = holder.getView(R.id.tv_goods_type);
                // Only a source type equal to the literal checked here shows the ll_jzx block and
                // puts the source detail into tv_goods_type; any other type hides the block and
                // shows the type itself. getSourceType must not return null here, because equals
                // is called on it.
                if (item.getSourceType().equals("集装箱")){
                    linearLayoutCompat.setVisibility(View.VISIBLE);
                    tv_goods_type.setText(item.getSourceDetail());
                }else{
                    linearLayoutCompat.setVisibility(View.GONE);
                    tv_goods_type.setText(item.getSourceType());
                }
                // 船名
                ((TextView) holder.getView(R.id.tv_ship_name)).setText(item.getShipName());

                // 头像
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);
                // Glide loads the driver avatar into the round image, using my_photo both while it
                // loads and when the load fails.
                Glide.with(SettleFragment.this.getActivity())
                        .load(item.getDriverHeadUrl())
                        .apply(options)
                        .into((CircleImageView) holder.getView(R.id.iv_payee));
                // 收款人姓名
                ((TextView) holder.getView(R.id.tv_payee_name)).setText(item.getDriverName());
                // 收款人银行卡信息
                ((TextView) holder.getView(R.id.tv_bank_name)).setText(item.getBizBankName());
                // 待付金额
                ((TextView) holder.getView(R.id.tv_money)).setText(item.getToPayAmount()+"元");
                // 是否购买社保
                ImageView iv_sosial = holder.getView(R.id.iv_sosial);
                // Any value other than "1", including an empty string, shows the disabled icon;
                // the getter must not return null, because equals is called on it.
                if (item.getIsBuyInsurance().equals("1")){
                    iv_sosial.setImageResource(R.mipmap.icon_social);
                }else{
                    iv_sosial.setImageResource(R.mipmap.icon_social_disable);
                }
                // 复制
                holder.getView(R.id.tv_order_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the order number of the item captured when the row was bound to
                        // the system clipboard as labelled plain text, then confirms with a toast.
                        ClipboardManager clip = (ClipboardManager) SettleFragment.this.getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        SettleFragment.this.getBaseActivity().showToast("已复制运单号");
                    }
                });

                // tv_copy repeats the same copy action, so tapping either view copies the row's
                // order number.
                holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clip = (ClipboardManager) SettleFragment.this.getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        SettleFragment.this.getBaseActivity().showToast("已复制运单号");
                    }
                });

            }
        };
    }


}
