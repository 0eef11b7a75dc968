/*
 * Fills one row of the linked-driver list from a Ship and wires up its three touch targets. The
 * row layout depends on the driver role string. Role "1" shows the ship name and AIS code lines.
 * Roles "2" and "3" hide those lines and put the captain and driver names under other labels. Each
 * bind attaches new listeners that carry this row's position and phone, so a recycled row acts on
 * the item it currently shows.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

public class DriverAdapter extends ItemAdapter<Ship> {
    /**
     * Owning activity; listeners reach its context and its adapter through this field.
     */
    public final LookDriverAct lookDriverAct;

    public DriverAdapter(LookDriverAct lookDriverAct, int layoutId) {
        super(layoutId);
        this.lookDriverAct = lookDriverAct;
    }

    @Override
    public void convert(ViewHolder viewHolder, Ship ship, int position) {
        // getDriverRoleNum must not be null, since equals is called on it. A value other than "1",
        // "2" or "3" matches no branch and leaves the row's texts and visibility as the item bound
        // before set them.
        if (ship.getDriverRoleNum().equals("1")) {
            ((TextView) viewHolder.getView(R.id.tv_cardnum)).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_cardnum, ship.getShipName());
            ((TextView) viewHolder.getView(R.id.tv_mmsi)).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_mmsi, "AIS标识码：" + ship.getMmsi());
            viewHolder.setText(R.id.tv_name, "船东: " + ship.getDriverName());
            viewHolder.setText(R.id.tv_zzl, "载重量: " + ship.getReferenceCarryA() + "~" + ship.getReferenceCarryB() + "吨");
            viewHolder.setText(R.id.tv_phone, ship.getMobile());
        } else if (ship.getDriverRoleNum().equals("2")) {
            ((TextView) viewHolder.getView(R.id.tv_cardnum)).setVisibility(View.GONE);
            // Cleared as well as hidden, so a recycled row that last showed role "1" keeps no ship
            // name.
            viewHolder.setText(R.id.tv_cardnum, "");
            ((TextView) viewHolder.getView(R.id.tv_mmsi)).setVisibility(View.GONE);

            viewHolder.setText(R.id.tv_name, "船队名: " + ship.getCaptainName());
            viewHolder.setText(R.id.tv_zzl, "船队长: " + ship.getDriverName());
            viewHolder.setText(R.id.tv_phone, ship.getMobile());
        } else if (ship.getDriverRoleNum().equals("3")) {
            ((TextView) viewHolder.getView(R.id.tv_cardnum)).setVisibility(View.GONE);
            viewHolder.setText(R.id.tv_cardnum, "");
            ((TextView) viewHolder.getView(R.id.tv_mmsi)).setVisibility(View.GONE);

            viewHolder.setText(R.id.tv_name, "船东服务方：" + ship.getCaptainName());
            viewHolder.setText(R.id.tv_zzl, "船东服务方姓名: " + ship.getDriverName());
            viewHolder.setText(R.id.tv_phone, ship.getMobile());
        }
        String phone = ship.getMobile();

        // The click value itself is ignored; callPhone gets the number captured for this row.
        RxView.clicks(viewHolder.getView(R.id.img_call)).subscribe(click -> callPhone(phone, click));

        //item点击事件
        ((RelativeLayout) viewHolder.getView(R.id.ll_driver)).setOnClickListener(
                new DriverItemClickListener(this, position, ship, phone));

        //删除已关联船东
        ((Button) viewHolder.getView(R.id.btn_delete)).setOnClickListener(
                new DeleteClickListener(this, position));
    }


    /**
     * Only asks for the call permission. What happens once it is granted is left to
     * CallPermissionListener, which receives this adapter and the number.
     */
    private void callPhone(final String phone, Unit click) throws Throwable {
        SystemIntentUtils.requestCallPermission(lookDriverAct.getContext(), new CallPermissionListener(this, phone));
    }
}
