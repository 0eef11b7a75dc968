/*
 * Binds the publish activity's views and click handlers by resource id, then releases them on
 * unbind. One constructor searches the activity's window decor view and the other searches any
 * given root. Both fill the activity's view fields and attach debounced click listeners that call
 * the activity's handler methods. Four clicked views are also kept in this object's own fields, so
 * unbind can detach their listeners after the activity's fields are cleared. unbind works once per
 * binding and is meant for the UI thread.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class GoodsTradePublishAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public GoodsTradePublishAct target;

  /**
   * Clickable views are held here rather than read back from the target. unbind nulls the target's
   * fields before it removes listeners, and the pub button has no target field at all.
   */
  public View viewEtGoodspubTime;

  public View viewLlGoodspubType;

  public View viewTvGoodspubPrice;

  public View viewBtnGoodspubPub;

  @UiThread
  public GoodsTradePublishAct_ViewBinding(GoodsTradePublishAct target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTradePublishAct_ViewBinding(final GoodsTradePublishAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing from the layout or the view has another type. A layout change therefore fails at
    // bind time rather than leaving a null field to crash later.
    target.et_goodspub_site = Utils.findRequiredViewAsType(source, R.id.et_goodspub_site, "field 'et_goodspub_site'", EditText.class);
    // The view is found once as a plain View, then cast for the field and reused for the listener,
    // so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.et_goodspub_time, "field 'et_goodspub_time' and method 'clickMapAddress'");
    target.et_goodspub_time = Utils.castView(view, R.id.et_goodspub_time, "field 'et_goodspub_time'", EditText.class);
    viewEtGoodspubTime = view;
    // The debouncing listener ignores further clicks until it re-enables on the next frame, so a
    // double tap calls the handler once. The anonymous class captures the final target, which is
    // why unbind must remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMapAddress();
      }
    });
    target.et_goodspub_name = Utils.findRequiredViewAsType(source, R.id.et_goodspub_name, "field 'et_goodspub_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_goodspub_type, "field 'll_goodspub_type' and method 'onll_goodspub_typerViewClicked'");
    target.ll_goodspub_type = Utils.castView(view, R.id.ll_goodspub_type, "field 'll_goodspub_type'", LinearLayout.class);
    viewLlGoodspubType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_goodspub_typerViewClicked();
      }
    });
    target.tv_goodspub_type = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_type, "field 'tv_goodspub_type'", TextView.class);
    target.et_goodspub_sku = Utils.findRequiredViewAsType(source, R.id.et_goodspub_sku, "field 'et_goodspub_sku'", EditText.class);
    target.et_goodspub_price = Utils.findRequiredViewAsType(source, R.id.et_goodspub_price, "field 'et_goodspub_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goodspub_price, "field 'tv_goodspub_price' and method 'ontv_goodspub_priceViewClicked'");
    target.tv_goodspub_price = Utils.castView(view, R.id.tv_goodspub_price, "field 'tv_goodspub_price'", TextView.class);
    viewTvGoodspubPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_goodspub_priceViewClicked();
      }
    });
    target.et_goodspub_con = Utils.findRequiredViewAsType(source, R.id.et_goodspub_con, "field 'et_goodspub_con'", EditText.class);
    target.tv_goodspub_phone = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_phone, "field 'tv_goodspub_phone'", TextView.class);
    target.et_goodspub_not = Utils.findRequiredViewAsType(source, R.id.et_goodspub_not, "field 'et_goodspub_not'", EditText.class);
    target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);
    target.ll_goodspub_upload = Utils.findRequiredViewAsType(source, R.id.ll_goodspub_upload, "field 'll_goodspub_upload'", LinearLayout.class);
    target.tv_goodspub_site = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_site, "field 'tv_goodspub_site'", TextView.class);
    // Only a listener is bound here; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_goodspub_pub, "method 'onbtn_goodspub_pubViewClicked'");
    viewBtnGoodspubPub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_goodspub_pubViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTradePublishAct target = this.target;
    // Nulling target before the remaining steps means a repeat call fails here instead of touching
    // listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_goodspub_site = null;
    target.et_goodspub_time = null;
    target.et_goodspub_name = null;
    target.ll_goodspub_type = null;
    target.tv_goodspub_type = null;
    target.et_goodspub_sku = null;
    target.et_goodspub_price = null;
    target.tv_goodspub_price = null;
    target.et_goodspub_con = null;
    target.tv_goodspub_phone = null;
    target.et_goodspub_not = null;
    target.gv_images = null;
    target.ll_goodspub_upload = null;
    target.tv_goodspub_site = null;

    // Removing each listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    viewEtGoodspubTime.setOnClickListener(null);
    viewEtGoodspubTime = null;
    viewLlGoodspubType.setOnClickListener(null);
    viewLlGoodspubType = null;
    viewTvGoodspubPrice.setOnClickListener(null);
    viewTvGoodspubPrice = null;
    viewBtnGoodspubPub.setOnClickListener(null);
    viewBtnGoodspubPub = null;
  }
}
