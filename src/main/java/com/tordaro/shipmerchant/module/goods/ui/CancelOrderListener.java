/*
 * Handles a tap on a row's cancel button by showing a confirm dialog on the adapter's activity
 * context. The negative button only dismisses the dialog. The positive button goes through
 * ConfirmCancelListener to cancelDispatch, using this record's id.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;

import com.tordaro.shipmerchant.module.goods.entity.SourceAppointRecord;
import com.mirovio.library.widget.CustomDialog;

class CancelOrderListener implements View.OnClickListener {
    final ShipRecordAdapter adapter;

    final SourceAppointRecord record;

    CancelOrderListener(final ShipRecordAdapter adapter, final SourceAppointRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        CustomDialog.Builder builder = new CustomDialog.Builder(adapter.activity.context);
        builder.setMessage("确定取消派单");
        builder.setNegativeButton("取消",
                new DismissDialogListener(this));
        builder.setPositiveButton("确定", new ConfirmCancelListener(this));
        builder.create().show();
    }
}
