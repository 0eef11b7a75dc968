/*
 * Wires the goods issue commit screen to a GoodsIssueCommitAct. The constructor looks up each
 * required view under a root view, casts it into the matching activity field, and attaches
 * debounced click listeners that call the activity's handler methods. Views that only carry a
 * click are kept in this object's own fields, not on the activity, so that unbind can later detach
 * their listeners. unbind clears the activity's view fields and every listener, and must run
 * exactly once after binding because a second call throws.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.LinesEditView;
import com.suke.widget.SwitchButton;

public class GoodsIssueCommitAct_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public GoodsIssueCommitAct target;

  /**
   * Each View field in this class keeps one clicked view so unbind can remove its listener; they
   * are written only in the two-argument constructor.
   */
  public View rlZhfkView;

  public View rlXhfkView;

  public View btnCommitView;

  public View rlRuleView;

  public View tvZdqrTipView;

  public View tvHydtFlagView;

  public View tvGoodsPushView;

  public View rlFwgsView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must exist
   * somewhere in the activity's window.
   */
  @UiThread
  public GoodsIssueCommitAct_ViewBinding(GoodsIssueCommitAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the named class; the
   * quoted text only labels that error. Every view bound here is required, none optional.
   */
  @UiThread
  public GoodsIssueCommitAct_ViewBinding(final GoodsIssueCommitAct target, View source) {
    this.target = target;

    // Reused reference for views that need both a field on the activity and a click listener.
    View view;
    target.tv_fwgsTag = Utils.findRequiredViewAsType(source, R.id.tv_fwgs_tag, "field 'tv_fwgsTag'", TextView.class);
    target.tvFwgs = Utils.findRequiredViewAsType(source, R.id.tv_fwgs, "field 'tvFwgs'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.rlYf = Utils.findRequiredViewAsType(source, R.id.rl_yf, "field 'rlYf'", RelativeLayout.class);
    target.llFwgs = Utils.findRequiredViewAsType(source, R.id.ll_fwgs, "field 'llFwgs'", LinearLayout.class);
    target.ivZhfkArrow = Utils.findRequiredViewAsType(source, R.id.iv_zhfk_arrow, "field 'ivZhfkArrow'", ImageView.class);
    target.tvZhfk = Utils.findRequiredViewAsType(source, R.id.tv_zhfk, "field 'tvZhfk'", TextView.class);
    // Looked up as a plain View first so the same instance can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_zhfk, "field 'rlZhfk' and method 'onzhfkViewClicked'");
    target.rlZhfk = Utils.castView(view, R.id.rl_zhfk, "field 'rlZhfk'", RelativeLayout.class);
    rlZhfkView = view;
    // Debounced listener: a tap arriving before the listener's posted re-enable has run is
    // ignored, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onzhfkViewClicked();
      }
    });
    target.ivXhfkArrow = Utils.findRequiredViewAsType(source, R.id.iv_xhfk_arrow, "field 'ivXhfkArrow'", ImageView.class);
    target.tvXhfk = Utils.findRequiredViewAsType(source, R.id.tv_xhfk, "field 'tvXhfk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xhfk, "field 'rlXhfk' and method 'onxhfkViewClicked'");
    target.rlXhfk = Utils.castView(view, R.id.rl_xhfk, "field 'rlXhfk'", RelativeLayout.class);
    rlXhfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onxhfkViewClicked();
      }
    });
    target.sbZdqrsj = Utils.findRequiredViewAsType(source, R.id.sb_zdqrsj, "field 'sbZdqrsj'", SwitchButton.class);
    target.rlZdqrsj = Utils.findRequiredViewAsType(source, R.id.rl_zdqrsj, "field 'rlZdqrsj'", RelativeLayout.class);
    target.tvyf_tag = Utils.findRequiredViewAsType(source, R.id.tv_yf_tag, "field 'tvyf_tag'", TextView.class);
    target.tvDdf = Utils.findRequiredViewAsType(source, R.id.tv_ddf, "field 'tvDdf'", TextView.class);
    target.rlHydt = Utils.findRequiredViewAsType(source, R.id.rl_hydt, "field 'rlHydt'", RelativeLayout.class);
    // Commit button taps go to the activity's onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRemarkFlag = Utils.findRequiredViewAsType(source, R.id.tv_remark_flag, "field 'tvRemarkFlag'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinesEditView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.sbPrePay = Utils.findRequiredViewAsType(source, R.id.sb_pre_pay, "field 'sbPrePay'", SwitchButton.class);
    target.rlPrePay = Utils.findRequiredViewAsType(source, R.id.rl_pre_pay, "field 'rlPrePay'", RelativeLayout.class);
    target.sbKaipiao = Utils.findRequiredViewAsType(source, R.id.sb_kaipiao, "field 'sbKaipiao'", SwitchButton.class);
    target.rlKaipiao = Utils.findRequiredViewAsType(source, R.id.rl_kaipiao, "field 'rlKaipiao'", RelativeLayout.class);
    // The field name and the layout id differ here: sb_goods_push receives the view with id
    // sb_goods_publish.
    target.sb_goods_push = Utils.findRequiredViewAsType(source, R.id.sb_goods_publish, "field 'sb_goods_push'", SwitchButton.class);
    target.sbIsPublic = Utils.findRequiredViewAsType(source, R.id.sb_is_public, "field 'sbIsPublic'", SwitchButton.class);
    // From here on the views are only click sources; the activity has no field for them, so only
    // this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'clickRule'");
    rlRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdqr_tip, "method 'onZDQRTipClicked'");
    tvZdqrTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZDQRTipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hydt_flag, "method 'onTipClicked'");
    tvHydtFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_push, "method 'onPushClicked'");
    tvGoodsPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClicked();
      }
    });
    // Tapping the row with id rl_fwgs calls the activity's showServerCompanySheet.
    view = Utils.findRequiredView(source, R.id.rl_fwgs, "method 'showServerCompanySheet'");
    rlFwgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServerCompanySheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsIssueCommitAct target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so code running after
    // unbind sees null there.
    target.tv_fwgsTag = null;
    target.tvFwgs = null;
    target.tvYf = null;
    target.rlYf = null;
    target.llFwgs = null;
    target.ivZhfkArrow = null;
    target.tvZhfk = null;
    target.rlZhfk = null;
    target.ivXhfkArrow = null;
    target.tvXhfk = null;
    target.rlXhfk = null;
    target.sbZdqrsj = null;
    target.rlZdqrsj = null;
    target.tvyf_tag = null;
    target.tvDdf = null;
    target.rlHydt = null;
    target.btnCommit = null;
    target.tvRemarkFlag = null;
    target.etRemark = null;
    target.rlRemark = null;
    target.tvRule = null;
    target.llRule = null;
    target.sbPrePay = null;
    target.rlPrePay = null;
    target.sbKaipiao = null;
    target.rlKaipiao = null;
    target.sb_goods_push = null;
    target.sbIsPublic = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity and the view would otherwise keep it reachable.
    rlZhfkView.setOnClickListener(null);
    rlZhfkView = null;
    rlXhfkView.setOnClickListener(null);
    rlXhfkView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
    tvZdqrTipView.setOnClickListener(null);
    tvZdqrTipView = null;
    tvHydtFlagView.setOnClickListener(null);
    tvHydtFlagView = null;
    tvGoodsPushView.setOnClickListener(null);
    tvGoodsPushView = null;
    rlFwgsView.setOnClickListener(null);
    rlFwgsView = null;
  }
}
