// Stand-in for Android-PickerView's BasePickerView (library not served): shows a picker's content in a bottom dialog and builds the default cancel / confirm bar.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * The content (contentContainer) sits at the bottom of a FrameLayout that fills the dialog window.
 * With isDialog the dialog is handed out by getDialog(); otherwise getDialog() is null, as in the
 * library, whose non-dialog mode draws over the activity.
 */
public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout contentContainer;
    protected final Dialog dialog;
    /** The view given to show(View), handed back to the select listener. */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        FrameLayout root = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    /**
     * Adds the caller's layout (and passes it to the CustomListener) or, without one, the default
     * cancel / confirm bar. Returns the custom layout, or null.
     */
    protected View addHeader() {
        if (mPickerOptions.layoutRes == 0) {
            contentContainer.addView(topBar());
            return null;
        }
        View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
        contentContainer.addView(custom);
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(custom);
        }
        return custom;
    }

    /** Puts wheelBox into the custom layout's ViewGroup with id name boxIdName, else at the bottom. */
    protected void addWheelBox(View custom, ViewGroup wheelBox, String boxIdName) {
        View box = custom == null ? null : findByName(custom, boxIdName);
        ViewGroup parent = box instanceof ViewGroup ? (ViewGroup) box : contentContainer;
        parent.addView(wheelBox, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The WheelView with this id name in the custom layout, or null. */
    protected WheelView findWheel(View custom, String idName) {
        View view = custom == null ? null : findByName(custom, idName);
        return view instanceof WheelView ? (WheelView) view : null;
    }

    private View findByName(View root, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private View topBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        submit.setTag("submit");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    private TextView barButton(String text, int gravity) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextSize(17);
        button.setTextColor(0xFF057DFF);
        button.setGravity(gravity);
        return button;
    }

    /** Applies the builder's wheel settings to wheel (a new one when null) and returns it. */
    protected WheelView setUpWheel(WheelView wheel, boolean cyclic) {
        if (wheel == null) {
            wheel = new WheelView(context);
        }
        wheel.setCyclic(cyclic);
        wheel.setTextSize(mPickerOptions.textSizeContent);
        wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
        return wheel;
    }

    /** Hands the current selection to the select listener. */
    public void returnData() {
    }

    public void show() {
        dialog.show();
    }

    /** Shows the picker; v comes back as the select listener's view. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The picker's dialog when built with isDialog(true), else null. */
    public Dialog getDialog() {
        return mPickerOptions.isDialog ? dialog : null;
    }

    /** The container of the picker's content; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
