/*
 * Fills the OrderPayRecordViewHolder's seven public view fields by id lookup within the row view,
 * and clears them again on unbind. It is created by the holder's ButterKnife.bind call, so the
 * fields are set by the time the holder's constructor returns. unbind may run only once.
 */
package com.tordaro.shipmerchant.common.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class OrderPayRecordViewHolder_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, which uses the null as its marker that the bindings are already gone.
     */
    public OrderPayRecordViewHolder target;

    @UiThread
    public OrderPayRecordViewHolder_ViewBinding(OrderPayRecordViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, naming the field in the error. Assignments made before the throw stay in place.
        target.tvPcType = Utils.findRequiredViewAsType(source, R.id.tv_pcType, "field 'tvPcType'", TextView.class);
        target.tvExpenseFlow = Utils.findRequiredViewAsType(source, R.id.tv_expenseFlow, "field 'tvExpenseFlow'", TextView.class);
        target.tvTransNo = Utils.findRequiredViewAsType(source, R.id.tv_transNo, "field 'tvTransNo'", TextView.class);
        target.tvBizBankName = Utils.findRequiredViewAsType(source, R.id.tv_bizBankName, "field 'tvBizBankName'", TextView.class);
        target.tvTransState = Utils.findRequiredViewAsType(source, R.id.tv_transState, "field 'tvTransState'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llShowBill = Utils.findRequiredViewAsType(source, R.id.ll_show_bill, "field 'llShowBill'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is kept in a local so its fields can be nulled after this.target is cleared.
        OrderPayRecordViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments every view field on the holder reads null, so callers must not
        // use the views once unbind has run.
        target.tvPcType = null;
        target.tvExpenseFlow = null;
        target.tvTransNo = null;
        target.tvBizBankName = null;
        target.tvTransState = null;
        target.tvTime = null;
        target.llShowBill = null;

    }
}
