/*
 * Binds StaticFragment's views by id and routes clicks on tv_param, the four count rows and iv_xl
 * to the fragment's handler methods. The constructor fills each annotated field, keeps the six
 * clickable views in its own fields and attaches a debouncing listener to each. unbind reverses
 * this: it clears the fragment's fields and detaches those listeners. It may run only once per
 * instance.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class StaticFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. Null means the bindings have already
     * been released.
     */
    public StaticFragment target;

    /**
     * These clickable views are kept so unbind can detach their listeners. ivXlView has no
     * matching field in the fragment and is held only here.
     */
    public View tvParamView;
    public View sfLayoutView;
    public View ssLayoutView;
    public View qsLayoutView;
    public View payLayoutView;
    public View ivXlView;

    @UiThread
    public StaticFragment_ViewBinding(final StaticFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an error naming the quoted field if the id is missing or
        // the view has another type. Every layout used by this fragment must therefore contain all
        // these ids.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A view that is both a field and a click target is found once, cast into the field and
        // stored here for later detaching. Its description names both the field and the method for
        // error messages.
        view = Utils.findRequiredView(source, R.id.tv_param, "field 'tvParam' and method 'ontv_paramViewClicked'");
        target.tvParam = Utils.castView(view, R.id.tv_param, "field 'tvParam'", TextView.class);
        this.tvParamView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, and the handler receives the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_paramViewClicked(p0);
            }
        });
        target.llParam = Utils.findRequiredViewAsType(source, R.id.ll_param, "field 'llParam'", LinearLayout.class);
        target.tvSfCount = Utils.findRequiredViewAsType(source, R.id.tv_sf_count, "field 'tvSfCount'", TextView.class);
        target.tvSfCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_sf_count_unit, "field 'tvSfCountUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sf, "field 'rlSf' and method 'onrl_sfViewClicked'");
        target.rlSf = Utils.castView(view, R.id.rl_sf, "field 'rlSf'", RelativeLayout.class);
        this.sfLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onrl_sfViewClicked();
            }
        });
        target.tvSsCount = Utils.findRequiredViewAsType(source, R.id.tv_ss_count, "field 'tvSsCount'", TextView.class);
        target.tvSsCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_ss_count_unit, "field 'tvSsCountUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ss, "field 'rlSs' and method 'onrl_ssViewClicked'");
        target.rlSs = Utils.castView(view, R.id.rl_ss, "field 'rlSs'", RelativeLayout.class);
        this.ssLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onrl_ssViewClicked();
            }
        });
        target.tvQsCount = Utils.findRequiredViewAsType(source, R.id.tv_qs_count, "field 'tvQsCount'", TextView.class);
        target.tvQsCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_qs_count_unit, "field 'tvQsCountUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_qs, "field 'rlQs' and method 'onrl_qsViewClicked'");
        target.rlQs = Utils.castView(view, R.id.rl_qs, "field 'rlQs'", RelativeLayout.class);
        this.qsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onrl_qsViewClicked();
            }
        });
        target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
        target.tvPayCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_pay_count_unit, "field 'tvPayCountUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onrl_payViewClicked'");
        target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
        this.payLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onrl_payViewClicked();
            }
        });
        // iv_xl is bound only for its click, which opens the same popup as tv_param.
        ivXlView = Utils.findRequiredView(source, R.id.iv_xl, "method 'oniv_xlViewClicked'");
        ivXlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_xlViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StaticFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so the check above rejects any later
        // call.
        this.target = null;

        target.tvLeft = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.toolbar = null;
        target.tvParam = null;
        target.llParam = null;
        target.tvSfCount = null;
        target.tvSfCountUnit = null;
        target.rlSf = null;
        target.tvSsCount = null;
        target.tvSsCountUnit = null;
        target.rlSs = null;
        target.tvQsCount = null;
        target.tvQsCountUnit = null;
        target.rlQs = null;
        target.tvPayCount = null;
        target.tvPayCountUnit = null;
        target.rlPay = null;

        // Detaching drops each anonymous listener's reference to the fragment. None of these views
        // is null here, because the constructor throws before finishing if any is missing.
        this.tvParamView.setOnClickListener(null);
        this.tvParamView = null;
        this.sfLayoutView.setOnClickListener(null);
        this.sfLayoutView = null;
        this.ssLayoutView.setOnClickListener(null);
        this.ssLayoutView = null;
        this.qsLayoutView.setOnClickListener(null);
        this.qsLayoutView = null;
        this.payLayoutView.setOnClickListener(null);
        this.payLayoutView = null;
        this.ivXlView.setOnClickListener(null);
        this.ivXlView = null;
    }
}
