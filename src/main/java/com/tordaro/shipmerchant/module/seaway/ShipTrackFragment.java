/*
 * Shows a ship's location on a web page hosted at the server base URL, inside a WebView that
 * ButterKnife binds as mapView. initViews reads the "mmis" argument, sets up JavaScript, DOM
 * storage and cache settings, and installs a client that hands tel: links to the top activity and
 * keeps http and https navigation inside the view. It then loads the page for that ship. onPause
 * and onResume forward to the WebView, and onDestroy destroys it.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.ActivityStack;
import com.tordaro.shipmerchant.common.ui.BaseFragment;

import api.ServerConfig;

public class ShipTrackFragment extends BaseFragment {
    @BindView(R.id.mapView)
    public WebView mapView;

    /**
     * If the bundle lacks "mmis", getString returns null, and string concatenation then appends
     * the text "null" to the URL.
     */
    public String shipMmis = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill_track2;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }
    @Override
    public void onPause() {
        super.onPause();
        // mapView is bound before this runs, so it is not null-checked here, unlike in
        // releaseWebView.
        mapView.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }

    @Override
    public void initViews(View view) {
        // The arguments are read here and not in initArguments, so shipMmis is set just before it
        // is used to build the URL.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shipMmis = bundle.getString("mmis");
        }
        WebSettings settings = mapView.getSettings();
        // 开启 JavaScript 支持
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mapView.setWebViewClient(new WebViewClient() {

            // The String overload is the one the platform calls before the WebResourceRequest
            // overload exists. Both overloads route URLs the same way.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The dialer intent is started from the top activity tracked by ActivityStack,
                    // not from this fragment.
                    ActivityStack.getInstance().getTopActivity().startActivity(intent);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                // Returning false lets the WebView handle any other scheme itself.
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // This writes to the settings object captured in initViews each time a navigation
                // is intercepted, which blocks http sub-resources on https pages from then on.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                Uri url = request.getUrl();
                if (url.getScheme().equals("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                    ActivityStack.getInstance().getTopActivity().startActivity(intent);
                    return true;
                } else if (url.getScheme().equals("http") || url.getScheme().equals("https")) {
                    view.loadUrl(url.toString());
                    return true;
                } else
                    return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The ship is chosen by the hash route, so the page receives the value as "#/ship/locate/"
        // followed by shipMmis.
        mapView.loadUrl(ServerConfig.getBaseUrl() + "/index.html#/ship/locate/" + shipMmis);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * 安全地释放和关闭 WebView 相关的资源
     */
    public void releaseWebView() {
        // The null check covers a view that was never bound or has already been cleared by the
        // binding's unbind.
        if (mapView != null) {
            mapView.destroy();
        }
    }
}
