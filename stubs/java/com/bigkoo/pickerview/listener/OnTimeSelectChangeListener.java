// Stand-in for Android-PickerView's OnTimeSelectChangeListener (library not served): told the date each time a TimePickerView wheel moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
