/*
 * Provides three tabs that each get their own argument Bundle. "基本信息" and "历史航次" receive the
 * "shipId" value, and "当前位置" receives "mmis". The left toolbar text closes the hosting activity,
 * and initViews sets the title.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;

import app.ui.list.BaseTabFragment;

/**
 * Hosts the three ship tabs under one toolbar. Its arguments arrive through the constructor, which
 * also stores them with setArguments so they survive recreation.
 */
public class ShipInfoPagerFragment extends BaseTabFragment {
    /**
     * Holds the Bundle given to the constructor, or the restored arguments after onAttach. The tab
     * argument builders read from it.
     */
    public Bundle arguments;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    public ShipInfoPagerFragment(Bundle arguments) {
        this.arguments = arguments;
        setArguments(arguments);
    }

    /**
     * The fragment framework uses this no-argument form when it recreates the fragment, and
     * onAttach then fills arguments.
     */
    public ShipInfoPagerFragment() {
    }

    @OnClick(R.id.tv_left)
    public void clickLeftTextView(View view) {
        getBaseActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ship_info_manager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After recreation the field starts null, so it is refilled from getArguments.
        if (arguments == null) {
            arguments = getArguments();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        toolbarTitle.setText("船舶详情");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public TabItem[] createTabs() {

        // The first and third tabs receive the ship id and the second receives the MMSI value.
        // Each call makes a new Bundle, so no two tabs share one instance.
        TabItem tabItem1 = new TabItem("基本信息", ShipBaseInfoFragment.class, createShipIdArgs());


        TabItem tabItem2 = new TabItem("当前位置", ShipTrackFragment.class, createMmsiArgs());

        TabItem tabItem3 = new TabItem("历史航次", ShipHisVoyageFragment.class, createShipIdArgs());

        TabItem[] tabItems = {tabItem1, tabItem2, tabItem3};


        return tabItems;
    }

    public Bundle createCategoryArgs(String shipId) {
        Bundle args = new Bundle();
        args.putString("categoryId", shipId);
        return args;
    }

    public final Bundle createShipIdArgs() {
        Bundle args = new Bundle();
        // Copies only the "shipId" entry, keeping the key name the child fragments read.
        args.putString("shipId", arguments.getString("shipId"));
        return args;
    }

    public Bundle createMmsiArgs() {
        Bundle args = new Bundle();
        // The key is spelled "mmis", matching the key ShipDetailAct writes.
        args.putString("mmis", arguments.getString("mmis"));
        return args;
    }
}
