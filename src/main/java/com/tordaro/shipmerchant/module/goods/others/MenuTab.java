/*
 * Pairs a TextView with a string value and a selected flag, and paints the view to match that flag
 * on request.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.Color;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;

import java.io.Serializable;

public class MenuTab implements Serializable {
    public TextView textView;
    public String val;
    public boolean seleced;

    public MenuTab(TextView textView,String val,boolean seleced){
        this.textView=textView;
        this.val=val;
        this.seleced=seleced;
    }

    public TextView getTextView() {
        return textView;
    }

    public String getVal() {
        return val;
    }
    public boolean getSeleced(){
        return seleced;
    }

    /**
     * Selected tabs get white text on the tv_select_gray_border background, others #414141 text on
     * tv_unselect_gray_border. setSeleced does not repaint, so call this after changing the flag;
     * a null textView throws NullPointerException.
     */
    public void applyStyle() {
        if(seleced){
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackgroundResource(R.drawable.tv_select_gray_border);
        }else{
            textView.setTextColor(Color.parseColor("#414141"));
            textView.setBackgroundResource(R.drawable.tv_unselect_gray_border);
        }
    }

    public void setSeleced(boolean seleced) {
        this.seleced = seleced;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
