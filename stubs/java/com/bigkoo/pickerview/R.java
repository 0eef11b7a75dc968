// Stand-in for Android-PickerView's resource class (library not served): its slide-up window animation maps to the framework's bottom slide animation.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = android.R.style.Animation_InputMethod;
    }
}
