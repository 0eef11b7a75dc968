/*
 * Binds TransportManagerFragment's four view fields under a given root view and sends clicks on
 * two icons to the fragment's handler methods. Only the two-argument constructor exists, so the
 * caller must pass the fragment's inflated root. The clicked views are kept in fields so that
 * unbind can remove their listeners after it has nulled the fragment's fields.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

/**
 * Binds the waybill tab's toolbar title, search icon, the two unread badges, and the message and
 * service icons to TransportManagerFragment (what Butter Knife generates for its annotations).
 */
public class TransportManagerFragment_ViewBinding implements Unbinder {
  public TransportManagerFragment target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  public View viewImgvRight;

  public View viewImgvService;

  @UiThread
  public TransportManagerFragment_ViewBinding(final TransportManagerFragment target, View source) {
    this.target = target;

    // One local is reused for both click targets, and each view is copied into its own field right
    // away.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.unreadMsg = Utils.findRequiredViewAsType(source, R.id.unread_msg, "field 'unreadMsg'", TextView.class);
    target.unreadService = Utils.findRequiredViewAsType(source, R.id.unread_service, "field 'unreadService'", TextView.class);
    // An untyped lookup is enough here, because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.imgv_right, "method 'onimgv_rightViewClicked'");
    viewImgvRight = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onimgv_rightViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_service, "method 'onimgv_serviceViewClicked'");
    viewImgvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onimgv_serviceViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.tvLeft = null;
    target.unreadMsg = null;
    target.unreadService = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable after unbind.
    viewImgvRight.setOnClickListener(null);
    viewImgvRight = null;
    viewImgvService.setOnClickListener(null);
    viewImgvService = null;
  }
}
