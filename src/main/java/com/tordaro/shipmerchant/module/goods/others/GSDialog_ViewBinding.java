/*
 * Binds GSDialog's two TextView fields to views from the inflated layout and routes their
 * debounced clicks to the dialog's handlers, passing the clicked view along. It keeps references
 * to both views so unbind can remove the listeners and null the dialog's fields.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class GSDialog_ViewBinding implements Unbinder {
    public GSDialog target;

    public View viewOne;

    public View viewTwo;

    @UiThread
    public GSDialog_ViewBinding(final GSDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if tv_one is missing from source.
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'ontv_oneClicked'");
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        viewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_oneClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'ontv_twoClicked'");
        target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        viewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_twoClicked(v);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        GSDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOne = null;
        target.tvTwo = null;

        // Listeners are cleared so the views no longer reference the dialog through the captured
        // target.
        viewOne.setOnClickListener(null);
        viewOne = null;
        viewTwo.setOnClickListener(null);
        viewTwo = null;
    }
}
