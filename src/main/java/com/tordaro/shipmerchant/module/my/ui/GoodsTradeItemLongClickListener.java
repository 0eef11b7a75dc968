/*
 * Handles a long press on a goods-trade row by showing a dialog that asks whether to delete the
 * published entry. The adapter and record are kept in package-visible fields so the dialog button
 * listeners can reach the fragment and the record id.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItem;
import com.mirovio.library.widget.CustomDialog;

public class GoodsTradeItemLongClickListener implements View.OnLongClickListener {

    /**
     * Package-visible so GoodsTradeDeleteConfirmListener can reach adapter.fragment.
     */
    final GoodsTradeAdapter adapter;
    final GoodsTrdeItem item;

    public GoodsTradeItemLongClickListener(GoodsTradeAdapter adapter, GoodsTrdeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this.adapter.fragment.getContext());
        builder.setMessage("是否确定删除发布的信息");
        builder.setNegativeButton("取消", new GoodsTradeDeleteCancelListener(this));
        builder.setPositiveButton("确定", new GoodsTradeDeleteConfirmListener(this));
        builder.create().show();
        // Returning true consumes the long press, so the row's normal click listener does not also
        // fire.
        return true;
    }
}
