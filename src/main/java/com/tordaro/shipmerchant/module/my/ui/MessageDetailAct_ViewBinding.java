/*
 * Binds MessageDetailAct's toolbar views and its title, time and content text views by resource
 * id, and wires the right-hand image view to the activity's delete method. Views come from the
 * activity's decor view unless a root is given. unbind clears each bound field and the click
 * listener, and throws if it is called twice.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class MessageDetailAct_ViewBinding implements Unbinder {
    public MessageDetailAct target;

    public View viewImgvRight;

    @UiThread
    public MessageDetailAct_ViewBinding(MessageDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailAct_ViewBinding(final MessageDetailAct target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The image is fetched as a plain View, so one reference fills imgvRight and is kept in
        // viewImgvRight for removing the listener later.
        view = Utils.findRequiredView(source, R.id.imgv_right, "field 'imgvRight' and method 'delete'");
        target.imgvRight = Utils.castView(view, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        viewImgvRight = view;
        // Debouncing drops rapid repeat taps, which helps keep a double tap from opening two
        // confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.delete();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        // Removing the listener drops the anonymous listener's hold on the activity it captured in
        // the constructor.
        viewImgvRight.setOnClickListener(null);
        viewImgvRight = null;
    }
}
