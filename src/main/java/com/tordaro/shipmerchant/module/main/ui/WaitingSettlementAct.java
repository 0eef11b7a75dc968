/*
 * Shows the waybills awaiting settlement and lets the user pick which ones to pay, keeping a
 * running pay amount for each business bank. loadData fetches the orders and, on the first page,
 * the user's bank balances. Once both have arrived, loadBankList rebuilds the bank rows and the
 * selected orders' amounts are deducted again. Selecting or deselecting orders, one at a time
 * through toggleOrder or all at once through selectAll, adds or subtracts each amount on its bank
 * and refreshes the three bank rows, the totals and the select-all box. Orders whose isPay is "-1"
 * are sent for checking in batches, and confirm runs a chain of checks before handing the
 * selection to WithdrawCodeAct.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.StringUtils;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.PayCheckErrorOrder;
import com.tordaro.shipmerchant.module.main.entity.PayCheckOrder;
import com.tordaro.shipmerchant.module.main.entity.SettleOrder;
import com.tordaro.shipmerchant.module.main.entity.SettleOrderData;
import com.tordaro.shipmerchant.module.my.entity.BankBean;
import com.tordaro.shipmerchant.module.my.entity.SettlementBankBean;
import com.tordaro.shipmerchant.module.my.ui.WithdrawCodeAct;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待结算运单页
 */
public class WaitingSettlementAct extends BaseListActivity<SettleOrder> {

    /**
     * Matches the three bank rows bound below; refreshBankSummary fills at most this many rows and
     * hides the rest.
     */
    public final int maxBankCount = 3;
    public final int maxAddressLines = 6;

    /**
     * 最大的orderId
     */
    public String orderMaxId = "";
    /**
     * Stays null until the balance request succeeds; loadOrders only builds the bank rows once
     * this is set.
     */
    public SettlementBankBean settlementBank;

    @BindView(R.id.ll1_bank)
    LinearLayout ll1Bank;
    @BindView(R.id.ll2_bank)
    LinearLayout ll2Bank;
    @BindView(R.id.ll3_bank)
    LinearLayout ll3Bank;
    @BindView(R.id.tv1_bank_name)
    TextView tv1BankName;
    @BindView(R.id.tv2_bank_name)
    TextView tv2BankName;
    @BindView(R.id.tv3_bank_name)
    TextView tv3BankName;
    @BindView(R.id.tv1_available_balance)
    TextView tv1AvailableBalance;
    @BindView(R.id.tv2_available_balance)
    TextView tv2AvailableBalance;
    @BindView(R.id.tv3_available_balance)
    TextView tv3AvailableBalance;
    @BindView(R.id.tv1_pay_money)
    TextView tv1PayMoney;
    @BindView(R.id.tv2_pay_money)
    TextView tv2PayMoney;
    @BindView(R.id.tv3_pay_money)
    TextView tv3PayMoney;
    @BindView(R.id.tv1_balance_money)
    TextView tv1BalanceMoney;
    @BindView(R.id.tv2_balance_money)
    TextView tv2BalanceMoney;
    @BindView(R.id.tv3_balance_money)
    TextView tv3BalanceMoney;
    @BindView(R.id.tv_sum_record)
    TextView tvSumRecord;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;

    @BindView(R.id.cb_hydt)
    CheckBox cbHydt;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.toolbar_loading)
    public ImageView toolBarLoading;

    /**
     * These five lists are index-aligned: entry i of each belongs to bank row i, in the order
     * initToolbar adds them.
     */
    public List<LinearLayout> bankLayouts = new ArrayList<>();
    public List<TextView> bankNameViews = new ArrayList<>();
    public List<TextView> bankAvailableViews = new ArrayList<>();
    public List<TextView> bankPayViews = new ArrayList<>();
    public List<TextView> bankBalanceViews = new ArrayList<>();
    /**
     * 界面上显示的银行列表
     */
    public List<BankBean> bankList = new ArrayList<>();

    /**
     * Ids of banks whose balance fetch reported failure. It is rebuilt each time the bank list loads.
     */
    public Set<String> bankIdSet = new HashSet<>();
    public ArrayList<SettleOrder> selectedOrders = new ArrayList<>();  // 已选中的订单列表
    /**
     * Despite the name, refreshSelectAllState fills this with the ids of orders whose isPay is
     * "0", which isOrderSelectable rejects. It is only cleared when page 1 reloads.
     */
    public Set<String> selectedOrderIds = new HashSet<String>() {  // 这些订单不可以选中

    };
    public List<SettleOrder> orderList = new ArrayList<>();  // 待结算运单列表

    /**
     * Counts the orders whose isPay is "0", not the checked ones; refreshSelectAllState disables
     * the select-all box when every order is in this state.
     */
    public int checkedCount;

    @Override
    public Type getDataType() {
        return null;
    }

    /**
     * Disables pull-to-refresh and gathers the bound bank-row views into the index-aligned lists,
     * so later code can address row i by index.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        refreshLayout.setEnableRefresh(false);
        this.bankLayouts.add(this.ll1Bank);
        this.bankLayouts.add(this.ll2Bank);
        this.bankLayouts.add(this.ll3Bank);
        this.bankNameViews.add(this.tv1BankName);
        this.bankNameViews.add(this.tv2BankName);
        this.bankNameViews.add(this.tv3BankName);
        this.bankAvailableViews.add(this.tv1AvailableBalance);
        this.bankAvailableViews.add(this.tv2AvailableBalance);
        this.bankAvailableViews.add(this.tv3AvailableBalance);
        this.bankPayViews.add(this.tv1PayMoney);
        this.bankPayViews.add(this.tv2PayMoney);
        this.bankPayViews.add(this.tv3PayMoney);
        this.bankBalanceViews.add(this.tv1BalanceMoney);
        this.bankBalanceViews.add(this.tv2BalanceMoney);
        this.bankBalanceViews.add(this.tv3BalanceMoney);
    }

    /**
     * Page 1 means a full reload. It drops the selection state and starts the balance request
     * alongside the order request; the two responses may arrive in either order.
     */
    @Override
    public void loadData() {
        // 重新加载数据,先重置已选运单列表
        if (pageIndex == 1) {
            this.selectedOrderIds.clear();
            this.selectedOrders.clear();
            this.orderList.clear();
            loadBankInfo();
        }
        loadOrders();
    }

    private void loadOrders() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Uses one large page of up to 1000 orders, so the list is normally complete after a
        // single request.
        this.pageSize = 1000;
        params.put("pageSize", String.valueOf(this.pageSize));
        params.put("pageNo", String.valueOf(this.pageIndex));
        params.put("flag", "7");
        // From page 2 onward, the id taken from the first order of the previous page is sent
        // along, so the server can page relative to it.
        if (this.pageIndex > 1 && !TextUtils.isEmpty(this.orderMaxId)) {
            params.put("orderMaxId", this.orderMaxId);
        }

        OkHttpUtils.post()
                .url(ApiUrls.orderListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<SettleOrderData>>(this, this.context) {
                    @Override
                    public void onResponse(CommonResponse<SettleOrderData> response, int id) {
                        response.toString();
                        if (response.isSecretOk()) {
                            return;
                        }
                        try {
                            SettleOrderData data = response.getData();
                            if (data != null) {
                                if (data.getOrderList().size() > 0) {
                                    orderMaxId = data.getOrderList().get(0).getOrderId();
                                }
                                // Orders are appended to orderList, which on page 1 was cleared in
                                // loadData, so orderList holds every page loaded so far.
                                orderList.addAll(data.getOrderList());
                                onDataLoaded(data.getOrderList());
                                refreshSelectAllState();
                                refreshCheckingState();
                                // If the balances arrived first, the bank rows are rebuilt here.
                                // loadBankList resets each pay amount to 0.00, so the selected
                                // orders must be deducted again after it or their amounts would be
                                // lost.
                                if (settlementBank != null) {
                                    loadBankList();
                                    for (Order order : selectedOrders) {
                                        deductBankBalance(order.getBizBankId(), order.getToPayAmount());
                                    }
                                    refreshBankSummary();
                                }
                            }
                        } catch (Exception e) {
                            onDataLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDataLoaded(null);
                    }
                });
    }

    /**
     * A linear interpolator keeps the spinner turning at a constant speed instead of easing in and
     * out.
     */
    private void startLoadingAnimation() {
        final Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_loading);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        this.toolBarLoading.startAnimation(rotateAnim);
    }

    private void stopLoadingAnimation() {
        this.toolBarLoading.clearAnimation();
    }

    @Override
    public ItemAdapter<SettleOrder> createAdapter() {
        return new ItemAdapter<SettleOrder>(R.layout.item_choose_settle) {

            @Override
            public void convert(final ViewHolder holder, @SuppressLint("RecyclerView") final SettleOrder item, final int position) {
                CheckBox ivChooseState = holder.getView(R.id.iv_choose_state);
                // The checkbox is disabled for an order in the blocked set unless it is already
                // selected, so a selected order that became blocked can still be unchecked.
                if (selectedOrderIds.contains(item.orderId) && !isOrderSelected(item.getOrderId())) {
                    ivChooseState.setEnabled(false);
                } else {
                    ivChooseState.setEnabled(true);
                }

                // The checkbox shows the order's own flag; toggleOrder decides whether a click
                // actually changes it.
                ivChooseState.setChecked(item.getIsCheckd());
                ivChooseState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleOrder(item);
                    }
                });

                holder.setText(R.id.tv_order_num, item.getOrderNo());
                holder.setText(R.id.tv_start_city, StringUtils.limitLength(item.getStartCity(), 3));
                holder.setText(R.id.tv_start_address, StringUtils.limitLength(item.getLoadAddress(), 6));
                holder.setText(R.id.tv_end_city, StringUtils.limitLength(item.getEndCity(), 3));
                holder.setText(R.id.tv_end_address, StringUtils.limitLength(item.getUnloadAddress(), 6));
                holder.setText(R.id.tv_start_date, item.getLoadTime());
                holder.setText(R.id.tv_end_date, item.getUnloadTime());

                LinearLayoutCompat llJzx = holder.getView(R.id.ll_jzx);
                TextView tvGoodsType = holder.getView(R.id.tv_goods_type);
                // For the "集装箱" source type, the extra row is shown and the detail text is
                // displayed; any other type shows the type itself. A null source type would throw
                // here.
                if (item.getSourceType().equals("集装箱")) {
                    llJzx.setVisibility(View.VISIBLE);
                    tvGoodsType.setText(item.getSourceDetail());
                } else {
                    llJzx.setVisibility(View.GONE);
                    tvGoodsType.setText(item.getSourceType());
                }

                ((TextView) holder.getView(R.id.tv_ship_name)).setText(item.getShipName());
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);
                Glide.with(context).load(item.getDriverHeadUrl()).apply(options)
                        .into((CircleImageView) holder.getView(R.id.iv_payee));
                ((TextView) holder.getView(R.id.tv_payee_name)).setText(item.getDriverName());
                ((TextView) holder.getView(R.id.tv_bank_name)).setText(item.getBizBankName());
                ((TextView) holder.getView(R.id.tv_money)).setText(item.getToPayAmount() + "元");
                ImageView ivSocial = holder.getView(R.id.iv_sosial);
                // Only the exact value "1" shows the active insurance icon; any other value shows
                // the disabled one.
                if (item.getIsBuyInsurance().equals("1")) {
                    ivSocial.setImageResource(R.mipmap.icon_social);
                } else {
                    ivSocial.setImageResource(R.mipmap.icon_social_disable);
                }
                LinearLayoutCompat llWarning = holder.getView(R.id.ll_warning);
                if (TextUtils.isEmpty(item.getWaybillPayErrorMessage())) {
                    llWarning.setVisibility(View.GONE);
                } else {
                    llWarning.setVisibility(View.VISIBLE);
                }
                ((TextView) holder.getView(R.id.tv_warning)).setText(item.getWaybillPayErrorMessage());

                holder.getView(R.id.ll_detail_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the item at the position captured when the row was bound, rather
                        // than the item parameter.
                        @SuppressLint("RecyclerView") SettleOrder order = adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", order.getOrderId());
                        ActivityNavigator.startActivity(context, OrderDetailAct.class, bundle);
                    }
                });
                holder.getView(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 选择或不选择订单
                        toggleOrder(item);
                    }
                });

                holder.getView(R.id.ll_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 选择或不选择订单
                        toggleOrder(item);
                    }
                });

                // 复制运单号
                holder.getView(R.id.tv_order_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        showToast("已复制运单号");
                    }
                });
                holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("运单号", item.getOrderNo()));
                        showToast("已复制运单号");
                    }
                });
                // Tapping the warning switches it between two lines and unlimited lines.
                holder.getView(R.id.tv_warning).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView tv = (TextView) view;
                        if (tv.getMaxLines() == 2) {
                            tv.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            tv.setMaxLines(2);
                        }
                    }
                });
            }
        };
    }

    /**
     * 管理已选择的运单列表、运单数目
     */
    public final void toggleOrder(SettleOrder item) {
        // Selecting only happens when isOrderSelectable allows it; otherwise the click is ignored.
        // Deselecting always happens.
        boolean checked = !item.getIsCheckd();
        if (checked) {
            if (this.isOrderSelectable(item)) {
                item.setIsCheckd(checked);
                this.selectOrder(item);
                this.refreshBankSummary();
            }
        } else {
            item.setIsCheckd(checked);
            this.removeOrder(item);
            this.refreshBankSummary();
        }
    }

    /**
     * Reverses selectOrder: the order's amount is subtracted from its bank's pay money before the
     * rows and the select-all box are redrawn.
     */
    public final void removeOrder(SettleOrder item) {
        selectedOrders.remove(item);
        this.restoreBankBalance(item.getBizBankId(), item.getToPayAmount());
        this.refreshBankSummary();
        // 判断是否全部选中,刷新界面
        this.refreshSelectAllState();
        this.refreshList();
    }

    /**
     * 加载银行信息
     */
    private void loadBankInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("includeCreditWallet", String.valueOf(false));
        OkHttpUtils.post()
                .url(ApiUrls.userAllBalanceUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<SettlementBankBean>>(this, this.context) {
                    @Override
                    public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                        response.toString();
                        if (response.isSuccess()) {
                            settlementBank = response.getData();
                            // Builds the bank rows only if orders have already arrived; otherwise
                            // loadOrders does it when they come in. Either way, the rebuild needs
                            // both orderList and settlementBank.
                            if (orderList.size() > 0) {
                                // 根据orderList加载银行信息
                                loadBankList();
                                for (Order order : selectedOrders) {
                                    deductBankBalance(order.getBizBankId(), order.getToPayAmount());
                                }
                                refreshBankSummary();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 根据运单列表加载银行列表
     */
    public final void loadBankList() {
        this.bankList.clear();
        this.bankIdSet.clear();

        // Collects the bank ids referenced by any loaded order, so only banks that some order pays
        // through get a row.
        Set<String> set = new HashSet<>();
        for (SettleOrder order : orderList) {
            set.add(order.getBizBankId());
        }

        for (BankBean bank : this.settlementBank.getUserBalances()) {
            // Failed balance fetches are recorded for every bank, even one with no order, so
            // selectOrder can warn when an order uses it.
            if (!bank.isSuccess()) {
                this.bankIdSet.add(bank.getBankId());
            }

            // The kept banks follow the order of the server's balance list, and each starts with a
            // pay amount of 0.00.
            if (set.contains(bank.getBankId())) {
                bank.setPayMoney("0.00");
                this.bankList.add(bank);
            }
        }
    }

    /**
     * The click has already toggled the checkbox, so its new state is passed on as is. The row
     * handler below inverts the state itself, because the row does not toggle the box.
     */
    @OnClick(R.id.cb_hydt)
    public void checkAll() {
        if (this.cbHydt.isEnabled()) {
            this.selectAll(this.cbHydt.isChecked());
        }
    }

    @OnClick(R.id.ll_all)
    public void all() {
        if (this.cbHydt.isEnabled()) {
            this.selectAll(!this.cbHydt.isChecked());
        }
    }

    // 选择或不选择全部
    public final void selectAll(boolean checked) {
        // Selecting all skips blocked orders and orders already checked, so no amount is deducted
        // twice. Deselecting goes through removeOrder so each amount is restored to its bank.
        if (checked) {
            for (SettleOrder order : this.orderList) {
                if (this.isOrderSelectable(order) && !order.getIsCheckd()) {
                    order.setIsCheckd(!order.getIsCheckd());
                    this.selectOrder(order);
                }
            }
        } else {
            for (SettleOrder order : this.orderList) {
                if (order.getIsCheckd()) {
                    order.setIsCheckd(!order.getIsCheckd());
                    this.removeOrder(order);
                }
            }
        }
        this.refreshBankSummary();
        this.refreshList();
        this.refreshSelectAllState();
    }

    // 更新选中项目的信息
    public final void refreshBankSummary() {
        // Only the first maxBankCount banks are drawn and added to the total. An order whose bank
        // has no row adds nothing, because deductBankBalance ignores unknown banks.
        BigDecimal total = new BigDecimal(0.0);
        for (int i = 0; (i < this.bankList.size()) && (i < this.maxBankCount); i++) {
            BankBean bank = this.bankList.get(i);
            this.bankLayouts.get(i).setVisibility(View.VISIBLE);
            this.bankNameViews.get(i).setText(bank.getShortBankName());
            this.bankAvailableViews.get(i).setText(bank.getAvailableBalance());
            TextView payTv = this.bankPayViews.get(i);
            // Grey means nothing is being paid from this bank; red marks a non-zero pay amount.
            payTv.setTextColor(AmountFormatter.compare(bank.getPayMoney(), 0) == 0 ? Color.parseColor("#FF2B2B2B") : Color.RED);
            payTv.setText(bank.getPayMoney());
            TextView balanceTv = this.bankBalanceViews.get(i);
            // Example: available 500.00 and pay 650.00 give -150.00, which is shown in red as
            // "-150.00元".
            BigDecimal balance = AmountFormatter.subtract(bank.getAvailableBalance(), bank.getPayMoney());
            balanceTv.setTextColor(AmountFormatter.compare(balance, 0) == -1 ? Color.RED : Color.parseColor("#FF2B2B2B"));
            balanceTv.setText(AmountFormatter.formatTwoDecimals(balance) + "元");

            total = AmountFormatter.add(total, bank.getPayMoney());
        }
        // Hides the unused rows, for example rows 2 and 3 when only one bank is listed.
        for (int i = this.bankList.size(); i < this.maxBankCount; i++) {
            this.bankLayouts.get(i).setVisibility(View.GONE);
        }

        this.tvSumRecord.setText(String.valueOf(this.selectedOrders.size()));
        this.tvTotalPayment.setText(total.toString());
    }

    /**
     * Counts the blocked orders and adds their ids to selectedOrderIds, then works out the
     * select-all box from blocked plus selected orders.
     */
    public final void refreshSelectAllState() {
        this.checkedCount = 0;
        for (Order order : this.orderList) {
            if (order.getIsPay().equals("0")) {
                ++this.checkedCount;
                this.selectedOrderIds.add(order.getOrderId());
            }
        }

        HashSet<String> selectedIds = new HashSet<>(this.selectedOrderIds);
        selectedIds.addAll(this.buildSelectedIdSet());

        // Example: with 5 orders, 2 blocked and the other 3 selected, the union of ids has 5
        // entries, so the box is checked. It stays enabled because 2 is less than 5.
        this.cbHydt.setChecked(selectedIds.size() == this.orderList.size());
        this.cbHydt.setEnabled(this.checkedCount < this.orderList.size());
    }

    public final void selectOrder(SettleOrder item) {
        this.selectedOrders.add(item);
        this.deductBankBalance(item.getBizBankId(), item.getToPayAmount());
        this.refreshBankSummary();
        this.refreshSelectAllState();
        this.refreshList();
        // The order stays selected even if its bank's balance fetch failed; the user is only
        // warned with a toast.
        if (this.bankIdSet.contains(item.getBizBankId())) {
            this.showBankError(item.getBizBankId());
        }
    }

    public final HashSet<String> buildSelectedIdSet() {
        HashSet<String> set = new HashSet<>();
        for (SettleOrder o : this.selectedOrders) {
            set.add(o.getOrderId());
        }
        return set;
    }

    /**
     * isPay "0" marks an order that cannot be settled, and the same rule feeds selectedOrderIds.
     */
    public final boolean isOrderSelectable(SettleOrder order) {
        return !order.getIsPay().equals("0");
    }

    /**
     * Subtracts the order's amount from the bank's running pay money. An order whose bank has no
     * row is ignored, which mirrors deductBankBalance.
     */
    public final void restoreBankBalance(String bankId, String toPayAmount) {
        int index = this.findBankIndex(bankId);
        if (index < 0) {
            return;
        }
        BankBean bank = this.bankList.get(index);
        bank.setPayMoney(AmountFormatter.subtract(bank.getPayMoney(), toPayAmount).toString());
    }

    /**
     * Adds the order's amount to the bank's pay money. For example, 100.00 plus 50.50 gives
     * 150.50.
     */
    public final void deductBankBalance(String bankId, String toPayAmount) {
        int index = this.findBankIndex(bankId);
        if (index < 0) {
            return;
        }
        BankBean bank = this.bankList.get(index);
        bank.setPayMoney(AmountFormatter.add(bank.getPayMoney(), toPayAmount).toString());
    }

    /**
     * The checks run in this order, and the first one that fails stops the flow: something is
     * selected, no order is still being checked, no selected order is blocked, no failed bank has
     * a pending payment, and every bank has enough balance.
     */
    @OnClick(R.id.btn_confirm)
    public void confirm() {
        if (this.selectedOrders.size() == 0) {
            this.showToast("请先选择结算的运单");
            return;
        }

        String checkingId = this.getCheckingOrderIds();
        if (!TextUtils.isEmpty(checkingId)) {
            this.showToast("检验运单状态中,请稍后再试");
            return;
        }

        if (!this.checkAllowedOrders()) {
            return;
        }

        if (!this.checkBankBalances()) {
            return;
        }
        int index = this.findInsufficientBankIndex();
        if (index != -1) {
            this.showToast("业务银行" + this.bankList.get(index).getBankName() + "可用余额不足，请充值后，再进行结算操作");
            return;
        }

        ArrayList<String> orderIds = new ArrayList<>();  // 已选中的订单ID
        for (SettleOrder order : this.selectedOrders) {
            orderIds.add(order.getOrderId());
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("sourceList", orderIds);
        // The ids and the full selected orders are both passed, and passwordType "2" goes to the
        // code screen.
        bundle.putSerializable("orderList", this.selectedOrders);
        bundle.putString("passwordType", "2");
        ActivityNavigator.startActivity(context, WithdrawCodeAct.class, bundle);
    }

    /**
     * Only the first blocked selected order is reported, in a dialog with its number and error
     * message.
     */
    public final boolean checkAllowedOrders() {
        for (SettleOrder order : this.selectedOrders) {
            if (this.selectedOrderIds.contains(order.getOrderId())) {
                String msg = "运单号：" + order.getOrderNo() + ", " + order.getWaybillPayErrorMessage();
                CustomDialog.Builder builder = new CustomDialog.Builder(this.getContext());
                builder.setTitle("温馨提示");
                builder.setMessage(msg);
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return false;
            }
        }
        return true;
    }

    /**
     * Scans the whole list without stopping early, so if an id appears twice, the last match wins.
     * Returns -1 when there is no match.
     */
    public final int findBankIndex(String bankId) {
        int index = -1;

        for (int i = 0; i < this.bankList.size(); ++i) {
            if (bankId.equals(this.bankList.get(i).getBankId())) {
                index = i;
            }
        }
        return index;
    }

    public final void showBankError(String bankId) {
        for (BankBean bank : this.bankList) {
            if (bank.getBankId().equals(bankId)) {
                this.showToast("获取业务银行" + bank.getBankName() + "余额信息错误，请刷新页面");
                break;
            }
        }
    }

    /**
     * A bank whose balance fetch failed only blocks confirmation if some selected order pays
     * through it, that is, if its pay money is above 0.00.
     */
    public final boolean checkBankBalances() {
        for (BankBean bank : this.bankList) {
            if ((!bank.isSuccess()) && AmountFormatter.compare(bank.getPayMoney(), "0.00") == 1) {
                this.showBankError(bank.getBankId());
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first bank that pays more than zero and whose available balance is below its pay
     * money, for example available 300.00 against pay 450.00. Returns -1 when no bank falls short.
     */
    public final int findInsufficientBankIndex() {
        int index = -1;

        for (int i = 0; i < this.bankList.size(); ++i) {
            BankBean bank = this.bankList.get(i);
            if (AmountFormatter.compare(bank.getPayMoney(), "0.00") == 1 && AmountFormatter.compare(bank.getAvailableBalance(), bank.getPayMoney()) == -1) {
                return i;
            }
        }

        return index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_waiting_settle_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "待结算运单";
    }

    /**
     * Runs on the main thread because it touches the selection state and the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReloadDataEvent e) {
        this.selectedOrders.clear();
        this.refresh2();
    }

    /**
     * Passes the full orderList back to the base list handling, marked as a refresh, so each row
     * is rebound with its current flags.
     */
    public final void refreshList() {
        this.isRefreshing = true;
        this.onDataLoaded(this.orderList);
        this.adapter.notifyDataSetChanged();

    }

    /**
     * While any order is still being checked, the title shows the checking text and the spinner
     * turns.
     */
    public final void refreshCheckingState() {
        // 检验中状态的运单
        String checkingId = this.getCheckingOrderIds();
        if (!TextUtils.isEmpty(checkingId)) {
            this.titleView.setText("待结算运单校验中...");
            this.toolBarLoading.setVisibility(View.VISIBLE);
            // 启动加载动画
            this.startLoadingAnimation();
            // Each check response calls this method again, so checks repeat until no order has
            // isPay "-1".
            this.checkPayOrders(checkingId);
        } else {
            this.stopLoadingAnimation();
            this.toolBarLoading.setVisibility(View.GONE);
            this.titleView.setText("待结算运单");
        }
    }

    /**
     * 获取检验中状态的运单ID
     */
    public final String getCheckingOrderIds() {
        // Builds a comma-separated list of at most 30 ids of orders with isPay "-1". For example,
        // ids A and B give "A,B" once the trailing comma is trimmed; no such orders give "".
        String orderIds = "";
        int count = 0;
        for (Order order : this.orderList) {
            if (order.getIsPay().equals("-1")) {  // 检验中
                orderIds += order.getOrderId() + ",";
                ++count;
                if (count == 30) {
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(orderIds)) {
            orderIds = orderIds.substring(0, orderIds.length() - 1);
        }

        return orderIds;
    }

    public final boolean isOrderSelected(String orderId) {
        boolean selected = false;
        for (SettleOrder order : this.selectedOrders) {
            if (order.getOrderId().equals(orderId)) {
                selected = true;
            }
        }
        return selected;
    }

    /**
     * type "1" is sent along with the ids. Each returned error entry updates the matching order's
     * isPay and error message, which can move it out of checking or into the blocked set.
     */
    public final void checkPayOrders(String orderIds) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderIds", orderIds);
        params.put("type", "1");
        OkHttpUtils.post()
                .url(ApiUrls.waybillPayCheckUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<PayCheckOrder>>(this) {
                    @Override
                    public void onResponse(CommonResponse<PayCheckOrder> response, int id) {
                        response.toString();
                        if (response.isSecretOk()) {
                            return;
                        }

                        // Status "0" shows only the server message, and no order is updated.
                        if (response.getStatus().equals("0")) {
                            showToast(response.getMessage());
                        } else {
                            PayCheckOrder payCheckOrder = response.getData();
                            if (payCheckOrder.getWaybillPayErrorMessageVOs() != null && payCheckOrder.getWaybillPayErrorMessageVOs().size() > 0) {
                                for (PayCheckErrorOrder errOrder : payCheckOrder.getWaybillPayErrorMessageVOs()) {
                                    for (Order order : orderList) {
                                        if (errOrder.getWaybillId().equals(order.getOrderId())) {
                                            order.setIsPay(errOrder.getIsPay());
                                            order.setWaybillPayErrorMessage(errOrder.getErrorMsg());   // 错误原因
                                            break;
                                        }
                                    }
                                }

                                refreshSelectAllState();
                                refreshList();
                            }

                            // Runs even when no error entries came back, so orders still marked
                            // "-1" are sent for checking again at once.
                            refreshCheckingState();
                        }
                    }

                    // Nothing is done on failure, so no further check is started from this
                    // request.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
}
