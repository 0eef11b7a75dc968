/*
 * Shows a map page for one order inside a WebView. initViews reads orderId, orderState and mmsi
 * from the arguments, configures the WebView for a script-driven page and loads the server's map
 * route for the order. A custom WebViewClient hands tel: links to the system and keeps http and
 * https links inside the same WebView. The fragment passes pause and resume on to the WebView and
 * destroys it in onDestroy.
 */
package module.order.track;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.ActivityStack;
import com.tordaro.shipmerchant.common.ui.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import api.ServerConfig;

public class WaybillTrackFragment extends BaseFragment {
    public String orderId = "";
    public String orderState = "";
    public String mmsi = "";

    /**
     * Assigned in initViews; onPause and onResume call it without a null check, so they rely on
     * initViews having run first.
     */
    public WebView mapView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill_track2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void initViews(View view) {
        // Each argument is optional; a missing key leaves that field at its empty default.
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        if (getArguments() != null && getArguments().containsKey("orderState")) {
            orderState = getArguments().getString("orderState");
        }
        if (getArguments() != null && getArguments().containsKey("mmsi")) {
            mmsi = getArguments().getString("mmsi");
        }

        mapView = (WebView) view.findViewById(R.id.mapView);
        WebSettings webSettings = mapView.getSettings();
        webSettings.setJavaScriptEnabled(true); //允许使用js
        /**
         * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
         * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         */
        webSettings.setDomStorageEnabled(true);
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置可访问文件
        webSettings.setAllowFileAccess(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置可以访问数据库
        webSettings.setDatabaseEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Both overloads route URLs the same way; the platform calls the WebResourceRequest
        // overload on newer API levels and the String overload on older ones. Returning true tells
        // the WebView the URL was handled here.
        mapView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A tel: link goes to an ACTION_VIEW intent, started from the top activity in
                // ActivityStack.
                if (url.startsWith(WebView.SCHEME_TEL)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ActivityStack.getInstance().getTopActivity().startActivity(intent);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Web links load into this same WebView, so navigation stays inside the app;
                    // other schemes return false and are left to the WebView.
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                // Mixed content stays blocked when a navigation reaches this overload, as under
                // the default mode used for the first page load.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                Uri uri = request.getUrl();
                if (uri.getScheme().equals("tel")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ActivityStack.getInstance().getTopActivity().startActivity(intent);
                    return true;
                } else if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                    view.loadUrl(uri.toString());
                    return true;
                }
                // Schemes other than tel, http and https fall back to the default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The order id becomes the last segment of a hash route: orderId "42" loads the base URL
        // followed by "/index.html#/ship/shipmap/42", and with no id the route ends in "shipmap/".
        mapView.loadUrl(ServerConfig.getBaseUrl() + "/index.html#/ship/shipmap/" + orderId);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        this.loadOrderId();
    }

    /**
     * 销毁WebView
     */
    public void destroyWebView() {
        // The null check lets this run even if mapView was never assigned.
        if (mapView != null) {
            mapView.destroy();
        }
    }

    /**
     * Runs from initAdditional and reads orderId from the arguments again.
     */
    public void loadOrderId() {
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
    }

}
