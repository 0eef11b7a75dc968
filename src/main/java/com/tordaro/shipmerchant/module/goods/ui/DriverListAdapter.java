/*
 * Binds each Ship to a row of the driver selection list. convert fills the row's labels by driver
 * role and sets the check box from the activity's selectedPosition, so at most one row shows
 * checked. It also attaches a ConfirmCheckListener to the box and a call-permission request to the
 * phone icon. The owning SelectDriverAct is shared through the public activity field.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

public class DriverListAdapter extends ItemAdapter<Ship> {
    public final SelectDriverAct activity;

    public DriverListAdapter(final SelectDriverAct activity, int layoutRes) {
        super(layoutRes);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, @SuppressLint("RecyclerView") Ship item, final int position) {
        CheckBox cb = helper.getView(R.id.cb_choose);
        // 在这里将选中的设置
        if (activity.getSelectedPosition() == position) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        // Role "1" shows the ship name with an icon, the AIS code, and a tonnage range such as
        // "载重量: 500~800吨" built from referenceCarryA and referenceCarryB. Roles "2" and "3" hide
        // the ship-name and AIS rows and show captain name and driver name under their own labels.
        // Any other role leaves these text views as this call found them.
        if (item.getDriverRoleNum().equals("1")) {
            helper.getView(R.id.tv_cardnum).setVisibility(View.VISIBLE);
            Drawable shipIcon = activity.getResources().getDrawable(R.mipmap.ship_ic);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set first to the icon's minimum size.
            shipIcon.setBounds(0, 0, shipIcon.getMinimumWidth(), shipIcon.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_cardnum)).setCompoundDrawables(shipIcon, null, null, null);
            helper.setText(R.id.tv_cardnum, item.getShipName());
            helper.getView(R.id.tv_mmsi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_mmsi, "AIS标识码：" + item.getMmsi());
            helper.setText(R.id.tv_name, "船东: " + item.getDriverName());
            helper.setText(R.id.tv_zzl, "载重量: " + item.getReferenceCarryA() + "~" + item.getReferenceCarryB() + "吨");
            helper.setText(R.id.tv_phone, item.getMobile());
        } else if (item.getDriverRoleNum().equals("2")) {
            helper.getView(R.id.tv_cardnum).setVisibility(View.GONE);
            helper.setText(R.id.tv_cardnum, "");
            helper.getView(R.id.tv_mmsi).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, "船队名: " + item.getCaptainName());
            helper.setText(R.id.tv_zzl, "船队长: " + item.getDriverName());
            helper.setText(R.id.tv_phone, item.getMobile());
        } else if (item.getDriverRoleNum().equals("3")) {
            helper.getView(R.id.tv_cardnum).setVisibility(View.GONE);
            helper.setText(R.id.tv_cardnum, "");
            helper.getView(R.id.tv_mmsi).setVisibility(View.GONE);
            helper.setText(R.id.tv_name, "船东服务方: " + item.getCaptainName());
            helper.setText(R.id.tv_phone, item.getMobile());
            helper.setText(R.id.tv_zzl, "船东服务方姓名: " + item.getDriverName());
        }

        String phone = item.getMobile();
        // A new click subscription is made each time the row is bound, and each click hands the
        // number captured at bind time to requestCallPermission.
        RxView.clicks(helper.getView(R.id.img_call)).subscribe(event -> {
            requestCallPermission(phone, event);
        });
        cb.setOnClickListener(new ConfirmCheckListener(this, cb, position, item));
    }

    public final void requestCallPermission(String phone, Unit event) throws Throwable {

        // The Unit click event is not used; only this adapter and the phone number are passed to
        // the callback.
        SystemIntentUtils.requestCallPermission(activity.getContext(), new CallPermissionCallback(this, phone));
    }
}
