/*
 * Lets the user withdraw a balance to a bound bank card. On each resume it loads the balance for
 * the bank passed in as bankCode, and the user's card, and fills the count and bank labels. The
 * confirm button validates the amount, pads whole numbers to two decimals and opens
 * WithdrawCodeAct with the amount and bank code. Withdraw-all copies the loaded balance into the
 * field and makes it the upper limit.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DecimalInputFilter;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.bankcard.entity.BankCard;
import com.tordaro.shipmerchant.module.my.entity.BankBean;
import com.tordaro.shipmerchant.module.my.entity.SettlementBankBean;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

//提现
public class WithdrawMoneyAct extends BaseActivity {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    /**
     * Upper limit for the amount. It stays empty, so no limit is checked, until withdrawAll copies
     * availableMoney into it.
     */
    public String maxAmount = "";
    public String bankCode = "";
    /**
     * Formatted balance of the selected bank, set only when the balance reply has a matching bank
     * code.
     */
    public String availableMoney = "";

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("bankCode")) {
                bankCode = bundle.getString("bankCode", "");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        etMoney.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_withdraw_money;
    }

    @Override
    public CharSequence getTitleText() {
        return "提现";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run again on every resume, so the labels are refreshed after returning
        // from another screen such as WithdrawCodeAct.
        loadSettlementBanks();
        loadBankCard();
    }

    /**
     * Stays null until the card request returns a card with a non-empty card id; onViewClicked
     * will not continue while it is null.
     */
    public BankCard bankCard = null;

    private void loadSettlementBanks() {
        HashMap<String, String> lMapParams = new HashMap<>();//包含信用钱包
        lMapParams.put("includeCreditWallet", String.valueOf(false));
        OkHttpUtils.post().url(ApiUrls.userAllBalanceUrl).params(CommonParams.addCommonParams(lMapParams)).build().execute(
                new UpdateCallback<CommonResponse<SettlementBankBean>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<SettlementBankBean> response, int i) {
                        if (response.isSuccess()) {
                            if (response.data == null) {
                                tvCount.setText("");
                                return;
                            }
                            // The list is searched only when allSuccess is true, and the first
                            // entry whose bank code equals bankCode wins. If none matches, the
                            // label and availableMoney keep their old values.
                            if (response.getData().getAllSuccess()) {
                                List<BankBean> bankList = response.getData().getUserBalances();
                                for (int i2 = 0; i2 < bankList.size(); i2++) {
                                    if (bankCode.equals(bankList.get(i2).getBankCode())) {
                                        availableMoney = AmountFormatter.formatTwoDecimals(bankList.get(i2).getAvailableBalance());
                                        tvCount.setText(availableMoney);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // A failed reply clears the label but leaves availableMoney as it was,
                            // so withdrawAll can still copy an older balance.
                            tvCount.setText("");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                }
        );
    }

    public final void loadBankCard() {
        OkHttpUtils.post().url(ApiUrls.bankCardsUrl).params(CommonParams.createCommonParams()).build().execute(
                new UpdateCallback<CommonResponse<BankCard>>(this) {

                    @Override
                    public void onResponse(CommonResponse<BankCard> response, int i) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            BankCard bankCard = response.getData();
                            if (bankCard != null && !TextUtils.isEmpty(bankCard.getCardId())) {
                                WithdrawMoneyAct.this.bankCard = response.getData();
                                // Shows the bank name with the last four characters of the card
                                // number, e.g. a number ending 6789 gives "BankName(6789)".
                                tvBank.setText(String.format("%1$s(%2$s)", bankCard.getBank(),
                                        bankCard.getCardNo().substring(bankCard.getCardNo().length() - 4)));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }
                });
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        if (bankCard == null) {
            btnUpdate.setClickable(true);
            showToast("请绑定提现银行卡");
            return;
        }
        // The button stays disabled while the checks run, and every return path below enables it
        // again.
        btnUpdate.setClickable(false);
        String amount = etMoney.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            btnUpdate.setClickable(true);
            showToast("输入提现金额");
            return;
        }
        // Rejects a leading minus or point, such as "-5" or ".5", before Double.valueOf parses the
        // text.
        if (amount.startsWith("-") || amount.startsWith(".")) {
            btnUpdate.setClickable(true);
            showToast("请输入正确的提现金额");
            return;
        }

        if (Double.valueOf(amount) <= 0) {
            btnUpdate.setClickable(true);
            showToast("提现金额应大于0");
            return;
        }

        // Applies only after withdrawAll has filled maxAmount. For example, with maxAmount
        // "100.00" an entry of "150" is rejected.
        if (maxAmount != null && !maxAmount.isEmpty()) {
            if (Double.valueOf(amount) > Double.valueOf(maxAmount)) {
                btnUpdate.setClickable(true);
                showToast("提现金额大于该卡可提现金额");
                return;
            }
        }

        // Whole numbers get two decimals appended, so "50" becomes "50.00", while "50.5" is passed
        // as it is.
        if (!amount.contains(".")) {
            amount += ".00";
        }
        Bundle bundle = new Bundle();
        bundle.putString("money", amount);
        bundle.putString("userNote", "");
        // The bank code goes under "BankCode", with a capital B, unlike the "bankCode" extra read
        // in initAdditional.
        bundle.putString("passwordType", "1");
        bundle.putString("BankCode", bankCode);
        ActivityNavigator.startActivity(context, WithdrawCodeAct.class, bundle);
        btnUpdate.setClickable(true);
    }


    /**
     * 提现全部
     */
    @OnClick(R.id.withdraw_all)
    public void withdrawAll() {
        // Sets the limit and the field together, so a later edit to the field is still checked
        // against this balance.
        maxAmount = availableMoney;
        etMoney.setText(maxAmount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(String msg) {
        // Runs on the main thread and clears the amount only for this exact string; any other
        // message is ignored.
        if (msg.equals("验证码提现成功")) {
            etMoney.setText("");
        }
    }
}
