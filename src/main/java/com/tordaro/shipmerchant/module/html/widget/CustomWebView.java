/*
 * A WebView that draws its own thin horizontal progress bar as a child view. Every constructor
 * calls init, which creates the bar and places it across the top. onScrollChanged moves the bar so
 * it follows the scroll offset. destroy detaches clients, stops loading, leaves its parent and
 * drops child views before handing off to WebView's own teardown.
 */
package com.tordaro.shipmerchant.module.html.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class CustomWebView extends WebView {

    public ProgressBar progressBar = null;

    public Context context;

    public CustomWebView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ProgressBar getProgressbar() {
        return progressBar;
    }

    /**
     * 销毁webview
     *
     */
    @Override
    public void destroy() {
        // Any exception during teardown is logged, and super.destroy always runs.
        try {
            freeMemory();
            super.setWebViewClient(null);
            super.setWebChromeClient(null);
            this.stopLoading();
            this.clearHistory();
            // Detaching from the parent before super.destroy ensures the destroyed view is no
            // longer in the layout.
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            removeAllViews();
        } catch (Exception e) {
            Log.w("CustomWebView", "destroy", e);
        } finally {
            super.destroy();
        }
    }

    public void setProgressbar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final void init(Context context) {
        this.context = context;
        // The horizontal style makes the bar a determinate strip rather than a spinner.
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);

        // Full width, 3 pixels high, placed at x 0 and y 0 inside the web view.
        AbsoluteLayout.LayoutParams param = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.FILL_PARENT, 3, 0, 0);
        progressBar.setLayoutParams(param);
        addView(progressBar);
        requestFocusFromTouch();
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    // 进度条随页面滚动保持在可见区域顶部
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
        // This cast relies on the AbsoluteLayout params set in init; a bar given other layout
        // params through setProgressbar would throw ClassCastException here. After scrolling down
        // to t = 500, the bar's y becomes 500, the top edge of the visible area.
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) lp;
        params.x = l;
        params.y = t;
        progressBar.setLayoutParams(params);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomWebView(Context context) {
        super(context);
        init(context);
    }
}
