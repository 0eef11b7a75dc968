// Stand-in for Android-PickerView's PickerOptions (library not served): the settings a builder collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    /** 0 = the built-in layout (cancel / confirm bar over the wheels). */
    public int layoutRes;
    public boolean isDialog;
    public int itemsVisibleCount = 9;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    /** Options pickers: reset the dependent wheels to 0 when a wheel above them moves. */
    public boolean isRestoreItem;
    public int option1;
    public int option2;
    public int option3;
    /** Time pickers: which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
}
