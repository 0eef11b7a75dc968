/*
 * Shows a paged list of Rule items fetched by POST from receiptRuleListUrl and lets the user pick
 * one. loadData sends the paging values plus a timestamp tag, and its callback drops stale replies
 * before passing the rules to the inherited onDataLoaded. createAdapter fills four text views per
 * Rule. Tapping a row returns that Rule to the calling screen and closes this one.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.Rule;
import com.tordaro.shipmerchant.module.my.entity.RuleData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;

public class ChooseCardIssueAct extends BaseListActivity<Rule> {

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_card_issue_rule;
    }

    @Override
    public void loadData() {
        // pageSize and pageIndex are inherited paging fields, sent as decimal strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("pageNo", pageIndex + "");
        // Each load stamps a fresh tag from the millisecond clock and sends it as the client
        // request id, so a reply can be matched against the newest request.
        pageTag = System.currentTimeMillis() + "";
        params.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post().url(ApiUrls.receiptRuleListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<RuleData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<RuleData> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            // When both ids have the same number of digits, String.compareTo
                            // orders them numerically: a reply tagged "1000" is dropped once
                            // pageTag is "1500". A null client id throws here and falls into the
                            // catch, which reports an empty load.
                            try {
                                // ignore responses to requests older than the current one
                                if (response.getClientReqId().compareTo(pageTag) < 0)
                                    return;
                                RuleData ruleData = response.getData();
                                if (ruleData != null) {
                                    onDataLoaded(ruleData.getRules());
                                }

                            } catch (Exception ex) {
                                // Any exception while reading the reply is reported the same way
                                // as a network failure, with a null list.
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDataLoaded(null);
                    }
                });
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public ItemAdapter createAdapter() {
        ItemAdapter<Rule> adapter = new ItemAdapter<Rule>(R.layout.item_card_issue_rule) {
            @Override
            public void convert(ViewHolder holder, Rule row, int dataPosition) {
                holder.setText(R.id.tv_name, row.getRuleName());
                holder.setText(R.id.tv_kdrrl, row.getWeightTolerate());
                holder.setText(R.id.tv_kdkf, row.getSourcePrice());
                holder.setText(R.id.tv_ml, row.getReset());

            }
        };
        return adapter;
    }

    @Override
    public CharSequence getTitleText() {
        return "收单规则";
    }


    @Override
    public void setListDivider() {
        try {

            // Converts 12 dp to pixels: at density 2.0 this gives 24 px, and the int cast
            // truncates, so 12 × 1.33 = 15.96 becomes 15.
            listView.setDividerHeight((int) (12.f * getResources().getDisplayMetrics().density));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picked Rule goes back under the key "rule" with RESULT_OK, and the caller receives
        // it in onActivityResult after finish.
        Rule rule = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("rule", rule);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
