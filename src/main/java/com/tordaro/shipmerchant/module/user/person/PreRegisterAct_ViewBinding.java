/*
 * Binds the views of PreRegisterAct's layout to its fields and routes taps on the next, person and
 * merchant buttons to its handler methods. The constructor looks up every required view in the
 * source tree. It keeps the three clickable views in its own fields so that unbind can detach
 * their listeners. unbind clears the activity's fields so they no longer point into the view tree.
 * unbind can run only once; a second call throws.
 */
package com.tordaro.shipmerchant.module.user.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class PreRegisterAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  public PreRegisterAct target;

  public View viewBtnNext;

  public View viewBtnPerson;

  public View viewBtnMerchant;

  @UiThread
  public PreRegisterAct_ViewBinding(PreRegisterAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreRegisterAct_ViewBinding(final PreRegisterAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once, then cast for the field and kept in viewBtnNext, so unbind can remove the
    // listener from this same view.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The listener is debounced: a second tap that arrives before the main thread re-enables it is
    // dropped, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_nextViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_person, "field 'btnPerson' and method 'onbtn_personViewClicked'");
    target.btnPerson = Utils.castView(view, R.id.btn_person, "field 'btnPerson'", Button.class);
    viewBtnPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_personViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merchant, "field 'btnMerchant' and method 'onbtn_merchantViewClicked'");
    target.btnMerchant = Utils.castView(view, R.id.btn_merchant, "field 'btnMerchant'", Button.class);
    viewBtnMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_merchantViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreRegisterAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.toolbar = null;
    target.btnNext = null;
    target.btnPerson = null;
    target.btnMerchant = null;

    // Listeners are removed through the saved views rather than through target, because target's
    // button fields were nulled just above.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnPerson.setOnClickListener(null);
    viewBtnPerson = null;
    viewBtnMerchant.setOnClickListener(null);
    viewBtnMerchant = null;
  }
}
