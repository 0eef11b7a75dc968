/*
 * Binds the views of an AuthSfzActivity layout to that activity's fields and sends clicks on
 * fifteen of those views to its handler methods, using ButterKnife's helper utilities. The
 * two-argument constructor finds each view by resource id under a root view. It casts the view to
 * the field's declared type and assigns it to the target. For clickable views it also keeps the
 * raw view in a field of this binding and attaches a debouncing click listener. unbind() undoes
 * this by clearing the target's view fields, then detaching each listener and dropping the kept
 * views, and it can succeed only once per binding.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthSfzActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which also uses it as the guard against a
   * second unbind.
   */
  public AuthSfzActivity target;

  /**
   * This field and the fourteen that follow keep each clickable view so unbind() can remove its
   * listener even after the target's own fields have been cleared.
   */
  public View viewIvHead;

  public View viewLlHead;

  public View viewLlIdZm;

  public View viewIvIdZm;

  public View viewLlIdFm;

  public View viewIvIdFm;

  public View viewLlIdSc;

  public View viewIvIdSc;

  public View viewLlBussinessImg;

  public View viewIvBussinessImg;

  public View viewLlTicketImg;

  public View viewIvTicketImg;

  public View viewLlOpenAccountImg;

  public View viewIvOpenAccountImg;

  public View viewBtnNext;

  @UiThread
  public AuthSfzActivity_ViewBinding(AuthSfzActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window; the
    // layout must already be set, or the required-view lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSfzActivity_ViewBinding(final AuthSfzActivity target, View source) {
    // Stored before any lookup so that unbind() has a target to clear.
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description appears in the
    // exception if the id is absent or the view has a different type.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    // A clickable view is fetched untyped first because the same reference is needed three times:
    // to cast into the field, to keep in this binding and to attach the listener to; the
    // description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'oniv_headClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // Kept separately because unbind() nulls target.ivHead before it removes listeners.
    viewIvHead = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before its reset runs on
    // the main thread, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so the listener keeps
        // a reference to the activity until unbind() removes it.
        target.oniv_headClicked();
      }
    });
    // The container and the image inside it are wired to separate handlers, so a tap on either can
    // be handled differently by the activity.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onll_headClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_headClicked();
      }
    });
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // The same container-plus-image pattern repeats for each photo slot below, each pair with its
    // own two handlers.
    view = Utils.findRequiredView(source, R.id.ll_id_zm, "field 'llIDZm' and method 'onll_id_zmClicked'");
    target.llIDZm = Utils.castView(view, R.id.ll_id_zm, "field 'llIDZm'", LinearLayout.class);
    viewLlIdZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_id_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_zm, "field 'ivIDZm' and method 'oniv_id_zmClicked'");
    target.ivIDZm = Utils.castView(view, R.id.iv_id_zm, "field 'ivIDZm'", ImageView.class);
    viewIvIdZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_id_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_fm, "field 'llIDFm' and method 'onll_id_fmClicked'");
    target.llIDFm = Utils.castView(view, R.id.ll_id_fm, "field 'llIDFm'", LinearLayout.class);
    viewLlIdFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_id_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_fm, "field 'ivIDFm' and method 'oniv_id_fmClicked'");
    target.ivIDFm = Utils.castView(view, R.id.iv_id_fm, "field 'ivIDFm'", ImageView.class);
    viewIvIdFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_id_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_sc, "field 'llIDSc' and method 'onll_id_scClicked'");
    target.llIDSc = Utils.castView(view, R.id.ll_id_sc, "field 'llIDSc'", LinearLayout.class);
    viewLlIdSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_id_scClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_sc, "field 'ivIDSc' and method 'oniv_id_scClicked'");
    target.ivIDSc = Utils.castView(view, R.id.iv_id_sc, "field 'ivIDSc'", ImageView.class);
    viewIvIdSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_id_scClicked();
      }
    });
    target.etBussinessLicense = Utils.findRequiredViewAsType(source, R.id.et_bussinessLicense, "field 'etBussinessLicense'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_bussiness_img, "field 'llBussinessImg' and method 'onll_bussiness_imgClicked'");
    target.llBussinessImg = Utils.castView(view, R.id.ll_bussiness_img, "field 'llBussinessImg'", LinearLayout.class);
    viewLlBussinessImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_bussiness_imgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bussiness_img, "field 'ivBussinessImg' and method 'oniv_bussiness_imgClicked'");
    target.ivBussinessImg = Utils.castView(view, R.id.iv_bussiness_img, "field 'ivBussinessImg'", ImageView.class);
    viewIvBussinessImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_bussiness_imgClicked();
      }
    });
    // The switch and the llMoreInfo container are bound as plain fields with no listener here; any
    // toggling between them is left to the activity.
    target.sbMoreInfo = Utils.findRequiredViewAsType(source, R.id.sb_more_info, "field 'sbMoreInfo'", SwitchButton.class);
    target.etTaxDepartment = Utils.findRequiredViewAsType(source, R.id.et_tax_department, "field 'etTaxDepartment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_ticket_img, "field 'llTicketImg' and method 'onll_ticket_imgClicked'");
    target.llTicketImg = Utils.castView(view, R.id.ll_ticket_img, "field 'llTicketImg'", LinearLayout.class);
    viewLlTicketImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_ticket_imgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ticket_img, "field 'ivTicketImg' and method 'oniv_ticket_imgClicked'");
    target.ivTicketImg = Utils.castView(view, R.id.iv_ticket_img, "field 'ivTicketImg'", ImageView.class);
    viewIvTicketImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_ticket_imgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_account_img, "field 'llOpenAccountImg' and method 'onll_open_account_imgClicked'");
    target.llOpenAccountImg = Utils.castView(view, R.id.ll_open_account_img, "field 'llOpenAccountImg'", LinearLayout.class);
    viewLlOpenAccountImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_open_account_imgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_account_img, "field 'ivOpenAccountImg' and method 'oniv_open_account_imgClicked'");
    target.ivOpenAccountImg = Utils.castView(view, R.id.iv_open_account_img, "field 'ivOpenAccountImg'", ImageView.class);
    viewIvOpenAccountImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_open_account_imgClicked();
      }
    });
    // The only button binding, and its handler has the generic name onViewClicked rather than one
    // derived from the id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    // Cast to TextView, so an EditText in the layout also satisfies the type check, since EditText
    // extends TextView.
    target.et_dbrname = Utils.findRequiredViewAsType(source, R.id.et_dbrname, "field 'et_dbrname'", TextView.class);
    target.et_dbrIDcard = Utils.findRequiredViewAsType(source, R.id.et_dbrIDcard, "field 'et_dbrIDcard'", TextView.class);
    target.et_dbrphone = Utils.findRequiredViewAsType(source, R.id.et_dbrphone, "field 'et_dbrphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSfzActivity target = this.target;
    // After one unbind target is null, so a second call fails here instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding already
    // counts as unbound.
    this.target = null;

    // Each view field set by the constructor is nulled so the activity stops holding its view
    // hierarchy.
    target.tvRemark = null;
    target.ivCamera = null;
    target.ivHead = null;
    target.llHead = null;
    target.etCompany = null;
    target.etIdcard = null;
    target.llIDZm = null;
    target.ivIDZm = null;
    target.llIDFm = null;
    target.ivIDFm = null;
    target.llIDSc = null;
    target.ivIDSc = null;
    target.etBussinessLicense = null;
    target.llBussinessImg = null;
    target.ivBussinessImg = null;
    target.sbMoreInfo = null;
    target.etTaxDepartment = null;
    target.llTicketImg = null;
    target.ivTicketImg = null;
    target.llOpenAccountImg = null;
    target.ivOpenAccountImg = null;
    target.btnNext = null;
    target.llMoreInfo = null;
    target.et_dbrname = null;
    target.et_dbrIDcard = null;
    target.et_dbrphone = null;

    // Removing each listener also drops the anonymous listener's reference to the activity; the
    // kept view is then nulled so this binding holds nothing either.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlIdZm.setOnClickListener(null);
    viewLlIdZm = null;
    viewIvIdZm.setOnClickListener(null);
    viewIvIdZm = null;
    viewLlIdFm.setOnClickListener(null);
    viewLlIdFm = null;
    viewIvIdFm.setOnClickListener(null);
    viewIvIdFm = null;
    viewLlIdSc.setOnClickListener(null);
    viewLlIdSc = null;
    viewIvIdSc.setOnClickListener(null);
    viewIvIdSc = null;
    viewLlBussinessImg.setOnClickListener(null);
    viewLlBussinessImg = null;
    viewIvBussinessImg.setOnClickListener(null);
    viewIvBussinessImg = null;
    viewLlTicketImg.setOnClickListener(null);
    viewLlTicketImg = null;
    viewIvTicketImg.setOnClickListener(null);
    viewIvTicketImg = null;
    viewLlOpenAccountImg.setOnClickListener(null);
    viewLlOpenAccountImg = null;
    viewIvOpenAccountImg.setOnClickListener(null);
    viewIvOpenAccountImg = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
