/*
 * Connects AddUserIDcardActivity's annotated fields and click handlers to its layout. The
 * constructor looks up 14 views by id and assigns them to the activity's fields. It attaches a
 * debouncing click listener to seven tappable views (three photo images, three placeholders and
 * the next button), each forwarding to the matching handler. Those seven views are kept so unbind
 * can detach their listeners. unbind nulls every bound field and may run only once after
 * construction.
 */
package com.tordaro.shipmerchant.module.user.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class AddUserIDcardActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    public AddUserIDcardActivity target;

    /**
     * Held only so unbind can clear the click listener set on it.
     */
    public View ivZmView;
    public View llZmView;
    public View ivFmView;
    public View llFmView;
    public View ivScView;
    public View llScView;
    public View btnNextView;

    @UiThread
    public AddUserIDcardActivity_ViewBinding(AddUserIDcardActivity target) {
        // With no explicit root given, views are searched from the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddUserIDcardActivity_ViewBinding(final AddUserIDcardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field description, when the id is missing or
        // the view has another type, so layout edits must keep these ids and widget types.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        ivZmView = view;
        // The debouncing listener drops further taps until the main thread has handled the current
        // one, so a quick double tap fires the handler once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
        target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        llZmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
        target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
        ivFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_fmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
        target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
        llFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_fmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'oniv_scClicked'");
        target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        ivScView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_scClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onll_scClicked'");
        target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
        llScView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_scClicked();
            }
        });
        target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_nextClicked();
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
        target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
        target.etNc = Utils.findRequiredViewAsType(source, R.id.et_nc, "field 'etNc'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddUserIDcardActivity target = this.target;
        // A repeated call finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.llName = null;
        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.llFm = null;
        target.ivSc = null;
        target.llSc = null;
        target.llYyzz = null;
        target.btnNext = null;
        target.rlRoot = null;
        target.etIdcard = null;
        target.llId = null;
        target.etNc = null;

        // Each listener is an anonymous class holding the activity, so detaching it drops that
        // reference along with the view.
        ivZmView.setOnClickListener(null);
        ivZmView = null;
        llZmView.setOnClickListener(null);
        llZmView = null;
        ivFmView.setOnClickListener(null);
        ivFmView = null;
        llFmView.setOnClickListener(null);
        llFmView = null;
        ivScView.setOnClickListener(null);
        ivScView = null;
        llScView.setOnClickListener(null);
        llScView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
