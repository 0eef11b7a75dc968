/*
 * Shows one ship's past voyages as a list of start and end points with load and unload times.
 * loadData posts the page size, the page number and the ship ID to the ship footmark list
 * endpoint, with the common parameters merged in. A usable response passes its list to
 * onDataLoaded, and a failed state check or any exception passes null instead. A network error
 * stops the refresh indicator and then calls onLoadFinished. The adapter fills one row per voyage
 * and alternates the background colour by position.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.ui.list.BaseListFragment;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.seaway.entity.ShipHisVoyage;
import com.tordaro.shipmerchant.module.seaway.entity.ShipHisVoyageList;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;

public class ShipHisVoyageFragment extends BaseListFragment<ShipHisVoyage> {
    /**
     * Set in initArguments from the "shipId" argument and sent unchanged as the shipId parameter,
     * so it stays null when the fragment has no arguments.
     */
    public String shipId;

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // pageSize and page are inherited list fields and are sent as decimal strings.
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        params.put("shipId", shipId);

        PostFormBuilder gsonRequest = OkHttpUtils.post().url(ApiUrls.shipFootmarkListUrl);
        gsonRequest.params(CommonParams.addCommonParams(params)).build().
                execute(new UpdateCallback<CommonResponse<ShipHisVoyageList>>(this, getContext()) {
                    @Override
                    public void onResponse(CommonResponse<ShipHisVoyageList> response, int id) {
                        response.toString();
                        // The data is processed only when isSecretOk() returns false. When it
                        // returns true, this method calls neither onDataLoaded nor onLoadFinished.
                        if (!response.isSecretOk()) {
                            // The catch covers a null getData() or any other throw from the
                            // getters, and reports it the same way as a failed state check.
                            try {
                                ShipHisVoyageList responseBean = response.getData();
                                if (responseBean.isStateOk()) {
                                    onDataLoaded(responseBean.getList());
                                } else {
                                    // Null is passed both for a failed state check and for an
                                    // exception, so the receiver cannot tell the two apart.
                                    onDataLoaded(null);
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the view is gone, which is why the layout
                        // is checked for null before it is used.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (e instanceof SocketTimeoutException) {

                        }
                        // onLoadFinished() runs on every error, whether or not refreshLayout is still
                        // present.
                        onLoadFinished();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_sea_way;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shipId = bundle.getString("shipId"); // 获取传递来的船舶ID
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Pull-to-refresh and load-more are both turned off, so the layout offers no gesture that
        // asks for another load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void setupView() {
        super.setupView();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

    }


    @Override
    public void onLoadFinished() {
        super.onLoadFinished();

    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<ShipHisVoyage>(R.layout.item_ship_history_way) {
            @Override
            public void convert(ViewHolder viewHolder, ShipHisVoyage item, int position) {
                // Even positions get white and odd positions get color_bg. For example, rows 0, 1
                // and 2 are white, color_bg and white.
                if (position % 2 == 0) {
                    viewHolder.getView(R.id.ll_bg).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    viewHolder.getView(R.id.ll_bg).setBackgroundColor(getResources().getColor(R.color.color_bg));
                }
                // The four strings are shown exactly as received. The voyage code is not
                // displayed.
                viewHolder.setText(R.id.tv_start, item.getStartPoint());
                viewHolder.setText(R.id.tv_end, item.getEndPoint());
                viewHolder.setText(R.id.tv_load_date, item.getLoadTime());
                viewHolder.setText(R.id.tv_unload_date, item.getUnloadTime());
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
