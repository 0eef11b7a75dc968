/*
 * Hosts a WebView that runs an electronic-signing flow: handleIntent loads either an encoded
 * real-name page address taken from a deep-link URI or a plain "url" extra, and it also reads a
 * "flowId" extra. The nested WebViewClient watches navigation for the REAL_BACK_URL and
 * SIGN_BACK_URL prefixes and for js/jsbridge callback authorities. On a reported success it posts
 * confirmation requests, and when the server agrees it refreshes merchantInfo through
 * loadMerchantInfo. A successful real-name callback also requests a signing link and starts
 * another MyEsignActivity with it. Page file-chooser requests go to EsignWebHelper first;
 * otherwise the callback is parked in a field, a video-capture intent is launched, and
 * onActivityResult answers the callback and clears the field.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.entity.MerSignData;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.EsignWebHelper;
import com.tordaro.shipmerchant.module.user.entity.AffirmFlowResult;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 签约页
 */

public class MyEsignActivity extends BaseActivity {

    /**
     * Assigned in initToolbar; onStop, onPause, onResume and onKeyDown use it without a null
     * check, so initToolbar must have run before any of them.
     */
    public WebView webView;
    /**
     * Custom-scheme addresses the signing pages navigate to when they finish.
     * shouldOverrideUrlLoading matches them with startsWith, so any query string may follow.
     * requestSignUrl sends SIGN_BACK_URL to the server as both redirectUrl and appScheme.
     */
    public static final String REAL_BACK_URL = "shipmerchantesign://shipmerchant/realBack";
    public static final String SIGN_BACK_URL = "shipmerchantesign://shipmerchant/signBack";

    /**
     * Reset to the current time each time a page starts loading.
     */
    public long lastPageTime = System.currentTimeMillis();
    /**
     * Set only from the first "url" extra this instance handles, so later intents delivered
     * through onNewIntent do not replace it. A signCallback navigation with viewFile set reloads
     * it.
     */
    public String firstUrl = null;
    /**
     * Read from the "view_file" extra on the non-deep-link path. When true, a signCallback
     * navigation returns to firstUrl instead of reporting a result and finishing.
     */
    public boolean viewFile = false;
    public TextView goBackView;

    /**
     * Overwritten on every handleIntent call, and null when the intent has no "flowId" extra. Both
     * confirm requests send this value.
     */
    public String flowId;
    public static final String TAG = "MyEsignActivity";
    public MerchantInfo merchantInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public CharSequence getTitleText() {
        return "货运江湖";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Settings, cookies, clients and the helper are all set up here, and handleIntent is
        // called last so the first load happens in a configured WebView.
        webView = (WebView) findViewById(R.id.esignwebview);
        WebSettings webSettings = webView.getSettings();
        goBackView = (TextView) findViewById(R.id.tvGoBack);
        goBackView.setVisibility(View.VISIBLE);
        goBackView.setOnClickListener(view -> onGoBackClick(view));

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // The setCacheMode call below runs later and overrides this one, so pages load with
        // LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DatabaseStorage(数据库存储）API权限
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Remote WebView debugging is on only when the installed app carries the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Cookies are accepted, including third-party cookies for this WebView, which the signing
        // pages may set from other hosts.
        CookieSyncManager.createInstance(this);
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptThirdPartyCookies(webView, true);
        instance.setAcceptCookie(true);

        webView.setWebViewClient(new MyEsignWebViewClient());
        webView.setWebChromeClient(new MyEsignChromeClient(this));
        EsignWebHelper.getInstance().init(webView, getApplicationContext());
        handleIntent();

    }

    public final void onGoBackClick(View view) {
        finish();

    }

    /**
     * Takes one of two paths. If the intent carries a data URI, only its realnameUrl query
     * parameter is used: it is URL-decoded and loaded only if its scheme is http or https, and an
     * ftp address, for example, is ignored. Otherwise the "url" extra is loaded.
     */
    public final void handleIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        flowId = intent.getStringExtra("flowId");
        if (uri != null) {
            String realnameUrl = uri.getQueryParameter("realnameUrl");
            if (!TextUtils.isEmpty(realnameUrl)) {
                try {
                    String decodedUrl = URLDecoder.decode(realnameUrl, "utf-8");
                    if (isWebUrl(decodedUrl)) {
                        webView.loadUrl(decodedUrl);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String url = intent.getStringExtra("url");
            viewFile = intent.getBooleanExtra("view_file", false);

            // A URL with this prefix is handed to another app through ACTION_VIEW, and the method
            // returns with nothing loaded. If no app can take it, the exception is swallowed and
            // the URL falls through to the WebView.
            if (url.startsWith("alipay")) {
                try {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent1);
                    return;
                } catch (Exception e) {
                }
            }

            if (firstUrl == null) {
                firstUrl = url;
            }

            webView.loadUrl(url);
        }
    }

    /**
     * Compares case-insensitively, so "HTTPS" passes. A string without a scheme gives a null
     * scheme, both comparisons return false, and the URL is rejected.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any load in progress when the activity is no longer visible; onPause and onResume
        // below also pause and resume the WebView.
        webView.stopLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy. Child views are removed before destroy, and any exception
        // raised during teardown is dropped.
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Back first walks the WebView history and finishes only when no history is left. The key is
     * consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                this.finish();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Routes navigation: http/https URLs stay in this WebView, the callback prefixes and
     * js/jsbridge authorities drive the confirm requests, and other schemes go to WebView or an
     * external app.
     */
    public class MyEsignWebViewClient extends WebViewClient {
        public MyEsignWebViewClient() {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            lastPageTime = System.currentTimeMillis();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            } else {
                Uri uri = Uri.parse(url);
                // These scheme checks are case-sensitive, unlike isWebUrl.
                if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                    view.loadUrl(url);
                    return true;
                } else if (!uri.getScheme().equals("js") && !uri.getScheme().equals("jsbridge")) {
                    // Real-name callback: only status=true triggers confirmRealName, a toast and
                    // requestSignUrl. A missing status, or a value of "false" or "0", counts as
                    // false. The activity stays open on this path.
                    if (url.startsWith(REAL_BACK_URL)) {
                        String resultCode = uri.getQueryParameter("verifycode") != null ? uri.getQueryParameter("verifycode") : "";
                        boolean isSuccess = uri.getBooleanQueryParameter("status", false);
                        if (isSuccess) {
                            callConfirmRealName(MyEsignActivity.this, flowId);
                            showToastWithDuration("认证成功", 1);
                            callRequestSignUrl(MyEsignActivity.this);
                        }

                        return true;
                    } else if (url.startsWith(SIGN_BACK_URL)) {
                        //show message
                        if (url.contains("signResult")) {
                            boolean isEsign = uri.getBooleanQueryParameter("signResult", false);
                            if (isEsign) {
                                callConfirmProtocol(MyEsignActivity.this, flowId);
                            }
                            showToastWithDuration("签署结果：  signResult = " + isEsign, 1);
                        } else {
                            String tsignCode = uri.getQueryParameter("tsignCode");
                            String protocolStatus = "签署成功";
                            if (!"0".equals(tsignCode)) {
                                protocolStatus = "签署失败";
                            } else {
                                callConfirmProtocol(MyEsignActivity.this, flowId);
                            }

                            showToastWithDuration("签署结果： " + protocolStatus, 1);
                        }
                        //返回
                        finish();

                        return true;
                    } else if (uri.getScheme().equals("alipays")) {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }

                    // Any other custom scheme is left to the WebView.
                    return false;
                } else {
                    // js/jsbridge branch: the authority selects the action. After finish() there
                    // is no return, so control reaches the tsignRealBack check, which does not
                    // match, and then returns true.
                    if (uri.getAuthority().equals("signCallback")) {
                        if (viewFile) {
                            //返回到原来页面
                            view.loadUrl(firstUrl);
                            return true;
                        }

                        //show message
                        if (url.contains("signResult")) {
                            boolean isEsign = uri.getBooleanQueryParameter("signResult", false);
                            if (isEsign) {
                                callConfirmProtocol(MyEsignActivity.this, flowId);
                            }

                            showToastWithDuration("签署结果：  signResult = " + isEsign, 1);
                        } else {
                            String tsignCode = uri.getQueryParameter("tsignCode");
                            String protocolStatus = "签署成功";
                            if (!"0".equals(tsignCode)) {
                                protocolStatus = "签署失败";
                            } else {
                                callConfirmProtocol(MyEsignActivity.this, flowId);
                            }

                            showToastWithDuration("签署结果： " + protocolStatus, 1);
                        }

                        //返回
                        finish();

                    }

                    // Handled the same way as the REAL_BACK_URL prefix, except that the whole
                    // branch returns true whatever the status.
                    if (uri.getAuthority().equals("tsignRealBack")) {
                        String resultCode = uri.getQueryParameter("verifycode") != null ? uri.getQueryParameter("verifycode") : "";
                        boolean isSuccess = uri.getBooleanQueryParameter("status", false);
                        if (isSuccess) {
                            callConfirmRealName(MyEsignActivity.this, flowId);
                            showToastWithDuration("认证成功", 1);
                            callRequestSignUrl(MyEsignActivity.this);
                        }
                    }

                    return true;
                }
            }
        }
    }

    /**
     * With camera permission, launches a video-capture intent under REQUEST_FILE_CHOOSER so
     * onActivityResult can answer the pending chooser callback. Without it, only permission
     * request code 1 is raised, and onRequestPermissionsResult forwards to EsignWebHelper rather
     * than calling this method again.
     */
    public void openCamera(Activity activity) {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            try {
                Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);

                activity.startActivityForResult(cameraIntent, REQUEST_FILE_CHOOSER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EasyPermissions.requestPermissions(activity, "请同意使用相机功能", 1, Manifest.permission.CAMERA);
        }
    }

    /**
     * Keeps the activity so EsignWebHelper can start its own pickers and receive results.
     */
    public class MyEsignChromeClient extends WebChromeClient {
        public Activity activity;

        public MyEsignChromeClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @TargetApi(Build.VERSION_CODES.FROYO)
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        //For Android 5.0+
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // EsignWebHelper gets the first chance. If it declines, the callback is stored before
            // the camera is opened, so onActivityResult can answer it. Returning true tells the
            // WebView the callback will be answered later.
            if (EsignWebHelper.getInstance().handleShowFileChooser(webView, filePathCallback, activity, fileChooserParams)) {
                return true;
            }

            setFilePathCallback(MyEsignActivity.this, filePathCallback);
            openCamera(MyEsignActivity.this);

            return true;
        }

        //For Android 3.0+
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (EsignWebHelper.getInstance().handleOpenFileChooser(valueCallback, acceptType, activity))
                return;

            uploadMessage = valueCallback;
        }

        // For Android  > 4.1.1
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (EsignWebHelper.getInstance().handleOpenFileChooser(valueCallback, acceptType, activity))
                return;

            uploadMessage = valueCallback;
        }
    }

    /**
     * Pending chooser callbacks. onActivityResult answers filePathCallback in preference to
     * uploadMessage and nulls whichever it answers, so a later result cannot reuse it.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code for the video capture launched by openCamera.
     */
    public static final int REQUEST_FILE_CHOOSER = 10000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (EsignWebHelper.getInstance().handleActivityResult(requestCode, resultCode, intent)) {
            return;
        }

        switch (requestCode) {
            case REQUEST_FILE_CHOOSER: {
                if (uploadMessage == null && filePathCallback == null) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (filePathCallback != null) {
                    if (resultCode == RESULT_OK) {
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        filePathCallback = null;
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                        filePathCallback = null;
                    }
                } else if (uploadMessage != null) {
                    if (resultCode == RESULT_OK) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    } else {
                        uploadMessage.onReceiveValue(Uri.EMPTY);
                        uploadMessage = null;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EsignWebHelper.getInstance().handlePermissionsResult(this);
    }

    /**
     * Posts flowId with the common parameters. Only a "success" status whose data also reports
     * success triggers loadMerchantInfo. Network errors are ignored silently.
     */
    public final void confirmRealName(String flowId) {
        Map<String, String> params = new HashMap<>();
        params.put("flowId", flowId);
        OkHttpUtils
                .post()
                .url(ApiUrls.affirmRealNameStateUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<AffirmFlowResult>>(this) {
                    @Override
                    public void onResponse(CommonResponse<AffirmFlowResult> response, int id) {
                        if ("success".equals(response.getStatus())) {
                            if (response.getData().isSuccess()) {
                                loadMerchantInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });

    }

    /**
     * 确认协议签章状态
     */
    public final void confirmProtocol(String flowId) {
        Map<String, String> params = new HashMap<>();
        params.put("flowId", flowId);
        OkHttpUtils
                .post()
                .url(ApiUrls.affirmSignFlowUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<AffirmFlowResult>>(this) {
                    @Override
                    public void onResponse(CommonResponse<AffirmFlowResult> response, int id) {
                        if ("success".equals(response.getStatus())) {
                            if (response.getData().isSuccess()) {
                                loadMerchantInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });

    }

    /**
     * 请求电子合同
     */
    public final void requestSignUrl() {
        Map<String, String> params = new HashMap<>();
        params.put("redirectUrl", SIGN_BACK_URL);
        params.put("appScheme", SIGN_BACK_URL);
        OkHttpUtils
                .post()
                .url(ApiUrls.signatureLinkUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<MerSignData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<MerSignData> response, int id) {
                        if (!response.isSecretOk()) {
                            MerSignData merSignData = response.getData();
                            if (null != merSignData) {
                                String url = merSignData.getSingUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    Intent intent = new Intent(context, MyEsignActivity.class);
                                    intent.putExtra("url", url);
                                    intent.putExtra("view_file", false);
                                    intent.putExtra("flowId", merSignData.getFlowId());
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToastWithDuration("获取签约链接失败，请稍后重试", 1);
                    }
                });

    }

    /**
     * Stores the fetched merchant info on this activity through setMerchantInfo; the error
     * callback does nothing, so a failure leaves the previous value.
     */
    public final void loadMerchantInfo() {
        MerchantApi.getMerchantInfo(new MerchantApi.MerchantInfoCallback() {
            @Override
            public void onSuccess(MerchantInfo merchantInfo) {
                setMerchantInfo(MyEsignActivity.this, merchantInfo);
            }

            @Override
            public void onError3() {
            }
        });
    }

    /**
     * The static helpers below forward to instance members, and the WebView client, chrome client
     * and network callbacks reach the activity through them.
     */
    public static void setMerchantInfo(MyEsignActivity activity, MerchantInfo info) {
        activity.merchantInfo = info;
    }

    public static void setFilePathCallback(MyEsignActivity activity, ValueCallback<Uri[]> callback) {
        activity.filePathCallback = callback;
    }

    public static void callConfirmRealName(MyEsignActivity activity, String flowId) {
        activity.confirmRealName(flowId);
    }

    public static void callConfirmProtocol(MyEsignActivity activity, String flowId) {
        activity.confirmProtocol(flowId);
    }

    public static void callRequestSignUrl(MyEsignActivity activity) {
        activity.requestSignUrl();
    }

    public static void callLoadMerchantInfo(MyEsignActivity activity) {
        activity.loadMerchantInfo();
    }

    public static String getTag() {
        return TAG;
    }
}
