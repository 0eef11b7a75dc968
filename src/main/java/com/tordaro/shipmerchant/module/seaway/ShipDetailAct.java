/*
 * Hosts the ship detail pager in its container and hands it the ship id and MMSI values taken from
 * the launching intent. initAdditional copies the "shipId" and "mmis" extras into fields.
 * initToolbar packs them into a Bundle and adds a ShipInfoPagerFragment only when the container is
 * still empty.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;

/**
 * 船舶详情
 */
public class ShipDetailAct extends BaseActivity {
    /**
     * Both fields stay null when the intent lacks the matching extra, and the pager then passes
     * null on.
     */
    public String shipId;
    public String mmis;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ship_info_container;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    public void onHandleMessage(Activity activity, Message msg) {

    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if(getIntent() != null && getIntent().hasExtra("shipId")) {
            shipId = getIntent().getStringExtra("shipId");
        }
        if(getIntent() != null && getIntent().hasExtra("mmis")) {
            mmis = getIntent().getStringExtra("mmis");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The Bundle is built from the fields as they are when this runs.
        Bundle bundle = new Bundle();
        bundle.putString("shipId", shipId);
        bundle.putString("mmis", mmis);
        ShipInfoPagerFragment detailFragment = new ShipInfoPagerFragment(bundle);
        // Adding only into an empty container keeps a second pager from stacking over one that the
        // fragment manager restored after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, detailFragment).commit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
