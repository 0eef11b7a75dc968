/*
 * Handles the outcome of the call-phone permission request made from TrackDetailAct's call button.
 * A denial shows the permission description as a toast, and a full grant opens the activity's call
 * dialog with the current order's driver phone, or does nothing when that phone is empty.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.text.TextUtils;

import com.hjq.permissions.OnPermissionCallback;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

public class CallPermissionListener implements OnPermissionCallback {

    /**
     * The screen whose order, toast and call dialog the callbacks use; set once in the
     * constructor.
     */
    private final TrackDetailAct trackDetailAct;

    public CallPermissionListener(final TrackDetailAct waybillDetailAct) {
        super();
        this.trackDetailAct = waybillDetailAct;
    }

    @Override
    public void onDenied(@NonNull List<String> deniedList,
                                     boolean isNeverAskAgain) {
        // The same toast is shown whether or not the user chose never-ask-again, and no dialog
        // opens.
        trackDetailAct.showToast(SystemIntentUtils.getCallPermissionDesc(trackDetailAct.getContext()));
    }

    @Override
    public void onGranted(@NonNull List<String> grantedList,
                                    boolean isAllGranted) {
        // A partial grant does nothing; only a full grant continues to the dialog.
        if (!isAllGranted) {
            return;
        }
        // 司机电话可能为空，为空时不弹出拨号框
        if (TextUtils.isEmpty(trackDetailAct.order.getDriverPhone())) {
            return;
        }
        // This only opens the confirmation dialog; the call itself starts from that dialog's call
        // button.
        trackDetailAct.showCallDialog(trackDetailAct.order.getDriverPhone());
    }
}
