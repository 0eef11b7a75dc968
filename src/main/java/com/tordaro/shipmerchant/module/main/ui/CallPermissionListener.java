package com.tordaro.shipmerchant.module.main.ui;

import android.text.TextUtils;

import com.hjq.permissions.OnPermissionCallback;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

/**
 * Routes the call-permission result back to GoodsTradeDetailAct. It holds that activity for as
 * long as this listener lives.
 * Built with a DriverAdapter and a phone number instead, it serves a list row of LookDriverAct:
 * the call dialog opens only after the permission is granted.
 */
public class CallPermissionListener implements OnPermissionCallback {
    public final String phone;
    public final DriverAdapter adapter;

    public CallPermissionListener(DriverAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
        this.detailAct = null;
    }

    @Override
    public void onDenied(@NonNull List<String> permissionList, boolean isNever) {
        if (adapter != null) {
            adapter.lookDriverAct.showToast(SystemIntentUtils.getCallPermissionDesc(adapter.lookDriverAct.getContext()));
            return;
        }
        // Any denial shows the permission description toast, whether or not isNever is set.
        detailAct.showToast(SystemIntentUtils.getCallPermissionDesc(detailAct.getContext()));
    }

    @Override
    public void onGranted(@NonNull List<String> permissionList, boolean census) {
        // Nothing happens unless census is true, and no dialog opens when the phone number is
        // empty.
        if (!census) return;
        if (adapter != null) {
            // An empty number is skipped, so no dialog with a blank tel: URI is built.
            if (TextUtils.isEmpty(phone)) return;
            adapter.lookDriverAct.showCallDialog(phone);
            return;
        }
        if (TextUtils.isEmpty(detailAct.goodsDetail.getTelephone())) return;
        detailAct.showCallDialog(detailAct.goodsDetail.getTelephone());
    }

    public CallPermissionListener(final GoodsTradeDetailAct act) {
        detailAct = act;
        adapter = null;
        phone = null;
    }

    private final GoodsTradeDetailAct detailAct;
}
