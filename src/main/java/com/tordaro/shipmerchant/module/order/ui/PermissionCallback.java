/*
 * Receives the call-permission result for OrderDetailAct. A denial shows the permission
 * description as a toast, and a full grant opens the call dialog with the driver's phone.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

/**
 * 运单详情页拨号权限申请结果回调
 */
public class PermissionCallback implements OnPermissionCallback {

    private final OrderDetailAct orderDetailAct;

    public PermissionCallback(OrderDetailAct orderDetailAct) {
        this.orderDetailAct = orderDetailAct;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        orderDetailAct.showToast(SystemIntentUtils.getCallPermissionDesc(orderDetailAct.getContext()));
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // A partial grant does nothing, and so does a full grant when the driver phone is empty.
        if (allGranted) {
            if (TextUtils.isEmpty(orderDetailAct.orderDetail.getDriverPhone())) {
                return;
            }
            orderDetailAct.showCallDialog(orderDetailAct.orderDetail.getDriverPhone());
        }
    }
}
