/*
 * Turns a list of waybill entities into marquee rows, reading the caller's list at each call. One
 * row is inflated for each position the marquee asks for, or a recycled row is reused, and its
 * four texts are filled from that waybill.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.main.entity.MarqueeOrderEntity;

import java.util.List;

/**
 * Rows of the home page's running-waybill marquee: goods name, loading place, landing place and
 * loading time of each waybill (item_home_marquee).
 */
public class MarqueeAdapter extends BaseAdapter {
    /**
     * Held by reference and never null-checked, because getCount calls size on it directly.
     */
    public List<MarqueeOrderEntity> orders;
    public Context context;

    public MarqueeAdapter(List<MarqueeOrderEntity> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public MarqueeOrderEntity getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed so the row gets the marquee's layout params, and attachToRoot
            // is false so the row is not added twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_marquee, parent, false);
        }
        // All four texts are set on every call, so a recycled row does not keep the previous
        // waybill's values.
        MarqueeOrderEntity order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_home_name)).setText(order.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_home_from)).setText(order.getLoadingPlace());
        ((TextView) convertView.findViewById(R.id.tv_home_to)).setText(order.getLandingPlace());
        ((TextView) convertView.findViewById(R.id.tv_home_date)).setText(order.getLoadingTime());
        return convertView;
    }
}
