/*
 * Shows a centered dialog of ship-type toggle buttons plus a free-text field, and reports the
 * choice through EventBus. Each button's tag holds "0" or "1" for its state. selectView and
 * deselectView keep colour, background and tag in step, while addType and removeType keep the code
 * and name lists in step. onCreateView reads any earlier choice from the arguments, finds and
 * wires the views, and repaints the buttons whose codes were passed in. onClick resets earlier
 * selections and then toggles the tapped button; on confirm it joins the lists into
 * comma-separated strings, checks the custom text and posts a ShipTypeEvent before dismissing.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for every type button and for confirm and cancel, so onClick
 * dispatches on the view id.
 */
public class ShipTypeDialog extends DialogFragment implements
        View.OnClickListener {

    public TextView unlimitedView;
    public TextView bargeView;
    public TextView generalCargoView;
    public TextView containerView;
    public TextView rollOnRollOffView;
    public TextView combinedUseView;
    public TextView dryCargoView;
    public TextView multiPurposeView;
    public TextView bulkCarrierView;
    public TextView selfUnloadingView;
    public TextView sealedTankerView;
    public TextView selfUnloadingSandView;
    public TextView bulkBothUsesView;
    public TextView cementShipView;
    public TextView otherView;
    public EditText shipTypeInput;
    public Unbinder unbinder;
    public View rootView;
    public LinearLayout contentLayout;
    /**
     * Free text from the 其他 input; filled from the "shipTypeString" argument on creation and read
     * again from the input on confirm.
     */
    public String customShipType;
    /**
     * Codes in selection order, changed together with selectedTypeNames by addType and removeType,
     * and replaced by the split "carType" argument on creation.
     */
    public List<String> selectedTypeCodes = new ArrayList<>();; // 选中按钮的ID集合
    public List<String> selectedTypeNames = new ArrayList<>();; // 选中按钮的名称集合
    /**
     * Comma-joined forms of the two lists, built on confirm (codes ["5", "9"] become "5,9") and
     * also seeded from the arguments.
     */
    public String typeCodesText;
    public String typeNamesText;
    /**
     * Views recorded when selected; every click other than confirm deselects the others first.
     */
    public List<TextView> selectedViews = new ArrayList<>();
    public String typeFilter = "";
    public String nameFilter = "";

    /* 选择某个类型 */
    public final void addType(TextView clickedView, String updateId, String updateName) {
        // Marks the view first, then appends code and name together only when the code is absent,
        // so a repeated add leaves no duplicate in either list.
        selectView(clickedView);
        if (!selectedTypeCodes.contains(updateId)) {
            selectedTypeCodes.add(updateId);
            selectedTypeNames.add(updateName);
        }
    }

    /* 修改界面的时候，用于恢复之前选择的类型 */
    public final void restoreSelection(TextView clickedView, String updateId, String updateName ) {
        // Only repaints: the lists already hold the code from the arguments, so nothing is added,
        // and the view is not put into selectedViews.
        if (selectedTypeCodes.contains(updateId)) {
            selectView(clickedView);
        }
    }

    /* 取消选择某个类型 */
    public final void removeType(TextView clickedView, String updateId, String updateName) {
        // Always repaints as unselected, even when the code is absent; List.remove(Object) drops
        // only the first matching code and name.
        deselectView(clickedView);
        if (selectedTypeCodes.contains(updateId)) {
            selectedTypeCodes.remove(updateId);
            selectedTypeNames.remove(updateName);
        }
    }

    public final void selectView(TextView view) {
        // The tag written here is the state that onClick reads: "1" means selected, "0" means not.
        view.setTextColor(Color.parseColor("#FFFFFF"));
        view.setBackgroundResource(R.drawable.tv_select_dialog_border);
        view.setTag("1");
    }

    public final void deselectView(TextView view) {
        view.setTextColor(Color.parseColor("#414141"));
        view.setBackgroundResource(R.drawable.tv_unselect_dialog_border);
        view.setTag("0");
    }

    /* 清空当前选中的单个类型，在当前选中"不限"的时候使用 */
    public final void clearShipTypes() {
        // Hides and empties the custom input so a later confirm does not send leftover free text
        // together with 不限.
        shipTypeInput.setVisibility(View.INVISIBLE);
        shipTypeInput.setText("");
        removeType(otherView, "0", "其他");
        removeType(generalCargoView, "1", "普通货船");
        removeType(containerView, "2", "集装箱船");
        removeType(rollOnRollOffView, "3", "滚装船");
        removeType(bargeView, "4", "载驳货船");
        removeType(bulkCarrierView, "5", "散货船");
        removeType(combinedUseView, "6", "兼用船");
        removeType(selfUnloadingView, "8", "自卸船");
        removeType(multiPurposeView, "9", "多用途船");
        removeType(dryCargoView, "10", "干货船");
        removeType(sealedTankerView, "12", "密封罐船");
        removeType(selfUnloadingSandView, "13", "自卸砂船");
        removeType(bulkBothUsesView, "14", "集散两用船");
        removeType(cementShipView, "15", "运散水泥船");
    }

    /* 清空当前选中的"不限"，在当前选择单个类型的时候使用 */
    public final void clearUnlimited() {
        // 不限 carries code "0"; removing it deselects the 不限 button and drops that code from the
        // lists.
        removeType(unlimitedView, "0", "不限");
    }

    /* 判断这个按钮是否被选中 */
    public final boolean isSelected(TextView view) {
        // getTag() must be non-null here, or toString throws; a view counts as selected only when
        // selectView last tagged it.
        if ("1".equals(view.getTag().toString())) {
            return true;
        }
        return false;
    }

    public void hideKeyboard() {
        if (shipTypeInput != null) {
            // Needs the fragment still attached so getActivity() returns the host; the input's
            // window token tells the input method which window to close for.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(shipTypeInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {

        // Null-safe copy of the tapped view's tag, used by the 其他 branch; the loop below never
        // repaints v, so its tag still holds the pre-tap state in every branch.
        int id = v.getId();
        String viewTag = null;
        if (v.getTag() != null) {
            viewTag = v.getTag().toString();
        }

        // Every tap except confirm, cancel included, first deselects views recorded by earlier
        // taps and clears both lists. The clear sits inside the loop, so with nothing recorded yet
        // (as right after restoring from arguments) restored codes survive. Otherwise taps act as
        // a single choice: tapping 散货船 then 干货船 leaves only "10" and "干货船".
        if (R.id.tv_confirm != id) {
            for (TextView view: selectedViews) {
                // The tapped view is skipped so that its own tag still decides below whether this
                // tap selects or deselects it.
                if (view != v) deselectView(view);
                selectedTypeCodes.clear();
                selectedTypeNames.clear();
            }
        }

        // Selecting 其他 shows the free-text input and records code "7"; deselecting hides and
        // empties the input.
        if (R.id.tv_qt == id) {
            // Each single-type tap first drops 不限, so 不限 does not stay selected alongside a
            // specific type.
            clearUnlimited();
            // With a null tag, "0".equals(null) is false, so a tag-less 其他 view falls into the
            // deselect branch.
            if ("0".equals(viewTag)) { // 选择
                selectedViews.add(otherView);
                selectView(otherView);
                shipTypeInput.setVisibility(View.VISIBLE);
                addType(otherView, "7", "其他");
            } else { // 取消选择
                deselectView(otherView);
                shipTypeInput.setVisibility(View.INVISIBLE);
                shipTypeInput.setText("");
            }
        } else if (R.id.tv_sh == id) {
            clearUnlimited();
            // Tag "0" means the button was unselected before this tap, so this tap selects it; any
            // other tag removes it.
            if ("0".equals(v.getTag().toString())) { // 选择
                // Recorded so that the next tap on any other button deselects it through the loop
                // above.
                selectedViews.add(bulkCarrierView);
                addType(bulkCarrierView, "5", "散货船");
            } else { // 取消选择
                removeType(bulkCarrierView, "5", "散货船");
            }
        } else if (R.id.tv_dyt == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(multiPurposeView);
                addType(multiPurposeView, "9", "多用途船");
            } else { // 取消选择
                removeType(multiPurposeView, "9", "多用途船");
            }
        } else if (R.id.tv_gh == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(dryCargoView);
                addType(dryCargoView, "10", "干货船");
            } else { // 取消选择
                removeType(dryCargoView, "10", "干货船");
            }
        } else if (R.id.tv_zx == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(selfUnloadingView);
                addType(selfUnloadingView, "8", "自卸船");
            } else { // 取消选择
                removeType(selfUnloadingView, "8", "自卸船");
            }
        } else if (R.id.tv_pthc == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(generalCargoView);
                addType(generalCargoView, "1", "普通货船");
            } else { // 取消选择
                removeType(generalCargoView, "1", "普通货船");
            }
        } else if (R.id.tv_jzxc == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(containerView);
                addType(containerView, "2", "集装箱船");
            } else { // 取消选择
                removeType(containerView, "2", "集装箱船");
            }
        } else if (R.id.tv_gzc == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(rollOnRollOffView);
                addType(rollOnRollOffView, "3", "滚装船");
            } else { // 取消选择
                removeType(rollOnRollOffView, "3", "滚装船");
            }
        } else if (R.id.tv_zbhc == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(bargeView);
                addType(bargeView, "4", "载驳货船");
            } else { // 取消选择
                removeType(bargeView, "4", "载驳货船");
            }
        } else if (R.id.tv_jyc == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(combinedUseView);
                addType(combinedUseView, "6", "兼用船");
            } else { // 取消选择
                removeType(combinedUseView, "6", "兼用船");
            }
        } else if (R.id.tv_mfg == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(sealedTankerView);
                addType(sealedTankerView, "12", "密封罐船");
            } else { // 取消选择
                removeType(sealedTankerView, "12", "密封罐船");
            }
        } else if (R.id.tv_zxs == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(selfUnloadingSandView);
                addType(selfUnloadingSandView, "13", "自卸砂船");
            } else { // 取消选择
                removeType(selfUnloadingSandView, "13", "自卸砂船");
            }
        } else if (R.id.tv_jsly == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(bulkBothUsesView);
                addType(bulkBothUsesView, "14", "集散两用船");
            } else { // 取消选择
                removeType(bulkBothUsesView, "14", "集散两用船");
            }
        } else if (R.id.tv_yssn == id) {
            clearUnlimited();
            if ("0".equals(v.getTag().toString())) { // 选择
                selectedViews.add(cementShipView);
                addType(cementShipView, "15", "运散水泥船");
            } else { // 取消选择
                removeType(cementShipView, "15", "运散水泥船");
            }
        } else if (R.id.tv_bx == id) {
            // Clearing every individual type and the custom input before toggling keeps 不限
            // exclusive with specific types.
            clearShipTypes(); // 不限时，先清空单个选择
            if ("0".equals(v.getTag().toString())) { // 选择不限
                selectedViews.add(unlimitedView);
                addType(unlimitedView, "0", "不限");
            } else { // 取消选择不限
                removeType(unlimitedView, "0", "不限");
            }
        } else if (R.id.tv_confirm == id) { // 点击确定

            if (selectedTypeCodes != null && selectedTypeCodes.size() > 0) { // 数组转满足UI要求的字符串
                // Arrays.toString gives "[1, 5]"; stripping spaces and brackets leaves "1,5", and
                // a single code "[5]" becomes "5".
                typeCodesText = Arrays.toString(selectedTypeCodes.toArray());
                if (!TextUtils.isEmpty(typeCodesText)) {
                    // replaceAll takes a regex, but a lone space matches only itself; any spaces
                    // inside values would be removed too.
                    typeCodesText = typeCodesText.replaceAll(" ", "");
                    typeCodesText = typeCodesText.replace("[", "");
                    typeCodesText = typeCodesText.replace("]", "");
                }
            } else {
                typeCodesText = "";
            }

            if (selectedTypeNames != null && selectedTypeNames.size() > 0) {
                // Names are joined the same way, e.g. ["散货船", "干货船"] becomes "散货船,干货船".
                typeNamesText = Arrays.toString(selectedTypeNames.toArray());
                if (!TextUtils.isEmpty(typeNamesText)) {
                    typeNamesText = typeNamesText.replaceAll(" ", "");
                    typeNamesText = typeNamesText.replace("[", "");
                    typeNamesText = typeNamesText.replace("]", "");
                }
            } else {
                typeNamesText = "";
            }

            // The input is read even when hidden; the paths in this class that hide it also empty
            // it.
            customShipType = shipTypeInput.getText().toString();
            // 判断船舶的类型填充内容是否合法
            if (!TextUtils.isEmpty(customShipType) && !Pattern.compile("^[\\u4e00-\\u9fa5]+$").matcher(customShipType).matches()) {
                    ToastUtils.showToast(getActivity(), "船舶类型只能由中文组成", Toast.LENGTH_LONG);
                    return;
            }

            // Confirm needs at least a type name or custom text; codes are not checked separately
            // because the lists change together.
            if (TextUtils.isEmpty(customShipType) && TextUtils.isEmpty(typeNamesText)) {
                ToastUtils.showToast(getActivity(), "请选择船舶类型", Toast.LENGTH_LONG);
                return;
            }

            // Posted on the default EventBus: codes, names and custom text go as three strings,
            // any of which may be empty, but not names and custom text both.
            EventBus.getDefault().post(new ShipTypeEvent(typeCodesText, typeNamesText, customShipType));
            // The keyboard is hidden while the input still has a window token, before dismiss
            // removes the view.
            hideKeyboard();
            dismiss();

        } else if (R.id.tv_cancel == id) { // 点击取消
            // Cancel posts nothing; the loop at the top has already cleared the lists if any view
            // had been recorded.
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run before the content view is installed, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getArguments()) {
            if (getArguments().containsKey("carType")) {
                typeCodesText = getArguments().getString("carType");
                // Wrapped in a new ArrayList because Arrays.asList is fixed-size and removeType
                // calls remove on it. "1,5" gives ["1", "5"], while "" gives one empty code that
                // no button matches.
                selectedTypeCodes = new ArrayList<>(Arrays.asList(typeCodesText.split(",")));
            }
            if (getArguments().containsKey("carTypeName")) {
                typeNamesText = getArguments().getString("carTypeName");
                // Names are split the same way; they line up with the codes only if the caller
                // passes both in matching order.
                selectedTypeNames = new ArrayList<>(Arrays.asList(typeNamesText.split(",")));
            }
            if (getArguments().containsKey("shipTypeString")) {
                // Non-empty custom text reselects 其他 further down.
                customShipType = getArguments().getString("shipTypeString");
            }
        }
        Window window = getDialog().getWindow();
        // Zero decor padding together with WRAP_CONTENT and CENTER lets the inflated layout set
        // the dialog's size.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // A ColorDrawable made with no color is transparent, so only the layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable());
        // Inflated without a parent; the dialog window applies the attributes set above.
        View dialogWindow = inflater.inflate(R.layout.ship_type_dialog2, null);
        shipTypeInput = (EditText) dialogWindow.findViewById(R.id.et_shiptypestring);

        bulkCarrierView = (TextView) dialogWindow.findViewById(R.id.tv_sh);
        otherView = (TextView) dialogWindow.findViewById(R.id.tv_qt);
        multiPurposeView = (TextView) dialogWindow.findViewById(R.id.tv_dyt);
        dryCargoView = (TextView) dialogWindow.findViewById(R.id.tv_gh);
        generalCargoView = (TextView) dialogWindow.findViewById(R.id.tv_pthc);
        containerView = (TextView) dialogWindow.findViewById(R.id.tv_jzxc);
        rollOnRollOffView = (TextView) dialogWindow.findViewById(R.id.tv_gzc);
        bargeView = (TextView) dialogWindow.findViewById(R.id.tv_zbhc);
        combinedUseView = (TextView) dialogWindow.findViewById(R.id.tv_jyc);
        unlimitedView = (TextView) dialogWindow.findViewById(R.id.tv_bx);
        sealedTankerView = (TextView) dialogWindow.findViewById(R.id.tv_mfg);
        selfUnloadingView = (TextView) dialogWindow.findViewById(R.id.tv_zx);
        selfUnloadingSandView = (TextView) dialogWindow.findViewById(R.id.tv_zxs);
        bulkBothUsesView = (TextView) dialogWindow.findViewById(R.id.tv_jsly);
        cementShipView = (TextView) dialogWindow.findViewById(R.id.tv_yssn);

        otherView.setOnClickListener(this);
        bulkCarrierView.setOnClickListener(this);
        multiPurposeView.setOnClickListener(this);
        dryCargoView.setOnClickListener(this);
        generalCargoView.setOnClickListener(this);
        containerView.setOnClickListener(this);
        rollOnRollOffView.setOnClickListener(this);
        bargeView.setOnClickListener(this);
        combinedUseView.setOnClickListener(this);
        unlimitedView.setOnClickListener(this);
        sealedTankerView.setOnClickListener(this);
        selfUnloadingView.setOnClickListener(this);
        selfUnloadingSandView.setOnClickListener(this);
        bulkBothUsesView.setOnClickListener(this);
        cementShipView.setOnClickListener(this);

        // Runs after the arguments are read and the views are found, and repaints each button
        // whose code came in. 其他 (code "7") is not in this list; it is reselected from the custom
        // text below.
        restoreSelection(unlimitedView, "0", "不限");
        restoreSelection(generalCargoView, "1", "普通货船");
        restoreSelection(containerView, "2", "集装箱船");
        restoreSelection(rollOnRollOffView, "3", "滚装船");
        restoreSelection(bargeView, "4", "载驳货船");
        restoreSelection(bulkCarrierView, "5", "散货船");
        restoreSelection(combinedUseView, "6", "兼用船");
        restoreSelection(selfUnloadingView, "8", "自卸船");
        restoreSelection(multiPurposeView, "9", "多用途船");
        restoreSelection(dryCargoView, "10", "干货船");
        restoreSelection(sealedTankerView, "12", "密封罐船");
        restoreSelection(selfUnloadingSandView, "13", "自卸砂船");
        restoreSelection(bulkBothUsesView, "14", "集散两用船");
        restoreSelection(cementShipView, "15", "运散水泥船");

        // Only repaints 其他 and fills the input; no "7" code is added, so the lists still hold only
        // what the arguments gave.
        if (!TextUtils.isEmpty(customShipType)) {
            selectView(otherView);
            shipTypeInput.setVisibility(View.VISIBLE);
            shipTypeInput.setText(customShipType);
        }

        dialogWindow.findViewById(R.id.tv_confirm).setOnClickListener(this);
        dialogWindow.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, dialogWindow);
        return dialogWindow;
    }


    // 解除ButterKnife绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run, since that is where unbinder is assigned.
        unbinder.unbind();
    }
}
