/*
 * Turns the home page's shortcut list into grid cells, reading the list again on every getView.
 * The name decides the text. Whether the item has an iconUrl decides between a bundled image and a
 * Glide download.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.main.entity.HomeBanner;

import java.util.List;

/**
 * Cells of the home page's shortcut grid (gridview_item): icon and name. The three fixed entries
 * the home page adds (物资交易, 船舶买卖, 我要找船) use bundled icons; server shortcuts load their
 * iconUrl. The list is read on every getView, so notifyDataSetChanged shows changes to it.
 */
public class FunctionGridAdapter extends BaseAdapter {
    public Context context;
    public List<HomeBanner> items;

    public FunctionGridAdapter(Context context, List<HomeBanner> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // No null guard: the list must be non-null from the start. An empty list gives an empty
        // grid.
        return items.size();
    }

    @Override
    public HomeBanner getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are recycled, so the text and icon below are set on every call and overwrite
            // whatever the cell held before.
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
        }
        HomeBanner item = items.get(position);
        ImageView icon = convertView.findViewById(R.id.grid_icon);
        ((TextView) convertView.findViewById(R.id.grid_name)).setText(item.getShortCutName());
        // A bundled icon is used only when the name matches and iconUrl is null. For example,
        // "船舶买卖" with a null iconUrl gets home_sc_chaunbo, while the same name with a URL still
        // loads that URL.
        if ("物资交易".equals(item.getShortCutName()) && item.getIconUrl() == null) {
            icon.setImageResource(R.mipmap.home_sc_wuzhi);
        } else if ("船舶买卖".equals(item.getShortCutName()) && item.getIconUrl() == null) {
            icon.setImageResource(R.mipmap.home_sc_chaunbo);
        } else if ("我要找船".equals(item.getShortCutName()) && item.getIconUrl() == null) {
            icon.setImageResource(R.mipmap.home_sc_findship);
        } else {
            // Every other case ends up here, including an unknown name with a null iconUrl. In
            // that case the load fails and the default icon shows.
            RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic).placeholder(R.mipmap.default_ic);
            Glide.with(context).load(item.getIconUrl()).apply(options).into(icon);
        }
        return convertView;
    }
}
