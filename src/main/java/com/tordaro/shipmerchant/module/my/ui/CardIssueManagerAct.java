/*
 * Lists acceptance rules page by page from the server and works in two modes chosen by the "flag"
 * extra. With no flag, the toolbar toggles an edit state in which each row shows a delete icon,
 * and tapping a row opens AddCardIssueAct for editing; a RESULT_OK from that screen reloads the
 * list. With a flag, tapping a row returns that Rule to the caller and closes the screen.
 * Responses are matched to the latest request through pageTag, and a RefreshCardEvent restarts
 * loading from page 1.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.Rule;
import com.tordaro.shipmerchant.module.my.entity.RuleData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;

import api.ApiUrls;
import api.AppKeys;

import com.tordaro.shipmerchant.module.my.entity.RefreshCardEvent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收单规则列表
 */
public class CardIssueManagerAct extends BaseListActivity<Rule> {
    /**
     * Empty means manage mode. Any non-empty value means pick mode, as sent by ChooseCardIssueAct
     * with "1".
     */
    public String flag = "";

    @OnClick(R.id.btn_add)
    public void add() {
        ActivityNavigator.start(CardIssueManagerAct.this, AddCardIssueAct.class);
    }

    @Override
    public void clickRightTextView(View v) {
        // The button tag holds the current state: "1" is viewing and "2" is editing. Each rule
        // gets the same tag, and RuleAdapter reads it to choose the arrow or the delete icon.
        if ("1".equals(v.getTag().toString())) {
            rightTextView.setTag("2");
            rightTextView.setText("完成");
            List<Rule> datas = adapter.getData();
            if (datas != null && datas.size() > 0) {
                for (Rule rule : datas) {
                    rule.setTag("2");
                }
            }

            // Rebinding every row is needed because only the data objects changed, not the list.
            adapter.notifyDataSetChanged();
        } else {
            rightTextView.setTag("1");
            rightTextView.setText("编辑");
            List<Rule> datas = adapter.getData();
            if (datas != null && datas.size() > 0) {
                for (Rule rule : datas) {
                    rule.setTag("1");
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_card_issue_rule;
    }

    @Override
    public CharSequence getTitleText() {
        return "收单规则";
    }

    @Override
    public void initAdditional() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("flag")) {
                flag = getIntent().getExtras().getString("flag");
            }
        }

        super.initAdditional();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The edit toggle is shown only in manage mode, so in pick mode rightTextView never gets
        // its "1"/"2" tag.
        if (TextUtils.isEmpty(flag)) {
            rightTextView.setText("编辑");
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setTag("1");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Rule item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("rule", item);
        // In manage mode the rule is opened for editing under request code 100. In pick mode the
        // rule is put in the result intent under the same "rule" key ChooseCardIssueAct reads.
        if (TextUtils.isEmpty(flag)) {
            ActivityNavigator.startForResult(CardIssueManagerAct.this, AddCardIssueAct.class, bundle, 100);
        } else {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's code 100 with RESULT_OK triggers refresh2. A cancelled edit keeps
        // the current list.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                refresh2();
            }
        }
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public ItemAdapter createAdapter() {
        return new RuleAdapter(this, R.layout.item_card_issue_rule);
    }

    @Override
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        // pageSize and pageIndex come from BaseListActivity and are sent as strings.
        params.put("pageSize", pageSize + "");
        params.put("pageNo", pageIndex + "");
        // Each request is stamped with the current time in milliseconds, and the server echoes the
        // stamp back as the client request id.
        pageTag = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils
                .post()
                .url(ApiUrls.receiptRuleListUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<RuleData>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request still reports to the list with null data, so the base
                        // can end its loading state.
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<RuleData> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            try {
                                // pageTag是保存的当前请求的tag，保证数据的正确性
                                String resClientReqId = response.getClientReqId();
                                // A response whose id sorts below the latest pageTag is older and
                                // is dropped. For example, a reply carrying "1000" while pageTag
                                // is "2000" gives a negative comparison and returns. A null id
                                // throws here, and the catch then reports null data.
                                int com = resClientReqId.compareTo(pageTag);
                                if (com < 0) {
                                    return;
                                }

                                RuleData ruleData = response.getData();
                                // If the response has no data, onDataLoaded is not called at all.
                                if (ruleData != null) {
                                    List<Rule> ruleList = ruleData.getRules();

                                    onDataLoaded(ruleList);
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }
                        }
                    }
                });
    }

    @Override
    public void setListDivider() {
    }

    /**
     * 删除规则
     *
     * @param ruleId 规则id
     */
    public void deleteRule(String ruleId, final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("ruleId", ruleId);
        OkHttpUtils
                .post()
                .url(ApiUrls.deleteReceiptRuleUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase result = response.getData();
                            if (result != null && "1".equals(result.getState())) {
                                adapter.remove(position);

                                String msgStr = result.getInfo();
                                showToast(msgStr);
                            } else if (result != null) {
                                String msgStr = result.getInfo();
                                showToast(msgStr);
                            }
                        }
                    }
                });
    }


    /**
     * Runs on the main thread when a RefreshCardEvent is posted. It marks a refresh and reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCard(RefreshCardEvent refreshCarEvent) {
        isRefreshing = true;
        pageIndex = 1;
        loadData();

        // This redraws the current rows right away; the new data comes later through onDataLoaded.
        adapter.notifyDataSetChanged();
    }
}
