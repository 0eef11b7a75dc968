/*
 * Shows ship-type tabs as a selectable grid with rules about which tabs can be combined.
 * initToolbar builds menuTabs in a fixed order and pairs each bound view with a code. selectTab
 * indexes into that list, so its index rules depend on this order. selectTab and clearSelectedTabs
 * change each tab's seleced flag and then call applyStyle on it.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.goods.others.MenuTab;

import java.util.ArrayList;

public class ShipChooseAct extends BaseActivity {

    @BindView(R.id.tv_pb)
    TextView tvPb;
    @BindView(R.id.tv_gl)
    TextView tvGl;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_jzx)
    TextView tvJzx;
    @BindView(R.id.tv_gc)
    TextView tvGc;
    @BindView(R.id.tv_xs)
    TextView tvXs;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_cg)
    TextView tvCg;
    @BindView(R.id.tv_qt)
    TextView tvQt;
    @BindView(R.id.tv_xbx)
    TextView tvXbx;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Order matters: index i in selectTab is position i in this list, so index 3 is the tab with
     * code "4" and index 9 is the tab with code "0".
     */
    public ArrayList<MenuTab> menuTabs = new ArrayList<>();
    public ArrayList<MenuTab> selectedTabs = new ArrayList<>();

    /**
     * Example: idx 3 toggles tab 3 and clears all others. idx 5 toggles tab 5, clears tabs 3 and
     * 9, and leaves the rest as they were. An idx such as 12 that matches no tab toggles nothing
     * but still clears tabs 3 and 9.
     */
    public void selectTab(int idx) {
        // The tabs at index 3 and 9 can only be selected on their own
        for (int i = 0; i < menuTabs.size(); i++) {
            MenuTab menuTab = menuTabs.get(i);
            if (idx == 3 || idx == 9) {
                if (i == idx) {
                    menuTab.seleced = !menuTab.seleced;
                } else {
                    menuTab.seleced = false;
                }
            }else {
                if (i == idx) {
                    menuTab.seleced = !menuTab.seleced;
                }
                // This runs after the toggle, so whichever ordinary tab was picked, the two
                // exclusive tabs end up off.
                if (i == 3 || i == 9) {
                    menuTab.seleced = false;
                }
            }
            menuTab.applyStyle();
        }
    }

    /**
     * Resets the flag and style of each tab in selectedTabs but leaves the list's contents in
     * place.
     */
    public void clearSelectedTabs() {
        for (int i = 0; i < selectedTabs.size(); i++) {
            MenuTab menuTab = selectedTabs.get(i);
            menuTab.seleced = false;
            menuTab.applyStyle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ship_choose;
    }

    @Override
    public CharSequence getTitleText() {
        return "选择船舶类型";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        getIntent().getExtras();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Codes run from 1 to 9, and the last tab gets 0.
        menuTabs.add(new MenuTab(tvPb, "1", false));
        menuTabs.add(new MenuTab(tvGl, "2", false));
        menuTabs.add(new MenuTab(tvLc, "3", false));
        menuTabs.add(new MenuTab(tvJzx, "4", false));
        menuTabs.add(new MenuTab(tvGc, "5", false));
        menuTabs.add(new MenuTab(tvXs, "6", false));
        menuTabs.add(new MenuTab(tvZx, "7", false));
        menuTabs.add(new MenuTab(tvCg, "8", false));
        menuTabs.add(new MenuTab(tvQt, "9", false));
        menuTabs.add(new MenuTab(tvXbx, "0", false));
    }

}
