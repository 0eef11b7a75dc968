package com.tordaro.shipmerchant.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Support for the e-sign (real-name and contract signing) web pages: sets up the WebView they
 * need and answers their file choosers for pictures and documents. Choosers for video (the
 * face-check recording) are left to the page's activity, which records with the camera.
 */
public class EsignWebHelper {
    /** Request code of the document/picture chooser started here. */
    public static final int REQUEST_CHOOSE_FILE = 10001;

    private static EsignWebHelper instance;

    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadMessage;

    public static synchronized EsignWebHelper getInstance() {
        if (instance == null) {
            instance = new EsignWebHelper();
        }
        return instance;
    }

    /** Turns on what the signing pages use: JavaScript, DOM storage, file access and inline media. */
    @SuppressLint("SetJavaScriptEnabled")
    public void init(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabasePath(context.getDir("esign_web", Context.MODE_PRIVATE).getPath());
    }

    /**
     * Starts a chooser for the page's file input and returns true, unless the input asks for
     * video, which returns false and leaves the request to the caller.
     */
    public boolean handleShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                         WebChromeClient.FileChooserParams params) {
        String acceptType = params == null ? "" : TextUtils.join(",", params.getAcceptTypes());
        if (isVideo(acceptType)) {
            return false;
        }
        cancelPending();
        filePathCallback = callback;
        if (!startChooser(activity, acceptType)) {
            cancelPending();
        }
        return true;
    }

    /** The same as {@link #handleShowFileChooser} for the old single-file callback. */
    public boolean handleOpenFileChooser(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        if (isVideo(acceptType)) {
            return false;
        }
        cancelPending();
        uploadMessage = callback;
        if (!startChooser(activity, acceptType)) {
            cancelPending();
        }
        return true;
    }

    /** Delivers the chosen file to the page; true when the result was the chooser's started here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CHOOSE_FILE) {
            return false;
        }
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            filePathCallback = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
        return true;
    }

    /**
     * After a permission answer no chooser of this helper is open any more, so a page still
     * waiting on one is told nothing was chosen and may ask again.
     */
    public void handlePermissionsResult(Activity activity) {
        cancelPending();
    }

    private boolean startChooser(Activity activity, String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) || acceptType.contains(",") ? "*/*" : acceptType);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CHOOSE_FILE);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private void cancelPending() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    private static boolean isVideo(String acceptType) {
        return acceptType != null && acceptType.contains("video");
    }
}
