/*
 * Wires NoteSignAct's view fields to views in its layout, ButterKnife style, and routes clicks on
 * the rule row and the next button to the activity's handlers. Every lookup is required: a missing
 * id, or a view of another type, makes the constructor throw IllegalStateException with the
 * description string naming the field. The binding must therefore be built after the activity's
 * content view is set. unbind reverses the work exactly once, clearing every field and both click
 * listeners.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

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

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class NoteSignAct_ViewBinding implements Unbinder {
    public NoteSignAct target;

    /**
     * Kept only so that unbind can detach the click listeners set on these two views.
     */
    public View viewRlGz;
    public View viewBtnNext;

    /**
     * Uses the window's decor view as the lookup root, so the whole activity hierarchy is
     * searched.
     */
    @UiThread
    public NoteSignAct_ViewBinding(NoteSignAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteSignAct_ViewBinding(final NoteSignAct target, View source) {
        this.target = target;

        // tv_plan_weight 指运前
        target.tvPlanWeight = Utils.findRequiredViewAsType(source, R.id.tv_plan_weight, "field 'tvPlanWeight'", TextView.class);
        //运输类型
        target.tvSourceType = Utils.findRequiredViewAsType(source, R.id.tv_sourceType, "field 'tvSourceType'", TextView.class);
        target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);

        // Found first as a plain View so the same reference can take the click listener and be
        // stored for unbind, then cast to RelativeLayout for the field.
        View viewOfRlGz = Utils.findRequiredView(source, R.id.rl_gz, "field 'rlGz' and method 'onrl_gzViewClicked'"); //收单规则
        target.rlGz = Utils.castView(viewOfRlGz, R.id.rl_gz, "field 'rlGz'", RelativeLayout.class);
        this.viewRlGz = viewOfRlGz;
        // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs on
        // the main thread, so a fast double tap calls the handler once.
        viewOfRlGz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onrl_gzViewClicked();
            }
        });
        //发货数
        target.etSfsl = Utils.findRequiredViewAsType(source, R.id.et_sfsl, "field 'etSfsl'", EditText.class);
        //实收数
        target.etSssl = Utils.findRequiredViewAsType(source, R.id.et_sssl, "field 'etSssl'", EditText.class);
        View viewOfBtnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextViewClicked'");//下一步
        target.btnNext = Utils.castView(viewOfBtnNext, R.id.btn_next, "field 'btnNext'", Button.class);
        this.viewBtnNext = viewOfBtnNext;
        viewOfBtnNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onbtn_nextViewClicked();
            }
        });

        target.mIvShipment = Utils.findRequiredViewAsType(source, R.id.iv_shipment, "field 'mIvShipment'", ImageView.class);
        target.mLlShipment = Utils.findRequiredViewAsType(source, R.id.ll_shipment, "field 'mLlShipment'", LinearLayout.class);
        target.mIvUnload = Utils.findRequiredViewAsType(source, R.id.iv_unload, "field 'mIvUnload'", ImageView.class);
        target.mLlUnload = Utils.findRequiredViewAsType(source, R.id.ll_unload, "field 'mLlUnload'", LinearLayout.class);
        // mTvUnload is bound to the tv_reupload view; the tv_unload id goes to the tv_unload field
        // below.
        target.mTvUnload = Utils.findRequiredViewAsType(source, R.id.tv_reupload, "field 'mTvUnload'", TextView.class);

        target.tv_shipment_type = Utils.findRequiredViewAsType(source, R.id.tv_shipment_type, "field 'tv_shipment_type'", TextView.class);
        target.tv_unload = Utils.findRequiredViewAsType(source, R.id.tv_unload, "field 'tv_unload'", TextView.class);

        target.labelSf = Utils.findRequiredViewAsType(source, R.id.label_sf, "field 'labelSf'", TextView.class);

        target.labelSs = Utils.findRequiredViewAsType(source, R.id.label_ss, "field 'labelSs'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // Works on a local copy because the field is cleared first; a second call then finds null
        // and throws.
        NoteSignAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field lets the views be collected once the activity drops them; a field
        // added in the constructor also needs to be nulled here.
        target.tvPlanWeight = null;
        target.tvSourceType = null;
        target.tvGz = null;
        target.ivArrow = null;
        target.rlGz = null;
        target.etSfsl = null;
        target.etSssl = null;
        target.btnNext = null;
        target.mIvShipment = null;
        target.mLlShipment = null;
        target.mIvUnload = null;
        target.mLlUnload = null;
        target.mTvUnload = null;
        target.tv_shipment_type = null;
        target.tv_unload = null;
        target.labelSf = null;
        target.labelSs = null;
        // Removing the listeners drops the activity reference that the anonymous listeners
        // captured.
        this.viewRlGz.setOnClickListener(null);
        this.viewRlGz = null;
        this.viewBtnNext.setOnClickListener(null);
        this.viewBtnNext = null;
    }

}
