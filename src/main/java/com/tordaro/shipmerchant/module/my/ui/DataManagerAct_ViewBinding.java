/*
 * Binds a DataManagerAct to the three rows of its layout and later releases them. The address and
 * card-issue rows are stored in the activity's fields and also get debounced click listeners that
 * call its handlers. The pricer row is bound as a field only. unbind clears the target, the fields
 * and the listeners, and throws if it is called again.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class DataManagerAct_ViewBinding implements Unbinder {
  public DataManagerAct target;

  public View viewRlAddress;

  public View viewRlCardIssue;

  @UiThread
  public DataManagerAct_ViewBinding(DataManagerAct target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataManagerAct_ViewBinding(final DataManagerAct target, View source) {
    this.target = target;

    View view;
    // This view serves as both a field and a click target, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onrl_addressViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_addressViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_issue, "field 'rlCardIssue' and method 'onrl_card_issueViewClicked'");
    target.rlCardIssue = Utils.castView(view, R.id.rl_card_issue, "field 'rlCardIssue'", RelativeLayout.class);
    viewRlCardIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_card_issueViewClicked();
      }
    });
    // Bound without a listener, so unbind only nulls this field.
    target.rlPricer = Utils.findRequiredViewAsType(source, R.id.rl_pricer, "field 'rlPricer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataManagerAct target = this.target;
    // Throws on a second unbind because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddress = null;
    target.rlCardIssue = null;
    target.rlPricer = null;

    // Detaching the listeners stops the views from holding the activity through the captured
    // target.
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlCardIssue.setOnClickListener(null);
    viewRlCardIssue = null;
  }
}
