/*
 * Connects IndexOrderFragment's errorLayout field to the view found under that id in the inflated
 * root, and clears the field on unbind. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;

public class IndexOrderFragment_ViewBinding implements Unbinder {
    public IndexOrderFragment target;

    @UiThread
    public IndexOrderFragment_ViewBinding(IndexOrderFragment target, View source) {
        this.target = target;

        // Throws when the layout has no view with this id, or when the view found is not an
        // EmptyLayout.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorLayout = null;
    }
}
