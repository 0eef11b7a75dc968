/*
 * Shows a centered, title-less dialog where the user enters a freight price, picks between a
 * whole-ship ("船") option and a per-unit option, and sets a bargaining switch. onCreateView reads
 * string arguments (unit code, prefilled price, freight type and "1"/other flags). It picks one of
 * two layouts by isTon and presets the selectedUnit/selectedUnitName pair, which onClick then
 * updates as the user taps the tabs. On confirm, the price text is validated, and a PricerEvent
 * with price, unit code, unit name and bargain flag ("1"/"0") is posted to the default EventBus.
 * The keyboard is then hidden and the dialog dismissed. The view fields are only assigned in
 * onCreateView, so onClick depends on it having run first.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.suke.widget.SwitchButton;
import org.greenrobot.eventbus.EventBus;

//价格选择
public class PricerDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    /**
     * Unit code from the "unit" argument; codes "1" to "5" map to 吨, 米, 方, 柜, 件, and any other
     * value, including null, leaves the selection fields unchanged wherever the code maps it.
     */
    public String unit;
    public EditText priceInput;
    public SwitchButton bargainSwitch;
    public TextView shipView;
    public TextView unitView;
    /**
     * An empty value marks the whole-ship option; otherwise it holds the unit code.
     */
    public String selectedUnit = "";
    public String selectedUnitName = "";
    public String hideConfirmRow; // 为"1"时隐藏 rl_zdqrsj
    /**
     * Read from the arguments to set the switch's initial state, then overwritten on confirm with
     * "1" or "0" from the switch.
     */
    public String phoneContact;
    /**
     * When "1", the dialog uses the pricer_dialog_pl layout, hides the ship tab, and always sends
     * the unit derived from the unit code.
     */
    public String isTon;
    /**
     * When "1", the unit label shows "元/", unless ton mode with a known unit replaces it later in
     * onCreateView.
     */
    public String isMonthly;

    /**
     * Does nothing before onCreateView has assigned priceInput; after that it needs an attached
     * activity for getActivity().
     */
    public void hideKeyboard() {
        if (priceInput != null) {
            //得到InputMethodManager的实例
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(priceInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        // The two tab cases only change styling and selection state; confirm validates and posts;
        // cancel dismisses without posting anything.
        switch (view.getId()) {
            case R.id.tv_zc:
                shipView.setTextColor(Color.parseColor("#FFFFFF"));
                shipView.setBackgroundResource(R.drawable.tv_select_dialog_border);
                unitView.setTextColor(Color.parseColor("#414141"));
                unitView.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                // An empty selectedUnit is what the non-ton confirm branch checks to send the ship
                // option.
                selectedUnit = "";
                selectedUnitName = "船";
                break;
            case R.id.tv_unit:
                unitView.setTextColor(Color.parseColor("#FFFFFF"));
                unitView.setBackgroundResource(R.drawable.tv_select_dialog_border);
                shipView.setTextColor(Color.parseColor("#414141"));
                shipView.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                // For an unknown unit code the unit tab looks selected, but selectedUnit keeps
                // whatever value it had before.
                if ("1".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "吨";
                } else if ("2".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "米";
                } else if ("3".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "方";
                } else if ("4".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "柜";
                } else if ("5".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "件";
                }
                break;
            case R.id.tv_confirm:
                String price = priceInput.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show(getActivity(), "请先输入金额", 1);
                    return;
                }
                // Decimal check, traced: "12." gives index 2 and substring "." of length 1, so it
                // is rejected. "12.345" gives len 6 and index 2, so result = 3 and it is rejected.
                // ".5" gives index 0 and result 1, so it passes unchanged.
                if (price.contains(".")) {//如果包含小数点
                    int len = price.length();
                    int index = price.indexOf(".");
                    String substring = price.substring(index);
                    int decimal = substring.length();
                    if (decimal == 1) {
                        ToastUtils.show(getActivity(), "请输入正确格式的数字", 1);

                        return;
                    }
                    int result = len - index - 1;
                    if (result > 2) {
                        ToastUtils.show(getActivity(), "金额最多两位小数", 1);
                        return;
                    }
                }
                // Compares exact strings rather than the numeric value, so only these three
                // spellings are refused as zero.
                if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                    ToastUtils.show(getActivity(), "运价不能为0", 1);
                    return;
                }
                String contact = "0";
                if (bargainSwitch.isChecked()) {
                    contact = "1";
                } else {
                    contact = "0";
                }
                phoneContact = contact;
                // In ton mode the unit is derived again from the unit code. Tab taps and a
                // freightType "2" preset therefore have no effect on what is sent.
                if ("1".equals(isTon)) {
                    if ("1".equals(unit)) {
                        selectedUnit = unit;
                        selectedUnitName = "吨";
                    } else if ("2".equals(unit)) {
                        selectedUnit = unit;
                        selectedUnitName = "米";
                    } else if ("3".equals(unit)) {
                        selectedUnit = unit;
                        selectedUnitName = "方";
                    } else if ("4".equals(unit)) {
                        selectedUnit = unit;
                        selectedUnitName = "柜";
                    } else if ("5".equals(unit)) {
                        selectedUnit = unit;
                        selectedUnitName = "件";
                    }
                    EventBus.getDefault().post(new PricerEvent(price, selectedUnit, selectedUnitName, contact));

                } else {
                    // Covers both a ship-tab tap and a freightType "2" preset; the latter left the
                    // name empty, so it is filled with "船" here.
                    if (TextUtils.isEmpty(selectedUnit)) {
                        selectedUnitName = "船";
                    }
                    EventBus.getDefault().post(new PricerEvent(price, selectedUnit, selectedUnitName, contact));
                }
                // The keyboard is hidden before dismiss so the call uses the input's current
                // window token.
                hideKeyboard();
                dismiss();
                break;
            case R.id.tv_cancel:
                hideKeyboard();
                dismiss();
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These locals stay "" when the matching argument key is absent, so the prefill and tab
        // presets below are skipped.
        Window window = null;
        String price = "";
        String freightType = "";
        // Must run before the dialog's content view is set, and DialogFragment only sets it after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read without a containsKey check, so unit is null when the key is missing, and none
            // of the unit mappings match.
            unit = bundle.getString("unit");
            if (bundle.containsKey("price")) {
                price = bundle.getString("price");
            }
            if (bundle.containsKey("freightType")) {
                freightType = bundle.getString("freightType");
            }
            if (bundle.containsKey("hide_rl_zdqrsj")) {
                hideConfirmRow = bundle.getString("hide_rl_zdqrsj");
            }
            if (bundle.containsKey("phoneContact")) {
                phoneContact = bundle.getString("phoneContact");
            }
            if (bundle.containsKey("isTon")) {
                isTon = bundle.getString("isTon");
            }
            if (bundle.containsKey("isMonthly")) {
                isMonthly = bundle.getString("isMonthly");
            }
        }
        window = getDialog().getWindow();

        // With zero decor padding, WRAP_CONTENT size and a no-argument ColorDrawable (color 0,
        // transparent), only the layout's own shape shows, centered on screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View view;
        // Every id looked up below must exist in whichever layout is inflated here.
        if ("1".equals(isTon)) {
            view = inflater.inflate(R.layout.pricer_dialog_pl, null);
        } else {
            view = inflater.inflate(R.layout.pricer_dialog, null);
        }
        if ("1".equals(hideConfirmRow)) {
            ((RelativeLayout) view.findViewById(R.id.rl_zdqrsj)).setVisibility(View.GONE);
        }
        if ("1".equals(isMonthly)) {
            TextView tvUnitFlag = (TextView) view.findViewById(R.id.tv_unit_flag);
            tvUnitFlag.setText("元/");
        }
        // Runs after the isMonthly label, so it wins. Example: isMonthly "1", isTon "1", unit "2"
        // ends as "元/米".
        if ("1".equals(isTon)) {
            if ("1".equals(unit)) {
                TextView tvUnitFlag = (TextView) view.findViewById(R.id.tv_unit_flag);
                tvUnitFlag.setText("元" + "/吨");
            } else if ("2".equals(unit)) {
                TextView tvUnitFlag = (TextView) view.findViewById(R.id.tv_unit_flag);
                tvUnitFlag.setText("元" + "/米");
            } else if ("3".equals(unit)) {
                TextView tvUnitFlag = (TextView) view.findViewById(R.id.tv_unit_flag);
                tvUnitFlag.setText("元" + "/方");
            } else if ("4".equals(unit)) {
                TextView tvUnitFlag = (TextView) view.findViewById(R.id.tv_unit_flag);
                tvUnitFlag.setText("元" + "/柜");
            } else if ("5".equals(unit)) {
                TextView tvUnitFlag = (TextView) view.findViewById(R.id.tv_unit_flag);
                tvUnitFlag.setText("元" + "/件");
            }
        }

        // The tip text opens a separate dialog explaining the bargaining switch; it does not
        // change any state here.
        TextView tv_zdqr = (TextView) view.findViewById(R.id.tv_zdqr_tip);
        tv_zdqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.mirovio.library.widget.CustomDialog.Builder builder = new com.mirovio.library.widget.CustomDialog.Builder(
                        getActivity());
                builder.setMessage(
                        "点击开关表示货主愿意接受船东议价。");
                builder.setNeutralButtonText("关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
        priceInput = (EditText) view.findViewById(R.id.et_pricer);
        bargainSwitch = (SwitchButton) view.findViewById(R.id.sb_jsyj);
        // The watcher is registered before the prefill below, so prefilled text is normalised the
        // same way as typed text.
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                //数字类型筛选
                if (result.startsWith("0") && result.length() >= 2) {
                    if (!result.startsWith("0.")) {
                        result = result.substring(1);
                        priceInput.setText(result);
                        // setText resets the cursor, so it is moved back to the end.
                        priceInput.setSelection(result.length());
                    }
                }
            }
        });
        shipView = (TextView) view.findViewById(R.id.tv_zc);
        shipView.setOnClickListener(this);
        unitView = (TextView) view.findViewById(R.id.tv_unit);
        unitView.setOnClickListener(this);
        // INVISIBLE keeps the ship tab's space in the layout while hiding it. The unit tab is
        // styled as selected and the selection preset from the unit code.
        if ("1".equals(isTon)) {
            shipView.setEnabled(false);
            shipView.setClickable(false);
            shipView.setVisibility(View.INVISIBLE);
            unitView.setTextColor(Color.parseColor("#FFFFFF"));
            unitView.setBackgroundResource(R.drawable.tv_select_dialog_border);
            if ("1".equals(unit)) {
                selectedUnit = unit;
                selectedUnitName = "吨";
            } else if ("2".equals(unit)) {
                selectedUnit = unit;
                selectedUnitName = "米";
            } else if ("3".equals(unit)) {
                selectedUnit = unit;
                selectedUnitName = "方";
            } else if ("4".equals(unit)) {
                selectedUnit = unit;
                selectedUnitName = "柜";
            } else if ("5".equals(unit)) {
                selectedUnit = unit;
                selectedUnitName = "件";
            }
        }
        if ("1".equals(phoneContact)) {
            bargainSwitch.setChecked(true);
        } else {
            bargainSwitch.setChecked(false);
        }

        // For an unknown code the tab keeps the text from the layout.
        if ("1".equals(unit)) {
            unitView.setText("吨");
        } else if ("2".equals(unit)) {
            unitView.setText("米");
        } else if ("3".equals(unit)) {
            unitView.setText("方");
        } else if ("4".equals(unit)) {
            unitView.setText("柜");
        } else if ("5".equals(unit)) {
            unitView.setText("件");
        }

        // Because of the watcher, a prefilled "05" shows as "5".
        if (!TextUtils.isEmpty(price)) {
            priceInput.setText(price);
        }
        // Runs after the ton-mode preset and overrides it. "2" selects the ship tab with an empty
        // name, which confirm later fills with "船" in non-ton mode. Any other non-empty value
        // selects the unit tab. An empty freightType leaves the layout's default tab styling
        // outside ton mode.
        if (!TextUtils.isEmpty(freightType)) {
            if ("2".equals(freightType)) {
                shipView.setTextColor(Color.parseColor("#FFFFFF"));
                shipView.setBackgroundResource(R.drawable.tv_select_dialog_border);
                unitView.setTextColor(Color.parseColor("#414141"));
                unitView.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                selectedUnit = "";
                selectedUnitName = "";
            } else {
                unitView.setTextColor(Color.parseColor("#FFFFFF"));
                unitView.setBackgroundResource(R.drawable.tv_select_dialog_border);
                shipView.setTextColor(Color.parseColor("#414141"));
                shipView.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
                if ("1".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "吨";
                } else if ("2".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "米";
                } else if ("3".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "方";
                } else if ("4".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "柜";
                } else if ("5".equals(unit)) {
                    selectedUnit = unit;
                    selectedUnitName = "件";
                }
            }
        }
        // Both buttons go through onClick, which tells them apart by view id.
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        return view;
    }

}
