/*
 * Lets the user toggle any number of six ship-type options and returns the selection to the
 * caller. initViews pairs each option TextView with a type code in a fixed list order, and the
 * click handler maps each view id to a position in that list. On confirm, the selected codes and
 * their displayed labels are joined with commas and returned as the carType and carTypeName result
 * extras. If nothing is selected, the screen stays open and no result is set.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.goods.others.MenuTab;

import java.util.ArrayList;

public class ShipTypeChooseAct extends BaseActivity {

    /**
     * A tab's position in this list is the index that onViewClicked passes to selectTab, so
     * reordering the add calls in initViews changes which option each click toggles.
     */
    public ArrayList<MenuTab> tabs = new ArrayList<>();

    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.tv_shc)
    public TextView tvShc;
    @BindView(R.id.tv_pthc)
    public TextView tvPthc;
    @BindView(R.id.tv_jzxc)
    public TextView tvJzxc;
    @BindView(R.id.tv_gzc)
    public TextView tvGzc;
    @BindView(R.id.tv_zbhc)
    public TextView tvZbhc;
    @BindView(R.id.tv_jyc)
    public TextView tvJyc;
    /**
     * Filled from the launching intent's extras when those keys are present, otherwise left null;
     * the keys match the ones written into the result.
     */
    public String carType;
    public String carTypeName;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("carType")) {
                carType = bundle.getString("carType");
            }
            if (bundle.containsKey("carTypeName")) {
                carTypeName = bundle.getString("carTypeName");
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Codes are returned in list order, not click order: tapping tvJzxc ("2") and then tvShc
        // ("5") yields "5,2".
        tabs.add(new MenuTab(tvShc, "5", false));
        tabs.add(new MenuTab(tvPthc, "1", false));
        tabs.add(new MenuTab(tvJzxc, "2", false));
        tabs.add(new MenuTab(tvGzc, "3", false));
        tabs.add(new MenuTab(tvZbhc, "4", false));
        tabs.add(new MenuTab(tvJyc, "6", false));
    }

    // 切换第 index 项的选中状态，并刷新所有选项的显示
    public void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            MenuTab tm = tabs.get(i);
            if (i == index) {
                tm.seleced = !tm.seleced;
            }
            // Every tab is redrawn, not just the toggled one; an out-of-range index toggles
            // nothing but still refreshes all tabs.
            tm.updateView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_shc, R.id.tv_pthc, R.id.tv_jzxc, R.id.tv_gzc, R.id.tv_zbhc, R.id.tv_jyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:

                Intent data = new Intent();
                String type = "";
                String typeName = "";
                // 以逗号拼接所有选中的类型值和名称
                for (int i = 0; i < tabs.size(); i++) {
                    MenuTab tm = tabs.get(i);
                    if (tm.seleced) {
                        // Each selected tab appends its code and a trailing comma; with tabs 0 and
                        // 2 selected this builds "5,2,", which is trimmed below to "5,2".
                        type = new StringBuilder().append(type).append(tm.val).append(",").toString();
                        // The label comes from the TextView's current text, so the returned name
                        // is whatever the view shows.
                        typeName = new StringBuilder().append(typeName).append(tm.textView.getText().toString()).append(",").toString();
                    }
                }
                // 去掉末尾多余的逗号
                if (!TextUtils.isEmpty(type)) {
                    // Both strings receive a comma in the same iterations, so they are empty or
                    // non-empty together, and checking type alone covers typeName.
                    type = type.substring(0, type.length() - 1);
                    typeName = typeName.substring(0, typeName.length() - 1);
                }
                // An empty selection shows a prompt and returns before setResult and finish,
                // leaving the user on this screen.
                if(TextUtils.isEmpty(type)){
                    showMessage("请选择船型");
                    return;
                }
                data.putExtra("carType", type);
                data.putExtra("carTypeName", typeName);
                // -1 is the value of Activity.RESULT_OK; the caller reads the two comma-separated
                // extras from data.
                setResult(-1, data);
                finish();
                break;
            case R.id.tv_shc:
                // Each case index matches that view's position in tabs as built in initViews.
                selectTab(0);
                break;
            case R.id.tv_pthc:
                selectTab(1);
                break;
            case R.id.tv_jzxc:
                selectTab(2);
                break;
            case R.id.tv_gzc:
                selectTab(3);
                break;
            case R.id.tv_zbhc:
                selectTab(4);
                break;
            case R.id.tv_jyc:
                selectTab(5);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shiptype_choose;
    }

    @Override
    public CharSequence getActivityTitle() {
        return "选择船舶类型";
    }
}
