/*
 * A RecyclerView adapter that shows one row per BankBean: the bank name, the available and frozen
 * balances, and a marker for the default bank. Data arrives through setData, which replaces the
 * list and redraws every row; getItemCount treats a null list as empty. During binding, the
 * recharge and withdraw areas of each row are tagged with the row's position. The click handlers,
 * created once per ViewHolder, read that tag and pass it to OnItemActionListener. A listener must
 * be set before any tap, because the handlers call it directly.
 */
package com.tordaro.shipmerchant.module.my.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.my.entity.BankBean;

import java.util.List;

public class MoneyDetailsAdapter extends RecyclerView.Adapter<MoneyDetailsAdapter.ViewHolder> {
    public Context context;

    public List<BankBean> items;
    public MoneyDetailsAdapter.OnItemActionListener listener;

    public MoneyDetailsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The inner click handlers use this static accessor to reach the listener; it reads the field
     * at click time, so a listener set after the rows are built still receives the clicks.
     */
    public static MoneyDetailsAdapter.OnItemActionListener getListener(MoneyDetailsAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public MoneyDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, and passing the
        // parent still lets the layout parameters of the row apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_money_details, viewGroup,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoneyDetailsAdapter.ViewHolder holder, int position) {
        // The position is stored as a boxed Integer tag that the click handlers unbox, so a
        // recycled holder reports its new row once it is bound again.
        holder.llRecharge.setTag(position);
        holder.llWithdraw.setTag(position);

        holder.tvBankName.setText(items.get(position).getBankName());
        // Concatenating with an empty string turns the returned balance into text, and a null
        // reference would print as "null".
        String availableBalance = "" + items.get(position).getAvailableBalance();
        holder.tvAvailableBalance.setText(availableBalance);
        String frozenBalance = "" + items.get(position).getFrozendBalance();
        holder.tvFreezeBalance.setText(frozenBalance);
        // Both branches set the visibility because holders are reused; without GONE, a row could
        // keep the marker from an earlier default bank.
        if (items.get(position).isDefaultBank()) {
            holder.ivDefault.setVisibility(View.VISIBLE);
        } else {
            holder.ivDefault.setVisibility(View.GONE);
        }

    }

    public void setOnItemActionListener(MoneyDetailsAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * The adapter keeps the caller's list itself, so later changes to that list appear only after
     * another notify call.
     */
    public void setData(List<BankBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRecharge, llWithdraw;
        public TextView tvBankName, tvAvailableBalance, tvFreezeBalance;
        public ImageView ivDefault;

        public ViewHolder(View itemView) {
            super(itemView);
            tvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name_details);
            tvAvailableBalance = (TextView) itemView.findViewById(R.id.tv_available_balance);
            tvFreezeBalance = (TextView) itemView.findViewById(R.id.tv_freeze_balance);
            ivDefault = (ImageView) itemView.findViewById(R.id.iv_default);
            llRecharge = (LinearLayout) itemView.findViewById(R.id.ll_recharge_money);
            // The listeners are attached once per holder, not in onBindViewHolder, so they rely on
            // the tag to know which row they belong to.
            llRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p = (int) view.getTag();
                    MoneyDetailsAdapter.getListener(MoneyDetailsAdapter.this).onRechargeClick(view, p);
                }
            });
            llWithdraw = (LinearLayout) itemView.findViewById(R.id.ll_withdraw_money);
            llWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p = (int) view.getTag();
                    MoneyDetailsAdapter.getListener(MoneyDetailsAdapter.this).onWithdrawClick(view, p);
                }
            });
        }
    }

    public interface OnItemActionListener {
        void onRechargeClick(View view, int position);

        void onWithdrawClick(View view, int position);
    }
}
