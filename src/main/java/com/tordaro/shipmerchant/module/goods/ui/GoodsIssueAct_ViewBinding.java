/*
 * Connects the goods-issue form activity's fields to its layout views, and sends eleven tappable
 * views to their handlers on the activity. The constructor resolves each id with a required lookup
 * and a type cast, then assigns the result to the activity. For a clickable view it also keeps the
 * view in a field here and attaches a debouncing listener that calls the matching handler. unbind,
 * allowed once, nulls the activity's fields, then removes each stored listener. The two steps undo
 * what the constructor did.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.suke.widget.SwitchButton;

/**
 * Implements Unbinder; one instance belongs to one activity instance from construction until
 * unbind.
 */
public class GoodsIssueAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind; a null value means the bindings are
     * already cleared.
     */
    public GoodsIssueAct target;

    /**
     * The eleven View fields mirror the clickable typed fields, such as tvAddTime and btnNext, and
     * exist only so unbind can call setOnClickListener(null) on them.
     */
    public View addTimeView;
    public View timeView;
    public View loadAddressView;
    public View unloadAddressView;
    public View goodsNameView;
    public View standardView;
    public View feeView;
    public View carTypeView;
    public View nextView;
    public View singleTimesView;
    public View batchView;

    @UiThread
    public GoodsIssueAct_ViewBinding(GoodsIssueAct target) {
        // Uses the decor view as the search root, so this must run after the activity has set its
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or mismatched widget type throws IllegalStateException naming the quoted field.
     * The fields assigned before the failure stay set, and no listener fields are stored for views
     * after it.
     */
    @UiThread
    public GoodsIssueAct_ViewBinding(final GoodsIssueAct target, View source) {
        this.target = target;

        // One shared local holds each clickable view in turn while it is cast, stored and given a
        // listener.
        View view;
        // The message names both the field and the handler, because a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime' and method 'ontv_add_timeClicked'");
        target.tvAddTime = Utils.castView(view, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        addTimeView = view;
        // The debounce drops taps that come before its re-enable step runs on the main thread, so
        // a fast double tap opens the time picker flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured final target, which keeps the activity reachable from
                // this view until unbind.
                target.ontv_add_timeClicked();
            }
        });
        // tvTime follows the same sequence as tvAddTime but calls ontv_timeClicked.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'ontv_timeClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_timeClicked();
            }
        });
        // rlTime is bound only as a field and gets no listener here.
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvLoadFlag = Utils.findRequiredViewAsType(source, R.id.tv_load_flag, "field 'tvLoadFlag'", TextView.class);
        target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'ivAddressArrow'", ImageView.class);
        target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
        // The load-address row takes the click, not its child text views bound just above.
        view = Utils.findRequiredView(source, R.id.rl_load_address, "field 'rlLoadAddress' and method 'onrl_load_addressClicked'");
        target.rlLoadAddress = Utils.castView(view, R.id.rl_load_address, "field 'rlLoadAddress'", RelativeLayout.class);
        loadAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_load_addressClicked();
            }
        });
        target.tvUnloadFlag = Utils.findRequiredViewAsType(source, R.id.tv_unload_flag, "field 'tvUnloadFlag'", TextView.class);
        target.ivUnloadAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_unload_address_arrow, "field 'ivUnloadAddressArrow'", ImageView.class);
        target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
        // Mirrors the load-address row for unloading; the handler is onrl_unload_addressClicked.
        view = Utils.findRequiredView(source, R.id.rl_unload_address, "field 'rlUnloadAddress' and method 'onrl_unload_addressClicked'");
        target.rlUnloadAddress = Utils.castView(view, R.id.rl_unload_address, "field 'rlUnloadAddress'", RelativeLayout.class);
        unloadAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_unload_addressClicked();
            }
        });
        target.ivNameArrow = Utils.findRequiredViewAsType(source, R.id.iv_name_arrow, "field 'ivNameArrow'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
        // The goods-name row is clickable; its arrow, name text and ivDangerous image above are
        // plain fields.
        view = Utils.findRequiredView(source, R.id.rl_goods_name, "field 'rlGoodsName' and method 'onrl_goods_nameClicked'");
        target.rlGoodsName = Utils.castView(view, R.id.rl_goods_name, "field 'rlGoodsName'", RelativeLayout.class);
        goodsNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_goods_nameClicked();
            }
        });
        target.ivStandardArrow = Utils.findRequiredViewAsType(source, R.id.iv_standard_arrow, "field 'ivStandardArrow'", ImageView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rlStandard' and method 'onrl_standardClicked'");
        target.rlStandard = Utils.castView(view, R.id.rl_standard, "field 'rlStandard'", RelativeLayout.class);
        standardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_standardClicked();
            }
        });
        target.ivFeeArrow = Utils.findRequiredViewAsType(source, R.id.iv_fee_arrow, "field 'ivFeeArrow'", ImageView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        // Fee row; the click goes to onrl_feeViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_fee, "field 'rlFee' and method 'onrl_feeViewClicked'");
        target.rlFee = Utils.castView(view, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
        feeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_feeViewClicked();
            }
        });
        target.tvCartypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cartype_title, "field 'tvCartypeTitle'", TextView.class);
        target.ivCarTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_car_type_arrow, "field 'ivCarTypeArrow'", ImageView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        // Car type row; the click goes to onrl_car_typeViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onrl_car_typeViewClicked'");
        target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
        carTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_car_typeViewClicked();
            }
        });
        target.tvUnitFlag = Utils.findRequiredViewAsType(source, R.id.tv_unit_flag, "field 'tvUnitFlag'", TextView.class);
        // etMax and etMin must be EditText, because the cast check throws on any other widget
        // type.
        target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
        // SwitchButton is a third-party widget class, and the element with this id must be that
        // class or a subclass.
        target.sbZdgx = Utils.findRequiredViewAsType(source, R.id.sb_zdgx, "field 'sbZdgx'", SwitchButton.class);
        target.rlZdgx = Utils.findRequiredViewAsType(source, R.id.rl_zdgx, "field 'rlZdgx'", RelativeLayout.class);
        target.etLoadDraft = Utils.findRequiredViewAsType(source, R.id.et_load_draft, "field 'etLoadDraft'", EditText.class);
        target.etUnloadDraft = Utils.findRequiredViewAsType(source, R.id.et_unload_draft, "field 'etUnloadDraft'", EditText.class);
        // btnNext is cast to Button; onbtn_nextViewClicked runs at most once per debounce window.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtn_nextViewClicked();
            }
        });
        // llTopMon and toolbarTitle are plain fields with no listener.
        target.llTopMon = Utils.findRequiredViewAsType(source, R.id.ll_top_mon, "field 'llTopMon'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // tvSingleTimes and tvBatch are both clickable text views, each with its own handler.
        view = Utils.findRequiredView(source, R.id.tv_single_times, "field 'tvSingleTimes' and method 'ontv_single_timesViewClicked'");
        target.tvSingleTimes = Utils.castView(view, R.id.tv_single_times, "field 'tvSingleTimes'", TextView.class);
        singleTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_single_timesViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'ontv_batchViewClicked'");
        target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
        batchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_batchViewClicked();
            }
        });
        // The only lookup after the last listener; if it fails, all eleven listeners are already
        // attached.
        target.tvStandardTitle = Utils.findRequiredViewAsType(source, R.id.tv_standard_title, "field 'tvStandardTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and nulled before anything else, so a second call throws
        // IllegalStateException instead of clearing twice.
        GoodsIssueAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls release the activity's hold on every view the constructor assigned.
        target.tvAddTime = null;
        target.tvTime = null;
        target.rlTime = null;
        target.tvLoadFlag = null;
        target.ivAddressArrow = null;
        target.tvLoadAddress = null;
        target.rlLoadAddress = null;
        target.tvUnloadFlag = null;
        target.ivUnloadAddressArrow = null;
        target.tvUnloadAddress = null;
        target.rlUnloadAddress = null;
        target.ivNameArrow = null;
        target.tvName = null;
        target.ivDangerous = null;
        target.rlGoodsName = null;
        target.ivStandardArrow = null;
        target.tvStandard = null;
        target.rlStandard = null;
        target.ivFeeArrow = null;
        target.tvFee = null;
        target.rlFee = null;
        target.tvCartypeTitle = null;
        target.ivCarTypeArrow = null;
        target.tvCarType = null;
        target.rlCarType = null;
        target.tvUnitFlag = null;
        target.etMax = null;
        target.tvFlag = null;
        target.etMin = null;
        target.sbZdgx = null;
        target.rlZdgx = null;
        target.etLoadDraft = null;
        target.etUnloadDraft = null;
        target.btnNext = null;
        target.llTopMon = null;
        target.toolbarTitle = null;
        target.tvSingleTimes = null;
        target.tvBatch = null;
        target.tvStandardTitle = null;

        // Listeners go after the fields; each anonymous listener references the activity, so
        // replacing it with null stops the views from keeping the activity alive.
        addTimeView.setOnClickListener(null);
        addTimeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        loadAddressView.setOnClickListener(null);
        loadAddressView = null;
        unloadAddressView.setOnClickListener(null);
        unloadAddressView = null;
        goodsNameView.setOnClickListener(null);
        goodsNameView = null;
        standardView.setOnClickListener(null);
        standardView = null;
        feeView.setOnClickListener(null);
        feeView = null;
        carTypeView.setOnClickListener(null);
        carTypeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        singleTimesView.setOnClickListener(null);
        singleTimesView = null;
        // batchView is the last stored view; after this line no field of this binding refers to a
        // view.
        batchView.setOnClickListener(null);
        batchView = null;
    }
}
