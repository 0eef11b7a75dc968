/*
 * A full-width dialog anchored to the bottom of the screen that lets the user pick one cargo type
 * from 31 text tabs and broadcasts the choice over EventBus. onCreateView binds the views and
 * builds menuTabs in a fixed order, so each list position matches the index its click handler
 * passes. It can then quietly preselect the tab named by the "index" argument. selectTab toggles
 * the clicked tab and clears the rest, posts a SourceTypeEvent and dismisses, except during that
 * first silent preselection, which the initializing flag guards. onDestroyView releases the
 * ButterKnife bindings.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.goods.entity.SourceTypeEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodSourceDialog extends DialogFragment {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_10)
    TextView tv10;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.tv_16)
    TextView tv16;
    @BindView(R.id.tv_17)
    TextView tv17;
    @BindView(R.id.tv_18)
    TextView tv18;
    @BindView(R.id.tv_19)
    TextView tv19;
    @BindView(R.id.tv_20)
    TextView tv20;
    @BindView(R.id.tv_21)
    TextView tv21;
    @BindView(R.id.tv_22)
    TextView tv22;
    @BindView(R.id.tv_23)
    TextView tv23;
    @BindView(R.id.tv_24)
    TextView tv24;
    @BindView(R.id.tv_25)
    TextView tv25;
    @BindView(R.id.tv_26)
    TextView tv26;
    @BindView(R.id.tv_27)
    TextView tv27;
    @BindView(R.id.tv_28)
    TextView tv28;
    /**
     * The ids skip tv_29, so tv30 sits at list position 28, tv31 at 29 and tv32 at 30.
     */
    @BindView(R.id.tv_30)
    TextView tv30;
    @BindView(R.id.tv_31)
    TextView tv31;
    @BindView(R.id.tv_32)
    TextView tv32;
    public Unbinder unbinder;
    /**
     * A tab's position in this list is the index that selectTab receives and the number, as text,
     * sent in SourceTypeEvent.
     */
    public ArrayList<MenuTab> menuTabs;
    public HashMap<String, String> tabValues;

    // 首次按传入的 index 选中时不发送事件、不关闭对话框
    public boolean initializing = true;

    /**
     * The collections are created once per fragment instance; onCreateView only appends to
     * menuTabs.
     */
    public GoodSourceDialog() {
        menuTabs = new ArrayList<>();
        tabValues = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 设置没有头
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // An empty string means no preselection; TextUtils.isEmpty below also treats a null value
        // stored under "index" as empty.
        String index = "";

        Window window = getDialog().getWindow();
        if (getArguments() != null && getArguments().containsKey("index")) {
            index = getArguments().getString("index");
        }
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 底部显示
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // A no-argument ColorDrawable is transparent, so the default window background no longer
        // frames the inflated layout.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.dialog_goodsource_choose, null);
        // Binding has to happen before the tabs are built, because each MenuTab takes one of the
        // bound TextViews.
        unbinder = ButterKnife.bind(this, view);

        // The order must match the @OnClick handlers (tv1 to 0, tv_2 to 1, and on to tv_32 to 30).
        // Appending in any other order would make a click select a different label.
        menuTabs.add(new MenuTab(tv1, "煤", false));
        menuTabs.add(new MenuTab(tv2, "钢卷", false));
        menuTabs.add(new MenuTab(tv3, "水泥熟料", false));
        menuTabs.add(new MenuTab(tv4, "石灰石", false));
        menuTabs.add(new MenuTab(tv5, "水泥", false));
        menuTabs.add(new MenuTab(tv6, "钢材", false));
        menuTabs.add(new MenuTab(tv7, "石子", false));
        menuTabs.add(new MenuTab(tv8, "玉米", false));
        menuTabs.add(new MenuTab(tv9, "大豆", false));
        menuTabs.add(new MenuTab(tv10, "烟煤", false));
        menuTabs.add(new MenuTab(tv11, "煤炭", false));
        menuTabs.add(new MenuTab(tv12, "矿渣粉", false));
        menuTabs.add(new MenuTab(tv13, "集装箱", false));
        menuTabs.add(new MenuTab(tv14, "熟料", false));
        menuTabs.add(new MenuTab(tv15, "带钢", false));
        menuTabs.add(new MenuTab(tv16, "水渣", false));
        menuTabs.add(new MenuTab(tv17, "石膏粉", false));
        menuTabs.add(new MenuTab(tv18, "吉柜", false));
        menuTabs.add(new MenuTab(tv19, "炉渣", false));
        menuTabs.add(new MenuTab(tv20, "白云石", false));
        menuTabs.add(new MenuTab(tv21, "螺纹钢", false));
        menuTabs.add(new MenuTab(tv22, "热卷", false));
        menuTabs.add(new MenuTab(tv23, "天然石膏", false));
        menuTabs.add(new MenuTab(tv24, "鹅卵石", false));
        menuTabs.add(new MenuTab(tv25, "钢板", false));
        menuTabs.add(new MenuTab(tv26, "石灰", false));
        menuTabs.add(new MenuTab(tv27, "木薯大包", false));
        menuTabs.add(new MenuTab(tv28, "矿粉", false));
        menuTabs.add(new MenuTab(tv30, "碎石", false));
        menuTabs.add(new MenuTab(tv31, "中板", false));
        menuTabs.add(new MenuTab(tv32, "粉煤灰", false));
        // Integer.valueOf throws NumberFormatException on non-numeric text. For "3", tv4 at
        // position 3 is highlighted without posting or dismissing, because initializing is still
        // true. An index outside 0 to 30 matches no tab, so every tab stays unselected.
        if (!TextUtils.isEmpty(index)) {
            selectTab(Integer.valueOf(index));
        } else {
            initializing = false;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the binding made in onCreateView so the fields no longer hold the destroyed
        // views.
        unbinder.unbind();
    }

    /**
     * 选中tab
     */
    public void selectTab(int index) {
        // The first pass flips the chosen tab and forces every other tab off, so at most one stays
        // selected. Clicking the tab that is already selected turns it off, leaving none selected.
        // applyStyle runs on each tab after its flag changes.
        for (int i = 0; i < menuTabs.size(); i++) {
            MenuTab menuTab = menuTabs.get(i);
            if (i == index) {
                menuTab.seleced = !menuTab.seleced;
            } else {
                menuTab.seleced = false;
            }
            menuTab.applyStyle();
        }
        // The second pass posts the selected tab's position and label, then stops. If the loop
        // reaches the last position with nothing selected, it posts a no-argument SourceTypeEvent
        // instead. Example: if tab 5 was selected and is clicked again, all flags are false, so
        // the empty event is sent at i = 30.
        for (int i = 0; i < menuTabs.size(); i++) {
            MenuTab menuTab = menuTabs.get(i);
            if (menuTab.seleced && !initializing) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SourceTypeEvent(String.valueOf(i), menuTab.textView.getText().toString()));
                break;
            }

            if (i == menuTabs.size() - 1 && !initializing) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SourceTypeEvent());
            }
        }
        // Dismissal comes after the post and is skipped on the silent preselection, so the dialog
        // opens with that tab highlighted.
        if (!initializing) {
            dismiss();
        }

        // Cleared here whatever the path, so only the first call can be silent.
        initializing = false;
    }

    /**
     * Up to tv_28, each handler passes its label number minus one (tv_18 passes 17).
     */
    @OnClick(R.id.tv1)
    public void ontv_1ViewClicked() {
        selectTab(0);
    }

    @OnClick(R.id.tv_2)
    public void ontv_2ViewClicked() {
        selectTab(1);
    }

    @OnClick(R.id.tv_3)
    public void ontv_3ViewClicked() {
        selectTab(2);
    }

    @OnClick(R.id.tv_4)
    public void ontv_4ViewClicked() {
        selectTab(3);
    }

    @OnClick(R.id.tv_5)
    public void ontv_5ViewClicked() {
        selectTab(4);
    }

    @OnClick(R.id.tv_6)
    public void ontv_6ViewClicked() {
        selectTab(5);
    }

    @OnClick(R.id.tv_7)
    public void ontv_7ViewClicked() {
        selectTab(6);
    }

    @OnClick(R.id.tv_8)
    public void ontv_8ViewClicked() {
        selectTab(7);
    }

    @OnClick(R.id.tv_9)
    public void ontv_9ViewClicked() {
        selectTab(8);
    }

    @OnClick(R.id.tv_10)
    public void ontv_10ViewClicked() {
        selectTab(9);
    }

    @OnClick(R.id.tv_11)
    public void ontv_11ViewClicked() {
        selectTab(10);
    }

    @OnClick(R.id.tv_12)
    public void ontv_12ViewClicked() {
        selectTab(11);
    }

    @OnClick(R.id.tv_13)
    public void ontv_13ViewClicked() {
        selectTab(12);
    }

    @OnClick(R.id.tv_14)
    public void ontv_14ViewClicked() {
        selectTab(13);
    }

    @OnClick(R.id.tv_15)
    public void ontv_15ViewClicked() {
        selectTab(14);
    }

    @OnClick(R.id.tv_16)
    public void ontv_16ViewClicked() {
        selectTab(15);
    }

    @OnClick(R.id.tv_17)
    public void ontv_17ViewClicked() {
        selectTab(16);
    }

    @OnClick(R.id.tv_18)
    public void ontv_181ViewClicked() {
        selectTab(17);
    }

    @OnClick(R.id.tv_19)
    public void ontv_19ViewClicked() {
        selectTab(18);
    }

    @OnClick(R.id.tv_20)
    public void ontv_20ViewClicked() {
        selectTab(19);
    }

    @OnClick(R.id.tv_21)
    public void ontv_21ViewClicked() {
        selectTab(20);
    }

    @OnClick(R.id.tv_22)
    public void ontv_22ViewClicked() {
        selectTab(21);
    }

    @OnClick(R.id.tv_23)
    public void ontv_23ViewClicked() {
        selectTab(22);
    }

    @OnClick(R.id.tv_24)
    public void ontv_24ViewClicked() {
        selectTab(23);
    }

    @OnClick(R.id.tv_25)
    public void ontv_25ViewClicked() {
        selectTab(24);
    }

    @OnClick(R.id.tv_26)
    public void ontv_26ViewClicked() {
        selectTab(25);
    }

    @OnClick(R.id.tv_27)
    public void ontv_27ViewClicked() {
        selectTab(26);
    }

    @OnClick(R.id.tv_28)
    public void ontv_28ViewClicked() {
        selectTab(27);
    }

    /**
     * No tv_29 exists, so from here the index is the label number minus two.
     */
    @OnClick(R.id.tv_30)
    public void ontv_30ViewClicked() {
        selectTab(28);
    }

    @OnClick(R.id.tv_31)
    public void ontv_31ViewClicked() {
        selectTab(29);
    }

    @OnClick(R.id.tv_32)
    public void ontv_32ViewClicked() {
        selectTab(30);
    }

    /**
     * Closes without posting any SourceTypeEvent and without changing any tab's selected flag.
     */
    @OnClick(R.id.tv_cancel)
    public void ontv_cancelViewClicked() {
        dismiss();
    }
}
