package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseFragment;

/**
 * The main screen's goods-source tab (tab 1): a "货源" toolbar over the merchant's goods-source
 * list, IndexOrderFragment, which loads, pages and refreshes on its own.
 */
public class IndexFragment extends BaseFragment {
    public IndexOrderFragment orderFragment = new IndexOrderFragment();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void bindViews(View rootView) {
        TextView title = findView(R.id.toolbar_title);
        title.setText("货源");
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, orderFragment).commit();
    }
}
