/*
 * Holds the seven views of one payment record row. It takes the row view and item click listener
 * through the superclass constructor. ButterKnife then fills the @BindView fields from that row
 * via OrderPayRecordViewHolder_ViewBinding.
 */
package com.tordaro.shipmerchant.common.adapter.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordaro.shipmerchant.R;

import util.UiUtils;

public class OrderPayRecordViewHolder extends UiUtils {

    @BindView(R.id.tv_pcType)
    public TextView tvPcType;
    @BindView(R.id.tv_expenseFlow)
    public TextView tvExpenseFlow;
    @BindView(R.id.tv_transNo)
    public TextView tvTransNo;
    @BindView(R.id.tv_bizBankName)
    public TextView tvBizBankName;
    @BindView(R.id.tv_transState)
    public TextView tvTransState;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * This field is a LinearLayout rather than a text view, and binding fails if the view with
     * this id is another type.
     */
    @BindView(R.id.ll_show_bill)
    public LinearLayout llShowBill;

    public OrderPayRecordViewHolder(View itemView, AdapterView.OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
        // Binding runs after super, so these fields are still null inside the superclass
        // constructor.
        ButterKnife.bind(this, itemView);
    }
}
