/*
 * A form for creating or editing a receipt rule, with a name, an allowed loss, an underweight
 * penalty and a rounding mode. If the launching intent carries a Rule, initAdditional switches the
 * title to edit mode and initToolbar fills the fields from that rule. The loss value is chosen in
 * a ScaleDialog, and onScaleEvent takes a ScaleEvent from EventBus to set both the shown permille
 * text and tolerancePercent, which is the ratio actually sent. Tapping Save checks the inputs and
 * posts them with the common params. On a success state it shows the server message, sets
 * RESULT_OK, posts RuleUpdateEvent and closes.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.Rule;
import com.tordaro.shipmerchant.module.my.entity.ScaleEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;

import dialog.ScaleDialog;

import com.tordaro.shipmerchant.module.my.entity.RuleUpdateEvent;

import com.tordaro.shipmerchant.common.ui.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCardIssueAct extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;//名称
    @BindView(R.id.et_kdlrr)
    TextView etKdlrr;//允许损耗值
    @BindView(R.id.et_kqkf)
    EditText etKqkf;//亏吨扣罚
    @BindView(R.id.et_ml)
    TextView etMl;//抹零
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    public LoadingDialog loadingDialog2;

    public String title = "新增收单规则";
    public Rule rule;//规则信息

    /**
     * This is the ratio sent as toleratePercentage; it starts at "0" and is replaced from the rule
     * or by onScaleEvent, while etKdlrr shows only the permille text.
     */
    public String tolerancePercent = "0";
    public String toleranceMode = "1";//规定损耗的方式，1代表千分比
    public String roundMode = "0";//抹零方式，0代表不抹零，1代表角分抹零,2代表1元抹零，3代表10元抹零
    public String sourceTag;

    /**
     * Tapping this unit label opens the same picker as tapping the value field.
     */
    @BindView(R.id.tv_kdlrr_unit)
    TextView tvKdlrrUnit;//损耗值单位
    @Override
    public int getLayoutId() {
        return R.layout.act_add_card_issue;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public void initAdditional() {
        // Both null checks cover a screen opened without extras; a "rule" key with a null value
        // leaves the form in create mode.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("rule")) {
                rule = (Rule) getIntent().getExtras().getSerializable("rule");
                if (rule != null) {
                    title = "修改收单规则";
                }
            }
        }
        // The rule and the title are settled before the base setup is called.
        super.initAdditional();
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        if (rule != null) {
            etName.setText(rule.getRuleName());
            tolerancePercent = rule.getToleratePercentage();
            // The stored ratio is turned back into permille text for display, while
            // tolerancePercent keeps the ratio itself.
            etKdlrr.setText(PermilleUtils.RATIO_TO_PERMILLE.get(tolerancePercent));
            tvKdlrrUnit.setText("千分比");
            toleranceMode = "1";
            etKqkf.setText(rule.getSourcePrice());
            // roundMode changes only for the three known reset texts; any other text leaves it at
            // the default "0" while the field still shows that text.
            String reset = rule.getReset();
            if ("角分抹零".equals(reset)) {
                roundMode = "1";
            } else if ("一元抹零".equals(reset)) {
                roundMode = "2";
            } else if ("十元抹零".equals(reset)) {
                roundMode = "3";
            }
            etMl.setText(rule.getReset());
        }
    }

    @Override
    public void clickRightTextView(View view) {
        // Only etKdlrr's text is checked for the loss, but in permille mode the value sent is
        // tolerancePercent, so onScaleEvent must keep the two in step.
        String name = etName.getText().toString().trim();
        String allowLoss = etKdlrr.getText().toString().trim();
        String underweightAmount = etKqkf.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写规则名称");
            return;
        }
        if (TextUtils.isEmpty(allowLoss)) {
            showToast("请填写允许损耗值");
            return;
        }
        // This is a prefix check, so values such as "-5" or ".5" are rejected while other text is
        // not parsed here.
        if (allowLoss.startsWith("-") || allowLoss.startsWith(".")) {
            showToast("请输入正确的允许损耗值");
            return;
        }
        if (TextUtils.isEmpty(underweightAmount)) {
            showToast("请填写亏吨扣罚");
            return;
        }
        if (underweightAmount.startsWith("-") || underweightAmount.startsWith(".")) {
            showToast("请输入正确的亏吨扣罚");
            return;
        }
        if (TextUtils.isEmpty(roundMode)) {
            showToast("请填写抹零");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Only an edit sends ruleId; a new rule posts the same fields without it.
        if (rule != null) {
            params.put("ruleId", rule.getRuleId());
        }
        params.put("ruleName", name);
        // Permille mode sends the ratio from tolerancePercent; any other mode sends the typed text
        // under tolerate.
        if ("1".equals(toleranceMode)) {
            params.put("toleratePercentage", tolerancePercent);
        } else {
            params.put("tolerate", allowLoss);
        }
        params.put("price", underweightAmount);
        params.put("round", roundMode);
        OkHttpUtils
                .post()
                .url(ApiUrls.merMerchantReceiptRuleUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The state is handled only when isSecretOk returns false; a true result
                        // skips all the handling below.
                        if (!response.isSecretOk()) {
                            Commonbase result = response.getData();
                            // State "1" counts as success: the info is shown, RESULT_OK is
                            // reported, RuleUpdateEvent is posted and the screen closes. Any other
                            // state shows the info and keeps the form open.
                            if (result != null && "1".equals(result.getState())) {
                                showToast(result.getInfo());
                                setResult(RESULT_OK);
                                EventBus.getDefault().post(new RuleUpdateEvent());
                                finish();
                            } else if (result != null) {
                                showToast(result.getInfo());
                            }
                        }

                    }
                });

    }

    /**
     * 配置损耗值
     */
    @OnClick(R.id.et_kdlrr)
    public void onet_kdlrrClicked() {
        showScaleDialog();
    }

    @OnClick(R.id.tv_kdlrr_unit)
    public void ontv_kdlrr_unitClicked() {
        showScaleDialog();
    }

    private void showScaleDialog() {
        // The picker opens only in permille mode; in any other mode the taps do nothing.
        if (!"1".equals(toleranceMode)) {
            return;
        }
        ScaleDialog dialogWidth = new ScaleDialog();
        dialogWidth.show(getSupportFragmentManager(), "scaleDialog");
    }

    /**
     * 更新允许损耗值
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleEvent(ScaleEvent event) {
        // The ratio to send and the shown text are updated together, so the saved value matches
        // what the user sees; this runs on the main thread because it touches a view.
        tolerancePercent = event.getVal();
        etKdlrr.setText(event.getTxt());
    }

}
