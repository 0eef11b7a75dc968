/*
 * Handles the outcome of the location permission request made in AddAddressAct. A refusal opens
 * this app's system settings page and shows a toast explaining why location is needed. A grant of
 * all requested permissions opens AddAddressMapAct for result code 100, passing along any current
 * address.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.hjq.permissions.OnPermissionCallback;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.util.List;

public class LocationPermissionCallback implements OnPermissionCallback {

    public final AddAddressAct act;

    public LocationPermissionCallback(AddAddressAct act) {
        this.act = act;
    }

    // Permission refused: open the app's settings page and explain why it is needed
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean always) {
        // The "package" URI with this app's package name points the settings screen at this app's
        // details page.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", act.getPackageName(), null));
        act.startActivity(intent);
        act.showToast(SystemIntentUtils.getLocationPermissionDesc(act.context));
    }

    // Permission granted: open the map page only once every requested permission is granted
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // A partial grant does nothing, so the map opens only when every requested permission is
        // granted.
        if (!all) {
            return;
        }
        Bundle bd = new Bundle();
        if(act.address != null){
            // The current address is passed only when one exists, so the map screen gets no extra
            // in plain add mode.
            bd.putSerializable("address", act.address);
        }
        // Request code 100 is what AddAddressAct.onActivityResult checks before reading the chosen
        // address.
        ActivityNavigator.openForResult((BaseActivity) act.context, AddAddressMapAct.class, bd, 100);
    }

}
