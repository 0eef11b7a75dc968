/*
 * Binds each ship in the home list to its row: the name, the free time with an optional plus-days
 * suffix, and the start and end routes as city or city-county. Each row's call button requests the
 * call permission, and CallPermissionListener opens the fragment's call dialog once it is granted.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import com.jakewharton.rxbinding4.view.RxView;

public class ShipAdapter extends ItemAdapter<Ship> {
    public final HomePageFragment homePageFragment;

    public ShipAdapter(HomePageFragment homePageFragment, int layoutResId) {
        super(layoutResId);
        this.homePageFragment = homePageFragment;
    }

    @Override
    public void convert(ViewHolder holder, @SuppressLint("RecyclerView") final Ship ship, int adapterPosition) {
        holder.setText(R.id.tv_ship_name, ship.getShipName());
        // Example: freeDays 3 shows freeTimeStr followed by +3天, while an empty value or 0 shows
        // freeTimeStr alone.
        if (!TextUtils.isEmpty(ship.getFreeDays()) && Integer.valueOf(ship.getFreeDays())>0){
            holder.setText(R.id.tv_load_time, ship.freeTimeStr + " +"+ship.getFreeDays()+"天");
        }else {
            holder.setText(R.id.tv_load_time, ship.freeTimeStr);
        }

        String location1 = ship.getStartPointCity();
        if (!TextUtils.isEmpty(ship.getStartPointCounty())) {
            location1 = location1 + "-" + ship.getStartPointCounty();
        }
        holder.setText(R.id.tv_start, location1);
        String location2 = ship.getEndPointCity();
        if (!TextUtils.isEmpty(ship.getEndPointCounty())) {
            location2 = location2 + "-" + ship.getEndPointCounty();
        }
        holder.setText(R.id.tv_end, location2);
        // 点击呼叫前先申请拨号权限
        RxView.clicks(holder.getView(R.id.rel_call)).subscribe(c -> {
            // The listener gets this adapter and the row's ship, so the number dialled is the one
            // bound to this row.
            SystemIntentUtils.requestCallPermission(homePageFragment.getContext(),new CallPermissionListener(this,ship));
        });
    }
}
