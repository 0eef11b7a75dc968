/*
 * Renders each goods-trade record as one list row. The GoodsTradeListFragment that owns it
 * supplies the resources for the tag styling and the activity that Glide loads images against.
 * Each bind fills the row's text fields and colors the trade-type tag. It loads the first attached
 * photo as the row image. It then attaches a tap listener that opens the edit screen and a
 * long-press listener that offers to delete the record.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItem;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItemPhoto;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.util.List;

/**
 * Binds GoodsTrdeItem records into the row layout passed to the constructor; the owning fragment
 * gets it from createAdapter.
 */
public class GoodsTradeAdapter extends ItemAdapter<GoodsTrdeItem> {

    /**
     * The listeners read this field to call back into the fragment, for example for
     * deleteGoodsTrade and getActivity.
     */
    final GoodsTradeListFragment fragment;

    public GoodsTradeAdapter(GoodsTradeListFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    /**
     * Runs for every row bind, so every view written here, listeners included, replaces whatever a
     * recycled row held before.
     */
    @Override
    public void convert(ViewHolder holder, GoodsTrdeItem item, int position) {
        holder.setText(R.id.tv_goodstrade_name, item.getMaterialName());
        holder.setText(R.id.tv_goodstrade_tag, item.getTradeTypeVal());
        // Every hyphen in the validity value becomes a dot, so "1-2-3" shows as "1.2.3"; the value
        // must be non-null.
        holder.setText(R.id.tv_goodstrade_date, item.getTermOfValidity().replace("-", "."));
        holder.setText(R.id.tv_goodstrade_sku, item.getDescription());
        holder.setText(R.id.tv_goodstrade_note, item.getRemark());
        holder.setText(R.id.tv_goodstrade_price, item.getPrice());
        holder.setText(R.id.tv_goodstrade_unit, item.getUnitVal());
        holder.setText(R.id.tv_goodstrade_state, item.getStateVal());

        // The attachment list must be non-null; when it is empty, headUrl stays null and Glide
        // shows the default_ic image instead.
        List<GoodsTrdeItemPhoto> pPubAttachmentsVOs = item.getPubAttachmentsVOs();
        String headUrl = null;
        if (pPubAttachmentsVOs.size() > 0) {
            headUrl = pPubAttachmentsVOs.get(0).getStoragePathUrl();
        }
        // "采购" (purchase) gets one opaque color and background and "供应" (supply) another; any
        // other value leaves the tag's current color and background unchanged.
        if (TextUtils.equals("采购", item.getTradeTypeVal())) {
            ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setTextColor(0xFF3586FF);
            ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setBackground(fragment.getResources().getDrawable(R.drawable.shape_goodstrade_tag2));
        } else if (TextUtils.equals("供应", item.getTradeTypeVal())) {
            ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setTextColor(0xFFFF9524);
            ((TextView) holder.getView(R.id.tv_goodstrade_tag)).setBackground(fragment.getResources().getDrawable(R.drawable.shape_goodstrade_tag));
        }

        // default_ic is shown while the image loads and again if the load fails.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic)
                .placeholder(R.mipmap.default_ic);

        // Loading is bound to the fragment's activity, so the request follows that activity's
        // lifecycle.
        Glide.with(fragment.getActivity())
                .load(headUrl)
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_goodstrade_head));

        LinearLayout layout = holder.getView(R.id.ll_shiptrade);
        // The click listener keeps only the bind-time position and looks the record up again when
        // tapped.
        layout.setOnClickListener(new GoodsTradeItemClickListener(this, position));
        // The long-click listener keeps the bound record itself, so a delete uses that record's
        // id.
        layout.setOnLongClickListener(new GoodsTradeItemLongClickListener(this, item));
    }
}
