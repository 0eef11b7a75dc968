// Stand-in for Android-PickerView's OptionsPickerView (library not served): one to three linked wheels (second and third follow the first); returnData() or the confirm button hands the positions to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * A custom layout (setLayoutRes) may hold WheelViews with ids options1..options3, or a ViewGroup
 * with id optionspicker that gets the wheels; otherwise the wheels go below it.
 */
public class OptionsPickerView<T> extends BasePickerView {
    /**
     * Builds its wheels in code rather than from the library's bundled layout, and looks up a
     * custom layout's wheels by id name at run time.
     */
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        View custom = addHeader();
        WheelView w1 = findWheel(custom, "options1");
        WheelView w2 = findWheel(custom, "options2");
        WheelView w3 = findWheel(custom, "options3");
        ViewGroup box = w1 != null ? (ViewGroup) w1.getParent() : new LinearLayout(context);
        if (w1 == null) {
            w1 = addWheel(box);
            addWheelBox(custom, box, "optionspicker");
        }
        wheel1 = setUpWheel(w1, pickerOptions.cyclic1);
        wheel2 = setUpWheel(w2 != null ? w2 : addWheel(box), pickerOptions.cyclic2);
        wheel3 = setUpWheel(w3 != null ? w3 : addWheel(box), pickerOptions.cyclic3);
        wheel1.setOnItemSelectedListener(index -> {
            boolean restore = mPickerOptions.isRestoreItem;
            updateWheel2(restore ? 0 : wheel2.getCurrentItem(), restore ? 0 : wheel3.getCurrentItem());
        });
        wheel2.setOnItemSelectedListener(index -> updateWheel3(mPickerOptions.isRestoreItem ? 0 : wheel3.getCurrentItem()));
    }

    private WheelView addWheel(ViewGroup box) {
        WheelView wheel = new WheelView(context);
        box.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Linked lists: options2Items.get(i) belongs to options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        applySelectOptions();
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        applySelectOptions();
    }

    private void applySelectOptions() {
        if (items1 != null) {
            wheel1.setCurrentItem(mPickerOptions.option1);
            updateWheel2(mPickerOptions.option2, mPickerOptions.option3);
        }
    }

    private void updateWheel2(int option2, int option3) {
        if (items2 != null) {
            int i1 = wheel1.getCurrentItem();
            wheel2.setAdapter(new ArrayWheelAdapter<>(i1 < items2.size() ? items2.get(i1) : Collections.<T>emptyList()));
            wheel2.setCurrentItem(option2);
        }
        updateWheel3(option3);
    }

    private void updateWheel3(int option3) {
        if (items3 != null) {
            int i1 = wheel1.getCurrentItem();
            int i2 = wheel2.getCurrentItem();
            List<T> list = i1 < items3.size() && i2 < items3.get(i1).size() ? items3.get(i1).get(i2) : Collections.<T>emptyList();
            wheel3.setAdapter(new ArrayWheelAdapter<>(list));
            wheel3.setCurrentItem(option3);
        }
    }

    /** Calls the select listener with the current positions (0 for unused wheels). */
    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    items2 == null ? 0 : wheel2.getCurrentItem(), items3 == null ? 0 : wheel3.getCurrentItem(), clickView);
        }
    }
}
