/*
 * Pay-password hub screen. On every resume it reloads the merchant record from the local database
 * and, by its payCodeState, shows either the set-password row or the change and forget rows. Each
 * row opens the matching screen. The row fields are injected through the binding annotations
 * before onResume reads them.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import app.store.DatabaseManager;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;

/***
 * 支付密码
 *
 */
public class PayPwdAct extends BaseActivity {



    @BindView(R.id.rl_pay_pwd)
    RelativeLayout rlPayPwd;
    @BindView(R.id.rl_update_pay_pwd)
    RelativeLayout rlUpdatePayPwd;
    @BindView(R.id.rl_forget_pay_pwd)
    RelativeLayout rlForgetPayPwd;

    /**
     * Reloaded in each onResume, so the rows reflect any state change made on a launched screen
     * once the user comes back.
     */
    public MerchantInfo merchantInfo;


    @Override
    public int getLayoutId() {
        return R.layout.act_pay_pwd;
    }

    @Override
    public CharSequence getTitleText() {
        return "支付密码";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        // State "0" shows only the set row and "1" shows only the change and forget rows. Any
        // other value, including null, keeps the layout's default visibility. merchantInfo itself
        // must be non-null, or the call throws NullPointerException.
        if ("0".equals(merchantInfo.getPayCodeState())) {
            rlPayPwd.setVisibility(View.VISIBLE);
            rlUpdatePayPwd.setVisibility(View.GONE);
            rlForgetPayPwd.setVisibility(View.GONE);
        }

        if ("1".equals(merchantInfo.getPayCodeState())) {
            rlPayPwd.setVisibility(View.GONE);
            rlUpdatePayPwd.setVisibility(View.VISIBLE);
            rlForgetPayPwd.setVisibility(View.VISIBLE);
        }


    }

    @OnClick(R.id.rl_pay_pwd)
    public void onrl_pay_pwdClicked() {
        ActivityNavigator.startActivity(context, SettingPayPwdAct.class);
    }

    @OnClick(R.id.rl_update_pay_pwd)
    public void onrl_update_pay_pwdClicked() {
        Bundle bundle = new Bundle();
        // Passes true under the key isYanzhengShenfen to SettingPayPwdInputAct, only on this
        // change-password path.
        bundle.putBoolean("isYanzhengShenfen", true);
        ActivityNavigator.startActivityWithBundle(context, SettingPayPwdInputAct.class, bundle);
    }

    @OnClick(R.id.rl_forget_pay_pwd)
    public void onrl_forget_pay_pwdClicked() {
        ActivityNavigator.startActivity(context, ForgetPayPwdAct.class);
    }

}
