/*
 * Renders each ship-trade record as one list row for ShipTradeListFragment. It fills the
 * description, type, validity, tonnage and state, then shows either the quoted price with its unit
 * or a fixed phone-negotiation label. It colors the trade-type tag from the raw type key and loads
 * the first attached photo through Glide. Each row gets a tap listener that opens the ship edit
 * screen and a long-press listener that offers deletion.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeItem;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeItemPhoto;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.util.List;

/**
 * Binds ShipTrdeItem records; the owning fragment creates it with R.layout.item_shiptrade.
 */
public class ShipTradeAdapter extends ItemAdapter<ShipTrdeItem> {

    /**
     * The listeners use this to reach the fragment for resources, navigation and deleteShipTrade.
     */
    final ShipTradeListFragment fragment;

    /**
     * The int is the row layout resource id and is handed straight to ItemAdapter.
     */
    public ShipTradeAdapter(ShipTradeListFragment fragment, int item_shiptrade) {
        super(item_shiptrade);
        this.fragment = fragment;
    }


    /**
     * Runs for every bind of a possibly recycled row, so the price and unit visibility are set
     * again on both branches.
     */
    @Override
    public void convert(ViewHolder holder, ShipTrdeItem item, int position) {
        holder.setText(R.id.tv_shiptrade_name, item.getDescription());
        holder.setText(R.id.tv_shiptrade_tag, item.getTradeTypeVal());
        // Hyphens become dots, so "1-2-3" is shown as "1.2.3"; the validity value must be
        // non-null.
        holder.setText(R.id.tv_shiptrade_date, item.getTermOfValidity().replace("-", "."));
        holder.setText(R.id.tv_shiptrade_sku, item.getFreighterTypeVal());
        // Tonnage is shown with the ton suffix "吨" appended, so a value of 500 reads "500吨".
        holder.setText(R.id.tv_shiptrade_num, item.getDwcA() + "吨");
        holder.setText(R.id.tv_shiptrade_state, item.getStateVal());
        // A null or empty quoted price shows "电议" (negotiate by phone) and hides the unit view
        // entirely.
        if (item.getQuotedPrice() == null || TextUtils.isEmpty(item.getQuotedPrice())) {
            holder.setText(R.id.tv_shiptrade_price, "电议");
            ((TextView) holder.getView(R.id.tv_shiptrade_unit)).setVisibility(View.GONE);
        } else {
            // With a price present, the unit is made visible again, since a recycled row may have
            // hidden it.
            holder.setText(R.id.tv_shiptrade_price, item.getQuotedPrice());
            ((TextView) holder.getView(R.id.tv_shiptrade_unit)).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_shiptrade_unit, item.getUnit());
        }

        // The attachment list must be non-null; when it is empty, headUrl stays null and the
        // default_ic image is shown.
        List<ShipTrdeItemPhoto> pPubAttachmentsVOs = item.getPubAttachmentsVOs();
        String headUrl = null;
        if (pPubAttachmentsVOs.size() > 0) {
            headUrl = pPubAttachmentsVOs.get(0).getStoragePathUrl();
        }
        // The raw type key, not its display text, picks one of four tag styles (trade_type.0 to
        // .3); any other key leaves the tag's current color and background unchanged.
        if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", item.getTradeType())) {
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF37C360);
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(fragment.getResources().getDrawable(R.drawable.shape_goodstrade_tag0));
        } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.1", item.getTradeType())) {
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF5454E8);
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(fragment.getResources().getDrawable(R.drawable.shape_goodstrade_tag1));
        } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.2", item.getTradeType())) {
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF3586FF);
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(fragment.getResources().getDrawable(R.drawable.shape_goodstrade_tag2));
        } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.3", item.getTradeType())) {
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFFFF9524);
            ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(fragment.getResources().getDrawable(R.drawable.shape_goodstrade_tag));
        }
        // default_ic serves both as the placeholder during loading and as the image shown on
        // error.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic)
                .placeholder(R.mipmap.default_ic);

        Glide.with(fragment.getActivity())
                .load(headUrl)
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_goodstrade_head));

        // The ll_shiptrade container carries both listeners, and they are replaced on each bind.
        LinearLayout layout = holder.getView(R.id.ll_shiptrade);
        // Only the bind-time position is stored; the record is looked up again when the row is
        // tapped.
        layout.setOnClickListener(new ShipTradeItemClickListener(this, position));
        // The record itself is kept, so a confirmed delete sends this record's id.
        layout.setOnLongClickListener(new ShipTradeItemLongClickListener(this, item));
    }
}
