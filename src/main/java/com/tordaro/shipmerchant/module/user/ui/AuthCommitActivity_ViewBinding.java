/*
 * Connects AuthCommitActivity's five bound views to its fields, routes each view's clicks to
 * onViewClicked, and undoes all of it in unbind. Each view is looked up in the source, cast to the
 * field's type and given a debouncing click listener. Each view is also kept in a private field so
 * that unbind can later remove its listener.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class AuthCommitActivity_ViewBinding implements Unbinder {
    private AuthCommitActivity target;

    private View viewIvKp;
    private View viewLlKp;
    private View viewIvXk;
    private View viewLlXk;
    private View viewBtnNext;

    @UiThread
    public AuthCommitActivity_ViewBinding(AuthCommitActivity target) {
        // When only the activity is given, the decor view of its window is the root searched for
        // the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthCommitActivity_ViewBinding(final AuthCommitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and puts the description
        // string in its message. castView fails the same way if the view is not of the field's
        // type.
        view = Utils.findRequiredView(source, R.id.iv_kp, "field 'iv_kp' and method 'onViewClicked'");
        target.iv_kp = Utils.castView(view, R.id.iv_kp, "field 'iv_kp'", ImageView.class);
        viewIvKp = view;
        // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_kp, "field 'll_kp' and method 'onViewClicked'");
        target.ll_kp = Utils.castView(view, R.id.ll_kp, "field 'll_kp'", LinearLayout.class);
        viewLlKp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xk, "field 'iv_xk' and method 'onViewClicked'");
        target.iv_xk = Utils.castView(view, R.id.iv_xk, "field 'iv_xk'", ImageView.class);
        viewIvXk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xk, "field 'll_xk' and method 'onViewClicked'");
        target.ll_xk = Utils.castView(view, R.id.ll_xk, "field 'll_xk'", LinearLayout.class);
        viewLlXk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthCommitActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, then the activity's fields and each view's listener. After
        // unbind, the views and the activity no longer reference each other.
        this.target = null;

        target.iv_kp = null;
        target.ll_kp = null;
        target.iv_xk = null;
        target.ll_xk = null;
        target.btnNext = null;

        viewIvKp.setOnClickListener(null);
        viewIvKp = null;
        viewLlKp.setOnClickListener(null);
        viewLlKp = null;
        viewIvXk.setOnClickListener(null);
        viewIvXk = null;
        viewLlXk.setOnClickListener(null);
        viewLlXk = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
