package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseFragment;

/**
 * The home tab's recommended-ship section: a "推荐船舶" header over HomeRecmdShipFragment, the
 * paged ship list with its ship type, location, sort and filter drop-downs. HomePageFragment
 * refreshes it with its own loadData.
 */
public class HomeShipFragment extends BaseFragment {
    public HomeRecmdShipFragment recmdShipFragment = new HomeRecmdShipFragment();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_ship;
    }

    @Override
    public void bindViews(View rootView) {
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_ship_container, recmdShipFragment).commit();
    }

    /**
     * Reloads the ship list from its first page; does nothing until the list's view exists.
     */
    public void refreshData() {
        if (recmdShipFragment.isAdded() && recmdShipFragment.getView() != null) {
            recmdShipFragment.refreshFirstPage();
        }
    }
}
