/*
 * Keeps the local region table in step with the server. requestRegions sends the version last
 * stored in MMKV ("0" if none). When the reply is accepted, a new thread replaces every Region row
 * with the returned list and then stores the returned version, so the next request reports it.
 */
package com.tordaro.shipmerchant.module.my.entity;

import android.content.Context;
import android.text.TextUtils;

import com.tordaro.shipmerchant.common.data.db.model.Region;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;
import app.store.DatabaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AdministrativeRegionManager {

    /**
     * The constructor keeps this context, but the request and save steps below do not use it.
     */
    public Context context;

    public AdministrativeRegionManager(Context context) {
        this.context = context;
    }

    public void requestRegions() {
        Map<String, String> params = new HashMap<>();
        // The stored version tells the server which data the device already has; the default "0"
        // covers a device that has never saved regions.
        params.put("reqVersion", MMKV.defaultMMKV().getString("address_database_version", "0"));
        OkHttpUtils.post()
                .url(ApiUrls.loadCashAreaUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<AdministrativeCash>>() {
                    @Override
                    public void onResponse(CommonResponse<AdministrativeCash> response, int id) {
                        response.toString();
                        // Handling goes on only when isSecretOk() returns false. The database
                        // writes then run on a newly started thread instead of the callback's
                        // thread.
                        if (!response.isSecretOk()) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // instanceof is false for null data, so a reply without data
                                    // saves nothing.
                                    if (response.getData() instanceof AdministrativeCash) {
                                        AdministrativeCash addressCash = response.getData();
                                        if (addressCash.getAreaCash() != null)
                                            saveRegions(addressCash.getAreaCash());
                                    }
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    public final void saveRegions(AdministrativeAddress addressCash) {
        // An empty or null nowVersion leaves both the table and the stored version unchanged.
        if (TextUtils.isEmpty(addressCash.getNowVersion())) {
            return;
        }
        // All existing regions are deleted before the inserts. If an insert throws, the version
        // write below is not reached, so the old version is sent on the next request.
        DatabaseManager.getInstance().getDaoSession().getRegionDao().deleteAll();
        List<Region> regions = addressCash.getNowData();
        for (Region region : regions) {
            DatabaseManager.getInstance().getDaoSession().getRegionDao().insert(region);
        }
        if (!TextUtils.isEmpty(addressCash.getNowVersion())) {
            MMKV.defaultMMKV().putString("address_database_version", addressCash.getNowVersion());
        }
    }
}
