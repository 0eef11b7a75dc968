/*
 * Binds the views of a TrackDetailAct screen to that activity's fields and sends clicks on nine
 * views to its handler methods. The constructor looks up each view by resource id under a root
 * view and writes it into a target field. For clickable views it also keeps the View in a field of
 * this binder and installs a debouncing listener that calls the target method. Callers must
 * construct the binder after the activity's layout is in place and call unbind at most once, which
 * clears the target fields, detaches the listeners and drops every reference held here.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Class: TrackDetailAct
 */
public class TrackDetailAct_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It stays non-null until unbind runs, and null afterwards
     * marks the bindings as cleared, which is the check made at the start of unbind.
     */
    public TrackDetailAct target;

    /**
     * References to the views that received click listeners, kept so unbind can detach each
     * listener. The last four have no matching field on the target, so these are their only
     * references.
     */
    public View btnConfirmView;
    public View tvFollowView;
    public View rlHtView;
    public View rlShipNameView;
    public View rlProtocolView;
    public View rlStartAddressView;
    public View rlEndAddressView;
    public View rlFeeView;
    public View tvCopyView;

    /**
     * Convenience form that searches the activity's decor view. The activity's content must
     * already be set, or the required lookups below find nothing and throw.
     */
    @UiThread
    public TrackDetailAct_ViewBinding(TrackDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id throws IllegalStateException, and the
     * description string is used in its message. For example, a layout without R.id.tv_fwgs fails
     * with a message naming "field 'tvFwgs'". Lookups run top to bottom, so the first absent view
     * is the one reported.
     */
    @UiThread
    public TrackDetailAct_ViewBinding(final TrackDetailAct target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step. A view with the id but
        // of another class fails, which names the field and the expected type.
        target.tv_fwgsTag = Utils.findRequiredViewAsType(source, R.id.tv_fwgs_tag, "field 'tv_fwgsTag'", TextView.class);
        target.tvFwgs = Utils.findRequiredViewAsType(source, R.id.tv_fwgs, "field 'tvFwgs'", TextView.class);
        target.ivWatting = Utils.findRequiredViewAsType(source, R.id.iv_watting, "field 'ivWatting'", ImageView.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        target.tvTrackNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_number_title, "field 'tvTrackNumberTitle'", TextView.class);
        target.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
        target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        // Looked up without a type, so any View subclass is accepted for this field.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        target.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDrivername'", TextView.class);
        target.tvCarnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tvCarnumber'", TextView.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Fields with the et prefix are checked only as TextView, so an EditText in the layout
        // also passes, because EditText extends TextView.
        target.etLoadTime = Utils.findRequiredViewAsType(source, R.id.et_load_time, "field 'etLoadTime'", TextView.class);
        target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", TextView.class);
        target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tv_start_link, "field 'tvStartLink'", TextView.class);
        target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
        target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tv_end_link, "field 'tvEndLink'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        // The view is both a field and a click source. It is found once and then cast, and the
        // description names both the field and 'onViewClicked', so a missing view reports both
        // uses.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        // Kept here so unbind can remove the listener. The target field alone is cleared before
        // the listeners are detached.
        btnConfirmView = view;
        // Each listener captures the final target parameter. A second tap that arrives before the
        // debounce resets is dropped, so onViewClicked is not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivSosial = Utils.findRequiredViewAsType(source, R.id.iv_sosial, "field 'ivSosial'", ImageView.class);
        // Same pattern as the confirm button: find the view, cast it into the target field, keep
        // it here and route taps to clickFollow.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'clickFollow'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFollow();
            }
        });
        target.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'tvMoneyLabel'", TextView.class);
        target.ivFeeMore = Utils.findRequiredViewAsType(source, R.id.iv_fee_more, "field 'ivFeeMore'", ImageView.class);
        target.tvDispathLable = Utils.findRequiredViewAsType(source, R.id.tv_dispath_lable, "field 'tvDispathLable'", TextView.class);
        target.tvDispath = Utils.findRequiredViewAsType(source, R.id.tv_dispath, "field 'tvDispath'", TextView.class);
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
        target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
        target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The row's view is stored in rlHt on the target and in rlHtView here. Taps on it call
        // clickHt.
        view = Utils.findRequiredView(source, R.id.rl_ht, "field 'rlHt' and method 'clickHt'");
        target.rlHt = Utils.castView(view, R.id.rl_ht, "field 'rlHt'", RelativeLayout.class);
        rlHtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickHt();
            }
        });
        target.rlSocialFee = Utils.findRequiredViewAsType(source, R.id.rl_social_fee, "field 'rlSocialFee'", RelativeLayout.class);
        target.tvSocialFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_social_fee_label, "field 'tvSocialFeeLabel'", TextView.class);
        target.tvSocialFee = Utils.findRequiredViewAsType(source, R.id.tv_social_fee, "field 'tvSocialFee'", TextView.class);
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
        target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        // Taps anywhere on the ship-name row call goShipInfo. The TextView bound just above is a
        // separate view inside the row.
        view = Utils.findRequiredView(source, R.id.rl_ship_name, "field 'rlShipName' and method 'goShipInfo'");
        target.rlShipName = Utils.castView(view, R.id.rl_ship_name, "field 'rlShipName'", RelativeLayout.class);
        rlShipNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goShipInfo();
            }
        });
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
        target.tvPrepay = Utils.findRequiredViewAsType(source, R.id.tv_prepay, "field 'tvPrepay'", TextView.class);
        target.rlPre = Utils.findRequiredViewAsType(source, R.id.rl_pre, "field 'rlPre'", RelativeLayout.class);
        // The target field is named mRlProtocol while the id is rl_protocol. The description
        // string uses the field name, so errors name mRlProtocol.
        view = Utils.findRequiredView(source, R.id.rl_protocol, "field 'mRlProtocol' and method 'clickProtocol'");
        target.mRlProtocol = Utils.castView(view, R.id.rl_protocol, "field 'mRlProtocol'", RelativeLayout.class);
        rlProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickProtocol();
            }
        });
        target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
        target.iv_standard_arrow = Utils.findRequiredViewAsType(source, R.id.iv_standard_arrow, "field 'iv_standard_arrow'", ImageView.class);
        target.mTvStandardTitle = Utils.findRequiredViewAsType(source, R.id.tv_standard_title, "field 'mTvStandardTitle'", TextView.class);
        // Only a click binding with no target field. The description names just the method, and
        // rlStartAddressView is the only way to reach this view afterwards.
        view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
        rlStartAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStartAddress();
            }
        });
        // Same as the start-address row: taps on rl_end_address call clickEndAddress, and the view
        // is kept only here.
        view = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
        rlEndAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEndAddress();
            }
        });
        // Taps on the rl_fee row call onViewClickedFee. This row view is separate from the llFee
        // and ivFeeMore fields bound earlier.
        view = Utils.findRequiredView(source, R.id.rl_fee, "method 'onViewClickedFee'");
        rlFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClickedFee();
            }
        });
        // The last click binding. Taps on tv_copy call copyOrderNum, and the view is kept only for
        // detaching its listener.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'copyOrderNum'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyOrderNum();
            }
        });
    }

    /**
     * Marked CallSuper, so an overriding unbind must call this one for the target fields and
     * listeners to be cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then set to null before any clearing. A second call
        // finds null and throws instead of calling setOnClickListener on the already-nulled view
        // fields below.
        TrackDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the target no longer refers to any bound view, and code in the activity
        // that reads these fields gets null.
        target.tv_fwgsTag = null;
        target.tvFwgs = null;
        target.ivWatting = null;
        target.tvProcess = null;
        target.tvTrackNumberTitle = null;
        target.tvTrackNumber = null;
        target.cv1 = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.llTop = null;
        target.viewLine = null;
        target.ivPhoto = null;
        target.tvDrivername = null;
        target.tvCarnumber = null;
        target.ivCall = null;
        target.llBottom = null;
        target.cv2 = null;
        target.tvMoney = null;
        target.etLoadTime = null;
        target.etGoods = null;
        target.etCarType = null;
        target.llContent = null;
        target.ivStart = null;
        target.tvStartTitle = null;
        target.tvStartAddress = null;
        target.tvStartLink = null;
        target.ivEnd = null;
        target.tvEndTitle = null;
        target.tvEndAddress = null;
        target.tvEndLink = null;
        target.llAddress = null;
        target.btnConfirm = null;
        target.ivSosial = null;
        target.tvFollow = null;
        target.tvMoneyLabel = null;
        target.ivFeeMore = null;
        target.tvDispathLable = null;
        target.tvDispath = null;
        target.llFee = null;
        target.ivDangerous = null;
        target.tvPublishType = null;
        target.tvPrice = null;
        target.rlHt = null;
        target.rlSocialFee = null;
        target.tvSocialFeeLabel = null;
        target.tvSocialFee = null;
        target.tvMon = null;
        target.tvShipName = null;
        target.rlShipName = null;
        target.tvRule = null;
        target.rlRule = null;
        target.tvPrepay = null;
        target.rlPre = null;
        target.mRlProtocol = null;
        target.mIvMark = null;
        target.iv_standard_arrow = null;
        target.mTvStandardTitle = null;

        // Detaching the listeners stops the views from calling the target's handlers and releases
        // the listeners' captured reference to the target. Each field is then nulled so this
        // binder holds no views either.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        rlHtView.setOnClickListener(null);
        rlHtView = null;
        rlShipNameView.setOnClickListener(null);
        rlShipNameView = null;
        rlProtocolView.setOnClickListener(null);
        rlProtocolView = null;
        rlStartAddressView.setOnClickListener(null);
        rlStartAddressView = null;
        rlEndAddressView.setOnClickListener(null);
        rlEndAddressView = null;
        rlFeeView.setOnClickListener(null);
        rlFeeView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
