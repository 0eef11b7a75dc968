/*
 * A base network callback that shows and hides a loading dialog around each request, parses every
 * response body into the subclass's type argument T, and reacts to version data carried in
 * responses. parseNetworkResponse tries the body as the real T, turns login-failure statuses into
 * a logout, and otherwise builds an error CommonResponse so callers still receive a T.
 * onVersionInfoResponse chooses between the app update dialog and the hot-patch dialog, using
 * static flags in MvpApp and dates kept in MMKV. The update dialog's UpdateHandler and
 * StoragePermissionCallback obtain storage access before startUpdateService begins the download,
 * and the dialogs and the download need the context given to the constructor.
 */
package com.tordaro.shipmerchant.common.data.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.entity.UpdateAppEvent;
import com.tordaro.shipmerchant.common.ui.LoadingDialog;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.DateUtils;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.service.UpdateService;
import com.mirovio.library.net.okhttp.callback.Callback;
import com.mirovio.library.utils.gson.GSONUtil;
import com.mirovio.library.utils.handler.HandlerUtil;
import com.mirovio.library.utils.view.DialogUtil;
import com.mirovio.library.widget.CustomDialog;
import com.mirovio.library.widget.UpdateAppDialog;
import com.taobao.sophix.SophixManager;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;
import api.AppKeys;
import androidx.annotation.NonNull;
import com.hjq.permissions.OnPermissionCallback;
import org.greenrobot.eventbus.EventBus;
import app.prefs.PrefStore;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public abstract class UpdateCallback<T> extends Callback<T> {
    public LoadingDialog loadingView;
    private Context context;
    /**
     * Set only by onBefore when it actually showed the loading view, so onAfter dismisses only a
     * loading this callback opened.
     */
    private boolean loadingShown;

    public UpdateCallback() {
    }

    public UpdateCallback(LoadingDialog loadingView) {
        this.loadingView = loadingView;
    }

    public UpdateCallback(LoadingDialog loadingView, Context context) {
        this.loadingView = loadingView;
        this.context = context;
    }

    @Override
    public void Toast(String error) {
        ToastUtils.show(error);
        super.Toast(error);
    }

    /**
     * A required patch prompts at most once while MvpApp.isAlertShown stays false; an optional one
     * prompts when no date is stored under UpdatePatchDialogShowLastDate or DateUtils.diffDays
     * against today is at most zero. A null patchInfo does nothing.
     */
    public final void showPatchDialog(VersionInfoResponse.PatchInfo patchInfo) {
        if (patchInfo == null) return;
        boolean shouldUpdate = false;
        if (patchInfo.isRequiredUpdate()) {
            if (!MvpApp.isAlertShown) {
                shouldUpdate = true;
            }
        } else {
            if (patchInfo.isToBeUpdate()) {
                String date = MMKV.defaultMMKV().decodeString("UpdatePatchDialogShowLastDate");
                if (date == null || DateUtils.diffDays(date, new Date(), 1) <= 0) {
                    shouldUpdate = true;
                }
            }
        }
        if (!shouldUpdate) return;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(patchInfo.getInfo() + "\n" + patchInfo.getPatchUpdateContent());
        // Only optional patches get a negative button, so a required patch dialog offers just the
        // positive one.
        if (!patchInfo.isRequiredUpdate()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The new patch version is stored under patchVersionKey before Sophix is asked to
                // query and load the patch.
                MMKV.defaultMMKV().encode(AppKeys.patchVersionKey, patchInfo.getNewVersion());
                SophixManager.getInstance().queryAndLoadNewPatch();
            }
        });
        builder.create().show();
        // The flag or date is written after the dialog shows, so the next response skips the
        // prompt under the rules above.
        if (patchInfo.isRequiredUpdate()) {
            MvpApp.isAlertShown = true;
        } else {
            if (patchInfo.isToBeUpdate()) {
                MMKV.defaultMMKV().encode("UpdatePatchDialogShowLastDate", DateUtils.format(new Date(), "yyyy-MM-dd"));
            }
        }
    }

    @Override
    public void onAfter(int id) {
        // Only the loading this callback showed in onBefore is closed.
        if (loadingShown) {
            loadingView.dismissLoading();
        }
        super.onAfter(id);
    }

    @Override
    public void onBefore(Request request, int id) {
        //此接口不显示loading
        if (request.url().toString().endsWith(ApiUrls.unreadMsgCountUrl)) return;
        if (loadingView != null) {
            loadingView.showLoading();
            loadingShown = true;
        }
        super.onBefore(request, id);
    }

    @Override
    public void onServiceUpgradeError(Response strResponse) throws IOException {
        // An OkHttp body can be read only once, so the text is read here and passed on inside the
        // event.
        String result = strResponse.body().string();
        if (!TextUtils.isEmpty(result)) {
            // 发送一个eventbus
            BaseEvent event = new BaseEvent();
            event.type = EventType.UPGRAPE_SERVICE;
            // Body and request path are joined with the fixed marker ZZZXXX so a subscriber can
            // split them apart.
            event.data = result + "ZZZXXX" + strResponse.request().url().encodedPath();
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Shows a toast and starts an activity, so it must run on the main thread; runLogoutOnUiThread
     * posts it there.
     */
    public static void handleLogout(RootResponse rootResponse) {
        ToastUtils.show(rootResponse.getMessage());
        // 退出登录
        PrefStore.setLoginStatus(false);
        Context cn = ((MvpApp) MvpApp.getApplication()).currentContext();
        ActivityNavigator.toLogin(cn);
    }

    public static void runLogoutOnUiThread(RootResponse response) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleLogout(response);
            }
        });
    }

    /**
     * Gives the static nested classes access to the private context of their owning callback.
     */
    public static Context contextOf(UpdateCallback callback) {
        return callback.context;
    }
    public static void startUpdate(UpdateCallback callback, String version, String apkUrl) {
        callback.startUpdateService(version, apkUrl);
    }

    @Override
    public T parseNetworkResponse(final Response strResponse, int t) throws IOException {
        final String string = strResponse.body().string();

        if (!TextUtils.isEmpty(string)) {
            RootResponse response = new Gson().fromJson(string, RootResponse.class);
            if (response != null) {
                // An error status is parsed as CommonResponse<Commonbase> and returned through an
                // unchecked cast to T; a parse failure falls through to the built error response
                // below.
                if ("error".equals(response.getStatus())) {
                    Type commonType = new TypeToken<CommonResponse<Commonbase>>() {
                    }.getType();

                    try {
                        T data = new Gson().fromJson(string, commonType);
                        return data;
                    } catch (Exception e) {
                    }

                } else if ("user_or_pwd_error".equals(response.getStatus()) || "forbid_Login".equals(response.getStatus())) {
                    // 退出登录
                    new Thread(() -> runLogoutOnUiThread(response)).start();
                } else {
                    // This works only when the runtime class directly extends UpdateCallback with
                    // a concrete type argument, such as an anonymous new
                    // UpdateCallback<CommonResponse<X>>() {}, so that the type argument can be
                    // read from the superclass.
                    Type type = getClass().getGenericSuperclass();
                    type = ((ParameterizedType) type).getActualTypeArguments()[0];
                    try {
                        T data = new Gson().fromJson(string, type);
                        return data;
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Reached for an empty body, a null parse, a login-failure status or a parse failure, so
        // callers always get an error-shaped result.
        CommonResponse commonResponse = new CommonResponse();
        commonResponse.setStatus("error");
        commonResponse.setMessage("服务器异常!请稍后再试");
        commonResponse.setSecret("0");

        Commonbase commonbase = new Commonbase();
        commonbase.setState("0");
        // For a body containing "info":"Busy", firstQuota is the position of info; the search from
        // firstQuota + 5 skips the key's closing quote and finds the value's opening quote, so
        // startIndex and endIndex bracket Busy.
        if (string.contains("info")) {
            int firstQuota = string.indexOf("info");
            int startIndex = string.indexOf("\"", firstQuota + 5) + 1;
            int endIndex = string.indexOf("\"", startIndex);
            String info = string.substring(startIndex, endIndex);
            if (!TextUtils.isEmpty(info)) {
                commonbase.setInfo(string.substring(startIndex, endIndex));
                commonResponse.setMessage(string.substring(startIndex, endIndex));
            } else {
                commonbase.setInfo("服务器异常!请稍后再试");
            }
        } else {
            commonbase.setInfo("服务器异常!请稍后再试");
        }

        commonResponse.setData(commonbase);

        Type type = getClass().getGenericSuperclass();
        type = ((ParameterizedType) type).getActualTypeArguments()[0];
        T data = null;
        try {
            // The built response goes out to JSON and back so it comes out as an instance of T.
            data = new Gson().fromJson(GSONUtil.toJson(commonResponse), type);
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Handed to UpdateAppDialog together with the version data; handles message 8192 and message
     * 12288, whose obj holds the apk URL.
     */
    public static class UpdateHandler extends Handler {
        public final UpdateCallback owner;
        public final VersionInfoResponse response;
        public UpdateHandler(UpdateCallback callback, VersionInfoResponse response) {
            owner = callback;
            this.response = response;
        }

        /**
         * pos is not used; opens the system page for all-files access.
         */
        public final void openStorageSettings(Integer pos) throws Throwable {
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            Context cn = contextOf(owner);
            cn.startActivity(intent);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8192:
                    // 记录更新对话框显示日期
                    MMKV.defaultMMKV().encode("UpdateDialogShowLastDate", DateUtils.format(new Date(), "yyyy-MM-dd"));
                    break;
                case 12288:
                    String url = msg.obj.toString();
                    // Below Android 11 the write-storage permission is requested; from Android 11
                    // on, all-files access is checked instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        SystemIntentUtils.requestWriteStoragePermission(contextOf(owner), new StoragePermissionCallback(this, url));
                    } else {
                        if (!Environment.isExternalStorageManager()) {
                            DialogUtil.handleRxJavaConfirmDialog(contextOf(owner), "", "APP需要您同意允许访问文件权限", "确定")
                                    .subscribe(this::openStorageSettings);
                            // Clearing isFirstLaunch lets a later required-update response show
                            // its dialog again, and the stored flag lets optional updates record
                            // their date at once.
                            MvpApp.isFirstLaunch = false;
                            MMKV.defaultMMKV().encode("OPEN_FILE_PERSSION_SETTING", true);
                        } else {
                            startUpdate(owner, response.getVersion(), url);
                        }
                    }
                    break;
            }
        }
    }

    public static class StoragePermissionCallback implements OnPermissionCallback {
        public final UpdateHandler handler;
        public final String apkUrl;
        public StoragePermissionCallback(UpdateHandler h, String url) {
            handler = h;
            apkUrl = url;
        }

        @Override
        public void onGranted(@NonNull List<String> permissionsGranted, boolean isAll) {
            // The download starts only when every requested permission was granted.
            if (!isAll) return;
            startUpdate(handler.owner, handler.response.getVersion(), apkUrl);
        }

        @Override
        public void onDenied(@NonNull List<String> permissionsDenied, boolean isAll) {
            ToastUtils.show("请打开手机\"设置\"授权读写手机存储");
        }
    }

    // 返回true表示继续后续处理，返回false则拦截，用来处理外部更新事件
    @Override
    public boolean onVersionInfoResponse(final T data) {
        if (context == null) {
            return true;
        }
        boolean proceed = true;
        if (data instanceof CommonResponse) {
            final CommonResponse rootResp = (CommonResponse) data;
            final VersionInfoResponse versionInfo = rootResp.getVersionInfo();
            if (versionInfo == null) { //  服务端没有这个属性
                return true;
            }
            boolean shouldUpdate = false;
            if (versionInfo.isRequiredUpdate()) {
                // A required update prompts only while MvpApp.isFirstLaunch is false; showing it
                // sets the flag true below.
                if (!MvpApp.isFirstLaunch) {
                    shouldUpdate = true;
                }
            } else {
                if (versionInfo.isToBeUpdate()) {
                    String date = MMKV.defaultMMKV().decodeString("UpdateDialogShowLastDate");
                    if (date == null || DateUtils.diffDays(date, new Date(), 1) <= 0) {
                        shouldUpdate = true;
                    }
                } else {
                    // A response that is neither required nor optional falls back to the patch
                    // check and continues.
                    showPatchDialog(versionInfo.getPatchInfo());
                    return true;
                }
            }
            if (!shouldUpdate) return true;
            if (loadingView != null) {
                loadingView.dismissLoading();
            }
            UpdateAppDialog dialog = new UpdateAppDialog(context, versionInfo.getInfo(), versionInfo.getUpdateContent(), versionInfo.isRequiredUpdate(),
                    versionInfo.getUrl(), new UpdateHandler(this, versionInfo));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            if (versionInfo.isRequiredUpdate()) {
                MvpApp.isFirstLaunch = true;
                proceed = false;
            } else {
                if (versionInfo.isToBeUpdate()) {
                    boolean openShown = MMKV.defaultMMKV().decodeBool("OPEN_FILE_PERSSION_SETTING", false);
                    int sdk = Build.VERSION.SDK_INT;
                    // The date is written now only when storage access is already settled (SDK
                    // below 30, all-files access granted, or the settings prompt shown before);
                    // otherwise it is written when the handler gets message 8192.
                    if (sdk < 30 || sdk >= 30 && Environment.isExternalStorageManager() || openShown) {
                        MMKV.defaultMMKV().encode("UpdateDialogShowLastDate", DateUtils.format(new Date(), "yyyy-MM-dd"));
                    }
                }
            }
        }

        // A required update stops further processing and posts UpdateAppEvent.
        if (!proceed) {
            EventBus.getDefault().post(new UpdateAppEvent());
        }
        return proceed;
    }

    /**
     * Needs a non-null context. For version 2.3.1 the download is named hddmer_2.3.1 and uses
     * notification id 1.
     */
    public final void startUpdateService(String version, String apkUrl) {
        String name = "hddmer_" + version;
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("notificationId", 1);
        intent.putExtra("apkurl", apkUrl);
        intent.putExtra("name", name);
        context.startService(intent);
        ToastUtils.show("开始下载新版本安装包...");
    }
}
