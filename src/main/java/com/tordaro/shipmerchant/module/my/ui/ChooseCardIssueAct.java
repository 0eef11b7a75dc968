/*
 * Lets the user turn an acceptance rule on or off for the caller, fill in its loss tolerance,
 * shortage penalty and rounding, and send the result back as a Rule under "rule". Values come from
 * the incoming intent or from a rule picked in CardIssueManagerAct (request 600), and initToolbar
 * copies them into the views. The tolerance is picked through ScaleDialog and arrives through
 * onScaleEvent into tolerancePercent. clickSave checks the inputs when a rule applies, writes the
 * fields into the Rule and finishes with RESULT_OK.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.module.my.entity.Rule;
import com.tordaro.shipmerchant.module.my.entity.ScaleEvent;
import com.suke.widget.SwitchButton;

import dialog.DialogHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.ScaleDialog;

/**
 * 选择收单规则
 */
public class ChooseCardIssueAct extends BaseActivity {
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sb_sdgz)
    SwitchButton sbSdgz;
    @BindView(R.id.et_kqkf)
    EditText etKqkf;
    @BindView(R.id.et_ml)
    TextView etMl;
    @BindView(R.id.et_kdlrr)
    TextView etKdlrr;

    public String title = "收单规则";
    /**
     * "1" means a rule applies and "0" means none. It stays null until the "rule" extra sets it or
     * the switch is toggled.
     */
    public String hasRule;
    public Rule rule;
    /**
     * Taken from the "unit" extra; "1", "2" and "3" choose the penalty unit label in initToolbar.
     */
    public String freighterType = "";
    /**
     * Taken from the "isMonthly" extra.
     */
    public String tradeType = "";

    public DialogHolder dialogHolder;

    /* 1=千分率(默认)  2=绝对值 */
    public String toleranceMode = "1";
    /* 容差率比例 (toleranceMode == 1时使用) */
    public String tolerancePercent = "0";
    /* 舍入方式 0=不舍入 1=角分抹零, 2=一元抹零,3=十元抹零*/
    public String roundMode = "0";
    @BindView(R.id.tv_kdlrr_unit)
    TextView tvKdlrrUnit;
    @BindView(R.id.tv_kqkf_unit)
    TextView tvKqkfUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_card_issue;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    /**
     * Leaving through the left toolbar button returns RESULT_CANCELED with no data.
     */
    @Override
    public void clickLeftTextView(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void initAdditional() {
        super.initAdditional();

        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("rule")) {
                rule = (Rule) getIntent().getExtras().getSerializable("rule");

                // hasRule is read only when a "rule" extra is present. It sets both the switch and
                // whether the input block is shown.
                hasRule = getIntent().getExtras().getString("hasRule");
                sbSdgz.setChecked("1".equals(hasRule));

                if ("1".equals(hasRule)) {
                    llContent.setVisibility(View.VISIBLE);
                } else {
                    llContent.setVisibility(View.GONE);
                }
            }

            if (getIntent().getExtras().containsKey("unit")) {
                freighterType = getIntent().getExtras().getString("unit");
            }

            if (getIntent().getExtras().containsKey("isMonthly")) {
                tradeType = getIntent().getExtras().getString("isMonthly");
            }
        }

        // Toggling the switch keeps hasRule and the input block's visibility in step, so clickSave
        // sees the latest choice.
        sbSdgz.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    hasRule = "1";
                    llContent.setVisibility(View.VISIBLE);
                } else {
                    hasRule = "0";
                    llContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs again from onActivityResult after a rule is picked, so the views are refilled from the
     * new rule.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();

        if (rule != null) {
            // 千分率
            tolerancePercent = rule.getToleratePercentage();
            // The stored ratio is shown converted to per mille, while tolerancePercent keeps the
            // raw ratio for saving.
            etKdlrr.setText(PermilleUtils.RATIO_TO_PERMILLE.get(tolerancePercent));
            tvKdlrrUnit.setText("千分比");
            toleranceMode = "1";

            // 亏吨扣罚
            etKqkf.setText(rule.getSourcePrice());
            // 舍入方式
            String reset = rule.getReset();
            // Only these three reset texts set a rounding mode. Any other text sets roundMode to
            // "0".
            if ("角分抹零".equals(reset)) {
                roundMode = "1";
            } else if ("一元抹零".equals(reset)) {
                roundMode = "2";
            } else if ("十元抹零".equals(reset)) {
                roundMode = "3";
            } else {
                roundMode = "0";
            }
            etMl.setText(rule.getReset());

            // A rule without an id is marked as chosen.
            if (rule != null && (TextUtils.isEmpty(rule.getRuleId()))) {
                tvRule.setText("已选择");
            }
        }

        // The penalty unit follows freighterType, compared case-insensitively: "1" gives 元/吨, "2"
        // gives 元/米 and "3" gives 元/方. Any other value leaves the label empty.
        String kqkfUnit = "";
        if ("1".equals(tradeType)) {
            if ("1".equalsIgnoreCase(freighterType)) {
                kqkfUnit = "元/吨";
            }

            if ("2".equalsIgnoreCase(freighterType)) {
                kqkfUnit = "元/米";
            }

            if ("3".equalsIgnoreCase(freighterType)) {
                kqkfUnit = "元/方";
            }
        } else {
            if ("1".equalsIgnoreCase(freighterType)) {
                kqkfUnit = "元/吨";
            }

            if ("2".equalsIgnoreCase(freighterType)) {
                kqkfUnit = "元/米";
            }

            if ("3".equalsIgnoreCase(freighterType)) {
                kqkfUnit = "元/方";
            }
        }

        tvKqkfUnit.setText(kqkfUnit);
    }

    @OnClick(R.id.rl_rule)
    public void clickRule() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "1");
        ActivityNavigator.startForResult(ChooseCardIssueAct.this, CardIssueManagerAct.class, bundle, 600);
    }

    @OnClick(R.id.btn_save)
    public void clickSave(View view) {
        String kdlrrStr = etKdlrr.getText().toString().trim();
        String kqkfStr = etKqkf.getText().toString().trim();

        // Inputs are checked only when a rule applies or no rule exists yet. When hasRule is not
        // "1" and a rule was passed in, the values are saved unchecked.
        if ("1".equals(hasRule) || rule == null) {
            if (TextUtils.isEmpty(kdlrrStr)) {
                showToast("请填写允许损耗值");
                return;
            }

            // A leading "-" or "." is rejected before parsing, so "-3" or ".5" gets a toast.
            if (kdlrrStr.startsWith("-") || kdlrrStr.startsWith(".")) {
                showToast("请输入正确的允许损耗值");
                return;
            }

            if (TextUtils.isEmpty(kqkfStr)) {
                showToast("请填写亏吨扣罚");
                return;
            }

            if (kqkfStr.startsWith("-") || kqkfStr.startsWith(".")) {
                showToast("请输入正确的亏吨扣罚");
                return;
            }

            try {
                Double kqkfValue = Double.valueOf(kqkfStr);
                // A parsed value of 0 or less is rejected; for example, "0" parses to 0.0 and
                // shows the toast.
                if (kqkfValue <= 0) {
                    showToast("亏吨扣罚值必须大于0");
                    return;
                }
            } catch (Exception NumberFormatException) {
            }
        }


        if (rule == null) {
            rule = new Rule();
        }

        rule.setHasRule(hasRule);

        // In per mille mode the picked ratio is saved and the absolute tolerance is set to "0". In
        // the other mode the typed text is saved as the absolute tolerance.
        if ("1".equals(toleranceMode)) {
            rule.setToleratePercentage(tolerancePercent);
            rule.setWeightTolerate("0");
        } else {
            rule.setToleratePercentage("0");
            rule.setWeightTolerate(kdlrrStr);
        }

        rule.setSourcePrice(kqkfStr);
        // roundMode holds the code derived from the rule's reset text, "0" to "3".
        rule.setRound(roundMode);

        Bundle bundle = new Bundle();
        bundle.putSerializable("rule", rule);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.et_kdlrr)
    public void onet_kdlrrViewClicked() {
        // Four views open the scale picker: et_kdlrr, rl_kdlrr, tv_kdlrr_unit and et_kdlrr_tag.
        showScaleDialog();
    }

    @OnClick(R.id.rl_kdlrr)
    public void onrl_kdlrrViewClicked() {
        showScaleDialog();
    }

    @OnClick(R.id.tv_kdlrr_unit)
    public void ontv_kdlrr_unitViewClicked() {
        showScaleDialog();
    }

    @OnClick(R.id.et_kdlrr_tag)
    public void onet_kdlrr_tagViewClicked() {
        showScaleDialog();
    }

    /**
     * 展示选择刻度盘框
     */
    public void showScaleDialog() {
        // The picker opens only in per mille mode.
        if (!"1".equals(toleranceMode)) {
            return;
        }

        ScaleDialog dialog = new ScaleDialog();
        dialog.show(getSupportFragmentManager(), "scaleDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 600 is the request code used by clickRule. Only a RESULT_OK carrying a "rule" extra
        // replaces the current rule.
        if (requestCode == 600) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("rule")) {
                    rule = (Rule) extras.getSerializable("rule");
                    if (rule != null) {
                        initToolbar();

                        if (rule != null && (TextUtils.isEmpty(rule.getRuleId()))) {
                            tvRule.setText("已选择");
                        }
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleEvent(ScaleEvent event) {
        String value = event.getVal();
        String text = event.getTxt();
        // The raw value is kept for saving, while the field shows the display text.
        tolerancePercent = value;
        etKdlrr.setText(text);
    }
}
