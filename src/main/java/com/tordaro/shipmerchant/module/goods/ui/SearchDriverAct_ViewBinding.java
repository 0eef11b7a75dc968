/*
 * Binds SearchDriverAct's views and click handlers from a root view, and later undoes that
 * binding. The constructor finds the search box, the toolbar, six numbered buttons and a clear
 * button, and stores them in the activity's fields. It attaches a debounced click listener to each
 * button, to the left text view and to the search button, and each listener forwards to one
 * activity method. It keeps its own reference to every view that got a listener, so unbind can
 * remove those listeners after the activity's fields are cleared. unbind may run only once per
 * instance.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class SearchDriverAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  public SearchDriverAct target;

  /**
   * Kept apart from the activity's btn1 field so unbind can still reach the view to remove its
   * listener. The other View fields below serve the same purpose.
   */
  public View btn1View;

  public View btn2View;

  public View btn3View;

  public View btn4View;

  public View btn5View;

  public View btn6View;

  public View btnClearView;

  public View tvLeftView;

  public View btnSearchView;

  @UiThread
  public SearchDriverAct_ViewBinding(SearchDriverAct target) {
    // Uses the activity window's decor view as the root, so each id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDriverAct_ViewBinding(final SearchDriverAct target, View source) {
    this.target = target;

    // Scratch variable reused by every block. Each block finds a view, casts it into the activity
    // field where one exists, keeps it here and hooks its click.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type. A layout that lacks any of these ids therefore cannot be bound.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onbtn_1ViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;
    // The debouncing listener drops clicks that arrive right after one it has just accepted, so a
    // quick double tap calls onbtn_1ViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_1ViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onbtn_2ViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_2ViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onbtn_3ViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_3ViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'btn4' and method 'onbtn_4ViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn_4, "field 'btn4'", Button.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_4ViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_5, "field 'btn5' and method 'onbtn_5ViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn_5, "field 'btn5'", Button.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_5ViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_6, "field 'btn6' and method 'onbtn_6ViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn_6, "field 'btn6'", Button.class);
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_6ViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'clear'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", TextView.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    // tv_left and btn_search get handlers only. The activity has no field for either of them, so
    // these references are the only ones held.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'clickLeftTextView'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that passes the clicked view on to the activity.
        target.clickLeftTextView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'searchAction'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first. A repeated call then hits the
    // exception instead of clearing everything a second time.
    SearchDriverAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity holds no views after unbinding.
    target.etSearch = null;
    target.llToolbar = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btnClear = null;

    // Listeners are removed through the views kept here, because the activity's fields are already
    // null at this point and tv_left and btn_search never had one.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
