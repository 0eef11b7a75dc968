/*
 * Shows a full-width sheet at the bottom of the screen with a wheel of day counts from 0 to 7.
 * onCreateView sets up the window, then fills items and hands them to the wheel. onClick reads the
 * wheel's position back through items, so it needs onCreateView to have run. Confirm posts the
 * choice on the default EventBus and closes the dialog; cancel only closes it.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.goods.entity.WeekEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 装货容差天数的滚轴选择框（0~7天）
 * </pre>
 * Confirm posts a WeekEvent whose val is the chosen day count as a number string, e.g. "5".
 */
public class WeekDialog extends DialogFragment implements View.OnClickListener {

    public WheelView wheelView;
    /**
     * Entry i is String.valueOf(i), so a wheel position equals its day count.
     */
    public final List<String> items = new ArrayList<>();

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (R.id.tv_confirm == id) {
            // getCurrentItem is an index into items; for example, position 3 yields "3".
            EventBus.getDefault().post(new WeekEvent(items.get(wheelView.getCurrentItem())));
            dismiss();
        } else if (R.id.tv_cancel == id) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar has to be removed before the dialog's content is set. DialogFragment sets
        // that content after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // Together with the empty background set below, removing the decor padding lets the sheet
        // reach both screen edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        // An empty ColorDrawable has color 0 and is transparent, so the layout's own corners and
        // background show.
        win.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.week_dialog, null);
        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        // The loop bound is inclusive, giving eight entries, "0" through "7".
        for (int day = 0; day <= 7; day++) {
            items.add(String.valueOf(day));
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        // Starts on the default tolerance of 5 days.
        wheelView.setCurrentItem(5);
        // Both buttons share onClick, which tells them apart by view id.
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
