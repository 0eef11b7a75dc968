/*
 * Copies the fragment's toolbar views out of its view into the fragment's fields, and sets them to
 * null again on unbind.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

/**
 * The only constructor takes the source view explicitly; there is no window-based variant.
 */
public class ReceiveManagerFragment_ViewBinding implements Unbinder {
    public ReceiveManagerFragment target;

    @UiThread
    public ReceiveManagerFragment_ViewBinding(ReceiveManagerFragment target, View source) {
        this.target = target;

        // If any of the four ids is missing from source or has another type, this constructor
        // throws.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveManagerFragment target = this.target;
        // Unbinding twice throws, because target is set to null before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.imgvRight = null;
    }
}
