/*
 * Binds AddAddressMapAct's views: the constructor looks up each required view in source by id and
 * stores it in the matching target field. It also gives the confirm button a debounced click that
 * calls clickSure. unbind clears those fields and the listener, and may be called only once per
 * binding.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class AddAddressMapAct_ViewBinding implements Unbinder {
  public AddAddressMapAct target;

  public View sureButtonView;

  @UiThread
  public AddAddressMapAct_ViewBinding(AddAddressMapAct target) {
    // The single-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressMapAct_ViewBinding(final AddAddressMapAct target, View source) {
    this.target = target;

    // A required view that is missing or has the wrong type fails here, with the quoted field name
    // in the error.
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    target.tvAddressMode = Utils.findRequiredViewAsType(source, R.id.tv_address_mode, "field 'tvAddressMode'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'clickSure'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    // The raw view is kept so unbind can detach its click listener.
    sureButtonView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressMapAct target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCurrentCity = null;
    target.tvAddressMode = null;
    target.tvBottom = null;
    target.etSearch = null;
    target.et_site = null;
    target.btn_sure = null;
    target.listView = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
