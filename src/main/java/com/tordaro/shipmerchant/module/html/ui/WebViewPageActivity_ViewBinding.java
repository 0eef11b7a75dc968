/*
 * Connects WebViewPageActivity to its layout: the constructor finds tv_left, keeps it and sends
 * its clicks to target.goback(). unbind later detaches that listener and drops both references.
 * Construction must follow setting the activity's content, and unbind may run only once.
 */
package com.tordaro.shipmerchant.module.html.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class WebViewPageActivity_ViewBinding implements Unbinder {
    private WebViewPageActivity target;

    private View tvLeftView;

    @UiThread
    public WebViewPageActivity_ViewBinding(WebViewPageActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewPageActivity_ViewBinding(final WebViewPageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_left is absent, naming the 'goback' method in its message,
        // rather than returning null.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'goback'");
        tvLeftView = view;
        // DebouncingOnClickListener drops further clicks on bound views until the next frame, so a
        // double tap calls goback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
