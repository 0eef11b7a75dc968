/*
 * Shows one switch for the withdrawal SMS setting and keeps it in step with the server.
 * initAdditional creates the progress dialog and loads the user's SMS configuration. The first
 * entry, when it is named 提现短信, sets serverChecked and the switch. A user toggle that differs from
 * serverChecked posts the new isSend value with template code withdrawal; on success it records
 * the value in serverChecked and reloads. serverChecked keeps the switch's own setChecked calls
 * from being sent back to the server.
 */
package com.tordaro.shipmerchant.module.my.ui;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.my.entity.SmsPushBean;
import com.tordaro.shipmerchant.widget.dialog.UserProgressDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.suke.widget.SwitchButton;

import api.ApiUrls;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 短信推送
 */
public class SmsPushActivity extends BaseActivity {

    public UserProgressDialog progressDialog;

    @BindView(R.id.SwitchButton)
    SwitchButton switchButton;

    /** The withdrawal-SMS state last known to be stored on the server. */
    private boolean serverChecked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_push;
    }

    @Override
    public CharSequence getTitleText() {
        return "短信推送";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // The dialog must exist before loadSmsPushStatus, which shows it.
        progressDialog = new UserProgressDialog(this);
        loadSmsPushStatus();
    }

    @Override
    public void initViews() {
        super.initViews();
        // A change that differs from the state last read from or saved to the server is sent.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton SwitchButton, boolean isChecked) {
                // Example: the server reports isSend 1, so serverChecked is true and
                // setChecked(true) arrives here with true, and nothing is sent. Turning the switch
                // off gives false, which differs, so an update with isSend "0" is posted.
                if (isChecked != serverChecked) {
                    updateSmsPushStatus(isChecked);
                }
            }
        });
    }

    private void loadSmsPushStatus() {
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
                        if (!dataCommonResponse.isSecretOk()) {
                            List<SmsPushBean> datas = dataCommonResponse.getData();
                            // Only the first entry is read; an empty list is ignored. The
                            // switch is set only when that entry is named "提现短信".
                            if (datas != null && !datas.isEmpty() && "提现短信".equals(datas.get(0).getTemplateName())) {
                                // Any nonzero isSend counts as on. serverChecked is set before
                                // setChecked, so the listener sees the switch already matching and
                                // sends nothing.
                                serverChecked = datas.get(0).getIsSend() == 0 ? false : true;
                                switchButton.setChecked(serverChecked);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A load failure only closes the dialog; the switch and serverChecked keep
                        // their values.
                        progressDialog.dismiss();
                    }
                });
    }

    public final void updateSmsPushStatus(boolean status) {

        HashMap<String, String> params = new HashMap<>();
        params.put("isSend", status?"1":"0");
        params.put("parentTemplateCode", "withdrawal");
        progressDialog.show();
        String url = ApiUrls.saveUserSmsConfUrl;
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> dataCommonResponse, int id) {
                        dataCommonResponse.toString();
                        progressDialog.dismiss();
                        // When isSecretOk() is false and data is non-null, the new value becomes
                        // the known server state and the configuration is read again. When
                        // isSecretOk() is true, 修改失败 is shown instead.
                        if (!dataCommonResponse.isSecretOk()) {
                            Commonbase data = dataCommonResponse.getData();
                            if(data!=null){
                                serverChecked = status;
                                showToast("修改成功");
                                loadSmsPushStatus();
                            }
                        } else {
                            showToast("修改失败");
                        }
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
