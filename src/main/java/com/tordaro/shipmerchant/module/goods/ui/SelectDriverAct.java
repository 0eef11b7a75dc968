/*
 * Lets the user pick one ship owner for a goods source and submit the choice. The source id
 * arrives in the launching intent's extras, and loadData pages the candidate list from the server,
 * optionally filtered by a keyword returned from the search screen. Row check boxes report the
 * choice through selectedPosition and a ConfirmDriverEvent, which fills driverId. btnConfirm sends
 * sourceId and driverId and may ask for a second confirmation before resubmitting with isResume.
 * On success it posts UpdateGoodsEvent, returns RESULT_OK and closes.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.goods.entity.ChoseDriver;
import com.tordaro.shipmerchant.module.goods.entity.ConfirmDriverEvent;
import com.tordaro.shipmerchant.module.goods.entity.Ship;
import com.tordaro.shipmerchant.module.goods.entity.ShipData;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择船东
 */
public class SelectDriverAct extends BaseListActivity<Ship> {
    public String driverId;// 新分配船东的ID
    public String sourceId;// 货源的id
    public String keyWord;
    /**
     * Empty until the server asks for confirmation; it is then set from the reply so the next
     * btnConfirm request sends it.
     */
    public String isResume;
    /**
     * Adapter index of the checked row; -1 means no row is checked.
     */
    public int selectedPosition = -1;
    /**
     * Keyword used when the search screen returns no "shipName" extra; being empty, it removes the
     * keyword filter.
     */
    public String defaultText = "";
    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public ItemAdapter createAdapter() {
        return new DriverListAdapter(this, R.layout.item_select_driver);
    }

    /**
     * Gives the check-box listener access to the base class's adapter so it can redraw the list.
     */
    public ItemAdapter<Ship> getDriverAdapter() {
        return adapter;
    }

    @Override
    public void loadData() {
        // Each request carries the paging values from the base class, the optional keyword, the
        // source id and a client request id.
        HashMap<String, String> param = new HashMap<>();
        param.put("pageSize", String.valueOf(pageSize));
        param.put("pageNo", String.valueOf(pageIndex));
        if (!TextUtils.isEmpty(keyWord)) {
            param.put("keyWord", keyWord);
        }
        param.put("sourceId", sourceId);//货源id
        // pageTag is the current time in milliseconds as text, kept so that a reply can be matched
        // against the newest request.
        pageTag = String.valueOf(System.currentTimeMillis());
        param.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post().url(ApiUrls.linkDriverListUrl).params(CommonParams.addCommonParams(param)).build()
                .execute(new UpdateCallback<CommonResponse<ShipData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<ShipData> response, int id) {
                        response.toString();
                        if (response.isSecretOk()) {
                            return;
                        }
                        try {
                            // A reply whose client request id sorts below the newest pageTag
                            // belongs to an older request and is dropped. For tags of equal length
                            // the string compare follows numeric order, so if pageTag is "105" a
                            // reply tagged "100" is ignored.
                            if (response.getClientReqId().compareTo(pageTag) < 0) {
                                return;
                            }
                            ShipData data = response.getData();
                            // A missing data block or ship list leaves the list as it is, while an
                            // exception thrown in this handling calls onDataLoaded(null).
                            if (data != null && data.getShipList() != null) {
                                onDataLoaded(data.getShipList());
                            }
                        } catch (Exception e) {
                            onDataLoaded(null);
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the refresh indicator is stopped; the list
                        // keeps its current contents.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }
                });

    }

    public void showCallDialog(String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(phone);
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call without opening the dialer first, so the app must
                // already hold the CALL_PHONE permission.
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Shown when the assignment reply asks for confirmation; its message is the server's info
     * text.
     */
    public final void showDriverConfirmDialog(ChoseDriver choseDriver) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(choseDriver.getInfo());
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // isResume is stored before btnConfirm runs again, so the repeated request
                // includes the confirmation value taken from the reply.
                isResume = choseDriver.getIsResume();
                btnConfirm();
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.tv_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        // If no driver has been picked with a check box, nothing is sent and a toast asks for a
        // selection.
        if (TextUtils.isEmpty(driverId)) {
            showToast("请先选择船东");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);//货源id
        params.put("driverId", driverId); // 选择的id
        if (!TextUtils.isEmpty(isResume)) {
            params.put("isResume", isResume);
        }
        OkHttpUtils.post().url(ApiUrls.choseDriverUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<ChoseDriver>>(this) {
                    @Override
                    public void onResponse(CommonResponse<ChoseDriver> response, int id) {
                        response.toString();
                        // Replies for which isSecretOk() is true are not handled here.
                        if (!response.isSecretOk()) {
                            ChoseDriver data = response.getData();
                            if (data == null) {
                                return;
                            }
                            // state "1" with isResume "1" opens the confirmation dialog, state "1"
                            // otherwise completes the assignment, and any other state only shows
                            // the server's info text.
                            if ("1".equals(data.state)) {
                                // 0不需要确认 ，1 需要确认
                                if ("1".equals(data.getIsResume())) {
                                    showDriverConfirmDialog(data);
                                } else {
                                    // Other screens are told to reload their goods before this one
                                    // returns RESULT_OK and finishes.
                                    EventBus.getDefault().post(new UpdateGoodsEvent());
                                    showToast(data.getInfo());
                                    setResult(RESULT_OK, null);
                                    finish();
                                }
                            } else {
                                showToast(data.getInfo());
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }

                });

    }

    @Override
    public void onBackPressedSupport() {
        // Back opens MainActivity rather than returning to the previous screen, and then closes
        // this one.
        ActivityNavigator.startActivity(context, MainActivity.class);
        finish();
    }

    @OnClick(R.id.tv_right)
    public void clickSearch() {
        // Request code 1 is the code that onActivityResult checks for the search reply.
        ActivityNavigator.startActivityForResult(this,
                SearchDriverAct.class, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_driver_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "选择船舶";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // sourceId is read only from the extras; without one it stays null and is still put into
        // both request maps.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("sourceId")) {
                sourceId = getIntent().getExtras().getString("sourceId");// 货源ID
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmDriverEvent(ConfirmDriverEvent event) {
        // Only checked events change driverId, which matches the listener posting only when a box
        // is checked.
        if (event.isChecked()) {
            driverId = event.getDriverId();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (1 == requestCode) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // A missing "shipName" gives the empty default, which loadData treats as
                        // no keyword. If the result has no data or no extras, the old keyword is
                        // kept; in every case the list is reloaded.
                        keyWord = bundle.getString("shipName", defaultText);
                    }
                }
                refresh2();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds btnConfirm and the click handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row body, rather than its check box, opens a details screen and leaves the
        // selection unchanged.
        String driverId = adapter.getItem(position).getDriverId();
        String shipId = adapter.getItem(position).getShipId();
        Bundle bundle = new Bundle();
        bundle.putString("driverId", driverId);
        // Role "1" opens ConfirmDriverInfoAct with driver and ship ids; every other role opens
        // CaptainDetailAct, which also receives the captain name, role number and phone.
        if (adapter.getItem(position).getDriverRoleNum().equals("1")) {
            bundle.putString("shipId", shipId);
            ActivityNavigator.startActivityWithBundle(context, ConfirmDriverInfoAct.class, bundle);
        } else {
            bundle.putString("captainName", adapter.getItem(position).getCaptainName());
            bundle.putString("shipId", shipId);
            bundle.putString("roleNum", adapter.getItem(position).getDriverRoleNum());
            bundle.putString("phone", adapter.getItem(position).getMobile());
            ActivityNavigator.startActivityWithBundle(context, CaptainDetailAct.class, bundle);
        }
    }
}
