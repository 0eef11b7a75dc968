/*
 * Privacy screen that shows whether location permission is granted and, on tap, opens the app's
 * page in system settings. The label is re-checked in every onResume, so it updates when the user
 * returns from settings.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.mirovio.library.utils.PermissionsUtils;

/***
 * 隐私设置
 *
 */
public class PrivacySettingAct extends BaseActivity {

    @BindView(R.id.tv_location_state)
    TextView locationState;

    @Override
    public int getLayoutId() {
        return R.layout.act_privacy_setting;
    }

    @Override
    public CharSequence getTitleText() {
        return "隐私设置";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // This screen leaves the inherited toolbar's right-hand text unused, so it is hidden.
        rightTextView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLocationState();
    }

    public final void refreshLocationState() {
        // The label reads "已开启" when the permission check passes, and "去设置" otherwise, which
        // invites a tap.
        if (PermissionsUtils.checkLocationPermission(this)) {
            this.locationState.setText("已开启");
        } else {
            this.locationState.setText("去设置");
        }
    }

    @OnClick(R.id.tv_location_state)
    public void onViewClicked() {
        SystemIntentUtils.openAppDetailsSettings(this);
    }

}
