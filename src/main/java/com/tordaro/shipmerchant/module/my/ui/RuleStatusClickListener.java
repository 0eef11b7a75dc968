/*
 * Handles taps on a rule row's status icon. Only when the icon's tag is "2", the delete mode set
 * by RuleAdapter, does it show a dialog asking to confirm the delete. The cancel and confirm
 * handlers get this listener, so they can reach the adapter, the rule and the row position.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import com.tordaro.shipmerchant.module.my.entity.Rule;
import com.mirovio.library.widget.CustomDialog;

public class RuleStatusClickListener implements View.OnClickListener {
    public final RuleAdapter adapter;
    public final Rule rule;
    public final int position;

    public RuleStatusClickListener(final RuleAdapter adapter, final Rule rule, final int position) {
        super();
        this.adapter = adapter;
        this.rule = rule;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // A tag of "1" (the arrow icon) does nothing here. A view with no tag would throw on
        // toString.
        if ("2".equals(v.getTag().toString())) {
            CustomDialog.Builder builder = new CustomDialog.Builder(adapter.activity.context);
            builder.setMessage("确定删除记录");
            builder.setNegativeButton("取消", new CancelDeleteListener(this));
            builder.setPositiveButton("确定", new ConfirmDeleteListener(this));
            builder.create().show();
        }
    }
}
