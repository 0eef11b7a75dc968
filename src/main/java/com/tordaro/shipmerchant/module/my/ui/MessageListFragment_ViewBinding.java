/*
 * Binds MessageListFragment's search layout from a given root view, because a fragment has no
 * window of its own to search. unbind clears that field, and it throws if the binding was already
 * cleared.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class MessageListFragment_ViewBinding implements Unbinder {
    public MessageListFragment target;

    @UiThread
    public MessageListFragment_ViewBinding(MessageListFragment target, View source) {
        this.target = target;

        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llSearch = null;
    }
}
