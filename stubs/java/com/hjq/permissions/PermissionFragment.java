// Stand-in for XXPermissions' PermissionFragment (com.hjq.permissions, not served): a headless fragment added to the activity that asks for the missing permissions (ActivityCompat.requestPermissions through the activity's result registry) or opens the app's settings page, then reports to the interceptor and removes itself.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private List<String> permissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean launched;

    private final ActivityResultLauncher<String[]> requestLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> onResult());
    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onResult());

    public static void launch(@NonNull Activity activity, @NonNull List<String> permissions,
                              @NonNull OnPermissionInterceptor interceptor, @Nullable OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.attach(activity);
    }

    static void launchSettingsPage(Activity activity, List<String> permissions, OnPermissionPageCallback pageCallback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.pageCallback = pageCallback;
        fragment.attach(activity);
    }

    /** Only a FragmentActivity can host the fragment; any other activity gets the current state reported. */
    private void attach(Activity activity) {
        // XXPermissions adds its fragment to any Activity; here a plain Activity is never asked
        // anything and only hears the current state.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(this, PermissionFragment.class.getName()).commitAllowingStateLoss();
        } else {
            report(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (launched) {
            return;
        }
        launched = true;
        if (permissions == null) {
            // Re-created by the system without its request: nothing to report to.
            detach();
        } else if (pageCallback != null) {
            settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireContext().getPackageName(), null)));
        } else {
            // Special permissions in the list are passed to the system request like any other
            // here; XXPermissions opens their own settings pages instead.
            requestLauncher.launch(XXPermissions.getDenied(requireContext(), permissions).toArray(new String[0]));
        }
    }

    private void onResult() {
        Activity activity = requireActivity();
        detach();
        report(activity);
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Reads the permissions' state now and reports it: granted all, or denied ones then any granted ones. */
    private void report(Activity activity) {
        if (pageCallback != null) {
            if (XXPermissions.isGranted(activity, permissions)) {
                pageCallback.onGranted();
            } else {
                pageCallback.onDenied();
            }
            return;
        }
        List<String> denied = XXPermissions.getDenied(activity, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
            interceptor.finishPermissionRequest(activity, permissions, false, callback);
            return;
        }
        boolean doNotAskAgain = false;
        for (String permission : denied) {
            if (!XXPermissions.isSpecial(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                doNotAskAgain = true;
            }
        }
        interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, false, callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }
}
