/*
 * Bottom-anchored dialog that lets the user pick an amount from a wheel of 500 formatted values,
 * from 1000 to 500000 in steps of 1000. onCreateView fills the list, shows it in the wheel,
 * preselects the entry that matches initialValue (or index 9), and hooks up the two buttons.
 * onClick then turns the wheel position back into a string from the same list and hands it to the
 * listener before closing.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

public class PrePayMoneyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Receives the chosen string on confirm; it may be null, in which case confirm just closes the
     * dialog.
     */
    public OnConfirmListener listener;
    /**
     * 初始值, 与列表中相同的项默认选中
     */
    public String initialValue;
    /**
     * Holds the display strings shown in the wheel; wheel positions map one-to-one to this list,
     * which is how onClick turns a position into a value.
     */
    public final List<String> items = new ArrayList<>();
    public WheelView wheelView;

    /**
     * The framework re-creates fragments through this constructor, so initialValue and listener
     * are null afterwards unless they are set again.
     */
    public PrePayMoneyDialog() {

    }

    public PrePayMoneyDialog(String initialVal, OnConfirmListener listener) {
        this.initialValue = initialVal;
        this.listener = listener;
    }

    public final void fillItems() {
        // The values are whole numbers, so the double addition stays exact: 1000, 2000, up to
        // 500000, which gives 500 entries with 500000 included because the test is <=.
        double min = 1 * 1000;
        double max = 500000;
        while (min <= max) {
            items.add(AmountFormatter.formatThousands(min));
            min += 1000;
        }
    }

    public final int findItemIndex(String value) {
        // Index 9 is the tenth entry, the one built from 10000.
        if (TextUtils.isEmpty(value)) return 9;   // 默认选中下标 9
        for (int idx = 0; idx < items.size(); idx++) {
            // Matching is exact string equality, so initialValue must already be in the form
            // formatThousands produces, or the fallback index is used.
            if (value.equals(items.get(idx))) return idx;
        }
        return 9; // 未找到时默认选中下标 9
    }

    @Override
    public void onClick(View view) {
        if (R.id.tv_confirm == view.getId()) {
            // getCurrentItem is a position into items, because the adapter was built from that
            // list.
            String ans = items.get(wheelView.getCurrentItem());
            if (listener != null) {
                listener.onConfirm(ans);
            }
            dismiss();
        } else if (R.id.tv_cancel == view.getId()) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is attached, which is why this comes
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // 去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // 设置无边框效果
        window.setBackgroundDrawable(new ColorDrawable());

        // The list is filled before the adapter is created, so the wheel and findItemIndex both
        // see the full list.
        fillItems();

        // With a null parent the layout root's own params are dropped, so size and position come
        // from the window attributes set above.
        View view = inflater.inflate(R.layout.fragment_pre_pay_money_dialog, null);

        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(items));
        // 设置默认选中项
        wheelView.setCurrentItem(findItemIndex(this.initialValue));
        wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        return view;
    }

    /**
     *   确定按钮的回调监听
     */
    public interface OnConfirmListener {
        void onConfirm(String str);
    }
}
