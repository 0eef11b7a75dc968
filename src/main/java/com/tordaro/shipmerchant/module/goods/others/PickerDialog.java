/*
 * Shows a generic titled wheel picker over a caller-supplied string list and publishes the
 * confirmed entry as a BaseEvent tagged with the caller's EventType. A constructor copies the
 * list, the type, the title and an optional default value. onCreateView lays the dialog out at the
 * bottom, fills the wheel, and scrolls it to the default value when that value is found in the
 * list. onClick posts the selection and dismisses. The no-argument constructor leaves items empty
 * and eventType null, so in that case the confirm button only dismisses.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;
import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc   : 通用的选择框
 * </pre>
 */
public class PickerDialog extends DialogFragment implements View.OnClickListener {

    public WheelView wheelView;
    public final List<String> items = new ArrayList<>();
    // 设置默认值的项
    public String defaultValue = "";
    public String selected;
    /**
     * Copied into every posted BaseEvent so that receivers can tell which picker the value came
     * from.
     */
    public EventType eventType;
    public String title;

    public PickerDialog() {
    }

    public PickerDialog(List<String> datas, EventType eventType, String title) {
        // With an empty list nothing at all is stored, not even the event type or the title. The
        // dialog then opens untitled, and confirm posts nothing.
        if (datas.size() > 0) {
            items.addAll(datas);
            this.eventType = eventType;
            this.title = title;
        }
    }

    public PickerDialog(List<String> datas, String defaultValue, EventType eventType, String title) {
        if (datas.size() > 0) {
            items.addAll(datas);
            this.eventType = eventType;
            this.title = title;
            this.defaultValue = defaultValue;
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.tv_confirm == view.getId()) {
            // Guards items.get against an empty list, where any index would throw
            // IndexOutOfBoundsException.
            if (!items.isEmpty()) {
                selected = items.get(wheelView.getCurrentItem());
                EventBus.getDefault().post(new BaseEvent(eventType, selected));
            }
            dismiss();
        } else if (R.id.tv_cancel == view.getId()) {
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
        // Same bottom-sheet window setup as the other wheel pickers: full width, wrapped height,
        // bottom gravity.
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);

        Drawable background = new ColorDrawable();
        win.setBackgroundDrawable(background);

        View view = inflater.inflate(
                R.layout.cblx_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false); // 设置为不可循环滚动
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        // 设置默认值
        if (!TextUtils.isEmpty(defaultValue)) {
            // indexOf uses equals, so the default must match an entry exactly. For items [A, B, C]
            // with default "B" the wheel starts at index 1; a value not in the list gives -1, and
            // the wheel keeps its starting position.
            int defaultIndex = items.indexOf(defaultValue);
            if (defaultIndex >= 0 && defaultIndex < items.size()) {
                // 设置选中项的位置
                wheelView.setCurrentItem(defaultIndex);
            }
        }
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Tracks scrolling only; the confirm branch overwrites this field from
                // getCurrentItem before posting.
                selected = items.get(index);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
