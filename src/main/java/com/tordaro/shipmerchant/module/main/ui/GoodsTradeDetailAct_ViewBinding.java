/*
 * Binds the views of a goods trade detail screen to fields on its activity and routes one button's
 * clicks to the activity's clickMapAddress method. The one-argument constructor searches the
 * window's decor view, and the two-argument one does the lookups against any given root. unbind
 * clears every reference it set and may run once per binding; a second call throws.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class GoodsTradeDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value is what marks this binding as already unbound.
   */
  public GoodsTradeDetailAct target;

  /**
   * The button is not stored on the activity, so this reference is what lets unbind detach its
   * listener.
   */
  public View pubButtonView;

  @UiThread
  public GoodsTradeDetailAct_ViewBinding(GoodsTradeDetailAct target) {
    // The decor view is the window's root, so any id in the activity's layout is found, provided
    // the layout has been set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTradeDetailAct_ViewBinding(final GoodsTradeDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.iv_goodsdetail_head = Utils.findRequiredViewAsType(source, R.id.iv_goodsdetail_head, "field 'iv_goodsdetail_head'", ImageView.class);
    target.tv_goodsdetail_name = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_name, "field 'tv_goodsdetail_name'", TextView.class);
    target.tv_goodsdetail_phone = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_phone, "field 'tv_goodsdetail_phone'", TextView.class);
    target.iv_goodsdetail_call = Utils.findRequiredViewAsType(source, R.id.iv_goodsdetail_call, "field 'iv_goodsdetail_call'", ImageView.class);
    target.et_goodspub_site = Utils.findRequiredViewAsType(source, R.id.et_goodspub_site, "field 'et_goodspub_site'", EditText.class);
    target.et_goodspub_time = Utils.findRequiredViewAsType(source, R.id.et_goodspub_time, "field 'et_goodspub_time'", EditText.class);
    target.et_goodspub_name = Utils.findRequiredViewAsType(source, R.id.et_goodspub_name, "field 'et_goodspub_name'", EditText.class);
    target.ll_goodspub_type = Utils.findRequiredViewAsType(source, R.id.ll_goodspub_type, "field 'll_goodspub_type'", LinearLayout.class);
    target.tv_goodspub_type = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_type, "field 'tv_goodspub_type'", TextView.class);
    target.et_goodspub_sku = Utils.findRequiredViewAsType(source, R.id.et_goodspub_sku, "field 'et_goodspub_sku'", EditText.class);
    target.et_goodspub_price = Utils.findRequiredViewAsType(source, R.id.et_goodspub_price, "field 'et_goodspub_price'", EditText.class);
    target.et_goodspub_not = Utils.findRequiredViewAsType(source, R.id.et_goodspub_not, "field 'et_goodspub_not'", EditText.class);
    target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);
    target.tv_goodspub_site = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_site, "field 'tv_goodspub_site'", TextView.class);
    target.tv_goodsdetail_au = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_au, "field 'tv_goodsdetail_au'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_goodspub_pub, "method 'clickMapAddress'");
    pubButtonView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls clickMapAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMapAddress(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTradeDetailAct target = this.target;
    // Guards against a second unbind, which would otherwise reach the null pubButtonView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be released even while the activity object stays
    // alive.
    target.iv_goodsdetail_head = null;
    target.tv_goodsdetail_name = null;
    target.tv_goodsdetail_phone = null;
    target.iv_goodsdetail_call = null;
    target.et_goodspub_site = null;
    target.et_goodspub_time = null;
    target.et_goodspub_name = null;
    target.ll_goodspub_type = null;
    target.tv_goodspub_type = null;
    target.et_goodspub_sku = null;
    target.et_goodspub_price = null;
    target.et_goodspub_not = null;
    target.gv_images = null;
    target.tv_goodspub_site = null;
    target.tv_goodsdetail_au = null;

    // The anonymous listener holds the activity, so removing it breaks the path from the view back
    // to the activity.
    pubButtonView.setOnClickListener(null);
    pubButtonView = null;
  }
}
