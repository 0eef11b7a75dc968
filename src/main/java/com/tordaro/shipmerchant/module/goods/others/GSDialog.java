/*
 * Shows a full-width dialog anchored to the bottom with two options. Tapping one posts a GSEvent
 * carrying a code and its display unit on the default EventBus, then dismisses the dialog. Views
 * are bound in onCreateView and released in onDestroyView through the stored Unbinder.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;

import androidx.fragment.app.DialogFragment;
import org.greenrobot.eventbus.EventBus;

public class GSDialog extends DialogFragment {
    public Unbinder unbinder;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        Window window = getDialog().getWindow();
        //去掉dialog的边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // A ColorDrawable with no color is transparent, leaving only the layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable());
        View rootView = inflater.inflate(R.layout.gs_dialog, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.tv_one)
    public void ontv_oneClicked(View view) {
        // The code "1" is paired with the label "1柜". The event is posted before dismissing, so
        // subscribers get the choice as the dialog closes.
        EventBus.getDefault().post(new GSEvent("1", "1柜"));
        dismiss();
    }

    @OnClick(R.id.tv_two)
    public void ontv_twoClicked(View view) {
        EventBus.getDefault().post(new GSEvent("2", "2柜"));
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
