package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;

import java.util.HashMap;
import java.util.List;

/**
 * Grid of uploaded images (gridadapter_item) followed by one add cell, so the last position is
 * always the add button. Each image map holds "local_uri" (the address shown) and "storagePaths"
 * (the server path sent on submit). The delete mark removes the image from the caller's own list,
 * so the caller's size checks see the removal.
 */
public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public List<HashMap<String, Object>> dataList;

    public ImageGridAdapter(Context context, List<HashMap<String, Object>> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public List<HashMap<String, Object>> getDataList() {
        return dataList;
    }

    public List<HashMap<String, Object>> getImageList() {
        return dataList;
    }

    public List<HashMap<String, Object>> getItems() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridadapter_item, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.img_ic);
        View delete = convertView.findViewById(R.id.grid_item_del);
        if (position == dataList.size()) {
            image.setImageResource(R.mipmap.icon_add);
            delete.setVisibility(View.GONE);
            delete.setOnClickListener(null);
        } else {
            RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic).placeholder(R.mipmap.default_ic);
            Glide.with(context).load(String.valueOf(dataList.get(position).get("local_uri"))).apply(options).into(image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }
}
