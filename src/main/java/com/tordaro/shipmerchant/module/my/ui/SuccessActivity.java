/*
 * Shows a result screen whose tip texts, title and button action all depend on a "type" extra from
 * the launching intent ("1" to "4"). initAdditional copies the extras into fields, initToolbar
 * uses type and isMonthly to fill the tip views and the title that getTitleText returns, and
 * onComplete branches on the same type to pick the next screen before finishing. initToolbar and
 * onComplete read fields that only initAdditional sets, so they behave as intended only once it
 * has run.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.goods.entity.UpdateGoodsEvent;
import com.tordaro.shipmerchant.module.goods.ui.ChooseShipAct;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class SuccessActivity extends BaseActivity {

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

    @Override
    public int getLayoutId() {
        return R.layout.act_succuess;
    }

    /**
     * type defaults to empty, so every equals check below fails when the extra is absent;
     * isMonthly, sourceId and title stay null until set.
     */
    public String type = "";
    public String info = "";
    public String isMonthly;
    public String sourceId;
    public String title;

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("type")) {
                // Each key is checked on its own, so a missing key keeps the field's default
                // instead of overwriting it.
                type = getIntent().getExtras().getString("type");
            }
            if (getIntent().getExtras().containsKey("isMonthly")) {
                isMonthly = getIntent().getExtras().getString("isMonthly");
            }
            if (getIntent().getExtras().containsKey("sourceId")) {
                sourceId = getIntent().getExtras().getString("sourceId");
            }
        }
        // info is read in a second block with the same null check; only type "3" uses it, as the
        // tip title.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("info")) {
                info = getIntent().getExtras().getString("info");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Each known type sets the title field that getTitleText returns; an unknown type leaves
        // title null and the tip views as laid out.
        if ("1".equals(type)) {
            tvTip.setText("信息提交成功，我们将会尽快进行审核");
            tvTipTitle.setText("提交成功");
            title = "提交成功";
        } else if ("2".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText("货源发布成功");
            title = "发布成功";
            // For a monthly source the button text changes, and onComplete then opens ship
            // selection instead of the main screen.
            if ("1".equals(isMonthly)) {
                btnCoplete.setText("立刻指定船东");
            }
        } else if ("3".equals(type)) {
            tvTip.setVisibility(View.GONE);
            tvTipTitle.setText(info);
            title = "运单取消";
        } else if ("4".equals(type)) {
            tvTipTitle.setText("提现成功");
            tvTip.setText("请注意查看账户");
            // Type "4" gives an empty title, unlike unknown types, which leave it null.
            title = "";
        }
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @OnClick(R.id.btn_coplete)
    public void onComplete() {
        if ("1".equals(type)) {
            ActivityNavigator.startActivity(context, MainActivity.class);
        } else if ("2".equals(type)) {
            // The goods-update event is posted before either branch navigates, so any subscriber
            // to UpdateGoodsEvent is notified whichever screen follows.
            EventBus.getDefault().post(new UpdateGoodsEvent());
            if ("1".equals(isMonthly)) {
                Bundle bundle = new Bundle();
                // sourceId is passed on exactly as read from the intent, and is null if that extra
                // was absent.
                bundle.putString("sourceId", sourceId);
                ActivityNavigator.startActivity(context, ChooseShipAct.class, bundle);
            } else {
                ActivityNavigator.startActivity(context, MainActivity.class);
            }
        } else if ("3".equals(type)) {
            ActivityNavigator.startActivity(context, MainActivity.class);
        } else if ("4".equals(type)) {
            ActivityNavigator.startActivity(context, WithdrawMoneyAct.class);
        }
        // finish runs for every type, unknown ones included, so a click always closes this screen
        // even when nothing new was started.
        finish();

    }
}
