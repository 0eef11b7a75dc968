/*
 * Supplies the rows of a vertically scrolling banner. Each row is a text view showing an article
 * title, and tapping it opens that article's detail page in an in-app web page.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.main.entity.BannerList;

import java.util.List;

import api.ServerConfig;

public class ArticleBannerAdapter extends VerticalBannerAdapter<BannerList> {
    public List<BannerList> banners;

    public ArticleBannerAdapter(List<BannerList> banners) {
        super(banners);
    }

    @Override
    public View createView(VerticalBannerView bannerView) {
        // The row is inflated without a parent, so layout parameters from the root element of
        // item_vertical_banner_tv are not applied at this point.
        return LayoutInflater.from(bannerView.getContext()).inflate(R.layout.item_vertical_banner_tv, null);
    }

    @Override
    public void bindView(View itemView, BannerList data) {
        // The click listener captures this row's data, so a recycled view gets a new listener on
        // each bind.
        TextView tvContent = itemView.findViewById(R.id.tv_title);
        tvContent.setText(data.getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the article detail page
                String url = ServerConfig.getBaseUrl() + "/index.html#/infos/article/detail/" + data.getId();
                // The article id is appended to a hash route: for id 42 the page loaded is the
                // base URL followed by /index.html#/infos/article/detail/42.
                ActivityNavigator.openWebPage(itemView.getContext(),url,"详情","");
            }
        });
    }
}
