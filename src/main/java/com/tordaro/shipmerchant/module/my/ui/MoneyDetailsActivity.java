/*
 * Shows the merchant's settlement balances, one row per bank, and lets each row start a withdrawal
 * or show recharge instructions. Every onResume, pull-to-refresh or tap on the error panel sends
 * the same request to userAllBalanceUrl. A successful reply is reordered into bankList, and the
 * adapter is given that same list. The row callbacks read bankList by adapter position, so the
 * list and the rows must keep the same order. A failed or empty reply hides the list and shows the
 * error panel instead. A recharge tap fetches deposit details for that row's bankCode and shows
 * them in a dialog.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import api.ApiUrls;
import app.store.DatabaseManager;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.BankBean;
import com.tordaro.shipmerchant.module.my.entity.MerchantDepositedInfoData;
import com.tordaro.shipmerchant.module.my.entity.SettlementBankBean;
import com.tordaro.shipmerchant.module.my.other.MoneyDetailsAdapter;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MoneyDetailsActivity extends BaseActivity {
    /**
     * Looked up by id in initToolbar rather than bound by annotation, so it is null until
     * initToolbar has run.
     */
    public RecyclerView recyclerView;       // 结算账号列表
    public MoneyDetailsAdapter adapter;

    @BindView(R.id.tv_myleft)
    TextView tv_myleft;
    @BindView(R.id.rl_error)
    RelativeLayout mRlError;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrerHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    public String tag = MoneyDetailsActivity.class.getSimpleName();
    /**
     * Holds the payload of the last successful balance reply; it is replaced on every successful
     * load.
     */
    public SettlementBankBean settlementBank;
    /**
     * Kept in the same order as the adapter's rows, because both row callbacks turn an adapter
     * position into an index here.
     */
    public List<BankBean> bankList = new ArrayList<>();

    /**
     * Holds the deposit details from the last successful recharge request; showRechargeInfo reads
     * it to build the dialog text.
     */
    public MerchantDepositedInfoData depositedInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_details;
    }


    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        tv_myleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The generated binding class does not cover this view, so it is found here by hand,
        // before the adapter and layout manager are attached.
        recyclerView = findViewById(R.id.mRlMoneyDetails);
        adapter = new MoneyDetailsAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemActionListener(new MoneyDetailsAdapter.OnItemActionListener() {
            @Override
            public void onWithdrawClick(View view, int position) {
                // Merchant info is read from the local database at click time, so the pay code
                // state reflects what was last saved.
                MerchantInfo merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
                // The two checks are separate: "0" opens PayPwdAct, "1" opens the withdrawal, and
                // any other value does nothing.
                if ("0".equals(merchantInfo.getPayCodeState())) {
                    ActivityNavigator.navigateTo(context, PayPwdAct.class);
                }
                if ("1".equals(merchantInfo.getPayCodeState())) {

                    // Stops a click whose position is past the current list, for example position
                    // 2 when the list holds 2 entries after a reload.
                    if (bankList.size() <= position) {
                        return;
                    }
                    // 根据位置选取银行卡
                    BankBean acctBean = bankList.get(position);

                    Bundle mBundle = new Bundle();
                    mBundle.putString("bankCode", acctBean.getBankCode());
                    ActivityNavigator.navigateTo(context, WithdrawMoneyAct.class, mBundle);
                }
            }

            @Override
            public void onRechargeClick(View view, int position) {
                showRechargeInfo(position);
            }
        });

        // 刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits 300 ms before reloading; the spinner keeps showing until a callback calls
                // finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 300);
            }
        });
    }

    @Override
    public CharSequence getTitleText() {
        return "资金详情";
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so coming back from the withdrawal or password
        // screens reloads the balances.
        loadSettlementBanks();
        // 点击刷新更换失败页面
        mRlError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        super.onResume();
    }

    // 1、加载结算账号
    private void loadSettlementBanks() {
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
                        // Ends the pull-to-refresh spinner on every reply, successful or not.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        response.toString();
                        // On a failed reply, the list is hidden and the server message is shown in
                        // the error panel.
                        if (!response.isSuccess()) {
                            mRlError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            mTvErrerHint.setText(response.getMessage());
                            return;
                        }
                        if (response.isSuccess()) {
                            settlementBank = response.getData();
                            // A null or empty balance list is treated like a failure, but with the
                            // fixed "暂无数据" hint.
                            if (settlementBank.getUserBalances() == null || settlementBank.getUserBalances().isEmpty()) {
                                mRlError.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                mTvErrerHint.setText("暂无数据");
                            } else {
                                mRlError.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // 区分默认银行和非默认
                                if (bankList != null) {
                                    bankList.clear();
                                }

                                // Default banks are inserted at the front and the rest appended.
                                // For example, A, B(default), C becomes B, A, C. With two
                                // defaults, the later one ends up first.
                                for (int i = 0; i < settlementBank.getUserBalances().size(); i++) {
                                    if (settlementBank.getUserBalances().get(i).isDefaultBank()) {
                                        bankList.add(0, settlementBank.getUserBalances().get(i));
                                    } else {
                                        bankList.add(settlementBank.getUserBalances().get(i));
                                    }
                                }

                                // The adapter receives the same list object that the click
                                // handlers index, which keeps their positions in step.
                                adapter.setData(bankList);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error only the spinner is stopped; the list and error panel
                        // keep whatever state they had before.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    // 获取充值信息并弹窗显示
    public final void showRechargeInfo(int position) {

        // Same position guard as for withdrawals, so a stale position sends no request.
        if (bankList.size() <= position) {
            return;
        }
        BankBean data = bankList.get(position);
        HashMap<String, String> params = new HashMap<>();

        // The deposit details are requested for the bank code of the tapped row.
        params.put("bankCode", data.getBankCode());

        OkHttpUtils
                .post()
                .url(ApiUrls.depositedInfoUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<MerchantDepositedInfoData>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<MerchantDepositedInfoData> response, int id) {
                        // Success here is judged by the status string "success", not by isSuccess;
                        // any other status shows no dialog.
                        if ("success".equals(response.getStatus())) {
                            depositedInfo = response.getData();

                            // The dialog is shown first, and its message and button views are then
                            // looked up inside it by id.
                            View view = getLayoutInflater().inflate(R.layout.dialog_my_wallet, null);
                            final Dialog myDialog = new RechargeInfoDialog(getContext(), 0, 0, view, R.style.DialogTheme);
                            myDialog.setCancelable(true);
                            myDialog.show();
                            final TextView message = (TextView) myDialog.findViewById(R.id.message);
                            final Button imageButton = (Button) myDialog.findViewById(R.id.negativeButton);

                            // If the payload is null, the dialog keeps the layout's own text, but
                            // the close button is still wired.
                            if (depositedInfo != null) {
                                StringBuilder builder = new StringBuilder();
                                builder.append("充值说明\n");
                                builder.append("平台用户在进行转账入金时，转账页面收款人填写信息如下：\n");
                                builder.append("收款人：" + depositedInfo.getDepositAccName() + "\n");
                                builder.append("收款账号：" + depositedInfo.getDepositAcc() + "\n");
                                builder.append("收款银行：" + depositedInfo.getDepositBankName() + "\n");
                                // Bank codes that start with "hxBank" leave out the remark line;
                                // every other bank gets it.
                                if (!data.getBankCode().startsWith("hxBank")) {
                                    builder.append("附言：" + depositedInfo.getRemarkFormat() + "\n");
                                }
                                message.setText(builder);
                            }
                            imageButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                }
                            });
                        }
                    }

                    // Request failures are ignored, so the user sees no dialog and no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Used by both pull-to-refresh and the error panel, and simply repeats the balance load.
     */
    private void refreshData() {
        loadSettlementBanks();
    }
}
