/*
 * Shows a fixed notice that submitted information is under review, and closes itself when the
 * complete button is tapped.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;

/**
 * 审核
 */
public class AuditActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_coplete)
    Button btnCoplete;
    public String title;

    @OnClick(R.id.btn_coplete)
    public void onComplete() {
        // Only closes this screen; nothing is sent or saved.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_audit;
    }

    @Override
    public CharSequence getTitleText() {
        // Returns null until initToolbar has assigned title.
        return title;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The tip texts are fixed: the body says the information was submitted and will be
        // reviewed soon, and the heading and title both read "under review".
        tvTip.setText("信息已提交，我们将会尽快进行审核");
        tvTipTitle.setText("审核中");
        title = "审核中";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
