/*
 * Shows the company QR code screen: the base activity inflates act_qy_qrcode and sets its title,
 * and the toolbar is set up only as the base class does.
 */
package com.tordaro.shipmerchant.module.my.ui;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;

public class CompanyQrcodeAct extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_qy_qrcode;
    }

    @Override
    public CharSequence getTitleText() {
        return "企业二维码";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }
}
