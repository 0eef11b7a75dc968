/*
 * Holds the fourteen views of one goods-source list row. The superclass constructor receives the
 * row view and an item click listener. ButterKnife then fills every @BindView field from that row
 * through the generated GoodsSourceViewHolder_ViewBinding. Callers read these public fields to
 * fill in text and images once construction is done.
 */
package com.tordaro.shipmerchant.common.adapter.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordaro.shipmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

import util.UiUtils;

public class GoodsSourceViewHolder extends UiUtils {

    /**
     * Fields stay non-private because the binding class assigns them directly. Each one stays null
     * until ButterKnife.bind runs at the end of the constructor.
     */
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    @BindView(R.id.tv_load_time)
    public TextView tvLoadTime;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    /**
     * This field is bound as a TextView, so the view with this id must be a TextView or binding
     * throws.
     */
    @BindView(R.id.iv_batch_type)
    public TextView ivBatchType;
    @BindView(R.id.tv_monthly_type)
    public TextView tvMonthlyType;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.tv_ship_type)
    public TextView tvShipType;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_loadAddress)
    public TextView tvLoadAddress;
    @BindView(R.id.tv_unloadAddress)
    public TextView tvUnloadAddress;
    @BindView(R.id.iv_logo)
    public CircleImageView ivLogo;
    @BindView(R.id.tv_merchant)
    public TextView tvMerchant;
    @BindView(R.id.iv_call)
    public ImageView ivCall;

    public GoodsSourceViewHolder(View itemView, AdapterView.OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
        // Binding runs after the superclass constructor, so any code in that constructor sees all
        // these fields as null. A missing or wrongly typed view makes this call throw.
        ButterKnife.bind(this, itemView);
    }
}
