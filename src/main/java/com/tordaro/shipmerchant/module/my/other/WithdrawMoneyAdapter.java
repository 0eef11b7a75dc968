/*
 * Shows a list of banks in a RecyclerView, one item_withdraw_money_bank_list row each, with the
 * bank name followed by ": " and its available balance. The list arrives through setBankList,
 * which redraws every row. Until then the adapter reports no items, so onBindViewHolder is never
 * reached with a null list. Each ViewHolder looks up its two TextViews once, when its row is
 * inflated.
 */
package com.tordaro.shipmerchant.module.my.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.my.entity.BankBean;

import java.util.List;

public class WithdrawMoneyAdapter extends RecyclerView.Adapter<WithdrawMoneyAdapter.ViewHolder> {


    private TextView availableBalanceView;
    private TextView bankNameView;
    private Context context;
    private List<BankBean> bankList;

    public WithdrawMoneyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing false keeps the row out of the parent for now, since RecyclerView attaches it
        // itself; viewGroup still supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_money_bank_list, viewGroup, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Concatenating "" makes a String for setText, so a null balance appears as the text
        // "null".
        viewHolder.availableBalanceView.setText(bankList.get(i).getAvailableBalance()+"");
        viewHolder.bankNameView.setText(bankList.get(i).getBankName()+": ");

    }



    /**
     * The list is held by reference, not copied, so later changes to it show only after another
     * notify call.
     */
    public void setBankList(List<BankBean> bankList){
        this.bankList=bankList;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows; otherwise the result is simply the list size.
        return bankList == null ? 0 : (bankList.size() == 0 ? 0 : bankList.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView availableBalanceView;
        TextView bankNameView;


        public ViewHolder(View itemView) {
            super(itemView);
            availableBalanceView=itemView.findViewById(R.id.tv_available_balance);
            bankNameView=itemView.findViewById(R.id.tv_bank_name);
        }
    }
}
