package com.tordaro.shipmerchant.module.main.ui;

import android.text.TextUtils;

import permission.PermissionCallback;

import c.o0_2;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

/**
 * Result of the call-permission request made from a list row. The call dialog opens only after the
 * permission is granted.
 */
public class CallPermissionListener implements PermissionCallback {
    public final String phone;
    public final DriverAdapter adapter;

    public CallPermissionListener(DriverAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onDenied(@o0_2 List<String> list, boolean b) {
        adapter.lookDriverAct.showToast(SystemIntentUtils.getCallPermissionDesc(adapter.lookDriverAct.getContext()));
    }

    @Override
    public void onGranted(@o0_2 List<String> list, boolean b) {
        // Does nothing unless the second argument is true. An empty number is skipped, so no
        // dialog with a blank tel: URI is built.
        if (!b) return;
        if (TextUtils.isEmpty(phone)) return;
        adapter.lookDriverAct.showCallDialog(phone);
    }
}
