/*
 * Shows a centered, titled list of strings, used here for order warnings, and closes on its single
 * button. onCreate pulls the strings, an optional text color and an optional title out of the
 * arguments, falling back to an empty list and the field defaults. onCreateView then builds an
 * ItemAdapter that colors each row, loads the data into it and binds it to the ListView. The
 * fragment lifecycle runs onCreate before onCreateView, which matters because the adapter is
 * filled from dataList.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordaro.shipmerchant.R;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <pre>
 * desc   : 通用的订单预警列表框
 * </pre>
 */
public class StringListDialog extends DialogFragment implements View.OnClickListener {

    public ListView listView;
    public ArrayList<String> dataList;
    public ItemAdapter<String> adapter;
    /**
     * A hex color string applied to every row through Color.parseColor, which throws
     * IllegalArgumentException for text it cannot parse.
     */
    public String textColor = "#333333";
    public String titleText = "";

    @Override
    public void onClick(View view) {
        // Any click dismisses; only the confirm view is given this listener.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            dataList = bundle.getStringArrayList("dataList");

            if (bundle.containsKey("textColor")) {
                textColor = bundle.getString("textColor");
            }
            if (bundle.containsKey("titleText")) {
                titleText = bundle.getString("titleText");
            }
        }

        // Covers both a missing arguments bundle and one without "dataList", so later code never
        // sees null.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置对话框的大小
        Window win = getDialog().getWindow();
        //Set your padding here
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = win.getAttributes();
        // Wrapped size and center gravity make this a floating box rather than a bottom sheet.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);

        Drawable background = new ColorDrawable();
        win.setBackgroundDrawable(background);
        // The adapter is created and filled before the view is inflated, so the ListView receives
        // populated data when setAdapter runs.
        adapter = createAdapter();
        updateItems(dataList);

        View view = inflater.inflate(R.layout.fragment_list_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(titleText);
        listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter);

        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        return view;
    }

    private ItemAdapter<String> createAdapter() {
        // Each row reads the textColor field at bind time, so that field must be set before the
        // list is shown.
        return new ItemAdapter<String>(R.layout.item_order_warning) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                TextView textView = holder.getView(R.id.tv_text);
                textView.setText(item);
                textView.setTextColor(Color.parseColor(textColor));
            }
        };
    }

    private void updateItems(Collection<String> items) {
        // Makes the method tolerate a null collection by loading an empty list.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Hands the adapter a fresh copy, so later changes to dataList do not reach the rows.
        adapter.setData(new ArrayList<>(items));
    }
}
