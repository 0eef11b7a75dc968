/*
 * Fills each Address row with its name, full address, and contact plus phone. It also sets a
 * status icon whose view tag records the row's mode. A StatusClickListener holding the row's item
 * and position is attached to that icon and reads the tag to decide whether to offer deletion.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.widget.ImageView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.address.entity.Address;

import adapter.ItemAdapter;
import adapter.ViewHolder;

public class AddressAdapter extends ItemAdapter<Address> {

    public final AddressManagerAct activity;

    public AddressAdapter(final AddressManagerAct activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(final ViewHolder viewHolder, final Address item, final int i) {
        viewHolder.setText(R.id.tv_name, item.getName());
        viewHolder.setText(R.id.tv_address, item.getFullAddress());
        viewHolder.setText(R.id.tv_contact, item.getContact() + "   " + item.getPhone());
        // Item tag "1" shows the arrow icon. Any other tag, including null, shows the delete icon
        // and tags the view "2", which StatusClickListener treats as delete mode.
        if ("1".equals(item.getTag())) {
            ((ImageView) viewHolder.getView(R.id.iv_status)).setTag("1");
            viewHolder.setImageResource(R.id.iv_status, R.mipmap.icon_address_arrow);
        } else {
            ((ImageView) viewHolder.getView(R.id.iv_status)).setTag("2");
            viewHolder.setImageResource(R.id.iv_status, R.mipmap.icon_address_del);
        }
        ((ImageView) viewHolder.getView(R.id.iv_status)).setOnClickListener(new StatusClickListener(this, item, i));

    }

}
