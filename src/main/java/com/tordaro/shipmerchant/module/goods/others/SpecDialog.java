/*
 * Collects a cargo quantity and one of five units in a centered dialog. It hands the pair back
 * both as a GuiGeEvent on the EventBus and through an optional SpecCallback. onCreateView reads
 * prefill values and a mode flag from the arguments, sets up the numeric input with its filter and
 * watchers, and highlights the unit whose code was passed in. onClick then either switches the
 * unit, validates and confirms, or cancels. unitCode and unitName are shared between the unit taps
 * and the confirm check, and they stay empty until a unit is tapped or prefilled.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.DecimalInputWatcher;
import com.tordaro.shipmerchant.common.utils.DecimalRangeInputFilter;
import com.tordaro.shipmerchant.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 规格选择框
 * </pre>
 */
public class SpecDialog extends DialogFragment implements View.OnClickListener {

    public EditText input;
    public TextView tvTon, tvMeter, tvCubic, tvBox, tvPiece;
    public View rootView;
    public LinearLayout unitLayout;
    /**
     * Empty means no unit has been chosen; confirm refuses until a unit tap or the "unit" argument
     * sets this to one of "1" to "5".
     */
    public String unitCode = ""; // 货物单位
    public String unitName = ""; // 货物单位名称
    /**
     * Taken from the "isTon" argument. Only the value "1" changes anything: it switches the title,
     * hint and toasts to the remaining-quantity wording. Null or any other value keeps the
     * cargo-quantity wording.
     */
    public String mode; // 模式

    // 回调接口
    public SpecCallback callback;

    /**
     * Receives the quantity text, unit code and unit name after the event has been posted and the
     * dialog dismissed.
     */
    public interface SpecCallback {
        void onSpecSelected(String quantity, String unitCode, String unitName);
    }

    /**
     * Optional; when no callback is set, the EventBus post is the only way the result leaves the
     * dialog.
     */
    public void setCallback(SpecCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs an attached activity, because getActivity supplies the input method service; both
     * callers run it before dismiss.
     */
    public void hideKeyboard() {
        if (input != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Read on every click, including unit taps, but only the confirm branch uses it.
        String text = input.getText().toString();
        if (R.id.tv_dun == id) {
            highlightUnit(tvTon);
            unitCode = "1";
            unitName = "吨";
        } else if (R.id.tv_mi == id) {
            highlightUnit(tvMeter);
            unitCode = "2";
            unitName = "米";
        } else if (R.id.tv_fang == id) {
            highlightUnit(tvCubic);
            unitCode = "3";
            unitName = "方";
        } else if (R.id.tv_gui == id) {
            highlightUnit(tvBox);
            unitCode = "4";
            unitName = "柜";
        } else if (R.id.tv_jian == id) {
            highlightUnit(tvPiece);
            unitCode = "5";
            unitName = "件";
        } else if (R.id.tv_confirm == id) {
            if (TextUtils.isEmpty(text)) {
                if ("1".equals(mode)) {
                    ToastUtils.show(getActivity(), "请先输入剩余数量", 1);
                } else {
                    ToastUtils.show(getActivity(), "请先输入货物数量", 1);
                }
                return;
            } else {
                try {
                    // Zero in any written form, such as "0", "0.0" or "0.", is refused. Text that
                    // Double.valueOf cannot parse has its exception caught and goes on to the unit
                    // check unchanged.
                    if (Double.valueOf(text) == 0.0d) {
                        if ("1".equals(mode)) {
                            ToastUtils.show(getActivity(), "剩余数量应大于0", 1);
                        } else {
                            ToastUtils.show(getActivity(), "货物数量应大于0", 1);
                        }
                        return;
                    }
                } catch (Exception e) {
                }
            }
            // Quantity is checked before unit, so when both are missing the user sees only the
            // quantity prompt.
            if (TextUtils.isEmpty(unitCode)) {
                ToastUtils.show(getActivity(), "请先选择货物单位", 1);
                return;
            }

            // 发送事件
            EventBus.getDefault().post(new GuiGeEvent(text, unitCode, unitName));
            // The keyboard is hidden before dismiss, while the input still has a window token. The
            // callback then runs after dismiss with the same three values the event carried.
            hideKeyboard();
            dismiss();

            // 执行回调
            if (callback != null) {
                callback.onSpecSelected(text, unitCode, unitName);
            }
        } else if (R.id.tv_cancel == id) {
            hideKeyboard();
            dismiss();
        }
    }

    // 高亮选中单位
    public final void highlightUnit(TextView selectedTv) {
        // 重置所有按钮状态
        tvTon.setTextColor(Color.parseColor("#414141"));
        // All five unit views are reset before the chosen one is marked, so exactly one looks
        // selected. All five fields must already be assigned by onCreateView, or this throws
        // NullPointerException.
        tvTon.setBackgroundResource(R.drawable.tv_unselect_dialog_border);

        tvMeter.setTextColor(Color.parseColor("#414141"));
        tvMeter.setBackgroundResource(R.drawable.tv_unselect_dialog_border);

        tvCubic.setTextColor(Color.parseColor("#414141"));
        tvCubic.setBackgroundResource(R.drawable.tv_unselect_dialog_border);

        tvBox.setTextColor(Color.parseColor("#414141"));
        tvBox.setBackgroundResource(R.drawable.tv_unselect_dialog_border);

        tvPiece.setTextColor(Color.parseColor("#414141"));
        tvPiece.setBackgroundResource(R.drawable.tv_unselect_dialog_border);

        // 设置选中状态
        selectedTv.setTextColor(Color.parseColor("#FFFFFF"));
        selectedTv.setBackgroundResource(R.drawable.tv_select_dialog_border);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle arg2) {
        // 去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Empty strings mean no prefill; a missing key keeps them empty, so the later isEmpty
        // checks skip prefilling.
        String goodStr = "";
        String goodUnitStr = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("size")) {
                goodStr = bundle.getString("size");
            }
            if (bundle.containsKey("unit")) {
                goodUnitStr = bundle.getString("unit");
            }
            if (bundle.containsKey("isTon")) {
                mode = bundle.getString("isTon");
            }
        }
        // 设置对话框的大小
        Window win = getDialog().getWindow();
        //Set your padding here
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = win.getAttributes();
        // Unlike the wheel pickers, this dialog wraps its content and sits in the center of the
        // screen.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);

        Drawable background = new ColorDrawable();
        win.setBackgroundDrawable(background);

        View view = inflater.inflate(
                R.layout.guige_dialog, null);
        input = view.findViewById(R.id.et_guige);

        // 限制输入数值范围为 0 到 1000000
        input.setFilters(new InputFilter[]{new DecimalRangeInputFilter(0, 1000000)});
        input.addTextChangedListener(new DecimalInputWatcher(input));

        // 设置标题
        if ("1".equals(mode)) {
            ((TextView) view.findViewById(R.id.tv_title)).setText("剩余数量");
            input.setHint("请输入剩余数量");
        } else {
            ((TextView) view.findViewById(R.id.tv_title)).setText("货物数量");
            input.setHint("请输入货物数量");
        }

        // 添加TextChangedListener
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();

                // Strips one leading zero unless it begins a decimal. "05" becomes "5" and "0.5"
                // stays. "007" becomes "07", which re-enters this watcher through setText and
                // becomes "7". A lone "0" is kept because its length is under 2.
                if (result.startsWith("0") && result.length() >= 2) {
                    // 检查是否以 0. 开头，如果不是则移除前面的 0
                    if (!result.startsWith("0.")) {
                        result = result.substring(1);
                        input.setText(result);
                        // Puts the cursor back at the end after setText has replaced the text.
                        input.setSelection(input.getText().length());
                    }
                }
            }
        });

        tvTon = view.findViewById(R.id.tv_dun);
        tvTon.setOnClickListener(this);
        tvMeter = view.findViewById(R.id.tv_mi);
        tvMeter.setOnClickListener(this);
        tvCubic = view.findViewById(R.id.tv_fang);
        tvCubic.setOnClickListener(this);
        tvBox = view.findViewById(R.id.tv_gui);
        tvBox.setOnClickListener(this);
        tvPiece = view.findViewById(R.id.tv_jian);
        tvPiece.setOnClickListener(this);

        // 初始化输入值
        if (!TextUtils.isEmpty(goodStr)) {
            // Set after the watchers are attached, so a prefilled value such as "05" is also
            // trimmed to "5".
            input.setText(goodStr);
        }

        // 初始化选中的单位
        if (!TextUtils.isEmpty(goodUnitStr)) {
            // A code outside "1" to "5" leaves unitCode empty and nothing highlighted, so the user
            // must tap a unit before confirming.
            if ("1".equals(goodUnitStr)) {
                highlightUnit(tvTon);
                unitCode = "1";
                unitName = "吨";
            } else if ("2".equals(goodUnitStr)) {
                highlightUnit(tvMeter);
                unitCode = "2";
                unitName = "米";
            } else if ("3".equals(goodUnitStr)) {
                highlightUnit(tvCubic);
                unitCode = "3";
                unitName = "方";
            } else if ("4".equals(goodUnitStr)) {
                highlightUnit(tvBox);
                unitCode = "4";
                unitName = "柜";
            } else if ("5".equals(goodUnitStr)) {
                highlightUnit(tvPiece);
                unitCode = "5";
                unitName = "件";
            }
        }
        // Confirm and cancel share this onClick with the five unit views, told apart by view id.
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
