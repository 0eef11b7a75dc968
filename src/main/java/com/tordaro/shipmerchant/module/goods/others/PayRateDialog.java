/*
 * Shows a full-width dialog at the bottom of the screen with a wheel of eleven payment-rate
 * labels, from 不付款 up through 10% steps to 100%. onCreateView sets up the window, fills the labels
 * and wires the two buttons. The confirm click reads the wheel's current position, posts that
 * label as a ZhPayRotaEvent on the default EventBus and dismisses; cancel only dismisses.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;

import com.contrarywind.listener.OnItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PayRateDialog extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public WheelView wheelView;

    /**
     * Set by the wheel's selection listener and again on confirm from the wheel's current
     * position, so after confirm it holds exactly the label that was posted.
     */
    public String selectedRate; // 已选择的数据
    /**
     * Final, and filled in onCreateView. Creating the view again on the same instance clears and
     * refills the eleven labels.
     */
    public final List<String> rateOptions = new ArrayList<>();
    public String pendingRate = "";
    public String defaultRate = "";

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_confirm == id) { // 确定
            // The wheel position indexes straight into rateOptions: position 0 is 不付款 and position
            // n is n×10%, so position 3 gives "30%".
            selectedRate = rateOptions.get(wheelView.getCurrentItem());

            EventBus.getDefault().post(new ZhPayRotaEvent(selectedRate));
            dismiss();
        } else if (R.id.tv_cancel == id) { // 取消
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before DialogFragment attaches the returned view to its dialog, which happens
        // only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();

        View window_decorView = window.getDecorView();
        window_decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // A ColorDrawable built with no color is transparent, replacing the dialog's default
        // framed background.
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(
                R.layout.pay_rota_dialog,
                null
        );

        wheelView = view.findViewById(R.id.wheelview);
        // Non-cyclic, so scrolling stops at 不付款 and 100% instead of wrapping from one end to the
        // other.
        wheelView.setCyclic(false);

        rateOptions.clear();
        rateOptions.add("不付款");
        rateOptions.add("10%");
        rateOptions.add("20%");
        rateOptions.add("30%");
        rateOptions.add("40%");
        rateOptions.add("50%");
        rateOptions.add("60%");
        rateOptions.add("70%");
        rateOptions.add("80%");
        rateOptions.add("90%");
        rateOptions.add("100%");
        wheelView.setAdapter(new ArrayWheelAdapter<String>(rateOptions));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedRate = rateOptions.get(index);
            }
        });

        TextView confirmButton = view.findViewById(R.id.tv_confirm);
        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return view;
    }
}
