/*
 * Shows a dialog for entering a freight price and choosing how it is priced: for the whole ship
 * (freightType "2") or per unit (freightType "1"). It also has a switch whose state is reported as
 * settlementFlag "1" or "0". onCreateView reads the argument bundle (unit code, price,
 * freightType, initial switch state, ton mode, monthly flag), picks the layout and preselects the
 * buttons. onClick then updates the shared unitCode, unitLabel and freightType fields as the user
 * taps. Confirm checks the amount and passes all values to the listener, so setListener must be
 * called before confirm can be tapped.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.mirovio.library.widget.CustomDialog;
import com.suke.widget.SwitchButton;

public class PriceInputDialogFragment extends DialogFragment implements View.OnClickListener {

    public EditText priceInput;
    public SwitchButton settlementSwitch;
    public TextView tonButton, unitButton;

    public OnPriceConfirmListener listener;
    /**
     * Unit code taken from the arguments. The codes "1" to "5" map to the labels 吨, 米, 方, 柜 and 件.
     * Any other value, or null, leaves the unit fields unchanged.
     */
    public String unit;
    /**
     * An empty unitCode stands for whole-ship pricing. In that case confirm reports the label 船
     * unless ton mode is on.
     */
    public String unitCode = "";
    public String unitLabel = "";
    /**
     * Set first from the "phoneContact" argument to preset the switch. On confirm it is
     * overwritten with the switch's current state.
     */
    public String settlementFlag;
    public String freightType = "1"; // 1：按单位计价；2：整船
    public String monthlyFlag; // 是否月结，0=否 1=是
    public String tonMode; // 是否是吨模式，吨模式下单位按钮一直处于选中状态

    public void setListener(OnPriceConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnPriceConfirmListener {
        void onConfirm(String price, String unitCode, String unitLabel, String settlementFlag,String freightType);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // priceInput is only assigned in onCreateView, so this check avoids touching it before the
        // view exists.
        if (priceInput != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(priceInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_zc is the whole-ship button held in tonButton. Choosing it clears unitCode and
            // sets the label 船 and freightType "2".
            case R.id.tv_zc:
                tonButton.setTextColor(Color.parseColor("#FFFFFF"));
                tonButton.setBackgroundResource(R.drawable.tv_select_dialog_border);
                unitButton.setTextColor(Color.parseColor("#414141"));
                unitButton.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                unitCode = "";
                unitLabel = "船";
                freightType = "2";
                break;
            case R.id.tv_unit:
                unitButton.setTextColor(Color.parseColor("#FFFFFF"));
                unitButton.setBackgroundResource(R.drawable.tv_select_dialog_border);
                tonButton.setTextColor(Color.parseColor("#414141"));
                tonButton.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                // If unit is not one of "1" to "5", unitCode and unitLabel keep their earlier
                // values while freightType still becomes "1".
                if ("1".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "吨";
                } else if ("2".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "米";
                } else if ("3".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "方";
                } else if ("4".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "柜";
                } else if ("5".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "件";
                }
                freightType = "1";
                break;
            case R.id.tv_confirm:
                String inputVal = priceInput.getText().toString().trim();
                // A value equal to zero is rejected here, e.g. "0.00". Text that does not parse,
                // including empty text, asks for an amount.
                try {
                    double number = Double.valueOf(inputVal);
                    if (number == 0) {
                        ToastUtils.show(getActivity(), "运费价格必须大于0", 1);
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.show(getActivity(), "请先输入金额", Toast.LENGTH_LONG);
                    return;
                }
                if (TextUtils.isEmpty(inputVal)) {
                    ToastUtils.show(getActivity(), "请先输入金额", Toast.LENGTH_LONG);
                    return;
                }
                // Counts the characters after the decimal point. For example, "12.345" has length
                // 6 and its point at index 2, so 6 - 2 - 1 = 3 and it is rejected. "12.34" gives 2
                // and is accepted.
                if (inputVal.contains(".") && inputVal.length() - inputVal.indexOf(".") - 1 > 2) {
                    ToastUtils.show(getActivity(), "金额最多两位小数", Toast.LENGTH_LONG);
                    return;
                }
                // The switch state is read only at confirm time. Toggling it earlier changes
                // nothing until confirm.
                settlementFlag = settlementSwitch.isChecked() ? "1" : "0";
                // 如果是吨模式，需要把单位写入
                if ("1".equals(tonMode)) {
                    // In ton mode the unit fields are set again from unit here, whatever was
                    // tapped before.
                    if ("1".equals(unit)) {
                        unitCode = unit;
                        unitLabel = "吨";
                    } else if ("2".equals(unit)) {
                        unitCode = unit;
                        unitLabel = "米";
                    } else if ("3".equals(unit)) {
                        unitCode = unit;
                        unitLabel = "方";
                    } else if ("4".equals(unit)) {
                        unitCode = unit;
                        unitLabel = "柜";
                    } else if ("5".equals(unit)) {
                        unitCode = unit;
                        unitLabel = "件";
                    }
                } else {
                    // 普通模式下未选单位时按整船计价
                    if (TextUtils.isEmpty(unitCode)) {
                        unitLabel = "船";
                    }
                }

                // The listener gets its values before the keyboard is hidden and the dialog is
                // dismissed, so priceInput's window token is still valid during hideKeyboard.
                listener.onConfirm(inputVal, unitCode, unitLabel, settlementFlag,freightType);
                hideKeyboard();
                dismiss();
                break;
            case R.id.tv_cancel:
                // Cancel only closes the dialog. The listener is not called, and none of the
                // chosen values are reported.
                hideKeyboard();
                dismiss();
                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        String price = "";
        String paramFreightType = "";
        Bundle bundle = getArguments();
        // unit is read without a containsKey check, so it becomes null when the key is absent. The
        // other fields keep their defaults when their keys are missing.
        if (bundle != null) {
            unit = bundle.getString("unit");
            if (bundle.containsKey("price"))
                price = bundle.getString("price");
            if (bundle.containsKey("freightType")) {
                paramFreightType = bundle.getString("freightType");
            }
            if (bundle.containsKey("phoneContact"))
                settlementFlag = bundle.getString("phoneContact");
            if (bundle.containsKey("isTon"))
                tonMode = bundle.getString("isTon");
            if (bundle.containsKey("isMonthly"))
                monthlyFlag = bundle.getString("isMonthly");
        }
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        LayoutParams lp = win.getAttributes();
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        win.setBackgroundDrawable(new ColorDrawable());
        View rootView;
        // 吨模式使用单独的布局
        if ("1".equals(tonMode)) {
            rootView = inflater.inflate(R.layout.pricer_dialog_pl, null);
        } else {
            rootView = inflater.inflate(R.layout.pricer_dialog, null);
        }

        // For a monthly order the unit tip reads "元/". In ton mode, a unit of "1" to "5" then
        // overwrites it below with the full label.
        if ("1".equals(monthlyFlag)) {
            TextView unitFlagTip = rootView.findViewById(R.id.tv_unit_flag);
            unitFlagTip.setText("元/");
        }

        // 如果是吨模式，需要处理矩形框的文字
        if ("1".equals(tonMode)) {
            if ("1".equals(monthlyFlag)) {

            }
            // Builds the tip as 元 plus the unit, e.g. unit "3" gives "元/方".
            TextView unitFlagTip = rootView.findViewById(R.id.tv_unit_flag);
            if ("1".equals(unit)) {
                unitFlagTip.setText("元" + "/吨");
            } else if ("2".equals(unit)) {
                unitFlagTip.setText("元" + "/米");
            } else if ("3".equals(unit)) {
                unitFlagTip.setText("元" + "/方");
            } else if ("4".equals(unit)) {
                unitFlagTip.setText("元" + "/柜");
            } else if ("5".equals(unit)) {
                unitFlagTip.setText("元" + "/件");
            }
        }

        TextView zdqrTip = rootView.findViewById(R.id.tv_zdqr_tip);
        // Tapping the tip opens an information dialog whose only button closes it.
        zdqrTip.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setMessage("点击开关表示货主愿意接受船东议价。");
                builder.setNeutralButtonText("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        priceInput = rootView.findViewById(R.id.et_pricer);
        settlementSwitch = rootView.findViewById(R.id.sb_jsyj);
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // 去掉多余的前导0
                if (temp.startsWith("0")) {
                    if (temp.length() >= 2) {
                        if (!temp.startsWith("0.")) {
                            String result = temp.substring(1);
                            priceInput.setText(result);
                            priceInput.setSelection(result.length());
                        }
                    }
                }
            }
        });
        tonButton = rootView.findViewById(R.id.tv_zc);
        tonButton.setOnClickListener(this);
        unitButton = rootView.findViewById(R.id.tv_unit);
        unitButton.setOnClickListener(this);
        // 如果是吨模式只可以选择单位
        if ("1".equals(tonMode)) {
            tonButton.setEnabled(false);
            tonButton.setClickable(false);
            tonButton.setVisibility(View.INVISIBLE);
            unitButton.setTextColor(Color.parseColor("#FFFFFF"));
            unitButton.setBackgroundResource(R.drawable.tv_select_dialog_border);
            if ("1".equals(unit)) {
                unitCode = unit;
                unitLabel = "吨";
            } else if ("2".equals(unit)) {
                unitCode = unit;
                unitLabel = "米";
            } else if ("3".equals(unit)) {
                unitCode = unit;
                unitLabel = "方";
            } else if ("4".equals(unit)) {
                unitCode = unit;
                unitLabel = "柜";
            } else if ("5".equals(unit)) {
                unitCode = unit;
                unitLabel = "件";
            }
        }

        // Only the string "1" turns the switch on. A null or any other value leaves it off.
        if ("1".equals(settlementFlag)) {
            settlementSwitch.setChecked(true);
        } else {
            settlementSwitch.setChecked(false);
        }

        // Sets the unit button's caption from the unit code. An unknown code keeps the layout's
        // text.
        if ("1".equals(unit)) {
            unitButton.setText("吨");
        } else if ("2".equals(unit)) {
            unitButton.setText("米");
        } else if ("3".equals(unit)) {
            unitButton.setText("方");
        } else if ("4".equals(unit)) {
            unitButton.setText("柜");
        } else if ("5".equals(unit)) {
            unitButton.setText("件");
        }
        // 设置页面初值
        if (!TextUtils.isEmpty(price)) {
            priceInput.setText(price);
        }
        // A passed freightType of "2" selects whole-ship with an empty label, which confirm
        // replaces with 船 outside ton mode. Any other non-empty value selects per-unit. An empty
        // value leaves the buttons as the layout defines them.
        if (!TextUtils.isEmpty(paramFreightType)) {
            if ("2".equals(paramFreightType))
            {
                tonButton.setTextColor(Color.parseColor("#FFFFFF"));
                tonButton.setBackgroundResource(R.drawable.tv_select_dialog_border);
                unitButton.setTextColor(Color.parseColor("#414141"));
                unitButton.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                unitCode = "";
                unitLabel = "";
                freightType = "2";
            }
            else
            {
                unitButton.setTextColor(Color.parseColor("#FFFFFF"));
                unitButton.setBackgroundResource(R.drawable.tv_select_dialog_border);
                tonButton.setTextColor(Color.parseColor("#414141"));
                tonButton.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                if ("1".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "吨";
                } else if ("2".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "米";
                } else if ("3".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "方";
                } else if ("4".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "柜";
                } else if ("5".equals(unit)) {
                    unitCode = unit;
                    unitLabel = "件";
                }
            }
        }
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return rootView;
    }

}
