/*
 * Handles the image permission result for a tap on the unload voucher row. A denial shows the
 * gallery permission explanation. A full grant with no unload vouchers opens the picker for the
 * unload section. Otherwise ImagePreviewActivity opens over unloadCertImages, tagged type "5" and
 * page "1" so that deletions come back to the unload lists in NoteSignAct.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.os.Bundle;

import com.hjq.permissions.OnPermissionCallback;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class UnloadPreviewPermissionCallback implements OnPermissionCallback {

    private final NoteSignAct act;

    public UnloadPreviewPermissionCallback(NoteSignAct act) {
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
        // An empty unloadCertUrls means the last load found no unload vouchers.
        if (act.unloadCertUrls != null && act.unloadCertUrls.isEmpty()) {
            act.openPicker(2);
        } else {
            ArrayList<ImageInfo> imageList = new ArrayList<>();
            // This preview is built from the already split list rather than from the
            // comma-separated string.
            if (act.unloadCertImages != null) {
                for (int i = 0; i < act.unloadCertImages.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(act.unloadCertImages.get(i));
                    imageInfo.setBigImageUrl(act.unloadCertImages.get(i));
                    imageList.add(imageInfo);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "5");
            bundle.putString("page", "1");
            bundle.putParcelableArrayList("IMAGE_INFO", imageList);
            ActivityNavigator.start(act.context, ImagePreviewActivity.class, bundle);
        }
    }
}
