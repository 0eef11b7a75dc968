package com.tordaro.shipmerchant.module.html.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordaro.shipmerchant.common.ui.WebViewBaseActivity;
import com.tordaro.shipmerchant.module.html.entity.TitleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps web links inside the page's WebView, shows the loading dialog while a page loads and posts
 * the loaded page's title as a TitleEvent. Other schemes (tel:, mailto:, ...) go to the system.
 */
public class ProgressWebViewClient extends WebViewClient {

    public final WebViewBaseActivity activity;
    public final WebView webView;

    public ProgressWebViewClient(WebViewBaseActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissLoading();
        EventBus.getDefault().post(new TitleEvent(url, view.getTitle()));
    }
}
