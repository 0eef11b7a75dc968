/*
 * Binds the update activity's views by id and wires six clickable views to handler methods on the
 * activity, then undoes all of it on unbind. Construction looks up each required view and stores
 * it in the activity's field. For clickable views it also attaches a debounced listener and keeps
 * the view in this object's own field. unbind clears the activity's twenty-one view fields, then
 * detaches the six listeners through the kept views. The target field doubles as the bound flag,
 * so unbind works once per binding.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.Button;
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

public class GoodsTradeUpdateAct_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is null after unbind, and the check at the start of unbind relies on that.
   */
  public GoodsTradeUpdateAct target;

  /**
   * Kept so unbind can remove this view's listener after the activity's matching field has been
   * nulled.
   */
  public View viewEtGoodspubTime;

  public View viewLlGoodspubType;

  public View viewTvGoodspubPrice;

  public View viewBtnGoodspubPub;

  public View viewBtnGoodspubStoppub;

  /**
   * Only reference to this button, because the activity declares no field for it. Without it,
   * unbind could not remove the button's listener.
   */
  public View viewBtnGoodspubCanclepub;

  @UiThread
  public GoodsTradeUpdateAct_ViewBinding(GoodsTradeUpdateAct target) {
    // Searches from the decor view, so the layout must already be set on the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTradeUpdateAct_ViewBinding(final GoodsTradeUpdateAct target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup throw IllegalStateException with the quoted
    // description, so the screen fails at bind time.
    target.et_goodspub_site = Utils.findRequiredViewAsType(source, R.id.et_goodspub_site, "field 'et_goodspub_site'", EditText.class);
    // Looked up once as a View, so the same instance is cast into the field and also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.et_goodspub_time, "field 'et_goodspub_time' and method 'clickMapAddress'");
    target.et_goodspub_time = Utils.castView(view, R.id.et_goodspub_time, "field 'et_goodspub_time'", EditText.class);
    viewEtGoodspubTime = view;
    // Debounced: extra clicks that arrive before the listener re-enables on the next frame are
    // ignored, so clickMapAddress runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMapAddress();
      }
    });
    target.et_goodspub_name = Utils.findRequiredViewAsType(source, R.id.et_goodspub_name, "field 'et_goodspub_name'", EditText.class);
    // This handler name differs from the one in the publish screen's binding. Each binding must
    // match its own activity's method name.
    view = Utils.findRequiredView(source, R.id.ll_goodspub_type, "field 'll_goodspub_type' and method 'onll_goodspub_typeViewClicked'");
    target.ll_goodspub_type = Utils.castView(view, R.id.ll_goodspub_type, "field 'll_goodspub_type'", LinearLayout.class);
    viewLlGoodspubType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_goodspub_typeViewClicked();
      }
    });
    target.tv_goodspub_type = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_type, "field 'tv_goodspub_type'", TextView.class);
    target.iv_goodspub_type = Utils.findRequiredViewAsType(source, R.id.iv_goodspub_type, "field 'iv_goodspub_type'", ImageView.class);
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
    target.iv_goodspub_price = Utils.findRequiredViewAsType(source, R.id.iv_goodspub_price, "field 'iv_goodspub_price'", ImageView.class);
    target.tv_goodspub_con = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_con, "field 'tv_goodspub_con'", TextView.class);
    target.tv_goodspub_phone = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_phone, "field 'tv_goodspub_phone'", TextView.class);
    target.et_goodspub_not = Utils.findRequiredViewAsType(source, R.id.et_goodspub_not, "field 'et_goodspub_not'", EditText.class);
    target.gv_images = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gv_images'", GridView.class);
    target.ll_goodspub_upload = Utils.findRequiredViewAsType(source, R.id.ll_goodspub_upload, "field 'll_goodspub_upload'", LinearLayout.class);
    target.tv_goodspub_site = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_site, "field 'tv_goodspub_site'", TextView.class);
    // Unlike in the publish binding, this button is also stored in a field on the activity,
    // besides getting a click handler.
    view = Utils.findRequiredView(source, R.id.btn_goodspub_pub, "field 'btn_goodspub_pub' and method 'onbtn_goodspub_pubViewClicked'");
    target.btn_goodspub_pub = Utils.castView(view, R.id.btn_goodspub_pub, "field 'btn_goodspub_pub'", Button.class);
    viewBtnGoodspubPub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_goodspub_pubViewClicked();
      }
    });
    target.tv_goodspub_state = Utils.findRequiredViewAsType(source, R.id.tv_goodspub_state, "field 'tv_goodspub_state'", TextView.class);
    target.ll_goodspub_btnpub = Utils.findRequiredViewAsType(source, R.id.ll_goodspub_btnpub, "field 'll_goodspub_btnpub'", LinearLayout.class);
    // The stop-publish button gets both a field on the activity and a click handler.
    view = Utils.findRequiredView(source, R.id.btn_goodspub_stoppub, "field 'btn_goodspub_stoppub' and method 'onbtn_goodspub_stoppubViewClicked'");
    target.btn_goodspub_stoppub = Utils.castView(view, R.id.btn_goodspub_stoppub, "field 'btn_goodspub_stoppub'", Button.class);
    viewBtnGoodspubStoppub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_goodspub_stoppubViewClicked();
      }
    });
    target.ll_goodspub_pub = Utils.findRequiredViewAsType(source, R.id.ll_goodspub_pub, "field 'll_goodspub_pub'", LinearLayout.class);
    // The cancel button gets a listener only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_goodspub_canclepub, "method 'onbtn_goodspub_canclepubViewClicked'");
    viewBtnGoodspubCanclepub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_goodspub_canclepubViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTradeUpdateAct target = this.target;
    // Throws on a second call. this.target is nulled on the next line, so this check acts as a
    // once-only guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_goodspub_site = null;
    target.et_goodspub_time = null;
    target.et_goodspub_name = null;
    target.ll_goodspub_type = null;
    target.tv_goodspub_type = null;
    target.iv_goodspub_type = null;
    target.et_goodspub_sku = null;
    target.et_goodspub_price = null;
    target.tv_goodspub_price = null;
    target.iv_goodspub_price = null;
    target.tv_goodspub_con = null;
    target.tv_goodspub_phone = null;
    target.et_goodspub_not = null;
    target.gv_images = null;
    target.ll_goodspub_upload = null;
    target.tv_goodspub_site = null;
    target.btn_goodspub_pub = null;
    target.tv_goodspub_state = null;
    target.ll_goodspub_btnpub = null;
    target.btn_goodspub_stoppub = null;
    target.ll_goodspub_pub = null;

    // The listeners capture the final target, so detaching them drops the views' references to the
    // activity. The view fields are then nulled so this binding holds no views.
    viewEtGoodspubTime.setOnClickListener(null);
    viewEtGoodspubTime = null;
    viewLlGoodspubType.setOnClickListener(null);
    viewLlGoodspubType = null;
    viewTvGoodspubPrice.setOnClickListener(null);
    viewTvGoodspubPrice = null;
    viewBtnGoodspubPub.setOnClickListener(null);
    viewBtnGoodspubPub = null;
    viewBtnGoodspubStoppub.setOnClickListener(null);
    viewBtnGoodspubStoppub = null;
    viewBtnGoodspubCanclepub.setOnClickListener(null);
    viewBtnGoodspubCanclepub = null;
  }
}
