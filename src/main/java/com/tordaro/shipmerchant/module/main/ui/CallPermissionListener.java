package com.tordaro.shipmerchant.module.main.ui;

import android.text.TextUtils;

import permission.PermissionCallback;

import annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

/**
 * Routes the call-permission result back to GoodsTradeDetailAct. It holds that activity for as
 * long as this listener lives.
 */
public class CallPermissionListener implements PermissionCallback {

    @Override
    public void onDenied(@NonNull List<String> permissionList, boolean isNever) {
        // Any denial shows the permission description toast, whether or not isNever is set.
        detailAct.showToast(SystemIntentUtils.getCallPermissionDesc(detailAct.getContext()));
    }

    @Override
    public void onGranted(@NonNull List<String> permissionList, boolean census) {
        // Nothing happens unless census is true, and no dialog opens when the phone number is
        // empty.
        if (!census) return;
        if (TextUtils.isEmpty(detailAct.goodsDetail.getTelephone())) return;
        detailAct.showCallDialog(detailAct.goodsDetail.getTelephone());
    }

    public CallPermissionListener(final GoodsTradeDetailAct act) {
        detailAct = act;
    }

    private final GoodsTradeDetailAct detailAct;
}
