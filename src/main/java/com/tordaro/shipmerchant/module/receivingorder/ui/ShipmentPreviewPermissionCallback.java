/*
 * Handles the image permission result for a tap on the load voucher row in NoteSignAct. A denial
 * shows the gallery permission explanation as a toast. A full grant with no load vouchers opens
 * the picker for the load section. Otherwise loadCertUrls is split into preview entries and
 * ImagePreviewActivity opens tagged type "4" and page "1", the tags NoteSignAct.onMessageEvent
 * matches when an image is deleted there.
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

public class ShipmentPreviewPermissionCallback implements OnPermissionCallback {

    private final NoteSignAct act;

    public ShipmentPreviewPermissionCallback(NoteSignAct act) {
        this.act = act;
    }

    @Override
    public void onDenied(@NonNull List<String> denyList, boolean doNotAskAgain) {
        act.showToast(SystemIntentUtils.getGalleryPermissionDesc(act.context));
    }

    @Override
    public void onGranted(@NonNull List<String> grantedList, boolean all) {
        // A partial grant does nothing.
        if (!all) {
            return;
        }
        // An empty string means loadCertificates found no load vouchers.
        if (act.loadCertUrls != null && act.loadCertUrls.isEmpty()) {
            act.openPicker(1);
        } else {
            List<String> zhImageTemp = new ArrayList<>();
            String[] zhImageTempStrings = act.loadCertUrls.split(",");
            if (zhImageTempStrings != null && zhImageTempStrings.length != 0) {
                for (int i = 0; i < zhImageTempStrings.length; i++) {
                    zhImageTemp.add(zhImageTempStrings[i]);
                }
            } else {
                zhImageTemp.add(act.loadCertUrls);
            }
            ArrayList<ImageInfo> imageList = new ArrayList<>();
            // Each URL serves as both the thumbnail and the large image.
            for (int i = 0; i < zhImageTemp.size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setThumbnailUrl(zhImageTemp.get(i));
                imageInfo.setBigImageUrl(zhImageTemp.get(i));
                imageList.add(imageInfo);
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("IMAGE_INFO", imageList);
            bundle.putString("type", "4");
            bundle.putString("page", "1");
            ActivityNavigator.start(act.context, ImagePreviewActivity.class, bundle);
        }
    }
}
