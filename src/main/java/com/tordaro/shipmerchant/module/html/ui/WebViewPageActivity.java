/*
 * Shows one page in a WebView, taking from intent extras either a URL to load or an HTML string to
 * render, plus a title. initAdditional reads the extras before initViews looks up the WebView,
 * sets the title, loads the content and wires the back button. The activity subscribes to EventBus
 * while it lives, so a TitleEvent can fill in the title when none was given. Back presses step
 * through page history before closing the page. Page script can close it through a JavaScript
 * object, and file-chooser results are passed back to the stored upload callback.
 */
package com.tordaro.shipmerchant.module.html.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.WebViewBaseActivity;
import com.tordaro.shipmerchant.module.html.entity.TitleEvent;
import com.mirovio.library.widget.CustomDialog;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 加载网址或HTML内容的网页页面，标题为空时可由TitleEvent更新。
 */
public class WebViewPageActivity extends WebViewBaseActivity {
    public static final int MODE_FILE_CHOOSER = 1;

    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageArray;
    public static final int REQUEST_FILE_CHOOSER = 100;

    public static final String EXTRA_URL = "web_url";

    public static final String EXTRA_IS_URL = "web_is_url";

    public static final String EXTRA_CONTENT = "web_content";

    public static final String EXTRA_TITLE = "web_title";

    /**
     * This default stays only when the intent has no EXTRA_TITLE. A title extra mapped to null or
     * to an empty string replaces it, and only then can onTitleEvent change the displayed text.
     */
    public String title = "加载中...";

    public String url;

    public String content;

    /**
     * Selects what loadWebContent renders: true loads url, false renders content as HTML. It
     * defaults to true when EXTRA_IS_URL is absent.
     */
    public boolean isUrl = true;

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.webview_page;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }


    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each extra overwrites its field only when its key is present, so absent keys keep the
        // field defaults above.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_URL)) {
                url = extras.getString(EXTRA_URL);
            }

            if (extras.containsKey(EXTRA_IS_URL)) {
                isUrl = extras.getBoolean(EXTRA_IS_URL);
            }

            if (extras.containsKey(EXTRA_CONTENT)) {
                content = extras.getString(EXTRA_CONTENT);
            }
            if (extras.containsKey(EXTRA_TITLE)) {
                title = extras.getString(EXTRA_TITLE);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registration happens here and unregistration in onDestroy, so title events are delivered
        // only while the page exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        webView = findViewById(R.id.wv);
        if (TextUtils.isEmpty(title)) {
            titleView.setText(getString(R.string.state_loading));
        } else {
            titleView.setText(title);
        }
        // webView must be assigned above, because loadWebContent uses it immediately.
        loadWebContent();
        leftTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_FILE_CHOOSER:
                // Returning here skips a result that arrives when no upload callback is stored.
                if (uploadMessageArray == null) {
                    return;
                }

                // parseResult turns the chooser's result code and intent into an array of picked
                // URIs, or null when nothing was picked. The callback is then cleared so it is
                // used once.
                uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessageArray = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no later title event reaches a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(TitleEvent event) {
        // Applies only while the activity's own title field is empty. For example, when the
        // intent's EXTRA_TITLE is an empty string, the screen first shows the loading string, and
        // a TitleEvent titled "Details" then replaces it. With the default title, events are
        // ignored.
        if (event != null && !TextUtils.isEmpty(event.getTitle()) && TextUtils.isEmpty(title)) {
            String title = event.getTitle();
            titleView.setText(title);
            titleView.invalidate();
        }
    }

    /**
     * 加载网页内容
     */
    public void loadWebContent() {
        webView.setWebViewClient(new ProgressWebViewClient(this, webView));

        // An empty url in URL mode, or empty content in HTML mode, leaves the WebView blank
        // without an error.
        if (isUrl) {
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        } else {
            if (!TextUtils.isEmpty(content)) {
                webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
            }
        }
        // 供网页调用以关闭当前页面
        webView.addJavascriptInterface(new Object() {
            // The color argument is ignored; any call from page script closes the activity.
            @JavascriptInterface
            public void goBack(String color) {
                finish();
            }
        }, "APPJS");

        webView.setWebChromeClient(new v4.FileChooserChromeClient(this, MODE_FILE_CHOOSER, REQUEST_FILE_CHOOSER));
    }

    /**
     * Steps back in the page history, or closes the page when there is none.
     */
    public void handleBack() {
        // webView is null if initViews has not run; in that case the page simply closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void goback() {
        handleBack();
    }

   public void showExitDialog() {
       CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确定退出吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

}
