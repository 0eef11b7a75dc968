/*
 * Turns one OrderDetail into the display strings of an order screen: labels, amounts with units,
 * and a status text, all read from the order held since construction. Many getters share one rule:
 * an order with isTon "1" that is still in state "1" shows "待定" instead of an amount. isFinished
 * (state 5 or above) switches several amounts and labels between final and as-ordered values.
 * createRecordAdapter builds a list adapter that binds pay cash records to view holders. That
 * adapter uses the stored context for colour resources and for opening receipt files.
 */
package order.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.adapter.viewholder.OrderPayRecordViewHolder;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.common.utils.UnicodeStringUtils;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.order.entity.PayCashRecord;

import adapter.RecordListAdapter;

public class OrderDisplayHelper {

    /**
     * Read only through getContext by the record adapter, to resolve colour resources and to open
     * receipt files.
     */
    public Context context;
    public RecordListAdapter<PayCashRecord, OrderPayRecordViewHolder> adapter;
    /**
     * Set once in the constructor and read by every getter; isFinished is the only method that
     * checks it for null, so the others need a non-null order.
     */
    public OrderDetail order;

    public OrderDisplayHelper(Context context, OrderDetail order) {
        this.context = context;
        this.order = order;
    }

    /**
     * Static accessor that the anonymous adapter calls with OrderDisplayHelper.this to reach the
     * outer instance's context.
     */
    public static Context getContext(OrderDisplayHelper helper) {
        return helper.context;
    }


    public String getCompanyType() {
        // Source model "3" gives "服务公司", and any other value gives "承运公司"; equals is called on the
        // order's value, so a null source model throws.
        return order.getSourceModel().equals("3") ? "服务公司" : "承运公司";
    }


    public String getSettlementType() {
        // The isMonthly flag "1" picks the monthly-settlement label; anything else picks the
        // cash-settlement label.
        return order.getIsMonthly().equals("1") ? "月结发货" : "现结发货";
    }


    /**
     * A ton-based order still in state "1" shows only its source type; every other case appends
     * "/" plus amount and unit, e.g. type "A", amount "200", unit "吨" gives "A/200吨".
     */
    public String getFlowDescription() {
        String state = order.getOrderState();
        if ("1".equals(order.getIsTon())) {
            if ("1".equals(state)) {
                return order.getSourceType();
            }
            return order.getSourceType() + "/" + order.getAmount() + order.getUnitName();
        }
        return order.getSourceType() + "/" + order.getAmount() + order.getUnitName();
    }

    /**
     * 装货重量和单位名称
     *
     * @return 返回包含装货重量和单位名称的字符串
     */
    public String getRouteText() {
        return order.getLoadWeight() + order.getUnitName();
    }

// 损耗金额
    public String getQuantityText() {
        // The leading "-" marks the loss as a deduction; the unit text comes from getCurrencyUnit,
        // chosen by the monthly flag.
        return "-" + order.getLossAmount() + UnicodeStringUtils.getCurrencyUnit(order.getIsMonthly());
    }

    // 金额，按批量发货且待装货时待定
    public String getPriceText() {
        // Same pending rule as getAmountText and getCashAmountText: ton-based and state "1" shows
        // "待定", otherwise the final merchant payment in 元.
        if (order.getIsTon().equals("1") && order.getOrderState().equals("1")) {
            return "待定";
        } else {
            return order.getMerFinalPayment() + "元";
        }
    }

// 货物状态
    public String getStatusText() {
        String text = null;
        // Integer.valueOf throws NumberFormatException on a non-numeric state; a numeric state
        // outside 1–8 falls through and the method returns null.
        switch (Integer.valueOf(order.getOrderState())) {
            case 1:
                text = "待装货";
                break;
            case 2:
                text = "运输中";
                break;
            case 3:
                text = "已卸货";
                break;
            case 4:
                text = "已签收";
                break;
            case 5:
                text = "已完成";
                break;
            case 6:
                // The merchant cancel flag is checked first, so if both flags are 1 the text is
                // "企业已取消"; if neither is 1, state 6 returns null.
                if (Integer.valueOf(order.getMerCancelState()) == 1) {
                    text = "企业已取消";
                } else if (Integer.valueOf(order.getDriverCancelState()) == 1) {
                    text = "船东已取消";
                }
                break;
            case 7:
                text = "已取消";
                break;
            case 8:
                text = "等待企业结算";
                break;
        }
        return text;
    }

// 货物量或重量
    public String getAmountText() {
        if (order.getIsTon().equals("1") && order.getOrderState().equals("1")) {
            return "待定";
        } else {
            return order.getWaybillSize() + order.getUnitName();
        }
    }

// 定金
    public String getDepositText() {
        return order.getPlatformFreightPre() + "元";
    }

// 预付
    public String getPrepayText() {
        return order.getPreparePayTaxTotal() + "元";
    }

// 单价
    public String getPcTypeText() {
        String unit;
        // Freight type "2" prices per ship ("船"); otherwise the price is per the order's unit,
        // e.g. price "35" with unit "吨" gives "35" + currency unit + "/吨".
        if (order.getFreightType().equals("2")) {
            unit = "船";
        } else {
            unit = order.getUnitName();
        }
        return order.getPrice() + UnicodeStringUtils.getCurrencyUnit(order.getIsMonthly()) + "/" + unit;
    }

// 发货方式
    public String getShipModeText() {
        return order.getIsTon().equals("1") ? "按批量发货" : "按单次发货";
    }

    public String getCountText() {
        return order.getRealPayPremium() + UnicodeStringUtils.getCurrencyUnit(order.getIsMonthly());
    }

    public RecordListAdapter createRecordAdapter() {
        // Each bind fills one row of item_order_pay_record from a PayCashRecord; the colours and
        // the receipt link are set again on every bind, so a recycled holder never keeps a
        // previous row's state.
        return new RecordListAdapter<PayCashRecord, OrderPayRecordViewHolder>(R.layout.item_order_pay_record) {
            @Override
            public void bindItem(final OrderPayRecordViewHolder holder, @SuppressLint("RecyclerView") final PayCashRecord item, int position) {
                holder.tvPcType.setText(item.getPcType());
                holder.tvExpenseFlow.setText(item.getExpenseFlow() + "元");
                // Trade flow code "1" draws the amount in color_FF8400; every other code uses
                // color_333333.
                if (item.getTradeFlowCode().equals("1")) {
                    holder.tvExpenseFlow.setTextColor(OrderDisplayHelper.getContext(OrderDisplayHelper.this).getResources().getColor(R.color.color_FF8400));
                } else {
                    holder.tvExpenseFlow.setTextColor(OrderDisplayHelper.getContext(OrderDisplayHelper.this).getResources().getColor(R.color.color_333333));
                }
                holder.tvTransNo.setText(item.getTransNo());
                holder.tvBizBankName.setText(item.getBizBankName());
                holder.tvTransState.setText(item.getTransStateString());
                holder.tvTime.setText(item.getTime());
                // The receipt row is hidden when there is no file name; otherwise a fresh listener
                // is set that captures this item, so a reused holder opens the current record's
                // file.
                if (TextUtils.isEmpty(item.getReceiptFileName())) {
                    holder.llShowBill.setVisibility(View.GONE);
                } else {
                    holder.llShowBill.setVisibility(View.VISIBLE);
                    holder.llShowBill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openFile(OrderDisplayHelper.getContext(OrderDisplayHelper.this), item.getReceiptFileName());
                        }
                    });
                }
                // Grey is the default; trans state "0" or "2" switches to color_FF8400, and any
                // other state stays grey.
                int color = R.color.color_999999;
                if (item.getTransState().equals("0")) {
                    color = R.color.color_FF8400;
                } else if (item.getTransState().equals("2")) {
                    color = R.color.color_FF8400;
                }
                holder.tvTransState.setTextColor(OrderDisplayHelper.getContext(OrderDisplayHelper.this).getResources().getColor(color));
            }

            @Override
            public OrderPayRecordViewHolder createHolder(View itemView, AdapterView.OnItemClickListener listener) {
                return new OrderPayRecordViewHolder(itemView, listener);
            }
        };
    }
// 运输比例信息
    public String getTransportSummary() {
        // Formatting is left to PermilleUtils; the tolerance percentage is read as a field, while
        // the rest comes through getters.
        return PermilleUtils.formatLossDescription(
                order.toleratePercentage,
                order.getAmount(),
                order.getUnitName(),
                order.getToleratePrice(),
                order.getOrderState(), order.getIsMonthly()
        );
    }

    // 按订单状态拼接金额
    public String getDisplayPrice() {
        // A finished order shows the true dispatch amount unformatted. Otherwise the text is "待定"
        // or the formatted sign dispatch. Source model "3" then replaces that unfinished text with
        // the formatted frozen amount, even when it was "待定".
        String unit = UnicodeStringUtils.getCurrencyUnit(order.getIsMonthly());
        if (isFinished()) {
            return order.getTrueDispath() + unit;
        }
        String baseText = "1".equals(order.getIsTon()) && "1".equals(order.getOrderState())
                ? "待定"
                : AmountFormatter.formatAmount(order.getSignDispath()) + unit;

        if (order.getSourceModel().equals("3")) {
            baseText = AmountFormatter.formatAmount(order.getInfoFrozen()) + unit;
    }
        return baseText;
    }

    public String getCashAmountText() {
        if (order.getIsTon().equals("1") && order.getOrderState().equals("1")) {
            return "待定";
        } else {
            // Uses a fixed "元" rather than getCurrencyUnit; a finished order shows the true total
            // of freight and dispatch, otherwise the total order amount.
            return (isFinished() ? order.getTrueTotalFreightAndDispath() : order.getTotalOrderAmount()) + "元";
        }
    }

    public String getTotalText() {
        String unit = UnicodeStringUtils.getCurrencyUnit(order.getIsMonthly());

        // The finished value is appended as is, while the unfinished freight goes through
        // AmountFormatter.
        if (isFinished()) {
            // 已完成状态
            return order.getFreightActual() + unit;
        } else {
            // 未完成状态，检查是否需要显示"待定"
            if ("1".equals(order.getIsTon()) && "1".equals(order.getOrderState())) {
                return "待定";
            } else {
                return AmountFormatter.formatAmount(order.getFreight()) + unit;
            }
        }
    }
   // 运费标签
    public String getFreightLabel() {
        // The label switches between waybill freight and ordered freight, so it matches the amount
        // getTotalText picks by the same isFinished test.
        return isFinished() ? "运单运费" : "下单运费";
    }

    public String getTotalLabel() {
        return isFinished() ? "应付金额合计" : "下单金额合计";
    }

    public String getServiceLabel() {
        return isFinished() ? "服务费" : "下单服务费";
    }

    public String getTransInfo() {
        return order.getUnloadWeight() + order.getUnitName();
    }

    // 订单状态大于等于5时视为已完成
    public boolean isFinished() {
        // States parse as integers, e.g. "4" gives false while "5", "6", "7" and "8" give true.
        if (order == null) return false;
        return Integer.valueOf(order.getOrderState()) >= 5;
    }

    public Boolean isPending() {
        // compareTo compares the strings lexicographically, e.g. "3".compareTo("5") is negative.
        // State "8" is added explicitly, so it counts as both pending and finished, while "5"–"7"
        // are finished only.
        return order.getOrderState().compareTo("5") <0 || order.getOrderState().equals("8");
    }
}
