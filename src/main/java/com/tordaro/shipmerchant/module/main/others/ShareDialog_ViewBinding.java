/*
 * Connects ShareDialog's layout to its fields and click methods. The constructor finds each
 * required view by id and stores the four layouts in the dialog's fields. It also keeps each
 * clickable view in a field of its own and gives it a debounced listener that calls the matching
 * dialog method. unbind undoes all of this. ButterKnife.bind in ShareDialog creates the object and
 * hands it back as the Unbinder.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class ShareDialog_ViewBinding implements Unbinder {
    public ShareDialog target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove its listener.
     * view2960 is the cancel button, which has no field in the dialog.
     */
    public View view2960;
    public View view3492;
    public View view3493;
    public View view3495;
    public View view3543;

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the id is missing from
        // the layout, and castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onll_wxClicked'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        view3543 = view;
        // The debouncing listener drops further taps on debounced views until the re-enable it
        // posts after the first tap has run. Rapid taps therefore do not start several shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_wxClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onll_pyqClicked'");
        target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
        view3492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_pyqClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onll_qqClicked'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        view3493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_qqClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qzone, "field 'llQzone' and method 'onll_qzoneClicked'");
        target.llQzone = Utils.castView(view, R.id.ll_qzone, "field 'llQzone'", LinearLayout.class);
        view3495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_qzoneClicked();
            }
        });
        // The cancel button gets only a click handler, with no field binding.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onbtn_cancelClicked'");
        view2960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_cancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDialog target = this.target;
        // Guards against a second unbind: target is cleared first, so a repeat call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields drops its references to views of the destroyed layout.
        target.llWx = null;
        target.llPyq = null;
        target.llQq = null;
        target.llQzone = null;

        // Listeners are removed here, before the references are dropped, because afterwards the
        // views can no longer be reached.
        view3543.setOnClickListener(null);
        view3543 = null;
        view3492.setOnClickListener(null);
        view3492 = null;
        view3493.setOnClickListener(null);
        view3493 = null;
        view3495.setOnClickListener(null);
        view3495 = null;
        view2960.setOnClickListener(null);
        view2960 = null;
    }
}
