/*
 * Shows the monthly-settlement figures (total limit, available balance and used credit), each set
 * straight from a string in the monthlyBalanceUrl reply. The figures load once during toolbar
 * setup. When a ReloadDataEvent arrives, merchant info is fetched again and, if that succeeds, the
 * figures are reloaded. subtractAmounts is a standalone helper for exact decimal subtraction of
 * two amount strings.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordaro.shipmerchant.R;
import api.ApiUrls;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityHelper;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.MonthlyBalance;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import java.math.BigDecimal;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的积分
 */

public class MyPointAct extends BaseActivity {

    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;          // 总额度

    @BindView(R.id.tv_available_point)
    TextView tvAvailablePoint;      // 可用额度

    @BindView(R.id.tv_used_point)
    TextView tvUsedPoint;           // 已用额度

    public MerchantInfo merchantInfo;
    // *****************************************初始化*********************************************

    @Override
    public int getLayoutId() {
        // Applies status bar styling as a side effect of reporting the layout id.
        ActivityHelper.applyStatusBar(this);
        return R.layout.act_my_point;
    }

    @Override
    public CharSequence getTitleText() {
        return "月结额度";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Starts the first load during toolbar setup; it is not repeated on resume.
        loadBalance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated text views after the base onCreate has run.
        ButterKnife.bind(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReloadDataEvent event) {
        // The figures are reloaded only after the merchant info call succeeds; onError3 leaves the
        // old figures on screen.
        MerchantApi.getMerchantInfo(new MerchantApi.MerchantInfoCallback() {
            @Override
            public void onSuccess(MerchantInfo merchantInfo) {
                refreshBalance();
            }

            @Override
            public void onError3() {

            }
        });
    }
    // ************************************业务方法************************************************

    /**
     * 加载月结余额
     */
    private void loadBalance() {
        OkHttpUtils
                .post()
                .url(ApiUrls.monthlyBalanceUrl)
                .params(CommonParams.createCommonParams())
                .build()
                .execute(new UpdateCallback<CommonResponse<MonthlyBalance>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<MonthlyBalance> response, int id) {

                        response.toString();
                        // Only a successful reply updates the three fields; failures and network
                        // errors leave the existing text unchanged.
                        if (response.isSuccess()) {

                            MonthlyBalance details = response.getData();

                            tvTotalPoint.setText(details.getCreditLimit());

                            tvAvailablePoint.setText(details.getAvailableBalance());

                            tvUsedPoint.setText(details.getUsedCredit());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private void refreshBalance() {
        loadBalance();
    }

    // 两金额相减
    public final String subtractAmounts(String amount1, String amount2) {

        // BigDecimal keeps exact decimals, so "100.50" minus "30.25" gives "70.25". A string that
        // is not a number makes the constructor throw NumberFormatException.
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);

        BigDecimal resultBigDecimal = bigDecimal1.subtract(bigDecimal2);

        return resultBigDecimal.toString();
    }


}
