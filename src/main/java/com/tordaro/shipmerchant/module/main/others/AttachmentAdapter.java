/*
 * Shows the caller's attachment list in a grid without copying it. The four list getters all
 * return that same list, so a change made through any of them shows up after notifyDataSetChanged.
 * Images load asynchronously through Glide.
 */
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
import com.tordaro.shipmerchant.module.main.entity.PubAttachmentsVO;

import java.util.List;

/**
 * Read-only grid of a trade's attached photos (gridadapter_item without the delete mark). Each
 * cell loads the attachment's storagePathUrl. A null list shows no cells.
 */
public class AttachmentAdapter extends BaseAdapter {
    public Context context;
    public List<PubAttachmentsVO> attachments;

    public AttachmentAdapter(Context context, List<PubAttachmentsVO> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    public List<PubAttachmentsVO> getItems() {
        return attachments;
    }

    public List<PubAttachmentsVO> getList() {
        return attachments;
    }

    public List<PubAttachmentsVO> getAttachments() {
        return attachments;
    }

    public List<PubAttachmentsVO> getDataList() {
        return attachments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid never asks getItem or getView for a
        // position in it.
        return attachments == null ? 0 : attachments.size();
    }

    @Override
    public PubAttachmentsVO getItem(int position) {
        // There is no null check because positions only go up to getCount minus one, and getCount
        // is 0 when the list is null.
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the cell the grid's layout params
            // without adding it to the grid twice.
            convertView = LayoutInflater.from(context).inflate(R.layout.gridadapter_item, parent, false);
        }
        // This runs on every call, recycled cells included, because gridadapter_item shows the
        // delete mark by default for the editable grid.
        convertView.findViewById(R.id.grid_item_del).setVisibility(View.GONE);
        ImageView image = convertView.findViewById(R.id.img_ic);
        RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic).placeholder(R.mipmap.default_ic);
        // Glide replaces any earlier request on this ImageView, so a recycled cell does not later
        // show the image of its old position.
        Glide.with(context).load(attachments.get(position).getStoragePathUrl()).apply(options).into(image);
        return convertView;
    }
}
