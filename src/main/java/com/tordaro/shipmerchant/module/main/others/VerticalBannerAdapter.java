package com.tordaro.shipmerchant.module.main.others;

import android.view.View;

import java.util.List;

/**
 * Supplies the rows of a VerticalBannerView: createView inflates one row and bindView fills it
 * with an item. The view keeps two rows and rebinds them as it scrolls through the items.
 */
public abstract class VerticalBannerAdapter<T> {
    public List<T> mDatas;

    public VerticalBannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View createView(VerticalBannerView bannerView);

    public abstract void bindView(View itemView, T data);
}
