/*
 * A LinearLayout that inflates a drop-down header (title text, arrow image and background layout)
 * into itself once, at construction, and exposes setters to restyle it. Both constructors store
 * the Context and call initView, so the three child references exist before any setter runs.
 * setBgHightlight swaps text colour, background and arrow together, while setHightlight changes
 * only text colour and arrow. setNormalBg and setNormalIcon put a given drawable in place
 * directly.
 */
package com.tordaro.shipmerchant.module.seaway.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;

public class HddDropDownLayout extends LinearLayout {
    public final Context context;
    public View rootView;
    public LinearLayout bgLayout;
    public ImageView arrowImage;
    public TextView titleText;

    public HddDropDownLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HddDropDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * GONE, not INVISIBLE, so the layout also gives up its space.
     */
    public void hide() {
        this.setVisibility(View.GONE);
    }

    public final void initView() {
        // attachToRoot is false, so the inflated view appears only through the addView call at the
        // end. The child lookups run on rootView before it is added.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_drop_down_layout, this, false);
        arrowImage = rootView.findViewById(R.id.img_arrow);
        titleText = rootView.findViewById(R.id.tv_title);
        bgLayout = rootView.findViewById(R.id.ll_bg);
        this.addView(rootView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * hightlight must not be null, because the if unboxes it and a null Boolean throws.
     */
    public void setBgHightlight(Boolean hightlight){
        if (hightlight) {
            titleText.setTextColor(context.getColor(R.color.white));
            bgLayout.setBackground(this.getResources().getDrawable(R.drawable.bg_blue_15));
            arrowImage.setImageDrawable(context.getDrawable(R.drawable.tri_down_white));
        }else{
            titleText.setTextColor(context.getColor(R.color.color_999999));
            bgLayout.setBackground(this.getResources().getDrawable(R.drawable.bg_gray_15));
            arrowImage.setImageDrawable(context.getDrawable(R.drawable.tri_down_gray));
        }
    }

    /**
     * Leaves bgLayout as it was. For example, after setBgHightlight(true) then
     * setHightlight(false), the text and arrow turn grey but the blue background stays.
     */
    public void setHightlight(Boolean hightlight){
        if (hightlight){
            titleText.setTextColor(context.getColor(R.color.colorPrimary));
            arrowImage.setImageDrawable(context.getDrawable(R.drawable.tri_down_blue));
        }else{
            titleText.setTextColor(context.getColor(R.color.color_999999));
            arrowImage.setImageDrawable(context.getDrawable(R.drawable.tri_down_gray));
        }
    }

    /**
     * A null drawable removes the background, and a null icon in setNormalIcon clears the arrow
     * image.
     */
    public void setNormalBg(@Nullable Drawable bg) {
        bgLayout.setBackground(bg);
    }

    public void setNormalIcon(@Nullable Drawable iconFilter) {
        arrowImage.setImageDrawable(iconFilter);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
