// Stand-in for Android-PickerView's OnTimeSelectListener (library not served): gets the date chosen in a TimePickerView and the view passed to show(View).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
