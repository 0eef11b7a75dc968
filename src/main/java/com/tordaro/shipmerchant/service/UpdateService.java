/*
 * Downloads an APK whose URL and name come from the "apkurl" and "name" extras into the cache
 * directory, then hands it to the package installer. onHandleIntent runs on the IntentService
 * worker thread: startDownload checks the network and shows a 0% notification, then downloadApk
 * streams the body and reports through sendProgress. The Handler runs on the main thread. It posts
 * EventBus progress events and updates the progress notification; on completion it launches the
 * installer, and on failure it shows a failure notice. The static cancelled flag is reset for each
 * intent and stops the read loop when set.
 */
package com.tordaro.shipmerchant.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateService extends IntentService {

    /**
     * These message codes double as notification ids: progress uses 0, completion 1 and failure 2.
     */
    public static final int DOWNLOAD_PROGRESS = 0;
    public static final int DOWNLOAD_COMPLETE = 1;
    public static final int DOWNLOAD_FAILED = 2;
    /**
     * Static, so code outside the service can stop the read loop; onHandleIntent resets it to
     * false.
     */
    public static boolean cancelled = false;
    /**
     * 下载好的apk路径
     */
    public File apkFile;
    public String apkName;
    public String apkUrl;
    public Context context;
    public NotificationUtils notificationUtils;

    public UpdateService() {
        super("UpdateService");
    }

    /**
     * 安装apk
     *
     * @param context 上下文
     * @param apkPath apk路径
     */
    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        // NEW_TASK is needed because this starts an activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        Uri uriFile = FileProvider.getUriForFile(context, "com.tordaro.shipmerchant.fileprovider", file);
        // 授予安装程序读取该文件的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriFile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 下载apk
     *
     * @param apkUrl 下载地址
     */
    public final void downloadApk(String apkUrl) {
        // sd卡已挂载时才下载
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // A missing "name" extra yields a file named "null.apk" through string concatenation.
            apkFile = new File(getCacheDir(), apkName + ".apk");
            try {
                // 拿到执行下载的引用
                URL url = new URL(apkUrl.trim());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // 请求成功时写入文件
                if (conn.getResponseCode() == 200) {
                    FileOutputStream fos;
                    InputStream is = conn.getInputStream();
                    fos = new FileOutputStream(apkFile);
                    int count;
                    int total = conn.getContentLength();
                    byte[] buffer = new byte[1024];
                    conn.connect();
                    int numread;
                    int downloadLength = 0;
                    int progress = 0;
                    // If cancelled is set, the loop ends without sending a completion or failure
                    // message, and the streams are still closed.
                    while (!cancelled) {
                        if (is != null) {
                            numread = is.read(buffer);
                            // read returns -1 at the end of the stream, which counts as
                            // completion.
                            if (numread <= 0) {
                                //下载完成
                                sendProgress(DOWNLOAD_COMPLETE, 0);
                                break;
                            } else {
                                fos.write(buffer, 0, numread);
                                downloadLength += numread;
                                // 计算当前下载的百分比值
                                count = (int) ((downloadLength * 1.0 / total) * 100);
                                // A message is sent only when the whole percentage rises. With
                                // progress 4 and count 5, 4 <= 4 sends; a later count of 5 fails 5
                                // <= 4, which caps updates at about one per percent.
                                if (progress <= count - 1) {
                                    sendProgress(DOWNLOAD_PROGRESS, count);
                                    progress = count;
                                }
                            }
                        }
                    }
                    fos.close();
                    is.close();
                }
                conn.disconnect();
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
                // Both exception paths send a DOWNLOAD_FAILED message, which the handler turns
                // into a failure notification.
                sendProgress(DOWNLOAD_FAILED, 0);
            } catch (IOException e) {
                e.printStackTrace();
                sendProgress(DOWNLOAD_FAILED, 0);
            }
        }

    }

    /**
     * PROGRESS posts a custom view at 0% under id 0. COMPLETE posts CancelDownload, launches the
     * installer on apkFile and posts the completion notice under id 1. Any other type is ignored.
     */
    public final void showDownloadNotification(int type) {
        RemoteViews remoteViews;
        switch (type) {
            case DOWNLOAD_PROGRESS: // 正在下载
                remoteViews = new RemoteViews("com.tordaro.shipmerchant", R.layout.notify_custom_view_layout);
                remoteViews.setTextViewText(R.id.notify_tv, "正在下载...");
                remoteViews.setProgressBar(R.id.notify_progress_pb, 100, 0, false);
                remoteViews.setTextViewText(R.id.notify_progress_tv, "0%");
                notificationUtils.showNotification(type, "", "", remoteViews, null);
                break;
            case DOWNLOAD_COMPLETE:
                // 发送自定义的事件
                BaseEvent eventType = new BaseEvent(EventType.CancelDownload);
                EventBus.getDefault().post(eventType);
                //下载完成
                installApk(getApplicationContext(), apkFile.getAbsolutePath());
                notificationUtils.showNotification(type, "顺航水运企业版下载完成", "更新包已下载完成", null, null);
                break;
        }
    }

    public final void startDownload(String url) {

        // Without a network nothing happens: no notification, no event and no download.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showDownloadNotification(DOWNLOAD_PROGRESS);
            try {
                this.downloadApk(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created during field initialisation without a Looper argument, so it binds to the thread
     * constructing the service, the main thread, while downloadApk runs on the worker.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PROGRESS:
                    new StringBuilder()
                            .append("进度：").append(msg.arg1);
                    // 创建自定义的事件
                    BaseEvent eventType = new BaseEvent(EventType.DownloadProgress, String.valueOf(msg.arg1));
                    EventBus.getDefault().post(eventType);//发送事件

                    // Edits the stored notification's content view in place. Any exception, for
                    // example when no notification has been shown yet, is swallowed, and the
                    // notify below still runs.
                    try {
                        RemoteViews remoteViews = notificationUtils.getNotification().contentView;
                        if (remoteViews != null) {
                            remoteViews.setTextViewText(R.id.notify_tv, "更新包下载中...");
                            remoteViews.setProgressBar(R.id.notify_progress_pb, 100, msg.arg1, false);
                            remoteViews.setTextViewText(R.id.notify_progress_tv, msg.arg1 + "%");
                        }
                    } catch (Exception e) {

                    }

                    // Re-posting under id 0 replaces the progress notification, and
                    // setOnlyAlertOnce keeps it quiet.
                    notificationUtils.getNotificationManager().notify(DOWNLOAD_PROGRESS, notificationUtils.getNotification());
                    break;

                case DOWNLOAD_COMPLETE:
                    MvpApp.isFirstLaunch = false;
                    // The progress notification is removed before the completion notice is shown
                    // under its own id.
                    notificationUtils.cancelNotification(DOWNLOAD_PROGRESS);
                    showDownloadNotification(DOWNLOAD_COMPLETE);
                    break;

                case DOWNLOAD_FAILED:
                    // The progress dialog and notification end, and a notification tells of the failure.
                    EventBus.getDefault().post(new BaseEvent(EventType.CancelDownload));
                    notificationUtils.cancelNotification(DOWNLOAD_PROGRESS);
                    notificationUtils.showNotification(DOWNLOAD_FAILED, "更新包下载失败", "请检查网络后重试", null, null);
                    break;
            }
            // Returning true marks every message as handled.
            return true;
        }
    });

    /**
     * Called from the worker thread. arg1 carries the percentage for progress and 0 for completion
     * and failure.
     */
    public void sendProgress(int type, int progress) {
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Created in onCreate, which runs before any onHandleIntent, so the channel exists before
        // the first notification.
        notificationUtils = new NotificationUtils(getApplicationContext());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Resets the flag so a cancellation of an earlier download does not stop this one.
            cancelled = false;
            apkUrl = intent.getStringExtra("apkurl");
            apkName = intent.getStringExtra("name");
            startDownload(apkUrl);
        }
    }
}
