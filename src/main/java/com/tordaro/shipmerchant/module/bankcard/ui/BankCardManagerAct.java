/*
 * Requests bank card data from bankCardsUrl and shows the bank name and a masked card number in
 * one row of the screen. initToolbar runs the parent setup and then starts the request. The
 * response callback fills the three views bound with @BindView, and formatCardNo turns the raw
 * number into the display text.
 */
package com.tordaro.shipmerchant.module.bankcard.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.bankcard.entity.BankCard;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import okhttp3.Call;

/**
 * 银行管理
 *
 **/

public class BankCardManagerAct extends BaseActivity {

    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Loading starts from toolbar setup, after super.initToolbar(), so each call of
        // initToolbar sends a new request.
        loadBankCard();
    }

    /**
     * 获取银行卡信息
     */
    public void loadBankCard() {
        // Posts with no parameters; the callback's type makes the body arrive as a CommonResponse
        // wrapping one BankCard.
        OkHttpUtils.post().url(ApiUrls.bankCardsUrl).build().execute(new UpdateCallback<CommonResponse<BankCard>>(this) {
            @Override
            public void onResponse(CommonResponse<BankCard> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    BankCard bankBean = response.getData();
                    // A missing card or a missing or empty number hides the whole bank row instead of
                    // showing blank text.
                    if (bankBean != null && bankBean.getCardNo() != null && !bankBean.getCardNo().isEmpty()) {
                        rlBank.setVisibility(View.VISIBLE);
                        tvBank.setText(bankBean.getBank());
                        tvCardnum.setText(formatCardNo(bankBean.getCardNo()));
                    } else {
                        // GONE rather than INVISIBLE, so the empty row takes no layout space.
                        rlBank.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }

    /**
     * 银行卡加密显示
     */
    public String formatCardNo(String cardNo) {
        // Keeps the first four and last three characters, puts '*' in between, and inserts two
        // spaces before every index past 3 that is a multiple of four. For "1234567812345678",
        // indexes 0–3 give "1234", 4–12 give "  ****  ****  *" and 13–15 give "678", so the result
        // is "1234  ****  ****  *678". Input of four characters or fewer comes back unchanged.
        int length = cardNo.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            char fromPosition = cardNo.charAt(i);
            if (i < 4) {
                builder.append(fromPosition);
            } else if (i < length - 3 && i >= 4) {
                if ((i % 4) == 0) {
                    builder.append("  ");
                }
                builder.append("*");
            } else {
                if ((i % 4) == 0) {
                    builder.append("  ");
                }
                builder.append(fromPosition);
            }
        }
        return builder.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bankcard_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "银行卡";
    }
}
