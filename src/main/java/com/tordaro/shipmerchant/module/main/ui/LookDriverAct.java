/*
 * Lists the drivers linked to the current account, page by page, with search by ship name, calling
 * and unlinking. loadData posts the paging and keyword parameters and passes the ship list from
 * the reply to onDataLoaded. DriverAdapter draws each row, and its listeners reach back through
 * the static accessors, which all return the same adapter. Deleting goes through showDeleteConfirm
 * and then deleteDriver, and refresh2 reloads the list when the server reports success. A search
 * screen started for a result sets shipName, which then filters later loads.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.goods.entity.Ship;
import com.tordaro.shipmerchant.module.goods.entity.ShipData;
import com.tordaro.shipmerchant.module.goods.ui.SearchDriverAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 已关联船东列表
 */
public class LookDriverAct extends BaseListActivity<Ship>  {
    /**
     * Search keyword returned by the search screen; null or empty means loadData sends no keyWord
     * parameter.
     */
    public String shipName;

    // Accessors used by the adapter and its listeners
    public static void deleteDriverBinding(LookDriverAct act, String driverId, String driverName) {
        act.showDeleteConfirm(driverId, driverName);
    }

    /**
     * showDrivers and showEmptyDrivers both just forward to onDataLoaded; the empty variant is
     * called with null after a failed load.
     */
    public static void showDrivers(LookDriverAct act, Collection drivers) {
        act.onDataLoaded(drivers);
    }

    public static void showEmptyDrivers(LookDriverAct act, Collection drivers) {
        act.onDataLoaded(drivers);
    }

    /**
     * Each of these accessors returns the same adapter field, so listeners that read through
     * different ones see the same items.
     */
    public static ItemAdapter getClickAdapter(LookDriverAct act) {
        return act.adapter;
    }

    public static ItemAdapter getCaptainAdapter(LookDriverAct act) {
        return act.adapter;
    }

    public static ItemAdapter getRoleAdapter(LookDriverAct act) {
        return act.adapter;
    }

    public static ItemAdapter getPhoneAdapter(LookDriverAct act) {
        return act.adapter;
    }

    public static ItemAdapter getDeleteAdapter(LookDriverAct act) {
        return act.adapter;
    }

    public static ItemAdapter getRefreshAdapter(LookDriverAct act) {
        return act.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again after setupToolbar, whose own listener on tv_right replaced the bound one.
        ButterKnife.bind(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    public CharSequence getTitleText() {
        return "已关联船东";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_look_driver_list;
    }


    @Override
    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageIndex));
        if (!TextUtils.isEmpty(shipName)) {
            map.put("keyWord", shipName);
        }
        // The current time in milliseconds tags this request; the reply's client request id is
        // compared against it below.
        pageTag = String.valueOf(System.currentTimeMillis());
        map.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post().url(ApiUrls.linkDriverListUrl)
                .params(CommonParams.addCommonParams(map))
                .build().execute(new UpdateCallback<CommonResponse<ShipData>>(this, context) {

            @Override
            public void onResponse(CommonResponse<ShipData> response, int id) {
                response.toString();
                // Only a reply for which isSecretOk is false is shown; a true result leaves the
                // list untouched.
                if (!response.isSecretOk()) {
                    try {
                        // Drops replies that belong to older requests. When both tags have the
                        // same number of digits, string order matches numeric order: with pageTag
                        // "2000", a reply tagged "1500" compares lower and is ignored, while one
                        // tagged "2000" is shown.
                        if (response.getClientReqId().compareTo(pageTag) < 0) {
                            return;
                        }
                        ShipData data = response.getData();
                        // A reply without data changes nothing, and the previous list stays on
                        // screen.
                        if (data != null) {
                            LookDriverAct.showDrivers(LookDriverAct.this, data.getShipList());
                        }
                    } catch (Exception e) {
                        LookDriverAct.showEmptyDrivers(LookDriverAct.this, null);
                    }


                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure reaches the empty state by the same path as a malformed reply.
                LookDriverAct.showEmptyDrivers(LookDriverAct.this, null);
            }
        });
    }

    @Override
    public ItemAdapter createAdapter() {
        return new DriverAdapter(this, R.layout.item_look_driver);
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @OnClick(R.id.tv_right)
    public void clickSearch() {
        Intent intent = new Intent(context, SearchDriverAct.class);
        // Request code 1 is not checked in onActivityResult, which reacts to any result that is
        // RESULT_OK.
        startActivityForResult(intent, 1);
    }
    @OnClick(R.id.tv_left)
    public void back(){finish();}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the search leaves shipName and the list as they were. An OK result without
        // extras keeps the previous keyword but still reloads. A missing shipName extra becomes
        // "", which clears the filter.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                shipName = data.getExtras().getString("shipName", "");
            }
            refresh2();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    //打电话
    public void showCallDialog(final String phone) {
        // Asks before dialing; ACTION_CALL places the call directly and needs the CALL_PHONE
        // permission to have been granted.
        final CustomDialog.Builder callCustom = new CustomDialog.Builder(context);
        callCustom.setMessage(phone);
        callCustom.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        callCustom.setPositiveButton("呼叫",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });

        callCustom.create().show();
    }

    //接口：删除已关联的船东
    public void deleteDriver(final String driverId) {

        // Removes the link on the server by driver id. When the reply has data, its info text is
        // shown as a toast, and the list reloads only if the state is "1". Network errors are
        // ignored and the list stays unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("driverId", driverId);
        OkHttpUtils.post().url(ApiUrls.deleteLinkDriverUrl)
                .params(CommonParams.addCommonParams(map))
                .build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    Commonbase cb = response.getData();
                    if (cb == null) {
                        return;
                    }
                    showToast(cb.getInfo());
                    if ("1".equals(cb.getState())) {
                        refresh2();
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    //弹出删除已关联船东的提示框
    public final void showDeleteConfirm(final String driverId, final String driverName) {

        // The name only labels the dialog; the delete request uses driverId alone.
        String message = "您是否确定删除已关联的" + driverName + "船东";
        final CustomDialog.Builder deleteConfirm = new CustomDialog.Builder(
                getContext());
        deleteConfirm.setTitle("温馨提示");
        deleteConfirm.setMessage(message);
        deleteConfirm.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        deleteConfirm.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses first, then sends the request; the list is refreshed from
                        // deleteDriver's reply, not here.
                        deleteDriver(driverId);
                    }
                });

        deleteConfirm.create().show();
    }

}
