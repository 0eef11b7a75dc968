package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

public class PermissionCallback implements OnPermissionCallback {

    public final MyFragment fragment;

    public PermissionCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean quick) {
        ToastUtils.showToast(SystemIntentUtils.getCallPermissionDesc(fragment.getContext()));
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        if (!all) {
            return;
        }
        this.fragment.showCallDialog(fragment.getString(R.string.customer_phone));
    }
}
