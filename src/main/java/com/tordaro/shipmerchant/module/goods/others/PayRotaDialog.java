/*
 * Shows a bottom-anchored wheel picker of payment ratios and reports the chosen one through the
 * EventBus. onCreateView stretches the window across the bottom of the screen, fills items with
 * eleven labels from no payment up to 100%, and wires up the wheel and the confirm and cancel
 * views. On confirm, onClick reads the wheel's current position, posts a PayRotaEvent carrying
 * that label and dismisses. The confirm branch indexes into items, so it relies on onCreateView
 * having filled the list first.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;
import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc   : 付款比例的滚轴选择框
 * </pre>
 */
public class PayRotaDialog extends DialogFragment implements View.OnClickListener {

    public WheelView wheelView;
    public View rootView;
    /**
     * Backs the wheel adapter: position i on the wheel is items.get(i), so the list and the wheel
     * must stay in step.
     */
    public final List<String> items = new ArrayList<>();
    public String selected;
    public String label = "";
    public String note = "";

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (R.id.tv_confirm == id) {
            // Takes the value from the wheel's position at tap time rather than from the
            // listener-updated field, so a value is still produced if onItemSelected never fired.
            selected = items.get(wheelView.getCurrentItem());
            EventBus.getDefault().post(new PayRotaEvent(selected));
            dismiss();
        } else if (R.id.tv_cancel == id) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle arg2) {
        // 去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置对话框的大小
        Window win = getDialog().getWindow();
        //Set your padding here
        win.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, wrapped height and bottom gravity make the dialog sit along the bottom edge
        // like a sheet.
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);

        // A ColorDrawable built with no color is transparent, so only the inflated layout's own
        // background shows.
        Drawable background = new ColorDrawable();
        win.setBackgroundDrawable(background);

        View view = inflater.inflate(
                R.layout.pay_rota_dialog, null);
        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false); // 设置为不可循环滚动
        // The label strings are exactly what the event carries, so anything that matches on them
        // has to change together with this list.
        items.add("不付款");
        items.add("10%");
        items.add("20%");
        items.add("30%");
        items.add("40%");
        items.add("50%");
        items.add("60%");
        items.add("70%");
        items.add("80%");
        items.add("90%");
        items.add("100%");
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected = items.get(index);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
