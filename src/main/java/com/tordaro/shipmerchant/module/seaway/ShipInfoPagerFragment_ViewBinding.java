/*
 * Binds the pager fragment's toolbar title field and routes clicks on the left toolbar text to
 * clickLeftTextView. Unbind clears both and throws if it is called twice.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class ShipInfoPagerFragment_ViewBinding implements Unbinder {
    public ShipInfoPagerFragment target;

    public View viewLeft;

    @UiThread
    public ShipInfoPagerFragment_ViewBinding(final ShipInfoPagerFragment target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The left text has no field on the fragment. It is kept only in viewLeft so unbind can
        // detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_left, "method 'clickLeftTextView'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler declares a plain View parameter, so the clicked view is passed
                // without a cast.
                target.clickLeftTextView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the binding mark itself cleared before it nulls the
        // fragment's field.
        ShipInfoPagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;

        viewLeft.setOnClickListener(null);
        viewLeft = null;
    }
}
