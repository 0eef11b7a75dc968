/*
 * Shows a bottom wheel picker of shipping carriers and publishes the chosen label as a
 * GSCompanyEvent. onCreateView rebuilds items as a fixed list of 63 labels, each a code followed
 * by a name, binds the list to the wheel through an ArrayWheelAdapter, and hooks up confirm and
 * cancel. On confirm, onClick reads the wheel position, posts the event and dismisses. It inflates
 * the pay_rota_dialog layout, so the wheel and button ids it looks up must exist in that layout.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;
import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc   : 船公司的选择框
 * </pre>
 */
public class ShippingLineDialog extends DialogFragment implements View.OnClickListener {

    public WheelView wheelView;
    public View rootView;
    public final List<String> items = new ArrayList<>();
    /**
     * Set while the wheel scrolls and again on confirm; only the confirm path publishes it.
     */
    public String selected;

    @Override
    public void onClick(View view) {
        if (R.id.tv_confirm == view.getId()) {
            selected = items.get(wheelView.getCurrentItem());
            // The whole label, carrier code and name separated by a space, is posted; nothing here
            // splits off the code.
            EventBus.getDefault().post(new GSCompanyEvent(selected));
            dismiss();
        } else if (R.id.tv_cancel == view.getId()) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle arg2) {
        // 去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置对话框的大小
        Window win = getDialog().getWindow();
        //Set your padding here
        win.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, wrapped height and bottom gravity pin the dialog along the bottom edge.
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);

        // A colorless ColorDrawable keeps the window background transparent behind the layout.
        Drawable background = new ColorDrawable();
        win.setBackgroundDrawable(background);

        View view = inflater.inflate(
                R.layout.pay_rota_dialog, null);
        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false); // 设置为不可循环滚动
        // Clearing first means a repeated onCreateView, for example after the view is recreated,
        // rebuilds the same 63 entries instead of appending a second copy.
        items.clear();
        // Insertion order is wheel order, and getCurrentItem indexes straight into this list, so
        // inserting an entry shifts the position of every later one.
        items.add("CMA 达飞");
        items.add("HMM 现代");
        items.add("ATWL 安通物流");
        items.add("SNT 中国外运");
        items.add("SITC 山东海丰");
        items.add("NYK 日邮");
        items.add("ZIM 以星");
        items.add("TSL 德翔航运");
        items.add("PIL 太平");
        items.add("HAL 兴亚");
        items.add("WHL 万海");
        items.add("EMC 长荣海运");
        items.add("MSK 马士基");
        items.add("COSCO 中远外贸");
        items.add("KMT 高丽海运");
        items.add("CSC 中国海运");
        items.add("COSCN 中远内贸");
        items.add("SOC 货主自备箱");
        items.add("APL 美国总统");
        items.add("ANL 澳航");
        items.add("BL 边航");
        items.add("CNC 正利");
        items.add("COH 京汉");
        items.add("CCNI 智航");
        items.add("CSAV 南美邮轮");
        items.add("GSL 金星");
        items.add("HSL 汉堡南美");
        items.add("HLC 赫伯罗特");
        items.add("HML 荣升");
        items.add("IGS 伊朗航运");
        items.add("KL 川崎");
        items.add("LT 意邮");
        items.add("MISC 马来航运");
        items.add("MSC 地中海");
        items.add("MOSK 三井");
        items.add("NOR 北欧亚");
        items.add("OOCL 东方海外");
        items.add("PCS 泛舟");
        items.add("RCL 宏海");
        items.add("SSL 萨姆达拉");
        items.add("DSR 德国胜利");
        items.add("YTH 烟台海运");
        items.add("SKR 长锦");
        items.add("SIT 海丰");
        items.add("TMSC 天海");
        items.add("YML 阳明");
        items.add("YTL 亿通");
        items.add("IAL 运达航运");
        items.add("XLS 中谷新良");
        items.add("SXC 洋浦中良");
        items.add("UASC 阿拉伯联轮船");
        items.add("FPMC 台塑");
        items.add("OTHR 其他");
        items.add("SUN 外运速航");
        items.add("CSCL 中海外贸");
        items.add("MCC 马士基子公司");
        items.add("MOL 商船三井");
        items.add("HJS 韩进");
        items.add("NSS 南星海运");
        items.add("RICO 立高航运");
        items.add("SAF 萨非航运");
        items.add("NGSS 新鑫海");
        items.add("ONE 海洋网联");
        // Each entry becomes one wheel row in the order it was added.
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected = items.get(index);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
