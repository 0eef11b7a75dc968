/*
 * Hosts two tabbed pages in a ViewPager driven by a SlidingTabLayout. initToolbar builds the
 * fragment list, creating each fragment with this activity. It hands that list to the tab layout
 * along with a title array in the same order, so the first tab shows the goods trade list and the
 * second the ship trade list.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;

import java.util.ArrayList;

public class TradesAct extends BaseActivity {
    public MerchantInfo merchantInfo;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;
    @BindView(R.id.vp_main)
    ViewPager vpMain;

    public ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.act_trade;
    }

    @Override
    public CharSequence getTitleText() {
        return "我的发布";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        setupData();
    }


    public void setupData() {
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        leftTextView.setVisibility(View.VISIBLE);
        // The list is rebuilt on each initToolbar call. str[0] labels f1 and str[1] labels f2, so
        // a new page must be added to both arrays at the same position.
        fragments = new ArrayList<>();
        GoodsTradeListFragment f1 = GoodsTradeListFragment.newInstance(this);
        ShipTradeListFragment f2 = ShipTradeListFragment.newInstance(this);
        fragments.add(f1);
        fragments.add(f2);
        String[] str = {"物资交易", "船舶买卖"};
        stlMain.setViewPager(vpMain, str, this, fragments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
