/*
 * Fills each row of the rule list with the rule's name, its tolerance converted to per mille, and
 * its shortage penalty. The row's status icon follows the rule's tag: "1" shows the arrow, and any
 * other tag shows the delete icon. The icon's own tag mirrors this choice, so the per-row
 * RuleStatusClickListener can tell which mode the row is in.
 */
package com.tordaro.shipmerchant.module.my.ui;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.module.my.entity.Rule;

import adapter.ItemAdapter;
import adapter.ViewHolder;

public class RuleAdapter extends ItemAdapter<Rule> {
    public final CardIssueManagerAct activity;

    public RuleAdapter(final CardIssueManagerAct activity, int layoutResId) {
        super(layoutResId);

        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, Rule item, int selected) {
        // 规则名称
        helper.setText(R.id.tv_name, item.getRuleName());

        // 卡单容差率
        String toleratePercentage = item.getToleratePercentage();
        // 卡单容差率展示的时候转千分之
        String value = PermilleUtils.RATIO_TO_PERMILLE.get(toleratePercentage);
        helper.setText(R.id.tv_kdrrl, value);

        // 亏吨扣罚
        helper.setText(R.id.tv_kdkf, item.getSourcePrice());

        // 操作按钮
        if ("1".equals(item.getTag())) {
            // The view tag copies the mode, because RuleStatusClickListener reads the tag rather
            // than the rule.
            helper.getView(R.id.iv_status).setTag("1");
            helper.setImageResource(R.id.iv_status, R.mipmap.icon_address_arrow);
        } else {
            helper.getView(R.id.iv_status).setTag("2");
            helper.setImageResource(R.id.iv_status, R.mipmap.icon_address_del);
        }

        // A new listener is made on every bind, so it holds the row's current item and its
        // selected index, which deleteRule uses as the position to remove.
        RuleStatusClickListener clickListener = new RuleStatusClickListener(RuleAdapter.this, item, selected);
        helper.getView(R.id.iv_status).setOnClickListener(clickListener);
    }
}
