/*
 * Connects the two toolbar texts of LookDriverAct to their handlers: tv_right opens the search and
 * tv_left closes the screen, each through a debouncing listener. The views are kept so unbind can
 * remove the listeners. A second unbind throws because target is already null.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class LookDriverAct_ViewBinding implements Unbinder {
    public LookDriverAct target;

    public View searchView;

    public View backView;

    @UiThread
    public LookDriverAct_ViewBinding(LookDriverAct target) {
        // Searches the whole window, so tv_right and tv_left must be in the activity's view tree
        // when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookDriverAct_ViewBinding(final LookDriverAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'clickSearch'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookDriverAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // No activity fields are cleared here, because this binding sets none; it only detaches
        // the two listeners.
        this.target = null;

        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
