/*
 * Lists the SMS templates of the user's configuration, with one switch per row, and posts each
 * toggle to the server. BaseListActivity supplies the refresh layout and the adapter wiring.
 * loadData fetches the configuration and passes the list to onDataLoaded, and createAdapter binds
 * each SmsPushBean's name and isSend to a row. A toggle posts isSend with that row's template
 * code, then calls refresh2 once a reply arrives.
 */
package com.tordaro.shipmerchant.module.my.ui;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.module.my.entity.SmsPushBean;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.suke.widget.SwitchButton;

import api.ApiUrls;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 短信推送
 */
public class SmsPushListActivity extends BaseListActivity<SmsPushBean> {

    public UserProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_sms_push_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "短信推送";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Pull-to-refresh and load-more are both turned off; the list is reloaded through loadData
        // and refresh2 instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Created here because both requests show it.
        progressDialog = new UserProgressDialog(this);
    }

    @Override
    public ItemAdapter<SmsPushBean> createAdapter() {
        return new ItemAdapter<SmsPushBean>(R.layout.item_sms_push) {
            @Override
            public void convert(ViewHolder holder, final SmsPushBean item, int position) {
                holder.setText(R.id.tv_name, item.getTemplateName());
                SwitchButton switchButton = holder.getView(R.id.SwitchButton);
                // The old listener is removed before setChecked because a reused row still holds
                // the listener for the item it showed before. Without this, binding the row would
                // post an update for that other item.
                switchButton.setOnCheckedChangeListener(null);
                // Any nonzero isSend shows the switch as on; 0 shows it off.
                switchButton.setChecked(item.getIsSend() == 0 ? false : true);
                switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        // The captured item supplies the template code, so each row updates only
                        // its own entry.
                        updateSmsPush(isChecked, item.getTemplateCode());
                    }
                });
            }
        };
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void loadData() {
        loadSmsPushList();
    }


    public final void loadSmsPushList() {
        String url = ApiUrls.getUserSmsConfUrl;
        progressDialog.show();
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new UpdateCallback<CommonResponse<List<SmsPushBean>>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<List<SmsPushBean>> dataCommonResponse, int id) {
                        dataCommonResponse.toString();
                        progressDialog.dismiss();
                        // A reply with isSecretOk() true is ignored, and the current list stays in
                        // place.
                        if (!dataCommonResponse.isSecretOk()) {
                            // Any exception while reading the data empties the list through
                            // onDataLoaded(null).
                            try {
                                List<SmsPushBean> datas = dataCommonResponse.getData();
                                onDataLoaded(datas);
                            } catch (Exception ex) {
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                    }
                });
    }

    public final void updateSmsPush(boolean status, String parentTemplateCode) {

        HashMap<String, String> params = new HashMap<>();
        // Example: turning off a row whose template code is withdrawal sends isSend "0" and
        // parentTemplateCode "withdrawal".
        params.put("isSend", status ? "1" : "0");
        params.put("parentTemplateCode", parentTemplateCode);
        String url = ApiUrls.saveUserSmsConfUrl;
        progressDialog.show();
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> dataCommonResponse, int id) {
                        dataCommonResponse.toString();
                        progressDialog.dismiss();
                        if (!dataCommonResponse.isSecretOk()) {
                            Commonbase data = dataCommonResponse.getData();
                            if (data != null) {
                                // The server's message is shown only for state "1"; other states
                                // show nothing.
                                if (data.getState().equals("1")) {
                                    showToast(data.getInfo());
                                }
                            }
                        } else {
                            showToast("修改失败");
                        }
                        // refresh2 is called after every reply, whatever its outcome. A request
                        // failure in onError does not call it.
                        refresh2();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                        showToast("修改失败");
                    }
                });
    }
}
