/*
 * Shows a full-width wheel picker at the bottom of the screen, with a title and a caller-supplied
 * list of strings, and posts the picked string as a SingleEvent. newInstance stores the title and
 * list in the fragment arguments, and onCreate reads them back into fields. onCreateView fills the
 * title view and the wheel, and the confirm click reads the wheel's current position.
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

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class SingleChoiceDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance and onCreate; both sides must use these same constants.
     */
    public static final String ARG_TITLE = "param1";
    public static final String ARG_ITEMS = "param2";

    public String title;
    public ArrayList<String> items;
    public WheelView wheelView;

    /**
     * The values go into the arguments Bundle rather than straight into fields, so they come back
     * when the system re-creates the fragment.
     */
    public static SingleChoiceDialog newInstance(String title, ArrayList<String> items) {
        SingleChoiceDialog fragment = new SingleChoiceDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArrayList(ARG_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_confirm == id) {
            // The wheel position indexes straight into items, so position 2 of ["a","b","c"] posts
            // "c".
            String value = items.get(wheelView.getCurrentItem());
            EventBus.getDefault().post(new SingleEvent(value));
            dismiss();
        } else if (R.id.tv_cancel == id) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and items stay null, and onCreateView passes them unchanged to
        // the title view and the wheel adapter.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            items = getArguments().getStringArrayList(ARG_ITEMS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();

        View window_decorView = window.getDecorView();
        window_decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.single_dialog, null);

        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(title);

        wheelView = view.findViewById(R.id.wheelview);
        // Non-cyclic, so the wheel stops at the first and last items instead of wrapping.
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));

        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(SingleChoiceDialog.this);
        tv_cancel.setOnClickListener(SingleChoiceDialog.this);

        return view;
    }
}
