/*
 * Looks up every view that SearchOrderAct needs in a layout root, casts each one to its expected
 * widget type, stores it in the activity's fields and wires ten click handlers back to the
 * activity's methods. The constructor does all of the binding at once. unbind later reverses it by
 * nulling the activity's fields and detaching the listeners. The ten View fields exist so that
 * unbind can still reach the clickable views after the activity's own fields have been cleared.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.mirovio.library.widget.spinner.NiceSpinner;

public class SearchOrderAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  public SearchOrderAct target;

  /**
   * The same view as target.rlStatus, held here so unbind can remove its click listener. The nine
   * fields below play the same role for the other clickable views.
   */
  public View rlStatusView;

  public View tvLoadTimeStartView;

  public View tvLoadTimeEndView;

  public View tvPayTimeStartView;

  public View tvPayTimeEndView;

  public View tvSortSubjectView;

  public View tvSortTypeView;

  public View rlLoadAddressView;

  public View rlUnloadAddressView;

  public View btnNextView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole window can
   * be found. The activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public SearchOrderAct_ViewBinding(SearchOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderAct_ViewBinding(final SearchOrderAct target, View source) {
    this.target = target;

    // Reused holder for each clickable view, because each of those needs both a typed field on the
    // target and a listener on the raw View.
    View view;
    // Butter Knife's required lookups throw an IllegalStateException that names the quoted field
    // when the id is absent from source or the view is not of the given class. A layout change
    // that drops or retypes a view therefore fails here at bind time rather than later.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onrl_statusViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive while an earlier one is still
    // pending, so a fast double tap runs the handler once. The anonymous listener captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_statusViewClicked();
      }
    });
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etDriverName'", EditText.class);
    target.rlGoodsName = Utils.findRequiredViewAsType(source, R.id.rl_goods_name, "field 'rlGoodsName'", RelativeLayout.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.et_order_no, "field 'etOrderNo'", EditText.class);
    target.rlOderNo = Utils.findRequiredViewAsType(source, R.id.rl_oder_no, "field 'rlOderNo'", RelativeLayout.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.tv_load_time_start, "field 'tvLoadTimeStart' and method 'ontv_load_time_startViewClicked'");
    target.tvLoadTimeStart = Utils.castView(view, R.id.tv_load_time_start, "field 'tvLoadTimeStart'", TextView.class);
    tvLoadTimeStartView = view;
    // The four date handlers receive the clicked view as an argument, unlike the other six
    // handlers, which take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_load_time_startViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_time_end, "field 'tvLoadTimeEnd' and method 'ontv_load_time_endViewClicked'");
    target.tvLoadTimeEnd = Utils.castView(view, R.id.tv_load_time_end, "field 'tvLoadTimeEnd'", TextView.class);
    tvLoadTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_load_time_endViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_time_start, "field 'tvPayTimeStart' and method 'ontv_pay_time_startViewClicked'");
    target.tvPayTimeStart = Utils.castView(view, R.id.tv_pay_time_start, "field 'tvPayTimeStart'", TextView.class);
    tvPayTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_pay_time_startViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_time_end, "field 'tvPayTimeEnd' and method 'ontv_pay_time_endViewClicked'");
    target.tvPayTimeEnd = Utils.castView(view, R.id.tv_pay_time_end, "field 'tvPayTimeEnd'", TextView.class);
    tvPayTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_pay_time_endViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_subject, "field 'tvSortSubject' and method 'ontv_sort_subjectViewClicked'");
    target.tvSortSubject = Utils.castView(view, R.id.tv_sort_subject, "field 'tvSortSubject'", TextView.class);
    tvSortSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_sort_subjectViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'tvSortType' and method 'ontv_sort_typeViewClicked'");
    target.tvSortType = Utils.castView(view, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    tvSortTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_sort_typeViewClicked();
      }
    });
    // These flag, arrow and address views are bound as plain fields. In this group only the
    // rlLoadAddress row bound below gets a click handler.
    target.tvLoadFlag = Utils.findRequiredViewAsType(source, R.id.tv_load_flag, "field 'tvLoadFlag'", TextView.class);
    target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'ivAddressArrow'", ImageView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load_address, "field 'rlLoadAddress' and method 'onrl_load_addressViewClicked'");
    target.rlLoadAddress = Utils.castView(view, R.id.rl_load_address, "field 'rlLoadAddress'", RelativeLayout.class);
    rlLoadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_load_addressViewClicked();
      }
    });
    target.tvUnloadFlag = Utils.findRequiredViewAsType(source, R.id.tv_unload_flag, "field 'tvUnloadFlag'", TextView.class);
    target.ivUnloadAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_unload_address_arrow, "field 'ivUnloadAddressArrow'", ImageView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload_address, "field 'rlUnloadAddress' and method 'onrl_unload_addressViewClicked'");
    target.rlUnloadAddress = Utils.castView(view, R.id.rl_unload_address, "field 'rlUnloadAddress'", RelativeLayout.class);
    rlUnloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_unload_addressViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_nextViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so a use of them
    // after unbind throws a NullPointerException instead of touching detached views.
    target.tvStatus = null;
    target.rlStatus = null;
    target.etDriverName = null;
    target.rlGoodsName = null;
    target.etOrderNo = null;
    target.rlOderNo = null;
    target.niceSpinner = null;
    target.tvLoadTimeStart = null;
    target.tvLoadTimeEnd = null;
    target.tvPayTimeStart = null;
    target.tvPayTimeEnd = null;
    target.tvSortSubject = null;
    target.tvSortType = null;
    target.tvLoadFlag = null;
    target.ivAddressArrow = null;
    target.tvLoadAddress = null;
    target.rlLoadAddress = null;
    target.tvUnloadFlag = null;
    target.ivUnloadAddressArrow = null;
    target.tvUnloadAddress = null;
    target.rlUnloadAddress = null;
    target.btnNext = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds. Nulling the field then drops this binding's own reference to the view.
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    tvLoadTimeStartView.setOnClickListener(null);
    tvLoadTimeStartView = null;
    tvLoadTimeEndView.setOnClickListener(null);
    tvLoadTimeEndView = null;
    tvPayTimeStartView.setOnClickListener(null);
    tvPayTimeStartView = null;
    tvPayTimeEndView.setOnClickListener(null);
    tvPayTimeEndView = null;
    tvSortSubjectView.setOnClickListener(null);
    tvSortSubjectView = null;
    tvSortTypeView.setOnClickListener(null);
    tvSortTypeView = null;
    rlLoadAddressView.setOnClickListener(null);
    rlLoadAddressView = null;
    rlUnloadAddressView.setOnClickListener(null);
    rlUnloadAddressView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
