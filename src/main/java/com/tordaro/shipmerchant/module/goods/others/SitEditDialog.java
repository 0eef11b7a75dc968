/*
 * Lets the user edit a detail address in a centered dialog while keeping the province, city,
 * county and coordinates that came with it. Those values arrive through the two-argument
 * constructor or through restoreAddress, and onCreateView prefills the input with detailAddress.
 * On confirm, the typed text and the kept values are posted as a SitEditEvent and also returned as
 * the host activity's RESULT_OK Intent. The host activity is then finished and the dialog
 * dismissed.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import org.greenrobot.eventbus.EventBus;

public class SitEditDialog extends DialogFragment implements View.OnClickListener {

    public EditText addressInput;
    public TextView confirmButton;
    public TextView cancelButton;
    public View rootView;
    public LinearLayout contentLayout;
    public String hint;
    public String sitName;
    public String sitTag;
    /**
     * Receives the result Intent. It is set only by the two-argument constructor; when it is null,
     * the fragment's own activity is used instead.
     */
    public Activity activity;

    /**
     * These start as empty strings, but Bundle.getString returns null for a missing key, so a
     * bundle that lacks one of these keys leaves that field null.
     */
    public String province = "";
    public String city = "";
    public String county = "";
    public String detailAddress = "";
    public String longitude = "";
    public String latitude = "";

    /**
     * The system re-creates fragments through this no-argument constructor; in that case the
     * address fields hold empty strings and activity stays null.
     */
    public SitEditDialog() {
    }

    public SitEditDialog(Activity activity, Bundle bundle) {
        this.activity = activity;
        if (bundle != null) {
            province = bundle.getString("province");
            city = bundle.getString("city");
            county = bundle.getString("county");
            detailAddress = bundle.getString("detailAddress");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
        }
    }

    /**
     * Reads the same keys as the constructor, to fill the fields on an instance that already
     * exists.
     */
    public void restoreAddress(Bundle bundle) {
        if (bundle != null) {
            province = bundle.getString("province");
            city = bundle.getString("city");
            county = bundle.getString("county");
            detailAddress = bundle.getString("detailAddress");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
        }
    }

    public void hideKeyboard() {
        // 隐藏键盘
        if (addressInput != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_confirm == id) { // 确定
            // This local shadows the field. The Intent and the event below both carry the typed
            // text.
            String detailAddress = addressInput.getText().toString().trim();

            Intent intent = new Intent();
            intent.putExtra("detailAddress", detailAddress);
            intent.putExtra("province", province);
            intent.putExtra("city", city);
            intent.putExtra("county", county);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            EventBus.getDefault().post(new SitEditEvent(province, city, county, detailAddress, longitude, latitude));
            // The event is posted before the host finishes, and the result Intent is set just
            // before finish, so the host ends with RESULT_OK and these extras.
            Activity host = activity != null ? activity : getActivity();
            host.setResult(Activity.RESULT_OK, intent);
            host.finish();
            hideKeyboard();

            dismiss();
        } else if (R.id.tv_cancel == id) { // 取消
            hideKeyboard();

            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();

        View window_decorView = window.getDecorView();
        window_decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.dialog_sitedit, null);

        addressInput = view.findViewById(R.id.et_sit);
        confirmButton = view.findViewById(R.id.tv_confirm);
        cancelButton = view.findViewById(R.id.tv_cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        addressInput.setText(detailAddress);
        // Moves the cursor to the end of the prefilled text, for example to index 3 for a
        // three-character address.
        addressInput.setSelection(addressInput.getText().length());

        return view;
    }
}
