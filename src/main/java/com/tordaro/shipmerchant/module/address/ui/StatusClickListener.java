/*
 * Click handler for a row's status icon, holding the adapter, the row's Address and its position.
 * Only an icon tagged "2", the edit mode set by AddressAdapter, opens a confirmation dialog. That
 * dialog's buttons go to CancelDeleteListener or ConfirmDeleteListener; other taps do nothing.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.view.View;

import com.tordaro.shipmerchant.module.address.entity.Address;
import com.mirovio.library.widget.CustomDialog;

public class StatusClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final Address address;
    public final int position;

    public StatusClickListener(AddressAdapter adapter, Address address, int position) {
        this.adapter = adapter;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if ("2".equals(view.getTag().toString())) {
            // The dialog is built on the activity's context, reached through adapter.activity.
            CustomDialog.Builder builder = new CustomDialog.Builder(adapter.activity.context);
            builder.setMessage("确定删除记录");
            builder.setNegativeButton("取消", new CancelDeleteListener(this));
            builder.setPositiveButton("确定", new ConfirmDeleteListener(this));
            builder.create().show();
        }
    }

}
