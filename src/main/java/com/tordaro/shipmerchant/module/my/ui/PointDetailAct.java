/*
 * Shows a point-detail screen in which a sliding tab strip switches a ViewPager between three
 * TradeRecodeListFragment instances. The three fragments differ only in the type code set on each
 * one right after newInstance. onCreate binds the annotated views through ButterKnife.
 * initAdditional then builds the fragment list and hands it, with the tab titles, to stlMain.
 * initAdditional therefore needs stlMain and vpMain to be bound already.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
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

/**
 * Point detail screen with three tabs, each a TradeRecodeListFragment that differs only in its type
 * code.
 */
public class PointDetailAct extends BaseActivity {

    public MerchantInfo merchantInfo;

    public ArrayList<Fragment> fragments;

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        fragments = new ArrayList<>();

        TradeRecodeListFragment f1 = TradeRecodeListFragment.newInstance(this);
        // The type is written straight into the public field, so it has to be set before the
        // fragment is attached and starts loading.
        f1.type = "3";

        TradeRecodeListFragment f2 = TradeRecodeListFragment.newInstance(this);
        f2.type = "5";

        TradeRecodeListFragment f3 = TradeRecodeListFragment.newInstance(this);
        f3.type = "4";

        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);

        // Titles pair with fragments by list index: f1 (type "3") is 全部, f2 ("5") is 运费, f3 ("4")
        // is 保险费. Reordering either side relabels the tabs.
        String[] mTitles = {"全部", "运费", "保险费"};
        stlMain.setViewPager(vpMain, mTitles, this, fragments);

    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.tv_left)
    public TextView tvLeft;

    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.imgv_right)
    public ImageView imgvRight;

    @BindView(R.id.stl_main)
    public SlidingTabLayout stlMain;

    @BindView(R.id.vp_main)
    public ViewPager vpMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the layout that getLayoutId supplies, so stlMain and
        // vpMain are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_point_record;
    }

    @Override
    public CharSequence getTitleText() {
        return "积分明细";
    }


}
