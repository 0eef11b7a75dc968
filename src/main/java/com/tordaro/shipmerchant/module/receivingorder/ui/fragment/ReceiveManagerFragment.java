package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.order.ui.SearchOrderAct;

import app.ui.list.BaseTabFragment;

public class ReceiveManagerFragment extends BaseTabFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_index;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        toolbarTitle.setText("运单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(getActivity(), SearchOrderAct.class);
            }
        });
    }

    @Override
    public TabItem[] createTabs() {
        return new TabItem[]{
            new TabItem("运输中", ReceiveTransportListFragment.class, buildCategoryArgs("1")),
            new TabItem("待签收", ReceiveSignListFragment.class, buildCategoryArgs("2")),
            new TabItem("已签收", ReceiveCompleteListFragment.class, buildCategoryArgs("3"))
        };
    }

    public Bundle buildCategoryArgs(String categoryId) {

        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        return args;
    }
}
