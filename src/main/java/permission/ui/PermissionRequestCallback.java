/*
 * Intercepts permission requests made through the permission library, deciding how each request
 * starts and reporting results to the caller's OnPermissionCallback. launchPermissionRequest fills
 * the description, then either starts the request at once or first shows a rationale dialog.
 * Starting at once happens in portrait when no ungranted special permission is asked for, and a
 * description popup is scheduled 300 ms later. finishPermissionRequest clears descriptionShown and
 * hides the popup, which cancels a popup still pending. Denials are answered with toasts whose
 * text depends on which permission was denied.
 */
package permission.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.tordaro.shipmerchant.R;

import java.util.List;

/**
 * 权限结果回调实现
 */
public final class PermissionRequestCallback implements OnPermissionInterceptor {

    /**
     * Bound to the main looper so the delayed popup runs on the UI thread; being static, it is
     * shared by every instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 权限描述文案
     */
    @Nullable
    public String description;

    /**
     * 权限请求进行中时为 true，只有此时才显示延迟弹出的权限描述窗
     */
    public boolean descriptionShown;

    /**
     * Created lazily by showDescriptionPopup and reused for later requests; dismissDescription
     * hides it without discarding it.
     */
    public PopupWindow descriptionPopup;

    public PermissionRequestCallback() {
      // With no text given, the description is built from the denied permissions on the first
      // launch.
      this(null);
    }

    public PermissionRequestCallback(@Nullable String description) {
        this.description = description;
    }

    /**
     * Delegates to PermissionMessageBuilder; it runs only while description is empty.
     */
    public String buildDescription(Context context,@NonNull List<String> deniedPermissions) {
        return PermissionMessageBuilder.buildPermissionMessage(context, deniedPermissions);
    }

    @Override
    public void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> requestedPermissions, @NonNull List<String> grantedPermissions, boolean allGranted, @Nullable OnPermissionCallback permissionCallback) {
        // With a null callback the grant result is dropped.
        if (permissionCallback == null) {
            return;
        }
        permissionCallback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> requestedPermissions, @NonNull List<String> deniedPermissions, boolean neverAskAgain, @Nullable OnPermissionCallback permissionCallback) {
        // The caller hears of the denial before any toast is shown. Under neverAskAgain the only
        // toast is a dedicated hint, and only when ACCESS_MEDIA_LOCATION alone was denied.
        if (permissionCallback != null) {
            permissionCallback.onDenied(deniedPermissions, neverAskAgain);
        }
        if (neverAskAgain) {

            if (deniedPermissions.size() == 1 && Manifest.permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                Toast.makeText(activity, activity.getResources().getString(R.string.common_permission_media_location_hint_fail), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // 如果名确指申请单个权限，显示更精准的警示语
        if (deniedPermissions.size() == 1) {
            String permission = deniedPermissions.get(0);
            getBackgroundOptionLabel(activity);

            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.common_permission_background_location_fail_hint), Toast.LENGTH_LONG).show();
                return;
            }
            if (Manifest.permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.common_permission_background_sensors_fail_hint), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // 找到被拒绝权限对应的名称
        List<String> deniedPermissionNames = PermissionNames.getPermissionNames(activity, deniedPermissions);
        // 显示失败的提示
        Toast.makeText(activity, !deniedPermissionNames.isEmpty() ? activity.getString(R.string.common_permission_fail_assign_hint, PermissionNames.joinNames(activity, deniedPermissionNames)) : activity.getString(R.string.common_permission_fail_hint), Toast.LENGTH_LONG).show();
    }

    @Override
    public void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> requestedPermissions, @Nullable OnPermissionCallback permissionCallback) {
        // Set before the request starts. finishPermissionRequest clears it, which suppresses the delayed
        // popup if the request ends within 300 ms.
        descriptionShown = true;
        // 被拒绝的权限集合
        List<String> deniedPermissions = XXPermissions.getDenied(activity, requestedPermissions);
        // Filled only while empty, so later launches on the same instance keep the first text even
        // if other permissions are requested.
        if (TextUtils.isEmpty(description)) {
            description = buildDescription(activity, deniedPermissions);
        }
        // The decor view is captured now and later serves as the anchor for the delayed popup.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // The direct path starts out allowed only in portrait; in landscape the rationale dialog
        // is always shown.
        boolean shouldRequestPermissionsDirectly = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Any special permission that is not yet granted forces the dialog.
        // MANAGE_EXTERNAL_STORAGE is skipped below API 30 (R), e.g. in portrait on API 29 that
        // permission alone still leads to a direct request.
        for (String permission : requestedPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (TextUtils.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                        continue;
                    }
                }
                shouldRequestPermissionsDirectly = false;
                break;
            }
        }
        if (shouldRequestPermissionsDirectly) {
            // The request starts at once; the popup check runs 300 ms later and does nothing if
            // finishPermissionRequest has already cleared descriptionShown.
            PermissionFragment.launch(activity, requestedPermissions, this, permissionCallback);
            mainHandler.postDelayed(() -> {
                showPendingDescription(activity, decorView);
            }, 300);
        } else {
            // The dialog is not cancelable, so the user must choose: the positive button launches
            // the request, the negative one reports a denial.
            new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_description_title)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton(R.string.common_permission_granted, (dialog, which) -> {
                    requestPermissionsAfterConfirm(activity, requestedPermissions, permissionCallback, dialog, which);
                })
                .setNegativeButton(R.string.common_permission_denied, (dialog, which) -> {
                    onRationaleDenied(permissionCallback, deniedPermissions, dialog, which);
                })
                .show();
            }
    }

    private void showPendingDescription(Activity activity, ViewGroup decorView) {
        // False once finishPermissionRequest has run, so a request that ended within the delay
        // shows no popup.
        if (!descriptionShown) {
            return;
        }
        // The activity may have closed during the 300 ms delay; no popup is attached to a
        // finishing or destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        showDescriptionPopup(activity, decorView, description);
    }

    private void requestPermissionsAfterConfirm(@NonNull Activity activity, @NonNull List<String> requestedPermissions, @Nullable OnPermissionCallback permissionCallback, DialogInterface dialog, int which) {
        // The rationale dialog is closed before the system request starts.
        dialog.dismiss();
        PermissionFragment.launch(activity, requestedPermissions, this, permissionCallback);
    }

    private static void onRationaleDenied(OnPermissionCallback permissionCallback, List<String> deniedPermissions, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (permissionCallback == null) {
            return;
        }
        // Reports the list found denied before the request, with neverAskAgain false because the
        // system prompt never ran.
        permissionCallback.onDenied(deniedPermissions, false);
    }

    @Override
    public void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> permissions, boolean skipRequest, @Nullable OnPermissionCallback permissionCallback) {
        // Runs when the request ends, skipped or not; clearing the flag first stops any
        // still-pending delayed popup.
        descriptionShown = false;
        dismissDescription();
    }

    private void dismissDescription() {
        if (descriptionPopup == null) {
            return;
        }
        if (!descriptionPopup.isShowing()) {
            return;
        }
        descriptionPopup.dismiss();
    }

    private void onGotoSettingsConfirmed(Activity activity, List<String> deniedPermissions, OnPermissionCallback permissionCallback, List<String> allPermissions, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens system settings for the denied permissions; on return, PermissionGrantCallback
        // reports the full list as granted.
        XXPermissions.startPermissionActivity(activity, deniedPermissions, new PermissionGrantCallback(this, permissionCallback, allPermissions));
    }
    @NonNull
    private String getBackgroundOptionLabel(Context context) {
        String backgroundOptionLabel;
        // Only API 30 (R) and above expose the system's label for the background option; earlier
        // versions, or an empty label, fall back to a default string resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            backgroundOptionLabel = String.valueOf(context.getPackageManager().getBackgroundPermissionOptionLabel());
        } else {
            backgroundOptionLabel = "";
        }
        if (TextUtils.isEmpty(backgroundOptionLabel)) {
            backgroundOptionLabel = context.getString(R.string.common_permission_background_default_option_label);
        }
        return backgroundOptionLabel;
    }

    private void showSettingsDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback permissionCallback) {
        // Returns without a dialog when the activity is null, finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // 如果搜索不到任何权限名称，代表是危险权限组
        List<String> deniedPermissionNames = PermissionNames.getPermissionNames(activity, deniedPermissions);
        String message = null;
        // No display names for the denied permissions means the generic manual hint is used.
        if (!deniedPermissionNames.isEmpty()) {
            if (deniedPermissions.size() == 1) {
                String firstPermission = deniedPermissions.get(0);
                String backgroundOptionLabel = getBackgroundOptionLabel(activity);
                // 前台权限被拒绝后,后台权限会一起被拒绝
                if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(firstPermission)) {
                    message = activity.getString(R.string.common_permission_manual_assign_fail_background_location_hint, backgroundOptionLabel);
                } else if (Manifest.permission.BODY_SENSORS_BACKGROUND.equals(firstPermission)) {
                    message = activity.getString(R.string.common_permission_manual_assign_fail_background_sensors_hint, backgroundOptionLabel);
                }
            }
            // Reached with no message when several permissions were denied, or when the single one
            // is neither background location nor background body sensors.
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.common_permission_manual_assign_fail_hint, PermissionNames.joinNames(activity, deniedPermissionNames));
            }
        } else {
            message = activity.getString(R.string.common_permission_manual_fail_hint);
        }

        // 跳转到系统设置权限页面
        new AlertDialog.Builder(activity)
            .setTitle(R.string.common_permission_alert)
            .setMessage(message)
            .setPositiveButton(R.string.common_permission_goto_setting_page, (dialog, which) -> {
                onGotoSettingsConfirmed(activity, deniedPermissions, permissionCallback, allPermissions, dialog, which);
            })
                .show();
    }

    private void showDescriptionPopup(Activity activity, ViewGroup parent, String description) {
        // Inflated once with full width, content height, a transparent background and outside
        // touches enabled; later calls reuse this window.
        if (descriptionPopup == null) {
            View descriptionView = LayoutInflater.from(activity).inflate(com.mirovio.library.R.layout.__picker_permission_description_popup, parent, false);
            descriptionPopup = new PopupWindow(activity);
            descriptionPopup.setContentView(descriptionView);
            descriptionPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            descriptionPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            descriptionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            descriptionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            descriptionPopup.setTouchable(true);
            descriptionPopup.setOutsideTouchable(true);
        }
        // The text is set on every show, so a reused popup always shows the current description.
        TextView messageView = (TextView) descriptionPopup.getContentView().findViewById(com.mirovio.library.R.id.tv_permission_description_message);
        messageView.setText(description);
        // 展示在父视图顶部
        descriptionPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
    }
}
