/*
 * Collects a choice between two modes, stored in settlementMode, and opens GoodsIssueAct with that
 * choice and a derived sourceModel. initAdditional reads the isXianjiePublish extra. initToolbar
 * loads the merchant record from DatabaseManager, hides btn_mon when the isMonthly extra is "0" or
 * the xianjiePublish flag is "1", and sets the visibility of the mCb checkbox by role. The btn_now
 * and btn_mon handlers set the mode to "0" or "1" and swap the buttons' styles. btn_next proceeds
 * only with a chosen mode and a loaded merchant.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.store.DatabaseManager;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;

public class GoodsIssuePreAct extends BaseActivity {
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    /**
     * Loaded in initToolbar. When it is null, initToolbar stops early and the next button does
     * nothing.
     */
    public MerchantInfo merchantInfo;
    @BindView(R.id.btn_now)
    Button btnNow;
    @BindView(R.id.btn_mon)
    Button btnMon;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cb_juzhong)
    CheckBox mCb;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Stays empty until a mode is chosen, and an empty value blocks the next button. "0" comes
     * from btn_now or from initToolbar's preselection, and "1" comes from btn_mon.
     */
    public String settlementMode = "";
    public String monthlyFlag = "";
    /**
     * Set from the isXianjiePublish extra in initAdditional. initToolbar sees "1" only if that
     * extra has been read by the time initToolbar runs.
     */
    public String xianjiePublish = "";

    @OnClick({R.id.btn_mon})
    public void onbtn_monViewClicked() {
        this.btnMon.setBackgroundResource(R.drawable.blue_btn_select);
        this.btnMon.setTextColor(Color.parseColor("#FFFFFF"));
        this.btnNow.setTextColor(Color.parseColor("#2687FF"));
        this.btnNow.setBackgroundResource(R.drawable.white_btn_unselect);
        this.settlementMode = "1";
    }

    @OnClick({R.id.btn_next})
    public void onbtn_nextViewClicked() {
        if ("".equals(this.settlementMode)) {
            showToast("请先选择结算模式");
            return;
        }
        MerchantInfo merchantInfo = this.merchantInfo;
        if (merchantInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // sourceModel is "3" or "1". For role "2" it depends only on the intermediate model state;
        // for any other role it is "3" only when that state is "1" and the checkbox is checked.
        // Example: role "1", state "1", box unchecked gives "1"; role "2", state "1" gives "3"
        // whatever the box shows.
        if ("2".equals(merchantInfo.getRoleNum())) {
            if ("1".equals(this.merchantInfo.getIntermediateModelState())) {
                bundle.putString("sourceModel", "3");
            } else {
                bundle.putString("sourceModel", "1");
            }
        } else if ("1".equals(this.merchantInfo.getIntermediateModelState())) {
            if (this.mCb.isChecked()) {
                bundle.putString("sourceModel", "3");
            } else {
                bundle.putString("sourceModel", "1");
            }
        } else {
            bundle.putString("sourceModel", "1");
        }
        // Here the value is always "0" or "1", because the empty case returned above.
        bundle.putString("isMonthly", this.settlementMode);
        ActivityNavigator.startActivity(this, GoodsIssueAct.class, bundle);
    }

    @OnClick({R.id.btn_now})
    public void onbtn_nowViewClicked() {
        this.btnNow.setBackgroundResource(R.drawable.blue_btn_select);
        this.btnNow.setTextColor(Color.parseColor("#FFFFFF"));
        this.btnMon.setTextColor(Color.parseColor("#2687FF"));
        this.btnMon.setBackgroundResource(R.drawable.white_btn_unselect);
        this.settlementMode = "0";
    }

    @Override // com.tordaro.shipmerchant.common.ui.BaseActivity
    public int getLayoutId() {
        return R.layout.act_goods_issue_pre;
    }

    @Override // com.tordaro.shipmerchant.common.ui.BaseActivity
    public CharSequence getTitleText() {
        return "发布货源";
    }

    @Override // com.tordaro.shipmerchant.common.ui.BaseActivity
    public void initAdditional() {
        super.initAdditional();
        BaseBundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("isXianjiePublish")) {
            this.xianjiePublish = extras.getString("isXianjiePublish");
        }
    }

    @Override // com.tordaro.shipmerchant.common.ui.BaseActivity
    public void initToolbar() {
        super.initToolbar();
        MerchantInfo queryMerchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        this.merchantInfo = queryMerchantInfo;
        if (queryMerchantInfo == null) {
            return;
        }
        this.leftTextView.setVisibility(View.VISIBLE);
        // Without an isMonthly extra, monthlyFlag stays empty, both buttons remain visible and no
        // mode is preselected.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isMonthly")) {
            this.monthlyFlag = getIntent().getExtras().getString("isMonthly");
        }
        if (this.monthlyFlag.equals("0") || "1".equals(this.xianjiePublish)) {
            this.btnMon.setVisibility(View.GONE);
            this.btnNow.setBackgroundResource(R.drawable.blue_btn_select);
            this.btnNow.setTextColor(Color.parseColor("#FFFFFF"));
            // Preselects "0" because btn_mon is hidden, so the next button works without a tap.
            this.settlementMode = "0";
        }
        if (this.merchantInfo.getRoleNum() == null) {
            return;
        }
        // Roles other than "1" and "2" leave the checkbox at its layout visibility.
        if (this.merchantInfo.getRoleNum().equals("2")) {
            this.mCb.setVisibility(View.GONE);
        } else if (this.merchantInfo.getRoleNum().equals("1")) {
            if (this.merchantInfo.getIntermediateModelState() == null || !this.merchantInfo.getIntermediateModelState().equals("1")) {
                this.mCb.setVisibility(View.GONE);
            } else {
                this.mCb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override // com.tordaro.shipmerchant.common.ui.BaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the three click handlers through
        // GoodsIssuePreAct_ViewBinding. The returned Unbinder is not kept.
        ButterKnife.bind(this);
    }
}
