// Stand-in for Android-PickerView's TimePickerView (library not served): year / month / day / hour / minute / second wheels (those setType turns on), starting at now; returnData() or the confirm button hands the date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/** Years run from 1900 to 2100; hidden wheels keep the current time's values. */
public class TimePickerView extends BasePickerView {
    /**
     * Builds its six wheels in code rather than from the library's bundled layout, and offers no
     * way to change the 1900–2100 range or the starting time, which is always now.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        View custom = addHeader();
        LinearLayout box = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int field = i;
            WheelView wheel = setUpWheel(null, false);
            wheel.setLabel(pickerOptions.labels[i]);
            wheel.setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(index -> {
                if (field < 2) {
                    updateDays();
                }
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
            box.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        addWheelBox(custom, box, "timepicker");
        Calendar now = Calendar.getInstance();
        wheels[0].setAdapter(new NumericAdapter(START_YEAR, END_YEAR));
        wheels[0].setCurrentItem(now.get(Calendar.YEAR) - START_YEAR);
        wheels[1].setAdapter(new NumericAdapter(1, 12));
        wheels[1].setCurrentItem(now.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(now.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setAdapter(new NumericAdapter(0, 23));
        wheels[3].setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
        wheels[4].setAdapter(new NumericAdapter(0, 59));
        wheels[4].setCurrentItem(now.get(Calendar.MINUTE));
        wheels[5].setAdapter(new NumericAdapter(0, 59));
        wheels[5].setCurrentItem(now.get(Calendar.SECOND));
    }

    /** Gives the day wheel the length of the chosen month, keeping the day where it fits. */
    private void updateDays() {
        int day = wheels[2].getCurrentItem();
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setAdapter(new NumericAdapter(1, days));
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        return calendar.getTime();
    }

    /** Calls the select listener with the chosen date and the view given to show(View). */
    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    private static final class NumericAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
