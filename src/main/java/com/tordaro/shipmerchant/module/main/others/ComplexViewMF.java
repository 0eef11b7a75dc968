/*
 * Turns each BannerList item into one row of a scrolling marquee. The constructor keeps an
 * inflater for the context, and generateMarqueeItemView inflates a row for each item and shows the
 * item's title in it.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.main.entity.BannerList;

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, BannerList> {

    public LayoutInflater inflater;

    public ComplexViewMF(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(BannerList data) {
        // With a null root, the layout's own root attributes are not applied against any parent. A
        // new view is inflated on every call, so rows are never reused.
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.home_complex_view, null);
        TextView mText = mView.findViewById(R.id.tv_home_complex);
        mText.setText(data.getTitle());
        return mView;
    }
}
