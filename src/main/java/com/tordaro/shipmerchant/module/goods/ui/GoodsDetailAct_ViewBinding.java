/*
 * Connects a goods-detail activity's fields to the views of its layout, and routes four tappable
 * views to its click handlers. The constructor looks up each view by resource id, casts it to the
 * declared widget type and assigns it to the activity. Where a view also takes clicks, the same
 * view object is kept in a field of this class so that unbind can later detach its listener.
 * Construction must happen after the activity's content view is set. unbind must be called at most
 * once, and it reverses everything the constructor set.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

/**
 * Implements Unbinder so the activity can release every view reference and click listener through
 * one unbind call.
 */
public class GoodsDetailAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null here to detect a second call.
     */
    public GoodsDetailAct target;

    /**
     * Each of these is the same object as a typed activity field, such as llDriverConfirm, kept as
     * a plain View only so unbind can clear its listener.
     */
    public View driverConfirmView;
    public View startAddressView;
    public View endAddressView;
    public View shareView;

    /**
     * Looks views up from the window's decor view, so the layout must already be set on the
     * activity or the first required lookup fails.
     */
    @UiThread
    public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a wrong widget type throws IllegalStateException
     * with the quoted field text in the message, and any fields assigned before that point stay
     * set.
     */
    @UiThread
    public GoodsDetailAct_ViewBinding(final GoodsDetailAct target, View source) {
        this.target = target;

        // The quoted strings only describe the field in the error message of a failed lookup.
        target.tv_fwgsTag = Utils.findRequiredViewAsType(source, R.id.tv_fwgs_tag, "field 'tv_fwgsTag'", TextView.class);
        target.tvFwgs = Utils.findRequiredViewAsType(source, R.id.tv_fwgs, "field 'tvFwgs'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // Views that also take clicks are fetched untyped first, so the one lookup serves the
        // typed field, the stored listener reference and setOnClickListener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_driver_confirm, "field 'llDriverConfirm' and method 'clickConfim'");
        target.llDriverConfirm = Utils.castView(view, R.id.ll_driver_confirm, "field 'llDriverConfirm'", RelativeLayout.class);
        driverConfirmView = view;
        // DebouncingOnClickListener runs doClick for the first tap and ignores taps that arrive
        // before its re-enable step runs on the main thread, so a double tap fires clickConfim
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final target parameter, so the view holds the activity
                // until unbind replaces the listener.
                target.clickConfim();
            }
        });
        target.viewDirectory = Utils.findRequiredViewAsType(source, R.id.view_directory, "field 'viewDirectory'", ImageView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvdispatch_tag = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_tag, "field 'tvdispatch_tag'", TextView.class);
        target.tvDispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'tvDispatch'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
        target.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_car_type_tag, "field 'tvCarTypeTag'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tv_start_link, "field 'tvStartLink'", TextView.class);
        // Same lookup-cast-store-listen sequence as the driver confirm view, wired to
        // clickStartAddress.
        view = Utils.findRequiredView(source, R.id.rl_start_address, "field 'rlStartAddress' and method 'clickStartAddress'");
        target.rlStartAddress = Utils.castView(view, R.id.rl_start_address, "field 'rlStartAddress'", RelativeLayout.class);
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStartAddress();
            }
        });
        target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
        target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tv_end_link, "field 'tvEndLink'", TextView.class);
        // Wired to clickEndAddress; its text children tvEndTitle, tvEndAddress and tvEndLink are
        // bound as plain fields above.
        view = Utils.findRequiredView(source, R.id.rl_end_address, "field 'rlEndAddress' and method 'clickEndAddress'");
        target.rlEndAddress = Utils.castView(view, R.id.rl_end_address, "field 'rlEndAddress'", RelativeLayout.class);
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEndAddress();
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvLoadDraft = Utils.findRequiredViewAsType(source, R.id.tv_load_draft, "field 'tvLoadDraft'", TextView.class);
        target.tvUnloadDraft = Utils.findRequiredViewAsType(source, R.id.tv_unload_draft, "field 'tvUnloadDraft'", TextView.class);
        // rlRemark is cast to LinearLayout despite its prefix, so the layout element must be a
        // LinearLayout or the cast check throws.
        target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", LinearLayout.class);
        target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
        target.rlDispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'rlDispatch'", RelativeLayout.class);
        target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
        target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
        target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        // castView requires the element with this id to be a Button; the click goes to
        // onClickShare.
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareBtn' and method 'onClickShare'");
        target.shareBtn = Utils.castView(view, R.id.btn_share, "field 'shareBtn'", Button.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding is copied to a local and the field is nulled before any other clearing, so a
        // repeated call fails fast with IllegalStateException instead of clearing twice.
        GoodsDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the activity holding no views once the binding is
        // released.
        target.tv_fwgsTag = null;
        target.tvFwgs = null;
        target.tvTip = null;
        target.llStatus = null;
        target.ivFlag = null;
        target.ivArrow = null;
        target.llDriverConfirm = null;
        target.viewDirectory = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvFee = null;
        target.tvdispatch_tag = null;
        target.tvDispatch = null;
        target.tvLoadTime = null;
        target.tvGoods = null;
        target.ivDangerous = null;
        target.tvCarTypeTag = null;
        target.tvCarType = null;
        target.llContent = null;
        target.ivStart = null;
        target.tvStartTitle = null;
        target.tvStartAddress = null;
        target.tvStartLink = null;
        target.rlStartAddress = null;
        target.ivEnd = null;
        target.tvEndTitle = null;
        target.tvEndAddress = null;
        target.tvEndLink = null;
        target.rlEndAddress = null;
        target.llAddress = null;
        target.tvRemark = null;
        target.tvLoadDraft = null;
        target.tvUnloadDraft = null;
        target.rlRemark = null;
        target.tvPublishType = null;
        target.rlDispatch = null;
        target.ivArrow1 = null;
        target.ivArrow2 = null;
        target.tvGoodsId = null;
        target.tvMon = null;
        target.rlRule = null;
        target.tvRule = null;
        target.shareBtn = null;

        // Each anonymous listener holds the activity, so replacing it with null cuts the path from
        // the views back to the activity. The four listener fields are set only when the
        // constructor completed.
        driverConfirmView.setOnClickListener(null);
        driverConfirmView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
