/*
 * Connects AuthYyzzActivity's name field, its license image and placeholder, and its next button
 * to the activity's fields. Clicks on the image, the placeholder and the button all go to
 * onViewClicked, which switches on the view id. The constructor keeps its own references to the
 * three clickable views so unbind can remove their listeners after it clears the activity's
 * fields. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class AuthYyzzActivity_ViewBinding implements Unbinder {
  private AuthYyzzActivity target;

  private View ivZmView;

  private View llZmView;

  private View btnNextView;

  @UiThread
  public AuthYyzzActivity_ViewBinding(AuthYyzzActivity target) {
    // Searches the whole activity window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthYyzzActivity_ViewBinding(final AuthYyzzActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with this description in the message, if et_name is missing or is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'onViewClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    // Kept here because unbind nulls target.ivZm before it detaches this listener.
    ivZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's switch on p0's id decides between opening the picker and submitting.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onViewClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    llZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthYyzzActivity target = this.target;
    // Guards against a second unbind, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivZm = null;
    target.llZm = null;
    target.btnNext = null;

    // Detaching the listener stops the view from keeping the activity alive through the anonymous
    // class.
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    llZmView.setOnClickListener(null);
    llZmView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
