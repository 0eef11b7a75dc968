/*
 * Asks the server for a newer app build and drives the update flow. Both check methods post the
 * common parameters to an endpoint, and a reply that passes their guards goes to
 * handleVersionInfo. That method compares the server version with the installed version code and
 * may show an UpdateAppDialog that holds an UpdateHandler. The handler records the show date or
 * sorts out storage permission before startDownload launches UpdateService. The show date and the
 * file-permission flag persist in the default MMKV store and decide when the dialog comes back.
 */
package com.tordaro.shipmerchant.module.user.entity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.data.network.VersionInfoResponse;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.AppInfoUtils;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DateUtils;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.service.UpdateService;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.view.DialogUtil;
import com.mirovio.library.widget.UpdateAppDialog;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class CheckAppUpdate {
    /**
     * When true, an equal version shows the server's info text as a toast, and a stored show date
     * no longer holds the dialog back.
     */
    public boolean force;
    /**
     * Both check methods cast this to BaseActivity, so it must be one; the no-arg constructor
     * leaves it null.
     */
    public Context context;

    public CheckAppUpdate() {
        this.force = false;
    }

    public CheckAppUpdate(Context context) {
        this.force = false;
        this.context = context;
    }

    public CheckAppUpdate(Context context, boolean force) {
        this.context = context;
        this.force = force;
    }

    public static Context getContext(CheckAppUpdate update) {
        return update.context;
    }

    public static void downloadFor(CheckAppUpdate update, String version, String apkUrl) {
        update.startDownload(version, apkUrl);
    }

    public static void handleVersionFor(CheckAppUpdate update, VersionInfoResponse versionInfoResponse, UpdateListener updateListener) {
        update.handleVersionInfo(versionInfoResponse, updateListener);
    }

    /**
     * Starts UpdateService with the APK URL, notification id 1 and a name built from the version
     * (version "25" gives "hddmer_25"), then tells the user the download began.
     */
    public final void startDownload(String version, String apkUrl) {
        String name = "hddmer_" + version;
        Intent intent = new Intent(this.context, UpdateService.class);
        intent.putExtra("notificationId", 1);
        intent.putExtra("apkurl", apkUrl);
        intent.putExtra("name", name);
        this.context.startService(intent);
        ToastUtils.show("开始下载新版本安装包...");
    }

    public void checkUpdate(@Nullable final UpdateListener updateListener) {
        // onError is empty, so a network failure shows nothing and calls no listener.
        OkHttpUtils.post()
                .url(ApiUrls.checkVersionUrl)
                .params(CommonParams.addCommonParams(new HashMap<String, String>()))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>((BaseActivity) this.context, this.context) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> commonResponse, int i) {
                        commonResponse.toString();
                        // Returns early when isSecretOk() is true, when there is no data, or when
                        // the data state is not "1"; only a state of "1" reaches the version
                        // check.
                        if (commonResponse.isSecretOk() || commonResponse.getData() == null || !commonResponse.getData().getState().equals("1")) {
                            return;
                        }
                        // This endpoint takes the version info from the response itself, whereas
                        // checkAppDownload takes it from the AppDownload data.
                        CheckAppUpdate.handleVersionFor(CheckAppUpdate.this, commonResponse.getVersionInfo(), updateListener);
                    }
                });
    }

    public void checkAppDownload(@Nullable final UpdateListener updateListener) {
        OkHttpUtils.post()
                .url(ApiUrls.newVersionUrl)
                .params(CommonParams.addCommonParams(new HashMap<String, String>()))
                .build()
                .execute(new UpdateCallback<CommonResponse<AppDownload>>((BaseActivity) this.context, this.context) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<AppDownload> commonResponse, int i) {
                        commonResponse.toString();
                        if (commonResponse.isSecretOk() || commonResponse.getData() == null || !commonResponse.getData().getState().equals("1")) {
                            return;
                        }
                        CheckAppUpdate.handleVersionFor(CheckAppUpdate.this, commonResponse.getData().getVersionInfo(), updateListener);
                    }
                });
    }

    /**
     * Every exception is caught and dropped, so a null response, a null version or a version that
     * is not a plain integer ends the check with no dialog.
     */
    public final void handleVersionInfo(final VersionInfoResponse versionInfoResponse, @Nullable final UpdateListener updateListener) {
        try {
            String version = versionInfoResponse.getVersion().trim();
            int appVersionCode = AppInfoUtils.getAppVersionCode(this.context);
            // The trimmed server version is parsed as an int. With installed code 12, " 12 "
            // counts as equal, so nothing shows unless force is set, in which case the info is
            // toasted.
            if (appVersionCode - Integer.valueOf(version).intValue() == 0) {
                if (this.force) {
                    ToastUtils.show(versionInfoResponse.getInfo());
                    return;
                }
                return;
            }
            int versionDiff = appVersionCode - Integer.valueOf(version).intValue();
            // Only an installed code below the server's opens the dialog (12 against "13" gives
            // -1); a higher installed code does nothing.
            if (versionDiff < 0) {
                String lastShowDate = MMKV.defaultMMKV().decodeString("UpdateDialogShowLastDate");
                // the dialog is shown at most once a day unless forced
                if (!this.force && lastShowDate != null && DateUtils.compareDate(lastShowDate, new Date(), 1) > 0) {
                    return;
                }
                String url = versionInfoResponse.getUrl();
                String updateContent = versionInfoResponse.getUpdateContent();
                // The update is required only when isRequiredUpdate() returns exactly "1"; the
                // dialog gets this flag, the URL and a new handler for this version.
                boolean equals = "1".equals(versionInfoResponse.isRequiredUpdate());
                UpdateAppDialog updateAppDialog = new UpdateAppDialog(this.context, versionInfoResponse.getInfo(), updateContent, equals, url, new UpdateHandler(this, version, updateListener));
                updateAppDialog.setCanceledOnTouchOutside(false);
                updateAppDialog.show();
                // A required update never stores the date, so its dialog returns on every check.
                if (equals) {
                    return;
                }
                boolean openedFileSetting = MMKV.defaultMMKV().decodeBool("OPEN_FILE_PERSSION_SETTING", false);
                int sdkInt = Build.VERSION.SDK_INT;
                // The date is always stored below API 30. On API 30 and above it is stored only
                // once all-files access is granted or the user was already sent to that setting;
                // otherwise the dialog returns on the next check.
                if (sdkInt < 30 || (sdkInt >= 30 && Environment.isExternalStorageManager()) || openedFileSetting) {
                    MMKV.defaultMMKV().encode("UpdateDialogShowLastDate", DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * onPermissionDenied fires when storage permission is refused below API 30; the listener may
     * be null throughout.
     */
    public interface UpdateListener {
        void onPermissionDenied();

        void onVersionSelected(String version);
    }

    /**
     * Given to UpdateAppDialog; handleMessage acts on what codes 8192 and 12288 and ignores any
     * other code.
     */
    public class UpdateHandler extends Handler {
        private final UpdateListener listener;
        private final CheckAppUpdate update;
        private final String version;

        public UpdateHandler(CheckAppUpdate update, String version, UpdateListener updateListener) {
            this.update = update;
            this.version = version;
            this.listener = updateListener;
        }

        /**
         * Ignores the dialog's result and opens the system screen for all-files access with the
         * outer instance's context.
         */
        public final void openFileAccessSettings(Integer result) throws Throwable {
            Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
            getContext(this.update).startActivity(intent);
        }

        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            if (what != 8192) {
                if (what == 12288) {
                    // For code 12288, obj holds the APK URL; below API 30 the download waits for
                    // the write-storage permission result.
                    String apkUrl = message.obj.toString();
                    if (Build.VERSION.SDK_INT < 30) {
                        SystemIntentUtils.requestWriteStoragePermission(getContext(this.update), new DownloadPermissionCallback(this, apkUrl));
                        return;
                    }
                    // Without all-files access the user is sent toward settings and the flag is
                    // saved, which later lets handleVersionInfo store the date; no download starts
                    // here.
                    if (!Environment.isExternalStorageManager()) {
                        DialogUtil.handleRxJavaConfirmDialog(getContext(this.update), "", "APP需要您同意允许访问文件权限", "确定").subscribe(integer -> this.openFileAccessSettings(integer));
                        MMKV.defaultMMKV().encode("OPEN_FILE_PERSSION_SETTING", true);
                        return;
                    } else {
                        downloadFor(this.update, this.version, apkUrl);
                        return;
                    }
                }
                return;
            }
            // Code 8192 stores today's date as yyyy-MM-dd.
            MMKV.defaultMMKV().encode("UpdateDialogShowLastDate", DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        }

        public class DownloadPermissionCallback implements OnPermissionCallback {
            private final String apkUrl;
            private final UpdateHandler handler;

            public DownloadPermissionCallback(UpdateHandler updateHandler, String apkUrl) {
                this.handler = updateHandler;
                this.apkUrl = apkUrl;
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean permanently) {
                // A denial, permanent or not, calls onPermissionDenied only when a listener was
                // given.
                UpdateListener updateListener = this.handler.listener;
                if (updateListener != null) {
                    updateListener.onPermissionDenied();
                }
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // The download starts only when every requested permission was granted; a partial
                // grant does nothing and tells no listener.
                if (allGranted) {
                    CheckAppUpdate.downloadFor(this.handler.update, this.handler.version, this.apkUrl);
                }
            }
        }
    }
}
