/*
 * Lets the user pick any number of ship types from fixed toggle labels, or the 不限 option, or a
 * custom Chinese type typed under 其他, and then publishes the result. Each label's tag holds its
 * state, "1" for selected and "0" for not. The helper methods keep label colors, tags and the
 * parallel selectedCodes/selectedNames lists in step. onCreateView reads the earlier choice from
 * the arguments and restores it. onClick toggles labels and keeps 不限 apart from the specific
 * types; on confirm it rebuilds the lists from the tags, joins them into comma strings, checks the
 * custom text and posts a ShipTypeEvent before dismissing.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ShipTypeDialog2 extends DialogFragment implements View.OnClickListener {
    public EditText shipTypeInput;

    public TextView bulkShipView;

    public TextView otherShipView;

    public TextView multiPurposeShipView;

    public TextView dryCargoShipView;

    public TextView generalShipView;

    public TextView containerShipView;

    public TextView rollOnShipView;

    public TextView bargeCarrierShipView;

    public TextView combinedShipView;

    public TextView noLimitView;

    public TextView sealedTankShipView;

    public TextView selfUnloadShipView;

    public TextView selfUnloadSandShipView;

    public TextView bulkDualShipView;

    public TextView floatingCementShipView;

    public LinearLayout container;

    public Unbinder unbinder;
    public View rootView;

    /**
     * Comma-joined codes such as "1,5". Read from the "carType" argument and rewritten on confirm.
     */
    public String typeCodes; // 代码
    public String typeNames; // 名称
    /**
     * Free text for the 其他 option, taken from the "shipTypeString" argument or, on confirm, from
     * the input box.
     */
    public String shipTypeText;
    /**
     * Kept index-aligned with selectedNames: addType and removeType change both lists together, so
     * the code at position i belongs to the name at position i.
     */
    public List<String> selectedCodes = new ArrayList<>(); // 代码
    public List<String> selectedNames = new ArrayList<>(); // 名称

    public String defaultCodes = "";
    public String defaultNames = "";

    /**
     * The tag written here is the selection state the rest of the class reads: isSelected checks
     * for "1", and each onClick branch compares against "0".
     */
    private void selectType(TextView textView) {
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setBackgroundResource(R.drawable.tv_select_dialog_border);
        textView.setTag("1");
    }

    /**
     * Always marks the label, but appends the pair only when the code is new, so adding "5" a
     * second time leaves both lists unchanged.
     */
    private void addType(TextView it, String code, String name) {
        selectType(it);
        if (!selectedCodes.contains(code)) {
            selectedCodes.add(code);
            selectedNames.add(name);
        }
    }

    /**
     * Only paints the label when its code came in through the arguments; the lists themselves are
     * left exactly as they were restored.
     */
    private void restoreType(TextView it, String code, String name) {
        if (selectedCodes.contains(code)) {
            selectType(it);
        }
    }

    /**
     * List.remove(Object) drops the first equal entry, so removing code "5" with name "散货船" takes
     * one matching entry out of each list.
     */
    private void removeType(TextView it, String code, String name) {
        deselectType(it);
        if (selectedCodes.contains(code)) {
            selectedCodes.remove(code);
            selectedNames.remove(name);
        }
    }

    private void deselectType(TextView textView) {
        textView.setTextColor(Color.parseColor("#414141"));
        textView.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
        textView.setTag("0");
    }

    // 取消全部选择
    private void clearTypes() {
        // Runs when 不限 is clicked: it hides and empties the custom input and deselects every
        // specific type, including 其他, so that only 不限 is left to toggle.
        shipTypeInput.setVisibility(View.INVISIBLE);
        shipTypeInput.setText("");
        removeType(otherShipView, "0", "其他");
        removeType(generalShipView, "1", "普通货船");
        removeType(containerShipView, "2", "集装箱船");
        removeType(rollOnShipView, "3", "滚装船");
        removeType(bargeCarrierShipView, "4", "载驳货船");
        removeType(bulkShipView, "5", "散货船");
        removeType(combinedShipView, "6", "兼用船");
        removeType(selfUnloadShipView, "8", "自卸船");
        removeType(multiPurposeShipView, "9", "多用途船");
        removeType(dryCargoShipView, "10", "干货船");
        removeType(sealedTankShipView, "12", "密封罐船");
        removeType(selfUnloadSandShipView, "13", "自卸砂船");
        removeType(bulkDualShipView, "14", "集散两用船");
        removeType(floatingCementShipView, "15", "运散水泥船");
    }

    /**
     * Called at the start of every specific-type click, so choosing any single type turns 不限 off.
     */
    private void clearNoLimit() {
        removeType(noLimitView, "0", "不限");
    }

    /**
     * Compares the tag's string form, so only a tag of "1" counts as selected.
     */
    private boolean isSelected(TextView textView) {
        return "1".equals(textView.getTag().toString());
    }

    /**
     * Uses the host activity's input method service to close the soft keyboard tied to the input's
     * window; it does nothing until onCreateView has found the input.
     */
    public void hideKeyboard() {
        // 隐藏键盘
        if (shipTypeInput != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(shipTypeInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the 其他 branch reads this null-safe copy; if that label has no tag, the click goes
        // to its deselect branch.
        String tag = null;
        if (v.getTag() != null) {
            tag = v.getTag().toString();
        }

        // 其他 toggles only its label and the input box and adds no code; its choice reaches the
        // event only as the typed text.
        if (R.id.tv_qt == id) {
            clearNoLimit();
            if ("0".equals(tag)) {
                selectType(otherShipView);
                shipTypeInput.setVisibility(View.VISIBLE);
            } else {
                deselectType(otherShipView);
                shipTypeInput.setVisibility(View.INVISIBLE);
                shipTypeInput.setText("");
            }
        } else if (R.id.tv_sh == id) { // 散货
            clearNoLimit();
            // The tag is the state before this click. A click on 散货 while its tag is "0" adds code
            // "5" and sets the tag to "1", so the next click removes the code again.
            if ("0".equals(v.getTag().toString())) {
                addType(bulkShipView, "5", "散货船");
            } else {
                removeType(bulkShipView, "5", "散货船");
            }
        } else if (R.id.tv_dyt == id) { // 多用途
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(multiPurposeShipView, "9", "多用途船");
            } else {
                removeType(multiPurposeShipView, "9", "多用途船");
            }
        } else if (R.id.tv_gh == id) { // 干货
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(dryCargoShipView, "10", "干货船");
            } else {
                removeType(dryCargoShipView, "10", "干货船");
            }
        } else if (R.id.tv_zx == id) { // 自卸
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(selfUnloadShipView, "8", "自卸船");
            } else {
                removeType(selfUnloadShipView, "8", "自卸船");
            }
        } else if (R.id.tv_pthc == id) { // 普通货船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(generalShipView, "1", "普通货船");
            } else {
                removeType(generalShipView, "1", "普通货船");
            }
        } else if (R.id.tv_jzxc == id) { // 集装箱船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(containerShipView, "2", "集装箱船");
            } else {
                removeType(containerShipView, "2", "集装箱船");
            }
        } else if (R.id.tv_gzc == id) { // 滚装船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(rollOnShipView, "3", "滚装船");
            } else {
                removeType(rollOnShipView, "3", "滚装船");
            }
        } else if (R.id.tv_zbhc == id) { // 载驳货船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(bargeCarrierShipView, "4", "载驳货船");
            } else {
                removeType(bargeCarrierShipView, "4", "载驳货船");
            }
        } else if (R.id.tv_jyc == id) { // 兼用船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(combinedShipView, "6", "兼用船");
            } else {
                removeType(combinedShipView, "6", "兼用船");
            }
        } else if (R.id.tv_mfg == id) { // 密封罐船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(sealedTankShipView, "12", "密封罐船");
            } else {
                removeType(sealedTankShipView, "12", "密封罐船");
            }
        } else if (R.id.tv_zxs == id) { // 自卸砂船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(selfUnloadSandShipView, "13", "自卸砂船");
            } else {
                removeType(selfUnloadSandShipView, "13", "自卸砂船");
            }
        } else if (R.id.tv_jsly == id) { // 集散两用船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(bulkDualShipView, "14", "集散两用船");
            } else {
                removeType(bulkDualShipView, "14", "集散两用船");
            }
        } else if (R.id.tv_yssn == id) { // 运散水泥船
            clearNoLimit();
            if ("0".equals(v.getTag().toString())) {
                addType(floatingCementShipView, "15", "运散水泥船");
            } else {
                removeType(floatingCementShipView, "15", "运散水泥船");
            }
        } else if (R.id.tv_bx == id) { // 不限
            // Clears the specific types first, then toggles 不限 by its own tag, which clearTypes
            // does not touch.
            clearTypes();
            if ("0".equals(v.getTag().toString())) {
                addType(noLimitView, "0", "不限");
            } else {
                removeType(noLimitView, "0", "不限");
            }
        } else if (R.id.tv_confirm == id) { // 确定
            // The lists are cleared and rebuilt from the label tags in a fixed order, codes 1 to
            // 15 and then 0, so the result does not depend on click order. Clicking 散货 and then
            // 普通货船 still gives "1,5". The rebuild runs before the checks below, so a confirm that
            // fails a check still leaves the rebuilt lists in place.
            shipTypeText = shipTypeInput.getText().toString().trim();
            selectedCodes.clear();
            selectedNames.clear();
            if (isSelected(generalShipView)) {
                selectedCodes.add("1");
                selectedNames.add("普通货船");
            }
            if (isSelected(containerShipView)) {
                selectedCodes.add("2");
                selectedNames.add("集装箱船");
            }
            if (isSelected(rollOnShipView)) {
                selectedCodes.add("3");
                selectedNames.add("滚装船");
            }
            if (isSelected(bargeCarrierShipView)) {
                selectedCodes.add("4");
                selectedNames.add("载驳货船");
            }
            if (isSelected(bulkShipView)) {
                selectedCodes.add("5");
                selectedNames.add("散货船");
            }
            if (isSelected(combinedShipView)) {
                selectedCodes.add("6");
                selectedNames.add("兼用船");
            }
            if (isSelected(selfUnloadShipView)) {
                selectedCodes.add("8");
                selectedNames.add("自卸船");
            }
            if (isSelected(multiPurposeShipView)) {
                selectedCodes.add("9");
                selectedNames.add("多用途船");
            }
            if (isSelected(dryCargoShipView)) {
                selectedCodes.add("10");
                selectedNames.add("干货船");
            }
            if (isSelected(sealedTankShipView)) {
                selectedCodes.add("12");
                selectedNames.add("密封罐船");
            }
            if (isSelected(selfUnloadSandShipView)) {
                selectedCodes.add("13");
                selectedNames.add("自卸砂船");
            }
            if (isSelected(bulkDualShipView)) {
                selectedCodes.add("14");
                selectedNames.add("集散两用船");
            }
            if (isSelected(floatingCementShipView)) {
                selectedCodes.add("15");
                selectedNames.add("运散水泥船");
            }
            if (isSelected(noLimitView)) {
                selectedCodes.add("0");
                selectedNames.add("不限");
            }
            if (selectedCodes != null && selectedCodes.size() > 0) {
                // Arrays.toString gives "[1, 5]"; stripping the spaces and brackets leaves "1,5".
                // An empty list takes the else branch and yields "".
                typeCodes = Arrays.toString(selectedCodes.toArray());
                if (!TextUtils.isEmpty(typeCodes)) {
                    typeCodes = typeCodes.replaceAll(" ", "");
                    typeCodes = typeCodes.replace("[", "");
                    typeCodes = typeCodes.replace("]", "");
                }
            } else {
                typeCodes = "";
            }
            if (selectedNames != null && selectedNames.size() > 0) {
                typeNames = Arrays.toString(selectedNames.toArray());
                if (!TextUtils.isEmpty(typeNames)) {
                    // Removing every space would also remove spaces inside a name; none of the
                    // fixed names here contains one.
                    typeNames = typeNames.replaceAll(" ", "");
                    typeNames = typeNames.replace("[", "");
                    typeNames = typeNames.replace("]", "");
                }
            } else {
                typeNames = "";
            }
            if (!TextUtils.isEmpty(shipTypeText)) {
                // Accepts one or more characters, all in the CJK range U+4E00 to U+9FA5. Any
                // digit, Latin letter or punctuation mark fails the match, a toast is shown and
                // the dialog stays open.
                String cn_regex = "^[\\u4e00-\\u9fa5]+$";
                boolean flag = Pattern.compile(cn_regex).matcher(shipTypeText).matches();
                if (!flag) {
                    ToastUtils.show(getActivity(), "船舶类型只能由中文组成", Toast.LENGTH_LONG);
                    return;
                }
            }
            // Confirm needs either custom text or at least one selected label; with neither, a
            // prompt is shown and the dialog stays open.
            if (TextUtils.isEmpty(shipTypeText) && TextUtils.isEmpty(typeNames)) {
                ToastUtils.show(getActivity(), "请选择船舶类型", Toast.LENGTH_LONG);
                return;
            }
            // Carries the joined codes, the joined names and the custom text, and is posted before
            // the keyboard is hidden and the dialog dismissed.
            EventBus.getDefault().post(new ShipTypeEvent(typeCodes, typeNames, shipTypeText));
            hideKeyboard();

            dismiss();
        } else if (R.id.tv_cancel == id) { // 取消
            hideKeyboard();

            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The arguments are comma strings, so "1,5" becomes the list ["1","5"]. Codes and names
        // are split separately, so the caller's two strings must list their entries in the same
        // order.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("carType")) {
                typeCodes = args.getString("carType");
                selectedCodes = new ArrayList<String>(Arrays.asList(typeCodes.split(",")));
            }
            if (args.containsKey("carTypeName")) {
                typeNames = args.getString("carTypeName");
                selectedNames = new ArrayList<String>(Arrays.asList(typeNames.split(",")));
            }
            if (args.containsKey("shipTypeString")) {
                shipTypeText = args.getString("shipTypeString");
            }
        }

        Window window = getDialog().getWindow();
        View window_decorView = window.getDecorView();
        window_decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Sized to its content and centered on screen.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(
                R.layout.ship_type_dialog,
                null
        );
        shipTypeInput = view.findViewById(R.id.et_shiptypestring);

        bulkShipView = view.findViewById(R.id.tv_sh);
        otherShipView = view.findViewById(R.id.tv_qt);
        multiPurposeShipView = view.findViewById(R.id.tv_dyt);
        dryCargoShipView = view.findViewById(R.id.tv_gh);
        generalShipView = view.findViewById(R.id.tv_pthc);
        containerShipView = view.findViewById(R.id.tv_jzxc);
        rollOnShipView = view.findViewById(R.id.tv_gzc);
        bargeCarrierShipView = view.findViewById(R.id.tv_zbhc);
        combinedShipView = view.findViewById(R.id.tv_jyc);
        noLimitView = view.findViewById(R.id.tv_bx);
        sealedTankShipView = view.findViewById(R.id.tv_mfg);
        selfUnloadShipView = view.findViewById(R.id.tv_zx);
        selfUnloadSandShipView = view.findViewById(R.id.tv_zxs);
        bulkDualShipView = view.findViewById(R.id.tv_jsly);
        floatingCementShipView = view.findViewById(R.id.tv_yssn);

        bulkShipView.setOnClickListener(ShipTypeDialog2.this);
        otherShipView.setOnClickListener(ShipTypeDialog2.this);
        multiPurposeShipView.setOnClickListener(ShipTypeDialog2.this);
        dryCargoShipView.setOnClickListener(ShipTypeDialog2.this);
        generalShipView.setOnClickListener(ShipTypeDialog2.this);
        containerShipView.setOnClickListener(ShipTypeDialog2.this);
        rollOnShipView.setOnClickListener(ShipTypeDialog2.this);
        bargeCarrierShipView.setOnClickListener(ShipTypeDialog2.this);
        combinedShipView.setOnClickListener(ShipTypeDialog2.this);
        noLimitView.setOnClickListener(ShipTypeDialog2.this);
        sealedTankShipView.setOnClickListener(ShipTypeDialog2.this);
        selfUnloadShipView.setOnClickListener(ShipTypeDialog2.this);
        selfUnloadSandShipView.setOnClickListener(ShipTypeDialog2.this);
        bulkDualShipView.setOnClickListener(ShipTypeDialog2.this);
        floatingCementShipView.setOnClickListener(ShipTypeDialog2.this);

        // Starts 其他 deselected with tag "0". A passed-in code "0" restores 不限.
        deselectType(otherShipView);
        // Each restoreType call paints a label only when its code was passed in; labels whose
        // codes are absent are left as they are.
        restoreType(noLimitView, "0", "不限");
        restoreType(generalShipView, "1", "普通货船");
        restoreType(containerShipView, "2", "集装箱船");
        restoreType(rollOnShipView, "3", "滚装船");
        restoreType(bargeCarrierShipView, "4", "载驳货船");
        restoreType(bulkShipView, "5", "散货船");
        restoreType(combinedShipView, "6", "兼用船");
        restoreType(selfUnloadShipView, "8", "自卸船");
        restoreType(multiPurposeShipView, "9", "多用途船");
        restoreType(dryCargoShipView, "10", "干货船");
        restoreType(sealedTankShipView, "12", "密封罐船");
        restoreType(selfUnloadSandShipView, "13", "自卸砂船");
        restoreType(bulkDualShipView, "14", "集散两用船");
        restoreType(floatingCementShipView, "15", "运散水泥船");

        // Any non-empty custom text selects 其他 again and shows the input holding that text, so a
        // typed choice survives reopening the dialog.
        if (!TextUtils.isEmpty(shipTypeText)) {
            selectType(otherShipView);
            shipTypeInput.setVisibility(View.VISIBLE);
            shipTypeInput.setText(shipTypeText);
        }

        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(ShipTypeDialog2.this);
        tv_cancel.setOnClickListener(ShipTypeDialog2.this);

        // The binding is kept in unbinder, which onDestroyView releases, so onDestroyView depends
        // on onCreateView having run first.
        unbinder = ButterKnife.bind(ShipTypeDialog2.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
