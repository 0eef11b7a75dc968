/*
 * Lists the user's published ship-trade (capacity) entries in pages through BaseListFragment. Each
 * loadData posts the page number and size with a millisecond request id and drops any reply whose
 * id sorts before the newest one. Surviving items go to onDataLoaded. Login, reload and
 * info-update events, and every visible pass after the first, reload page one. deleteShipTrade is
 * called from the row's delete dialog and reloads the list after a successful delete.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeData;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import api.AppKeys;

import app.ui.list.BaseListFragment;

import adapter.ItemAdapter;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ShipTradeListFragment extends BaseListFragment {

    /**
     * Initialised empty and not included in any request built here.
     */
    public String keyword = "";
    /**
     * Shared by all instances through the static field; each newInstance call replaces the stored
     * activity.
     */
    public static Activity hostActivity;

    /**
     * True until the first onSupportVisible, which is then skipped and not refreshed.
     */
    public boolean isFirstResume = true;

    /**
     * Main-thread EventBus handler: it ends the current load as failed, then requests page one
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        onLoadFailed();
        refreshFirstPage();
    }

    /**
     * Same method name as the login handler but a different event type; EventBus dispatches it by
     * that type and it only refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ReloadDataEvent reloadDataEvent) {
        refreshFirstPage();
    }

    /**
     * Static access to BaseListFragment's adapter field, used by the row click listener.
     */
    public static ItemAdapter getAdapter(ShipTradeListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * No arguments are set; the activity goes into the shared static field only.
     */
    public static ShipTradeListFragment newInstance(Activity activity) {
        ShipTradeListFragment fragment = new ShipTradeListFragment();
        hostActivity = activity;
        return fragment;
    }

    /**
     * Set on the first loadData call and never reset here.
     */
    public boolean isDataLoaded = false;

    @Override
    public void loadData() {
        if (!isDataLoaded) {
            isDataLoaded = true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(this.pageSize));
        params.put("pageNo", String.valueOf(this.page));
        params.put("queryType", "1");
        // The millisecond time string is the newest request id; the reply is expected to echo it
        // in getClientReqId.
        this.pageTitle = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils
                .post()
                .url(ApiUrls.tradeingFreighterPageUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<ShipTrdeData>>(this, getActivity()) {

                    @Override
                    public void onBefore(Request request, int id) {
                        // The loading view, when present, is dismissed before the base callback's
                        // onBefore runs.
                        if (loadingView != null) {
                            loadingView.dismissLoading();
                        }
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(CommonResponse<ShipTrdeData> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {

                            // Ids compare as Strings, so for equal-length ids a reply "1000"
                            // against a latest "2000" is negative and is ignored.
                            try {
                                // ignore responses older than the latest request
                                if (response.getClientReqId().compareTo(ShipTradeListFragment.this.pageTitle) < 0) {
                                    return;
                                }
                                ShipTrdeData shipTrdeData = response.getData();
                                // A reply with no data object does not call onDataLoaded, so the
                                // current list stays as it is.
                                if (shipTrdeData != null) {
                                    ShipTradeListFragment.this.onDataLoaded(shipTrdeData.getPageDate().getItems());
                                }
                            } catch (Exception e) {
                                // Exceptions above, such as a null request id or a missing page
                                // object, are passed on to the base class as a null item list.
                                ShipTradeListFragment.this.onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport or parse errors mark the load as failed, with no items.
                        ShipTradeListFragment.this.onLoadFailed();
                    }

                });
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ShipTradeAdapter(this, R.layout.item_shiptrade);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shiptrade_list;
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
    public void onDestroy() {
        // The static field is cleared only while it still holds this fragment's activity, so a
        // later newInstance for another activity keeps its value.
        if (hostActivity == getActivity()) {
            hostActivity = null;
        }
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Skips the first visible pass and reloads page one on every later one, picking up changes
        // made on the update screen.
        if (!isFirstResume) {
            refreshFirstPage();
        }
        isFirstResume = false;
    }

    /**
     * Main-thread EventBus handler that reloads page one after an info update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfoEvent(UpdateInfoEvent updateInfoEvent) {
        refreshFirstPage();
    }

    /**
     * 删除发布的运力信息
     */
    public void deleteShipTrade(String id) {
        // The request carries only the record id plus the common parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        OkHttpUtils
                .post()
                .url(ApiUrls.deleteTradeingFreighterUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, getActivity()) {

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            // State "1" is success: the server message is shown and page one
                            // reloads so the deleted entry drops out.
                            if ("1".equals(commonbase.getState())) {
                                ToastUtils.showToast(ShipTradeListFragment.this.activity, commonbase.getInfo(), Toast.LENGTH_SHORT);
                                refreshFirstPage();
                            } else {
                                // Any other state just shows the server's message without
                                // refreshing.
                                ToastUtils.showToast(ShipTradeListFragment.this.activity, commonbase.getInfo(), Toast.LENGTH_SHORT);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows a fixed network-retry message.
                        ToastUtils.showToast(ShipTradeListFragment.this.activity, "删除失败，请检查网络后重试", Toast.LENGTH_SHORT);
                    }

                });
    }


}
