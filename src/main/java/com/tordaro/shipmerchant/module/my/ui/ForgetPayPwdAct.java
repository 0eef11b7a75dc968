/*
 * First step of resetting the payment password. It loads the stored merchant record to show its
 * name, then checks the entered ID number locally for emptiness and format before sending it to
 * the ID-check endpoint. When isSecretOk() is false and the state is "1", it opens
 * SettingPayPwdInputAct with isYanzhengShenfen set to false, shows the server message and closes
 * itself. Any other state only shows the message.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.RegularExpression;

import api.ApiUrls;
import app.store.DatabaseManager;

import java.util.HashMap;

import okhttp3.Call;

public class ForgetPayPwdAct extends BaseActivity {
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Holds the trimmed ID number from the most recent tap on next.
     */
    public String idCard;
    public MerchantInfo merchantInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_forgot_pay_pwd;
    }

    @Override
    public CharSequence getTitleText() {
        return "忘记支付密码";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Reads the merchant record from the local database, which initToolbar then uses to fill
        // in the name.
        this.merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // If no merchant record was found, the name field keeps whatever the layout set.
        if (null != merchantInfo) {
            etName.setText(merchantInfo.getName());
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Trimming stops leading or trailing spaces from failing the format check below.
        idCard = etIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证号码");
        } else if (!RegularExpression.isIDCard(idCard)) {
            showToast("身份证号码不正确");
        } else {
            // 检验身份
            HashMap<String, String> params = new HashMap<>();
            params.put("idCard", idCard);
            OkHttpUtils.post().url(ApiUrls.checkIdCardUrl)
                    .params(params)
                    .build()
                    .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(CommonResponse<Commonbase> response, int id) {
                            // The payload is read before the isSecretOk() check but used only when
                            // that check returns false.
                            Commonbase item = response.getData();
                            if (!response.isSecretOk()) {
                                if ("1".equals(item.state)) {
                                    Bundle bundle = new Bundle();
                                    // This extra tells the next screen that the identity step went
                                    // through this path with the flag set to false.
                                    bundle.putBoolean("isYanzhengShenfen", false);
                                    ActivityNavigator.startWithExtras(context, SettingPayPwdInputAct.class, bundle);
                                    showToast(item.getInfo());
                                    // finish runs after the next screen is started, so this step
                                    // is removed from the back stack.
                                    finish();
                                } else {
                                    showToast(item.getInfo());
                                }
                            }
                        }
                    });
        }
    }
}
