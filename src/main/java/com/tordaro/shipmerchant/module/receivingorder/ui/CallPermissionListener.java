package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.text.TextUtils;

import permission.PermissionCallback;

import annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

/**
 * Permission callback for the call button. It keeps a reference to the activity to show the toast
 * or the call dialog.
 */
public class CallPermissionListener implements PermissionCallback {

    private final TrackDetailAct trackDetailAct;

    public CallPermissionListener(final TrackDetailAct waybillDetailAct) {
        super();
        this.trackDetailAct = waybillDetailAct;
    }

    @Override
    public void onPermissionsGranted(@NonNull List<String> grantedList,
                                     boolean isAllGranted) {
        trackDetailAct.showToast(SystemIntentUtils.getCallPermissionDesc(trackDetailAct.getContext()));
    }

    @Override
    public void onPermissionsDenied(@NonNull List<String> deniedList,
                                    boolean isNeverAskAgain) {
        // A plain denial does nothing; only a never-ask-again denial continues to the dialog.
        if (!isNeverAskAgain) {
            return;
        }
        // 司机电话可能为空，为空时不弹出拨号框
        if (TextUtils.isEmpty(trackDetailAct.order.getDriverPhone())) {
            return;
        }
        trackDetailAct.showCallDialog(trackDetailAct.order.getDriverPhone());
    }
}
