/*
 * Shows a screen with one multi-line tag input and a "保存" text button on the right of the toolbar.
 * The base activity builds the screen from the layout id and the title these overrides return.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.widget.LinesEditView;

public class AddTagAct extends BaseActivity {
    @BindView(R.id.et_tag)
    LinesEditView et_tag;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_tag;
    }

    @Override
    public CharSequence getTitleText() {
        return "新增标签";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
    }

    @Override
    public void clickRightTextView(View view) {

    }
}
