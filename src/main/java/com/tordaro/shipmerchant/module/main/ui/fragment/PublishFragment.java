/*
 * Shows the fragment_publish layout on top of BaseFragment, with no views bound and no behaviour
 * of its own.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseFragment;

public class PublishFragment extends BaseFragment {
    public PublishFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    public void bindViews(View rootView) {
    }
}
