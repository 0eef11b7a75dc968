/*
 * Loads pages of cargo sources from the merchant source-list endpoint into the list that
 * BaseListFragment manages, and draws each row with flag-driven badges, price text and buttons.
 * loadData stamps every request with the current time in milliseconds, kept in the shared
 * pageTitle field. The reply callback compares the echoed id against pageTitle and drops replies
 * that belong to an older request. Row taps and row buttons open the detail, ship-choosing,
 * ship-finding or recommended-ship screens, keyed by sourceId or by the whole serialized
 * GoodSource. Login and goods-update events arrive on the main thread and reload from the first
 * page.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.goods.ui.ChooseShipAct;
import com.tordaro.shipmerchant.module.goods.ui.FindShipListAct;
import com.tordaro.shipmerchant.module.goods.ui.GoodsDetailAct;
import com.tordaro.shipmerchant.module.main.entity.GoodSource;
import com.tordaro.shipmerchant.module.main.entity.GoodSourceData;
import com.tordaro.shipmerchant.module.seaway.RecmdShipListAct;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.list.BaseListFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页的货源界面
 */
public class IndexOrderFragment extends BaseListFragment<GoodSource> {

    /**
     * Empty/error view from the layout; bindViews gives it this screen's no-data image.
     */
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;

    @Override
    public void loadData() {

        HashMap<String, String> params = new HashMap<>();
        // page and pageSize come from the base list fragment, so paging and refresh both reuse
        // this one request builder.
        params.put("pageSize", String.valueOf(pageSize));// 每页显示记录数
        params.put("pageNo", String.valueOf(page));
        params.put("flag", "5");
        // pageTitle is overwritten on every call and read later inside the callback, so it always
        // holds the id of the newest request sent. For example, request A is sent at 1000 and
        // request B at 1500, and A's reply then arrives last: "1000".compareTo("1500") < 0, so A
        // is ignored. String comparison matches numeric order only while both ids have the same
        // number of digits.
        pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils
                .post()
                .url(ApiUrls.sourceListByMerchantUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<GoodSourceData>>(this, getContext()) {

                    @Override
                    public void onResponse(CommonResponse<GoodSourceData> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            try {
                                //不是最后一次请求，忽略
                                if (response.getClientReqId().compareTo(pageTitle) < 0) {
                                    return;
                                }
                                // When data is null, onDataLoaded is not called at all, so the
                                // list keeps what it showed before.
                                GoodSourceData data = response.getData();
                                if (data != null) {
                                    onDataLoaded(data.getSourceList());
                                }
                            } catch (Exception e1) {
                                // Any exception thrown while checking or unpacking the reply, such
                                // as a null clientReqId, is reported to the base class as a null
                                // list.
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // refreshLayout belongs to the base class and is checked for null here;
                        // the pull-to-refresh spinner is stopped before the failure is reported.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (e instanceof SocketTimeoutException) {
                        }
                        onLoadFailed();
                    }
                });
    }

    /**
     * 设置控件的上边距
     */
    public final void setLayoutTopMargin(View view, int value) {
        // The cast needs the view's parent to be a LinearLayout; any other parent type throws
        // ClassCastException. Calling setLayoutParams again makes the changed margin take effect.
        LinearLayout.LayoutParams marginParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        marginParams.topMargin = value;
        view.setLayoutParams(marginParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current data, so the row and the sourceId passed on
        // always match what is on screen.
        GoodSource goodSource = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", goodSource.getSourceId());
        ActivityNavigator.navigateTo(getActivity(), GoodsDetailAct.class, bundle);
    }

    /**
     * 用户登录相关的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Clears the rows of the previous session before the reload, so they do not stay visible
        // while the first page is being fetched.
        adapter.setData(null);
        refreshFirstPage();
    }

    /**
     * 货源管理的录入货源变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoodsEvent(UpdateGoodsEvent event) {
        refreshFirstPage();
    }

    @Override
    public void bindViews(View view) {
        // The base binding runs first. If getDrawable returns null, the layout keeps the image it
        // already had.
        super.bindViews(view);
        Drawable emptyDrawable = getContext().getDrawable(R.drawable.data_icon_empty);
        if (null != emptyDrawable)
            errorLayout.setNoDataDrawable(emptyDrawable);
    }

    @Override
    public ItemAdapter<GoodSource> createAdapter() {
        // Rows are recycled, so convert sets every visibility in both branches; leaving one out
        // would carry the previous row's state into this one.
        return new ItemAdapter<GoodSource>(R.layout.item_index_goods_source2) {
            @Override
            public void convert(ViewHolder holder,
                                @SuppressLint("RecyclerView") final GoodSource goodSource, int position) {
                final LinearLayout mLinearLayout = holder.getView(R.id.ll_second_container);
                // Pushed sources ("1") show the matching strip and give the second container a
                // different top-margin dimension. Every other value, including null, hides the
                // strip and uses the zero margin.
                if ("1".equals(goodSource.getIsPush())) {
                    holder.getView(R.id.ll_matching).setVisibility(View.VISIBLE);
                    setLayoutTopMargin(mLinearLayout, (int) getContext().getResources().getDimension(R.dimen.dp_m_12));
                } else {
                    holder.getView(R.id.ll_matching).setVisibility(View.GONE);
                    setLayoutTopMargin(mLinearLayout, (int) getContext().getResources().getDimension(R.dimen.dp_0));
                }
                holder.setText(R.id.tv_start, goodSource.getStartCity());
                holder.setText(R.id.tv_end, goodSource.getEndCity());
                holder.setText(R.id.tv_loadAddress, goodSource.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, goodSource.getUnloadAddress());
                // Bulk sources show the batch badge and the remaining amount, for example "剩余" +
                // "300". Non-bulk sources show the plain amount.
                if ("1".equals(goodSource.getIsTon())) {
                    //大宗
                    holder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_weight, "剩余" + goodSource.getSurplusAmout());
                } else {
                    holder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
                    holder.setText(R.id.tv_weight, goodSource.getAmount());
                }
                // This check runs after the bulk check, so for a monthly source it overwrites the
                // weight text with the plain amount. For example, with isTon="1" and
                // isMonthly="1", the remaining-amount text is replaced. Only monthly rows show the
                // choose-ship button.
                if ("1".equals(goodSource.getIsMonthly())) {
                    holder.setText(R.id.tv_weight, goodSource.getAmount());
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_xj_type).setVisibility(View.GONE);
                    holder.getView(R.id.btn_choose_ship).setVisibility(View.VISIBLE);
                } else {
                    //询价
                    holder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
                    holder.getView(R.id.tv_xj_type).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_choose_ship).setVisibility(View.GONE);
                }

                // The exact string "公开" selects the public badge; any other value, including null,
                // shows the non-public badge.
                if ("公开".equals(goodSource.getPublicState())) {
                    holder.getView(R.id.tv_public_type).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_unpublic_type).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_public_type).setVisibility(View.GONE);
                    holder.getView(R.id.tv_unpublic_type).setVisibility(View.VISIBLE);
                }
                // Uses the same isPush test as the matching strip, so the find-ship button and the
                // strip always appear together.
                if ("1".equals(goodSource.getIsPush())) {
                    holder.getView(R.id.btn_find_ship).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.btn_find_ship).setVisibility(View.GONE);
                }
                String sort = goodSource.getSourceName();
                holder.setText(R.id.tv_sort, sort);
                holder.setText(R.id.tv_load_time, goodSource.getLoadingDateShort());
                String shipType = goodSource.getShipType();
                holder.setText(R.id.tv_ship_type, shipType);
                TextView tvFreeDays = holder.getView(R.id.tv_free_days);
                // A toleranceDays of "3" shows "+3天". "0", a negative number or an empty value
                // hides the label.
                if (!(TextUtils.isEmpty(goodSource.getToleranceDays()))) {
                    int days = Integer.valueOf(goodSource.getToleranceDays());
                    if (days > 0) {
                        tvFreeDays.setVisibility(View.VISIBLE);
                        tvFreeDays.setText("+" + goodSource.getToleranceDays() + "天");
                    } else {
                        tvFreeDays.setVisibility(View.GONE);
                    }
                } else {
                    tvFreeDays.setVisibility(View.GONE);
                }
                String priceFull = "";
                // When freightType is "2", the price is per ship; for example, 5000 becomes the
                // formatted amount + "元/船". Every other type uses the source's own unit after
                // "元/".
                if ("2".equals(goodSource.getFreightType()))
                    priceFull = AmountFormatter.formatAmount(goodSource.getPrice()) + "元/" + "船";
                else {
                    priceFull = AmountFormatter.formatAmount(goodSource.getPrice()) + "元/" + goodSource.getUnit();
                }
                holder.setText(R.id.tv_money, priceFull);
                // Each flag that is set adds a space-prefixed tag. With both flags set, the text
                // is " 电议 可预付"; with neither, it is empty.
                String text = "";
                if ("1".equals(goodSource.getPhoneContact()))
                    text += " 电议";
                if ("1".equals(goodSource.getIsPreparePay()))
                    text += " 可预付";
                holder.setText(R.id.mTv_text, text);
                // Listeners are set again on every bind, so a recycled view always acts on the
                // goodSource of its current row. Monthly sources open the choose-ship screen; all
                // others open the find-ship list.
                holder.getView(R.id.btn_choose_ship).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sourceId", goodSource.getSourceId());
                        if ("1".equals(goodSource.getIsMonthly()))
                            ActivityNavigator.navigateTo(getActivity(), ChooseShipAct.class, bundle);
                        else
                            ActivityNavigator.navigateTo(getActivity(), FindShipListAct.class, bundle);
                    }
                });
                // The strip and the find-ship button both pass the whole serializable GoodSource,
                // not just its id, to the recommended-ship screen.
                holder.getView(R.id.ll_matching).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodSource", goodSource);
                        ActivityNavigator.navigateTo(getContext(), RecmdShipListAct.class, bundle);
                    }
                });
                holder.getView(R.id.btn_find_ship).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodSource", goodSource);
                        ActivityNavigator.navigateTo(getContext(), RecmdShipListAct.class, bundle);
                    }
                });
            }
        };
    }
}
