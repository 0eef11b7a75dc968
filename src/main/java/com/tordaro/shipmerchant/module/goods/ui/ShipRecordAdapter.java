/*
 * Binds one dispatch record to a row of item_choose_ship. convert chooses the owner or captain
 * layout by role number, colours the state text, and wires the cancel button to a
 * CancelOrderListener. That listener holds the row's record and this adapter, whose activity field
 * lets the dialog reach ChooseShipAct and its context.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.goods.entity.SourceAppointRecord;

import adapter.ItemAdapter;
import adapter.ViewHolder;

class ShipRecordAdapter extends ItemAdapter<SourceAppointRecord> {

    final ChooseShipAct activity;

    public ShipRecordAdapter(final ChooseShipAct act, final int resId) {
        super(resId);
        activity = act;
    }

    @Override
    public void convert(ViewHolder holder, SourceAppointRecord record, int position) {

        LinearLayoutCompat ll_ship_owner = holder.getView(R.id.ll_ship_owner);
        LinearLayoutCompat ll_ship_captain = holder.getView(R.id.ll_ship_captain);
        // Role "1" shows the owner row with the ship name. Any other role shows the captain row,
        // and a role label is set only for "2" and "3".
        if (record.getRoleNum().equals("1")) {
            ll_ship_owner.setVisibility(View.VISIBLE);
            ll_ship_captain.setVisibility(View.GONE);
            holder.setText(R.id.tv_ship_name, record.getShipName());
        } else {
            ll_ship_owner.setVisibility(View.GONE);
            ll_ship_captain.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_ship_captain, record.getCaptainName());
            if (record.getRoleNum().equals("2")) {
                holder.setText(R.id.tv_ship_role, "船队长");
            } else if (record.getRoleNum().equals("3")) {
                holder.setText(R.id.tv_ship_role, "船东服务方");
            }
        }

        TextView tv_state = holder.getView(R.id.tv_state);
        tv_state.setText(record.getStateStr());
        // States "3" and "4" are greyed; every other state uses the primary colour.
        if (record.getState().equals("3") || record.getState().equals("4")) {
            tv_state.setTextColor(ContextCompat.getColor(activity, R.color.color_787878));
        } else {
            tv_state.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }

        holder.setText(R.id.tv_receive_name, record.getReceiveName());
        holder.setText(R.id.tv_create_date, record.getCreateTime());

        // Only state "1" rows show the cancel button. The listener below is attached in every
        // case, and a new one per bind keeps it tied to this position's record.
        if (record.getState().equals("1")) {
            ((TextView) holder.getView(R.id.tv_cancel_order)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.tv_cancel_order)).setVisibility(View.GONE);
        }

        // 取消派单
        ((TextView) holder.getView(R.id.tv_cancel_order)).setOnClickListener(new CancelOrderListener(this, record));
    }
}
