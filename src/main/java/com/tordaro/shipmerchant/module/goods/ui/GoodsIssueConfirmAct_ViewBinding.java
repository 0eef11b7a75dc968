/*
 * Connects the confirmation screen's layout to GoodsIssueConfirmAct. The two-argument constructor
 * looks up each required view under a root view and stores it in a field of the activity, and it
 * wires the commit button to the activity's onViewClicked. unbind reverses this by nulling every
 * field and detaching the listener. unbind can run only once, because it clears target and throws
 * when target is already null. Between construction and unbind the binding holds the activity and
 * the commit button view.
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

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

/**
 * Implements Unbinder so that a caller holding only that interface can release the bindings.
 */
public class GoodsIssueConfirmAct_ViewBinding implements Unbinder {

    /**
     * The activity whose fields were filled. It is set in the constructor and cleared by unbind,
     * and a null value marks the bindings as released.
     */
    public GoodsIssueConfirmAct target;

    /**
     * Kept as a plain View so that unbind can remove its click listener after the activity's
     * btnCommit field has been nulled.
     */
    public View btnCommitView;

    @UiThread
    public GoodsIssueConfirmAct_ViewBinding(GoodsIssueConfirmAct goodsIssueConfirmAct) {
        // Uses the window's decor view as the search root, so every id below is looked up anywhere
        // in the activity's content; the content view must already be set, or the required lookups
        // fail.
        this(goodsIssueConfirmAct, goodsIssueConfirmAct.getWindow().getDecorView());
    }

    @UiThread
    public GoodsIssueConfirmAct_ViewBinding(final GoodsIssueConfirmAct goodsIssueConfirmAct, View view) {
        this.target = goodsIssueConfirmAct;
        // Each findRequiredViewAsType call throws an IllegalStateException naming the field when
        // the id is missing under the root or the view is not of the given class. A layout change
        // that drops or retypes any of these ids therefore fails here at construction, not later
        // in the activity.
        goodsIssueConfirmAct.tv_fwgsTag = Utils.findRequiredViewAsType(view, R.id.tv_fwgs_tag, "field 'tv_fwgsTag'", TextView.class);
        goodsIssueConfirmAct.tvFwgs = Utils.findRequiredViewAsType(view, R.id.tv_fwgs, "field 'tvFwgs'", TextView.class);
        // The commit button is looked up once and used twice: it is cast into btnCommit and it is
        // given the click listener. The description names both uses, so an error message tells
        // which bindings needed the view.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        goodsIssueConfirmAct.btnCommit = Utils.castView(findRequiredView, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.btnCommitView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives before its re-enable step has run
        // on the main thread, so a fast double tap calls onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                goodsIssueConfirmAct.onViewClicked();
            }
        });
        goodsIssueConfirmAct.tvPublic = Utils.findRequiredViewAsType(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
        goodsIssueConfirmAct.rlPublish = Utils.findRequiredViewAsType(view, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
        goodsIssueConfirmAct.rlFwgs = Utils.findRequiredViewAsType(view, R.id.rl_fwgs, "field 'rlFwgs'", RelativeLayout.class);
        goodsIssueConfirmAct.tvLoadTime = Utils.findRequiredViewAsType(view, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        goodsIssueConfirmAct.rlLoadTime = Utils.findRequiredViewAsType(view, R.id.rl_load_time, "field 'rlLoadTime'", RelativeLayout.class);
        goodsIssueConfirmAct.tvZdgx = Utils.findRequiredViewAsType(view, R.id.tv_zdgx, "field 'tvZdgx'", TextView.class);
        goodsIssueConfirmAct.rlZdgx = Utils.findRequiredViewAsType(view, R.id.rl_zdgx, "field 'rlZdgx'", RelativeLayout.class);
        goodsIssueConfirmAct.tvGoodsInfo = Utils.findRequiredViewAsType(view, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        goodsIssueConfirmAct.rlGoodsInfo = Utils.findRequiredViewAsType(view, R.id.rl_goods_info, "field 'rlGoodsInfo'", RelativeLayout.class);
        goodsIssueConfirmAct.tvCarTypeTag = Utils.findRequiredViewAsType(view, R.id.tv_car_type_tag, "field 'tvCarTypeTag'", TextView.class);
        goodsIssueConfirmAct.tvCarType = Utils.findRequiredViewAsType(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        goodsIssueConfirmAct.rlCarType = Utils.findRequiredViewAsType(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
        goodsIssueConfirmAct.tvZdqrsi = Utils.findRequiredViewAsType(view, R.id.tv_zdqrsi, "field 'tvZdqrsi'", TextView.class);
        goodsIssueConfirmAct.rlZdqrsi = Utils.findRequiredViewAsType(view, R.id.rl_zdqrsi, "field 'rlZdqrsi'", RelativeLayout.class);
        goodsIssueConfirmAct.tvFee = Utils.findRequiredViewAsType(view, R.id.tv_fee, "field 'tvFee'", TextView.class);
        goodsIssueConfirmAct.rlFee = Utils.findRequiredViewAsType(view, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
        goodsIssueConfirmAct.tvDispath = Utils.findRequiredViewAsType(view, R.id.tv_dispath, "field 'tvDispath'", TextView.class);
        goodsIssueConfirmAct.rlDispath = Utils.findRequiredViewAsType(view, R.id.rl_dispath, "field 'rlDispath'", RelativeLayout.class);
        goodsIssueConfirmAct.ivStart = Utils.findRequiredViewAsType(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
        goodsIssueConfirmAct.tvStartTitle = Utils.findRequiredViewAsType(view, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
        goodsIssueConfirmAct.tvStartAddress = Utils.findRequiredViewAsType(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        goodsIssueConfirmAct.tvStartLink = Utils.findRequiredViewAsType(view, R.id.tv_start_link, "field 'tvStartLink'", TextView.class);
        goodsIssueConfirmAct.ivEnd = Utils.findRequiredViewAsType(view, R.id.iv_end, "field 'ivEnd'", ImageView.class);
        goodsIssueConfirmAct.tvEndTitle = Utils.findRequiredViewAsType(view, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
        goodsIssueConfirmAct.tvEndAddress = Utils.findRequiredViewAsType(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        goodsIssueConfirmAct.tvEndLink = Utils.findRequiredViewAsType(view, R.id.tv_end_link, "field 'tvEndLink'", TextView.class);
        goodsIssueConfirmAct.llAddress = Utils.findRequiredViewAsType(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        goodsIssueConfirmAct.tvRemark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // rlRemark is bound as a LinearLayout, unlike the other rl fields. The view with this id
        // must be a LinearLayout and the activity field must accept one, or binding throws.
        goodsIssueConfirmAct.rlRemark = Utils.findRequiredViewAsType(view, R.id.rl_remark, "field 'rlRemark'", LinearLayout.class);
        goodsIssueConfirmAct.tvShipWeight = Utils.findRequiredViewAsType(view, R.id.tv_ship_weight, "field 'tvShipWeight'", TextView.class);
        goodsIssueConfirmAct.tvPublishType = Utils.findRequiredViewAsType(view, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
        goodsIssueConfirmAct.tvRule = Utils.findRequiredViewAsType(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        goodsIssueConfirmAct.tvMon = Utils.findRequiredViewAsType(view, R.id.tv_mon, "field 'tvMon'", TextView.class);
        goodsIssueConfirmAct.tvPrePay = Utils.findRequiredViewAsType(view, R.id.tv_pre_pay, "field 'tvPrePay'", TextView.class);
        goodsIssueConfirmAct.rlRule = Utils.findRequiredViewAsType(view, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
        goodsIssueConfirmAct.tvKaipiao = Utils.findRequiredViewAsType(view, R.id.tv_kaipiao, "field 'tvKaipiao'", TextView.class);
        goodsIssueConfirmAct.rlKaipiao = Utils.findRequiredViewAsType(view, R.id.rl_kaipiao, "field 'rlKaipiao'", RelativeLayout.class);
        goodsIssueConfirmAct.tvfee_tag = Utils.findRequiredViewAsType(view, R.id.tv_fee_tag, "field 'tvfee_tag'", TextView.class);
        goodsIssueConfirmAct.tvDispathLable = Utils.findRequiredViewAsType(view, R.id.tv_dispath_lable, "field 'tvDispathLable'", TextView.class);
        goodsIssueConfirmAct.tv_pre_push = Utils.findRequiredViewAsType(view, R.id.tv_pre_push, "field 'tv_pre_push'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoodsIssueConfirmAct goodsIssueConfirmAct = this.target;
        if (goodsIssueConfirmAct == null) {
            // A second unbind, or one after target was cleared, fails here instead of touching a
            // released activity.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding no longer holds the activity once
        // this method returns.
        this.target = null;
        // Every field set in the constructor is nulled, so the activity must not read these views
        // after unbind.
        goodsIssueConfirmAct.tv_fwgsTag = null;
        goodsIssueConfirmAct.tvFwgs = null;
        goodsIssueConfirmAct.btnCommit = null;
        goodsIssueConfirmAct.tvPublic = null;
        goodsIssueConfirmAct.rlPublish = null;
        goodsIssueConfirmAct.rlFwgs = null;
        goodsIssueConfirmAct.tvLoadTime = null;
        goodsIssueConfirmAct.rlLoadTime = null;
        goodsIssueConfirmAct.tvZdgx = null;
        goodsIssueConfirmAct.rlZdgx = null;
        goodsIssueConfirmAct.tvGoodsInfo = null;
        goodsIssueConfirmAct.rlGoodsInfo = null;
        goodsIssueConfirmAct.tvCarTypeTag = null;
        goodsIssueConfirmAct.tvCarType = null;
        goodsIssueConfirmAct.rlCarType = null;
        goodsIssueConfirmAct.tvZdqrsi = null;
        goodsIssueConfirmAct.rlZdqrsi = null;
        goodsIssueConfirmAct.tvFee = null;
        goodsIssueConfirmAct.rlFee = null;
        goodsIssueConfirmAct.tvDispath = null;
        goodsIssueConfirmAct.rlDispath = null;
        goodsIssueConfirmAct.ivStart = null;
        goodsIssueConfirmAct.tvStartTitle = null;
        goodsIssueConfirmAct.tvStartAddress = null;
        goodsIssueConfirmAct.tvStartLink = null;
        goodsIssueConfirmAct.ivEnd = null;
        goodsIssueConfirmAct.tvEndTitle = null;
        goodsIssueConfirmAct.tvEndAddress = null;
        goodsIssueConfirmAct.tvEndLink = null;
        goodsIssueConfirmAct.llAddress = null;
        goodsIssueConfirmAct.tvRemark = null;
        goodsIssueConfirmAct.rlRemark = null;
        goodsIssueConfirmAct.tvShipWeight = null;
        goodsIssueConfirmAct.tvPublishType = null;
        goodsIssueConfirmAct.tvRule = null;
        goodsIssueConfirmAct.tvMon = null;
        goodsIssueConfirmAct.tvPrePay = null;
        goodsIssueConfirmAct.rlRule = null;
        goodsIssueConfirmAct.tvKaipiao = null;
        goodsIssueConfirmAct.rlKaipiao = null;
        goodsIssueConfirmAct.tvfee_tag = null;
        goodsIssueConfirmAct.tvDispathLable = null;
        goodsIssueConfirmAct.tv_pre_push = null;
        // Removing the listener drops the anonymous listener's reference to the activity from the
        // button. This has to happen before btnCommitView is nulled, because that field is the
        // only reference to the view the binding kept.
        this.btnCommitView.setOnClickListener(null);
        this.btnCommitView = null;
    }
}
