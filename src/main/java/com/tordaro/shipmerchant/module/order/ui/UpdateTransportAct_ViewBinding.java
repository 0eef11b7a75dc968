/*
 * Wires the views of UpdateTransportAct's layout into its fields and routes two clicks to its
 * handlers. The constructor looks up each bound view under the source view, failing if a required
 * id is missing or has another type. It attaches debounced click listeners to the address row and
 * the commit button. It keeps those two views so unbind can detach their listeners. unbind clears
 * every field and may be called only once.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class UpdateTransportAct_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees this and throws.
     */
    public UpdateTransportAct target;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    public View loadAddressView;
    public View commitView;

    @UiThread
    public UpdateTransportAct_ViewBinding(UpdateTransportAct target) {
        // Without an explicit source, views are looked up in the activity window's decor view, so
        // the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateTransportAct_ViewBinding(final UpdateTransportAct target, View source) {
        this.target = target;

        target.tvLoadFlag = Utils.findRequiredViewAsType(source, R.id.tv_load_flag, "field 'tvLoadFlag'", TextView.class);
        target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'ivAddressArrow'", ImageView.class);
        target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
        // The description names both the field and the handler and appears in the error raised
        // when the view is missing.
        View viewLoadAddress = Utils.findRequiredView(source, R.id.rl_load_address, "field 'rlLoadAddress' and method 'onrl_load_addressViewClicked'");
        target.rlLoadAddress = Utils.castView(viewLoadAddress, R.id.rl_load_address, "field 'rlLoadAddress'", RelativeLayout.class);
        loadAddressView = viewLoadAddress;
        // DebouncingOnClickListener drops a repeated click that arrives before the first one's
        // dispatch finishes, so a quick double tap starts only one picker.
        viewLoadAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onrl_load_addressViewClicked();
            }
        });
        target.tvHyslFlag = Utils.findRequiredViewAsType(source, R.id.tv_hysl_flag, "field 'tvHyslFlag'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.rl_transport_num = Utils.findRequiredViewAsType(source, R.id.rl_transport_num, "field 'rl_transport_num'", RelativeLayout.class);
        target.tv_transport_num = Utils.findRequiredViewAsType(source, R.id.tv_transport_num, "field 'tv_transport_num'", TextView.class);
        target.et_transport_num = Utils.findRequiredViewAsType(source, R.id.et_transport_num, "field 'et_transport_num'", EditText.class);
        target.tv_transport_unit = Utils.findRequiredViewAsType(source, R.id.tv_transport_unit, "field 'tv_transport_unit'", TextView.class);
        View viewCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onbtn_commitViewClicked'");
        target.btnCommit = Utils.castView(viewCommit, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitView = viewCommit;
        // Same debouncing as the address row, so a double tap on commit calls the submit handler
        // once.
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onbtn_commitViewClicked();
            }
        });
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read and nulled first, so a repeated call fails fast instead of clearing
        // the fields twice.
        UpdateTransportAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLoadFlag = null;
        target.ivAddressArrow = null;
        target.tvLoadAddress = null;
        target.rlLoadAddress = null;
        target.tvHyslFlag = null;
        target.etMoney = null;
        target.rl_transport_num = null;
        target.tv_transport_num = null;
        target.et_transport_num = null;
        target.tv_transport_unit = null;
        target.btnCommit = null;
        target.tvGoodsInfo = null;
        target.tvGoodsUnit = null;

        // Listeners are removed so the released views no longer call back into the activity.
        loadAddressView.setOnClickListener(null);
        loadAddressView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
