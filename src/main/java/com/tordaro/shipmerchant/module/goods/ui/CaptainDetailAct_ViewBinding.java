/*
 * Puts CaptainDetailAct's view fields in place by looking each id up under one root view, and
 * later clears them all again. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the activity has set its content view. A missing id or a view of
 * another type fails right here with the quoted field description, instead of leaving a null field
 * to break later. unbind nulls every field and works once only.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds CaptainDetailAct's views to its fields (no click handlers: the name's tap is wired with
 * RxView in the activity).
 */
public class CaptainDetailAct_ViewBinding implements Unbinder {
    public CaptainDetailAct target;

    @UiThread
    public CaptainDetailAct_ViewBinding(CaptainDetailAct target) {
        // The decor view holds the whole window, including the layout set with setContentView, so
        // every id below can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaptainDetailAct_ViewBinding(CaptainDetailAct target, View source) {
        this.target = target;
        // Lookups run in field order, so the first missing id stops the binding and leaves the
        // later fields unset.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
        target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
        target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptainDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the check above and throws
        // rather than passing silently.
        this.target = null;
        // Nulling the fields lets the activity drop its references to the views, so they are not
        // used after the binding ends.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.imgvRight = null;
        target.tvRight = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvReceipt = null;
        target.cv1 = null;
        target.tvCaptainName = null;
        target.tvDriverName = null;
        target.tv_title_name = null;
        target.tv_title = null;
        target.llTeam = null;
    }
}
