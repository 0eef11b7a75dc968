/*
 * Handles the image permission result for the unload re-upload link. After a full grant it opens
 * the picker for the unload section while fewer than five unload images are held, and otherwise it
 * shows a toast.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import com.hjq.permissions.OnPermissionCallback;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

public class UnloadUploadPermissionCallback implements OnPermissionCallback {

    private final NoteSignAct act;

    public UnloadUploadPermissionCallback(NoteSignAct act) {
        this.act = act;
    }

    @Override
    public void onDenied(@NonNull List<String> denyList, boolean doNotAskAgain) {
        act.showToast(SystemIntentUtils.getGalleryPermissionDesc(act.context));
    }

    @Override
    public void onGranted(@NonNull List<String> grantedList, boolean all) {
        if (!all) {
            return;
        }
        // With five unload images already held, the picker is not opened and the five-image limit
        // toast is shown.
        if (act.unloadCertImages.size() < 5) {
            act.openPicker(2);
        } else {
            act.showToast("最多只能上传五张单据");
        }
    }
}
