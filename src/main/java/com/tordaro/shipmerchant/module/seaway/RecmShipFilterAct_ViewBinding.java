/*
 * Wires RecmShipFilterAct to its layout with ButterKnife: the constructor looks up seven widgets
 * into the activity's fields and attaches click listeners to seven more views. Each listener
 * forwards the click to one handler method on the activity. The constructor must run before the
 * activity touches those fields. unbind() must run exactly once afterwards; it clears the fields
 * and detaches every listener so the views no longer reach the activity.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class RecmShipFilterAct_ViewBinding implements Unbinder {
    /**
     * Held so unbind() can clear the activity's fields; it becomes null after unbind(), which is
     * how a repeated unbind() is detected.
     */
    public RecmShipFilterAct target;

    /**
     * This and the six view fields below keep the clickable views, not the activity's, so unbind()
     * can remove their listeners later.
     */
    public View viewCarType;

    public View viewSortType;

    public View viewInviteType;

    public View viewCurLocation;

    public View viewHisSeaway;

    public View viewBtnReset;

    public View viewBtnConfirm;

    @UiThread
    public RecmShipFilterAct_ViewBinding(RecmShipFilterAct target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecmShipFilterAct_ViewBinding(final RecmShipFilterAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has the wrong class; the
        // quoted text only names the field in that error.
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCurLocation = Utils.findRequiredViewAsType(source, R.id.tv_cur_location, "field 'tvCurLocation'", TextView.class);
        target.tvHisSeaway = Utils.findRequiredViewAsType(source, R.id.tv_his_seaway, "field 'tvHisSeaway'", TextView.class);
        target.etRefBStart = Utils.findRequiredViewAsType(source, R.id.et_ref_b_start, "field 'etRefBStart'", EditText.class);
        target.etRefBEnd = Utils.findRequiredViewAsType(source, R.id.et_ref_b_end, "field 'etRefBEnd'", EditText.class);
        target.tvInviteType = Utils.findRequiredViewAsType(source, R.id.tv_invite_type, "field 'tvInviteType'", TextView.class);
        target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
        // Clickable rows only need the View type, and the quoted text names the target method in
        // the missing-view error.
        view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onrl_car_typeViewClicked'");
        viewCarType = view;
        // DebouncingOnClickListener swallows rapid repeat clicks before forwarding, so a double
        // tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_car_typeViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sort_type, "method 'onrlSorttypeViewClicked'");
        viewSortType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrlSorttypeViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite_type, "method 'onrl_InviteTypeViewClicked'");
        viewInviteType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_InviteTypeViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cur_location, "method 'onrlCurLocationClicked'");
        viewCurLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // From here on the handlers receive the clicked view; the three above take no
                // argument.
                target.onrlCurLocationClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_his_seaway, "method 'onrlHisSeawayClicked'");
        viewHisSeaway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrlHisSeawayClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onBtnResetClicked'");
        viewBtnReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnResetClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnConfirmClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecmShipFilterAct target = this.target;
        // A second unbind() call fails here, because the line below nulls the field on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCarType = null;
        target.tvCurLocation = null;
        target.tvHisSeaway = null;
        target.etRefBStart = null;
        target.etRefBEnd = null;
        target.tvInviteType = null;
        target.tvSortType = null;

        // Setting the listeners to null drops the anonymous listeners, which still capture the
        // final target parameter and would otherwise keep the activity reachable.
        viewCarType.setOnClickListener(null);
        viewCarType = null;
        viewSortType.setOnClickListener(null);
        viewSortType = null;
        viewInviteType.setOnClickListener(null);
        viewInviteType = null;
        viewCurLocation.setOnClickListener(null);
        viewCurLocation = null;
        viewHisSeaway.setOnClickListener(null);
        viewHisSeaway = null;
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
