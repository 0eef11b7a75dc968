/*
 * Binds NoteSignConfirmAct's toolbar, its many text and layout fields, a remark input and a
 * confirm button to views in its layout, ButterKnife style. Only the confirm button gets a click
 * handler, which calls clickCofirm through a debouncing listener. Every lookup is required, so a
 * missing id or a view of another type makes construction throw IllegalStateException with the
 * description string naming the field. unbind may run once; it clears each bound field and the
 * button's listener so the activity no longer holds the view tree.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class NoteSignConfirmAct_ViewBinding implements Unbinder {
    public NoteSignConfirmAct target;

    /**
     * The only view whose listener has to be removed in unbind, so it is kept apart from the
     * target's fields.
     */
    public View viewBtnConfirm;

    /**
     * Searches the whole window from the decor view; call it after the content view is set, or the
     * first lookup fails.
     */
    @UiThread
    public NoteSignConfirmAct_ViewBinding(NoteSignConfirmAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous click listener can capture it.
     */
    @UiThread
    public NoteSignConfirmAct_ViewBinding(final NoteSignConfirmAct target, View source) {
        this.target = target;

        // A scratch reference, used only for the confirm button, which needs both a listener and a
        // typed field.
        View view;
        //头部工具栏标题
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        //头部工具栏右边
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        // Toolbar here is the androidx.appcompat class, so the layout must use that widget and not
        // the framework one, or the cast fails and the lookup throws.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_shipname = Utils.findRequiredViewAsType(source, R.id.tv_shipname, "field 'tv_shipname'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // Looked up without a type, so viewLine is held as a plain View and any widget with this
        // id is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvYfFee = Utils.findRequiredViewAsType(source, R.id.tv_yf_fee, "field 'tvYfFee'", TextView.class);
        target.tvKqFee = Utils.findRequiredViewAsType(source, R.id.tv_kq_fee, "field 'tvKqFee'", TextView.class);
        target.tvAddOilFee = Utils.findRequiredViewAsType(source, R.id.tv_add_oil_fee, "field 'tvAddOilFee'", TextView.class);
        target.tvDidAddOilFee = Utils.findRequiredViewAsType(source, R.id.tv_did_add_oil_fee, "field 'tvDidAddOilFee'", TextView.class);
        // Despite its rl prefix, rlYfFeeTitle is cast to TextView, matching the tv_yf_fee_title
        // id.
        target.rlYfFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_yf_fee_title, "field 'rlYfFeeTitle'", TextView.class);
        target.rlPreOilFee = Utils.findRequiredViewAsType(source, R.id.rl_pre_oil_fee, "field 'rlPreOilFee'", RelativeLayout.class);
        target.rlOilFee = Utils.findRequiredViewAsType(source, R.id.rl_oil_fee, "field 'rlOilFee'", RelativeLayout.class);
        target.tvMlFee = Utils.findRequiredViewAsType(source, R.id.tv_ml_fee, "field 'tvMlFee'", TextView.class);
        target.tvYfkFee = Utils.findRequiredViewAsType(source, R.id.tv_yfk_fee, "field 'tvYfkFee'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
        target.ivZm = Utils.findRequiredViewAsType(source, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        target.llZm = Utils.findRequiredViewAsType(source, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        target.cvSdpz = Utils.findRequiredViewAsType(source, R.id.cv_sdpz, "field 'cvSdpz'", CardView.class);
        // The layout must supply an EditText here, despite the tv prefix on the field name.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
        target.cvSdbz = Utils.findRequiredViewAsType(source, R.id.cv_sdbz, "field 'cvSdbz'", CardView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvYfMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_yf_money_title, "field 'tvYfMoneyTitle'", TextView.class);
        target.tvYfMoney = Utils.findRequiredViewAsType(source, R.id.tv_yf_money, "field 'tvYfMoney'", TextView.class);
        // The description string names both the field and clickCofirm, so a failure message points
        // to both bindings.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'clickCofirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewBtnConfirm = view;
        // Debouncing drops a second tap that arrives before the main thread has handled the first,
        // so a fast double tap confirms once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCofirm();
            }
        });
        // rlOwnerTax and tvOwnerTax form another container and value pair.
        target.rlOwnerTax = Utils.findRequiredViewAsType(source, R.id.rl_owner_tax, "field 'rlOwnerTax'", RelativeLayout.class);
        target.tvOwnerTax = Utils.findRequiredViewAsType(source, R.id.tv_owner_tax, "field 'tvOwnerTax'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivZh = Utils.findRequiredViewAsType(source, R.id.iv_zh, "field 'ivZh'", ImageView.class);
        target.llZh = Utils.findRequiredViewAsType(source, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
        target.tvReupload = Utils.findRequiredViewAsType(source, R.id.tv_reupload, "field 'tvReupload'", TextView.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        target.tvPrePay = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay, "field 'tvPrePay'", TextView.class);
        target.tvPrePayNoTax = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay_no_tax, "field 'tvPrePayNoTax'", TextView.class);
        target.llPrePay = Utils.findRequiredViewAsType(source, R.id.ll_pre_pay, "field 'llPrePay'", LinearLayout.class);
        target.cvZhpz = Utils.findRequiredViewAsType(source, R.id.cv_zhpz, "field 'cvZhpz'", CardView.class);
        target.tvZhreupload = Utils.findRequiredViewAsType(source, R.id.tv_zhreupload, "field 'tvZhreupload'", TextView.class);
        // These two ids are used as written, in camel case, unlike the snake-case ids around them.
        target.mTvXhText = Utils.findRequiredViewAsType(source, R.id.mTvXhText, "field 'mTvXhText'", TextView.class);
        target.mTvZhText = Utils.findRequiredViewAsType(source, R.id.mTvZhText, "field 'mTvZhText'", TextView.class);

        // From here several ids drop the prefix that the field names carry, such as org_freight
        // for tvOrgFreight and dispatch for tvDispatch; keep each pair in step when renaming.
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.tvOrgFreight = Utils.findRequiredViewAsType(source, R.id.org_freight, "field 'tvOrgFreight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
        target.tvFreezePremium = Utils.findRequiredViewAsType(source, R.id.freezePremium, "field 'tvFreezePremium'", TextView.class);
        // Row containers and their value texts are bound in pairs: rlDispatch with tvDispatch and
        // rlInfoActual with tvInfoActual.
        target.rlDispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'rlDispatch'", RelativeLayout.class);
        target.tvDispatch = Utils.findRequiredViewAsType(source, R.id.dispatch, "field 'tvDispatch'", TextView.class);
        target.rlInfoActual = Utils.findRequiredViewAsType(source, R.id.rl_infoActual, "field 'rlInfoActual'", RelativeLayout.class);
        target.tvInfoActual = Utils.findRequiredViewAsType(source, R.id.infoActual, "field 'tvInfoActual'", TextView.class);
        target.tvPayFreight = Utils.findRequiredViewAsType(source, R.id.payFreight, "field 'tvPayFreight'", TextView.class);
        target.tvPayFreightTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_freight_title, "field 'tvPayFreightTitle'", TextView.class);
        target.tvPayFreightNoTaxTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_freight_noTax_title, "field 'tvPayFreightNoTaxTitle'", TextView.class);
        // The last required lookup; if any earlier one throws, the fields bound before it stay set
        // and no binding object is returned, so unbind can never be called for it.
        target.tvFinalPayment = Utils.findRequiredViewAsType(source, R.id.finalPayment, "field 'tvFinalPayment'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target before clearing the field; a second call sees null and throws, so unbind
        // runs only once per binding.
        NoteSignConfirmAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field set in the constructor is nulled in the same order; a new binding needs a
        // matching line here.
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.toolbar = null;
        target.tv_shipname = null;
        target.tvFee = null;
        target.tvUnit = null;
        target.llTop = null;
        target.viewLine = null;
        target.tvYfFee = null;
        target.tvKqFee = null;
        target.tvAddOilFee = null;
        target.tvDidAddOilFee = null;
        target.rlYfFeeTitle = null;
        target.rlPreOilFee = null;
        target.rlOilFee = null;
        target.tvMlFee = null;
        target.tvYfkFee = null;
        target.llBottom = null;
        target.cv1 = null;
        target.ivZm = null;
        target.llZm = null;
        target.cvSdpz = null;
        target.tvRemark = null;
        target.cvSdbz = null;
        target.llContent = null;
        target.tvYfMoneyTitle = null;
        target.tvYfMoney = null;
        target.btnConfirm = null;
        target.rlOwnerTax = null;
        target.tvOwnerTax = null;
        target.rlBottom = null;
        target.ivZh = null;
        target.llZh = null;
        target.tvReupload = null;
        target.svContent = null;
        target.tvPrePay = null;
        target.tvPrePayNoTax = null;
        target.llPrePay = null;
        target.cvZhpz = null;
        target.tvZhreupload = null;
        target.mTvXhText = null;
        target.mTvZhText = null;
        target.mTvBankName = null;
        target.tvOrgFreight = null;
        target.tvPrice = null;
        target.tvFreezePremium = null;
        target.rlDispatch = null;
        target.tvDispatch = null;
        target.rlInfoActual = null;
        target.tvInfoActual = null;
        target.tvPayFreight = null;
        target.tvPayFreightTitle = null;
        target.tvPayFreightNoTaxTitle = null;
        target.tvFinalPayment = null;

        // Detaching the listener releases the anonymous class that captured the activity.
        this.viewBtnConfirm.setOnClickListener(null);
        this.viewBtnConfirm = null;
    }

}
