/*
 * Connects a ShipTradeDetailAct to its layout. The constructor finds each of the activity's bound
 * views in the source tree by id, checks its class and assigns it to the matching activity field.
 * It also wires the complaint button to clickMapAddress through a debouncing listener. Only that
 * button is held in this object's own field, since unbind must remove its listener; the other
 * views are just cleared from the activity. unbind works once and throws on a second call.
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

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.suke.widget.SwitchButton;

public class ShipTradeDetailAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  public ShipTradeDetailAct target;

  /**
   * Held only so unbind can detach the click listener installed on it.
   */
  public View btnGoodspubPub;

  @UiThread
  public ShipTradeDetailAct_ViewBinding(ShipTradeDetailAct target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipTradeDetailAct_ViewBinding(final ShipTradeDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another class, so the layout must contain every one of these ids with the expected view
    // class.
    target.tv_shippub_title = Utils.findRequiredViewAsType(source, R.id.tv_shippub_title, "field 'tv_shippub_title'", TextView.class);
    target.iv_goodsdetail_head = Utils.findRequiredViewAsType(source, R.id.iv_goodsdetail_head, "field 'iv_goodsdetail_head'", ImageView.class);
    target.tv_goodsdetail_name = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_name, "field 'tv_goodsdetail_name'", TextView.class);
    target.tv_goodsdetail_phone = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_phone, "field 'tv_goodsdetail_phone'", TextView.class);
    target.iv_goodsdetail_call = Utils.findRequiredViewAsType(source, R.id.iv_goodsdetail_call, "field 'iv_goodsdetail_call'", ImageView.class);
    target.et_shippub_title = Utils.findRequiredViewAsType(source, R.id.et_shippub_title, "field 'et_shippub_title'", EditText.class);
    target.ll_shippub_type = Utils.findRequiredViewAsType(source, R.id.ll_shippub_type, "field 'll_shippub_type'", LinearLayout.class);
    target.et_shippub_type = Utils.findRequiredViewAsType(source, R.id.et_shippub_type, "field 'et_shippub_type'", EditText.class);
    target.et_shippub_weia = Utils.findRequiredViewAsType(source, R.id.et_shippub_weia, "field 'et_shippub_weia'", EditText.class);
    target.et_shippub_weib = Utils.findRequiredViewAsType(source, R.id.et_shippub_weib, "field 'et_shippub_weib'", EditText.class);
    target.et_shippub_builedate = Utils.findRequiredViewAsType(source, R.id.et_shippub_builedate, "field 'et_shippub_builedate'", EditText.class);
    target.et_shippub_price = Utils.findRequiredViewAsType(source, R.id.et_shippub_price, "field 'et_shippub_price'", EditText.class);
    target.et_shippub_date = Utils.findRequiredViewAsType(source, R.id.et_shippub_date, "field 'et_shippub_date'", EditText.class);
    // The layout must use the SwitchButton widget class for this id, or the type check fails.
    target.sb_shippub_more = Utils.findRequiredViewAsType(source, R.id.sb_shippub_more, "field 'sb_shippub_more'", SwitchButton.class);
    target.et_shippub_l = Utils.findRequiredViewAsType(source, R.id.et_shippub_l, "field 'et_shippub_l'", EditText.class);
    target.et_shippub_w = Utils.findRequiredViewAsType(source, R.id.et_shippub_w, "field 'et_shippub_w'", EditText.class);
    target.et_shippub_h = Utils.findRequiredViewAsType(source, R.id.et_shippub_h, "field 'et_shippub_h'", EditText.class);
    target.et_shippub_no = Utils.findRequiredViewAsType(source, R.id.et_shippub_no, "field 'et_shippub_no'", EditText.class);
    target.et_shippub_p = Utils.findRequiredViewAsType(source, R.id.et_shippub_p, "field 'et_shippub_p'", EditText.class);
    target.et_shippub_not = Utils.findRequiredViewAsType(source, R.id.et_shippub_not, "field 'et_shippub_not'", EditText.class);
    target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);
    target.ll_shippub_more = Utils.findRequiredViewAsType(source, R.id.ll_shippub_more, "field 'll_shippub_more'", LinearLayout.class);
    target.ll_shippub_info = Utils.findRequiredViewAsType(source, R.id.ll_shippub_info, "field 'll_shippub_info'", LinearLayout.class);
    target.et_shippub_chuanling = Utils.findRequiredViewAsType(source, R.id.et_shippub_chuanling, "field 'et_shippub_chuanling'", EditText.class);
    target.ll_shippub_buildate = Utils.findRequiredViewAsType(source, R.id.ll_shippub_buildate, "field 'll_shippub_buildate'", LinearLayout.class);
    target.ll_shippub_chuanling = Utils.findRequiredViewAsType(source, R.id.ll_shippub_chuanling, "field 'll_shippub_chuanling'", LinearLayout.class);
    target.tv_goodsdetail_au = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_au, "field 'tv_goodsdetail_au'", TextView.class);
    // The description string names the handler method in the error raised if the button id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_goodspub_pub, "method 'clickMapAddress'");
    btnGoodspubPub = view;
    // Clicks arriving before the previous one is handled are dropped, so a quick double tap opens
    // the complaint screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMapAddress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipTradeDetailAct target = this.target;
    // Reading and then clearing target first makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the view references; code that reads a view field
    // after unbind gets null.
    target.tv_shippub_title = null;
    target.iv_goodsdetail_head = null;
    target.tv_goodsdetail_name = null;
    target.tv_goodsdetail_phone = null;
    target.iv_goodsdetail_call = null;
    target.et_shippub_title = null;
    target.ll_shippub_type = null;
    target.et_shippub_type = null;
    target.et_shippub_weia = null;
    target.et_shippub_weib = null;
    target.et_shippub_builedate = null;
    target.et_shippub_price = null;
    target.et_shippub_date = null;
    target.sb_shippub_more = null;
    target.et_shippub_l = null;
    target.et_shippub_w = null;
    target.et_shippub_h = null;
    target.et_shippub_no = null;
    target.et_shippub_p = null;
    target.et_shippub_not = null;
    target.gv_images = null;
    target.ll_shippub_more = null;
    target.ll_shippub_info = null;
    target.et_shippub_chuanling = null;
    target.ll_shippub_buildate = null;
    target.ll_shippub_chuanling = null;
    target.tv_goodsdetail_au = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the activity.
    btnGoodspubPub.setOnClickListener(null);
    btnGoodspubPub = null;
  }
}
