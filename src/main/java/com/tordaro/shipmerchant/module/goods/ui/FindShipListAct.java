/*
 * Lists ships on the ship-finding screen, relying on BaseListActivity for the adapter and refresh
 * layout. The sourceId extra, read in initAdditional, picks the mode. Without it the screen makes
 * one request to the push-result endpoint with paging and pull-to-refresh turned off. With it,
 * each load posts page number, page size and the id to the one-click endpoint. Rows come from
 * ShipAdapter, whose call icon reaches callPhone here through CallPermissionCallback. Tapping a
 * row opens ConfirmDriverInfoAct with that row's driver and ship ids.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.goods.entity.Ship;
import com.tordaro.shipmerchant.module.goods.entity.ShipData;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;
import adapter.ItemAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FindShipListAct extends BaseListActivity<Ship> {
    /**
     * Read once from the launching intent. Null or empty selects the unpaged mode in both
     * initToolbar and loadData.
     */
    private String sourceId;

    @Override
    public CharSequence getTitleText() {
        return "找船";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("sourceId")) {
            sourceId = bundle.getString("sourceId");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Reads sourceId, so initAdditional must already have run. An unpaged list gets no
        // load-more or pull-to-refresh, since the request ignores page numbers.
        if (sourceId == null || TextUtils.isEmpty(sourceId)) {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_find_ship;
    }

    @Override
    public ItemAdapter<Ship> createAdapter() {
        return new ShipAdapter(this, R.layout.item_ship);
    }

    @Override
    public void loadData() {
        // Unpaged mode sends no form parameters, so pageIndex and pageSize have no effect on this
        // request.
        if (sourceId == null || TextUtils.isEmpty(sourceId)) {
            OkHttpUtils
                    .post()
                    .url(ApiUrls.shipListAfterPushUrl)
                    .build()
                    .execute(new UpdateCallback<CommonResponse<ShipData>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A network failure is still reported to onDataLoaded, as null, rather
                            // than dropped.
                            onDataLoaded(null);
                        }

                        @Override
                        public void onResponse(CommonResponse<ShipData> response, int i) {
                            response.toString();

                            boolean secretOk = response.isSecretOk();
                            if (secretOk) {
                                return;
                            }

                            try {
                                final ShipData data = response.getData();
                                // A response with no data payload returns without calling
                                // onDataLoaded.
                                if (data == null) return;
                                final List<Ship> shipList = data.getShipList();
                                onDataLoaded(shipList);
                            } catch (Exception ex) {
                                onDataLoaded(null);
                            }
                        }
                    });
        } else {
            // Capacity 3 fits the three keys below; for example page 2 of 10 sends pageNo=2,
            // pageSize=10 and the sourceId. The map goes through CommonParams.addCommonParams
            // before it is set as form params.
            HashMap<String, String> params = new HashMap<>(3);
            params.put("pageSize", pageSize + "");
            params.put("pageNo", pageIndex + "");
            params.put("sourceId", sourceId);
            PostFormBuilder builder = OkHttpUtils.post().url(ApiUrls.shipListByOneClickUrl);
            builder.params(CommonParams.addCommonParams(params));
            builder.build().execute(new UpdateCallback<CommonResponse<ShipData>>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    onDataLoaded(null);
                }

                @Override
                public void onResponse(CommonResponse<ShipData> response, int i) {
                    response.toString();

                    boolean secretOk = response.isSecretOk();
                    if (secretOk) {
                        return;
                    }

                    try {
                        final ShipData data = response.getData();
                        if (data == null) return;
                        final List<Ship> shipList = data.getShipList();
                        onDataLoaded(shipList);
                    } catch (Exception ex) {
                        onDataLoaded(null);
                    }
                }
            });
        }
    }

    /**
     * Reached from CallPermissionCallback after the call permission is granted. The number is
     * shown in a confirm dialog, and only the 呼叫 button dials it.
     */
    public void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(phone);

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("呼叫",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_CALL dials at once instead of opening the dialer, which is why
                        // the permission request has to come first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

        builder.create().show();
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current data, so the id pair belongs to the tapped
        // row.
        final Ship item = adapter.getItem(position);
        final Bundle bundle = new Bundle();
        bundle.putString("driverId", item.getDriverId());
        bundle.putString("shipId", item.getShipId());
        ActivityNavigator.startActivity(this, ConfirmDriverInfoAct.class, bundle);
    }
}
