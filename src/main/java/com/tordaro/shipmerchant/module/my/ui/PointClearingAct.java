/*
 * Lets the user pick orders to settle with points and shows, per business bank, how much the
 * selection would draw. loadData fires two independent requests: one fills the order list, the
 * other fetches bank balances and resets each bank's pay amount. Ticking orders, singly or all at
 * once, keeps selectedOrders and each bank's pay amount in step by adding or subtracting the
 * order's toPayAmount for its bizBankId. refreshSummary then redraws the bank rows and totals.
 * confirm checks the selection and balances before opening WithdrawCodeAct with the chosen order
 * ids.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.tordaro.shipmerchant.module.my.entity.BankBean;
import com.tordaro.shipmerchant.module.my.entity.SettlementBankBean;
import com.tordaro.shipmerchant.module.order.ui.OrderDetailAct;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import adapter.ItemAdapter;
import adapter.ViewHolder;
import request.RequestHelper;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PointClearingAct extends BaseListActivity<Order> {

    @BindView(R.id.tv_sum_record)
    TextView tvSumRecord;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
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
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.cb_hydt)
    CheckBox cbHydt;


    // 结算的银行
    private SettlementBankBean settlementBank;
    // 银行Id列表
    private List<String> bankIds = new ArrayList<>();
    // 已选中订单列表
    private List<Order> selectedOrders = new ArrayList<>();
    // 当前订单列表
    private List<Order> orders = new ArrayList<>();
    /**
     * Row views for bank slots 0 to 2, filled in initToolbar in that order; slot i shows
     * settlementBank.getUserBalances().get(i).
     */
    public List<LinearLayout> bankLayouts = new ArrayList<>();
    public List<TextView> bankNameViews = new ArrayList<>();
    public List<TextView> availableBalanceViews = new ArrayList<>();
    public List<TextView> payMoneyViews = new ArrayList<>();
    public List<TextView> balanceMoneyViews = new ArrayList<>();

    @Override
    public CharSequence getTitleText() {
        return "积分";
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_point_clearing_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initToolbar() {
        super.initToolbar();

        // Paging and pull-to-refresh are off: loadOrders asks for up to 1000 orders in one page,
        // and reloads come through ReloadDataEvent.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // refreshSummary indexes these lists with 0 to 2, so they must be filled before the first
        // summary refresh, or get(i) fails on an empty list.
        bankLayouts.add(ll1Bank);
        bankLayouts.add(ll2Bank);
        bankLayouts.add(ll3Bank);

        bankNameViews.add(tv1BankName);
        bankNameViews.add(tv2BankName);
        bankNameViews.add(tv3BankName);
        availableBalanceViews.add(tv1AvailableBalance);
        availableBalanceViews.add(tv2AvailableBalance);
        availableBalanceViews.add(tv3AvailableBalance);
        payMoneyViews.add(tv1PayMoney);
        payMoneyViews.add(tv2PayMoney);
        payMoneyViews.add(tv3PayMoney);
        balanceMoneyViews.add(tv1BalanceMoney);
        balanceMoneyViews.add(tv2BalanceMoney);
        balanceMoneyViews.add(tv3BalanceMoney);
    }

    @Override
    public ItemAdapter<Order> createAdapter() {
        return new ItemAdapter<Order>(R.layout.item_point_clearing) {

            @Override
            public void convert(ViewHolder holder, @SuppressLint("RecyclerView") Order order, int position) {
                holder.setText(R.id.tv_order_num, order.getOrderNo());
                holder.setText(R.id.tv_time, order.getSignTime());
                holder.setText(R.id.tv_jf, order.getToPayAmount() + "积分");
                holder.setText(R.id.tv_ship_name, order.getShipName());
                holder.setText(R.id.tv_loadAddress, order.getLoadAddress());
                holder.setText(R.id.tv_unloadAddress, order.getUnloadAddress());
                holder.setText(R.id.tv_bank, order.getBizBankName());

                CheckBox cbChoose = holder.getView(R.id.cb_choose);
                LinearLayout llOrderClick = holder.getView(R.id.ll_order);
                TextView tvDetail = holder.getView(R.id.btn_look_detail);

                // The checkbox mirrors the order's own flag, so recycled rows show the right state
                // after each notifyDataSetChanged.
                cbChoose.setChecked(order.getIsCheckd());
                cbChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling updates the selection, bank sums and summary; the redraw then
                        // brings every row's checkbox in line with its order's flag.
                        toggleOrderSelection(order);
                        notifyDataSetChanged();

                        notifyDataSetChanged();

                    }
                });

                // Tapping anywhere on the order body does the same as tapping its checkbox.
                llOrderClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleOrderSelection(order);
                        notifyDataSetChanged();

                        notifyDataSetChanged();

                    }
                });

                tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks the order up again by the bound position and opens its detail page
                        // with its orderId.
                        final Order order = PointClearingAct.this.adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", order.getOrderId());
                        ActivityNavigator.start(PointClearingAct.this, OrderDetailAct.class, bundle);
                    }
                });
            }
        };
    }

    @Override
    public void loadData() {
        // The two requests may finish in either order. An order selected before bank data arrives
        // changes no bank sum, and loadSettlementBanks then re-adds every selected order, so the
        // sums come out the same either way.
        loadOrders();
        loadSettlementBanks();
    }


    // 全选事件
    @OnClick(R.id.ll_all)
    public void all() {
        // Tapping the "select all" row does not toggle cbHydt itself, so the opposite of its
        // current state is applied; selectOrder ticks the box once every order is selected.
        selectAllOrders(!cbHydt.isChecked());
    }

    @OnClick(R.id.cb_hydt)
    public void checkAll() {
        // A click on the checkbox arrives after it has already changed state, so its new state is
        // applied directly.
        selectAllOrders(cbHydt.isChecked());
    }

    // 确认点击事件
    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // Checks run in order: a selection, then bank data, then balances. Each failure shows a
        // toast and stops.
        if (selectedOrders.size() == 0) {
            showToast("请先选择结算的运单");
            return;
        }
        if (settlementBank == null) {
            showToast("获取结算银行信息失败，请刷新页面");
            return;
        }
        // Example: a bank with 100.00 available and 120.00 to pay is reported by name, and the
        // page stays open.
        int index = findFirstInsufficientBankIndex();
        if (index != -1) {
            BankBean insufficientBank = settlementBank.getUserBalances().get(index);
            showToast("业务银行" + insufficientBank.getBankName() + "可用余额不足，请充值后，再进行结算操作");
            return;
        }

        ArrayList<String> selectedOrderIds = new ArrayList<>();
        for (Order order : selectedOrders) {
            selectedOrderIds.add(order.getOrderId());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("sourceList", selectedOrderIds);
        // isAll carries the state of the select-all checkbox; passwordType is sent as the fixed
        // value "2".
        bundle.putBoolean("isAll", cbHydt.isChecked());
        bundle.putString("passwordType", "2");
        ActivityNavigator.start(context, WithdrawCodeAct.class, bundle);
    }

    // 事件接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReloadDataEvent event) {
        // Drops the selection and the collected bank ids before refresh2 runs, so the next bank
        // response starts from no selected orders and an empty id list.
        selectedOrders.clear();
        bankIds.clear();
        refresh2();
    }

    // 加载结算的银行
    private void loadSettlementBanks() {
        HashMap<String, String> map = new HashMap<>();
        // Asks the server to leave credit wallet balances out.
        map.put("includeCreditWallet", String.valueOf(false));
        RequestHelper
                .addParams(
                        map,
                        OkHttpUtils.post()
                                .url(ApiUrls.SETTLEMENT_BANKS)
                )
                .execute(
                        new UpdateCallback<CommonResponse<SettlementBankBean>>(this) {
                            @Override
                            public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                                response.toString();
                                if (response.isSuccess()) {
                                    // Replaces the previous bank data, discarding any pay amounts
                                    // held there.
                                    settlementBank = response.getData();
                                    // Each bank's to-pay amount starts at "0.00" and is then rebuilt
                                    // from the orders already selected.
                                    for (BankBean bankBean : settlementBank.getUserBalances()) {
                                        // bankIds only grows here; the ReloadDataEvent handler is
                                        // where it is emptied.
                                        bankIds.add(bankBean.getBankId());
                                        bankBean.setPayMoney("0.00");
                                    }
                                    // Re-adds orders already selected. Example: two selected
                                    // orders on bank X for 50 and 30 leave X's pay amount at 80.
                                    for (Order order : selectedOrders) {
                                        addBankPayment(order.getBizBankId(), order.getToPayAmount());
                                    }
                                    refreshSummary();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("获取结算银行信息失败，请刷新页面");
                            }
                        }
                );
    }

    // 加载订单
    private void loadOrders() {
        HashMap<String, String> map = new HashMap<>();
        // One page of up to 1000 orders, with pageNo taken from the inherited pageIndex.
        map.put("pageSize", "1000");

        map.put("pageNo", String.valueOf(pageIndex));
        // flag is sent as the fixed value "6".
        map.put("flag", "6");
        RequestHelper
                .addParams(
                        map,
                        OkHttpUtils.post()
                                .url(ApiUrls.ORDER_LIST)
                )
                .execute(
                        new UpdateCallback<CommonResponse<OrderData>>(this, context) {
                            @Override
                            public void onResponse(CommonResponse<OrderData> response, int id) {
                                response.toString();
                                if (response.isSuccess()) {
                                    try {
                                        OrderData orderData = response.getData();
                                        if (orderData != null && orderData.getOrderList() != null) {
                                            // Empties the old list object before switching orders
                                            // to the server's list; selectAllOrders and the
                                            // all-selected check in selectOrder work on this new
                                            // list.
                                            orders.clear();
                                            orders = orderData.getOrderList();
                                            onDataLoaded(orders);
                                        }
                                    } catch (Exception e) {
                                        // Any exception while reading the data is passed on as
                                        // onDataLoaded(null), the same as a network error.
                                        onDataLoaded(null);
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast("获取运单列表失败");
                                onDataLoaded(null);
                            }
                        }
                );
    }

    // 查找第一个可用余额不足的银行
    private int findFirstInsufficientBankIndex() {
        // Requires settlementBank to be non-null, which confirm checks first. Scans every bank,
        // not only the three on screen, and returns the first index where AmountFormatter.compare
        // of available balance against pay amount gives -1, else -1.
        for (int i = 0; i < settlementBank.getUserBalances().size(); i++) {
            BankBean bankBean = settlementBank.getUserBalances().get(i);
            String availableBalance = bankBean.getAvailableBalance();
            String canPayBalance = bankBean.getPayMoney();
            int result = AmountFormatter.compare(availableBalance, canPayBalance);
            if (result == -1) {
                return i;
            }
        }
        return -1;
    }

    // 查找银行索引
    private int findBankIndex(String bankId) {
        // Returns -1 when bank data has not arrived or no bank has this id. The loop does not stop
        // early, so with duplicate ids the last match wins. bankId must not be null, since equals
        // is called on it.
        int currentBankIndex = -1;
        if (settlementBank == null) return currentBankIndex;
        for (int i = 0; i < settlementBank.getUserBalances().size(); i++) {
            BankBean bankBean = settlementBank.getUserBalances().get(i);
            if (bankId.equals(bankBean.getBankId())) {
                currentBankIndex = i;
            }
        }
        return currentBankIndex;
    }

    // 增加银行的支付金额
    private void addBankPayment(String bankId, String amount) {
        int currentBankIndex = findBankIndex(bankId);
        // An order whose bank is unknown, or which arrives before the bank data, changes no total.
        if (currentBankIndex < 0) return;
        BankBean currentBankBean = settlementBank.getUserBalances().get(currentBankIndex);
        // payMoney is kept as a string and rewritten from the BigDecimal sum on each change.
        BigDecimal bigDecimal = AmountFormatter.add(currentBankBean.getPayMoney(), amount);
        currentBankBean.setPayMoney(bigDecimal.toString());
    }

    // 减少银行的支付金额
    private void reduceBankPayment(String bankId, String amount) {
        int currentBankIndex = findBankIndex(bankId);
        if (currentBankIndex < 0) return;
        BankBean currentBankBean = settlementBank.getUserBalances().get(currentBankIndex);
        // Mirror of addBankPayment: deselecting an order takes its amount back off its bank.
        BigDecimal bigDecimal = AmountFormatter.subtract(currentBankBean.getPayMoney(), amount);
        currentBankBean.setPayMoney(bigDecimal.toString());
    }


    // 刷新金额
    private void refreshSummary() {
        BigDecimal sumTotalMoney = new BigDecimal(0.0);
        // At most three banks are shown, as only three row sets exist, and the total payment
        // counts only the banks shown. Rows are made visible here but never hidden.
        for (int i = 0; settlementBank != null && i < settlementBank.getUserBalances().size() && i < 3; i++) {
            final BankBean bankBean = settlementBank.getUserBalances().get(i);
            bankLayouts.get(i).setVisibility(View.VISIBLE);
            bankNameViews.get(i).setText(bankBean.getBankName());
            TextView txvAvailableBalance = availableBalanceViews.get(i);
            // An empty balance only warns; the row is still filled in.
            if (TextUtils.isEmpty(bankBean.getAvailableBalance())) {
                showToast("获取业务银行" + bankBean.getBankName() + "余额信息错误，请刷新页面");
            }
            txvAvailableBalance.setText(bankBean.getAvailableBalance());
            TextView txvTotalMoney = payMoneyViews.get(i);
            String totalMoney = bankBean.getPayMoney();
            int flag = AmountFormatter.compare(totalMoney, 0);
            // The pay amount is drawn dark grey when zero and red otherwise.
            txvTotalMoney.setTextColor(flag == 0 ? Color.parseColor("#FF2B2B2B") : Color.RED);
            txvTotalMoney.setText(totalMoney);
            TextView txvBalanceMoney = balanceMoneyViews.get(i);
            // Remaining balance is available minus pay amount. Example: 100.00 available and
            // 120.00 to pay gives -20, shown red with two decimals and the 元 suffix.
            BigDecimal balanceMoney = AmountFormatter.subtract(bankBean.getAvailableBalance(), bankBean.getPayMoney());
            int flag1 = AmountFormatter.compare(balanceMoney, 0);
            txvBalanceMoney.setTextColor(flag1 == -1 ? Color.RED : Color.parseColor("#FF2B2B2B"));
            txvBalanceMoney.setText(AmountFormatter.formatTwoDecimals(balanceMoney) + "元");
            sumTotalMoney = AmountFormatter.add(sumTotalMoney, bankBean.getPayMoney());
        }
        // The record count is the number of selected orders across all banks.
        tvSumRecord.setText(String.valueOf(selectedOrders.size()));
        tvTotalPayment.setText(sumTotalMoney.toString());
    }

    //全选订单
    private void selectAllOrders(boolean isAll) {
        if (isAll) {
            for (Order order : orders) {
                // Only orders whose flag actually changes reach selectOrder or deselectOrder, so
                // no order is added to selectedOrders twice and no amount is counted twice.
                if (!order.getIsCheckd()) {
                    order.setIsCheckd(!order.getIsCheckd());
                    selectOrder(order);
                }

            }
        } else {

            for (Order order : orders) {
                if (order.getIsCheckd()) {
                    order.setIsCheckd(!order.getIsCheckd());
                    deselectOrder(order);
                }

            }
        }

        // selectOrder and deselectOrder already refresh per order; this final refresh and redraw
        // also cover the case where nothing changed.
        refreshSummary();
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    //单选选中订单
    private void selectOrder(Order order) {
        selectedOrders.add(order);
        // The select-all box ticks itself once every loaded order is selected; deselectOrder
        // always unticks it.
        cbHydt.setChecked(selectedOrders.size() == orders.size());
        addBankPayment(order.getBizBankId(), order.getToPayAmount());
        refreshSummary();
    }

    // 未选中订单
    private void deselectOrder(Order order) {
        selectedOrders.remove(order);
        cbHydt.setChecked(false);
        reduceBankPayment(order.getBizBankId(), order.getToPayAmount());
        refreshSummary();
    }

    /**
     * Flips the order's flag first, then routes on the new value, so a ticked order is added and
     * an unticked one is removed.
     */
    private void toggleOrderSelection(Order order) {

        // 切换订单状态
        order.setIsCheckd(!order.getIsCheckd());
        if (order.getIsCheckd()) {
            selectOrder(order);
        } else {
            deselectOrder(order);
        }
        refreshSummary();
    }


}
