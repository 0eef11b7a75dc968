/*
 * Wallet home screen showing the total available and frozen balances, reloaded from
 * userAllBalanceUrl on every resume. The click handlers route to the money details list (from two
 * different rows), the trade record, bank card management and payment password management. Bank
 * card management is gated on the pay code state of the locally stored merchant info. Zero
 * balances are shown as plain "0元", and other values go through AmountFormatter.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import api.ApiUrls;
import app.store.DatabaseManager;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityHelper;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.bankcard.ui.BankCardManagerAct;
import com.tordaro.shipmerchant.module.my.entity.SettlementBankBean;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的钱包
 */

public class MyWalletAct extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;

    public MerchantInfo merchantInfo;
    public String tag = MyWalletAct.class.getSimpleName();
    @BindView(R.id.rel_bank_cards)
    RelativeLayout rel_bank_cards;
    // *****************************************初始化*********************************************

    @Override
    public int getLayoutId() {
        ActivityHelper.applyStatusBar(this);
        return R.layout.act_my_wallet;
    }

    @Override
    public CharSequence getTitleText() {
        return "我的钱包";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Caches merchant info at setup; the bank row handler reads it again, so that click sees
        // the current state.
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();

    }

    @Override
    public void onResume() {

        super.onResume();

        // Called after super.onResume, so every return to this screen refreshes both amounts.
        loadWalletInfo();
    }

    @OnClick({R.id.rel_bank_cards})
    public void onrel_bank_cardsViewClicked() {
        // Both the bank cards row and the rl_tx row open the same money details screen.
        ActivityNavigator.navigateTo(context, MoneyDetailsActivity.class);
    }

    // *************************************点击事件***********************************************
    @OnClick(R.id.rl_tx)
    public void onrl_txViewClicked() {
        ActivityNavigator.navigateTo(context, MoneyDetailsActivity.class);
    }

    @OnClick(R.id.rl_recode)
    public void onrl_recodeViewClicked() {
        ActivityNavigator.navigateTo(context, TradeRecordAct2.class);
    }

    @OnClick(R.id.rl_bank)
    public void onrl_bankViewClicked() {
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        // With "0" the user is sent to PayPwdAct; with "1" to card management; any other value
        // does nothing.
        if ("0".equals(merchantInfo.getPayCodeState())) {
            ActivityNavigator.navigateTo(context, PayPwdAct.class);
        }
        if ("1".equals(merchantInfo.getPayCodeState())) {
            ActivityNavigator.navigateTo(context, BankCardManagerAct.class);
        }

    }

    //支付密码管理
    @OnClick(R.id.rl_pay)
    public void onrl_payViewClicked() {
        ActivityNavigator.navigateTo(context, PayPwdAct.class);

    }

    // ************************************业务方法************************************************

    // 获取资金账户余额
    private void loadWalletInfo() {
        HashMap<String, String> params = new HashMap<>();

        params.put("includeCreditWallet", String.valueOf(false));

        OkHttpUtils
                .post()
                .url(ApiUrls.userAllBalanceUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<SettlementBankBean>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                        response.toString();
                        // A failed reply or a network error leaves both amounts showing their
                        // previous text.
                        if (response.isSuccess()) {

                            SettlementBankBean settlementBank = response.getData();

                            // When getAllSuccess is false, both fields show only the unit "元",
                            // with no number.
                            if (settlementBank.getAllSuccess()) {

                                String totalAvailableBalance = settlementBank.getTotalAvailableBalance();// 账户可用余额总额

                                // Only the literal strings "0", "0.0" and "0.00" skip the
                                // formatter. Any other string, such as "0.000", is passed to
                                // AmountFormatter.
                                if ("0".equals(totalAvailableBalance) || "0.0".equals(totalAvailableBalance) || "0.00".equals(totalAvailableBalance)) {

                                    tvMoney.setText("0元");
                                } else {

                                    tvMoney.setText(AmountFormatter.formatAmount(totalAvailableBalance) + "元");
                                }

                                //          账户冻结金额(合计)
                                String frozenBalance = settlementBank.getTotalFrozend();
                                if ("0".equals(frozenBalance) || "0.0".equals(frozenBalance) || "0.00".equals(frozenBalance)) {

                                    tvFreezeMoney.setText("冻结金额： 0元");
                                } else {

                                    tvFreezeMoney.setText("冻结金额： " + AmountFormatter.formatAmount(frozenBalance) + "元");
                                }

                            } else {

                                // The two fields get the same bare unit text, so the screen shows
                                // no amount at all rather than a misleading zero.
                                tvMoney.setText("元");

                                tvFreezeMoney.setText("元");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }
}
