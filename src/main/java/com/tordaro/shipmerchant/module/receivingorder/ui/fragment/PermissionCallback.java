package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;

import java.util.List;

import permission.PermissionListener;

public class PermissionCallback implements PermissionListener {

    public final MyFragment fragment;

    public PermissionCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionDenied(@NonNull List<String> permissions, boolean quick) {
        ToastUtils.showToast(SystemIntentUtils.getCallPermissionDesc(fragment.getContext()));
    }

    @Override
    public void onPermissionGranted(@NonNull List<String> permissions, boolean all) {
        if (!all) {
            return;
        }
        this.fragment.showCallDialog(fragment.getString(R.string.customer_phone));
    }
}
