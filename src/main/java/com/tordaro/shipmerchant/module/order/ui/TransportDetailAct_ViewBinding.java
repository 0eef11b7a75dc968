/*
 * Binds the views of a TransportDetailAct layout to the activity's fields and routes clicks on
 * twelve of them to activity methods, then undoes all of it in unbind. The constructor looks up
 * each view by id under one root view and assigns it to the matching activity field. For every
 * clickable view, the same found view is cast into the activity field where there is one, kept in
 * a field of this binding, and given a debounced listener. unbind must run once, after
 * construction. It clears the activity fields and then removes those listeners through the views
 * kept here.
 */
package com.tordaro.shipmerchant.module.order.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder lets the owner release every binding with one unbind call; a second call
 * fails instead of silently doing nothing.
 */
public class TransportDetailAct_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, so null means the bindings are already gone and
   * unbind throws.
   */
  public TransportDetailAct target;

  /**
   * Each View field below keeps a click target so unbind can remove its listener; the activity
   * field, where one exists, is cleared first and cannot be used for that.
   */
  public View feeView;

  public View rateView;

  public View htView;

  public View yshtView;

  public View shipNameView;

  public View prePayView;

  public View xxbView;

  public View protocolView;

  /**
   * followView, oilFeeView, startAddressView and endAddressView have no matching activity field,
   * so these are the only references through which their listeners get removed.
   */
  public View followView;

  public View oilFeeView;

  public View startAddressView;

  public View endAddressView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set;
   * otherwise the first required lookup fails.
   */
  @UiThread
  public TransportDetailAct_ViewBinding(TransportDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups doesn't matter, but any id missing from the tree under source stops the
   * binding at that point with an exception. Fields assigned before it stay set, and no later
   * listener is attached.
   */
  @UiThread
  public TransportDetailAct_ViewBinding(final TransportDetailAct act, View source) {
    this.target = act;
    // Reused scratch variable for each view that needs both a field cast and a listener, so each
    // such id is looked up only once.
    View view;
    // A required lookup throws if the id is absent or the view is not an instance of the given
    // class; the quoted text names the field in that error message.
    act.tv_fwgsTag = Utils.findRequiredViewAsType(source, R.id.tv_fwgs_tag, "field 'tv_fwgsTag'", TextView.class);
    act.tvFwgs = Utils.findRequiredViewAsType(source, R.id.tv_fwgs, "field 'tvFwgs'", TextView.class);
    act.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    act.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    act.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    act.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    act.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    act.ivWatting = Utils.findRequiredViewAsType(source, R.id.iv_watting, "field 'ivWatting'", ImageView.class);
    act.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    act.tvTrackNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_number_title, "field 'tvTrackNumberTitle'", TextView.class);
    act.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
    act.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
    act.ivSosial = Utils.findRequiredViewAsType(source, R.id.iv_sosial, "field 'ivSosial'", ImageView.class);
    act.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    act.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    act.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // Untyped lookup, so viewLine is bound as a plain View and any widget type in the layout is
    // accepted.
    act.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    act.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    act.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDrivername'", TextView.class);
    act.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
    act.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    act.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    act.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
    act.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    act.etLoadTime = Utils.findRequiredViewAsType(source, R.id.et_load_time, "field 'etLoadTime'", TextView.class);
    act.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", TextView.class);
    act.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
    act.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    act.tvChest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tvChest'", TextView.class);
    act.tvChestNumber = Utils.findRequiredViewAsType(source, R.id.tv_chest_number, "field 'tvChestNumber'", TextView.class);
    act.tvSealNumber = Utils.findRequiredViewAsType(source, R.id.tv_seal_number, "field 'tvSealNumber'", TextView.class);
    act.llJzx = Utils.findRequiredViewAsType(source, R.id.ll_jzx, "field 'llJzx'", LinearLayout.class);
    act.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    act.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    act.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
    act.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    act.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tv_start_link, "field 'tvStartLink'", TextView.class);
    act.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    act.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
    act.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    act.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tv_end_link, "field 'tvEndLink'", TextView.class);
    act.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    act.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'tvMoneyLabel'", TextView.class);
    // The description names both the field and the handler, so a failure message points at both;
    // the view found here feeds the cast, the kept field and the listener below.
    view = Utils.findRequiredView(source, R.id.rl_fee, "field 'rlFee' and method 'onViewClickedFee'");
    // castView checks the type of the view already found instead of searching again; a type
    // mismatch throws with the field name in the message.
    act.rlFee = Utils.castView(view, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
    // Kept here because unbind needs the view after act.rlFee has been cleared.
    feeView = view;
    // The anonymous listener captures act, so it holds a reference to the activity for as long as
    // it stays attached. Debouncing drops rapid repeat clicks, so a quick double tap calls the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onViewClickedFee();
      }
    });
    act.tvDispathLable = Utils.findRequiredViewAsType(source, R.id.tv_dispath_lable, "field 'tvDispathLable'", TextView.class);
    act.tvDispath = Utils.findRequiredViewAsType(source, R.id.tv_dispath, "field 'tvDispath'", TextView.class);
    act.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    act.ivFeeMore = Utils.findRequiredViewAsType(source, R.id.iv_fee_more, "field 'ivFeeMore'", ImageView.class);
    act.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
    act.llGfSingle = Utils.findRequiredViewAsType(source, R.id.ll_gf_single, "field 'llGfSingle'", LinearLayout.class);
    act.tvGh1 = Utils.findRequiredViewAsType(source, R.id.tv_gh1, "field 'tvGh1'", TextView.class);
    act.tvFt1 = Utils.findRequiredViewAsType(source, R.id.tv_ft1, "field 'tvFt1'", TextView.class);
    act.tvGh2 = Utils.findRequiredViewAsType(source, R.id.tv_gh2, "field 'tvGh2'", TextView.class);
    act.tvFt2 = Utils.findRequiredViewAsType(source, R.id.tv_ft2, "field 'tvFt2'", TextView.class);
    act.llGfDouble = Utils.findRequiredViewAsType(source, R.id.ll_gf_double, "field 'llGfDouble'", LinearLayout.class);
    act.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Bound as Button, not RelativeLayout; the layout must declare rl_fee-style rows and btn_rate
    // with these exact types or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_rate, "field 'btnRate' and method 'onRate'");
    act.btnRate = Utils.castView(view, R.id.btn_rate, "field 'btnRate'", Button.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onRate();
      }
    });
    act.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
    act.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Same find, cast, keep and listen pattern; a tap on rl_ht calls clickHt on the activity.
    view = Utils.findRequiredView(source, R.id.rl_ht, "field 'rlHt' and method 'clickHt'");
    act.rlHt = Utils.castView(view, R.id.rl_ht, "field 'rlHt'", RelativeLayout.class);
    htView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickHt();
      }
    });
    // A tap on rl_ysht calls clickYsht; its text view is bound separately as mTvYsht further down.
    view = Utils.findRequiredView(source, R.id.rl_ysht, "field 'rlYsht' and method 'clickYsht'");
    act.rlYsht = Utils.castView(view, R.id.rl_ysht, "field 'rlYsht'", RelativeLayout.class);
    yshtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickYsht();
      }
    });
    act.tvOilFee = Utils.findRequiredViewAsType(source, R.id.tv_oil_fee, "field 'tvOilFee'", TextView.class);
    act.rlSocialFee = Utils.findRequiredViewAsType(source, R.id.rl_social_fee, "field 'rlSocialFee'", RelativeLayout.class);
    act.tvSocialFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_social_fee_label, "field 'tvSocialFeeLabel'", TextView.class);
    act.tvSocialFee = Utils.findRequiredViewAsType(source, R.id.tv_social_fee, "field 'tvSocialFee'", TextView.class);
    act.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    act.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    // A tap on rl_ship_name calls goShipInfo, while the ship name text itself is bound just above
    // as tvShipName.
    view = Utils.findRequiredView(source, R.id.rl_ship_name, "field 'rlShipName' and method 'goShipInfo'");
    act.rlShipName = Utils.castView(view, R.id.rl_ship_name, "field 'rlShipName'", RelativeLayout.class);
    shipNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.goShipInfo();
      }
    });
    act.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    act.mTvStandardTitle = Utils.findRequiredViewAsType(source, R.id.tv_standard_title, "field 'mTvStandardTitle'", TextView.class);
    act.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
    act.tvPrepay = Utils.findRequiredViewAsType(source, R.id.tv_prepay, "field 'tvPrepay'", TextView.class);
    // A tap on rl_pre calls onViewClickedPrePay; tvPrepay above is a separate, non-clickable
    // binding.
    view = Utils.findRequiredView(source, R.id.rl_pre, "field 'rlPre' and method 'onViewClickedPrePay'");
    act.rlPre = Utils.castView(view, R.id.rl_pre, "field 'rlPre'", RelativeLayout.class);
    prePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onViewClickedPrePay();
      }
    });
    act.tvShuifeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_shuifee_label, "field 'tvShuifeeLabel'", TextView.class);
    act.tvShuifee = Utils.findRequiredViewAsType(source, R.id.tv_shuifee, "field 'tvShuifee'", TextView.class);
    act.rlShuifee = Utils.findRequiredViewAsType(source, R.id.rl_shuifee, "field 'rlShuifee'", RelativeLayout.class);
    act.tvTrueFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_true_fee_label, "field 'tvTrueFeeLabel'", TextView.class);
    act.tvTrueFee = Utils.findRequiredViewAsType(source, R.id.tv_true_fee, "field 'tvTrueFee'", TextView.class);
    act.mTvHt = Utils.findRequiredViewAsType(source, R.id.tv_ht, "field 'mTvHt'", TextView.class);
    act.mTvYsht = Utils.findRequiredViewAsType(source, R.id.tv_ysht, "field 'mTvYsht'", TextView.class);
    act.rlTrueFee = Utils.findRequiredViewAsType(source, R.id.rl_true_fee, "field 'rlTrueFee'", RelativeLayout.class);
    act.rlDispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'rlDispatch'", RelativeLayout.class);
    // A tap on rl_xxb calls clickXxb.
    view = Utils.findRequiredView(source, R.id.rl_xxb, "field 'rlXxb' and method 'clickXxb'");
    act.rlXxb = Utils.castView(view, R.id.rl_xxb, "field 'rlXxb'", RelativeLayout.class);
    xxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickXxb();
      }
    });
    // The field name mRlProtocol differs from the id rl_protocol; error messages use the field
    // name given here.
    view = Utils.findRequiredView(source, R.id.rl_protocol, "field 'mRlProtocol' and method 'clickProtocol'");
    act.mRlProtocol = Utils.castView(view, R.id.rl_protocol, "field 'mRlProtocol'", RelativeLayout.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickProtocol();
      }
    });
    act.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    act.iv_standard_arrow = Utils.findRequiredViewAsType(source, R.id.iv_standard_arrow, "field 'iv_standard_arrow'", ImageView.class);
    // Listener-only binding: the description mentions only the method because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'clickFollow'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickFollow();
      }
    });
    // The row rl_oil_fee is clickable, but only the text inside it, tvOilFee, is exposed to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_oil_fee, "method 'clickOilFee'");
    oilFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickOilFee();
      }
    });
    // The start and end address rows are listener-only; their text views are bound earlier as
    // tvStartAddress and tvEndAddress.
    view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickStartAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.clickEndAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportDetailAct act = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws here
    // before touching any field.
    if (act == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that target == null marks the binding as released.
    this.target = null;
    // Dropping every view reference lets the view tree be collected even if the activity object
    // lives longer; later code that uses these fields sees null.
    act.tv_fwgsTag = null;
    act.tvFwgs = null;
    act.tvLeft = null;
    act.toolbarTitle = null;
    act.tvRight = null;
    act.imgvRight = null;
    act.toolbar = null;
    act.ivWatting = null;
    act.tvProcess = null;
    act.tvTrackNumberTitle = null;
    act.tvTrackNumber = null;
    act.cv1 = null;
    act.ivSosial = null;
    act.tvStart = null;
    act.tvEnd = null;
    act.llTop = null;
    act.viewLine = null;
    act.ivPhoto = null;
    act.tvDrivername = null;
    act.tvCarnumber = null;
    act.ivCall = null;
    act.llBottom = null;
    act.cv2 = null;
    act.tvMoney = null;
    act.etLoadTime = null;
    act.etGoods = null;
    act.etCarType = null;
    act.tvSort = null;
    act.tvChest = null;
    act.tvChestNumber = null;
    act.tvSealNumber = null;
    act.llJzx = null;
    act.llContent = null;
    act.ivStart = null;
    act.tvStartTitle = null;
    act.tvStartAddress = null;
    act.tvStartLink = null;
    act.ivEnd = null;
    act.tvEndTitle = null;
    act.tvEndAddress = null;
    act.tvEndLink = null;
    act.llAddress = null;
    act.tvMoneyLabel = null;
    act.rlFee = null;
    act.tvDispathLable = null;
    act.tvDispath = null;
    act.llFee = null;
    act.ivFeeMore = null;
    act.ivDangerous = null;
    act.llGfSingle = null;
    act.tvGh1 = null;
    act.tvFt1 = null;
    act.tvGh2 = null;
    act.tvFt2 = null;
    act.llGfDouble = null;
    act.tvRemark = null;
    act.btnRate = null;
    act.tvPublishType = null;
    act.tvPrice = null;
    act.rlHt = null;
    act.rlYsht = null;
    act.tvOilFee = null;
    act.rlSocialFee = null;
    act.tvSocialFeeLabel = null;
    act.tvSocialFee = null;
    act.tvMon = null;
    act.tvShipName = null;
    act.rlShipName = null;
    act.tvRule = null;
    act.mTvStandardTitle = null;
    act.rlRule = null;
    act.tvPrepay = null;
    act.rlPre = null;
    act.tvShuifeeLabel = null;
    act.tvShuifee = null;
    act.rlShuifee = null;
    act.tvTrueFeeLabel = null;
    act.tvTrueFee = null;
    act.mTvHt = null;
    act.mTvYsht = null;
    act.rlTrueFee = null;
    act.rlDispatch = null;
    act.rlXxb = null;
    act.mRlProtocol = null;
    act.mIvMark = null;
    act.iv_standard_arrow = null;

    // Removing the listener breaks the view-to-activity link that each anonymous listener holds
    // through its captured act, and stops further clicks from reaching a released activity.
    feeView.setOnClickListener(null);
    // Each kept view field is nulled only after its listener is removed, since that call needs the
    // view.
    feeView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    htView.setOnClickListener(null);
    htView = null;
    yshtView.setOnClickListener(null);
    yshtView = null;
    shipNameView.setOnClickListener(null);
    shipNameView = null;
    prePayView.setOnClickListener(null);
    prePayView = null;
    xxbView.setOnClickListener(null);
    xxbView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    followView.setOnClickListener(null);
    followView = null;
    oilFeeView.setOnClickListener(null);
    oilFeeView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    // After this point, neither the binding nor the listeners hold any reference to the activity
    // or its views.
    endAddressView = null;
  }
}
