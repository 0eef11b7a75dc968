/*
 * Shows a full-width, bottom-anchored dialog of ten car-type options, each a MenuTab pairing a
 * bound TextView with a code string. onCreateView binds the views, builds tabs in a fixed order
 * and, given a "cartype" argument, quietly preselects the matching tab. Each option click then
 * goes through selectTab, which keeps at most one tab selected, posts a CarTypeEvent on the
 * default EventBus and dismisses. The initializing flag separates the silent preselection from a
 * user's choice.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.goods.entity.CarTypeEvent;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;
import org.greenrobot.eventbus.EventBus;

public class CarTypeDialog extends DialogFragment {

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
    public Unbinder unbinder;
    /**
     * Order is set in onCreateView and must match the indices the click handlers pass, e.g. index
     * 9 is tvXbx with code "0".
     */
    public ArrayList<MenuTab> tabs = new ArrayList<>();
    /**
     * While true, selectTab only updates the selection, without posting or dismissing.
     */
    public boolean initializing = true;

    @OnClick(R.id.tv_pb)
    public void ontv_pbClick() {
        selectTab(0);
    }

    @OnClick(R.id.tv_gl)
    public void ontv_glClick() {
        selectTab(1);
    }

    @OnClick(R.id.tv_lc)
    public void ontv_lcClick() {
        selectTab(2);
    }

    @OnClick(R.id.tv_jzx)
    public void ontv_jzxClick() {
        selectTab(3);
    }

    @OnClick(R.id.tv_gc)
    public void ontv_gcClick() {
        selectTab(4);
    }

    @OnClick(R.id.tv_xs)
    public void ontv_xsClick() {
        selectTab(5);
    }

    @OnClick(R.id.tv_zx)
    public void ontv_zxClick() {
        selectTab(6);
    }

    @OnClick(R.id.tv_cg)
    public void ontv_cgClick() {
        selectTab(7);
    }

    @OnClick(R.id.tv_qt)
    public void ontv_qtClick() {
        selectTab(8);
    }

    @OnClick(R.id.tv_xbx)
    public void ontv_xbxClick() {
        selectTab(9);
    }

    @OnClick(R.id.tv_close)
    public void ontv_closeClick() {
        dismiss();
    }


    // Toggles the tab at the given index and clears the others; outside the initial
    // preselection it posts the chosen type (or an empty event) and closes the dialog.
    public void selectTab(int select) {
        for (int idx = 0; idx < tabs.size(); idx++) {
            MenuTab tab = tabs.get(idx);
            if (idx == select) {
                // Inverting rather than setting means tapping the already selected option turns it
                // off, while every other tab is cleared.
                tab.seleced = true ^ tab.seleced;
            } else {
                tab.seleced = false;
            }
            tab.applyStyle();
        }
        // Stops at the first selected tab and posts the clicked tab's code and label. If it
        // reaches the last index with none selected, it posts an empty CarTypeEvent instead.
        for (int i = 0; ; i++) {
            if (i < tabs.size()) {
                if (tabs.get(i).seleced && !initializing) {
                    EventBus.getDefault().post(new CarTypeEvent(tabs.get(select).getVal(), tabs.get(select).textView.getText().toString()));
                    break;
                } else {
                    if (i == tabs.size() - 1) {
                        if (!initializing) {
                            EventBus.getDefault().post(new CarTypeEvent());
                        }
                    }
                }
            } else {
                break;
            }

        }
        // During preselection the dialog stays open.
        if (!initializing) {
            dismiss();
        }
        initializing = false;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        Window window = getDialog().getWindow();
        String cartype = "";
        if (getArguments() != null && getArguments().containsKey("cartype")) {
            cartype = getArguments().getString("cartype");
        }
        //去掉dialog的边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View rootView = inflater.inflate(R.layout.dialog_cartype_choose, null);
        unbinder = ButterKnife.bind(this, rootView);
        // onCreateView can run again on the same fragment, so without clearing, tabs would grow
        // and indices would point at stale views.
        tabs.clear();
        // Set before preselection so selectTab neither posts nor dismisses the dialog it is still
        // building.
        initializing = true;
        tabs.add(new MenuTab(tvPb, "1", false));
        tabs.add(new MenuTab(tvGl, "2", false));
        tabs.add(new MenuTab(tvLc, "3", false));
        tabs.add(new MenuTab(tvJzx, "4", false));
        tabs.add(new MenuTab(tvGc, "5", false));
        tabs.add(new MenuTab(tvXs, "6", false));
        tabs.add(new MenuTab(tvZx, "7", false));
        tabs.add(new MenuTab(tvCg, "8", false));
        tabs.add(new MenuTab(tvQt, "9", false));
        tabs.add(new MenuTab(tvXbx, "0", false));
        if (!TextUtils.isEmpty(cartype)) {
            // Codes "1" to "9" map to indices 0 to 8 and "0" maps to 9, so "3" selects index 2
            // (tvLc). A code like "12" matches no index and just clears every tab, while a
            // non-numeric one makes Integer.valueOf throw NumberFormatException.
            if ("0".equals(cartype)) {
                selectTab(9);
            } else {
                selectTab(Integer.valueOf(cartype) - 1);
            }
        } else {
            // No preselection call runs to clear the flag, so it is cleared here and the first
            // click posts and dismisses.
            initializing = false;
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
