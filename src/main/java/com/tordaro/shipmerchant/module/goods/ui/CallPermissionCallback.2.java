package com.tordaro.shipmerchant.module.goods.ui;

import android.text.TextUtils;

import permission.PermissionCallback;

import annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

/**
 * Opens the call dialog only when every requested permission is granted and the number is
 * non-empty.
 */
public class CallPermissionCallback implements PermissionCallback {
    public final DriverListAdapter listAdapter;
    public final String phone;

    public CallPermissionCallback(final DriverListAdapter listAdapter, final String phone) {
        this.listAdapter = listAdapter;
        this.phone = phone;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // On denial the user is told why the permission is needed.
        listAdapter.activity.showToast(SystemIntentUtils.getCallPermissionDesc(listAdapter.activity.getContext()));
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {

        if (!all) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        listAdapter.activity.showCallDialog(phone);
    }
}
